/*
 * Tests the Nether border, kill points, thirst, cold and sleep rules, mostly through counters kept
 * in each player's getPersistentData tag under chaos_craft_ keys. Rules are triggered in three
 * ways: ticking the whole host, calling m_8119_ on one player, or posting Forge events straight to
 * the bus. playerAt adds extra players in chosen levels and game modes. Sleep tests depend on call
 * order: three night skips set a ban, and later sleep attempts escalate from warnings to a
 * sequence that runs on host ticks.
 */
package com.chaos.chaos_craft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Optional;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.chaos.chaos_craft.entity.PhaserZombie;

import example.ChaosCraftExample;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.SleepFinishedTimeEvent;

/** Jobs 2, 10, 11, 15 and 21: the Nether border, mob points, thirst, cold and sleep punishment. */
class SurvivalRulesTest {
    private ChaosCraftExample host;

    @BeforeEach
    void load() throws Exception {
        host = ChaosCraftExample.load();
    }

    /**
     * The game mode is set before the player is positioned at y 64 and added to the level.
     */
    private ServerPlayer playerAt(ServerLevel level, double x, double z, GameType mode) {
        ServerPlayer player = new ServerPlayer(level);
        player.setGameMode(mode);
        player.m_7678_(x, 64, z, 0, 0);
        level.m_7967_(player);
        return player;
    }

    /**
     * Matches a substring in both chat and action bar messages, so a check passes whichever
     * channel a rule uses.
     */
    private static boolean said(Player player, String text) {
        return player.chatMessages.stream().map(Component::getString).anyMatch(m -> m.contains(text))
                || player.actionBarMessages.stream().map(Component::getString).anyMatch(m -> m.contains(text));
    }

    @Test
    void playerBeyondTheNetherBorderIsRejected() {
        // x 1001 is just past the border; twenty host ticks leave health 16, a red action bar
        // line, a push toward negative x, two effects and a sound.
        host.player.m_8999_(host.nether, 1001, 64, 0.5F, 0, 0);
        for (int i = 0; i < 20; i++)
            host.tick();
        assertEquals("§c§lTHE CHAOS BORDER REJECTS YOU!", host.player.actionBarMessages.get(0).getString());
        assertTrue(host.player.m_20184_().f_82479_ < 0, "pushed back inward");
        assertTrue(host.player.m_21023_(MobEffects.f_19610_) && host.player.m_21023_(MobEffects.f_19615_));
        assertTrue(host.nether.sounds.contains(SoundEvents.f_12554_));
        assertEquals(16, host.player.m_21223_());
    }

    @Test
    void borderBoundsAreStrictAndSkipCreativeSpectatorAndOtherDimensions() {
        // x 1000 with z -1000 is left alone because the bound is strict; creative, spectator and
        // overworld players at 1001 are skipped too.
        for (ServerPlayer untouched : new ServerPlayer[] { playerAt(host.nether, 1000, -1000, GameType.SURVIVAL),
                playerAt(host.nether, 1001, 0, GameType.CREATIVE), playerAt(host.nether, 1001, 0, GameType.SPECTATOR),
                playerAt(host.overworld, 1001, 0, GameType.SURVIVAL) }) {
            untouched.m_8119_();
            assertTrue(untouched.actionBarMessages.isEmpty());
        }
        // Past both bounds at -1001, 1001, velocity is pushed inward on x and z, but a single
        // m_8119_ deals no damage.
        ServerPlayer corner = playerAt(host.nether, -1001, 1001, GameType.SURVIVAL);
        corner.m_8119_();
        assertTrue(corner.m_20184_().f_82479_ > 0 && corner.m_20184_().f_82481_ < 0, "both axes pushed inward");
        assertEquals(20, corner.m_21223_(), "damage only every 20 ticks");
    }

    /**
     * The victim at 1 health is never added to the level, and one attack must kill it.
     */
    private void kill(EntityType<? extends LivingEntity> type) {
        LivingEntity victim = type.m_20615_(host.overworld);
        victim.m_21153_(1);
        host.player.attack(victim);
        assertFalse(victim.m_6084_());
    }

