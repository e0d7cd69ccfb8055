package de.lanrito.frn.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.lanrito.frn.client.ClientFixture;
import de.lanrito.frn.client.NTeDI;
import de.lanrito.frn.client.IniFile;
import de.lanrito.frn.client.values.SysmanServerComboBoxItem;
import de.lanrito.frn.server.FrnClient;
import de.lanrito.frn.server.ServerFixture;

/**
 * The client's jobs with the system manager and APRS-IS (stand-ins stubs/sysman, stubs/aprs): a
 * server of this build registers at the system manager as voice.example.net; the test JVM resolves
 * that name and the client's manager address sysman.example.de to this machine (surefire's argLine:
 * stubs/sysman/client-hosts). The known-server list can't be downloaded here, so no server is marked.
 */
class ClientMonitorJobsTest {
	private static final String MANAGER = "sysman.example.de", SERVER = "voice.example.net - Port: 10124";
	private static ClientFrameController controller;
	private static ONEss window;
	private static Path sysman;

	@BeforeAll
	static void start() throws Exception {
		sysman = ServerFixture.registered(10124);
		ClientFixture.start();
		controller = ClientFrameController.NTeDI();
		window = controller.ONEss_3;
		// the sample config's manager address (a settings save sets the one chosen in the settings'
		// list), and the list offers it beside the systems' own managers
		IniFile.NTeDI().sTEde(MANAGER);
		SwingUtilities.invokeAndWait(() -> {
			window.NTeDI_8.addItem(new SysmanServerComboBoxItem(NTeDI.NTeDI_2("cbxFRNSystemDE"), MANAGER));
			// the tree's side of the split pane open, as a user drags it (its idle timer closes it)
			window.NTeDI_21.setDividerLocation(250);
		});
	}

	/** Refresh shows the registered server, its nets and logged-in clients; expand and collapse. */
	@Test
	void theTreeShowsTheServersNetsAndClients() throws Exception {
		String id;
		try (FrnClient plain = new FrnClient(10124, "sm@example.org", "pw", "DL1SM, Sam", "Test")) {
			// the server hands on the id that the manager gives the login
			String cc = ServerFixture.awaitLine(sysman, SERVER + ": CC:<EA>sm@example.org</EA>");
			id = cc.substring(cc.indexOf(" -> ") + 4);
			assertEquals("OK|" + id, plain.tag("AL") + "|" + plain.tag("ID"));
			assertEquals(List.of(NTeDI.NTeDI_2("cbxFRNSystemDE"), SERVER, "Test", "PC Only - DL1SM, Sam"), refresh());
			assertFalse(((de.lanrito.frn.client.auDGE) node(1).getUserObject()).LkWAL());
			SwingUtilities.invokeAndWait(window.yNclI::doClick);
			assertEquals(List.of(NTeDI.NTeDI_2("cbxFRNSystemDE"), SERVER), rows());
		}
		ServerFixture.awaitLine(sysman, SERVER + ": CD:<ID>" + id + "</ID> -> OK");
		assertEquals(List.of(NTeDI.NTeDI_2("cbxFRNSystemDE"), SERVER), refresh());
	}

	/**
	 * A double-click on a net connects to its server and net; the APRS beacon reports the
	 * connection, and after the disconnect the client offline, with the position of the settings.
	 */
	@Test
	void doubleClickingANetConnectsAndTheBeaconReportsIt() throws Exception {
		Path aprs = ServerFixture.standIn("aprs/Aprs.java", 27235);
		IniFile ini = IniFile.NTeDI();
		ini.r("DL1AB");
		ini.s("17647");
		ini.p("yes");
		// seconds below and above 36: 00 and 45 (.75 of a minute)
		String[] sample = { ini.UNdul(), ini.arEcL() };
		ini.u("48°08'00.00''N");
		ini.t("11°34'45.00''E");
		try (FrnClient plain = new FrnClient(10124, "dc@example.org", "pw", "DL2DC, Dora", "Test")) {
			TreePath net = window.NTeDI_28.getPathForRow(refresh().indexOf("Test"));
			SwingUtilities.invokeAndWait(() -> {
				window.NTeDI_28.setSelectionPath(net);
				controller.DouNT(new MouseEvent(window.NTeDI_28, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false));
			});
			String position = "N0CALL>WIDE1-1,TCPIP*:!4808.00N/01134.75EI jCLNT V 5.01.5, PC Only, Descr:\"Sample client\" - FRN System DE - ";
			ServerFixture.awaitLine(aprs, "packet: " + position + "FRN Server voice.example.net:10124, Net:Test");
			ServerFixture.awaitLine(sysman, SERVER + ": CC:<EA>client@example.org</EA>");
			SwingUtilities.invokeAndWait(() -> controller.NTeDI(new MouseEvent(window.FOriL, MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, 0, 0, 1, false)));
			awaitLineAfter(aprs, "Net:Test", "packet: " + position + "currently offline");
		} finally {
			ini.p("no");
			ini.u(sample[0]);
			ini.t(sample[1]);
		}
	}

