// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit;

public enum Material {
	HONEY_BOTTLE(16), HONEYCOMB, BEE_NEST, DIAMOND, STONE, DIRT;

	private final int maxStackSize;

	Material() {
		this(64);
	}

	Material(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	/** The constant with exactly this name, else null. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
