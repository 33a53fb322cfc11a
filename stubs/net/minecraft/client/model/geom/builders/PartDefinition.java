// Stand-in for Minecraft: an unbaked model part.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final Map<String, PartDefinition> children = new HashMap<>();
    /**
     * The cubes and pose are dropped here, while Minecraft keeps both on the new part.
     */
    public PartDefinition addOrReplaceChild(String n, CubeListBuilder cubes, PartPose pose) {
        children.put(n, new PartDefinition());
        return children.get(n);
    }
    public PartDefinition getChild(String n) { return children.get(n); }
    public ModelPart bake() {
        Map<String, ModelPart> m = new HashMap<>();
        children.forEach((n, c) -> m.put(n, c.bake()));
        return new ModelPart(m);
    }
}
