// Stand-in for Minecraft: the mobs a biome spawns, by category.
package net.minecraft.world.level.biome;

import java.util.Map;

import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.*;

public class MobSpawnSettings {
    private final Map<MobCategory, WeightedList<SpawnerData>> spawners;

    /**
     * Takes only the spawn lists by category; Minecraft's settings also hold a creature generation
     * probability and per-mob spawn costs, which this stub lacks.
     */
    public MobSpawnSettings(Map<MobCategory, WeightedList<SpawnerData>> spawners) { this.spawners = spawners; }

    public WeightedList<SpawnerData> getMobs(MobCategory category) { return spawners.getOrDefault(category, WeightedList.<SpawnerData>builder().build()); }

    public record SpawnerData(EntityType<?> type, int minCount, int maxCount) {}
}
