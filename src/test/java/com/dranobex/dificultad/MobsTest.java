/*
 * Tests how monsters change with the day and the dimension. It covers attributes at spawn and on
 * each second, creeper radius, fuse and charging, spider effects and skeleton armour, and the
 * mod's own mobs. It also covers the swap arrow, natural-spawn weights, rejected natural spawns
 * and spawn-position rules. JUnit builds a new instance for each test method, so each test first
 * writes the config file and then gets a fresh server with three dimensions. The weight checks
 * rely on these config values: giant replacement 100, perfect zombie 50, perfect skeleton 0.
 */
package com.dranobex.dificultad;

import static com.dranobex.dificultad.RegistroEntidades.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityTypes.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.util.*;

import org.junit.jupiter.api.Test;

import com.dranobex.dificultad.mixin.CreeperAccessor;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

class MobsTest {
    /**
     * All spawn helpers work at P; summons land at its block centre, 0.5, 64, 0.5.
     */
    static final BlockPos P = new BlockPos(0, 64, 0);
    final MinecraftServer s;
    final ServerLevel o, ne, end;

    MobsTest() throws IOException {
        // Leída al arrancar la mod.
        Files.writeString(Files.createDirectories(Juego.DIR.resolve("config")).resolve("dificultad.properties"),
                "zombie_gigante_porcentaje_reemplazo=100\nzombie_perfecto_relativo=50\nesqueleto_perfecto_relativo=0\n");
        s = Juego.servidor();
        o = s.overworld();
        ne = s.getLevel(Level.NETHER);
        end = s.getLevel(Level.END);
    }

    void dia(int d) { Juego.dia(s, d); }

    <T extends Entity> T inv(ServerLevel n, EntityType<T> t) { return Juego.invocar(n, t, 0.5, 64, 0.5); }

    // Apariciones naturales que ALLOW_LOAD rechaza.
    static int rechazos(ServerLevel n, EntityType<? extends Mob> t, int veces) {
        // Each mob is created with NATURAL reason and finalized at P, so a false from
        // addFreshEntity counts as the level refusing it.
        int r = 0;
        for (int i = 0; i < veces; i++) {
            Mob m = t.create(n, EntitySpawnReason.NATURAL);
            m.snapTo(0.5, 64, 0.5);
            m.finalizeSpawn(n, n.getCurrentDifficultyAt(P), EntitySpawnReason.NATURAL, null);
            if (!n.addFreshEntity(m)) r++;
        }
        return r;
    }

    static long cuantos(ServerLevel n, EntityType<?> t) { return n.getAllEntities().stream().filter(e -> e.getType() == t).count(); }

    static long aparecer(ServerLevel n, Block suelo, int veces, EntityType<?> t) {
        // Sets the ground block below P, then attempts veces monster spawns at P. The result is
        // the total number of that type in the level, including any already present.
        n.setBlockAndUpdate(P.below(), suelo.defaultBlockState());
        for (int i = 0; i < veces; i++) NaturalSpawner.spawnCategoryForPosition(MobCategory.MONSTER, n, P);
        return cuantos(n, t);
    }

    /**
     * Lists the item path of every equipment slot in enum order; casting to Mob means only mobs
     * may be passed. juego builds the matching string, e.g. juego("bow", "diamond") = "bow air
     * diamond_boots diamond_leggings diamond_chestplate diamond_helmet".
     */
    static String equipo(Entity m) { return String.join(" ", Arrays.stream(EquipmentSlot.values()).map(e -> ((Mob) m).getItemBySlot(e).getItem().toString().split(":")[1]).toList()); }

    static String juego(String mano, String m) { return mano + " air " + m + "_boots " + m + "_leggings " + m + "_chestplate " + m + "_helmet"; }

    // Pares día, valor de un mob invocado ese día.
    void valores(ServerLevel n, EntityType<? extends Mob> t, Holder<Attribute> a, double... dv) {
        // dv alternates day and expected value. Each pair sets the day and checks a freshly
        // summoned mob within 1e-6.
        for (int i = 0; i < dv.length; i += 2) {
            dia((int) dv[i]);
            assertEquals(dv[i + 1], inv(n, t).getAttributeValue(a), 1e-6);
        }
    }

