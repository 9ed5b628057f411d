/*
 * Declares two client key mappings, drink (default M) and dodge (default grave accent), in one
 * shared controls category. Both are handed to the key-mapping registration event on the mod bus,
 * which makes them appear in the controls menu so the tick handler can poll them.
 */
package com.chaos.chaos_craft.client;

import javax.annotation.Nonnull;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "chaos_craft", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientKeyBindings {

    // "key.chaos_craft.drink" is the translation key – add it to your lang files
    @Nonnull
    public static final KeyMapping DRINK_KEY = new KeyMapping(
            "key.chaos_craft.drink", // Translation Key
            GLFW.GLFW_KEY_M, // Default Key (M)
            "key.categories.chaos_craft" // Category name in controls menu
    );

    /**
     * Uses the same category key as the drink mapping, so both are listed together in the controls
     * menu.
     */
    @Nonnull
    public static final KeyMapping DODGE_KEY = new KeyMapping(
            "key.chaos_craft.dodge",
            GLFW.GLFW_KEY_GRAVE_ACCENT,
            "key.categories.chaos_craft");

    /**
     * Fires on the client only. Both mappings are registered in the same call.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(DRINK_KEY);
        event.register(DODGE_KEY);
    }
}
