/*
 * Reads an entity's attached CompoundTag by casting the entity to this interface.
 */
package com.dranobex.dificultad;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

public interface DatosEntidad {
    CompoundTag dificultad$getDatos();

    /**
     * Throws ClassCastException for entities not implementing DatosEntidad.
     */
    static CompoundTag get(Entity entidad) {
        return ((DatosEntidad) entidad).dificultad$getDatos();
    }
}
