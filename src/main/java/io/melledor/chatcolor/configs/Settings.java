/*
 * Loads settings.yml, which holds the menu title and a permission node for each of sixteen colour
 * and format keys. Construction creates the file if absent, loads it and runs load to write
 * defaults for missing entries. The static getters then read the shared config and fall back to
 * the same defaults, and reload replaces the config with a fresh read of the file.
 */
package io.melledor.chatcolor.configs;

import io.melledor.chatcolor.Main;

import java.io.File;

import lombok.SneakyThrows;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Settings {
    private static File file;
    private static FileConfiguration config;

    @SneakyThrows
    public Settings() {
        file = new File(Main.getInstance().getDataFolder(), "settings.yml");

        if (!file.exists()) {
            file.createNewFile();
        }

        config = YamlConfiguration.loadConfiguration(file);

        load();
    }

    /**
     * Every key follows one pattern: if the value is missing or not a string, the getter's current
     * result, its default, is stored. Existing strings are never overwritten, so renamed
     * permission nodes survive restarts. The file is saved once after all checks.
     */
    @SneakyThrows
    public void load() {
        if (!config.isString("title")) {
            config.set("title", getTitle());
        }

        if (!config.isString("permissions.green")) {
            config.set("permissions.green", getPermission("green"));
        }

        if (!config.isString("permissions.light_blue")) {
            config.set("permissions.light_blue", getPermission("light_blue"));
        }

        if (!config.isString("permissions.light_red")) {
            config.set("permissions.light_red", getPermission("light_red"));
        }

        if (!config.isString("permissions.pink")) {
            config.set("permissions.pink", getPermission("pink"));
        }

        if (!config.isString("permissions.yellow")) {
            config.set("permissions.yellow", getPermission("yellow"));
        }

        if (!config.isString("permissions.dark_blue")) {
            config.set("permissions.dark_blue", getPermission("dark_blue"));
        }

        if (!config.isString("permissions.dark_green")) {
            config.set("permissions.dark_green", getPermission("dark_green"));
        }

        if (!config.isString("permissions.cyan")) {
            config.set("permissions.cyan", getPermission("cyan"));
        }

        if (!config.isString("permissions.dark_red")) {
            config.set("permissions.dark_red", getPermission("dark_red"));
        }

        if (!config.isString("permissions.purple")) {
            config.set("permissions.purple", getPermission("purple"));
        }

        if (!config.isString("permissions.gold")) {
            config.set("permissions.gold", getPermission("gold"));
        }

        if (!config.isString("permissions.light_gray")) {
            config.set("permissions.light_gray", getPermission("light_gray"));
        }

        if (!config.isString("permissions.dark_gray")) {
            config.set("permissions.dark_gray", getPermission("dark_gray"));
        }

        if (!config.isString("permissions.blue")) {
            config.set("permissions.blue", getPermission("blue"));
        }

        if (!config.isString("permissions.bold")) {
            config.set("permissions.bold", getPermission("bold"));
        }

        if (!config.isString("permissions.underlined")) {
            config.set("permissions.underlined", getPermission("underlined"));
        }

        config.save(file);
    }

    /**
     * The default title is &bChatColor; ColorCommand translates its & codes before using it as the
     * menu title.
     */
    public static String getTitle() {
        return config.getString("title", "&bChatColor");
    }

    /**
     * Builds the path from the key. For example, getPermission("light_blue") reads
     * permissions.light_blue and, if that is unset, returns chatcolor.color.light_blue. Any string
     * is accepted, so an unknown key still yields a chatcolor.color.<key> node.
     */
    public static String getPermission(String color) {
        return config.getString("permissions." + color, "chatcolor.color." + color);
    }

    /**
     * Re-reads settings.yml without calling load, so missing keys are not written back and the
     * getters cover them with defaults. Menus built after this use the new title, because getGUI
     * reads it on each call.
     */
    public static void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
