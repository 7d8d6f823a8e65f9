/*
 * Listens for bee stings and bee deaths, and acts on each according to the plugin config. A sting
 * on a player can be made fatal, and a bee killed by custom damage can be respawned 20 ticks
 * later. Each handler rereads the config on every event. Messages get the configured prefix, and
 * '&' color codes are translated.
 */
package lele.BeeSting.Eventos;

import lele.BeeSting.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class DamageEvent implements Listener {
	
	private Main plugin;
	
	public DamageEvent(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void giveDamage(EntityDamageByEntityEvent e) {
		FileConfiguration config = plugin.getConfig();
		String prefix = config.getString("config.prefix") + " ";
		
		Entity damager = e.getDamager();
		Entity target = e.getEntity();
		
		if (damager.getType().equals(EntityType.BEE) && target.getType().equals(EntityType.PLAYER)) {
			// The event is not cancelled, and setting health to zero kills the player whatever the
			// hit's damage.
			if (config.getBoolean("config.kill on sting.enabled")) {
				((Damageable) target).setHealth(0D);
				if (config.getBoolean("config.kill on sting.message.enabled")) {
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + config.getString("config.kill on sting.message.text")));
				}
			}
		}
	}
	
	@EventHandler
	public void die(EntityDeathEvent e) {
		FileConfiguration config = plugin.getConfig();
		String prefix = config.getString("config.prefix") + " ";
		
		Entity entity = e.getEntity();
		if (entity.getType().equals(EntityType.BEE)) {
			// The null check matters because an entity with no recorded damage has no cause to
			// compare.
			if (entity.getLastDamageCause() != null && entity.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.CUSTOM)) {
				if (config.getBoolean("config.respawn bee.enabled")) {
					new BukkitRunnable() {
						@Override
						public void run() {
							// The task reuses the dead bee's location and type, so the new bee
							// appears where the old one died.
							entity.getWorld().spawnEntity(entity.getLocation(), entity.getType());
							if (config.getBoolean("config.respawn bee.broadcast.enabled")) {
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix + config.getString("config.respawn bee.broadcast.text")));
							}
						}
					}.runTaskLater(plugin, 20L);
				}
			}
		}
	}

}
