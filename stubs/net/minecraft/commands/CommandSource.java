// Stand-in for Minecraft 1.20.1's CommandSource: only the member this mod uses.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void m_213846_(Component component); // sendSystemMessage
}
