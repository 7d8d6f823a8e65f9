// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public interface World {
	void dropItem(Location location, ItemStack item);

	Entity spawnEntity(Location location, EntityType type);
}
