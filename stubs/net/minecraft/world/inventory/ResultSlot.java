// Stand-in for Minecraft: the crafting result slot; taking from it crafts and uses up the grid.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final Container craftSlots;

    public ResultSlot(Container craftSlots, ResultContainer result) {
        super(result, 0);
        this.craftSlots = craftSlots;
    }

    @Override public void onTake(Player player, ItemStack stack) {
        stack.onCraftedBy(player, stack.getCount());
        for (int i = 0; i < craftSlots.getContainerSize(); i++) craftSlots.getItem(i).shrink(1);
    }
}
