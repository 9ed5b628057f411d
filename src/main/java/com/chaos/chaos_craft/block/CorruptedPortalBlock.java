package com.chaos.chaos_craft.block;

import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.ITeleporter;

/**
 * Corrupted Portal Block
 *
 * In the Overworld it sends the entity to the Corrupted End.
 * Anywhere else it sends the entity back to the Overworld.
 */
public class CorruptedPortalBlock extends Block {

    // Target dimension for the corrupted end
    @Nonnull
    public static final ResourceKey<Level> CORRUPTED_END = ResourceKey.m_135785_(
            Objects.requireNonNull(Registries.f_256858_),
            Objects.requireNonNull(new ResourceLocation("chaos_craft", "corrupted_end")));

    public CorruptedPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(@Nonnull BlockState state,
            @Nonnull Level level,
            @Nonnull BlockPos pos,
            @Nonnull Entity entity) {
        // Entity collision runs on both sides, so the client side returns at once; ridden or
        // riding entities, and those that cannot change dimension, are not moved.
        if (level.f_46443_ || entity.m_20159_() || entity.m_20160_() || !entity.m_6072_()) {
            return;
        }

        MinecraftServer server = level.m_7654_();
        if (server != null) {
            ResourceKey<Level> destination;

            // The Overworld is the only level that sends entities out; every other level,
            // including the Corrupted End, sends them back to the Overworld.
            if (level.m_46472_() == Level.f_46428_) {
                // Send the entity to the CORRUPTED END
                destination = CORRUPTED_END;
            } else {
                // Outside the Overworld, return the entity to the Overworld
                destination = Level.f_46428_;
            }

            // If the destination level is not loaded on this server, the lookup gives null and the
            // entity stays where it is.
            ServerLevel targetLevel = server.m_129880_(Objects.requireNonNull(destination));

            if (targetLevel != null) {
                entity.changeDimension(targetLevel, new ITeleporter() {});
            }
        }
    }
}
