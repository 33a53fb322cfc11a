// Stand-in for Minecraft: the smithing table: template, base and addition make the result.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public class SmithingMenu extends ItemCombinerMenu {
    public SmithingMenu(Player player) { super(player); }

    @Override public void createResult() {
        List<ItemStack> input = List.of(inputSlots.getItem(0), inputSlots.getItem(1), inputSlots.getItem(2));
        // Uses the recipe's result as is; Minecraft's transform keeps the base's enchantments and
        // damage.
        resultSlots.setItem(0, player.level().getServer().getRecipeManager().getRecipeFor(Recipe.SMITHING, input)
                .map(recipe -> recipe.result().copy()).orElse(ItemStack.EMPTY));
    }

    @Override protected void onTake(Player player, ItemStack stack) {
        stack.onCraftedBy(player, stack.getCount());
        for (int i = 0; i < 3; i++) inputSlots.getItem(i).shrink(1);
    }
}
