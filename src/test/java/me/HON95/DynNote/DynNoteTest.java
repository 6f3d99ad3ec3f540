/*
 * Tests the plugin through the stub server: run feeds the given lines to System.in, captures
 * System.out, and calls Bukkit.main, which loads the plugin class named in plugin.yml, enables it
 * and plays each line as a command or click. The assertions check the printed text.
 */
package me.HON95.DynNote;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Bukkit;
import org.junit.Test;

public class DynNoteTest {

	/**
	 * Extra arguments become the test player's permissions; with none, every permission check
	 * fails.
	 */
	private String run(String input, String... permissions) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(permissions);
		return out.toString();
	}

	@Test
	public void noteCommand() throws Exception {
		String out = run("/note piano 7\n/note piano F# 2\n/note piano 25\n/note flute 3\n/note piano G 2\n/note\n", "dynnote.play");
		// F# in octave 2 gives 24: F is found at index 11 of the stub's tone string, plus one for
		// the sharp is 12, wrapped to 0, plus 2 * 12.
		assertTrue(out.startsWith("Playing Note: C# (7)\n[sees NOTE_BLOCK]\n[hears PIANO 7]\n[sees AIR]\nPlaying Note: F# (24)\n"));
		assertTrue(out.contains("\nNote ID is beyond bounds! 25\n"));
		assertTrue(out.contains("\nInstrument not found!\n"));
		assertTrue(out.contains("\nNote is not in 0 - 24!\n"));
		assertTrue(out.endsWith(" >> Note: 0 - 24\n\n"));
		// "/note" comes from the player, who lacks the permission; "note" without the slash comes
		// from the console, which is not a player.
		assertTrue(run("/note piano 7\nnote piano 7\n").endsWith("\nPermission denied!\nA player is expected.\n"));
	}

	@Test
	public void clickNoteBlock() throws Exception {
		// The air click prints nothing, which the exact match confirms.
		assertEquals("NoteBlock: C# (7)\nNoteBlock: D# (21)\n", run("right_click_block 7\nleft_click_block 21\nleft_click_air 7\n", "dynnote.listen"));
		assertEquals("Permission denied!\n", run("right_click_block 7\n"));
	}
}
