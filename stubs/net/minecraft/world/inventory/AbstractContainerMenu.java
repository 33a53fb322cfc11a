// Stand-in for Minecraft: an open menu, its slots and the stack on the cursor.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
    public List<ItemStack> getItems() { return slots.stream().map(Slot::getItem).toList(); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack carried) { this.carried = carried; }
    public void slotsChanged(Container container) {}
    public void broadcastChanges() {}

    /** A click with an empty cursor picks the slot's stack up, if the slot allows it. */
    public void clicked(int slotId, Player player) {
        Slot slot = slots.get(slotId);
        if (!carried.isEmpty() || !slot.hasItem() || !slot.mayPickup(player)) return;
        carried = slot.getItem();
        slot.set(ItemStack.EMPTY);
        slot.onTake(player, carried);
        slotsChanged(slot.container);
    }
}
