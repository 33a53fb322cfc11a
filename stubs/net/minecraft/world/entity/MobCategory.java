// Stand-in for Minecraft: the spawn category of a mob.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, AMBIENT, MISC }
