/*
 * Runnable whose run calls forIN on the owner of the WoRTa$16 task it stores.
 */
package de.lanrito.frn.client;

final class WoRTa$16$1 implements Runnable {

	private WoRTa$16 task;

	WoRTa$16$1(WoRTa$16 task) {
		this.task = task;
	}

	public final void run() {
		task.owner.forIN();
	}
}
