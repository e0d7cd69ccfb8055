package de.lanrito.frn.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import de.lanrito.frn.client.Client;
import de.lanrito.frn.client.ClientFixture;
import de.lanrito.frn.client.IniFile;
import de.lanrito.frn.server.FrnClient;
import de.lanrito.frn.server.ServerFixture;

import com.github.kwhat.jnativehook.keyboard.NativeKeyEvent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The connect, talk and chat jobs of the client: the client as ClientFixture starts it,
 * behind the use-period dialog, driven through its own listeners and handlers on the event thread,
 * logged in as the server's owner; the server (ServerFixture) and a plain client on the same net
 * show the result.
 */
class ClientTalkJobsTest {
	private static final String NET = "Bravo", ME = "N0CALL, Test Client";
	private static ONEss w;
	private static ClientFrameController c;
	private static Path log, server;
	private static String mail;
	private static int[] key;

	@BeforeAll
	static void start() throws Exception {
		server = ServerFixture.start().resolve("server.log");
		log = ClientFixture.start().resolve("logs/frnclient.log");
		w = ClientFixture.window();
		c = ClientFrameController.NTeDI();
		mail = IniFile.NTeDI().whiNT();
		key = new int[] { IniFile.NTeDI().BANnE_2(), IniFile.NTeDI().MERWI_2(), IniFile.NTeDI().EWriS_2() };
	}

	@AfterAll
	static void stop() throws Exception {
		disconnect();
		IniFile.NTeDI().TaTed(mail);
		IniFile.NTeDI().rESse(key[0]);
		IniFile.NTeDI().RICKN(key[1]);
		IniFile.NTeDI().RDEra(key[2]);
		IniFile.NTeDI().aC();
	}

	/** Runs the job on the event thread and waits for it. */
	static void edt(Runnable job) throws Exception {
		SwingUtilities.invokeAndWait(job);
	}

	/** A left mouse button event as the mouse gives it to a component's listeners. */
	static void mouse(Component b, int id, int x, int y) throws Exception {
		edt(() -> b.dispatchEvent(new MouseEvent(b, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
				false, MouseEvent.BUTTON1)));
	}

	static void click(Component b) throws Exception {
		mouse(b, MouseEvent.MOUSE_CLICKED, 5, 5);
	}

	/**
	 * The table's popup as the right mouse button opens it on the row that holds text, again until
	 * its listener has selected that row (a new list may replace the rows meanwhile).
	 */
	static void popup(JTable table, String text) throws Exception {
		until("the popup on " + text, () -> {
			int i = row(table, text);
			if (i >= 0 && table.getSelectedRow() == i && table.getComponentPopupMenu().isVisible()) return true;
			if (i >= 0) {
				Rectangle r = table.getCellRect(i, 2, true);
				table.getComponentPopupMenu().setVisible(false);
				table.getComponentPopupMenu().show(table, r.x + 2, r.y + 2);
			}
			return false;
		});
	}

	/** The popup's item, chosen once the popup has selected its row. */
	static void choose(JMenuItem item) throws Exception {
		edt(() -> { });
		edt(item::doClick);
	}

	/** Chooses the popup's item, which asks for a comment in a dialog, and gives the comment. */
	static void choose(JMenuItem item, String comment) throws Exception {
		edt(() -> { });
		SwingUtilities.invokeLater(item::doClick);
		until("the comment dialog", () -> {
			for (Window d : Window.getWindows()) {
				if (d.isShowing() && d instanceof JDialog && text("dlgComment").equals(((JDialog) d).getTitle())) {
					find(d, JTextField.class).setText(comment);
					find(d, JButton.class).doClick();
					return true;
				}
			}
			return false;
		});
	}

