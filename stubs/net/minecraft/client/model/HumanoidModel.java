// Stand-in for Minecraft: the humanoid model armour is drawn on.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;

public class HumanoidModel<T> {
    public final ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg;
    public HumanoidModel(ModelPart r) {
        head = r.getChild("head"); body = r.getChild("body"); rightArm = r.getChild("right_arm");
        leftArm = r.getChild("left_arm"); rightLeg = r.getChild("right_leg"); leftLeg = r.getChild("left_leg");
    }
    /**
     * Both arguments are ignored and no cubes are added here, unlike Minecraft, which builds each
     * part's cubes from them.
     */
    public static MeshDefinition createMesh(CubeDeformation d, float y) {
        MeshDefinition m = new MeshDefinition();
        for (String n : "head body right_arm left_arm right_leg left_leg".split(" ")) m.getRoot().addOrReplaceChild(n, CubeListBuilder.create(), PartPose.ZERO);
        return m;
    }
}
