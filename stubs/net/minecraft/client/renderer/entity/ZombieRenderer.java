// Stand-in for Minecraft: the zombie renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.monster.zombie.Zombie;

public class ZombieRenderer extends LivingEntityRenderer<Zombie> {
    public ZombieRenderer(EntityRendererProvider.Context c) { super("zombie/zombie.png"); }
}
