// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	CommandSender getConsoleSender();

	void broadcastMessage(String message);

	/** Runs the task on the server's thread after that many ticks. */
	void runTaskLater(Runnable task, long ticks);
}
