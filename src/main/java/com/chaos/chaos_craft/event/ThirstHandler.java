/*
 * Keeps a per-player thirst value in persistent data on the server, kept between 0 and MAX_THIRST,
 * and treats a missing tag as full. Each END player tick applies a depletion rate scaled by
 * temperature, sprinting, worn armor pieces and the Ventilation level; at zero the player takes
 * periodic damage, and near zero they get a warning. Right-clicking water with an empty main hand
 * adds thirst through addThirst. syncThirst sends the value to the owning client on
 * initialization, respawn, login, every 100 ticks, every tick at zero and on every addThirst call.
 */
package com.chaos.chaos_craft.event;

import com.chaos.chaos_craft.ChaosCraft;
import com.chaos.chaos_craft.network.NetworkHandler;
import com.chaos.chaos_craft.network.packet.ThirstSyncPacket;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class ThirstHandler {

    private static final String TAG_THIRST = "chaos_craft_thirst";
    private static final float MAX_THIRST = 20.0f;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;
        if (event.player instanceof ServerPlayer player) { // Use SERVER for logic
            // Players who return here neither lose thirst nor get the tag initialized.
            if (player.m_7500_() || player.m_5833_()) // isCreative isSpectator
                return;

            // Initialize if missing
            if (!player.getPersistentData().m_128441_(TAG_THIRST)) { // contains
                // The tag is written and synced before handleDepletion runs on this same tick, so
                // the first depletion starts from full.
                player.getPersistentData().m_128350_(TAG_THIRST, MAX_THIRST); // putFloat
                syncThirst(player, MAX_THIRST);
            }

            handleDepletion(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Respawning always restores full thirst, whatever value was stored before.
            player.getPersistentData().m_128350_(TAG_THIRST, MAX_THIRST);
            syncThirst(player, MAX_THIRST);
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Login only sends the value to the client; it writes nothing, so a missing tag is
            // still created by the first tick.
            float thirst = player.getPersistentData().m_128441_(TAG_THIRST)
                    ? player.getPersistentData().m_128457_(TAG_THIRST) // getFloat
                    : MAX_THIRST;
            syncThirst(player, thirst); // Sync on join!
        }
    }

    private static void handleDepletion(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        float thirst = data.m_128441_(TAG_THIRST) ? data.m_128457_(TAG_THIRST) : MAX_THIRST; // contains getFloat

        // Base depletion: 0.003 per tick (1 point every 333 ticks ~ 16.6 sec)
        // Total game time for 20 points ~ 5.5 minutes.
        float depletion = 0.003f;

        // Biome Factor
        BlockPos pos = Objects.requireNonNull(player.m_20183_()); // blockPosition
        // Temperatures of 1.5 or more double the rate, those below 0.2 halve it, and anything
        // between keeps it unchanged.
        float temp = player.m_9236_().m_204166_(pos).m_203334_().m_47554_();
        if (temp >= 1.5f)
            depletion *= 2.0f; // Hot
        else if (temp < 0.2f)
            depletion *= 0.5f; // Cold

        // Sprinting
        if (player.m_20142_())
            depletion *= 1.5f;

        // Armor
        int armorPieces = 0;
        // This counts occupied slots, not armor points, so each worn piece adds 5% to the rate
        // whatever it is made of.
        for (EquipmentSlot slot : new EquipmentSlot[] {
                EquipmentSlot.HEAD, EquipmentSlot.CHEST,
                EquipmentSlot.LEGS, EquipmentSlot.FEET }) {
            if (!player.m_6844_(slot).m_41619_())
                armorPieces++; // getItemBySlot isEmpty
        }
        // Example: base 0.003, hot biome ×2 = 0.006, sprinting ×1.5 = 0.009, four pieces ×1.2 =
        // 0.0108, Ventilation 2 ×0.7 ≈ 0.00756 per tick.
        depletion *= (1.0f + armorPieces * 0.05f);

        // Ventilation Enchantment
        int ventLevel = EnchantmentHelper.m_44836_(ChaosCraft.VENTILATION.get(), player); // getEnchantmentLevel
        float reduction = 1.0f - (ventLevel * 0.15f);
        // From level 6 up, the factor stays at its 0.1 floor, so the rate never reaches zero or
        // turns negative.
        depletion *= Math.max(0.1f, reduction);

        // Apply Depletion
        thirst = Math.max(0, thirst - depletion);
        data.m_128350_(TAG_THIRST, thirst);

        // Sync every 100 ticks (5 sec) or if empty
        if (player.f_19797_ % 100 == 0 || thirst <= 0) { // tickCount
            syncThirst(player, thirst);
        }

        // Effects
        if (thirst <= 0) {
            // At zero thirst the player takes 1.0 damage every 40 ticks; above 0 and up to 4, only
            // the warning below appears, every 100 ticks.
            if (player.f_19797_ % 40 == 0) { // tickCount
                player.m_6469_(Objects.requireNonNull(player.m_269291_().m_269064_()),
                        1.0f);
            }
        } else if (thirst <= 4) { // 2 Drops worth
            if (player.f_19797_ % 100 == 0) {
                player.m_5661_(Objects.requireNonNull(Component.m_237113_("§cYou are extremely thirsty!")), true);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerInteractBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Empty Hand Interaction (Water Only) - Refill with WATER TAG
            if (event.getHand() == InteractionHand.MAIN_HAND
                    && player.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {

                // The fluid is read at the clicked block's own position, so the water must be in
                // that block.
                BlockPos pos = event.getPos();
                FluidState fluid = player.m_9236_().m_6425_(pos);
                // Check if the fluid is water
                if (fluid.m_205070_(Objects.requireNonNull(FluidTags.f_13131_))) {
                    // Each qualifying click adds 1.0, and nothing here limits the rate; addThirst
                    // caps the total at MAX_THIRST.
                    addThirst(player, 1.0f); // +1 thirst (half a drop)
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), // level()
                            Objects.requireNonNull(SoundEvents.f_11911_), Objects.requireNonNull(SoundSource.PLAYERS), 0.5f, 1.0f);
                }
            }
        }
    }

    public static void addThirst(ServerPlayer player, float amount) {
        CompoundTag data = player.getPersistentData();
        // A missing tag reads as MAX_THIRST, as the other reads do.
        float thirst = data.m_128441_(TAG_THIRST) ? data.m_128457_(TAG_THIRST) : MAX_THIRST; // contains getFloat
        // Raising the value past MAX_THIRST is clamped, so filling from 19.5 with 1.0 stores 20.
        thirst = Math.min(MAX_THIRST, thirst + amount);
        data.m_128350_(TAG_THIRST, thirst);
        syncThirst(player, thirst);
    }

    public static void syncThirst(ServerPlayer player, float thirst) {
        // The packet goes only to the player it describes, not to other clients.
        NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new ThirstSyncPacket(thirst));
    }
}
