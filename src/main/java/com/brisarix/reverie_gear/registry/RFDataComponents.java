/*
 * Creates an item data component registrar in the reverie_gear namespace; this class declares no
 * components on it, and register attaches it to the mod event bus.
 */
package com.brisarix.reverie_gear.registry;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RFDataComponents {
  public static final DeferredRegister.DataComponents REGISTRAR = DeferredRegister.DataComponents
      .createDataComponents(
          Registries.DATA_COMPONENT_TYPE, "reverie_gear");

  public static void register(IEventBus modEventBus) {
    REGISTRAR.register(modEventBus);
  }
}
