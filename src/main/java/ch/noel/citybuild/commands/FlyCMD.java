/*
 * Handles /fly, which toggles whether a player may fly: with no arguments it flips the sender's
 * own allow-flight flag under "cb.fly", and with one name it flips an online target's under
 * "cb.fly.other". The new state is always the opposite of the current one, so running the command
 * twice restores the original state. Each successful branch messages the affected players and
 * returns true.
 */
package ch.noel.citybuild.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
        if(s instanceof Player){
            Player p = (Player) s;
            if(args.length == 0){
                if(p.hasPermission("cb.fly")){
                    // The flag read here decides the direction: true turns flight off, false turns
                    // it on.
                    if(p.getAllowFlight()){
                        p.setAllowFlight(false);
                        p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                        p.sendMessage("§7Du kannst §7nun §cnicht §7mehr fliegen!");
                        return true;
                    } else {
                        p.setAllowFlight(true);
                        p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                        p.sendMessage("§7Du §akannst §7nun fliegen!");
                        return true;
                    }
                } else {
                    p.sendMessage("§cDazu hasst du keinen Zugriff!");
                }
            } else if(args.length == 1){
                // As in the other single-target commands, an offline name is reported before the
                // permission is checked.
                Player t = Bukkit.getPlayer(args[0]);
                if(t != null){
                    if(p.hasPermission("cb.fly.other")){
                        if(t.getAllowFlight()){
                            t.setAllowFlight(false);
                            // The sound goes to the sender's location, not the target's, so the
                            // target gets only the chat message.
                            p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                            t.sendMessage("§7Du kannst nun wegen §a" + p.getName() + " §cnicht §7mehr fliegen!");
                            p.sendMessage("§a" + t.getName() + " §7kann nun §cnicht §7mehr fliegen!");
                            return true;
                        } else {
                            t.setAllowFlight(true);
                            p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                            t.sendMessage("§7Du kannst nun wegen §a" + p.getName() + " §7fliegen!");
                            p.sendMessage("§a" + t.getName() + " §7kann nun fliegen!");
                            return true;
                        }
                    } else {
                        p.sendMessage("§cDazu hast du keinen Zugriff!");
                    }
                } else {
                    p.sendMessage("§cDieser Spieler ist nicht online!");
                }
            } else {
                // Two or more arguments land here; extra names are not handled.
                p.sendMessage("§cBitte verwende /fly <Spieler>");
            }
        } else {
            s.sendMessage("§cDies kann nur ein Spieler ausführen!");
        }
        return false;
    }
}
