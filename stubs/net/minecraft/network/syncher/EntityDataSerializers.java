// Stand-in for Minecraft 1.20.1's EntityDataSerializers: only the one this mod uses.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { // BOOLEAN
    };
}
