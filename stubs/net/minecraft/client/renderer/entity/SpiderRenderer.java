// Stand-in for Minecraft: the spider renderer.
package net.minecraft.client.renderer.entity;

public class SpiderRenderer<T> extends LivingEntityRenderer<T> {
    public SpiderRenderer(EntityRendererProvider.Context c) { super("spider/spider.png"); }
}
