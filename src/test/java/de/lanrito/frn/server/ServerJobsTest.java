/*
 * Runs each server job end to end through FrnClient sockets against the server that ServerFixture
 * starts, covering logins, joining, voice, status, text, moderation, access lists, TXR control,
 * the parrot and the ids from the system manager. Every test opens its clients in
 * try-with-resources, so their logins end before the next test runs. Replies arrive as the server
 * sends them, so a step usually awaits a frame with await, or calls sync, before acting on what it
 * read. Loops over await drain client lists that were queued before a change, until a list shows
 * that change.
 */
package de.lanrito.frn.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Each job of the server, tried with plain socket clients against the server as main() starts it. */
class ServerJobsTest {

	@Test
	void loginAnswersCarryTheAccessLevel() throws Exception {
		// plain and again log in with the same address, password and name while plain is still
		// connected, and the test expects BLOCK for the second login.
		try (FrnClient plain = FrnClient.login("Alpha");
				FrnClient owner = FrnClient.owner("Alpha");
				FrnClient again = new FrnClient(plain.mail, "pw", plain.name, "Alpha");
				FrnClient defaults = new FrnClient("@", "Password", "Callsign, Operator", "Alpha");
				FrnClient partOfTheOwners = new FrnClient("r@example.org", "pw", "R1X, Rita", "Alpha")) {
			assertEquals("OK", plain.tag("AL"));
			assertEquals("OK", partOfTheOwners.tag("AL"), "an address that is part of the net owner's owns no net");
			// The client id is 36 characters of lowercase hex digits and dashes between two
			// tildes, which is the shape of a UUID.
			assertTrue(plain.tag("ID").matches("~[0-9a-f-]{36}~"), plain.answer);
			assertEquals("Alpha", plain.tag("NT"));
			assertEquals("OWNER", owner.tag("AL"));
			assertEquals("BLOCK", again.tag("AL"));
			assertEquals("BLOCK", defaults.tag("AL"));
		}
		try (FrnClient listed = new FrnClient(ServerFixture.PORT, "dora@example.org", "pw", "DO1RA, Dora", "Charlie", "1");
				FrnClient partOfAListed = new FrnClient(ServerFixture.PORT, "la@example.org", "pw", "LA1A, Lara", "Charlie", "1")) {
			assertEquals("OK", listed.tag("AL"));
			assertEquals("BLOCK", partOfAListed.tag("AL"), "an address that is part of a listed one is not on the net's access list");
		}
	}

	@Test
	void joiningANetSendsNetNamesClientListAndIdle() throws Exception {
		// c and silent both join Bravo, and silent is later made quiet so that the server drops it
		// while c goes on being served.
		try (FrnClient c = FrnClient.join("Bravo"); FrnClient silent = FrnClient.join("Bravo")) {
			// The first list frame must begin with Test, Alpha and Bravo and must also name India,
			// the net that ServerRulesTest uses.
			assertTrue(c.await(5, "Test\nAlpha\nBravo").lines.contains("India"));
			c.await(3, "<ON>" + c.name + "</ON>");
			c.await(0, "");
			silent.quiet = true;
			assertTrue(silent.closedByServer(), "a client without keepalive is dropped");
			// sync after the drop shows that c's connection was not affected by the loss of
			// silent.
			c.sync();
		}
	}

	/**
	 * Gives a 325-byte frame with every byte set to the seed, so each transmission can be told
	 * apart by its content. For example, voice(1) is 325 bytes of 0x01, and a seed above 127 wraps
	 * when cast to a byte.
	 */
	static byte[] voice(int seed) {
		byte[] v = new byte[325];
		java.util.Arrays.fill(v, (byte) seed);
		return v;
	}

	@Test
	void voiceGoesToTheOthersOfTheNetOneSpeakerAtATime() throws Exception {
		try (FrnClient a = FrnClient.join("Charlie"); FrnClient b = FrnClient.join("Charlie")) {
			b.await(3, a.name);
			a.send("TX0");
			a.await(1, "");
			// b asks to transmit while a holds the channel, and a grant for b must not turn up
			// among the frames b passes over.
			b.send("TX0");
			b.sync();
			a.tx(voice(1));
			assertArrayEquals(voice(1), b.await(2, "").voice);
			assertFalse(b.skipped.contains(1), "no grant during another's transmission");
			// a's RX0 releases the channel, which is what lets b's later TX0 be granted.
			a.send("RX0");
			b.await(3, "");
			b.send("TX0");
			b.await(1, "");
			// b sends voice but never RX0, so its transmission stays open until the server ends
			// it, as the last assertion expects.
			b.tx(voice(2));
			assertArrayEquals(voice(2), a.await(2, "").voice);
			assertEquals(0, a.await(3, "").idx, "client_txtimeout ends the stalled transmission");
		}
	}

