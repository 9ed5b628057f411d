// Stand-in for Minecraft 1.20.1's Options: the strafe keys and every key mapping.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping f_92086_ = new KeyMapping("key.left", GLFW.GLFW_KEY_A, "key.categories.movement"); // keyLeft
    public final KeyMapping f_92088_ = new KeyMapping("key.right", GLFW.GLFW_KEY_D, "key.categories.movement"); // keyRight
    /**
     * The game's array holds every mapping, not just two.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92086_, f_92088_));
}