    private int points() {
        return host.player.getPersistentData().m_128451_("chaos_craft_points");
    }

    @Test
    void everyTenPointsFromKillsGiveAHeartAndRewards() {
        // One f_20551_ kill from zero points reaches ten: max health and health become 22, two
        // reward items and a message and sound appear, and the counter returns to 0.
        kill(EntityType.f_20551_);
        assertEquals(22, host.player.m_21233_());
        assertEquals(22, host.player.m_21223_());
        assertTrue(host.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42436_)));
        assertTrue(host.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42677_)));
        assertTrue(said(host.player, "+1 Heart & Rewards given!"));
        assertTrue(host.overworld.sounds.contains(SoundEvents.f_12275_));
        assertEquals(0, points());
    }

    @Test
    void pointsCarryOverByTypeAndMaxHealthStopsAt80() {
        // From 8, f_20551_ leaves 8 after paying a reward, f_20558_ gives 9, f_20501_ crosses ten
        // again to land on 1, and an ENDER_CRAWLER kill keeps 1 but adds 30 max health.
        host.player.getPersistentData().m_128405_("chaos_craft_points", 8);
        kill(EntityType.f_20551_);
        assertEquals(8, points());
        kill(EntityType.f_20558_);
        assertEquals(9, points());
        kill(EntityType.f_20501_);
        assertEquals(1, points());
        kill(ChaosCraft.ENDER_CRAWLER.get());
        assertEquals(1, points());
        assertEquals(24 + 30, host.player.m_21233_());
        // With the base set to 79, the next reward stops at 80, and a further one leaves 80 and
        // reports the cap.
        host.player.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_).m_22100_(79);
        kill(EntityType.f_20551_);
        assertEquals(80, host.player.m_21233_());
        kill(EntityType.f_20551_);
        assertEquals(80, host.player.m_21233_());
        assertTrue(said(host.player, "Max Hearts Reached"));
    }

    private float thirst(Player player) {
        return player.getPersistentData().m_128457_("chaos_craft_thirst");
    }

    @Test
    void thirstFallsEachTickAndIsSyncedToTheClientEvery100Ticks() {
        for (int i = 0; i < 100; i++)
            host.tick();
        // After 100 host ticks thirst has fallen from 20 by 0.003 per tick, and a sync has copied
        // the value to the client player f_91074_.
        assertEquals(20 - 100 * 0.003F, thirst(host.player), 1e-3);
        assertEquals(thirst(host.player), thirst(host.minecraft.f_91074_));
    }

    private float drainOfOneTick(ServerPlayer player) {
        // Resets thirst to 10 before a single m_8119_, so each measurement is independent of
        // earlier drains.
        player.getPersistentData().m_128350_("chaos_craft_thirst", 10);
        player.m_8119_();
        return 10 - thirst(player);
    }

    @Test
    void thirstLossFollowsHeatSprintArmourAndVentilation() {
        ServerPlayer player = playerAt(host.overworld, 0.5, 0.5, GameType.SURVIVAL);
        // Base drain is 0.003; desert doubles it, snowy_plains halves it, sprinting multiplies it
        // by 1.5 and four pieces of Items.f_42416_ by 1.2.
        assertEquals(0.003F, drainOfOneTick(player), 1e-6);
        host.overworld.setBiome(player.m_20183_(), ChaosCraftExample.biome("desert"));
        assertEquals(0.006F, drainOfOneTick(player), 1e-6);
        host.overworld.setBiome(player.m_20183_(), ChaosCraftExample.biome("snowy_plains"));
        assertEquals(0.0015F, drainOfOneTick(player), 1e-6);
        host.overworld.setBiome(player.m_20183_(), ChaosCraftExample.biome("plains"));
        player.setSprinting(true);
        assertEquals(0.0045F, drainOfOneTick(player), 1e-6);
        player.setSprinting(false);
        ItemStack[] armour = new ItemStack[4];
        // The index is ordinal minus 2, so FEET is 0 and HEAD is 3, making armour[1] LEGS and
        // armour[3] HEAD.
        for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET })
            player.setItemSlot(slot, armour[slot.ordinal() - 2] = new ItemStack(Items.f_42416_));
        assertEquals(0.0036F, drainOfOneTick(player), 1e-6);
        // Ventilation level 2 on one piece gives a factor of 0.7; adding level 7 on another brings
        // it to 0.1.
        armour[1].enchant(ChaosCraft.VENTILATION.get(), 2);
        assertEquals(0.0036F * 0.7F, drainOfOneTick(player), 1e-6);
        armour[3].enchant(ChaosCraft.VENTILATION.get(), 7);
        assertEquals(0.0036F * 0.1F, drainOfOneTick(player), 1e-6);
        // Creative players lose no thirst at all.
        player.setGameMode(GameType.CREATIVE);
        assertEquals(0, drainOfOneTick(player));
    }

    @Test
    void emptyThirstHurtsAndLowThirstWarns() {
        ServerPlayer dry = playerAt(host.overworld, 0.5, 0.5, GameType.SURVIVAL);
        // At thirst 0, forty m_8119_ calls cost 1 health; at thirst 4, a hundred calls bring a
        // warning but no damage.
        dry.getPersistentData().m_128350_("chaos_craft_thirst", 0);
        for (int i = 0; i < 40; i++)
            dry.m_8119_();
        assertEquals(19, dry.m_21223_());
        ServerPlayer low = playerAt(host.overworld, 0.5, 0.5, GameType.SURVIVAL);
        low.getPersistentData().m_128350_("chaos_craft_thirst", 4);
        for (int i = 0; i < 100; i++)
            low.m_8119_();
        assertTrue(said(low, "extremely thirsty"));
        assertEquals(20, low.m_21223_());
    }

    @Test
    void waterRespawnAndLoginRefillOrSyncThirst() {
        BlockPos water = new BlockPos(3, 63, 0);
        host.overworld.m_46597_(water, Blocks.WATER.m_49966_());
        host.player.getPersistentData().m_128350_("chaos_craft_thirst", 10);
        // Right-clicking water with an empty main hand adds 1 thirst, and holding Items.f_42415_
        // adds nothing; respawn refills to 20, and login sends the server's 7 to the client after
        // one client tick.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(host.player, InteractionHand.MAIN_HAND, water));
        assertEquals(11, thirst(host.player));
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(host.player, InteractionHand.MAIN_HAND, water));
        assertEquals(11, thirst(host.player), "only an empty hand drinks");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(host.player));
        assertEquals(20, thirst(host.player));
        host.player.getPersistentData().m_128350_("chaos_craft_thirst", 7);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(host.player));
        host.minecraft.tick();
        assertEquals(7, thirst(host.minecraft.f_91074_));
    }

    @Test
    void coldFreezesByArmourCountAndThawsOutside() {
        ServerPlayer player = playerAt(host.overworld, 0.5, 0.5, GameType.SURVIVAL);
        host.overworld.setBiome(player.m_20183_(), ChaosCraftExample.biome("snowy_plains"));
        // In snowy_plains with no armour, 10 frozen ticks become 14; one armour piece gives 16 and
        // three pieces bring it to 12.
        player.m_146917_(10);
        player.m_8119_();
        assertEquals(14, player.m_146888_(), "+4 past the game's own thaw of 2");
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.f_42416_));
        player.m_8119_();
        assertEquals(16, player.m_146888_());
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.f_42416_));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.f_42416_));
        player.m_8119_();
        assertEquals(12, player.m_146888_());
        player.setItemSlot(EquipmentSlot.LEGS, ItemStack.f_41583_);
        // From 202 with two pieces, one call gives 144 plus the freezing message; in plains, 3
        // drops straight to 0.
        player.m_146917_(202);
        player.m_8119_();
        assertTrue(said(player, "It's freezing here!"));
        assertEquals(144, player.m_146888_(), "growth stops just past the freezing threshold");
        host.overworld.setBiome(player.m_20183_(), ChaosCraftExample.biome("plains"));
        player.m_146917_(3);
        player.m_8119_();
        assertEquals(0, player.m_146888_());
    }

    private void skipNight() {
        // Each post counts as one slept night for the sleep streak logic.
        MinecraftForge.EVENT_BUS.post(new SleepFinishedTimeEvent(host.overworld, 0));
    }

    private Player.BedSleepingProblem trySleep() {
        // Passes no bed position; the result is null when sleep is allowed and OTHER_PROBLEM when
        // it is refused.
        PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(host.player, Optional.empty());
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResultStatus();
    }

    @Test
    void thirdNightInARowBlindsSpawnsAPhaserAndBansSleep() {
        // The third skip in a row applies f_19610_, spawns a PhaserZombie whose m_5448_ is the
        // player, sets the ban until 48000 and resets the streak to 0.
        skipNight();
        skipNight();
        assertFalse(host.player.m_21023_(MobEffects.f_19610_));
        skipNight();
        assertTrue(host.player.m_21023_(MobEffects.f_19610_));
        assertTrue(host.overworld.entities.stream().anyMatch(e -> e instanceof PhaserZombie p && p.m_5448_() == host.player));
        CompoundTag data = host.player.getPersistentData();
        assertEquals(48000, data.m_128454_("chaos_craft_sleep_ban_until"));
        assertEquals(0, data.m_128451_("chaos_craft_sleep_streak"));
    }

    @Test
    void streakRestartsAfterAGap() {
        // A last sleep at -36000 is too old and the streak restarts at 1; at -35999 it continues
        // to 2, putting the cutoff exactly 36000 ticks back.
        host.player.getPersistentData().m_128356_("chaos_craft_last_sleep", -36000);
        skipNight();
        assertEquals(1, host.player.getPersistentData().m_128451_("chaos_craft_sleep_streak"));
        host.player.getPersistentData().m_128356_("chaos_craft_last_sleep", -35999);
        skipNight();
        assertEquals(2, host.player.getPersistentData().m_128451_("chaos_craft_sleep_streak"));
    }

    @Test
    void sleepingWhileBannedWarnsTwiceThenTheDoomSequenceRuns() {
        assertNull(trySleep());
        for (int i = 0; i < 3; i++)
            skipNight();
        // While banned every attempt is refused; the first two only warn, and chaos_craft_doomed
        // stays false until the third attempt.
        assertEquals(Player.BedSleepingProblem.OTHER_PROBLEM, trySleep());
        assertTrue(said(host.player, "The void gazes back"));
        trySleep();
        assertTrue(said(host.player, "DO NOT TEMPT FATE!"));
        assertFalse(host.player.getPersistentData().m_128471_("chaos_craft_doomed"));
        trySleep();
        assertTrue(said(host.player, "THE HAND OF CHAOS CLAIMS YOU!"));

        // The sequence runs on host ticks: tick 1 sets day time 18000 and f_216964_, tick 100 has
        // f_19620_, by 220 the judgement message swaps it for f_19591_ and f_19619_, and from 281
        // a block beside the player is cleared each tick.
        host.tick();
        assertEquals(18000, host.overworld.getDayTime());
        assertTrue(host.player.m_21023_(MobEffects.f_216964_));
        for (int tick = 2; tick <= 100; tick++)
            host.tick();
        assertTrue(host.player.m_21023_(MobEffects.f_19620_));
        for (int tick = 101; tick <= 220; tick++)
            host.tick();
        assertTrue(said(host.player, "JUDGEMENT HAS FALLEN"));
        assertFalse(host.player.m_21023_(MobEffects.f_19620_));
        assertTrue(host.player.m_21023_(MobEffects.f_19591_) && host.player.m_21023_(MobEffects.f_19619_));
        for (int tick = 221; tick <= 280; tick++)
            host.tick();
        for (int tick = 281; tick <= 282; tick++) {
            BlockPos beside = host.player.m_20183_().m_7918_(1, 0, 0);
            host.overworld.m_46597_(beside, Blocks.STONE.m_49966_());
            host.tick();
            assertTrue(host.overworld.m_46859_(beside), "the world eater clears blocks every tick");
        }
    }
}
