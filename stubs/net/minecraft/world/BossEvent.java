// Stand-in for Minecraft: a boss bar's name, progress and look.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/**
 * Holds no id, color or overlay, unlike Minecraft's BossEvent.
 */
public abstract class BossEvent {
    protected Component name;
    protected float progress = 1.0F;

    protected BossEvent(Component name) { this.name = name; }

    public Component getName() { return name; }
    public void setName(Component name) { this.name = name; }
    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; }

    public enum BossBarColor { PURPLE }
    public enum BossBarOverlay { PROGRESS }
}
