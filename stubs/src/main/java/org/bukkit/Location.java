// Bukkit API stand-in.
package org.bukkit;
public record Location(double x, double y, double z) {
    public Location clone() { return this; }
    public double distanceSquared(Location o) { return Math.pow(x - o.x, 2) + Math.pow(y - o.y, 2) + Math.pow(z - o.z, 2); }
}
