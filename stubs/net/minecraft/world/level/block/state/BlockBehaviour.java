// Stand-in for Minecraft 1.20.1's BlockBehaviour: properties and the entity-inside hook.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { // entityInside
    }

    public static class Properties {
        private boolean hasCollision = true;
        private boolean isAir;
        private TagKey<Fluid> fluid;

        public static Properties m_284310_() { // of
            return new Properties();
        }

        /**
         * The colour is ignored here, unlike Minecraft, which stores it for maps.
         */
        public Properties m_284180_(MapColor mapColor) { // mapColor
            return this;
        }

        public Properties m_60910_() { // noCollission
            this.hasCollision = false;
            return this;
        }

        public Properties m_222994_() { // noLootTable
            return this;
        }

        /**
         * Both values are dropped in this stub, unlike Minecraft, where they set the block's
         * destroy time and explosion resistance.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { // strength
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return m_60910_();
        }

        /** The fluid a liquid block holds. */
        public Properties liquid(TagKey<Fluid> fluid) {
            this.fluid = fluid;
            return m_60910_();
        }
    }

    public abstract static class BlockStateBase {
        private final Block owner;

        protected BlockStateBase(Block owner) {
            this.owner = owner;
        }

        public Block m_60734_() { // getBlock
            return owner;
        }

        public boolean m_60713_(Block block) { // is
            return owner == block;
        }

        public boolean m_60795_() { // isAir
            return owner.properties.isAir;
        }

        public boolean blocksMotion() {
            return owner.properties.hasCollision;
        }

        public FluidState getFluidState() {
            return new FluidState(owner.properties.fluid);
        }
    }
}
