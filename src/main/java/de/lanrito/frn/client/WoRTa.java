package de.lanrito.frn.client;

/**
 * Listener of the console's side of the local proxy LocalProxy.
 */
public interface WoRTa {

	/** the console's connection to the proxy failed */
	void RtHER(String info);
}
