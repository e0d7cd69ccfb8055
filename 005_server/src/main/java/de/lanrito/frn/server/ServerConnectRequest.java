/*
 * XStream target for an SC element whose six children, the port included, are kept as raw strings.
 * No accessors exist; toString is the only way the class exposes them, printing each value in
 * brackets.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SC")
public class ServerConnectRequest {
	   @XStreamAlias("VX") private String version;
	   @XStreamAlias("SN") private String serveraddress;
	   @XStreamAlias("PT") private String port;
	   @XStreamAlias("OW") private String owner;
	   @XStreamAlias("PW") private String password;
	   @XStreamAlias("IMPL") private String impl_info;

	@Override 
	public String toString() {
		StringBuffer sBuff = new StringBuffer();
		sBuff.append("ServerConnectRequest:");
		sBuff.append(" version=[" + this.version + "]");
		sBuff.append(", serveraddress=[" + this.serveraddress + "]");
		sBuff.append(", port=[" + this.port + "]");
		sBuff.append(", owner=[" + this.owner + "]");
		sBuff.append(", password=[" + this.password + "]");
		sBuff.append(", impl_info=[" + this.impl_info + "]");
		return sBuff.toString();
	}
	
}
