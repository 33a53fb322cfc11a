// Stand-in for Minecraft: natural spawning at one position: pick a mob from the list, check the rules, finalize and add it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.MobSpawnSettings;

public final class NaturalSpawner {
    public static WeightedList<MobSpawnSettings.SpawnerData> mobsAt(ServerLevel level, MobCategory category, BlockPos pos) {
        return level.getBiome(pos).value().getMobSettings().getMobs(category);
    }

    public static void spawnCategoryForPosition(MobCategory category, ServerLevel level, BlockPos pos) {
        EntityType<?> type = mobsAt(level, category, pos).getRandom(level.getRandom()).map(MobSpawnSettings.SpawnerData::type).orElse(null);
        if (type == null || !SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, pos, level.getRandom())) return;
        Entity entity = type.create(level, EntitySpawnReason.NATURAL);
        if (!(entity instanceof Mob mob)) return;
        mob.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
        Player player = level.getNearestPlayer(mob, -1.0);
        if (!isValidPositionForMob(level, mob, player == null ? 0.0 : player.distanceToSqr(mob))) return;
        mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), EntitySpawnReason.NATURAL, null);
        level.addFreshEntity(mob);
    }

    /** Within 128 blocks of a player, on a floor it may spawn on, and not inside blocks. */
    public static boolean isValidPositionForMob(ServerLevel level, Mob mob, double distanceToPlayerSqr) {
        return distanceToPlayerSqr <= 128.0 * 128.0 && level.getBlockState(mob.blockPosition().below()).isValidSpawn() && level.noCollision(mob);
    }

    private NaturalSpawner() {}
}
