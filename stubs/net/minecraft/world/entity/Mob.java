// Stand-in for Minecraft 1.20.1's Mob: goals, target, move control and navigation.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected MoveControl f_21342_; // moveControl
    protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    protected final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected int f_21364_; // xpReward
    private final LookControl lookControl = new LookControl();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        if (!level.f_46443_)
            m_8099_();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16);
    }

    protected void m_8099_() { // registerGoals
    }

    @Nullable
    public LivingEntity m_5448_() { // getTarget
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) { // setTarget
        this.target = target;
    }

    public MoveControl m_21566_() { // getMoveControl
        return f_21342_;
    }

    public LookControl m_21563_() { // getLookControl
        return lookControl;
    }

    public PathNavigation m_21573_() { // getNavigation
        return navigation;
    }

    public void m_21530_() { // setPersistenceRequired
        persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    public int getExperienceReward() {
        return f_21364_;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) { // finalizeSpawn
        return spawnData;
    }

    @Override
    protected void serverAiStep() {
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
        f_21342_.m_8126_();
    }

    @Override
    public boolean m_7327_(Entity target) { // doHurtTarget
        // Deals the raw attack damage only, with none of the game's enchantment damage, knockback
        // or fire.
        return target.m_6469_(m_269291_().m_269333_(this), (float) getAttributeValue(Attributes.f_22281_));
    }
}
