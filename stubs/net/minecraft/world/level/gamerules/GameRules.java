// Stand-in for Minecraft: the server's game rules, saved with the world.
package net.minecraft.world.level.gamerules;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;

/**
 * Knows only three rules, where vanilla defines many more.
 */
public final class GameRules {
    public static final GameRule<Integer> PLAYERS_SLEEPING_PERCENTAGE = new GameRule<>("players_sleeping_percentage", 100);
    public static final GameRule<Boolean> NATURAL_HEALTH_REGENERATION = new GameRule<>("natural_health_regeneration", true);
    public static final GameRule<Boolean> MOB_DROPS = new GameRule<>("mob_drops", true);
    private static final List<GameRule<?>> ALL = List.of(PLAYERS_SLEEPING_PERCENTAGE, NATURAL_HEALTH_REGENERATION, MOB_DROPS);
    private final Map<GameRule<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }

    /**
     * The server argument is ignored, while vanilla uses it to report the change.
     */
    public <T> void set(GameRule<T> rule, T value, MinecraftServer server) { values.put(rule, value); }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        for (GameRule<?> rule : ALL) {
            if (get(rule) instanceof Integer i) tag.putInt(rule.id(), i);
            else tag.putBoolean(rule.id(), (Boolean) get(rule));
        }
        return tag;
    }

    public void load(CompoundTag tag) {
        for (GameRule<?> rule : ALL) {
            if (!tag.contains(rule.id())) continue;
            values.put(rule, rule.defaultValue() instanceof Integer ? (Object) tag.getIntOr(rule.id(), 0) : (Object) tag.getBooleanOr(rule.id(), false));
        }
    }
}
