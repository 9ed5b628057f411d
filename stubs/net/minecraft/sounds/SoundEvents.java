// Stand-in for Minecraft 1.20.1's SoundEvents: only the sounds this mod uses.
package net.minecraft.sounds;

/**
 * Each sound is a bare instance with no location or registration, unlike Minecraft, whose sound
 * events are registered under a resource location.
 */
public class SoundEvents {
    public static final SoundEvent f_11669_ = new SoundEvent(); // ANVIL_PLACE
    public static final SoundEvent f_11736_ = new SoundEvent(); // BEACON_ACTIVATE
    public static final SoundEvent f_11738_ = new SoundEvent(); // BEACON_DEACTIVATE
    public static final SoundEvent f_11794_ = new SoundEvent(); // CHAIN_BREAK
    public static final SoundEvent f_11746_ = new SoundEvent(); // CHAIN_STEP
    public static final SoundEvent f_11880_ = new SoundEvent(); // ELDER_GUARDIAN_CURSE
    public static final SoundEvent f_11850_ = new SoundEvent(); // ENDERMAN_SCREAM
    public static final SoundEvent f_11852_ = new SoundEvent(); // ENDERMAN_TELEPORT
    public static final SoundEvent f_11894_ = new SoundEvent(); // ENDER_DRAGON_GROWL
    public static final SoundEvent f_11897_ = new SoundEvent(); // ENDER_EYE_DEATH
    public static final SoundEvent f_11871_ = new SoundEvent(); // EXPERIENCE_ORB_PICKUP
    public static final SoundEvent f_11911_ = new SoundEvent(); // GENERIC_DRINK
    public static final SoundEvent f_11913_ = new SoundEvent(); // GENERIC_EXPLODE
    public static final SoundEvent f_12001_ = new SoundEvent(); // GUARDIAN_ATTACK
    public static final SoundEvent f_12008_ = new SoundEvent(); // IRON_GOLEM_HURT
    public static final SoundEvent f_12031_ = new SoundEvent(); // LAVA_EXTINGUISH
    public static final SoundEvent f_12090_ = new SoundEvent(); // LIGHTNING_BOLT_THUNDER
    public static final SoundEvent f_12317_ = new SoundEvent(); // PLAYER_ATTACK_SWEEP
    public static final SoundEvent f_12275_ = new SoundEvent(); // PLAYER_LEVELUP
    public static final SoundEvent f_12500_ = new SoundEvent(); // VEX_CHARGE
    public static final SoundEvent f_215762_ = new SoundEvent(); // WARDEN_HEARTBEAT
    public static final SoundEvent f_215769_ = new SoundEvent(); // WARDEN_ROAR
    public static final SoundEvent f_12554_ = new SoundEvent(); // WITHER_AMBIENT
    public static final SoundEvent f_12555_ = new SoundEvent(); // WITHER_BREAK_BLOCK
    public static final SoundEvent f_12556_ = new SoundEvent(); // WITHER_DEATH
    public static final SoundEvent f_12563_ = new SoundEvent(); // WITHER_SPAWN
}
