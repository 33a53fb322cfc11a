package com.dranobex.dificultad;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;

/**
 * Reglas adicionales que se activan a partir de los días 26 y 27 del reto.
 */
public final class ReglasNuevas {

	public static final ResourceKey<DamageType> INTERACCION_MORTAL =
			ResourceKey.create(Registries.DAMAGE_TYPE, MainMod.id("interaccion_mortal"));

	/** Interacción prohibida desde el día 26: daño letal directo. */
	public static void alInteractuar(ServerPlayer jugador) {
		// Dead, creative and spectator players are never punished.
		if (!jugador.isAlive() || jugador.isCreative() || jugador.isSpectator()) return;
		if (DatosMundo.get(jugador.level()).getDiasTotales() < DiasDificultad.INTERACCIONES_MORTALES) return;
		Holder.Reference<DamageType> tipo = jugador.level().registryAccess()
				.lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(INTERACCION_MORTAL);
		// The damage exceeds health plus absorption by one. For example, 20 health and 4
		// absorption gives 25.
		float letal = jugador.getHealth() + jugador.getAbsorptionAmount() + 1.0F;
		jugador.hurtServer(jugador.level(), new DamageSource(tipo), letal);
	}

	/** Desde el día 27 los zombies y esqueletos que golpean tienen un 20% de curarse 8 puntos de vida. */
	public static void alGolpearJugador(ServerPlayer jugador, DamageSource fuente) {
		if (DatosMundo.get(jugador.level()).getDiasTotales() < DiasDificultad.ROBO_DE_VIDA) return;
		// Type equality matches only plain zombies and skeletons, not husks, strays or this mod's
		// zombies and skeletons. The 20% roll is drawn last, so it happens only for matching
		// attackers.
		if (fuente.getEntity() instanceof Mob atacante && atacante.isAlive()
				&& (atacante.getType() == EntityTypes.ZOMBIE || atacante.getType() == EntityTypes.SKELETON)
				&& atacante.getRandom().nextFloat() < 0.20F) atacante.heal(8.0F);
	}

	private ReglasNuevas() {}
}
