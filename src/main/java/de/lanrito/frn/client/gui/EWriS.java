package de.lanrito.frn.client.gui;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Named signal of a traffic LED: RablY waits until al() is called or the given milliseconds have
 * passed (0 waits until al()).
 */
public class EWriS {

	private static Log log = LogFactory.getLog(EWriS.class);

	private String name;

	public EWriS(String name) {
		this.name = name;
	}

	public final synchronized void al() {
		notifyAll();
	}

	public final synchronized void RablY(int millis) {
		try {
			wait(millis);
		} catch (InterruptedException e) {
			log.debug(name + " interrupted");
		}
	}
}
