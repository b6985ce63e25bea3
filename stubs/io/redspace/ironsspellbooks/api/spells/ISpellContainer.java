// Stand-in for Iron's Spells 'n Spellbooks' ISpellContainer.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.registries.ComponentRegistry;

import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    int getMaxSpellCount();

    static ISpellContainer create(int maxSpells, boolean addsToSpellWheel, boolean mustEquip) {
        // Only the count is kept; both flags are ignored here.
        return () -> maxSpells;
    }

    static boolean isSpellContainer(ItemStack stack) {
        return stack.has(ComponentRegistry.SPELL_CONTAINER);
    }

    static ISpellContainer get(ItemStack stack) {
        return stack.get(ComponentRegistry.SPELL_CONTAINER);
    }
}
