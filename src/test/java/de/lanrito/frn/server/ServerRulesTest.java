/*
 * Checks the rules beneath the jobs: the permissions of each level, mutes that follow an account,
 * the blacklist, the time-out timer, saving and reloading lists, and the system manager's password
 * check and answer matching. It also checks -inDir conversion and shutdown on server processes of
 * their own. Tests that point Server.GaRdi or Server.defaultSysmanPort elsewhere put the saved
 * values back in finally, so the rest of the JVM sees them unchanged.
 */
package de.lanrito.frn.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the server's jobs rest on, and the jobs that start a server of their own. */
class ServerRulesTest {

	@Test
	void permissionsFollowTheAccessLevel() {
		NTeDI client = new NTeDI();
		String[] levels = { "OWNER", "NETOWNER", "ADMIN", "OK" };
		// Each row belongs to the level at the same index and its columns follow the three checks
		// in order. For example, ADMIN's row is true, false, false.
		boolean[][] allowed = { { true, true, true }, { true, true, false }, { true, false, false }, { false, false, false } };
		for (int i = 0; i < levels.length; i++) {
			client.LkWAL(levels[i]);
			assertEquals(allowed[i][0], client.ecTAx_2(), levels[i] + " mutes and blocks");
			assertEquals(allowed[i][1], client.RtHER_2(), levels[i] + " names admins and keeps the access list");
			assertEquals(allowed[i][2], client.hyPhe_2(), levels[i] + " updates and restarts the server");
		}
	}

	@Test
	void aMuteFollowsTheAccountToANewIdByEmailAndName() throws Exception {
		try (FrnClient owner = FrnClient.owner("Hotel"); FrnClient q = FrnClient.join("Hotel")) {
			owner.send("RX0");
			owner.await(3, q.name);
			owner.send("MC:<IP>" + q.tag("ID") + "</IP>");
			owner.await(9, q.name);
			q.close();
			// The pause gives the logout time to reach the server before the same account logs in
			// again.
			Thread.sleep(500);
			// A new password yields a new id, yet the mute must still apply, because it is matched
			// by email and name.
			try (FrnClient newPassword = new FrnClient(q.mail, "other", q.name, "Hotel")) {
				assertTrue(!newPassword.tag("ID").equals(q.tag("ID")));
				newPassword.send("RX0");
				newPassword.await(3, "<M>1</M><NN>DE</NN><CT>Berlin</CT><BC>PC Only</BC><CL>2</CL><ON>" + q.name);
			}
		}
	}

	@Test
	void theBlacklistRegexpBlocksMatchingNamesAndAddresses() throws Exception {
		// Both the name and the address are tried against net India's blacklist, and each login
		// must be answered BLOCK.
		try (FrnClient name = new FrnClient("anna@example.org", "pw", "AB1CD, Spammy", "India");
				FrnClient mail = new FrnClient("SPAM@example.org", "pw", "AB2CD, Bert", "India")) {
			assertEquals("BLOCK", name.tag("AL"));
			assertEquals("No spam", name.tag("MT"));
			assertEquals("BLOCK", mail.tag("AL"));
		}
	}

	@Test
	void theTimeOutTimerCutsALongTransmission() throws Exception {
		try (FrnClient a = FrnClient.join("India"); FrnClient b = FrnClient.join("India")) {
			b.await(3, a.name);
			a.send("TX0");
			a.await(1, "");
			// Six frames 300 ms apart keep the transmission open for about 1.8 s, longer than the
			// 1 s named in the expected message.
			for (int i = 0; i < 6; i++) {
				a.tx(ServerJobsTest.voice(i));
				Thread.sleep(300);
			}
			a.await(4, "*** TOT (Time-Out-Timer) 1s exceeded ! ***");
		}
	}

