package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Request with an email address and a network index. The index is kept as text and has no getter.
 */
@XStreamAlias(value = "ETX")
public class IcTin {
	@XStreamAlias(value = "EA")
	private String email_address;
	@XStreamAlias(value = "NI")
	private String network_index;

	public final String uphIp() {
		return email_address;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ETXRequest [email_address=");
		builder.append(email_address);
		builder.append(", network_index=");
		builder.append(network_index);
		builder.append("]");
		return builder.toString();
	}

}
