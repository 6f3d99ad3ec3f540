// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	AQUA, BLUE, GOLD, GRAY, GREEN, RED;

	@Override
	public String toString() {
		// Empty in this stub, whereas Bukkit's gives the colour code.
		return "";
	}
}
