/*
 * Handles the bee command, which gives a player the item list set in the plugin config once per
 * claim. Each config line is turned into single-item stacks. `add` places them one at a time,
 * checking space with `hasAvailableSlot` and dropping any that don't fit at the player's feet. A
 * per-player `claimed` flag, keyed by player name, is then written and the config saved. With the
 * `only once` setting enabled, that flag blocks later claims.
 */
package lele.BeeSting.Comandos;

import java.util.List;

import lele.BeeSting.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BeeCommand implements CommandExecutor {

		/**
		 * Main plugin instance, used to read the shared config and to save the claimed flags back
		 * to disk.
		 */
		private Main plugin;
    
	    public BeeCommand(Main plugin) { //This is the constructor method that gets called from the Main class
	        this.plugin = plugin;
	    }

		/**
		 * Returns true at once if any slot is empty; otherwise it needs a partial stack of the
		 * same item somewhere in the first 36 slots.
		 */
		public boolean hasAvailableSlot(Player player,ItemStack item) { //Comprobar si hay espacio disponible en el inventario
		  Inventory inv = player.getInventory();
		  if (inv.firstEmpty()!=-1) {
		    return true;
		  }
		  // Only reached when there is no empty slot, so each slot 0–35 is expected to hold an
		  // item. For example, 64 dirt in a slot whose max stack size is 64 does not count as
		  // space.
		  for (int j=0;j<=35;j++){
			  if(player.getInventory().getItem(j).isSimilar(item)) { //Si hay un item igual que aun no llega a su maximo
				  // The limit is the material's own maximum stack size.
				  if(inv.getItem(j).getAmount()<inv.getItem(j).getMaxStackSize()) {
					  return true;
				  }
			  }
		  }
		  
		  return false;
		}

		public void add(Player player, ItemStack itm, int qtt){ //Agregar el item si es que hay espacio disponible, en caso contrario, se dropea
		    // Adds one stack per iteration and rechecks space each time. For example, with qtt 3
		    // and room for only one more item, the first goes into the inventory and the other two
		    // are dropped.
		    for (int i=1; i<=qtt;i++) {
		      if(hasAvailableSlot(player,itm)){
		        player.getInventory().addItem(itm);
		      } else {
		        player.getWorld().dropItem(player.getLocation(), itm);
		      }
		    }
		}

	    @Override
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	        FileConfiguration config = plugin.getConfig();
	        String prefix = config.getString("config.prefix") + " ";
	        List<String> items = config.getStringList("config.bee command.items");
	            if(cmd.getName().equalsIgnoreCase("bee")) { //Comprobando si es el comando bee
	            	  if (sender instanceof Player) { //Comprobar si es jugador
	            		  Player player = (Player) sender; 
	            		  // Giving happens in three cases: the player has no record, the record is
	            		  // false, or `only once` is off. Only the last branch refuses.
	            		  if(config.getBoolean("config.bee command.enabled")) { //Si el comando está habilitado...
	            			//Si el jugador aun no tiene registro de reclamo en config.yml
	            			if(!config.contains("config.players." + player.getName() + ".claimed")) {
	    	            		for(String item : items) { //Cada linea tiene el material y la cantidad separados por un espacio
	    	            			// Each line must be "MATERIAL amount". For example, "DIAMOND
	    	            			// 5" yields material DIAMOND and quantity 5. `new ItemStack`
	    	            			// has an amount of 1, so `add` repeats it 5 times.
	    	            			String[] array = item.split(" ");
	    	            			int quantity = Integer.parseInt(array[1]);
	    	            	    	ItemStack itm = new ItemStack(Material.getMaterial(array[0]));
	    	            	    	add(player, itm, quantity);
	    	            		}
	    	        			// The flag is set even when it was already true, and the save
	    	        			// makes it survive restarts.
	    	        			config.set("config.players." + player.getName() + ".claimed", true);
	    	        			plugin.saveConfig();
	    	        			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
			                                prefix + config.getString("config.bee command.message")));
	    	        			return true;
	    	            	} else if(!config.getBoolean("config.players." + player.getName() + ".claimed")) {
	    	            		for(String item : items) {
	        	            			String[] array = item.split(" ");
	    	            			int quantity = Integer.parseInt(array[1]);
	    	            	    	ItemStack itm = new ItemStack(Material.getMaterial(array[0]));
	    	            	    	add(player, itm, quantity);
	    	            		}
	    	        			config.set("config.players." + player.getName() + ".claimed", true);
	    	        			plugin.saveConfig();
	    	        			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
		    	                		 prefix + config.getString("config.bee command.message")));
	    	        			return true;
	            			} else if(!config.getBoolean("config.bee command.only once")) {
	    	            		for(String item : items) {
	        	            			String[] array = item.split(" ");
	    	            			int quantity = Integer.parseInt(array[1]);
	    	            	    	ItemStack itm = new ItemStack(Material.getMaterial(array[0]));
	    	            	    	add(player, itm, quantity);
	    	            		}
	    	        			config.set("config.players." + player.getName() + ".claimed", true);
	    	        			plugin.saveConfig();
	    	        			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
		    	                		 prefix + config.getString("config.bee command.message")));
	    	        			return true;
	    	            	} else {
	    	            		player.sendMessage(ChatColor.translateAlternateColorCodes('&',
	    	                		 prefix + config.getString("config.bee command.already claimed")));
	    	            	}
	            		  }else {
	                		player.sendMessage(ChatColor.translateAlternateColorCodes('&',
	                                prefix + config.getString("config.bee command.not enabled message")));
	            		}
	            	} else {
	        			// A non-player sender gets no reply; the notice goes to the server
	        			// console.
	        			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
	                                prefix + "&cYou cannot do that from console"));
	            	}
	            }
	            // True is returned on every path, so Bukkit never prints the command's usage text.
	            return true;
	    }
}
