package lele.BeeSting.Eventos;

import lele.BeeSting.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	
	private Main plugin;
	
	public JoinEvent(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		
		FileConfiguration config = plugin.getConfig();
		String prefix = config.getString("config.prefix") + " ";

		// Only operators are told, and only once the latest version is known. Any mismatch with
		// it counts, not just an older one.
		if (player.isOp() && plugin.getlatestVersion() != null && !plugin.getVersion().equals(plugin.getlatestVersion())){
			// The version and closing bracket are added after colour translation, so any '&' codes
			// in them show as plain text.
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&4" + "New version available &7(&e") + plugin.getlatestVersion() + ChatColor.GRAY + ")");
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&fhttp://downloads.example/update"));
		}

	}

}
