package com.dranobex.dificultad.item;

import net.minecraft.world.item.Item;

/**
 * Pieza de la Armadura del Infinito. Material, durabilidad y descripción
 * llegan en las propiedades que arma RegistroObjetos.armadura.
 */
public class InfinitoArmorItem extends Item {
    public InfinitoArmorItem(Properties properties) {
        super(properties);
    }
}
