/*
 * Runs a server-side punishment for sleeping too often, keeping all per-player state in the
 * persistent data compound under the six tag keys below. onSleepFinished counts consecutive
 * completed sleeps, and on the third it punishes the player, clears the streak and opens a ban
 * window. During that window onPlayerSleep refuses beds and escalates per attempt: a message, a
 * stronger message, then invokeHandOfChaos, which sets the doomed flag. From then on onLevelTick
 * drives each doomed player through handleDoomedPlayer's timer-based phases, and the last phase
 * calls executeWorldEater every tick; nothing in this class clears the doomed flag.
 */
package com.chaos.chaos_craft.event;

import com.chaos.chaos_craft.ChaosCraft;
import com.chaos.chaos_craft.entity.PhaserZombie;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.SleepFinishedTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft")
public class SleepPunishmentHandler {

    /**
     * TAG_LAST_SLEEP and TAG_STREAK are used only by onSleepFinished, the two ban keys by
     * onPlayerSleep and onSleepFinished, and the two doom keys by the tick path.
     */
    private static final String TAG_LAST_SLEEP = "chaos_craft_last_sleep";
    private static final String TAG_STREAK = "chaos_craft_sleep_streak";
    private static final String TAG_BAN_UNTIL = "chaos_craft_sleep_ban_until";
    private static final String TAG_BAN_ATTEMPTS = "chaos_craft_ban_attempts";
    /**
     * Only invokeHandOfChaos writes this flag, always as true; TAG_DOOM_TIMER then counts the
     * ticks since handleDoomedPlayer first saw it.
     */
    private static final String TAG_DOOMED = "chaos_craft_doomed";
    private static final String TAG_DOOM_TIMER = "chaos_craft_doom_timer";

    @SubscribeEvent
    public static void onPlayerSleep(PlayerSleepInBedEvent event) {
        // Only server players pass this check, so the ban counters change only on the server.
        if (event.getEntity() instanceof ServerPlayer player) {
            CompoundTag data = player.getPersistentData();
            long banUntil = data.m_128454_(TAG_BAN_UNTIL);

            // The ban window is half-open: a ban set at time 100000 stores 148000, so sleep is
            // refused at 147999 and allowed again at 148000.
            if (player.m_9236_().m_46467_() < banUntil) {
                // Deny sleep
                event.setResult(Player.BedSleepingProblem.OTHER_PROBLEM);

                // Logic for attempts
                int attempts = data.m_128451_(TAG_BAN_ATTEMPTS) + 1;
                // The incremented count is stored before branching so the next attempt continues
                // from it; only a new ban in onSleepFinished sets it back to 0.
                data.m_128405_(TAG_BAN_ATTEMPTS, attempts);

                if (attempts == 1) {
                    player.m_213846_(Objects.requireNonNull(Component.m_237113_("§8§oThe void gazes back...")));
                } else if (attempts == 2) {
                    player.m_213846_(Objects.requireNonNull(Component.m_237113_("§4§lDO NOT TEMPT FATE!")));
                } else {
                    // Third attempt onward: the Hand of Chaos
                    if (player.m_9236_() instanceof ServerLevel serverLevel) {
                        // Because attempts keeps rising, every attempt from the third on during
                        // the same ban repeats the message, sounds and particle blast.
                        invokeHandOfChaos(player, serverLevel);
                    }
                }
            }
        }
    }

