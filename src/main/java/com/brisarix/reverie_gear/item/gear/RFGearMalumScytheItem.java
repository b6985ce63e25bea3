/*
 * Sword gear item built from a main part and a rod, bound to one Malum spirit type. Its attribute
 * modifiers come only from RFGearHelper.addAttributeModifiersBothHands. On each hit, after the
 * parent's handling, an unbroken scythe on the server spawns a slash effect tinted by the spirit's
 * primary color. It then passes the stack's attack damage to RFGearFuriosoItem.trySweep. The
 * parent's result is returned unchanged.
 */
package com.brisarix.reverie_gear.item.gear;

import com.brisarix.reverie_gear.Utils.gear.RFGearHelper;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumParticleEffectTypes;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.item.gear.GearSwordItem;
import net.silentchaos512.gear.setup.gear.GearProperties;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearData;
import net.silentchaos512.gear.util.GearHelper;

public class RFGearMalumScytheItem extends GearSwordItem {
    private static final Supplier<Collection<PartType>> REQUIRED_PARTS = Suppliers.memoize(() -> ImmutableList.of(PartTypes.MAIN.get(), PartTypes.ROD.get()));
    private final Supplier<GearType> gearType;
    /**
     * Fixed at construction; only its primary color is used, to tint the slash effect.
     */
    private final MalumSpiritType spiritType;

    public RFGearMalumScytheItem(Supplier<GearType> gearType, MalumSpiritType spiritType) {
        super(gearType);
        this.gearType = gearType;
        this.spiritType = spiritType;
    }

    @Override
    public GearType getGearType() {
        return this.gearType.get();
    }

    @Override
    public Collection<PartType> getRequiredParts() {
        return REQUIRED_PARTS.get();
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        // A fresh builder filled only by the helper, so none of the sword parent's default
        // modifiers are kept.
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        RFGearHelper.addAttributeModifiersBothHands(stack, builder);
        return builder.build();
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The parent handles the hit first and its result is kept. The effect and the sweep below
        // therefore add to the hit but never change the returned value.
        boolean result = super.hurtEnemy(stack, target, attacker);
        // Broken stacks skip the extras. The ServerLevel pattern keeps them off the client, where
        // level() is not a ServerLevel, and supplies the level that spawn needs.
        if (!GearHelper.isBroken(stack) && attacker.level() instanceof ServerLevel serverLevel) {
            MalumParticleEffectTypes.SCYTHE_SLASH.createEffect()
                    .originatesFrom(attacker)
                    .targets(target)
                    .color(spiritType.getPrimaryColor())
                    .spawn(serverLevel);
            // The sweep receives the stack's ATTACK_DAMAGE property. trySweep decides which
            // entities it reaches.
            RFGearFuriosoItem.trySweep(attacker, target, GearData.getProperties(stack).getNumber(GearProperties.ATTACK_DAMAGE, 1.0f));
        }
        return result;
    }
}
