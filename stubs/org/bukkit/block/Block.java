// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block implements BlockState {

	public Block getRelative(BlockFace face, int distance) {
		return new Block();
	}

	public Location getLocation() {
		return new Location();
	}

	public Material getType() {
		// Always AIR here, unlike Bukkit's real block type.
		return Material.AIR;
	}

	public byte getData() {
		return 0;
	}

	public BlockState getState() {
		return this;
	}
}
