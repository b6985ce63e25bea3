/*
 * Declares six item data components that hold per-stack state for six gear items, using the
 * RushData, ChargeData and ActiveData records those item classes define. All six go through one
 * DeferredRegister in the reverie_gear namespace, so the component ids exist only after register
 * has attached that registrar to the mod event bus. Each component is persistent, so it is saved
 * with the item stack, and network-synchronized, so clients receive the same value as the server.
 */
package com.brisarix.reverie_gear.registry;

import com.brisarix.reverie_gear.item.gear.RFGearAnnihilatorItem;
import com.brisarix.reverie_gear.item.gear.RFGearAstrapeItem;
import com.brisarix.reverie_gear.item.gear.RFGearMeatShredderItem;
import com.brisarix.reverie_gear.item.gear.RFGearSeekingBowItem;
import com.brisarix.reverie_gear.item.gear.RFGearShieldItem;
import com.brisarix.reverie_gear.item.gear.RFGearSoulSpearItem;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CataclysmDataComponents {
  /**
   * This field must stay above the component fields. Static fields initialize in source order, and
   * each registerComponentType call below reads REGISTRAR, which would still be null if this line
   * moved after them.
   */
  public static final DeferredRegister.DataComponents REGISTRAR = DeferredRegister.DataComponents
      .createDataComponents(
          Registries.DATA_COMPONENT_TYPE, "reverie_gear");

  /**
   * Call this once with the mod event bus. The Supplier fields below only resolve after the
   * registry event it hooks into has fired, so calling get() earlier fails.
   */
  public static void register(IEventBus modEventBus) {
    REGISTRAR.register(modEventBus);
  }

  /**
   * The id becomes reverie_gear:rush_data. CODEC writes the value into saved item data and
   * STREAM_CODEC encodes it for packets, so a field added to the record needs to appear in both
   * codecs.
   */
  public static final Supplier<DataComponentType<RFGearSoulSpearItem.RushData>> RUSH_COMPONENT = REGISTRAR
      .registerComponentType(
          "rush_data",
          builder -> builder
              .persistent(RFGearSoulSpearItem.RushData.CODEC)
              .networkSynchronized(RFGearSoulSpearItem.RushData.STREAM_CODEC));

  /**
   * The annihilator, seeking bow, astrape and shield items each define their own ChargeData
   * record. These four charge components are therefore distinct types with separate ids and cannot
   * stand in for one another on a stack.
   */
  public static final Supplier<DataComponentType<RFGearAnnihilatorItem.ChargeData>> CHARGE_ANNIHILATOR = REGISTRAR
      .registerComponentType(
          "charge_annihilator",
          builder -> builder
              .persistent(RFGearAnnihilatorItem.ChargeData.CODEC)
              .networkSynchronized(RFGearAnnihilatorItem.ChargeData.STREAM_CODEC));

  public static final Supplier<DataComponentType<RFGearMeatShredderItem.ActiveData>> SHREDDER_ACTIVE = REGISTRAR
      .registerComponentType(
          "shredder_active",
          builder -> builder
              .persistent(RFGearMeatShredderItem.ActiveData.CODEC)
              .networkSynchronized(RFGearMeatShredderItem.ActiveData.STREAM_CODEC));

  public static final Supplier<DataComponentType<RFGearSeekingBowItem.ChargeData>> BOW_CHARGE = REGISTRAR
      .registerComponentType(
          "bow_charge",
          builder -> builder
              .persistent(RFGearSeekingBowItem.ChargeData.CODEC)
              .networkSynchronized(RFGearSeekingBowItem.ChargeData.STREAM_CODEC));

  public static final Supplier<DataComponentType<RFGearAstrapeItem.ChargeData>> ASTRAPE_CHARGE = REGISTRAR
      .registerComponentType(
          "astrape_charge",
          builder -> builder
              .persistent(RFGearAstrapeItem.ChargeData.CODEC)
              .networkSynchronized(RFGearAstrapeItem.ChargeData.STREAM_CODEC));

  /**
   * The field and id carry no item prefix, yet the component is typed to the shield item's
   * ChargeData.
   */
  public static final Supplier<DataComponentType<RFGearShieldItem.ChargeData>> CHARGE_COMPONENT = REGISTRAR
      .registerComponentType(
          "charge_data",
          builder -> builder
              .persistent(RFGearShieldItem.ChargeData.CODEC)
              .networkSynchronized(RFGearShieldItem.ChargeData.STREAM_CODEC));
}
