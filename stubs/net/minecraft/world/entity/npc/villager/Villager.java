// Stand-in for Minecraft: the villager.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
/**
 * Extends Mob directly; no trades.
 */
public class Villager extends Mob {
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
}
