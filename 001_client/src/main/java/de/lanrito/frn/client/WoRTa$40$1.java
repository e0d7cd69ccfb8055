/*
 * Timer task that hides the given dialog once its scheduled time arrives.
 */
package de.lanrito.frn.client;

import java.util.TimerTask;

import javax.swing.JDialog;

final class WoRTa$40$1 extends TimerTask {
	private WoRTa$40 outer;
	private final JDialog dialog;
	WoRTa$40$1(WoRTa$40 outer, final JDialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	public final void run() {
		// The dialog is only hidden, not disposed, so it can be shown again.
		dialog.setVisible(false);
	}
}
