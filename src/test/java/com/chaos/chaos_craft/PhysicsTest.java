/*
 * Checks the mod's motion and damage rules for combat, lava, water, player movement and mob
 * movement by setting exact velocities and health. Results are compared to within 1e-9. Most cases
 * post a LivingTickEvent straight to the Forge bus through livingTick, so only handlers of that
 * event run. Player movement cases call m_8119_ instead. Blocks placed at an entity's feet choose
 * the medium it is in, and each test starts from a freshly loaded ChaosCraftExample host.
 */
package com.chaos.chaos_craft;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import example.ChaosCraftExample;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

/** Jobs 16 to 20: combat, lava, water, player and mob movement physics. */
class PhysicsTest {
    private ChaosCraftExample host;
    private ServerPlayer player;

    @BeforeEach
    void load() throws Exception {
        host = ChaosCraftExample.load();
        player = host.player;
    }

    /**
     * Reads all three velocity components with a 1e-9 tolerance, so factors such as 0.99 must
     * match up to floating-point rounding.
     */
    private void assertMotion(double x, double y, double z, LivingEntity entity) {
        Vec3 motion = entity.m_20184_();
        assertArrayEquals(new double[] { x, y, z }, new double[] { motion.f_82479_, motion.f_82480_, motion.f_82481_ }, 1e-9);
    }

