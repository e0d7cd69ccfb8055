/*
 * Lets one thread block until another signals it, optionally with a timeout, using a ReentrantLock
 * and its Condition. NTeDI waits and eRsHe wakes one waiter. No signal is stored, so a signal sent
 * while no thread waits is lost. The context name only shows in trace log lines.
 */
package de.lanrito.frn.server.misc;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RtHER
{

  private static Log log = LogFactory.getLog(RtHER.class);

  private String context = null;

  private ReentrantLock lock = null;

  private Condition condition = null;

  public RtHER()
  {
    this(null);
  }

  public RtHER(String s)
  {
    context = s;
    lock = new ReentrantLock();

    condition = lock.newCondition();
  }

  /**
   * Waits until signalled or interrupted; a positive value limits the wait.<br>
   *
   * @param milliseconds
   */
  public final void NTeDI(int milliseconds)
  {
    try
    {
      if (log.isTraceEnabled())
        log.trace(logPrefix() + "awaits ...");

      lock.lock();

      // START CRIT

      if (milliseconds <= 0)
      {
        condition.await();
      } else
      {
        // This returns on timeout too, and the trace then still says signalled, so callers cannot
        // tell a timeout from a signal.
        condition.await(milliseconds, TimeUnit.MILLISECONDS);
      }

      // END CRIT

      if (log.isTraceEnabled())
        log.trace(logPrefix() + "signalled.");
    } catch (InterruptedException ex)
    {
      // An interrupt ends the wait. It is only logged, and the method returns normally.
      if (log.isTraceEnabled())
        log.trace(logPrefix() + "interrupted.");
    } finally
    {
      lock.unlock();
    }
  }

  /**
   * Wakes up one waiting thread.
   */
  public final void eRsHe()
  {
    if (log.isTraceEnabled())
      log.trace(logPrefix() + "signal ...");

    // START CRIT

    lock.lock();

    condition.signal();

    lock.unlock();

    // END CRIT
  }

  private String logPrefix()
  {
    String prefix = "WaitUtil";
    // For example, context "rx" gives "WaitUtil 'rx': ", and null gives "WaitUtil: ".
    if (context != null)
      prefix += " '" + context + "'";

    prefix += ": ";

    return prefix;
  }

}
