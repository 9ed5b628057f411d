// Stand-in for Minecraft 1.20.1's CompoundTag: named values, with the game's defaults when absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        // A value of another type gives the fallback here; Minecraft converts between numeric
        // tags, so an int read as long, or a boolean as int, keeps its value.
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public boolean m_128441_(String key) { // contains
        return values.containsKey(key);
    }

    public void m_128473_(String key) { // remove
        values.remove(key);
    }

    public void m_128379_(String key, boolean value) { // putBoolean
        values.put(key, value);
    }

    public void m_128405_(String key, int value) { // putInt
        values.put(key, value);
    }

    public void m_128356_(String key, long value) { // putLong
        values.put(key, value);
    }

    public void m_128350_(String key, float value) { // putFloat
        values.put(key, value);
    }

    public void m_128347_(String key, double value) { // putDouble
        values.put(key, value);
    }

    public void m_128359_(String key, String value) { // putString
        values.put(key, value);
    }

    public boolean m_128471_(String key) { // getBoolean
        return get(key, Boolean.class, false);
    }

    public int m_128451_(String key) { // getInt
        return get(key, Integer.class, 0);
    }

    public long m_128454_(String key) { // getLong
        return get(key, Long.class, 0L);
    }

    public float m_128457_(String key) { // getFloat
        return get(key, Float.class, 0f);
    }

    public double m_128459_(String key) { // getDouble
        return get(key, Double.class, 0d);
    }

    public String m_128461_(String key) { // getString
        return get(key, String.class, "");
    }
}
