/*
 * Runnable that calls PHElA on the WoRTa held by its WoRTa$31.
 */
package de.lanrito.frn.client;

final class WoRTa$31$1 implements Runnable {
	private WoRTa$31 outer;
	WoRTa$31$1(WoRTa$31 outer) {
		this.outer = outer;
	}

	public final void run() {
		outer.owner.PHElA();
	}
}
