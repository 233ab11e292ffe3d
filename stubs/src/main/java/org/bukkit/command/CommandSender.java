// Stand-in for the server's Bukkit API: whoever types a command, the console or a player.
// What is sent to it is printed without its colour codes and kept to be read back.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

    private final String name;
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
        print(message.replaceAll("§.", ""));
    }

    public List<String> getMessages() {
        return messages;
    }

    protected void print(String line) {
        System.out.println("[" + name + "] " + line);
    }
}
