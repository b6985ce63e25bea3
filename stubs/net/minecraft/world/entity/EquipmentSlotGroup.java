// Stand-in for Minecraft's EquipmentSlotGroup.
package net.minecraft.world.entity;

import java.util.EnumSet;
import java.util.Set;

public enum EquipmentSlotGroup {
    MAINHAND(EquipmentSlot.MAINHAND), OFFHAND(EquipmentSlot.OFFHAND), HAND(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND),
    FEET(EquipmentSlot.FEET), LEGS(EquipmentSlot.LEGS), CHEST(EquipmentSlot.CHEST), HEAD(EquipmentSlot.HEAD),
    ARMOR(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD);

    private final Set<EquipmentSlot> slots;

    EquipmentSlotGroup(EquipmentSlot first, EquipmentSlot... rest) {
        this.slots = EnumSet.of(first, rest);
    }

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        return valueOf(slot.name());
    }

    public boolean test(EquipmentSlot slot) {
        return slots.contains(slot);
    }
}
