/*
 * Lets a Timeless Hourglass turn a player's death by a living attacker into an arena duel. On such
 * a death outside the arena, the death is cancelled, health is restored, the death position is
 * saved in the hourglass tag, and both the player and the attacker are moved to the arena. When
 * that player later kills a non-player entity while in the arena, the saved position is read back,
 * the player is returned and healed, and the return keys are removed. The two halves share only
 * the arena key and the tag keys ReturnDim, ReturnX, ReturnY and ReturnZ.
 */
package com.chaos.chaos_craft.event;

import com.chaos.chaos_craft.ChaosCraft;

import java.util.Objects;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DeathHandler {

    /**
     * Deaths inside this dimension are never saved, and only kills made inside it can send a
     * player back.
     */
    private static final ResourceKey<Level> ARENA_KEY = ResourceKey.m_135785_(Objects.requireNonNull(Registries.f_256858_), Objects.requireNonNull(new ResourceLocation("chaos_craft", "arena")));

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // A dead player always takes the first branch, so killing another player in the arena
        // never triggers the return.
        if (event.getEntity() instanceof ServerPlayer player) {
            handlePlayerDeath(event, player);
        } else if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            handleMobDeathInArena(event, player);
        }
    }

    private static void handlePlayerDeath(LivingDeathEvent event, ServerPlayer player) {
        // The first hourglass in the main inventory wins; the offhand is checked only when none is
        // found there.
        ItemStack hourglassStack = ItemStack.f_41583_;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == ChaosCraft.TIMELESS_HOURGLASS.get()) {
                hourglassStack = stack;
                break;
            }
        }

        if (hourglassStack.m_41619_() && player.m_21206_().m_41720_() == ChaosCraft.TIMELESS_HOURGLASS.get()) {
            hourglassStack = player.m_21206_();
        }

        if (!hourglassStack.m_41619_()) {
            Level level = player.m_9236_();
            // Dying in the arena with an hourglass returns without cancelling, so that death goes
            // ahead.
            if (level.m_46472_().equals(ARENA_KEY)) return;

            Entity source = event.getSource().m_7639_();
            // Deaths with no living source entity, such as environmental damage, proceed normally
            // and save nothing.
            if (source instanceof LivingEntity attacker) {
                // Save current location to hourglass NBT before death
                CompoundTag tag = Objects.requireNonNull(hourglassStack.m_41784_());
                // The dimension is stored as its id string so that the return can rebuild the
                // level key from it.
                tag.m_128359_("ReturnDim", Objects.requireNonNull(level.m_46472_().m_135782_().toString()));
                tag.m_128347_("ReturnX", player.m_20185_());
                tag.m_128347_("ReturnY", player.m_20186_());
                tag.m_128347_("ReturnZ", player.m_20189_());
                hourglassStack.m_41751_(tag);

                // Cancelling the event alone would leave the player at zero health, so health is
                // set to the maximum right after.
                event.setCanceled(true);
                player.m_21153_(player.m_21233_());
                player.m_21219_();

                player.m_213846_(Objects.requireNonNull(Component.m_237113_("§c§lThe Timeless Hourglass shatters... You have been sent to the Gulag!")));

                // Teleport both to Arena
                sendToArena(player, attacker);
            }
        }
    }

    private static void handleMobDeathInArena(LivingDeathEvent event, ServerPlayer player) {
        // Kills outside the arena do nothing, even with a saved position.
        if (!player.m_9236_().m_46472_().equals(ARENA_KEY)) return;

        // Check if player has the hourglass with a ReturnDim
        ItemStack hourglassStack = ItemStack.f_41583_;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == ChaosCraft.TIMELESS_HOURGLASS.get()) {
                hourglassStack = stack;
                break;
            }
        }
        if (hourglassStack.m_41619_() && player.m_21206_().m_41720_() == ChaosCraft.TIMELESS_HOURGLASS.get()) {
            hourglassStack = player.m_21206_();
        }

        // A missing tag or missing ReturnDim means no return is pending, so the kill has no
        // effect.
        if (!hourglassStack.m_41619_() && hourglassStack.m_41782_()) {
            CompoundTag tag = hourglassStack.m_41783_();
            if (tag.m_128441_("ReturnDim")) {
                String dimLoc = tag.m_128461_("ReturnDim");
                ResourceKey<Level> returnKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimLoc));
                ServerLevel returnLevel = player.m_20194_().m_129880_(returnKey);

                // If the saved dimension no longer resolves, the tag is kept and the player stays
                // in the arena.
                if (returnLevel != null) {
                    double x = tag.m_128459_("ReturnX");
                    double y = tag.m_128459_("ReturnY");
                    double z = tag.m_128459_("ReturnZ");

                    // Teleport player back
                    player.m_8999_(returnLevel, x, y, z, player.m_146908_(), player.m_146909_());
                    
                    // Clear hourglass data
                    tag.m_128473_("ReturnDim");
                    // Removing every key ensures later arena kills find no ReturnDim and send the
                    // player nowhere.
                    tag.m_128473_("ReturnX");
                    tag.m_128473_("ReturnY");
                    tag.m_128473_("ReturnZ");
                    hourglassStack.m_41751_(tag);

                    player.m_213846_(Objects.requireNonNull(Component.m_237113_("§a§lVictory! You have been granted a second chance.")));
                    player.m_21153_(player.m_21233_());
                }
            }
        }
    }

    /**
     * Sends the player and the attacker to the arena, both with their feet at y 60 and ten blocks
     * apart along z.
     */
    private static void sendToArena(ServerPlayer player, LivingEntity attacker) {
        if (player.m_20194_() != null) {
            ServerLevel arenaLevel = player.m_20194_().m_129880_(ARENA_KEY);
            if (arenaLevel != null) {
                // The block under the player's landing spot, at y 59, is replaced on every call,
                // so the player always has ground.
                BlockPos arenaPos = Objects.requireNonNull(new BlockPos(0, 60, 0));
                // Ensure spawn platform exists
                arenaLevel.m_46597_(arenaPos.m_7495_(), Objects.requireNonNull(Blocks.f_50752_.m_49966_()));
                
                // Teleport player
                player.m_8999_(arenaLevel, 0.5, 60, 0.5, 0, 0);
                
                // Teleport attacker near player
                attacker.changeDimension(arenaLevel, new ITeleporter() {
                    @Override
                    public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
                        // The callback returns the entity as it exists in the new level, so that
                        // entity, not the old one, is placed and returned.
                        Entity repositioned = repositionEntity.apply(false);
                        repositioned.m_6021_(0.5, 60, 10.5);
                        return repositioned;
                    }
                });
                if (attacker instanceof ServerPlayer serverAttacker) {
                    // A player attacker is placed again with yaw 180, which faces negative z
                    // toward the victim at z 0.5.
                    serverAttacker.m_8999_(arenaLevel, 0.5, 60, 10.5, 180, 0);
                }
            }
        }
    }
}
