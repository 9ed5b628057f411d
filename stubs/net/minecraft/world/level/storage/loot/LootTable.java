// Stand-in for Minecraft 1.20.1's LootTable: its pools, with Forge's addPool.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class LootTable {
    public final List<LootPool> pools = new ArrayList<>();

    /**
     * Takes a duplicate pool name here, where Forge's addPool throws.
     */
    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    @Nullable
    public LootPool getPool(String name) {
        return pools.stream().filter(pool -> name.equals(pool.name)).findFirst().orElse(null);
    }
}
