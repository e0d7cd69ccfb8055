package de.lanrito.frn.server;

import static de.lanrito.frn.server.ServerJobsTest.voice;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import de.lanrito.frn.crosslink.Crosslink;

/**
 * Each job of the crosslink: Crosslink.main in a JVM of its own as the README starts it, with the
 * sample crosslink.properties moved to nets Foxtrot (side A) and Golf (side B) of the server of
 * {@link ServerFixture} plus the lines a test adds (later keys win), and plain socket clients on
 * both nets. The backup and reconnect tests put side A on a second server that they stop and start.
 */
class CrosslinkJobsTest {
	private static final int PORT2 = 10034;
	private static int links, watchers;
	private final List<Process> processes = new ArrayList<>();
	private String xa, xb;

	@AfterEach
	void stop() throws InterruptedException {
		for (Process p : processes) {
			p.destroy();
			p.waitFor();
		}
	}

	/**
	 * Each test's crosslink has callsigns and accounts of its own (xa, xb are its rows' names): the
	 * server's built-in system manager refuses a login it still counts as online.
	 */
	private void crosslink(String... lines) throws Exception {
		int n = ++links;
		xa = "XA" + n + ", Crosslink A";
		xb = "XB" + n + ", Crosslink B";
		ServerFixture.start();
		Path d = Files.createTempDirectory(Path.of("target"), "frn-crosslink");
		Files.copy(Path.of("004_crosslink/log4j.xml"), d.resolve("log4j.xml"));
		Files.writeString(d.resolve("crosslink.properties"), Files.readString(Path.of("004_crosslink/crosslink.properties"))
				+ "\ncross01A_network=Foxtrot\ncross01B_network=Golf\ncross01A_callsign=XA" + n + "\ncross01B_callsign=XB" + n
				+ "\ncross01A_emailaddr=xa" + n + "@example.org\ncross01B_emailaddr=xb" + n + "@example.org\n"
				+ String.join("\n", lines) + "\n");
		processes.add(new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), Crosslink.class.getName(), "-cp", "crosslink.properties", "-lp",
				"log4j.xml").directory(d.toFile()).redirectErrorStream(true)
				.redirectOutput(d.resolve("crosslink.log").toFile()).start());
	}

	/** Starts the second server of folder dir and waits until it takes clients. */
	private Process startServer(Path dir) throws Exception {
		Process p = ServerFixture.server(dir, "-sp", "server.properties", "-lp", "log4j.xml");
		processes.add(p);
		awaitListed(PORT2, "");
		return p;
	}

	/** A second server on PORT2 with net Foxtrot and the crosslink with side A on it; returns the server once side A is on. */
	private Process sideAOnSecondServer(Path dir, String extra, String... lines) throws Exception {
		ServerFixture.start(); // its built-in system manager serves the second server too
		Files.writeString(dir.resolve("server.properties"), "net01=Foxtrot\n" + extra, StandardOpenOption.APPEND);
		Process server = startServer(dir);
		crosslink(lines);
		awaitListed(PORT2, xa);
		return server;
	}

	/** Waits up to 30 s until a client that joins Foxtrot of the server on port finds name in its client list. */
	private static void awaitListed(int port, String name) throws Exception {
		for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(500)) {
			watchers++;
			try (FrnClient c = new FrnClient(port, "watcher" + watchers + "@example.org", "pw", "W" + watchers + ", Watcher", "Foxtrot")) {
				c.send("RX0");
				if (c.await(3, "").text().contains(name)) return;
			} catch (IOException ex) {
				// the server is not up
			}
			assertTrue(System.currentTimeMillis() < end, name + " not on Foxtrot of port " + port);
		}
	}

	/**
	 * from keys up: TX0, waits for the grant, sends voice frames seed, seed+1, ... seed+4 200 ms apart
	 * as a client does, then RX0; returns once the server has handled it.
	 */
	private static void talk(FrnClient from, int seed) throws Exception {
		from.send("TX0");
		from.await(1, "");
		for (int i = 0; i < 5; i++) {
			from.tx(voice(seed + i));
			Thread.sleep(200);
		}
		from.send("RX0");
		from.sync();
	}

	/**
	 * The next voice frame that c hears is one of talk(from, seed). The crosslink ends a relayed
	 * transmission at the server's idle frame, so a stalled test can lose the first frames.
	 */
	private static void hears(FrnClient c, int seed) throws IOException {
		int v = c.await(2, "").voice[0];
		assertTrue(v >= seed && v < seed + 5, "heard voice " + v);
	}

	/** Waits until the crosslink xl has ended its transmission on the net of c: a client list without a speaker. */
	private static void awaitIdle(FrnClient c, String xl) throws IOException {
		while (c.await(3, xl).idx != 0) {
			// a list during the transmission
		}
	}

	@Test
	void voiceGoesAcrossBothWaysAndACollisionIsDropped() throws Exception {
		crosslink();
		try (FrnClient a = FrnClient.join("Foxtrot"); FrnClient b = FrnClient.join("Golf")) {
			a.await(3, xa);
			b.await(3, xb);
			talk(a, 1);
			hears(b, 1);
			awaitIdle(b, xb);
			talk(b, 11);
			hears(a, 11);
			awaitIdle(a, xa);
			a.send("TX0"); // a short key-up: the grants of the repeated TX0 come after its end
			a.await(1, "");
			for (int i = 0; i < 4; i++) {
				a.tx(voice(21));
			}
			a.send("RX0");
			awaitIdle(b, xb);
			talk(a, 31);
			hears(b, 31);
			awaitIdle(b, xb);

			a.skipped.clear();
			b.skipped.clear();
			a.send("TX0");
			a.await(1, "");
			b.send("TX0");
			b.await(1, "");
			for (int i = 0; i < 3; i++, Thread.sleep(200)) {
				a.tx(voice(41));
				b.tx(voice(42));
			}
			a.send("RX0");
			b.send("RX0");
			a.sync();
			b.sync();
			assertFalse(a.skipped.contains(2) || b.skipped.contains(2), "colliding voice is dropped");
		}
	}

	@Test
	void textGoesAcrossWithTmBcAndTheSpeakerIsNamedWithTmBot() throws Exception {
		crosslink("cross01B_tm_bc=no", "cross01B_tm_bot=no");
		try (FrnClient a = FrnClient.join("Foxtrot"); FrnClient b = FrnClient.join("Golf")) {
			a.await(3, xa);
			b.await(3, xb);
			a.send("TM:<ID></ID><MS>hello</MS>");
			assertEquals("[127.0.0.1:10024/Foxtrot], [" + a.name + "]:<br/>hello", b.await(4, "hello").lines.get(1));
			talk(a, 1);
			assertEquals("[127.0.0.1:10024/Foxtrot], [" + a.name + "] is speaking.", b.await(4, "speaking").lines.get(1));
			awaitIdle(b, xb);

			a.skipped.clear();
			b.send("TM:<ID></ID><MS>not across</MS>");
			talk(b, 11);
			hears(a, 11);
			assertFalse(a.skipped.contains(4), "side B has tm_bc and tm_bot off");
		}
	}

	@Test
	void voiceOfAnRxOnlyOperatorIsNotRelayed() throws Exception {
		try (FrnClient a = FrnClient.join("Foxtrot"); FrnClient c = FrnClient.join("Foxtrot"); FrnClient b = FrnClient.join("Golf")) {
			crosslink("cross01A_rxonly_operators=[Someone][" + a.name + "]");
			c.await(3, xa);
			b.await(3, xb);
			talk(a, 1);
			talk(c, 11);
			hears(b, 11);
		}
	}

	@Test
	void findsItsOwnRowSoNothingComesBackAndStaysLoggedInWhenIdle() throws Exception {
		crosslink();
		try (FrnClient a = FrnClient.join("Foxtrot"); FrnClient b = FrnClient.join("Golf")) {
			a.await(3, xa);
			b.await(3, xb);
			a.skipped.clear();
			Thread.sleep(6000); // longer than client_sotimeout: only the keepalive P keeps the crosslink on
			a.send("TM:<ID></ID><MS>ping</MS>");
			b.await(4, "ping");
			b.send("TM:<ID></ID><MS>pong</MS>");
			for (FrnClient.Frame f; !(f = a.await(4, "")).text().contains("pong"); ) {
				assertEquals(a.tag("ID"), f.lines.get(0), "only a's own text: the crosslink sends no relayed text back");
			}
			assertFalse(a.skipped.contains(3), "the crosslink stayed in the client list");
		}
	}

	@Test
	void inBackupModeFallsOverToTheBackupServerAndReturnsWhenTheMainIsBack() throws Exception {
		Path dir = ServerFixture.folder(PORT2);
		Process main = sideAOnSecondServer(dir, "backup_server_addr=127.0.0.1\nbackup_server_port=" + ServerFixture.PORT + "\n",
				"cross01A_server_port=" + PORT2, "cross01A_backup_server_mode=yes");
		main.destroy();
		main.waitFor();
		awaitListed(ServerFixture.PORT, xa);
		startServer(dir);
		awaitListed(PORT2, xa);
	}

	@Test
	void inBackupModeReturnsToTheMainWhenTheBackupIsDownToo() throws Exception {
		Path dir = ServerFixture.folder(PORT2);
		Process main = sideAOnSecondServer(dir, "backup_server_addr=127.0.0.1\nbackup_server_port=10035\n",
				"cross01A_server_port=" + PORT2, "cross01A_backup_server_mode=yes");
		main.destroy();
		main.waitFor();
		startServer(dir); // nothing listens on the backup's port 10035
		awaitListed(PORT2, xa);
	}

	@Test
	void reconnectsWhenTheServerComesBack() throws Exception {
		Path dir = ServerFixture.folder(PORT2);
		Process server = sideAOnSecondServer(dir, "", "cross01A_server_port=" + PORT2);
		server.destroy();
		server.waitFor();
		startServer(dir);
		awaitListed(PORT2, xa);
	}
}
