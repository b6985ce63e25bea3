/*
 * Each factory puts what it creates straight into the level it is handed, so later lookups in that
 * level see it, and none of them tick the world. Gear stacks get their values written directly
 * into the gear properties component. modifier and breakGear read or change only what they are
 * given.
 */
package com.brisarix.reverie_gear;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ExampleHost;
import net.silentchaos512.gear.api.property.GearProperty;
import net.silentchaos512.gear.api.property.NumberProperty;
import net.silentchaos512.gear.core.component.GearPropertiesData;
import net.silentchaos512.gear.setup.SgDataComponents;

// Starts the mod through the example host and builds the worlds, entities and gear the tests use.
public final class TestHost {
    /**
     * Ids passed to start for a run with every optional set; start(List.of()) runs without them.
     */
    public static final List<String> ALL_MODS = List.of("irons_spellbooks", "cataclysm", "malum");
    /**
     * Zombie-sized monster type with a null factory; it only supplies a type to mob(), which
     * builds the entity itself.
     */
    private static final EntityType<LivingEntity> ZOMBIE = EntityType.Builder.<LivingEntity>of(null, MobCategory.MONSTER).sized(0.6f, 1.95f).build("zombie");

    public static void start(List<String> mods) {
        try {
            // Checked exceptions from the host are wrapped unchecked, so @BeforeAll methods need
            // no throws clause.
            ExampleHost.start(mods);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Player player(Level level, double x, double y, double z) {
        // Player is abstract, so an empty anonymous subclass is used; the position is set before
        // the entity is added to the level.
        Player player = new Player(level) {
        };
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    public static LivingEntity mob(Level level, double x, double y, double z) {
        // LivingEntity is abstract too, so the same empty subclass is built with the ZOMBIE type.
        LivingEntity mob = new LivingEntity(ZOMBIE, level) {
        };
        mob.setPos(x, y, z);
        level.addFreshEntity(mob);
        return mob;
    }

    // A melee hit as the game deals it: the target takes the attack damage, then the item's hurtEnemy runs.
    public static void attack(Player player, ItemStack stack, LivingEntity target, float damage) {
        target.hurt(player.damageSources().playerAttack(player), damage);
        stack.getItem().hurtEnemy(stack, target, player);
    }

    public static ServerLevel floor(Block block, int radius) {
        ServerLevel level = new ServerLevel();
        // A square of (2 * radius + 1) squared blocks at y 0 around the origin, set with flag 3
        // (update and notify); radius 6 gives x and z from -6 to 6, 169 blocks.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                level.setBlock(new BlockPos(x, 0, z), block.defaultBlockState(), 3);
            }
        }
        return level;
    }

    // Gear with the given property values: pairs of property and value, as Silent Gear would compute them.
    @SuppressWarnings("unchecked")
    public static ItemStack gear(Item item, Object... properties) {
        Map<GearProperty<?, ?>, Float> values = new HashMap<>();
        // Arguments alternate property supplier and number; an odd count throws
        // ArrayIndexOutOfBoundsException at properties[i + 1], a wrong type throws
        // ClassCastException, and a repeated property keeps its last value.
        for (int i = 0; i < properties.length; i += 2) {
            values.put(((Supplier<NumberProperty>) properties[i]).get(), ((Number) properties[i + 1]).floatValue());
        }
        ItemStack stack = new ItemStack(item);
        stack.set(SgDataComponents.GEAR_PROPERTIES, new GearPropertiesData(values));
        return stack;
    }

    // The summed amount of the attribute's modifiers in that slot group, or NaN if there are none.
    public static double modifier(ItemAttributeModifiers modifiers, Holder<Attribute> attribute, EquipmentSlotGroup slot) {
        // For example, chest modifiers of 0.5 and 0.25 sum to 0.75; NaN keeps an absent attribute
        // apart from a real zero total.
        return modifiers.modifiers().stream().filter(e -> e.attribute().equals(attribute) && e.slot() == slot)
                .mapToDouble(e -> e.modifier().amount()).reduce(Double::sum).orElse(Double.NaN);
    }

    public static void breakGear(ItemStack stack) {
        // Damage is set to the stack's maximum, the point at which the tests treat gear as broken.
        stack.setDamageValue(stack.getMaxDamage());
    }
}
