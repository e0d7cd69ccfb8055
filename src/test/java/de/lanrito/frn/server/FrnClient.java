package de.lanrito.frn.server;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A plain socket client of the server (see {@link ServerFixture}) that speaks its protocol; like a
 * real client it sends the keepalive P every second unless told to be quiet.
 */
public final class FrnClient implements AutoCloseable {
	private static final AtomicInteger COUNT = new AtomicInteger();

	/** One frame from the server: its type, the client index of types 1-3, its lines or voice bytes. */
	public static final class Frame {
		int type, idx;
		public List<String> lines = new ArrayList<>();
		byte[] voice;

		public String text() {
			return String.join("\n", lines);
		}
	}

	public final String mail, name, net, answer;
	final List<Integer> skipped = new ArrayList<>();
	volatile boolean quiet;
	private final Socket socket;
	private final DataInputStream in;
	private final OutputStream out;

	FrnClient(String mail, String pw, String name, String net) throws Exception {
		this(ServerFixture.PORT, mail, pw, name, net);
	}

	/** Logs in to the server on port: the fixture's or a second one. */
	public FrnClient(int port, String mail, String pw, String name, String net) throws Exception {
		this(port, mail, pw, name, net, "2");
	}

	/** As above, with the client type cl (CL: 1 a gateway, 2 a PC; above 2). */
	FrnClient(int port, String mail, String pw, String name, String net, String cl) throws Exception {
		this.mail = mail;
		this.name = name;
		this.net = net;
		ServerFixture.start();
		socket = new Socket("127.0.0.1", port);
		socket.setSoTimeout(10000);
		in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		out = socket.getOutputStream();
		send("CT:<VX>2014003</VX><EA>" + mail + "</EA><PW>" + pw + "</PW><ON>" + name + "</ON><CL>" + cl + "</CL><BC>PC Only</BC>"
				+ "<DS>test</DS><NN>DE</NN><CT>Berlin</CT><NT>" + net + "</NT>");
		readLine();
		answer = readLine();
		Thread ping = new Thread(() -> {
			try {
				for (Thread.sleep(1000); ; Thread.sleep(1000)) {
					if (!quiet) send("P");
				}
			} catch (Exception ex) {
				// closed
			}
		});
		ping.setDaemon(true);
		ping.start();
	}

	/** A new account, logged in to net. */
	public static FrnClient login(String net) throws Exception {
		int n = COUNT.incrementAndGet();
		return new FrnClient("user" + n + "@example.org", "pw", "T" + n + ", Tester", net);
	}

	/** The server owner, logged in to net once the server has dropped an owner's session just closed. */
	static FrnClient owner(String net) throws Exception {
		Thread.sleep(500);
		return new FrnClient("owner@example.org", "pw", "OW1NER, Olga", net);
	}

	/** The same account logged in again, once the server has dropped this session. */
	FrnClient again() throws Exception {
		Thread.sleep(500);
		return new FrnClient(mail, "pw", name, net);
	}

	/** A new account, logged in to net and joined with RX0. */
	public static FrnClient join(String net) throws Exception {
		FrnClient c = login(net);
		c.send("RX0");
		return c;
	}

	/** The value of a tag of the login answer. */
	public String tag(String tag) {
		int i = answer.indexOf("<" + tag + ">");
		return answer.substring(i + tag.length() + 2, answer.indexOf("</" + tag + ">"));
	}

	public synchronized void send(String line) throws IOException {
		out.write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}

	synchronized void tx(byte[] voice) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.writeBytes("TX1\r\n".getBytes(StandardCharsets.ISO_8859_1));
		b.writeBytes(voice);
		out.write(b.toByteArray());
		out.flush();
	}

	/** Sends a text to the net and waits for it to come back: the server has handled all lines before. */
	void sync() throws IOException {
		String marker = "sync" + COUNT.incrementAndGet();
		send("TM:<ID></ID><MS>" + marker + "</MS>");
		await(4, marker);
	}

	Frame next() throws IOException {
		Frame f = new Frame();
		f.type = in.readUnsignedByte();
		if (f.type >= 1 && f.type <= 3) {
			f.idx = in.readUnsignedShort();
		}
		if (f.type == 2) {
			f.voice = in.readNBytes(325);
		} else if (f.type >= 3) {
			int n = Integer.parseInt(readLine());
			for (int i = 0; i < n; i++) {
				f.lines.add(readLine());
			}
		}
		return f;
	}

	/** The next frame of the type whose text contains part; frames before it are skipped. */
	public Frame await(int type, String part) throws IOException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
			Frame f = next();
			if (f.type == type && f.text().contains(part)) {
				return f;
			}
			skipped.add(f.type);
		}
		return fail(name + ": no frame " + type + " with " + part);
	}

	/** Whether the server closes the connection within 10 s. */
	public boolean closedByServer() {
		try {
			for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
				in.readUnsignedByte();
			}
			return false;
		} catch (IOException ex) {
			return !(ex instanceof java.net.SocketTimeoutException);
		}
	}

	String readLine() throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int b; (b = in.readUnsignedByte()) != '\n'; ) {
			if (b != '\r') sb.append((char) b);
		}
		return sb.toString();
	}

	@Override
	public void close() throws IOException {
		socket.close();
	}
}
