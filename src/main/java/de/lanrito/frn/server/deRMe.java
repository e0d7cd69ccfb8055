/*
 * Collects the response text for a client connection in four indexed slots plus one summary
 * string. Each value is set and read through paired accessors and is printed together in toString.
 */
package de.lanrito.frn.server;

import java.util.Arrays;

public final class deRMe {
	
	/**
	 * The array has exactly four slots, so an index outside 0 to 3 makes either ONEss overload
	 * throw ArrayIndexOutOfBoundsException. A slot that was never set reads as null.
	 */
	private String[] sysmanResponses = new String[4];
	private String connectResponseSummary = null;
	
	/**
	 * @return the sysmanResponse
	 */
	public final String ONEss(int idx) {
		return sysmanResponses[idx];
	}
	
	/**
	 * @param sysmanResponse the sysmanResponse to set
	 */
	public final void ONEss(int idx, String sysmanResponse) {
		this.sysmanResponses[idx] = sysmanResponse;
	}
	
	/**
	 * @return the connectResponseSummary
	 */
	public final String TivOk() {
		return connectResponseSummary;
	}
	/**
	 * @param connectResponseSummary the connectResponseSummary to set
	 */
	public final void TaTed(String connectResponseSummary) {
		this.connectResponseSummary = connectResponseSummary;
	}
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ClientConnectResponse [sysmanResponse=");
		// All four slots are printed, nulls included; for example, a single filled first slot
		// prints as "[a, null, null, null]".
		builder.append(Arrays.toString(sysmanResponses));
		builder.append(", connectResponseSummary=");
		builder.append(connectResponseSummary);
		builder.append("]");
		return builder.toString();
	}
	

}
