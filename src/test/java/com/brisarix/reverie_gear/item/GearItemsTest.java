/*
 * Tests for the mod's other gear items: the wide excavator's area, heavy armour and mage robes as
 * Silent Gear armour, staff and spellbook spell attributes, the type, class and default data
 * component of each remaining gear set, the scythe's sweep, and what broken gear may still do.
 * TestHost.start runs once for the class. Stacks come from TestHost.gear, and modifier reads one
 * attribute value for one slot group. The assertGear helper bundles the three checks each
 * remaining set shares.
 */
package com.brisarix.reverie_gear.item;

import static com.brisarix.reverie_gear.TestHost.gear;
import static com.brisarix.reverie_gear.TestHost.modifier;
import static org.junit.jupiter.api.Assertions.*;

import com.brisarix.reverie_gear.ReverieGear;
import com.brisarix.reverie_gear.TestHost;
import com.brisarix.reverie_gear.item.gear.RFGearArmorItem;
import com.brisarix.reverie_gear.item.gear.RFGearAstrapeItem;
import com.brisarix.reverie_gear.item.gear.RFGearMeatShredderItem;
import com.brisarix.reverie_gear.item.gear.RFGearSpellBookItem;
import com.brisarix.reverie_gear.item.gear.RFGearSpellMageRobe;
import com.brisarix.reverie_gear.item.gear.RFGearWideExcavator;
import com.brisarix.reverie_gear.registry.CataclysmDataComponents;
import com.brisarix.reverie_gear.registry.IronSpellbooksDataComponents;
import com.brisarix.reverie_gear.setup.gear.RFGearProperties;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.item.weapons.AutoloaderCrossbow;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.item.GearItemSet;
import net.silentchaos512.gear.item.gear.GearBowItem;
import net.silentchaos512.gear.item.gear.GearCrossbowItem;
import net.silentchaos512.gear.item.gear.GearCurioItem;
import net.silentchaos512.gear.item.gear.GearPickaxeItem;
import net.silentchaos512.gear.item.gear.GearSwordItem;
import net.silentchaos512.gear.item.gear.GearTridentItem;
import net.silentchaos512.gear.setup.gear.GearProperties;
import net.silentchaos512.gear.setup.gear.GearTypes;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GearItemsTest {
    @BeforeAll
    static void start() {
        TestHost.start(TestHost.ALL_MODS);
    }

    @Test
    void wideExcavatorBreaksTheEffectiveBlocksFiveDeepWideAndHighAhead() {
        // A level with an air floor at y 0, so the only solid blocks in range are the ones this
        // test places.
        ServerLevel level = TestHost.floor(Blocks.AIR, 0);
        Player player = TestHost.player(level, 0.5, 1, 0.5);
        BlockPos center = new BlockPos(0, 1, 2);
        // Fills a 5×5×5 stone block whose near face is centred on center, reaching four blocks
        // further along +z.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = 0; dz <= 4; dz++) {
                    level.setBlock(center.offset(dx, dy, dz), Blocks.STONE.defaultBlockState(), 3);
                }
            }
        }
        // Bedrock and glass must be skipped, the air hole holds nothing to break, and the oak log
        // must still be counted.
        level.setBlock(center.offset(1, 0, 1), Blocks.BEDROCK.defaultBlockState(), 3);
        level.setBlock(center.offset(-1, 1, 2), Blocks.GLASS.defaultBlockState(), 3);
        level.setBlock(center.offset(2, -2, 3), Blocks.AIR.defaultBlockState(), 3);
        level.setBlock(center.offset(0, 2, 4), Blocks.OAK_LOG.defaultBlockState(), 3);
        RFGearWideExcavator excavator = RFItems.WIDE_EXCAVATOR.gearItem();
        ItemStack stack = gear(excavator, GearProperties.HARVEST_SPEED, 8, GearProperties.DURABILITY, 100);
        // The hit is on the north face of the centre block, the face toward the player standing at
        // z 0.5.
        BlockHitResult hit = new BlockHitResult(Vec3.ZERO, Direction.NORTH, center, false);
        List<BlockPos> blocks = excavator.getExtraBlocks(level, hit, player, stack);
        // 125 places, minus the centre itself (the block broken normally), the bedrock, the glass
        // and the air hole, leave 121. The log counts among them, as the next line checks.
        assertEquals(121, blocks.size());
        assertTrue(blocks.contains(center.offset(0, 2, 4)) && blocks.contains(center.offset(-2, -2, 4)));
        assertFalse(blocks.contains(center) || blocks.contains(center.offset(1, 0, 1)) || blocks.contains(center.offset(-1, 1, 2)));
        // Sneaking turns the area breaking off entirely.
        player.setShiftKeyDown(true);
        assertTrue(excavator.getExtraBlocks(level, hit, player, stack).isEmpty());
    }

    @Test
    void heavyArmourIsSilentGearArmourOfItsTypeWithTheDefaultTexture() {
        List<GearItemSet<RFGearArmorItem>> sets = List.of(RFItems.HEAVY_HELMET, RFItems.HEAVY_CHESTPLATE, RFItems.HEAVY_LEGGINGS, RFItems.HEAVY_BOOTS);
        List<DeferredHolder<GearType, GearType>> parents = List.of(GearTypes.HELMET, GearTypes.CHESTPLATE, GearTypes.LEGGINGS, GearTypes.BOOTS);
        // Maximum damage is the armour-durability property times the slot's multiplier; for
        // example 10 × 19 = 190 for the chestplate.
        List<Integer> multipliers = List.of(14, 19, 18, 16);
        for (int i = 0; i < 4; i++) {
            RFGearArmorItem armor = sets.get(i).gearItem();
            ItemStack stack = gear(armor, GearProperties.ARMOR_DURABILITY, 10);
            assertTrue(armor.getGearType().matches(parents.get(i).get()));
            assertEquals(10 * multipliers.get(i), stack.getMaxDamage());
            // Every heavy piece uses the same default_2 texture whatever its slot. The later
            // assertion checks that this file exists on the test classpath.
            assertEquals(ReverieGear.getId("textures/models/armor/main_layer_default_2.png"), armor.getArmorTexture(stack, null, null, null, true));
        }
        assertNotNull(getClass().getResource("/assets/reverie_gear/textures/models/armor/main_layer_default_2.png"));
    }

    @Test
    void mageRobesAddSpellAttributesInTheirOwnSlotWithTheSpellTexture() {
        for (GearItemSet<RFGearSpellMageRobe> set : List.of(IronSpellbooksItems.ROBE_HELMET, IronSpellbooksItems.ROBE_CHESTPLATE, IronSpellbooksItems.ROBE_LEGGINGS, IronSpellbooksItems.ROBE_BOOTS)) {
            RFGearSpellMageRobe robe = set.gearItem();
            ItemStack stack = gear(robe, GearProperties.ARMOR, 2, RFGearProperties.SPELL_POWER, 0.5, RFGearProperties.SPELL_RESIST, 0.25, RFGearProperties.MANA_REGEN, 0.125);
            // Each robe's modifiers are read in the slot group of its own equipment slot, so the
            // helmet is checked on the head and the boots on the feet.
            EquipmentSlotGroup slot = EquipmentSlotGroup.bySlot(robe.getEquipmentSlot());
            ItemAttributeModifiers modifiers = robe.getDefaultAttributeModifiers(stack);
            // All four properties must arrive unscaled, in the robe's own slot.
            assertEquals(List.of(2.0, 0.5, 0.25, 0.125), List.of(modifier(modifiers, Attributes.ARMOR, slot), modifier(modifiers, AttributeRegistry.SPELL_POWER, slot),
                    modifier(modifiers, AttributeRegistry.SPELL_RESIST, slot), modifier(modifiers, AttributeRegistry.MANA_REGEN, slot)));
            assertEquals(ReverieGear.getId("textures/models/armor/main_layer_spell_1.png"), robe.getArmorTexture(stack, null, null, null, false));
        }
        assertNotNull(getClass().getResource("/assets/reverie_gear/textures/models/armor/main_layer_spell_1.png"));
    }

    @Test
    void staffAddsItsAttackAndSpellAttributesForBothHands() {
        ItemStack staff = gear(IronSpellbooksItems.STAFF.gearItem(), GearProperties.ATTACK_DAMAGE, 6, RFGearProperties.SPELL_POWER, 0.5,
                RFGearProperties.SPELL_RESIST, 0.25, RFGearProperties.MANA_REGEN, 0.125);
        ItemAttributeModifiers modifiers = staff.getItem().getDefaultAttributeModifiers(staff);
        // The staff splits its modifiers across groups: attack damage on the main hand, spell
        // power and mana regen on either hand, and spell resist on the armour group.
        assertEquals(6, modifier(modifiers, Attributes.ATTACK_DAMAGE, EquipmentSlotGroup.MAINHAND));
        assertEquals(0.5, modifier(modifiers, AttributeRegistry.SPELL_POWER, EquipmentSlotGroup.HAND));
        assertEquals(0.25, modifier(modifiers, AttributeRegistry.SPELL_RESIST, EquipmentSlotGroup.ARMOR));
        assertEquals(0.125, modifier(modifiers, AttributeRegistry.MANA_REGEN, EquipmentSlotGroup.HAND));
    }

    @Test
    void spellbookIsASpellbookCurioWithAsManySpellSlotsAsItsProperty() {
        RFGearSpellBookItem book = IronSpellbooksItems.SPELL_BOOK.gearItem();
        // assertInstanceOf returns the book cast to GearCurioItem, so its curio slot can be read
        // in the same line.
        assertEquals("spellbook", assertInstanceOf(GearCurioItem.class, book).getSlot());
        ItemStack stack = gear(book, RFGearProperties.SPELL_SLOTS, 6);
        // initializeSpellContainer must run on the stack before ISpellContainer.get can report the
        // slot count taken from SPELL_SLOTS.
        book.initializeSpellContainer(stack);
        assertEquals(6, ISpellContainer.get(stack).getMaxSpellCount());
    }

    /**
     * Checks the set's gear type against the expected parent, the item's Java class, and the value
     * of one data component on the item's default instance. Passing a null component skips the
     * lookup, so defaultValue must then be null as well.
     */
    private static void assertGear(GearItemSet<?> set, DeferredHolder<GearType, GearType> parent, Class<?> base, DataComponentType<?> component, Object defaultValue) {
        assertTrue(set.gearItem().getGearType().matches(parent.get()));
        assertInstanceOf(base, set.gearItem());
        assertEquals(defaultValue, component == null ? null : ((Item) set.gearItem()).getDefaultInstance().get(component));
    }

    @Test
    void otherGearItemsAreSilentGearGearOfTheirTypes() {
        // The Astrape starts with an empty charge and the Meat Shredder starts inactive at 0. The
        // autoloader crossbow starts with a load state of false.
        assertGear(CataclysmItems.ASTRAPE, GearTypes.TRIDENT, GearTridentItem.class, CataclysmDataComponents.ASTRAPE_CHARGE.get(), RFGearAstrapeItem.ChargeData.EMPTY);
        assertGear(CataclysmItems.SEEKING_BOW, GearTypes.BOW, GearBowItem.class, null, null);
        assertGear(CataclysmItems.MEAT_SHREDDER, GearTypes.SWORD, GearSwordItem.class, CataclysmDataComponents.SHREDDER_ACTIVE.get(), new RFGearMeatShredderItem.ActiveData(false, 0));
        assertGear(CataclysmItems.ANNIHILATOR, GearTypes.SWORD, GearSwordItem.class, null, null);
        assertGear(CataclysmItems.INFERNAL_FORGE, GearTypes.PICKAXE, GearPickaxeItem.class, null, null);
        assertGear(IronSpellbooksItems.AUTOLOADER_CROSSBOW, GearTypes.RANGED_WEAPON, GearCrossbowItem.class, IronSpellbooksDataComponents.CROSSBOW_LOAD_STATE.get(),
                new AutoloaderCrossbow.LoadStateComponent(false));
        assertGear(IronSpellbooksItems.FLAMBERGE, GearTypes.SWORD, GearSwordItem.class, null, null);
        // The scythe's gear type is the broader melee-weapon type, yet its item is still a
        // GearSwordItem.
        assertGear(MalumItems.MALUM_SCYTHE, GearTypes.MELEE_WEAPON, GearSwordItem.class, null, null);
        assertGear(MalumItems.SUNDERING_ANCHOR, GearTypes.SWORD, GearSwordItem.class, null, null);
    }

    @Test
    void scytheHitSweepsTheEnemiesBesideItsTarget() {
        ServerLevel level = new ServerLevel();
        Player player = TestHost.player(level, 0, 0, 0);
        LivingEntity target = TestHost.mob(level, 0, 0, 2);
        LivingEntity beside = TestHost.mob(level, 1, 0, 2);
        ItemStack scythe = gear(MalumItems.MALUM_SCYTHE.gearItem(), GearProperties.ATTACK_DAMAGE, 8);
        // hurtEnemy alone triggers the sweep: the neighbour drops to 16 with attack damage 8, and
        // the target, which hurtEnemy doesn't damage itself, stays at 20.
        scythe.getItem().hurtEnemy(scythe, target, player);
        assertEquals(16, beside.getHealth());
        assertEquals(20, target.getHealth());
    }

    @Test
    void brokenGearCanDoNothing() {
        ItemStack excavator = gear(RFItems.WIDE_EXCAVATOR.gearItem(), GearProperties.DURABILITY, 10, GearProperties.HARVEST_SPEED, 8);
        // A working excavator can dig like a pickaxe. After breakGear it loses both that ability
        // and the right to drop stone.
        assertTrue(excavator.getItem().canPerformAction(excavator, ItemAbilities.PICKAXE_DIG));
        TestHost.breakGear(excavator);
        assertFalse(excavator.getItem().canPerformAction(excavator, ItemAbilities.PICKAXE_DIG));
        assertFalse(excavator.getItem().isCorrectToolForDrops(excavator, Blocks.STONE.defaultBlockState()));
        ServerLevel level = new ServerLevel();
        ItemStack scythe = gear(MalumItems.MALUM_SCYTHE.gearItem(), GearProperties.DURABILITY, 50);
        TestHost.breakGear(scythe);
        scythe.getItem().hurtEnemy(scythe, TestHost.mob(level, 0, 0, 2), TestHost.player(level, 0, 0, 0));
        // The broken scythe's damage stays at 49, one short of its 50 durability, so hitting with
        // broken gear doesn't wear it further.
        assertEquals(49, scythe.getDamageValue());
    }
}
