package de.lanrito.frn.client;

/**
 * Listener of the use-period check ABLal: whiNT() is called when the use period is over.
 */
public interface deRMe {

	void whiNT();
}
