/*
 * An ender dragon subclass whose only change is one attribute, raised to 600.0 on top of the
 * parent's defaults.
 */
package com.chaos.chaos_craft.entity;

import java.util.Objects;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;

public class CorruptedDragon extends EnderDragon {

    public CorruptedDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
    }

    /**
     * Static, so it hides the parent builder; only calls made through this class get the 600.0
     * value.
     */
    public static AttributeSupplier.Builder m_31167_() {
        return EnderDragon.m_31167_()
                .m_22268_(Objects.requireNonNull(Attributes.f_22276_), 600.0D);
    }
}
