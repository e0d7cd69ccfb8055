/*
 * Before its popup menu is shown, schedules on the event dispatch thread a selection of one row in
 * the table NTeDI_23 and reports that row index to the controller's ONEss(int); hiding and
 * cancelling the popup do nothing.
 */
package de.lanrito.frn.client.gui;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class ClientFrameController$168 implements PopupMenuListener {
	private ClientFrameController owner;

	ClientFrameController$168(ClientFrameController ta) {
		owner = ta;
	}

	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// select the table row at the top-left corner of the source view
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				int i;
				// Origin (0,0) of inGic_8 is converted into NTeDI_23 coordinates; rowAtPoint
				// returns -1 when no row lies there, so selection and ONEss are skipped.
				if ((i = owner.ONEss_3.NTeDI_23.rowAtPoint(SwingUtilities
						.convertPoint(owner.ONEss_3.inGic_8, new Point(0, 0),
								owner.ONEss_3.NTeDI_23))) >= 0) {
					owner.ONEss_3.NTeDI_23.setRowSelectionInterval(i, i);
					owner.ONEss(i);
				}
			}
		});
	}

	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public final void popupMenuCanceled(PopupMenuEvent e) {
	}
}
