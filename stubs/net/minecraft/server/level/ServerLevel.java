// Stand-in for Minecraft: a server dimension: ticks its entities, fires the entity load events, saves its entities.
package net.minecraft.server.level;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * Holds a level's entities under one biome, ticks and saves them, and fires Fabric's load events;
 * players join without the ALLOW_LOAD check.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final DimensionDataStorage dataStorage;
    /** The biome at every position of this stand-in level. */
    public ResourceKey<Biome> biome;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ResourceKey<Biome> biome, Path dataFolder) {
        super(server, dimension);
        this.biome = biome;
        dataStorage = new DimensionDataStorage(dataFolder);
    }

    @Override public ServerLevel getLevel() { return this; }
    @Override public Difficulty getDifficulty() { return server.getDifficulty(); }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public GameRules getGameRules() { return server.getGameRules(); }
    public Holder<Biome> getBiome(BlockPos pos) { return registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(biome); }
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(getDifficulty()); }
    /**
     * Only the raining flag is kept; the times and thundering are ignored.
     */
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) { this.raining = raining; }
    public List<Entity> getAllEntities() { return List.copyOf(entities); }

    @Override public boolean addFreshEntity(Entity entity) { return addEntity(entity, false); }

    /** ALLOW_LOAD may keep the entity out; loaded tells an entity read back from the save from a new one. */
    public boolean addEntity(Entity entity, boolean loaded) {
        if (!ServerEntityEvents.ALLOW_LOAD.invoker().allowLoad(entity, this, entity.spawnReason, loaded)) return false;
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public void addNewPlayer(ServerPlayer player) {
        entities.add(player);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(player, this);
    }

    public void removePlayerImmediately(ServerPlayer player) { entities.remove(player); }

    public void tick() {
        dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved()) continue;
            entity.tickCount++;
            entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    public void saveEntities(Path file) throws IOException {
        ListTag list = new ListTag();
        for (Entity entity : entities) {
            // Players and removed entities are left out of the entity file; players are saved by
            // the player list.
            if (entity instanceof Player || entity.isRemoved()) continue;
            CompoundTag tag = entity.saveWithoutId(new CompoundTag());
            tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString());
            list.add(tag);
        }
        CompoundTag root = new CompoundTag();
        root.put("Entities", list);
        NbtIo.writeCompressed(root, file);
    }

    public void loadEntities(Path file) throws IOException {
        if (!Files.isRegularFile(file) || !(NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap()).get("Entities") instanceof ListTag list)) return;
        for (Tag tag : list) {
            CompoundTag saved = (CompoundTag) tag;
            Entity entity = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(saved.getStringOr("id", ""))).create(this, EntitySpawnReason.LOAD);
            entity.load(saved);
            addEntity(entity, true);
        }
    }
}
