// Stand-in for Minecraft 1.20.1's KeyMapping: held state and queued presses.
package net.minecraft.client;

public class KeyMapping {
    private final int defaultKey;
    private boolean isDown;
    private int clickCount;

    /**
     * Name and category are ignored; the game registers each mapping by name.
     */
    public KeyMapping(String name, int defaultKey, String category) {
        this.defaultKey = defaultKey;
    }

    public boolean m_90857_() { // isDown
        return isDown;
    }

    public boolean m_90859_() { // consumeClick
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }

    public void setDown(boolean down) {
        this.isDown = down;
    }

    /** One press of the key, as the game's keyboard handler records it. */
    public void click() {
        clickCount++;
    }

    public int getDefaultKey() {
        return defaultKey;
    }
}
