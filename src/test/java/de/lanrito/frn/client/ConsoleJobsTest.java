package de.lanrito.frn.client;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.ArgumentMatchers.startsWith;
import static org.mockito.Mockito.doCallRealMethod;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import de.lanrito.frn.client.gui.ClientFrameController;
import de.lanrito.frn.server.ServerFixture;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/**
 * The console jobs as the client runs them: SubProcessManager starts the console stand-in
 * (stubs/console, linked into a folder of its own as subprocess_path) with the config that the
 * client's IniFile writes, and the client's readers parse its output. The window is not built
 * here: its controller is a mock that records what the readers and relays hand it. It runs last
 * (junit-platform.properties): it leaves the client's static settings pointing at its own folder.
 */
@Order(Integer.MAX_VALUE)
class ConsoleJobsTest {
	private static final String IN = "Stand-in silence", OUT = "Stand-in null output";
	private static ClientFrameController before, controller;
	private static Path dir;

	@BeforeAll
	static void console() throws Exception {
		dir = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "console");
		Files.createSymbolicLink(dir.resolve("FRNClientConsole.Linux-amd64.r7312"),
				Path.of("stubs/console/frnclientconsole.py").toAbsolutePath());
		Client.DouNT = dir + "/";
		Client.ecTAx = "FRNClientConsole.Linux-amd64.r7312";
		Client.RablY = "frnconsole.cfg.unix";
		Client.HyRAn = dir.resolve("frnclient.pid").toString();
		before = swap(controller = mock(ClientFrameController.class));
	}

	@AfterAll
	static void restore() throws Exception {
		swap(before);
	}

	private static ClientFrameController swap(ClientFrameController c) throws Exception {
		Field instance = ClientFrameController.class.getDeclaredField("NTeDI_2");
		instance.setAccessible(true);
		ClientFrameController old = (ClientFrameController) instance.get(null);
		instance.set(null, c);
		return old;
	}

	@Test
	void theSettingsListTheConsolesDevices() {
		sEsSE.aE();
		verify(controller).WoRTa(new ArrayList<>(List.of(IN)));
		verify(controller).inGic(new ArrayList<>(List.of(OUT)));
	}

	@Test
	void checkingRatesShowsTheDevicesRatesAndItsSpeed() {
		icani.NTeDI().aC();
		sEsSE.F(IN);
		verify(controller).atiMe("Input: 8000, 11025, 16000, 22050, 32000, 44100, 48000");
		sEsSE.aF();
		verify(controller).deRMe(contains(" Hz measured<br>OutDevice "));
	}

	@Test
	void theAudioLevelTestShowsTheConsolesLevels() throws Exception {
		icani.NTeDI().LLyGE(IN);
		icani.NTeDI().aC();
		sEsSE.NTeDI().aG();
		try {
			verify(controller, timeout(5000)).ecTAx(0);
		} finally {
			sEsSE.NTeDI().aH();
		}
	}

	/**
	 * Connect as the controller does it: the local proxy runs, the config names the server, the
	 * proxy and the PTT file; the console logs in through the proxy, a plain client's text arrives
	 * as a message event, and the PTT file makes the console talk.
	 */
	@Test
	void theConsoleLogsInThroughTheProxyGetsTextAndTalks() throws Exception {
		ServerFixture.start();
		new Thread(inGic.NTeDI()).start();
		Path ptt = dir.resolve("frnclient.cos");
		icani ini = icani.NTeDI();
		ini.RDEra("T9");
		ini.eLesT("Console");
		ini.TaTed("console@example.org");
		ini.Ftedb("pw");
		ini.ckoos("127.0.0.1");
		ini.TRayS(ServerFixture.PORT);
		ini.HthRE("Echo");
		ini.HElyD("FILE:" + ptt);
		try (ServerSocket free = new ServerSocket(0)) {
			ini.NgSul(free.getLocalPort());
		}
		ini.B("yes");
		ini.aC();
		doCallRealMethod().when(controller).icani(anyString());
		sEsSE.NTeDI().ieRow(controller);
		sEsSE.NTeDI().aI();
		try {
			verify(controller, timeout(10000)).inGic("OK");
			verify(controller, timeout(5000)).waRIc(startsWith("~"));
			verify(controller, timeout(5000).atLeast(2)).RtHER(0);
			try (Socket plain = new Socket("127.0.0.1", ServerFixture.PORT)) {
				plain.getOutputStream().write(("CT:<VX>2014003</VX><EA>plain@example.org</EA><PW>pw</PW><ON>P1, Plain</ON>"
						+ "<CL>2</CL><BC>PC Only</BC><DS>t</DS><NN>DE</NN><CT>Bonn</CT><NT>Echo</NT>\r\nRX0\r\n"
						+ "TM:<ID></ID><MS>hello console</MS>\r\n").getBytes());
				verify(controller, timeout(5000)).ONEss("P1, Plain", "hello console");
			}
			// as the controller does on protocol start in QRV: TX requests pass the relay unpatched
			inGic.NTeDI().NTeDI_2().NTeDI().YaNpr(false);
			Files.createFile(ptt);
			verify(controller, timeout(5000)).s();
			Files.delete(ptt);
			verify(controller, timeout(5000)).ieRow(startsWith(":ST="));
		} finally {
			sEsSE.NTeDI().aJ();
		}
	}
}
