/*
 * Data holder filled by XStream from a CD element whose ID and NT children fill id and network;
 * only id has a getter, while toString prints both.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CD")
public class ClientDisconnectRequest {
   @XStreamAlias("ID") private String id;
   @XStreamAlias("NT") private String network;
   
	/**
	 * @return the id
	 */
	public final String getId() {
		return this.id;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ClientDisconnectRequest [id=");
		builder.append(this.id);
		builder.append(", network=");
		builder.append(this.network);
		builder.append("]");
		return builder.toString();
	}
   
   
}
