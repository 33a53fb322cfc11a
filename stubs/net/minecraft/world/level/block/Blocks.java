// Stand-in for Minecraft: the blocks the mod and its rules look at.
package net.minecraft.world.level.block;

/**
 * Holds only these ten blocks and registers none of them, unlike vanilla.
 */
public final class Blocks {
    public static final Block AIR = new Block(false, 0);
    public static final Block STONE = new Block(true, 0);
    public static final Block BEDROCK = new Block(true, 0);
    public static final Block WATER = new Block(false, 0);
    public static final Block TORCH = new Block(false, 14);
    public static final Block RED_BED = new BedBlock();
    public static final Block OAK_DOOR = new DoorBlock();
    public static final Block STONE_BUTTON = new ButtonBlock();
    public static final Block LEVER = new LeverBlock();
    public static final Block WHEAT = new CropBlock();

    private Blocks() {}
}
