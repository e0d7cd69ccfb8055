package de.lanrito.frn.client.gui;

import de.lanrito.frn.client.Client;
import de.lanrito.frn.client.IniFile;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;

/**
 * The last step of the start, on the event dispatch thread: shows the main window, closes the
 * splash screen, starts the monitor and the APRS threads, connects when auto-connect is set and
 * the account data are complete, starts the update check and fills the monitor tree when it is
 * open.
 */
final class ClientFrameController$88 implements Runnable {

	private ClientFrameController owner;

	ClientFrameController$88(ClientFrameController ta) {
		owner = ta;
	}

	@Override
	public final void run() {
		try {
			owner.ONEss_3.setVisible(true);
			Client.NTeDI().NTeDI_2();
			new Thread(de.lanrito.frn.client.LkWAL.NTeDI()).start();
			new Thread(de.lanrito.frn.client.aprs.APRSClient.NTeDI()).start();
			IniFile iniFile = IniFile.NTeDI();
			if ("yes".equals(iniFile.uphIp())) {
				String[] values = { iniFile.RablY(), iniFile.auDGE(), iniFile.whiNT(), iniFile.GRagE(), iniFile.ateDI(),
						iniFile.ieRow() };
				boolean complete = true;
				for (String value : values) {
					complete &= value != null && !value.trim().isEmpty();
				}
				// A click on the connect button, so auto-connect runs the handler a real click runs.
				if (complete) {
					owner.NTeDI(new MouseEvent(owner.ONEss_3.FOriL, MouseEvent.MOUSE_CLICKED,
							EventQueue.getMostRecentEventTime(), 0, 0, 0, 1, false));
				}
			}
			ClientFrameController.startDaemonTask(owner);
			if (owner.ONEss_3.NTeDI_21.getDividerLocation() > 1) {
				owner.m();
			}
		} catch (Exception e) {
			ClientFrameController.NTeDI_12.error(e);
		}
	}
}
