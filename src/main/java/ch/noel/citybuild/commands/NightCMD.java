/*
 * Handles a player's bare /night command under "cb.night": it sets the time of the world the
 * player is in to 13000 ticks, then plays a sound and confirms in chat.
 */
package ch.noel.citybuild.commands;

import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NightCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
        if(s instanceof Player){
            Player p = (Player) s;
            if(args.length == 0){
                if(p.hasPermission("cb.night")){
                    World w = p.getWorld();
                    // The day cycle counts 24000 ticks; 13000 falls in the night half, while
                    // DayCMD uses 6000 for daytime.
                    w.setTime(13000);
                    p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 5, 5);
                    p.sendMessage("§7Es ist nun wieder §cNacht§7!");
                    return true;
                } else {
                    p.sendMessage("§cDazu hast du keinen Zugriff!");
                }
            } else {
                // Any arguments are rejected with the usage hint.
                p.sendMessage("§cBitte verwende /night");
            }
        } else {
            s.sendMessage("§cDies kann nur ein Spieler ausführen!");
        }
        return false;
    }
}
