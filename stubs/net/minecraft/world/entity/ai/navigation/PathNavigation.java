// Stand-in for Minecraft: a mob's path finding; it only records where the mob was sent.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    private Entity target;

    public boolean moveTo(Entity target, double speed) { this.target = target; return true; }
    public void stop() { target = null; }
    public Entity getTarget() { return target; }
}
