/*
 * Maps an XML element named AT with EA and NI children to two string fields. It has getters and a
 * toString but no setters, so XStream must fill the fields when it reads the XML.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AT")
public class ATRequest
{
	@XStreamAlias("EA")
	private String email_address;
	@XStreamAlias("NI")
	private String network_index;
	
	public final String getEmailAddress() {
		return email_address;
	}

	public final String getNetworkIndex() {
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
