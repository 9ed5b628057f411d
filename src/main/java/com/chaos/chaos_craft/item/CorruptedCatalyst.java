/*
 * Defines a Rarity.RARE item with m_41487_ set to 64 whose use moves a ServerPlayer between the
 * chaos_craft:corrupted_end level and Level.f_46428_, landing at block (0, 100, 0). The use
 * handler picks the destination from the current level key, calls the private teleport helper,
 * which looks up the target ServerLevel, moves the player and places a block under the landing
 * spot, and then applies a cooldown of 100 through m_36335_.
 */
package com.chaos.chaos_craft.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class CorruptedCatalyst extends Item {
    public CorruptedCatalyst() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // When f_46443_ is set the stack is returned through m_19098_ without any teleport.
        if (level.f_46443_) return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        if (player instanceof ServerPlayer serverPlayer) {
            // The key is rebuilt on every use from namespace "chaos_craft" and path
            // "corrupted_end", then compared by equals with the current level's key.
            ResourceKey<Level> corruptedEndKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("chaos_craft", "corrupted_end"));
            // Being in corrupted_end sends the player to Level.f_46428_; any other level sends
            // them to corrupted_end, so repeated uses toggle between the two.
            if (level.m_46472_().equals(corruptedEndKey)) {
                teleportToDimension(serverPlayer, Level.f_46428_, new BlockPos(0, 100, 0));
            } else {
                teleportToDimension(serverPlayer, corruptedEndKey, new BlockPos(0, 100, 0));
            }
            // The cooldown is applied even when the helper found no target level and left the
            // player in place.
            player.m_36335_().m_41524_(this, 100);
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }
        // Players that are not a ServerPlayer also get m_19098_ with no teleport.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    private void teleportToDimension(ServerPlayer player, ResourceKey<Level> destinationType, BlockPos pos) {
        ServerLevel serverLevel = player.m_20194_().m_129880_(destinationType);
        // A null lookup, such as when no level exists under the key, leaves the player where they
        // are.
        if (serverLevel != null) {
            // Adding 0.5 to x and z puts the player at (0.5, 100, 0.5), the centre of block (0,
            // 100, 0); the values from m_146908_ and m_146909_ are carried over unchanged.
            player.m_8999_(serverLevel, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, player.m_146908_(), player.m_146909_());
            // The block at pos.m_7495_() is set after the move, so the landing spot gets the
            // Blocks.f_50080_ state whatever was there before.
            serverLevel.m_46597_(pos.m_7495_(), Blocks.f_50080_.m_49966_());
        }
    }
}
