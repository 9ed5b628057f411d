// Stand-in for Minecraft 1.20.1's DamageSource: a kind and the entity behind it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity entity;

    public DamageSource(String msgId, @Nullable Entity entity) {
        this.msgId = msgId;
        this.entity = entity;
    }

    @Nullable
    public Entity m_7639_() { // getEntity
        return entity;
    }

    public String getMsgId() {
        return msgId;
    }
}
