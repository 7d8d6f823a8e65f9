/*
 * Handles the /beesting command by switching on its first argument: help, reload, version, enable,
 * disable, or anything else, which gets an "unknown command" hint. Each call reads the plugin's
 * current configuration for the chat prefix and four feature flags. The enable and disable
 * subcommands write a flag back to the configuration and save it to disk. Player senders need a
 * permission for every subcommand except help. Other senders skip those checks but may not enable
 * or disable features.
 */
package lele.BeeSting.Comandos;

import lele.BeeSting.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Keeps the plugin reference so every subcommand works on the live configuration and the plugin's
 * version value.
 */
public class MainCommand implements CommandExecutor{
private Main plugin;
	
	public MainCommand(Main plugin) {
		this.plugin = plugin;
	}
@Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	// Fetched on every call rather than stored in a field, so after /bs reload the next command
	// sees the newly loaded values.
	FileConfiguration config = plugin.getConfig();
	// The prefix is glued to each message before colour translation, so its own & codes work too;
	// for example "&e[BS]" becomes "&e[BS] " and then shows in yellow with a trailing space.
	String prefix =config.getString("config.prefix")+" ";
	// Only this command name is handled; any other name falls through to the final return with no
	// message sent.
	if(cmd.getName().equalsIgnoreCase("beesting")){
		// The length test comes first so an empty argument array never reaches args[0]; a bare
		// /beesting shows the same help as /beesting help.
		if (args.length==0||args[0].equalsIgnoreCase("help")){
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&6List of commands:"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f/bs help"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f/bs version"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f/bs reload"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f/bs enable (feature)"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f/bs disable (feature)"));
				
			}else{
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&6List of commands:"));
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f/bs help"));
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f/bs version"));
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f/bs reload"));
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f/bs enable (feature)"));
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f/bs disable (feature)"));
			}
		}else if (args[0].equalsIgnoreCase("reload")){
			if(sender instanceof Player){
				Player player = (Player) sender;
				if(player.hasPermission("beesting.reload")){
					// This replaces the plugin's configuration from disk. The local config and
					// prefix still hold the values read before the reload, so this confirmation
					// uses the old prefix.
					plugin.reloadConfig();
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&aFiles reloaded"));
					
				}else{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cYou don't have enough permissions"));
				}
			}else{
				// Console reloads skip the permission check.
				plugin.reloadConfig();
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&aFiles reloaded"));
			}
			
		}else if (args[0].equalsIgnoreCase("version")){
			if(sender instanceof Player){
				Player player = (Player) sender;
				if(player.hasPermission("beesting.version")){
					// The plugin's version field is appended without any formatting.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&fVersion: "+plugin.version));
					
				}else{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cYou don't have enough permissions"));
				}
			}else{
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&fVersion: "+plugin.version));
			}
			
		}else if(args[0].equalsIgnoreCase("enable")){
			if(sender instanceof Player){
				Player player = (Player) sender;
				if(player.hasPermission("beesting.enable")){
					// With no feature name given, the sender gets the current state of all four
					// flags instead of a change.
					if (args.length==1){
			
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&aFeatures:"));
						// The boolean is read as a string, so "true" becomes "&aEnabled" (green)
						// and "false" becomes "&cDisabled" (red) after the replace calls and
						// colour translation.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&fKillonSting: "+config.getString("config.kill on sting.enabled").replace("true", "&aEnabled").replace("false", "&cDisabled")));	
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&fKillonstingmessage: "+config.getString("config.kill on sting.message.enabled").replace("true", "&aEnabled").replace("false", "&cDisabled")));	
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&frespawnbee: "+config.getString("config.respawn bee.enabled").replace("true", "&aEnabled").replace("false", "&cDisabled")));	
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&frespawnbeebroadcast: "+config.getString("config.respawn bee.broadcast.enabled").replace("true", "&aEnabled").replace("false", "&cDisabled")));
					}else{
						// Feature names are matched case-insensitively and map to configuration
						// paths, for example respawnbee maps to "config.respawn bee.enabled". Any
						// arguments after the feature name are ignored.
						if (args[1].equalsIgnoreCase("killonsting")){
							// The current value is checked first, so enabling a feature that is
							// already on neither rewrites nor saves the file.
							if(config.getBoolean("config.kill on sting.enabled")){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cThat feature is already enabled"));
							}else{
								// set only changes the in-memory configuration. The saveConfig
								// call that follows writes it to disk; without it, the next reload
								// would bring the old value back.
								config.set("config.kill on sting.enabled", true);
								plugin.saveConfig();
								// Echoes the feature name exactly as the sender typed it,
								// including its letter case.
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&aEnabled: &f"+args[1]));
							}
							
						}else if (args[1].equalsIgnoreCase("killonstingmessage")){
							if(config.getBoolean("config.kill on sting.message.enabled")){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cThat feature is already enabled"));
							}else{
								config.set("config.kill on sting.message.enabled", true);
								plugin.saveConfig();
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&aEnabled: &f"+args[1]));
							}
						}else if (args[1].equalsIgnoreCase("respawnbee")){
							if(config.getBoolean("config.respawn bee.enabled")){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cThat feature is already enabled"));
							}else{
								config.set("config.respawn bee.enabled", true);
								plugin.saveConfig();
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&aEnabled: &f"+args[1]));
							}
						}else if (args[1].equalsIgnoreCase("respawnbeebroadcast")){
							if(config.getBoolean("config.respawn bee.broadcast.enabled")){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cThat feature is already enabled"));
							}else{
								config.set("config.respawn bee.broadcast.enabled", true);
								plugin.saveConfig();
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&aEnabled: &f"+args[1]));
							}
						}else{
							// Reached when the second argument matches none of the four feature
							// names; it lists the accepted spellings.
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cFeature not found. &fAvailable:"));
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f- killonsting"));	
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f- killonstingmessage"));	
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f- respawnbee"));	
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f- respawnbeebroadcast"));		
						}
					}
					
				}else{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cYou don't have enough permissions"));
				}
			}else{
				// Enable is limited to players, so the console gets a refusal and no flag changes.
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cA player should send that command"));
			}
			
		}else if(args[0].equalsIgnoreCase("disable")){
			if(sender instanceof Player){
				Player player = (Player) sender;
				if(player.hasPermission("beesting.disable")){
					// The disable branch mirrors enable: the same status listing, the same feature
					// names, the same persistence steps, with the checks and values reversed.
					if (args.length==1){
			
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&aFeatures:"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&fKillonSting: "+config.getString("config.kill on sting.enabled").replace("true", "&aEnabled").replace("false", "&cDisabled")));	
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&fKillonstingmessage: "+config.getString("config.kill on sting.message.enabled").replace("true", "&aEnabled").replace("false", "&cDisabled")));	
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&frespawnbee: "+config.getString("config.respawn bee.enabled").replace("true", "&aEnabled").replace("false", "&cDisabled")));	
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&frespawnbeebroadcast: "+config.getString("config.respawn bee.broadcast.enabled").replace("true", "&aEnabled").replace("false", "&cDisabled")));
					}else{
						if (args[1].equalsIgnoreCase("killonsting")){
							// A flag that is already false is left alone, so no save happens.
							if(!config.getBoolean("config.kill on sting.enabled")){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cThat feature is already disabled"));
							}else{
								// Writing false and then saving makes the change survive a later
								// /bs reload.
								config.set("config.kill on sting.enabled", false);
								plugin.saveConfig();
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cDisabled: &f"+args[1]));
							}
							
						}else if (args[1].equalsIgnoreCase("killonstingmessage")){
							if(!config.getBoolean("config.kill on sting.message.enabled")){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cThat feature is already disabled"));
							}else{
								config.set("config.kill on sting.message.enabled", false);
								plugin.saveConfig();
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cDisabled: &f"+args[1]));
							}
						}else if (args[1].equalsIgnoreCase("respawnbee")){
							if(!config.getBoolean("config.respawn bee.enabled")){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cThat feature is already disabled"));
							}else{
								config.set("config.respawn bee.enabled", false);
								plugin.saveConfig();
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cDisabled: &f"+args[1]));
							}
						}else if (args[1].equalsIgnoreCase("respawnbeebroadcast")){
							if(!config.getBoolean("config.respawn bee.broadcast.enabled")){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cThat feature is already disabled"));
							}else{
								config.set("config.respawn bee.broadcast.enabled", false);
								plugin.saveConfig();
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cDisabled: &f"+args[1]));
							}
						}else{
							// The same list of valid feature names as the enable branch, shown
							// when the name is not recognised.
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cFeature not found. &fAvailable:"));
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f- killonsting"));	
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f- killonstingmessage"));	
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f- respawnbee"));	
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&f- respawnbeebroadcast"));		
						}
					}
					
				}else{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cYou don't have enough permissions"));
				}
			}else{
				// Console senders cannot disable features either.
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cA player should send that command"));
			}
		}else {
			// Any first argument other than the five known words lands here.
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cUnknown Command, try &e/bs help"));
				
			}else{
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+"&cUnknown Command, try &e/bs help"));
			}
		}
		
	}
	// Returning true on every path means Bukkit never prints the command's usage text, even when
	// the command name did not match.
	return true;
}
}
