// Stand-in for Minecraft 1.20.1's Player: inventory, game mode, messages and the Forge tick hooks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private GameType gameMode = GameType.SURVIVAL;
    /** Chat and action-bar messages shown to this player, in order. */
    public final List<Component> chatMessages = new ArrayList<>();
    public final List<Component> actionBarMessages = new ArrayList<>();
    /** Stacks this player dropped at its feet (the game spawns them as item entities). */
    public final List<ItemStack> dropped = new ArrayList<>();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1);
    }

    public Inventory m_150109_() { // getInventory
        return inventory;
    }

    public void m_36176_(ItemStack stack, boolean traceItem) { // drop
        dropped.add(stack);
    }

    public ItemCooldowns m_36335_() { // getCooldowns
        return cooldowns;
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
    }

    public boolean m_7500_() { // isCreative
        return gameMode == GameType.CREATIVE;
    }

    public boolean m_5833_() { // isSpectator
        return gameMode == GameType.SPECTATOR;
    }

    /**
     * In this stub the message is only recorded; the game sends it to the client.
     */
    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        (actionBar ? actionBarMessages : chatMessages).add(message);
    }

    public void m_213846_(Component message) { // sendSystemMessage
        chatMessages.add(message);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.ordinal() - EquipmentSlot.FEET.ordinal());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
        }
    }

    @Override
    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.PLAYERS;
    }

    /** Posts PlayerTickEvent around the living tick and counts item cooldowns down. */
    @Override
    public void m_8119_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** A player's movement comes from its client, so the server does not move it here. */
    @Override
    public void m_8107_() { // aiStep
    }

    /** A melee swing: posts AttackEntityEvent, hurts the target and lets the held item act on it. */
    public void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this)))
            return;
        ItemStack weapon = m_21205_();
        // Damage is the raw attribute in this stub, unlike the game: there is no attack-strength
        // scaling, no critical hit and no enchantment bonus.
        if (target.m_6469_(m_269291_().m_269075_(this), (float) getAttributeValue(Attributes.f_22281_))
                && target instanceof LivingEntity living && !weapon.m_41619_())
            weapon.m_41720_().m_7579_(weapon, living, this);
    }

    public enum BedSleepingProblem {
        OTHER_PROBLEM
    }
}
