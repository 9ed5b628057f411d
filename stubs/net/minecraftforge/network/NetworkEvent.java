// Stand-in for Forge 47's NetworkEvent and its Context.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Work runs at once: the loopback hands each packet over on the thread that handles it. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /**
         * Ignored here, while Forge records the flag.
         */
        public void setPacketHandled(boolean handled) {
        }
    }
}
