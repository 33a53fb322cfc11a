// Stand-in for Minecraft: a baked model part.
package net.minecraft.client.model.geom;

import java.util.Map;

public final class ModelPart {
    public boolean visible = true;
    private final Map<String, ModelPart> children;
    public ModelPart(Map<String, ModelPart> children) { this.children = children; }
    public ModelPart getChild(String n) { return children.get(n); }
}
