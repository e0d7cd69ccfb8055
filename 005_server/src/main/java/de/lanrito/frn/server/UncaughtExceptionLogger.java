/*
 * Thread handler that logs a dying thread at fatal level, first as a one-line summary and then as
 * a full stack trace rendered into a string.
 */
package de.lanrito.frn.server;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler { //NO_UCD

	private static Log log = LogFactory.getLog(UncaughtExceptionLogger.class);
	
	@Override
	public void uncaughtException(Thread t, Throwable e) { //NO_EUA, SCS
		// Only one level is unwrapped: if e has a cause, the cause is logged instead of e, and e's
		// own trace is not written.
		Throwable cause;

		if (e.getCause() != null) {
		  cause = e.getCause();
		} else {
		  cause = e;
		}
		
		log.fatal(">>>>>> thread " + t.getName() + " died due to the uncaughtException " + cause.toString() + " <<<<<<");
		
		StringWriter sw = new StringWriter();
		cause.printStackTrace(new PrintWriter(sw));
		String stacktrace = sw.toString();
		
	    log.fatal(stacktrace);	
	}
	
}
