package com.dranobex.dificultad.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.cubemob.MagmaCube;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Cubo de magma que aparece siempre con el tamaño máximo, 16, el único que
 * puede soltar la Gema del Poder.
 */
public final class MagmaColosal extends MagmaCube {
    public static final int TAMANO = 16;

    public MagmaColosal(EntityType<? extends MagmaCube> type, Level level) {
        super(type, level);
        setSize(TAMANO, true);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        EntitySpawnReason reason, SpawnGroupData groupData) {
        // The magma cube spawn rolls a random size, so the largest one is set again afterwards.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, groupData);
        setSize(TAMANO, true);
        return result;
    }
}
