/*
 * Handles /heal: with no arguments it restores the sender's food and health, and with one name it
 * does the same for an online target. Self-healing needs "cb.heal" and healing another needs
 * "cb.heal.other", the same nodes FeedCMD uses, so anyone who holds one of them can also run the
 * matching form of the other command.
 */
package ch.noel.citybuild.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
        if(s instanceof Player){
            Player p = (Player) s;
            if(args.length == 0){
                if(p.hasPermission("cb.heal")){
                    // Food is filled to its maximum of 20 as well, so /heal includes everything
                    // /feed does.
                    p.setFoodLevel(20);
                    // Health is set to its full 20 half-hearts (ten hearts), whatever it was
                    // before.
                    p.setHealth(20);
                    p.playSound(p.getLocation(), Sound.EAT, 5, 5);
                    p.sendMessage("§7Du hast dich erfolgreich §ageheilt§7!");
                    return true;
                } else {
                    p.sendMessage("§cDazu hast du keinen Zugriff!");
                }
            } else if(args.length == 1){
                // An offline target is reported before the permission is checked, so a sender
                // lacking "cb.heal.other" who names an offline player sees the offline message.
                Player t = Bukkit.getPlayer(args[0]);
                if(t != null){
                    if(p.hasPermission("cb.heal.other")){
                        // The target gets no sound, only the two chat messages.
                        t.setFoodLevel(20);
                        t.setHealth(20);
                        t.sendMessage("§7Du wurdest von " + p.getName() + " §ageheilt§7!");
                        p.sendMessage("§7Du hast den Spieler " + t.getName() + " §ageheilt§7!");
                        return true;
                    } else {
                        p.sendMessage("§cDazu hast du keinen Zugriff!");
                    }
                } else {
                    p.sendMessage("§cDieser Spieler ist nicht online!");
                }
            } else {
                p.sendMessage("§cBitte verwende /heal <Spieler>");
            }
        } else {
            s.sendMessage("§cDies kann nur ein Spieler ausführen!");
        }
        return false;
    }
}
