package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Client connect request mapped by XStream. Any field is null if its element is missing, and only
 * some fields have getters.
 */
@XStreamAlias(value = "CC")
public class GaRdi {
	@XStreamAlias(value = "EA")
	private String email_address;
	@XStreamAlias(value = "PW")
	private String password;
	@XStreamAlias(value = "ON")
	private String operator_name;
	@XStreamAlias(value = "CL")
	private String client_type;
	@XStreamAlias(value = "BC")
	private String band_channel;
	@XStreamAlias(value = "NN")
	private String country;
	@XStreamAlias(value = "CT")
	private String city;
	@XStreamAlias(value = "NT")
	private String network;
	@XStreamAlias(value = "DS")
	private String description;
	@XStreamAlias(value = "IP")
	private String ip;
	/**
	 * u8tf has no getter and is not printed by toString.
	 */
	@XStreamAlias(value = "U8TF")
	private String u8tf;
	@XStreamAlias(value = "IMPL")
	private String impl_info;
	@XStreamAlias(value = "SD")
	private String sd;

	public final String FLErs() {
		return email_address;
	}

	public final String arEcL() {
		return password;
	}

	public final String UNdul() {
		return operator_name;
	}

	public final String forIN() {
		return sd;
	}

	@Override
	public String toString() {
		StringBuffer sBuff = new StringBuffer();
		sBuff.append("ClientConnectRequest:");
		sBuff.append(new StringBuilder(" email_address=[").append(email_address).append("]").toString());
		sBuff.append(new StringBuilder(", password=[").append(password == null ? null : "***").append("]").toString());
		sBuff.append(new StringBuilder(", operator_name=[").append(operator_name).append("]").toString());
		sBuff.append(new StringBuilder(", client_type=[").append(client_type).append("]").toString());
		sBuff.append(new StringBuilder(", band_channel=[").append(band_channel).append("]").toString());
		sBuff.append(new StringBuilder(", country=[").append(country).append("]").toString());
		sBuff.append(new StringBuilder(", city=[").append(city).append("]").toString());
		sBuff.append(new StringBuilder(", network=[").append(network).append("]").toString());
		sBuff.append(new StringBuilder(", description=[").append(description).append("]").toString());
		sBuff.append(new StringBuilder(", ip=[").append(ip).append("]").toString());
		sBuff.append(new StringBuilder(", impl_info=[").append(impl_info).append("]").toString());
		// sd is optional, so it is printed only when present. Every other field always appears,
		// with null shown as "null".
		if (sd != null) {
			sBuff.append(new StringBuilder(", sd=[").append(sd).append("]").toString());
		}
		return sBuff.toString();
	}

}
