// Stand-in for Minecraft: the magma cube renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.monster.cubemob.MagmaCube;

public class MagmaCubeRenderer extends LivingEntityRenderer<MagmaCube> {
    public MagmaCubeRenderer(EntityRendererProvider.Context c) { super("slime/magmacube.png"); }
}
