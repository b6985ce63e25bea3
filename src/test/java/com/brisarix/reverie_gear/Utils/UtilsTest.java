/*
 * Runs against the mod started without optional mods and covers RFGearHelper's property getters
 * and modifier helpers, RFUtils' random effects and mod kit part selection, RFTextureType's lookup
 * and codecs, and the shredder damage source. Gear comes from TestHost.gear with fixed property
 * values, so no parts are assembled. Mobs are added to bare server levels.
 */
package com.brisarix.reverie_gear.Utils;

import static com.brisarix.reverie_gear.TestHost.gear;
import static com.brisarix.reverie_gear.TestHost.modifier;
import static org.junit.jupiter.api.Assertions.*;

import com.brisarix.reverie_gear.ReverieGear;
import com.brisarix.reverie_gear.TestHost;
import com.brisarix.reverie_gear.Utils.gear.RFGearHelper;
import com.brisarix.reverie_gear.api.RFTextureType;
import com.brisarix.reverie_gear.item.RFItems;
import com.brisarix.reverie_gear.registry.RFDamageTypes;
import com.brisarix.reverie_gear.setup.gear.RFGearProperties;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.Unpooled;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.silentchaos512.gear.item.ModKitItem;
import net.silentchaos512.gear.setup.gear.GearProperties;
import net.silentchaos512.gear.setup.gear.PartTypes;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UtilsTest {
    @BeforeAll
    static void start() {
        TestHost.start(List.of());
    }

    private static ItemStack spellGear() {
        // Durability 10 keeps the stack intact until breakGear; spell resist is left out so its
        // getter can be checked at its unset value of 0.
        return gear(RFItems.WIDE_EXCAVATOR.gearItem(), GearProperties.DURABILITY, 10, RFGearProperties.SPELL_POWER, 0.5,
                RFGearProperties.MANA_REGEN, 0.125, RFGearProperties.GEAS_LIMIT, 1.236, RFGearProperties.HEALING_MULTIPLIER, 0.75);
    }

    @Test
    void gearHelperReadsSpellAndMalumValuesAndAddsSpellModifiers() {
        ItemStack stack = spellGear();
        assertEquals(0.5f, RFGearHelper.getSpellPower(stack));
        assertEquals(0, RFGearHelper.getSpellResist(stack));
        assertEquals(0.125f, RFGearHelper.getManaRegen(stack));
        // 1.236 comes back as 1.24, so unlike the other four this getter does not return the
        // stored value unchanged.
        assertEquals(1.24f, RFGearHelper.getGeasLimitBonus(stack));
        assertEquals(0.75f, RFGearHelper.getHealingReceivedMultiplier(stack));
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        // Only spell power and mana regen become modifiers, each in the requested slot group with
        // the stored amount; the geas and healing values add none.
        RFGearHelper.addSpellAttributes(stack, builder, EquipmentSlotGroup.CHEST);
        ItemAttributeModifiers spell = builder.build();
        assertEquals(2, spell.modifiers().size());
        assertEquals(0.5, modifier(spell, AttributeRegistry.SPELL_POWER, EquipmentSlotGroup.CHEST));
        assertEquals(0.125, modifier(spell, AttributeRegistry.MANA_REGEN, EquipmentSlotGroup.CHEST));
    }

    @Test
    void brokenGearGivesNoSpellValuesOrModifiers() {
        ItemStack stack = spellGear();
        // Breaking makes the four getters sum to 0 and leaves both modifier helpers adding
        // nothing, though the property values are still stored.
        TestHost.breakGear(stack);
        assertEquals(0, RFGearHelper.getSpellPower(stack) + RFGearHelper.getManaRegen(stack) + RFGearHelper.getGeasLimitBonus(stack)
                + RFGearHelper.getHealingReceivedMultiplier(stack));
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        RFGearHelper.addSpellAttributes(stack, builder, EquipmentSlotGroup.CHEST);
        RFGearHelper.addAttributeModifiersBothHands(stack, builder);
        assertTrue(builder.build().modifiers().isEmpty());
    }

    @Test
    void randomBuffsAndDebuffsAreCountedAndListedByCategory() {
        // A bare ServerLevel counts as server side, which the random effect helpers need.
        LivingEntity mob = TestHost.mob(new ServerLevel(), 0, 0, 0);
        // Each call succeeds, leaving exactly one buff and one debuff, whose ids must come from
        // the listed vanilla effects.
        assertTrue(RFUtils.applyRandomBuff(mob, 100, 0));
        assertTrue(RFUtils.applyRandomDebuff(mob, 100, 1));
        assertEquals(1, RFUtils.getBuffCount(mob));
        assertEquals(1, RFUtils.getDebuffCount(mob));
        assertTrue(List.of("minecraft:speed", "minecraft:strength", "minecraft:regeneration").containsAll(RFUtils.getActiveBuffIds(mob)));
        assertTrue(List.of("minecraft:slowness", "minecraft:weakness", "minecraft:poison").containsAll(RFUtils.getActiveDebuffIds(mob)));
        // The debuff list equals the HARMFUL category list, and no effect falls under NEUTRAL.
        assertEquals(RFUtils.getActiveDebuffIds(mob), RFUtils.getActiveEffectIds(mob, MobEffectCategory.HARMFUL));
        assertTrue(RFUtils.getActiveEffectIds(mob, MobEffectCategory.NEUTRAL).isEmpty());
    }

    @Test
    void randomEffectsNeedATargetOnTheServerSide() {
        // Level(true) gives a client-side level here, so neither helper applies anything and both
        // return false.
        LivingEntity onClient = TestHost.mob(new Level(true) {
        }, 0, 0, 0);
        assertFalse(RFUtils.applyRandomBuff(onClient, 100, 0) || RFUtils.applyRandomDebuff(onClient, 100, 0));
        assertTrue(onClient.getActiveEffects().isEmpty());
        // A null target is tolerated: no exception, false from both apply calls, zero counts and
        // empty id lists.
        assertFalse(RFUtils.applyRandomBuff(null, 100, 0) || RFUtils.applyRandomDebuff(null, 100, 0));
        assertEquals(0, RFUtils.getBuffCount(null) + RFUtils.getDebuffCount(null));
        assertTrue(RFUtils.getActiveBuffIds(null).isEmpty() && RFUtils.getActiveEffectIds(null, MobEffectCategory.HARMFUL).isEmpty());
    }

    @Test
    void modKitSelectedPartTypeIsSetByKeyFallingBackToTheMainPart() {
        ItemStack kit = new ItemStack(new ModKitItem(new Item.Properties()));
        // A known part type key sets that type and returns true; an unknown key also returns true
        // but selects the main part instead.
        assertTrue(RFUtils.setModKitSelectedTypeByKey(kit, "silentgear:rod"));
        assertSame(PartTypes.ROD.get(), RFUtils.getModKitSelectedType(kit));
        RFUtils.setModKitSelectedType(kit, PartTypes.TIP.get());
        assertSame(PartTypes.TIP.get(), RFUtils.getModKitSelectedType(kit));
        assertTrue(RFUtils.setModKitSelectedTypeByKey(kit, "silentgear:no_such_part"));
        assertSame(PartTypes.MAIN.get(), RFUtils.getModKitSelectedType(kit));
    }

    @Test
    void textureTypeIsFoundByEitherNameAndRoundTripsThroughItsCodecs() {
        // 'Spell' and 'DEFAULT' both resolve, so lookup accepts names written in more than one
        // letter case.
        assertSame(RFTextureType.SPELL, RFTextureType.fromString("Spell"));
        assertSame(RFTextureType.DEFAULT, RFTextureType.fromString("DEFAULT"));
        assertEquals(ReverieGear.getId("textures/models/armor/main_layer_spell_2.png"), RFTextureType.SPELL.getArmorTexture(true));
        // The JSON codec writes the upper-case constant name and still parses the lower-case form.
        assertEquals(new JsonPrimitive("SPELL"), RFTextureType.CODEC.encodeStart(JsonOps.INSTANCE, RFTextureType.SPELL).getOrThrow());
        assertSame(RFTextureType.DEFAULT, RFTextureType.CODEC.parse(JsonOps.INSTANCE, new JsonPrimitive("default")).getOrThrow());
        // Two values written back to back decode in the same order, so each decode reads exactly
        // the bytes one encode wrote.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        RFTextureType.STREAM_CODEC.encode(buf, RFTextureType.SPELL);
        RFTextureType.STREAM_CODEC.encode(buf, RFTextureType.DEFAULT);
        assertSame(RFTextureType.SPELL, RFTextureType.STREAM_CODEC.decode(buf));
        assertSame(RFTextureType.DEFAULT, RFTextureType.STREAM_CODEC.decode(buf));
    }

    @Test
    void unknownTextureTypeNameIsNullAndACodecError() {
        // An unknown name gives null from fromString, while the codec gives no result and an error
        // message that quotes the name.
        assertNull(RFTextureType.fromString("gold"));
        DataResult<RFTextureType> result = RFTextureType.CODEC.parse(JsonOps.INSTANCE, new JsonPrimitive("gold"));
        assertTrue(result.result().isEmpty());
        assertEquals("Unknown texture type: gold", result.error().orElseThrow().message());
    }

    @Test
    void shredderDamageHasTheShredderTypeReadFromTheModsData() {
        LivingEntity attacker = TestHost.mob(new ServerLevel(), 0, 0, 0);
        // The source uses the shredder damage type, whose message id is shredder, and reports the
        // attacker as its entity.
        DamageSource source = RFDamageTypes.causeShredderDamage(attacker);
        assertTrue(source.is(RFDamageTypes.SHREDDER_DAMAGE));
        assertEquals("shredder", source.type().msgId());
        assertSame(attacker, source.getEntity());
    }
}
