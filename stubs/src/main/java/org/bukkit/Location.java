// Bukkit API stand-in.
package org.bukkit;
public record Location(Object getWorld, double x, double y, double z) {
    /**
     * Returns this rather than a copy, unlike Bukkit's clone.
     */
    public Location clone() { return this; }
    public double distanceSquared(Location o) { if (getWorld != o.getWorld) throw new IllegalArgumentException(); return Math.pow(x - o.x, 2) + Math.pow(y - o.y, 2) + Math.pow(z - o.z, 2); }
}
