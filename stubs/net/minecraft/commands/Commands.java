// Stand-in for Minecraft: the command dispatcher, plus the vanilla title and playsound commands the mod runs.
package net.minecraft.commands;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        String[] words = line.split(" ", 4);
        // "title @a title|subtitle <json text>" and "playsound <sound> <source> @a ...", for every player.
        if (words[0].equals("title") && words.length == 4) {
            String text = new JsonParser().parse(words[3]).getAsJsonObject().get("text").getAsString();
            for (ServerPlayer player : source.getServer().getPlayerList().getPlayers()) {
                // Any third word other than title, such as actionbar, sets the subtitle here,
                // while Minecraft's title command parses each mode.
                if (words[2].equals("title")) player.title = text;
                else player.subtitle = text;
            }
        } else if (words[0].equals("playsound") && words.length == 4) {
            // Only the sound id is kept; the source, position, volume and pitch are ignored.
            for (ServerPlayer player : source.getServer().getPlayerList().getPlayers()) player.sounds.add(words[1]);
        } else {
            try {
                dispatcher.execute(line, source);
            } catch (CommandSyntaxException e) {
                source.sendFailure(Component.literal(e.getMessage()));
            }
        }
    }

    public enum CommandSelection { ALL, DEDICATED, INTEGRATED }
}
