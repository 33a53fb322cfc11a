/*
 * Tests that recipes unlock with the day and that locked crafting or smithing results cannot be
 * taken. It also runs the day 30 challenge: the shared boss bar, crafting the Infinity core in
 * time, and the heart penalty for players who miss it. The helpers read the recipe book and
 * simulate a click on a menu's result slot. Each test moves the clock with Juego.dia or with the
 * /skip, /back and /reto30 commands run as an operator.
 */
package com.dranobex.dificultad;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;

class RecetasYRetoTest {
    /**
     * Returns the id paths of server recipes that the player's book contains.
     */
    private static Set<String> conocidas(ServerPlayer jugador) {
        return jugador.level().getServer().getRecipeManager().getRecipes().stream()
                .filter(r -> jugador.getRecipeBook().contains(r.id())).map(r -> r.id().identifier().getPath()).collect(Collectors.toSet());
    }

    /** Pone los ingredientes, hace clic en el resultado y devuelve el cursor. */
    private static ItemStack tomar(ServerPlayer jugador, AbstractContainerMenu menu, String... ids) {
        boolean herreria = menu instanceof SmithingMenu;
        jugador.containerMenu = menu;
        // Crafting menus hold the result in slot 0 and the grid from slot 1, so ingredient i goes
        // to slot i + 1. Smithing uses slots 0–2 for template, base and addition, and slot 3 for
        // the result.
        for (int i = 0; i < ids.length; i++) menu.slots.get(herreria ? i : i + 1).set(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(ids[i]))));
        // Recomputes the result from the new ingredients before the click.
        menu.slotsChanged(jugador.getInventory());
        menu.clicked(herreria ? 3 : 0, jugador);
        return menu.getCarried();
    }

    @Test
    void libroDeRecetasSigueAlDia() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        Juego.dia(servidor, 8);
        ServerPlayer jugador = Juego.jugador(servidor, true);
        // On day 8 only the talisman is known, and awarding every recipe does not add locked ones.
        assertEquals(Set.of("talisman_salvacion"), conocidas(jugador));
        jugador.awardRecipes(List.copyOf(servidor.getRecipeManager().getRecipes()));
        assertEquals(Set.of("talisman_salvacion"), conocidas(jugador));
        Juego.comando(jugador, "/skip days 6");
        // Day 14 gives ten known recipes, without the core; day 30 adds it, for eleven.
        assertEquals(10, conocidas(jugador).size());
        assertFalse(conocidas(jugador).contains("nucleo_infinito"));
        Juego.dia(servidor, 30);
        Juego.ticks(servidor, 1);
        assertEquals(11, conocidas(jugador).size());
        Juego.comando(jugador, "/back days 23");
        // Going back 23 days to day 7 removes them all, the talisman included.
        assertEquals(Set.of(), conocidas(jugador));
    }

    @Test
    void resultadoBloqueadoNoSeRecoge() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        ServerPlayer jugador = Juego.jugador(servidor, true);
        CraftingMenu mesa = new CraftingMenu(jugador);
        assertTrue(tomar(jugador, mesa, "minecraft:golden_apple", "minecraft:diamond", "minecraft:emerald").isEmpty());
        // Before day 8 the result cannot be taken and the ingredients stay in the grid.
        assertTrue(mesa.slots.get(1).hasItem());
        Juego.comando(jugador, "/skip days 8");
        // After skipping to day 8, the same click yields the talisman and consumes the
        // ingredients.
        mesa.clicked(0, jugador);
        assertTrue(mesa.getCarried().is(RegistroObjetos.TALISMAN_SALVACION));
        assertFalse(mesa.slots.get(1).hasItem());
        SmithingMenu herreria = new SmithingMenu(jugador);
        assertTrue(tomar(jugador, herreria, "dificultad:plantilla_infinito", "minecraft:netherite_helmet", "minecraft:nether_star").isEmpty());
        // The Infinity helmet stays locked until day 14.
        Juego.comando(jugador, "/skip days 6");
        herreria.clicked(3, jugador);
        assertTrue(herreria.getCarried().is(RegistroObjetos.CASCO_INFINITO));
        assertFalse(herreria.slots.get(1).hasItem());
    }

    @Test
    void nucleoEnElPlazoLibraDelCastigo() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        Juego.dia(servidor, 29);
        ServerPlayer uno = Juego.jugador(servidor, true), otro = Juego.jugador(servidor, false);
        Juego.ticks(servidor, 20);
        // On day 29 no boss bar exists, and crafting the core is refused with a warning.
        assertTrue(uno.bossBars.isEmpty());
        new ItemStack(RegistroObjetos.NUCLEO_INFINITO).onCraftedBy(uno, 1);
        assertTrue(uno.chat.contains("§eEste crafteo no cuenta: debes hacerlo durante las 24 horas del reto del día 30."));
        Juego.comando(uno, "/skip day");
        var barra = RetoDia30.get(servidor.overworld()).barra;
        // From day 30 both players share the challenge's boss bar.
        assertEquals(Set.of(barra), uno.bossBars);
        assertEquals(Set.of(barra), otro.bossBars);
        assertTrue(tomar(uno, new CraftingMenu(uno), "dificultad:gema_mente", "dificultad:gema_alma", "dificultad:gema_tiempo",
                "dificultad:gema_espacio", "dificultad:gema_poder", "dificultad:gema_realidad").is(RegistroObjetos.NUCLEO_INFINITO));
        assertTrue(uno.chat.contains("§a§l¡Has creado el Núcleo del Infinito! Tu salud natural está a salvo del reto."));
        assertTrue(otro.chat.contains("§d[Reto del día 30] §fJugador0 §aha crafteado el Núcleo del Infinito y está libre del castigo."));
        assertTrue(uno.bossBars.isEmpty());
        assertTrue(uno.getAdvancements().isDone(servidor.getAdvancements().get(MainMod.id("libre_del_castigo"))));
        // Respawning creates a new player object, and the completion flag carries over to it.
        ServerPlayer renacido = servidor.getPlayerList().respawn(uno, false);
        assertTrue(DatosEntidad.get(renacido).getBooleanOr("RetoDia30Completado", false));
        // Fast-forwarding 24 hours ends the challenge. The player without the core gets 9
        // irrecoverable hearts: 20 − 9 × 2 = 2.
        Juego.comando(renacido, "/reto30 adelantar 24");
        assertEquals(9, DatosEntidad.get(otro).getIntOr("CorazonesIrrecuperables", 0));
        assertEquals(2.0F, otro.getMaxHealth());
        assertTrue(otro.chat.contains("§4§lEl plazo ha terminado. Tu salud natural queda limitada a un corazón de forma permanente."));
        assertTrue(otro.bossBars.isEmpty());
        // Solo el corazón de su muerte.
        assertEquals(18.0F, renacido.getMaxHealth());
        assertEquals(0, DatosEntidad.get(renacido).getIntOr("CorazonesIrrecuperables", 0));
    }
}
