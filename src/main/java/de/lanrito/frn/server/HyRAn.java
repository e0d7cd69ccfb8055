package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Request with an id and a message text. Unlike the other requests it has setters, so it can also
 * be built in code.
 */
@XStreamAlias(value = "TM")
public class HyRAn {
	@XStreamAlias(value = "ID")
	private String id;
	@XStreamAlias(value = "MS")
	private String message;

	public final String OXYsT() {
		return id;
	}

	public final void RDEra(String id) {
		this.id = id;
	}

	public final String nessu() {
		return message;
	}

	public final void eLesT(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TMRequest [id=");
		builder.append(id);
		builder.append(", message=");
		builder.append(message);
		builder.append("]");
		return builder.toString();
	}

}
