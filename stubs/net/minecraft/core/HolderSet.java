// Stand-in for Minecraft 1.20.1's HolderSet: only the members this mod uses.
package net.minecraft.core;

import java.util.List;

public interface HolderSet<T> {
    boolean m_203333_(Holder<T> holder); // contains

    static <T> HolderSet<T> direct(List<Holder<T>> holders) {
        List<Holder<T>> copy = List.copyOf(holders);
        return copy::contains;
    }
}
