/*
 * Runs a day-based difficulty ramp. A once-per-second server tick reads the stored day count. When
 * the day rises, it announces the new day and sets the sleep and regeneration gamerules.
 * Per-player hooks draw a day HUD and apply timed hazards, sleep pressure, acid rain and the
 * talisman inventory lock, keeping their counters in the per-entity tag from DatosEntidad. Damage,
 * healing, death, respawn-clone, login and spawn hooks scale values by the day and track lost
 * hearts, which actualizarVidaMaxima turns into a negative max-health modifier. Many hooks stop
 * early on the client side.
 */
package com.dranobex.dificultad;

import com.mojang.brigadier.CommandDispatcher;
import com.dranobex.dificultad.entity.GuardianRealidad;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/**
 * Holds only static hooks and fixed modifier ids, so it keeps no per-instance state; all lasting
 * values live in DatosMundo and in each entity's DatosEntidad tag.
 */
public final class EventosJuego {

	/**
	 * Fixed ids for attribute modifiers. A stable id lets a modifier be looked up, compared or
	 * removed later, so it is not added again as a copy.
	 */
	private static final Identifier PENALIZACION_VIDA = MainMod.id("muerte");
	private static final Identifier BUFF_VIDA = MainMod.id("vida_extra");
	private static final Identifier BUFF_VELOCIDAD = MainMod.id("velocidad_extra");
	private static final Identifier BUFF_EMPUJE = MainMod.id("resistencia_empuje");
	/**
	 * Ids used only by comprobarArmaduraInfinito, which adds and removes these modifiers as
	 * Infinity armour pieces are worn or taken off.
	 */
	private static final Identifier BENDICION_INFINITO = MainMod.id("salud_infinito");
	private static final Identifier BENDICION_ARMADURA = MainMod.id("defensa_infinito");
	private static final Identifier BENDICION_DUREZA = MainMod.id("dureza_infinito");

	// --- COMANDOS ---
	public static void registrarComandos(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Command registration is handed off whole to ComandosDias.
		ComandosDias.registrar(dispatcher);
	}

	// --- SERVIDOR ---
	public static void enTickServidor(MinecraftServer server) {
		// Runs the check once every 20 server ticks, which is one second at the normal tick rate,
		// so the saved data is not read every tick.
		if (server.getTickCount() % 20 == 0) {
			ServerLevel nivel = server.overworld();
			DatosMundo datos = DatosMundo.get(nivel);
			// -1 marks a start time that was never set. The current wall-clock time is stored and
			// the data is marked dirty so the value is saved with the world.
			if (datos.tiempoInicio == -1) { datos.tiempoInicio = System.currentTimeMillis(); datos.setDirty(); }
			int diaActual = datos.getDiasTotales();
			
			// Handles a day count that has fallen below the last announced phase. The phase is
			// lowered to match, and the two gamerules are reset for the lower day without any
			// broadcast. This keeps the next rise announcing again.
			if (diaActual < datos.faseAnunciada) {
				datos.faseAnunciada = diaActual;
				datos.setDirty();
				
				net.minecraft.world.level.gamerules.GameRules reglas = nivel.getGameRules();
				// 101 percent is more than all players together can reach, so from day 7 sleeping
				// can never skip the night; below day 7, 100 percent means everyone must sleep.
				if (diaActual >= 7) reglas.set(net.minecraft.world.level.gamerules.GameRules.PLAYERS_SLEEPING_PERCENTAGE, 101, nivel.getServer());
				else reglas.set(net.minecraft.world.level.gamerules.GameRules.PLAYERS_SLEEPING_PERCENTAGE, 100, nivel.getServer());
				if (diaActual >= 14) reglas.set(net.minecraft.world.level.gamerules.GameRules.NATURAL_HEALTH_REGENERATION, false, nivel.getServer());
				else reglas.set(net.minecraft.world.level.gamerules.GameRules.NATURAL_HEALTH_REGENERATION, true, nivel.getServer());
			}

			// Fires only when the day has gone past the announced phase. Storing the new phase
			// first means each day is announced once, even though this check runs every second.
			if (diaActual > datos.faseAnunciada) {
				datos.faseAnunciada = diaActual;
				datos.setDirty();
				// Only the current day is announced. If the count jumps from 3 to 6, days 4 and 5
				// get no message, but the gamerules still match day 6.
				aplicarReglasYAnunciar(nivel, diaActual);
			}
		}
	}

