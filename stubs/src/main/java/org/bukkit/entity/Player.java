// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface Player extends Damageable {
	Inventory getInventory();

	String getName();

	boolean hasPermission(String permission);

	boolean isOp();
}
