package de.lanrito.frn.client;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

final class WoRTa$106 implements PropertyChangeListener {
	private WoRTa owner;

	WoRTa$106(WoRTa ta) {
		owner = ta;
	}

	/**
	 * The change is not handled inline; the queued call runs after the firing code returns, and
	 * the event's old and new values are ignored.
	 */
	public final void propertyChange(PropertyChangeEvent evt) {
		// react on the event dispatch thread
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				WoRTa.access$600(owner);
			}
		});
	}
}
