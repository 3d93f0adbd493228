/*
 * Drives the warmup plugin through the stub Server, feeding portal entries as events, advancing
 * time with runTicks and calling the portalwarmup command directly, then checking each player's
 * messages and location. JUnit builds a new instance per test, so each test gets a fresh plugins
 * folder and server.
 */
package ro.dalsalin.portalwarmup;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.Test;

public class PortalWarmupPluginTest {

    private final Path plugins = Files.createTempDirectory("plugins");
    private final Server server = new Server(plugins);
    private final Location start = new Location("world", 0, 64, 0), target = new Location("world", 8, 64, 8);

    /**
     * Field initializers throw checked exceptions, so every constructor must declare them.
     */
    public PortalWarmupPluginTest() throws Exception {}

    private Player enter() throws Exception {
        Player player = new Player(start, "portalwarmup.use");
        server.portal(player, target);
        return player;
    }

    private String run(Player player, String... args) {
        server.commands.get("portalwarmup").execute(player, args);
        // Consumes the first message, with section signs shown as ampersands.
        return player.messages.remove(0).replace('\u00a7', '&');
    }

    @Test
    public void warmupTeleportsOnTimeUnlessCancelled() throws Exception {
        Player player = enter(), far = enter(), gone = enter(), nether = enter();
        server.portal(player, target);
        far.location = target;
        gone.online = false;
        nether.location = new Location("nether", 0, 64, 0);
        // At 20 ticks a second, 59 ticks falls short of the 3 second warmup and the 60th completes
        // it.
        server.runTicks(59);
        assertEquals(start, player.location);
        server.runTicks(1);
        assertEquals(target, player.location);
        assertEquals(start, gone.location);
        assertEquals("[\u00a7ePortal warmup started...]", player.messages.toString());
        assertEquals("\u00a7cPortal warmup cancelled.", far.messages.get(1));
        assertEquals(far.messages, nether.messages);
    }

    @Test
    public void commandShowsReloadsAndExplains() throws Exception {
        Player player = new Player(start), admin = new Player(start, "portalwarmup.use", "portalwarmup.admin");
        Files.writeString(plugins.resolve("PortalWarmup/config.yml"), "warmup-seconds: 5\nenabled: false");
        assertEquals("&cNo permission.", run(player, "reload"));
        // Still 3s: the written file is only read on reload, so this shows the bundled default.
        assertEquals("&6[PortalWarmup] &fWarmup: &e3s", run(player));
        assertEquals("&6[PortalWarmup] &eUsage: /portalwarmup status | /portalwarmup reload", run(player, "x"));
        assertEquals("&6[PortalWarmup] &aConfig reloaded.", run(admin, "reload"));
        // With enabled: false loaded, nothing cancels the event, so the stub moves the player at
        // once.
        server.portal(admin, target);
        assertEquals(target, admin.location);
    }
}
