package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Reply to a server connect request. XStream maps each field to the short element name in its
 * alias.
 */
@XStreamAlias(value = "SCR")
public class ABLal {
	@XStreamAlias(value = "SV")
	private String server_version;
	@XStreamAlias(value = "CV")
	private String client_version;
	@XStreamAlias(value = "MC")
	private String manager_version;
	@XStreamAlias(value = "AL")
	private String access_level;
	@XStreamAlias(value = "KP")
	private String kp;
	@XStreamAlias(value = "MEF")
	private String mef;

	public final String atilL() {
		return access_level;
	}

	public final String HodeR() {
		return kp;
	}

}
