package de.lanrito.frn.server;

/**
 * Single-method callback; each waRIc order is passed to handle once per call.
 */
public interface Handler {
	
  void handle(waRIc order);

}
