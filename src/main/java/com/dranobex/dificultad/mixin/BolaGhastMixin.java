/*
 * Marks a large fireball at construction when its owner is a ghast, storing the flag DisparoGhast
 * in the fireball's own data tag, so damage handling can still recognise a ghast's fireball from a
 * damage source that carries no owner.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.DatosEntidad;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.projectile.hurtingprojectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Marca la bola de fuego que dispara un ghast, para que alRecibirDano la reconozca sin su dueño. */
@Mixin(LargeFireball.class)
public abstract class BolaGhastMixin {
    @Inject(method = "<init>(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/phys/Vec3;I)V", at = @At("TAIL"))
    private void dificultad$disparo(Level nivel, LivingEntity dueno, Vec3 direccion, int potencia, CallbackInfo cb) {
        // A null owner or any owner other than a ghast fails the instanceof test, so those
        // fireballs get no flag at all.
        if (dueno instanceof Ghast) DatosEntidad.get((Entity) (Object) this).putBoolean("DisparoGhast", true);
    }
}
