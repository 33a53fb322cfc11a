/*
 * Sets up a zombie variant that wears the helper's diamante set, holds a diamond sword that is
 * never dropped, and has strength and speed at amplifier 0. The equipping routine runs on the
 * server in the constructor and again after the superclass spawn setup, which may hand zombies
 * their own equipment.
 */
package com.dranobex.dificultad.entity;

import com.dranobex.dificultad.EquipoEspecial;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Conserva el modelo y la textura vanilla del zombie.
 */
public final class ZombiePerfecto extends Zombie {
    public ZombiePerfecto(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) equipar();
    }

    private void equipar() {
        EquipoEspecial.diamante(this);
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        // The zero drop chance is set only for the main hand; the other slots keep whatever chance
        // they already have.
        setDropChance(EquipmentSlot.MAINHAND, 0.0F);
        EquipoEspecial.efecto(this, MobEffects.STRENGTH, 0);
        EquipoEspecial.efecto(this, MobEffects.SPEED, 0);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        EntitySpawnReason reason, SpawnGroupData groupData) {
        // super runs first, then equipar, so the sword replaces any main-hand item left by vanilla
        // spawn setup.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, groupData);
        equipar();
        return result;
    }
}
