/*
 * Cancels each player teleport event it receives, whatever its cause.
 */
package ch.noel.citybuild.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerTeleportEvent implements Listener {

    @EventHandler
    public static void onTeleport(org.bukkit.event.player.PlayerTeleportEvent ev) {
        ev.setCancelled(true);
    }

}
