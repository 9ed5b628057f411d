// Stand-in for Minecraft 1.20.1's Holder: a value with its registry key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_(); // value

    Optional<ResourceKey<T>> m_203543_(); // unwrapKey

    default boolean m_203565_(ResourceKey<T> key) { // is
        return m_203543_().filter(k -> k == key).isPresent();
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public T m_203334_() { // value
            return value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() { // unwrapKey
            return Optional.of(key);
        }
    }
}
