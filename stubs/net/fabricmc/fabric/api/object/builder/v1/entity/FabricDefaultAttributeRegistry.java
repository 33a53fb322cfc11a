// Stand-in for Fabric API: registers the default attributes of a mod's entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public final class FabricDefaultAttributeRegistry {
    public static void register(EntityType<? extends LivingEntity> type, AttributeSupplier.Builder builder) { DefaultAttributes.put(type, builder); }

    private FabricDefaultAttributeRegistry() {}
}
