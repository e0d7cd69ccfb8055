package de.lanrito.frn.client;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanrito.frn.client.gui.ClientFrameController;
import de.lanrito.frn.client.gui.ONEss;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.ini4j.Ini;
import org.junit.jupiter.api.Test;

/** The start (splash, settings, main window with its tabs) and the close of the client. */
class ClientStartTest {

	@Test
	void theStartShowsTheMainWindowWhoseTabsOpen() throws Exception {
		ClientFixture.start();
		ONEss window = ClientFixture.window();
		assertEquals("Java FRN_Client V 5.01.5 - [N0CALL, Test Client]", window.getTitle());
		JTabbedPane tabs = (JTabbedPane) window.getContentPane().getComponent(0);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			titles.add(tabs.getTitleAt(i).trim());
		}
		assertEquals(List.of("FRN-Client", "Settings", "Mute / block list", "Admin / access list", "Event log", "About"), titles);
		// the lists need a connection; the settings hold the other tabs until Save or Cancel
		for (int i : new int[] { 4, 5, 0, 1 }) {
			SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(i));
			assertTrue(tabs.getComponentAt(i).isShowing(), titles.get(i));
		}
		assertFalse(tabs.isEnabledAt(0));
		SwingUtilities.invokeAndWait(() -> ClientFrameController.NTeDI().ysEse());
		assertEquals(0, tabs.getSelectedIndex());
	}

	/** As the README's start command, in a JVM of its own, whose window is closed as its close button does. */
	@Test
	void closingTheWindowSavesGuiIniAndExitsWith0() throws Exception {
		Path dir = ClientFixture.folder();
		Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Duser.language=en", "-Duser.country=US", "-cp", System.getProperty("java.class.path"),
				ClientFixture.class.getName(), "-cp", "client.properties", "-lp", "log4j.xml").directory(dir.toFile())
				.redirectErrorStream(true).redirectOutput(dir.resolve("client.log").toFile()).start();
		try {
			assertTrue(client.waitFor(60, SECONDS));
		} finally {
			client.destroy();
		}
		assertEquals(0, client.exitValue());
		// the start copies gui-default.ini (widths 0); the close writes the table's column widths
		Ini gui = new Ini(dir.resolve("subprocess/gui.ini").toFile());
		assertTrue(gui.get("TblClients", "col1Width", int.class) > 0);
	}
}
