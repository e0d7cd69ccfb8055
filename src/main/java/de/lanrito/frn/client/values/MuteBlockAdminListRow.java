/*
 * XStream-mapped row of a mute/block administration list, holding the acting admin, the affected
 * client's location, band, type and name, and a timestamp and comment. Every value is a string
 * except the index, and every field has a plain getter.
 */
package de.lanrito.frn.client.values;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MBALR")
public class MuteBlockAdminListRow {

	@XStreamAlias("IDX")
	private int idx = -1;
	
	/**
	 * Aliases are scoped to this class, so "AI" here binds the admin name even though
	 * AccessListRow uses it for a different field.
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
	
	@XStreamAlias("ID")
	private String clientId;
	
	/**
	 * Kept as the unparsed string from the XML.
	 */
	@XStreamAlias("TS")
	private String modification_date;
	
	@XStreamAlias("CMNT")
	private String comment;
	
	/**
	 * -1 until setIdx or the XML supplies an index.
	 */
	public final int rvErs() {
		return idx;
	}

	public final void setIdx(int idx) {
		this.idx = idx;
	}

	public final String u() {
		return admin_operator_name;
	}

	public final String v() {
		return country;
	}

	public final String w() {
		return city;
	}

	public final String x() {
		return band_channel;
	}

	public final String y() {
		return client_type;
	}

	public final String z() {
		return operator_name;
	}

	public final String A() {
		return clientId;
	}

	public final String B() {
		return modification_date;
	}

	public final String getComment() {
		return comment;
	}

	@Override
	public String toString() {
		return "MuteBlockAdminListRow [idx=" + idx + ", admin_operator_name="
				+ admin_operator_name + ", country=" + country + ", city="
				+ city + ", band_channel=" + band_channel + ", client_type="
				+ client_type + ", operator_name=" + operator_name
				+ ", clientId=" + clientId + ", modification_date="
				+ modification_date + ", comment=" + comment + "]";
	}

}
