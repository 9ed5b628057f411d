// Stand-in for Forge 47's IEventBus: only the members this mod and the host use.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class registers its static handlers, an object its instance handlers. */
    void register(Object target);

    /** Calls every handler whose parameter type fits; returns true if the event was cancelled. */
    boolean post(Event event);
}
