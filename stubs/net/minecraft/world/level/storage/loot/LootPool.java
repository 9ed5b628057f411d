// Stand-in for Minecraft 1.20.1's LootPool: keeps its name, rolls and entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    public final String name;
    public final NumberProvider rolls;
    public final List<LootPoolEntryContainer> entries;

    private LootPool(String name, NumberProvider rolls, List<LootPoolEntryContainer> entries) {
        this.name = name;
        this.rolls = rolls;
        this.entries = List.copyOf(entries);
    }

    public static Builder m_79043_() { // lootPool
        return new Builder();
    }

    public static class Builder {
        private String name;
        /**
         * Rolls stay null until set in this stub, unlike Minecraft, where an unset count means
         * exactly one roll.
         */
        private NumberProvider rolls;
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder m_165133_(NumberProvider rolls) { // setRolls
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) { // add
            entries.add(entry.build());
            return this;
        }

        public LootPool m_79082_() { // build
            return new LootPool(name, rolls, entries);
        }
    }
}
