// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
