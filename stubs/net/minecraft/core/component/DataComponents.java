// Stand-in for Minecraft: the data components the mod sets.
package net.minecraft.core.component;

import net.minecraft.world.item.component.ItemLore;

public final class DataComponents {
    public static final DataComponentType<ItemLore> LORE = new DataComponentType<>("lore");

    private DataComponents() {}
}
