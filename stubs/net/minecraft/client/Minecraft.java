// Stand-in for Minecraft 1.20.1's Minecraft client: the singletons the mod reads, set by the host, and its tick.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public final GameRenderer f_91063_ = new GameRenderer(); // gameRenderer
    public final Gui f_91065_ = new ForgeGui(this); // gui
    public final Options f_91066_ = new Options(); // options
    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    /** The integrated server's player that this client is connected as. */
    public ServerPlayer serverPlayer;
    public boolean pause;
    private final Window window;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public Minecraft(Window window) {
        this.window = window;
        instance = this;
    }

    public static Minecraft m_91087_() { // getInstance
        return instance;
    }

    public boolean m_91104_() { // isPaused
        return pause;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Always queued until tick here; the game runs a task at once when called from its own thread
     * outside another task.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the packets that arrived, then posts the client tick. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null;)
            task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
