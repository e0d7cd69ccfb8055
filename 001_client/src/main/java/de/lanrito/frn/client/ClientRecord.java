/*
 * Describes one client as a set of six text fields that XStream maps from short element aliases,
 * with the class itself aliased as MCLR. Only three fields have getters; toString lists all six.
 */
package de.lanrito.frn.client;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MCLR")

public class ClientRecord

{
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

	public final String getOperatorName() 
	{
		return operator_name;
	}
	
	/**
	 * @return The band/channel of this client
	 */
	public final String getBandChannel() {
		return band_channel;
	}
	
	public final String getDescription() 
	{
		return description;
	}

	/**
	 * print all elements of the record to a single string.
	 */
	@Override
	public String toString() {
		// Each field is appended as name=value in declaration order, and a null field prints as
		// "null", so a record with only a description "x" gives "[operator_name=null,
		// client_type=null, band_channel=null, description=x, country=null, city=null]".
		StringBuilder s = new StringBuilder();
		s.append("[operator_name=");
		s.append(operator_name);
		s.append(", client_type=");
		s.append(client_type);
		s.append(", band_channel=");
		s.append(band_channel);
		s.append(", description=");
		s.append(description);
		s.append(", country=");
		s.append(country);
		s.append(", city=");
		s.append(city);
		s.append("]");

		return s.toString();
	}
	
}
