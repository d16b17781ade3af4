/*
 * Loads chat messages from language.yml and fills in any missing keys with built-in defaults, so
 * after first start the file lists every message. Each getter reads the current static config and
 * falls back to its hard-coded default, and reload swaps in a fresh copy of the file.
 */
package io.melledor.chatcolor.configs;

import io.melledor.chatcolor.Main;

import java.io.File;

import lombok.SneakyThrows;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Language {
    private static File file;
    private static FileConfiguration config;

    @SneakyThrows
    public Language() {
        file = new File(Main.getInstance().getDataFolder(), "language.yml");

        if (!file.exists()) {
            file.createNewFile();
        }

        config = YamlConfiguration.loadConfiguration(file);

        load();
    }

    /**
     * Each missing or non-string key is filled with what its getter returns, which at that point
     * is the default. For example, an empty file gets chatcolor.changed-message set to the default
     * text containing %color%, which Colors.apply replaces. Keys that already hold strings are
     * kept, and the file is saved once at the end.
     */
    @SneakyThrows
    public void load() {
        if (!config.isString("chatcolor.changed-message")) {
            config.set("chatcolor.changed-message", getChangeMessage());
        }

        if (!config.isString("chatcolor.reset-message")) {
            config.set("chatcolor.reset-message", getResetMessage());
        }

        if (!config.isString("chatcolor.reload-message")) {
            config.set("chatcolor.reload-message", getReloadMessage());
        }

        if (!config.isString("chatcolor.permission-message")) {
            config.set("chatcolor.permission-message", getPermissionMessage());
        }

        config.save(file);
    }

    public static String getPermissionMessage() {
        return config.getString("chatcolor.permission-message", "&6&lChatColor &cYou dont have permission for this.");
    }

    public static String getChangeMessage() {
        return config.getString("chatcolor.changed-message", "&6&lChatColor &c&rYou have changed your chat color to %color%this");
    }

    public static String getResetMessage() {
        return config.getString("chatcolor.reset-message", "&6&lChatColor &c&rYour chat color was reset");
    }

    public static String getReloadMessage() {
        return config.getString("chatcolor.reload-message", "&6&lChatColor &c&rThe plugin has been reloaded!");
    }

    /**
     * Only re-reads the file and does not run load, so keys deleted since startup are not written
     * back, though the getters still return their defaults for them.
     */
    public static void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