	@Test
	void listsAreSavedLoadedAtStartAndATimedMuteIsLifted(@TempDir Path acl) throws Exception {
		String saved = Server.GaRdi;
		Server.GaRdi = acl.toString();
		try {
			Network net = new Network((short) 40, "Kilo", "owner@example.org", "acl", null, null, null, null, null, -1, -1, null, 1, null);
			// Adds two entries stamped 2 and 0 minutes back. After run saves them and a fresh
			// Network reloads them, only id0 is left, so the older entry was dropped.
			for (int minutes : new int[] { 2, 0 }) {
				LkWAL entry = new LkWAL();
				entry.rvErs("id" + minutes);
				entry.EWriS("AB1CD, Anna");
				entry.NTeDI(Instant.now().minus(minutes, ChronoUnit.MINUTES));
				net.NTeDI_5().DouNT().add(entry);
			}
			HashMap<String, Network> networks = new HashMap<>();
			networks.put("Kilo", net);
			new DouNT(networks).run();
			Network restarted = new Network((short) 40, "Kilo", "owner@example.org", "acl", null, null, null, null, null, -1, -1, null, 1, null);
			assertEquals(1, restarted.NTeDI_5().DouNT().size());
			assertEquals("id0", restarted.NTeDI_5().DouNT().get(0).eLesT());
		} finally {
			Server.GaRdi = saved;
		}
	}

