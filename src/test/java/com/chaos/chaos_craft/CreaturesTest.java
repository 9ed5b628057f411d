/*
 * Checks the mod's spawn hooks and creatures. Tests add mobs and players to the host's levels and
 * tick single entities directly, then read each level's entity list and played sounds, or health,
 * effects and sent packets. Random behaviour is checked against wide count bands rather than exact
 * values, and the boss test also saves and reloads the entity.
 */
package com.chaos.chaos_craft;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.chaos.chaos_craft.entity.EnderCrawler;
import com.chaos.chaos_craft.entity.GlitchEntity;
import com.chaos.chaos_craft.entity.PhaserZombie;

import example.ChaosCraftExample;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** Jobs 22, 23 and 29 to 31: spawn replacement, village guards and the mod's creatures. */
class CreaturesTest {
    private ChaosCraftExample host;

    @BeforeEach
    void load() throws Exception {
        host = ChaosCraftExample.load();
    }

    /**
     * Creates and positions the mob before adding it, so join-level handlers see it at its final
     * position.
     */
    private <T extends Mob> T spawn(EntityType<T> type, Level level, double x, double y, double z) {
        T mob = type.m_20615_(level);
        mob.m_7678_(x, y, z, 0, 0);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * The game mode is set before the player joins the level, at y 60.
     */
    private ServerPlayer playerAt(ServerLevel level, double x, double z, GameType mode) {
        ServerPlayer player = new ServerPlayer(level);
        player.setGameMode(mode);
        player.m_7678_(x, 60, z, 0, 0);
        level.m_7967_(player);
        return player;
    }

    @Test
    void aTenthOfZombiesJoiningAServerLevelBecomePhasers() {
        for (int i = 0; i < 200; i++)
            spawn(EntityType.f_20501_, host.overworld, i + 0.5, 64, 0.5);
        long phasers = host.overworld.entities.stream().filter(PhaserZombie.class::isInstance).count();
        long zombies = host.overworld.entities.stream().filter(e -> e.m_6095_() == EntityType.f_20501_).count();
        assertEquals(200, phasers + zombies);
        assertTrue(phasers >= 8 && phasers <= 40, phasers + " phasers");
        assertTrue(host.overworld.entities.stream().filter(PhaserZombie.class::isInstance)
                .allMatch(p -> p.m_20186_() == 64 && p.m_20185_() % 1 == 0.5));
        for (int i = 0; i < 50; i++)
            spawn(EntityType.f_20501_, host.minecraft.f_91073_, 0.5, 64, 0.5);
        assertTrue(host.minecraft.f_91073_.entities.stream().noneMatch(PhaserZombie.class::isInstance));
        for (int i = 0; i < 50; i++)
            assertFalse(MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(EntityType.f_20501_.m_20615_(host.overworld), host.overworld, true)),
                    "zombies from a saved chunk are kept");
    }

    @Test
    void joiningVillagersGetAnIronGolemUntilThreeAreNear() {
        spawn(EntityType.VILLAGER, host.overworld, 0.5, 64, 0.5);
        IronGolem golem = (IronGolem) host.overworld.entities.stream().filter(IronGolem.class::isInstance).findFirst().orElseThrow();
        assertEquals(new Vec3(2.5, 64, 2.5).toString(), golem.m_20182_().toString());
        assertTrue(golem.isPersistenceRequired());
        for (int i = 0; i < 3; i++)
            spawn(EntityType.VILLAGER, host.overworld, 0.5, 64, 0.5);
        assertEquals(3, host.overworld.entities.stream().filter(IronGolem.class::isInstance).count());
        spawn(EntityType.VILLAGER, host.overworld, 40.5, 64, 0.5);
        assertEquals(4, host.overworld.entities.stream().filter(IronGolem.class::isInstance).count());
    }

    @Test
    void glitchSwitchesBetweenStableAndDestabilizedAndHuntsPlayers() {
        GlitchEntity glitch = spawn(ChaosCraft.GLITCH.get(), host.arena, 0.5, 60, 0.5);
        int ticks = 0;
        while (!glitch.isDestabilized() && ticks < 1000) {
            glitch.m_8119_();
            ticks++;
        }
        assertTrue(ticks >= 400 && ticks <= 999, ticks + " stable ticks");
        assertTrue(host.arena.sounds.contains(SoundEvents.f_11738_));
        for (int i = 1; i < 200; i++)
            glitch.m_8119_();
        assertTrue(glitch.isDestabilized());
        glitch.m_8119_();
        assertFalse(glitch.isDestabilized());
        assertTrue(host.arena.sounds.contains(SoundEvents.f_11736_));

        GlitchEntity hunter = spawn(ChaosCraft.GLITCH.get(), host.overworld, 0.5, 64, 8.5);
        hunter.m_8119_();
        assertSame(host.player, hunter.m_5448_());
    }

    @Test
    void stableGlitchIgnoresAboutOneHitInTwenty() {
        GlitchEntity glitch = spawn(ChaosCraft.GLITCH.get(), host.arena, 0.5, 60, 0.5);
        DamageSource hit = glitch.m_269291_().m_269064_();
        int ignored = 0;
        for (int i = 0; i < 400; i++)
            ignored += glitch.m_6469_(hit, 0.01F) ? 0 : 1;
        assertTrue(ignored >= 5 && ignored <= 45, ignored + " ignored");
        while (!glitch.isDestabilized())
            glitch.m_8119_();
        for (int i = 0; i < 400; i++)
            assertTrue(glitch.m_6469_(hit, 0.01F));
    }

