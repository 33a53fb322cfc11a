package com.dranobex.dificultad;

import com.dranobex.dificultad.item.InfinitoArmorItem;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

/**
 * Registro de todos los ítems personalizados de la mod.
 *
 * Los ítems se registran uno a uno en los registros vanilla y después se añaden,
 * en bloque y en un orden fijo, a una pestaña CREADA POR LA MOD. Así todos
 * aparecen juntos (arriba del todo) al abrir esa pestaña del modo creativo.
 */
public final class RegistroObjetos {

	/** Fábrica genérica que construye y registra un ítem a partir de sus propiedades base. */
	private static Item objeto(String nombre, Function<Item.Properties, Item> fabrica) {
		// One key serves both the properties id and the registry entry. An item whose properties
		// carry no id, or a different one, cannot be built and registered consistently.
		ResourceKey<Item> clave = ResourceKey.create(Registries.ITEM, MainMod.id(nombre));
		return Registry.register(BuiltInRegistries.ITEM, clave, fabrica.apply(new Item.Properties().setId(clave)));
	}

	/* ==================== Utilidades ==================== */

	public static final Item NUCLEO_INFINITO = objeto("nucleo_infinito", p -> new Item(p.stacksTo(1).fireResistant()));
	public static final Item TALISMAN_SALVACION = objeto("talisman_salvacion", Item::new);
	public static final Item ESPACIO_BLOQUEADO = objeto("espacio_bloqueado", p -> new Item(p.stacksTo(1)));
	/**
	 * Always edible with zero nutrition and saturation, so it can be eaten on a full hunger bar
	 * without feeding.
	 */
	public static final Item CORAZON_RECUPERADOR = objeto("corazon_recuperador", p -> new Item(
			p.food(new FoodProperties.Builder().alwaysEdible().nutrition(0).saturationModifier(0F).build())));
	public static final Item PLANTILLA_INFINITO = objeto("plantilla_infinito", Item::new);

	/* ==================== Gemas del Infinito ==================== */

	public static final Item GEMA_MENTE = objeto("gema_mente", Item::new);
	public static final Item GEMA_ALMA = objeto("gema_alma", Item::new);
	public static final Item GEMA_TIEMPO = objeto("gema_tiempo", Item::new);
	public static final Item GEMA_ESPACIO = objeto("gema_espacio", Item::new);
	public static final Item GEMA_PODER = objeto("gema_poder", Item::new);
	public static final Item GEMA_REALIDAD = objeto("gema_realidad", Item::new);

	/* ==================== Armadura del Infinito ==================== */

	/** Modelo de equipo del conjunto. */
	public static final ResourceKey<EquipmentAsset> INFINITO_ASSET =
			ResourceKey.create(EquipmentAssets.ROOT_ID, MainMod.id("infinito"));

	/** Materiales que pueden reparar el conjunto. */
	public static final TagKey<Item> REPARA_INFINITO = TagKey.create(Registries.ITEM, MainMod.id("repara_infinito"));

	/** Material del conjunto del Infinito. */
	public static final ArmorMaterial MATERIAL_INFINITO = new ArmorMaterial(
			37,
			Map.of(
					ArmorType.HELMET, 3,
					ArmorType.CHESTPLATE, 8,
					ArmorType.LEGGINGS, 6,
					ArmorType.BOOTS, 3),
			37,
			SoundEvents.ARMOR_EQUIP_NETHERITE,
			3.0F,
			0.1F,
			REPARA_INFINITO,
			INFINITO_ASSET);

	/** Crea una pieza del conjunto (resistente al fuego y con la descripción del corazón). */
	private static Item armadura(String nombre, ArmorType ranura, int durabilidad) {
		// The durability set here replaces the one humanoidArmor derives from the material, and it
		// only does so because it is called afterwards. For example, a helmet would otherwise get
		// 11 × 37 = 407.
		return objeto(nombre, p -> new InfinitoArmorItem(p
				.humanoidArmor(MATERIAL_INFINITO, ranura)
				.durability(durabilidad)
				.fireResistant()
				.component(DataComponents.LORE, new ItemLore(List.of(
						Component.translatable("tooltip.dificultad.infinito_corazon"))))));
	}

	public static final Item CASCO_INFINITO = armadura("casco_infinito", ArmorType.HELMET, 509);
	public static final Item PECHERA_INFINITO = armadura("pechera_infinito", ArmorType.CHESTPLATE, 740);
	public static final Item PANTALONES_INFINITO = armadura("pantalones_infinito", ArmorType.LEGGINGS, 694);
	public static final Item BOTAS_INFINITO = armadura("botas_infinito", ArmorType.BOOTS, 601);

	/** Todos los ítems de la mod, en el orden en que deben aparecer en la pestaña. */
	public static final List<Item> TODOS = List.of(
			TALISMAN_SALVACION,
			ESPACIO_BLOQUEADO,
			CORAZON_RECUPERADOR,
			PLANTILLA_INFINITO,
			GEMA_MENTE,
			GEMA_ALMA,
			GEMA_TIEMPO,
			GEMA_ESPACIO,
			GEMA_PODER,
			GEMA_REALIDAD,
			CASCO_INFINITO,
			PECHERA_INFINITO,
			PANTALONES_INFINITO,
			BOTAS_INFINITO,
			NUCLEO_INFINITO);

	/* ==================== Pestaña creativa propia de la mod ==================== */

	/** Pestaña creativa donde aparecen todos los ítems juntos del infinito. */
	public static final CreativeModeTab TAB_DIFICULTAD = Registry.register(
			BuiltInRegistries.CREATIVE_MODE_TAB,
			MainMod.id("tab_dificultad"),
			FabricCreativeModeTab.builder()
					.title(Component.literal("§5Objetos del Infinito"))
					.icon(() -> new ItemStack(CASCO_INFINITO))
					.build());

	/** Carga la clase y añade todos los ítems a la pestaña de la mod. */
	public static void register() {
		// Añade todos los ítems, en bloque y en el orden indicado, a la pestaña de
		// la mod. Hay que insertarlos en orden INVERSO con "prepend" para que
		// queden en el orden de la lista y, por tanto, salgan todos ARRIBA.
		CreativeModeTabEvents.modifyOutputEvent(
				BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(TAB_DIFICULTAD).orElseThrow())
				.register(salida -> {
					// Each prepend puts its item at the very front. For [A, B, C] it inserts C,
					// then B, then A, which leaves A, B, C in list order at the top.
					for (int i = TODOS.size() - 1; i >= 0; i--) {
						salida.prepend(TODOS.get(i));
					}
				});
	}
}
