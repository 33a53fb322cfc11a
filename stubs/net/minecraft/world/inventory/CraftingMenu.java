// Stand-in for Minecraft: the crafting table's 3x3 menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public class CraftingMenu extends AbstractCraftingMenu {
    public CraftingMenu(Player player) { super(player, 3, 3); }
}