	/** A double-click on a net while connected connects there anew, and the window takes input again. */
	@Test
	void doubleClickingANetWhileConnectedReconnects() throws Exception {
		try (FrnClient plain = new FrnClient(10124, "rc@example.org", "pw", "DL3RC, Rico", "Test")) {
			TreePath net = window.NTeDI_28.getPathForRow(refresh().indexOf("Test"));
			long logins = logins();
			for (int i = 1; i <= 2; i++) {
				SwingUtilities.invokeAndWait(() -> {
					window.NTeDI_28.setSelectionPath(net);
					controller.DouNT(new MouseEvent(window.NTeDI_28, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false));
				});
				long login = logins + i;
				ClientTalkJobsTest.until("login " + i + " with the window taking input", () -> logins() >= login && !window.getGlassPane().isVisible());
			}
		} finally {
			SwingUtilities.invokeAndWait(() -> controller.NTeDI(new MouseEvent(window.FOriL, MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, 0, 0, 1, false)));
			ClientTalkJobsTest.until("disconnected", () -> window.FOriL.getText().equals(NTeDI.NTeDI_2("btnConnect")));
		}
	}

	/** The logins of the client's account that the system manager has seen. */
	private static long logins() throws Exception {
		return Files.readAllLines(sysman).stream().filter(l -> l.contains(SERVER + ": CC:<EA>client@example.org</EA>")).count();
	}

	/** The popup's system info shows the statistics that the manager answers. */
	@Test
	void theSystemInfoShowsTheManagersStatistics() throws Exception {
		refresh();
		SwingUtilities.invokeLater(window.BLeSi::doClick);
		String info = dialog("System manager stand-in");
		assertTrue(info.contains("<td>Servers (total / online):</td><td>1 / 1</td>"), info);
	}

	/**
	 * Request password in the settings sends the account to the manager chosen there, which accepts
	 * it; an e-mail address of the wrong form is refused before anything is sent.
	 */
	@Test
	void requestPasswordSendsTheAccountAndRefusesABadEmail() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.NTeDI_22.setSelectedIndex(1));
		try {
			SwingUtilities.invokeLater(window.sEsSE::doClick);
			dialog(NTeDI.NTeDI_2("msgPasswordRequestSuccess"));
			ServerFixture.awaitLine(sysman, "password request accepted: IG:<ON>N0CALL, Test Client</ON><EA>client@example.org</EA>");
			SwingUtilities.invokeAndWait(() -> window.RtHER_7.setText("client.example.org"));
			SwingUtilities.invokeLater(window.sEsSE::doClick);
			dialog(NTeDI.NTeDI_2("msgInvalidEMailAddrInputFormat"));
			assertFalse(Files.readString(sysman).contains("client.example.org"));
		} finally {
			SwingUtilities.invokeAndWait(controller::ysEse);
		}
	}

	/** Refreshes the tree by its popup item, waits for the new tree and expands all; returns its rows. */
	private static List<String> refresh() throws Exception {
		TreeModel old = window.NTeDI_28.getModel();
		SwingUtilities.invokeAndWait(window.iSToU::doClick);
		for (long end = System.currentTimeMillis() + 10000; window.NTeDI_28.getModel() == old; Thread.sleep(100)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("the tree was not refreshed");
		}
		SwingUtilities.invokeAndWait(window.Euted::doClick);
		return rows();
	}

	/** The texts of the tree's visible rows as its renderer shows them. */
	private static List<String> rows() throws Exception {
		List<String> rows = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < window.NTeDI_28.getRowCount(); i++) {
				rows.add(((JLabel) window.NTeDI_28.getCellRenderer().getTreeCellRendererComponent(window.NTeDI_28,
						window.NTeDI_28.getPathForRow(i).getLastPathComponent(), false, false, false, i, false)).getText());
			}
		});
		return rows;
	}

	private static javax.swing.tree.DefaultMutableTreeNode node(int row) {
		return (javax.swing.tree.DefaultMutableTreeNode) window.NTeDI_28.getPathForRow(row).getLastPathComponent();
	}

	/** Waits for the message dialog whose text holds part, closes it as its OK button does; returns its text. */
	private static String dialog(String part) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(100)) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog d && d.isShowing() && d.getContentPane().getComponent(0) instanceof JOptionPane pane
						&& String.valueOf(pane.getMessage()).contains(part)) {
					SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
					return String.valueOf(pane.getMessage());
				}
			}
			if (System.currentTimeMillis() > end) throw new AssertionError("no dialog with " + part);
		}
	}

	/** Waits up to 10 s for a line with text after the first line with after. */
	private static void awaitLineAfter(Path file, String after, String text) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(200)) {
			List<String> lines = Files.readAllLines(file);
			int from = lines.indexOf(ServerFixture.awaitLine(file, after));
			if (lines.subList(from, lines.size()).stream().anyMatch(l -> l.contains(text))) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("no line with " + text + " in " + file);
		}
	}
}
