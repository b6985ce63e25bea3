/*
 * Defines two armor texture styles, each holding its inner and outer armor layer locations, built
 * once in the constructor from its lowercase name. Text decoding goes through fromString, while
 * encoding writes the Java constant name, so SPELL is saved as "SPELL" and still reads back. The
 * network codec writes the enum by position, so reordering the constants changes what the other
 * side decodes.
 */
package com.brisarix.reverie_gear.api;

import com.brisarix.reverie_gear.ReverieGear;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public enum RFTextureType {
    DEFAULT("default"),
    SPELL("spell");

    private final String name;
    private final ResourceLocation armorTexture1;
    private final ResourceLocation armorTexture2;

    public static final Codec<RFTextureType> CODEC = Codec.STRING.comapFlatMap(
            str -> {
                RFTextureType type = RFTextureType.fromString(str);
                return type != null
                        ? DataResult.success(type)
                        : DataResult.error(() -> "Unknown texture type: " + str);
            },
            Enum::name
    );

    RFTextureType(String name) {
        this.name = name;
        // For SPELL this gives textures/models/armor/main_layer_spell_1.png, and the next line
        // gives the _2 file.
        this.armorTexture1 = ReverieGear.getId("textures/models/armor/main_layer_" + name + "_1.png");
        this.armorTexture2 = ReverieGear.getId("textures/models/armor/main_layer_" + name + "_2.png");
    }

    public ResourceLocation getArmorTexture(boolean inner) {
        // An inner layer of true selects the _2 texture; false selects the _1 texture.
        return inner ? armorTexture2 : armorTexture1;
    }

    @Nullable
    public static RFTextureType fromString(String str) {
        for (RFTextureType type : values()) {
            // The check is case-insensitive against both names, so "spell", "Spell" and "SPELL"
            // all match SPELL.
            if (str.equalsIgnoreCase(type.name) || str.equalsIgnoreCase(type.name())) {
                return type;
            }
        }
        // Any other string ends here, and the codec turns this null into an error result naming
        // the string.
        return null;
    }

    public static final StreamCodec<FriendlyByteBuf, RFTextureType> STREAM_CODEC =
            StreamCodec.of((buf, val) -> buf.writeEnum(val), buf -> buf.readEnum(RFTextureType.class));
}
