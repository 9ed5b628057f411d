// Stand-in for Minecraft 1.20.1's ItemStack: an item, a count, a tag and enchantment levels.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0); // EMPTY
    private final Item item;
    private int count;
    private CompoundTag tag;
    /**
     * Kept apart from the tag, unlike Minecraft, so enchanting leaves hasTag false.
     */
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() { // isEmpty
        return item == null || count <= 0;
    }

    public Item m_41720_() { // getItem
        // Null when empty, where Minecraft's returns the air item.
        return m_41619_() ? null : item;
    }

    public boolean m_150930_(Item other) { // is
        return m_41720_() == other;
    }

    public int getCount() {
        return count;
    }

    public void grow(int amount) {
        count += amount;
    }

    @Nullable
    public CompoundTag m_41783_() { // getTag
        return tag;
    }

    public CompoundTag m_41784_() { // getOrCreateTag
        if (tag == null)
            tag = new CompoundTag();
        return tag;
    }

    public boolean m_41782_() { // hasTag
        return tag != null;
    }

    public void m_41751_(@Nullable CompoundTag tag) { // setTag
        this.tag = tag;
    }

    public void enchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }
}
