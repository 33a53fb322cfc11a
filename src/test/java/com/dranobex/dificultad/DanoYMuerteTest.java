/*
 * Drives the mod's day rules on a test server and compares what happens with one expected string
 * or, for random rules, with a wide range. Each test first calls empezar, which sets n and j, then
 * moves the day with dia and records values with mete or d.add; es renders d with booleans as 1
 * and 0 and .0 stripped, so one string checks many results in recording order.
 */
package com.dranobex.dificultad;

import static com.dranobex.dificultad.RegistroEntidades.*;
import static net.minecraft.world.damagesource.DamageTypes.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.*;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.projectile.hurtingprojectile.LargeFireball;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.*;

class DanoYMuerteTest {
    ServerLevel n;
    ServerPlayer j;
    List<Object> d = new ArrayList<>();

    void empezar(int dia) throws Exception { n = Juego.servidor().overworld(); j = jug(0, 0); dia(dia, 0); }

    /**
     * Sets the day, then runs the given ticks; 0 ticks checks what applies at once.
     */
    void dia(int dia, int ticks) { Juego.dia(n.getServer(), dia); Juego.ticks(n.getServer(), ticks); }

    ServerPlayer jug(double x, double y) throws Exception { ServerPlayer p = Juego.jugador(n.getServer(), false); p.snapTo(x, y, 0); return p; }

    <T extends Entity> T mob(EntityType<T> tipo, double x) { return Juego.invocar(n, tipo, x, 0, 0); }

    /**
     * Removed entities are filtered out, so items discarded with discard no longer count.
     */
    List<Entity> de(EntityType<?> tipo) { return n.getAllEntities().stream().filter(e -> e.getType() == tipo && !e.isRemoved()).toList(); }

    List<Item> objetos() { return de(ITEM).stream().map(e -> ((ItemEntity) e).getItem().getItem()).toList(); }

    /**
     * A generic 1e6 hit with the killer as both direct and causing entity; null gives a death with
     * no killer.
     */
    void matar(LivingEntity e, Entity asesino) { e.hurtServer(n, n.damageSources().source(GENERIC, asesino, asesino), 1e6F); }

    /**
     * Health is reset to 10 before a hit of 2, so the result is the damage actually taken: 2 when
     * unchanged, 3 or 6 when a rule raises it.
     */
    float dano(LivingEntity e, DamageSource fuente) { e.setHealth(10); e.hurtServer(n, fuente, 2); return 10 - e.getHealth(); }

    /**
     * The parameter n hides the level field inside this method.
     */
    int veces(int n, BooleanSupplier caso) { int c = 0; for (int i = 0; i < n; i++) if (caso.getAsBoolean()) c++; return c; }

    /** Cuántos de 300 golpes al jugador cumplen la condición. */
    int golpes(Mob m, Predicate<Mob> caso) {
        return veces(300, () -> {
            // Both sides are reset before each hit, so every trial starts from the same health and
            // no Slowness or Wither left by an earlier hit can satisfy the condition.
            m.setHealth(1);
            j.setHealth(20);
            j.removeEffect(SLOWNESS);
            j.removeEffect(MobEffects.WITHER);
            m.doHurtTarget(n, j);
            return caso.test(m);
        });
    }

    void pon(BlockPos p, Block b) { n.setBlockAndUpdate(p, b.defaultBlockState()); }

    void rango(long valor, long min, long max) { assertTrue(valor >= min && valor <= max, "" + valor); }

    void mete(Object... valores) { d.addAll(Arrays.asList(valores)); }

    /** Lo anotado; sí es 1, no es 0, y sin decimales .0. */
    void es(String esperado) { assertEquals(esperado, d.toString().replace("true", "1").replace("false", "0").replace(".0", "")); }

    @Test
    void cadaMuerteQuitaUnCorazonYLaDecimaEsDefinitiva() throws Exception {
        empezar(1);
        ServerPlayer otro = jug(0, 0);
        for (int muerte = 1; muerte <= 10; muerte++) {
            matar(j, null);
            // respawn returns a new player object, so j is replaced and the exact chat list holds
            // only this death's message.
            j = n.getServer().getPlayerList().respawn(j, false);
            if (muerte < 10) assertEquals(List.of("§eHas muerto. Te quedan §c" + (10 - muerte) + " §ecorazones máximos."), j.chat);
            // Max health falls by 2 per death, 20 to 2 after nine, and the max(1, ...) expects 1
            // after the tenth.
            assertEquals(Math.max(1, 20 - 2 * muerte), j.getMaxHealth());
        }
        mete(j.isSpectator(), otro.title, otro.chat.getLast().endsWith("JUGADOR0 PARA SIEMPRE ☠"));
        es("[1, ☠ MUERTE DEFINITIVA ☠, 1]");
    }

