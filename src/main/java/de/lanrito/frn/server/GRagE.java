package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Request carrying only an email address, which is null if EA is absent.
 */
@XStreamAlias(value = "DT")
public class GRagE {
	@XStreamAlias(value = "EA")
	private String email_address;

	public final String URiAL() {
		return email_address;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DTRequest [email_address=");
		builder.append(email_address);
		builder.append("]");
		return builder.toString();
	}

}
