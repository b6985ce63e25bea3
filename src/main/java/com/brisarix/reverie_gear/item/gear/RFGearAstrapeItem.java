/*
 * Trident gear item built from a main part and a rod, whose stacks carry a charge state.
 * ChargeData pairs an active flag with a timer, and gives a codec for saved data and a stream
 * codec for network sync. The constructor sets ChargeData.EMPTY as the default of the
 * ASTRAPE_CHARGE component, so a new stack starts inactive with a timer of zero. This class only
 * sets that default; it never reads or changes the component.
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
import net.silentchaos512.gear.item.gear.GearTridentItem;
import net.silentchaos512.gear.setup.gear.PartTypes;
import net.silentchaos512.gear.util.GearHelper;

public class RFGearAstrapeItem extends GearTridentItem {
    /**
     * Memoized, so the part types are looked up on first use rather than at class load. The order
     * is main, then rod.
     */
    private static final Supplier<Collection<PartType>> REQUIRED_PARTS = Suppliers.memoize(() -> ImmutableList.of(PartTypes.MAIN.get(), PartTypes.ROD.get()));
    private final Supplier<GearType> gearType;

    /**
     * Value of the charge component. Being a record, two values with the same flag and timer are
     * equal.
     */
    public record ChargeData(boolean active, int timer) {
        public static final ChargeData EMPTY = new ChargeData(false, 0);

        /**
         * Saved form is a map with keys active and timer. Both keys are required when decoding,
         * since neither field is optional.
         */
        public static final Codec<ChargeData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.BOOL.fieldOf("active").forGetter(ChargeData::active),
                Codec.INT.fieldOf("timer").forGetter(ChargeData::timer)).apply(instance, ChargeData::new));

        /**
         * Network form writes the flag and then the timer, and reads them back in that same order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ChargeData> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.BOOL,
                ChargeData::active,
                ByteBufCodecs.INT,
                ChargeData::timer,
                ChargeData::new);
    }

    public RFGearAstrapeItem(Supplier<GearType> gearType) {
        // Giving the component a default means any new stack already holds a charge value, so
        // readers get EMPTY instead of nothing.
        super(gearType, GearHelper.getBaseItemProperties()
                .component(CataclysmDataComponents.ASTRAPE_CHARGE.get(), ChargeData.EMPTY));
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
