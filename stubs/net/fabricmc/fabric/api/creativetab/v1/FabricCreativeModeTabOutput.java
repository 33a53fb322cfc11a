// Stand-in for Fabric API: the item list of a creative tab as it is built.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;

import net.minecraft.world.item.*;

public class FabricCreativeModeTabOutput {
    private final List<ItemStack> items;

    public FabricCreativeModeTabOutput(List<ItemStack> items) { this.items = items; }

    public void prepend(ItemLike item) { items.add(0, new ItemStack(item)); }
}
