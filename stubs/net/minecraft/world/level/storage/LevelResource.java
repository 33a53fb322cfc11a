// Stand-in for Minecraft: a folder of the world save.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
    public static final LevelResource DATA = new LevelResource("data");
    public static final LevelResource PLAYER_DATA_DIR = new LevelResource("playerdata");
}
