// Stand-in for Minecraft 1.20.1's SwordItem.
package net.minecraft.world.item;

public class SwordItem extends Item {
    /**
     * Tier, damage and speed are ignored in this stub.
     */
    public SwordItem(Tiers tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties);
    }
}
