/*
 * Starts the plugin: on enable it makes sure the data folder exists, publishes itself through a
 * static accessor, loads the three YAML-backed config holders and hooks up the chatcolor command
 * and two event listeners.
 */
package io.melledor.chatcolor;

import io.melledor.chatcolor.commands.ColorCommand;
import io.melledor.chatcolor.configs.Colors;
import io.melledor.chatcolor.configs.Language;
import io.melledor.chatcolor.configs.Settings;
import io.melledor.chatcolor.listeners.ChatListener;
import io.melledor.chatcolor.listeners.GUIListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main instance;

    public void onEnable() {
        // The config constructors create their files inside this folder, and creating a file fails
        // if its folder does not exist.
        getDataFolder().mkdirs();

        // Must be set before the config constructors below, because each one finds its file
        // through getInstance().
        instance = this;

        new Colors();
        new Language();
        new Settings();

        getCommand("chatcolor").setExecutor(new ColorCommand());

        Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
        Bukkit.getPluginManager().registerEvents(new GUIListener(), this);
    }

    public static Main getInstance() {
        return instance;
    }
}
