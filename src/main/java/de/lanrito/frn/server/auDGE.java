/*
 * Carries two strings that XStream reads from the EA and NI children of an AT element. The index
 * is kept as a string, and any parsing is left to the caller.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AT")
public class auDGE {

    @XStreamAlias("EA")
    private String email_address;
    
    @XStreamAlias("NI")
    private String network_index;

	public final String suMNE() {
		return email_address;
	}

	public final String NeDAV() {
		return network_index;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ATRequest [email_address=");
		builder.append(email_address);
		builder.append(", network_index=");
		builder.append(network_index);
		builder.append("]");
		return builder.toString();
	}
}
