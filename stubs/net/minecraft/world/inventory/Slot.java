// Stand-in for Minecraft: one slot of a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;

    public Slot(Container container, int slot) {
        this.container = container;
        this.slot = slot;
    }

    public ItemStack getItem() { return container.getItem(slot); }
    /**
     * No setChanged call follows, unlike Minecraft's slot.
     */
    public void set(ItemStack stack) { container.setItem(slot, stack); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public boolean mayPickup(Player player) { return true; }
    public void onTake(Player player, ItemStack stack) {}
}
