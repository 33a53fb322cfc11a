/*
 * Applies day-based stat increases and one-time random upgrades to hostile mobs, keyed on the
 * world day and the dimension. actualizar records a version, day and dimension in the entity's
 * data, so repeat calls with the same inputs return at once. regla adds or removes one named
 * attribute modifier so the result is the same on every run. migrar converts untagged mobs from
 * the older HardcoreBuff scheme, which changed base values. Current health is shifted by the
 * change in max health, so damage already taken carries over.
 */
package com.dranobex.dificultad;

import com.dranobex.dificultad.entity.AranaInmortal;
import com.dranobex.dificultad.entity.GuardianRealidad;
import com.dranobex.dificultad.entity.ZombieGigante;
import com.dranobex.dificultad.mixin.CreeperAccessor;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.spider.CaveSpider;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class ProgresionDificultad {
    public static final int ULTIMO_DIA = 30;
    /**
     * Key for the scheme version stored on each mob. Version 3 is the one actualizar writes.
     */
    private static final String VERSION = "ProgresionVersion";

    private ProgresionDificultad() {}

    public static void actualizar(Monster mob, ServerLevel level, int dia) {
        if (mob instanceof GuardianRealidad) return;
        CompoundTag data = DatosEntidad.get(mob);
        String dimension = level.dimension().identifier().toString();
        int versionAnterior = data.getIntOr(VERSION, 0);
        // Any change of day or dimension reruns everything. regla only touches modifiers whose
        // state differs, and each one-time roll is guarded by its own flag.
        if (versionAnterior == 3 && data.getIntOr("ProgresionDia", -1) == dia && data.getStringOr("ProgresionDimension", "").equals(dimension)) return;

        // Read before migration, so diferencia covers both migrated base values and the new
        // modifiers.
        float saludAnterior = mob.getMaxHealth();
        if (data.getIntOr(VERSION, 0) == 0) migrar(mob, data);
        // For immortal spiders below version 2, the day-7 flag is cleared so the effect roll can
        // happen again.
        if (mob instanceof AranaInmortal && versionAnterior < 2) data.remove("EfectosAranaDia7");

        // The two zombie health rules stack. From day 3 a zombie gets +15 (5 + 10), 20 becoming
        // 35. Giants are excluded.
        regla(mob, Attributes.MAX_HEALTH, "dia_01_vida_zombi", dia >= 1 && mob instanceof Zombie && !(mob instanceof ZombieGigante), 5.0, AttributeModifier.Operation.ADD_VALUE);
        regla(mob, Attributes.MAX_HEALTH, "dia_03_vida_zombi", dia >= 3 && mob instanceof Zombie && !(mob instanceof ZombieGigante), 10.0, AttributeModifier.Operation.ADD_VALUE);
        // ADD_MULTIPLIED_TOTAL with 1.0 doubles the value, so a 20-health creeper gets 40.
        regla(mob, Attributes.MAX_HEALTH, "dia_08_vida", dia >= 8 && (mob instanceof Creeper || mob instanceof Skeleton), 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        regla(mob, Attributes.MOVEMENT_SPEED, "dia_01_velocidad_arana", dia >= 1 && mob instanceof Spider, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        regla(mob, Attributes.MOVEMENT_SPEED, "dia_03_velocidad_creeper", dia >= 3 && mob instanceof Creeper, 0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        regla(mob, Attributes.MOVEMENT_SPEED, "dia_04_velocidad_esqueleto", dia >= 4 && mob instanceof Skeleton, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        // Applies to every monster and multiplies with the spider's day-1 rule. A spider's speed
        // becomes ×1.5×1.5 = ×2.25 from day 7.
        regla(mob, Attributes.MOVEMENT_SPEED, "dia_07_velocidad", dia >= 7, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        regla(mob, Attributes.KNOCKBACK_RESISTANCE, "dia_06_empuje", dia >= 6, 0.5, AttributeModifier.Operation.ADD_VALUE);
        // Only mobs in the Overworld keep this. Outside it the rule is inactive, so regla removes
        // the modifier.
        regla(mob, Attributes.ATTACK_DAMAGE, "dia_10_dano_overworld", dia >= 10 && level.dimension() == Level.OVERWORLD, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        regla(mob, Attributes.ATTACK_DAMAGE, "dia_12_dano_wither", dia >= 12 && mob instanceof WitherSkeleton, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        regla(mob, Attributes.MOVEMENT_SPEED, "dia_12_velocidad_wither", dia >= 12 && mob instanceof WitherSkeleton, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

        float diferencia = mob.getMaxHealth() - saludAnterior;
        // Example: a zombie at 8/20 reaching day 3 gains 15 max health and goes to 23/35. The
        // result is clamped between 1 and the new maximum.
        if (mob.isAlive()) mob.setHealth(Math.min(mob.getMaxHealth(), Math.max(1.0f, mob.getHealth() + diferencia)));

        if (mob instanceof Creeper creeper) {
            CreeperAccessor access = (CreeperAccessor) creeper;
            // The vanilla radius and fuse are saved once, so later days always scale from the
            // originals and not from an already changed value.
            if (!data.contains("RadioOriginal")) data.putInt("RadioOriginal", access.dificultad$getExplosionRadius());
            if (!data.contains("MechaOriginal")) data.putInt("MechaOriginal", access.dificultad$getMaxSwell());
            access.dificultad$setExplosionRadius(dia >= 12 ? 5 : data.getIntOr("RadioOriginal", 3));
            int original = data.getIntOr("MechaOriginal", 30);
            // From day 23 the fuse is halved, rounding up. For example, 30 becomes 15 and 31
            // becomes 16, never below 1.
            access.dificultad$setMaxSwell(dia >= 23 ? Math.max(1, (original + 1) / 2) : original);
            // A one-time 15% chance to become charged. The flag is set before the roll, so a
            // failed roll is not repeated.
            if (dia >= 9 && !data.getBooleanOr("TiradaCargadoDia9", false)) {
                data.putBoolean("TiradaCargadoDia9", true);
                if (creeper.getRandom().nextFloat() < 0.15f) creeper.getEntityData().set(CreeperAccessor.dificultad$poweredKey(), true);
            }
        }
        if (dia >= 7 && mob instanceof Spider && !(mob instanceof CaveSpider) && !data.getBooleanOr("EfectosAranaDia7", false)) {
            data.putBoolean("EfectosAranaDia7", true);
            List<Holder<MobEffect>> efectos = List.of(MobEffects.SPEED, MobEffects.STRENGTH, MobEffects.INVISIBILITY, MobEffects.RESISTANCE);
            // One to three draws from the list, with repeats possible. A repeated effect does not
            // add a second copy, so the spider can end up with fewer distinct effects than draws.
            // Cave spiders are excluded.
            int cantidad = 1 + mob.getRandom().nextInt(3);
            for (int i = 0; i < cantidad; i++) mob.addEffect(new MobEffectInstance(efectos.get(mob.getRandom().nextInt(efectos.size())), 999999, 0));
        }
        if (dia >= 16 && mob instanceof Skeleton && !data.getBooleanOr("ArmaduraDia16", false)) {
            data.putBoolean("ArmaduraDia16", true);
            boolean hierro = mob.getRandom().nextBoolean();
            Item[] piezas = hierro
                    ? new Item[] {Items.IRON_HELMET, Items.IRON_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_BOOTS}
                    : new Item[] {Items.GOLDEN_HELMET, Items.GOLDEN_CHESTPLATE, Items.GOLDEN_LEGGINGS, Items.GOLDEN_BOOTS};
            EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
            // Half the time the set is iron, otherwise gold. Only empty slots are filled, so gear
            // the skeleton already wears is kept.
            for (int i = 0; i < slots.length; i++) if (mob.getItemBySlot(slots[i]).isEmpty()) mob.setItemSlot(slots[i], new ItemStack(piezas[i]));
        }
        // These stamps feed the early return at the top on the next call.
        data.putInt(VERSION, 3);
        data.putInt("ProgresionDia", dia);
        data.putString("ProgresionDimension", dimension);
    }

    /**
     * Does nothing if the mob lacks the attribute. When active and the existing modifier matches
     * in value and operation, it is left as is. Otherwise it is removed and re-added only while
     * active, so a changed value in this file reaches existing mobs, and an inactive rule clears
     * any leftover modifier.
     */
    private static void regla(Monster mob, Holder<Attribute> tipo, String nombre, boolean activa, double valor, AttributeModifier.Operation operacion) {
        AttributeInstance atributo = mob.getAttribute(tipo);
        if (atributo == null) return;
        Identifier id = MainMod.id(nombre);
        AttributeModifier actual = atributo.getModifier(id);
        if (activa && actual != null && actual.amount() == valor && actual.operation() == operacion) return;
        atributo.removeModifier(id);
        if (activa) atributo.addPermanentModifier(new AttributeModifier(id, valor, operacion));
    }

    /**
     * Undoes old HardcoreBuff base multipliers and strips the old modifier ids. It records
     * existing traits as flags, so the new one-time rolls do not stack on top of them.
     */
    private static void migrar(Monster mob, CompoundTag data) {
        if (data.getBooleanOr("HardcoreBuff", false)) {
            if (mob instanceof Creeper || mob instanceof Skeleton) restaurarBase(mob, Attributes.MAX_HEALTH, 2.0);
            if (mob instanceof WitherSkeleton) {
                restaurarBase(mob, Attributes.MOVEMENT_SPEED, 1.5);
                // A wither skeleton's damage may have been raised to 3×, 2× or 1.5× the default.
                // The first factor that matches is undone.
                restaurarBase(mob, Attributes.ATTACK_DAMAGE, 3.0, 2.0, 1.5);
            } else {
                restaurarBase(mob, Attributes.ATTACK_DAMAGE, 2.0);
            }
        }
        for (Holder<Attribute> tipo : List.of(Attributes.MAX_HEALTH, Attributes.MOVEMENT_SPEED, Attributes.KNOCKBACK_RESISTANCE)) {
            AttributeInstance atributo = mob.getAttribute(tipo);
            // Each old id is removed from all three attributes, whichever attribute it was on.
            if (atributo != null) for (String id : List.of("vida_extra", "velocidad_extra", "resistencia_empuje")) atributo.removeModifier(MainMod.id(id));
        }
        if (mob instanceof Creeper creeper && creeper.isPowered()) data.putBoolean("TiradaCargadoDia9", true);
        if (mob instanceof Spider && !(mob instanceof AranaInmortal) && !mob.getActiveEffects().isEmpty()) data.putBoolean("EfectosAranaDia7", true);
        // Any chest-slot item counts as the day-16 armour already granted.
        if (mob instanceof Skeleton && !mob.getItemBySlot(EquipmentSlot.CHEST).isEmpty()) data.putBoolean("ArmaduraDia16", true);
        data.remove("HardcoreBuff");
    }

    /**
     * Resets the base value to the type default only when it equals default × factor within
     * 0.000001. For example, default health 20 and factor 2 reset a base of 40 to 20, while a base
     * of 37 is left alone.
     */
    private static void restaurarBase(Monster mob, Holder<Attribute> tipo, double... factores) {
        AttributeInstance atributo = mob.getAttribute(tipo);
        AttributeSupplier defaults = DefaultAttributes.getSupplier(mob.getType());
        if (atributo == null || defaults == null) return;
        double base = defaults.getBaseValue(tipo);
        for (double factor : factores) if (Math.abs(atributo.getBaseValue() - base * factor) < 0.000001) {
            atributo.setBaseValue(base);
            return;
        }
    }
}
