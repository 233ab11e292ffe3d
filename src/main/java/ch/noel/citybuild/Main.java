/*
 * Enables the plug-in: binds each command that plugin.yml declares to its executor, then registers
 * the join/quit and teleport listeners with the server's plugin manager. getCommand returns null
 * for a name plugin.yml does not declare, so each name here has to match a declaration or enabling
 * fails with a NullPointerException.
 */
package ch.noel.citybuild;

import ch.noel.citybuild.commands.DayCMD;
import ch.noel.citybuild.commands.FeedCMD;
import ch.noel.citybuild.commands.FlyCMD;
import ch.noel.citybuild.commands.GmCMD;
import ch.noel.citybuild.commands.HealCMD;
import ch.noel.citybuild.commands.NightCMD;
import ch.noel.citybuild.commands.RainCMD;
import ch.noel.citybuild.commands.SunCMD;
import ch.noel.citybuild.commands.TpCMD;
import ch.noel.citybuild.commands.TpHereCMD;
import ch.noel.citybuild.commands.WbCMD;
import ch.noel.citybuild.listeners.JoinQuitEvent;
import ch.noel.citybuild.listeners.PlayerTeleportEvent;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("day").setExecutor(new DayCMD());
        getCommand("night").setExecutor(new NightCMD());
        getCommand("sun").setExecutor(new SunCMD());
        getCommand("rain").setExecutor(new RainCMD());
        getCommand("heal").setExecutor(new HealCMD());
        getCommand("feed").setExecutor(new FeedCMD());
        getCommand("fly").setExecutor(new FlyCMD());
        getCommand("gm").setExecutor(new GmCMD());
        getCommand("tp").setExecutor(new TpCMD());
        getCommand("tphere").setExecutor(new TpHereCMD());
        getCommand("wb").setExecutor(new WbCMD());

        Bukkit.getPluginManager().registerEvents(new JoinQuitEvent(), this);
        // PlayerTeleportEvent here is the plug-in's own listener class from the listeners package,
        // not Bukkit's event class of the same name.
        Bukkit.getPluginManager().registerEvents(new PlayerTeleportEvent(), this);
    }
}
