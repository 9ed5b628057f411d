// Stand-in for Forge 47's AttackEntityEvent: a player swings at an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

/**
 * No target is kept here, while Forge's event carries the attacked entity.
 */
public class AttackEntityEvent extends PlayerEvent {
    public AttackEntityEvent(Player player) {
        super(player);
    }
}
