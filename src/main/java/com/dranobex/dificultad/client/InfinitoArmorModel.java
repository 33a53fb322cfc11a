/*
 * Builds the layer definition for a humanoid armor mesh inflated by one unit, with a two-piece
 * horn on each side of the head and a plate with two spikes on each arm. createLayer takes the
 * standard humanoid mesh, hangs the extra parts off its existing head and arm children through
 * horn and pauldron, and bakes the result on a 64 by 64 texture; the constructor wraps the baked
 * root, and LAYER is the layer identifier in the mod's namespace.
 */
package com.dranobex.dificultad.client;

import com.dranobex.dificultad.MainMod;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

/**
 * Modelo 3D del Traje del Infinito: malla humanoide ampliada con cuernos en la
 * cabeza y hombreras con pinchos en los brazos.
 */
public class InfinitoArmorModel extends HumanoidModel<HumanoidRenderState> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            MainMod.id("infinito_armor"), "main"
    );

    public InfinitoArmorModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createLayer() {
        // Deformation 1.0 grows every box by one unit on each side, so the armor shell sits
        // outside the wearer's body.
        MeshDefinition mesh = HumanoidModel.createMesh(new CubeDeformation(1.0f), 0.0f);
        PartDefinition root = mesh.getRoot();

        PartDefinition head = root.getChild("head");
        horn(head,  -1);
        horn(head,  +1);

        pauldron(root.getChild("right_arm"), -1);
        pauldron(root.getChild("left_arm"),  +1);

        return LayerDefinition.create(mesh, 64, 64);
    }

    /** Cuerno de dos piezas (base + punta), espejado por lado. */
    private static void horn(PartDefinition head, int side) {
        String n = side < 0 ? "r" : "l";
        // Side -1 gives offset x -3.5 and z-roll -0.35, side +1 gives 3.5 and +0.35, so the two
        // horns lean outward as mirror images.
        PartDefinition base = head.addOrReplaceChild("horn_base_" + n,
                CubeListBuilder.create().texOffs(0, 32)
                        .addBox(-1f, -3f, -1f, 2f, 3f, 2f),
                PartPose.offsetAndRotation(side * 3.5f, -8.5f, 0.5f, -0.55f, 0f, side * 0.35f));
        // The tip is a child of the base, so it inherits the base's tilt; offset y -3 sets it on
        // the base box's top face, which spans y -3 to 0.
        base.addOrReplaceChild("horn_tip_" + n,
                CubeListBuilder.create().texOffs(8, 32)
                        .addBox(-0.5f, -4f, -0.5f, 1f, 4f, 1f),
                PartPose.offsetAndRotation(0f, -3f, 0f, -0.6f, 0f, side * 0.2f));
    }

    /** Hombrera: una placa y dos pinchos por lado. */
    private static void pauldron(PartDefinition arm, int side) {
        String n = side < 0 ? "r" : "l";
        // Placa ancha que cubre el hombro.
        float plateX = side < 0 ? -5.5f : -1.5f;
        // The seven-unit plate spans x -5.5 to 1.5 on the right arm and -1.5 to 5.5 on the left,
        // mirrored about each arm's pivot.
        arm.addOrReplaceChild("pauldron_" + n,
                CubeListBuilder.create().texOffs(0, 40)
                        .addBox(plateX, -3.5f, -3.5f, 7f, 2f, 7f),
                PartPose.ZERO);
        // Dos pinchos salientes hacia afuera.
        float[] zs = { -1.5f, 1.5f };
        for (int i = 0; i < zs.length; i++) {
            // The index in the name keeps the two spikes distinct; addOrReplaceChild with a
            // repeated name would replace the earlier part.
            arm.addOrReplaceChild("spike_" + n + i,
                    CubeListBuilder.create().texOffs(30, 40)
                            .addBox(-1f, -3f, -1f, 2f, 3f, 2f),
                    PartPose.offsetAndRotation(side * 3.5f, -3.5f, zs[i], 0f, 0f, side * 0.5f));
        }
    }
}
