// Stand-in for Minecraft 1.20.1's LookControl: takes the spot to look at; nothing turns the head.
package net.minecraft.world.entity.ai.control;

public class LookControl {
    public void m_24950_(double x, double y, double z, float maxYRotChange, float maxXRotChange) { // setLookAt
    }
}
