import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for an APRS-IS server, which can't be had here. Per connection (UTF-8, lines end CR LF)
 * it greets with a comment line, takes the login line {@code user <call> pass <code> ...}, checks the
 * passcode (the APRS-IS hash of the callsign without its SSID, computed here), answers
 * {@code # logresp <call> verified|unverified} and logs each packet line that follows (the client's
 * position report); packets of an unverified login are logged as dropped.
 * Start: {@code java -cp target/classes:$(cat target/classpath.txt) stubs/aprs/Aprs.java [port]}
 */
public class Aprs {

	private static final Pattern LOGIN = Pattern.compile("user (\\S+) pass (-?\\d+)( .*)?");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 27235;
		try (ServerSocket listener = new ServerSocket(port)) {
			log("listening on port " + port);
			while (true) {
				Socket socket = listener.accept();
				new Thread(() -> serve(socket)).start();
			}
		}
	}

	private static void serve(Socket socket) {
		try (socket;
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				PrintStream out = new PrintStream(socket.getOutputStream(), true, StandardCharsets.UTF_8)) {
			socket.setSoTimeout(30000);
			out.print("# APRS-IS stand-in\r\n");
			String login = in.readLine();
			Matcher m = LOGIN.matcher(login == null ? "" : login);
			if (!m.matches()) {
				log("no login: " + login);
				out.print("# invalid login\r\n");
				return;
			}
			String call = m.group(1);
			boolean verified = Integer.parseInt(m.group(2)) == passcode(call);
			log("login " + call + (verified ? " verified" : " unverified"));
			out.print("# logresp " + call + (verified ? " verified" : " unverified") + ", server STANDIN\r\n");
			out.flush();
			for (String line; (line = in.readLine()) != null;) {
				log((verified ? "packet: " : "dropped (unverified): ") + line);
			}
		} catch (IOException | NumberFormatException ex) {
			log(ex.toString());
		}
	}

	/** The APRS-IS passcode: 0x73e2 XORed with the base callsign's characters, two at a time (high, low byte), 15 bits. */
	static int passcode(String call) {
		String base = call.split("-")[0].toUpperCase();
		int hash = 0x73e2;
		for (int i = 0; i < base.length(); i++) {
			hash ^= i % 2 == 0 ? base.charAt(i) << 8 : base.charAt(i);
		}
		return hash & 0x7fff;
	}

	private static void log(String text) {
		System.out.println(LocalDateTime.now().withNano(0) + " " + text);
	}
}