    @Test
    void progresionAlAparecerYCadaSegundo() {
        dia(1);
        var z = inv(o, ZOMBIE);
        dia(3);
        Juego.ticks(s, 19);
        // Summoned on day 1, the zombie has 25 max health. The day 3 increase is not applied until
        // the 20th tick.
        assertEquals(25, z.getMaxHealth());
        Juego.ticks(s, 1);
        // On the next second, day 3 raises health to 35.
        assertEquals(35, z.getHealth());
        z.setHealth(5);
        dia(0);
        Juego.ticks(s, 20);
        // 5 - 15, nunca por debajo de 1.
        assertEquals(List.of(1f, 20f), List.of(z.getHealth(), z.getMaxHealth()));
    }

    @Test
    void atributosPorDiaYDimension() {
        // Worked factors: spider 0.3 × 1.5 = 0.45 from day 1 and × 1.5 again = 0.675 from day 7.
        // Creeper 0.25 × 1.25 = 0.3125 from day 3, and skeleton × 1.5 from day 4.
        valores(o, SPIDER, MOVEMENT_SPEED, 0, 0.3, 1, 0.45, 6, 0.45, 7, 0.675);
        valores(o, CREEPER, MOVEMENT_SPEED, 2, 0.25, 3, 0.3125);
        valores(o, SKELETON, MOVEMENT_SPEED, 3, 0.25, 4, 0.375);
        valores(o, CREEPER, KNOCKBACK_RESISTANCE, 5, 0, 6, 0.5);
        // Zombie damage doubles from day 10 only in the overworld; the Nether value stays 3.
        // Wither skeleton damage is × 1.5 from day 12 and its Nether speed × 1.5 again.
        valores(o, ZOMBIE, ATTACK_DAMAGE, 9, 3, 10, 6);
        valores(ne, ZOMBIE, ATTACK_DAMAGE, 10, 3);
        valores(o, WITHER_SKELETON, ATTACK_DAMAGE, 11, 4, 12, 6);
        valores(ne, WITHER_SKELETON, MOVEMENT_SPEED, 11, 0.375, 12, 0.5625);
    }

    @Test
    void creeperRadioMechaCargaYMigracion() {
        // Each row is {day, explosion radius, max swell}: the radius goes 3 → 5 from day 12 and
        // the fuse 30 → 15 from day 23.
        for (int[] d : new int[][] {{11, 3, 30}, {12, 5, 30}, {22, 5, 30}, {23, 5, 15}}) {
            dia(d[0]);
            var c = (CreeperAccessor) inv(o, CREEPER);
            assertEquals(List.of(d[1], d[2]), List.of(c.dificultad$getExplosionRadius(), c.dificultad$getMaxSwell()));
        }
        dia(9);
        List<Creeper> cs = new ArrayList<>();
        // 400 summons on day 9 estimate the charge chance. The wide band allows for random
        // variation.
        for (int i = 0; i < 400; i++) cs.add(inv(o, CREEPER));
        long cargados = cs.stream().filter(Creeper::isPowered).count();
        // 15 % de 400 = 60; el día 10 no vuelve a tirar.
        assertTrue(cargados > 25 && cargados < 100);
        dia(10);
        Juego.ticks(s, 20);
        // The tick on day 10 leaves the charge state of the existing creepers unchanged.
        assertEquals(cargados, cs.stream().filter(Creeper::isPowered).count());
        // Versión 0 con la vida base doblada: queda 20 × 2 del día 8, no 80.
        var c = CREEPER.create(o, EntitySpawnReason.LOAD);
        // The flag marks the creeper as already buffed, so loading it must keep the stored base of
        // 40.
        DatosEntidad.get(c).putBoolean("HardcoreBuff", true);
        c.getAttribute(MAX_HEALTH).setBaseValue(40);
        o.addEntity(c, true);
        assertEquals(40, c.getMaxHealth());
    }

