// Stand-in for the Bukkit API (org.bukkit.Material): pre-1.13 materials with their real block facts, stack sizes and
// durabilities.
// Flags: b block, s solid, f flammable, o occluding.
package org.bukkit;

import java.util.Locale;

public enum Material {
	AIR("b"), STONE("bso"), GRASS("bso"), DIRT("bso"), COBBLESTONE("bso"), WOOD("bsof"),
	SAPLING("b"), BEDROCK("bso"), WATER("b"), STATIONARY_WATER("b"), LAVA("b"), STATIONARY_LAVA("b"),
	SAND("bso"), GRAVEL("bso"), GOLD_ORE("bso"), IRON_ORE("bso"), COAL_ORE("bso"), LOG("bsof"),
	LEAVES("bsf"), SPONGE("bso"), GLASS("bs"), LAPIS_ORE("bso"), LAPIS_BLOCK("bso"),
	DISPENSER("bso"), SANDSTONE("bso"), NOTE_BLOCK("bsof"), BED_BLOCK(1, 0, "bsf"), POWERED_RAIL("b"),
	DETECTOR_RAIL("b"), PISTON_STICKY_BASE("bs"), WEB("b"), LONG_GRASS("bf"), DEAD_BUSH("bf"),
	PISTON_BASE("bs"), WOOL("bsof"), YELLOW_FLOWER("b"), RED_ROSE("b"), BROWN_MUSHROOM("b"),
	RED_MUSHROOM("b"), GOLD_BLOCK("bso"), IRON_BLOCK("bso"), DOUBLE_STEP("bso"), STEP("bs"),
	BRICK("bso"), TNT("bsf"), BOOKSHELF("bsof"), MOSSY_COBBLESTONE("bso"), OBSIDIAN("bso"),
	TORCH("b"), FIRE("b"), MOB_SPAWNER("bso"), WOOD_STAIRS("bsf"), CHEST("bsf"),
	REDSTONE_WIRE("b"), DIAMOND_ORE("bso"), DIAMOND_BLOCK("bso"), WORKBENCH("bsof"), CROPS("b"),
	SOIL("bs"), FURNACE("bso"), BURNING_FURNACE("bso"), LADDER("b"), RAILS("b"),
	COBBLESTONE_STAIRS("bs"), LEVER("b"), STONE_PLATE("bs"), WOOD_PLATE("bsf"), REDSTONE_ORE("bso"),
	REDSTONE_TORCH_ON("b"), STONE_BUTTON("b"), SNOW("b"), ICE("bs"), SNOW_BLOCK("bso"),
	CACTUS("bs"), CLAY("bso"), SUGAR_CANE_BLOCK("b"), JUKEBOX("bsof"), FENCE("bsf"),
	PUMPKIN("bso"), NETHERRACK("bso"), SOUL_SAND("bso"), GLOWSTONE("bs"), JACK_O_LANTERN("bso"),
	STAINED_GLASS("bs"), TRAP_DOOR("bsf"), MONSTER_EGGS("bso"), SMOOTH_BRICK("bso"), IRON_FENCE("bs"),
	THIN_GLASS("bs"), MELON_BLOCK("bso"), VINE("bf"), FENCE_GATE("bsf"), BRICK_STAIRS("bs"),
	SMOOTH_STAIRS("bs"), MYCEL("bso"), NETHER_BRICK("bso"), NETHER_FENCE("bs"),
	NETHER_BRICK_STAIRS("bs"), ENCHANTMENT_TABLE("bs"), ENDER_STONE("bso"), REDSTONE_LAMP_OFF("bso"),
	WOOD_STEP("bsf"), SANDSTONE_STAIRS("bs"), EMERALD_ORE("bso"), ENDER_CHEST("bs"),
	EMERALD_BLOCK("bso"), BEACON("bs"), COBBLE_WALL("bs"), ANVIL("bs"), TRAPPED_CHEST("bsf"),
	QUARTZ_ORE("bso"), HOPPER("bs"), QUARTZ_BLOCK("bso"), DROPPER("bso"), STAINED_CLAY("bso"),
	STAINED_GLASS_PANE("bs"), LEAVES_2("bsf"), LOG_2("bsof"), SLIME_BLOCK("bs"),
	PRISMARINE("bso"), SEA_LANTERN("bs"), HAY_BLOCK("bso"), CARPET("bf"), HARD_CLAY("bso"),
	COAL_BLOCK("bso"), PACKED_ICE("bso"), RED_SANDSTONE("bso"),
	IRON_PICKAXE(1, 250, ""), FLINT_AND_STEEL(1, 64, ""), DIAMOND(""), DIAMOND_PICKAXE(1, 1561, ""),
	STICK(""), BUCKET(16, 0, ""), WATER_BUCKET(1, 0, ""), LAVA_BUCKET(1, 0, ""), PAPER(""),
	BOOK("");

	private final int maxStack;
	private final short durability;
	private final String flags;

	Material(String flags) {
		this(64, 0, flags);
	}

	Material(int maxStack, int durability, String flags) {
		this.maxStack = maxStack;
		this.durability = (short) durability;
		this.flags = flags;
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

	public boolean isFlammable() {
		return this.flags.indexOf('f') >= 0;
	}

	public boolean isOccluding() {
		return this.flags.indexOf('o') >= 0;
	}

	/** By exact name, else null. */
	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	/** Like the real one: ignores case and a "minecraft:" prefix, spaces may stand for underscores. */
	public static Material matchMaterial(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		// No numeric id is tried here; pre-1.13 Bukkit first parses the name as an integer id, so
		// a string of digits can match there but always gives null here.
		String filtered = name.startsWith("minecraft:") ? name.substring("minecraft:".length()) : name;
		return getMaterial(filtered.toUpperCase(Locale.ENGLISH).replaceAll("\\s+", "_").replaceAll("\\W", ""));
	}
}
