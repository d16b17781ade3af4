// Stands in for a Minecraft server's online player: prints what the player is shown and keeps the messages sent.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer implements Player {
    public final String name;
    public final List<String> messages = new ArrayList<>();
    private final Set<String> permissions;
    private InventoryView view;

    public StandInPlayer(String name, String... permissions) {
        this.name = name;
        this.permissions = Set.of(permissions);
    }

    /** Fixed by the name, as an offline-mode server does it, so data kept by UUID survives a restart. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    public void openInventory(Inventory inventory) {
        view = new InventoryView(this, inventory);
        System.out.println("[menu opened: " + inventory.getTitle() + ", " + inventory.getSize() + " slots]");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                System.out.println("  " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
            }
        }
    }

    public void closeInventory() {
        view = null;
        System.out.println("[menu closed]");
    }

    public InventoryView getOpenInventory() {
        return view;
    }
}