    @Test
    void aranasYEsqueletos() {
        dia(7);
        // Cave spiders get no effects on day 7. Normal spiders get one to three from a pool of
        // four, and 100 samples should show all four.
        assertTrue(inv(o, CAVE_SPIDER).getActiveEffects().isEmpty());
        Set<Object> vistos = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            var efectos = inv(o, SPIDER).getActiveEffects();
            assertTrue(efectos.size() >= 1 && efectos.size() <= 3);
            efectos.forEach(e -> vistos.add(e.getEffect()));
        }
        assertEquals(Set.of(SPEED, STRENGTH, INVISIBILITY, RESISTANCE), vistos);
        dia(16);
        // The backreference \1 forces all four armour pieces to be the same material, iron or
        // golden.
        assertTrue(equipo(inv(o, SKELETON)).matches("bow air (iron|golden)_boots \\1_leggings \\1_chestplate \\1_helmet"));
    }

    @Test
    void losSieteMobs() {
        dia(5);
        var ep = inv(o, ESQUELETO_PERFECTO);
        assertEquals(List.of(juego("diamond_sword", "diamond"), juego("bow", "diamond")), List.of(equipo(inv(o, ZOMBIE_PERFECTO)), equipo(ep)));
        // Compared through toString, so the order and format of the enchantment map matter.
        assertEquals("{minecraft:power=10, minecraft:flame=1}", ep.getItemBySlot(EquipmentSlot.MAINHAND).getEnchantments().toString());
        assertEquals("netherite_sword air botas_infinito pantalones_infinito pechera_infinito casco_infinito", equipo(inv(o, GUARDIAN_REALIDAD)));
        assertEquals(16, inv(o, MAGMA_COLOSAL).getSize());
        // Repeated 40 times so that any randomness in the giant's setup would show up.
        for (int i = 0; i < 40; i++) {
            var g = inv(o, ZOMBIE_GIGANTE);
            // Sin las vidas de zombi de los días 1 y 3.
            assertEquals(List.of(300f, 6.0, "air air air air air air"), List.of(g.getMaxHealth(), g.getAttributeValue(SCALE), equipo(g)));
            g.setBaby(true);
            // The giant refuses to become a baby and cannot pick up loot.
            assertFalse(g.isBaby() || g.canPickUpLoot());
        }
        var a = inv(o, ARANA_INMORTAL);
        // 1000 magic damage and two removed effects. After one second the spider is at 16 health
        // with Glowing, Speed and Strength II restored.
        a.hurtServer(o, o.damageSources().magic(), 1000);
        a.removeEffect(GLOWING);
        a.removeEffect(STRENGTH);
        Juego.ticks(s, 20);
        assertTrue(a.getHealth() == 16 && a.hasEffect(GLOWING) && a.hasEffect(SPEED) && a.getEffect(STRENGTH).getAmplifier() == 1);
    }

    void flecha(Entity dueno, Entity blanco) {
        // The arrow is never fired; onHitEntity applies its owner's hit effect directly to blanco.
        var f = ARROW.create(o, EntitySpawnReason.EVENT);
        f.setOwner(dueno);
        f.onHitEntity(blanco);
    }

    @Test
    void flechaDelEsqueletoDeIntercambio() throws IOException {
        var j = Juego.jugador(s, false);
        j.snapTo(0.5, 64, 0.5);
        var e = Juego.invocar(o, ESQUELETO_INTERCAMBIO, 5.5, 64, 5.5);
        flecha(e, j);
        // The swap skeleton's arrow exchanges positions: the player moves to 5.5 and the skeleton
        // to 0.5.
        assertEquals(List.of(5.5, 0.5), List.of(j.getX(), e.getX()));
        flecha(inv(o, SKELETON), j);
        // An arrow from a plain skeleton leaves positions alone. Stone is then placed at (0,65,0),
        // head height at the skeleton's spot.
        o.setBlockAndUpdate(P.above(), Blocks.STONE.defaultBlockState());
        flecha(e, j);
        // With that spot blocked, the swap is refused and the player stays at 5.5.
        assertEquals(5.5, j.getX());
    }

    // Peso × 10 + grupo máximo de cada tipo.
    static Map<EntityType<?>, Integer> pesos(ServerLevel n) {
        Map<EntityType<?>, Integer> m = new HashMap<>();
        // Example: 100004 decodes to weight 10000 and a maximum group of 4.
        for (var w : NaturalSpawner.mobsAt(n, MobCategory.MONSTER, P).unwrap()) m.put(w.value().type(), w.weight() * 10 + w.value().maxCount());
        return m;
    }

    @Test
    void aparicionNaturalPorDiaYPeso() {
        dia(26);
        // None in 200 attempts on day 26; day 27 allows some in 400.
        assertEquals(0, aparecer(o, Blocks.STONE, 200, ARANA_INMORTAL));
        dia(27);
        assertTrue(aparecer(o, Blocks.STONE, 400, ARANA_INMORTAL) > 0);
        // Pesos × 100; un extra: peso de su base × porcentaje (20; 50 y 0 por configuración).
        var p = pesos(o);
        // Spider weight 10000, group 4. The immortal spider weighs 2000 (20 % of 10000), group 4,
        // and the swap skeleton weighs 2000, group 1.
        assertEquals(List.of(100004, 20004, 20001), List.of(p.get(SPIDER), p.get(ARANA_INMORTAL), p.get(ESQUELETO_INTERCAMBIO)));
        dia(28);
        p = pesos(o);
        // 47501 is weight 4750 with group 1, which is 50 % of 9500. The 0 % setting leaves the
        // perfect skeleton out of the list.
        assertEquals(47501, p.get(ZOMBIE_PERFECTO));
        assertFalse(p.containsKey(ESQUELETO_PERFECTO));
        dia(21);
        // On day 21 the End lists only the enderman (weight 1000, group 4) and the guardian
        // (weight 20, group 1). From day 22 a ghast with weight 200 is added.
        assertEquals(Map.of(ENDERMAN, 10004, GUARDIAN_REALIDAD, 201), pesos(end));
        dia(22);
        assertEquals(2001, pesos(end).get(GHAST));
    }

    @Test
    void zombisDeLosDias21y29() {
        dia(20);
        // On day 20 a natural zombie is accepted. On day 21, with one zombie summoned first, the
        // next natural one is refused.
        assertEquals(0, rechazos(o, ZOMBIE, 1));
        dia(21);
        inv(o, ZOMBIE);
        assertEquals(1, rechazos(o, ZOMBIE, 1));
        // The biome field is set directly so the desert rule applies: a husk is refused while a
        // Nether zombie is accepted.
        o.biome = net.minecraft.world.level.biome.Biomes.DESERT;
        assertEquals(List.of(1, 0), List.of(rechazos(o, HUSK, 1), rechazos(ne, ZOMBIE, 1)));
        // Cabe el zombi pero no el gigante (11,7 de alto).
        o.setBlockAndUpdate(new BlockPos(0, 70, 0), Blocks.STONE.defaultBlockState());
        assertEquals(0, rechazos(o, ZOMBIE, 1));
        assertEquals(2, cuantos(o, ZOMBIE_GIGANTE));
        dia(29);
        // 400 natural zombies in the End on day 29. armados counts those with a diamond sword and
        // full iron armour, and the band allows for randomness.
        rechazos(end, ZOMBIE, 400);
        long armados = end.getAllEntities().stream().map(MobsTest::equipo).filter(juego("diamond_sword", "iron")::equals).count();
        // 25 % de 400 = 100.
        assertTrue(armados > 50 && armados < 160);
    }

    @Test
    void aldeanosYBlazesDesdeElDia11() {
        dia(10);
        // Day 10 accepts a natural villager. On day 11, after one summon, the next is refused,
        // while 100 overworld zombified piglins all pass.
        assertEquals(0, rechazos(o, VILLAGER, 1));
        dia(11);
        inv(o, VILLAGER);
        assertEquals(List.of(1, 0, 2L), List.of(rechazos(o, VILLAGER, 1), rechazos(o, ZOMBIFIED_PIGLIN, 100), cuantos(o, VILLAGER)));
        int fuera = rechazos(ne, ZOMBIFIED_PIGLIN, 400);
        // 15 % de 400 = 60.
        assertTrue(fuera > 25 && fuera < 100);
        // In the Nether, each refused zombified piglin is matched by exactly one blaze.
        assertEquals(fuera, cuantos(ne, BLAZE));
    }

    @Test
    void posicionDeAparicionDias6y18() throws IOException {
        dia(5);
        // On day 5 no ghast appears at P on bedrock or water. From day 6 some appear on bedrock
        // and more on water.
        assertEquals(0, aparecer(ne, Blocks.BEDROCK, 100, GHAST) + aparecer(ne, Blocks.WATER, 100, GHAST));
        dia(6);
        long g = aparecer(ne, Blocks.BEDROCK, 100, GHAST);
        assertTrue(g > 0 && aparecer(ne, Blocks.WATER, 100, GHAST) > g);
        // Más allá de 128 bloques.
        Juego.jugador(s, false).snapTo(200, 64, 0);
        dia(17);
        assertEquals(0, aparecer(o, Blocks.STONE, 100, SPIDER));
        dia(18);
        assertTrue(aparecer(o, Blocks.STONE, 100, SPIDER) > 0);
    }
}
