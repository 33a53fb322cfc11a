// Stand-in for Minecraft: data shared by a spawned group.
package net.minecraft.world.entity;

public interface SpawnGroupData {}
