package com.dranobex.dificultad.entity;

import com.dranobex.dificultad.DatosMundo;
import com.dranobex.dificultad.ProgresionDificultad;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.level.Level;

/**
 * Araña que no recibe daño y mantiene de forma permanente Brillo, Fuerza II y
 * Velocidad I, reaplicados cada segundo en el servidor.
 */
public final class AranaInmortal extends Spider {

    public AranaInmortal(EntityType<? extends Spider> type, Level level) {
        super(type, level);
        if (level instanceof ServerLevel server) {
            activar();
            ProgresionDificultad.actualizar(this, server, DatosMundo.get(server).getDiasTotales());
        }
    }

    // Ignora todo el daño.
    @Override
    protected void actuallyHurt(ServerLevel level, DamageSource source, float damage) {}

    @Override
    public void tick() {
        super.tick();
        // Only the server runs this. Tick 1 plus 20, 40 and so on gives one check per second at 20
        // ticks per second.
        if (!level().isClientSide() && (tickCount == 1 || tickCount % 20 == 0)) {
            activar();
        }
    }

    private void activar() {
        setGlowingTag(true);
        mantener(MobEffects.GLOWING, 0);
        mantener(MobEffects.STRENGTH, 1);
        mantener(MobEffects.SPEED, 0);
    }

    private void mantener(Holder<MobEffect> efecto, int nivel) {
        MobEffectInstance actual = getEffect(efecto);
        // The effect is re-added only when it is missing, finite, or at another amplifier;
        // amplifier 1 is level II.
        if (actual == null || !actual.isInfiniteDuration() || actual.getAmplifier() != nivel) {
            addEffect(new MobEffectInstance(efecto, MobEffectInstance.INFINITE_DURATION, nivel));
        }
    }
}
