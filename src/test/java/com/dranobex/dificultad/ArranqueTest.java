/*
 * Runs startup once and checks its visible effects: the logged item count, the config file, item
 * and creative tab registration, the seven mob types with attributes and spawn rules, then the day
 * shown to a player and /skip day.
 */
package com.dranobex.dificultad;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;

class ArranqueTest {
    @Test
    void arranqueRegistraObjetosEntidadesComandosYEventos() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is swapped for a buffer so the startup log can be searched; the finally block
        // restores it even if arrancar throws.
        System.setErr(new PrintStream(log, true));
        try {
            Juego.arrancar();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Dificultad Fabric: 15 objetos registrados"));
        assertTrue(Files.exists(Juego.DIR.resolve("config/dificultad.properties")));
        assertEquals(15, RegistroObjetos.TODOS.stream().map(BuiltInRegistries.ITEM::getKey).filter(id -> id.getNamespace().equals("dificultad")).count());
        RegistroObjetos.TAB_DIFICULTAD.buildContents();
        assertEquals(RegistroObjetos.TODOS, RegistroObjetos.TAB_DIFICULTAD.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertEquals("dificultad:tab_dificultad", BuiltInRegistries.CREATIVE_MODE_TAB.getKey(RegistroObjetos.TAB_DIFICULTAD).toString());
        MinecraftServer servidor = Juego.servidor();
        for (var tipo : List.of(RegistroEntidades.ARANA_INMORTAL, RegistroEntidades.ESQUELETO_INTERCAMBIO, RegistroEntidades.ZOMBIE_PERFECTO,
                RegistroEntidades.ESQUELETO_PERFECTO, RegistroEntidades.ZOMBIE_GIGANTE, RegistroEntidades.MAGMA_COLOSAL, RegistroEntidades.GUARDIAN_REALIDAD)) {
            assertEquals("dificultad", BuiltInRegistries.ENTITY_TYPE.getKey(tipo).getNamespace());
            assertNotNull(DefaultAttributes.getSupplier(tipo));
            // Día 0: ninguna regla de aparición de la mod deja salir a sus mobs.
            assertFalse(SpawnPlacements.checkSpawnRules(tipo, servidor.overworld(), EntitySpawnReason.NATURAL, new BlockPos(0, 64, 0), servidor.overworld().getRandom()));
        }
        ServerPlayer jugador = Juego.jugador(servidor, true);
        // Twenty ticks run before the action bar is read, which then shows day 0.
        Juego.ticks(servidor, 20);
        assertTrue(jugador.actionBar.startsWith("§c☠ Día: 0"));
        Juego.comando(jugador, "/skip day");
        assertTrue(jugador.chat.contains("§e[Mod] Has avanzado 1 día. Día 0 → 1."));
    }
}
