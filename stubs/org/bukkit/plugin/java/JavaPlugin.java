// Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private PluginDescriptionFile description;
	private FileConfiguration config;

	public void init(PluginDescriptionFile description) throws IOException {
		this.description = description;
		// Loaded once here, unlike Bukkit, which loads the config lazily on the first getConfig.
		config = new FileConfiguration(new File("plugins/" + description.getName(), "config.yml"));
	}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public PluginDescriptionFile getDescription() { return description; }
	public FileConfiguration getConfig() { return config; }
	public void saveConfig() { config.save(); }
}