	/**
	 * Broadcasts the day's text, shows a title and subtitle, and plays a thunder sound to all
	 * players by running console commands. It then sets the sleep and regeneration gamerules for
	 * that day.
	 */
	public static void aplicarReglasYAnunciar(ServerLevel nivel, int dia) {
		String mensaje = "";
		net.minecraft.world.level.gamerules.GameRules reglas = nivel.getGameRules();
		
		// Days outside 1 to 30 match no case and leave the message empty, so nothing is announced,
		// but the gamerules below are still applied.
		switch (dia) {
			case 1: mensaje = "§c§l[Día 1]\n§2§l---------------------------------------\n§2Arañas veloces y Zombies +5HP.\n§2§l---------------------------------------"; break;
			case 2: mensaje = "§c§l[Día 2]\n§2§l---------------------------------------\n§2Daño por caída x1.5. ¡Todos deben dormir!\n§2§l---------------------------------------"; break;
			case 3: mensaje = "§c§l[Día 3]\n§2§l---------------------------------------\n§2Creepers letales y Zombies +10HP.\n§2§l---------------------------------------"; break;
			case 4: mensaje = "§c§l[Día 4]\n§2§l---------------------------------------\n§2Esqueletos, Blazes y Ghasts potenciados.\n§2§l---------------------------------------"; break;
			case 5: mensaje = "§c§l[Día 5]\n§2§l---------------------------------------\n§2La tierra se pudre... Las cosechas se marchitan misteriosamente.\n§2§l---------------------------------------"; break;
			case 6: mensaje = "§c§l[Día 6]\n§2§l---------------------------------------\n§2Los monstruos han desarrollado resistencia al empuje.\n§2§l---------------------------------------"; break;
			case 7: mensaje = "§c§l[Día 7]\n§2§l---------------------------------------\n§2Insomnio total (Camas inútiles). Curación por comida normal mermada. Monstruos veloces.\n§2§l---------------------------------------"; break;
			case 8: mensaje = "§c§l[Día 8]\n§2§l---------------------------------------\n§2Tu inventario se encoge... Consigue el Talismán o será bloqueado.\n§2§l---------------------------------------"; break;
			case 9: mensaje = "§c§l[Día 9]\n§2§l---------------------------------------\n§2Enderpearls inestables. Peligro eléctrico.\n§2§l---------------------------------------"; break;
			case 10: mensaje = "§c§l[Día 10]\n§2§l---------------------------------------\n§2El Overworld enfurece. Doble daño global.\n§2§l---------------------------------------"; break;
			case 11: mensaje = "§c§l[Día 11]\n§2§l---------------------------------------\n§2Los aldeanos huyen. El Nether invade...\n§2§l---------------------------------------"; break;
			case 12: mensaje = "§c§l[Día 12]\n§2§l---------------------------------------\n§2Wither Skeletons veloces. Explosiones Masivas.\n§2§l---------------------------------------"; break;
			case 13: mensaje = "§c§l[Día 13]\n§2§l---------------------------------------\n§2Los tótems se vuelven escasos (75%).\n§2§l---------------------------------------"; break;
			case 14: mensaje = "§c§l[Día 14]\n§2§l---------------------------------------\n§2MODO UHC: Regeneración natural DESACTIVADA. Ya puedes forjar la Armadura Cósmica.\n§2§l---------------------------------------"; break;
			case 15: mensaje = "§c§l[Día 15]\n§2§l---------------------------------------\n§2El Despertar de los Titanes. El Wither y el Dragón reaccionan.\n§2§l---------------------------------------"; break;
			case 16: mensaje = "§c§l[Día 16]\n§2§l---------------------------------------\n§2La naturaleza te rechaza y los esqueletos se blindan.\n§2§l---------------------------------------"; break;
			case 17: mensaje = "§c§l[Día 17]\n§2§l---------------------------------------\n§2Oscuridad Sofocante. Los monstruos ya no arden con el sol.\n§2§l---------------------------------------"; break;
			case 18: mensaje = "§c§l[Día 18]\n§2§l---------------------------------------\n§2La Furia del Vacío. El nivel de luz ya no te protegerá.\n§2§l---------------------------------------"; break;
			case 19: mensaje = "§c§l[Día 19]\n§2§l---------------------------------------\n§2El oro ya no engaña al Nether. Descansa cada 30 minutos o ellas vendrán...\n§2§l---------------------------------------"; break;
			case 20: mensaje = "§c§l[Día 20]\n§2§l---------------------------------------\n§2Lluvia Ácida corrosiva. Los cadáveres se levantan de nuevo...\n§2§l---------------------------------------"; break;
			case 21: mensaje = "§c§l[Día 21]\n§2§l---------------------------------------\n§2Zombis Gigantes, Magmas Colosales y Guardianes de la Realidad.\n§2§l---------------------------------------"; break;
			case 22: mensaje = "§c§l[Día 22]\n§2§l---------------------------------------\n§2Los Ghasts invaden el End. Cada salvación requiere DOS tótems.\n§2§l---------------------------------------"; break;
			case 23: mensaje = "§c§l[Día 23]\n§2§l---------------------------------------\n§2Pillagers: recarga un 25% menor. Todos los Creepers: mecha a la mitad.\n§2§l---------------------------------------"; break;
			case 24: mensaje = "§c§l[Día 24]\n§2§l---------------------------------------\n§2Shulkers rápidos y TNT al morir. Efectos negativos un 50% más largos.\n§2§l---------------------------------------"; break;
			case 25: mensaje = "§c§l[Día 25]\n§2§l---------------------------------------\n§2Wither Skeletons: 20% de ralentizarte. Blazes: 25% de una segunda ráfaga de tres bolas.\n§2§l---------------------------------------"; break;
			case 26: mensaje = "§c§l[Día 26]\n§2§l---------------------------------------\n§2Aire escaso, ahogamiento brutal y cohetes peligrosos. Puertas, botones y palancas exigen una salvación con tótem.\n§2§l---------------------------------------"; break;
			case 27: mensaje = "§c§l[Día 27]\n§2§l---------------------------------------\n§2Araña Inmortal y Esqueletos de Intercambio. Zombis y esqueletos normales: 20% de recuperar cuatro corazones al golpearte.\n§2§l---------------------------------------"; break;
			case 28: mensaje = "§c§l[Día 28]\n§2§l---------------------------------------\n§2Zombis y Esqueletos Perfectos.\n§2§l---------------------------------------"; break;
			case 29: mensaje = "§c§l[Día 29]\n§2§l---------------------------------------\n§2Animales sin regeneración natural, doble comida para criar y 25% de zombis con hierro y espada de diamante Filo I.\n§2§l---------------------------------------"; break;
			case 30: mensaje = "§c§l[Día 30]\n§2§l---------------------------------------\n§2¡Craftea el Núcleo del Infinito en 24 horas o perderás nueve corazones naturales para siempre!\n§2§l---------------------------------------"; break;
		}

		// The title, subtitle and sound commands run with the server's own command source, so they
		// work no matter which player is online.
		if (!mensaje.isEmpty()) {
			nivel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(mensaje), false);
			
			CommandSourceStack consola = nivel.getServer().createCommandSourceStack();
			nivel.getServer().getCommands().performPrefixedCommand(consola, "title @a title {\"text\":\"¡CAMBIO DE DIFICULTAD!\",\"color\":\"dark_red\",\"bold\":true}");
			nivel.getServer().getCommands().performPrefixedCommand(consola, "title @a subtitle {\"text\":\"Día " + dia + "\",\"color\":\"yellow\"}");
			nivel.getServer().getCommands().performPrefixedCommand(consola, "playsound minecraft:entity.lightning_bolt.thunder master @a ~ ~ ~ 1.0 1.0 1.0");
		}

