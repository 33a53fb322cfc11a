package com.dranobex.dificultad.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Modelo y textura originales; escala y vida salen de los atributos que recibe
 * desde el registro.
 */
public final class ZombieGigante extends Zombie {
    // Raíz positiva de una ecuación cuadrática, repartida entre 4.5.
    public static final double DANO_BASE = (-6.0D + Math.sqrt(13369.333333333332D)) / 2.0D / 4.5D;

    public ZombieGigante(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // Aplica la escala a las dimensiones desde el inicio.
        refreshDimensions();
    }

    /**
     * Whatever value is passed, false is forwarded. Baby dimensions would shrink the scaled
     * hitbox.
     */
    @Override
    public void setBaby(boolean baby) {
        // Ningún código posterior puede regresarlo a bebé y revertir sus dimensiones.
        super.setBaby(false);
    }

    /**
     * Scale 6 enlarges model and hitbox. Attack damage is DANO_BASE, about 12.18: (-6 + 115.63) /
     * 2 / 4.5.
     */
    public static AttributeSupplier.Builder atributos() {
        return Zombie.createAttributes()
                .add(Attributes.MAX_HEALTH, 300.0D)
                .add(Attributes.SCALE, 6.0D)
                .add(Attributes.ATTACK_DAMAGE, DANO_BASE);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        EntitySpawnReason reason, SpawnGroupData groupData) {
        // Runs after super so vanilla's baby roll and random gear are undone. The giant stays
        // adult, cannot pick up loot and holds nothing in any slot, armor included.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, groupData);
        setBaby(false);
        setCanPickUpLoot(false);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            setItemSlot(slot, ItemStack.EMPTY);
        }
        return result;
    }
}
