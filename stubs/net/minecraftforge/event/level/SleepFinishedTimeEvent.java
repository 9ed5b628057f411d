// Stand-in for Forge 47's SleepFinishedTimeEvent: the night is skipped in a level.
package net.minecraftforge.event.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class SleepFinishedTimeEvent extends Event {
    private final ServerLevel level;

    /**
     * newTime is dropped here, while Forge's event exposes it.
     */
    public SleepFinishedTimeEvent(ServerLevel level, long newTime) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }
}
