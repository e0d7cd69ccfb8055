/*
 * Holds one client record that XStream builds from an MCLR element, whose child elements ON, CL,
 * BC, DS, NN and CT fill the six string fields; a child that is absent leaves its field null. Only
 * operator name, band channel and description have getters, and toString lists all six fields.
 */
package de.lanrito.frn.client;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MCLR")
public class Euted {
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

	public Euted() {
	}

	public final String getOperatorName() {
		return operator_name;
	}

	public final String getBandChannel() {
		return band_channel;
	}

	public final String getDescription() {
		return description;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[operator_name=");
		sb.append(this.operator_name);
		sb.append(", client_type=");
		sb.append(this.client_type);
		sb.append(", band_channel=");
		sb.append(this.band_channel);
		sb.append(", description=");
		sb.append(this.description);
		sb.append(", country=");
		sb.append(this.country);
		sb.append(", city=");
		sb.append(this.city);
		sb.append("]");
		return sb.toString();
	}
}
