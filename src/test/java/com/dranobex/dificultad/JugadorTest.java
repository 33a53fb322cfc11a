/*
 * Tests player rules that change with the day: the Unluck countdown and its vindicator ambush from
 * day 19, and nine locked inventory slots from day 8 unless a talisman is carried. They also cover
 * the recovery heart and health lost during the challenge, and the Infinity armour pieces with
 * their set bonus. Each test starts its own server with a non-operator player and moves the clock
 * with Juego.dia. Checks come after blocks of 20 ticks because the mod's changes show up only once
 * a second of ticks has run.
 */
package com.dranobex.dificultad;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.illager.Vindicator;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

class JugadorTest {
    private static void usarBloque(ServerPlayer jugador, BlockPos pos) {
        // Uses an empty hand, so only the block at pos reacts; on a non-bed block nothing changes.
        jugador.gameMode.useItemOn(jugador, jugador.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    private static long bloqueos(ServerPlayer jugador) {
        // Counts locked slots over indices 0–40: the 36 main slots, 4 armour slots and the offhand
        // of the player inventory.
        return java.util.stream.IntStream.range(0, 41).filter(i -> jugador.getInventory().getItem(i).is(RegistroObjetos.ESPACIO_BLOQUEADO)).count();
    }

    @Test
    void sinDormirDesdeElDia19LleganLasPesadillas() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        ServerPlayer jugador = Juego.jugador(servidor, false);
        var datos = DatosEntidad.get(jugador);
        Juego.dia(servidor, 18);
        Juego.ticks(servidor, 40);
        // After two seconds on day 18 there is still no Unluck; the rule starts on day 19.
        assertFalse(jugador.hasEffect(MobEffects.UNLUCK));
        Juego.dia(servidor, 19);
        Juego.ticks(servidor, 20);
        // 36000 ticks menos el primer segundo.
        assertEquals(35980, jugador.getEffect(MobEffects.UNLUCK).getDuration());
        BlockPos cama = new BlockPos(3, 64, 3);
        // No bed is at (3,64,3) yet, so the counter stays at the 20 ticks already counted.
        usarBloque(jugador, cama);
        assertEquals(20, datos.getIntOr("TiempoSinDormir", -1));
        jugador.level().setBlockAndUpdate(cama, Blocks.RED_BED.defaultBlockState());
        usarBloque(jugador, cama);
        assertEquals(0, datos.getIntOr("TiempoSinDormir", -1));
        assertFalse(jugador.hasEffect(MobEffects.UNLUCK));
        assertTrue(jugador.actionBar.contains("El contador de 30 minutos se ha reiniciado"));
        // 29980 + 20 ticks = 30000, which is 25 minutes and leaves 5 of the 30. That crossing
        // triggers the warning.
        datos.putInt("TiempoSinDormir", 29980);
        Juego.ticks(servidor, 20);
        assertTrue(jugador.chat.contains("§c§lTus pesadillas están cerca... Tienes 5 minutos para encontrar una cama."));
        // 35980 + 20 = 36000 hits the limit. The counter resets, Unluck is removed and two
        // vindicators appear within 3 blocks, targeting the player with Speed amplifier 1 (level
        // II).
        datos.putInt("TiempoSinDormir", 35980);
        Juego.ticks(servidor, 20);
        assertTrue(jugador.chat.contains("§4§l¡LAS PESADILLAS TE HAN ALCANZADO!"));
        assertEquals(0, datos.getIntOr("TiempoSinDormir", -1));
        assertFalse(jugador.hasEffect(MobEffects.UNLUCK));
        List<Vindicator> vindicadores = jugador.level().getEntitiesOfClass(Vindicator.class, jugador.getBoundingBox().inflate(3), v -> true);
        assertEquals(2, vindicadores.size());
        for (Vindicator v : vindicadores) {
            assertSame(jugador, v.getTarget());
            assertEquals(1, v.getEffect(MobEffects.SPEED).getAmplifier());
        }
    }

    @Test
    void sinTalismanDesdeElDia8NueveEspaciosBloqueados() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        ServerPlayer jugador = Juego.jugador(servidor, false);
        var inventario = jugador.getInventory();
        Juego.dia(servidor, 8);
        // Slots 35 and 30 lie inside the range about to be locked, so their items must be pushed
        // out.
        inventario.setItem(35, new ItemStack(Items.BOW));
        inventario.setItem(30, new ItemStack(Items.DIAMOND_SWORD));
        Juego.ticks(servidor, 40);
        // Two seconds into day 8 nothing is locked yet; the locks appear after the third second.
        assertEquals(0, bloqueos(jugador));
        Juego.ticks(servidor, 20);
        // Exactly slots 27–35 (nine slots) are locked. Slots 0–26 stay free.
        for (int i = 0; i < 36; i++) assertEquals(i >= 27, inventario.getItem(i).is(RegistroObjetos.ESPACIO_BLOQUEADO));
        // The displaced bow and sword end up as dropped item entities within 2 blocks of the
        // player.
        assertEquals(List.of(Items.BOW, Items.DIAMOND_SWORD), jugador.level().getEntitiesOfClass(ItemEntity.class, jugador.getBoundingBox().inflate(2), e -> true)
                .stream().map(e -> e.getItem().getItem()).toList());
        // Lock items placed outside the range are removed, and the count stays at nine.
        inventario.setItem(0, new ItemStack(RegistroObjetos.ESPACIO_BLOQUEADO));
        inventario.setItem(5, new ItemStack(RegistroObjetos.ESPACIO_BLOQUEADO));
        Juego.ticks(servidor, 20);
        assertEquals(9, bloqueos(jugador));
        assertTrue(inventario.getItem(0).isEmpty() && inventario.getItem(5).isEmpty());
        // En el inventario, en la mano izquierda y en el cursor.
        for (int donde = 0; donde < 3; donde++) {
            ItemStack talisman = new ItemStack(RegistroObjetos.TALISMAN_SALVACION);
            if (donde == 0) inventario.setItem(3, talisman);
            else if (donde == 1) jugador.setItemSlot(EquipmentSlot.OFFHAND, talisman);
            else jugador.containerMenu.setCarried(talisman);
            Juego.ticks(servidor, 20);
            assertEquals(0, bloqueos(jugador));
            talisman.setCount(0);
            Juego.ticks(servidor, 60);
            assertEquals(9, bloqueos(jugador));
        }
        // Going back to day 7 removes the locks.
        Juego.dia(servidor, 7);
        Juego.ticks(servidor, 20);
        assertEquals(0, bloqueos(jugador));
    }

