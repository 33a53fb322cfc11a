// Stand-in for Minecraft: an equipment model in the resource pack.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {}
