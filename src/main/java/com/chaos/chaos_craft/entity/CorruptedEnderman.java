package com.chaos.chaos_craft.entity;

import java.util.Objects;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.Level;

/**
 * A stronger variant of the Enderman.
 */
public class CorruptedEnderman extends EnderMan {

    public CorruptedEnderman(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the vanilla Enderman attributes and overrides three of them; unlisted attributes
     * keep their vanilla values.
     */
    public static AttributeSupplier.Builder m_32541_() {
        return EnderMan.m_32541_()
                .m_22268_(Objects.requireNonNull(Attributes.f_22276_), 80.0) // Corrupted variants are sturdier
                .m_22268_(Objects.requireNonNull(Attributes.f_22281_), 14.0) // Nasty claws
                .m_22268_(Objects.requireNonNull(Attributes.f_22277_), 64.0); // They can see you from across the void
    }
}
