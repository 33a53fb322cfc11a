// Stand-in for Brigadier: the dispatcher that holds the command tree and runs typed lines.
package com.mojang.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null, new ArrayList<>());

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        // Brigadier merges a node into an existing child of the same name, but this stub appends
        // it, so a second literal with a taken name is never reached.
        root.children().add(node); return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        String[] tokens = input.split(" ", -1);
        for (int i = 0; i < tokens.length; i++) {
            CommandNode<S> next = null;
            CommandSyntaxException parseError = null;
            int candidates = 0;
            for (CommandNode<S> child : node.children()) {
                if (!child.requirement().test(source)) continue;
                candidates++;
                if (child.type() == null) {
                    if (child.name().equals(tokens[i])) { next = child; break; }
                } else try {
                    args.put(child.name(), child.type().parse(tokens[i]));
                    next = child; break;
                } catch (CommandSyntaxException e) { parseError = e; }
            }
            if (next == null) {
                if (candidates == 1 && parseError != null) throw parseError;
                throw new CommandSyntaxException(i == 0 ? "Unknown command" : "Incorrect argument for command");
            }
            node = next;
        }
        if (node.command() == null) throw new CommandSyntaxException("Unknown command");
        return node.command().run(new CommandContext<>(source, args));
    }
}
