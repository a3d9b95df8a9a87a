/*
 * Runs the plugin end to end on the stub server and checks what players are sent. Each run writes
 * the config file, feeds scripted join and command lines through standard input and captures
 * standard output. The stub's player map is static and outlives a run, but each run rejoins alice
 * and bob, which replaces them.
 */
package com.evnelio.RollTheDice;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.Test;

public class RollTheDiceTest {
	static final Path CONFIG = Paths.get("plugins/RollTheDice/config.yml");

	// Runs the server with alice (world, may roll) and bob (nether); returns their messages
	static String run(String config, String lines) throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, config);
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(("join alice world rollthedice.roll\njoin bob nether\n" + lines).getBytes()));
		System.setOut(new PrintStream(sent, true, "UTF-8"));
		Bukkit.main(null);
		return sent.toString("UTF-8");
	}

	@Test
	public void ownersSettingIsKeptWithDefaultsAndObeyed() throws Exception {
		assertEquals("[alice] \u00a7c[Dice] alice rolled 1\n", run("Server-Wide-Broadcast: false", "alice /roll 1\n"));
		// The saved file must keep the owner's key first and then append both defaults in order.
		assertEquals("Server-Wide-Broadcast: false\nMaxNumber: 1000\nCooldown: 10\n", Files.readString(CONFIG));
	}

	@Test
	public void rollIsSentToAllButNeedsPermissionOneNumberAndCooldown() throws Exception {
		// Expected trace: bob lacks the permission, and "1 2" and "0" both get the usage line. The
		// bare roll with MaxNumber 1 must give 1 to both players, and the immediate repeat hits
		// the 10-second cooldown.
		assertEquals("[bob] /roll [number]\n[alice] /roll [number]\n[alice] /roll [number]\n[alice] \u00a7c[Dice] alice rolled 1\n[bob] \u00a7c[Dice] alice rolled 1\n"
				+ "[alice] \u00a7c[Dice] You have to wait another 10 seconds to use this command again!\n",
				run("MaxNumber: 1", "bob /roll\nalice /roll 1 2\nalice /roll 0\nalice /roll\nalice /roll\n"));
	}
}
