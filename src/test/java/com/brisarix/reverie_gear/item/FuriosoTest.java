/*
 * Tests for the Furioso gear item: its random on-hit effects, its sweep that a worn necklace curio
 * blocks, area mining and tree felling, its destroy-speed floor and loss of speed when broken, and
 * the attribute modifiers it puts on the main hand. TestHost.start runs once for the class. Each
 * test then builds its own ServerLevel, player and mobs through TestHost, so no world state
 * carries between tests. Gear stacks come from TestHost.gear as property/value pairs. The fill
 * helper places cubes of blocks and counts what was already there, which the tree test uses to
 * measure how many leaves were removed.
 */
package com.brisarix.reverie_gear.item;

import static com.brisarix.reverie_gear.TestHost.gear;
import static com.brisarix.reverie_gear.TestHost.modifier;
import static org.junit.jupiter.api.Assertions.*;

import com.brisarix.reverie_gear.TestHost;
import com.brisarix.reverie_gear.Utils.RFUtils;
import com.brisarix.reverie_gear.item.gear.RFGearFuriosoItem;
import com.brisarix.reverie_gear.setup.gear.RFGearProperties;
import com.sammy.malum.registry.common.MalumAttributes;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.silentchaos512.gear.setup.gear.GearProperties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import team.lodestar.lodestone.helpers.CurioHelper;

class FuriosoTest {
    /**
     * JUnit runs the static BeforeAll method before it builds any test instance, so TestHost.start
     * has already run when this field is initialised.
     */
    private final RFGearFuriosoItem furioso = MalumItems.FURIOSO.gearItem();

    @BeforeAll
    static void start() {
        TestHost.start(TestHost.ALL_MODS);
    }

    @Test
    void furiosoHitTriggersEachOfItsEightEffectsAtRandom() {
        // Attack damage 10 matches the 10 passed to TestHost.attack below, and durability 10000 is
        // far above the 300 hits the loop makes.
        ItemStack stack = gear(furioso, GearProperties.ATTACK_DAMAGE, 10, GearProperties.DURABILITY, 10000);
        Set<String> seen = new HashSet<>();
        // The effect is random, so 300 rounds give every outcome a chance to appear; each round
        // builds a fresh level, player and target so one round's damage, buffs or knockback can't
        // be read as the next round's effect.
        for (int i = 0; i < 300; i++) {
            ServerLevel level = new ServerLevel();
            Player player = TestHost.player(level, 0, 0, 0);
            // Starting the player at 10 makes a heal show up as exactly 11 in the chain below.
            player.setHealth(10);
            LivingEntity target = TestHost.mob(level, 0, 0, 3);
            TestHost.attack(player, stack, target, 10);
            // Counts only the damage beyond the 10-point hit; for example a target left at 7 gives
            // lost 3, which the chain reads as splash.
            float lost = 10 - target.getHealth();
            // The first test that matches names the round, in this order: damage 3, 2 or 1, then
            // one debuff on the target, one buff on the player, the player healed to 11, and an
            // upward velocity of 1.2. A round that matches none of these is "none", which must
            // also occur.
            String effect = lost == 3 ? "splash" : lost == 2 ? "true damage" : lost == 1 ? "extra damage"
                    : RFUtils.getDebuffCount(target) == 1 ? "debuff" : RFUtils.getBuffCount(player) == 1 ? "buff"
                    : player.getHealth() == 11 ? "heal" : target.getDeltaMovement().y == 1.2 ? "knockback" : "none";
            seen.add(effect);
        }
        // Every one of the eight outcomes, "none" included, must have been seen at least once in
        // the 300 rounds.
        assertEquals(Set.of("splash", "true damage", "extra damage", "debuff", "buff", "heal", "knockback", "none"), seen);
    }

