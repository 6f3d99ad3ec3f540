// Bukkit stand-in.
package org.bukkit;

public class Note {

	//Tone at each step from F sharp; a sharp repeats the one before
	private static final String TONES = "FGGAABCCDDEF";
	private final int id;

	/**
	 * No range check; Bukkit rejects ids outside 0 - 24.
	 */
	public Note(int id) {
		this.id = id;
	}

	public Note(int octave, Tone tone, boolean sharped) {
		this(octave * 12 + (TONES.indexOf(tone.name(), 1) + (sharped ? 1 : 0)) % 12);
		if (octave < 0 || id > 24)
			throw new IllegalArgumentException("Note is not in 0 - 24!");
	}

	public int getId() {
		return id;
	}

	public Tone getTone() {
		return Tone.valueOf(TONES.substring(id % 12, id % 12 + 1));
	}

	public boolean isSharped() {
		return TONES.charAt(id % 12) == TONES.charAt((id + 11) % 12);
	}

	public enum Tone {
		G, A, B, C, D, E, F
	}
}
