// Stands in for the Bukkit API's Material, as a 1.13+ server has it: the constants the plugin names.
package org.bukkit;

public enum Material {
    ANVIL,
    BLUE_STAINED_GLASS_PANE,
    CYAN_STAINED_GLASS_PANE,
    GRAY_STAINED_GLASS_PANE,
    GREEN_STAINED_GLASS_PANE,
    LIGHT_BLUE_STAINED_GLASS_PANE,
    LIGHT_GRAY_STAINED_GLASS_PANE,
    LIME_STAINED_GLASS_PANE,
    ORANGE_STAINED_GLASS_PANE,
    PINK_STAINED_GLASS_PANE,
    PURPLE_STAINED_GLASS_PANE,
    RED_STAINED_GLASS_PANE,
    WHITE_WOOL,
    YELLOW_STAINED_GLASS_PANE,
    LEGACY_STAINED_GLASS_PANE;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
