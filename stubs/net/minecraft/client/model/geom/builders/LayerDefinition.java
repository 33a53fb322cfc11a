// Stand-in for Minecraft: a mesh and its texture size.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh, int width, int height) {
    public static LayerDefinition create(MeshDefinition m, int w, int h) { return new LayerDefinition(m, w, h); }
    public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
