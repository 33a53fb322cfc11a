// Stand-in for Minecraft: the vanilla entity types.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.cubemob.MagmaCube;
import net.minecraft.world.entity.monster.illager.Vindicator;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.skeleton.*;
import net.minecraft.world.entity.monster.spider.*;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.hurtingprojectile.LargeFireball;

public final class EntityTypes {
    private static final MobCategory MONSTER = MobCategory.MONSTER, MISC = MobCategory.MISC, CREATURE = MobCategory.CREATURE;
    public static final EntityType<Player> PLAYER = register("player", (type, level) -> null, MISC, 0.6F, 1.8F);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, MONSTER, 0.6F, 1.95F);
    /**
     * Built with Zombie::new here, while Minecraft's husk type makes its own Husk class.
     */
    public static final EntityType<Zombie> HUSK = register("husk", Zombie::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = register("zombified_piglin", ZombifiedPiglin::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new, MONSTER, 0.6F, 1.99F);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = register("wither_skeleton", WitherSkeleton::new, MONSTER, 0.7F, 2.4F);
    public static final EntityType<Spider> SPIDER = register("spider", Spider::new, MONSTER, 1.4F, 0.9F);
    public static final EntityType<CaveSpider> CAVE_SPIDER = register("cave_spider", CaveSpider::new, MONSTER, 0.7F, 0.5F);
    public static final EntityType<Creeper> CREEPER = register("creeper", Creeper::new, MONSTER, 0.6F, 1.7F);
    public static final EntityType<EnderMan> ENDERMAN = register("enderman", EnderMan::new, MONSTER, 0.6F, 2.9F);
    public static final EntityType<MagmaCube> MAGMA_CUBE = register("magma_cube", MagmaCube::new, MONSTER, 0.52F, 0.52F);
    public static final EntityType<Ghast> GHAST = register("ghast", Ghast::new, MONSTER, 4.0F, 4.0F);
    public static final EntityType<Blaze> BLAZE = register("blaze", Blaze::new, MONSTER, 0.6F, 1.8F);
    public static final EntityType<Piglin> PIGLIN = register("piglin", Piglin::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<Silverfish> SILVERFISH = register("silverfish", Silverfish::new, MONSTER, 0.4F, 0.3F);
    public static final EntityType<Vindicator> VINDICATOR = register("vindicator", Vindicator::new, MONSTER, 0.6F, 1.95F);
    public static final EntityType<Shulker> SHULKER = register("shulker", Shulker::new, MONSTER, 1.0F, 1.0F);
    public static final EntityType<WitherBoss> WITHER = register("wither", WitherBoss::new, MONSTER, 0.9F, 3.5F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", EnderDragon::new, MONSTER, 16.0F, 8.0F);
    public static final EntityType<Villager> VILLAGER = register("villager", Villager::new, MISC, 0.6F, 1.95F);
    public static final EntityType<Cow> COW = register("cow", Cow::new, CREATURE, 0.9F, 1.4F);
    public static final EntityType<HappyGhast> HAPPY_GHAST = register("happy_ghast", HappyGhast::new, CREATURE, 4.0F, 4.0F);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, MISC, 0.25F, 0.25F);
    public static final EntityType<PrimedTnt> TNT = register("tnt", PrimedTnt::new, MISC, 0.98F, 0.98F);
    /**
     * Makes an AbstractArrow here, while in Minecraft that class is abstract and this type makes
     * an Arrow.
     */
    public static final EntityType<AbstractArrow> ARROW = register("arrow", AbstractArrow::new, MISC, 0.5F, 0.5F);
    public static final EntityType<LargeFireball> FIREBALL = register("fireball", LargeFireball::new, MISC, 1.0F, 1.0F);
    public static final EntityType<ShulkerBullet> SHULKER_BULLET = register("shulker_bullet", ShulkerBullet::new, MISC, 0.3125F, 0.3125F);
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = register("area_effect_cloud", AreaEffectCloud::new, MISC, 6.0F, 0.5F);

    /**
     * No type here is fire immune, and every eye height is 0.85 of the height; in Minecraft,
     * blazes, ghasts, magma cubes, wither skeletons, zombified piglins, the wither and the dragon
     * resist fire, and many eye heights are set apart, such as the zombie's 1.74.
     */
    private static <T extends Entity> EntityType<T> register(String name, EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace(name), EntityType.Builder.of(factory, category).sized(width, height).build(null));
    }

    private EntityTypes() {}
}
