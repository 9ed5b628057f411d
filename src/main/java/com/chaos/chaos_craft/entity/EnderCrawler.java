/*
 * A sleeping boss monster that wakes when a player comes near, plays a scripted server-side
 * cutscene, then fights. Three kinds of state drive it. The synced AWAKENED flag, saved in NBT,
 * gates movement, melee, the slam and player targeting. cutsceneTicks runs from 0 to 301 after
 * waking and blocks combat while it is not negative. Two cooldowns pace the laser and the
 * teleport. The per-tick method dispatches to sleeping, cutscene or combat handling in that order,
 * while the goal selector adds movement, melee and a ground slam that read the same fields.
 */
package com.chaos.chaos_craft.entity;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EnderCrawler extends Monster {

    /**
     * A synced data key, so clients see the same flag as the server. It is registered with a
     * default of false in the data-definition method below.
     */
    @Nonnull
    private static final EntityDataAccessor<Boolean> AWAKENED = SynchedEntityData
            .m_135353_(EnderCrawler.class, Objects.requireNonNull(EntityDataSerializers.f_135035_));

    // Cutscene state
    private int cutsceneTicks = -1; // -1 = inactive, >=0 = active

    // Combat cooldowns
    private int laserCooldown = 0;
    /**
     * Both cooldowns are in server ticks and count down only while the crawler is awake and out of
     * the cutscene; 0 means ready.
     */
    private int teleportCooldown = 0;

    public EnderCrawler(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 5000;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default of false makes a freshly spawned crawler start asleep.
        this.f_19804_.m_135372_(Objects.requireNonNull(AWAKENED), false);
    }

    /**
     * Reads and writes go through the synced data, so a change made on the server reaches tracking
     * clients.
     */
    public boolean isAwakened() {
        return this.f_19804_.m_135370_(Objects.requireNonNull(AWAKENED));
    }

    public void setAwakened(boolean awakened) {
        this.f_19804_.m_135381_(Objects.requireNonNull(AWAKENED), awakened);
    }

    // The awakened flag is saved with the entity, so a reloaded boss does not sleep and replay the
    // wake-up sequence.
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Awakened", isAwakened());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Only the flag is restored. cutsceneTicks starts at -1 on load, so a crawler saved
        // mid-cutscene comes back straight into combat.
        setAwakened(tag.m_128471_("Awakened"));
    }

    @Nonnull
    public static AttributeSupplier.Builder createAttributes() {
        // Chains onto the base monster builder, so any attribute not set here keeps the parent
        // default.
        return Monster.m_33035_()
                .m_22268_(Objects.requireNonNull(Attributes.f_22276_), 2000.0D)
                .m_22268_(Objects.requireNonNull(Attributes.f_22279_), 0.35D)
                .m_22268_(Objects.requireNonNull(Attributes.f_22281_), 25.0D)
                .m_22268_(Objects.requireNonNull(Attributes.f_22277_), 64.0D)
                .m_22268_(Objects.requireNonNull(Attributes.f_22278_), 1.0D)
                .m_22268_(Objects.requireNonNull(Attributes.f_22284_), 20.0D);
    }

    @Override
    protected void m_8099_() {
        // Not gated on the flag, so even a sleeping crawler keeps this goal.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The slam at priority 1 outranks melee at 2. Because it holds the move flag, starting it
        // displaces melee until it stops.
        this.f_21345_.m_25352_(1, new GroundSlamGoal(this));
        // Goals at priorities 2 and 5 stay idle until awakened, so a sleeping crawler neither
        // moves nor attacks; melee, like the slam, also waits for the cutscene to end.
        this.f_21345_.m_25352_(2, new EnderCrawlerAttackGoal(this, 1.2D, false) {
            @Override
            public boolean m_8036_() {
                return EnderCrawler.this.isAwakened() && EnderCrawler.this.cutsceneTicks < 0 && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D) {
            @Override
            public boolean m_8036_() {
                return EnderCrawler.this.isAwakened() && super.m_8036_();
            }
        });

        // Retaliation targeting is not gated. Hitting a sleeping crawler can give it a target, but
        // the gated goals and the tick logic ignore that target until it wakes.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                return EnderCrawler.this.isAwakened() && super.m_8036_();
            }
        });
    }

    @Override
    public void m_8107_() {
        // Runs the inherited per-tick logic first, then the server-side state machine below.
        super.m_8107_();

        if (!this.m_9236_().f_46443_) {
            // The order matters. Sleeping returns early, then the cutscene returns early, so the
            // cooldowns freeze and no laser or teleport fires until cutsceneTicks is back to -1.
            if (!isAwakened()) {
                handleSleepingState();
                return;
            }

            if (cutsceneTicks >= 0) {
                handleCutscene();
                return;
            }

            // Combat Logic
            if (laserCooldown > 0)
                laserCooldown--;
            if (teleportCooldown > 0)
                teleportCooldown--;

            LivingEntity target = this.m_5448_();
            if (target != null) {
                // Enrage Phase (< 50% HP)
                float healthPercent = this.m_21223_() / this.m_21233_();
                boolean enraged = healthPercent < 0.5f;

                int baseCooldown = enraged ? 30 : 60; // Faster laser in P2

                // Shoot Laser
                if (laserCooldown <= 0 && this.m_20280_(target) < 400) { // < 20 blocks
                    shootLaser(target);
                    laserCooldown = baseCooldown;
                }

                // Teleport Reposition
                if (teleportCooldown <= 0 && this.m_20280_(target) > 256) { // > 16 blocks
                    // Checked after the laser against the same squared distance, so a target 17
                    // blocks away (289) is hit by the laser and then teleported toward in the same
                    // tick.
                    teleportTowards(target);
                    teleportCooldown = enraged ? 60 : 100;
                }

                // Enrage Particles, sent to the clients (count 0: one particle moving up at 0.1)
                if (enraged && this.f_19797_ % 5 == 0 && this.m_9236_() instanceof ServerLevel world) {
                    world.m_8767_(ParticleTypes.f_123745_,
                            this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D),
                            0, 0, 0.1, 0, 1);
                }
            }
        }
    }

    /**
     * Looks for the nearest player within 12 blocks who also fails both boolean checks. Waking
     * sets the flag and resets cutsceneTicks to 0 in the same call, so the next call enters the
     * cutscene rather than combat.
     */
    private void handleSleepingState() {
        Player nearestPlayer = this.m_9236_().m_45930_(this, 12.0D);
        if (nearestPlayer != null && !nearestPlayer.m_7500_() && !nearestPlayer.m_5833_()) {
            setAwakened(true);
            cutsceneTicks = 0;

            // Only the waking player gets this effect: 100 ticks at amplifier 255, with both
            // boolean flags false.
            nearestPlayer.m_7292_(new MobEffectInstance(Objects.requireNonNull(MobEffects.f_19597_), 100, 255, false,
                    false));
        }
    }

    /**
     * Increments before testing, so the first value handled is 1. Timeline: rumble at 20 and 40;
     * warnings every 10 ticks from 60 to 110; roar at 120, 140, 160 and 180; charge particles from
     * 200 to 239; crash at 240. Values 181 to 199 and 241 to 300 do nothing.
     */
    private void handleCutscene() {
        cutsceneTicks++;

        // 0-60: Ground Rumble (Wake Up)
        if (cutsceneTicks < 60) {
            if (cutsceneTicks % 20 == 0) {
                this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                        Objects.requireNonNull(SoundEvents.f_215762_), Objects.requireNonNull(this.m_5720_()), 3.0f,
                        0.5f);
                if (this.m_9236_() instanceof ServerLevel world)
                    world.m_8767_(Objects.requireNonNull(ParticleTypes.f_123762_), m_20185_(), m_20186_(), m_20189_(),
                            10, 1.0, 0.5, 1.0, 0.05);
            }
        }
        // 60-120: Roar Warning
        else if (cutsceneTicks < 120) {
            if (cutsceneTicks % 10 == 0) {
                this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                        Objects.requireNonNull(SoundEvents.f_11746_), Objects.requireNonNull(this.m_5720_()), 4.0f,
                        0.2f);
                if (this.m_9236_() instanceof ServerLevel world)
                    world.m_8767_(
                            Objects.requireNonNull(ParticleTypes.f_175830_), m_20185_(),
                            m_20186_() + 1.0, m_20189_(), 5, 2.0, 1.0, 2.0, 0.1);
            }
        }
        // 120-180: THE ROAR (every 20 ticks)
        else if (cutsceneTicks == 120 || cutsceneTicks == 140 || cutsceneTicks == 160 || cutsceneTicks == 180) {
            this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                    Objects.requireNonNull(SoundEvents.f_11794_), Objects.requireNonNull(this.m_5720_()), 5.0f, 0.4f);
            this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                    Objects.requireNonNull(SoundEvents.f_12090_), Objects.requireNonNull(this.m_5720_()), 2.0f, 0.5f);

            if (this.m_9236_() instanceof ServerLevel world)
                world.m_8767_(
                        Objects.requireNonNull(ParticleTypes.f_123755_), m_20185_(),
                        m_20186_() + 1.0, m_20189_(), 50, 2.0, 1.0, 2.0, 0.2);
        }
        // 200-240: THE CHARGE (Particles Rushing) - 2 Seconds
        else if (cutsceneTicks >= 200 && cutsceneTicks < 240) {
            // The charge sound plays once, on the first tick of the window, while the particles
            // continue every tick.
            if (cutsceneTicks == 200) {
                this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                        Objects.requireNonNull(SoundEvents.f_11880_), Objects.requireNonNull(this.m_5720_()), 1.0f,
                        0.5f);
            }

            if (this.m_9236_() instanceof ServerLevel world) {
                // Five particles per tick over 40 ticks makes 200 in all. Each is placed up to 5
                // blocks off on each axis. With count 0, the three offset arguments act as
                // velocity, set to -0.2 times the offset so the particle moves back toward the
                // centre. For example, an offset of 4 gives a speed of -0.8 on that axis.
                for (int i = 0; i < 5; i++) {
                    double rx = (this.f_19796_.m_188500_() - 0.5) * 10.0;
                    double ry = (this.f_19796_.m_188500_() - 0.5) * 10.0;
                    double rz = (this.f_19796_.m_188500_() - 0.5) * 10.0;
                    // Particles moving fast towards the center
                    world.m_8767_(ParticleTypes.f_123760_, m_20185_() + rx, m_20186_() + ry, m_20189_() + rz, 0,
                            -rx * 0.2, -ry * 0.2, -rz * 0.2, 1.0);
                }
            }
        }
        // 240: THE CRASH
        else if (cutsceneTicks == 240) {
            this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                    Objects.requireNonNull(SoundEvents.f_11894_), Objects.requireNonNull(this.m_5720_()), 20.0f, 0.3f);
            this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                    Objects.requireNonNull(SoundEvents.f_215769_), Objects.requireNonNull(this.m_5720_()), 10.0f, 0.5f);

            // Players are collected once, within the bounding box grown by 150 on every side. The
            // same list serves the title and the fling below, and it is taken before any block
            // changes.
            List<Player> players = this.m_9236_().m_45976_(Player.class,
                    Objects.requireNonNull(this.m_20191_().m_82400_(150.0D)));
            for (Player p : players) {
                if (p instanceof ServerPlayer sp) {
                    // The cast filters the list, so only server-side players are sent the title
                    // packet.
                    sp.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(
                            Objects.requireNonNull(Component.m_237113_("§k||| §d§lTHE VOID AWAKENS §k|||"))));
                }
            }

            if (this.m_9236_() instanceof ServerLevel world) {
                int radius = 150;
                BlockPos center = this.m_20183_();
                // Scans a 301 by 301 by 129 box around the crawler's block, about 11.7 million
                // positions, in a single tick. The squared-distance test keeps positions within
                // 150 blocks, and the y range of -64 to 64 trims that sphere to a slab.
                for (int x = -radius; x <= radius; x++) {
                    for (int z = -radius; z <= radius; z++) {
                        for (int y = -64; y <= 64; y++) {
                            BlockPos targetPos = center.m_7918_(x, y, z);
                            if (center
                                    .m_123331_(
                                            Objects.requireNonNull(targetPos)) <= radius * radius) {
                                BlockState state = world
                                        .m_8055_(Objects.requireNonNull(targetPos));
                                // Skips states that pass the first check and the one excluded
                                // block. Every other block in the slab is overwritten with the
                                // replacement block's default state, with flag 2.
                                if (!state.m_60795_() && state.m_60734_() != Blocks.f_50752_) {
                                    world.m_7731_(Objects.requireNonNull(targetPos),
                                            Objects.requireNonNull(
                                                    Blocks.f_50016_.m_49966_()),
                                            2);
                                }
                            }
                        }
                    }
                }
                world.m_8767_(ParticleTypes.f_235902_, m_20185_(), m_20186_() + 1.0, m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
                world.m_8767_(ParticleTypes.f_123812_, m_20185_(), m_20186_(), m_20189_(), 10, 5.0, 2.0, 5.0, 0.1);
            }

            for (Player p : players) {
                // A pickaxe in either hand exempts the player from the fling; that player only
                // gets a message and a sound.
                boolean hasPickaxe = p.m_21205_().m_41720_() instanceof PickaxeItem
                        || p.m_21206_().m_41720_() instanceof PickaxeItem;
                if (hasPickaxe) {
                    p.m_5661_(Objects.requireNonNull(Component.m_237113_("§bYou stab your pickaxe into the ground!")),
                            true);
                    p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(),
                            Objects.requireNonNull(SoundEvents.f_11669_), SoundSource.PLAYERS,
                            2.0f, 1.0f);
                } else {
                    // Velocity away from the crawler: the unit direction scaled to 5, then raised
                    // by 2. For example, a player due east gets (5, 2, 0).
                    Vec3 push = p.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(5.0D).m_82520_(0, 2.0D, 0);
                    p.m_20256_(Objects.requireNonNull(push));
                    p.f_19864_ = true;
                    p.m_5661_(Objects.requireNonNull(Component.m_237113_("§cTHE SCREAM FLINGS YOU INTO THE VOID!")), true);
                }
            }
        }

        // Checked after every branch, so the counter resets on the call that reaches 301, 61 calls
        // after the crash.
        if (cutsceneTicks > 300) {
            cutsceneTicks = -1;
        }
    }

    /**
     * Draws 20 particle bursts at one-block steps along the unit direction, so the trail spans 19
     * blocks whatever the real distance. A flat 15 damage is then applied to the target directly,
     * independent of the trail.
     */
    private void shootLaser(LivingEntity target) {
        Vec3 start = this.m_146892_();
        Vec3 end = target.m_146892_();
        Vec3 direction = Objects.requireNonNull(end.m_82546_(start).m_82541_());

        if (this.m_9236_() instanceof ServerLevel world) {
            for (int i = 0; i < 20; i++) {
                Vec3 point = start.m_82549_(direction.m_82490_(i));
                world.m_8767_(ParticleTypes.f_123799_, point.f_82479_, point.f_82480_, point.f_82481_, 5, 0.1, 0.1, 0.1,
                        0.02);
            }
        }

        target.m_6469_(Objects.requireNonNull(this.m_269291_().m_269333_(this)), 15.0F);
        this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                Objects.requireNonNull(SoundEvents.f_11897_), Objects.requireNonNull(this.m_5720_()), 2.0f, 0.5f);
    }

    /**
     * Picks a point with x and z each offset by an amount in [-2, 2) from the target, at the
     * target's own height, and passes true as the last argument. The sound uses the crawler's
     * position read after that call.
     */
    private void teleportTowards(Entity target) {
        double x = target.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 4.0;
        double y = target.m_20186_();
        double z = target.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 4.0;
        this.m_20984_(x, y, z, true);
        this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                Objects.requireNonNull(SoundEvents.f_11852_), Objects.requireNonNull(this.m_5720_()), 1.0f, 1.0f);
    }

    // --- Goals ---

    static class GroundSlamGoal extends Goal {
        private final EnderCrawler crawler;
        /**
         * Decremented only inside the start check, once per call, and only while the crawler is
         * awake and out of the cutscene. The first slam therefore waits 100 such calls and later
         * ones 160.
         */
        private int cooldown = 100;
        /**
         * Counts down from 40 while the goal runs: the hop comes at 20 and the shockwave at 0.
         */
        private int slamTicks = 0;

        public GroundSlamGoal(EnderCrawler crawler) {
            this.crawler = crawler;
            // Holding the move flag pauses the melee goal's pathing, so the slam happens in place.
            this.m_7021_(Objects.requireNonNull(EnumSet.of(Goal.Flag.MOVE)));
        }

        /**
         * The base goal's continue check calls this same method. A slam in progress therefore
         * stops if the target moves beyond 8 blocks (squared 64), and ends right after the
         * shockwave because the cooldown is non-zero again.
         */
        @Override
        public boolean m_8036_() {
            if (!crawler.isAwakened() || crawler.cutsceneTicks >= 0)
                return false;
            if (cooldown > 0) {
                cooldown--;
                return false;
            }
            LivingEntity target = crawler.m_5448_();
            return target != null && crawler.m_20280_(Objects.requireNonNull(target)) < 64;
        }

        @Override
        public void m_8056_() {
            // Stopping the navigation drops any path the melee goal left behind, so the slam
            // happens in place.
            slamTicks = 40;
            crawler.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            slamTicks--;

            if (slamTicks == 20) {
                crawler.m_20334_(0, 0.8, 0); // Hop high
            }

            if (slamTicks == 0) {
                crawler.m_9236_().m_6263_(null, crawler.m_20185_(), crawler.m_20186_(), crawler.m_20189_(),
                        Objects.requireNonNull(SoundEvents.f_11913_), Objects.requireNonNull(crawler.m_5720_()), 2.0f,
                        0.5f);
                if (crawler.m_9236_() instanceof ServerLevel world)
                    world.m_8767_(ParticleTypes.f_235902_, crawler.m_20185_(), crawler.m_20186_(), crawler.m_20189_(),
                            1, 0.0, 0.0, 0.0, 0.0);

                // Shockwave damage and knockback to everything nearby
                List<LivingEntity> targets = crawler.m_9236_().m_6443_(LivingEntity.class,
                        Objects.requireNonNull(crawler.m_20191_().m_82400_(6.0D)),
                        e -> e != crawler);
                for (LivingEntity e : targets) {
                    e.m_6469_(Objects.requireNonNull(crawler.m_269291_().m_269333_(crawler)), 20.0F);
                    Vec3 push = Objects.requireNonNull(e.m_20182_().m_82546_(crawler.m_20182_()).m_82541_().m_82490_(1.5)
                            .m_82520_(0, 0.5, 0));
                    e.m_20256_(push);
                }
                // Resetting the cooldown here makes the next continue check fail, which ends the
                // goal.
                cooldown = 160;
            }
        }
    }

    /**
     * Used at priority 2 through an anonymous subclass that adds the awake and cutscene gates. Its
     * tick runs the base melee behaviour first.
     */
    static class EnderCrawlerAttackGoal extends MeleeAttackGoal {
        private final EnderCrawler crawler;

        public EnderCrawlerAttackGoal(EnderCrawler crawler, double speed, boolean pauseWhenMobIdle) {
            super(crawler, speed, pauseWhenMobIdle);
            this.crawler = crawler;
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            LivingEntity target = this.crawler.m_5448_();
            if (target != null && crawler.m_20280_(target) <= this.m_6639_(target)) {
            }
        }
    }
}
