/*
 * XStream-mapped response record with nine string fields bound to short XML element names. Only
 * the backup server name and port and the client id have getters, while toString lists every
 * field.
 */
package de.lanrito.frn.client.values;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CTR")
public class CTRequestServerResponse {

	@XStreamAlias("MT")
	private String access_info;
	
	@XStreamAlias("SV")
	private String server_version;
	
	@XStreamAlias("AL")
	private String access_level;
	
	@XStreamAlias("BN")
	private String backup_server_name;
	
	@XStreamAlias("BP")
	private String backup_server_port;
	
	@XStreamAlias("ID")
	private String client_id;
	
	@XStreamAlias("NT")
	private String network;

	@XStreamAlias("SEF")
	private String sef;
	
	@XStreamAlias("TT")
	private String tt;
	
	public CTRequestServerResponse() {
	}

	public final String getBackupServerName() {
		return backup_server_name;
	}

	/**
	 * The port is kept as the raw string, so callers must parse it themselves.
	 */
	public final String getBackupServerPort() {
		return backup_server_port;
	}

	public final String getClientId() {
		return client_id;
	}

	@Override
	public String toString() {
		return "[access_info=" + access_info + ", server_version="
				+ server_version + ", access_level=" + access_level
				+ ", backup_server_name=" + backup_server_name
				+ ", backup_server_port=" + backup_server_port + ", client_id="
				+ client_id + ", network=" + network + ", sef=" + sef + ", tt="
				+ tt + "]";
	}
}
