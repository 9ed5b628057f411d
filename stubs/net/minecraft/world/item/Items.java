// Stand-in for Minecraft 1.20.1's Items: only the items this mod uses.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42446_ = new Item(new Item.Properties(), "bucket"); // BUCKET
    public static final Item f_42415_ = new Item(new Item.Properties(), "diamond"); // DIAMOND
    public static final Item f_42616_ = new Item(new Item.Properties(), "emerald"); // EMERALD
    public static final Item f_42690_ = new Item(new Item.Properties(), "enchanted_book"); // ENCHANTED_BOOK
    public static final Item f_42590_ = new Item(new Item.Properties(), "glass_bottle"); // GLASS_BOTTLE
    public static final Item f_42436_ = new Item(new Item.Properties(), "golden_apple"); // GOLDEN_APPLE
    public static final Item f_42677_ = new Item(new Item.Properties(), "golden_carrot"); // GOLDEN_CARROT
    public static final Item f_42417_ = new Item(new Item.Properties(), "gold_ingot"); // GOLD_INGOT
    public static final Item f_42416_ = new Item(new Item.Properties(), "iron_ingot"); // IRON_INGOT
    public static final Item f_42589_ = new Item(new Item.Properties(), "potion"); // POTION
    public static final Item f_42447_ = new Item(new Item.Properties(), "water_bucket"); // WATER_BUCKET
}
