/*
 * Exercises the mod's portal block, three usable items, a loot-table hook and two placed features
 * against a ChaosCraftExample host that is loaded again before every test. Helpers spawn mobs from
 * EntityType.f_20566_, put the portal block at an entity's position and check an entity's level,
 * its place in that level's entity list and its exact coordinates. Each test acts by calling
 * methods on entities, items and features directly or by posting a Forge event. It then checks the
 * resulting level, position, stack tag or block states.
 */
package com.chaos.chaos_craft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.chaos.chaos_craft.entity.EnderCrawler;

import example.ChaosCraftExample;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

/** Jobs 6 to 9, 24 and 33: the portal, the three usable items, village loot and the two features. */
class ItemsAndWorldTest {
    /**
     * Reassigned by load() before each test, so the overworld, corruptedEnd and arena levels read
     * through it start fresh in every test.
     */
    private ChaosCraftExample host;
    private ServerPlayer player;

    @BeforeEach
    void load() throws Exception {
        host = ChaosCraftExample.load();
        player = host.player;
    }

    /**
     * Spawns at y 64 with zero rotation and adds the mob to the level, so level.entities holds it,
     * which assertAt and the portal checks rely on.
     */
    private Mob enderman(ServerLevel level, double x, double z) {
        Mob mob = EntityType.f_20566_.m_20615_(level);
        mob.m_7678_(x, 64, z, 0, 0);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * All three coordinates are compared as one array with no tolerance, so a landing spot must
     * match exactly, e.g. 0.5, 100, 0.5 and not a block corner.
     */
    private static void assertAt(Level level, double x, double y, double z, Entity entity) {
        assertSame(level, entity.m_9236_());
        assertTrue(level.entities.contains(entity));
        assertArrayEquals(new double[] { x, y, z }, new double[] { entity.m_20185_(), entity.m_20186_(), entity.m_20189_() });
    }

    /**
     * Sets the portal's m_49966_ state at the entity's own block position, so the entity's next
     * m_8119_ call finds it standing in the portal.
     */
    private void placePortal(Level level, Entity entity) {
        level.m_46597_(entity.m_20183_(), ChaosCraft.CORRUPTED_PORTAL.get().m_49966_());
    }

    @Test
    void portalSendsEntitiesFromTheOverworldToTheCorruptedEndAndBack() {
        // Checks both directions: the overworld portal leads to corruptedEnd, and a portal there
        // leads back to the overworld.
        Mob mob = enderman(host.overworld, 5.5, 5.5);
        placePortal(host.overworld, mob);
        mob.m_8119_();
        assertSame(host.corruptedEnd, mob.m_9236_());
        // The mob must also leave the source level's entity list, not just appear in the target.
        assertFalse(host.overworld.entities.contains(mob));
        placePortal(host.corruptedEnd, mob);
        mob.m_8119_();
        assertSame(host.overworld, mob.m_9236_());
    }

    @Test
    void portalLeavesClientRidingRiddenAndStrandedEntitiesInPlace() {
        // Rider and mount share one spot; once startRiding links them, neither one may be moved by
        // the portal.
        Mob rider = enderman(host.overworld, 5.5, 5.5), mount = enderman(host.overworld, 5.5, 5.5);
        rider.startRiding(mount);
        placePortal(host.overworld, rider);
        rider.m_8119_();
        mount.m_8119_();
        assertSame(host.overworld, rider.m_9236_());
        assertSame(host.overworld, mount.m_9236_());
        // host.minecraft.f_91073_ and f_91074_ are the client-side level and player, and the
        // portal must leave that player where it is.
        placePortal(host.minecraft.f_91073_, host.minecraft.f_91074_);
        host.minecraft.f_91074_.m_8119_();
        assertSame(host.minecraft.f_91073_, host.minecraft.f_91074_.m_9236_());
        // The stranded case uses a level on its own new MinecraftServer rather than the host's,
        // and the mob must stay in that level.
        ServerLevel lone = new ServerLevel(new MinecraftServer(), Level.f_46428_, ChaosCraftExample.biome("plains"), 5L);
        Mob stranded = enderman(lone, 0.5, 0.5);
        placePortal(lone, stranded);
        stranded.m_8119_();
        assertSame(lone, stranded.m_9236_());
    }

    @Test
    void catalystTeleportsToTheCorruptedEndOntoObsidianAndBackWithACooldown() {
        Item catalyst = ChaosCraft.CORRUPTED_CATALYST.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(catalyst));
        // Server-side use returns SUCCESS and lands the player at 0.5, 100, 0.5 in corruptedEnd,
        // with Blocks.f_50080_ placed at y 99 directly below.
        assertEquals(InteractionResult.SUCCESS, catalyst.m_7203_(host.overworld, player, InteractionHand.MAIN_HAND).result());
        assertAt(host.corruptedEnd, 0.5, 100, 0.5, player);
        assertTrue(host.corruptedEnd.m_8055_(new BlockPos(0, 99, 0)).m_60713_(Blocks.f_50080_));
        // 99 m_8119_ calls leave the cooldown active and the 100th clears it, so the cooldown
        // lasts exactly 100 player ticks.
        for (int tick = 1; tick < 100; tick++)
            player.m_8119_();
        assertTrue(player.m_36335_().isOnCooldown(catalyst));
        player.m_8119_();
        assertFalse(player.m_36335_().isOnCooldown(catalyst));
        // Using the catalyst again from inside corruptedEnd returns the player to the same
        // coordinates in the overworld.
        catalyst.m_7203_(host.corruptedEnd, player, InteractionHand.MAIN_HAND);
        assertAt(host.overworld, 0.5, 100, 0.5, player);

        // With the client-side level and player, the item returns PASS and starts no cooldown.
        assertEquals(InteractionResult.PASS, catalyst.m_7203_(host.minecraft.f_91073_, host.minecraft.f_91074_, InteractionHand.MAIN_HAND).result());
        assertFalse(host.minecraft.f_91074_.m_36335_().isOnCooldown(catalyst));
    }

