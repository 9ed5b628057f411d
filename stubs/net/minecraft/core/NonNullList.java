// Stand-in for Minecraft 1.20.1's NonNullList: a fixed-size list of stacks.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Unlike the game's list, this one grows and takes nulls.
 */
public class NonNullList<E> extends ArrayList<E> {
    private NonNullList(int size, E defaultValue) {
        super(Collections.nCopies(size, defaultValue));
    }

    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        return new NonNullList<>(size, defaultValue);
    }
}
