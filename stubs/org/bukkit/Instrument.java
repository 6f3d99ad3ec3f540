// Bukkit stand-in.
package org.bukkit;

public enum Instrument {
	PIANO, BASS_DRUM, SNARE_DRUM, STICKS, BASS_GUITAR
}
