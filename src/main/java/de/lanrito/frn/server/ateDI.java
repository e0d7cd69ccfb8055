/*
 * Holds a request that XStream reads from a CT element, mapping each two-letter child element onto
 * a string field. Every field has a getter, only the client type has a setter, and toString
 * renders the whole request on one line.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CT")
public class ateDI {

    @XStreamAlias("VX")
    private String version;

    @XStreamAlias("EA")
    private String email_address;
	
    @XStreamAlias("PW")
    private String password;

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
	
    /**
     * The city field reuses the alias CT, which also names the root element, so inside the request
     * it is read from a child element with that same name.
     */
    @XStreamAlias("CT")
    private String city;
	
    @XStreamAlias("NT")
    private String network;

    @XStreamAlias("SD")
    private String sd;
    
	public final String tTell() {
		return version;
	}

	public final String lauLa() {
		return email_address;
	}

	public final String usPER() {
		return password;
	}

	public final String NCIni() {
		return operator_name;
	}

	public final String IDers() {
		return client_type;
	}

	/**
	 * This is the only mutator, so a caller can replace the client type after the request has been
	 * deserialized.
	 */
	public final void ysEse(String clientType) {
		this.client_type = clientType;
	}
	
	public final String HElyD() {
		return band_channel;
	}

	public final String pinTI() {
		return country;
	}

	public final String sTEde() {
		return city;
	}

	public final String ckoos() {
		return network;
	}

	public final String OtSEL() {
		return description;
	}

	public final String HthRE() {
		return sd;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CTRequest [version=");
		builder.append(version);
		builder.append(", email_address=");
		builder.append(email_address);
		builder.append(", password=");
		builder.append(password);
		builder.append(", operator_name=");
		builder.append(operator_name);
		builder.append(", client_type=");
		builder.append(client_type);
		builder.append(", band_channel=");
		builder.append(band_channel);
		builder.append(", description=");
		builder.append(description);
		builder.append(", country=");
		builder.append(country);
		builder.append(", city=");
		builder.append(city);
		builder.append(", network=");
		builder.append(network);
		// The sd key is printed only when it has a value, while the other null fields print as
		// "null"; for example, an absent SD element leaves ", sd=" out of the output entirely.
		if (sd != null) {
			builder.append(", sd=");
			builder.append(sd);
		}
		builder.append("]");
		return builder.toString();
	}
 
}
