// Stand-in for Minecraft: an enchantment.
package net.minecraft.world.item.enchantment;

public record Enchantment(int maxLevel) {}
