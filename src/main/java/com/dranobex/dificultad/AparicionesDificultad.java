/*
 * Extends a biome's monster spawn list as the day from DatosMundo grows. Each enabled variant is
 * added beside its base mob, at a weight that is a percentage of that base's weight. From day 22,
 * the End can also gain a ghast entry. Lists of other categories, or lists with nothing to add,
 * are returned as the same object.
 */
package com.dranobex.dificultad;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.MobSpawnSettings;

public final class AparicionesDificultad {
    /**
     * Weight of the End ghast entry. It is multiplied by 100, like the original weights, when
     * variants are added as well.
     */
    public static final int PESO_GHAST_END = 2;
    private AparicionesDificultad() {}

    /**
     * One candidate variant: tipo spawns beside base at porcentaje percent of base's weight, in
     * groups capped at grupoMaximo.
     */
    private record Extra(EntityType<?> base, EntityType<?> tipo, int porcentaje, int grupoMaximo) {}

    public static WeightedList<MobSpawnSettings.SpawnerData> ampliar(ServerLevel nivel, MobCategory categoria, WeightedList<MobSpawnSettings.SpawnerData> original) {
        if (categoria != MobCategory.MONSTER) return original;
        int dia = DatosMundo.get(nivel).getDiasTotales();
        Set<EntityType<?>> presentes = new HashSet<>();
        for (Weighted<MobSpawnSettings.SpawnerData> e : original.unwrap()) presentes.add(e.value().type());
        List<Extra> extras = new ArrayList<>();

        if (dia >= DiasDificultad.ARANA_INMORTAL) extras.add(new Extra(EntityTypes.SPIDER, RegistroEntidades.ARANA_INMORTAL, ConfiguracionDificultad.aranaInmortal, 4));
        if (dia >= DiasDificultad.ARANA_INMORTAL) extras.add(new Extra(EntityTypes.SKELETON, RegistroEntidades.ESQUELETO_INTERCAMBIO, ConfiguracionDificultad.esqueletoIntercambio, 1));
        if (dia >= 28) {
            extras.add(new Extra(EntityTypes.ZOMBIE, RegistroEntidades.ZOMBIE_PERFECTO, ConfiguracionDificultad.zombiePerfecto, 1));
            extras.add(new Extra(EntityTypes.SKELETON, RegistroEntidades.ESQUELETO_PERFECTO, ConfiguracionDificultad.esqueletoPerfecto, 1));
        }
        if (dia >= DiasDificultad.GIGANTES_Y_GEMAS) {
            extras.add(new Extra(EntityTypes.MAGMA_CUBE, RegistroEntidades.MAGMA_COLOSAL, ConfiguracionDificultad.magmaColosal, 1));
            if (nivel.dimension() == Level.END) extras.add(new Extra(EntityTypes.ENDERMAN, RegistroEntidades.GUARDIAN_REALIDAD, ConfiguracionDificultad.guardianEnd, 1));
        }
        // Drops variants set to 0 in the config, variants whose base is absent from this list, and
        // variants the list already holds. As a result, running this on a list it already extended
        // adds nothing twice.
        extras.removeIf(e -> e.porcentaje() == 0 || !presentes.contains(e.base()) || presentes.contains(e.tipo()));
        boolean ghast = dia >= 22 && nivel.dimension() == Level.END && !presentes.contains(EntityTypes.GHAST);
        if (!ghast && extras.isEmpty()) return original;

        // Scaling the originals by 100 makes each variant weigh exactly porcentaje percent of its
        // base. For example, a zombie at weight 100 becomes 10000, and ZOMBIE_PERFECTO at 20 gets
        // 2000.
        int escala = extras.isEmpty() ? 1 : 100;
        WeightedList.Builder<MobSpawnSettings.SpawnerData> resultado = WeightedList.builder();
        for (Weighted<MobSpawnSettings.SpawnerData> entrada : original.unwrap()) {
            resultado.add(entrada.value(), entrada.weight() * escala);
            for (Extra extra : extras) {
                if (entrada.value().type() == extra.base()) {
                    // A variant's group stays inside the base's own range, so a base of 4 to 4
                    // with a cap of 1 gives 1 to 1. A skeleton entry can gain two variants here
                    // from day 28.
                    int max = Math.min(entrada.value().maxCount(), extra.grupoMaximo());
                    resultado.add(new MobSpawnSettings.SpawnerData(extra.tipo(), Math.min(entrada.value().minCount(), max), max), entrada.weight() * extra.porcentaje());
                }
            }
        }
        if (ghast) resultado.add(new MobSpawnSettings.SpawnerData(EntityTypes.GHAST, 1, 1), PESO_GHAST_END * escala);
        return resultado.build();
    }
}
