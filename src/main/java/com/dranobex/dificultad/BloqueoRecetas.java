/*
 * Locks the mod's own recipes and items until set days of the clock and keeps each player's recipe
 * book in step with the current day. diaRequerido looks ids up in DIAS, and permitida and
 * permitido compare the day from DatosMundo with that result. sincronizar uses permitida to remove
 * locked recipes and award unlocked ones, and remembers for each player what it last synced.
 */
package com.dranobex.dificultad;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractCraftingMenu;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

public final class BloqueoRecetas {
    private BloqueoRecetas() {}

    /**
     * Keys are paths in the mod namespace, checked both as recipe ids and as item ids. An unlisted
     * path or another namespace needs day 0, so it is always allowed because the day count is
     * never negative.
     */
    private static final Map<String, Integer> DIAS = Map.ofEntries(
        Map.entry("talisman_salvacion", 8),
        Map.entry("plantilla_infinito", 14),
        Map.entry("casco_infinito", 14),
        Map.entry("pechera_infinito", 14),
        Map.entry("pantalones_infinito", 14),
        Map.entry("botas_infinito", 14),
        Map.entry("gema_mente", 14),
        Map.entry("gema_alma", 14),
        Map.entry("gema_tiempo", 14),
        Map.entry("gema_espacio", 14),
        Map.entry("nucleo_infinito", 30));

    private record Estado(int dia, RecipeManager recetas) {}
    /**
     * Stores, for each player, the day and recipe manager of the last sync. The keys are weak, so
     * an entry can go once nothing else holds that player object.
     */
    private static final Map<ServerPlayer, Estado> ESTADOS = new WeakHashMap<>();

    public static int diaRequerido(Identifier id) {
        return id.getNamespace().equals(MainMod.MOD_ID) ? DIAS.getOrDefault(id.getPath(), 0) : 0;
    }

    public static boolean permitida(RecipeHolder<?> receta, ServerLevel nivel) {
        return DatosMundo.get(nivel).getDiasTotales() >= diaRequerido(receta.id().identifier());
    }

    public static boolean permitido(Item item, ServerLevel nivel) {
        return DatosMundo.get(nivel).getDiasTotales() >= diaRequerido(BuiltInRegistries.ITEM.getKey(item));
    }

    public static void sincronizarTodos(MinecraftServer server) {
        for (ServerPlayer jugador : server.getPlayerList().getPlayers()) sincronizar(jugador, false);
    }

    public static void sincronizar(ServerPlayer jugador, boolean forzar) {
        RecipeManager recetas = jugador.level().getServer().getRecipeManager();
        int dia = DatosMundo.get(jugador.level()).getDiasTotales();
        Estado anterior = ESTADOS.get(jugador);
        // The manager is compared by identity, so a different manager instance forces a resync
        // even on the same day. sincronizarTodos never forces, so it only touches players whose
        // state changed.
        if (!forzar && anterior != null && anterior.dia == dia && anterior.recetas == recetas) return;
        ESTADOS.put(jugador, new Estado(dia, recetas));
        List<RecipeHolder<?>> propias = recetas.getRecipes().stream()
            .filter(receta -> receta.id().identifier().getNamespace().equals(MainMod.MOD_ID)).toList();
        jugador.getRecipeBook().removeRecipes(propias.stream().filter(receta -> !BloqueoRecetas.permitida(receta, jugador.level())).toList(), jugador);
        jugador.awardRecipes(propias.stream().filter(receta -> BloqueoRecetas.permitida(receta, jugador.level())).toList());
        // An open crafting or smithing screen recomputes its result and resends it. This way a
        // result that depends on a recipe just locked or unlocked updates at once.
        if (jugador.containerMenu instanceof AbstractCraftingMenu || jugador.containerMenu instanceof SmithingMenu) {
            jugador.containerMenu.slotsChanged(jugador.getInventory());
            jugador.containerMenu.broadcastChanges();
        }
    }
}
