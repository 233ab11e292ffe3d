// Stand-in for the server's Bukkit API: a command that plugin.yml declares, with its usage text.
package org.bukkit.command;

public class Command {

    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when there is none or it returns false, the sender gets the usage text. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor != null && executor.onCommand(sender, this, label, args);
        if (!success && usage != null) {
            sender.sendMessage(usage);
        }
        return success;
    }
}
