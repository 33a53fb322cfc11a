// Stand-in for Minecraft: the server: registries, the mod's data pack, three levels, players, commands, ticks and saving.
package net.minecraft.server;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.google.gson.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Builds the registries, reads the mod's data from class-path folders, loads or creates the
 * world's game rules and three levels, and registers commands through Fabric. tickServer advances
 * every level and then fires the end-of-tick event. saveAll writes entities, level data, players
 * and level.dat.
 */
public class MinecraftServer {
    private final Path worldPath;
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources;
    private int tickCount;

    /** Loads the world at worldPath (or starts a new one) and registers the commands. */
    public MinecraftServer(Path worldPath) throws IOException {
        this.worldPath = worldPath;
        // The vanilla items and entity types register as their classes load.
        Items.AIR.asItem();
        EntityTypes.PLAYER.getCategory();
        DamageTypes.bootstrap(registryAccess.add(Registries.DAMAGE_TYPE));
        Enchantments.bootstrap(registryAccess.add(Registries.ENCHANTMENT));
        Biomes.bootstrap(registryAccess.add(Registries.BIOME));
        loadDataPacks();
        damageSources = new DamageSources(registryAccess.lookupOrThrow(Registries.DAMAGE_TYPE));
        Path levelDat = worldPath.resolve("level.dat");
        if (Files.isRegularFile(levelDat)) gameRules.load(NbtIo.readCompressed(levelDat, NbtAccounter.unlimitedHeap()).getCompoundOrEmpty("GameRules"));
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, Biomes.PLAINS, getWorldPath(LevelResource.DATA)));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, Biomes.NETHER_WASTES, worldPath.resolve("DIM-1").resolve("data")));
        levels.put(Level.END, new ServerLevel(this, Level.END, Biomes.THE_END, worldPath.resolve("DIM1").resolve("data")));
        for (ServerLevel level : levels.values()) level.loadEntities(entitiesFile(level));
        CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), new CommandBuildContext(registryAccess), Commands.CommandSelection.DEDICATED);
    }

    /** Reads data/<namespace>/{recipe,advancement,damage_type}/... from the class path's folders. */
    private void loadDataPacks() throws IOException {
        Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            // Only data folders on disk are read; data inside jar files is skipped.
            if (!url.getProtocol().equals("file")) continue;
            Path root;
            try { root = Path.of(url.toURI()); } catch (URISyntaxException e) { throw new IOException(e); }
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) { files = walk.filter(f -> f.toString().endsWith(".json")).toList(); }
            for (Path file : files) {
                // A path such as ns/recipe/sub/x.json gives ns, recipe and sub/x.json, and the
                // last five characters of that last part are cut off.
                String[] parts = root.relativize(file).toString().replace('\\', '/').split("/", 3);
                Identifier id = Identifier.fromNamespaceAndPath(parts[0], parts[2].substring(0, parts[2].length() - 5));
                JsonObject json = new JsonParser().parse(Files.readString(file)).getAsJsonObject();
                switch (parts[1]) {
                    case "recipe" -> recipeManager.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, id), recipe(json)));
                    case "advancement" -> advancements.add(new AdvancementHolder(id, json.getAsJsonObject("criteria").entrySet().stream().map(Map.Entry::getKey).collect(Collectors.toSet())));
                    case "damage_type" -> Registry.register(registryAccess.<DamageType>lookupOrThrow(Registries.DAMAGE_TYPE), ResourceKey.create(Registries.DAMAGE_TYPE, id),
                            new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
                    default -> {}
                }
            }
        }
    }

    private static Recipe recipe(JsonObject json) {
        String type = json.get("type").getAsString();
        List<Item> ingredients = new ArrayList<>();
        // Smithing recipes read template, base and addition; any other type reads an ingredients
        // array, and the result count defaults to 1.
        if (type.equals(Recipe.SMITHING)) for (String part : new String[] {"template", "base", "addition"}) ingredients.add(item(json.get(part)));
        else for (JsonElement ingredient : json.getAsJsonArray("ingredients")) ingredients.add(item(ingredient));
        JsonObject result = json.getAsJsonObject("result");
        return new Recipe(type, ingredients, new ItemStack(item(result.get("id")), result.has("count") ? result.get("count").getAsInt() : 1));
    }

    private static Item item(JsonElement id) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id.getAsString()));
        if (item == null) throw new IllegalStateException("Unknown item " + id);
        return item;
    }

    private Path entitiesFile(ServerLevel level) { return worldPath.resolve("entities").resolve(level.dimension().identifier().getPath() + ".dat"); }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, new PermissionSet(4)); }
    public int getTickCount() { return tickCount; }
    public GameRules getGameRules() { return gameRules; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public DamageSources damageSources() { return damageSources; }
    public Path getWorldPath(LevelResource resource) { return worldPath.resolve(resource.id()); }
    /**
     * Always NORMAL here, unlike Minecraft, where the world's difficulty setting decides.
     */
    public Difficulty getDifficulty() { return Difficulty.NORMAL; }

    /** One tick: every level ticks its entities, then Fabric's END_SERVER_TICK. */
    public void tickServer() {
        tickCount++;
        for (ServerLevel level : levels.values()) level.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void saveAll() throws IOException {
        for (ServerLevel level : levels.values()) {
            level.saveEntities(entitiesFile(level));
            level.getDataStorage().saveAndJoin();
        }
        playerList.saveAll();
        CompoundTag root = new CompoundTag();
        root.put("GameRules", gameRules.save());
        NbtIo.writeCompressed(root, worldPath.resolve("level.dat"));
    }
}
