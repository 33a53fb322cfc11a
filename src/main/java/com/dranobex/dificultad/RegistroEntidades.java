/*
 * Registers seven custom monster entity types when the class loads, then `register()` attaches
 * their default attributes and spawn rules. Each static field runs `registrar`, so every type is
 * in the entity registry as soon as the class initializes. Because `register()` is a static method
 * of the same class, those fields are always set before its body runs. Every spawn predicate first
 * compares the world's total day count from `DatosMundo` with a threshold. It then adds vanilla
 * monster checks or biome, dimension and difficulty conditions. Because `&&` short-circuits, later
 * checks never run before the required day.
 */
package com.dranobex.dificultad;

import com.dranobex.dificultad.entity.AranaInmortal;
import com.dranobex.dificultad.entity.EsqueletoIntercambio;
import com.dranobex.dificultad.entity.EsqueletoPerfecto;
import com.dranobex.dificultad.entity.GuardianRealidad;
import com.dranobex.dificultad.entity.MagmaColosal;
import com.dranobex.dificultad.entity.ZombieGigante;
import com.dranobex.dificultad.entity.ZombiePerfecto;
import com.dranobex.dificultad.mixin.SpawnPlacementsAccessor;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.cubemob.MagmaCube;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Registro de las entidades personalizadas de la mod: la araña inmortal, el
 * esqueleto de intercambio, el zombie perfecto, el esqueleto perfecto y demás.
 *
 * Al registrar se asignan los atributos base de cada entidad y las reglas de
 * aparición según el día.
 */
public final class RegistroEntidades {

