// Stand-in for Minecraft: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Registers each sound under a minecraft id on class load.
 */
public final class SoundEvents {
    public static final Holder<SoundEvent> ITEM_BREAK = register("entity.item.break");
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = register("item.armor.equip_netherite");

    private static Holder<SoundEvent> register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, ResourceKey.create(Registries.SOUND_EVENT, id), new SoundEvent(id));
    }

    private SoundEvents() {}
}
