/*
 * Thread group that adds fatal-level logging of which thread died and of the stack trace of the
 * failure's cause.
 */
package de.lanrito.frn.server;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExceptionLoggingThreadGroup extends ThreadGroup {
	private static Log log = LogFactory.getLog( ExceptionLoggingThreadGroup.class );
	public ExceptionLoggingThreadGroup( String name ) {
		super( name );
	}

	@Override
	public void uncaughtException( Thread t, Throwable e )
	{
		// The super call keeps the standard ThreadGroup handling. The logged text and trace then
		// use the cause when there is one, so for a wrapping exception the wrapper itself is not
		// logged.
		super.uncaughtException( t, e );
		Throwable cause = e.getCause();
		// report the cause if there is one, otherwise the exception itself
		if ( cause == null ) cause = e;
		String fmt =
			">>>>>> thread-group "+ getName()
			+": thread "+ t.getName()
			+" died due to the uncaughtException "+ cause.toString()
			+" <<<<<<";
		log.fatal( fmt );

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter( sw );
		cause.printStackTrace( pw );
		String stacktrace = sw.toString();
		log.fatal( stacktrace );
	}

}
