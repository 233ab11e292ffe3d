// Stand-in for the server's Bukkit API: what the plug-in asks of the running server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

    /** The online player of that name, ignoring case, or null. */
    Player getPlayer(String name);

    PluginManager getPluginManager();
}