	/**
	 * Builds the type with a key made from the mod id and registers it under that same id. The key
	 * given to `build` and the registry name must match. The registered instance is returned and
	 * stored in the field.
	 */
	private static <T extends Entity> EntityType<T> registrar(String nombre, EntityType.Builder<T> builder) {
		ResourceKey<EntityType<?>> clave = ResourceKey.create(Registries.ENTITY_TYPE, MainMod.id(nombre));
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, MainMod.id(nombre), builder.build(clave));
	}

	/* ==================== Definición de las entidades ==================== */

	public static final EntityType<AranaInmortal> ARANA_INMORTAL = registrar("arana_inmortal",
			EntityType.Builder.of(AranaInmortal::new, MobCategory.MONSTER)
					.sized(1.4F, 0.9F)
					.eyeHeight(0.65F)
					.clientTrackingRange(8)
					.fireImmune()
					.noLootTable());

	/**
	 * This skeleton variant shares the 0.6 × 1.99 hitbox and the 1.74 eye height with
	 * `ESQUELETO_PERFECTO`. Unlike the spider, it is not fire immune and keeps a loot table.
	 */
	public static final EntityType<EsqueletoIntercambio> ESQUELETO_INTERCAMBIO = registrar("esqueleto_intercambio",
			EntityType.Builder.of(EsqueletoIntercambio::new, MobCategory.MONSTER)
					.sized(0.6F, 1.99F)
					.eyeHeight(1.74F)
					.clientTrackingRange(8));

	/**
	 * This zombie variant has a 0.6 × 1.95 box and is tracked by clients within a range of 8, like
	 * the three types above it.
	 */
	public static final EntityType<ZombiePerfecto> ZOMBIE_PERFECTO = registrar("zombie_perfecto",
			EntityType.Builder.of(ZombiePerfecto::new, MobCategory.MONSTER)
					.sized(0.6F, 1.95F)
					.eyeHeight(1.74F)
					.clientTrackingRange(8));

	public static final EntityType<EsqueletoPerfecto> ESQUELETO_PERFECTO = registrar("esqueleto_perfecto",
			EntityType.Builder.of(EsqueletoPerfecto::new, MobCategory.MONSTER)
					.sized(0.6F, 1.99F)
					.eyeHeight(1.74F)
					.clientTrackingRange(8));

	/**
	 * It starts with the same 0.6 × 1.95 box as `ZOMBIE_PERFECTO`, but clients track it at range
	 * 12 instead of 8.
	 */
	public static final EntityType<ZombieGigante> ZOMBIE_GIGANTE = registrar("zombie_gigante",
			EntityType.Builder.of(ZombieGigante::new, MobCategory.MONSTER)
					.sized(0.6F, 1.95F)
					.eyeHeight(1.74F)
					.clientTrackingRange(12));

	/**
	 * This is the smallest box here, 0.52 on each side. It is fire immune and tracked at range 12.
	 */
	public static final EntityType<MagmaColosal> MAGMA_COLOSAL = registrar("magma_colosal",
			EntityType.Builder.of(MagmaColosal::new, MobCategory.MONSTER)
					.sized(0.52F, 0.52F)
					.eyeHeight(0.325F)
					.fireImmune()
					.clientTrackingRange(12));

	/**
	 * This is the tallest type, with a 2.4 box height and eyes at 2.1. It is fire immune and
	 * tracked at range 10.
	 */
	public static final EntityType<GuardianRealidad> GUARDIAN_REALIDAD = registrar("guardian_realidad",
			EntityType.Builder.of(GuardianRealidad::new, MobCategory.MONSTER)
					.sized(0.7F, 2.4F)
					.eyeHeight(2.1F)
					.fireImmune()
					.clientTrackingRange(10));

	/* ==================== Atributos y apariciones ==================== */

	/** Registra los atributos base de cada entidad y las reglas de spawn. */
	public static void register() {
		// Atributos base de cada entidad.
		FabricDefaultAttributeRegistry.register(ARANA_INMORTAL, Spider.createAttributes());
		// Both skeleton types reuse the same vanilla skeleton attribute set.
		FabricDefaultAttributeRegistry.register(ESQUELETO_INTERCAMBIO, Skeleton.createAttributes());
		FabricDefaultAttributeRegistry.register(ZOMBIE_PERFECTO, Zombie.createAttributes());
		FabricDefaultAttributeRegistry.register(ESQUELETO_PERFECTO, Skeleton.createAttributes());
		// `ZombieGigante` and `GuardianRealidad` supply their own `atributos()` builders. The
		// other five reuse vanilla attribute sets.
		FabricDefaultAttributeRegistry.register(ZOMBIE_GIGANTE, ZombieGigante.atributos());
		// Uses the vanilla magma cube attributes, unchanged by the custom box size.
		FabricDefaultAttributeRegistry.register(MAGMA_COLOSAL, MagmaCube.createAttributes());
		FabricDefaultAttributeRegistry.register(GUARDIAN_REALIDAD, GuardianRealidad.atributos());

		// Apariciones según el día.
		terrestre(ARANA_INMORTAL, DiasDificultad.ARANA_INMORTAL);
		// Uses the same day threshold as the immortal spider, not a constant of its own.
		terrestre(ESQUELETO_INTERCAMBIO, DiasDificultad.ARANA_INMORTAL);
		// The two "perfect" types use the literal day 28 instead of a `DiasDificultad` constant.
		terrestre(ZOMBIE_PERFECTO, 28);
		terrestre(ESQUELETO_PERFECTO, 28);

		// Zombie gigante: sólo en los biomas que admite MobsAvanzados.biomaGigante.
		SpawnPlacementsAccessor.dificultad$register(ZOMBIE_GIGANTE,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(tipo, mundo, razon, pos, azar) ->
						DatosMundo.get(mundo.getLevel()).getDiasTotales() >= DiasDificultad.GIGANTES_Y_GEMAS
								&& MobsAvanzados.biomaGigante(mundo.getLevel(), pos)
								&& Monster.checkMonsterSpawnRules(tipo, mundo, razon, pos, azar));

		// Magma Colosal: desde el día 21, fuera de la dificultad pacífica.
		SpawnPlacementsAccessor.dificultad$register(MAGMA_COLOSAL,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(tipo, mundo, razon, pos, azar) ->
						DatosMundo.get(mundo.getLevel()).getDiasTotales() >= DiasDificultad.GIGANTES_Y_GEMAS
								&& mundo.getDifficulty() != Difficulty.PEACEFUL);

		// Guardián de la Realidad sólo en el Fin.
		SpawnPlacementsAccessor.dificultad$register(GUARDIAN_REALIDAD,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(tipo, mundo, razon, pos, azar) ->
						DatosMundo.get(mundo.getLevel()).getDiasTotales() >= DiasDificultad.GIGANTES_Y_GEMAS
								&& mundo.getLevel().dimension() == Level.END
								&& mundo.getDifficulty() != Difficulty.PEACEFUL
								&& Mob.checkMobSpawnRules(tipo, mundo, razon, pos, azar));
	}

	/** Aparición terrestre normal a partir de cierto día, usando las reglas vanilla. */
	private static <T extends Mob> void terrestre(EntityType<T> tipo, int diaMinimo) {
		// The day check runs first. For example, with `diaMinimo` 28 and a day count of 27, the
		// predicate returns false and `checkMonsterSpawnRules` is never called.
		SpawnPlacementsAccessor.dificultad$register(tipo,
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(t, mundo, razon, pos, azar) ->
						DatosMundo.get(mundo.getLevel()).getDiasTotales() >= diaMinimo
								&& Monster.checkMonsterSpawnRules(t, mundo, razon, pos, azar));
	}

	/**
	 * The private constructor blocks instances; the class only holds static registrations.
	 */
	private RegistroEntidades() {}
}
