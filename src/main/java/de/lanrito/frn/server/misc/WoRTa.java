package de.lanrito.frn.server.misc;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class WoRTa extends BufferedOutputStream
{

  public WoRTa(OutputStream out)
  {
    super(out);
  }

  /**
   * Length of the inherited buf array, 8192 with this constructor.
   */
  public final int DouNT()
  {
    return buf.length;
  }

}
