// Stand-in for Minecraft: the creeper, its fuse, blast radius and charge.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private static final EntityDataAccessor<Boolean> DATA_IS_POWERED = new EntityDataAccessor<>(false);
    private int maxSwell = 30;
    private int explosionRadius = 3;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() { return createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25); }

    public boolean isPowered() { return entityData.get(DATA_IS_POWERED); }

    /**
     * Fuse and radius are written as ints and the ignited flag is not saved here; Minecraft writes
     * a short, a byte and the flag.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("powered", isPowered());
        tag.putInt("Fuse", maxSwell);
        tag.putInt("ExplosionRadius", explosionRadius);
    }

    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        entityData.set(DATA_IS_POWERED, tag.getBooleanOr("powered", false));
        maxSwell = tag.getIntOr("Fuse", 30);
        explosionRadius = tag.getIntOr("ExplosionRadius", 3);
    }
}
