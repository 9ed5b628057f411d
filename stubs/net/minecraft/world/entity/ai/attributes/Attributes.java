// Stand-in for Minecraft 1.20.1's Attributes: only the attributes this mod uses.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20); // MAX_HEALTH
    public static final Attribute f_22277_ = new Attribute("generic.follow_range", 32); // FOLLOW_RANGE
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0); // KNOCKBACK_RESISTANCE
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.7); // MOVEMENT_SPEED
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 2); // ATTACK_DAMAGE
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0); // ARMOR
}
