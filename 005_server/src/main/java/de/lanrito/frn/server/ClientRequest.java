/*
 * Data holder filled by XStream from a CT element whose two-letter child elements map to the
 * fields below. Every value stays a string as received; getters expose all but extra, and client
 * type is the only field with a setter, so it is the one value that can be replaced after parsing.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CT")
public class ClientRequest {
   @XStreamAlias("VX") private String version;
   @XStreamAlias("EA") private String email_address;
   @XStreamAlias("PW") private String password;
   @XStreamAlias("ON") private String operator_name;
   @XStreamAlias("CL") private String client_type;
   @XStreamAlias("BC") private String band_channel;
   @XStreamAlias("DS") private String description;
   @XStreamAlias("NN") private String country;
   /**
    * The child alias CT equals the class alias; field aliases apply inside the element, so a
    * nested CT element fills city.
    */
   @XStreamAlias("CT") private String city;
   @XStreamAlias("NT") private String network;
	/**
	 * extra is read from ZZ but has no getter and is left out of toString.
	 */
	@XStreamAlias("ZZ") private String extra;

	public final String getVersion() {
		return this.version;
	}
	public final String getEmailAddress() {
		return this.email_address;
	}
	public final String getPassword() {
		return this.password;
	}
	public final String getOperatorName() {
		return this.operator_name;
	}		
	public final String getClientType() {
		return this.client_type;
	}
	public final void setClientType(final String value) {
		this.client_type = value;
	}	
	public final String getBandChannel() {
		return this.band_channel;
	}
	public final String getCountry() {
		return this.country;
	}
	public final String getCity() {
		return this.city;
	}	
	public final String getNetwork() {
		return this.network;
	}	
	public final String getDescription() {
		return this.description;
	}	
	/**
	 * Prints every field except extra, under the label CTRequest rather than the class name.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CTRequest [version=");
		builder.append(this.version);
		builder.append(", email_address=");
		builder.append(this.email_address);
		builder.append(", password=");
		builder.append(this.password);
		builder.append(", operator_name=");
		builder.append(this.operator_name);
		builder.append(", client_type=");
		builder.append(this.client_type);
		builder.append(", band_channel=");
		builder.append(this.band_channel);
		builder.append(", description=");
		builder.append(this.description);
		builder.append(", country=");
		builder.append(this.country);
		builder.append(", city=");
		builder.append(this.city);
		builder.append(", network=");
		builder.append(this.network);
		builder.append("]");
		return builder.toString();
	}
   
   
}
