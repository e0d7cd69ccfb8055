package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The id comes from an IP child element of DA, as in UM and UC.
 */
@XStreamAlias("DA")
public class ieRow {
   @XStreamAlias("IP") private String id;

	/**
	 * @return the id
	 */
	public final String pRoNs() {
		return this.id;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("DARequest [id=");
		builder.append(this.id);
		builder.append("]");
		return builder.toString();
	}
   
   
}
