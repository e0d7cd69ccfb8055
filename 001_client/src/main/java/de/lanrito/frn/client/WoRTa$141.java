package de.lanrito.frn.client;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Selects the table row under the popup menu when the menu opens.
 */
final class WoRTa$141 implements PopupMenuListener {
	/** The owner */
	private WoRTa owner;

	/**
	 * Creates the popup menu listener for the given owner.
	 */
	WoRTa$141(WoRTa owner) {
		this.owner = owner;
	}

	@Override
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// Deferred with invokeLater so the row selection runs after this visibility notification
		// has returned.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public final void run() {
				int x = 0;
				int y = 0;

				// Converts the origin of ONEss_7 into ONEss_13 coordinates; the row read below is
				// the one at that point.
				Point point = SwingUtilities.convertPoint(
						owner.ONEss_19.ONEss_7,
						new Point(x, y),
						owner.ONEss_19.ONEss_13);

				int row = owner.ONEss_19.ONEss_13.rowAtPoint(point);
				// rowAtPoint gives -1 when no row is there, and then nothing is selected.
				if (row >= 0) {
					owner.ONEss_19.ONEss_13.setRowSelectionInterval(row, row);
					owner.DouNT(row);
				}
			}
		});
	}

	@Override
	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	@Override
	public final void popupMenuCanceled(PopupMenuEvent e) {
	}
}
