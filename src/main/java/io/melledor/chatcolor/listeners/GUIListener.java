/*
 * Handles clicks in a menu that is recognised only by its view title matching the configured title
 * once its & codes are translated. Every click in that view is cancelled, then the raw slot picks
 * one color or format option. The player's permission for that option's key is checked through
 * Settings: on success the untranslated & code goes to Colors.apply, on failure the configured
 * permission message is sent and the menu is closed. Slot 31 resets through Colors.reset with no
 * permission check.
 */
package io.melledor.chatcolor.listeners;

import io.melledor.chatcolor.configs.Colors;
import io.melledor.chatcolor.configs.Language;
import io.melledor.chatcolor.configs.Settings;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GUIListener implements Listener {

    @EventHandler
    public void onGUIClick(InventoryClickEvent e) {
        // The cast runs on every inventory click, before the title test below.
        Player player = (Player) e.getWhoClicked();
        // The view title holds translated codes, so the configured title is translated before an
        // exact, case-sensitive comparison; for example, a configured "&6Colors" becomes
        // "§6Colors" and matches that view title.
        if (e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', Settings.getTitle()))) {
            // Cancelling before the switch keeps items from being moved even on slots with no case
            // or when the option is applied.
            e.setCancelled(true);
            // Raw slot numbers count the top inventory from 0 and continue into the player's
            // inventory; a click on a slot with no case is only cancelled.
            switch (e.getRawSlot()) {
                // Slots 10 to 16 form the first row of options; each case passes its own key to
                // Settings.getPermission and applies the matching code. For example, slot 12
                // checks the "light_red" key and applies "&c".
                case 10:
                    if (player.hasPermission(Settings.getPermission("green"))) {
                        // The code is stored in & form; the inventory stays open, so several
                        // options can be clicked in turn.
                        Colors.apply(player, "&a");
                    } else {
                        // Denial translates the configured message and closes the menu, ending the
                        // selection.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 11:
                    if (player.hasPermission(Settings.getPermission("light_blue"))) {
                        Colors.apply(player, "&b");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 12:
                    if (player.hasPermission(Settings.getPermission("light_red"))) {
                        Colors.apply(player, "&c");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 13:
                    if (player.hasPermission(Settings.getPermission("pink"))) {
                        Colors.apply(player, "&d");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 14:
                    if (player.hasPermission(Settings.getPermission("yellow"))) {
                        Colors.apply(player, "&e");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 15:
                    if (player.hasPermission(Settings.getPermission("dark_blue"))) {
                        Colors.apply(player, "&1");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 16:
                    if (player.hasPermission(Settings.getPermission("dark_green"))) {
                        Colors.apply(player, "&2");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                // Slots 19 to 25 form the second row; slots 17 and 18 have no case, so clicks
                // there do nothing beyond the cancel.
                case 19:
                    if (player.hasPermission(Settings.getPermission("cyan"))) {
                        Colors.apply(player, "&3");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 20:
                    if (player.hasPermission(Settings.getPermission("dark_red"))) {
                        Colors.apply(player, "&4");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 21:
                    if (player.hasPermission(Settings.getPermission("purple"))) {
                        Colors.apply(player, "&5");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 22:
                    if (player.hasPermission(Settings.getPermission("gold"))) {
                        Colors.apply(player, "&6");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 23:
                    if (player.hasPermission(Settings.getPermission("light_gray"))) {
                        Colors.apply(player, "&7");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 24:
                    if (player.hasPermission(Settings.getPermission("dark_gray"))) {
                        Colors.apply(player, "&8");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                case 25:
                    if (player.hasPermission(Settings.getPermission("blue"))) {
                        Colors.apply(player, "&9");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                // Slots 30 and 32 hold the format codes bold and underlined, on either side of the
                // reset slot.
                case 30:
                    if (player.hasPermission(Settings.getPermission("bold"))) {
                        Colors.apply(player, "&l");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
                // Resetting is open to every player who can click in the menu, since no permission
                // key is checked.
                case 31:
                    Colors.reset(player);
                    break;
                // Like the other options, underlining is checked against its own key and leaves
                // the menu open on success.
                case 32:
                    if (player.hasPermission(Settings.getPermission("underlined"))) {
                        Colors.apply(player, "&n");
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Language.getPermissionMessage()));
                        player.closeInventory();
                    }
                    break;
            }
        }
    }
}
