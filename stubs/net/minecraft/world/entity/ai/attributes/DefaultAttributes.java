// Stand-in for Minecraft: the attribute sets of the entity types; Fabric adds the mod's.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.cubemob.MagmaCube;
import net.minecraft.world.entity.monster.skeleton.*;
import net.minecraft.world.entity.monster.spider.*;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        put(EntityTypes.PLAYER, Player.createAttributes());
        put(EntityTypes.ZOMBIE, Zombie.createAttributes());
        put(EntityTypes.HUSK, Zombie.createAttributes());
        // Minecraft gives zombified piglins an attribute set of their own.
        put(EntityTypes.ZOMBIFIED_PIGLIN, Zombie.createAttributes());
        put(EntityTypes.SKELETON, Skeleton.createAttributes());
        put(EntityTypes.WITHER_SKELETON, WitherSkeleton.createAttributes());
        put(EntityTypes.SPIDER, Spider.createAttributes());
        put(EntityTypes.CAVE_SPIDER, CaveSpider.createCaveSpider());
        put(EntityTypes.CREEPER, Creeper.createAttributes());
        put(EntityTypes.ENDERMAN, EnderMan.createAttributes());
        put(EntityTypes.MAGMA_CUBE, MagmaCube.createAttributes());
        put(EntityTypes.WITHER, WitherBoss.createAttributes());
        put(EntityTypes.ENDER_DRAGON, EnderDragon.createAttributes());
        // Minecraft's cow also has movement speed 0.2.
        put(EntityTypes.COW, Animal.createAnimalAttributes().add(Attributes.MAX_HEALTH, 10));
        put(EntityTypes.HAPPY_GHAST, Animal.createAnimalAttributes());
        // These seven share the plain monster set here; in Minecraft each has its own, such as the
        // ghast's health of 10.
        for (EntityType<?> type : new EntityType<?>[] {EntityTypes.SILVERFISH, EntityTypes.BLAZE, EntityTypes.PIGLIN, EntityTypes.VINDICATOR,
                EntityTypes.GHAST, EntityTypes.SHULKER, EntityTypes.VILLAGER}) put(type, Monster.createMonsterAttributes());
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) { return SUPPLIERS.get(type); }

    public static void put(EntityType<?> type, AttributeSupplier.Builder builder) { SUPPLIERS.put(type, builder.build()); }

    private DefaultAttributes() {}
}
