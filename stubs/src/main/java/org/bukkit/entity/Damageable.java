// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit.entity;

public interface Damageable extends Entity {
	/** Zero kills. */
	void setHealth(double health);
}
