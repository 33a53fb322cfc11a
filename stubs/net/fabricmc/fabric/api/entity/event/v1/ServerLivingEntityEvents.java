// Stand-in for Fabric API: fired when a living entity dies.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public final class ServerLivingEntityEvents {
    /**
     * Only AFTER_DEATH exists here; Fabric API also has ALLOW_DAMAGE, ALLOW_DEATH and others.
     */
    public static final Event<AfterDeath> AFTER_DEATH = new Event<>(listeners -> (entity, source) -> listeners.forEach(l -> l.afterDeath(entity, source)));

    public interface AfterDeath {
        void afterDeath(LivingEntity entity, DamageSource source);
    }

    private ServerLivingEntityEvents() {}
}
