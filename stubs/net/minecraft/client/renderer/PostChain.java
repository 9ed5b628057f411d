// Stand-in for Minecraft 1.20.1's PostChain: a post effect by name.
package net.minecraft.client.renderer;

public class PostChain {
    private final String name;

    public PostChain(String name) {
        this.name = name;
    }

    public String m_110022_() { // getName
        return name;
    }
}
