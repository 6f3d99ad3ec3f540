/*
 * Bukkit plugin that plays a chosen instrument note for a player through /note, and tells a player
 * the note a note block holds when they click it. onCommand sends two- or three-argument calls to
 * playNote, which returns null on success or an error message. To play the note, playNote shows
 * the player a fake note block above them, then plays the sound and restores the real block one
 * tick later. The interact listener only reads note blocks and changes nothing.
 */
package me.HON95.DynNote;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Instrument;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.NoteBlock;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class DynNote extends JavaPlugin implements Listener {

	private final ChatColor GN = ChatColor.GREEN;
	private final ChatColor RE = ChatColor.RED;
	private final ChatColor GO = ChatColor.GOLD;
	private final ChatColor AQ = ChatColor.AQUA;
	private final ChatColor BL = ChatColor.BLUE;
	private final ChatColor GY = ChatColor.GRAY;
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false for any other command lets Bukkit treat it as not handled.
		if (!cmd.getName().equalsIgnoreCase("note"))
			return false;
		if (!(sender instanceof Player)) {
			sender.sendMessage("A player is expected.");
			return true;
		}
		
		final Player pl = (Player) sender;
		String pn = null;
		
		//Anrop ändra note
		if (args.length == 2 || args.length == 3) {
			pn = playNote(pl, args);
			// A null result means the note played, so the help is skipped; an error message falls
			// through to the help screen and is printed in red below it.
			if (pn == null)
				return true;
		}
		
		//Anrop info
		pl.sendMessage("");
		pl.sendMessage(GN+"    >>  "+BL+"DynNote"+GN+"  <<");
		pl.sendMessage(GN+" ========================================");
		pl.sendMessage(GN+" >> "+RE+"Play a note:");
		pl.sendMessage(GN+" >> "+GO+"Syntax A: "+AQ+"/note <instrument> <tone[#]> <octave>");
		pl.sendMessage(GN+" >> "+GO+"Syntax B: "+AQ+"/note <instrument> <note>");
		pl.sendMessage(GN+" >> "+GO+"Instruments: "+AQ+"Piano, sticks, snare_drum,");
		pl.sendMessage(GN+" >> "+AQ+"                 bass_guitar, bass_drum");
		pl.sendMessage(GN+" >> "+GO+"Tones: "+AQ+"A - G (Sharp: #)");
		pl.sendMessage(GN+" >> "+GO+"Octave: "+AQ+"0 - 2");
		pl.sendMessage(GN+" >> "+GO+"Note: "+AQ+"0 - 24");
		pl.sendMessage("");
		if (pn != null)
			pl.sendMessage(RE+pn);
		return true;
	}
	
	/*
	 * Null = success, annars meddelande.
	 */
	private String playNote(Player pl, String[] args) {
		if (!pl.hasPermission("dynnote.play"))
			return "Permission denied!";
		
		Instrument in = null;
		Instrument[] is = Instrument.values();
		Note no = null;
		int oc;
		boolean sh = false;
		Note.Tone[] ts = Note.Tone.values();
		
		//Hämtar instrument
		for (int c = 0; true; c++) {
			// Names match enum constants case-insensitively, so "bass_drum" finds BASS_DRUM;
			// reaching the array's end means nothing matched.
			if (c == is.length)
				return "Instrument not found!";
			if (args[0].equalsIgnoreCase(is[c].toString())) {
				in = is[c]; 
				break;
			}
		}
		
		if (args.length == 2) { //Läser not-ID
			int id;
			try {
				id = Integer.parseInt(args[1]);
			} catch (NumberFormatException ex) {
				return "Note ID is not a number! "+args[1];
			}
			// The range is checked here so a bad id gives a readable message before the Note
			// constructor sees it.
			if (id < 0 || id > 24)
				return "Note ID is beyond bounds! "+id;
			no = new Note(id);
		} else { //Läser kort not
			//Koll för sharped
			if (args[1].contains("#")) {
				sh = true;
				// This edits the caller's args array in place, so "C#" becomes "C" with the sharp
				// flag set.
				args[1] = args[1].replace("#", "");
			}
			//Hämtar oktav
			try {
				oc = Integer.parseInt(args[2]);
			} catch (NumberFormatException ex) {
				return "Octave is not a number! "+args[2];
			}
			//Hämtar tone
			for (int c = 0; true; c++) {
				if (c == ts.length)
					return "Tone not found! "+args[1];
				if (args[1].equalsIgnoreCase(ts[c].toString())) {
					try {
						no = new Note(oc, ts[c], sh);
					} catch (IllegalArgumentException ex) {
						// The constructor rejects octaves and tones it cannot represent, and its
						// exception text is passed back as the error.
						return ex.getMessage();
					}
					break;
				}
			}
		}
		
		//Spelar upp noten
		final Instrument fin = in;
		final Note fno = no;
		// This is the block three above the one at the player's feet.
		final Block bl = pl.getWorld().getBlockAt(pl.getLocation()).getRelative(BlockFace.UP, 3);
		pl.sendMessage(GO+"Playing Note: "+AQ+no.getTone()+(no.isSharped() ? "#" : "")+GY+" ("+AQ+no.getId()+GY+")");
		
		// The fake block is sent only to this player, so the world and other players are
		// unaffected.
		pl.sendBlockChange(bl.getLocation(), Material.NOTE_BLOCK, (byte) 0);
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				pl.playNote(bl.getLocation(), fin, fno);
				// The real type and data are read from the server block, which undoes the fake
				// change for the client.
				pl.sendBlockChange(bl.getLocation(), bl.getType(), bl.getData());
			}
		}, 1);
		
		return null;
	}
	
	/*
	 * Läser NoteBlocks och skapar meddelande
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent ev) {
		// Only block clicks pass, so getClickedBlock below has a block to return.
		if (ev.getAction() != Action.LEFT_CLICK_BLOCK && ev.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		BlockState bs = ev.getClickedBlock().getState();
		if (!(bs instanceof NoteBlock))
			return;
		// The permission is checked only after a note block is found, so clicks on other blocks
		// never show the denial.
		if (!ev.getPlayer().hasPermission("dynnote.listen")) {
			ev.getPlayer().sendMessage(RE+"Permission denied!");
			return;
		}
		NoteBlock nb = (NoteBlock) bs;
		Note no = nb.getNote();
		ev.getPlayer().sendMessage(GO+"NoteBlock: "+AQ+no.getTone()+(no.isSharped() ? "#" : "")+GY+" ("+AQ+no.getId()+GY+")");
	}
}
