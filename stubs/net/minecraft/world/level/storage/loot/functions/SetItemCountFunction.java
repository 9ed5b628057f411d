// Stand-in for Minecraft 1.20.1's SetItemCountFunction: keeps the count it sets.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    public final NumberProvider value;

    private SetItemCountFunction(NumberProvider value) {
        this.value = value;
    }

    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider value) { // setCount
        return new CountBuilder(value);
    }

    private static final class CountBuilder extends LootItemConditionalFunction.Builder<CountBuilder> {
        private final NumberProvider value;

        CountBuilder(NumberProvider value) {
            this.value = value;
        }

        @Override
        public LootItemFunction build() {
            return new SetItemCountFunction(value);
        }
    }
}
