// Stand-in for Minecraft: a dimension's blocks (a plain map, air elsewhere), entities, weather, time and light.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    public static final ResourceKey<Level> END = key("the_end");
    private final ResourceKey<Level> dimension;
    protected final MinecraftServer server;
    protected final RandomSource random = RandomSource.create();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();
    protected boolean raining;
    protected long dayTime = 1000;

    private static ResourceKey<Level> key(String name) { return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(name)); }

    protected Level(MinecraftServer server, ResourceKey<Level> dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return false; }
    public MinecraftServer getServer() { return server; }
    public RegistryAccess registryAccess() { return server.registryAccess(); }
    public DamageSources damageSources() { return server.damageSources(); }
    public RandomSource getRandom() { return random; }
    public WorldBorder getWorldBorder() { return worldBorder; }
    public boolean isRaining() { return raining; }
    /**
     * Vanilla judges this from sky darkening; this stub checks only the dimension, rain and day
     * time.
     */
    public boolean isBrightOutside() { return dimension == OVERWORLD && !raining && dayTime % 24000 < 12000; }
    public abstract boolean addFreshEntity(Entity entity);

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Stores the state with no neighbour or light updates and always returns true, where vanilla
     * can report false.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** Sky light is 15 under open sky; block light falls by one per block from each light source. */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        // Unlike vanilla, block light here passes through walls between the source and the
        // position.
        if (layer == LightLayer.SKY) return canSeeSky(pos) ? 15 : 0;
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) light = Math.max(light, e.getValue().getBlock().getLightEmission() - e.getKey().distManhattan(pos));
        return light;
    }

    public boolean canSeeSky(BlockPos pos) {
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY() && e.getValue().getBlock().isSolid()) return false;
        }
        return true;
    }

    /**
     * Every solid block counts as a full cube here, while vanilla uses each block's collision
     * shape.
     */
    public List<AABB> getBlockCollisions(Entity entity, AABB box) {
        List<AABB> hits = new ArrayList<>();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            AABB block = new AABB(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1);
            if (e.getValue().getBlock().isSolid() && block.intersects(box)) hits.add(block);
        }
        return hits;
    }

    public boolean noCollision(Entity entity) { return getBlockCollisions(entity, entity.getBoundingBox()).isEmpty(); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) if (!e.isRemoved() && type.isInstance(e) && box.intersects(e.getBoundingBox()) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    /** A negative distance means any distance. Spectators are left out. */
    public Player getNearestPlayer(Entity from, double maxDistance) {
        Player nearest = null;
        for (Entity e : entities) {
            if (!(e instanceof Player p) || p.isSpectator() || p.isRemoved()) continue;
            double d = p.distanceToSqr(from);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && (nearest == null || d < nearest.distanceToSqr(from))) nearest = p;
        }
        return nearest;
    }

    /**
     * Only records the sound id on every other server player, whatever the position, volume or
     * distance, while vanilla sends it to players in range.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (Entity e : entities) if (e instanceof ServerPlayer p && p != except) p.sounds.add(sound.location().toString());
    }
}