	@Test
	void theSystemManagerChecksFRNPasswdXml(@TempDir Path acl) throws Exception {
		Files.writeString(acl.resolve("FRNPasswd.xml"), "<PasswdList><User><OperatorName>AB1CD, Anna</OperatorName>"
				+ "<EMailAddress>anna@example.org</EMailAddress><Password>right</Password></User></PasswdList>");
		String saved = Server.GaRdi;
		int port = Server.defaultSysmanPort;
		Server.GaRdi = acl.toString();
		Server.defaultSysmanPort = 60125;
		Socket s = null;
		try {
			// The listener runs on a daemon thread so it cannot hold the JVM open. The loop
			// retries the connection every 100 ms and gives up after 10 s.
			Thread dss = new Thread(new ConnectionListener(new de.lanrito.frn.server.misc.ecTAx("DSS")));
			dss.setDaemon(true);
			dss.start();
			for (long end = System.currentTimeMillis() + 10000; s == null; Thread.sleep(100)) {
				try {
					s = new Socket("127.0.0.1", 60125);
				} catch (IOException ex) {
					if (System.currentTimeMillis() > end) throw ex;
				}
			}
		} finally {
			// The statics are restored only after the connection is up, so the listener has read
			// the temporary directory and port before they change back.
			Server.GaRdi = saved;
			Server.defaultSysmanPort = port;
		}
		try (Socket socket = s; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "Cp1252"));
				PrintStream out = new PrintStream(s.getOutputStream(), true, "Cp1252")) {
			String cc = "CC:<EA>%s</EA><PW>%s</PW><ON>AB1CD, Anna</ON><CL>2</CL><BC>PC Only</BC><NN>DE</NN><CT>Berlin</CT><NT>Test</NT><DS></DS><IP>127.0.0.1</IP>\r";
			out.println(String.format(cc, "anna@example.org", "wrong"));
			// The three logins give the three outcomes in turn: a wrong password gets WRONG, an
			// address not in FRNPasswd.xml gets BLOCK, and the listed pair gets an id.
			assertEquals("WRONG", in.readLine());
			out.println(String.format(cc, "bert@example.org", "right"));
			assertEquals("BLOCK", in.readLine(), "not on the list");
			out.println(String.format(cc, "anna@example.org", "right"));
			assertTrue(in.readLine().matches("~[0-9a-f-]{36}~"));
		}
	}

	@Test
	void aLateSystemManagerAnswerIsNotTakenForTheNextRequest() throws Exception {
		// Port 0 gives a free port for a manager played by the test. It reads the registration
		// line, answers with a challenge and reads the challenge's reply.
		try (ServerSocket manager = new ServerSocket(0)) {
			SysmanConnection sysman = new SysmanConnection(new de.lanrito.frn.server.misc.ecTAx("SM"), "127.0.0.1",
					manager.getLocalPort(), "voice.example.net", 10024, "owner@example.org", "pw", new HashMap<>());
			Thread connection = new Thread(sysman);
			connection.setDaemon(true);
			connection.start();
			Socket s = manager.accept();
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "Cp1252"));
			PrintStream out = new PrintStream(s.getOutputStream(), true, "Cp1252");
			in.readLine();
			out.print("<SV>1</SV><CV>1</CV><MC>1</MC><AL>0</AL><KP>12345678</KP>\r\n");
			in.readLine();
			// The manager answers the first request only once the second has come, then the second.
			Thread answers = new Thread(() -> {
				try {
					for (int n = 0; n < 2;) {
						// Pings (P) are not counted, so the thread stops reading once two real
						// requests have come.
						if (!in.readLine().equals("P")) n++;
					}
					out.print("first\r\n");
					Thread.sleep(100);
					out.print("second\r\n");
				} catch (Exception ex) {
					// closed
				}
			});
			answers.start();
			Thread.sleep(500);
			// The first request gets no answer until the second request is sent, so it ends with
			// NOK. The late "first" line must then not be handed to the second call, which must
			// get "second".
			assertEquals("NOK", sysman.NTeDI("first", "CD:<ID>1</ID>"));
			assertEquals("second", sysman.NTeDI("second", "CD:<ID>2</ID>"));
			s.close();
		}
	}

	@Test
	void inDirConvertsIniListsToXmlFilesAndExits() throws Exception {
		Path dir = ServerFixture.folder(10124);
		Files.createDirectory(dir.resolve("ini"));
		Files.writeString(dir.resolve("ini/MuteList1.ini"), "[Clients]\nCount=1\n[Client1]\nOperatorName=AB1CD, Anna\n"
				+ "BandChannel=PC Only\nClientType=2\nCountry=DE\nCityCityPart=Berlin\nAdmin=OW1NER, Olga\n");
		Files.writeString(dir.resolve("ini/AccessList1.ini"), "[Clients]\nEnabled=1\nTXRControl=0\nInfoMessage=Members only\n"
				+ "[Client1]\nEMailAddress=anna@example.org\nRXOnly=1\nOperatorName=AB1CD, Anna\n");
		// With -inDir and -outDir, the process must convert the ini lists and exit with 0 without
		// serving.
		Process p = ServerFixture.server(dir, "-sp", "server.properties", "-lp", "log4j.xml", "-inDir", "ini", "-outDir", "acl");
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		assertTrue(Files.readString(dir.resolve("acl/MuteList01.xml")).contains("<OperatorName>AB1CD, Anna</OperatorName>"));
		String access = Files.readString(dir.resolve("acl/AccessList01.xml"));
		assertTrue(access.contains("<Enabled>true</Enabled>") && access.contains("<EMailAddress>anna@example.org</EMailAddress>")
				&& access.contains("<RXOnly>true</RXOnly>"), access);
	}

	@Test
	void theShutdownHookClosesTheSocketsAndTheServerEnds() throws Exception {
		Path dir = ServerFixture.folder(10134);
		Process p = ServerFixture.server(dir, "-sp", "server.properties", "-lp", "log4j.xml");
		// The log is polled for up to 30 s, and the test fails early if the process dies before it
		// is listening.
		for (long end = System.currentTimeMillis() + 30000; !Files.readString(dir.resolve("server.log")).contains("listening on port 10134"); Thread.sleep(200)) {
			assertTrue(System.currentTimeMillis() < end && p.isAlive());
		}
		// Process.destroy asks for normal termination, so the server's shutdown hook runs and logs
		// that it is done. Afterwards, connecting to the port must fail.
		p.destroy();
		assertTrue(p.waitFor(30, TimeUnit.SECONDS));
		assertTrue(Files.readString(dir.resolve("server.log")).contains("shutdownThread done."));
		assertThrows(IOException.class, () -> new Socket("127.0.0.1", 10134).close());
	}
}
