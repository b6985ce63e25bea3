// Stand-in for Lodestone's SoundHelper (sounds are not played here).
package team.lodestar.lodestone.helpers;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

public class SoundHelper {
    /**
     * Lodestone's version plays the sound at the entity; this body ignores every argument.
     */
    public static void playSound(Entity entity, SoundEvent sound, float volume, float pitch) {
    }
}