    @Test
    void phaserChargesAtItsTargetAndHitsOnContact() {
        ServerPlayer target = host.player;
        PhaserZombie phaser = spawn(ChaosCraft.PHASER_ZOMBIE.get(), host.overworld, 0.5, 64, 6.5);
        double highest = 64;
        for (int tick = 0; tick < 600 && target.m_21223_() == 20; tick++) {
            phaser.m_8119_();
            highest = Math.max(highest, phaser.m_20186_());
        }
        assertSame(target, phaser.m_5448_());
        assertEquals(16, target.m_21223_());
        assertTrue(highest > 64.3, "it flies at the target's eyes");
    }

    @Test
    void phaserDriftsWithoutTargetIgnoresFallsAndHasItsOwnDrag() {
        PhaserZombie phaser = spawn(ChaosCraft.PHASER_ZOMBIE.get(), host.corruptedEnd, 0.5, 62, 0.5);
        for (int tick = 0; tick < 200; tick++)
            phaser.m_8119_();
        assertNotEquals(new Vec3(0.5, 62, 0.5).toString(), phaser.m_20182_().toString());
        assertFalse(phaser.m_142535_(30, 1, phaser.m_269291_().m_268989_()));
        assertEquals(20, phaser.m_21223_());

        for (var fluid : new Object[][] { { Blocks.WATER, 0.8 }, { Blocks.LAVA, 0.5 }, { Blocks.f_50016_, 0.91 } }) {
            phaser.m_7678_(0.5, 70, 0.5, 0, 0);
            host.corruptedEnd.m_46597_(phaser.m_20183_(), ((net.minecraft.world.level.block.Block) fluid[0]).m_49966_());
            phaser.m_20334_(1, 0, 0);
            phaser.m_7023_(Vec3.ZERO);
            assertEquals((double) fluid[1], phaser.m_20184_().f_82479_, 1e-6);
        }
    }

    @Test
    void enderCrawlerWakesForASurvivalPlayerAndPlaysItsCutscene() {
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-30, 59, -15), new BlockPos(30, 59, 15)))
            host.arena.m_46597_(pos, Blocks.f_50752_.m_49966_());
        EnderCrawler crawler = spawn(ChaosCraft.ENDER_CRAWLER.get(), host.arena, 0.5, 60, 0.5);
        assertEquals(5000, crawler.getExperienceReward());
        ServerPlayer watcher = playerAt(host.arena, 5.5, 0.5, GameType.CREATIVE);
        crawler.m_8119_();
        assertFalse(crawler.isAwakened());
        watcher.discard();

        ServerPlayer fighter = playerAt(host.arena, 10.5, 0.5, GameType.SURVIVAL);
        fighter.m_21051_(Attributes.f_22276_).m_22100_(10000);
        fighter.m_21153_(10000);
        ServerPlayer miner = playerAt(host.arena, 0.5, 100.5, GameType.SURVIVAL);
        miner.m_21008_(InteractionHand.OFF_HAND, new ItemStack(new PickaxeItem(Tiers.DIAMOND, 1, -2.8F, new Item.Properties())));
        host.arena.m_46597_(new BlockPos(30, 60, 30), Blocks.STONE.m_49966_());
        crawler.m_8119_();
        assertTrue(crawler.isAwakened());
        assertEquals(255, fighter.getEffect(MobEffects.f_19597_).getAmplifier());

        // Counting the waking tick as 1, the title arrives on tick 241. By then, the stone at 30,
        // 60, 30 and the floor at 16, 59, 16 are gone while 10, 59, 0 remains. The fighter is
        // flung with y speed 2, and the miner with an off-hand pickaxe is not moved.
        int ticks = 1;
        while (fighter.f_8906_.sent.isEmpty() && ticks < 400) {
            crawler.m_8119_();
            ticks++;
        }
        assertEquals(241, ticks);
        assertTrue(((ClientboundSetTitleTextPacket) fighter.f_8906_.sent.get(0)).text().getString().contains("THE VOID AWAKENS"));
        assertTrue(host.arena.m_46859_(new BlockPos(30, 60, 30)));
        assertTrue(host.arena.m_46859_(new BlockPos(16, 59, 16)));
        assertTrue(host.arena.m_8055_(new BlockPos(10, 59, 0)).m_60713_(Blocks.f_50752_));
        assertEquals(2, fighter.m_20184_().f_82480_, 1e-9);
        assertTrue(fighter.actionBarMessages.stream().anyMatch(m -> m.getString().contains("FLINGS YOU")));
        assertEquals(Vec3.ZERO, miner.m_20184_());
        assertTrue(miner.actionBarMessages.stream().anyMatch(m -> m.getString().contains("stab your pickaxe")));

        // The fighter takes no damage until the laser sound, which must come within 80 more ticks.
        for (int tick = 0; tick < 80 && !host.arena.sounds.contains(SoundEvents.f_11897_); tick++) {
            assertEquals(10000, fighter.m_21223_(), "no blow during the wake-up");
            crawler.m_8119_();
        }
        assertTrue(host.arena.sounds.contains(SoundEvents.f_11897_), "the laser fires once the cutscene ends");
        assertTrue(fighter.m_21223_() < 10000);

        // Saving to a tag and loading into a new crawler keeps the awakened state.
        CompoundTag saved = new CompoundTag();
        crawler.m_7380_(saved);
        EnderCrawler reloaded = ChaosCraft.ENDER_CRAWLER.get().m_20615_(host.arena);
        reloaded.m_7378_(saved);
        assertTrue(reloaded.isAwakened(), "a reloaded boss stays awake");
    }
}
