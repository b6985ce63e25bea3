/*
 * Registers one persistent, network-synced item data component, reverie_gear:crossbow_load_state,
 * whose value type and codecs come from Iron's Spellbooks' AutoloaderCrossbow.LoadStateComponent.
 */
package com.brisarix.reverie_gear.registry;

import io.redspace.ironsspellbooks.item.weapons.AutoloaderCrossbow;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IronSpellbooksDataComponents {
  /**
   * This registrar shares the reverie_gear namespace with the other data component classes, so its
   * ids must not collide with theirs. It also needs its own register call.
   */
  public static final DeferredRegister.DataComponents REGISTRAR = DeferredRegister.DataComponents
      .createDataComponents(
          Registries.DATA_COMPONENT_TYPE, "reverie_gear");

  public static void register(IEventBus modEventBus) {
    REGISTRAR.register(modEventBus);
  }

  public static final Supplier<DataComponentType<AutoloaderCrossbow.LoadStateComponent>> CROSSBOW_LOAD_STATE = REGISTRAR
      .registerComponentType(
          "crossbow_load_state",
          builder -> builder
              .persistent(AutoloaderCrossbow.LoadStateComponent.CODEC)
              .networkSynchronized(AutoloaderCrossbow.LoadStateComponent.STREAM_CODEC));
}
