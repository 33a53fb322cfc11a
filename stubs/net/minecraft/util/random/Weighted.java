// Stand-in for Minecraft: a value with a weight.
package net.minecraft.util.random;

public record Weighted<T>(T value, int weight) {}
