/*
 * Each test enables the plugin into a fresh JUnit temporary folder with load(), then drives it
 * through helpers. command() calls the chatcolor executor directly, and click() and chat() fire
 * events through the plugin manager that the latest load installed. stored() rereads data.yml from
 * disk. load() must come first, because the other helpers need the plugin and its listeners. Both
 * players keep fixed permissions and collect messages in arrival order, and the assertions index
 * into those lists.
 */
package io.melledor.chatcolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/** Runs the plugin as the stand-in server loads it, one test a job of ../shared/jobs.md. */
class ChatColorTest {
    /**
     * Sixteen keys expected under permissions in settings.yml, each defaulting to
     * chatcolor.color.<name>.
     */
    private static final String[] NAMES = {"green", "light_blue", "light_red", "pink", "yellow", "dark_blue",
        "dark_green", "cyan", "dark_red", "purple", "gold", "light_gray", "dark_gray", "blue", "bold", "underlined"};

    /**
     * A new empty folder per test, so no plugin file carries over between tests.
     */
    @TempDir
    File plugins;
    JavaPlugin plugin;
    /**
     * Steve holds the green colour and reload nodes; Alex holds none, so his clicks and commands
     * take the no-permission paths.
     */
    StandInPlayer steve = new StandInPlayer("Steve", "chatcolor.color.green", "chatcolor.reload");
    StandInPlayer alex = new StandInPlayer("Alex");

    /**
     * Calling it again acts as a restart: the same folder is reused, but a new plugin manager
     * replaces the earlier listeners.
     */
    void load() throws Exception {
        plugin = StandInServer.load(getClass().getClassLoader(), plugins);
    }

    /**
     * Runs the executor with label chatcolor and returns its own result, with no server-side
     * dispatch in between.
     */
    boolean command(CommandSender sender, String... args) {
        PluginCommand command = plugin.getCommand("chatcolor");
        return command.getExecutor().onCommand(sender, command, "chatcolor", args);
    }

    boolean click(StandInPlayer player, int slot) {
        return click(player.getOpenInventory(), slot);
    }

    boolean click(InventoryView view, int slot) {
        InventoryClickEvent click = new InventoryClickEvent(view, slot);
        Bukkit.getPluginManager().callEvent(click);
        return click.isCancelled();
    }

