// Stand-in for Minecraft: a part's cubes (not kept).
package net.minecraft.client.model.geom.builders;

public final class CubeListBuilder {
    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public CubeListBuilder texOffs(int u, int v) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) { return this; }
}