    @Test
    void corruptedSwordPoisonsWhatItHitsAndDescribesItself() {
        ItemStack sword = new ItemStack(ChaosCraft.CORRUPTED_SWORD.get());
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        Mob target = enderman(host.overworld, 1.5, 0.5);
        // One attack must give the target MobEffects.f_19614_ for 80 ticks, which is the 4 seconds
        // the tooltip names at 20 ticks per second.
        player.attack(target);
        assertEquals(80, target.getEffect(MobEffects.f_19614_).getDuration());
        List<Component> tooltip = new ArrayList<>();
        sword.m_41720_().m_7373_(sword, host.overworld, tooltip, TooltipFlag.NORMAL);
        // Tooltip lines are compared as full strings, § formatting codes included, and in order.
        assertEquals(List.of("§5Unbreakable", "§2Applies Poison (4s)"), tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void hourglassTurnsADeathByAMobIntoAnArenaFightAndAWinReturnsThePlayer() {
        ItemStack hourglass = new ItemStack(ChaosCraft.TIMELESS_HOURGLASS.get());
        // The hourglass sits only in the inventory, not in a hand.
        player.m_150109_().m_36054_(hourglass);
        player.m_7678_(3.5, 70, 4.5, 0, 0);
        Mob attacker = enderman(host.overworld, 6.5, 4.5);
        // At health 1 the m_7327_ hit would be lethal, but the hourglass keeps the player alive at
        // 20 and moves both into the arena: the player to 0.5, 60, 0.5 and the attacker 10 blocks
        // further on z.
        player.m_21153_(1);
        attacker.m_7327_(player);
        assertTrue(player.m_6084_());
        assertEquals(20, player.m_21223_());
        assertAt(host.arena, 0.5, 60, 0.5, player);
        assertTrue(host.arena.m_8055_(new BlockPos(0, 59, 0)).m_60713_(Blocks.f_50752_));
        assertAt(host.arena, 0.5, 60, 10.5, attacker);
        // The return point is written to the hourglass stack's tag, here dimension
        // minecraft:overworld and ReturnZ 4.5 from the position set above.
        CompoundTag tag = hourglass.m_41783_();
        assertEquals("minecraft:overworld", tag.m_128461_("ReturnDim"));
        assertEquals(4.5, tag.m_128459_("ReturnZ"));

        // Killing the 1-health attacker restores the saved position and removes ReturnDim from the
        // same tag object read earlier.
        attacker.m_21153_(1);
        player.attack(attacker);
        assertAt(host.overworld, 3.5, 70, 4.5, player);
        assertFalse(tag.m_128441_("ReturnDim"));
        assertTrue(player.chatMessages.stream().anyMatch(m -> m.getString().contains("Victory!")));
    }

    @Test
    void deathIsRealWithoutTheHourglassAfterAFallAndInTheArena() {
        // With no hourglass anywhere, the same lethal hit kills the player.
        Mob attacker = enderman(host.overworld, 2.5, 0.5);
        player.m_21153_(1);
        attacker.m_7327_(player);
        assertFalse(player.m_6084_());

        ServerPlayer faller = new ServerPlayer(host.overworld);
        host.overworld.m_7967_(faller);
        faller.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ChaosCraft.TIMELESS_HOURGLASS.get()));
        faller.m_21153_(1);
        // An hourglass held in the off hand does not save a player from a fall through m_142535_.
        faller.m_142535_(10, 1, faller.m_269291_().m_268989_());
        assertFalse(faller.m_6084_());

        // A player already in the arena dies from a mob hit even with an hourglass in the
        // inventory.
        ServerPlayer fighter = new ServerPlayer(host.arena);
        host.arena.m_7967_(fighter);
        fighter.m_150109_().m_36054_(new ItemStack(ChaosCraft.TIMELESS_HOURGLASS.get()));
        fighter.m_21153_(1);
        enderman(host.arena, 1.5, 0.5).m_7327_(fighter);
        assertFalse(fighter.m_6084_());
    }

