/*
 * Holds one string that XStream reads from the IP child of a UM element, with a getter and a
 * display form.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UM")
public class atiMe {
	
    @XStreamAlias("IP")
	private String id;

	public final String rIToR() {
		return id;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMRequest [id=");
		builder.append(id);
		builder.append("]");
		return builder.toString();
	}
	
	
}
