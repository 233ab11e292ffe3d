/*
 * Handles /feed: with no arguments a player fills their own food level, and with one name they
 * fill an online target's. Each form needs its own permission, "cb.heal" for oneself and
 * "cb.heal.other" for another, the same nodes HealCMD checks. Every failed branch messages the
 * sender and returns false.
 */
package ch.noel.citybuild.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
        if(s instanceof Player){
            Player p = (Player) s;
            if(args.length == 0){
                if(p.hasPermission("cb.heal")){
                    // 20 is the full food bar; only the food level is set here, and saturation is
                    // left as it was.
                    p.setFoodLevel(20);
                    p.playSound(p.getLocation(), Sound.EAT, 5, 5);
                    p.sendMessage("§7Du hast dein Hunger §aerfolgreich §7gestillt!");
                    return true;
                } else {
                    p.sendMessage("§cDazu hast du keinen Zugriff!");
                }
            } else if(args.length == 1){
                // The target is looked up before the permission check, so a sender without
                // "cb.heal.other" who names an offline player is told the player is not online
                // rather than denied.
                Player t = Bukkit.getPlayer(args[0]);
                if(t != null){
                    if(p.hasPermission("cb.heal.other")){
                        t.setFoodLevel(20);
                        t.sendMessage("§7Du wurdest von " + p.getName() + " §agestillt§7!");
                        p.sendMessage("§7Du hast den Spieler " + t.getName() + " §agestillt§7!");
                        return true;
                    } else {
                        p.sendMessage("§cDazu hast du keinen Zugriff!");
                    }
                } else {
                    p.sendMessage("§cDieser Spieler ist nicht online!");
                }
            } else {
                p.sendMessage("§cBitte verwende /feed <Spieler>");
            }
        } else {
            s.sendMessage("§cDies kann nur ein Spieler ausführen!");
        }
        return false;
    }
}
