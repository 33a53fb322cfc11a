// Stand-in for Minecraft: the magma cube, whose size sets its health and bulk.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.*;

public class MagmaCube extends Mob {
    private int size = 1;

    public MagmaCube(EntityType<? extends MagmaCube> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() { return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.2); }

    public int getSize() { return size; }

    /**
     * Size is not clamped and speed and armor are untouched here; Minecraft clamps size to 1 to
     * 127 and sets armor to three per size.
     */
    public void setSize(int size, boolean resetHealth) {
        this.size = size;
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(size * size);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(size);
        refreshDimensions();
        if (resetHealth) setHealth(getMaxHealth());
    }

    @Override protected float getScale() { return super.getScale() * Math.max(1, size); }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData groupData) {
        // Minecraft may raise the exponent by one with regional difficulty.
        setSize(1 << getRandom().nextInt(3), true);
        return super.finalizeSpawn(level, difficulty, reason, groupData);
    }

    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("Size", size); }

    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        size = tag.getIntOr("Size", 1);
        refreshDimensions();
        super.readAdditionalSaveData(tag);
    }
}
