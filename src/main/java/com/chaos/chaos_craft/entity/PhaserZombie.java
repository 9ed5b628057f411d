/*
 * A zombie variant that steers straight toward points rather than following paths. Its own move
 * control adds velocity toward a wanted point each update, and two goals choose those points
 * through m_6849_. The random-move goal picks a nearby empty block at speed 0.25. The charge goal
 * aims at a target's eye position at speed 1.0 and sets the isCharging flag, which its continue
 * check reads. The travel override moves by the current velocity and then damps it, and two
 * overrides keep falls harmless.
 */
package com.chaos.chaos_craft.entity;

import java.util.EnumSet;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class PhaserZombie extends Zombie {
    public PhaserZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // Replaces the inherited move control, so every m_6849_ call from the goals below is
        // handled by PhaserMoveControl.
        this.f_21342_ = new PhaserMoveControl(this);
        this.f_21364_ = 10;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Both custom goals claim the MOVE flag, so the charge at priority 4 excludes the random
        // move at 8 while it runs.
        this.f_21345_.m_25352_(4, new PhaserChargeAttackGoal(this));
        this.f_21345_.m_25352_(8, new PhaserRandomMoveGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3F, 1F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        // Retaliation, which also draws in other PhaserZombies through m_26044_, outranks seeking
        // the nearest player.
        this.f_21346_.m_25352_(1, Objects.requireNonNull(new HurtByTargetGoal(this, PhaserZombie.class).m_26044_()));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Nonnull
    public static AttributeSupplier.Builder m_34328_() {
        // Builds on the zombie attribute set and overrides three entries with fixed values.
        return Zombie.m_34328_()
                .m_22268_(Objects.requireNonNull(Attributes.f_22276_), 20.0D)
                .m_22268_(Objects.requireNonNull(Attributes.f_22281_), 4.0D)
                .m_22268_(Objects.requireNonNull(Attributes.f_22277_), 35.0D);
    }

    @Override
    public boolean m_142535_(float pFallDistance, float pMultiplier, @Nonnull DamageSource pSource) {
        return false;
    }

    @Override
    protected void m_7840_(double pY, boolean pOnGround, @Nonnull BlockState pState, @Nonnull BlockPos pPos) {
        // No fall damage
    }

    @Override
    public void m_7023_(@Nonnull Vec3 pTravelVector) {
        // Moves by the current velocity, then damps it by a factor chosen by the first matching
        // check: 0.8 when m_20069_ holds, 0.5 when m_20077_ holds, otherwise 0.91. The first two
        // branches apply the input with a fixed 0.02, the last with m_6113_. No vertical term is
        // added in any branch.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(0.02F, pTravelVector);
            this.m_6478_(MoverType.SELF, Objects.requireNonNull(this.m_20184_()));
            this.m_20256_(Objects.requireNonNull(this.m_20184_().m_82490_(0.8F)));
        } else if (this.m_21515_() && this.m_20077_()) {
            this.m_19920_(0.02F, pTravelVector);
            this.m_6478_(MoverType.SELF, Objects.requireNonNull(this.m_20184_()));
            this.m_20256_(Objects.requireNonNull(this.m_20184_().m_82490_(0.5D)));
        } else {
            this.m_19920_(this.m_6113_(), pTravelVector);
            this.m_6478_(MoverType.SELF, Objects.requireNonNull(this.m_20184_()));
            this.m_20256_(Objects.requireNonNull(this.m_20184_().m_82490_(0.91F)));
        }
        this.m_267651_(false);
    }

    // --- AI Controls ---

    static class PhaserMoveControl extends MoveControl {
        public PhaserMoveControl(PhaserZombie owner) {
            super(owner);
        }

        /**
         * Each tick adds a step toward the wanted point. The step has a fixed size of speed ×
         * 0.05, because the offset vector is divided by its own length. At speed 1.0 the step
         * is 0.05 blocks per tick; at 0.25 it is 0.0125.
         */
        @Override
        public void m_8126_() {
            // Acts only in MOVE_TO, which the goals set through m_6849_; the arrival branch drops
            // to WAIT.
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                Vec3 offset = new Vec3(this.f_24975_ - this.f_24974_.m_20185_(), this.f_24976_ - this.f_24974_.m_20186_(), this.f_24977_ - this.f_24974_.m_20189_());
                double distance = offset.m_82553_();
                // Arrival is an offset shorter than the bounding box's m_82309_ value. Halving
                // velocity there lets the mob settle near the point rather than keep its full
                // drift.
                if (distance < this.f_24974_.m_20191_().m_82309_()) {
                    this.f_24981_ = MoveControl.Operation.WAIT;
                    this.f_24974_.m_20256_(Objects.requireNonNull(this.f_24974_.m_20184_().m_82490_(0.5D)));
                } else {
                    this.f_24974_.m_20256_(Objects.requireNonNull(this.f_24974_.m_20184_().m_82549_(offset.m_82490_(this.f_24978_ * 0.05D / distance))));
                    LivingEntity phaserTarget = this.f_24974_.m_5448_();
                    // With no target, the mob faces its direction of travel. atan2(x, z) is
                    // negated and converted to degrees, so motion purely along +x gives a yaw of
                    // -90.
                    if (phaserTarget == null) {
                        Vec3 motion = Objects.requireNonNull(this.f_24974_.m_20184_());
                        this.f_24974_.m_146922_(-((float) Math.atan2(motion.f_82479_, motion.f_82481_)) * (180F / (float) Math.PI));
                        // Copying the yaw to the body keeps the body turned with the head.
                        this.f_24974_.f_20883_ = this.f_24974_.m_146908_();
                    } else {
                        double dx = phaserTarget.m_20185_() - this.f_24974_.m_20185_();
                        double dz = phaserTarget.m_20189_() - this.f_24974_.m_20189_();
                        this.f_24974_.m_146922_(-((float) Math.atan2(dx, dz)) * (180F / (float) Math.PI));
                        this.f_24974_.f_20883_ = this.f_24974_.m_146908_();
                    }
                }
            }
        }
    }

    /**
     * Dashes at the target's eyes and attacks on bounding-box contact rather than within a reach
     * distance.
     */
    static class PhaserChargeAttackGoal extends Goal {
        private final PhaserZombie owner;

        public PhaserChargeAttackGoal(PhaserZombie owner) {
            this.owner = owner;
            this.m_7021_(Objects.requireNonNull(EnumSet.of(Goal.Flag.MOVE)));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = this.owner.m_5448_();
            if (target != null && !this.owner.m_21566_().m_24995_()) {
                // A 1-in-7 chance per check, then only when the m_20280_ value to the target
                // exceeds 4.0, so a target already close by is not charged.
                if (this.owner.f_19796_.m_188503_(7) == 0) {
                    return this.owner.m_20280_(Objects.requireNonNull(target)) > 4.0D;
                }
            }
            return false;
        }

        @Override
        public boolean m_8045_() {
            LivingEntity target = this.owner.m_5448_();
            // Continues while m_24995_ holds, the flag is set and the target is alive; a hit
            // clears the flag, which ends the charge on the next check.
            return this.owner.m_21566_().m_24995_() && this.owner.isCharging() && target != null && target.m_6084_();
        }

        @Override
        public void m_8056_() {
            LivingEntity target = this.owner.m_5448_();
            if (target != null) {
                Vec3 eyePos = target.m_146892_();
                // Sets the aim at start using speed 1.0, which is four times the random-move
                // speed.
                this.owner.f_21342_.m_6849_(eyePos.f_82479_, eyePos.f_82480_, eyePos.f_82481_, 1.0D);
            }
            // The flag is set here so that m_8045_ passes after start.
            this.owner.setCharging(true);
            this.owner.m_5496_(Objects.requireNonNull(SoundEvents.f_12500_), 1.0F, 1.0F);
        }

        @Override
        public void m_8041_() {
            // Clears the flag however the charge ends, so a later charge starts from false.
            this.owner.setCharging(false);
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.owner.m_5448_();
            if (target != null) {
                // On box overlap the mob attacks once through m_7327_ and clears the flag.
                if (Objects.requireNonNull(this.owner.m_20191_()).m_82381_(target.m_20191_())) {
                    this.owner.m_7327_(target);
                    this.owner.setCharging(false);
                } else {
                    double distanceSqr = this.owner.m_20280_(target);
                    // Below 9.0 the aim is refreshed to the target's current eyes, so a nearby
                    // target that moves stays tracked; farther off, the point chosen at start is
                    // kept.
                    if (distanceSqr < 9.0D) {
                        Vec3 eyePos = target.m_146892_();
                        this.owner.f_21342_.m_6849_(eyePos.f_82479_, eyePos.f_82480_, eyePos.f_82481_, 1.0D);
                    }
                }
            }
        }
    }

    /**
     * Drifts toward a random nearby empty block whenever the move control has no wanted point.
     */
    static class PhaserRandomMoveGoal extends Goal {
        private final PhaserZombie owner;

        public PhaserRandomMoveGoal(PhaserZombie owner) {
            this.owner = owner;
            this.m_7021_(Objects.requireNonNull(EnumSet.of(Goal.Flag.MOVE)));
        }

        @Override
        public boolean m_8036_() {
            return !this.owner.m_21566_().m_24995_() && this.owner.f_19796_.m_188503_(7) == 0;
        }

        @Override
        public boolean m_8045_() {
            // The goal never asks to continue; once chosen, the point lives on in the move
            // control.
            return false;
        }

        @Override
        public void m_8037_() {
            BlockPos origin = Objects.requireNonNull(this.owner.m_20183_());
            for (int i = 0; i < 3; ++i) {
                // Offsets run from -7 to 7 on x and z and from -5 to 5 on y. Up to three
                // candidates are tried, and the first one passing m_46859_ is used.
                BlockPos candidate = origin.m_7918_(this.owner.f_19796_.m_188503_(15) - 7, this.owner.f_19796_.m_188503_(11) - 5, this.owner.f_19796_.m_188503_(15) - 7);
                if (this.owner.m_9236_().m_46859_(candidate)) {
                    // Aims at the block centre at the slow speed 0.25.
                    this.owner.f_21342_.m_6849_(candidate.m_123341_() + 0.5D, candidate.m_123342_() + 0.5D, candidate.m_123343_() + 0.5D, 0.25D);
                    // Turns the head toward the point only when there is no target, so a look at a
                    // target is left alone.
                    if (this.owner.m_5448_() == null) {
                        this.owner.m_21563_().m_24950_(candidate.m_123341_() + 0.5D, candidate.m_123342_() + 0.5D, candidate.m_123343_() + 0.5D, 180.0F, 20.0F);
                    }
                    // If all three tries fail, nothing is set and the goal can fire again on a
                    // later check.
                    break;
                }
            }
        }
    }

    /**
     * Written by the charge goal's start, stop and contact code and read by its continue check.
     */
    private boolean isCharging;

    public void setCharging(boolean charging) {
        this.isCharging = charging;
    }

    public boolean isCharging() {
        return this.isCharging;
    }
}
