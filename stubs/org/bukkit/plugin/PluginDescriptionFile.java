// Stand-in for Bukkit's PluginDescriptionFile
package org.bukkit.plugin;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	/**
	 * Reads /plugin.yml itself, unlike Bukkit, whose constructors take the stream.
	 */
	public PluginDescriptionFile() { yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml")); }

	public String getName() { return (String) yml.get("name"); }
	public String getVersion() { return yml.get("version").toString(); }
	public String getMain() { return (String) yml.get("main"); }
	public Map<String, Map<String, String>> getCommands() { return (Map) yml.get("commands"); }
}
