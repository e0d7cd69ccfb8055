package de.lanrito.frn.crosslink;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lets one thread wake another through a single lock and condition. A waiter gives up after 500
 * ms, so a signal sent while no one is waiting only delays the waiter.
 */
public class WaitUtil { 
	private static Log LOG = LogFactory.getLog(WaitUtil.class);

	private String name = null;
	private Lock lock = null;
	private Condition condition = null;

	public WaitUtil() {
		this(null);
	}

	/**
	 * constructor
	 * 
	 */
	public WaitUtil(String name) {
		this.name = name;

		// Construct a ReentrantLock and a condition variable for
		// that lock. Note: A condition variable is always assoc-
		// iated with a lock.
		this.lock = new ReentrantLock();
		this.condition = lock.newCondition();
	}

	/**
	 * await a signal for at most 500 ms
	 * 
	 */
	public final void ONEss() {
		try {
			if (LOG.isTraceEnabled()) LOG.trace(prefix().concat("awaits ..."));
			lock.lock();
			// The result is ignored, so a timeout and a signal look the same to the caller. An
			// interrupt is only traced.
			condition.await(500, TimeUnit.MILLISECONDS);
			if (LOG.isTraceEnabled()) LOG.trace(prefix().concat("signalled."));
		} catch (InterruptedException e) {
			if (LOG.isTraceEnabled()) LOG.trace(prefix().concat("interrupted."));
		} finally {
			lock.unlock();
		}
	}

	/**
	 * signal
	 * 
	 */
	public final void signal() {
		if (LOG.isTraceEnabled()) LOG.trace(prefix().concat("signal ..."));
		lock.lock();
		// Wakes at most one waiting thread; with no waiter, the signal is lost.
		condition.signal();
		lock.unlock();
	}

	private String prefix() {
		String prefix = "WaitUtil";
		if (this.name != null) prefix += " '".concat(this.name).concat("'");
		prefix += ": ";
		return prefix;
	}
}
