/*
 * Groups threads so that an uncaught exception in any of them is logged as fatal with its stack
 * trace, and lets a caller wait for every thread in the group with joinAll.
 */
package de.lanrito.frn.client;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GaRdi extends ThreadGroup {
	private static Log log = LogFactory.getLog(GaRdi.class);
	
	public GaRdi(String name) {
		super(name);
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// Default handling runs first. Then only one level of cause is unwrapped, so the logged
		// trace is the cause's, not the wrapper's.
		super.uncaughtException(t, e);
		if (e.getCause() != null) {
			e = e.getCause();
		}
		log.fatal(">>>>>> thread-group " + this.getName() + ": thread " + t.getName() + " died due to the uncaughtException " + e.toString() + " <<<<<<");
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		String stacktrace = sw.toString();
		log.fatal(stacktrace);
	}
	
	public final void joinAll()  {
		// activeCount is an estimate, so threads started after this snapshot are not joined.
		Thread[] threadList = new Thread[this.activeCount()];
		int count = this.enumerate(threadList);
		for (int i = 0; i < count; i++) {
			Thread t = threadList[i];
			try {
				log.debug("join " + t.getName() + " ...");
				t.join();
			} catch (InterruptedException e) {
				// An interrupt is printed and the loop moves on to the next thread.
				e.printStackTrace();
			}
		}
	}
}