	@Test
	void statusAndClientListReachTheNet() throws Exception {
		try (FrnClient a = FrnClient.join("Delta"); FrnClient b = FrnClient.join("Delta")) {
			b.await(3, a.name);
			a.send("ST:1");
			// After ST:1, b's list must show a with status 1, followed by the country, city, band
			// and client type fields of a's login.
			b.await(3, "<S>1</S><M>0</M><NN>DE</NN><CT>Berlin</CT><BC>PC Only</BC><CL>2</CL><ON>" + a.name);
			a.close();
			// Lists sent before a's logout may still be queued, so reading continues until a list
			// no longer names a.
			while (b.await(3, "").text().contains(a.name)) {
				// a list sent before a left
			}
		}
	}

	@Test
	void textGoesToAllOrToOne() throws Exception {
		try (FrnClient a = FrnClient.join("Delta"); FrnClient b = FrnClient.join("Delta"); FrnClient c = FrnClient.join("Delta")) {
			c.await(3, b.name);
			// An empty ID sends the text to everyone on the net. The receiver gets three lines:
			// the sender's id, the text with its ampersand kept literal, and A.
			a.send("TM:<ID></ID><MS>hello & all</MS>");
			assertEquals(List.of(a.tag("ID"), "hello & all", "A"), c.await(4, "hello").lines);
			// Naming b's id makes the text private, so b receives it marked P and c must not.
			a.send("TM:<ID>" + b.tag("ID") + "</ID><MS>psst</MS>");
			assertEquals(List.of(a.tag("ID"), "psst", "P"), b.await(4, "psst").lines);
			a.sync();
			// c reads up to the sync frame, and psst must not appear in anything it received
			// before that.
			assertFalse(c.await(4, "sync").text().contains("psst"));
		}
	}

	@Test
	void ownerAndAdminsMuteBlockAndAppointAdminsPlainClientsCannot() throws Exception {
		try (FrnClient owner = FrnClient.owner("Echo");
				FrnClient p = FrnClient.join("Echo"); FrnClient q = FrnClient.join("Echo")) {
			owner.send("RX0");
			owner.await(3, q.name);
			// p is a plain client, so its mute command must change nothing, and the owner's list
			// that follows still shows the comment given by the owner's own mute.
			p.send("MC:<IP>" + q.tag("ID") + "</IP>");
			p.sync();
			owner.send("MC:<IP>" + q.tag("ID") + "</IP><CMNT>noisy</CMNT>");
			assertTrue(owner.await(9, q.name).text().contains("<CMNT>noisy</CMNT>"), "a plain client's MC is ignored");
			q.await(3, "<M>1</M><NN>DE</NN><CT>Berlin</CT><BC>PC Only</BC><CL>2</CL><ON>" + q.name);
			q.send("TX0");
			q.sync();
			assertFalse(q.skipped.contains(1), "a muted client gets no grant");
			// The mute is saved with its comment in the acl folder of the server's working
			// directory.
			assertTrue(Files.readString(ServerFixture.start().resolve("acl/MuteList05.xml")).contains("noisy"));
			owner.send("UM:<IP>" + q.tag("ID") + "</IP>");
			while (owner.await(9, "").text().contains(q.name)) {
				// a list sent before the unmute
			}

			// Blocking closes q's connection, the owner receives the comment, and q's next login
			// is answered BLOCK.
			owner.send("BC:<IP>" + q.tag("ID") + "</IP><CMNT>rude</CMNT>");
			assertTrue(q.closedByServer());
			owner.await(8, "<CMNT>rude</CMNT>");
			try (FrnClient again = q.again()) {
				assertEquals("BLOCK", again.tag("AL"));
			}
			owner.send("UC:<IP>" + q.tag("ID") + "</IP>");
			while (owner.await(8, "").text().contains(q.name)) {
				// a list sent before the unblock
			}
			// Making p an admin closes p's connection, so that p's new level takes effect only at
			// its next login.
			owner.send("AA:<IP>" + p.tag("ID") + "</IP>");
			assertTrue(p.closedByServer());
			try (FrnClient admin = p.again(); FrnClient r = FrnClient.join("Echo")) {
				assertEquals("ADMIN", admin.tag("AL"));
				admin.send("RX0");
				admin.await(3, r.name);
				admin.send("MC:<IP>" + r.tag("ID") + "</IP>");
				admin.await(9, r.name);
				// Removing the admin right closes p's connection again. After that, p and the
				// unblocked q both log in with level OK.
				owner.send("DA:<IP>" + p.tag("ID") + "</IP>");
				assertTrue(admin.closedByServer());
			}
			try (FrnClient unblocked = q.again();
					FrnClient plainAgain = p.again()) {
				assertEquals("OK", unblocked.tag("AL"));
				assertEquals("OK", plainAgain.tag("AL"));
			}
		}
	}

