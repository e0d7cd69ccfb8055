package de.lanrito.frn.client;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CTR")
public class ServerInfo {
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
	
	public final String getBackupServerName() {
		return backup_server_name;
	}

	public final String getBackupServerPort() {
		return backup_server_port;
	}

	public final String getClientId() {
		return client_id;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[access_info=");
		builder.append(access_info);
		builder.append(", server_version=");
		builder.append(server_version);
		builder.append(", access_level=");
		builder.append(access_level);
		builder.append(", backup_server_name=");
		builder.append(backup_server_name);
		builder.append(", backup_server_port=");
		builder.append(backup_server_port);
		builder.append(", client_id=");
		builder.append(client_id);
		builder.append(", network=");
		builder.append(network);
		builder.append(", sef=");
		builder.append(sef);
		builder.append(", tt=");
		builder.append(tt);
		builder.append("]");
		return builder.toString();
	}
}
