// Stand-in for Minecraft 1.20.1's SoundEvents: only the sounds this mod uses.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11669_ = new SoundEvent("anvil_place"); // ANVIL_PLACE
    public static final SoundEvent f_11736_ = new SoundEvent("beacon_activate"); // BEACON_ACTIVATE
    public static final SoundEvent f_11738_ = new SoundEvent("beacon_deactivate"); // BEACON_DEACTIVATE
    public static final SoundEvent f_11794_ = new SoundEvent("chain_break"); // CHAIN_BREAK
    public static final SoundEvent f_11746_ = new SoundEvent("chain_step"); // CHAIN_STEP
    public static final SoundEvent f_11880_ = new SoundEvent("elder_guardian_curse"); // ELDER_GUARDIAN_CURSE
    public static final SoundEvent f_11850_ = new SoundEvent("enderman_scream"); // ENDERMAN_SCREAM
    public static final SoundEvent f_11852_ = new SoundEvent("enderman_teleport"); // ENDERMAN_TELEPORT
    public static final SoundEvent f_11894_ = new SoundEvent("ender_dragon_growl"); // ENDER_DRAGON_GROWL
    public static final SoundEvent f_11897_ = new SoundEvent("ender_eye_death"); // ENDER_EYE_DEATH
    public static final SoundEvent f_11871_ = new SoundEvent("experience_orb_pickup"); // EXPERIENCE_ORB_PICKUP
    public static final SoundEvent f_11911_ = new SoundEvent("generic_drink"); // GENERIC_DRINK
    public static final SoundEvent f_11913_ = new SoundEvent("generic_explode"); // GENERIC_EXPLODE
    public static final SoundEvent f_12001_ = new SoundEvent("guardian_attack"); // GUARDIAN_ATTACK
    public static final SoundEvent f_12008_ = new SoundEvent("iron_golem_hurt"); // IRON_GOLEM_HURT
    public static final SoundEvent f_12031_ = new SoundEvent("lava_extinguish"); // LAVA_EXTINGUISH
    public static final SoundEvent f_12090_ = new SoundEvent("lightning_bolt_thunder"); // LIGHTNING_BOLT_THUNDER
    public static final SoundEvent f_12317_ = new SoundEvent("player_attack_sweep"); // PLAYER_ATTACK_SWEEP
    public static final SoundEvent f_12275_ = new SoundEvent("player_levelup"); // PLAYER_LEVELUP
    public static final SoundEvent f_12500_ = new SoundEvent("vex_charge"); // VEX_CHARGE
    public static final SoundEvent f_215762_ = new SoundEvent("warden_heartbeat"); // WARDEN_HEARTBEAT
    public static final SoundEvent f_215769_ = new SoundEvent("warden_roar"); // WARDEN_ROAR
    public static final SoundEvent f_12554_ = new SoundEvent("wither_ambient"); // WITHER_AMBIENT
    public static final SoundEvent f_12555_ = new SoundEvent("wither_break_block"); // WITHER_BREAK_BLOCK
    public static final SoundEvent f_12556_ = new SoundEvent("wither_death"); // WITHER_DEATH
    public static final SoundEvent f_12563_ = new SoundEvent("wither_spawn"); // WITHER_SPAWN
}
