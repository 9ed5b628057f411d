// Stand-in for Mojang's DataFixerUpper Codec: decodes a JSON value.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    /**
     * Throws on a non-number; Mojang's returns an error DataResult instead.
     */
    Codec<Integer> INT = JsonElement::getAsInt;

    /** Decodes one JSON value; throws on a malformed one. */
    A parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
