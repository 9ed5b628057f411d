package com.chaos.chaos_craft.event;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class ColdBiomeHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Server side only, and only once per tick, so freezing is not counted twice.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        // Creative and spectator players never freeze or thaw here.
        if (player.m_7500_() || player.m_5833_()) return;

        Level level = player.m_9236_();
        BlockPos pos = Objects.requireNonNull(player.m_20183_());
        Biome biome = level.m_204166_(pos).m_203334_();

        // Freezing depends on whether the biome is cold enough to snow at this exact position, so
        // height within a biome matters.
        if (biome.m_198904_(pos)) {
            handleFreezing(player);
        } else {
            // Slowly thaw out
            if (player.m_146888_() > 0) {
                // Outside cold spots frozen ticks drop by 5 per tick and are clamped at zero.
                player.m_146917_(Math.max(0, player.m_146888_() - 5));
            }
        }
    }

    /**
     * Three or more armor pieces thaw by 2 per tick; fewer add 6 (none) or 4 (one or two) frozen
     * ticks per tick, which after the game's own thaw of 2 per tick leaves +4 or +2. Growth stops
     * just past the game's freezing threshold of 140, so the player stays frozen but thaws soon
     * after leaving.
     */
    private static void handleFreezing(ServerPlayer player) {
        // Check for armor. With fewer than 3 pieces, increase freezing.
        int armorCount = 0;
        if (!player.m_6844_(EquipmentSlot.HEAD).m_41619_()) armorCount++;
        if (!player.m_6844_(EquipmentSlot.CHEST).m_41619_()) armorCount++;
        if (!player.m_6844_(EquipmentSlot.LEGS).m_41619_()) armorCount++;
        if (!player.m_6844_(EquipmentSlot.FEET).m_41619_()) armorCount++;

        if (armorCount < 3) {
            int currentFrozen = player.m_146888_();
            // Increase freezing faster if less armor
            int increase = switch (armorCount) {
                case 0 -> 6;
                default -> 4;
            };

            player.m_146917_(Math.min(currentFrozen, 140) + increase);
            
            // Warning message
            if (currentFrozen > 100 && currentFrozen % 100 < increase) {
                player.m_5661_(Objects.requireNonNull(Component.m_237113_("§cIt's freezing here! You need more armor to stay warm.")), true);
            }
        } else {
            // Enough armor lets the player slowly thaw out
            if (player.m_146888_() > 0) {
                player.m_146917_(Math.max(0, player.m_146888_() - 2));
            }
        }
    }
}
