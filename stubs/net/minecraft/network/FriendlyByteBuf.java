// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: a byte buffer written, then read in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed at 1024 bytes: writing past that throws, whereas Minecraft's Netty buffer grows.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);
    private int readIndex;

    public void writeByte(int value) {
        buffer.put((byte) value);
    }

    public byte readByte() {
        return buffer.get(readIndex++);
    }

    public void writeBoolean(boolean value) {
        writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public void writeInt(int value) {
        buffer.putInt(value);
    }

    public int readInt() {
        int value = buffer.getInt(readIndex);
        readIndex += 4;
        return value;
    }

    public void writeFloat(float value) {
        buffer.putFloat(value);
    }

    public float readFloat() {
        float value = buffer.getFloat(readIndex);
        readIndex += 4;
        return value;
    }
}
