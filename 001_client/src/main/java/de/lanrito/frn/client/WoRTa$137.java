package de.lanrito.frn.client;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class WoRTa$137 implements PopupMenuListener {
	private WoRTa owner;

	WoRTa$137(WoRTa ta) {
		owner = ta;
	}

	/**
	 * Deferred so the lookup runs after the menu is shown; table2's selection changes before the
	 * owner is told.
	 */
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// select the table row at the top-left corner of the source view
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				int i;
				// rowAtPoint gives -1 when no row lies under the corner of sourceView2, and then
				// nothing is selected or forwarded.
				if ((i = owner.pane.table2.rowAtPoint(SwingUtilities
						.convertPoint(owner.pane.sourceView2, new Point(0, 0),
								owner.pane.table2))) >= 0) {
					owner.pane.table2.setRowSelectionInterval(i, i);
					// The owner gets the same index that was just selected in table2.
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
