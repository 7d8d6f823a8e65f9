package lele.BeeSting;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import lele.BeeSting.Comandos.BeeCommand;
import lele.BeeSting.Comandos.MainCommand;
import lele.BeeSting.Eventos.DamageEvent;
import lele.BeeSting.Eventos.JoinEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Field initializers run after the JavaPlugin constructor, so the description is already
	 * loaded here. This field must stay declared before version and nombre, which read it.
	 */
	PluginDescriptionFile pdffile = this.getDescription(); // Obteniendo plugin
															// info

	// Variables tipo string para la version del plugin y el numero mas reciente
	public String latestversion;
	public String version = pdffile.getVersion();

	// Prefijo para la consola donde indica que todo lo que se muestra es desde
	// este plugin
	public String nombre = "[" + ChatColor.RED + pdffile.getName() + ChatColor.RESET + "]" + ChatColor.RESET;

	// Simbolo de exclamacion para los avisos
	public String exclamation = ChatColor.translateAlternateColorCodes('&', "&e&l" + "(" + "&4&l" + "!" + "&e&l" + ")");

	public void onEnable() {
		// Mensaje de "enabled" (Plugin activado)
		Bukkit.getConsoleSender()
				.sendMessage(nombre + ChatColor.GREEN + "Enabled." + ChatColor.YELLOW + " Version: " + version);
		Bukkit.getConsoleSender()
				.sendMessage(nombre + "Thank you for using my plugin! " + "MPBasics By sampleauthor");
		Bukkit.getConsoleSender().sendMessage(nombre + "Please consider subscribing to my yt channel" + ChatColor.RED
				+ " http://channel.example/bee");

		// The config file is written before commands and listeners are registered, so they find
		// config.yml on disk.
		registrarconfig();
		registercommands();
		registerevents();
		// Runs last and blocks enable until the request finishes or times out.
		updateChecker();
	}

	public void onDisable() {
		// Mensaje de "disabled" (Plugin desactivado)
		Bukkit.getConsoleSender()
				.sendMessage(nombre + ChatColor.RED + "Disabled." + ChatColor.YELLOW + " Version: " + version);
		Bukkit.getConsoleSender()
				.sendMessage(nombre + "Thank you for using my plugin! " + "MPBasics By sampleauthor");
		Bukkit.getConsoleSender().sendMessage(nombre + "Please consider subscribing to my yt channel" + ChatColor.RED
				+ " http://channel.example/bee");
	}

	// Metodo para checar si hay actualizacion en spigotmc
	public void updateChecker() {
		try {
			URLConnection con = new URL(
					"https://api.spigotmc.org/legacy/update.php?resource=" + 73366)
							.openConnection();
			// The same 1250 ms applies to connecting and to reading, so a dead host can stall
			// startup about 2.5 seconds.
			int timeout = 1250;
			con.setConnectTimeout(timeout);
			con.setReadTimeout(timeout);
			latestversion = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
			// Longer replies are not taken as a version string and are ignored without any
			// message.
			if (!(latestversion.length() <= 7)) { // Si la version obtenida
													// tiene mas de 7
													// caracteres, no se
													// compara
				return;
			}
			// This is plain string equality, so any difference (even a local version ahead of the
			// published one) shows the update notice.
			if (!this.version.equals(latestversion)) { // Se compara para ver si
												// son iguales o diferentes
				Bukkit.getConsoleSender()
						.sendMessage(nombre + " " + exclamation + ChatColor.RED
								+ " There is a new version available. " + ChatColor.YELLOW + "(" + ChatColor.GRAY
								+ latestversion + ChatColor.YELLOW + ")"); // Mensaje
																			// de
																			// nueva
																			// version
																			// disponible
				Bukkit.getConsoleSender()
						.sendMessage(nombre + " " + exclamation + ChatColor.RED + " Download it here: "
								+ ChatColor.WHITE + " https://www.spigotmc.org/resources/mp-bee-sting.73366/"); // Link
																													// de
																													// descarga
			}
		} catch (Exception ex) { //En caso de que no funcione se envia el error a la consola
			// The exception detail is not printed. A timeout, a network failure or a bad reply all
			// end here, and enable carries on.
			Bukkit.getConsoleSender()
					.sendMessage(nombre + ChatColor.RED + "Error while checking update.");
		}
	}

	// Metodo para obtener la version actual del plugin
	public String getVersion() {
		return version;
	}
	
	// Metodo para obtener el numero de version mas reciente de spigotmc
	public String getlatestVersion() {
		return latestversion;
	}

	public void registrarconfig() {
		File config = new File(this.getDataFolder(), "config.yml");//Accediendo al archivo config 
		// Defaults are copied only when the file is missing, so an existing config.yml is never
		// overwritten.
		if(!config.exists()) { //Si no existe, se copia valores y se guarda el default
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		}
	}
	
	//Registrando eventos
	public void registerevents() {
		PluginManager pm = getServer().getPluginManager(); //Hacer funcionar los eventos
		pm.registerEvents(new DamageEvent(this), this);
		pm.registerEvents(new JoinEvent(this), this);
	}
	
	//Registrando comandos 
	public void registercommands() {
		// Both names must be declared in plugin.yml, otherwise getCommand returns null.
		this.getCommand("beesting").setExecutor(new MainCommand(this));
		this.getCommand("bee").setExecutor(new BeeCommand(this));
	}
}
