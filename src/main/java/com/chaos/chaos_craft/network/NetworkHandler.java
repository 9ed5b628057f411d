/*
 * Owns one SimpleChannel, named chaos_craft:main, and registers five packet types on it. Each
 * packet class supplies encode, decode and handle methods, and id() hands out sequential numbers,
 * so the order of registration fixes each type's id. register() is meant to run once, because
 * packetId is never reset and a second run would keep counting from 5.
 */
package com.chaos.chaos_craft.network;

import com.chaos.chaos_craft.network.packet.DodgePacket;
import com.chaos.chaos_craft.network.packet.DrinkPacket;
import com.chaos.chaos_craft.network.packet.EnderCrawlerAwakenPacket;
import com.chaos.chaos_craft.network.packet.PerfectDodgeSyncPacket;
import com.chaos.chaos_craft.network.packet.ThirstSyncPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both acceptance predicates are PROTOCOL_VERSION::equals, so the two sides connect only when
     * they report the same "1" string; changing the constant rejects sides still using the old
     * value.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("chaos_craft", "main"), () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Starts at 0, so after register() the five packet types hold ids 0 to 4.
     */
    private static int packetId = 0;

    private static int id() {
        return packetId++;
    }

    public static void register() {
        // The order of these calls sets the ids: DrinkPacket 0, ThirstSyncPacket 1, DodgePacket 2,
        // PerfectDodgeSyncPacket 3, EnderCrawlerAwakenPacket 4; reordering or inserting a call
        // shifts the ids, and both sides must register in the same order.
        INSTANCE.registerMessage(id(), DrinkPacket.class, DrinkPacket::encode, DrinkPacket::decode, DrinkPacket::handle);
        INSTANCE.registerMessage(id(), ThirstSyncPacket.class, ThirstSyncPacket::encode, ThirstSyncPacket::decode, ThirstSyncPacket::handle);
        INSTANCE.registerMessage(id(), DodgePacket.class, DodgePacket::encode, DodgePacket::decode, DodgePacket::handle);
        INSTANCE.registerMessage(id(), PerfectDodgeSyncPacket.class, PerfectDodgeSyncPacket::encode, PerfectDodgeSyncPacket::decode, PerfectDodgeSyncPacket::handle);
        INSTANCE.registerMessage(id(), EnderCrawlerAwakenPacket.class, EnderCrawlerAwakenPacket::encode, EnderCrawlerAwakenPacket::decode, EnderCrawlerAwakenPacket::handle);
    }
}
