// Stand-in for Minecraft: a model part's offset and rotation.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    public static final PartPose ZERO = new PartPose(0, 0, 0, 0, 0, 0);
    public static PartPose offsetAndRotation(float x, float y, float z, float xr, float yr, float zr) { return new PartPose(x, y, z, xr, yr, zr); }
}
