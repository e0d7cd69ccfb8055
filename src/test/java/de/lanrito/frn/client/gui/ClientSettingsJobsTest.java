package de.lanrito.frn.client.gui;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;

import de.lanrito.frn.client.Client;
import de.lanrito.frn.client.ClientFixture;
import de.lanrito.frn.client.IniFile;
import de.lanrito.frn.client.values.SysmanServerComboBoxItem;
import de.lanrito.frn.server.ServerFixture;

import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.ini4j.Ini;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

/**
 * The settings and tools jobs of the running client (ClientFixture), driven through the
 * controller's handlers on the event thread as its listeners call them, behind the use-period
 * dialog. The jobs that work on the client's folder (the browse buttons, export and import, the
 * support-info ZIP) or end the JVM (restarts, the tray's exit) run in a client of its own started
 * from its folder by {@link #main}. The shared client's console config is put back at the end.
 */
class ClientSettingsJobsTest {
	private static ClientFrameController c;
	private static ONEss w;
	private static Path cfg;
	private static String saved;

	@BeforeAll
	static void start() throws Exception {
		cfg = ClientFixture.start().resolve("subprocess/frnconsole.cfg.unix");
		saved = Files.readString(cfg);
		w = ClientFixture.window();
		c = ClientFrameController.NTeDI();
		behindTheUsePeriodDialog();
	}

	@AfterAll
	static void restore() throws Exception {
		Files.writeString(cfg, saved);
		IniFile.NTeDI().aB();
		openSettings();
		edt(c::ysEse);
	}

	@Test
	void theSettingsTabFillsSavesCancelsAndWarns() throws Exception {
		openSettings();
		assertEquals(List.of("Stand-in silence"), items(w.NTeDI_7));
		assertEquals(List.of("Stand-in null output"), items(w.ONEss_6));
		assertEquals("N0CALL", w.WoRTa_13.getText());
		// Save writes the config, then warns of the fields whose format it refuses (as the sample's)
		edt(() -> {
			w.WoRTa_13.setText("DL1ABC");
			w.ateDI_5.setText("Test Client");
			w.ieRow_4.setText("secret");
		});
		SwingUtilities.invokeLater(c::cImaR);
		assertEquals("<html>Invalid input in the field<br>Operator name, Password</html>", close(dialog()));
		until(() -> onEdt(() -> w.NTeDI_22.getSelectedIndex() == 0));
		assertEquals("DL1ABC", new Ini(cfg.toFile()).get("Auth", "Callsign"));
		IniFile.NTeDI().aB(); // as the next start reads it
		openSettings();
		assertEquals("DL1ABC", w.WoRTa_13.getText());
		// Cancel drops what was typed: the tab shows the saved values again
		edt(() -> w.WoRTa_13.setText("XX9XX"));
		edt(c::ysEse);
		openSettings();
		assertEquals("DL1ABC", w.WoRTa_13.getText());
		// an empty e-mail is saved with a warning, and the connect button stays off
		account();
		edt(() -> w.RtHER_7.setText(""));
		SwingUtilities.invokeLater(c::cImaR);
		assertEquals("The e-mail address is not valid.", close(dialog()));
		until(() -> onEdt(() -> w.NTeDI_22.getSelectedIndex() == 0));
		assertFalse(w.FOriL.isEnabled());
	}