    @Test
    void villageHouseChestsGetTheBonusPool() {
        // Two empty tables go through the load event: only the plains house table gains the pool,
        // and the weaponsmith table keeps no pools.
        LootTable house = new LootTable(), smith = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("chests/village/village_plains_house"), house));
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("chests/village/village_weaponsmith"), smith));
        assertTrue(smith.pools.isEmpty());
        LootPool pool = house.getPool("chaos_village_bonus");
        // The pool rolls 1 to 3 times over five entries weighted 20, 15, 5, 15 and 5 (60 in
        // total), so the first entry wins a third of the rolls.
        assertEquals(new UniformGenerator(1, 3), pool.rolls);
        List<LootItem> entries = pool.entries.stream().map(LootItem.class::cast).toList();
        assertEquals(List.of(Items.f_42416_, Items.f_42417_, Items.f_42415_, Items.f_42616_, Items.f_42690_), entries.stream().map(e -> e.item).toList());
        assertEquals(List.of(20, 15, 5, 15, 5), entries.stream().map(e -> e.weight).toList());
        // Only the fourth entry carries a count function, giving 2 to 8 items; the fifth has no
        // functions at all.
        assertEquals(new UniformGenerator(2, 8), ((SetItemCountFunction) entries.get(3).functions.get(0)).value);
        assertTrue(entries.get(4).functions.isEmpty());
    }

    @Test
    void altarBuildsAnObsidianPlatformUnderThePortal() {
        // The altar must report success, fill the 3 by 3 square at the origin's height with
        // Blocks.f_50080_ and put the portal block at origin.m_7494_().
        BlockPos origin = new BlockPos(10, 70, 10);
        assertTrue(ChaosCraft.CORRUPTED_PORTAL_ALTAR.get().place(NoneFeatureConfiguration.INSTANCE, host.overworld, host.overworld.f_46441_, origin));
        for (BlockPos pos : BlockPos.m_121940_(origin.m_7918_(-1, 0, -1), origin.m_7918_(1, 0, 1)))
            assertTrue(host.overworld.m_8055_(pos).m_60713_(Blocks.f_50080_));
        assertTrue(host.overworld.m_8055_(origin.m_7494_()).m_60713_(ChaosCraft.CORRUPTED_PORTAL.get()));
    }

    /**
     * Uses the overworld's own random source f_46441_, the same one the altar test passes.
     */
    private boolean placeNest(BlockPos origin) {
        return ChaosCraft.ENDER_CRAWLER_NEST.get().place(NoneFeatureConfiguration.INSTANCE, host.overworld, host.overworld.f_46441_, origin);
    }

    @Test
    void nestIsPlacedDeepInAirOverGroundWithASleepingCrawler() {
        // The only ground is one stone block under the -60 origin; success means a 7 by 7 square
        // of Blocks.f_50080_ at y -61 and one EnderCrawler at the block centre that is named, not
        // awakened and persistent.
        host.overworld.m_46597_(new BlockPos(0, -61, 0), Blocks.STONE.m_49966_());
        assertTrue(placeNest(new BlockPos(0, -60, 0)));
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-3, -61, -3), new BlockPos(3, -61, 3)))
            assertTrue(host.overworld.m_8055_(pos).m_60713_(Blocks.f_50080_));
        EnderCrawler crawler = (EnderCrawler) host.overworld.entities.stream().filter(EnderCrawler.class::isInstance).findFirst().orElseThrow();
        assertAt(host.overworld, 0.5, -60, 0.5, crawler);
        assertEquals("The Ender", crawler.getCustomName().getString());
        assertFalse(crawler.isAwakened());
        assertTrue(crawler.isPersistenceRequired());
    }

    @Test
    void nestNeedsDepthAirAndGround() {
        // Three refusals: y -49 is not deep enough even with stone below, an origin filled with
        // stone is not air, and at x 10 there is nothing below.
        host.overworld.m_46597_(new BlockPos(0, -50, 0), Blocks.STONE.m_49966_());
        assertFalse(placeNest(new BlockPos(0, -49, 0)), "not deep enough");
        host.overworld.m_46597_(new BlockPos(5, -60, 0), Blocks.STONE.m_49966_());
        assertFalse(placeNest(new BlockPos(5, -60, 0)), "not in air");
        assertFalse(placeNest(new BlockPos(10, -60, 0)), "no ground");
        // A refused placement spawns no crawler and leaves the block under the groundless origin
        // as air.
        assertTrue(host.overworld.entities.stream().noneMatch(EnderCrawler.class::isInstance));
        assertTrue(host.overworld.m_46859_(new BlockPos(10, -61, 0)));
    }
}
