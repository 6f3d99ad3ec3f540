// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final List<String> permissions;

	public Player(List<String> permissions) {
		this.permissions = permissions;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	public World getWorld() {
		return new World();
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * Only prints, where Bukkit shows the client a fake block.
	 */
	public void sendBlockChange(Location location, Material material, byte data) {
		System.out.println("[sees "+material+"]");
	}

	/**
	 * Only prints, where Bukkit plays the sound.
	 */
	public void playNote(Location location, Instrument instrument, Note note) {
		System.out.println("[hears "+instrument+" "+note.getId()+"]");
	}
}
