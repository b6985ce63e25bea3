/*
 * Tests for Silent Gear behaviour that this mod's mixins change: which parts GearData.addPart and
 * addUpgradePart accept and how they replace one another, what the part-swap recipe hands back,
 * and how the salvager splits compound materials. TestHost.start is given no mods. Three plain
 * items stand in as materials, so the salvager's outputs can be told apart with assertSame. The
 * salvager and alloy helpers build the inputs, and tick drives the block entity one tick at a
 * time.
 */
package com.brisarix.reverie_gear.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.brisarix.reverie_gear.TestHost;
import com.brisarix.reverie_gear.item.RFItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.silentchaos512.gear.api.part.PartList;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.block.salvager.SalvagerBlockEntity;
import net.silentchaos512.gear.crafting.recipe.GearPartSwapRecipe;
import net.silentchaos512.gear.crafting.recipe.salvage.SalvagingRecipe;
import net.silentchaos512.gear.gear.material.MaterialInstance;
import net.silentchaos512.gear.gear.part.GearPart;
import net.silentchaos512.gear.gear.part.PartInstance;
import net.silentchaos512.gear.item.CompoundMaterialItem;
import net.silentchaos512.gear.item.gear.GearArrowItem;
import net.silentchaos512.gear.setup.SgDataComponents;
import net.silentchaos512.gear.setup.gear.GearTypes;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearData;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SilentGearMixinsTest {
    private static final Item IRON = new Item(new Item.Properties());
    private static final Item GOLD = new Item(new Item.Properties());
    private static final Item COPPER = new Item(new Item.Properties());

    @BeforeAll
    static void start() {
        TestHost.start(List.of());
    }

    private static PartInstance part(DeferredHolder<PartType, PartType> type) {
        // Every test part is backed by an iron stack, which is what comes back when a part is
        // removed.
        return new PartInstance(new GearPart(type.get()), new ItemStack(IRON));
    }

    private static PartList parts(ItemStack gear) {
        return GearData.getConstruction(gear).parts();
    }

    @Test
    void addPartAddsOnlyValidPartsToGear() {
        ItemStack gear = new ItemStack(RFItems.WIDE_EXCAVATOR.gearItem());
        // A part with a null part and an empty stack is refused, leaving the gear with no parts.
        GearData.addPart(gear, new PartInstance(null, ItemStack.EMPTY));
        assertTrue(parts(gear).isEmpty());
        PartInstance rod = part(PartTypes.ROD);
        GearData.addPart(gear, rod);
        assertEquals(List.of(rod), parts(gear));
        ItemStack notGear = new ItemStack(Items.NETHERITE_AXE);
        GearData.addPart(notGear, rod);
        // For an item that is not gear, addPart doesn't even create the construction component.
        assertFalse(notGear.has(SgDataComponents.GEAR_CONSTRUCTION));
    }

    @Test
    void upgradePartReplacesItsPositionAndIsNeverAddedTwice() {
        ItemStack gear = new ItemStack(RFItems.WIDE_EXCAVATOR.gearItem());
        PartInstance oldTip = part(PartTypes.TIP);
        PartInstance newTip = part(PartTypes.TIP);
        PartInstance upgrade = part(PartTypes.MISC_UPGRADE);
        GearData.addUpgradePart(gear, oldTip);
        GearData.addUpgradePart(gear, newTip);
        // A second tip replaces the first in its position instead of being added next to it.
        assertEquals(List.of(newTip), parts(gear));
        GearData.addUpgradePart(gear, upgrade);
        GearData.addUpgradePart(gear, upgrade);
        // Adding the same upgrade twice keeps a single copy after the tip.
        assertEquals(List.of(newTip, upgrade), parts(gear));
    }

    @Test
    void partSwapGivesNothingBackWhenAnArrowIsInTheGrid() {
        GearPartSwapRecipe recipe = new GearPartSwapRecipe();
        ItemStack newPart = new ItemStack(RFItems.WIDE_EXCAVATOR.mainPart());
        ItemStack excavator = new ItemStack(RFItems.WIDE_EXCAVATOR.gearItem());
        ItemStack arrow = new ItemStack(new GearArrowItem(GearTypes.ALL));
        for (ItemStack gear : List.of(excavator, arrow)) {
            GearData.addPart(gear, part(PartTypes.MAIN));
        }
        // With the excavator in the first cell and a new main part in the second, the swapped-out
        // main part comes back as its iron stack in the second cell.
        NonNullList<ItemStack> remaining = recipe.getRemainingItems(CraftingInput.of(2, 1, List.of(excavator, newPart)));
        assertSame(IRON, remaining.get(1).getItem());
        remaining = recipe.getRemainingItems(CraftingInput.of(2, 1, List.of(newPart, arrow)));
        // When the grid holds an arrow, the recipe hands nothing back at all.
        assertTrue(remaining.stream().allMatch(ItemStack::isEmpty));
    }

    private static SalvagerBlockEntity salvager(ItemStack input) {
        SalvagerBlockEntity salvager = new SalvagerBlockEntity();
        salvager.setItem(0, input);
        return salvager;
    }

    private static ItemStack alloy(int count) {
        // One alloy stack of count items, each made of three materials: iron, gold and copper.
        ItemStack alloy = new ItemStack(new CompoundMaterialItem(new Item.Properties()), count);
        alloy.set(SgDataComponents.MATERIAL_LIST, List.of(MaterialInstance.of(new ItemStack(IRON)), MaterialInstance.of(new ItemStack(GOLD)),
                MaterialInstance.of(new ItemStack(COPPER))));
        return alloy;
    }

    private static void tick(SalvagerBlockEntity salvager, int times) {
        for (int i = 0; i < times; i++) {
            // Each tick gets a new level and a null block state, so all of the salvager's progress
            // must live in the block entity.
            SalvagerBlockEntity.tick(new ServerLevel(), BlockPos.containing(0, 0, 0), null, salvager);
        }
    }

    @Test
    void salvagerSplitsCompoundMaterialsInWholeGroupsAfterTheWorkTime() {
        ItemStack input = alloy(7);
        SalvagerBlockEntity salvager = salvager(input);
        // After 100 ticks nothing is out yet, and the 101st tick completes the work.
        tick(salvager, 100);
        assertTrue(salvager.getItem(1).isEmpty());
        tick(salvager, 1);
        // With three materials to a group, 7 alloys allow two whole groups. The salvager uses 6,
        // leaves 1, and outputs 2 of each material in slots 1 to 3, leaving slot 4 empty.
        assertEquals(1, input.getCount());
        for (int slot = 1; slot <= 3; slot++) {
            assertSame(List.of(IRON, GOLD, COPPER).get(slot - 1), salvager.getItem(slot).getItem());
            assertEquals(2, salvager.getItem(slot).getCount());
        }
        assertTrue(salvager.getItem(4).isEmpty());
    }

    @Test
    void salvagerTakesOneRandomMaterialFromLessThanAGroup() {
        ItemStack input = alloy(2);
        SalvagerBlockEntity salvager = salvager(input);
        tick(salvager, 101);
        assertEquals(1, input.getCount());
        // Two alloys are fewer than a group of three, so one alloy is used and yields a single
        // randomly chosen material.
        assertTrue(List.of(IRON, GOLD, COPPER).contains(salvager.getItem(1).getItem()));
        assertEquals(1, salvager.getItem(1).getCount());
        assertTrue(salvager.getItem(2).isEmpty());
    }

    @Test
    void salvagerWaitsWhileItsOutputSlotsAreFull() {
        ItemStack input = alloy(3);
        SalvagerBlockEntity salvager = salvager(input);
        // With output slots 1 to 18 all full, 150 ticks pass without using any input.
        for (int slot = 1; slot <= 18; slot++) {
            salvager.setItem(slot, new ItemStack(Items.NETHERITE_AXE));
        }
        tick(salvager, 150);
        assertEquals(3, input.getCount());
    }

    @Test
    void salvagerKeepsSilentGearsOwnSalvagingForOtherItems() {
        Item gearPart = new Item(new Item.Properties());
        // A plain salvaging recipe registered for an ordinary item must still be used. Here one
        // input of the two is used and gives 2 gold.
        SalvagingRecipe.RECIPES.put(gearPart, new SalvagingRecipe(List.of(new ItemStack(GOLD, 2))));
        ItemStack input = new ItemStack(gearPart, 2);
        SalvagerBlockEntity salvager = salvager(input);
        tick(salvager, 101);
        assertEquals(1, input.getCount());
        assertSame(GOLD, salvager.getItem(1).getItem());
        assertEquals(2, salvager.getItem(1).getCount());
    }
}
