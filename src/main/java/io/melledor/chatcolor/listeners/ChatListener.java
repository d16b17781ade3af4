/*
 * Prefixes each chat message with the player's stored color code, after translating its & codes;
 * players with no stored code chat unchanged.
 */
package io.melledor.chatcolor.listeners;

import io.melledor.chatcolor.configs.Colors;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        String color = Colors.getColor(e.getPlayer());
        // An empty stored code means no color is chosen.
        if (color.equalsIgnoreCase("")) return;
        e.setMessage(ChatColor.translateAlternateColorCodes('&', color) + e.getMessage());
    }
}
