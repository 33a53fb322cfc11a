// Stand-in for Minecraft: the height maps a spawn may be placed by.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    public enum Types { MOTION_BLOCKING_NO_LEAVES }

    private Heightmap() {}
}
