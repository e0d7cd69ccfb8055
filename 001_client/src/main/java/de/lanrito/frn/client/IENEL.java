/*
 * Holds the fields that XStream fills from a CTR element: each child alias (MT, SV, AL, BN, BP,
 * ID, NT, SEF, TT) maps to one string field, and the backup server port is kept as a string too.
 * Only the backup server name and port and the client id have getters, and toString prints all
 * nine fields.
 */
package de.lanrito.frn.client;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CTR")
public class IENEL {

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

	/**
	 * XStream builds instances itself; any field whose element is absent from the XML stays null.
	 */
	public IENEL() {
	}

	public final String getBackupServerName() {
		return this.backup_server_name;
	}

	public final String getBackupServerPort() {
		return this.backup_server_port;
	}
	
    public final String getClientId() {
        return this.client_id;
    }
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[access_info=");
		sb.append(this.access_info);
		sb.append(", server_version=");
		sb.append(this.server_version);
		sb.append(", access_level=");
		sb.append(this.access_level);
		sb.append(", backup_server_name=");
		sb.append(this.backup_server_name);
		sb.append(", backup_server_port=");
		sb.append(this.backup_server_port);
		sb.append(", client_id=");
		sb.append(this.client_id);
		sb.append(", network=");
		sb.append(this.network);
		sb.append(", sef=");
		sb.append(this.sef);
		sb.append(", tt=");
		sb.append(this.tt);
		sb.append("]");
		return sb.toString();
	}
}
