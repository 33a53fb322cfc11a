// Stand-in for Minecraft: a stack of items with count, damage and enchantments.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count, damage;
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { if (this != EMPTY) count -= amount; }
    public boolean isDamageableItem() { return !isEmpty() && item.getMaxDamage() > 0; }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = Math.clamp(damage, 0, getMaxDamage()); }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
    public Map<Holder<Enchantment>, Integer> getEnchantments() { return Collections.unmodifiableMap(enchantments); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }

    /**
     * Does nothing here; Minecraft awards the crafted-item statistic and calls the item's own
     * onCraftedBy.
     */
    public void onCraftedBy(Player player, int amount) {}

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", getItem().toString());
        tag.putInt("count", count);
        tag.putInt("damage", damage);
        CompoundTag saved = new CompoundTag();
        enchantments.forEach((enchantment, level) -> saved.putInt(enchantment.toString(), level));
        tag.put("enchantments", saved);
        return tag;
    }

    public static ItemStack parse(CompoundTag tag, RegistryAccess registries) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(tag.getStringOr("id", "minecraft:air"))), tag.getIntOr("count", 1));
        stack.damage = tag.getIntOr("damage", 0);
        CompoundTag saved = tag.getCompoundOrEmpty("enchantments");
        for (String id : saved.keySet()) registries.lookupOrThrow(Registries.ENCHANTMENT).get(Identifier.parse(id)).ifPresent(e -> stack.enchant(e, saved.getIntOr(id, 1)));
        return stack;
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
