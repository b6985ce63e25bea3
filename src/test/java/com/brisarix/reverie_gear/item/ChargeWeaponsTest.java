/*
 * Drives the flame bulwark and soul spear gear with every optional mod loaded, calling
 * releaseUsing, inventoryTick, hurtEnemy and use directly instead of running world ticks. The
 * bulwark keeps its charge, and the spear its rush, in data components that the assertions read
 * back along with health, motion, cooldowns and phantom halberd entities. Each test starts on a
 * fresh stone floor with a grounded player holding gear made by hold.
 */
package com.brisarix.reverie_gear.item;

import static com.brisarix.reverie_gear.TestHost.gear;
import static org.junit.jupiter.api.Assertions.*;

import com.brisarix.reverie_gear.TestHost;
import com.brisarix.reverie_gear.item.gear.RFGearShieldItem;
import com.brisarix.reverie_gear.item.gear.RFGearShieldItem.ChargeData;
import com.brisarix.reverie_gear.item.gear.RFGearSoulSpearItem;
import com.brisarix.reverie_gear.item.gear.RFGearSoulSpearItem.RushData;
import com.brisarix.reverie_gear.registry.CataclysmDataComponents;
import com.github.L_Ender.cataclysm.entity.projectile.Phantom_Halberd_Entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.ItemAbilities;
import net.silentchaos512.gear.setup.gear.GearProperties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChargeWeaponsTest {
    /**
     * The registered flame bulwark and soul spear items; JUnit makes a new instance of this class
     * for each test.
     */
    private final RFGearShieldItem shield = CataclysmItems.FLAME_BULWARK.gearItem();
    private final RFGearSoulSpearItem spear = CataclysmItems.SOUL_SPEAR.gearItem();
    private ServerLevel level;
    private Player player;

    @BeforeAll
    static void start() {
        TestHost.start(TestHost.ALL_MODS);
    }

    @BeforeEach
    void standOnStone() {
        // Radius 6 lays stone on x and z from -6 to 6 at y 0; the player stands at 0.5, 1, 0.5,
        // the centre of the block above the origin.
        level = TestHost.floor(Blocks.STONE, 6);
        player = TestHost.player(level, 0.5, 1, 0.5);
        // Set by hand, because no tick runs to settle the player onto the floor.
        player.setOnGround(true);
    }

    private ItemStack hold(Item item, float attackDamage) {
        // Only attack damage varies between tests; attack speed 4 and armor durability 100 stay
        // fixed.
        ItemStack stack = gear(item, GearProperties.ATTACK_DAMAGE, attackDamage, GearProperties.ATTACK_SPEED, 4, GearProperties.ARMOR_DURABILITY, 100);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    private static List<String> tooltip(Item item, ItemStack stack) {
        List<Component> tooltip = new ArrayList<>();
        // Lines are compared as plain strings, built with the empty tooltip context and the normal
        // flag.
        item.appendHoverText(stack, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        return tooltip.stream().map(Component::getString).toList();
    }

    @Test
    void flameBulwarkSneakReleaseChargesForwardAtACost() {
        ItemStack stack = hold(shield, 2);
        player.setShiftKeyDown(true);
        // Time left three below the use duration means three ticks held; with attack damage 2 this
        // yields an active charge with timer 6, damage 3 and dz 0.15, a z push of 1.5, a lift to y
        // 2 and 3 durability spent.
        shield.releaseUsing(stack, level, player, shield.getUseDuration(stack, player) - 3);
        ChargeData charge = stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get());
        assertTrue(charge.active());
        assertEquals(6, charge.timer());
        assertEquals(3, charge.damage());
        assertEquals(0.15, charge.dz(), 1e-6);
        assertEquals(1.5, player.getDeltaMovement().z, 1e-6);
        assertEquals(2, player.getY(), 1e-6);
        assertEquals(3, stack.getDamageValue());
        // After 19 cooldown ticks use still passes and the 20th lets it consume, so the cooldown
        // lasts 20 ticks.
        for (int i = 0; i < 19; i++) {
            player.getCooldowns().tick();
        }
        assertEquals(InteractionResult.PASS, shield.use(level, player, InteractionHand.MAIN_HAND).getResult());
        player.getCooldowns().tick();
        assertEquals(InteractionResult.CONSUME, shield.use(level, player, InteractionHand.MAIN_HAND).getResult());
    }

    @Test
    void flameBulwarkChargeHitsEveryEnemyAroundWhatItRunsInto() {
        ItemStack stack = hold(shield, 2);
        // struck stands half a block ahead in the charge's path, near is 2.5 blocks to the side of
        // the player and far is 5.5 away; the two close ones drop from 20 to 5 health while far is
        // untouched.
        LivingEntity struck = TestHost.mob(level, 0.5, 1, 1);
        LivingEntity near = TestHost.mob(level, 3, 1, 0.5);
        LivingEntity far = TestHost.mob(level, 6, 1, 0.5);
        // Set directly instead of through releaseUsing, so a single inventoryTick resolves the
        // hit; the charge then resets to EMPTY and z motion stops.
        stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(), new ChargeData(true, 6, 3, 0, 0.15));
        shield.inventoryTick(stack, level, player, 0, true);
        assertEquals(5, struck.getHealth());
        assertEquals(5, near.getHealth());
        assertEquals(20, far.getHealth());
        assertEquals(ChargeData.EMPTY, stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get()));
        assertEquals(0, player.getDeltaMovement().z);
    }

    @Test
    void flameBulwarkChargeEndsWhenItsTimerRunsOutOrItHitsAWall() {
        ItemStack stack = hold(shield, 2);
        // With timer 1 the first tick runs it down to 0 and stops motion but keeps the component,
        // and only the next tick resets it to EMPTY.
        stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(), new ChargeData(true, 1, 3, 0, 0.15));
        shield.inventoryTick(stack, level, player, 0, true);
        assertEquals(0, stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get()).timer());
        assertEquals(0, player.getDeltaMovement().z);
        shield.inventoryTick(stack, level, player, 0, true);
        assertEquals(ChargeData.EMPTY, stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get()));
        stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(), new ChargeData(true, 5, 3, 0, 0.15));
        // A horizontal collision ends the charge at once, even with 5 ticks left.
        player.horizontalCollision = true;
        shield.inventoryTick(stack, level, player, 0, true);
        assertEquals(ChargeData.EMPTY, stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get()));
    }

    @Test
    void chargedFlameBulwarkHitDealsItsChargeDamageOnce() {
        ItemStack stack = hold(shield, 2);
        LivingEntity target = TestHost.mob(level, 0.5, 1, 2);
        stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(), new ChargeData(true, 4, 3, 0, 0.15));
        // After the attack and a second hurtEnemy call the target sits at 15 and the charge is
        // EMPTY, so charge damage is added only once.
        TestHost.attack(player, stack, target, 2);
        shield.hurtEnemy(stack, target, player);
        assertEquals(15, target.getHealth());
        assertEquals(ChargeData.EMPTY, stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get()));
    }

    @Test
    void brokenFlameBulwarkLosesItsChargeAndCannotBeUsed() {
        ItemStack stack = hold(shield, 2);
        // Tooltip of an intact bulwark; after breaking it shrinks to a single line.
        assertEquals(List.of("Sneak and release to charge forward", "Charging into enemies deals impact damage", "Charge damage: 3.0, charge speed: 3.0"),
                tooltip(shield, stack));
        stack.set(CataclysmDataComponents.CHARGE_COMPONENT.get(), new ChargeData(true, 4, 3, 0, 0.15));
        // Breaking clears a live charge; use then passes, there is no use animation, shield
        // blocking is refused and a sneak release starts nothing.
        TestHost.breakGear(stack);
        assertEquals(99, stack.getDamageValue());
        assertEquals(ChargeData.EMPTY, stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get()));
        assertEquals(List.of("Broken: repair it to charge again"), tooltip(shield, stack));
        assertEquals(InteractionResult.PASS, shield.use(level, player, InteractionHand.MAIN_HAND).getResult());
        assertEquals(UseAnim.NONE, shield.getUseAnimation(stack));
        assertFalse(shield.canPerformAction(stack, ItemAbilities.SHIELD_BLOCK));
        player.setShiftKeyDown(true);
        shield.releaseUsing(stack, level, player, 0);
        assertEquals(ChargeData.EMPTY, stack.get(CataclysmDataComponents.CHARGE_COMPONENT.get()));
    }

    private List<Phantom_Halberd_Entity> halberds() {
        // A 20-block box around the origin covers the whole floor and everything standing on it.
        return level.getEntitiesOfClass(Phantom_Halberd_Entity.class, new AABB(-10, -10, -10, 10, 10, 10));
    }

    @Test
    void soulSpearReleaseRushesAndRaisesHalberdsOnTheGroundBehind() {
        ItemStack stack = hold(spear, 4);
        LivingEntity ahead = TestHost.mob(level, 0.5, 1, 2.5);
        // Twenty ticks held with attack damage 4 gives a rush with timer 10 and damage 6, a z push
        // of 2 and a cooldown.
        spear.releaseUsing(stack, level, player, spear.getUseDuration(stack, player) - 20);
        RushData rush = stack.get(CataclysmDataComponents.RUSH_COMPONENT.get());
        assertEquals(10, rush.timer());
        assertEquals(6, rush.damage());
        assertEquals(2, player.getDeltaMovement().z, 1e-6);
        assertTrue(player.getCooldowns().isOnCooldown(spear));
        // One tick lowers the timer to 9, hits the mob 2.5 blocks ahead down to 2 health, and
        // raises a single halberd at ground level, y 1, with damage 8.
        spear.inventoryTick(stack, level, player, 0, true);
        assertEquals(9, stack.get(CataclysmDataComponents.RUSH_COMPONENT.get()).timer());
        assertEquals(2, ahead.getHealth());
        assertEquals(1, halberds().size());
        assertEquals(1, halberds().get(0).getY());
        assertEquals(8, halberds().get(0).getDamage());
    }

    @Test
    void soulSpearSneakReleaseRaisesAWindmillOfHalberds() {
        ItemStack stack = hold(spear, 4);
        // Sneaking with five ticks held raises 35 halberds, all at y 1, and sets a cooldown
        // without starting a rush.
        player.setShiftKeyDown(true);
        spear.releaseUsing(stack, level, player, spear.getUseDuration(stack, player) - 5);
        assertEquals(35, halberds().size());
        assertTrue(halberds().stream().allMatch(h -> h.getY() == 1));
        assertTrue(player.getCooldowns().isOnCooldown(spear));
        assertEquals(RushData.EMPTY, stack.get(CataclysmDataComponents.RUSH_COMPONENT.get()));
    }

    @Test
    void rushingSoulSpearHitPushesAndEndsTheRushWhichAlsoRunsOut() {
        ItemStack stack = hold(spear, 2);
        assertEquals(List.of("Hold and release to rush, raising phantom halberds behind you", "Sneak and release to raise a windmill of phantom halberds"),
                tooltip(spear, stack));
        LivingEntity target = TestHost.mob(level, 0.5, 1, 2);
        // A preset rush makes the hit take the target to 15 health, push it 0.2 along z and end
        // the rush.
        stack.set(CataclysmDataComponents.RUSH_COMPONENT.get(), new RushData(true, 5, 3, 0, 0.1));
        TestHost.attack(player, stack, target, 2);
        assertEquals(15, target.getHealth());
        assertEquals(0.2, target.getDeltaMovement().z, 1e-6);
        assertEquals(RushData.EMPTY, stack.get(CataclysmDataComponents.RUSH_COMPONENT.get()));
        // With timer 1, two ticks end the rush and no halberds are left in the area.
        stack.set(CataclysmDataComponents.RUSH_COMPONENT.get(), new RushData(true, 1, 2, 0, 0.1));
        spear.inventoryTick(stack, level, player, 0, true);
        spear.inventoryTick(stack, level, player, 0, true);
        assertEquals(RushData.EMPTY, stack.get(CataclysmDataComponents.RUSH_COMPONENT.get()));
        assertTrue(halberds().isEmpty());
    }
}
