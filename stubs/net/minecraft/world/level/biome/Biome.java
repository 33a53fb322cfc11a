// Stand-in for Minecraft: a biome, here only its spawn lists.
package net.minecraft.world.level.biome;

public record Biome(MobSpawnSettings getMobSettings) {}
