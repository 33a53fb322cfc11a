/*
 * Defines a skeleton variant that, on the server side only, is given a bow in its main hand and a
 * glowing effect at amplifier 0 as soon as it is constructed. Client copies skip this setup.
 */
package com.dranobex.dificultad.entity;

import com.dranobex.dificultad.EquipoEspecial;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Esqueleto con arco y brillo, renderizable con sus texturas originales.
 */
public final class EsqueletoIntercambio extends Skeleton {
    public EsqueletoIntercambio(EntityType<? extends Skeleton> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) {
            setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
            EquipoEspecial.efecto(this, MobEffects.GLOWING, 0);
        }
    }
}