    @Test
    void corazonRecuperadorDevuelveUnCorazonHastaElLimite() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        ServerPlayer jugador = Juego.jugador(servidor, false);
        var datos = DatosEntidad.get(jugador);
        ItemStack corazon = new ItemStack(RegistroObjetos.CORAZON_RECUPERADOR, 3);
        // At full health a use still consumes one heart: 3 → 2, with a message instead of any
        // healing.
        corazon.finishUsingItem(jugador.level(), jugador);
        assertEquals("§eYa tienes la salud máxima original.", jugador.actionBar);
        assertEquals(2, corazon.getCount());
        // Three hearts are lost and two of them cannot be recovered, so only one can come back.
        // One use gives 2 lost, so max health is 20 − 2 × 2 = 16.
        datos.putInt("CorazonesPerdidos", 3);
        datos.putInt("CorazonesIrrecuperables", 2);
        corazon.finishUsingItem(jugador.level(), jugador);
        assertEquals("§aHas recuperado 1 corazón máximo.", jugador.actionBar);
        assertEquals(2, datos.getIntOr("CorazonesPerdidos", -1));
        assertEquals(16.0F, jugador.getMaxHealth());
        // Lost (2) now equals irrecoverable (2), so nothing is restored, but the item is still
        // consumed and the stack ends empty.
        corazon.finishUsingItem(jugador.level(), jugador);
        assertEquals("§cLos corazones perdidos por el reto son irrecuperables.", jugador.actionBar);
        assertEquals(2, datos.getIntOr("CorazonesPerdidos", -1));
        assertEquals(16.0F, jugador.getMaxHealth());
        assertTrue(corazon.isEmpty());
    }

    @Test
    void armaduraInfinitoDaVidaYElConjuntoDefensa() throws Exception {
        MinecraftServer servidor = Juego.servidor();
        ServerPlayer jugador = Juego.jugador(servidor, false);
        // Baseline values without armour; the set bonus is checked as a difference from these.
        double armadura = jugador.getAttributeValue(Attributes.ARMOR), dureza = jugador.getAttributeValue(Attributes.ARMOR_TOUGHNESS);
        jugador.setItemSlot(EquipmentSlot.HEAD, new ItemStack(RegistroObjetos.CASCO_INFINITO));
        Juego.ticks(servidor, 20);
        // One piece gives +2 max health, 22, but no Speed, which needs the full set.
        assertEquals(22.0F, jugador.getMaxHealth());
        assertFalse(jugador.hasEffect(MobEffects.SPEED));
        jugador.setItemSlot(EquipmentSlot.CHEST, new ItemStack(RegistroObjetos.PECHERA_INFINITO));
        jugador.setItemSlot(EquipmentSlot.LEGS, new ItemStack(RegistroObjetos.PANTALONES_INFINITO));
        jugador.setItemSlot(EquipmentSlot.FEET, new ItemStack(RegistroObjetos.BOTAS_INFINITO));
        Juego.ticks(servidor, 20);
        // Four pieces give 20 + 4 × 2 = 28, plus Speed, and armour and toughness each 4 above the
        // baseline.
        assertEquals(28.0F, jugador.getMaxHealth());
        assertTrue(jugador.hasEffect(MobEffects.SPEED));
        assertEquals(armadura + 4, jugador.getAttributeValue(Attributes.ARMOR));
        assertEquals(dureza + 4, jugador.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        // Another second must not stack the bonus a second time.
        Juego.ticks(servidor, 20);
        assertEquals(armadura + 4, jugador.getAttributeValue(Attributes.ARMOR));
        // Health at the 28 cap; removing the boots lowers max to 26 and clamps current health to
        // 26. It also drops the set bonus.
        jugador.setHealth(28.0F);
        jugador.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        Juego.ticks(servidor, 20);
        assertEquals(26.0F, jugador.getMaxHealth());
        assertEquals(26.0F, jugador.getHealth());
        assertEquals(armadura, jugador.getAttributeValue(Attributes.ARMOR));
        assertEquals(dureza, jugador.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        for (EquipmentSlot hueco : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS)) jugador.setItemSlot(hueco, ItemStack.EMPTY);
        Juego.ticks(servidor, 20);
        // With no pieces left, max health returns to the base 20.
        assertEquals(20.0F, jugador.getMaxHealth());
    }
}
