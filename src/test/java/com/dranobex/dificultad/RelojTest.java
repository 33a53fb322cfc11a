/*
 * Tests the world clock that drives the mod's days. Each new day is announced with chat, title and
 * sound, and game rules change by phase. Going back only lowers the phase without another
 * announcement. The HUD counts down to the next day and shows MÁXIMO from day 30. Day and rules
 * survive a restart, the old data file is imported a single time, and a corrupt data file stops
 * the first tick with an error.
 */
package com.dranobex.dificultad;

import static net.minecraft.world.level.gamerules.GameRules.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.gamerules.GameRules;

class RelojTest {
    @Test
    void cadaDiaNuevoSeAnunciaYUnDiaAtrasSoloBajaLaFase() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        ServerPlayer jugador = Juego.jugador(servidor, false);
        DatosMundo datos = DatosMundo.get(servidor.overworld());
        Juego.ticks(servidor, 1);
        // After the first tick the clock has not started (-1) and the HUD shows a placeholder; by
        // tick 20 a start time is set.
        assertEquals(-1L, datos.tiempoInicio);
        assertEquals("§c☠ Día: 0 §7| §eSiguiente en: --:--:-- ☠", jugador.actionBar);
        Juego.ticks(servidor, 19);
        assertNotEquals(-1L, datos.tiempoInicio);

        Juego.dia(servidor, 7);
        Juego.ticks(servidor, 20);
        // Day 7 produces exactly one announcement in chat, with title, subtitle and a thunder
        // sound.
        assertEquals(1, jugador.chat.size());
        assertTrue(jugador.chat.get(0).startsWith("§c§l[Día 7]"));
        assertEquals("¡CAMBIO DE DIFICULTAD!", jugador.title);
        assertEquals("Día 7", jugador.subtitle);
        assertEquals(List.of("minecraft:entity.lightning_bolt.thunder"), jugador.sounds);
        GameRules reglas = servidor.getGameRules();
        // 101 % is above all players, so no number of sleepers can skip the night.
        assertEquals(101, reglas.get(PLAYERS_SLEEPING_PERCENTAGE));
        Juego.dia(servidor, 14);
        Juego.ticks(servidor, 20);
        // From day 14 natural regeneration is off.
        assertFalse(reglas.get(NATURAL_HEALTH_REGENERATION));

        Juego.dia(servidor, 3);
        Juego.ticks(servidor, 20);
        // Returning to day 3 lowers the phase to 3. It adds no chat message (the two are from days
        // 7 and 14) and restores both rules.
        assertEquals(3, datos.faseAnunciada);
        assertEquals(2, jugador.chat.size());
        assertEquals(100, reglas.get(PLAYERS_SLEEPING_PERCENTAGE));
        assertTrue(reglas.get(NATURAL_HEALTH_REGENERATION));
    }

    @Test
    void elHudCuentaHastaElDiaSiguienteYMarcaMaximoDesdeElTreinta() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        ServerPlayer jugador = Juego.jugador(servidor, false);
        Juego.dia(servidor, 3);
        Juego.ticks(servidor, 1);
        // At the start of a day the countdown to the next one reads 23 or 24 hours.
        assertTrue(jugador.actionBar.matches("§c☠ Día: 3 §7\\| §eSiguiente en: 2[34]:[0-5]\\d:[0-5]\\d ☠"), jugador.actionBar);
        Juego.dia(servidor, 30);
        Juego.ticks(servidor, 1);
        assertEquals("§c☠ Día: 30 §7| §eSiguiente en: MÁXIMO ☠", jugador.actionBar);
    }

    @Test
    void elRelojYLasReglasSiguenTrasReiniciar() throws Exception {
        Path mundo = Juego.carpeta(Juego.DIR);
        MinecraftServer servidor = Juego.servidor(mundo);
        Juego.dia(servidor, 14);
        Juego.ticks(servidor, 20);
        // Saving and opening a second server on the same folder must give back day 14, its phase
        // and the rule.
        servidor.saveAll();
        MinecraftServer otro = Juego.servidor(mundo);
        assertEquals(14, DatosMundo.get(otro.overworld()).getDiasTotales());
        assertEquals(14, DatosMundo.get(otro.overworld()).faseAnunciada);
        assertFalse(otro.getGameRules().get(NATURAL_HEALTH_REGENERATION));
    }

    @Test
    void importaElRelojAntiguoUnaVezYUnArchivoRotoDetieneLaCarga() throws Exception {
        Path mundo = Juego.carpeta(Juego.DIR);
        CompoundTag viejo = new CompoundTag();
        // Old-format data: start now with 12 days advanced and phase 12, under "data" in
        // data/minecraft/dificultad_datos.dat.
        viejo.putLong("tiempoInicio", System.currentTimeMillis());
        viejo.putInt("diasAdelantados", 12);
        viejo.putInt("faseAnunciada", 12);
        CompoundTag raiz = new CompoundTag();
        raiz.put("data", viejo);
        Path antiguo = mundo.resolve("data/minecraft/dificultad_datos.dat");
        NbtIo.writeCompressed(raiz, antiguo);
        MinecraftServer servidor = Juego.servidor(mundo);
        Juego.ticks(servidor, 20);
        assertEquals(12, DatosMundo.get(servidor.overworld()).getDiasTotales());
        assertEquals(12, DatosMundo.get(servidor.overworld()).faseAnunciada);
        servidor.saveAll();

        // Con el reloj ya guardado el archivo antiguo no se vuelve a leer.
        Files.writeString(antiguo, "roto");
        Juego.ticks(Juego.servidor(mundo), 20);

        Path otro = Juego.carpeta(Juego.DIR);
        // An unreadable new-format file makes the first tick throw IllegalStateException and
        // leaves the file unchanged.
        Path roto = otro.resolve("data/dificultad_datos.dat");
        Files.createDirectories(roto.getParent());
        Files.writeString(roto, "roto");
        MinecraftServer conRoto = Juego.servidor(otro);
        IllegalStateException error = assertThrows(IllegalStateException.class, conRoto::tickServer);
        assertTrue(error.getMessage().contains("se conserva el archivo original"));
        assertEquals("roto", Files.readString(roto));
    }
}