	@Test
	void audioRatesSpeedLevelTestAndResets() throws Exception {
		openSettings();
		SwingUtilities.invokeLater(c::aa);
		assertEquals("<html>Available sample rates<br><br>Input: 8000, 11025, 16000, 22050, 32000, 44100, 48000</html>",
				close(dialog()));
		String speed = close(dialog());
		assertTrue(speed.startsWith("<html>AudioSpeedConfig<br><br>InDevice Stand-in silence: 44100 Hz set, "), speed);
		// the level test runs the console's audiolevel; its levels reach the meter until stopped
		edt(c::R);
		assertEquals("Stop audio level test", w.WoRTa.getText());
		assertFalse(w.NTeDI_7.isEnabled());
		until(() -> "0 ( 0 / 0 )".equals(w.WoRTa_8.getString()));
		edt(c::R);
		assertEquals("Audio level test", w.WoRTa.getText());
		assertTrue(w.NTeDI_7.isEnabled());
		// the advanced values go back to their defaults
		edt(() -> {
			w.waRIc_2.setSelected(true);
			w.ONEss_22.getModel().setValue(30);
			w.sEsSE_3.setSelected(true);
			w.ysEse_2.setText("7");
			c.Y();
			c.Z();
		});
		assertFalse(w.waRIc_2.isSelected());
		assertEquals(20, w.ONEss_22.getModel().getValue());
		assertFalse(w.sEsSE_3.isSelected());
		assertEquals("0", w.ysEse_2.getText());
	}

	@Test
	void radioPresetsPttCosTimingsAndTheLcdScript() throws Exception {
		openSettings();
		edt(() -> w.NTeDI_17.doClick());
		assertEquals("Crosslink", w.DouNT_8.getText());
		assertEquals("400", w.IcTin_4.getText());
		edt(() -> w.WoRTa_9.doClick());
		assertEquals("PC Only", w.DouNT_8.getText());
		assertEquals("FILE:" + Client.IcTin, w.icani_5.getText());
		// without COS via the PTT key the COS port is set by hand
		edt(() -> w.WoRTa_3.doClick());
		assertEquals("COM:COM1:CTS", w.icani_5.getText());
		assertTrue(w.icani_5.isEnabled());
		edt(() -> w.ONEss_11.doClick());
		assertEquals("000.00000 FM CTC 123.0", w.DouNT_8.getText());
		assertEquals("COM:COM1:RTS:INVERTED", w.atiMe_4.getText());
		assertEquals("VOX:1200", w.icani_5.getText());
		edt(() -> {
			w.IcTin_4.setText("999");
			c.ac();
		});
		assertEquals("800", w.IcTin_4.getText());
		// a gateway with DTMF and an LCD script (its field takes 50 characters) that logs its arguments
		Path lcd = cfg.resolveSibling("lcd.log");
		Path script = Files.writeString(Files.createTempFile(cfg.getParent().getParent().getParent(), "lcd", ".sh"),
				"#!/bin/sh\necho \"$1|$2\" >> " + lcd + "\n");
		script.toFile().setExecutable(true);
		edt(() -> {
			w.BANnE_4.setSelected(true);
			w.HyRAn_3.setSelected(true);
			w.auDGE_4.setText(Path.of("").toAbsolutePath().relativize(script).toString());
		});
		account();
		save();
		Ini ini = new Ini(cfg.toFile());
		assertEquals(List.of("GW", "000.00000 FM CTC 123.0", "COM:COM1:RTS:INVERTED", "VOX:1200", "800", "yes"),
				List.of(ini.get("Auth", "ClientType"), ini.get("Auth", "BandChannel"), ini.get("Radio", "PTT"),
						ini.get("Radio", "COS"), ini.get("Radio", "CarrierCatchTime"), ini.get("Audio", "InDTMFEnabled")));
		// a mode chosen and cancelled: the tab shows the saved gateway again
		openSettings();
		edt(() -> w.WoRTa_9.doClick());
		edt(c::ysEse);
		openSettings();
		assertTrue(w.ONEss_11.isSelected());
		assertTrue(w.BANnE_4.isSelected());
		edt(c::ysEse);
		// a status change shows the config's net and the status on the LCD
		edt(c::GRagE);
		until(() -> Files.exists(lcd) && Files.readString(lcd).contains("'" + IniFile.NTeDI().rvErs() + ", QRV'|' '"));
	}

