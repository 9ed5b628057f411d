// Stand-in for Mojang's DataFixerUpper RecordCodecBuilder: a record codec from one or two fields.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private F read(JsonElement json) {
        JsonElement value = json.getAsJsonObject().get(field.name);
        // A missing key throws here; the real codec returns an error result instead of throwing.
        if (value == null)
            throw new IllegalArgumentException("No key " + field.name + " in " + json);
        return field.codec.parse(value);
    }

    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(a);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }
    }

    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        public Codec<O> apply(Instance<O> instance, Function<A, O> constructor) {
            return json -> constructor.apply(a.read(json));
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return json -> constructor.apply(a.read(json), b.read(json));
        }
    }
}
