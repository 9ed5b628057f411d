// Stand-in for Minecraft 1.20.1's GameRenderer: the post effect, loaded only if its JSON is there.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    private PostChain postEffect;
    /** Every change of post effect, in order: the effect's name, or "none" when it was shut down. */
    public final List<String> effectChanges = new ArrayList<>();

    /** The game's own effects are always there; another namespace's must ship under assets/. */
    public void m_109128_(ResourceLocation location) { // loadEffect
        boolean present = location.getNamespace().equals("minecraft") || GameRenderer.class.getClassLoader()
                .getResource("assets/" + location.getNamespace() + "/" + location.getPath()) != null;
        postEffect = present ? new PostChain(location.toString()) : null;
        effectChanges.add(present ? location.toString() : "none");
    }

    @Nullable
    public PostChain m_109149_() { // currentEffect
        return postEffect;
    }

    public void m_109086_() { // shutdownEffect
        postEffect = null;
        effectChanges.add("none");
    }
}