	@Test
	void localAndBackupServerSettingsReachTheConsoleConfig() throws Exception {
		openSettings();
		edt(() -> {
			w.RDEra_2.setText("frn.example.org");
			w.eLesT_2.setText("10024");
			w.TaTed_2.setText("192.168.1.5");
			w.NgSul_2.setText("10025");
			w.GaRdi_2.doClick();
			w.BLeSi_2.setText("127.0.0.1");
			w.LLyGE_2.setText("10026");
			w.suMNE_2.setText("Alpha");
		});
		// a port field takes five digits at most
		edt(() -> w.eLesT_2.setText("100240"));
		assertEquals("", w.eLesT_2.getText());
		// and digits only: typed, 10a24 leaves 1024
		edt(() -> "10a24".chars().forEach(ch -> w.eLesT_2.replaceSelection(String.valueOf((char) ch))));
		assertEquals("1024", w.eLesT_2.getText());
		edt(() -> w.eLesT_2.setText("10024"));
		account();
		save();
		Ini ini = new Ini(cfg.toFile());
		assertEquals(List.of("frn.example.org", "10024", "192.168.1.5", "10025"), List.of(ini.get("JClnt", "ServerAddrExt"),
				ini.get("JClnt", "ServerPortExt"), ini.get("JClnt", "ServerAddrInt"), ini.get("JClnt", "ServerPortInt")));
		assertEquals(List.of("forced", "127.0.0.1", "10026", "Alpha"),
				List.of(ini.get("Server", "BackupServerMode"), ini.get("Server", "ForcedBackupServerAddress"),
						ini.get("Server", "ForcedBackupServerPort"), ini.get("Server", "ForcedBackupServerNetwork")));
	}

