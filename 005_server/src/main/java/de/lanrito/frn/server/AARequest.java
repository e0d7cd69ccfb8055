/*
 * Maps an XML element named AA, whose IP child becomes the id; there are no setters, so only
 * deserialization fills it.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AA")
public class AARequest
{
	@XStreamAlias("IP")
	private String id;
	
	public final String getId() {
		return id;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AARequest [id=");
		builder.append(id);
		builder.append("]");
		return builder.toString();
	}
}
