// Stand-in for Minecraft 1.20.1's LivingEntity: health, attributes, effects, equipment and the Forge hooks.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorption;
    private float speed;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    public float f_20883_; // yBodyRot
    public float f_20900_; // xxa
    public float f_20902_; // zza
    public boolean f_20911_; // swinging

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values()
                .forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        this.health = m_21233_();
        this.speed = (float) getAttributeValue(Attributes.f_22279_);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22278_, 0)
                .m_22268_(Attributes.f_22279_, 0.7).m_22268_(Attributes.f_22284_, 0);
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { // getAttribute
        return attributes.get(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance == null ? attribute.getDefaultValue() : instance.getValue();
    }

    public float m_21233_() { // getMaxHealth
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public float m_21223_() { // getHealth
        return health;
    }

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    @Override
    public boolean m_6084_() { // isAlive
        return super.m_6084_() && !isDeadOrDying();
    }

    public float m_6103_() { // getAbsorptionAmount
        return absorption;
    }

    public void setAbsorptionAmount(float absorption) {
        this.absorption = absorption;
    }

    public int m_21230_() { // getArmorValue
        return (int) getAttributeValue(Attributes.f_22284_);
    }

    public float m_6113_() { // getSpeed
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean m_7292_(MobEffectInstance effect) { // addEffect
        return m_147207_(effect, null);
    }

    /**
     * Always stores the effect, replacing any effect of the same kind, and returns true; the game
     * first checks whether the entity can be affected and merges into an existing effect.
     */
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) { // addEffect
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { // hasEffect
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) { // removeEffect
        return effects.remove(effect) != null;
    }

    public boolean m_21219_() { // removeAllEffects
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { // getMainHandItem
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() { // getOffhandItem
        return m_21120_(InteractionHand.OFF_HAND);
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    /** Posts LivingAttackEvent, takes health, and at 0 lets the entity die unless its death is cancelled. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (isDeadOrDying() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
            return false;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
        }
        // Health drops by the raw amount; the game first applies invulnerability ticks, armor and
        // absorption, and posts LivingHurtEvent and LivingDamageEvent.
        m_21153_(health - amount);
        if (isDeadOrDying() && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))
                && !(this instanceof Player))
            discard();
        return true;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { // causeFallDamage
        if (MinecraftForge.EVENT_BUS.post(new LivingFallEvent(this, fallDistance, multiplier)))
            return false;
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    public void m_147240_(double strength, double x, double z) { // knockback
        strength *= 1.0 - getAttributeValue(Attributes.f_22278_);
        if (strength <= 0)
            return;
        f_19864_ = true;
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2 - push.f_82479_,
                m_20096_() ? Math.min(0.4, motion.f_82480_ / 2 + strength) : motion.f_82480_,
                motion.f_82481_ / 2 - push.f_82481_);
    }

    /** Lands on the first floor below the spot; with none there the teleport fails. */
    public boolean m_20984_(double x, double y, double z, boolean broadcast) { // randomTeleport
        // Uses a fixed bottom of -64 rather than the level's minimum height, ignores broadcast,
        // and never checks the landing spot for collisions or liquid as the game does.
        var pos = net.minecraft.core.BlockPos.containing(x, y, z);
        while (pos.m_123342_() > -64 && !m_9236_().m_8055_(pos.m_7495_()).blocksMotion())
            pos = pos.m_7495_();
        if (pos.m_123342_() <= -64)
            return false;
        m_6021_(x, pos.m_123342_(), z);
        return true;
    }

    public boolean m_7327_(Entity target) { // doHurtTarget
        return false;
    }

    public void m_267651_(boolean flying) { // calculateEntityAnimation
    }

    /**
     * Both save hooks are empty, so health, effects and attributes are neither written nor read,
     * unlike the game.
     */
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
    }

    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
    }

    /** Posts LivingTickEvent, counts effects down, thaws 2 frozen ticks on a server (no powder snow here) and runs the AI step. */
    @Override
    public void m_8119_() { // tick
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
            return;
        super.m_8119_();
        effects.values().removeIf(effect -> !effect.tick());
        if (!m_9236_().f_46443_)
            m_146917_(Math.max(0, m_146888_() - 2));
        m_8107_();
    }

    public void m_8107_() { // aiStep
        if (m_21515_()) {
            serverAiStep();
            m_7023_(new Vec3(f_20900_, 0, f_20902_));
        }
    }

    protected void serverAiStep() {
    }

    public void m_7023_(Vec3 input) { // travel
        // Friction is a fixed 0.91 and ground speed is used unscaled; the game derives both from
        // the block below.
        m_19920_(m_20096_() ? m_6113_() : 0.02F, input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ * 0.91, (m_20096_() ? motion.f_82480_ : motion.f_82480_ - 0.08) * 0.98,
                motion.f_82481_ * 0.91);
    }
}
