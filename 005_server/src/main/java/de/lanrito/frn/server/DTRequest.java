/*
 * Maps an XML element named DT whose EA child fills the email address. It has no setter, so the
 * value comes only from deserialization.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DT")
public class DTRequest
{
	@XStreamAlias("EA")
	private String email_address;
	
	public final String getEmailAddress() {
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
