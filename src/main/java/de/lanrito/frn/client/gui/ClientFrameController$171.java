package de.lanrito.frn.client.gui;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class ClientFrameController$171 implements PopupMenuListener {
	private ClientFrameController owner;

	ClientFrameController$171(ClientFrameController ta) {
		owner = ta;
	}

	/**
	 * Deferred so the lookup runs after the menu is shown; WoRTa_11's selection changes before the
	 * owner is told.
	 */
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// select the table row at the top-left corner of the source view
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				int i;
				// rowAtPoint gives -1 when no row lies under the corner of WoRTa_7, and then
				// nothing is selected or forwarded.
				if ((i = owner.ONEss_3.WoRTa_11.rowAtPoint(SwingUtilities
						.convertPoint(owner.ONEss_3.WoRTa_7, new Point(0, 0),
								owner.ONEss_3.WoRTa_11))) >= 0) {
					owner.ONEss_3.WoRTa_11.setRowSelectionInterval(i, i);
					// The owner gets the same index that was just selected in WoRTa_11.
					owner.waRIc(i);
				}
			}
		});
	}

	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public final void popupMenuCanceled(PopupMenuEvent e) {
	}
}
