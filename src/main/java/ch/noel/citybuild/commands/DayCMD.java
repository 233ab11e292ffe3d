/*
 * Handles a player's /day command: with no arguments and the "cb.day" permission it sets the time
 * of the player's current world to 6000 ticks, which is noon, plays a sound and confirms in chat.
 */
package ch.noel.citybuild.commands;

import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
        if(s instanceof Player){
            Player p = (Player) s;
            // Any argument at all is rejected with the usage hint; only the bare command acts.
            if(args.length == 0){
                if(p.hasPermission("cb.day")){
                    // Only the world the player stands in changes; other worlds keep their own
                    // time.
                    World w = p.getWorld();
                    w.setTime(6000);
                    p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 5, 5);
                    p.sendMessage("§7Es ist nun wieder §aTag§7!");
                    return true;
                } else {
                    p.sendMessage("§cDazu hast du keinen Zugriff!");
                }
            } else {
                p.sendMessage("§cBitte verwende /day");
            }
        } else {
            s.sendMessage("§cDies kann nur ein Spieler ausführen!");
        }
        // Every path but success returns false, so Bukkit also shows the command's usage text from plugin.yml.
        return false;
    }
}
