// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit;

public enum Material {
	HONEY_BOTTLE, HONEYCOMB, BEE_NEST, DIAMOND, STONE, DIRT;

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
