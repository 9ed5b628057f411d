// Stand-in for Minecraft 1.20.1's DamageSources: only the sources this mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Every source here is untyped; in Minecraft each carries its own damage type.
 */
public class DamageSources {
    public DamageSource m_287287_() { // outOfBorder
        return new DamageSource(null);
    }

    public DamageSource m_268989_() { // fall
        return new DamageSource(null);
    }

    public DamageSource m_269064_() { // starve
        return new DamageSource(null);
    }

    public DamageSource m_269549_() { // onFire
        return new DamageSource(null);
    }

    public DamageSource m_269075_(Player player) { // playerAttack
        return new DamageSource(player);
    }

    public DamageSource m_269333_(LivingEntity mob) { // mobAttack
        return new DamageSource(mob);
    }
}
