/*
 * Holds one record of the admin, block and mute lists as XStream builds it from an MBALR-wrapped
 * line. Each field is filled from the child tag named in its alias, and the class exposes the
 * values only through getters.
 */
package de.lanrito.frn.client;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MBALR")
public class cImaR {

	@XStreamAlias("AI")
	private String admin_operator_name;
	@XStreamAlias("NN")
	private String country;
	@XStreamAlias("CT")
	private String city;
	@XStreamAlias("BC")
	private String band_channel;
	@XStreamAlias("CM")
	private String client_type;
	@XStreamAlias("ON")
	private String operator_name;
	@XStreamAlias("ID")
	private String clientId;

	public final String getAdminOperatorName() {
		return admin_operator_name;
	}

	public final String getCountry() {
		return country;
	}

	public final String getCity() {
		return city;
	}

	public final String getBandChannel() {
		return band_channel;
	}

	public final String getClientType() {
		return client_type;
	}

	public final String getOperatorName() {
		return operator_name;
	}

	public final String getClientId() {
		return clientId;
	}

	/**
	 * Lists every field by name, with null shown for any tag missing from the line.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[admin_operator_name=");
		builder.append(admin_operator_name);
		builder.append(", country=");
		builder.append(country);
		builder.append(", city=");
		builder.append(city);
		builder.append(", band_channel=");
		builder.append(band_channel);
		builder.append(", client_type=");
		builder.append(client_type);
		builder.append(", operator_name=");
		builder.append(operator_name);
		builder.append(", clientId=");
		builder.append(clientId);
		builder.append("]");
		return builder.toString();
	}

}
