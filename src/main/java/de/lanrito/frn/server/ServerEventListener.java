package de.lanrito.frn.server;

/**
 * Receives incoming requests and responses, each passed as a waRIc object.
 */
public interface ServerEventListener {
	void handleRequest(waRIc wriObj);
	void handleResponse(waRIc wriObj);
}
