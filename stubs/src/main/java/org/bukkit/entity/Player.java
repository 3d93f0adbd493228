// Bukkit API stand-in.
package org.bukkit.entity;
import java.util.*;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
public class Player implements CommandSender {
    private final UUID id = UUID.randomUUID();
    private final List<String> permissions;
    public final List<String> messages = new ArrayList<>();
    public Location location;
    public boolean online = true;
    public Player(Location location, String... permissions) { this.location = location; this.permissions = List.of(permissions); }
    public void sendMessage(String message) { messages.add(message); }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public UUID getUniqueId() { return id; }
    public boolean isOnline() { return online; }
    public Location getLocation() { return location; }
    /**
     * Just sets the location; Bukkit fires a cancellable teleport event first.
     */
    public void teleport(Location to, Enum<?> cause) { location = to; }
}
