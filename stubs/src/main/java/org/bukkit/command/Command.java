// Bukkit API stand-in.
package org.bukkit.command;
public class Command {
    private CommandExecutor executor;
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    /**
     * Passes a null label and drops the result; Bukkit shows the usage message on false.
     */
    public void execute(CommandSender sender, String... args) { executor.onCommand(sender, this, null, args); }
}
