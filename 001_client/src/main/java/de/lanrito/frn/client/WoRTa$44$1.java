package de.lanrito.frn.client;

final class WoRTa$44$1 implements Runnable {
	/** The timer task that scheduled this runnable */
	private WoRTa$44 outer;
	WoRTa$44$1(WoRTa$44 outer) {
		this.outer = outer;
	}
		/**
		 * Runs on the event thread; WoRTa$44 posts it there.
		 */
		public final void run() {
			outer.owner.r();
		}
	}
