// Stand-in for Minecraft: how much cubes grow.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {}
