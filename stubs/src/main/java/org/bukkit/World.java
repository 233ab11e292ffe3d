// Stand-in for the server's Bukkit API: one world with its time and weather, printed when they change.
package org.bukkit;

public class World {

    private long time;
    private boolean storm;
    private boolean thundering;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        System.out.println("[world] time " + time);
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
        System.out.println("[world] storm " + storm);
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
        System.out.println("[world] thundering " + thundering);
    }
}
