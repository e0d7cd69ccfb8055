package de.lanrito.frn.server.misc;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ecTAx
  extends ThreadGroup
{

  private static Log log = LogFactory.getLog(ecTAx.class);

	public ecTAx(String name)
	{
		super(name);
	}

	@Override
  public void uncaughtException(Thread t, Throwable e)
  {
    // The default handling runs first, before anything is logged here.
    super.uncaughtException(t, e);

    /**
     * <p>
     * For example, when one uses
     * <ul>
     * <li>catch (RuntimeException e) { throw new MyException(e); }
     * <li>catch (NullPointerException e) { throw new X(foo, e); }
     * <li>catch (Exception e) { throw new X(foo, e); }
     * <li>catch (Exception e) { throw new RuntimeException(e); }
     * <li>catch (IOException e) { throw new RuntimeException(e); } (bad)
     * <li>etc...
     * </ul>
     * one is generally stomping on information which might be pertinent.
     * <p>
     * The most extreme example is a nesting InterruptedException.
     * This is usually a sign that the code cannot be interrupted
     * (typically Runnable.run).
     */

    Throwable cause = e.getCause();
    if (cause == null)
      cause = e;

    String line = ">>>>>> thread-group";
    line += " " + this.getName();
    line += ": thread";
    line += " " + t.getName();
    line += " died due to the uncaughtException";
    line += " " + cause.toString() + " <<<<<<";

    log.fatal(line);

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    // Both traces are logged. When there is no cause, cause is e and the same trace appears twice.
    e.printStackTrace(pw);
    line = sw.toString();
    log.fatal(line);

    sw = new StringWriter();
    pw = new PrintWriter(sw);
    cause.printStackTrace(pw);
    line = sw.toString();
    log.fatal(line);
  }

}
