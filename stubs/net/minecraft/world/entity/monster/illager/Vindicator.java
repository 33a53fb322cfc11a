// Stand-in for Minecraft: the vindicator.
package net.minecraft.world.entity.monster.illager;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
/**
 * Has no goals or weapon here, unlike Minecraft's vindicator.
 */
public class Vindicator extends Monster {
    public Vindicator(EntityType<? extends Vindicator> type, Level level) { super(type, level); }
}
