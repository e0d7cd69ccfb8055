package de.lanrito.frn.client;

import de.lanrito.frn.client.gui.ONEss;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Starts the client once per JVM in this JVM as the README's start command does (Client.main
 * with -cp and -lp), from a temp folder under target/ with copies of 002_client's sample files:
 * client.properties (subprocess_path and tempdir point into the folder), log4j.xml (logs/ in the
 * folder) and subprocess/ (the templates, server.csv and a link to the console stand-in). Tests
 * reach the controller by ClientFrameController.NTeDI() and the main window by {@link #window()}.
 * The use-period check runs as in every start. Needs a display (Xvfb) and user.country (pom).
 */
public final class ClientFixture {
	private static Path dir;

	/** Starts the client unless it runs; returns its folder once the main window shows. */
	public static synchronized Path start() throws Exception {
		if (dir == null) {
			Path d = folder();
			Client.main(new String[] { "-cp", d + "/client.properties", "-lp", d + "/log4j.xml" });
			window();
			dir = d;
		}
		return dir;
	}

	/** The client's main window; waits up to 30 s for it to show. */
	public static ONEss window() throws InterruptedException {
		for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(200)) {
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof ONEss && frame.isShowing()) return (ONEss) frame;
			}
			if (System.currentTimeMillis() > end) throw new AssertionError("the client's window did not show");
		}
	}

	/** A temp folder under target/ with the client's sample files. */
	public static Path folder() throws IOException {
		Path d = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "frn-client").toAbsolutePath();
		Path sub = Files.createDirectory(d.resolve("subprocess"));
		for (String file : List.of("frnconsole-default.cfg.unix", "gui-default.ini", "server.csv")) {
			Files.copy(Path.of("002_client/subprocess", file), sub.resolve(file));
		}
		Files.createSymbolicLink(sub.resolve("FRNClientConsole.Linux-amd64.r7312"),
				Path.of("stubs/console/frnclientconsole.py").toAbsolutePath());
		Files.writeString(d.resolve("client.properties"), Files.readString(Path.of("002_client/client.properties"))
				+ "subprocess_path=" + sub + "/\ntempdir=" + d + "\n");
		Files.writeString(d.resolve("log4j.xml"),
				Files.readString(Path.of("002_client/log4j.xml")).replace("logs/", d + "/logs/"));
		return d;
	}

	/**
	 * For a JVM of its own: runs Client.main with args, then closes the main window as its close
	 * button does.
	 */
	public static void main(String[] args) throws Exception {
		Client.main(args);
		ONEss window = window();
		EventQueue.invokeLater(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
	}
}
