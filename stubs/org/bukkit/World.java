// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class World {

	public Block getBlockAt(Location location) {
		// Always a new Block, not the block at that location.
		return new Block();
	}
}
