/*
 * Sword gear item built from a main part and a rod, whose stacks carry an active state. ActiveData
 * pairs an active flag with a timer, and provides a codec for saved data and a stream codec for
 * network sync. The constructor registers ActiveData.EMPTY as the default of SHREDDER_ACTIVE, so a
 * new stack starts inactive with a timer of zero. This class sets that default but never reads or
 * writes the component.
 */
package com.brisarix.reverie_gear.item.gear;

import com.brisarix.reverie_gear.registry.CataclysmDataComponents;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.silentchaos512.gear.api.item.GearType;
import net.silentchaos512.gear.api.part.PartType;
import net.silentchaos512.gear.item.gear.GearSwordItem;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearHelper;

public class RFGearMeatShredderItem extends GearSwordItem {
    /**
     * Memoized list of main and rod, built on the first call instead of while the class loads.
     */
    private static final Supplier<Collection<PartType>> REQUIRED_PARTS = Suppliers.memoize(() -> ImmutableList.of(PartTypes.MAIN.get(), PartTypes.ROD.get()));
    private final Supplier<GearType> gearType;

    /**
     * Component value. Record equality means two stacks with the same flag and timer hold equal
     * values.
     */
    public record ActiveData(boolean active, int timer) {
        public static final ActiveData EMPTY = new ActiveData(false, 0);

        /**
         * Saved as a map with required keys active and timer. A map missing either key fails to
         * decode.
         */
        public static final Codec<ActiveData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.BOOL.fieldOf("active").forGetter(ActiveData::active),
                Codec.INT.fieldOf("timer").forGetter(ActiveData::timer)).apply(instance, ActiveData::new));

        /**
         * Network form sends the boolean first and then the int, and decodes in that order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ActiveData> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.BOOL,
                ActiveData::active,
                ByteBufCodecs.INT,
                ActiveData::timer,
                ActiveData::new);
    }

    public RFGearMeatShredderItem(Supplier<GearType> gearType) {
        // EMPTY as the component default spares readers a missing-value case on stacks that were
        // never activated.
        super(gearType, GearHelper.getBaseItemProperties()
                .component(CataclysmDataComponents.SHREDDER_ACTIVE.get(), ActiveData.EMPTY));
        this.gearType = gearType;
    }

    @Override
    public GearType getGearType() {
        return this.gearType.get();
    }

    @Override
    public Collection<PartType> getRequiredParts() {
        return REQUIRED_PARTS.get();
    }
}