    /**
     * The streak is updated for each player the loop visits, and nothing here checks that the
     * player was actually in bed.
     */
    @SubscribeEvent
    public static void onSleepFinished(SleepFinishedTimeEvent event) {
        if (event.getLevel() instanceof ServerLevel level) {
            // Track consecutive nights for every player in the level
            for (ServerPlayer player : level.m_6907_()) {
                CompoundTag data = player.getPersistentData();
                long lastSleep = data.m_128454_(TAG_LAST_SLEEP);
                int streak = data.m_128451_(TAG_STREAK);
                // Every player in one call reads the same time, which is also written as the new
                // TAG_LAST_SLEEP below.
                long currentTime = level.m_46467_();

                // Check streak
                boolean isConsecutive = (currentTime - lastSleep) < 36000; // Within ~1.5 days (close enough to consecutive nights)
                // Usually 1 day = 24000 ticks.

                if (isConsecutive) {
                    // Example: last sleep at 10000 and now 34000 gives a gap of 24000, under
                    // 36000, so the streak grows; now 50000 gives a gap of 40000, so the streak
                    // restarts at 1.
                    streak++;
                } else {
                    streak = 1;
                }

                // The timestamp is rewritten on every finish, so each gap is measured from the
                // previous finish, not from the start of the streak.
                data.m_128356_(TAG_LAST_SLEEP, currentTime);
                data.m_128405_(TAG_STREAK, streak);

                // Three finishes 24000 apart take the streak through 1, 2, 3 and trigger here. The
                // stored 3 is then overwritten with 0, so a fourth finish starts over.
                if (streak >= 3) {
                    triggerPunishment(player, level);
                    // Reset logic
                    data.m_128405_(TAG_STREAK, 0);

                    // Set Ban
                    data.m_128356_(TAG_BAN_UNTIL, currentTime + 48000); // 2 days
                    // The ban runs 48000 past this finish. Clearing attempts makes the next
                    // refused sleep show the first warning again; an existing doomed flag is left
                    // as it is.
                    data.m_128405_(TAG_BAN_ATTEMPTS, 0); // Reset attempts for new ban
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLevelTick(net.minecraftforge.event.TickEvent.LevelTickEvent event) {
        // Only the END phase is handled, so each level advances a doomed player's timer once per
        // tick, not twice.
        if (event.phase != net.minecraftforge.event.TickEvent.Phase.END)
            return;
        if (!(event.level instanceof ServerLevel level))
            return;

        for (ServerPlayer player : level.m_6907_()) {
            // The flag is read fresh each tick, so a player flagged by onPlayerSleep starts the
            // sequence on the next level tick.
            if (player.getPersistentData().m_128471_(TAG_DOOMED)) {
                handleDoomedPlayer(player, level);
            }
        }
    }

    /**
     * The timer is incremented before the phase tests, so the first call sees 1. The phases cover
     * 1–99, 100–219, 220–279 and 280 onward; nothing here caps or resets the timer, so the last
     * phase repeats on every later tick.
     */
    private static void handleDoomedPlayer(ServerPlayer player, ServerLevel level) {
        CompoundTag data = player.getPersistentData();
        int timer = data.m_128451_(TAG_DOOM_TIMER);
        timer++;
        data.m_128405_(TAG_DOOM_TIMER, timer);

        // --- Phase 1: Silence & Night (0 - 5s) ---
        if (timer < 100) {
            if (timer == 1) {
                // This runs only on the first tick of the sequence, together with the opening
                // message and the 120-tick effect.
                level.m_8615_(18000); // Instant midnight
                player.m_213846_(Objects.requireNonNull(Component.m_237113_("§8§oThe silence is deafening...")));
                player.m_7292_(new MobEffectInstance(Objects.requireNonNull(MobEffects.f_216964_), 120, 0, false, false)); // Darkness
            }
            // Within 1–99 this fires at 20, 40, 60 and 80, four times in all.
            if (timer % 20 == 0) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        Objects.requireNonNull(SoundEvents.f_215762_), Objects.requireNonNull(SoundSource.AMBIENT), 1.0f, 1.0f);
            }
        }
        // --- Phase 2: The Summoning (5s - 11s) ---
        else if (timer < 220) {
            if (timer == 100) {
                player.m_213846_(Objects.requireNonNull(Component.m_237113_("§5§lYou are being summoned...")));
                player.m_7292_(new MobEffectInstance(Objects.requireNonNull(MobEffects.f_19620_), 130, 0, false, false)); // Levitation
            }
            // Rising pitch every 5 ticks
            if (timer % 5 == 0) {
                // Pitch climbs linearly from the phase start: timer 100 gives 0.5, 160 gives 0.75,
                // and 215, the last multiple of 5 before 220, gives about 0.98.
                float pitch = 0.5f + (timer - 100) / 240f;
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        Objects.requireNonNull(SoundEvents.f_12001_), Objects.requireNonNull(SoundSource.HOSTILE), 0.5f, pitch);
            }
            // Two particles circling the player on opposite sides
            double angle = timer * 0.4;
            // The angle advances 0.4 radians per tick, about one lap every 16 ticks, and the
            // second particle is offset by PI, so the two stay opposite each other on a 2.5-block
            // circle at the player's height.
            double rad = 2.5;
            level.m_8767_(Objects.requireNonNull(ParticleTypes.f_123789_),
                    player.m_20185_() + Math.cos(angle) * rad, player.m_20186_(), player.m_20189_() + Math.sin(angle) * rad,
                    1, 0, 0, 0, 0);
            level.m_8767_(Objects.requireNonNull(ParticleTypes.f_123786_),
                    player.m_20185_() + Math.cos(angle + Math.PI) * rad, player.m_20186_(), player.m_20189_() + Math.sin(angle + Math.PI) * rad,
                    1, 0, 0, 0, 0);
        }
        // --- Phase 3: The Judgment (11s - 14s) ---
        else if (timer < 280) {
            // Runs once, at the first tick of this phase; the 60-tick effects given here last
            // until the sequence reaches 280.
            if (timer == 220) {
                player.m_213846_(Component.m_237113_("§4§l§k|||§r §4§lJUDGEMENT HAS FALLEN §4§l§k|||"));
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12563_,
                        SoundSource.HOSTILE, 10.0f, 0.5f);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12090_,
                        SoundSource.WEATHER, 10.0f, 1.0f);

                player.m_21195_(MobEffects.f_19620_); // Remove levitation
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 0, false, false)); // Slow falling
                player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 0, false, false)); // Glowing
            }
            // Three particles per tick, each placed up to 2.5 blocks from the player on every
            // axis.
            for (int i = 0; i < 3; i++) {
                level.m_8767_(Objects.requireNonNull(ParticleTypes.f_123755_),
                        player.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 5, player.m_20186_() + (level.f_46441_.m_188500_() - 0.5) * 5,
                        player.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 5,
                        0, 0, 0, 0, 0.1);
            }
        }
        // --- Phase 4: The World Eater (14s+) ---
        else {
            // The one-shot cleanup and sound happen at 280 only, while executeWorldEater runs on
            // that tick and on every tick after it.
            if (timer == 280) {
                player.m_21195_(Objects.requireNonNull(MobEffects.f_19591_));
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), Objects.requireNonNull(SoundEvents.f_11913_), Objects.requireNonNull(SoundSource.HOSTILE), 5.0f, 0.5f);
            }
            executeWorldEater(player, level);
        }
    }

    /**
     * Runs three block-clearing passes per tick around the player's current block position, so the
     * cleared area follows the player as they move.
     */
    private static void executeWorldEater(ServerPlayer player, ServerLevel level) {
        // Fill immediate area with air (incineration)
        BlockPos center = player.m_20183_();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // 1. Immediate cage clear
        for (int x = -2; x <= 2; x++) {
            // The cage covers a 5×5 column from three blocks below to five above the player, 225
            // positions each tick.
            for (int z = -2; z <= 2; z++) {
                for (int y = -3; y <= 5; y++) {
                    pos.m_122178_(center.m_123341_() + x, center.m_123342_() + y, center.m_123343_() + z);
                    // A block is written only where m_46859_ returns false, which skips writes at
                    // positions already in that state.
                    if (!level.m_46859_(pos)) {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }

        // 2. Random terrain destruction (The End is coming)
        // Destroy random blocks at any height within 5 blocks of the player
        int destructionCount = 50;
        for (int i = 0; i < destructionCount; i++) {
            int rx = level.f_46441_.m_188503_(11) - 5;
            int rz = level.f_46441_.m_188503_(11) - 5;
            // Unlike rx and rz, ry is used as an absolute height rather than an offset from the
            // player, so the player's own height does not limit this pass.
            int ry = level.f_46441_.m_188503_(384) - 64;
            pos.m_122178_(center.m_123341_() + rx, ry, center.m_123343_() + rz);
            if (!level.m_46859_(pos)) {
                level.m_7731_(pos, Objects.requireNonNull(Blocks.f_50016_.m_49966_()), 3);
            }
        }

        // 3. Random air replacement across a wider area (up to 50 blocks away)
        for (int i = 0; i < 100; i++) {
            int dx = level.f_46441_.m_188503_(100) - 50;
            int dz = level.f_46441_.m_188503_(100) - 50;
            // dy is an absolute height like ry; this pass makes 100 random writes per tick.
            int dy = level.f_46441_.m_188503_(384) - 64;
            pos.m_122178_(center.m_123341_() + dx, dy, center.m_123343_() + dz);
            if (!level.m_46859_(pos)) {
                level.m_7731_(pos, Objects.requireNonNull(Blocks.f_50016_.m_49966_()), 3);
            }
        }

        // Loop sound
        if (level.m_46467_() % 20 == 0) {
            // This is gated on the level's time, not the doom timer, so the sound and message come
            // once every 20 level ticks.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    Objects.requireNonNull(SoundEvents.f_12555_), Objects.requireNonNull(SoundSource.HOSTILE), 1.0f, 0.1f); // Low pitch
            player.m_213846_(Objects.requireNonNull(Component.m_237113_("§0§k...THE END IS HERE...")));
        }
    }

    /**
     * Announces the doom, plays two sounds, sets the doomed flag and bursts 1000 particles within
     * 25 blocks on each axis. TAG_DOOM_TIMER is not touched, so a repeat call on a doomed player
     * continues the existing sequence.
     */
    private static void invokeHandOfChaos(ServerPlayer player, ServerLevel level) {
        player.m_213846_(Component.m_237113_("§0§l§k|||§r §4§lTHE HAND OF CHAOS CLAIMS YOU! §0§l§k|||"));
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12556_,
                SoundSource.HOSTILE, 10.0f, 0.5f);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_,
                SoundSource.HOSTILE, 10.0f, 0.5f);

        // The flag is set here, but the sequence itself begins on the next END level tick through
        // onLevelTick.
        player.getPersistentData().m_128379_(TAG_DOOMED, true);

        // --- Phase 0: Invocation Blast (Instant) ---
        for (int i = 0; i < 1000; i++) {
            level.m_8767_(Objects.requireNonNull(ParticleTypes.f_123765_),
                    player.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 50,
                    player.m_20186_() + (level.f_46441_.m_188500_() - 0.5) * 50,
                    player.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 50,
                    1, 0, 0, 0, 0.1);
        }
    }

    /**
     * Plays a sound, gives the player 60 ticks of the effect on the next line, spawns one hostile
     * mob near them and sends the final message.
     */
    private static void triggerPunishment(ServerPlayer player, ServerLevel level) {
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                Objects.requireNonNull(SoundEvents.f_11850_), Objects.requireNonNull(SoundSource.HOSTILE), 2.0f, 0.5f);

        // Blindness
        player.m_7292_(new MobEffectInstance(Objects.requireNonNull(MobEffects.f_19610_), 60, 0));

        // Spawn Zombie
        try {
            // Attempt to spawn our custom Phaser Zombie
            PhaserZombie enemy = ChaosCraft.PHASER_ZOMBIE.get().m_20615_(level);
            // When enemy is null, nothing is spawned and the catch fallback does not run either.
            if (enemy != null) {
                // The mob is placed two blocks from the player on both the x and z axes, at the
                // player's height.
                enemy.m_7678_(player.m_20185_() + 2, player.m_20186_(), player.m_20189_() + 2, 0, 0);
                enemy.m_6518_(level, level.m_6436_(player.m_20183_()), MobSpawnType.EVENT, null, null);
                enemy.m_6710_(player); // Target the player
                level.m_7967_(enemy);
            }
        } catch (Exception e) {
            // Fallback if registration failed or other issue
            EntityType.f_20501_.m_20592_(level, (ItemStack) null, null,
                    player.m_20183_().m_122013_(2), MobSpawnType.EVENT, true, false);
        }
        // The message is sent whatever the spawn outcome, including when no mob appears.
        player.m_213846_(Component.m_237113_("§c§lYOU CANNOT HIDE IN DREAMS!"));
    }
}
