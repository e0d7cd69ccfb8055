package de.lanrito.frn.client.gui;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Selects the table row under the popup menu when the menu opens.
 */
final class ClientFrameController$173 implements PopupMenuListener {
	/** The owner */
	private ClientFrameController owner;

	/**
	 * Creates the popup menu listener for the given owner.
	 */
	ClientFrameController$173(ClientFrameController owner) {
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

				// Converts the origin of NTeDI_15 into waRIc_7 coordinates; the row read below is
				// the one at that point.
				Point point = SwingUtilities.convertPoint(
						owner.ONEss_3.NTeDI_15,
						new Point(x, y),
						owner.ONEss_3.waRIc_7);

				int row = owner.ONEss_3.waRIc_7.rowAtPoint(point);
				// rowAtPoint gives -1 when no row is there, and then nothing is selected.
				if (row >= 0) {
					owner.ONEss_3.waRIc_7.setRowSelectionInterval(row, row);
					owner.ioNsh(row);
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
