// Stand-in for Minecraft: the skeleton renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.monster.skeleton.Skeleton;

public class SkeletonRenderer extends LivingEntityRenderer<Skeleton> {
    public SkeletonRenderer(EntityRendererProvider.Context c) { super("skeleton/skeleton.png"); }
}
