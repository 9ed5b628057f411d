/*
 * Drives the client side of the mod through a fresh host per test. Each test sets state on the
 * server player or the client player, presses a key with click() or posts a camera event, and
 * ticks the client. It then reads back the thirst tag, HUD pixels, the renderer's post effect or
 * the angles the handlers wrote. Key handlers act during the client tick, so every press is
 * followed by minecraft.tick() before any assertion.
 */
package com.chaos.chaos_craft;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.chaos.chaos_craft.client.ClientKeyBindings;
import com.chaos.chaos_craft.network.NetworkHandler;

import example.ChaosCraftExample;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.level.BlockEvent;

/** Jobs 12 to 14 and 25 to 28: keys, HUD, shaders and camera on the client. */
class ClientTest {
    /**
     * X is 427 / 2 - 91 = 122 and HEARTS_Y is 240 - 39 = 201, both taken from the window size. The
     * tests step 8 pixels per icon to the right and 10 pixels per row upward from them.
     */
    private static final int X = 427 / 2 - 91, HEARTS_Y = 240 - 39;
    private ChaosCraftExample host;
    private ServerPlayer player;
    private LocalPlayer clientPlayer;

    @BeforeEach
    void load() throws Exception {
        host = ChaosCraftExample.load();
        player = host.player;
        clientPlayer = host.minecraft.f_91074_;
    }

