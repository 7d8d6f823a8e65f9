/*
 * Covers start and stop of the plug-in: the greeting, copying config.yml from the jar's resources,
 * keeping a config.yml already present, the farewell, and the update check against a local HTTPS
 * server, whose newer version is told on the console and to operators as they join.
 */
package lele.BeeSting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpsServer;

import standin.UpdateServer;

class MainTest extends ServerTest {
	@Test
	void enableGreetsWritesConfigAndGoesOnWithoutUpdateServer() throws Exception {
		String console = start();
		assertTrue(console.contains("[BeeSting]Enabled. Version: 1.0"), console);
		// No update server runs in this test, so the check fails with an error line and start goes
		// on.
		assertTrue(console.contains("[BeeSting]Error while checking update."), console);
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config()));
		assertTrue(run("/bs version").contains("Version: 1.0"));
	}

	@Test
	void enableKeepsExistingConfig() throws Exception {
		writeConfig("config:\n  prefix: '&6Hive'\n");
		start();
		assertEquals("config:\n  prefix: '&6Hive'\n", Files.readString(config()));
		assertTrue(run("/bs").startsWith("Hive List of commands:"));
	}

	@Test
	void stopSaysFarewell() throws Exception {
		start();
		assertTrue(run("stop").contains("[BeeSting]Disabled. Version: 1.0"));
	}

	@Test
	void newerVersionNoticeOnConsoleAndToOperators() throws Exception {
		HttpsServer update = UpdateServer.start("1.1");
		try {
			String console = start();
			assertTrue(console.contains("There is a new version available. (1.1)"), console);
			assertTrue(console.contains("Download it here:"), console);
			// Only the operator Steve gets the notice; Alex's join adds nothing.
			assertEquals("[Steve] [BeeSting] New version available (1.1)\n"
					+ "[Steve] [BeeSting] http://downloads.example/update\n", run("join Steve op", "join Alex"));
		} finally {
			update.stop(0);
		}
	}

	@Test
	void noNoticeForSameVersionOrLongerReply() throws Exception {
		// A reply of 1.0-SNAPSHOT gives no notice and no error either; both rounds share one
		// temporary folder.
		for (String latest : new String[] { "1.0", "1.0-SNAPSHOT" }) {
			HttpsServer update = UpdateServer.start(latest);
			try {
				String console = start();
				assertFalse(console.contains("new version") || console.contains("Error"), console);
				if (latest.equals("1.0")) {
					assertEquals("", run("join Steve op"));
				}
			} finally {
				update.stop(0);
			}
		}
	}
}
