package de.lanrito.frn.client;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Client info, mapped from the XML element MBALR.
 */
@XStreamAlias("MBALR")
public class ClientInfo {
	
	/**
	 * Each field is bound to a child element of MBALR by its alias, not by its Java name. Renaming
	 * a field leaves the XML mapping alone, while changing an alias changes which element is read.
	 * Aliases take effect only once XStream processes this class's annotations.
	 */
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
	/**
	 * There are no setters. Fields are filled by XStream, and a missing element leaves its field
	 * null.
	 */
	@XStreamAlias("ID")
	private String clientId;
	
	/**
	 * Gets the admin operator name
	 * @return The admin operator name
	 */
	public final String getAdminOperatorName() {
		return admin_operator_name;
	}

	/**
	 * Gets the country label
	 * @return The country label
	 */
	public final String getCountry() {
		return country;
	}

	/**
	 * Gets the city label
	 * @return The city label
	 */
	public final String getCity() {
		return city;
	}

	/**
	 * Gets the band/channel label
	 * @return The band/channel label
	 */
	public final String getBandChannel() {
		return band_channel;
	}

	/**
	 * Gets the client type
	 * @return The client type
	 */
	public final String getClientType() {
		return client_type;
	}

	/**
	 * Gets the operator name
	 * @return The operator name
	 */
	public final String getOperatorName() {
		return operator_name;
	}

	/**
	 * Gets the ClientId
	 * @return The ClientId
	 */
	public final String getClientId() {
		return clientId;
	}

	/**
	 * Returns the string representation of this client container.
	 * @return {@link java.lang.String} toString()
	 */
	public String toString() {

		// Fields that are null print as "null".
		final StringBuilder sb = new StringBuilder();
		sb.append("[admin_operator_name=");
		sb.append(admin_operator_name);
		sb.append(", country=");
		sb.append(country);
		sb.append(", city=");
		sb.append(city);
		sb.append(", band_channel=");
		sb.append(band_channel);
		sb.append(", client_type=");
		sb.append(client_type);
		sb.append(", operator_name=");
		sb.append(operator_name);
		sb.append(", clientId=");
		sb.append(clientId);
		sb.append("]");

		return sb.toString();
	}
}
