/*
 * Checks the operator-only clock commands: /skip and /back move the difficulty day and report it,
 * stop at the clock limit and reject bad amounts, while non-operators and the console get
 * refusals; /reto30 only works during the day-30 challenge and keeps the remaining time between 0
 * and 24 hours.
 */
package com.dranobex.dificultad;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;

class ComandosTest {
    /**
     * The newest chat line is the reply to the last command; an empty chat throws.
     */
    private static String ultimo(ServerPlayer jugador) { return jugador.chat.get(jugador.chat.size() - 1); }

    @Test
    void skipYBackMuevenElRelojSoloParaOperadores() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        ServerPlayer op = Juego.jugador(servidor, true);
        ServerPlayer otro = Juego.jugador(servidor, false);
        DatosMundo datos = DatosMundo.get(servidor.overworld());
        Juego.ticks(servidor, 20);
        Juego.comando(op, "/skip day");
        assertEquals("§e[Mod] Has avanzado 1 día. Día 0 → 1.", ultimo(op));
        // The day-change announcement arrives first, ahead of the command's reply, and a
        // non-operator receives it as a subtitle.
        assertTrue(op.chat.get(0).startsWith("§c§l[Día 1]"));
        assertEquals("Día 1", otro.subtitle);
        Juego.comando(op, "/skip days 3");
        assertEquals("§e[Mod] Has avanzado 3 días. Día 1 → 4.", ultimo(op));
        // Five hours back from day 4 lands in day 3 with 05:00:00 left to the next change.
        Juego.comando(op, "/back hours 5");
        assertEquals("§e[Mod] Reloj de dificultad ajustado: Día 3; siguiente cambio en 05:00:00.", ultimo(op));
        // Seven days asked from day 3 stop at day 0, and the reply counts only the 3 days really
        // moved.
        Juego.comando(op, "/back day 7");
        assertEquals("§e[Mod] Has retrocedido 3 días. Día 3 → 0.", ultimo(op));
        Juego.comando(op, "/back day");
        assertEquals("[Mod] Ya estás en el día 0.", ultimo(op));
        // Brigadier's minimum of 1 rejects 0 before the command body runs.
        Juego.comando(op, "/skip hours 0");
        assertEquals("Integer must not be less than 1, found 0", ultimo(op));

        // En el tope del reloj no se puede avanzar más.
        datos.establecerTiempoTotal(DatosMundo.MAX_TIEMPO_MS);
        // At the limit, hours and days fail on two separate checks with different messages.
        Juego.comando(op, "/skip hours 1");
        assertEquals("[Mod] El reloj ya está en su límite.", ultimo(op));
        Juego.comando(op, "/skip day");
        assertEquals("[Mod] La cantidad supera el límite de días del reloj.", ultimo(op));
        Juego.comando(op, "/back days 2147483647");

        Juego.comando(otro, "/skip day");
        assertEquals("Unknown command", ultimo(otro));
        // La consola puede "day" pero no cantidades; una fuente elevada que actúa como un jugador sin permiso tampoco.
        CommandSourceStack consola = servidor.createCommandSourceStack();
        servidor.getCommands().performPrefixedCommand(consola, "skip day");
        servidor.getCommands().performPrefixedCommand(consola, "skip days 5");
        servidor.getCommands().performPrefixedCommand(new CommandSourceStack(servidor, otro, new PermissionSet(4)), "skip hours 30");
        assertEquals("Incorrect argument for command", ultimo(otro));
        // The expected 1 is day 0 after the Integer.MAX_VALUE rewind plus the console's skip day,
        // so the other three attempts changed nothing.
        assertEquals(1, datos.getDiasTotales());
    }

    @Test
    void reto30MueveElPlazoSoloDuranteElReto() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        ServerPlayer op = Juego.jugador(servidor, true);
        Juego.comando(op, "/reto30 adelantar 2");
        assertEquals("[Mod] El reto todavía no ha comenzado; se inicia en el día 30.", ultimo(op));
        // One tick runs after reaching day 30 so the challenge is under way before the commands.
        Juego.dia(servidor, 30);
        Juego.ticks(servidor, 1);
        // Nunca pasa de 24 horas.
        Juego.comando(op, "/reto30 retroceder 1");
        assertEquals("§d[Mod] Reto del día 30: 24:00:00 restantes para todo el servidor.", ultimo(op));
        // From 24:00:00, 2 hours ahead gives 22:00:00, 1 back gives 23:00:00, and 30 ahead clamps
        // at 00:00:00.
        Juego.comando(op, "/reto30 adelantar 2");
        assertEquals("§d[Mod] Reto del día 30: 22:00:00 restantes para todo el servidor.", ultimo(op));
        Juego.comando(op, "/reto30 retroceder 1");
        assertEquals("§d[Mod] Reto del día 30: 23:00:00 restantes para todo el servidor.", ultimo(op));
        Juego.comando(op, "/reto30 adelantar 30");
        assertEquals("§d[Mod] Reto del día 30: 00:00:00 restantes para todo el servidor.", ultimo(op));
        // At 00:00:00 the deadline counts as ended, so retroceder is refused instead of reopening
        // it.
        Juego.comando(op, "/reto30 retroceder 1");
        assertEquals("[Mod] El plazo ya terminó. Este comando no borra el castigo ni reabre el reto.", ultimo(op));
        ServerPlayer otro = Juego.jugador(servidor, false);
        Juego.comando(otro, "/reto30 adelantar 1");
        assertEquals("Unknown command", ultimo(otro));
    }
}
