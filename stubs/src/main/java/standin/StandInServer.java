// Stands in for a Minecraft server: loads the one plugin jar in plugins/, puts one player online and runs the
// lines typed on standard input as that player's commands, menu clicks and chat.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    /**
     * Loads the plugin whose plugin.yml the loader holds: its main class, data folder plugins/<name>, the
     * commands plugin.yml declares, then onEnable. Listeners of an earlier load are dropped first.
     */
    public static JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, PluginCommand> commands = new HashMap<>();
        // Only command names are read; the permission and usage entries that a server applies are
        // ignored here.
        if (description.get("commands") instanceof Map<?, ?> declared) {
            declared.keySet().forEach(name -> commands.put(name.toString(), new PluginCommand()));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
        Bukkit.setPluginManager(new PluginManager());
        plugin.onEnable();
        return plugin;
    }

    /** Arguments: the player's name, then the permission nodes the player holds. */
    public static void main(String[] args) throws Exception {
        File pluginsFolder = new File("plugins");
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null || jars.length != 1) {
            System.out.println("Put the one plugin jar to run in " + pluginsFolder.getAbsolutePath());
            return;
        }
        JavaPlugin plugin = load(new URLClassLoader(new URL[] {jars[0].toURI().toURL()},
                StandInServer.class.getClassLoader()), pluginsFolder);
        StandInPlayer player = new StandInPlayer(args[0], Arrays.copyOfRange(args, 1, args.length));
        System.out.println(player.name + " joined; type /commands, click <slot>, or chat");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (line.startsWith("/")) {
                    List<String> words = Arrays.asList(line.substring(1).split(" "));
                    // Lookup is by the exact declared name, unlike a server, which also matches
                    // aliases and ignores case.
                    PluginCommand command = plugin.getCommand(words.get(0));
                    if (command == null) {
                        System.out.println("Unknown command: /" + words.get(0));
                    } else if (!command.getExecutor().onCommand(player, command, words.get(0),
                            words.subList(1, words.size()).toArray(new String[0]))) {
                        player.sendMessage("/" + words.get(0)); // a server shows the command's usage on false
                    }
                } else if (line.startsWith("click ")) {
                    if (player.getOpenInventory() == null) {
                        System.out.println("[no menu is open]");
                        continue;
                    }
                    InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(),
                            Integer.parseInt(line.substring(6).trim()));
                    Bukkit.getPluginManager().callEvent(click);
                    System.out.println(click.isCancelled() ? "[click cancelled]" : "[click not cancelled]");
                } else {
                    // The chat event is fired on this reading thread, whereas a server fires
                    // AsyncPlayerChatEvent for player chat off the main thread.
                    AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, line);
                    Bukkit.getPluginManager().callEvent(chat);
                    System.out.println("<" + player.name + "> " + chat.getMessage());
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
