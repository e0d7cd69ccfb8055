/*
 * XStream-mapped client-list row with placeholder defaults for most fields when built through the
 * constructor. q() packs type, state and mute flag into one code string.
 */
package de.lanrito.frn.client.values;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CLR")
public class ClientListRow {

	@XStreamAlias("IDX")
	private int idx = -1;
	
	/**
	 * Default state "2" and mute "0" feed the last two characters of q().
	 */
	@XStreamAlias("S")
	private String state = "2";
	
	@XStreamAlias("M")
	private String muted = "0";
	
	@XStreamAlias("NN")
	private String country = "n/a";
	
	@XStreamAlias("CT")
	private String city = "n/a";
	
	@XStreamAlias("BC")
	private String band_channel = "PC Only";
	
	@XStreamAlias("CL")
	private String client_type;

	@XStreamAlias("ON")
	private String operator_name = "CALLSIGN, name";
	
	@XStreamAlias("ID")
	private String clientId = "n/a";
	
	@XStreamAlias("DS")
	private String description = "n/a";
	
	public final int deBoS() {
		return idx;
	}

	public final void setIdx(int idx) {
		this.idx = idx;
	}

	public final String k() {
		return country;
	}

	public final String l() {
		return city;
	}

	public final String m() {
		return band_channel;
	}

	public final String n() {
		return operator_name;
	}

	public final String o() {
		return clientId;
	}

	public final String p() {
		return description;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Plain concatenation, e.g. client_type "1", state "2", muted "0" gives "120". client_type has
	 * no default, so an unset type yields "null20".
	 */
	public final String q() {
		return client_type + state + muted;
	}
	
	@Override
	public String toString() {
		return "[idx=" + idx + ", state=" + state + ", muted=" + muted + ", country="
				+ country + ", city=" + city + ", band_channel="
				+ band_channel + ", client_type=" + client_type + ", operator_name="
				+ operator_name + ", clientId=" + clientId + ", description="
				+ description + "]";
	}
}