    String chat(StandInPlayer player, String message) {
        AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, message);
        Bukkit.getPluginManager().callEvent(chat);
        return chat.getMessage();
    }

    File file(String name) {
        return new File(plugins, "ChatColor/" + name);
    }

    /**
     * Reads the file anew on each call; null when the player's UUID has no string entry.
     */
    String stored(StandInPlayer player) {
        return YamlConfiguration.loadConfiguration(file("data.yml")).getString(player.getUniqueId().toString(), null);
    }

    @Test
    void enableWritesDefaultsAndKeepsValues() throws Exception {
        // Only a title is written before enabling, to check that enable keeps it while adding the
        // missing defaults.
        YamlConfiguration settings = new YamlConfiguration();
        settings.set("title", "&cMine");
        file("").mkdirs();
        settings.save(file("settings.yml"));
        load();

        assertTrue(file("data.yml").exists());
        settings = YamlConfiguration.loadConfiguration(file("settings.yml"));
        assertEquals("&cMine", settings.getString("title", null));
        for (String name : NAMES) {
            assertEquals("chatcolor.color." + name, settings.getString("permissions." + name, null));
        }
        YamlConfiguration language = YamlConfiguration.loadConfiguration(file("language.yml"));
        assertEquals("&6&lChatColor &c&rYour chat color was reset", language.getString("chatcolor.reset-message", null));
        for (String key : new String[] {"changed", "reload", "permission"}) {
            assertTrue(language.isString("chatcolor." + key + "-message"), key);
        }
        assertNotNull(plugin.getCommand("chatcolor").getExecutor());
    }

    @Test
    void commandOpensMenuForPlayersOnly() throws Exception {
        load();
        assertTrue(command(steve));
        Inventory menu = steve.getOpenInventory().getTopInventory();
        assertEquals("\u00A7bChatColor", menu.getTitle());
        assertEquals(36, menu.getSize());
        List<Integer> filled = new ArrayList<>();
        for (int slot = 0; slot < menu.getSize(); slot++) {
            if (menu.getItem(slot) != null) {
                filled.add(slot);
                assertTrue(menu.getItem(slot).getItemMeta().getDisplayName().startsWith("\u00A78["));
            }
        }
        // Rows two and three without their edge slots give 10-16 and 19-25, fourteen items; with
        // 30-32 in the bottom row that makes seventeen.
        assertEquals(List.of(10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 30, 31, 32), filled);
        assertEquals("\u00A78[\u00A7f\u00A7lReset\u00A78]", menu.getItem(31).getItemMeta().getDisplayName());
        assertEquals(Material.LIGHT_GRAY_STAINED_GLASS_PANE, menu.getItem(23).getType());

        List<String> console = new ArrayList<>();
        // A sender that is not a Player but is granted every node; the menu command must send it
        // nothing.
        command(new CommandSender() {
            public void sendMessage(String message) {
                console.add(message);
            }

            public boolean hasPermission(String node) {
                return true;
            }
        });
        assertEquals(List.of(), console);
    }

    @Test
    void clickStoresColourOnlyWithPermission() throws Exception {
        load();
        command(steve);
        // Slot 10 saves &a, and true means the plugin cancelled the click.
        assertTrue(click(steve, 10));
        assertEquals("&a", stored(steve));
        assertEquals("\u00A76\u00A7lChatColor \u00A7c\u00A7rYou have changed your chat color to \u00A7athis", steve.messages.get(0));

        // Slot 12 needs a node Steve lacks, so he gets the permission message, the menu closes and
        // his colour is kept.
        assertTrue(click(steve, 12));
        assertEquals("\u00A76\u00A7lChatColor \u00A7cYou dont have permission for this.", steve.messages.get(1));
        assertNull(steve.getOpenInventory());
        assertEquals("&a", stored(steve));

        command(alex);
        // Reset needs no node and saves an empty string rather than leaving the key missing.
        assertTrue(click(alex, 31));
        assertEquals("", stored(alex));
        assertEquals("\u00A76\u00A7lChatColor \u00A7c\u00A7rYour chat color was reset", alex.messages.get(0));
        // An empty menu slot is cancelled too, while a click in an unrelated 9-slot Chest
        // inventory is not.
        assertTrue(click(alex, 0));
        assertFalse(click(new InventoryView(alex, Bukkit.createInventory(null, 9, "Chest")), 0));
    }

    @Test
    void chatTakesStoredColourAcrossRestart() throws Exception {
        load();
        command(steve);
        click(steve, 10);
        // The saved &a is translated and put in front of the text: &a plus hello gives §a followed
        // by hello.
        assertEquals("\u00A7ahello", chat(steve, "hello"));
        assertEquals("hello", chat(alex, "hello"));

        // A second load with no click, so only data.yml on disk can give Steve his colour back.
        load();
        assertEquals("\u00A7ahello", chat(steve, "hello"));
    }

    @Test
    void reloadRereadsFilesWithPermissionOnly() throws Exception {
        load();
        // The files are edited on disk after enable, so the plugin sees the new title, node and
        // message only after a reload.
        YamlConfiguration settings = YamlConfiguration.loadConfiguration(file("settings.yml"));
        settings.set("title", "&cMenu");
        settings.set("permissions.green", "custom.green");
        settings.save(file("settings.yml"));
        YamlConfiguration language = YamlConfiguration.loadConfiguration(file("language.yml"));
        language.set("chatcolor.reload-message", "&aReloaded");
        language.save(file("language.yml"));

        // A refused reload still returns true, and the old title stays in use.
        assertTrue(command(alex, "reload"));
        assertEquals(List.of("\u00A76\u00A7lChatColor \u00A7cYou dont have permission for this."), alex.messages);
        command(alex);
        assertEquals("\u00A7bChatColor", alex.getOpenInventory().getTitle());

        command(steve, "reload");
        assertEquals(List.of("\u00A7aReloaded"), steve.messages);
        command(steve);
        assertEquals("\u00A7cMenu", steve.getOpenInventory().getTitle());
        // Green now needs custom.green, which Steve lacks, so nothing is saved and he still has no
        // entry.
        click(steve, 10);
        assertNull(stored(steve));
    }
}
