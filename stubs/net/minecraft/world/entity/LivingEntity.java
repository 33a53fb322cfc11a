// Stand-in for Minecraft: an entity with health, attributes, effects and equipment.
package net.minecraft.world.entity;

import java.util.*;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health, absorption;
    private boolean dead;
    protected boolean fallFlying;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) throw new IllegalStateException("No default attributes for " + type);
        supplier.forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(attribute, base)));
        health = getMaxHealth();
        refreshDimensions();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.SCALE);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("No attribute " + attribute);
        return instance.getValue();
    }

    // Called from Entity's constructor too, before the attributes exist.
    @Override protected float getScale() {
        AttributeInstance scale = attributes == null ? null : attributes.get(Attributes.SCALE);
        return scale == null ? 1.0F : (float) scale.getValue();
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.clamp(health, 0.0F, getMaxHealth()); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getAbsorptionAmount() { return absorption; }
    public void setAbsorptionAmount(float absorption) { this.absorption = Math.max(0.0F, absorption); }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0.0F; }
    public boolean isBaby() { return false; }
    public boolean isFallFlying() { return fallFlying; }

    public void heal(float amount) {
        if (health > 0.0F) setHealth(health + amount);
    }

    protected boolean isInvulnerableTo(DamageSource source) { return false; }

    /**
     * Has no invulnerability ticks after a hit, unlike Minecraft, where lesser damage during them
     * is ignored.
     */
    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isDeadOrDying() || isInvulnerableTo(source)) return false;
        actuallyHurt(level, source, amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    /** Absorption takes the damage first, health the rest. */
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        // Armor, toughness and resistance reduce nothing here, unlike Minecraft, which applies
        // them before absorption.
        float rest = Math.max(amount - absorption, 0.0F);
        setAbsorptionAmount(absorption - (amount - rest));
        if (rest != 0.0F) setHealth(health - rest);
    }

    /**
     * Discards at once and drops no loot, while Minecraft drops loot and removes the body after a
     * 20-tick death animation.
     */
    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        // A dead player stays until it respawns as a new player object.
        if (!(this instanceof Player)) discard();
    }

    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }

    /** A weaker or shorter effect of the same kind does not replace the current one. */
    public boolean addEffect(MobEffectInstance effect, Entity source) {
        // Checks no immunity and keeps no weaker effect hidden for later, unlike Minecraft, where
        // the undead ignore regeneration, for instance.
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old != null && (old.getAmplifier() > effect.getAmplifier() || old.getAmplifier() == effect.getAmplifier()
                && (old.isInfiniteDuration() || !effect.isInfiniteDuration() && old.getDuration() >= effect.getDuration()))) return false;
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    @Override public void tick() {
        super.tick();
        if (isUnderWater()) {
            setAirSupply(getAirSupply() - 1);
            if (getAirSupply() <= -20) {
                setAirSupply(0);
                hurtServer((ServerLevel) level(), damageSources().drown(), 2.0F);
            }
        } else if (getAirSupply() < getMaxAirSupply()) {
            setAirSupply(Math.min(getAirSupply() + 4, getMaxAirSupply()));
        }
        activeEffects.values().removeIf(effect -> !effect.tick());
        aiStep();
    }

    public void aiStep() {}

    /**
     * Writes its own layout of compounds keyed by name, instead of Minecraft's lists for
     * attributes and active effects.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", health);
        CompoundTag saved = new CompoundTag();
        attributes.forEach((attribute, instance) -> saved.put(attribute.toString(), instance.save()));
        tag.put("attributes", saved);
        CompoundTag effects = new CompoundTag();
        activeEffects.forEach((effect, instance) -> {
            CompoundTag one = new CompoundTag();
            one.putInt("amplifier", instance.getAmplifier());
            one.putInt("duration", instance.getDuration());
            effects.put(effect.toString(), one);
        });
        tag.put("active_effects", effects);
        CompoundTag items = new CompoundTag();
        for (EquipmentSlot slot : EquipmentSlot.values()) if (!getItemBySlot(slot).isEmpty()) items.put(slot.name(), getItemBySlot(slot).save());
        tag.put("equipment", items);
    }

    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        CompoundTag saved = tag.getCompoundOrEmpty("attributes");
        attributes.forEach((attribute, instance) -> saved.getCompound(attribute.toString()).ifPresent(instance::load));
        CompoundTag effects = tag.getCompoundOrEmpty("active_effects");
        for (String key : effects.keySet()) BuiltInRegistries.MOB_EFFECT.get(Identifier.parse(key)).ifPresent(effect -> {
            CompoundTag one = effects.getCompoundOrEmpty(key);
            activeEffects.put(effect, new MobEffectInstance(effect, one.getIntOr("duration", 0), one.getIntOr("amplifier", 0)));
        });
        CompoundTag items = tag.getCompoundOrEmpty("equipment");
        for (EquipmentSlot slot : EquipmentSlot.values()) items.getCompound(slot.name()).ifPresent(item -> setItemSlot(slot, ItemStack.parse(item, registryAccess())));
        setHealth(tag.getFloatOr("Health", getMaxHealth()));
    }
}
