package de.lanrito.frn.client.gui;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class ClientFrameController$169 implements PopupMenuListener {
	private ClientFrameController owner;

	ClientFrameController$169(ClientFrameController ta) {
		owner = ta;
	}

	/**
	 * Deferred so the lookup runs after the menu is shown; ioNsh_7's selection changes before the
	 * owner is told.
	 */
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// select the table row at the top-left corner of the source view
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				int i;
				// rowAtPoint gives -1 when no row lies under the corner of ioNsh_6, and then
				// nothing is selected or forwarded.
				if ((i = owner.ONEss_3.ioNsh_7.rowAtPoint(SwingUtilities
						.convertPoint(owner.ONEss_3.ioNsh_6, new Point(0, 0),
								owner.ONEss_3.ioNsh_7))) >= 0) {
					owner.ONEss_3.ioNsh_7.setRowSelectionInterval(i, i);
					// The owner gets the same index that was just selected in ioNsh_7.
					owner.WoRTa(i);
				}
			}
		});
	}

	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public final void popupMenuCanceled(PopupMenuEvent e) {
	}
}
