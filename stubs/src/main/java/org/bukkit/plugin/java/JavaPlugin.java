// Stand-in for the server's Bukkit API: a plug-in's main class, with the commands its plugin.yml declares.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();

    /** Reads plugin.yml from the class path, creates the class that its main: names and gives it the declared commands. */
    public static JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        @SuppressWarnings("unchecked")
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> command : declared.entrySet()) {
            plugin.commands.put(command.getKey(), new Command(command.getValue().get("usage")));
        }
        return plugin;
    }

    public void onEnable() {
    }

    /** The command that plugin.yml declares under that name, or null. */
    public Command getCommand(String name) {
        return commands.get(name);
    }
}
