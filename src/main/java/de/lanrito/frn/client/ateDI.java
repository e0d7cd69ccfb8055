package de.lanrito.frn.client;

/**
 * Listener of the audio levels that AudioLevelSocketReader reads from the console's amplitude socket.
 */
public interface ateDI {

	/** receive level */
	void RtHER(int level);

	/** send level */
	void hyPhe(int level);

	/** the socket timed out */
	void T();
}
