// Stand-in for Minecraft: a menu with a crafting grid (slots 1..n) and its result (slot 0).
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public abstract class AbstractCraftingMenu extends AbstractContainerMenu {
    private final Player player;
    protected final SimpleContainer craftSlots;
    protected final ResultContainer resultSlots = new ResultContainer();

    protected AbstractCraftingMenu(Player player, int width, int height) {
        this.player = player;
        craftSlots = new SimpleContainer(width * height);
        addSlot(new ResultSlot(craftSlots, resultSlots));
        for (int i = 0; i < width * height; i++) addSlot(new Slot(craftSlots, i));
    }

    @Override public void slotsChanged(Container container) {
        List<ItemStack> grid = new ArrayList<>();
        for (int i = 0; i < craftSlots.getContainerSize(); i++) grid.add(craftSlots.getItem(i));
        // Only shapeless recipes are matched, so shaped ones give no result, unlike Minecraft.
        resultSlots.setItem(0, player.level().getServer().getRecipeManager().getRecipeFor(Recipe.SHAPELESS, grid)
                .map(recipe -> recipe.result().copy()).orElse(ItemStack.EMPTY));
    }
}
