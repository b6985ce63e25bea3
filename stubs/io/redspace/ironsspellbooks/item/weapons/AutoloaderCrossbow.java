// Stand-in for Iron's Spells 'n Spellbooks' AutoloaderCrossbow (its load state component).
package io.redspace.ironsspellbooks.item.weapons;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public class AutoloaderCrossbow {
    public record LoadStateComponent(boolean isLoading) {
        public static final Codec<LoadStateComponent> CODEC = Codec.BOOL.xmap(LoadStateComponent::new, LoadStateComponent::isLoading);
        public static final StreamCodec<ByteBuf, LoadStateComponent> STREAM_CODEC = StreamCodec.of(
                (buf, state) -> ByteBufCodecs.BOOL.encode(buf, state.isLoading()), buf -> new LoadStateComponent(ByteBufCodecs.BOOL.decode(buf)));
    }
}