	/** A member of net, after the owner's command (ENA:1 or TXR:1) has put the net's clients on its list. */
	static FrnClient memberAfter(String command, String net) throws Exception {
		// The member first tries the command itself, and the net must go on as before. Only the
		// owner's command forces every client of the net to reconnect. The member is returned
		// closed, and callers log it back in with again().
		FrnClient member = FrnClient.join(net);
		member.send(command);
		member.sync(); // a plain client's command changes nothing: the net goes on
		try (FrnClient owner = FrnClient.owner(net)) {
			owner.send("RX0");
			owner.await(3, member.name);
			owner.send(command);
			assertTrue(member.closedByServer(), "all clients of the net reconnect");
		}
		return member;
	}

	@Test
	void theAccessListKeepsOthersOut() throws Exception {
		FrnClient member = memberAfter("ENA:1", "Foxtrot");
		try (FrnClient owner = FrnClient.owner("Foxtrot")) {
			owner.send("RX0");
			// The owner's AI text becomes the message shown to clients that the access list
			// blocks.
			owner.send("AI:<SMS>Members only</SMS>");
			owner.await(11, "Members only");
			try (FrnClient stranger = FrnClient.login("Foxtrot"); FrnClient back = member.again()) {
				assertEquals("BLOCK", stranger.tag("AL"));
				assertEquals("Members only", stranger.tag("MT"));
				assertEquals("OK", back.tag("AL"));
				back.send("RX0");
				// a plain client's AI, AT and DT change nothing (its DT of itself would log it out)
				back.send("AI:<SMS>Open to all</SMS>");
				back.send("AT:<EA>" + stranger.mail + "</EA><NI></NI>");
				back.send("DT:<EA>" + member.mail + "</EA>");
				back.sync();
				try (FrnClient still = stranger.again()) {
					assertEquals("BLOCK", still.tag("AL"));
					assertEquals("Members only", still.tag("MT"));
				}
				// The owner's AT lists the stranger, which the following await confirms. The
				// owner's DT then unlists the member and closes back's connection.
				owner.send("AT:<EA>" + stranger.mail + "</EA><NI></NI>");
				owner.await(7, stranger.mail);
				owner.send("DT:<EA>" + member.mail + "</EA>");
				assertTrue(back.closedByServer());
				try (FrnClient listed = stranger.again(); FrnClient removed = member.again()) {
					assertEquals("OK", listed.tag("AL"));
					assertEquals("BLOCK", removed.tag("AL"));
				}
			}
		}
	}

