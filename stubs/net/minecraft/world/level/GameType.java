// Stand-in for Minecraft 1.20.1's GameType.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, SPECTATOR
}
