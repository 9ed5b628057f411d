// Stand-in for Minecraft 1.20.1's Entity: only the members this mod uses, with plain state.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean onGround, sprinting, removed;
    private int ticksFrozen;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private final CompoundTag persistentData = new CompoundTag();
    private Component customName;
    public int f_19797_; // tickCount
    public final RandomSource f_19796_; // random
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(); // entityData
    public boolean f_19864_; // hurtMarked
    public float f_19789_; // fallDistance

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random, unlike Minecraft, which gives each entity its own
        // unseeded random.
        this.f_19796_ = RandomSource.create(level.f_46441_.nextLong());
        m_8097_();
    }

    protected void m_8097_() { // defineSynchedData
    }

    public Level m_9236_() { // level
        return level;
    }

    public EntityType<?> m_6095_() { // getType
        return type;
    }

    public double m_20185_() { // getX
        return x;
    }

    public double m_20186_() { // getY
        return y;
    }

    public double m_20189_() { // getZ
        return z;
    }

    public Vec3 m_20182_() { // position
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() { // blockPosition
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /**
     * Moves only this entity, unlike Minecraft, which brings its passengers along.
     */
    public void m_6021_(double x, double y, double z) { // teleportTo
        setPos(x, y, z);
    }

    public Vec3 m_20184_() { // getDeltaMovement
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) { // setDeltaMovement
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) { // setDeltaMovement
        m_20256_(new Vec3(x, y, z));
    }

    public void m_5997_(double x, double y, double z) { // push
        m_20256_(deltaMovement.m_82520_(x, y, z));
    }

    public float m_146908_() { // getYRot
        return yRot;
    }

    public float m_146909_() { // getXRot
        return xRot;
    }

    public void m_146922_(float yRot) { // setYRot
        this.yRot = yRot;
    }

    public Vec3 m_20154_() { // getLookAngle
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_146892_() { // getEyePosition
        return new Vec3(x, y + m_20206_() * 0.85, z);
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float m_20206_() { // getBbHeight
        return type.getHeight();
    }

    public AABB m_20191_() { // getBoundingBox
        double half = getBbWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half);
    }

    public double m_20208_(double scale) { // getRandomX
        return x + getBbWidth() * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    public double m_20187_() { // getRandomY
        return y + m_20206_() * f_19796_.m_188500_();
    }

    public double m_20262_(double scale) { // getRandomZ
        return z + getBbWidth() * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    public double m_20280_(Entity other) { // distanceToSqr
        return m_20182_().m_82546_(other.m_20182_()).m_82556_();
    }

    public boolean m_20096_() { // onGround
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean m_20142_() { // isSprinting
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean m_20069_() { // isInWater
        return level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_);
    }

    /**
     * Only water counts here, unlike Minecraft, which also counts rain and bubble columns.
     */
    public boolean m_20071_() { // isInWaterRainOrBubble
        return m_20069_();
    }

    public boolean m_20077_() { // isInLava
        return level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13132_);
    }

    public boolean m_5825_() { // fireImmune
        return type.fireImmune();
    }

    public int m_146888_() { // getTicksFrozen
        return ticksFrozen;
    }

    public void m_146917_(int ticks) { // setTicksFrozen
        this.ticksFrozen = ticks;
    }

    /**
     * Always succeeds and never leaves a previous vehicle, unlike Minecraft, which can refuse and
     * dismounts first.
     */
    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public boolean m_20159_() { // isPassenger
        return vehicle != null;
    }

    public boolean m_20160_() { // isVehicle
        return !passengers.isEmpty();
    }

    public boolean m_6072_() { // canChangeDimensions
        return true;
    }

    /** Forge's form: the teleporter places the entity; moving it into the other level is the reposition step. */
    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        // Returns this same entity moved to the destination, unlike Minecraft, which copies a
        // non-player entity into a new instance and removes the old one.
        return teleporter.placeEntity(this, (ServerLevel) level, destination, yRot, spawnPortal -> {
            moveToLevel(destination);
            return this;
        });
    }

    protected void moveToLevel(Level destination) {
        if (destination == level)
            return;
        level.entities.remove(this);
        level = destination;
        destination.entities.add(this);
    }

    public boolean m_6084_() { // isAlive
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        level.entities.remove(this);
    }

    public boolean m_6469_(DamageSource source, float amount) { // hurt
        return false;
    }

    public DamageSources m_269291_() { // damageSources
        return DAMAGE_SOURCES;
    }

    @Nullable
    public MinecraftServer m_20194_() { // getServer
        return level.m_7654_();
    }

    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    public void m_6593_(@Nullable Component name) { // setCustomName
        this.customName = name;
    }

    @Nullable
    public Component getCustomName() {
        return customName;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public boolean m_21515_() { // isEffectiveAi
        return !level.f_46443_;
    }

    /** Counts the tick and lets the block the entity stands in act on it. */
    public void m_8119_() { // tick
        f_19797_++;
        BlockPos pos = m_20183_();
        BlockState state = level.m_8055_(pos);
        // Only the block at the feet acts, once per tick, unlike Minecraft, which calls
        // entityInside from move for every block the bounding box touches.
        state.m_60734_().m_7892_(state, level, pos, this);
    }

    /** Moves by the given amount and lands on the first block that has collision. */
    public void m_6478_(MoverType type, Vec3 movement) { // move
        // Only the block at the new feet position is checked, unlike Minecraft, which collides the
        // whole bounding box with each block it crosses.
        double newY = y + movement.f_82480_;
        BlockPos feet = BlockPos.containing(x + movement.f_82479_, newY, z + movement.f_82481_);
        BlockState inside = level.m_8055_(feet);
        if (movement.f_82480_ <= 0 && inside.blocksMotion()) {
            newY = feet.m_123342_() + 1;
            m_20256_(new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_));
        }
        setPos(x + movement.f_82479_, newY, z + movement.f_82481_);
        BlockPos below = BlockPos.containing(x, y - 1.0E-3, z);
        onGround = movement.f_82480_ <= 0 && level.m_8055_(below).blocksMotion();
        m_7840_(newY - (y - movement.f_82480_), onGround, level.m_8055_(below), below);
    }

    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) { // checkFallDamage
        if (onGround) {
            if (f_19789_ > 0)
                m_142535_(f_19789_, 1.0F, m_269291_().m_268989_());
            f_19789_ = 0;
        } else if (y < 0) {
            f_19789_ -= (float) y;
        }
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { // causeFallDamage
        return false;
    }

    public void m_19920_(float speed, Vec3 input) { // moveRelative
        double length = input.m_82556_();
        if (length < 1.0E-7)
            return;
        Vec3 scaled = (length > 1.0 ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(Math.toRadians(yRot)), cos = Math.cos(Math.toRadians(yRot));
        m_20256_(deltaMovement.m_82520_(scaled.f_82479_ * cos - scaled.f_82481_ * sin, scaled.f_82480_,
                scaled.f_82481_ * cos + scaled.f_82479_ * sin));
    }
}
