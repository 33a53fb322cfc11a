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
    public static final EntityType<Player> PLAYER = register("player", EntityType.Builder.<Player>of((type, level) -> null, MISC).sized(0.6F, 1.8F).eyeHeight(1.62F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", EntityType.Builder.of(Zombie::new, MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F));
    public static final EntityType<Zombie> HUSK = register("husk", EntityType.Builder.<Zombie>of(Zombie::new, MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F));
    public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = register("zombified_piglin", EntityType.Builder.of(ZombifiedPiglin::new, MONSTER).sized(0.6F, 1.95F).fireImmune());
    public static final EntityType<Skeleton> SKELETON = register("skeleton", EntityType.Builder.of(Skeleton::new, MONSTER).sized(0.6F, 1.99F).eyeHeight(1.74F));
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = register("wither_skeleton", EntityType.Builder.of(WitherSkeleton::new, MONSTER).sized(0.7F, 2.4F).fireImmune());
    public static final EntityType<Spider> SPIDER = register("spider", EntityType.Builder.of(Spider::new, MONSTER).sized(1.4F, 0.9F).eyeHeight(0.65F));
    public static final EntityType<CaveSpider> CAVE_SPIDER = register("cave_spider", EntityType.Builder.of(CaveSpider::new, MONSTER).sized(0.7F, 0.5F));
    public static final EntityType<Creeper> CREEPER = register("creeper", EntityType.Builder.of(Creeper::new, MONSTER).sized(0.6F, 1.7F));
    public static final EntityType<EnderMan> ENDERMAN = register("enderman", EntityType.Builder.of(EnderMan::new, MONSTER).sized(0.6F, 2.9F));
    public static final EntityType<MagmaCube> MAGMA_CUBE = register("magma_cube", EntityType.Builder.of(MagmaCube::new, MONSTER).sized(0.52F, 0.52F).fireImmune());
    public static final EntityType<Ghast> GHAST = register("ghast", EntityType.Builder.of(Ghast::new, MONSTER).sized(4.0F, 4.0F).fireImmune());
    public static final EntityType<Blaze> BLAZE = register("blaze", EntityType.Builder.of(Blaze::new, MONSTER).sized(0.6F, 1.8F).fireImmune());
    public static final EntityType<Piglin> PIGLIN = register("piglin", EntityType.Builder.of(Piglin::new, MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<Silverfish> SILVERFISH = register("silverfish", EntityType.Builder.of(Silverfish::new, MONSTER).sized(0.4F, 0.3F));
    public static final EntityType<Vindicator> VINDICATOR = register("vindicator", EntityType.Builder.of(Vindicator::new, MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<Shulker> SHULKER = register("shulker", EntityType.Builder.of(Shulker::new, MONSTER).sized(1.0F, 1.0F).fireImmune());
    public static final EntityType<WitherBoss> WITHER = register("wither", EntityType.Builder.of(WitherBoss::new, MONSTER).sized(0.9F, 3.5F).fireImmune());
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", EntityType.Builder.of(EnderDragon::new, MONSTER).sized(16.0F, 8.0F).fireImmune());
    public static final EntityType<Villager> VILLAGER = register("villager", EntityType.Builder.of(Villager::new, MISC).sized(0.6F, 1.95F));
    public static final EntityType<Cow> COW = register("cow", EntityType.Builder.of(Cow::new, CREATURE).sized(0.9F, 1.4F));
    public static final EntityType<HappyGhast> HAPPY_GHAST = register("happy_ghast", EntityType.Builder.of(HappyGhast::new, CREATURE).sized(4.0F, 4.0F));
    public static final EntityType<ItemEntity> ITEM = register("item", EntityType.Builder.<ItemEntity>of(ItemEntity::new, MISC).sized(0.25F, 0.25F));
    public static final EntityType<PrimedTnt> TNT = register("tnt", EntityType.Builder.<PrimedTnt>of(PrimedTnt::new, MISC).sized(0.98F, 0.98F));
    public static final EntityType<AbstractArrow> ARROW = register("arrow", EntityType.Builder.<AbstractArrow>of(AbstractArrow::new, MISC).sized(0.5F, 0.5F));
    public static final EntityType<LargeFireball> FIREBALL = register("fireball", EntityType.Builder.<LargeFireball>of(LargeFireball::new, MISC).sized(1.0F, 1.0F));
    public static final EntityType<ShulkerBullet> SHULKER_BULLET = register("shulker_bullet", EntityType.Builder.<ShulkerBullet>of(ShulkerBullet::new, MISC).sized(0.3125F, 0.3125F));
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = register("area_effect_cloud", EntityType.Builder.<AreaEffectCloud>of(AreaEffectCloud::new, MISC).sized(6.0F, 0.5F));

    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace(name), builder.build(null));
    }

    private EntityTypes() {}
}
