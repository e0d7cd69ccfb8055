/*
 * Holds the result of one client connect: four indexed sysman response slots plus one summary
 * string. Callers fill the slots by index and read them back later, and toString prints all four
 * slots, with unset ones showing as null.
 */
package de.lanrito.frn.server;

import java.util.Arrays;

/**
 * Value class holding the sysman responses and the summary of a client connect
 */
public final class ClientConnectResponse
{
	/**
	 * Always four slots, so valid sysman indexes are 0 to 3; any other index throws
	 * ArrayIndexOutOfBoundsException in both the getter and the setter.
	 */
	private String[] sysmanResponses;
	private String connectResponseSummary;

	public ClientConnectResponse() {
		this.sysmanResponses = new String[4];
		// The summary stays null until setConnectResponseSummary is called.
		this.connectResponseSummary = null;
	}

	public final String getSysmanResponse(int sysman) {
		return this.sysmanResponses[sysman];
	}

	public final void setSysmanResponse(int sysman, String sysmanResponse) {
		this.sysmanResponses[sysman] = sysmanResponse;
	}

	public final String getConnectResponseSummary() {
		return connectResponseSummary;
	}

	public final void setConnectResponseSummary(String connectResponseSummary) {
		this.connectResponseSummary = connectResponseSummary;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ClientConnectResponse [sysmanResponse=");
		builder.append(Arrays.toString(this.sysmanResponses));
		builder.append(", connectResponseSummary=");
		builder.append(connectResponseSummary);
		builder.append("]");
		return builder.toString();
	}
}
