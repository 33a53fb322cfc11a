// Stand-in for Minecraft: the dedicated server's start: one operator player whose typed lines are chat commands.
package net.minecraft.server;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.server.level.*;

public final class Main {
    /** After each line, one second of ticks, then what the player received; end of input saves the world. */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        ServerPlayer player = new ServerPlayer(server, server.overworld(), "Jugador");
        server.getPlayerList().op(player);
        server.getPlayerList().placeNewPlayer(player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            for (int tick = 0; tick < 20; tick++) {
                server.tickServer();
                // The player clicks "respawn" as soon as it has died.
                if (player.isDeadOrDying()) {
                    print(player);
                    player = server.getPlayerList().respawn(player, false);
                }
            }
            print(player);
        }
        server.saveAll();
    }

    private static void print(ServerPlayer player) {
        player.chat.forEach(message -> System.out.println("[chat] " + plain(message)));
        player.chat.clear();
        if (player.title != null) System.out.println("[título] " + plain(player.title));
        if (player.subtitle != null) System.out.println("[subtítulo] " + plain(player.subtitle));
        player.sounds.forEach(sound -> System.out.println("[sonido] " + sound));
        player.sounds.clear();
        if (player.actionBar != null) System.out.println("[barra de acción] " + plain(player.actionBar));
        for (ServerBossEvent bar : player.bossBars) System.out.printf("[barra de jefe] %s (%.0f%%)%n", plain(bar.getName().getString()), bar.getProgress() * 100);
        player.title = player.subtitle = player.actionBar = null;
    }

    private static String plain(String text) { return text.replaceAll("§.", ""); }

    private Main() {}
}
