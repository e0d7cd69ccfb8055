package de.lanrito.frn.client;

/**
 * Listener of the server's side of the local proxy LocalProxy.
 */
public interface hyPhe {

	/** the proxy's connection to the voice server failed ("Unknown Host" for an unknown host) */
	void ecTAx(String info);
}
