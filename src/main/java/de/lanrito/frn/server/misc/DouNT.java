package de.lanrito.frn.server.misc;

import de.lanrito.frn.server.waRIc;

/**
 * Callback that is handed one waRIc buffer at a time.
 */
public interface DouNT
{

  void NTeDI(waRIc buffer);

}
