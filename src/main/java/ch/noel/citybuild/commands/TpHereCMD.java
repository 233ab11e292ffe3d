/*
 * Handles /tphere, the reverse of TpCMD: under "cb.tphere" it moves a named online player to the
 * sender's location and tells both players. The bare command replies with the usage or a denial
 * depending on the permission and returns false.
 */
package ch.noel.citybuild.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpHereCMD implements CommandExecutor{


    @Override
    public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
        if(s instanceof Player){
            Player p = (Player) s;
            if(args.length == 0){
                if(p.hasPermission("cb.tphere")){
                    p.sendMessage("§cBitte verwende /tphere <Spieler>");
                } else {
                    p.sendMessage("§cDazu hast du keinen Zugriff!");
                }
            } else if(args.length == 1){
                Player t = Bukkit.getPlayer(args[0]);
                // Here the permission is checked before the target's null check, the opposite
                // order to TpCMD, so a sender without "cb.tphere" is always denied whatever name
                // they give.
                if(p.hasPermission("cb.tphere")){
                    if(t != null){
                        // The target is sent to where the sender stands at this moment; the sender
                        // does not move.
                        t.teleport(p);
                        p.playSound(p.getLocation(), Sound.NOTE_BASS_DRUM, 5, 5);
                        p.sendMessage("§8» §7Du hast den Spieler §a" + t.getName() + " §7zu dir teleportiert!");
                        t.sendMessage("§8» §7Der Spieler §a" + p.getName() + " §7hat dich zu ihm teleportiert!");
                        return true;
                    } else {
                        p.sendMessage("§cDieser Spieler ist nicht online!");
                    }
                } else {
                    p.sendMessage("§cDazu hast du keinen Zugriff!");
                }
            } else {
                p.sendMessage("§cBitte verwende /tphere <Spieler>");
            }
        } else {
            s.sendMessage("§cDies kann nur ein Spieler ausführen!");
        }
        return false;
    }
}
