// Stand-in for Minecraft 1.20.1's Items: only the items this mod uses.
package net.minecraft.world.item;

public class Items {
    /**
     * In this stub every item stacks to 64, unlike the game's buckets and potions.
     */
    public static final Item f_42446_ = new Item(new Item.Properties()); // BUCKET
    public static final Item f_42415_ = new Item(new Item.Properties()); // DIAMOND
    public static final Item f_42616_ = new Item(new Item.Properties()); // EMERALD
    public static final Item f_42690_ = new Item(new Item.Properties()); // ENCHANTED_BOOK
    public static final Item f_42590_ = new Item(new Item.Properties()); // GLASS_BOTTLE
    public static final Item f_42436_ = new Item(new Item.Properties()); // GOLDEN_APPLE
    public static final Item f_42677_ = new Item(new Item.Properties()); // GOLDEN_CARROT
    public static final Item f_42417_ = new Item(new Item.Properties()); // GOLD_INGOT
    public static final Item f_42416_ = new Item(new Item.Properties()); // IRON_INGOT
    public static final Item f_42589_ = new Item(new Item.Properties()); // POTION
    public static final Item f_42447_ = new Item(new Item.Properties()); // WATER_BUCKET
}
