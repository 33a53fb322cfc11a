// Stand-in for Minecraft: the biomes of the stand-in's three dimensions, with their monster lists.
package net.minecraft.world.level.biome;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.*;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = key("plains");
    public static final ResourceKey<Biome> DESERT = key("desert");
    public static final ResourceKey<Biome> NETHER_WASTES = key("nether_wastes");
    public static final ResourceKey<Biome> THE_END = key("the_end");

    private static ResourceKey<Biome> key(String name) { return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name)); }

    /**
     * Only monster lists, and shorter than vanilla's: plains here lack witches, slimes and zombie
     * villagers, for one.
     */
    public static void bootstrap(Registry<Biome> registry) {
        register(registry, PLAINS, EntityTypes.SPIDER, 100, 4, EntityTypes.ZOMBIE, 95, 4, EntityTypes.SKELETON, 100, 4, EntityTypes.CREEPER, 100, 4, EntityTypes.ENDERMAN, 10, 1);
        register(registry, DESERT, EntityTypes.SPIDER, 100, 4, EntityTypes.ZOMBIE, 19, 4, EntityTypes.HUSK, 80, 4, EntityTypes.SKELETON, 100, 4, EntityTypes.CREEPER, 100, 4);
        register(registry, NETHER_WASTES, EntityTypes.GHAST, 50, 1, EntityTypes.ZOMBIFIED_PIGLIN, 100, 4, EntityTypes.MAGMA_CUBE, 2, 4, EntityTypes.ENDERMAN, 1, 4);
        register(registry, THE_END, EntityTypes.ENDERMAN, 10, 4);
    }

    /** Monster entries as triples: type, weight, largest group. */
    private static void register(Registry<Biome> registry, ResourceKey<Biome> key, Object... monsters) {
        WeightedList.Builder<MobSpawnSettings.SpawnerData> list = WeightedList.builder();
        // The smallest group is always 1 here, while most vanilla entries use 4 at both ends.
        for (int i = 0; i < monsters.length; i += 3) list.add(new MobSpawnSettings.SpawnerData((EntityType<?>) monsters[i], 1, (Integer) monsters[i + 2]), (Integer) monsters[i + 1]);
        Registry.register(registry, key, new Biome(new MobSpawnSettings(Map.of(MobCategory.MONSTER, list.build()))));
    }

    private Biomes() {}
}
