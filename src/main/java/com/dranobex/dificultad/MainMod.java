/*
 * Fabric entry point. It loads the configuration, registers items and entities, then routes
 * server, entity, player and interaction events to the handlers in EventosJuego, RetoDia30 and
 * BloqueoRecetas. Each server tick first runs the world-wide updates and then the HUD and armour
 * checks for every online player. The block-use and item-use hooks always answer PASS, so they
 * only observe and never stop vanilla handling.
 */
package com.dranobex.dificultad;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.GameType;

import org.slf4j.LoggerFactory;

public final class MainMod implements ModInitializer {
    public static final String MOD_ID = "dificultad";

    /**
     * Builds identifiers in the MOD_ID namespace. ProgresionDificultad names its attribute
     * modifiers with these, so changing MOD_ID would leave modifiers already stored on mobs
     * unmatched by their removal and lookup.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ConfiguracionDificultad.cargar();
        RegistroObjetos.register();
        RegistroEntidades.register();
        LoggerFactory.getLogger(MOD_ID).info("Dificultad Fabric: 15 objetos registrados y eventos de 30 días activos.");

        CommandRegistrationCallback.EVENT.register((dispatcher, registries, environment) -> {
            EventosJuego.registrarComandos(dispatcher);
        });

        // TICK DE SERVIDOR (HUD y Efectos)
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The global tick handlers run before the per-player loop, so every player's HUD and
            // armour check sees this tick's state.
            EventosJuego.enTickServidor(server);
            RetoDia30.tick(server);
            BloqueoRecetas.sincronizarTodos(server);
            for (var player : server.getPlayerList().getPlayers()) {
                EventosJuego.mostrarHUD(player);
                EventosJuego.comprobarArmaduraInfinito(player);
            }
        });

        ServerEntityEvents.ENTITY_LOAD.register(EventosJuego::mutarEntidades);
        // An ALLOW_LOAD listener that returns false stops the entity from being added to the
        // world.
        ServerEntityEvents.ALLOW_LOAD.register(EventosJuego::permitirSpawn);
        ServerLivingEntityEvents.AFTER_DEATH.register(EventosJuego::alMorir);
        ServerPlayerEvents.COPY_FROM.register(EventosJuego::alClonarJugador);
        ServerPlayerEvents.AFTER_RESPAWN.register((original, nuevo, alive) -> {
            // The lost-heart count is read from the new player object after respawn and used to
            // set its maximum health.
            EventosJuego.actualizarVidaMaxima(nuevo, DatosEntidad.get(nuevo).getIntOr("CorazonesPerdidos", 0));
            // Ten or more lost hearts moves the respawned player to spectator. For example, 10
            // does so and 9 keeps the current mode.
            if (DatosEntidad.get(nuevo).getIntOr("CorazonesPerdidos", 0) >= 10) {
                nuevo.setGameMode(GameType.SPECTATOR);
            }
        });
        ServerPlayerEvents.JOIN.register(EventosJuego::alConectarse);

        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            EventosJuego.alClickearCama(player, level, hit.getBlockPos());
            // Returning PASS lets the normal bed or block interaction go ahead after the handler
            // has run.
            return InteractionResult.PASS;
        });

        UseItemCallback.EVENT.register((player, level, hand) -> {
            EventosJuego.alUsarItem(player, player.getItemInHand(hand));
            return InteractionResult.PASS;
        });
    }
}
