// Bukkit server stand-in.
package org.bukkit;
import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
public class Server {
    public final Map<String, Command> commands = new HashMap<>();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    public Server(Path plugins) throws Exception {
        Map<String, Object> yml = new org.yaml.snakeyaml.Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, ?>) yml.get("commands")).keySet()) commands.put(name, new Command());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.configFile = plugins.resolve(yml.get("name") + "/config.yml");
        plugin.onEnable();
    }
    public Server getPluginManager() { return this; }
    /**
     * Ignores the plugin argument, unlike Bukkit, which throws when that plugin is disabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public void runTicks(int ticks) { for (int i = 0; i < ticks; i++) tasks.removeIf(task -> !task.tick()); }
    public void portal(Player player, Location to) throws Exception {
        var event = new PlayerPortalEvent(player, player.location, to, new boolean[1]);
        // Calls every @EventHandler method of each listener with this event, without the type
        // matching and priority order Bukkit applies.
        for (Listener listener : listeners) for (var method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
        if (!event.cancelled()[0]) player.location = to;
    }
    public static void main(String[] args) throws Exception {
        Server server = new Server(Path.of("plugins"));
        Player player = new Player(new Location("world", 0, 64, 0), "portalwarmup.use", "portalwarmup.admin");
        server.portal(player, new Location("world", 8, 64, 8));
        server.runTicks(100);
        server.commands.get("portalwarmup").execute(player, args);
        System.out.println(player.messages + " " + player.location);
    }
}
