package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Built from an MC element. The id is read from the IP child, not an ID child.
 */
@XStreamAlias("MC")
public class FOriL
{
	@XStreamAlias("IP")
	private String id;
	@XStreamAlias("CMNT")
	private String comment;
	
	public final String NdUck() {
		return id;
	}

	public final String loplu() {
		return comment;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MCRequest [id=");
		builder.append(id);
		builder.append("]");
		return builder.toString();
	}
}
