package com.dranobex.dificultad.client;

import com.dranobex.dificultad.RegistroEntidades;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.MagmaCubeRenderer;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.WitherSkeletonRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;

public final class ClientModEvents implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Each custom entity type needs a renderer on the client. All but ARANA_INMORTAL reuse a
        // vanilla renderer, so they look like the mob they extend. ZOMBIE_GIGANTE gets its size
        // from its scale attribute, not from the renderer.
        EntityRendererRegistry.register(RegistroEntidades.ARANA_INMORTAL, AranaInmortalRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.ESQUELETO_INTERCAMBIO, SkeletonRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.ZOMBIE_PERFECTO, ZombieRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.ESQUELETO_PERFECTO, SkeletonRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.ZOMBIE_GIGANTE, ZombieRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.MAGMA_COLOSAL, MagmaCubeRenderer::new);
        EntityRendererRegistry.register(RegistroEntidades.GUARDIAN_REALIDAD, WitherSkeletonRenderer::new);
    }
}
