// Stand-in for Minecraft: the player's own menu with its 2x2 grid.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractCraftingMenu {
    public InventoryMenu(Player player) { super(player, 2, 2); }
}
