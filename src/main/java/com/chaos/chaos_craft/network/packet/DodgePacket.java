/*
 * Carries a left-or-right dodge choice from a client and resolves it on the server. The handler
 * first looks for nearby mobs whose m_5448_() is the sender. If any match, the dodge counts as
 * perfect: it sends a PerfectDodgeSyncPacket back to that player, gives every other living entity
 * in a wider box two short effects, pushes the player toward the first matched mob and deals it 40
 * damage. If none match, the player gets a sideways velocity with sound and particles.
 */
package com.chaos.chaos_craft.network.packet;

import com.chaos.chaos_craft.network.NetworkHandler;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class DodgePacket {
    /**
     * The only payload is one boolean, written by encode and read back in the same position by
     * decode.
     */
    private final boolean isLeft;

    public DodgePacket(boolean isLeft) { this.isLeft = isLeft; }

    public void encode(FriendlyByteBuf buffer) { buffer.writeBoolean(isLeft); }
    public static DodgePacket decode(FriendlyByteBuf buffer) { return new DodgePacket(buffer.readBoolean()); }

    /**
     * Game changes run inside enqueueWork so they happen on the server thread, not the network
     * thread; a sender that resolves to null is ignored.
     */
    public static void handle(DodgePacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                float yaw = player.m_146908_();
                // isLeft adds 180 degrees to flip the direction. For example, with yaw 0 and a
                // right dodge the angle is 0, so velocityX = -0.8 and velocityZ = 0; a left dodge
                // gives angle π and velocityX = 0.8. These values are used only by the non-perfect
                // branch.
                double angleRadians = Math.toRadians(yaw + (msg.isLeft ? 180 : 0));
                double velocityX = -Math.cos(angleRadians) * 0.8;
                double velocityZ = -Math.sin(angleRadians) * 0.8;

                // 窗口期探测：检查玩家周围是否有正在攻击他的怪物
                AABB searchBox = player.m_20191_().m_82400_(4.0D);
                // A mob matches when its m_5448_() is this player and either its f_20911_ flag is
                // set or m_20280_(player) is below 9.0; any match makes the dodge perfect.
                List<Mob> nearbyMobs = player.m_9236_().m_6443_(Mob.class, searchBox, mob ->
                        mob.m_5448_() == player && (mob.f_20911_ || mob.m_20280_(player) < 9.0D)
                );

                boolean perfect = !nearbyMobs.isEmpty();

                if (perfect) {
                    // The first entry in query order is the one pushed toward and damaged; the
                    // others only get the area effects.
                    Mob target = nearbyMobs.get(0);

                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new PerfectDodgeSyncPacket(msg.isLeft));

                    // 泰坦视觉领域：减速周围所有生物
                    List<LivingEntity> slowMobs = player.m_9236_().m_6443_(LivingEntity.class, player.m_20191_().m_82400_(10.0D), e -> e != player);
                    for (LivingEntity e : slowMobs) {
                        // Each instance lasts 40 ticks (2 seconds at 20 ticks per second) at
                        // amplifier 9, with the ambient and visible flags off; the query filter
                        // keeps the player out of this list.
                        e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 9, false, false));
                        e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 9, false, false));
                    }

                    player.m_284548_().m_8767_(ParticleTypes.f_123745_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 20, 0.2D, 0.5D, 0.2D, 0.1D);
                    player.m_284548_().m_8767_(ParticleTypes.f_123747_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 1, 0, 0, 0, 0);

                    // 完美位移冲撞
                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    // The horizontal push is half of toTarget's X and Z, with a fixed 0.3 upward
                    // part; this replaces the sideways velocity computed above.
                    player.m_20334_(toTarget.f_82479_ * 0.5D, 0.3D, toTarget.f_82481_ * 0.5D);

                    // 对目标造成反击伤害
                    target.m_6469_(player.m_269291_().m_269075_(player), 40.0F);
                    player.m_284548_().m_8767_(ParticleTypes.f_123766_, target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.75D, target.m_20189_(), 1, 0, 0, 0, 0);

                    player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("§b§lPERFECT DODGE!")));
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0F, 0.5F);
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12008_, SoundSource.PLAYERS, 1.0F, 2.0F);

                } else {
                    player.m_20256_(new Vec3(velocityX, 0.2D, velocityZ));
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 0.5F, 1.5F);
                    player.m_284548_().m_8767_(ParticleTypes.f_123796_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 10, 0.5D, 0.1D, 0.5D, 0.05D);
                }

                // It is set after both branches, so it follows the perfect dodge and the normal
                // dodge alike.
                player.f_19864_ = true;
            }
        });
        // The packet is marked handled at once; the queued work runs later on the server thread.
        context.setPacketHandled(true);
    }
}
