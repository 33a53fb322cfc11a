// Stand-in for Minecraft: the advancements the server loaded.
package net.minecraft.server;

import java.util.*;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;

/**
 * Maps ids to advancements; a repeated id replaces.
 */
public class ServerAdvancementManager {
    private final Map<Identifier, AdvancementHolder> advancements = new HashMap<>();

    public void add(AdvancementHolder advancement) { advancements.put(advancement.id(), advancement); }
    public AdvancementHolder get(Identifier id) { return advancements.get(id); }
}
