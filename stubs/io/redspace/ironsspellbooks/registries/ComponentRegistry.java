// Stand-in for Iron's Spells 'n Spellbooks' ComponentRegistry.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;

import net.minecraft.core.component.DataComponentType;

public class ComponentRegistry {
    public static final DataComponentType<ISpellContainer> SPELL_CONTAINER = DataComponentType.<ISpellContainer>builder().build();
}
