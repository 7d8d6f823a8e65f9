/*
 * Exercises /bs and its alias /beesting: help for anyone, version and reload for operators and the
 * console, enable and disable of four named features for operator players only, and the reply to
 * an unknown subcommand.
 */
package lele.BeeSting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class MainCommandTest extends ServerTest {
	/**
	 * Each line after the first is preceded by the argument given as %1$s, the sender's prefix, so
	 * one pattern serves both player and console.
	 */
	private static final String HELP = "[BeeSting] List of commands:\n%1$s[BeeSting] /bs help\n%1$s[BeeSting] /bs version\n"
			+ "%1$s[BeeSting] /bs reload\n%1$s[BeeSting] /bs enable (feature)\n%1$s[BeeSting] /bs disable (feature)\n";

	@Test
	void helpToPlayerAndConsole() throws Exception {
		start();
		run("join Steve");
		// The first help line has no %1$s, so the player prefix is added in front of the whole
		// text.
		assertEquals("[Steve] " + String.format(HELP, "[Steve] "), run("Steve /bs"));
		assertEquals(String.format(HELP, ""), run("/beesting help"));
	}

	@Test
	void versionForOperatorsAndConsole() throws Exception {
		start();
		run("join Steve op", "join Alex");
		assertEquals("[Steve] [BeeSting] Version: 1.0\n", run("Steve /bs version"));
		assertEquals("[Alex] [BeeSting] You don't have enough permissions\n", run("Alex /bs version"));
		assertEquals("[BeeSting] Version: 1.0\n", run("/bs version"));
	}

	@Test
	void reloadRereadsConfigFromDisk() throws Exception {
		start();
		run("join Steve op");
		// The prefix on disk changes after start; the reload reply still shows the old one, and
		// the next reply shows the one read from disk.
		Files.writeString(config(), Files.readString(config()).replace("&6BeeSting", "&6Hive"));
		assertEquals("[Steve] [BeeSting] Files reloaded\n", run("Steve /bs reload"));
		assertEquals("[Hive] Unknown Command, try /bs help\n", run("/bs what"));
	}

	@Test
	void enableListsAndSetsAFeature() throws Exception {
		writeConfig("config:\n  respawn bee:\n    enabled: false\n");
		start();
		run("join Steve op");
		assertEquals("[Steve] [BeeSting] Features:\n[Steve] [BeeSting] KillonSting: Enabled\n"
				+ "[Steve] [BeeSting] Killonstingmessage: Enabled\n[Steve] [BeeSting] respawnbee: Disabled\n"
				+ "[Steve] [BeeSting] respawnbeebroadcast: Enabled\n", run("Steve /bs enable"));
		// The feature name matches regardless of case, and the reply repeats it as typed.
		assertEquals("[Steve] [BeeSting] Enabled: RespawnBee\n", run("Steve /bs enable RespawnBee"));
		assertEquals(true, saved("config.respawn bee.enabled"));
		assertEquals("[Steve] [BeeSting] That feature is already enabled\n", run("Steve /bs enable respawnbee"));
	}

	@Test
	void disableSetsAFeature() throws Exception {
		start();
		run("join Steve op");
		assertEquals("[Steve] [BeeSting] Disabled: killonstingmessage\n", run("Steve /bs disable killonstingmessage"));
		assertEquals(false, saved("config.kill on sting.message.enabled"));
		assertEquals("[Steve] [BeeSting] That feature is already disabled\n", run("Steve /bs disable killonstingmessage"));
		// With no feature named, disable lists the features with their states, as enable does.
		assertTrue(run("Steve /bs disable").contains("Killonstingmessage: Disabled"));
	}

	@Test
	void enableAndDisableRefusals() throws Exception {
		start();
		run("join Steve op", "join Alex");
		for (String command : new String[] { "enable", "disable" }) {
			assertEquals("[Alex] [BeeSting] You don't have enough permissions\n", run("Alex /bs " + command + " respawnbee"));
			assertEquals("[Steve] [BeeSting] Feature not found. Available:\n[Steve] [BeeSting] - killonsting\n"
					+ "[Steve] [BeeSting] - killonstingmessage\n[Steve] [BeeSting] - respawnbee\n"
					+ "[Steve] [BeeSting] - respawnbeebroadcast\n", run("Steve /bs " + command + " honey"));
			assertEquals("[BeeSting] A player should send that command\n", run("/bs " + command + " respawnbee"));
		}
		// None of the refused commands changed the flag, which stays true as written at start.
		assertEquals(true, saved("config.respawn bee.enabled"));
	}

	@Test
	void unknownSubcommand() throws Exception {
		start();
		run("join Steve");
		assertEquals("[Steve] [BeeSting] Unknown Command, try /bs help\n", run("Steve /bs sting"));
	}
}
