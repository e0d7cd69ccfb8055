/*
 * XStream-mapped access-list row whose fields bind to short XML element names. All values are
 * strings except the index. c() derives a client type code from the band/channel when none was
 * read.
 */
package de.lanrito.frn.client.values;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ALR")
public class AccessListRow {

	/**
	 * Remains -1 until setIdx or the XML supplies a value.
	 */
	@XStreamAlias("IDX")
	private int idx = -1;
	
	// Remote RX Only: "0" means receive only on this band/channel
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
	
	public final int ECtAt() {
		return idx;
	}

	public final void setIdx(int idx) {
		this.idx = idx;
	}

	public final String getRxOnly() {
		return rxOnly;
	}

	/**
	 * True only for the exact string "0"; null or any other value gives false.
	 */
	public final boolean tiNSL() {
		if ("0".equals(rxOnly)) {
			return true;
		}
		return false;
	}

	public final String PHElA() {
		return country;
	}

	public final String a() {
		return city;
	}

	public final String b() {
		return band_channel;
	}

	/**
	 * The derived code is stored in the field. For example, a band_channel of "crosslink" gives
	 * "0", "pc only" gives "2", and anything else, null included, gives "1". toString shows the
	 * derived value only after c() has run once.
	 */
	public final String c() {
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

	public final String d() {
		return operator_name;
	}

	public final String e() {
		return emailAddress;
	}

	@Override
	public String toString() {
		return "AccessListRow [idx=" + idx + ", rxOnly=" + rxOnly
				+ ", country=" + country
				+ ", city=" + city
				+ ", band_channel="
				+ band_channel
				+ ", client_type="
				+ client_type
				+ ", operator_name=" + operator_name + ", emailAddress="
				+ emailAddress + "]";
	}
}