    /** The event a living entity's tick posts first. */
    private static void livingTick(LivingEntity entity) {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity));
    }

    private void setBlockAtFeet(LivingEntity entity, Block block) {
        host.overworld.m_46597_(entity.m_20183_(), block.m_49966_());
    }

    /**
     * The zombie is created at 1.5, 64, 0.5 but never added to the level.
     */
    private Mob zombie() {
        Mob zombie = EntityType.f_20501_.m_20615_(host.overworld);
        zombie.m_7678_(1.5, 64, 0.5, 0, 0);
        return zombie;
    }

    @Test
    void attacksLungeThePlayerAndMovingMobsPushTheirVictims() {
        Mob zombie = zombie();
        // Hitting a mob gives the player a z velocity of 0.15, sets f_19864_ so the client
        // receives it, and applies MobEffects.f_19597_ for 5 ticks.
        player.attack(zombie);
        assertMotion(0, 0, 0.15, player);
        assertTrue(player.f_19864_, "the lunge is sent to the client");
        assertEquals(5, player.getEffect(MobEffects.f_19597_).getDuration());

        player.m_20334_(0, 0, 0);
        // A mob moving at 0.5 on x pushes its victim to 0.3, 0.1, 0 and spawns particle f_123797_;
        // at 0.1 the victim's motion stays 0.3, 0.1, 0.
        zombie.m_20334_(0.5, 0, 0);
        zombie.m_7327_(player);
        assertMotion(0.3, 0.1, 0, player);
        assertTrue(host.overworld.particles.contains(ParticleTypes.f_123797_));
        zombie.m_20334_(0.1, 0, 0);
        zombie.m_7327_(player);
        assertMotion(0.3, 0.1, 0, player);
    }

    @Test
    void lavaDragsAndSmoulders() {
        // In lava each axis of 1, 1, 1 becomes 0.6, 0.8, 0.6; once effect f_19607_ is applied, the
        // next tick leaves that motion unchanged.
        setBlockAtFeet(player, Blocks.LAVA);
        player.f_19797_ = 1;
        player.m_20334_(1, 1, 1);
        livingTick(player);
        assertMotion(0.6, 0.8, 0.6, player);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 100, 0));
        livingTick(player);
        assertMotion(0.6, 0.8, 0.6, player);

        player.m_21195_(MobEffects.f_19607_);
        host.overworld.m_46597_(player.m_20183_(), Blocks.f_50016_.m_49966_());
        // With lava two blocks across and one down but none at the feet, f_19797_ 40 costs 1
        // health and 41 costs nothing.
        host.overworld.m_46597_(player.m_20183_().m_7918_(2, -1, -2), Blocks.LAVA.m_49966_());
        player.f_19797_ = 40;
        livingTick(player);
        assertEquals(19, player.m_21223_());
        player.f_19797_ = 41;
        livingTick(player);
        assertEquals(19, player.m_21223_(), "only every 40 ticks");
    }

    @Test
    void fallsIntoLavaOver8BlocksHurtMore() {
        setBlockAtFeet(player, Blocks.LAVA);
        // Falling 8 blocks into lava costs 5 health; a 10 block fall leaves 20 - 8 - 7 = 5.
        player.m_142535_(8, 1, player.m_269291_().m_268989_());
        assertEquals(15, player.m_21223_());
        player.m_21153_(20);
        player.m_142535_(10, 1, player.m_269291_().m_268989_());
        assertEquals(20 - 8 - 7, player.m_21223_());
    }

    @Test
    void waterSpeedsSwimmersAndHurtsLongFalls() {
        setBlockAtFeet(player, Blocks.WATER);
        // Swimming scales 0.2, -0.5 by 1.05 to 0.21, -0.525; sprinting with f_19789_ 3 and upward
        // motion 0.5 adds 0.1 to y alone.
        player.m_20334_(0.2, -0.5, 0);
        livingTick(player);
        assertMotion(0.21, -0.525, 0, player);
        player.setSprinting(true);
        player.f_19789_ = 3;
        player.m_20334_(0.2, 0.5, 0);
        livingTick(player);
        assertMotion(0.2, 0.6, 0, player);

        // Into water a 12 block fall costs 9 health and a 15 block fall costs 18.
        player.m_142535_(12, 1, player.m_269291_().m_268989_());
        assertEquals(11, player.m_21223_());
        player.m_21153_(20);
        player.m_142535_(15, 1, player.m_269291_().m_268989_());
        assertEquals(20 - 6 - 12, player.m_21223_());
    }

    @Test
    void playerMovementKeepsInertiaGripAndJumpBoost() {
        // On the ground an x of 0.5 keeps 0.45 after one m_8119_; over Blocks.f_50126_ a further
        // factor of 0.99 applies.
        player.setOnGround(true);
        player.m_20334_(0.5, 0, 0);
        player.m_8119_();
        assertMotion(0.45, 0, 0, player);
        host.overworld.m_46597_(player.m_20183_().m_7495_(), Blocks.f_50126_.m_49966_());
        player.m_8119_();
        assertMotion(0.45 * 0.99, 0, 0, player);
        host.overworld.m_46597_(player.m_20183_().m_7495_(), Blocks.STONE.m_49966_());
        // With f_20902_ at 1, a 0.1 motion grows 5% to 0.105 and chaos_craft_coyote_ticks is set
        // to 5.
        player.f_20902_ = 1;
        player.m_20334_(0.1, 0, 0);
        player.m_8119_();
        assertMotion(0.105, 0, 0, player);
        assertEquals(5, player.getPersistentData().m_128451_("chaos_craft_coyote_ticks"));

        player.setOnGround(false);
        player.m_20334_(0.2, 0.3, 0);
        // Over four airborne calls, y rises by 0.05 on three of them and x grows by a factor of
        // 1.005 on each, while coyote ticks fall from 5 to 1.
        for (int tick = 1; tick <= 4; tick++)
            player.m_8119_();
        assertEquals(0.3 + 3 * 0.05, player.m_20184_().f_82480_, 1e-9);
        assertEquals(0.2 * Math.pow(1.005, 4), player.m_20184_().f_82479_, 1e-9);
        assertEquals(1, player.getPersistentData().m_128451_("chaos_craft_coyote_ticks"));
    }

    @Test
    void groundMobsSlideLessAfterNavigationAndWhenStuck() {
        Mob zombie = zombie();
        zombie.setOnGround(true);
        zombie.m_20334_(0.5, 0, 0);
        // A grounded mob's x of 0.5 becomes 0.4; while navigating, 0.05, 0.1 becomes 0.045, 0.09,
        // a factor of 0.9 on both axes.
        livingTick(zombie);
        assertMotion(0.4, 0, 0, zombie);
        zombie.m_21573_().moveTo(10, 64, 0, 1);
        zombie.m_20334_(0.05, 0.1, 0);
        livingTick(zombie);
        assertMotion(0.045, 0.09, 0, zombie);
        // After navigation stops, a mob with f_19607_ in lava and then an airborne mob both keep
        // their 0.5 unchanged.
        zombie.m_21573_().m_26573_();
        setBlockAtFeet(zombie, Blocks.LAVA);
        zombie.m_20334_(0.5, 0, 0);
        zombie.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 100, 0));
        livingTick(zombie);
        assertMotion(0.5, 0, 0, zombie);
        host.overworld.m_46597_(new BlockPos(1, 64, 0), Blocks.f_50016_.m_49966_());
        zombie.setOnGround(false);
        livingTick(zombie);
        assertMotion(0.5, 0, 0, zombie);
    }
}
