package com.chaos.chaos_craft.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Armour enchantment read by ThirstHandler: each level on worn armour takes 15% off thirst loss.
 */
public class VentilationEnchantment extends Enchantment {
    /**
     * All four armour slots are listed, so the enchantment applies on any worn piece.
     */
    public VentilationEnchantment() {
        super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR, new EquipmentSlot[] {
                EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET });
    }
}
