// Stand-in for Minecraft 1.20.1's EntityType: factory and size.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = vanilla("zombie", Zombie::new, 0.6F, 1.95F); // ZOMBIE
    public static final EntityType<Monster> f_20458_ = vanilla("husk", Monster::new, 0.6F, 1.95F); // HUSK
    public static final EntityType<Monster> f_20562_ = vanilla("drowned", Monster::new, 0.6F, 1.95F); // DROWNED
    public static final EntityType<Monster> f_20524_ = vanilla("skeleton", Monster::new, 0.6F, 1.99F); // SKELETON
    public static final EntityType<Monster> f_20481_ = vanilla("stray", Monster::new, 0.6F, 1.99F); // STRAY
    public static final EntityType<Monster> f_20497_ = vanilla("wither_skeleton", Monster::new, 0.7F, 2.4F); // WITHER_SKELETON
    public static final EntityType<Monster> f_20558_ = vanilla("creeper", Monster::new, 0.6F, 1.7F); // CREEPER
    public static final EntityType<Monster> f_20554_ = vanilla("cave_spider", Monster::new, 0.7F, 0.5F); // CAVE_SPIDER
    public static final EntityType<EnderMan> f_20566_ = vanilla("enderman", EnderMan::new, 0.6F, 2.9F); // ENDERMAN
    public static final EntityType<Monster> f_20551_ = vanilla("blaze", Monster::new, 0.6F, 1.8F); // BLAZE
    public static final EntityType<Monster> f_20453_ = vanilla("ghast", Monster::new, 4.0F, 4.0F); // GHAST
    public static final EntityType<EnderDragon> f_20565_ = vanilla("ender_dragon", EnderDragon::new, 16.0F, 8.0F); // ENDER_DRAGON
    public static final EntityType<Monster> f_20496_ = vanilla("wither", Monster::new, 0.9F, 3.5F); // WITHER
    public static final EntityType<IronGolem> f_20460_ = vanilla("iron_golem", IronGolem::new, 1.4F, 2.7F); // IRON_GOLEM
    public static final EntityType<Villager> VILLAGER = vanilla("villager", Villager::new, 0.6F, 1.95F);
    /**
     * A null factory makes m_20615_ throw, unlike Minecraft, whose player type creates nothing and
     * returns null.
     */
    public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6F, 1.8F);

    private final EntityFactory<T> factory;
    private final float width, height;
    private final boolean fireImmune;
    private final String descriptionId;

    private EntityType(EntityFactory<T> factory, float width, float height, boolean fireImmune, String descriptionId) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
        this.descriptionId = descriptionId;
    }

    /**
     * Every type made here is not fire-immune, unlike Minecraft, where blaze, ghast, wither
     * skeleton, wither and ender dragon are.
     */
    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> factory, float width, float height) {
        return new EntityType<>(factory, width, height, false, "entity.minecraft." + id);
    }

    @Nullable
    public T m_20615_(Level level) { // create
        return factory.create(this, level);
    }

    @Nullable
    public T m_20592_(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos,
            MobSpawnType spawnType, boolean alignPosition, boolean invertY) { // spawn
        // alignPosition and invertY are ignored here, while Minecraft can use them to offset the
        // spawn height.
        T entity = m_20615_(level);
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        if (entity instanceof Mob mob)
            mob.m_6518_(level, level.m_6436_(pos), spawnType, null, null);
        level.m_7967_(entity);
        return entity;
    }

    public String m_20675_() { // getDescriptionId
        return descriptionId;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public boolean fireImmune() {
        return fireImmune;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) { // sized
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20719_() { // fireImmune
            this.fireImmune = true;
            return this;
        }

        public EntityType<T> m_20712_(String id) { // build
            // The description id takes the id as given, unlike Minecraft, which builds it from the
            // registry name with a dot between namespace and path.
            return new EntityType<>(factory, width, height, fireImmune, "entity." + id);
        }
    }
}
