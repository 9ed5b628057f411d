/*
 * Adds one extra loot pool, named chaos_village_bonus, to each loaded loot table whose name
 * contains both "chests/village/village_" and "_house". The pool is assembled with a builder,
 * given a UniformGenerator from 1 to 3 and five item entries, then built and appended to the
 * event's table.
 */
package com.chaos.chaos_craft.event;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VillageLootHandler {
    @SubscribeEvent
    public static void onLootLoad(LootTableLoadEvent event) {
        String name = event.getName().toString();
        // Both substrings must appear; a name with only one of them, such as a village chest name
        // lacking "_house", is left unchanged.
        if (name.contains("chests/village/village_") && name.contains("_house")) {
            // The builder is only turned into a pool after all entries are chained on, so every
            // entry below ends up in the same pool.
            LootPool.Builder pool = LootPool.m_79043_()
                    .name("chaos_village_bonus")
                    .m_165133_(UniformGenerator.m_165780_(1.0f, 3.0f))
                    .m_79076_(LootItem.m_79579_(Items.f_42416_).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0f, 5.0f))).m_79707_(20))
                    .m_79076_(LootItem.m_79579_(Items.f_42417_).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0f, 3.0f))).m_79707_(15))
                    .m_79076_(LootItem.m_79579_(Items.f_42415_).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0f, 2.0f))).m_79707_(5))
                    .m_79076_(LootItem.m_79579_(Items.f_42616_).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0f, 8.0f))).m_79707_(15))
                    .m_79076_(LootItem.m_79579_(Items.f_42690_).m_79707_(5));
            // addPool appends the built pool, so the pools the table already had remain in place.
            event.getTable().addPool(pool.m_79082_());
        }
    }
}
