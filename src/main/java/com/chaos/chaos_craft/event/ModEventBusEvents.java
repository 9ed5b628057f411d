/*
 * Registers handlers on the mod event bus. registerAttributes sets up the attribute sets for five
 * mod entity types, and registerSpawnPlacements adds a spawn placement rule for GLITCH. Each
 * attribute entry pairs a registry object from ChaosCraft with the built result of that entity
 * class's attribute builder. The placement rule is added with Operation.OR, so it is combined with
 * any other predicate registered for that type rather than replacing it.
 */
package com.chaos.chaos_craft.event;

import com.chaos.chaos_craft.entity.CorruptedDragon;
import com.chaos.chaos_craft.entity.CorruptedEnderman;
import com.chaos.chaos_craft.entity.EnderCrawler;
import com.chaos.chaos_craft.entity.GlitchEntity;
import com.chaos.chaos_craft.entity.PhaserZombie;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * จัดการ Event ของ Mod Event Bus: ลงทะเบียน attributes ของ mob,
 * spawn placements
 */
@Mod.EventBusSubscriber(modid = "chaos_craft", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // ลงทะเบียน attributes (max health, speed, attack, etc.) ให้ทุก mob
        event.put(com.chaos.chaos_craft.ChaosCraft.CORRUPTED_ENDERMAN.get(),
                CorruptedEnderman.m_32541_().m_22265_());

        event.put(com.chaos.chaos_craft.ChaosCraft.CORRUPTED_DRAGON.get(),
                CorruptedDragon.m_31167_().m_22265_());

        event.put(com.chaos.chaos_craft.ChaosCraft.GLITCH.get(),
                GlitchEntity.createAttributes().m_22265_());

        event.put(com.chaos.chaos_craft.ChaosCraft.PHASER_ZOMBIE.get(),
                PhaserZombie.m_34328_().m_22265_());

        event.put(com.chaos.chaos_craft.ChaosCraft.ENDER_CRAWLER.get(),
                EnderCrawler.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // ให้ Glitch อยู่ใต้ดิน
        event.register(com.chaos.chaos_craft.ChaosCraft.GLITCH.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, level, spawnType, pos, random) -> {
                    // Spawn ใต้ดินอย่างเดียว (y < 0) และต้องไม่ใช่กลางวันสว่าง
                    // Logic: ถ้าอยู่ใต้ดิน spawn ได้ ถ้าอยู่บนดิน return false
                    if (pos.m_123342_() >= 0)
                        return false;
                    // Below y 0 the decision is handed to Monster.m_219013_ with the same
                    // arguments. At pos y = -10 that check runs; at y = 0 the lambda has already
                    // returned false.
                    return net.minecraft.world.entity.monster.Monster.m_219013_(entityType, level, spawnType, pos,
                            random);
                },
                SpawnPlacementRegisterEvent.Operation.OR);
    }
}
