// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Note;

/**
 * A Block here, while Bukkit's NoteBlock is a BlockState.
 */
public class NoteBlock extends Block {

	private final Note note;

	public NoteBlock(Note note) {
		this.note = note;
	}

	public Note getNote() {
		return note;
	}
}
