// Stand-in for Malum's MalumParticleEffectTypes.
package com.sammy.malum.registry.common;

import com.sammy.malum.visual_effects.networked.MalumNetworkedWeaponParticleEffectType;

public class MalumParticleEffectTypes {
    public static final MalumNetworkedWeaponParticleEffectType SCYTHE_SLASH = new MalumNetworkedWeaponParticleEffectType();
}