    @Test
    void muertesDeMobs() throws Exception {
        empezar(17);
        for (int i = 0; i < 200; i++) matar(mob(MAGMA_COLOSAL, 0), null);
        // Gema del Poder: la mitad de 200.
        rango(Collections.frequency(objetos(), RegistroObjetos.GEMA_PODER), 55, 145);
        de(ITEM).forEach(Entity::discard);
        // Each run kills the four types with j as killer; it runs on day 17 and again on day 24.
        Runnable mueren = () -> { for (var t : List.of(ENDERMAN, SHULKER, ZOMBIE_GIGANTE, GUARDIAN_REALIDAD)) matar(mob(t, 0), j); };
        mueren.run();
        dia(18, 0);
        matar(mob(ENDERMAN, 0), null);
        // Expected after day 17 and the killerless day-18 enderman: no zombie, silverfish or TNT,
        // the items enchanted_book and gema_realidad, and Power 8 on the first item.
        mete(de(ZOMBIE).size(), de(SILVERFISH).size(), de(TNT).size(), objetos(), ((ItemEntity) de(ITEM).getFirst()).getItem().getEnchantments());
        dia(20, 0);
        for (int i = 0; i < 300; i++) matar(mob(COW, 0), null);
        // El 20 % de 300.
        rango(de(ZOMBIE).stream().filter(z -> ((LivingEntity) z).isBaby() && ((LivingEntity) z).hasEffect(STRENGTH)).count(), 25, 110);
        n.getGameRules().set(GameRules.MOB_DROPS, false, n.getServer());
        dia(24, 0);
        mueren.run();
        // With mob drops off, the day-24 run is expected to add no items, keeping 2, while one
        // silverfish and a TNT with fuse 80 appear.
        mete(de(SILVERFISH).size(), objetos().size(), ((PrimedTnt) de(TNT).getFirst()).getFuse());
        es("[0, 0, 0, [minecraft:enchanted_book, dificultad:gema_realidad], {minecraft:power=8}, 1, 2, 80]");
    }

    @Test
    void danoYCuracion() throws Exception {
        empezar(1);
        var f = n.damageSources();
        ServerPlayer k = jug(0, 0);
        Mob vaca = mob(COW, 0), zombi = mob(ZOMBIE, 0), ghast = mob(GHAST, 0);
        for (int dia = 1; dia <= 4; dia++) {
            dia(dia, 0);
            for (var fuente : List.of(f.source(FALL), f.source(LAVA), f.mobAttack(zombi))) d.add(dano(j, fuente));
        }
        // The fireball keeps its owner but the source has no causing entity, so only the
        // DisparoGhast flag separates them: 3 damage for the ghast's, 2 for the zombie's.
        for (Mob dueno : List.of(ghast, zombi)) d.add(dano(vaca, f.source(DamageTypes.FIREBALL, new LargeFireball(n, dueno, Vec3.ZERO, 1), null)));
        for (int dia = 6; dia <= 8; dia++) {
            dia(dia, 0);
            if (dia == 8) j.addEffect(new MobEffectInstance(REGENERATION, 100));
            j.setHealth(1);
            j.heal(4);
            d.add(j.getHealth());
        }
        // Only j is fall flying, so only j's rocket use is expected to cost health, on day 26: 5
        // to 4.
        j.startFallFlying();
        for (int dia = 25; dia <= 26; dia++) {
            dia(dia, 0);
            d.add(dano(k, f.drown()));
            for (ServerPlayer p : List.of(j, k)) {
                ItemStack s = new ItemStack(Items.FIREWORK_ROCKET);
                p.setItemSlot(EquipmentSlot.MAINHAND, s);
                p.gameMode.useItem(p, n, s, InteractionHand.MAIN_HAND);
                d.add(p.getHealth());
            }
        }
        // Días 1-4: caída, lava, zombi; bolas ya sin dueño, de ghast y de zombi; curar 4 (días 6-8); ahogo y cohetes (25-26).
        es("[2, 2, 2, 3, 2, 2, 3, 2, 3, 3, 3, 3, 3, 2, 5, 3, 5, 2, 5, 8, 6, 4, 4]");
    }

