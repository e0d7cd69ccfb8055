package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Server connect request parsed by XStream from the short element names below. Any field is null
 * if its element is absent.
 */
@XStreamAlias(value = "SC")
public class EWriS {
	@XStreamAlias(value = "VX")
	private String version;
	@XStreamAlias(value = "SN")
	private String serveraddress;
	@XStreamAlias(value = "PT")
	private String port;
	@XStreamAlias(value = "OW")
	private String owner;
	@XStreamAlias(value = "PW")
	private String password;
	@XStreamAlias(value = "IMPL")
	private String impl_info;

	@Override
	public String toString() {
		// Prints all six fields for logging, with null shown as "null".
		StringBuffer sBuff = new StringBuffer();
		sBuff.append("ServerConnectRequest:");
		sBuff.append(new StringBuilder(" version=[").append(version).append("]").toString());
		sBuff.append(new StringBuilder(", serveraddress=[").append(serveraddress).append("]").toString());
		sBuff.append(new StringBuilder(", port=[").append(port).append("]").toString());
		sBuff.append(new StringBuilder(", owner=[").append(owner).append("]").toString());
		sBuff.append(new StringBuilder(", password=[").append(password).append("]").toString());
		sBuff.append(new StringBuilder(", impl_info=[").append(impl_info).append("]").toString());
		return sBuff.toString();
	}

}
