/*
 * Builds a wither skeleton variant with 40 max health and 9 attack damage. It wears the mod's four
 * armor items, holds a netherite sword that never drops, and glows. The attribute builder feeds
 * the entity type's attributes. equipar runs server-side both at construction and after the
 * superclass spawn setup, so gear chosen by the superclass is replaced.
 */
package com.dranobex.dificultad.entity;

import com.dranobex.dificultad.EquipoEspecial;
import com.dranobex.dificultad.RegistroObjetos;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Renderiza exacto como esqueleto wither porque sigue siendo un modelo vanilla.
 * El atributo de vida máxima se fija en el registro de atributos, no en el constructor.
 */
public final class GuardianRealidad extends WitherSkeleton {
    public GuardianRealidad(EntityType<? extends WitherSkeleton> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) equipar();
    }

    /**
     * Starts from the wither skeleton defaults and overrides two values; adding an attribute that
     * is already in the builder replaces its default.
     */
    public static AttributeSupplier.Builder atributos() {
        return WitherSkeleton.createAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.ATTACK_DAMAGE, 9.0D);
    }

    private void equipar() {
        EquipoEspecial.armadura(this, RegistroObjetos.CASCO_INFINITO, RegistroObjetos.PECHERA_INFINITO,
                RegistroObjetos.PANTALONES_INFINITO, RegistroObjetos.BOTAS_INFINITO);
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.NETHERITE_SWORD));
        setDropChance(EquipmentSlot.MAINHAND, 0.0F);
        // Repeats the 9.0 base from atributos on the live instance, so attack damage is back at 9
        // even if the base value was changed before equipar ran.
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(9.0D);
        EquipoEspecial.efecto(this, MobEffects.GLOWING, 0);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        EntitySpawnReason reason, SpawnGroupData groupData) {
        // Order matters: super first, then equipar, so the superclass can't leave its own weapon
        // in the main hand.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, groupData);
        equipar();
        return result;
    }
}
