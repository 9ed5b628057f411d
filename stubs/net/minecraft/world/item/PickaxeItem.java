// Stand-in for Minecraft 1.20.1's PickaxeItem.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    /**
     * Tier, damage and speed are ignored in this stub.
     */
    public PickaxeItem(Tiers tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties);
    }
}
