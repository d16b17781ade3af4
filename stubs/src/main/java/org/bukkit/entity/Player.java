// Stands in for the Bukkit API's Player: an online player as the plugin sees one.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends CommandSender {
    UUID getUniqueId();

    void openInventory(Inventory inventory);

    void closeInventory();

    /** The view the player has open, or null. */
    InventoryView getOpenInventory();
}
