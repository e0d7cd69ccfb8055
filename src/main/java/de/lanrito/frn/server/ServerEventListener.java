package de.lanrito.frn.server;

/**
 * Receives incoming requests and responses, each passed as a SysmanConnection object.
 */
public interface ServerEventListener {
	void handleRequest(SysmanConnection wriObj);
	void handleResponse(SysmanConnection wriObj);
}
