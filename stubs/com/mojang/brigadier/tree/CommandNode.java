// Stand-in for Brigadier: a node of the command tree (a literal when type is null, else an argument).
package com.mojang.brigadier.tree;

import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public record CommandNode<S>(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command,
        List<CommandNode<S>> children) {}
