// Stand-in for Minecraft: the criteria a player has been awarded.
package net.minecraft.server;

import java.util.*;

import net.minecraft.advancements.AdvancementHolder;

/**
 * Awards only listed criteria; done once all are awarded.
 */
public class PlayerAdvancements {
    private final Map<AdvancementHolder, Set<String>> awarded = new HashMap<>();

    public boolean award(AdvancementHolder advancement, String criterion) {
        return advancement.criteria().contains(criterion) && awarded.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion);
    }

    public boolean isDone(AdvancementHolder advancement) { return awarded.getOrDefault(advancement, Set.of()).containsAll(advancement.criteria()); }
}