		// Day 0 or 1 leaves the sleep percentage as it is. Days 2 to 6 require every player in
		// bed, and day 7 and later set 101 so beds never skip the night.
		if (dia >= 7) reglas.set(net.minecraft.world.level.gamerules.GameRules.PLAYERS_SLEEPING_PERCENTAGE, 101, nivel.getServer());
		else if (dia >= 2) reglas.set(net.minecraft.world.level.gamerules.GameRules.PLAYERS_SLEEPING_PERCENTAGE, 100, nivel.getServer());
		
		// Natural regeneration turns off from day 14 on and is turned back on for any lower day,
		// so lowering the day restores it.
		if (dia >= 14) reglas.set(net.minecraft.world.level.gamerules.GameRules.NATURAL_HEALTH_REGENERATION, false, nivel.getServer());
		else reglas.set(net.minecraft.world.level.gamerules.GameRules.NATURAL_HEALTH_REGENERATION, true, nivel.getServer());
	}

	// --- JUGADOR: HUD, COMIDA Y TALISMAN ---
	public static void mostrarHUD(ServerPlayer jugador) {
		// The day always comes from the overworld's data, so a player in the Nether or End sees
		// the same count as one in the overworld.
		DatosMundo datos = DatosMundo.get(jugador.level().getServer().overworld());
		int dia = datos.getDiasTotales();
		// Once the last day of ProgresionDificultad is reached, there is no next step to count
		// down to, so the text is fixed instead of asking DatosMundo for the remaining time.
		String tiempo = dia >= ProgresionDificultad.ULTIMO_DIA ? "MÁXIMO" : datos.getTiempoRestante();

		jugador.sendOverlayMessage(Component.literal("§c☠ Día: " + dia + " §7| §eSiguiente en: " + tiempo + " ☠"));

		// Adds air loss on every call while the player is under water and not at full air. Each
		// call takes 3 more units, floored at -20; for example, 300 becomes 297.
		if (dia >= DiasDificultad.PELIGROS_AMBIENTALES && jugador.isUnderWater() && jugador.getAirSupply() < jugador.getMaxAirSupply()) {
			jugador.setAirSupply(Math.max(-20, jugador.getAirSupply() - 3));
		}

		// Everything below runs once per 20 of the player's own ticks. The counters it keeps
		// therefore step once a second.
		if (jugador.tickCount % 20 == 0) {
			// From day 17, standing in the overworld below Y 0 with block light under 4 gives 60
			// ticks of Blindness and Wither. Refreshing it every second keeps the effects on while
			// the player stays in the dark.
			if (dia >= 17 && jugador.level().dimension() == Level.OVERWORLD && jugador.getY() < 0 && jugador.level().getBrightness(net.minecraft.world.level.LightLayer.BLOCK, jugador.blockPosition()) < 4) {
				jugador.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0));
				jugador.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 0));
			}

			if (dia >= 19) {
				// Piglins and zombified piglins within 16 blocks of the box around the player are
				// set to target them every second, whatever they were doing.
				List<Mob> piglins = jugador.level().getEntitiesOfClass(Mob.class, jugador.getBoundingBox().inflate(16), e -> e instanceof Piglin || e instanceof ZombifiedPiglin);
				for (Mob piglin : piglins) piglin.setTarget(jugador);
			}

			if (dia >= 19) {
				// The sleep counter is kept in ticks in the player's entity tag. Each one-second
				// pass adds 20, so the limit of 36000 is 30 minutes and the warning at 30000
				// leaves 5 minutes.
				net.minecraft.nbt.CompoundTag nbt = DatosEntidad.get(jugador);
				int tiempoSinDormir = nbt.getIntOr("TiempoSinDormir", 0);
				tiempoSinDormir += 20;
				int limite = 36000; 
				int aviso = 30000;  
				// Unluck is used as a visible countdown: its length is the ticks still left. At
				// the warning point, 36000 - 30000 = 6000 ticks are shown.
				if (limite - tiempoSinDormir > 0) jugador.addEffect(new MobEffectInstance(MobEffects.UNLUCK, (limite - tiempoSinDormir), 0, false, false, true));
				// An exact match works because the counter starts at 0 and only moves in steps of
				// 20, and 30000 is a multiple of 20. The bed click and respawn reset it to 0.
				if (tiempoSinDormir == aviso) jugador.sendSystemMessage(Component.literal("§c§lTus pesadillas están cerca... Tienes 5 minutos para encontrar una cama."));
				// At the limit the counter goes back to 0 and the Unluck countdown is cleared.
				// Then two Vindicators spawn within 2 blocks on X and Z, aim at the player, and
				// get Speed II for 999999 ticks.
				if (tiempoSinDormir >= limite) {
					tiempoSinDormir = 0; 
					jugador.removeEffect(MobEffects.UNLUCK); 
					jugador.sendSystemMessage(Component.literal("§4§l¡LAS PESADILLAS TE HAN ALCANZADO!"));
					for (int i = 0; i < 2; i++) {
						net.minecraft.world.entity.monster.illager.Vindicator vindicator = EntityTypes.VINDICATOR.create(jugador.level(), EntitySpawnReason.EVENT);
						if (vindicator != null) {
							vindicator.snapTo(jugador.getX() + (Math.random() * 4 - 2), jugador.getY(), jugador.getZ() + (Math.random() * 4 - 2));
							vindicator.setTarget(jugador);
							vindicator.addEffect(new MobEffectInstance(MobEffects.SPEED, 999999, 1));
							jugador.level().addFreshEntity(vindicator);
						}
					}
				}
				// Written back every pass, including after the reset to 0, so the next second goes
				// on from the stored value.
				nbt.putInt("TiempoSinDormir", tiempoSinDormir);
			}

			// Acid rain hits only in the overworld while it rains and the sky is visible from the
			// player's block.
			if (dia >= 20 && jugador.level().dimension() == Level.OVERWORLD && jugador.level().isRaining() && jugador.level().canSeeSky(jugador.blockPosition())) {
				ItemStack casco = jugador.getItemBySlot(EquipmentSlot.HEAD);
				// With no helmet the player takes 1 magic damage and 40 ticks of Slowness each
				// second. A damageable helmet instead loses 1 durability per second and is
				// removed, with a break sound, once damage reaches its maximum. A helmet that
				// cannot be damaged blocks the rain fully.
				if (casco.isEmpty()) { jugador.hurtServer(jugador.level(), jugador.damageSources().magic(), 1.0F); jugador.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 0)); } 
				else if (casco.isDamageableItem()) { casco.setDamageValue(casco.getDamageValue() + 1); if (casco.getDamageValue() >= casco.getMaxDamage()) { casco.shrink(1); jugador.level().playSound(null, jugador.blockPosition(), net.minecraft.sounds.SoundEvents.ITEM_BREAK.value(), net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 1.0F); } }
			}

			// The talisman counts if it is in the offhand or in any inventory slot. If neither
			// holds it, open-menu slots and the stack on the cursor are checked too, so moving it
			// around does not count as losing it.
			boolean tieneTalisman = jugador.getOffhandItem().is(RegistroObjetos.TALISMAN_SALVACION);
			int bloqueos = 0;

			for (int i = 0; i < jugador.getInventory().getContainerSize(); i++) {
				ItemStack stack = jugador.getInventory().getItem(i);
				if (stack.getItem() == RegistroObjetos.TALISMAN_SALVACION) tieneTalisman = true;
				// Counts every blocker item across the whole inventory, including stacked counts.
				// The total is then driven toward exactly 9.
				if (stack.getItem() == RegistroObjetos.ESPACIO_BLOQUEADO) bloqueos += stack.getCount();
			}
			
			if (!tieneTalisman) {
				for (ItemStack stack : jugador.containerMenu.getItems()) {
					if (stack != null && stack.getItem() == RegistroObjetos.TALISMAN_SALVACION) tieneTalisman = true;
				}
				// Checks both the open menu's cursor stack and the inventory menu's cursor stack,
				// so a talisman being dragged still counts.
				if (jugador.containerMenu.getCarried().getItem() == RegistroObjetos.TALISMAN_SALVACION || jugador.inventoryMenu.getCarried().getItem() == RegistroObjetos.TALISMAN_SALVACION) tieneTalisman = true;
			}

			net.minecraft.nbt.CompoundTag nbt = DatosEntidad.get(jugador);
			int tiempoSinTalisman = nbt.getIntOr("TiempoSinTalisman", 0);
			
			// Counts whole seconds without the talisman and goes back to 0 as soon as it is found.
			if (!tieneTalisman) tiempoSinTalisman++;
			else tiempoSinTalisman = 0;
			
			nbt.putInt("TiempoSinTalisman", tiempoSinTalisman);

			// The lock starts only from day 8 and after more than 2 seconds without the talisman.
			// This gives a short grace period, for example while the talisman is moved between
			// slots.
			if (dia >= 8 && tiempoSinTalisman > 2) {
				if (bloqueos < 9) {
					int faltantes = 9 - bloqueos;
					// Fills slots from 35 downward, so the end of the main inventory is locked
					// first and hotbar slots 0 to 8 are reached last. Items already there are
					// dropped as copies before the slot is overwritten. For example, with 6
					// blockers, faltantes is 3 and slots 35, 34 and 33 are taken unless they
					// already hold blockers.
					for (int i = 35; i >= 0 && faltantes > 0; i--) { 
						ItemStack stackActual = jugador.getInventory().getItem(i);
						if (stackActual.getItem() != RegistroObjetos.ESPACIO_BLOQUEADO) {
							if (!stackActual.isEmpty()) jugador.drop(stackActual.copy(), true, false);
							jugador.getInventory().setItem(i, new ItemStack(RegistroObjetos.ESPACIO_BLOQUEADO)); 
							faltantes--; 
						}
					}
				} else if (bloqueos > 9) {
					// When more than 9 blockers exist, the extra slots are cleared starting from
					// the lowest index. For example, 11 blockers clear the first 2 found.
					int sobran = bloqueos - 9;
					for (int i = 0; i < jugador.getInventory().getContainerSize() && sobran > 0; i++) {
						if (jugador.getInventory().getItem(i).getItem() == RegistroObjetos.ESPACIO_BLOQUEADO) {
							jugador.getInventory().setItem(i, ItemStack.EMPTY);
							sobran--; 
						}
					}
				}
			} else if ((tieneTalisman || dia < 8) && bloqueos > 0) {
				// Runs when the player has the talisman or the day is below 8. Every blocker slot
				// is emptied. During the 2-second grace period from day 8, neither branch runs and
				// existing blockers stay.
				for (int i = 0; i < jugador.getInventory().getContainerSize(); i++) if (jugador.getInventory().getItem(i).getItem() == RegistroObjetos.ESPACIO_BLOQUEADO) jugador.getInventory().setItem(i, ItemStack.EMPTY);
			}
		}
	}

	public static void alClickearCama(Player jugador, Level level, BlockPos pos) {
		// Only the server reacts, and only when the clicked block is in the beds tag. Just
		// clicking the bed resets the counter; the player does not have to sleep.
		if (!level.isClientSide() && level.getBlockState(pos).is(net.minecraft.tags.BlockTags.BEDS)) { 
			// Zero restarts the 36000-tick countdown that mostrarHUD advances, and clearing Unluck
			// removes the visible countdown right away.
			DatosEntidad.get(jugador).putInt("TiempoSinDormir", 0); 
			jugador.removeEffect(MobEffects.UNLUCK); 
			jugador.sendOverlayMessage(Component.literal("§3Tus pesadillas retroceden... El contador de 30 minutos se ha reiniciado.")); 
		}
	}

	public static void alUsarItem(Player jugador, ItemStack stack) {
		if (!jugador.level().isClientSide()) {
			int dia = DatosMundo.get((ServerLevel) jugador.level()).getDiasTotales();
			// Using a firework rocket while gliding deals 1 explosion damage. The rocket is still
			// used.
			if (dia >= DiasDificultad.PELIGROS_AMBIENTALES && stack.getItem() == Items.FIREWORK_ROCKET && jugador.isFallFlying()) jugador.hurtServer((ServerLevel) jugador.level(), jugador.damageSources().explosion(null, null), 1.0F);
		}
	}

	// --- COMBATE Y DAÑO ---
	public static float alRecibirDano(LivingEntity entidad, DamageSource source, float amount) {
		// The client returns the amount unchanged. Only the server applies multipliers and spawns.
		if (entidad.level().isClientSide()) return amount;
		int dia = DatosMundo.get((ServerLevel) entidad.level()).getDiasTotales();

		if (entidad instanceof Player jugador) {
			// Player-only multipliers stack with each other and with the attacker multiplier
			// below. For example, on day 2 a fall of 4 becomes 6.
			if (dia >= 2 && (source.is(DamageTypes.FALL) || source.is(DamageTypes.ENDER_PEARL))) amount *= 1.5F;
			if (dia >= 4 && (source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.LAVA) || source.is(DamageTypes.ON_FIRE))) amount *= 1.5F;
			if (dia >= DiasDificultad.PELIGROS_AMBIENTALES && source.is(DamageTypes.DROWN)) amount *= 3.0F;
			// From day 15 a hit from the Ender Dragon, or from a lingering area-effect cloud, adds
			// Wither at amplifier 2 (level III) for 100 ticks. The damage amount is not changed.
			if (dia >= 15 && (source.getEntity() instanceof net.minecraft.world.entity.boss.enderdragon.EnderDragon || source.getDirectEntity() instanceof net.minecraft.world.entity.AreaEffectCloud)) jugador.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 2));
		}

		// Applies to any victim whose damage source has a Mob as its causing entity. Each matching
		// check overwrites mult rather than multiplying it, so one factor applies. For example, a
		// day-4 skeleton hit of 4 becomes 6.
		if (source.getEntity() instanceof Mob atacante) {
			float mult = 1.0F;
			if (dia >= 3 && atacante instanceof net.minecraft.world.entity.monster.Creeper) mult = 1.25F;
			if (dia >= 3 && atacante instanceof Zombie) mult = 1.5F;
			if (dia >= 4 && (atacante instanceof net.minecraft.world.entity.monster.skeleton.Skeleton || atacante instanceof Blaze || atacante instanceof net.minecraft.world.entity.monster.Ghast)) mult = 1.5F;
			if (dia >= 5 && atacante instanceof net.minecraft.world.entity.monster.Phantom) mult = 1.5F;
			amount *= mult;
		} else if (dia >= 4 && source.getDirectEntity() instanceof net.minecraft.world.entity.projectile.hurtingprojectile.LargeFireball bola) {
			if (!(source.getEntity() instanceof Player) && DatosEntidad.get(bola).getBooleanOr("DisparoGhast", false)) amount *= 1.5F;
		}

		// From day 15 every damage event on a Wither has a 30 percent chance to spawn a Wither
		// Skeleton at its position and facing. The damage passes through unchanged.
		if (dia >= 15 && entidad instanceof net.minecraft.world.entity.boss.wither.WitherBoss wither && Math.random() < 0.30) {
			net.minecraft.world.entity.monster.skeleton.WitherSkeleton esqueleto = EntityTypes.WITHER_SKELETON.create(wither.level(), EntitySpawnReason.EVENT);
			if (esqueleto != null) { esqueleto.snapTo(wither.getX(), wither.getY(), wither.getZ(), wither.getYRot(), wither.getXRot()); wither.level().addFreshEntity(esqueleto); }
		}
		return amount;
	}

	public static float alCurarse(LivingEntity entidad, float amount) {
		// From day 7 a player's healing is halved unless Regeneration is active, so 4 becomes 2.
		// Other entities and client-side calls heal in full.
		if (entidad.level() instanceof ServerLevel nivel && entidad instanceof Player jugador) if (DatosMundo.get(nivel).getDiasTotales() >= 7 && !jugador.hasEffect(MobEffects.REGENERATION)) return amount * 0.5F;
		return amount;
	}

	public static void tickEntidades(LivingEntity entidad) {
		if (entidad.level().isClientSide()) return;
		
		// Unlike the player hooks, the day here is read from the entity's own level.
		int dia = DatosMundo.get((ServerLevel) entidad.level()).getDiasTotales();
		
		// Monsters have their day-based progression reapplied once every 20 of their own ticks,
		// not every tick.
		if (entidad instanceof Monster monstruo) if (entidad.tickCount % 20 == 0) ProgresionDificultad.actualizar(monstruo, (ServerLevel) entidad.level(), dia);
		// From day 15 a damaged Ender Dragon heals 1 health every 20 ticks, which is 1 per second
		// at the normal rate.
		if (dia >= 15 && entidad instanceof net.minecraft.world.entity.boss.enderdragon.EnderDragon dragon) if (dragon.tickCount % 20 == 0 && dragon.getHealth() < dragon.getMaxHealth()) dragon.heal(1.0F);
		
		// From day 16 animals turn hostile. Every 10 ticks they path toward the nearest player
		// within 16 blocks who is not in creative or spectator mode.
		if (dia >= 16 && entidad instanceof net.minecraft.world.entity.animal.Animal animal) {
			if (animal.tickCount % 10 == 0) {
				Player objetivo = animal.level().getNearestPlayer(animal, 16.0D);
				if (objetivo != null && !objetivo.isCreative() && !objetivo.isSpectator()) {
					animal.getNavigation().moveTo(objetivo, 1.3D);
					// Hits for 3 when the squared distance is under 3, which is roughly 1.7
					// blocks. This can repeat every 10 ticks while the animal stays close.
					if (animal.distanceToSqr(objetivo) < 3.0D) objetivo.hurtServer((ServerLevel) objetivo.level(), animal.damageSources().mobAttack(animal), 3.0F);
				}
			}
		}
		
		if (dia >= 17 && entidad instanceof Monster monstruo) {
			// Monsters on fire in daylight under open sky have the fire cleared each tick, so
			// sunlight no longer burns them. Fire from other sources in shade keeps burning.
			if (monstruo.isOnFire() && monstruo.level().isBrightOutside() && monstruo.level().canSeeSky(monstruo.blockPosition())) monstruo.clearFire();
		}
	}

	// --- MUERTE ---
	public static void alClonarJugador(ServerPlayer original, ServerPlayer nuevo, boolean alive) {
		// Data is copied from the old player object onto the new one, so each saved counter must
		// be carried over here or it resets.
		net.minecraft.nbt.CompoundTag datosNbt = DatosEntidad.get(nuevo);
		
		// Preservamos el estado del Reto y los corazones irrecuperables
		datosNbt.putInt("CorazonesIrrecuperables", DatosEntidad.get(original).getIntOr("CorazonesIrrecuperables", 0));
		datosNbt.putBoolean("RetoDia30Completado", DatosEntidad.get(original).getBooleanOr("RetoDia30Completado", false));
		
		// alive is false for a real death and true for a clone where the player did not die. In
		// that case the count is copied without change.
		int corazonesPerdidos = DatosEntidad.get(original).getIntOr("CorazonesPerdidos", 0);
		
		if (!alive) {
			corazonesPerdidos++;
			// The tenth lost heart is the last. The count is capped at 10 and the player becomes a
			// spectator. For example, 3 previous losses become 4 and the message says 6 hearts
			// remain.
			if (corazonesPerdidos >= 10) {
				corazonesPerdidos = 10; // Llega al límite final
				nuevo.setGameMode(GameType.SPECTATOR);
			} else {
				int corazonesRestantes = 10 - corazonesPerdidos;
				nuevo.sendSystemMessage(Component.literal("§eHas muerto. Te quedan §c" + corazonesRestantes + " §ecorazones máximos."));
			}
		}
		
		datosNbt.putInt("CorazonesPerdidos", corazonesPerdidos);
		// Death or respawn also restarts the 30-minute sleep timer.
		datosNbt.putInt("TiempoSinDormir", 0);
		
		// Ajusta la salud máxima según los corazones perdidos
		actualizarVidaMaxima(nuevo, corazonesPerdidos);
	}

	public static void alMorir(LivingEntity entidad, DamageSource source) {
		// Called before the client check, so MobsAvanzados sees deaths on both sides.
		MobsAvanzados.morir(entidad);
		if (entidad.level().isClientSide()) return;
		int dia = DatosMundo.get((ServerLevel) entidad.level()).getDiasTotales();

		if (entidad instanceof Player jugador) {
			ServerLevel nivel = (ServerLevel) jugador.level();
			String nombre = jugador.getName().getString();
			
			// Corazones perdidos antes de que reaparezca
			int perdidosPrevios = DatosEntidad.get(jugador).getIntOr("CorazonesPerdidos", 0);
			
			// Reads the count before the respawn clone adds this death. A value of 9 means this
			// death brings it to 10, so the server announces a permanent death. Any lower value
			// gets only the weaker message.
			if (perdidosPrevios >= 9) {
				// Si ya le quedaba UN SOLO corazón y ha muerto, es el fin total
				CommandSourceStack consola = nivel.getServer().createCommandSourceStack();
				nivel.getServer().getCommands().performPrefixedCommand(consola, "title @a title {\"text\":\"☠ MUERTE DEFINITIVA ☠\",\"color\":\"dark_red\",\"bold\":true}");
				nivel.getServer().getCommands().performPrefixedCommand(consola, "title @a subtitle {\"text\":\"El vacío ha reclamado a " + nombre + "\",\"color\":\"gray\"}");
				
				Component mensaje = Component.literal("§4§l☠ EL VACÍO HA RECLAMADO EL ALMA DE " + nombre.toUpperCase() + " PARA SIEMPRE ☠");
				nivel.getServer().getPlayerList().broadcastSystemMessage(mensaje, false);
				nivel.getServer().getCommands().performPrefixedCommand(consola, "playsound minecraft:entity.wither.spawn master @a ~ ~ ~ 1.0 0.5 1.0");
			} else {
				// Aún le quedan corazones: solo pierde uno
				Component mensaje = Component.literal("§7" + nombre + " ha muerto y su alma se debilita...");
				nivel.getServer().getPlayerList().broadcastSystemMessage(mensaje, false);
			}
		}
		
		// From day 18, an Enderman killed by a player leaves a Silverfish with Strength II and
		// Glowing for 999999 ticks. mutarEntidades applies the day progression before it is added
		// to the world.
		if (dia >= 18 && entidad instanceof EnderMan enderman && source.getEntity() instanceof Player) {
			Silverfish silverfish = EntityTypes.SILVERFISH.create(enderman.level(), EntitySpawnReason.EVENT);
			if (silverfish != null) { silverfish.snapTo(enderman.getX(), enderman.getY(), enderman.getZ(), enderman.getYRot(), enderman.getXRot()); silverfish.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 999999, 1)); silverfish.addEffect(new MobEffectInstance(MobEffects.GLOWING, 999999, 0)); mutarEntidades(silverfish, (ServerLevel) enderman.level()); enderman.level().addFreshEntity(silverfish); }
		}
		
		// From day 20, any overworld Mob other than a GuardianRealidad has a 20 percent chance on
		// death to leave a baby zombie with Strength I. That zombie is also a Mob, so its own
		// death can roll again.
		if (dia >= 20 && !(entidad instanceof GuardianRealidad) && !(entidad instanceof Player) && entidad instanceof Mob && entidad.level().dimension() == Level.OVERWORLD && Math.random() < 0.20) {
			Zombie bebe = EntityTypes.ZOMBIE.create(entidad.level(), EntitySpawnReason.EVENT);
			if (bebe != null) { bebe.setBaby(true); bebe.snapTo(entidad.getX(), entidad.getY(), entidad.getZ()); bebe.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 999999, 0)); entidad.level().addFreshEntity(bebe); }
		}
	}

	// --- NUCLEO Y SPAWNS ---
	public static void actualizarVidaMaxima(Player jugador, int corazonesPerdidos) {
		// Irrecoverable hearts act as a floor. With 2 lost and 9 irrecoverable, 9 hearts are used.
		corazonesPerdidos = Math.max(corazonesPerdidos, DatosEntidad.get(jugador).getIntOr("CorazonesIrrecuperables", 0));
		AttributeInstance atributoVida = jugador.getAttribute(Attributes.MAX_HEALTH);
		// The old modifier is removed first so the same id can be added again with the new amount.
		// Each heart is -2 health, so 9 hearts give -18, and current health is cut down if it is
		// now above the maximum.
		if (atributoVida != null) { atributoVida.removeModifier(PENALIZACION_VIDA); if (corazonesPerdidos > 0) atributoVida.addPermanentModifier(new AttributeModifier(PENALIZACION_VIDA, -(corazonesPerdidos * 2), AttributeModifier.Operation.ADD_VALUE)); if (jugador.getHealth() > jugador.getMaxHealth()) jugador.setHealth(jugador.getMaxHealth()); }
	}

	public static void alAparecerMonstruo(Mob entidad, ServerLevel nivel) {
		if (!nivel.isClientSide() && entidad instanceof Monster monstruo) { 
			// Uses the overworld day for monsters in every dimension. Day 0 leaves new monsters
			// unchanged.
			int dia = DatosMundo.get(nivel.getServer().overworld()).getDiasTotales(); 
			if (dia < 1) return; 
			ProgresionDificultad.actualizar(monstruo, nivel, dia); 
		}
	}

	public static boolean cancelarCrecimiento(ServerLevel nivel) { 
		// From day 5, half of growth attempts are cancelled by a random roll. Before day 5 it
		// never cancels.
		return DatosMundo.get(nivel).getDiasTotales() >= 5 && nivel.getRandom().nextFloat() < 0.50F;
	}

	public static void alComer(LivingEntity entidad, ItemStack stack) {
		// The heart item restores one heart only when the lost count is above the irrecoverable
		// floor and below 10. For example, 4 lost with a floor of 2 becomes 3. At 10 the player is
		// a spectator, so nothing is restored.
		if (!entidad.level().isClientSide() && entidad instanceof Player jugador) if (stack.getItem() == RegistroObjetos.CORAZON_RECUPERADOR) { net.minecraft.nbt.CompoundTag datosNbt = DatosEntidad.get(jugador); int perdidos = datosNbt.getIntOr("CorazonesPerdidos", 0); int limite = datosNbt.getIntOr("CorazonesIrrecuperables", 0); if (perdidos > limite && perdidos < 10) { perdidos--; datosNbt.putInt("CorazonesPerdidos", perdidos); actualizarVidaMaxima(jugador, perdidos); jugador.sendOverlayMessage(Component.literal("§aHas recuperado 1 corazón máximo.")); } else { jugador.sendOverlayMessage(Component.literal(limite > 0 ? "§cLos corazones perdidos por el reto son irrecuperables." : "§eYa tienes la salud máxima original.")); } }
	}
	
	// Craftear el Núcleo del Infinito cuenta para el reto del día 30
	public static void alCraftear(Player entidad, ItemStack stack) {
		// Only server players count, and an empty result stack is ignored.
		if (entidad instanceof ServerPlayer jugador && stack.getItem() == RegistroObjetos.NUCLEO_INFINITO && stack.getCount() > 0) { 
			RetoDia30.alCraftear(jugador);
		}
	}

	/**
	 * Applies the day progression right away to an entity created by an event, using the day read
	 * from the given level.
	 */
	public static void mutarEntidades(Entity entidad, ServerLevel nivel) { if (entidad instanceof Monster monstruo) ProgresionDificultad.actualizar(monstruo, nivel, DatosMundo.get(nivel).getDiasTotales()); }

	// --- ARMADURA DEL INFINITO (Aumenta TODO) ---
	public static void comprobarArmaduraInfinito(Player jugador) {
		// Re-evaluated once every 20 ticks. Each step compares the current state with the
		// modifiers, so adding or removing a piece takes effect within a second.
		if (jugador.tickCount % 20 == 0) {
			boolean tieneCasco = jugador.getItemBySlot(EquipmentSlot.HEAD).getItem() == RegistroObjetos.CASCO_INFINITO;
			boolean tienePechera = jugador.getItemBySlot(EquipmentSlot.CHEST).getItem() == RegistroObjetos.PECHERA_INFINITO;
			boolean tienePantalones = jugador.getItemBySlot(EquipmentSlot.LEGS).getItem() == RegistroObjetos.PANTALONES_INFINITO;
			boolean tieneBotas = jugador.getItemBySlot(EquipmentSlot.FEET).getItem() == RegistroObjetos.BOTAS_INFINITO;
			
			int piezasEquipadas = 0;
			if (tieneCasco) piezasEquipadas++;
			if (tienePechera) piezasEquipadas++;
			if (tienePantalones) piezasEquipadas++;
			if (tieneBotas) piezasEquipadas++;
			
			AttributeInstance saludMax = jugador.getAttribute(Attributes.MAX_HEALTH);
			AttributeInstance armadura = jugador.getAttribute(Attributes.ARMOR);
			AttributeInstance dureza = jugador.getAttribute(Attributes.ARMOR_TOUGHNESS);
			
			if (saludMax != null) {
				// Each worn piece adds 2 health, so a full set adds 8, which is four hearts.
				double vidaExtraEsperada = piezasEquipadas * 2.0;
				boolean necesitaActualizar = true;
				AttributeModifier modificadorActual = saludMax.getModifier(BENDICION_INFINITO);
				// A modifier that already has the right amount is kept. Any other amount is
				// removed and replaced, and with zero pieces it is only removed. Health is then
				// clamped if the maximum dropped.
				if (modificadorActual != null) { if (modificadorActual.amount() == vidaExtraEsperada) necesitaActualizar = false; else saludMax.removeModifier(BENDICION_INFINITO); }
				if (necesitaActualizar && vidaExtraEsperada > 0) saludMax.addPermanentModifier(new AttributeModifier(BENDICION_INFINITO, vidaExtraEsperada, AttributeModifier.Operation.ADD_VALUE));
				if (jugador.getHealth() > jugador.getMaxHealth()) jugador.setHealth(jugador.getMaxHealth());
			}
			
			if (piezasEquipadas == 4) {
				jugador.addEffect(new MobEffectInstance(MobEffects.SPEED, 40, 0, false, false, true));
				
				// Equipo completo aumenta Armadura y Dureza en +4 puntos
				if (armadura != null && armadura.getModifier(BENDICION_ARMADURA) == null) armadura.addPermanentModifier(new AttributeModifier(BENDICION_ARMADURA, 4.0, AttributeModifier.Operation.ADD_VALUE));
				// The +4 armour and +4 toughness are added only if missing, so checking every
				// second does not stack them.
				if (dureza != null && dureza.getModifier(BENDICION_DUREZA) == null) dureza.addPermanentModifier(new AttributeModifier(BENDICION_DUREZA, 4.0, AttributeModifier.Operation.ADD_VALUE));
			} else {
				// Si se quita una pieza, se le resta la defensa
				if (armadura != null && armadura.getModifier(BENDICION_ARMADURA) != null) armadura.removeModifier(BENDICION_ARMADURA);
				// If any piece is missing, both bonuses are removed. The health bonus above
				// shrinks to match the number of pieces left.
				if (dureza != null && dureza.getModifier(BENDICION_DUREZA) != null) dureza.removeModifier(BENDICION_DUREZA);
			}
		}
	}

	public static void alConectarse(ServerPlayer jugador) {
		// Comprobamos el estado del reto del día 30
		RetoDia30.get(jugador.level()).comprobar(jugador);
		// Cargamos la penalización de los corazones ya guardados
		actualizarVidaMaxima(jugador, DatosEntidad.get(jugador).getIntOr("CorazonesPerdidos", 0));
		
		// A player who logs in with 10 lost hearts is put back into spectator mode. This covers a
		// mode changed while they were away.
		if (DatosEntidad.get(jugador).getIntOr("CorazonesPerdidos", 0) >= 10) jugador.setGameMode(GameType.SPECTATOR);
		BloqueoRecetas.sincronizar(jugador, true);
		RetoDia30.otorgarLogroSiCompleto(jugador);
	}

	public static boolean permitirSpawn(Entity entidad, ServerLevel nivel, EntitySpawnReason razon, boolean loaded) {
		// MobsAvanzados can block any spawn first, and its refusal ends the check.
		if (!MobsAvanzados.permitir(entidad, nivel, razon, loaded)) return false;
		boolean finalized = DatosEntidad.get(entidad).getBooleanOr("dificultad_pending_spawn", false); 
		// The pending flag is read and then removed on every call, so the day rules below apply at
		// most once per entity. Entities loaded from disk skip them.
		DatosEntidad.get(entidad).remove("dificultad_pending_spawn");
		if (!loaded && finalized) {
			int dia = DatosMundo.get(nivel).getDiasTotales(); 
			// From day 11, villagers that spawn naturally or with chunk generation are refused.
			// Other spawn reasons are still allowed.
			if (dia >= 11 && entidad instanceof net.minecraft.world.entity.npc.villager.Villager && (razon == EntitySpawnReason.NATURAL || razon == EntitySpawnReason.CHUNK_GENERATION)) return false; 
			// From day 11, each zombified piglin spawning in the Nether has a 15 percent chance to
			// be replaced by a Blaze at its position and facing. The original spawn is cancelled.
			if (dia >= 11 && nivel.dimension() == Level.NETHER && entidad instanceof ZombifiedPiglin) if (nivel.getRandom().nextFloat() < 0.15F) { 
				Blaze blaze = EntityTypes.BLAZE.create(nivel, EntitySpawnReason.EVENT); 
				if (blaze != null) { 
					blaze.snapTo(entidad.getX(), entidad.getY(), entidad.getZ(), entidad.getYRot(), entidad.getXRot()); 
					nivel.addFreshEntity(blaze); 
				} 
				return false; 
			}
			return true;
		}
		return true;
	}
}
