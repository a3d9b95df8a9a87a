// Stand-in for Bukkit's Player
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final String world;
	private final List<String> permissions;

	public Player(String name, String world, List<String> permissions) {
		this.name = name;
		this.world = world;
		this.permissions = permissions;
	}

	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public String getWorld() { return world; }
	/**
	 * Only listed nodes count, unlike Bukkit, where ops and defaults also grant permissions.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
