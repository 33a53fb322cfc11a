// Stand-in for Minecraft: lit TNT, gone when its fuse runs out.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private int fuse = 80;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }

    /**
     * Owner is ignored and no starting push is given here, unlike Minecraft.
     */
    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        this(EntityTypes.TNT, level);
        setPos(x, y, z);
    }

    public void setFuse(int fuse) { this.fuse = fuse; }
    public int getFuse() { return fuse; }

    @Override public void tick() {
        super.tick();
        // Only removes the entity here; Minecraft also makes the explosion.
        if (--fuse <= 0) discard();
    }
}
