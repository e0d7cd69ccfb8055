package de.lanrito.frn.client.aprs;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import de.lanrito.frn.client.icani;
import de.lanrito.frn.server.ServerFixture;

class AprsBeaconTest {

	/**
	 * On connect and on disconnect the client logs in to the APRS-IS stand-in, which verifies the
	 * passcode, and sends its position with the status text it builds from the settings.
	 */
	@Test
	void theBeaconLogsInAndReportsPositionAndStatus() throws Exception {
		Path aprs = ServerFixture.standIn("aprs/Aprs.java", 27235);
		icani ini = icani.NTeDI();
		ini.p("yes");
		ini.q("127.0.0.1");
		ini.TaTed(27235);
		ini.r("DL1AB");
		ini.s("17647");
		ini.u("52°31'12.00''N");
		ini.t("13°24'36.00''E");
		ini.RDEra("DL1AB");
		ini.yNclI("");
		ini.Euted("[jCLNT 5.01.5] Test station");
		ini.sTEde("sysman.example.de");
		ini.ckoos("192.0.2.10");
		ini.TRayS(10024);
		ini.HthRE("Alpha");
		String position = "DL1AB>WIDE1-1,TCPIP*:!5231.19N/01324.59EI jCLNT V 5.01.5, PC Only, Descr:\"Test station\""
				+ " - FRN System DE - ";
		NTeDI.NTeDI().NTeDI(true);
		ServerFixture.awaitLine(aprs, "login DL1AB verified");
		ServerFixture.awaitLine(aprs, "packet: " + position + "FRN Server 192.0.2.10:10024, Net:Alpha");
		NTeDI.NTeDI().NTeDI(false);
		ServerFixture.awaitLine(aprs, "packet: " + position + "currently offline");
	}
}
