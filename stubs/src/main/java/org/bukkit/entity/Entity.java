// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity extends CommandSender {
	EntityType getType();

	EntityDamageEvent getLastDamageCause();

	World getWorld();

	Location getLocation();
}
