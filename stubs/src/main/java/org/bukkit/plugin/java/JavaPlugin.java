// Stand-in for the server's Bukkit API: a plug-in's main class, with the commands its plugin.yml declares.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();

    protected JavaPlugin() {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        @SuppressWarnings("unchecked")
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> command : declared.entrySet()) {
            commands.put(command.getKey(), new Command(command.getValue().get("usage")));
        }
    }

    public void onEnable() {
    }

    /** The command that plugin.yml declares under that name, or null. */
    public Command getCommand(String name) {
        return commands.get(name);
    }
}
