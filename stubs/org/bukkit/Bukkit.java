// Bukkit stand-in: the server.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.NoteBlock;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static Bukkit server;
	private final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getServer() {
		return server;
	}

	/**
	 * Returns the server itself, unlike Bukkit, whose getScheduler gives a BukkitScheduler.
	 */
	public static Bukkit getScheduler() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	//No ticks: the task runs at once
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		task.run();
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		Properties yml = new Properties(); //Reads "key: value" lines
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		Player player = new Player(Arrays.asList(args));
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words[0].contains("_")) {
				PlayerInteractEvent ev = new PlayerInteractEvent(player, Action.valueOf(words[0].toUpperCase()), new NoteBlock(new Note(Integer.parseInt(words[1]))));
				// Every @EventHandler method gets each event, whatever its parameter type, while
				// Bukkit matches the event class.
				for (Listener listener : server.listeners)
					for (Method method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class))
							method.invoke(listener, ev);
			} else {
				boolean typed = words[0].startsWith("/");
				String name = words[0].substring(typed ? 1 : 0);
				plugin.onCommand(typed ? player : console, () -> name, name, Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
