// Stand-in for Minecraft 1.20.1's EnchantmentHelper: only the member this mod uses.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    /** The highest level of the enchantment among the items in its slots. */
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) { // getEnchantmentLevel
        int level = 0;
        for (EquipmentSlot slot : enchantment.getSlots())
            level = Math.max(level, entity.m_6844_(slot).getEnchantmentLevel(enchantment));
        return level;
    }
}
