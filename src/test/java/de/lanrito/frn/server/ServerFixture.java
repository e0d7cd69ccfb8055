package de.lanrito.frn.server;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the server once per JVM as the README's start command does: main() in a JVM of its own
 * (main() accepts no other caller), standalone with the built-in system manager, from a temp folder
 * under target/ with its own server.properties, log4j.xml, acl/ (xmlFilesDir, no FRNPasswd.xml, so
 * any well-formed login passes) and server.log. Clients connect to 127.0.0.1:{@link #PORT}; an idle
 * client must send P within 4 s. Nets: 0 Test (with the parrot), 01 Alpha, 02 Bravo, 03-09
 * Charlie..India (Charlie: gateway access list carla@ and dora@example.org; India: TOT 1 s,
 * blacklist regexp "(?i)spam", unmute after 1 min). The server ends with this JVM.
 */
public final class ServerFixture {
	public static final int PORT = 10024;
	private static Path dir;
	private static final Map<String, Path> STAND_INS = new HashMap<>();

	/** Starts the server unless it runs; returns its folder. */
	public static synchronized Path start() throws Exception {
		if (dir == null) {
			Path d = folder(PORT);
			StringBuilder nets = new StringBuilder();
			String[] names = { "Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot", "Golf", "Hotel", "India" };
			for (int i = 0; i < names.length; i++) {
				nets.append("net0").append(i + 1).append('=').append(names[i]).append('\n');
			}
			Files.writeString(d.resolve("server.properties"), nets + "net03_acl_gw=carla@example.org; dora@example.org\n"
					+ "net09_tot=1\nnet09_bl_regexp=(?i)spam\n"
					+ "net09_bl_info=No spam\nnet09_unmute=1\n", java.nio.file.StandardOpenOption.APPEND);
			Process server = server(d, "-sp", "server.properties", "-lp", "log4j.xml");
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			// The parrot joins net Test through the port 6 s after the start, when the server's
			// re-registration of its clients at the system manager (5 s after the start) is over.
			for (long end = System.currentTimeMillis() + 30000; !Files.readString(d.resolve("server.log"))
					.contains("[Audio Test]}: >>> CLIENT CONNECT <<<"); Thread.sleep(200)) {
				if (System.currentTimeMillis() > end || !server.isAlive()) throw new IOException("the server did not start");
			}
			dir = d;
		}
		return dir;
	}

	/**
	 * Starts a server on port in a JVM of its own that is not standalone: it registers as
	 * voice.example.net at the system manager stand-in (stubs/sysman, started unless it runs), both
	 * addresses named in stubs/sysman/hosts. It ends with this JVM. Returns the stand-in's log once
	 * the server has registered.
	 */
	public static Path registered(int port) throws Exception {
		Path sysman = standIn("sysman/Sysman.java", 10025);
		Path d = folder(port);
		Files.writeString(d.resolve("server.properties"), "standalone=no\nserver_addr=voice.example.net\n"
				+ "sysman_server_addr=sysman.alpha-net.example\nsysman_auth_emailaddr=owner@example.org\n"
				+ "sysman_auth_password=pw\n", java.nio.file.StandardOpenOption.APPEND);
		Process server = server(d, List.of("-Djdk.net.hosts.file=" + Path.of("stubs/sysman/hosts").toAbsolutePath()),
				"-sp", "server.properties", "-lp", "log4j.xml");
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		awaitPort(port, server);
		awaitLine(sysman, "voice.example.net - Port: " + port + " registered");
		return sysman;
	}

	/** A temp folder with log4j.xml, acl/ and a server.properties for the port. */
	static Path folder(int port) throws IOException {
		Path d = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "frn-server");
		Files.createDirectory(d.resolve("acl"));
		Files.copy(Path.of("006_server/log4j.xml"), d.resolve("log4j.xml"));
		Files.writeString(d.resolve("server.properties"), "standalone=yes\nserver_addr=192.0.2.10\nserver_port=" + port
				+ "\nserver_owner=owner@example.org\nclient_sotimeout=4000\nxmlFilesDir=acl\n");
		return d;
	}

	/** Runs Server.main with args in a new JVM in folder dir; its output goes to dir/server.log. */
	static Process server(Path dir, String... args) throws IOException {
		return server(dir, List.of(), args);
	}

	/** As {@link #server(Path, String...)}, with the JVM options first. */
	static Process server(Path dir, List<String> options, String... args) throws IOException {
		List<String> cmd = java();
		cmd.addAll(options);
		cmd.add(Server.class.getName());
		cmd.addAll(List.of(args));
		return new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true)
				.redirectOutput(dir.resolve("server.log").toFile()).start();
	}

	/** A java command with the class path of this JVM. */
	private static List<String> java() {
		return new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path")));
	}

	/**
	 * Starts the stand-in stubs/file (a single-file program, e.g. "sysman/Sysman.java") on port in a
	 * JVM of its own unless it runs; it ends with this JVM. Returns its log file.
	 */
	public static synchronized Path standIn(String file, int port) throws Exception {
		Path log = STAND_INS.get(file);
		if (log == null) {
			log = Files.createTempFile(Files.createDirectories(Path.of("target")), "stand-in", ".log");
			List<String> cmd = java();
			cmd.addAll(List.of("stubs/" + file, String.valueOf(port)));
			Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
			Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
			awaitPort(port, p);
			STAND_INS.put(file, log);
		}
		return log;
	}

	/** Waits up to 10 s for a line of file that holds text; returns that line. */
	public static String awaitLine(Path file, String text) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(200)) {
			for (String line : Files.readAllLines(file)) {
				if (line.contains(text)) return line;
			}
			if (System.currentTimeMillis() > end) throw new AssertionError("no line with " + text + " in " + file);
		}
	}

	/** Waits up to 30 s until process listens on port of this machine. */
	static void awaitPort(int port, Process process) throws Exception {
		for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(200)) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				return;
			} catch (IOException ex) {
				if (System.currentTimeMillis() > end || !process.isAlive()) throw ex;
			}
		}
	}
}
