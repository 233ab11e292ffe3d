/*
 * Replaces the server's default join and quit broadcasts with formatted German messages, and plays
 * a drum note to each joining player.
 */
package ch.noel.citybuild.listeners;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuitEvent implements Listener {

    @EventHandler
    public static void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        // Only the joining player hears this, at their own location, with volume 5 and pitch 5.
        player.playSound(player.getLocation(), Sound.NOTE_BASS_DRUM, 5, 5);

        // The § sequences are Minecraft colour codes.
        e.setJoinMessage("§8» §a" + player.getName() +
                " §7hat den Server §abetreten§7!");
    }

    @EventHandler
    public static void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        e.setQuitMessage("§8» §a" + player.getName() +
                " §7hat den Server §4verlassen§7!");
    }

}
