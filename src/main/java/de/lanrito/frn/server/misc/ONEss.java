package de.lanrito.frn.server.misc;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class ONEss extends BufferedInputStream
{

  public ONEss(InputStream in)
  {
    super(in);
  }

  /**
   * Length of the inherited buf array. With this constructor it is 8192 until mark/reset makes it
   * grow.
   */
  public final int waRIc()
  {
    return buf.length;
  }

}
