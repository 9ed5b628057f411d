// Stand-in for Minecraft 1.20.1's GameRenderer: the post effect, loaded only if its JSON is there.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    private PostChain postEffect;

    /** The game's own effects are always there; another namespace's must ship under assets/. */
    public void m_109128_(ResourceLocation location) { // loadEffect
        boolean present = location.getNamespace().equals("minecraft") || GameRenderer.class.getClassLoader()
                .getResource("assets/" + location.getNamespace() + "/" + location.getPath()) != null;
        postEffect = present ? new PostChain(location.toString()) : null;
    }

    @Nullable
    public PostChain m_109149_() { // currentEffect
        return postEffect;
    }

    /**
     * The game also closes the chain here.
     */
    public void m_109086_() { // shutdownEffect
        postEffect = null;
    }
}
