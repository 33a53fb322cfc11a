// Stand-in for Minecraft: a living entity's renderer (names its texture).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public abstract class LivingEntityRenderer<T> {
    private final Identifier texture;
    LivingEntityRenderer(String t) { texture = Identifier.withDefaultNamespace("textures/entity/" + t); }
    public Identifier getTextureLocation(LivingEntityRenderState state) { return texture; }
}
