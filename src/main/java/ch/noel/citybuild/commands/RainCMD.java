/*
 * Handles a bare /rain command under "cb.rain": it turns on both thunder and rain in the sender's
 * current world, then plays a sound and confirms in chat. SunCMD clears both flags again.
 */
package ch.noel.citybuild.commands;

import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RainCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
        if(s instanceof Player){
            Player p = (Player) s;
            if(args.length == 0){
                if(p.hasPermission("cb.rain")){
                    World w = p.getWorld();
                    // Thunder is set as well as the storm, so the result is a thunderstorm rather
                    // than plain rain; in Minecraft thunder only shows while a storm is active,
                    // which the next line turns on.
                    w.setThundering(true);
                    w.setStorm(true);
                    p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 5, 5);
                    p.sendMessage("§7Es ist nun wieder §cregnerisch§7!");
                    return true;
                } else {
                    p.sendMessage("§cDazu hast du keinen Zugriff!");
                }
            } else {
                p.sendMessage("§cBitte verwende /rain");
            }
        } else {
            s.sendMessage("§cDies kann nur ein Spieler ausführen!");
        }
        return false;
    }
}
