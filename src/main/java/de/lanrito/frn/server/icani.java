package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Built by XStream from an RTX element with EA and NI children. Only the email address has a
 * getter.
 */
@XStreamAlias("RTX")
public class icani
{
	@XStreamAlias("EA")
	private String email_address;
	@XStreamAlias("NI")
	private String network_index;
	
	public final String axIIn() {
		return email_address;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RTXRequest [email_address=");
		builder.append(email_address);
		builder.append(", network_index=");
		builder.append(network_index);
		builder.append("]");
		return builder.toString();
	}
}
