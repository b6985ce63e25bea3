// Stand-in for Iron's Spells 'n Spellbooks' IPresetSpellContainer.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.world.item.ItemStack;

public interface IPresetSpellContainer {
    void initializeSpellContainer(ItemStack stack);
}