    @Test
    void golpesDeMobsYShulkers() throws Exception {
        empezar(23);
        Mob w = mob(WITHER_SKELETON, 0), g = mob(GUARDIAN_REALIDAD, 0), z = mob(ZOMBIE, 0);
        // Lentitud II de 6 s, ×1.5.
        Predicate<Mob> lento = m -> j.hasEffect(SLOWNESS) && j.getEffect(SLOWNESS).getDuration() == 180 && j.getEffect(SLOWNESS).getAmplifier() == 1;
        // Counts hits after which the mob, set to 1 health before each one, has 9.
        Predicate<Mob> roba = m -> m.getHealth() == 9;
        for (int dia = 23; dia <= 24; dia++) {
            dia(dia, 0);
            // Slowness never comes on days 23 and 24; Wither lasts 200 ticks from both mobs,
            // except 300 from the wither skeleton on day 24.
            for (Mob m : List.of(w, g)) mete(golpes(m, lento), j.getEffect(MobEffects.WITHER).getDuration());
        }
        // Durations set by hand stay as given: 10 ticks, and -1 for infinite blindness.
        for (var e : List.of(SPEED, INSTANT_DAMAGE, BLINDNESS)) { j.addEffect(new MobEffectInstance(e, e == BLINDNESS ? -1 : 10)); d.add(j.getEffect(e).getDuration()); }
        for (int i = 0; i < 20; i++) mob(SHULKER, 0).setTarget(j);
        // After 13 ticks no bullet exists, and at tick 14 there are 20, one per shulker.
        for (int ticks : new int[] {13, 1, 986}) { dia(24, ticks); d.add(de(SHULKER_BULLET).size()); }
        // Disparos a los 14 ticks, no 20, y cada 14-77, no 20-110: unas 450 balas, no 320.
        rango((int) d.removeLast(), 390, 520);
        dia(26, 0);
        d.add(golpes(z, roba));
        es("[0, 200, 0, 200, 0, 300, 0, 200, 10, 10, -1, 0, 20, 0]");
        // El 20 %, desde los días 25 y 27.
        rango(golpes(w, lento), 25, 110);
        dia(27, 0);
        rango(golpes(z, roba), 25, 110);
        rango(golpes(mob(SKELETON, 0), roba), 25, 110);
        // Husks are expected never to match, even on day 27.
        assertEquals(0, golpes(mob(HUSK, 0), roba));
    }

    @Test
    void dragonWitherAnimalesYMonstruos() throws Exception {
        empezar(14);
        // A creative player at x 100 stands beside the second cow, which is expected to end with
        // no navigation target.
        jug(100, 0).setGameMode(GameType.CREATIVE);
        Mob vaca = mob(COW, 1), otra = mob(COW, 101), dragon = mob(ENDER_DRAGON, 50), zombi = mob(ZOMBIE, 3), piglin = mob(PIGLIN, 5), w = mob(EntityTypes.WITHER, 50);
        for (int dia = 14; dia <= 19; dia++) {
            j.setHealth(20);
            dragon.setHealth(100);
            zombi.igniteForSeconds(60);
            dia(dia, 20);
            mete(dragon.getHealth(), j.getHealth(), vaca.getNavigation().getTarget() == j, zombi.isOnFire(), piglin.getTarget() == j, de(WITHER_SKELETON).isEmpty());
            for (Entity e : List.of(dragon, new AreaEffectCloud(n, 0, 0, 0))) {
                j.removeEffect(MobEffects.WITHER);
                j.hurtServer(n, n.damageSources().source(MAGIC, e, e), 1);
                d.add(j.hasEffect(MobEffects.WITHER));
            }
            // The 500 in the final range is the 100 hits on each of days 15 to 19; day 14's hits
            // spawn none, as the day-15 row shows.
            for (int i = 0; i < 100; i++) w.hurtServer(n, n.damageSources().magic(), 0);
        }
        // Reading the rows of eight: from day 15 magic hits from the dragon and from a cloud give
        // Wither, from day 16 the cow heads for j and wither skeletons exist, from day 17 the
        // zombie no longer burns, and on day 19 the piglin targets j.
        d.add(otra.getNavigation().getTarget());
        // Días 14-19: el dragón recupera 1 y la vaca quita 6 por segundo.
        es("[100, 20, 0, 1, 0, 1, 0, 0, 101, 20, 0, 1, 0, 1, 1, 1, 101, 14, 1, 1, 0, 0, 1, 1, "
                + "101, 14, 1, 0, 0, 0, 1, 1, 101, 14, 1, 0, 0, 0, 1, 1, 101, 14, 1, 0, 1, 0, 1, 1, null]");
        // El 30 % de 500.
        rango(de(WITHER_SKELETON).size(), 90, 220);
    }

