package com.dranobex.dificultad.client;

import com.dranobex.dificultad.entity.AranaInmortal;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * Renderer de la Araña Inmortal: modelo de araña vanilla con la textura de la
 * araña de cueva.
 */
public final class AranaInmortalRenderer extends SpiderRenderer<AranaInmortal> {

    /**
     * Reuses the vanilla cave spider texture. The model stays the regular spider size.
     */
    private static final Identifier TEXTURA =
            Identifier.fromNamespaceAndPath("minecraft", "textures/entity/spider/cave_spider.png");

    public AranaInmortalRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    /**
     * Returns the same texture for every render state.
     */
    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        return TEXTURA;
    }
}
