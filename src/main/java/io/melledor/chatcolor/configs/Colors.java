/*
 * Stores each player's chosen chat colour code in data.yml, keyed by the player's UUID string. The
 * constructor, run from onEnable, creates the file if needed and loads it into static state shared
 * by apply, reset and getColor, so those must not be called before it runs. Every change is saved
 * to disk at once and confirmed to the player.
 */
package io.melledor.chatcolor.configs;

import io.melledor.chatcolor.Main;

import java.io.File;

import lombok.SneakyThrows;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Colors {
    private static File file;
    private static FileConfiguration config;


    @SneakyThrows
    public Colors() {
        file = new File(Main.getInstance().getDataFolder(), "data.yml");

        if (!file.exists()) {
            file.createNewFile();
        }

        config = YamlConfiguration.loadConfiguration(file);
    }

    @SneakyThrows
    public static void apply(Player player, String color) {
        config.set(player.getUniqueId().toString(), color);
        config.save(file);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getChangeMessage().replace("%color%", ChatColor.translateAlternateColorCodes('&', color))));
    }

    @SneakyThrows
    public static void reset(Player player) {
        // Writes an empty string instead of removing the key, so getColor returns "" both after a
        // reset and for players who never chose a colour.
        config.set(player.getUniqueId().toString(), "");
        config.save(file);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getResetMessage()));
    }

    public static String getColor(Player player) {
        return config.getString(player.getUniqueId().toString(), "");
    }
}
