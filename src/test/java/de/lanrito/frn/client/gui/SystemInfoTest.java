package de.lanrito.frn.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import de.lanrito.frn.client.icani;
import de.lanrito.frn.client.values.SystemManagerServerInfo;
import de.lanrito.frn.server.ServerFixture;

class SystemInfoTest {

	/** The monitor popup's system info request to the manager address, its SMI answer parsed. */
	@Test
	void theSystemInfoAnswerIsParsed() throws Exception {
		ServerFixture.standIn("sysman/Sysman.java", 10025);
		icani.NTeDI().sTEde("127.0.0.1");
		SystemManagerServerInfo info = new ClientFrameController$49(ClientFrameController.NTeDI()).request();
		assertEquals("System manager stand-in", info.getAppName());
		assertTrue(info.getNumberOfRequests() > 0, info.toString());
		assertTrue(info.getStatisticsTs().compareTo(info.getOnlineSince()) >= 0, info.toString());
	}
}
