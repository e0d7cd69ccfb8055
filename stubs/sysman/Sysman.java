import de.lanrito.frn.commons.ObfFcts;
import de.lanrito.frn.server.ConnectionListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.validator.routines.EmailValidator;

/**
 * Stand-in for the network's system manager (sysman, TCP port 10025), a server that can't be had
 * here. One request line per connection (Cp1252, lines end CR LF):
 * <ul>
 * <li>{@code SC:} a server registers as the server's SysmanConnection speaks it: the answer carries a
 * challenge, the server must send it back through ObfFcts.mkc; then it pings (P, answered F),
 * reports logins (CC, answered with a client id, DUPL or WRONG) and logouts (CD, answered OK, known
 * id or not) until the connection ends, which unregisters the server and its clients.</li>
 * <li>{@code SM} the monitor request: the servers, their nets and clients as nested counts.</li>
 * <li>{@code SMI} the system info request: one SMI element with the statistics kept here.</li>
 * <li>{@code IG:} the password request: OK if well-formed as the client sends it, else NOK.</li>
 * </ul>
 * Start: {@code java -cp target/classes:$(cat target/classpath.txt) stubs/sysman/Sysman.java [port]}
 */
public class Sysman {

	/** A registered server: its label as the monitor shows it and its clients' CC lines by id. */
	record Registered(String label, Map<String, String> clients) {
	}

	private static final List<Registered> servers = new ArrayList<>();
	private static final Set<String> serversSeen = new HashSet<>(), usersSeen = new HashSet<>();
	private static final String started = now();
	private static long requests;
	private static int maxServers, maxUsers;
	private static String maxServersTs = started, maxUsersTs = started;

