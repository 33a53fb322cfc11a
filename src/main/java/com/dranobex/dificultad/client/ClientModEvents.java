/*
 * Registers client-side rendering for the mod's entity types and for its four armor items when the
 * client starts. Each entity type except one is drawn with an existing vanilla renderer class, so
 * it looks like an ordinary skeleton, zombie, magma cube or wither skeleton. The armor model layer
 * is registered before the armor renderer, because the renderer's factory bakes that layer. One
 * model instance is then shared by all four armor items, and its part visibility is reset on each
 * draw.
 */
package com.dranobex.dificultad.client;

import com.dranobex.dificultad.MainMod;
import com.dranobex.dificultad.RegistroEntidades;
import com.dranobex.dificultad.RegistroObjetos;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.MagmaCubeRenderer;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.WitherSkeletonRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;

public final class ClientModEvents implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Several entity types share one vanilla renderer class, and each registration builds its
        // own renderer from the constructor reference.
        EntityRendererRegistry.register(RegistroEntidades.ARANA_INMORTAL, AranaInmortalRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.ESQUELETO_INTERCAMBIO, SkeletonRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.ZOMBIE_PERFECTO, ZombieRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.ESQUELETO_PERFECTO, SkeletonRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.ZOMBIE_GIGANTE, ZombieRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.MAGMA_COLOSAL, MagmaCubeRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.GUARDIAN_REALIDAD, WitherSkeletonRenderer::new);
        // Capa del modelo del Traje del Infinito.
        EntityModelLayerRegistry.registerModelLayer(InfinitoArmorModel.LAYER, InfinitoArmorModel::createLayer);
        // Cada pieza del traje dibuja sólo las partes del modelo de su ranura.
        ArmorRenderer.register(context -> {
            // The layer is baked once per factory call, so the same model object serves every
            // piece. Visibility flags persist between draws, which is why every part is assigned
            // below on each call.
            InfinitoArmorModel modelo = new InfinitoArmorModel(context.bakeLayer(InfinitoArmorModel.LAYER));
            // All four pieces use one texture file; which region is drawn depends only on the
            // visible parts.
            Identifier textura = MainMod.id("textures/models/armor/infinito_armor.png");
            return (stack, estado, ranura, modeloBase) -> {
                modelo.head.visible = ranura == EquipmentSlot.HEAD;
                modelo.body.visible = modelo.rightArm.visible = modelo.leftArm.visible = ranura == EquipmentSlot.CHEST;
                // Leggings and boots both map to the two leg parts. For example, with FEET the
                // head, body and arms are hidden, and only rightLeg and leftLeg are drawn.
                modelo.rightLeg.visible = modelo.leftLeg.visible = ranura == EquipmentSlot.LEGS || ranura == EquipmentSlot.FEET;
                // renderPart draws whatever is visible at this moment, so the flag assignments
                // above must come first.
                ArmorRenderer.renderPart(modelo, textura);
            };
        }, RegistroObjetos.CASCO_INFINITO, RegistroObjetos.PECHERA_INFINITO, RegistroObjetos.PANTALONES_INFINITO, RegistroObjetos.BOTAS_INFINITO);
    }
}
