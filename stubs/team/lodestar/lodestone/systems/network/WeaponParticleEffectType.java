// Stand-in for Lodestone's WeaponParticleEffectType.
package team.lodestar.lodestone.systems.network;

public class WeaponParticleEffectType {
    public static class WeaponParticleEffectData {
    }
}
