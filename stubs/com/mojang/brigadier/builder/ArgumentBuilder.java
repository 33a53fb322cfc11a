// Stand-in for Brigadier: the fluent builder shared by literal and argument nodes.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = s -> true;
    private Command<S> command;

    ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    protected abstract T getThis();

    /**
     * Children with the same name stay separate nodes here, whereas Brigadier merges them into
     * one.
     */
    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return getThis(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }

    public CommandNode<S> build() {
        List<CommandNode<S>> built = new ArrayList<>();
        for (ArgumentBuilder<S, ?> child : children) built.add(child.build());
        return new CommandNode<>(name, type, requirement, command, built);
    }
}
