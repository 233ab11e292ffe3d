/*
 * Handles a bare /wb command under "cb.wb" by opening a crafting table window for the sender at
 * their own position, with a sound and a chat confirmation.
 */
package ch.noel.citybuild.commands;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WbCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
        if(s instanceof Player){
            Player p = (Player) s;
            if(args.length == 0){
                if(p.hasPermission("cb.wb")){
                    // Passing true forces the window open even though no crafting table block
                    // stands at that location; with false Bukkit would open nothing there.
                    p.openWorkbench(p.getLocation(), true);
                    p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 5, 5);
                    p.sendMessage("§7Du hast die Werkbank §ageöffnet§7!");
                    return true;
                } else {
                    p.sendMessage("§cDazu hast du keinen Zugriff!");
                }
            } else {
                p.sendMessage("§cBitte versuchen /wb");
            }
        } else {
            s.sendMessage("§cDies kann nur ein Spieler ausführen!");
        }
        return false;
    }
}
