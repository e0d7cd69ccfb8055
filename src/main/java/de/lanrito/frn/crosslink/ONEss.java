package de.lanrito.frn.crosslink;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream maps the XML element "CCR" to this class; each alias is the child element name. All
 * values stay as text, including the backup port.
 */
@XStreamAlias("CCR")
public class ONEss {
	// Server status message
	@XStreamAlias("MT")
	private String server_message;

	// Internal server version
	@XStreamAlias("SV")
	private String server_version;

	@XStreamAlias("AL")
	private String access_level;

	// IP or domain name of backup server
	@XStreamAlias("BN")
	private String backup_server;

	// Port on backup server
	@XStreamAlias("BP")
	private String backup_port;

	@XStreamAlias("ID")
	private String id;

	@XStreamAlias("NT")
	private String network;

	/**
	 * getAccessLevel
	 * 
	 * @return String
	 */
	public final String ONEss() {
		return access_level;
	}

	/**
	 * getBackupServer
	 * 
	 * @return String
	 */
	public final String WoRTa() {
		return backup_server;
	}

	/**
	 * getBackupPort
	 * 
	 * @return String
	 */
	public final String inGic() {
		return backup_port;
	}
}
