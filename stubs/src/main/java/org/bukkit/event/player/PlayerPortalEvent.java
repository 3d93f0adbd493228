// Bukkit API stand-in.
package org.bukkit.event.player;
import org.bukkit.Location;
import org.bukkit.entity.Player;
public record PlayerPortalEvent(Player getPlayer, Location getFrom, Location getTo, boolean[] cancelled) {
    /**
     * Writes the shared array; Bukkit stores the flag internally.
     */
    public void setCancelled(boolean cancel) { cancelled[0] = cancel; }
}
