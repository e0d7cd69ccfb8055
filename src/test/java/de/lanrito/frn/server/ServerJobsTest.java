package de.lanrito.frn.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Each job of the server, tried with plain socket clients against the server as main() starts it. */
class ServerJobsTest {

	@Test
	void loginAnswersCarryTheAccessLevel() throws Exception {
		try (FrnClient plain = FrnClient.login("Alpha");
				FrnClient owner = new FrnClient("owner@example.org", "pw", "OW1NER, Olga", "Alpha");
				FrnClient again = new FrnClient(plain.mail, "pw", plain.name, "Alpha");
				FrnClient defaults = new FrnClient("@", "Password", "Callsign, Operator", "Alpha")) {
			assertEquals("OK", plain.tag("AL"));
			assertTrue(plain.tag("ID").matches("~[0-9a-f-]{36}~"), plain.answer);
			assertEquals("Alpha", plain.tag("NT"));
			assertEquals("OWNER", owner.tag("AL"));
			assertEquals("BLOCK", again.tag("AL"));
			assertEquals("BLOCK", defaults.tag("AL"));
		}
	}

	@Test
	void joiningANetSendsNetNamesClientListAndIdle() throws Exception {
		try (FrnClient c = FrnClient.join("Bravo"); FrnClient silent = FrnClient.join("Bravo")) {
			assertTrue(c.await(5, "Test\nAlpha\nBravo").lines.contains("India"));
			c.await(3, "<ON>" + c.name + "</ON>");
			c.await(0, "");
			silent.quiet = true;
			assertTrue(silent.closedByServer(), "a client without keepalive is dropped");
			c.sync();
		}
	}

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
			b.send("TX0");
			b.sync();
			a.tx(voice(1));
			assertArrayEquals(voice(1), b.await(2, "").voice);
			assertFalse(b.skipped.contains(1), "no grant during another's transmission");
			a.send("RX0");
			b.await(3, "");
			b.send("TX0");
			b.await(1, "");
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
			b.await(3, "<S>1</S><M>0</M><NN>DE</NN><CT>Berlin</CT><BC>PC Only</BC><CL>2</CL><ON>" + a.name);
			a.close();
			assertFalse(b.await(3, "").text().contains(a.name));
		}
	}

	@Test
	void textGoesToAllOrToOne() throws Exception {
		try (FrnClient a = FrnClient.join("Delta"); FrnClient b = FrnClient.join("Delta"); FrnClient c = FrnClient.join("Delta")) {
			c.await(3, b.name);
			a.send("TM:<ID></ID><MS>hello & all</MS>");
			assertEquals(List.of(a.tag("ID"), "hello & all", "A"), c.await(4, "hello").lines);
			a.send("TM:<ID>" + b.tag("ID") + "</ID><MS>psst</MS>");
			assertEquals(List.of(a.tag("ID"), "psst", "P"), b.await(4, "psst").lines);
			a.sync();
			assertFalse(c.await(4, "sync").text().contains("psst"));
		}
	}

	@Test
	void ownerAndAdminsMuteBlockAndAppointAdminsPlainClientsCannot() throws Exception {
		try (FrnClient owner = new FrnClient("owner@example.org", "pw", "OW1NER, Olga", "Echo");
				FrnClient p = FrnClient.join("Echo"); FrnClient q = FrnClient.join("Echo")) {
			owner.send("RX0");
			owner.await(3, q.name);
			p.send("MC:<IP>" + q.tag("ID") + "</IP>");
			p.sync();
			owner.send("MC:<IP>" + q.tag("ID") + "</IP><CMNT>noisy</CMNT>");
			assertTrue(owner.await(9, q.name).text().contains("<CMNT>noisy</CMNT>"), "a plain client's MC is ignored");
			q.await(3, "<M>1</M><NN>DE</NN><CT>Berlin</CT><BC>PC Only</BC><CL>2</CL><ON>" + q.name);
			q.send("TX0");
			q.sync();
			assertFalse(q.skipped.contains(1), "a muted client gets no grant");
			assertTrue(Files.readString(ServerFixture.start().resolve("acl/MuteList05.xml")).contains("noisy"));
			owner.send("UM:<IP>" + q.tag("ID") + "</IP>");
			owner.await(9, "");

			owner.send("BC:<IP>" + q.tag("ID") + "</IP><CMNT>rude</CMNT>");
			assertTrue(q.closedByServer());
			owner.await(8, "<CMNT>rude</CMNT>");
			try (FrnClient again = new FrnClient(q.mail, "pw", q.name, "Echo")) {
				assertEquals("BLOCK", again.tag("AL"));
			}
			owner.send("UC:<IP>" + q.tag("ID") + "</IP>");
			owner.await(8, "");
			owner.send("AA:<IP>" + p.tag("ID") + "</IP>");
			assertTrue(p.closedByServer());
			try (FrnClient admin = new FrnClient(p.mail, "pw", p.name, "Echo"); FrnClient r = FrnClient.join("Echo")) {
				assertEquals("ADMIN", admin.tag("AL"));
				admin.send("RX0");
				admin.await(3, r.name);
				admin.send("MC:<IP>" + r.tag("ID") + "</IP>");
				admin.await(9, r.name);
				owner.send("DA:<IP>" + p.tag("ID") + "</IP>");
				assertTrue(admin.closedByServer());
			}
			try (FrnClient unblocked = new FrnClient(q.mail, "pw", q.name, "Echo");
					FrnClient plainAgain = new FrnClient(p.mail, "pw", p.name, "Echo")) {
				assertEquals("OK", unblocked.tag("AL"));
				assertEquals("OK", plainAgain.tag("AL"));
			}
		}
	}
}
