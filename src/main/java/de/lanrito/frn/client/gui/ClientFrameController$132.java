/*
 * Listens for property changes and, for each one, queues the static
 * ClientFrameController.updateSideDividerLocation(owner) through invokeLater, so the divider
 * update runs later on the event dispatch thread whichever thread fired the change.
 */
package de.lanrito.frn.client.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

final class ClientFrameController$132 implements PropertyChangeListener {
	private ClientFrameController owner;

	ClientFrameController$132(ClientFrameController ta) {
		owner = ta;
	}

	public final void propertyChange(PropertyChangeEvent evt) {
		// react on the event dispatch thread
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				ClientFrameController.updateSideDividerLocation(owner);
			}
		});
	}
}
