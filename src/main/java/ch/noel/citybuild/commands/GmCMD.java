/*
 * Handles /gm, which sets a game mode from a number: 0 survival, 1 creative, 2 adventure, 3
 * spectator. One argument changes the sender's own mode; two arguments change the named online
 * player's, with the number first and the name second. Unlike the other commands here, the single
 * permission "cb.gm" is checked before the arguments and covers both forms. A sender that is not a
 * player gets no reply and reaches the final return false.
 */
package ch.noel.citybuild.commands;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GmCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
        if(s instanceof Player){
            Player p = (Player) s;
            if(p.hasPermission("cb.gm")){
                // Each number is tested by its own if that returns on a match; a value outside 0
                // to 3, such as "4" or "c", matches none and drops out of this block without a
                // message, ending at return false.
                if(args.length == 1){
                    if(args[0].equalsIgnoreCase("0")){
                        p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage("§7Du bist nun im §aÜBERLEBENDS-MODUS");
                        return true;
                    }
                    if(args[0].equalsIgnoreCase("1")){
                        p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage("§7Du bist nun im §a§aKREATIV-MODUS");
                        return true;
                    }
                    if(args[0].equalsIgnoreCase("2")){
                        p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                        p.setGameMode(GameMode.ADVENTURE);
                        p.sendMessage("§7Du bist nun im §aABENTEUER-MODUS");
                        return true;
                    }
                    if(args[0].equalsIgnoreCase("3")){
                        p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage("§7Du bist nun im §aZUSCHAUER-MODUS");
                        return true;
                    }
                } else if(args.length == 2){
                    // args[1] holds the player name while the mode number stays in args[0], so /gm
                    // 3 followed by a name puts that player into spectator.
                    Player t = Bukkit.getPlayer(args[1]);
                    // A missing target returns early, before the mode is parsed, so an invalid
                    // number together with an offline name reports only the offline player.
                    if(t == null){
                        p.sendMessage("§cDieser Spieler ist nicht online!");
                        return false;
                    }
                    if(args[0].equalsIgnoreCase("0")){
                        // The sound plays for the sender only, and both the target and the sender
                        // receive a message naming the new mode.
                        p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                        t.setGameMode(GameMode.SURVIVAL);
                        t.sendMessage("§7Du wurdest von §a" + p.getName() + " §7in den §aÜBERLEBENDS-MODUS §7gesetzt!");
                        p.sendMessage("§7Du hast den Spieler §a" + t.getName() + " §7in den §aÜBERLEBENDS-MODUS §7gesetzt!");
                        return true;
                    }
                    if(args[0].equalsIgnoreCase("1")){
                        p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                        t.setGameMode(GameMode.CREATIVE);
                        t.sendMessage("§7Du wurdest von §a" + p.getName() + " §7in den §aKREATIV-MODUS §7gesetzt!");
                        p.sendMessage("§7Du hast den Spieler §a" + t.getName() + " §7in den §aKREATIV-MODUS §7gesetzt!");
                        return true;
                    }
                    if(args[0].equalsIgnoreCase("2")){
                        p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                        t.setGameMode(GameMode.ADVENTURE);
                        t.sendMessage("§7Du wurdest von §a" + p.getName() + " §7in den §aABENTEUER-MODUS §7gesetzt!");
                        p.sendMessage("§7Du hast den Spieler §a" + t.getName() + " §7in den §aABENTEUER-MODUS §7gesetzt!");
                        return true;
                    }
                    if(args[0].equalsIgnoreCase("3")){
                        p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
                        t.setGameMode(GameMode.SPECTATOR);
                        t.sendMessage("§7Du wurdest von §a" + p.getName() + " §7in den §aZUSCHAUER-MODUS §7gesetzt!");
                        p.sendMessage("§7Du hast den Spieler §a" + t.getName() + " §7in den §aZUSCHAUER-MODUS §7gesetzt!");
                        return true;
                    }
                } else {
                    // Reached with zero arguments or with three or more.
                    p.sendMessage("§cBitte verwende /gm <0|1|2|3> <Spieler>");
                }
            } else {
                // The denial uses s, which here is always a Player because this branch sits inside
                // the instanceof check.
                s.sendMessage("§cDazu hast du keinen Zugriff!");
            }
        }
        return false;
    }
}
