// Stand-in for Forge 47's Event: only the members this mod uses.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event can be cancelled here, while Forge throws unless the event is cancelable.
     */
    public void setCanceled(boolean cancel) {
        this.canceled = cancel;
    }
}
