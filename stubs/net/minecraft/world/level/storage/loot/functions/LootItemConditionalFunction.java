// Stand-in for Minecraft 1.20.1's LootItemConditionalFunction.
package net.minecraft.world.level.storage.loot.functions;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
    }
}
