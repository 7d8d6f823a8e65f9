// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	// Set by load just before the main class is made, so its field initialisers find them.
	private static PluginDescriptionFile loadingDescription;
	private static ClassLoader loadingClassLoader;
	private static File loadingFolder;
	private static Server loadingServer;

	private final PluginDescriptionFile description = loadingDescription;
	private final ClassLoader classLoader = loadingClassLoader;
	private final File dataFolder = loadingFolder;
	private final Server server = loadingServer;
	private final File configFile = new File(dataFolder, "config.yml");
	private final List<PluginCommand> commands = new ArrayList<>();
	private FileConfiguration config;

	/** The host's part: reads plugin.yml from the jar and makes its main class. */
	@SuppressWarnings("unchecked")
	public static synchronized JavaPlugin load(File jar, File pluginsFolder, Server server) throws Exception {
		loadingClassLoader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		try (InputStream in = loadingClassLoader.getResourceAsStream("plugin.yml")) {
			loadingDescription = new PluginDescriptionFile(in);
		}
		loadingFolder = new File(pluginsFolder, loadingDescription.getName());
		loadingServer = server;
		JavaPlugin plugin = (JavaPlugin) loadingClassLoader.loadClass(loadingDescription.getMain()).getConstructor()
				.newInstance();
		loadingDescription.getCommands().forEach((name, entries) -> plugin.commands.add(new PluginCommand(name,
				entries == null ? List.of() : (List<String>) entries.getOrDefault("aliases", List.of()))));
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return server;
	}

	/** The plugin.yml command with this name or alias, else null. */
	public PluginCommand getCommand(String name) {
		for (PluginCommand command : commands) {
			if (command.answers(name)) {
				return command;
			}
		}
		return null;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : null;
				InputStream defaults = classLoader.getResourceAsStream("config.yml")) {
			config = new FileConfiguration(in);
			config.setDefaults(new FileConfiguration(defaults));
		} catch (IOException e) {
			// A file that cannot be read throws here, whereas Bukkit's loading logs the error and
			// leaves the config empty.
			throw new IllegalStateException("Cannot read " + configFile, e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			// A failed write throws here, whereas Bukkit's JavaPlugin logs it and carries on.
			throw new IllegalStateException("Cannot save config.yml", e);
		}
	}

	/** Copies the jar's config.yml when the data folder has none. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try (InputStream in = classLoader.getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new IllegalStateException("Cannot write " + configFile, e);
			}
		}
	}
}
