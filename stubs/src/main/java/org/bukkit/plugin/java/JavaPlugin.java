// Bukkit API stand-in.
package org.bukkit.plugin.java;
import java.nio.file.*;
import org.apache.commons.configuration2.YAMLConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;
public abstract class JavaPlugin {
    public Server server;
    public Path configFile;
    private final YAMLConfiguration config = new YAMLConfiguration();
    public void onEnable() {}
    public Server getServer() { return server; }
    public Command getCommand(String name) { return server.commands.get(name); }
    /**
     * Returns whatever was last read, empty before reloadConfig; Bukkit's getConfig loads the file
     * on first call.
     */
    public YAMLConfiguration getConfig() { return config; }
    public void saveDefaultConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            if (Files.notExists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    public void reloadConfig() {
        try (var in = Files.newBufferedReader(configFile)) { config.read(in); } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
