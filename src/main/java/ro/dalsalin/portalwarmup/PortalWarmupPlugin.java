/*
 * Delays portal travel: a portal event from a permitted player is cancelled and replaced by a
 * repeating task that teleports the player to the event's destination after the configured number
 * of seconds, unless they move away from where they started. The tasks map, keyed by player UUID,
 * holds at most one pending warmup per player, and cancelTask is the only place that removes an
 * entry and stops its task. Settings are read live from the shared config, so a reload changes the
 * cancel radius for warmups already running.
 */
package ro.dalsalin.portalwarmup;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class PortalWarmupPlugin extends JavaPlugin implements Listener, CommandExecutor {

    private PortalWarmupConfig config;
    private final Map<UUID, BukkitTask> tasks = new ConcurrentHashMap<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        this.config = new PortalWarmupConfig(this);

        if (getCommand("portalwarmup") != null) getCommand("portalwarmup").setExecutor(this);
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onPortal(PlayerPortalEvent event) {
        if (!config.enabled) return;
        final Player player = event.getPlayer();
        if (!player.hasPermission("portalwarmup.use")) return;
        // A second portal event during a warmup is cancelled outright, so standing in the portal
        // does not restart the countdown.
        if (tasks.containsKey(player.getUniqueId())) {
            event.setCancelled(true);
            return;
        }

        Location from = event.getFrom().clone();
        Location to = event.getTo() == null ? null : event.getTo().clone();
        // With no destination the event goes ahead normally and no warmup starts.
        if (to == null) return;
        event.setCancelled(true);
        player.sendMessage(color(config.messageStart));

        BukkitTask task = new BukkitRunnable() {
            // Read once at start. With the default of 3 and the first run 20 ticks in, the
            // teleport happens on the third run, about three seconds later. A value of 0 or less
            // teleports on the first run.
            private int secondsLeft = config.warmupSeconds;

            @Override
            public void run() {
                if (!player.isOnline()) { cancelTask(player.getUniqueId()); return; }

                // Squared distances avoid a square root; with radius 2 the player may drift up to
                // 2 blocks, a squared distance of 4.
                if (player.getLocation().getWorld() != from.getWorld() || player.getLocation().distanceSquared(from) > (config.cancelRadius * config.cancelRadius)) {
                    player.sendMessage(color(config.messageCancel));
                    cancelTask(player.getUniqueId());
                    return;
                }

                secondsLeft--;
                if (secondsLeft <= 0) {
                    // The entry is removed before the teleport so the player can start a new
                    // warmup at the next portal.
                    cancelTask(player.getUniqueId());
                    player.teleport(to, PlayerTeleportEvent.TeleportCause.PLUGIN);
                }
            }
        }.runTaskTimer(this, 20L, 20L);
        // The first run is 20 ticks away, so the entry is stored before any run can call
        // cancelTask.
        tasks.put(player.getUniqueId(), task);
    }

    private void cancelTask(UUID uuid) {
        BukkitTask t = tasks.remove(uuid);
        if (t != null) t.cancel();
    }

    private String color(String s) { return ChatColor.translateAlternateColorCodes('&', s); }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0 || "status".equalsIgnoreCase(args[0])) {
            sender.sendMessage(color(config.prefix + "&fWarmup: &e" + config.warmupSeconds + "s"));
            return true;
        }
        if ("reload".equalsIgnoreCase(args[0])) {
            if (!sender.hasPermission("portalwarmup.admin")) { sender.sendMessage(color("&cNo permission.")); return true; }
            config.reload();
            sender.sendMessage(color(config.prefix + "&aConfig reloaded."));
            return true;
        }
        sender.sendMessage(color(config.prefix + "&eUsage: /portalwarmup status | /portalwarmup reload"));
        return true;
    }
}
