// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();

    @SuppressWarnings("unchecked")
    protected Player(Level level) {
        super((EntityType<? extends LivingEntity>) (EntityType<?>) EntityType.PLAYER, level);
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /**
     * Creative mode is read from instabuild here; Minecraft takes it from the game mode.
     */
    public boolean isCreative() {
        return abilities.instabuild;
    }
}
