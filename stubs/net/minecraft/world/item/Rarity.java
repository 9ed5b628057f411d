// Stand-in for Minecraft 1.20.1's Rarity.
package net.minecraft.world.item;

public enum Rarity {
    RARE, EPIC
}
