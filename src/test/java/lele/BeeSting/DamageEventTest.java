/*
 * Checks the bee listeners: a bee hitting a player kills that player and tells them, and a bee
 * that died of a CUSTOM cause is spawned again at its spot 20 ticks later with a broadcast, each
 * part turned off by its /bs disable feature.
 */
package lele.BeeSting;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DamageEventTest extends ServerTest {
	@Test
	void beeStingKillsPlayer() throws Exception {
		start();
		run("join Steve");
		assertEquals("Steve died at 0.0 64.0 0.0\n[Steve] [BeeSting] A bee stung you to death\n", run("damage BEE Steve"));
	}

	@Test
	void noKillForOtherDamagerTargetOrFlagsOff() throws Exception {
		start();
		run("join Steve op", "join Alex");
		// A player hitting a player, a bee hitting a bee and a player hitting a bee all leave no
		// output.
		assertEquals("", run("damage Steve Alex", "damage BEE BEE", "damage Alex BEE"));
		run("Steve /bs disable killonstingmessage");
		assertEquals("Alex died at 0.0 64.0 0.0\n", run("damage BEE Alex"));
		run("Steve /bs disable killonsting");
		assertEquals("", run("damage BEE Alex"));
	}

	@Test
	void beeKilledByCustomCauseRespawnsAfter20Ticks() throws Exception {
		start();
		run("join Steve");
		assertEquals("BEE died at 5.0 70.0 5.0\n", run("beedies CUSTOM 5 70 5", "tick 19"));
		// The broadcast reaches the joined player and then the console; nothing happens at tick
		// 19, only on the twentieth.
		assertEquals("spawn BEE at 5.0 70.0 5.0\n[Steve] [BeeSting] A bee came back to life\n"
				+ "[BeeSting] A bee came back to life\n", run("tick 1"));
	}

	@Test
	void noRespawnForOtherCausesOrFlagsOff() throws Exception {
		start();
		run("join Steve op", "beedies ENTITY_ATTACK 1 2 3");
		assertEquals("", run("tick 40"));
		run("Steve /bs disable respawnbeebroadcast", "beedies CUSTOM 1 2 3");
		assertEquals("spawn BEE at 1.0 2.0 3.0\n", run("tick 20"));
		run("Steve /bs disable respawnbee", "beedies CUSTOM 1 2 3");
		assertEquals("", run("tick 20"));
	}
}
