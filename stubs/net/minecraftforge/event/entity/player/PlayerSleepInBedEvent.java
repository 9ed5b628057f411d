// Stand-in for Forge 47's PlayerSleepInBedEvent: a set result denies the sleep.
package net.minecraftforge.event.entity.player;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class PlayerSleepInBedEvent extends PlayerEvent {
    private Player.BedSleepingProblem result;

    /**
     * The position is dropped, while Forge's event keeps it for getPos.
     */
    public PlayerSleepInBedEvent(Player player, Optional<BlockPos> pos) {
        super(player);
    }

    public void setResult(Player.BedSleepingProblem result) {
        this.result = result;
    }

    public Player.BedSleepingProblem getResultStatus() {
        return result;
    }
}
