// Stand-in for Minecraft 1.20.1's Enchantment: the slots it is read from.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantment {
    private final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.slots = slots;
    }

    public EquipmentSlot[] getSlots() {
        return slots.clone();
    }

    public enum Rarity {
        UNCOMMON
    }
}
