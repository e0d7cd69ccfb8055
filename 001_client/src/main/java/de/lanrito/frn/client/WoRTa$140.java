package de.lanrito.frn.client;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class WoRTa$140 implements PopupMenuListener {
	private WoRTa owner;

	WoRTa$140(WoRTa ta) {
		owner = ta;
	}

	/**
	 * Deferred so the lookup runs after the menu is shown; table4's selection changes before the
	 * owner is told.
	 */
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// select the table row at the top-left corner of the source view
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				int i;
				// rowAtPoint gives -1 when no row lies under the corner of sourceView4, and then
				// nothing is selected or forwarded.
				if ((i = owner.pane.table4.rowAtPoint(SwingUtilities
						.convertPoint(owner.pane.sourceView4, new Point(0, 0),
								owner.pane.table4))) >= 0) {
					owner.pane.table4.setRowSelectionInterval(i, i);
					// The owner gets the same index that was just selected in table4.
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
