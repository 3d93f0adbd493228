// Bukkit API stand-in.
package org.bukkit.scheduler;
import org.bukkit.plugin.java.JavaPlugin;
public abstract class BukkitRunnable implements Runnable, BukkitTask {
    private long wait, period;
    /**
     * Never checks for double scheduling; Bukkit throws IllegalStateException when already
     * scheduled.
     */
    public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) { wait = delay; this.period = period; plugin.getServer().tasks.add(this); return this; }
    public void cancel() { period = 0; }
    public boolean tick() { if (period > 0 && --wait == 0) { wait = period; run(); } return period > 0; }
}
