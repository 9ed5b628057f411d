/*
 * Replaces zombies joining a server level with a PhaserZombie on a one-in-ten roll. onEntityJoin
 * skips client levels and entities loaded from disk, checks the exact EntityType and rolls. On
 * success it calls replaceWithPhaser and cancels the event, so the original zombie is not added.
 * replaceWithPhaser creates the new entity, copies the position and two rotation values, runs
 * m_6518_ with MobSpawnType.NATURAL, and adds it to the same level.
 */
package com.chaos.chaos_craft.event;

import com.chaos.chaos_craft.ChaosCraft;
import com.chaos.chaos_craft.entity.PhaserZombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class PhaserSpawnHandler {

    @SubscribeEvent
    @SuppressWarnings("null")
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Replacement only happens on the server; clients simply see whatever entity the server
        // sends. Zombies loaded from a saved chunk already had their roll and are kept.
        if (event.getLevel().f_46443_ || event.loadedFromDisk())
            return; // Server side only

        // The type check is exact, so an entity with any other EntityType is left alone even if it
        // would pass the instanceof test below.
        if (event.getEntity().m_6095_() == EntityType.f_20501_) {
            if (event.getEntity() instanceof Zombie originalZombie) {
                // 10% chance to spawn as Phaser Zombie
                if (event.getLevel().f_46441_.m_188503_(10) == 0) {
                    replaceWithPhaser(originalZombie);
                    event.setCanceled(true);
                }
            }
        }
    }

    @SuppressWarnings("null")
    private static void replaceWithPhaser(Zombie original) {
        Level level = java.util.Objects.requireNonNull(original.m_9236_());
        PhaserZombie phaser = java.util.Objects.requireNonNull(ChaosCraft.PHASER_ZOMBIE.get()).m_20615_(level);

        if (phaser != null) {
            phaser.m_7678_(original.m_20185_(), original.m_20186_(), original.m_20189_(), original.m_146908_(),
                    original.m_146909_());
            // The cast to ServerLevelAccessor relies on onEntityJoin having already returned for
            // client levels.
            phaser.m_6518_((net.minecraft.world.level.ServerLevelAccessor) level,
                    level.m_6436_(java.util.Objects.requireNonNull(original.m_20183_())),
                    net.minecraft.world.entity.MobSpawnType.NATURAL, null, null);
            // Adding the new entity raises EntityJoinLevelEvent for it too. It is replaced again
            // only if its type equals EntityType.f_20501_.
            level.m_7967_(phaser);
        }
    }
}
