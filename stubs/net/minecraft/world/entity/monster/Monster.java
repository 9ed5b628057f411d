// Stand-in for Minecraft 1.20.1's Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Minecraft's extends PathfinderMob and implements Enemy.
 */
public class Monster extends Mob {
    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_33035_() { // createMonsterAttributes
        return Mob.createMobAttributes().m_22268_(Attributes.f_22281_, 2);
    }

    /** No light here: a monster may spawn where the block below has collision. */
    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level,
            MobSpawnType spawnType, BlockPos pos, RandomSource random) { // checkMonsterSpawnRules
        // Difficulty is not checked either, so Peaceful allows spawns.
        return level.m_6018_().m_8055_(pos.m_7495_()).blocksMotion();
    }

    @Override
    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.HOSTILE;
    }
}