	private static final Pattern IG = Pattern.compile(
			"IG:<ON>\\S.*, \\S.*</ON><EA>(.+)</EA><BC>.+</BC><DS>.{0,50}</DS><NN>.+</NN><CT>.* - .*</CT>");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 10025;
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
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "Cp1252"));
				PrintStream out = new PrintStream(socket.getOutputStream(), true, "Cp1252")) {
			socket.setSoTimeout(15000);
			String line = in.readLine();
			if (line == null) {
				return;
			}
			count();
			if (line.startsWith("SC:")) {
				server(line, in, out);
			} else if (line.equals("SM")) {
				send(out, monitor());
			} else if (line.equals("SMI")) {
				send(out, info());
			} else if (line.startsWith("IG:")) {
				Matcher m = IG.matcher(line);
				boolean ok = m.matches() && EmailValidator.getInstance().isValid(m.group(1));
				log("password request " + (ok ? "accepted: " : "refused: ") + line);
				send(out, ok ? "OK" : "NOK");
			} else {
				log("unknown request: " + line);
			}
		} catch (IOException ex) {
			log(ex.toString());
		}
	}

	/** A server's session: registration with the challenge, then pings, logins and logouts. */
	private static void server(String sc, BufferedReader in, PrintStream out) throws IOException {
		Registered server = new Registered(tag(sc, "SN") + " - Port: " + tag(sc, "PT"), new LinkedHashMap<>());
		String challenge = String.format("%08d", new SecureRandom().nextInt(100000000));
		String al;
		synchronized (servers) {
			al = servers.stream().anyMatch(r -> r.label.equals(server.label)) ? "-8" : "0";
		}
		send(out, "<SV>" + ConnectionListener.SERVER_VERSION + "</SV><CV>" + ConnectionListener.CLIENT_VERSION + "</CV><MC>" + ConnectionListener.MANAGER_VERSION
				+ "</MC><AL>" + al + "</AL><KP>" + challenge + "</KP>");
		if (!al.equals("0") || !new ObfFcts().mkc(challenge).equals(in.readLine())) {
			log(server.label + " refused (AL " + al + " or a wrong challenge answer)");
			return;
		}
		synchronized (servers) {
			servers.add(server);
			serversSeen.add(server.label);
			if (servers.size() > maxServers) {
				maxServers = servers.size();
				maxServersTs = now();
			}
		}
		log(server.label + " registered: " + sc.replaceAll("<PW>.*</PW>", "<PW>***</PW>"));
		try {
			for (String line; (line = in.readLine()) != null;) {
				if (line.equals("P")) {
					send(out, "F");
					continue;
				}
				count();
				String answer = line.startsWith("CC:") ? login(server, line)
						: line.startsWith("CD:") ? logout(server, tag(line, "ID")) : null;
				log(server.label + ": " + line.replaceAll("<PW>.*</PW>", "<PW>***</PW>") + " -> " + answer);
				if (answer != null) {
					send(out, answer);
				}
			}
		} finally {
			synchronized (servers) {
				servers.remove(server);
			}
			log(server.label + " unregistered");
		}
	}

	private static String login(Registered server, String cc) {
		String ea = tag(cc, "EA"), pw = tag(cc, "PW"), on = tag(cc, "ON");
		if (on == null || on.isBlank() || pw == null || pw.isBlank() || !EmailValidator.getInstance().isValid(ea)) {
			return "WRONG";
		}
		synchronized (servers) {
			if (servers.stream().flatMap(r -> r.clients.values().stream()).anyMatch(c -> ea.equals(tag(c, "EA")))) {
				return "DUPL";
			}
			String id = "~" + UUID.nameUUIDFromBytes((ea + "|" + pw).getBytes(StandardCharsets.UTF_8)) + "~";
			server.clients.put(id, cc);
			usersSeen.add(ea);
			if (usersOnline() > maxUsers) {
				maxUsers = usersOnline();
				maxUsersTs = now();
			}
			return id;
		}
	}

	private static String logout(Registered server, String id) {
		synchronized (servers) {
			server.clients.remove(id);
			return "OK";
		}
	}

	/** The monitor answer: servers, per server its nets, per net its clients' rows. */
	private static String monitor() {
		List<String> lines = new ArrayList<>();
		synchronized (servers) {
			lines.add(String.valueOf(servers.size()));
			for (Registered server : servers) {
				Map<String, List<String>> nets = new TreeMap<>();
				for (String cc : server.clients.values()) {
					StringBuilder row = new StringBuilder();
					for (String t : new String[] { "ON", "CL", "BC", "DS", "NN", "CT" }) {
						row.append('<').append(t).append('>').append(tag(cc, t)).append("</").append(t).append('>');
					}
					nets.computeIfAbsent(tag(cc, "NT"), k -> new ArrayList<>()).add(row.toString());
				}
				lines.add(server.label);
				lines.add(String.valueOf(nets.size()));
				nets.forEach((net, rows) -> {
					lines.add(net);
					lines.add(String.valueOf(rows.size()));
					lines.addAll(rows);
				});
			}
		}
		return String.join("\r\n", lines);
	}

	private static String info() {
		synchronized (servers) {
			return "<SMI><AN>System manager stand-in</AN><CR>stubs/sysman</CR><HP>127.0.0.1</HP><RL>" + ConnectionListener.MANAGER_VERSION + "</RL><OS>" + started
					+ "</OS><NR>" + requests + "</NR><NST>" + serversSeen.size() + "</NST><NSO>" + servers.size()
					+ "</NSO><MSO>" + maxServers + "</MSO><MST>" + maxServersTs + "</MST><NUT>" + usersSeen.size()
					+ "</NUT><NUO>" + usersOnline() + "</NUO><MUO>" + maxUsers + "</MUO><MUT>" + maxUsersTs
					+ "</MUT><ST>" + now() + "</ST></SMI>";
		}
	}

	private static int usersOnline() {
		return servers.stream().mapToInt(r -> r.clients.size()).sum();
	}

	private static void count() {
		synchronized (servers) {
			requests++;
		}
	}

	/** The text between the first &lt;t&gt; and the last &lt;/t&gt;, or null. */
	private static String tag(String line, String t) {
		int from = line.indexOf("<" + t + ">"), to = line.lastIndexOf("</" + t + ">");
		return from < 0 || to < from ? null : line.substring(from + t.length() + 2, to);
	}

	private static void send(PrintStream out, String text) {
		out.print(text + "\r\n");
		out.flush();
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	private static void log(String text) {
		System.out.println(now() + " " + text);
	}
}
