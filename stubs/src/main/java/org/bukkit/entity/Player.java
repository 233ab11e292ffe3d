// Stand-in for the server's Bukkit API: an online player, kept in memory. Each change, sound and
// message is printed and can be read back.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Player extends CommandSender {

    private final List<String> permissions;
    private final List<Sound> sounds = new ArrayList<>();
    private Location location;
    private int foodLevel = 20;
    private double health = 20;
    private boolean allowFlight;
    private GameMode gameMode = GameMode.SURVIVAL;
    private String openWindow;

    public Player(String name, Location location, List<String> permissions) {
        super(name);
        this.location = location;
        this.permissions = permissions;
    }

    /**
     * Only the permissions listed at join count here; on Bukkit, a permission that is not set on
     * the player falls back to that permission's default.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Location, volume and pitch are ignored here and only the sound is recorded, whereas Bukkit
     * plays it at that place with that volume and pitch.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        print("sound " + sound);
    }

    public List<Sound> getSounds() {
        return sounds;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
        print("food level " + foodLevel);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
        print("health " + health);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        print("allow flight " + allowFlight);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        print("game mode " + gameMode);
    }

    public String getOpenWindow() {
        return openWindow;
    }

    public void openWorkbench(Location location, boolean force) {
        openWindow = "WORKBENCH";
        print("opens a " + openWindow + " window");
    }

    /** Fires PlayerTeleportEvent and moves to the destination only when no listener cancelled it. */
    public boolean teleport(Player destination) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            print("teleport to " + destination.getName() + " cancelled");
            return false;
        }
        location = destination.getLocation();
        print("location " + location);
        return true;
    }
}
