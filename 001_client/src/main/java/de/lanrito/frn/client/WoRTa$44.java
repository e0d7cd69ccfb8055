/*
 * One-shot timer task. It queues a WoRTa$44$1 runnable, which calls owner.r, on the Swing event
 * thread, and then cancels its whole Timer.
 */
package de.lanrito.frn.client;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

final class WoRTa$44 extends TimerTask {
	/** The owner */
	WoRTa owner;
	private final Timer timer;

	WoRTa$44(WoRTa owner, Timer timer) {
		this.owner = owner;

		this.timer = timer;
	}
		public final void run() {
			SwingUtilities.invokeLater(
					new WoRTa$44$1(this));
			timer.cancel();
		}
	}
