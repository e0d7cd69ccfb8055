/*
 * Maps an XML Client element to eight string fields and gives entries a total order, so lists of
 * them can be sorted or compared. XStream reads and writes the fields under the aliased element
 * names, for example the email field as EMailAddressEncrypted. The getters for id, email and admin
 * replace missing values with placeholders, while compareClientEntries and toString read the raw
 * fields. As a result, two entries that print the same through the getters can still compare
 * unequal.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Client List Entry als Service Object
 *
 */
@XStreamAlias("Client")
public class ClientListEntry implements Cloneable, Comparable
{
	@XStreamAlias("ID")
	private String id;
	
	@XStreamAlias("EMailAddressEncrypted")
	private String email_address;
	
	@XStreamAlias("OperatorName")
	private String operator_name;
	
	@XStreamAlias("ClientType")
	private String client_type;
	
	@XStreamAlias("BandChannel")
	private String band_channel;
	
	@XStreamAlias("Country")
	private String country;
	
	@XStreamAlias("CityCityPart")
	private String city;
	
	@XStreamAlias("Admin")
	private String admin;
	
	public final String getId() {
		// A null id is returned as "n/a", so callers never get null here; the same rule applies to
		// the email getter.
		if (id == null) return "n/a";
		else return id;
	}
	
	public final String getEmailAddress() {
		if (email_address == null) return "n/a";
		else return email_address;
	}
	
	public final String getAdmin() {
		// Both a real null and the literal text "null" come back as an empty string.
		if ((admin == null) || (admin.equals("null"))) return "";
		else return admin;
	}
	
	public final String getOperatorName() {
		return operator_name;
	}
	public final void setOperatorName(String operator_name) {
		this.operator_name = operator_name;
	}

	public final String getClientType() {
		return client_type;
	}
	public final void setClientType(String client_type) {
		this.client_type = client_type;
	}

	public final String getBandChannel() {
		return band_channel;
	}
	public final void setBandChannel(String band_channel) {
		this.band_channel = band_channel;
	}

	public final String getCountry() {
		return country;
	}
	public final void setCountry(String country) {
		this.country = country;
	}

	public final String getCity() {
		return city;
	}
	public final void setCity(String city) {
		this.city = city;
	}

	public final void setAdmin(String admin) {
		this.admin = admin;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final void setEmailAddress(String email_address) {
		this.email_address = email_address;
	}
	
	/**
	 * Object.clone makes a shallow copy, so the clone shares its String field values with this
	 * entry.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Works in two passes over the same field order: id, email, operator name, client type, band
	 * channel, country, city, admin. The first pass stops at the first field that is null on
	 * exactly one side, and the null side sorts first. Only if no field differs in nullness does
	 * the second pass compare the strings themselves. A null-versus-value difference in admin
	 * therefore outweighs a text difference in id: for ids "B" and "A", where only this entry's
	 * admin is null, the result is -1. A null cmp throws NullPointerException.
	 */
	public final int compareClientEntries(ClientListEntry cmp) {
		int retval = 0;

		// Reihenfolge: nulls first
		if ((retval == 0) && (this.id == null) && (cmp.id != null)) retval = -1;
		if ((retval == 0) && (this.id != null) && (cmp.id == null)) retval = 1;

		if ((retval == 0) && (this.email_address == null) && (cmp.email_address != null)) retval = -1;
		if ((retval == 0) && (this.email_address != null) && (cmp.email_address == null)) retval = 1;

		if ((retval == 0) && (this.operator_name == null) && (cmp.operator_name != null)) retval = -1;
		if ((retval == 0) && (this.operator_name != null) && (cmp.operator_name == null)) retval = 1;

		if ((retval == 0) && (this.client_type == null) && (cmp.client_type != null)) retval = -1;
		if ((retval == 0) && (this.client_type != null) && (cmp.client_type == null)) retval = 1;

		if ((retval == 0) && (this.band_channel == null) && (cmp.band_channel != null)) retval = -1;
		if ((retval == 0) && (this.band_channel != null) && (cmp.band_channel == null)) retval = 1;
		
		if ((retval == 0) && (this.country == null) && (cmp.country != null)) retval = -1;
		if ((retval == 0) && (this.country != null) && (cmp.country == null)) retval = 1;
		
		if ((retval == 0) && (this.city == null) && (cmp.city != null)) retval = -1;
		if ((retval == 0) && (this.city != null) && (cmp.city == null)) retval = 1;
		
		if ((retval == 0) && (this.admin == null) && (cmp.admin != null)) retval = -1;
		if ((retval == 0) && (this.admin != null) && (cmp.admin == null)) retval = 1;
		

		// Each compareTo is guarded by retval == 0, so the first field whose strings differ
		// decides the result. Fields that are null on both sides are skipped and count as equal.
		if ((retval == 0) && (this.id != null) && (cmp.id != null)) {
			retval = this.id.compareTo(cmp.id);
		}

		if ((retval == 0) && (this.email_address != null) && (cmp.email_address != null)) {
			retval = this.email_address.compareTo(cmp.email_address);
		}
		
		if ((retval == 0) && (this.operator_name != null) && (cmp.operator_name != null)) {
			retval = this.operator_name.compareTo(cmp.operator_name);
		}

		if ((retval == 0) && (this.client_type != null) && (cmp.client_type != null)) {
			retval = this.client_type.compareTo(cmp.client_type);
		}
		
		if ((retval == 0) && (this.band_channel != null) && (cmp.band_channel != null)) {
			retval = this.band_channel.compareTo(cmp.band_channel);
		}
		
		if ((retval == 0) && (this.country != null) && (cmp.country != null)) {
			retval = this.country.compareTo(cmp.country);
		}
		
		if ((retval == 0) && (this.city != null) && (cmp.city != null)) {
			retval = this.city.compareTo(cmp.city);
		}
		
		if ((retval == 0) && (this.admin != null) && (cmp.admin != null)) {
			retval = this.admin.compareTo(cmp.admin);
		}
		
		// Zero only if every field is null on both sides or holds equal text on both sides.
		return retval;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ClientListEntry [id=");
		builder.append(id);
		builder.append(", email_address=");
		builder.append(email_address);
		builder.append(", operator_name=");
		builder.append(operator_name);
		builder.append(", client_type=");
		builder.append(client_type);
		builder.append(", band_channel=");
		builder.append(band_channel);
		builder.append(", country=");
		builder.append(country);
		builder.append(", city=");
		builder.append(city);
		builder.append(", admin=");
		builder.append(admin);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Uses the raw Comparable type and casts, so comparing against anything other than a
	 * ClientListEntry throws ClassCastException.
	 */
	public int compareTo(Object cmp) {
		return compareClientEntries((ClientListEntry)cmp);
	}
}
