/*
 * Declares a Rarity.EPIC item whose properties pass 1 to m_41487_ and call m_41486_, with no other
 * behavior.
 */
package com.chaos.chaos_craft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TimelessHourglass extends Item {
    public TimelessHourglass() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
    }
}