	/** The About links hand their URL to the desktop's browser (here a mock: no browser is started). */
	@Test
	void theAboutLinksOpenInTheDesktopBrowser() throws Exception {
		Desktop desktop = mock(Desktop.class);
		try (MockedStatic<Desktop> desktops = mockStatic(Desktop.class)) {
			desktops.when(Desktop::isDesktopSupported).thenReturn(true);
			desktops.when(Desktop::getDesktop).thenReturn(desktop);
			for (RtHER link : links((Container) w.NTeDI_22.getComponentAt(5), new ArrayList<>())) {
				link.mouseClicked(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			}
		}
		verify(desktop).browse(new URI("mailto:helpdesk@radio-client.example"));
		verify(desktop).browse(new URI("https://freeradionetwork.de"));
	}

	// ---- jobs in a client of its own ----

	@Test
	void theBrowseButtonsChooseSoundsBeaconsAndRecorderFolders() throws Exception {
		Path dir = ClientFixture.folder();
		for (String d : List.of("sounds", "hours", "informer", "recorder")) {
			Files.createDirectories(dir.resolve("subprocess").resolve(d));
		}
		Files.createFile(dir.resolve("subprocess/sounds/roger.wav"));
		assertEquals(0, own(dir, "browse"), Files.readString(dir.resolve("client.out")));
		Ini ini = new Ini(dir.resolve("subprocess/frnconsole.cfg.unix").toFile());
		assertEquals(List.of("sounds", "roger.wav", "hours", "informer", "recorder"),
				List.of(ini.get("Sounds", "SoundsDir"), ini.get("Sounds", "SoundRoger"), ini.get("Hours", "Dir"),
						ini.get("Informer", "Dir"), ini.get("Recorder", "Dir")));
	}

	static void browse() throws Exception {
		openSettings();
		choose(c::deBoS, "subprocess/sounds");
		choose(c::GaRdi, "subprocess/sounds/roger.wav");
		choose(c::rvErs, "subprocess/hours");
		choose(c::rESse, "subprocess/informer");
		choose(c::RICKN, "subprocess/recorder");
		account();
		save();
	}

	@Test
	void languageThemeFontLedsAndAutoConnectApplyAfterTheRestart() throws Exception {
		ServerFixture.start();
		Path dir = ClientFixture.folder();
		assertEquals(0, own(dir, "looks"));
		UIManager.setLookAndFeel(new NimbusLookAndFeel());
		String font = "font=" + (UIManager.getFont("Label.font").getSize() + 1);
		String out = restarted(dir);
		assertTrue(out.contains("language=German laf=Nimbus " + font + " leds=false connect=Disconnect"), out);
	}

	static void looks() throws Exception {
		openSettings();
		edt(() -> {
			w.WoRTa_4.setSelectedItem("German");
			w.RtHER_3.setSelectedItem("Nimbus");
			w.inGic_12.getModel().setValue(1);
			w.FIEsT_2.setSelected(false);
			w.WoRTa_2.setSelected(true);
		});
		account();
		edt(c::cImaR); // restarts: ends this JVM
	}

	@Test
	void exportAndImportOfTheSettingsRestartWithTheImportedOnes() throws Exception {
		Path dir = ClientFixture.folder();
		assertEquals(0, own(dir, "exportImport"));
		try (ZipFile zip = new ZipFile(dir.resolve("settings.zip").toFile())) {
			List<String> names = new ArrayList<>();
			zip.stream().forEach(e -> names.add(e.getName()));
			names.sort(null);
			assertEquals(List.of("client.properties", "log4j.xml", "subprocess/frnconsole.cfg.unix", "subprocess/gui.ini",
					"subprocess/server.csv"), names);
		}
		String out = restarted(dir);
		assertTrue(out.contains("title=Java FRN_Client V 5.01.5 - [N0CALL, Test]"), out);
	}

	static void exportImport() throws Exception {
		openSettings();
		account();
		save();
		choose(c::ag, "settings");
		openSettings();
		edt(() -> w.WoRTa_13.setText("DL2XYZ"));
		save();
		choose(c::ah, "settings.zip");
		// each file there is overwritten on a yes; then the restart is announced
		for (String message; !(message = close(dialog())).startsWith("The imported settings");) {
			assertTrue(message.endsWith("Overwrite the existing file?</html>"), message);
		}
	}

	@Test
	void theSupportInfoZipHoldsTheSettingsAndLogs() throws Exception {
		Path dir = ClientFixture.folder();
		assertEquals(0, own(dir, "supportInfo"));
		List<String> names = new ArrayList<>();
		try (ZipFile zip = new ZipFile(dir.resolve("support_info.zip").toFile())) {
			zip.stream().forEach(e -> names.add(e.getName()));
		}
		assertEquals(List.of("client.properties", "log4j.xml", "frnconsole.cfg.unix", "frnclient.log"), names);
	}

	static void supportInfo() throws Exception {
		SwingUtilities.invokeLater(c::X);
		String message = close(dialog());
		assertTrue(message.matches("Support info file \".*/support_info.zip\" successfully created."), message);
	}

	@Test
	void theTrayMenuHidesShowsSetsTheStatusAndExits() throws Exception {
		Path dir = ClientFixture.folder();
		// a tray host on the test display gives the client its tray (trayer, which .ci/run installs)
		Process host = new ProcessBuilder("trayer").redirectOutput(ProcessBuilder.Redirect.DISCARD)
				.redirectErrorStream(true).start();
		try {
			Thread.sleep(500);
			assertEquals(0, own(dir, "tray"), Files.readString(dir.resolve("client.out")));
		} finally {
			host.destroy();
		}
		assertEquals("NA", new Ini(dir.resolve("subprocess/frnconsole.cfg.unix").toFile()).get("Server", "VisibleStatus"));
	}

	/** The tray's menu: hide, show, QRL, exit. */
	static void tray() throws Exception {
		assertTrue(SystemTray.isSupported(), "a tray host");
		PopupMenu menu = SystemTray.getSystemTray().getTrayIcons()[0].getPopupMenu();
		MenuItem hide = menu.getItem(0);
		CheckboxMenuItem qrl = (CheckboxMenuItem) ((Menu) menu.getItem(1)).getItem(1);
		edt(() -> hide.getActionListeners()[0].actionPerformed(null));
		assertEquals(List.of("Show", Frame.ICONIFIED), List.of(hide.getLabel(), w.getState()));
		edt(() -> hide.getActionListeners()[0].actionPerformed(null));
		assertEquals(List.of("Hide", Frame.NORMAL), List.of(hide.getLabel(), w.getState()));
		edt(() -> qrl.getItemListeners()[0].itemStateChanged(new ItemEvent(qrl, ItemEvent.ITEM_STATE_CHANGED, qrl, ItemEvent.SELECTED)));
		assertTrue(w.NTeDI_18.isSelected());
		edt(() -> menu.getItem(2).getActionListeners()[0].actionPerformed(null)); // exit: ends this JVM
	}

	// ---- helpers ----

	/**
	 * Waits for the use-period dialog, which stays up: the jobs run behind it. The sample config's
	 * system manager (this machine) becomes one of the settings' choices, so that Save keeps it.
	 */
	private static void behindTheUsePeriodDialog() throws Exception {
		await(() -> pane(true));
		edt(() -> w.NTeDI_8.addItem(new SysmanServerComboBoxItem("this machine", "127.0.0.1")));
	}

	/** Account data that Save takes without a warning (the sample's name and password it warns about). */
	private static void account() throws Exception {
		edt(() -> {
			w.WoRTa_13.setText("N0CALL");
			w.ateDI_5.setText("Test");
			w.RtHER_7.setText("client@example.org");
			w.ieRow_4.setText("SECRET");
		});
	}

	/** Opens the settings tab as a click on it does (from the main tab, so its listener fires). */
	private static void openSettings() throws Exception {
		edt(() -> {
			c.ysEse();
			w.NTeDI_22.setSelectedIndex(1);
		});
	}

	/** Save, which takes the values without a warning and returns to the main tab. */
	private static void save() throws Exception {
		SwingUtilities.invokeLater(c::cImaR);
		Object done = await(() -> {
			JOptionPane pane = pane(false);
			return pane != null ? pane : onEdt(() -> w.NTeDI_22.getSelectedIndex() == 0 ? "saved" : null);
		});
		if (done instanceof JOptionPane) fail("Save warned: " + close((JOptionPane) done));
	}

	/** Runs the browse handler and picks path (relative to the client's folder) in its file chooser. */
	private static void choose(Runnable handler, String path) throws Exception {
		SwingUtilities.invokeLater(handler);
		JFileChooser chooser = await(() -> find(JFileChooser.class));
		edt(() -> {
			chooser.setSelectedFile(new File(path).getAbsoluteFile());
			chooser.approveSelection();
		});
		until(() -> find(JFileChooser.class) == null);
	}

	/** The newest dialog of the jobs (not the use-period dialog, which stays up). */
	private static JOptionPane dialog() throws Exception {
		return await(() -> pane(false));
	}

	/** Answers the dialog with OK (or yes); returns its message. */
	private static String close(JOptionPane pane) throws Exception {
		edt(() -> pane.setValue(JOptionPane.OK_OPTION));
		until(() -> !pane.isShowing());
		return String.valueOf(pane.getMessage());
	}

	/** The newest showing message pane that is (or is not) the use-period dialog's. */
	private static JOptionPane pane(boolean usePeriod) throws Exception {
		return onEdt(() -> {
			JOptionPane found = null;
			for (Window window : Window.getWindows()) {
				JOptionPane pane = window.isShowing() ? ClientTalkJobsTest.find(window, JOptionPane.class) : null;
				if (pane != null && String.valueOf(pane.getMessage()).contains("#0981") == usePeriod) found = pane;
			}
			return found;
		});
	}

	/** A component of that type in a showing dialog. */
	private static <T> T find(Class<T> type) throws Exception {
		return onEdt(() -> {
			for (Window window : Window.getWindows()) {
				T in = window instanceof JDialog && window.isShowing() ? ClientTalkJobsTest.find(window, type) : null;
				if (in != null) return in;
			}
			return null;
		});
	}

	private static List<RtHER> links(Container container, List<RtHER> links) {
		for (Component component : container.getComponents()) {
			if (component instanceof RtHER) links.add((RtHER) component);
			if (component instanceof Container) links((Container) component, links);
		}
		return links;
	}

	private static List<Object> items(JComboBox<?> combo) {
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < combo.getItemCount(); i++) {
			items.add(combo.getItemAt(i));
		}
		return items;
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void edt(Step step) throws Exception {
		onEdt(() -> {
			step.run();
			return null;
		});
	}

	private static <T> T onEdt(Callable<T> call) throws Exception {
		List<T> result = new ArrayList<>();
		Exception[] failed = { null };
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.add(call.call());
			} catch (Exception e) {
				failed[0] = e;
			}
		});
		if (failed[0] != null) throw failed[0];
		return result.get(0);
	}

	private static <T> T await(Callable<T> found) throws Exception {
		for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(100)) {
			T o = found.call();
			if (o != null) return o;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
		}
	}

	private static void until(Callable<Boolean> condition) throws Exception {
		await(() -> condition.call() ? condition : null);
	}

	/**
	 * Runs the client from dir in a JVM of its own (main) with the job; returns its exit code.
	 * Its output goes to dir/client.out.
	 */
	private static int own(Path dir, String job) throws Exception {
		Files.writeString(dir.resolve("job"), job);
		Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Duser.language=en", "-Duser.country=US", "-cp", System.getProperty("java.class.path"),
				ClientSettingsJobsTest.class.getName(), "-cp", "client.properties", "-lp", "log4j.xml").directory(dir.toFile())
				.redirectErrorStream(true).redirectOutput(dir.resolve("client.out").toFile()).start();
		try {
			assertTrue(client.waitFor(90, SECONDS), "the client did not end");
		} finally {
			client.destroy();
		}
		return client.exitValue();
	}

	/** What the client that the job restarted shows (main's "shows:" line), once it ended. */
	private static String restarted(Path dir) throws Exception {
		Path out = dir.resolve("client.out");
		String line = await(() -> Files.readAllLines(out).stream().filter(l -> l.startsWith("shows: ")).findFirst()
				.orElse(null));
		long pid = Long.parseLong(line.replaceAll(".* pid=(\\d+).*", "$1"));
		ProcessHandle client = ProcessHandle.of(pid).orElse(null);
		if (client != null) client.onExit().get(60, SECONDS);
		return line;
	}

	/**
	 * In a JVM of its own, from the client's folder: starts the client as the README's command does
	 * and runs the job that the file "job" there names (a static method of this class; the file
	 * goes first), then closes the window as its close button does. A client that the job restarted
	 * (its saved command line runs this again) finds no job: it prints what it shows, then closes.
	 * A failed job ends the JVM with 1.
	 */
	public static void main(String[] args) throws Exception {
		Client.main(args);
		w = ClientFixture.window();
		c = ClientFrameController.NTeDI();
		Path job = Path.of("job");
		try {
			behindTheUsePeriodDialog();
			if (Files.exists(job)) {
				String name = Files.readString(job);
				Files.delete(job);
				ClientSettingsJobsTest.class.getDeclaredMethod(name).invoke(null);
			} else {
				edt(() -> System.out.println("shows: pid=" + ProcessHandle.current().pid() + " title=" + w.getTitle()
						+ " language=" + w.WoRTa_4.getSelectedItem() + " laf=" + UIManager.getLookAndFeel().getName()
						+ " font=" + UIManager.getFont("Label.font").getSize() + " leds=" + w.YaNpr_3.isVisible()
						+ " connect=" + w.FOriL.getText()));
			}
			edt(() -> c.NTeDI(new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		} catch (Throwable e) {
			e.printStackTrace();
			System.exit(1);
		}
	}
}
