package de.lanrito.frn.client;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The LoggingThreadGroup class is used to report thread death to the logfile.
 */
public class LoggingThreadGroup extends ThreadGroup {
    
    /** my logger for this class. */
    private static Log log = LogFactory.getLog(LoggingThreadGroup.class);
    
    /**
     * Constructs a new instance.
     * @param name threadgroup name.
     */
    public LoggingThreadGroup(final String name) {
        super(name);
    }
    
    /* (non-Javadoc)
     * @see java.lang.ThreadGroup#uncaughtException(java.lang.Thread, java.lang.Throwable)
     */
    @Override
    public void uncaughtException(final Thread t, final Throwable e) {
        // The default handling runs first, so the report still reaches the parent group or
        // standard error before it is logged here.
        super.uncaughtException(t, e);
        
        // A wrapped exception is logged by its cause, since that names the underlying failure;
        // without a cause the exception itself is used.
        Throwable cause = e.getCause();
        if (cause == null) {
            cause = e;
        }
        log.fatal(">>>>>> thread-group " + this.getName() + ": thread " + t.getName() + " died due to the uncaughtException " + cause.toString() + " <<<<<<");
        
        // The stack trace is rendered into a string so it ends up in the log instead of only on
        // the console.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        cause.printStackTrace(pw);
        String stacktrace = sw.toString();
        log.fatal(stacktrace);
    }
    
    /**
     * join all active threads in this threadgroup.
     */
    public final void joinAll() {
        // Only threads active at this moment are joined; threads started later are not waited for.
        // An interrupt while waiting moves on to the next thread.
        Thread[] list = new Thread[activeCount()];
        int count = enumerate(list);
        
        for (int i = 0; i < count; i++) {
            Thread t = list[i];
            try {
                log.debug("join " + t.getName() + " ...");
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    
}
