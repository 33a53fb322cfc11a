/*
 * Sets up a skeleton variant that gets the helper's diamante set, a bow with Power and Flame, and
 * a speed effect at amplifier 0. The same equipping routine runs twice on the server: once in the
 * constructor, and again after the superclass finishes spawn setup, so anything the superclass
 * places in the slots is replaced.
 */
package com.dranobex.dificultad.entity;

import com.dranobex.dificultad.EquipoEspecial;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Usa el modelo y la textura vanilla de esqueleto. El equipo se aplica en el
 * constructor y al aparecer.
 */
public final class EsqueletoPerfecto extends Skeleton {
    public EsqueletoPerfecto(EntityType<? extends Skeleton> type, Level level) {
        super(type, level);
        // Client-side instances are left bare; equipment is only set on the server.
        if (!level.isClientSide()) equipar();
    }

    private void equipar() {
        EquipoEspecial.diamante(this);
        // Takes the stack the helper builds with the POWER key and 10, then adds Flame level 1 to
        // that same stack before equipping it.
        ItemStack bow = EquipoEspecial.encantado(this, Items.BOW, Enchantments.POWER, 10);
        // lookupOrThrow and getOrThrow throw if the enchantment registry or the Flame entry can't
        // be found, instead of returning null.
        bow.enchant(registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.FLAME), 1);
        setItemSlot(EquipmentSlot.MAINHAND, bow);
        // A drop chance of 0 means the bow is never dropped on death.
        setDropChance(EquipmentSlot.MAINHAND, 0.0F);
        EquipoEspecial.efecto(this, MobEffects.SPEED, 0);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        EntitySpawnReason reason, SpawnGroupData groupData) {
        // super runs first so the vanilla spawn setup happens, then equipar overwrites the
        // main-hand item and reapplies the rest.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, groupData);
        equipar();
        return result;
    }
}
