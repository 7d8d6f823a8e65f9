// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit.event;

public interface Listener {
}
