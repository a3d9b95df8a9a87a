// Stand-in for the Minecraft server, whose console takes players' lines
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static final Map<String, Player> players = new LinkedHashMap<>();

	public static Bukkit getServer() { return new Bukkit(); }
	public Collection<Player> getOnlinePlayers() { return players.values(); }
	/**
	 * Sends only to players, unlike Bukkit, which also logs to the console and returns the
	 * recipient count.
	 */
	public static void broadcastMessage(String message) { players.values().forEach(p -> p.sendMessage(message)); }

	public static void main(String[] args) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile();
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugin.init(description);
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			Player player = players.get(words[0]);
			if (words[0].equals("stop")) break;
			if (words[0].equals("join")) {
				// A world is its interned name
				players.put(words[1], new Player(words[1], words[2].intern(), Arrays.asList(words).subList(3, words.length)));
			} else if (player != null) {
				String label = words[1].substring(1);
				Map<String, String> command = description.getCommands().get(label);
				if (command != null && !plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 2, words.length))) {
					player.sendMessage(command.get("usage").replace("<command>", label));
				}
			}
		}
		plugin.onDisable();
	}
}
