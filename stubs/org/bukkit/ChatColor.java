// Stand-in for Bukkit's ChatColor
package org.bukkit;

public class ChatColor {
	/**
	 * This is a String here, unlike Bukkit's enum.
	 */
	public static final String RED = "\u00a7c";
}
