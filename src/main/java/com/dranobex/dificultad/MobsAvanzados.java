/*
 * Holds day-gated mob changes, keyed on the world's total day count from DatosMundo. permitir runs
 * as an entity is about to load. It may replace a natural zombie or husk with a giant, cancelling
 * the original, or roll gear for zombies. morir adds death effects and special drops. intercambiar
 * swaps the positions of a player and a skeleton when both fit.
 */
package com.dranobex.dificultad;

import com.dranobex.dificultad.entity.EsqueletoIntercambio;
import com.dranobex.dificultad.entity.GuardianRealidad;
import com.dranobex.dificultad.entity.MagmaColosal;
import com.dranobex.dificultad.entity.ZombieGigante;
import com.dranobex.dificultad.entity.ZombiePerfecto;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

public final class MobsAvanzados {
    private MobsAvanzados() {}

    /**
     * Returns false only when a giant has taken the entity's place. Entities coming from saved
     * data (loaded true) pass untouched.
     */
    public static boolean permitir(Entity entity, ServerLevel level, EntitySpawnReason reason, boolean loaded) {
        if (loaded) return true;
        int day = DatosMundo.get(level).getDiasTotales();

        // nextInt(100) gives 0 to 99, so a config value of 15 means a 15% chance. A value of 0
        // never triggers, and 100 or more always does.
        if (day >= DiasDificultad.GIGANTES_Y_GEMAS
                && (entity.getType() == EntityTypes.ZOMBIE || entity.getType() == EntityTypes.HUSK)
                && reason == EntitySpawnReason.NATURAL
                && biomaGigante(level, entity.blockPosition())
                && level.getRandom().nextInt(100) < ConfiguracionDificultad.zombieGigante) {
            // create may return null. The giant copies the entity's position and rotation and is
            // finalised as a natural spawn.
            ZombieGigante gigante = RegistroEntidades.ZOMBIE_GIGANTE.create(level, EntitySpawnReason.NATURAL);
            if (gigante != null) {
                gigante.snapTo(entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot());
                gigante.finalizeSpawn(level, level.getCurrentDifficultyAt(entity.blockPosition()), EntitySpawnReason.NATURAL, null);
                // The giant is added only if it fits without collision. Otherwise the original
                // zombie is kept and goes on to the gear roll below.
                if (level.noCollision(gigante) && level.addFreshEntity(gigante)) return false;
            }
        }

        // This covers every Zombie subclass except perfect and giant zombies. The flag is set
        // before the roll, so a zombie that fails the 25% check is never rolled again.
        if (day >= DiasDificultad.ANIMALES_Y_EQUIPO && entity instanceof Zombie zombie && !(zombie instanceof ZombiePerfecto) && !(zombie instanceof ZombieGigante) && !DatosEntidad.get(zombie).getBooleanOr("EquipoDia26Sorteado", false)) {
            DatosEntidad.get(zombie).putBoolean("EquipoDia26Sorteado", true);
            if (zombie.getRandom().nextFloat() < 0.25f) {
                EquipoEspecial.hierro(zombie);
                zombie.setItemSlot(EquipmentSlot.MAINHAND, EquipoEspecial.encantado(zombie, Items.DIAMOND_SWORD, Enchantments.SHARPNESS, 1));
                zombie.setDropChance(EquipmentSlot.MAINHAND, 0.0f);
            }
        }
        return true;
    }

    /**
     * Only these two exact biome keys count. Variant biomes with their own keys are not included.
     */
    public static boolean biomaGigante(ServerLevel level, BlockPos pos) {
        Holder<Biome> biome = level.getBiome(pos);
        return biome.is(Biomes.PLAINS) || biome.is(Biomes.DESERT);
    }

    public static void morir(LivingEntity mob) {
        if (!(mob.level() instanceof ServerLevel level)) return;
        int day = DatosMundo.get(level).getDiasTotales();
        // The shulker's TNT is spawned before the mob-drops gamerule check, so it appears even
        // when drops are off. A fuse of 80 ticks is four seconds.
        if (day >= DiasDificultad.SHULKERS && mob instanceof Shulker) {
            PrimedTnt tnt = new PrimedTnt(level, mob.getX(), mob.getY(), mob.getZ(), mob);
            tnt.setFuse(80);
            level.addFreshEntity(tnt);
        }
        if (!level.getGameRules().get(GameRules.MOB_DROPS)) return;
        // A giant drops an enchanted book carrying Power VIII.
        if (mob instanceof ZombieGigante gigante) mob.spawnAtLocation(level, EquipoEspecial.encantado(gigante, Items.ENCHANTED_BOOK, Enchantments.POWER, 8));
        // A colossal magma cube drops the gem only at full size TAMANO, and then only half the
        // time, through nextBoolean.
        if (mob instanceof MagmaColosal magma && magma.getSize() == MagmaColosal.TAMANO && mob.getRandom().nextBoolean()) mob.spawnAtLocation(level, RegistroObjetos.GEMA_PODER);
        if (mob instanceof GuardianRealidad) mob.spawnAtLocation(level, RegistroObjetos.GEMA_REALIDAD);
    }

    /**
     * Gives up unless both are alive, share a level and the player is not a spectator. Both block
     * positions must lie inside the world border. Each bounding box, shifted to the other's
     * position, must hit no blocks. For example, player at (0,64,0) and mob at (5,64,3): the
     * player's box is tested moved by (5,0,3).
     */
    public static void intercambiar(ServerPlayer player, EsqueletoIntercambio mob) {
        if (!player.isAlive() || !mob.isAlive() || player.level() != mob.level() || player.isSpectator()) return;
        ServerLevel level = player.level();
        Vec3 p = player.position();
        Vec3 m = mob.position();
        if (!level.getWorldBorder().isWithinBounds(mob.blockPosition()) || !level.getWorldBorder().isWithinBounds(player.blockPosition())
                || level.getBlockCollisions(player, player.getBoundingBox().move(m.subtract(p))).iterator().hasNext()
                || level.getBlockCollisions(mob, mob.getBoundingBox().move(p.subtract(m))).iterator().hasNext()) return;
        player.stopRiding();
        mob.stopRiding();
        // p and m were read before either entity moved, so the mob is sent to the player's
        // original position.
        player.teleportTo(level, m.x, m.y, m.z, Set.of(), player.getYRot(), player.getXRot(), true);
        mob.teleportTo(p.x, p.y, p.z);
        // Clearing navigation and fall distance keeps the mob from walking its old path. It also
        // stops fall distance built up before the swap from turning into damage.
        mob.getNavigation().stop();
        player.fallDistance = 0.0;
        mob.fallDistance = 0.0;
    }
}
