// Stand-in for Minecraft: the phantom.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
/**
 * Has no swooping attack here, unlike Minecraft's phantom.
 */
public class Phantom extends Mob {
    public Phantom(EntityType<? extends Phantom> type, Level level) { super(type, level); }
}
