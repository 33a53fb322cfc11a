/*
 * Test fixture that launches the mod and builds servers for the tests. A single temporary root is
 * created when the class loads; the loader is launched into it the first time a server is
 * requested. Each server then gets its own world folder under that root, unless the caller passes
 * an existing folder to reopen a saved world. The other helpers add players, advance ticks, move
 * the world clock to the start of a day, run commands as a player and summon entities.
 */
package com.dranobex.dificultad;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;

/** Arranca el juego como lo hace el cargador: la mod una vez por JVM y un servidor con su mundo por prueba. */
final class Juego {
    /**
     * Created through carpeta(null) on first use of the class; it is the loader's game directory
     * and the parent of every world folder.
     */
    static final Path DIR = carpeta(null);
    /**
     * Set after the first launch so later servers reuse the loaded mod; it is a plain static field
     * with no synchronization.
     */
    private static boolean arrancado;

    private Juego() {}

    /**
     * A null argument creates a top-level temp folder with prefix "dificultad"; otherwise a new
     * "mundo…" folder inside the given one, so each call returns a distinct empty directory. The
     * IOException is rethrown unchecked so the static initializer of DIR can call it.
     */
    static Path carpeta(Path dentro) {
        try {
            return dentro == null ? Files.createTempDirectory("dificultad") : Files.createTempDirectory(dentro, "mundo");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void arrancar() {
        if (!arrancado) FabricLoaderImpl.launch(DIR, EnvType.SERVER);
        arrancado = true;
    }

    /**
     * A fresh world folder per call, so tests never share saved state.
     */
    static MinecraftServer servidor() throws IOException { return servidor(carpeta(DIR)); }

    /**
     * Passing a folder that was already used reopens the world saved there.
     */
    static MinecraftServer servidor(Path mundo) throws IOException {
        arrancar();
        return new MinecraftServer(mundo);
    }

    static ServerPlayer jugador(MinecraftServer servidor, boolean operador) throws IOException {
        // The name uses the current player count, so the first player is Jugador0 and the second
        // is Jugador1.
        ServerPlayer jugador = new ServerPlayer(servidor, servidor.overworld(), "Jugador" + servidor.getPlayerList().getPlayers().size());
        if (operador) servidor.getPlayerList().op(jugador);
        servidor.getPlayerList().placeNewPlayer(jugador);
        return jugador;
    }

    static void ticks(MinecraftServer servidor, int cuantos) {
        for (int i = 0; i < cuantos; i++) servidor.tickServer();
    }

    /** Pone el reloj al principio del día; el próximo segundo de ticks lo anuncia. */
    static void dia(MinecraftServer servidor, int dia) {
        // For example, day 7 sets the total to 7 × MS_POR_DIA.
        DatosMundo.get(servidor.overworld()).establecerTiempoTotal(dia * DatosMundo.MS_POR_DIA);
    }

    static void comando(ServerPlayer jugador, String comando) {
        jugador.level().getServer().getCommands().performPrefixedCommand(jugador.createCommandSourceStack(), comando);
    }

    /** Invoca una entidad como /summon: la crea, finaliza su aparición y la añade al nivel. */
    static <T extends Entity> T invocar(ServerLevel nivel, EntityType<T> tipo, double x, double y, double z) {
        T entidad = tipo.create(nivel, EntitySpawnReason.COMMAND);
        entidad.snapTo(x, y, z);
        // Only Mob has finalizeSpawn. The difficulty is taken at the mob's own block after snapTo.
        if (entidad instanceof net.minecraft.world.entity.Mob mob) mob.finalizeSpawn(nivel, nivel.getCurrentDifficultyAt(mob.blockPosition()), EntitySpawnReason.COMMAND, null);
        nivel.addFreshEntity(entidad);
        return entidad;
    }
}
