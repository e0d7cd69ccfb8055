/*
 * Holds one access-list record that XStream builds from an ALR-wrapped line, with each field
 * filled from its aliased child tag. Two getters interpret the raw text instead of returning it:
 * isRxOnly tests the AI value, and getClientType derives a value when CM is absent.
 */
package de.lanrito.frn.client;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ALR")
public class deBoS {

	@XStreamAlias("AI")
	private String rxOnly;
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
	private String emailAddress;

	/**
	 * Returns true only when the AI text is exactly "0". A null or any other value gives false.
	 */
	public final boolean isRxOnly() {
		if ("0".equals(rxOnly)) {
			return true;
		}
		return false;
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

	/**
	 * When CM was absent, a type is derived from band_channel and stored. A case-insensitive
	 * "Crosslink" gives "0", "PC Only" gives "2", and anything else, null included, gives "1".
	 * Later calls reuse the stored value.
	 */
	public final String getClientType() {
		if (client_type == null) {
			if ("Crosslink".equalsIgnoreCase(band_channel)) {
				client_type = "0";
			} else if ("PC Only".equalsIgnoreCase(band_channel)) {
				client_type = "2";
			} else {
				client_type = "1";
			}
		}
		return client_type;
	}

	public final String getOperatorName() {
		return operator_name;
	}

	public final String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * client_type shows null here until getClientType has derived and stored a value.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[rxOnly=");
		builder.append(rxOnly);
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
		builder.append(", emailAddress=");
		builder.append(emailAddress);
		builder.append("]");
		return builder.toString();
	}

}