    @Test
    void furiosoSweepsUnlessTheNecklaceOfTheHiddenBladeIsWorn() {
        ServerLevel level = new ServerLevel();
        Player player = TestHost.player(level, 0, 0, 0);
        LivingEntity target = TestHost.mob(level, 0, 0, 2);
        LivingEntity beside = TestHost.mob(level, 1, 0, 2);
        // After an 8-point sweep the neighbour is at 16 while the target stays at 20, so trySweep
        // hurts only the entities around the target and not the target itself.
        RFGearFuriosoItem.trySweep(player, target, 8);
        assertEquals(16, beside.getHealth());
        assertEquals(20, target.getHealth());
        // The necklace is equipped by adding it to the list that getEquippedCurios returns, so
        // this relies on that list being the player's live curio list.
        CurioHelper.getEquippedCurios(player).add(new ItemStack(com.sammy.malum.registry.common.item.MalumItems.NECKLACE_OF_THE_HIDDEN_BLADE.get()));
        assertFalse(RFGearFuriosoItem.canSweep(player));
        RFGearFuriosoItem.trySweep(player, target, 8);
        // The neighbour is still at 16, so the second sweep did nothing once canSweep turned
        // false.
        assertEquals(16, beside.getHealth());
    }

    // Returns how many of the places already held the block.
    private static int fill(ServerLevel level, BlockPos center, int radius, Block block) {
        int held = 0;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    held += level.getBlockState(center.offset(dx, dy, dz)).is(block) ? 1 : 0;
                    level.setBlock(center.offset(dx, dy, dz), block.defaultBlockState(), 3);
                }
            }
        }
        return held;
    }

    @Test
    void furiosoMinesThreeByThreeByThreeOrFellsTheWholeTree() {
        ServerLevel level = new ServerLevel();
        Player player = TestHost.player(level, 0, 0, -5);
        ItemStack stack = gear(furioso, GearProperties.DURABILITY, 10000);
        BlockPos rock = new BlockPos(20, 5, 20);
        // Builds a 5×5×5 stone cube. The inner 3×3×3 holds one bedrock and one glass block to
        // check that mining skips blocks the tool can't or shouldn't break.
        fill(level, rock, 2, Blocks.STONE);
        level.setBlock(rock.offset(1, 1, 1), Blocks.BEDROCK.defaultBlockState(), 3);
        level.setBlock(rock.offset(-1, 1, 0), Blocks.GLASS.defaultBlockState(), 3);
        furioso.mineBlock(stack, level, Blocks.STONE.defaultBlockState(), rock, player);
        // Two corners of the inner cube are gone, while the bedrock, the glass and a stone two
        // blocks out at (2, 0, 0) are left. The break area is therefore 3×3×3 and limited to
        // suitable blocks.
        assertTrue(level.isEmptyBlock(rock.offset(-1, -1, -1)) && level.isEmptyBlock(rock.offset(1, 0, -1)));
        assertTrue(level.getBlockState(rock.offset(1, 1, 1)).is(Blocks.BEDROCK));
        assertTrue(level.getBlockState(rock.offset(-1, 1, 0)).is(Blocks.GLASS));
        assertTrue(level.getBlockState(rock.offset(2, 0, 0)).is(Blocks.STONE));
        // Logs stand at y 1 to 4. The radius-1 leaf cube centred at y 5 spans y 4 to 6, so it
        // replaces the log at y 4; the column ends up as logs at y 1–3 and leaves at y 4–6.
        for (int y = 1; y <= 4; y++) {
            level.setBlock(new BlockPos(0, y, 0), Blocks.OAK_LOG.defaultBlockState(), 3);
        }
        fill(level, new BlockPos(0, 5, 0), 1, Blocks.OAK_LEAVES);
        level.setBlock(new BlockPos(1, 1, 0), Blocks.STONE.defaultBlockState(), 3);
        furioso.mineBlock(stack, level, Blocks.OAK_LOG.defaultBlockState(), new BlockPos(0, 1, 0), player);
        // Breaking the bottom log clears the whole column, leaves included, and also the corner
        // leaf at (1, 6, 1), while the stone next to the trunk stays.
        for (int y = 1; y <= 6; y++) {
            assertTrue(level.isEmptyBlock(new BlockPos(0, y, 0)));
        }
        assertTrue(level.isEmptyBlock(new BlockPos(1, 6, 1)));
        assertTrue(level.getBlockState(new BlockPos(1, 1, 0)).is(Blocks.STONE));
        // A 17×17×17 leaf cube with air at its centre, mined as if a log were there. Refilling it
        // afterwards counts the leaves that survived: 4913 − 1 (the air centre) − 256 = 4656.
        // Exactly 256 leaves must therefore have been removed.
        BlockPos canopy = new BlockPos(100, 10, 100);
        fill(level, canopy, 8, Blocks.OAK_LEAVES);
        level.setBlock(canopy, Blocks.AIR.defaultBlockState(), 3);
        furioso.mineBlock(stack, level, Blocks.OAK_LOG.defaultBlockState(), canopy, player);
        assertEquals(17 * 17 * 17 - 1 - 256, fill(level, canopy, 8, Blocks.OAK_LEAVES));
    }

    @Test
    void furiosoDestroySpeedIsAtLeastFourUntilItBreaks() {
        ItemStack stack = gear(furioso, GearProperties.HARVEST_SPEED, 10, GearProperties.DURABILITY, 100);
        // The harvest-speed property gives 10 on stone. Glass, which the first test showed the
        // furioso doesn't break, still gets 4, the floor named in the test.
        assertEquals(10, furioso.getDestroySpeed(stack, Blocks.STONE.defaultBlockState()));
        assertEquals(4, furioso.getDestroySpeed(stack, Blocks.GLASS.defaultBlockState()));
        TestHost.breakGear(stack);
        // Once the gear is broken, the speed is 0 even on stone.
        assertEquals(0, furioso.getDestroySpeed(stack, Blocks.STONE.defaultBlockState()));
    }

    @Test
    void furiosoAddsArmourSpellAndMalumAttributesToItsHand() {
        ItemStack stack = gear(furioso, GearProperties.ATTACK_DAMAGE, 5, GearProperties.ARMOR, 6, GearProperties.ARMOR_TOUGHNESS, 8,
                GearProperties.KNOCKBACK_RESISTANCE, 5, RFGearProperties.SPELL_POWER, 0.5, RFGearProperties.MANA_REGEN, 0.25,
                RFGearProperties.GEAS_LIMIT, 1.234, RFGearProperties.HEALING_MULTIPLIER, 0.5);
        ItemAttributeModifiers modifiers = furioso.getDefaultAttributeModifiers(stack);
        EquipmentSlotGroup hand = EquipmentSlotGroup.MAINHAND;
        assertEquals(5, modifier(modifiers, Attributes.ATTACK_DAMAGE, hand));
        assertEquals(6, modifier(modifiers, Attributes.ARMOR, hand));
        // A toughness property of 8 arrives as 2 and knockback resistance 5 arrives as 0.5, so
        // these two are scaled rather than copied. The spell and Malum values pass through
        // unchanged.
        assertEquals(2, modifier(modifiers, Attributes.ARMOR_TOUGHNESS, hand));
        assertEquals(0.5, modifier(modifiers, Attributes.KNOCKBACK_RESISTANCE, hand));
        assertEquals(0.5, modifier(modifiers, AttributeRegistry.SPELL_POWER, hand));
        assertEquals(0.25, modifier(modifiers, AttributeRegistry.MANA_REGEN, hand));
        // No spell-resist property was given. The modifier helper then yields NaN, so the furioso
        // adds no spell-resist modifier of its own.
        assertTrue(Double.isNaN(modifier(modifiers, AttributeRegistry.SPELL_RESIST, hand)));
        // A geas-limit property of 1.234 must come out within 1e-6 of 1.23, i.e. cut to two
        // decimals.
        assertEquals(1.23, modifier(modifiers, MalumAttributes.GEAS_LIMIT, hand), 1e-6);
        assertEquals(0.5, modifier(modifiers, MalumAttributes.HEALING_MULTIPLIER, hand));
    }
}
