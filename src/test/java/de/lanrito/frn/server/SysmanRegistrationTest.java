package de.lanrito.frn.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.jupiter.api.Test;

class SysmanRegistrationTest {

	/**
	 * A server that is not standalone registers with the system manager stand-in (its address named
	 * in stubs/sysman/hosts), reports a client's login there, hands the id it gets to the client and
	 * reports the logout.
	 */
	@Test
	void theServerRegistersAndReportsLoginsAndLogouts() throws Exception {
		Path sysman = ServerFixture.standIn("sysman/Sysman.java", 10025);
		Path dir = ServerFixture.folder(10124);
		Files.writeString(dir.resolve("server.properties"), "standalone=no\nsysman_server_addr=sysman.alpha-net.example\n"
				+ "sysman_auth_emailaddr=owner@example.org\nsysman_auth_password=pw\n", StandardOpenOption.APPEND);
		Process server = ServerFixture.server(dir, List.of("-Djdk.net.hosts.file=" + Path.of("stubs/sysman/hosts").toAbsolutePath()),
				"-sp", "server.properties", "-lp", "log4j.xml");
		try {
			ServerFixture.awaitPort(10124, server);
			String label = "192.0.2.10 - Port: 10124";
			ServerFixture.awaitLine(sysman, label + " registered");
			String answer;
			try (Socket client = new Socket("127.0.0.1", 10124)) {
				client.setSoTimeout(10000);
				client.getOutputStream().write(("CT:<VX>2014003</VX><EA>sm@example.org</EA><PW>pw</PW><ON>DL1SM, Sam</ON>"
						+ "<CL>0</CL><BC>PC Only</BC><DS>test</DS><NN>DE</NN><CT>Berlin</CT><NT>Test</NT>\r\n").getBytes());
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "Cp1252"));
				in.readLine();
				answer = in.readLine();
			}
			String cc = ServerFixture.awaitLine(sysman, label + ": CC:<EA>sm@example.org</EA>");
			String id = cc.substring(cc.indexOf(" -> ") + 4);
			assertEquals("OK|" + id, answer.replaceAll(".*<AL>(.*)</AL>.*<ID>(.*)</ID>.*", "$1|$2"));
			ServerFixture.awaitLine(sysman, label + ": CD:<ID>" + id + "</ID> -> OK");
		} finally {
			server.destroy();
		}
	}
}
