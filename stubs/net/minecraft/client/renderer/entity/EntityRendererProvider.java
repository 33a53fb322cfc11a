// Stand-in for Minecraft: makes an entity type's renderer.
package net.minecraft.client.renderer.entity;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.client.model.geom.*;

public interface EntityRendererProvider<T> {
    LivingEntityRenderer<T> create(Context context);

    class Context {
        /**
         * An unregistered layer throws NullPointerException here; Minecraft throws
         * IllegalArgumentException instead.
         */
        public ModelPart bakeLayer(ModelLayerLocation l) { return EntityModelLayerRegistry.LAYERS.get(l).createModelData().bakeRoot(); }
    }
}
