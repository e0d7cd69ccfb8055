package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Client disconnect request. id and network stay null when their elements are missing.
 */
@XStreamAlias(value = "CD")
public class FIEsT {
	@XStreamAlias(value = "ID")
	private String id;
	@XStreamAlias(value = "NT")
	private String network;

	public final String EOuMs() {
		return id;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ClientDisconnectRequest [id=");
		builder.append(id);
		builder.append(", network=");
		builder.append(network);
		builder.append("]");
		return builder.toString();
	}

}
