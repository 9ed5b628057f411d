// Stand-in for Minecraft 1.20.1's Inventory: main slots, armour and offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.f_41583_); // items
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.f_41583_);
    public int selected;

    public ItemStack getSelected() {
        return f_35974_.get(selected);
    }

    /** Tops up a stack of the same item, else takes the first empty slot. */
    public boolean m_36054_(ItemStack stack) { // add
        for (ItemStack slot : f_35974_) {
            // Merges only if the whole stack fits; the game splits a stack across several slots.
            if (!slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && !slot.m_41782_()
                    && slot.getCount() + stack.getCount() <= slot.m_41720_().getMaxStackSize()) {
                slot.grow(stack.getCount());
                return true;
            }
        }
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
