/*
 * Holds the plugin's settings in public fields that the plugin reads directly; they are filled
 * once at construction and filled again each time reload runs.
 */
package ro.dalsalin.portalwarmup;

public class PortalWarmupConfig {

    private final PortalWarmupPlugin plugin;

    public boolean enabled;
    public int warmupSeconds;
    public int cancelRadius;
    public String messageStart;
    public String messageCancel;
    public String prefix;

    public PortalWarmupConfig(PortalWarmupPlugin plugin) {
        this.plugin = plugin;
        reload();
    }

    public void reload() {
        // The file is read from disk again first so that edits made while the server runs are
        // picked up; each key that is missing falls back to the default given here.
        plugin.reloadConfig();
        this.enabled = plugin.getConfig().getBoolean("enabled", true);
        this.warmupSeconds = plugin.getConfig().getInt("warmup-seconds", 3);
        this.cancelRadius = plugin.getConfig().getInt("cancel-radius", 2);
        this.messageStart = plugin.getConfig().getString("message-start", "&ePortal warmup started...");
        this.messageCancel = plugin.getConfig().getString("message-cancel", "&cPortal warmup cancelled.");
        this.prefix = plugin.getConfig().getString("prefix", "&6[PortalWarmup] ");
    }
}
