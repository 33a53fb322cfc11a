/*
 * Registers operator commands that move the difficulty clock and the remaining time of RetoDia30.
 * /skip and /back share one tree, built by the private registrar, and differ only in direction.
 * Each clock change goes through DatosMundo.establecerTiempoTotal and then actualizarFase, which
 * sets game rules, announces forward moves, resyncs recipes for all players and ticks RetoDia30.
 * Handlers return 1 on success and 0 through error when they refuse.
 */
package com.dranobex.dificultad;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.level.gamerules.GameRules;

public final class ComandosDias {
    private static final long MS_POR_HORA = 3600000L;
    private ComandosDias() {}

    public static void registrar(CommandDispatcher<CommandSourceStack> dispatcher) {
        registrar(dispatcher, "skip", true);
        registrar(dispatcher, "back", false);
        dispatcher.register(Commands.literal("reto30")
            .requires(ComandosDias::esJugadorOperador)
            .then(Commands.literal("adelantar").then(horasReto(true)))
            .then(Commands.literal("retroceder").then(horasReto(false))));
    }

    private static void registrar(CommandDispatcher<CommandSourceStack> dispatcher, String nombre, boolean avanzar) {
        // The bare day form moves one day and needs only gamemaster permission, so a console can
        // use it. The counted days and hours forms also need esJugadorOperador.
        dispatcher.register(Commands.literal(nombre)
            .requires(origen -> origen.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
            .then(Commands.literal("day").executes(c -> cambiarDias(c.getSource(), 1, avanzar)).then(cantidad(avanzar)))
            .then(Commands.literal("days").requires(ComandosDias::esJugadorOperador).then(cantidad(avanzar)))
            .then(Commands.literal("hours").requires(ComandosDias::esJugadorOperador).then(
                Commands.argument("horas", IntegerArgumentType.integer(1))
                    .executes(c -> cambiarHoras(c.getSource(), IntegerArgumentType.getInteger(c, "horas"), avanzar)))));
    }

    /**
     * True only when the source has gamemaster permission and its entity is a player who holds it
     * too. Any source without a player entity fails.
     */
    private static boolean esJugadorOperador(CommandSourceStack origen) {
        return origen.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER)
            && origen.getEntity() instanceof ServerPlayer jugador
            && jugador.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER);
    }

    private static RequiredArgumentBuilder<CommandSourceStack, Integer> cantidad(boolean avanzar) {
        return Commands.argument("cantidad", IntegerArgumentType.integer(1))
            .requires(ComandosDias::esJugadorOperador)
            .executes(c -> cambiarDias(c.getSource(), IntegerArgumentType.getInteger(c, "cantidad"), avanzar));
    }

    private static RequiredArgumentBuilder<CommandSourceStack, Integer> horasReto(boolean avanzar) {
        return Commands.argument("horas", IntegerArgumentType.integer(1))
            .executes(c -> cambiarReto(c.getSource(), IntegerArgumentType.getInteger(c, "horas"), avanzar));
    }

    private static int cambiarDias(CommandSourceStack origen, int cantidad, boolean avanzar) {
        DatosMundo datos = DatosMundo.get(origen.getServer().overworld());
        int anterior = datos.getDiasTotales();
        // The sum is done in long, so a large count cannot overflow int, and going back stops at
        // day 0. For example, day 3 with /back day 5 lands on day 0 and reports 3 days moved.
        long destino = Math.max(0L, anterior + (avanzar ? cantidad : -(long) cantidad));
        if (destino > Integer.MAX_VALUE) return error(origen, "La cantidad supera el límite de días del reloj.");
        int nuevo = (int) destino;
        if (nuevo == anterior) return error(origen, "Ya estás en el día " + anterior + ".");
        // Lands on the start of the target day, dropping time already spent inside the current
        // day.
        datos.establecerTiempoTotal(destino * DatosMundo.MS_POR_DIA);
        actualizarFase(origen, anterior, nuevo);
        int desplazados = Math.abs(nuevo - anterior);
        String accion = avanzar ? "avanzado" : "retrocedido";
        origen.sendSuccess(() -> Component.literal("§e[Mod] Has " + accion + " " + desplazados + (desplazados == 1 ? " día" : " días")
            + ". Día " + anterior + " → " + nuevo + "."), true);
        return 1;
    }

    private static int cambiarHoras(CommandSourceStack origen, int horas, boolean avanzar) {
        DatosMundo datos = DatosMundo.get(origen.getServer().overworld());
        int anterior = datos.getDiasTotales();
        long total = datos.getMilisegundosTotales();
        // Moves the exact millisecond total, keeping the time within the day, and clamps to the
        // clock's range. The product is a long, so even the largest hour count fits.
        long destino = Math.clamp(total + (avanzar ? 1L : -1L) * horas * MS_POR_HORA, 0L, DatosMundo.MAX_TIEMPO_MS);
        // Since horas is at least 1, only the clamp can leave the total unchanged.
        if (destino == total) return error(origen, "El reloj ya está en su límite.");
        datos.establecerTiempoTotal(destino);
        actualizarFase(origen, anterior, datos.getDiasTotales());
        String estado = "Día " + datos.getDiasTotales() + "; siguiente cambio en " + datos.getTiempoRestante();
        origen.sendSuccess(() -> Component.literal("§e[Mod] Reloj de dificultad ajustado: " + estado + "."), true);
        return 1;
    }

    private static void actualizarFase(CommandSourceStack origen, int anterior, int nuevo) {
        MinecraftServer servidor = origen.getServer();
        ServerLevel nivel = servidor.overworld();
        DatosMundo datos = DatosMundo.get(nivel);
        datos.faseAnunciada = nuevo;
        datos.setDirty();
        GameRules reglas = nivel.getGameRules();
        // From day 7 the sleeping share is 101 percent, which no count of sleeping players can
        // reach. Natural regeneration is off from day 14 and returns if the day drops below 14.
        reglas.set(GameRules.PLAYERS_SLEEPING_PERCENTAGE, nuevo >= 7 ? 101 : 100, servidor);
        reglas.set(GameRules.NATURAL_HEALTH_REGENERATION, nuevo < 14, servidor);
        if (nuevo > anterior) EventosJuego.aplicarReglasYAnunciar(nivel, nuevo);
        BloqueoRecetas.sincronizarTodos(servidor);
        RetoDia30.tick(servidor);
    }

    private static int cambiarReto(CommandSourceStack origen, int horas, boolean avanzar) {
        MinecraftServer servidor = origen.getServer();
        RetoDia30.tick(servidor);
        RetoDia30 reto = RetoDia30.get(servidor.overworld());
        if (!reto.iniciado) return error(origen, "El reto todavía no ha comenzado; se inicia en el día 30.");
        if (reto.restante == 0L) return error(origen, "El plazo ya terminó. Este comando no borra el castigo ni reabre el reto.");
        long antes = reto.restante;
        // Advancing subtracts from the remaining time, while going back adds to it.
        reto.ajustarPlazo((avanzar ? -1L : 1L) * horas * MS_POR_HORA);
        RetoDia30.tick(servidor);
        // After the second tick, an unchanged remaining time is reported as the 24-hour cap.
        if (reto.restante == antes) return error(origen, "El plazo ya está en el máximo de 24 horas.");
        // Rounded up to whole seconds, so 1 ms left shows as 00:00:01, not zero.
        long segundos = (reto.restante + 999L) / 1000L;
        String restante = String.format("%02d:%02d:%02d", segundos / 3600L, (segundos / 60L) % 60L, segundos % 60L);
        origen.sendSuccess(() -> Component.literal("§d[Mod] Reto del día 30: " + restante + " restantes para todo el servidor."), true);
        return 1;
    }

    /**
     * Returns 0, the result for a refused command, against 1 for success.
     */
    private static int error(CommandSourceStack origen, String mensaje) {
        origen.sendFailure(Component.literal("[Mod] " + mensaje));
        return 0;
    }
}
