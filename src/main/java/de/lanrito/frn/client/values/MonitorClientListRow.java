/*
 * Holds one monitor client list entry whose six fields XStream fills from the child elements named
 * by the short aliases, so each alias must match its element name while the field names can change
 * freely.
 */
package de.lanrito.frn.client.values;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Read-only row of the monitor client list. Client type, country and city are reachable only
 * through toString.
 */
@XStreamAlias("MCLR")
public class MonitorClientListRow {

	@XStreamAlias("ON")
	private String operator_name;
	
	@XStreamAlias("CL")
	private String client_type;
	
	@XStreamAlias("BC")
	private String band_channel;
	
	@XStreamAlias("DS")
	private String description;
	
	@XStreamAlias("NN")
	private String country;
	
	@XStreamAlias("CT")
	private String city;
	
	/**
	 * Leaves every field null, and a field stays null whenever its element is absent from the
	 * parsed input.
	 */
	public MonitorClientListRow() {
	}

	public final String r() {
		return operator_name;
	}

	public final String s() {
		return band_channel;
	}

	/**
	 * Shares the name q with ClientListRow's status key, but here it returns the description.
	 */
	public final String q() {
		return description;
	}
	
	@Override
	public String toString() {
		return "[operator_name=" + operator_name + ", client_type="
				+ client_type + ", band_channel="
				+ band_channel + ", description=" + description + ", country="
				+ country + ", city=" + city + "]";
	}

}
