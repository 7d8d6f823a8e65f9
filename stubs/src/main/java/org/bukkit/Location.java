// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit;

public record Location(World world, double x, double y, double z) {
	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
