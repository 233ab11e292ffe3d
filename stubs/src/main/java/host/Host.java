// Stand-in for the Minecraft server, not the real one: loads the plug-in the way the server does
// (plugin.yml, its main class, onEnable) and plays the server's part for lines read from standard input:
//   join NAME [PERMISSION...]   NAME joins with those permissions
//   quit NAME                   NAME leaves
//   NAME /COMMAND [ARGS...]     NAME types that command
//   /COMMAND [ARGS...]          the console types it
package host;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Host implements Server {

    private final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final CommandSender console = new CommandSender("console");
    private final JavaPlugin plugin;

    public Host() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        plugin = JavaPlugin.load();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Host host = new Host();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                host.handle(line);
            }
        }
    }

    /** Handles one input line as described at the top of this file. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            Player player = new Player(words[1], new Location(world, 10 * players.size(), 64, 0),
                    Arrays.asList(words).subList(2, words.length));
            players.add(player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
            pluginManager.callEvent(event);
            broadcast(event.getJoinMessage());
        } else if (words[0].equals("quit") && getPlayer(words[1]) != null) {
            Player player = getPlayer(words[1]);
            players.remove(player);
            PlayerQuitEvent event = new PlayerQuitEvent(player, words[1] + " left the game");
            pluginManager.callEvent(event);
            broadcast(event.getQuitMessage());
        } else {
            boolean fromConsole = words[0].startsWith("/");
            CommandSender sender = fromConsole ? console : getPlayer(words[0]);
            String label = words[fromConsole ? 0 : 1].substring(1);
            Command command = plugin.getCommand(label);
            if (sender == null || command == null) {
                System.out.println("Unknown player or command: " + line);
                return;
            }
            command.execute(sender, label, Arrays.copyOfRange(words, fromConsole ? 1 : 2, words.length));
        }
    }

    private void broadcast(String message) {
        for (Player player : players) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    public CommandSender getConsole() {
        return console;
    }

    /**
     * Only a whole name matches here, ignoring case. Bukkit's server getPlayer also accepts the
     * start of an online player's name, so a prefix such as "Ste" finds nobody in this stub.
     */
    @Override
    public Player getPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
