/*
 * Handles the chatcolor command: a player with no arguments gets a 36-slot menu of colour and
 * format items, and the single argument reload re-reads the language and settings files for
 * senders holding chatcolor.reload. The menu is built fresh on each call by getGUI, which picks
 * legacy or flattened materials depending on the running server and places each item through
 * createItem. The menu title and the reload and permission messages come from Settings and
 * Language, with & colour codes translated before display.
 */
package io.melledor.chatcolor.commands;

import io.melledor.chatcolor.configs.Language;
import io.melledor.chatcolor.configs.Settings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ColorCommand implements CommandExecutor {
    /**
     * The two branches are checked independently. A console sender with no arguments, any call
     * with two or more arguments, or an unknown single argument does nothing. Returning true in
     * every case keeps Bukkit from printing the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player && args.length < 1) {
            Player player = (Player) sender;

            player.openInventory(getGUI());
        }

        // Reload leaves Colors untouched, so data.yml is not re-read here.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            if (sender.hasPermission("chatcolor.reload")) {
                Language.reload();
                Settings.reload();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getReloadMessage()));
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
            }
        }

        return true;
    }

    /**
     * Builds a new item and puts it in the given slot, overwriting whatever is there. The data
     * value is cast to a byte and passed as the legacy damage value, which is what picks the pane
     * colour in the legacy branch.
     */
    private static void createItem(Inventory inventory, int slot, String displayName, Material material, int amount, int data) {
        ItemStack item = new ItemStack(material, amount, (byte) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
        item.setItemMeta(meta);
        inventory.setItem(slot, item);
    }

    public static Inventory getGUI() {
        // A null holder gives an inventory not tied to any block or entity. 36 slots form four
        // rows of nine, so slot = row * 9 + column: slot 10 is row 1, column 1. The used slots
        // 10–16, 19–25 and 30–32 leave the top row and the outer columns empty.
        Inventory i = Bukkit.createInventory(null, 36, ChatColor.translateAlternateColorCodes('&', Settings.getTitle()));

        // Servers with the flattened material names still expose the old ones with a LEGACY_ prefix
        boolean newVersion = Material.getMaterial("LEGACY_STAINED_GLASS_PANE") != null;

        // Legacy materials are looked up by name at runtime; Material.valueOf throws
        // IllegalArgumentException if the server has no material with that name. In this branch
        // each pane's colour comes from the data value, not the material.
        if (!newVersion) {
            createItem(i, 10, "&8[&aGreen&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 5); // Green
            createItem(i, 11, "&8[&bLight Blue&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 3); // Light Blue
            createItem(i, 12, "&8[&cLight Red&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 14); // Light Red
            createItem(i, 13, "&8[&dPink&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 6); // Pink
            createItem(i, 14, "&8[&eYellow&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 4); // Yellow
            createItem(i, 15, "&8[&1Dark Blue&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 11); // Dark Blue
            createItem(i, 16, "&8[&2Dark Green&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 13); // Dark Green
            createItem(i, 19, "&8[&3Cyan&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 9); // Cyan
            createItem(i, 20, "&8[&4Dark Red&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 14); // Dark Red
            createItem(i, 21, "&8[&5Purple&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 10); // Purple
            createItem(i, 22, "&8[&6Gold&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 1); // Gold
            createItem(i, 23, "&8[&7Light Gray&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 8); // Light Gray
            createItem(i, 24, "&8[&8Dark Gray&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 7); // Dark Gray
            createItem(i, 25, "&8[&9Blue&8]", Material.valueOf("STAINED_GLASS_PANE"), 1, 11); // Blue

            // Bold and Underlined use the same material and data value, so only their display
            // names set them apart.
            createItem(i, 30, "&8[&r&lBold&8]", Material.valueOf("WOOL"), 1, 0); // Bold
            createItem(i, 31, "&8[&f&lReset&8]", Material.ANVIL, 1, 0); // Reset
            createItem(i, 32, "&8[&r&nUnderlined&8]", Material.valueOf("WOOL"), 1, 0); // Underline
        } else {
            // Each colour has its own material here, so the data value stays 0. Some entries still
            // share a material (Light Red and Dark Red both use red panes, Dark Blue and Blue both
            // use blue), so display names are what tell them apart.
            createItem(i, 10, "&8[&aGreen&8]", Material.LIME_STAINED_GLASS_PANE, 1, 0); // Green
            createItem(i, 11, "&8[&bLight Blue&8]", Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1, 0); // Light Blue
            createItem(i, 12, "&8[&cLight Red&8]", Material.RED_STAINED_GLASS_PANE, 1, 0); // Light Red
            createItem(i, 13, "&8[&dPink&8]", Material.PINK_STAINED_GLASS_PANE, 1, 0); // Pink
            createItem(i, 14, "&8[&eYellow&8]", Material.YELLOW_STAINED_GLASS_PANE, 1, 0); // Yellow
            createItem(i, 15, "&8[&1Dark Blue&8]", Material.BLUE_STAINED_GLASS_PANE, 1, 0); // Dark Blue
            createItem(i, 16, "&8[&2Dark Green&8]", Material.GREEN_STAINED_GLASS_PANE, 1, 0); // Dark Green
            createItem(i, 19, "&8[&3Cyan&8]", Material.CYAN_STAINED_GLASS_PANE, 1, 0); // Cyan
            createItem(i, 20, "&8[&4Dark Red&8]", Material.RED_STAINED_GLASS_PANE, 1, 0); // Dark Red
            createItem(i, 21, "&8[&5Purple&8]", Material.PURPLE_STAINED_GLASS_PANE, 1, 0); // Purple
            createItem(i, 22, "&8[&6Gold&8]", Material.ORANGE_STAINED_GLASS_PANE, 1, 0); // Gold
            createItem(i, 23, "&8[&7Light Gray&8]", Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1, 0); // Light Gray
            createItem(i, 24, "&8[&8Dark Gray&8]", Material.GRAY_STAINED_GLASS_PANE, 1, 0); // Dark Gray
            createItem(i, 25, "&8[&9Blue&8]", Material.BLUE_STAINED_GLASS_PANE, 1, 0); // Blue

            createItem(i, 30, "&8[&r&lBold&8]", Material.WHITE_WOOL, 1, 0); // Bold
            createItem(i, 31, "&8[&f&lReset&8]", Material.ANVIL, 1, 0); // Reset
            createItem(i, 32, "&8[&r&nUnderlined&8]", Material.WHITE_WOOL, 1, 0); // Underline
        }

        return i;
    }
}
