/*
 * A hostile mob that switches between a stable and a destabilized state. The state is a synced
 * boolean: the server flips it on a countdown, and clients read it to draw particles. The server
 * lowers stabilityTimer once per update. A stable phase lasts 400 to 999 updates and a
 * destabilized phase lasts exactly 200; each switch plays a sound and resets the count. While the
 * mob is stable, each incoming hit has a 5% chance to be ignored with a particle and a sound.
 */
package com.chaos.chaos_craft.entity;

import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GlitchEntity extends Monster {
    @Nonnull
    private static final EntityDataAccessor<Boolean> DESTABILIZED = SynchedEntityData.m_135353_(GlitchEntity.class, Objects.requireNonNull(EntityDataSerializers.f_135035_));
    /**
     * m_188503_(600) yields 0 to 599, so the first stable phase lasts 400 to 999 updates.
     */
    private int stabilityTimer = f_19796_.m_188503_(600) + 400;

    public GlitchEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence when goals compete for the same controls; the two
        // priority-6 look goals share a rank.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false));
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8f));
        f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Retaliating against an attacker outranks seeking the nearest player.
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The flag must be defined with its default false before isDestabilized or the update
        // method reads or sets it.
        this.f_19804_.m_135372_(Objects.requireNonNull(DESTABILIZED), false);
    }

    public boolean isDestabilized() {
        return this.f_19804_.m_135370_(Objects.requireNonNull(DESTABILIZED));
    }

    @Nonnull
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the inherited monster attribute set and overrides four entries with fixed
        // values; each call sets a different attribute, so their order does not matter.
        return Monster.m_33035_()
                .m_22268_(Objects.requireNonNull(Attributes.f_22276_), 300.0D)
                .m_22268_(Objects.requireNonNull(Attributes.f_22281_), 12.0D)
                .m_22268_(Objects.requireNonNull(Attributes.f_22279_), 0.35D)
                .m_22268_(Objects.requireNonNull(Attributes.f_22277_), 32.0D);
    }

    @Override
    public boolean m_6469_(@Nonnull DamageSource source, float amount) {
        // m_188501_ returns a float in [0, 1), so the test passes for 5% of hits, and only while
        // stable. Returning false skips the parent handler, so the hit does nothing beyond the
        // effects below.
        if (!isDestabilized() && this.f_19796_.m_188501_() < 0.05f) {
            if (this.m_9236_() instanceof ServerLevel world) // sent to the clients, as hits land on the server
                world.m_8767_(Objects.requireNonNull(ParticleTypes.f_123760_), this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 0, 0, 0, 0, 0);
            this.m_5496_(Objects.requireNonNull(SoundEvents.f_11852_), 1.0F, 2.0F);
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client side only: while destabilized, about one update in three (m_188503_(3) == 0)
        // spawns a particle with x and z velocity in [-1, 1) and y velocity in (-1, 0].
        if (this.m_9236_().f_46443_ && this.isDestabilized() && this.f_19796_.m_188503_(3) == 0) {
            this.m_9236_().m_7106_(Objects.requireNonNull(ParticleTypes.f_123789_), this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), (this.f_19796_.m_188500_() - 0.5D) * 2.0D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D);
        }
        // The switch runs only on the server; clients learn of it through the synced flag.
        if (!this.m_9236_().f_46443_) {
            stabilityTimer--;
            if (stabilityTimer <= 0) {
                // Destabilized phase over: clear the flag and start a new stable phase of 400 to
                // 999 updates.
                if (isDestabilized()) {
                    this.f_19804_.m_135381_(Objects.requireNonNull(DESTABILIZED), false);
                    this.m_5496_(Objects.requireNonNull(SoundEvents.f_11736_), 2.0F, 0.5F);
                    stabilityTimer = this.f_19796_.m_188503_(600) + 400;
                } else {
                    this.f_19804_.m_135381_(Objects.requireNonNull(DESTABILIZED), true);
                    this.m_5496_(Objects.requireNonNull(SoundEvents.f_11738_), 2.0F, 2.0F);
                    stabilityTimer = 200;
                }
            }
        }
    }
}
