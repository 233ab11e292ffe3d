/*
 * Handles /tp with one player name: under "cb.tp" it moves the sender to that online player's
 * location. Without arguments it only replies with the usage or a denial, depending on the
 * permission, and returns false either way.
 */
package ch.noel.citybuild.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
        if(s instanceof Player){
            Player p = (Player) s;
            if(args.length == 0){
                if(p.hasPermission("cb.tp")){
                    p.sendMessage("§cBitte verwende /tp <Spieler>");
                } else {
                    p.sendMessage("§cDazu hast du keinen Zugriff!");
                }
            } else if(args.length == 1){
                // The lookup comes before the permission check, so a sender without "cb.tp" who
                // names an offline player learns that the player is offline.
                Player t = Bukkit.getPlayer(args[0]);
                if(t != null){
                    if(p.hasPermission("cb.tp")){
                        p.teleport(t);
                        // The sound is played after the teleport, at the sender's new position
                        // next to the target.
                        p.playSound(p.getLocation(), Sound.NOTE_BASS_DRUM, 5, 5);
                        p.sendMessage("§8» §7Du hast dich zu dem Spieler §a" + t.getName() + " §7teleportiert!");
                        return true;
                    } else {
                        p.sendMessage("§cDazu hast du keinen Zugriff!");
                    }
                } else {
                    p.sendMessage("§cDieser Spieler ist nicht online!");
                }
            } else {
                p.sendMessage("§cBitte verwende /tp <Spieler>");
            }
        } else {
            s.sendMessage("§cDies kann nur ein Spieler ausführen!");
        }
        return false;
    }
}
