package de.lanrito.frn.client.gui;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Selects the table row under the popup menu when the menu opens.
 */
final class ClientFrameController$172 implements PopupMenuListener {
	/** The owner */
	private ClientFrameController owner;

	/**
	 * Creates the popup menu listener for the given owner.
	 */
	ClientFrameController$172(ClientFrameController owner) {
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

				// Converts the origin of ONEss_9 into inGic_9 coordinates; the row read below is
				// the one at that point.
				Point point = SwingUtilities.convertPoint(
						owner.ONEss_3.ONEss_9,
						new Point(x, y),
						owner.ONEss_3.inGic_9);

				int row = owner.ONEss_3.inGic_9.rowAtPoint(point);
				// rowAtPoint gives -1 when no row is there, and then nothing is selected.
				if (row >= 0) {
					owner.ONEss_3.inGic_9.setRowSelectionInterval(row, row);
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
