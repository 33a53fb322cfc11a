/*
 * Keeps one persistent 24-hour real-time countdown for the world. It is stored in the overworld's
 * data storage, so every dimension shares one instance. `tick` starts it once the day count
 * reaches `ProgresionDificultad.ULTIMO_DIA` and subtracts elapsed wall-clock milliseconds measured
 * with `System.nanoTime`. Once per displayed second, `tick` redraws the boss bar and runs
 * `comprobar` on every online player. `comprobar` applies a permanent nine-heart penalty at zero
 * to anyone whose `RetoDia30Completado` flag is unset. `alCraftear` sets that flag while time
 * remains. Only `iniciado` and `restante` are saved; the clock references and the bar are rebuilt
 * after loading.
 */
package com.dranobex.dificultad;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Estado global del reto de crear el Núcleo del Infinito en 24 h.
 * El cronómetro persiste en el mundo, progresa aunque no haya jugadores
 * conectados y, si termina, los jugadores que no hayan completado el reto
 * quedan limitados a un corazón.
 */
public final class RetoDia30 extends SavedData {
	/**
	 * 24 × 60 × 60 × 1000 = 86,400,000 ms.
	 */
	public static final long DURACION_MS = 24L * 60L * 60L * 1000L;
	/**
	 * Only `iniciarSiCorresponde` and the codec constructor set this field; nothing in the class
	 * sets it back to false.
	 */
	public boolean iniciado;
	/**
	 * Milliseconds left. The constructor, `avanzar` and `ajustarPlazo` keep it within 0 to
	 * `DURACION_MS`.
	 */
	public long restante = DURACION_MS;
	/**
	 * A value of -1 means "no reference yet". Neither field is saved, so after a load the first
	 * `tick` only takes a reference, and time while the server was stopped is not counted.
	 * `ultimoSegundo` at -1 forces the first bar refresh.
	 */
	private long ultimoNano = -1L, ultimoSegundo = -1L;
	/**
	 * The bar is not persisted. Each instance gets a new random UUID and starts at full duration.
	 */
	public final ServerBossEvent barra = new ServerBossEvent(UUID.randomUUID(), Component.literal("Núcleo del Infinito · 24:00:00"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);

	/**
	 * Missing fields decode as "not started" and "full 24 hours".
	 */
	public static final Codec<RetoDia30> CODEC = RecordCodecBuilder.create(i -> i.group(
			Codec.BOOL.optionalFieldOf("iniciado", false).forGetter(d -> d.iniciado),
			Codec.LONG.optionalFieldOf("restante", DURACION_MS).forGetter(d -> d.restante)
	).apply(i, RetoDia30::new));
	/**
	 * `RetoDia30::new` creates a fresh state when none is stored; no data-fix type is given.
	 */
	public static final SavedDataType<RetoDia30> TYPE = new SavedDataType<>(MainMod.id("reto_dia30"), RetoDia30::new, CODEC, null);

	public RetoDia30() {}
	/**
	 * Clamps stored values; for example, 90,000,000 becomes 86,400,000 and -5 becomes 0.
	 */
	private RetoDia30(boolean iniciado, long restante) { this.iniciado = iniciado; this.restante = Math.max(0L, Math.min(DURACION_MS, restante)); }

	/**
	 * Always uses overworld storage, whichever level is passed in, so all callers share one
	 * instance.
	 */
	public static RetoDia30 get(ServerLevel mundo) {
		return mundo.getServer().overworld().getDataStorage().computeIfAbsent(TYPE);
	}

	/**
	 * Negative deltas count as zero, and once time reaches zero it never changes again.
	 */
	public void avanzar(long delta) {
		if (!iniciado || restante <= 0L) return;
		restante = Math.max(0L, restante - Math.max(0L, delta));
		setDirty();
	}

	/**
	 * Unlike `avanzar`, it can add or remove time. The result is capped at the full duration, and
	 * an expired timer cannot be reopened. Resetting `ultimoNano` means the next tick counts only
	 * from now. Setting `ultimoSegundo` to -1 forces the bar to redraw.
	 */
	public void ajustarPlazo(long delta) {
		if (!iniciado || restante == 0L) return;
		restante = Math.clamp(restante + delta, 0L, DURACION_MS);
		ultimoNano = System.nanoTime();
		ultimoSegundo = -1L;
		setDirty();
	}

	/**
	 * Starts the timer only once, when the world reaches the last day.
	 */
	public void iniciarSiCorresponde(ServerLevel mundo) {
		if (iniciado || DatosMundo.get(mundo).getDiasTotales() < ProgresionDificultad.ULTIMO_DIA) return;
		iniciado = true;
		ultimoNano = System.nanoTime();
		setDirty();
	}

	public static void tick(MinecraftServer servidor) {
		RetoDia30 reto = get(servidor.overworld());
		reto.iniciarSiCorresponde(servidor.overworld());
		if (!reto.iniciado) return;
		long ahora = System.nanoTime();
		if (reto.ultimoNano >= 0L) {
			// Whole milliseconds only. For example, 2.7 ms elapsed subtracts 2 ms.
			long transcurrido = (ahora - reto.ultimoNano) / 1_000_000L;
			reto.avanzar(transcurrido);
			// The reference moves forward only by the counted milliseconds, so the 0.7 ms
			// remainder is carried into the next call.
			reto.ultimoNano += transcurrido * 1_000_000L;
		} else {
			// This is the first call after starting or loading; it only records the reference.
			reto.ultimoNano = ahora;
		}

		// La barra sólo se actualiza cuando cambia el segundo mostrado.
		long segundo = (reto.restante + 999L) / 1000L;
		// The second value is rounded up, so 59,001 ms shows as 60 s (00:01:00), and 1 ms still
		// shows 00:00:01. The change to 0 triggers one final pass below.
		if (segundo == reto.ultimoSegundo) return;
		reto.ultimoSegundo = segundo;
		reto.barra.setProgress(reto.restante / (float) DURACION_MS);
		// 86,400 s formats as 24:00:00: hours, minutes mod 60, and seconds mod 60.
		reto.barra.setName(Component.literal("§dNúcleo del Infinito §f· " + String.format("%02d:%02d:%02d", segundo / 3600L, (segundo / 60L) % 60L, segundo % 60L)));
		// Penalties and bar membership are refreshed only here, at most once per displayed second.
		for (ServerPlayer jugador : servidor.getPlayerList().getPlayers()) {
			reto.comprobar(jugador);
		}
		// Iterates over a copy so players can be removed from the bar's set during the loop; this
		// drops players who are no longer online.
		for (ServerPlayer jugador : List.copyOf(reto.barra.getPlayers())) {
			if (!servidor.getPlayerList().getPlayers().contains(jugador)) {
				reto.barra.removePlayer(jugador);
			}
		}
	}

	public void comprobar(ServerPlayer jugador) {
		CompoundTag banderas = DatosEntidad.get(jugador);
		boolean retoCompletado = banderas.getBooleanOr("RetoDia30Completado", false);
		// The `< 9` check makes the penalty apply at most once per player.
		if (iniciado && restante == 0L && !retoCompletado && banderas.getIntOr("CorazonesIrrecuperables", 0) < 9) {
			banderas.putInt("CorazonesIrrecuperables", 9);
			// Keeps a higher existing loss count; otherwise it raises the count to 9.
			int perdidos = Math.max(9, banderas.getIntOr("CorazonesPerdidos", 0));
			banderas.putInt("CorazonesPerdidos", perdidos);
			EventosJuego.actualizarVidaMaxima(jugador, perdidos);
			jugador.sendSystemMessage(Component.literal("§4§lEl plazo ha terminado. Tu salud natural queda limitada a un corazón de forma permanente."));
		}
		// The bar is shown only to non-spectators while the timer runs and the player has not
		// completed the challenge.
		if (iniciado && restante > 0L && !retoCompletado && !jugador.isSpectator()) barra.addPlayer(jugador);
		else barra.removePlayer(jugador);
	}

	public static void alCraftear(ServerPlayer jugador) {
		// Ticks first so `restante` is current, and the timer may start here before the checks
		// below.
		tick(jugador.level().getServer());
		RetoDia30 reto = get(jugador.level());
		reto.iniciarSiCorresponde(jugador.level());
		// The craft is rejected if the timer has not started, has expired, the day is too early,
		// or the player is already penalized.
		if (!reto.iniciado || reto.restante <= 0L || DatosMundo.get(jugador.level()).getDiasTotales() < ProgresionDificultad.ULTIMO_DIA || DatosEntidad.get(jugador).getIntOr("CorazonesIrrecuperables", 0) >= 9) {
			jugador.sendSystemMessage(Component.literal("§eEste crafteo no cuenta: debes hacerlo durante las 24 horas del reto del día 30."));
			return;
		}
		// Repeat crafts do nothing, so the broadcast is sent once per player.
		if (DatosEntidad.get(jugador).getBooleanOr("RetoDia30Completado", false)) return;
		DatosEntidad.get(jugador).putBoolean("RetoDia30Completado", true);
		reto.barra.removePlayer(jugador);
		otorgarLogroSiCompleto(jugador);
		jugador.sendSystemMessage(Component.literal("§a§l¡Has creado el Núcleo del Infinito! Tu salud natural está a salvo del reto."));
		jugador.level().getServer().getPlayerList().broadcastSystemMessage(Component.literal("§d[Reto del día 30] §f" + jugador.getName().getString() + " §aha crafteado el Núcleo del Infinito y está libre del castigo."), false);
	}

	public static void otorgarLogroSiCompleto(ServerPlayer jugador) {
		if (!DatosEntidad.get(jugador).getBooleanOr("RetoDia30Completado", false)) return;
		// Grants the `nucleo` criterion only if the `libre_del_castigo` advancement exists; a null
		// result skips it.
		AdvancementHolder logro = jugador.level().getServer().getAdvancements().get(MainMod.id("libre_del_castigo"));
		if (logro != null) jugador.getAdvancements().award(logro, "nucleo");
	}
}
