/*
 * Drives /bee through console lines: a player's first claim gives 3 honey bottles, 16 honeycomb
 * and 1 bee nest and records claimed true in config.yml, a repeat or console use is refused, the
 * only once and enabled settings change that, and what does not fit the inventory is dropped at
 * the player.
 */
package lele.BeeSting;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BeeCommandTest extends ServerTest {
	private static final String RECEIVED = " [BeeSting] You received the bee items\n";
	private static final String ITEMS = "slot 0: HONEY_BOTTLE x3\nslot 1: HONEYCOMB x16\nslot 2: BEE_NEST x1\n";

	@Test
	void claimOnceRecordedAndRefusedAfter() throws Exception {
		start();
		run("join Steve");
		assertEquals("[Steve]" + RECEIVED, run("Steve /bee"));
		assertEquals(ITEMS, run("inv Steve"));
		assertEquals(true, saved("config.players.Steve.claimed"));
		assertEquals("[Steve] [BeeSting] You already claimed the bee items\n", run("Steve /bee"));
		// The refused second claim leaves the inventory as the first claim made it.
		assertEquals(ITEMS, run("inv Steve"));
		assertEquals("[BeeSting] You cannot do that from console\n", run("/bee"));
	}

	@Test
	void claimStatesWhenNotOnlyOnce() throws Exception {
		writeConfig("config:\n  bee command:\n    only once: false\n  players:\n    Alex:\n      claimed: false\n");
		start();
		run("join Alex", "join Steve");
		assertEquals("[Alex]" + RECEIVED, run("Alex /bee"));
		assertEquals(true, saved("config.players.Alex.claimed"));
		// Steve has no entry in the written config.yml, yet with only once off both claims go
		// through, so every stack below is double the single reward.
		assertEquals("[Steve]" + RECEIVED + "[Steve]" + RECEIVED, run("Steve /bee", "Steve /bee"));
		assertEquals("slot 0: HONEY_BOTTLE x6\nslot 1: HONEYCOMB x32\nslot 2: BEE_NEST x2\n", run("inv Steve"));
	}

	@Test
	void disabledCommand() throws Exception {
		writeConfig("config:\n  bee command:\n    enabled: false\n");
		start();
		run("join Steve");
		assertEquals("[Steve] [BeeSting] That command is not enabled\n", run("Steve /bee"));
		// A disabled command writes no players section at all.
		assertEquals(null, saved("config.players"));
	}

	@Test
	void fullInventoryFillsMatchingStackThenDrops() throws Exception {
		start();
		// HONEY_BOTTLE stacks to 16, so its full stack leaves no room.
		run("join Steve", "give Steve STONE 2176", "give Steve HONEY_BOTTLE 16", "give Steve HONEYCOMB 60");
		// The 2176 stone is 34 stacks of 64 in slots 0 to 33. Slot 34 holds 16 bottles, already
		// full, and slot 35 holds 60 honeycomb. So 4 of the 16 honeycomb top that stack up to 64
		// and 12 drop, while all 3 bottles and the nest drop, one unit per line, before the
		// message.
		String drops = "drop HONEY_BOTTLE x1 at 0.0 64.0 0.0\n".repeat(3) + "drop HONEYCOMB x1 at 0.0 64.0 0.0\n".repeat(12)
				+ "drop BEE_NEST x1 at 0.0 64.0 0.0\n";
		assertEquals(drops + "[Steve]" + RECEIVED, run("Steve /bee"));
		assertEquals("slot 34: HONEY_BOTTLE x16\nslot 35: HONEYCOMB x64\n", run("inv Steve").replaceAll("slot \\d+: STONE x64\n", ""));
	}
}
