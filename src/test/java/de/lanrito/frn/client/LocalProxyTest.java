package de.lanrito.frn.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

class LocalProxyTest {

	/**
	 * A console's SOCKS4 connect through the proxy to a plain server; the login line goes through
	 * the client-to-server relay, the answer back through the server-to-client relay, and a status
	 * sent by the controller reaches the server.
	 */
	@Test
	void theConsoleReachesTheServerThroughTheProxy() throws Exception {
		InetAddress local = InetAddress.getLoopbackAddress();
		new Thread(inGic.NTeDI()).start();
		try (ServerSocket server = new ServerSocket(0, 1, local);
				Socket console = new Socket(local, inGic.NTeDI().ONEss())) {
			server.setSoTimeout(5000);
			console.setSoTimeout(5000);
			DataOutputStream out = new DataOutputStream(console.getOutputStream());
			out.write(new byte[] { 4, 1 });
			out.writeShort(server.getLocalPort());
			out.write(new byte[] { 127, 0, 0, 1, 'c', 0 });
			byte[] reply = new byte[8];
			new DataInputStream(console.getInputStream()).readFully(reply);
			assertEquals(90, reply[1]);
			try (Socket peer = server.accept()) {
				BufferedReader atServer = new BufferedReader(new InputStreamReader(peer.getInputStream()));
				BufferedReader atConsole = new BufferedReader(new InputStreamReader(console.getInputStream()));
				out.write("CT:<VX>2014003</VX><EA>op@example.org</EA><PW>PASSWORD</PW>\r\n".getBytes());
				assertEquals("CT:<VX>2014003</VX><EA>op@example.org</EA><PW>PASSWORD</PW>", atServer.readLine());
				String answer = "<MT></MT><SV>2014003</SV><AL>OWNER</AL><BN></BN><BP></BP><ID>7</ID><NT>Alpha</NT>";
				peer.getOutputStream().write(("2014003\r\n" + answer + "\r\n").getBytes());
				assertEquals("2014003", atConsole.readLine());
				assertEquals(answer, atConsole.readLine());
				inGic.NTeDI().NTeDI_2().NTeDI().BANnE("1");
				assertEquals("ST:1", atServer.readLine());
			}
		}
	}
}
