// Stand-in for Fabric API: armour renderers by item; DRAWN: last model and texture.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;

public interface ArmorRenderer {
    Map<ItemLike, Factory> FACTORIES = new HashMap<>();
    Object[] DRAWN = new Object[2];
    static void register(Factory f, ItemLike... items) { for (ItemLike i : items) FACTORIES.put(i.asItem(), f); }
    /**
     * Records the model and texture in DRAWN instead of drawing them, as Fabric's renderPart does.
     */
    static void renderPart(HumanoidModel<?> model, Identifier texture) { DRAWN[0] = model; DRAWN[1] = texture; }

    void render(ItemStack stack, HumanoidRenderState state, EquipmentSlot slot, HumanoidModel<HumanoidRenderState> contextModel);

    interface Factory { ArmorRenderer createArmorRenderer(EntityRendererProvider.Context context); }
}