    /**
     * Sets the main-hand item and the server thirst tag, then presses the drink key; the press
     * only takes effect on the client tick that follows.
     */
    private void drink(Item held, float thirst) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held));
        player.getPersistentData().m_128350_("chaos_craft_thirst", thirst);
        ClientKeyBindings.DRINK_KEY.click();
        host.minecraft.tick();
    }

    private float thirst() {
        return player.getPersistentData().m_128457_("chaos_craft_thirst");
    }

    @Test
    void drinkKeyDrinksAWaterBottleOrBucketFromTheMainHand() {
        ItemStack bottle = new ItemStack(Items.f_42589_);
        bottle.m_41784_().m_128359_("Potion", "minecraft:water");
        player.m_21008_(InteractionHand.MAIN_HAND, bottle);
        player.getPersistentData().m_128350_("chaos_craft_thirst", 10);
        ClientKeyBindings.DRINK_KEY.click();
        host.minecraft.tick();
        assertEquals(16, thirst());
        assertTrue(player.m_21205_().m_150930_(Items.f_42590_));

        drink(Items.f_42447_, 5);
        assertEquals(15, thirst());
        assertTrue(player.m_21205_().m_150930_(Items.f_42446_));
        drink(Items.f_42589_, 5);
        assertEquals(5, thirst(), "a potion that is not water");
        player.setGameMode(GameType.CREATIVE);
        drink(Items.f_42447_, 15);
        assertEquals(20, thirst());
        assertTrue(player.m_21205_().m_150930_(Items.f_42447_));
        bottle = new ItemStack(Items.f_42589_);
        bottle.m_41784_().m_128359_("Potion", "minecraft:water");
        player.m_21008_(InteractionHand.MAIN_HAND, bottle);
        player.getPersistentData().m_128473_("chaos_craft_thirst");
        ClientKeyBindings.DRINK_KEY.click();
        host.minecraft.tick();
        assertEquals(20, thirst(), "no thirst tag reads as full");
    }

    private int pixel(int x, int y) {
        return host.drawHud().image.getRGB(x, y);
    }

    /**
     * Re-posting the login event pushes the new server value through the sync path, and the client
     * tick then handles what was sent.
     */
    private void syncThirst(float thirst) {
        player.getPersistentData().m_128350_("chaos_craft_thirst", thirst);
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(player));
        host.minecraft.tick();
    }

    @Test
    void thirstBarShowsFullHalfAndEmptyDroplets() {
        syncThirst(7);
        var image = host.drawHud().image;
        int y = HEARTS_Y - 10;
        assertEquals(0xFF00AAFF, image.getRGB(X + 2 * 8 + 3, y + 4));
        assertEquals(0xFF00AAFF, image.getRGB(X + 3 * 8 + 2, y + 4));
        assertEquals(0x44, image.getRGB(X + 3 * 8 + 5, y + 4) >>> 24);
        assertEquals(0x44, image.getRGB(X + 9 * 8 + 3, y + 4) >>> 24);
        assertEquals(0, image.getRGB(X + 3, y - 6), "nothing above the bar");
    }

    @Test
    void thirstBarClimbsOverArmourAndIsHiddenInCreative() {
        clientPlayer.m_21051_(Attributes.f_22284_).m_22100_(5);
        assertEquals(0xFF00AAFF, pixel(X + 3, HEARTS_Y - 20 + 4));
        clientPlayer.setGameMode(GameType.CREATIVE);
        assertEquals(0, pixel(X + 3, HEARTS_Y - 20 + 4));
    }

    @Test
    void healthOver20IsDrawnAsTieredHeartsWithAbsorptionAndTheThirstBarAbove() {
        assertEquals(0, pixel(X + 4, HEARTS_Y + 4), "vanilla hearts at 20");
        clientPlayer.m_21051_(Attributes.f_22276_).m_22100_(40);
        clientPlayer.m_21153_(30);
        clientPlayer.setAbsorptionAmount(3);
        var image = host.drawHud().image;
        assertEquals(0xFFFF8800, image.getRGB(X + 4 * 8 + 4, HEARTS_Y + 4));
        assertEquals(0xFFFF0000, image.getRGB(X + 5 * 8 + 4, HEARTS_Y + 4));
        assertEquals(0xFFFFFF00, image.getRGB(X + 8 + 2, HEARTS_Y - 10 + 4));
        assertEquals(0, image.getRGB(X + 8 + 6, HEARTS_Y - 10 + 4), "half an absorption heart");
        assertEquals(0xFF00AAFF, image.getRGB(X + 3, HEARTS_Y - 20 + 4), "thirst above health and absorption");
        assertEquals(39 + 20, ((ForgeGui) host.minecraft.f_91065_).leftHeight, "armor goes above both rows");
    }

    @Test
    void corruptionPlainsForbidBreakingAndInvertTheView() {
        BlockPos pos = new BlockPos(7, 64, 7);
        host.overworld.setBiome(pos, ChaosCraftExample.biome("chaos_craft:corruption_plains"));
        BlockEvent.BreakEvent inside = new BlockEvent.BreakEvent(host.overworld, pos, null, player);
        assertTrue(MinecraftForge.EVENT_BUS.post(inside));
        assertTrue(player.actionBarMessages.get(0).getString().contains("refuses"));
        assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(host.overworld, pos.m_7494_(), null, player)));

        var renderer = host.minecraft.f_91063_;
        host.minecraft.f_91073_.setBiome(clientPlayer.m_20183_(), ChaosCraftExample.biome("chaos_craft:corruption_plains"));
        host.minecraft.tick();
        var invert = renderer.m_109149_();
        assertEquals("minecraft:shaders/post/invert.json", invert.m_110022_());
        host.minecraft.tick();
        assertSame(invert, renderer.m_109149_(), "not reloaded");
        host.minecraft.f_91073_.setBiome(clientPlayer.m_20183_(), ChaosCraftExample.biome("plains"));
        host.minecraft.tick();
        host.minecraft.tick();
        var slick = renderer.m_109149_();
        assertEquals("chaos_craft:shaders/post/slick.json", slick.m_110022_(), "invert is removed outside");
        host.minecraft.tick();
        assertSame(slick, renderer.m_109149_());
    }

    @Test
    void slickShaderIsLoadedWhileALevelIsOpen() {
        host.minecraft.tick();
        assertEquals("chaos_craft:shaders/post/slick.json", host.minecraft.f_91063_.m_109149_().m_110022_());
    }

    /**
     * 200 client ticks let eased camera values come to rest before the next measurement.
     */
    private void settleCamera() {
        for (int tick = 0; tick < 200; tick++)
            host.minecraft.tick();
    }

    /**
     * The event starts at zero, so the roll read back is only what the handlers added.
     */
    private float roll(double partialTick) {
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(partialTick, 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(angles);
        return angles.getRoll();
    }

    private float pitch() {
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(1, 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(angles);
        return angles.getPitch();
    }

    private double fov() {
        ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(0, 70);
        MinecraftForge.EVENT_BUS.post(fov);
        return fov.getFOV() - 70;
    }

    /**
     * The movement key stays held through both the click and the tick, then is released.
     */
    private void dodge(KeyMapping held) {
        held.setDown(true);
        ClientKeyBindings.DODGE_KEY.click();
        host.minecraft.tick();
        held.setDown(false);
    }

    @Test
    void cameraLeansWithStrafeAndForwardInputAndRollsOnADodge() {
        settleCamera();
        clientPlayer.f_20900_ = 1;
        clientPlayer.f_20902_ = 1;
        host.minecraft.tick();
        assertEquals(-0.7, roll(1), 1e-4);
        assertEquals(0.15, pitch(), 1e-4);
        clientPlayer.setSprinting(true);
        host.minecraft.tick();
        assertEquals(-0.7 + 0.2 * (-4.9 + 0.7), roll(1), 1e-4);
        clientPlayer.f_20900_ = 0;
        clientPlayer.f_20902_ = 0;
        settleCamera();
        dodge(host.minecraft.f_91066_.f_92088_);
        assertEquals(-15, roll(0), 1e-3);
        assertEquals(8, fov(), 1e-3);
    }

    @Test
    void dodgeDashesTowardTheHeldStrafeKeyAndNeedsOne() {
        var options = host.minecraft.f_91066_;
        dodge(options.f_92086_);
        assertEquals(new Vec3(0.8, 0.2, 0).toString(), new Vec3(Math.round(player.m_20184_().f_82479_ * 1e6) / 1e6,
                player.m_20184_().f_82480_, Math.abs(Math.round(player.m_20184_().f_82481_ * 1e6) / 1e6)).toString());
        assertTrue(host.overworld.sounds.contains(SoundEvents.f_12317_));
        dodge(options.f_92088_);
        assertEquals(-0.8, player.m_20184_().f_82479_, 1e-6);
        player.m_146922_(90);
        dodge(options.f_92086_);
        assertEquals(0.8, player.m_20184_().f_82481_, 1e-6);
        assertEquals(0, player.m_20184_().f_82479_, 1e-6);

        int sent = NetworkHandler.INSTANCE.sent.size();
        ClientKeyBindings.DODGE_KEY.click();
        host.minecraft.tick();
        assertEquals(sent, NetworkHandler.INSTANCE.sent.size());
    }

    @Test
    void perfectDodgeCountersTheAttackerAndSyncsTheClientCamera() {
        settleCamera();
        LivingEntity attacker = ChaosCraft.CORRUPTED_ENDERMAN.get().m_20615_(host.overworld);
        attacker.m_7678_(2.5, 64, 0.5, 0, 0);
        host.overworld.m_7967_(attacker);
        ((net.minecraft.world.entity.Mob) attacker).m_6710_(player);
        dodge(host.minecraft.f_91066_.f_92086_);
        assertEquals(40, attacker.m_21223_());
        assertEquals(9, attacker.getEffect(MobEffects.f_19597_).getAmplifier());
        assertTrue(attacker.m_21023_(MobEffects.f_19613_));
        assertEquals(0.5, player.m_20184_().f_82479_, 1e-9);
        assertEquals(0.3, player.m_20184_().f_82480_, 1e-9);
        assertTrue(((ClientboundSetTitleTextPacket) player.f_8906_.sent.get(0)).text().getString().contains("PERFECT DODGE!"));
        host.minecraft.tick();
        assertEquals(45, roll(0), 1e-3);
        assertEquals(20, fov(), 1e-3);
    }
}
