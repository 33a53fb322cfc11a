// Stand-in for Minecraft: the wither skeleton renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;

public class WitherSkeletonRenderer extends LivingEntityRenderer<WitherSkeleton> {
    public WitherSkeletonRenderer(EntityRendererProvider.Context c) { super("skeleton/wither_skeleton.png"); }
}
