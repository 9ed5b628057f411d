// Stand-in for Minecraft 1.20.1's Weight.
package net.minecraft.util.random;

public record Weight(int value) {
    public static Weight m_146282_(int value) { // of
        return new Weight(value);
    }

    public int m_146281_() { // asInt
        return value;
    }
}