    @Test
    void oscuridadLluviaAcidaYAhogo() throws Exception {
        empezar(16);
        ServerPlayer k = jug(20, -10);
        j.snapTo(0, -10, 0);
        pon(new BlockPos(21, -10, 0), Blocks.TORCH);
        // Both stand at y -10; only k has a torch next to it, and only j goes blind, from day 17.
        for (int dia = 16; dia <= 17; dia++) { dia(dia, 20); mete(j.hasEffect(BLINDNESS), k.hasEffect(BLINDNESS)); }
        ItemStack casco = new ItemStack(Items.IRON_HELMET);
        k.setItemSlot(EquipmentSlot.HEAD, casco);
        n.setWeatherParameters(0, 0, true, false);
        dia(20, 20);
        // In day-20 rain the bare-headed j drops to 19 and is slowed, while k keeps 20 and its
        // helmet takes 1 damage.
        mete(j.getHealth(), j.hasEffect(SLOWNESS), k.getHealth(), casco.getDamageValue());
        pon(new BlockPos(0, -9, 0), Blocks.WATER);
        dia(26, 10);
        // Water sits over j's head: 300 air minus 4 per tick over 10 ticks.
        d.add(j.getAirSupply());
        // Bajo el agua, 4 de aire por tick: 260, no 290.
        es("[0, 0, 1, 0, 19, 1, 20, 1, 260]");
    }

    @Test
    void cultivosCriaYHappyGhast() throws Exception {
        empezar(5);
        BlockPos p = new BlockPos(0, 0, 0);
        // Crece la mitad de 400 veces.
        rango(veces(400, () -> {
            pon(p, Blocks.WHEAT);
            n.getBlockState(p).randomTick(n, p, n.getRandom());
            return n.getBlockState(p).value() == 1;
        }), 130, 270);
        Mob ghast = mob(HAPPY_GHAST, 99);
        for (int dia = 28; dia <= 29; dia++) {
            // Each day the happy ghast starts at 5: it reaches 6 after 20 ticks on day 28 but
            // stays at 5 on day 29.
            ghast.setHealth(5);
            dia(dia, 20);
            var vaca = mob(COW, 99);
            // On day 28 one feeding puts a cow in love; on day 29 the first does not and the
            // second does, leaving the 1/2 message on the action bar.
            vaca.setInLove(j);
            mete(ghast.getHealth(), vaca.isInLove());
            vaca.setInLove(j);
            d.add(vaca.isInLove());
        }
        d.add(j.actionBar);
        es("[6, 1, 1, 5, 0, 1, §eNecesita otro alimento para reproducirse (1/2).]");
    }

    @Test
    void puertasBotonesYPalancasMatan() throws Exception {
        empezar(25);
        // The listener records each death's cause at once, so its 1 lands in d before that step's
        // block and death entry.
        ServerLivingEntityEvents.AFTER_DEATH.register((e, f) -> d.add(f.is(ReglasNuevas.INTERACCION_MORTAL)));
        BlockPos p = new BlockPos(1, 0, 0);
        Block[] bloques = {Blocks.OAK_DOOR, Blocks.OAK_DOOR, Blocks.STONE_BUTTON, Blocks.LEVER, Blocks.LEVER};
        for (int i = 0; i < 5; i++) {
            dia(i == 0 ? 25 : 26, 0);
            if (i == 4) j.setGameMode(GameType.CREATIVE);
            pon(p, bloques[i]);
            j.gameMode.useItemOn(j, n, ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(p));
            // Each entry is the block's value and whether j is dying: on day 25 and in creative j
            // survives, otherwise every door, button or lever kills with INTERACCION_MORTAL while
            // the block still changes.
            d.add(n.getBlockState(p).value() + " " + j.isDeadOrDying());
            if (j.isDeadOrDying()) j = n.getServer().getPlayerList().respawn(j, false);
        }
        es("[1 0, 1, 1 1, 1, 1 1, 1, 1 1, 1 0]");
    }
}
