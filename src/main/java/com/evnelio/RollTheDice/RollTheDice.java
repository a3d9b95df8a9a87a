/*
 * Handles a player's "roll" command by drawing a random number and announcing it, either to the
 * whole server or only to players in the roller's world, depending on the "Server-Wide-Broadcast"
 * setting. onEnable calls loadConfig first, so the "Server-Wide-Broadcast", "MaxNumber" and
 * "Cooldown" values that onCommand reads are present in the config. A per-player cooldown lives in
 * the in-memory map cd, which onCommand both checks and updates.
 */
package com.evnelio.RollTheDice;

import java.util.HashMap;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class RollTheDice extends JavaPlugin {
	public static final Logger logger = Logger.getLogger("Minecraft.RollTheDice");

  /**
   * Outer key is the player's name, inner key is "roll", value is the time in milliseconds of the
   * last announced roll; it is never saved, so cooldowns start empty after each enable.
   */
  HashMap<String, HashMap<String, Long>> cd = new HashMap<String, HashMap<String, Long>>();

	@Override
	public void onEnable() {
		
		loadConfig();
		
		PluginDescriptionFile pdfFile = this.getDescription();
		
		logger.info("[" + pdfFile.getName() + "]" + " version " + pdfFile.getVersion() + " is enabled!");
	}
	
	@Override
	public void onDisable() {
		
		PluginDescriptionFile pdfFile = this.getDescription();
		
		logger.info("[" + pdfFile.getName() + "]" + " version " + pdfFile.getVersion() + " is disabled!");
	}
	
private void loadConfig() {
		
		this.getConfig().addDefault("Server-Wide-Broadcast", true);
		this.getConfig().addDefault("MaxNumber", 1000);
		this.getConfig().addDefault("Cooldown", 10);
		
		// copyDefaults plus saveConfig writes any missing keys into the config file, leaving
		// existing values untouched.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
  }
	
	public boolean onCommand(final CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Returning false for console or other non-player senders makes Bukkit show the command's
		// usage text.
		if (!(sender instanceof Player)) return false;
		Player player = (Player) sender;
    String pname = player.getDisplayName();
    Boolean broadc = this.getConfig().getBoolean("Server-Wide-Broadcast");
		if(commandLabel.equalsIgnoreCase("roll") && player.hasPermission("rollthedice.roll")){
      //Setup hashmap if playername doesn't exist
      if (!cd.containsKey(player.getName())) {
        cd.put(player.getName(), new HashMap<String, Long>());
      }
      //if playername has cooldown set
      if (cd.get(player.getName()).containsKey("roll")) {
        //Cooldown
        long diff = (System.currentTimeMillis() - cd.get(player.getName()).get("roll")) / 1000;
        if (diff < this.getConfig().getInt("Cooldown")) {
          player.sendMessage(ChatColor.RED + "[Dice] You have to wait another " +  (this.getConfig().getInt("Cooldown") - diff) + " seconds to use this command again!");                        
          return true;
        }
      }
      Random random = new Random();
      for (int numbers = 1 ; numbers <= 1 ; numbers++){
        if (args.length == 0) {
          // Gives a value from 1 to MaxNumber inclusive, e.g. 1 to 1000 with the default.
          int dice = (1 + random.nextInt(this.getConfig().getInt("MaxNumber")));
        
          if(dice >= 0){
	          //only players in the same world, unless broadcasting server-wide
            if (!broadc) {
              for (Player players : Bukkit.getServer().getOnlinePlayers()) {
                if (players.getWorld() == player.getWorld()) {
                  players.sendMessage(ChatColor.RED + "[Dice] " + player.getName() + " rolled " + dice );
                  // The timestamp is written once per same-world recipient; the sender is always
                  // one of them, so the cooldown is always set.
                  cd.get(player.getName()).put("roll", System.currentTimeMillis());
                }
              }
            }
            else {
              Bukkit.broadcastMessage(ChatColor.RED + "[Dice] " + pname + " rolled " + dice);
              cd.get(player.getName()).put("roll", System.currentTimeMillis());
            }
          }
          
        }
        // If they specified a number
        else if (args.length == 1) {
          int dice;
          // NumberFormatException from non-numeric text and the exception nextInt throws for a
          // zero or negative bound are both IllegalArgumentException, so either makes the command
          // return false.
          try { dice = (1 + random.nextInt(Integer.parseInt(args[0]))); } catch (IllegalArgumentException e) { return false; }
	        if (dice >= 0) {	          
            //only players in the same world, unless broadcasting server-wide
            if (!broadc) {
              for (Player players : Bukkit.getServer().getOnlinePlayers()) {
                if (players.getWorld() == player.getWorld()) {
                  players.sendMessage(ChatColor.RED + "[Dice] " + player.getName() + " rolled " + dice);
                  cd.get(player.getName()).put("roll", System.currentTimeMillis());
                }
              }
            } else {
              Bukkit.broadcastMessage(ChatColor.RED + "[Dice] " + pname + " rolled " + dice);
              cd.get(player.getName()).put("roll", System.currentTimeMillis());
            }
          }
          
          }
        }
    }
    else return false;
	// Zero or one argument reports success; two or more roll nothing and return false, which shows
	// the usage text.
	return args.length < 2;
  }
}
