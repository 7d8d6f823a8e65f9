// Stand-in for a Bukkit server (see README): loads one plug-in jar, keeps the one world and its
// players, runs scheduled tasks by tick, and takes the console lines that README lists.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, World {
	private record Task(long due, Runnable task) {
	}

	private class Mob implements Damageable {
		final EntityType type;
		final String name;
		final Location location;
		EntityDamageEvent lastDamageCause;

		Mob(EntityType type, String name, Location location) {
			this.type = type;
			this.name = name;
			this.location = location;
		}

		public EntityType getType() {
			return type;
		}

		public EntityDamageEvent getLastDamageCause() {
			return lastDamageCause;
		}

		public World getWorld() {
			return StandInServer.this;
		}

		public Location getLocation() {
			return location;
		}

		/**
		 * Prints for any mob, bees included, whereas a Bukkit server shows non-player entities no
		 * message.
		 */
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		public void setHealth(double health) {
			// Only prints a death for zero or less; no health is stored and other values are
			// ignored, whereas Bukkit stores the health and throws for one outside zero to the
			// maximum.
			if (health <= 0) {
				out.println(name + " died at " + location);
			}
		}
	}

	private class Human extends Mob implements Player {
		final Inventory inventory = new Inventory();
		final boolean op;

		Human(String name, boolean op) {
			super(EntityType.PLAYER, name, spawn);
			this.op = op;
		}

		public Inventory getInventory() {
			return inventory;
		}

		public String getName() {
			return name;
		}

		/** Operators hold every permission, others none. */
		public boolean hasPermission(String permission) {
			return op;
		}

		public boolean isOp() {
			return op;
		}
	}

	private final Location spawn = new Location(this, 0, 64, 0);
	private final PrintStream out;
	private final File folder;
	private final CommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Human> players = new LinkedHashMap<>();
	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private JavaPlugin plugin;

	/** A server whose plugins folder is in folder, printing its console to out. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = out::println;
		Bukkit.setServer(this);
	}

	public void load(File jar) throws Exception {
		plugin = JavaPlugin.load(jar, new File(folder, "plugins"), this);
		plugin.onEnable();
	}

	/** Takes one console line; false once the server has stopped. */
	public boolean line(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "" -> {
		}
		case "stop" -> {
			plugin.onDisable();
			return false;
		}
		case "join" -> {
			Human player = new Human(words[1], words.length > 2 && words[2].equals("op"));
			players.put(player.name, player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		case "give" -> players.get(words[1]).inventory
				.addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
		case "inv" -> {
			for (int slot = 0; slot < Inventory.SIZE; slot++) {
				ItemStack item = players.get(words[1]).inventory.getItem(slot);
				if (item != null) {
					out.println("slot " + slot + ": " + item);
				}
			}
		}
		case "damage" -> pluginManager.callEvent(
				new EntityDamageByEntityEvent(entity(words[1]), entity(words[2]), DamageCause.ENTITY_ATTACK));
		case "beedies" -> {
			Mob bee = new Mob(EntityType.BEE, "BEE", new Location(this, Double.parseDouble(words[2]),
					Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			bee.lastDamageCause = new EntityDamageEvent(bee, DamageCause.valueOf(words[1]));
			bee.setHealth(0);
			pluginManager.callEvent(new EntityDeathEvent(bee));
		}
		case "tick" -> {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				tick++;
				for (Task task : List.copyOf(tasks)) {
					if (task.due <= tick) {
						tasks.remove(task);
						task.task.run();
					}
				}
			}
		}
		default -> {
			if (words[0].startsWith("/")) {
				command(console, words, 0);
			} else if (words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])) {
				command(players.get(words[0]), words, 1);
			} else {
				out.println("Unknown line: " + line);
			}
		}
		}
		return true;
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			// The boolean from onCommand is dropped, whereas Bukkit sends the command's usage text
			// when it is false.
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	private Entity entity(String name) {
		return name.equals("BEE") ? new Mob(EntityType.BEE, "BEE", spawn) : players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public void broadcastMessage(String message) {
		players.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}

	public void runTaskLater(Runnable task, long ticks) {
		tasks.add(new Task(tick + ticks, task));
	}

	public void dropItem(Location location, ItemStack item) {
		out.println("drop " + item + " at " + location);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		out.println("spawn " + type + " at " + location);
		return new Mob(type, type.name(), location);
	}

	/** Arguments: the plug-in's jar. Reads console lines until stop or the end of input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine();; line = in.readLine()) {
			try {
				if (!server.line(line == null ? "stop" : line)) {
					return;
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}
}
