package de.lanrito.frn.client.values;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SMI")
public class SystemManagerServerInfo {

	@XStreamAlias("AN")
	private String app_name;
	
	@XStreamAlias("CR")
	private String copyright;
	
	@XStreamAlias("RL")
	private String release;
	
	@XStreamAlias("HP")
	private String homepage;
	
	/**
	 * Kept as a string; no date parsing happens here.
	 */
	@XStreamAlias("OS")
	private String online_since;
	
	/**
	 * Total request count; 0 if absent.
	 */
	@XStreamAlias("NR")
	private long number_of_requests;
	
	/**
	 * Server counters: total known, currently online, and the highest online count seen, with that
	 * peak's time in max_servers_ts.
	 */
	@XStreamAlias("NST")
	private long number_of_servers_total;
	
	@XStreamAlias("NSO")
	private long number_of_servers_online;
	
	@XStreamAlias("MSO")
	private long max_servers_online;
	
	@XStreamAlias("MST")
	private String max_servers_ts;
	
	/**
	 * User counters follow the same pattern: total, online now, and the peak with its time in
	 * max_users_ts.
	 */
	@XStreamAlias("NUT")
	private long number_of_users_total;
	
	@XStreamAlias("NUO")
	private long number_of_users_online;
	
	@XStreamAlias("MUO")
	private long max_users_online;
	
	@XStreamAlias("MUT")
	private String max_users_ts;
	
	/**
	 * Timestamps are stored as the raw strings from the XML.
	 */
	@XStreamAlias("LIT")
	private String last_import_ts;
	
	@XStreamAlias("ST")
	private String statistics_ts;
	
	public SystemManagerServerInfo() {
	}

	public final String getAppName() {
		return app_name;
	}

	public final String getCopyright() {
		return copyright;
	}

	public final String getRelease() {
		return release;
	}

	public final String getHomepage() {
		return homepage;
	}

	public final String getOnlineSince() {
		return online_since;
	}
	
	public final long getNumberOfRequests() {
		return number_of_requests;
	}
	
	public final long getNumberOfServersTotal() {
		return number_of_servers_total;
	}

	public final long getNumberOfServersOnline() {
		return number_of_servers_online;
	}

	public final long getMaxServersOnline() {
		return max_servers_online;
	}

	public final String getMaxServersTs() {
		return max_servers_ts;
	}

	public final long getNumberOfUsersTotal() {
		return number_of_users_total;
	}

	public final long getNumberOfUsersOnline() {
		return number_of_users_online;
	}

	public final long getMaxUsersOnline() {
		return max_users_online;
	}

	public final String getMaxUsersTs() {
		return max_users_ts;
	}

	public final String getStatisticsTs() {
		return statistics_ts;
	}

	/**
	 * Lists every field, including last_import_ts.
	 */
	@Override
	public String toString() {
		return "SystemManagerServerInfo [app_name=" + app_name
				+ ", copyright=" + copyright + ", release=" + release
				+ ", homepage=" + homepage + ", online_since=" + online_since
				+ ", number_of_requests=" + number_of_requests
				+ ", number_of_servers_total=" + number_of_servers_total
				+ ", number_of_servers_online=" + number_of_servers_online
				+ ", max_servers_online=" + max_servers_online
				+ ", max_servers_ts=" + max_servers_ts
				+ ", number_of_users_total=" + number_of_users_total
				+ ", number_of_users_online=" + number_of_users_online
				+ ", max_users_online=" + max_users_online
				+ ", max_users_ts=" + max_users_ts + ", last_import_ts="
				+ last_import_ts + ", statistics_ts=" + statistics_ts + "]";
	}
}