	@Test
	void txrControlKeepsTheUnlistedAndTheRxOnlyFromTransmitting() throws Exception {
		FrnClient member = memberAfter("TXR:1", "Golf");
		try (FrnClient owner = FrnClient.owner("Golf"); FrnClient stranger = FrnClient.join("Golf"); FrnClient back = member.again()) {
			// With TXR control on, an unlisted client still logs in with OK, but it is told that
			// it can only listen and gets no grant.
			assertEquals("OK", stranger.tag("AL"));
			assertTrue(stranger.tag("MT").contains("You can only listen"));
			stranger.send("TX0");
			stranger.sync();
			assertFalse(stranger.skipped.contains(1));
			back.send("RX0");
			back.send("RTX:<EA>" + member.mail + "</EA><NI></NI>");
			back.sync(); // a plain client's RTX changes nothing (of itself, it would log it out)
			// The owner's RTX makes the member receive-only and ends its session. ETX later lifts
			// that, and the member's next session gets the grant.
			owner.send("RTX:<EA>" + member.mail + "</EA><NI></NI>");
			assertTrue(back.closedByServer());
			try (FrnClient rxOnly = member.again()) {
				rxOnly.send("RX0");
				rxOnly.await(3, "<S>5</S><M>0</M><NN>DE</NN><CT>Berlin</CT><BC>PC Only</BC><CL>2</CL><ON>" + member.name);
				rxOnly.send("TX0");
				rxOnly.send("ETX:<EA>" + member.mail + "</EA><NI></NI>");
				rxOnly.sync();
				assertFalse(rxOnly.skipped.contains(1), "no grant, and a plain client's ETX changes nothing");
				owner.send("ETX:<EA>" + member.mail + "</EA><NI></NI>");
				assertTrue(rxOnly.closedByServer());
			}
			try (FrnClient sender = member.again()) {
				sender.send("RX0");
				sender.send("TX0");
				sender.await(1, "");
			}
		}
	}

	/**
	 * Returns the text between the first <ID> and the first </ID> of the first line naming the
	 * client. For example, "<ON>Audio Test</ON><ID>abc</ID>" gives "abc". If no line matches,
	 * orElseThrow throws NoSuchElementException.
	 */
	static String idOf(String name, FrnClient.Frame list) {
		String line = list.lines.stream().filter(l -> l.contains("<ON>" + name + "</ON>")).findFirst().orElseThrow();
		return line.substring(line.indexOf("<ID>") + 4, line.indexOf("</ID>"));
	}

	@Test
	void theParrotOfNetTestPlaysATransmissionBack() throws Exception {
		try (FrnClient t = FrnClient.join("Nowhere")) {
			assertEquals("Test", t.tag("NT"), "an unknown net falls back to the default net");
			assertFalse(idOf("Audio Test", t.await(3, "<ON>Audio Test</ON>")).startsWith("~"), "the parrot skips the system manager");
			// Both voice frames are sent before RX0, and the parrot must play them back in the
			// order they were sent.
			t.send("TX0");
			t.await(1, "");
			t.tx(voice(3));
			t.tx(voice(4));
			t.send("RX0");
			assertArrayEquals(voice(3), t.await(2, "").voice);
			assertArrayEquals(voice(4), t.await(2, "").voice);
		}
	}

	@Test
	void theParrotAnswersCommandsAndLeavesUpdateAndRestartToTheOwner() throws Exception {
		try (FrnClient t = FrnClient.join("Test"); FrnClient owner = FrnClient.owner("Test")) {
			String parrot = idOf("Audio Test", t.await(3, "<ON>Audio Test</ON>"));
			// Each pair is a text command to the parrot and the reply it must cause for the plain
			// client t, who is refused update and restart.
			for (String[] command : new String[][] { { "info", "Java FRN_Server V 4.10.1" }, { "stop", "Parrot stopped" },
					{ "start", "Parrot started" }, { "#updateServer", "you do not have the update permission" },
					{ "#restartServer", "you do not have the restart permission" } }) {
				t.send("TM:<ID>" + parrot + "</ID><MS>" + command[0] + "</MS>");
				t.await(4, command[1]);
			}
			owner.send("RX0");
			owner.send("TM:<ID>" + parrot + "</ID><MS>#updateServer</MS>");
			owner.await(4, "updating jFRN_Server Software");
			Path log = ServerFixture.start().resolve("server.log");
			// The owner's update is confirmed only by the server log, which is polled every 200 ms
			// for up to 10 s.
			for (long end = System.currentTimeMillis() + 10000; !Files.readString(log).contains("updateServerJAR, "); Thread.sleep(200)) {
				assertTrue(System.currentTimeMillis() < end, "the update reaches for its download");
			}
			t.sync();
		}
	}

	@Test
	void theSystemManagerGivesIdsAndForgetsThemAtLogout() throws Exception {
		FrnClient first = FrnClient.join("Alpha");
		first.await(0, "");
		first.close();
		try (FrnClient again = first.again()) {
			// first's logout must reach the system manager before the second login, and the second
			// login then gets the same id as first.
			assertEquals("OK", again.tag("AL"), "CD at logout, else the system manager answers DUPL");
			assertEquals(first.tag("ID"), again.tag("ID"));
		}
	}
}
