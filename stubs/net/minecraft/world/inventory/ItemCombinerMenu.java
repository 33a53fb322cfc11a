// Stand-in for Minecraft: a menu that combines input slots 0..2 into a result in slot 3.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final Player player;
    protected final SimpleContainer inputSlots = new SimpleContainer(3);
    protected final ResultContainer resultSlots = new ResultContainer();

    protected ItemCombinerMenu(Player player) {
        this.player = player;
        for (int i = 0; i < 3; i++) addSlot(new Slot(inputSlots, i));
        addSlot(new Slot(resultSlots, 0) {
            @Override public boolean mayPickup(Player player) { return ItemCombinerMenu.this.mayPickup(player, hasItem()); }
            @Override public void onTake(Player player, ItemStack stack) { ItemCombinerMenu.this.onTake(player, stack); }
        });
    }

    protected boolean mayPickup(Player player, boolean hasStack) { return hasStack; }
    protected abstract void onTake(Player player, ItemStack stack);
    public abstract void createResult();
    /**
     * Any container's change rebuilds the result; Minecraft rebuilds only when the input slots
     * change.
     */
    @Override public void slotsChanged(Container container) { createResult(); }
}
