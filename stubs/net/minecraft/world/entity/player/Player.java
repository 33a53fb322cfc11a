// Stand-in for Minecraft: a player, with inventory, menus and name.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(EntityTypes.PLAYER, level);
        this.name = name;
        inventoryMenu = new InventoryMenu(this);
        containerMenu = inventoryMenu;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public abstract boolean isCreative();
    public Inventory getInventory() { return inventory; }
    @Override public Component getName() { return Component.literal(name); }
    public void sendOverlayMessage(Component message) {}
    public void startFallFlying() { fallFlying = true; }
    /**
     * Blocks every source for creative and spectator players; Minecraft lets sources that bypass
     * invulnerability through.
     */
    @Override protected boolean isInvulnerableTo(DamageSource source) { return isCreative() || isSpectator(); }
    @Override protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) { super.actuallyHurt(level, source, amount); }
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getItem(inventory.slotFor(slot)); }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setItem(inventory.slotFor(slot), stack); }

    public ItemEntity drop(ItemStack stack, boolean randomly, boolean retainOwnership) {
        // Both flags are ignored and no throw motion or pickup delay is set, unlike Minecraft.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        CompoundTag items = new CompoundTag();
        // Only the 36 main slots are saved; Minecraft also saves armour and off hand.
        for (int i = 0; i < 36; i++) if (!inventory.getItem(i).isEmpty()) items.put(Integer.toString(i), inventory.getItem(i).save());
        tag.put("Inventory", items);
    }

    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        CompoundTag items = tag.getCompoundOrEmpty("Inventory");
        for (String slot : items.keySet()) inventory.setItem(Integer.parseInt(slot), ItemStack.parse(items.getCompoundOrEmpty(slot), registryAccess()));
    }
}
