package de.lanrito.frn.client.gui;

import javax.swing.SwingUtilities;

/**
 * The retry after an audio error of the console: while still connected, disconnects and connects
 * again, as the reconnect after a missing TX_Requested does. Clears the pending flag IcTin_2.
 */
final class ClientFrameController$67 implements Runnable {

	private ClientFrameController owner;

	ClientFrameController$67(ClientFrameController ta) {
		owner = ta;
	}

	@Override
	public final void run() {
		owner.IcTin_2 = false;
		if (owner.ONEss_3.FOriL.getText().equals(de.lanrito.frn.client.NTeDI.NTeDI_2("btnDisconnect"))) {
			owner.LkWAL();
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					owner.hyPhe();
				}
			});
		}
	}
}
