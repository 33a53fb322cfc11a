/*
 * Starts the loader as a client and checks client registrations: a renderer for each of the seven
 * mob types, the cave spider texture reused for ARANA_INMORTAL, the baked armor model layer, and
 * one armor renderer per armor piece that draws InfinitoArmorModel with only its slot's parts
 * visible and the mod's armor texture.
 */
package com.dranobex.dificultad;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.dranobex.dificultad.client.InfinitoArmorModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class ClienteTest {
    @Test
    void elClienteRegistraUnRendererPorMobYElModeloDeLaArmadura() {
        FabricLoaderImpl.launch(Juego.DIR, EnvType.CLIENT);
        EntityRendererProvider.Context contexto = new EntityRendererProvider.Context();
        for (var tipo : List.of(RegistroEntidades.ARANA_INMORTAL, RegistroEntidades.ESQUELETO_INTERCAMBIO, RegistroEntidades.ZOMBIE_PERFECTO,
                RegistroEntidades.ESQUELETO_PERFECTO, RegistroEntidades.ZOMBIE_GIGANTE, RegistroEntidades.MAGMA_COLOSAL, RegistroEntidades.GUARDIAN_REALIDAD))
            assertNotNull(EntityRendererRegistry.PROVIDERS.get(tipo).create(contexto));
        assertEquals("minecraft:textures/entity/spider/cave_spider.png", EntityRendererRegistry.PROVIDERS.get(RegistroEntidades.ARANA_INMORTAL)
                .create(contexto).getTextureLocation(new LivingEntityRenderState()).toString());

        // bakeRoot builds the part tree from the registered layer definition; getChild throws on
        // an absent name, so the two chains below prove the nested horn and spike parts exist.
        ModelPart raiz = EntityModelLayerRegistry.LAYERS.get(InfinitoArmorModel.LAYER).createModelData().bakeRoot();
        assertNotNull(raiz.getChild("head").getChild("horn_base_l").getChild("horn_tip_l"));
        assertNotNull(raiz.getChild("right_arm").getChild("spike_r1"));
        Map<Item, EquipmentSlot> piezas = Map.of(RegistroObjetos.CASCO_INFINITO, EquipmentSlot.HEAD, RegistroObjetos.PECHERA_INFINITO, EquipmentSlot.CHEST,
                RegistroObjetos.PANTALONES_INFINITO, EquipmentSlot.LEGS, RegistroObjetos.BOTAS_INFINITO, EquipmentSlot.FEET);
        piezas.forEach((pieza, ranura) -> {
            // ArmorRenderer.DRAWN holds what the last render drew, the model at index 0 and the
            // texture at index 1, so each piece is checked right after its own render.
            ArmorRenderer.FACTORIES.get(pieza).createArmorRenderer(contexto).render(new ItemStack(pieza), new HumanoidRenderState(), ranura, null);
            HumanoidModel<?> modelo = assertInstanceOf(InfinitoArmorModel.class, ArmorRenderer.DRAWN[0]);
            // Visible parts by slot: head only for HEAD, body with left arm only for CHEST, and
            // the right leg for LEGS and FEET alike.
            assertEquals(ranura == EquipmentSlot.HEAD, modelo.head.visible);
            assertEquals(ranura == EquipmentSlot.CHEST, modelo.body.visible && modelo.leftArm.visible);
            assertEquals(ranura == EquipmentSlot.LEGS || ranura == EquipmentSlot.FEET, modelo.rightLeg.visible);
            assertEquals("dificultad:textures/models/armor/infinito_armor.png", ArmorRenderer.DRAWN[1].toString());
        });
    }
}
