// Stand-in for Minecraft: a kind of entity, its size and how to make one.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height, eyeHeight;
    private final boolean fireImmune;

    private EntityType(Builder<T> builder) {
        factory = builder.factory;
        category = builder.category;
        width = builder.width;
        height = builder.height;
        eyeHeight = builder.eyeHeight < 0 ? builder.height * 0.85F : builder.eyeHeight;
        fireImmune = builder.fireImmune;
    }

    public T create(Level level, EntitySpawnReason reason) {
        T entity = factory.create(this, level);
        if (entity != null) entity.spawnReason = reason;
        return entity;
    }

    public MobCategory getCategory() { return category; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getEyeHeight() { return eyeHeight; }
    public boolean fireImmune() { return fireImmune; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F, eyeHeight = -1;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> eyeHeight(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
        /**
         * Ignores the range, which Minecraft uses to choose how far away clients track the entity.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> fireImmune() { fireImmune = true; return this; }
        public Builder<T> noLootTable() { return this; }
        /**
         * Ignores the key, from which Minecraft derives the description id and loot table.
         */
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(this); }
    }
}
