// Stand-in for Minecraft 1.20.1's AttributeInstance: a base value without modifiers.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double m_22115_() { // getBaseValue
        return baseValue;
    }

    public void m_22100_(double value) { // setBaseValue
        this.baseValue = value;
    }

    public double getValue() {
        return baseValue;
    }
}
