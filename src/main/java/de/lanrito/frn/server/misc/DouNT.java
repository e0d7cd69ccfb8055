package de.lanrito.frn.server.misc;

import de.lanrito.frn.server.SysmanConnection;

/**
 * Callback that is handed one OutputBuffer buffer at a time.
 */
public interface DouNT
{

  void NTeDI(SysmanConnection buffer);

}
