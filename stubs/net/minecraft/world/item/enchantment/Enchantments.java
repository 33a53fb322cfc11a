// Stand-in for Minecraft: the vanilla enchantments the mod uses.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> POWER = key("power");
    public static final ResourceKey<Enchantment> FLAME = key("flame");

    private static ResourceKey<Enchantment> key(String name) { return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name)); }

    /**
     * Registers just these three, with only a maximum level, unlike the vanilla bootstrap, which
     * defines every enchantment in full.
     */
    public static void bootstrap(Registry<Enchantment> registry) {
        Registry.register(registry, SHARPNESS, new Enchantment(5));
        Registry.register(registry, POWER, new Enchantment(5));
        Registry.register(registry, FLAME, new Enchantment(1));
    }

    private Enchantments() {}
}
