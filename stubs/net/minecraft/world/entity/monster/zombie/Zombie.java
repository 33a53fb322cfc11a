// Stand-in for Minecraft: the zombie, which may spawn as a baby.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.*;

public class Zombie extends Monster {
    private boolean baby;

    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.23).add(Attributes.ATTACK_DAMAGE, 3.0).add(Attributes.ARMOR, 2.0);
    }

    @Override public boolean isBaby() { return baby; }
    @Override public void setBaby(boolean baby) { this.baby = baby; }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData groupData) {
        groupData = super.finalizeSpawn(level, difficulty, reason, groupData);
        // A flat 55% here; Minecraft scales this chance by the regional difficulty's special
        // multiplier.
        setCanPickUpLoot(getRandom().nextFloat() < 0.55F);
        if (getRandom().nextFloat() < 0.05F) setBaby(true);
        return groupData;
    }

    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putBoolean("IsBaby", baby); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); setBaby(tag.getBooleanOr("IsBaby", false)); }
}
