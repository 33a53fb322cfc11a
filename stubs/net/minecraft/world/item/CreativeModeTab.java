// Stand-in for Minecraft: a creative inventory tab; its contents are built through Fabric's output event.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private List<ItemStack> displayItems = List.of();

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public void buildContents() {
        List<ItemStack> items = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(this).orElseThrow()).invoker()
                .modifyOutput(new FabricCreativeModeTabOutput(items));
        displayItems = List.copyOf(items);
    }

    public static class Builder {
        /**
         * Title and icon are dropped; Minecraft's builder keeps both.
         */
        public Builder title(Component title) { return this; }
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public CreativeModeTab build() { return new CreativeModeTab(); }
    }
}
