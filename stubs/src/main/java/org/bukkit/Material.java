// Stand-in for the Bukkit API (org.bukkit.Material): pre-1.13 materials with their real ids and block facts.
// Flags: b block, s solid, t transparent, f flammable, u burnable, o occluding, g gravity.
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum Material {
	AIR(0, "bt"), STONE(1, "bso"), GRASS(2, "bso"), DIRT(3, "bso"), COBBLESTONE(4, "bso"), WOOD(5, "bsofu"),
	SAPLING(6, "bt"), BEDROCK(7, "bso"), WATER(8, "b"), STATIONARY_WATER(9, "b"), LAVA(10, "b"), STATIONARY_LAVA(11, "b"),
	SAND(12, "bsog"), GRAVEL(13, "bsog"), GOLD_ORE(14, "bso"), IRON_ORE(15, "bso"), COAL_ORE(16, "bso"), LOG(17, "bsofu"),
	LEAVES(18, "bsfu"), SPONGE(19, "bso"), GLASS(20, "bs"), LAPIS_ORE(21, "bso"), LAPIS_BLOCK(22, "bso"),
	DISPENSER(23, "bso"), SANDSTONE(24, "bso"), NOTE_BLOCK(25, "bsof"), BED_BLOCK(26, 1, 0, "bsf"), POWERED_RAIL(27, "bt"),
	DETECTOR_RAIL(28, "bt"), PISTON_STICKY_BASE(29, "bs"), WEB(30, "b"), LONG_GRASS(31, "btfu"), DEAD_BUSH(32, "btfu"),
	PISTON_BASE(33, "bs"), WOOL(35, "bsofu"), YELLOW_FLOWER(37, "btu"), RED_ROSE(38, "btu"), BROWN_MUSHROOM(39, "bt"),
	RED_MUSHROOM(40, "bt"), GOLD_BLOCK(41, "bso"), IRON_BLOCK(42, "bso"), DOUBLE_STEP(43, "bso"), STEP(44, "bs"),
	BRICK(45, "bso"), TNT(46, "bsfu"), BOOKSHELF(47, "bsofu"), MOSSY_COBBLESTONE(48, "bso"), OBSIDIAN(49, "bso"),
	TORCH(50, "bt"), FIRE(51, "bt"), MOB_SPAWNER(52, "bso"), WOOD_STAIRS(53, "bsfu"), CHEST(54, "bsf"),
	REDSTONE_WIRE(55, "bt"), DIAMOND_ORE(56, "bso"), DIAMOND_BLOCK(57, "bso"), WORKBENCH(58, "bsof"), CROPS(59, "bt"),
	SOIL(60, "bs"), FURNACE(61, "bso"), BURNING_FURNACE(62, "bso"), LADDER(65, "bt"), RAILS(66, "bt"),
	COBBLESTONE_STAIRS(67, "bs"), LEVER(69, "bt"), STONE_PLATE(70, "bs"), WOOD_PLATE(72, "bsf"), REDSTONE_ORE(73, "bso"),
	REDSTONE_TORCH_ON(76, "bt"), STONE_BUTTON(77, "bt"), SNOW(78, "bt"), ICE(79, "bs"), SNOW_BLOCK(80, "bso"),
	CACTUS(81, "bs"), CLAY(82, "bso"), SUGAR_CANE_BLOCK(83, "bt"), JUKEBOX(84, "bsof"), FENCE(85, "bsfu"),
	PUMPKIN(86, "bso"), NETHERRACK(87, "bso"), SOUL_SAND(88, "bso"), GLOWSTONE(89, "bs"), JACK_O_LANTERN(91, "bso"),
	STAINED_GLASS(95, "bs"), TRAP_DOOR(96, "bsf"), MONSTER_EGGS(97, "bso"), SMOOTH_BRICK(98, "bso"), IRON_FENCE(101, "bs"),
	THIN_GLASS(102, "bs"), MELON_BLOCK(103, "bso"), VINE(106, "btfu"), FENCE_GATE(107, "bsfu"), BRICK_STAIRS(108, "bs"),
	SMOOTH_STAIRS(109, "bs"), MYCEL(110, "bso"), NETHER_BRICK(112, "bso"), NETHER_FENCE(113, "bs"),
	NETHER_BRICK_STAIRS(114, "bs"), ENCHANTMENT_TABLE(116, "bs"), ENDER_STONE(121, "bso"), REDSTONE_LAMP_OFF(123, "bso"),
	WOOD_STEP(126, "bsfu"), SANDSTONE_STAIRS(128, "bs"), EMERALD_ORE(129, "bso"), ENDER_CHEST(130, "bs"),
	EMERALD_BLOCK(133, "bso"), BEACON(138, "bs"), COBBLE_WALL(139, "bs"), ANVIL(145, "bsg"), TRAPPED_CHEST(146, "bsf"),
	QUARTZ_ORE(153, "bso"), HOPPER(154, "bs"), QUARTZ_BLOCK(155, "bso"), DROPPER(158, "bso"), STAINED_CLAY(159, "bso"),
	STAINED_GLASS_PANE(160, "bs"), LEAVES_2(161, "bsfu"), LOG_2(162, "bsofu"), SLIME_BLOCK(165, "bs"),
	PRISMARINE(168, "bso"), SEA_LANTERN(169, "bs"), HAY_BLOCK(170, "bsou"), CARPET(171, "btfu"), HARD_CLAY(172, "bso"),
	COAL_BLOCK(173, "bsou"), PACKED_ICE(174, "bso"), RED_SANDSTONE(179, "bso"),
	IRON_PICKAXE(257, 1, 250, ""), FLINT_AND_STEEL(259, 1, 64, ""), DIAMOND(264, ""), DIAMOND_PICKAXE(278, 1, 1561, ""),
	STICK(280, ""), BUCKET(325, 16, 0, ""), WATER_BUCKET(326, 1, 0, ""), LAVA_BUCKET(327, 1, 0, ""), PAPER(339, ""),
	BOOK(340, "");

	private static final Map<String, Material> BY_NAME = new HashMap<String, Material>();
	private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();

	static {
		for (Material material : values()) {
			BY_NAME.put(material.name(), material);
			BY_ID.put(material.id, material);
		}
	}

	private final int id;
	private final int maxStack;
	private final short durability;
	private final String flags;

	Material(int id, String flags) {
		this(id, 64, 0, flags);
	}

	Material(int id, int maxStack, int durability, String flags) {
		this.id = id;
		this.maxStack = maxStack;
		this.durability = (short) durability;
		this.flags = flags;
	}

	@Deprecated
	public int getId() {
		return this.id;
	}

	public int getMaxStackSize() {
		return this.maxStack;
	}

	public short getMaxDurability() {
		return this.durability;
	}

	public boolean isBlock() {
		return this.flags.indexOf('b') >= 0;
	}

	public boolean isSolid() {
		return this.flags.indexOf('s') >= 0;
	}

	public boolean isTransparent() {
		return this.flags.indexOf('t') >= 0;
	}

	public boolean isFlammable() {
		return this.flags.indexOf('f') >= 0;
	}

	public boolean isBurnable() {
		return this.flags.indexOf('u') >= 0;
	}

	public boolean isOccluding() {
		return this.flags.indexOf('o') >= 0;
	}

	public boolean hasGravity() {
		return this.flags.indexOf('g') >= 0;
	}

	public static Material getMaterial(String name) {
		return BY_NAME.get(name);
	}

	@Deprecated
	public static Material getMaterial(int id) {
		return BY_ID.get(id);
	}

	/** Like the real one: ignores case, accepts spaces and dashes for underscores, a "minecraft:" prefix or a numeric id. */
	public static Material matchMaterial(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		String filtered = name.startsWith("minecraft:") ? name.substring("minecraft:".length()) : name;
		filtered = filtered.toUpperCase(Locale.ENGLISH).replaceAll("\\s+", "_").replaceAll("\\W", "");
		try {
			return getMaterial(Integer.parseInt(filtered));
		} catch (NumberFormatException e) {
			return BY_NAME.get(filtered);
		}
	}
}
