// Stand-in for Brigadier: the bounded integer argument type.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;

    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }

    public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
    public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String token) throws CommandSyntaxException {
        if (token.isEmpty()) throw new CommandSyntaxException("Expected integer");
        int n;
        // Integer.parseInt accepts a leading plus, so "+5" parses here, while Brigadier's reader
        // stops at the sign and reports an expected integer.
        try { n = Integer.parseInt(token); } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + token + "'");
        }
        if (n < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + n);
        if (n > max) throw new CommandSyntaxException("Integer must not be more than " + max + ", found " + n);
        return n;
    }
}
