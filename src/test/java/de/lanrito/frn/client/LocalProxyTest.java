package de.lanrito.frn.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.jupiter.api.Test;

import de.lanrito.frn.server.ServerFixture;

class LocalProxyTest {

	/**
	 * A console's SOCKS4 connect through the proxy to this build's server; the login line goes
	 * through the client-to-server relay, the login answer back through the server-to-client relay.
	 */
	@Test
	void theConsoleLogsInThroughTheProxy() throws Exception {
		ServerFixture.start();
		InetAddress local = InetAddress.getLoopbackAddress();
		new Thread(inGic.NTeDI()).start();
		try (Socket console = new Socket(local, inGic.NTeDI().ONEss())) {
			console.setSoTimeout(5000);
			DataOutputStream out = new DataOutputStream(console.getOutputStream());
			out.write(new byte[] { 4, 1 });
			out.writeShort(ServerFixture.PORT);
			out.write(new byte[] { 127, 0, 0, 1, 'c', 0 });
			byte[] reply = new byte[8];
			new DataInputStream(console.getInputStream()).readFully(reply);
			assertEquals(90, reply[1]);
			BufferedReader atConsole = new BufferedReader(new InputStreamReader(console.getInputStream()));
			out.write(("CT:<VX>2014003</VX><EA>proxy@example.org</EA><PW>pw</PW><ON>P1, Proxy</ON><CL>0</CL>"
					+ "<BC>PC Only</BC><DS>test</DS><NN>DE</NN><CT>Berlin</CT><NT>Alpha</NT>\r\n").getBytes());
			atConsole.readLine();
			assertTrue(atConsole.readLine().contains("<AL>OK</AL>"));
		}
	}
}
