package de.lanrito.frn.server;

/**
 * Single-method callback; each SysmanConnection order is passed to handle once per call.
 */
public interface Handler {
	
  void handle(SysmanConnection order);

}
