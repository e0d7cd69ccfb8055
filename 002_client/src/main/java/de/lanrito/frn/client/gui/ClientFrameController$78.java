package de.lanrito.frn.client.gui;

import de.lanrito.frn.client.Client;

import java.awt.event.MouseEvent;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Counts the seconds of the own transmission (RablY). Past the time-out (Client.NTeDI_4) it logs
 * the error and releases the PTT button as the user would: a press ends a latched transmission,
 * a release ends one held down.
 */
final class ClientFrameController$78 extends TimerTask {

	private ClientFrameController owner;

	ClientFrameController$78(ClientFrameController ta) {
		owner = ta;
	}

	@Override
	public final void run() {
		owner.RablY++;
		owner.ONEss_3.NTeDI_23.repaint();
		if (owner.RablY > Client.NTeDI_4) {
			cancel();
			owner.waRIc("ERROR", "broadcast duration exceeded");
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					JButton ptt = owner.ONEss_3.HyRAn;
					if (owner.ONEss_3.ABLal_2.isSelected()) {
						owner.ONEss(new MouseEvent(ptt, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 0, 0, 1, false));
					} else {
						owner.WoRTa(new MouseEvent(ptt, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 0, 0, 1, false));
					}
				}
			});
		}
	}
}
