/*
 * Turns any property change into a deferred WoRTa.access$100 call.
 */
package de.lanrito.frn.client;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

final class WoRTa$53 implements PropertyChangeListener {
	private WoRTa owner;

	WoRTa$53(final WoRTa owner) {
		this.owner = owner;
	}

	public final void propertyChange(final PropertyChangeEvent evt) {
		// invokeLater runs it later on the event thread, whatever thread fired the change.
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				WoRTa.access$100(WoRTa$53.this.owner);
			}
		});
	}
}
