// Stand-in for Minecraft 1.20.1's DefaultAttributes: the table a living entity reads on construction.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /** Vanilla types first; EntityAttributeCreationEvent adds the mod's. */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        for (EntityType<? extends LivingEntity> type : java.util.List.of(EntityType.f_20458_, EntityType.f_20562_,
                EntityType.f_20524_, EntityType.f_20481_, EntityType.f_20497_, EntityType.f_20558_, EntityType.f_20554_,
                EntityType.f_20551_, EntityType.f_20453_, EntityType.f_20496_))
            SUPPLIERS.put(type, Monster.m_33035_().m_22265_());
        SUPPLIERS.put(EntityType.f_20501_, Zombie.m_34328_().m_22265_());
        SUPPLIERS.put(EntityType.f_20566_, EnderMan.m_32541_().m_22265_());
        SUPPLIERS.put(EntityType.f_20565_, EnderDragon.m_31167_().m_22265_());
        SUPPLIERS.put(EntityType.f_20460_, Mob.createMobAttributes().m_22268_(Attributes.f_22276_, 100)
                .m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22278_, 1).m_22268_(Attributes.f_22281_, 15).m_22265_());
        // Villagers keep follow range 16 from createMobAttributes here; the game's villager table
        // raises it to 48.
        SUPPLIERS.put(EntityType.VILLAGER, Mob.createMobAttributes().m_22268_(Attributes.f_22279_, 0.5).m_22265_());
        SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().m_22265_());
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null)
            throw new IllegalStateException("No attributes registered for " + type);
        return supplier;
    }
}