	/** The first component of the type in c, depth first. */
	static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) return type.cast(c);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	static int row(JTable table, String text) {
		for (int i = 0; i < table.getRowCount(); i++) {
			for (int j = 0; j < table.getColumnCount(); j++) {
				if (String.valueOf(table.getValueAt(i, j)).contains(text)) return i;
			}
		}
		return -1;
	}

	/** Waits up to 15 s until check, asked on the event thread, holds. */
	static void until(String what, Callable<Boolean> check) throws Exception {
		for (long end = System.currentTimeMillis() + 15000; ; Thread.sleep(100)) {
			FutureTask<Boolean> task = new FutureTask<>(check);
			SwingUtilities.invokeAndWait(task);
			if (task.get()) return;
			if (System.currentTimeMillis() > end) fail(what);
		}
	}

	static boolean connected() {
		return w.waRIc_4.getText().startsWith(text("strConnectedTo"));
	}

	/** Connects to the combo's server, net Bravo, as the server owner, unless connected. */
	static void connect() throws Exception {
		edt(() -> w.NTeDI_22.setSelectedIndex(0));
		if (connected()) return;
		IniFile.NTeDI().TaTed("owner@example.org");
		edt(() -> {
			w.NTeDI_9.setSelectedIndex(0);
			w.GRagE_4.setText("" + ServerFixture.PORT);
			w.inGic_5.setSelectedItem(NET);
		});
		click(w.FOriL);
		until("connected", ClientTalkJobsTest::connected);
	}

	static void disconnect() throws Exception {
		if (!w.FOriL.getText().equals(text("btnConnect"))) click(w.FOriL);
		until("disconnected", () -> w.FOriL.getText().equals(text("btnConnect")));
	}

	static String text(String key) {
		return de.lanrito.frn.client.NTeDI.NTeDI_2(key);
	}

	/** The event log's last description. */
	static String lastEvent() {
		int n = w.DouNT_7.getRowCount();
		return n == 0 ? "" : String.valueOf(w.DouNT_7.getValueAt(n - 1, 3));
	}

	/** The line of name in the next client list that the plain client receives with name. */
	static String line(FrnClient other, String name) throws Exception {
		for (String l : other.await(3, "<ON>" + name + "</ON>").lines) {
			if (l.contains("<ON>" + name + "</ON>")) return l;
		}
		return fail();
	}

	@Test
	void theButtonConnectsToTheComboEntryAndDisconnects() throws Exception {
		try (FrnClient other = FrnClient.join(NET)) {
			connect();
			assertEquals("10024", w.GRagE_4.getText());
			assertEquals(NET, w.inGic_5.getSelectedItem());
			other.await(3, "<ON>" + ME + "</ON>");
			disconnect();
			while (other.await(3, "").text().contains(ME)) {
				// a list sent before the client left
			}
			// a server that doesn't answer
			edt(() -> w.GRagE_4.setText("10099"));
			click(w.FOriL);
			until("an error", () -> w.waRIc_4.getText().equals(text("strConnectFailed") + " Connection refused"));
			disconnect();
		}
	}

	/**
	 * The net names may reach the combo before the protocol start's runnable, which selects (here:
	 * adds) the server's entry in the server combo: the net combo keeps the server's nets.
	 */
	@Test
	void theNetComboKeepsTheNetsThatArriveBeforeTheProtocolStart() throws Exception {
		connect();
		int nets = w.inGic_5.getItemCount();
		assertTrue(nets > 3, "the server's nets");
		try {
			edt(() -> c.waRIc("x: localhost:10024:" + NET));
			edt(() -> { });
			assertEquals(nets, w.inGic_5.getItemCount());
			assertEquals(NET, w.inGic_5.getSelectedItem());
		} finally {
			disconnect();
			edt(() -> w.NTeDI_9.removeItemAt(((IcTin) w.NTeDI_9.getModel()).WoRTa("localhost")));
		}
	}

	/** The local server of the settings: its external address, chosen in the combo, is reached by its internal one. */
	@Test
	void theLocalServersExternalAddressConnectsToItsInternalOne() throws Exception {
		disconnect();
		IniFile ini = IniFile.NTeDI();
		ini.l("frn.example.org");
		ini.cImaR(ServerFixture.PORT);
		ini.m("127.0.0.1");
		ini.ysEse(ServerFixture.PORT);
		try {
			edt(() -> {
				w.NTeDI_9.setSelectedItem("frn.example.org");
				w.GRagE_4.setText("" + ServerFixture.PORT);
			});
			click(w.FOriL);
			until("connected", ClientTalkJobsTest::connected);
			until("the client list", () -> w.NTeDI_23.getRowCount() > 0);
			ServerFixture.awaitLine(log, "frn.example.org:10024 is the local server: connecting to its internal address 127.0.0.1:10024");
		} finally {
			ini.l("");
			ini.m("");
			disconnect();
			edt(() -> w.NTeDI_9.removeItemAt(((IcTin) w.NTeDI_9.getModel()).WoRTa("frn.example.org")));
		}
	}

	@Test
	void theStatusButtonsSendQrtQrlQrv() throws Exception {
		connect();
		try (FrnClient other = join()) {
			edt(w.ONEss_12::doClick);
			while (!line(other, ME).startsWith("<S>2</S>")) {
				// a list sent before
			}
			assertFalse(w.HyRAn.isEnabled(), "no PTT in QRT");
			edt(w.NTeDI_18::doClick);
			while (!line(other, ME).startsWith("<S>1</S>")) {
				// a list sent before
			}
			edt(w.WoRTa_10::doClick);
			while (!line(other, ME).startsWith("<S>0</S>")) {
				// a list sent before
			}
			assertTrue(w.HyRAn.isEnabled());
		}
	}

	/** Presses (or releases) the PTT button with the mouse. */
	static void ptt(boolean press) throws Exception {
		mouse(w.HyRAn, press ? MouseEvent.MOUSE_PRESSED : MouseEvent.MOUSE_RELEASED, 5, 5);
	}

	/** Waits until the console talks (the server granted TX) or has stopped. */
	static void talking(boolean on) throws Exception {
		until(on ? "TX" : "TX stop", () -> lastEvent().startsWith(on ? "TX start: " : "TX stop: "));
		assertEquals(on, new File(Client.IcTin).exists());
	}

	@Test
	void pushToTalkByTheButtonTheLockAndTheHotKey() throws Exception {
		connect();
		try (FrnClient other = join()) {
			ptt(true);
			talking(true);
			other.await(2, "");
			ptt(false);
			talking(false);
			// the lock: a click starts, the next click stops, unticking the lock stops too
			edt(w.ABLal_2::doClick);
			ptt(true);
			ptt(false);
			talking(true);
			ptt(true);
			ptt(false);
			talking(false);
			ptt(true);
			talking(true);
			edt(w.ABLal_2::doClick);
			talking(false);
			// the hot-key, pressed on the X server: F12 as the global key hook names it
			IniFile.NTeDI().rESse(NativeKeyEvent.VC_F12);
			IniFile.NTeDI().RICKN(NativeKeyEvent.KEY_LOCATION_STANDARD);
			IniFile.NTeDI().RDEra(0xffc9);
			Robot robot = new Robot();
			robot.keyPress(KeyEvent.VK_F12);
			talking(true);
			robot.keyRelease(KeyEvent.VK_F12);
			talking(false);
		}
	}

	@Test
	void pastTheTalkTimeOutTheClientWarnsWhileTheServersTotEndsTheTransmission() throws Exception {
		int timeOut = Client.NTeDI_4;
		Client.NTeDI_4 = 1;
		try {
			connect();
			ptt(true);
			talking(true);
			// past the time-out a tone every 5 s, and the transmission goes on
			until("a tone", () -> c.auDGE > 5);
			assertTrue(lastEvent().startsWith("TX start: "));
			ptt(false);
			talking(false);
			// net India's TOT of 1 s
			disconnect();
			edt(() -> w.inGic_5.setSelectedItem("India"));
			click(w.FOriL);
			until("connected", ClientTalkJobsTest::connected);
			ptt(true);
			until("TX stop", () -> lastEvent().startsWith("TX stop: "));
			assertTrue(new File(Client.IcTin).exists(), "the PTT is still pressed");
			until("the server's TOT message", () -> row(w.ioNsh_7, "TOT (Time-Out-Timer) 1s exceeded") >= 0);
			ptt(false);
		} finally {
			Client.NTeDI_4 = timeOut;
			disconnect();
		}
	}

	@Test
	void chatPublicAndPrivateWithTagsAndEmoticonsCopyAndClear() throws Exception {
		connect();
		try (FrnClient other = join()) {
			// the input popup's tags and emoticons, a public text
			edt(() -> {
				w.whiNT_4.replaceSelection("hi ");
				w.waRIc_5.doClick();
				w.whiNT_4.replaceSelection("all");
				w.DouNT_5.doClick();
				w.GRagE_3.doClick();
			});
			assertEquals("hi <b>all</b>:D ", w.whiNT_4.getText());
			edt(w.deRMe::doClick);
			assertEquals("", w.whiNT_4.getText());
			assertEquals("hi <b>all</b>:D", other.await(4, "<b>all</b>").lines.get(1));
			// a private text: the client table's popup
			popup(w.NTeDI_23, other.name);
			choose(w.EWriS_2);
			assertTrue(w.ioNsh_2.isSelected());
			edt(() -> w.whiNT_4.setText("psst"));
			edt(w.deRMe::doClick);
			assertEquals("P", other.await(4, "psst").lines.get(2));
			// an image in a text is shown as a link, also one whose address is in single quotes
			other.send("TM:<ID></ID><MS>see <img src='a.png'></MS>");
			until("the image text", () -> row(w.ioNsh_7, "see <img") >= 0);
			String[] cell = new String[1];
			edt(() -> {
				int r = row(w.ioNsh_7, "see <img");
				cell[0] = ((JEditorPane) w.ioNsh_7.prepareRenderer(w.ioNsh_7.getCellRenderer(r, 4), r, 4)).getText();
			});
			assertTrue(cell[0].contains("download image"), cell[0]);
			// the other's text in the message table, copied and cleared
			other.send("TM:<ID></ID><MS>hello owner</MS>");
			popup(w.ioNsh_7, "hello owner");
			choose(w.LkWAL_5);
			assertEquals("hello owner", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
			choose(w.RtHER_5);
			assertEquals(0, w.ioNsh_7.getRowCount());
		}
	}

	@Test
	void theClientTablesPopupAndTheListTabs() throws Exception {
		connect();
		try (FrnClient other = join()) {
			// mute and unmute in the client table
			popup(w.NTeDI_23, other.name);
			choose(w.BANnE_2, "noise & echo");
			while (!line(other, other.name).contains("<M>1</M>")) {
				// a list sent before
			}
			until("the mute list with the comment", () -> row(w.ONEss_17, "noise & echo") >= 0);
			popup(w.NTeDI_23, other.name);
			assertEquals(text("mItemUnmute"), w.BANnE_2.getText());
			choose(w.BANnE_2);
			while (!line(other, other.name).contains("<M>0</M>")) {
				// a list sent before
			}
			// mute again, unmute in the mute list tab
			popup(w.NTeDI_23, other.name);
			choose(w.BANnE_2, "");
			until("the mute list", () -> row(w.ONEss_17, other.name) >= 0);
			edt(() -> w.NTeDI_22.setSelectedIndex(2));
			popup(w.ONEss_17, other.name);
			choose(w.IENEL);
			until("unmuted", () -> row(w.ONEss_17, other.name) < 0);
			// grant admin in the client table, revoke in the admin list tab
			edt(() -> w.NTeDI_22.setSelectedIndex(0));
			popup(w.NTeDI_23, other.name);
			choose(w.ieRow_3);
			assertTrue(other.closedByServer(), "a new admin logs in again");
			edt(() -> w.NTeDI_22.setSelectedIndex(3));
			popup(w.inGic_9, other.name);
			choose(w.rESse);
			until("revoked", () -> row(w.inGic_9, other.name) < 0);
		}
		try (FrnClient other = join()) {
			// block in the client table, unblock in the block list tab
			edt(() -> w.NTeDI_22.setSelectedIndex(0));
			popup(w.NTeDI_23, other.name);
			choose(w.inGic_7, "rude");
			assertTrue(other.closedByServer());
			edt(() -> w.NTeDI_22.setSelectedIndex(2));
			until("the block list with the comment", () -> row(w.WoRTa_11, "rude") >= 0);
			popup(w.WoRTa_11, other.name);
			choose(w.eLesT);
			until("unblocked", () -> row(w.WoRTa_11, other.name) < 0);
		}
	}

	/** A click on the check box of the access list's row of mail. */
	static void txBox(String mail) throws Exception {
		until(mail + " in the access list", () -> row(w.waRIc_7, mail) >= 0);
		Rectangle r = w.waRIc_7.getCellRect(row(w.waRIc_7, mail), 0, true);
		mouse(w.waRIc_7, MouseEvent.MOUSE_PRESSED, r.x + r.width / 2, r.y + r.height / 2);
		mouse(w.waRIc_7, MouseEvent.MOUSE_RELEASED, r.x + r.width / 2, r.y + r.height / 2);
	}

	/** A plain client joined to the client's net, once the client lists just the two of them. */
	static FrnClient join() throws Exception {
		FrnClient other = FrnClient.join(NET);
		until(other.name + " listed", () -> w.NTeDI_23.getRowCount() == 2 && row(w.NTeDI_23, other.name) >= 0);
		return other;
	}

	/** Runs job, which makes the server log the net's clients in again, and waits for the client's new login. */
	static void relogin(Runnable job) throws Exception {
		edt(c::Q);
		edt(job);
		until("logged in again", () -> connected() && row(w.DouNT_7, "Offline") >= 0
				&& row(w.DouNT_7, "owner @") > row(w.DouNT_7, "Offline"));
	}

	/** Sends a text and waits for it to come back: the server has handled all before. */
	static void sync() throws Exception {
		String text = "sync " + System.nanoTime();
		edt(() -> w.whiNT_4.setText(text));
		edt(w.deRMe::doClick);
		until(text, () -> row(w.ioNsh_7, text) >= 0);
	}

	static boolean txAllowed(String mail) {
		int i = row(w.waRIc_7, mail);
		return i >= 0 && (Boolean) w.waRIc_7.getValueAt(i, 0);
	}

	@Test
	void theAccessListOfTheOwner() throws Exception {
		connect();
		FrnClient member = FrnClient.join(NET);
		try {
			edt(() -> w.NTeDI_22.setSelectedIndex(3));
			relogin(w.NTeDI_5::doClick);
			assertTrue(member.closedByServer(), "all clients of the net log in again");
			until("the enabled list", () -> w.NTeDI_5.isSelected() && row(w.waRIc_7, member.mail) >= 0);
			edt(() -> w.NTeDI_26.setText("guest@example.org"));
			edt(w.NTeDI_3::doClick);
			until("added", () -> row(w.waRIc_7, "guest@example.org") >= 0);
			edt(() -> {
				w.NTeDI_25.setText("Members only");
				w.ONEss_2.doClick();
			});
			ServerFixture.awaitLine(server, "AIRequest [info_message=Members only]");
			edt(w.icani_2::doClick);
			assertTrue(MessageDialog.NTeDI(w).isShowing(), "the preview");
			try (FrnClient stranger = FrnClient.login(NET)) {
				assertEquals("BLOCK", stranger.tag("AL"));
				assertEquals("Members only", stranger.tag("MT"));
			}
			edt(() -> w.NTeDI_22.setSelectedIndex(3));
			popup(w.waRIc_7, "guest@example.org");
			choose(w.tiNSL_4);
			until("deleted", () -> row(w.waRIc_7, "guest@example.org") < 0);
			// TX control: the per-row box takes and gives back the right to talk
			relogin(w.FOriL_2::doClick);
			until("TX control", () -> w.FOriL_2.isSelected());
			edt(() -> w.NTeDI_22.setSelectedIndex(3));
			until("TX allowed", () -> txAllowed(member.mail));
			txBox(member.mail);
			ServerFixture.awaitLine(server, "RTXRequest [email_address=" + member.mail);
			until("RX only", () -> !txAllowed(member.mail));
			txBox(member.mail);
			ServerFixture.awaitLine(server, "ETXRequest [email_address=" + member.mail);
			until("TX allowed again", () -> txAllowed(member.mail));
		} finally {
			member.close();
			edt(() -> w.NTeDI_22.setSelectedIndex(3));
			if (w.FOriL_2.isSelected()) edt(w.FOriL_2::doClick);
			if (w.NTeDI_5.isSelected()) edt(w.NTeDI_5::doClick);
			sync();
		}
	}

	@Test
	void theEventLogAndTheBeeps() throws Exception {
		connect();
		edt(() -> w.NTeDI_22.setSelectedIndex(0));
		edt(() -> {
			for (int i = 0; i < 100; i++) {
				c.waRIc("Test", "entry " + i);
			}
		});
		edt(() -> w.NTeDI_22.setSelectedIndex(4));
		until("the last entry in view", () -> w.DouNT_7.getVisibleRect().contains(w.DouNT_7.getCellRect(w.DouNT_7.getRowCount() - 1, 0, true)));
		edt(w.ecTAx_6::doClick);
		assertEquals(0, w.DouNT_7.getRowCount());
		IniFile.NTeDI().i("yes");
		IniFile.NTeDI().j("yes");
		// the beeps on a list change and a text (the system beep where no audio line exists, as
		// here) leave the relay going: the next text arrives
		try (FrnClient other = FrnClient.join(NET)) {
			until("joined", () -> lastEvent().equals("Client [" + other.name + "] has connected."));
			other.send("TM:<ID></ID><MS>beep</MS>");
			other.send("TM:<ID></ID><MS>again</MS>");
			until("the next text", () -> row(w.ioNsh_7, "again") >= 0);
		} finally {
			IniFile.NTeDI().i("no");
			IniFile.NTeDI().j("no");
		}
	}
}
