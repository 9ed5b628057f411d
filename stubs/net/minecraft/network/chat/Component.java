// Stand-in for Minecraft 1.20.1's Component: plain text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { // literal
        return new MutableComponent(text);
    }

    static Component m_130674_(String text) { // nullToEmpty
        return new MutableComponent(text == null ? "" : text);
    }
}
