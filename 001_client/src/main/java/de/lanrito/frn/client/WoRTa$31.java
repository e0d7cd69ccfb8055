/*
 * Timer task that, when fired, passes a call to WoRTa.PHElA to the Swing event thread and then
 * cancels its Timer.
 */
package de.lanrito.frn.client;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

final class WoRTa$31 extends TimerTask {
	WoRTa owner;
	private final Timer timer;

	WoRTa$31(WoRTa owner, Timer timer) {
		this.owner = owner;
		this.timer = timer;
	}

	@Override
	public final void run() {
		SwingUtilities.invokeLater(new WoRTa$31$1(this));
		// Cancelling drops any later runs scheduled on this Timer, but the PHElA call already
		// queued still runs.
		timer.cancel();
	}
}
