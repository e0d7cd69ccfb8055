package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.time.Instant;

/**
 * One client in a list, serialised by XStream under longer element names than the requests use.
 * clone is shallow, so copies share the same String and Instant objects.
 */
@XStreamAlias(value = "Client")
public class LkWAL implements Cloneable, Comparable {
	@XStreamAlias(value = "ID")
	private String id;
	@XStreamAlias(value = "EMailAddressEncrypted")
	private String email_address;
	@XStreamAlias(value = "OperatorName")
	private String operator_name;
	@XStreamAlias(value = "ClientType")
	private String client_type;
	@XStreamAlias(value = "BandChannel")
	private String band_channel;
	@XStreamAlias(value = "Country")
	private String country;
	@XStreamAlias(value = "CityCityPart")
	private String city;
	@XStreamAlias(value = "Admin")
	private String admin;
	@XStreamAlias(value = "ModificationDate")
	private Instant modification_date;
	@XStreamAlias(value = "Comment")
	private String comment;

	/**
	 * A null id reads as "n/a", so this getter never returns null. The email getter below does the
	 * same.
	 */
	public final String eLesT() {
		if (id == null) {
			return "n/a"; 
		}
		return id;
	}

	public final String TaTed() {
		if (email_address == null) {
			return "n/a";
		}
		return email_address;
	}
 
	public final String NgSul() {
		// Both null and the literal text "null" read as an empty string.
		if (admin == null || admin.equals("null")) {
			return "";
		}
		return admin;
	}

	
	public final String IENEL() {
		return operator_name;
	}

	public final void EWriS(String operator_name) {
		this.operator_name = operator_name;
	}

	public final String Ftedb() {
		return client_type;
	}

	public final void iTChi(String client_type) {
		this.client_type = client_type;
	}

	public final String iSToU() {
		return band_channel;
	}

	public final void tLeSt(String band_channel) {
		this.band_channel = band_channel;
	}

	public final String Euted() {
		return country;
	}

	public final void OnOpe(String country) {
		this.country = country;
	}

	public final String yNclI() {
		return city;
	}

	public final void ECtAt(String city) {
		this.city = city;
	}

	public final void deBoS(String admin) {
		this.admin = admin;
	}

	public final void rvErs(String id) {
		this.id = id;
	}

	public final void rESse(String email_address) {
		this.email_address = email_address;
	}

	public final Instant NTeDI() {
		return modification_date;
	}

	public final void NTeDI(Instant modification_date) {
		this.modification_date = modification_date;
	}

	public final String omBEs() {
		return comment;
	}

	public final void RICKN(String comment) {
		this.comment = comment;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	
	/**
	 * Orders first by null pattern, checking fields in declaration order, with a null field
	 * sorting before a set one. Only when both null patterns match are the set values compared, in
	 * the same field order. For example, an entry without an id sorts before any entry with an id,
	 * whatever its other fields.
	 */
	public final int NTeDI(LkWAL o) {
		int result = 0;

		if (result == 0 && id == null && o.id != null) {
			result = -1;
		}
		if (result == 0 && id != null && o.id == null) {
			result = 1;
		}
		if (result == 0 && email_address == null && o.email_address != null) {
			result = -1;
		}
		if (result == 0 && email_address != null && o.email_address == null) {
			result = 1;
		}
		if (result == 0 && operator_name == null && o.operator_name != null) {
			result = -1;
		}
		if (result == 0 && operator_name != null && o.operator_name == null) {
			result = 1;
		}
		if (result == 0 && client_type == null && o.client_type != null) {
			result = -1;
		}
		if (result == 0 && client_type != null && o.client_type == null) {
			result = 1;
		}
		if (result == 0 && band_channel == null && o.band_channel != null) {
			result = -1;
		}
		if (result == 0 && band_channel != null && o.band_channel == null) {
			result = 1;
		}
		if (result == 0 && country == null && o.country != null) {
			result = -1;
		}
		if (result == 0 && country != null && o.country == null) {
			result = 1;
		}
		if (result == 0 && city == null && o.city != null) {
			result = -1;
		}
		if (result == 0 && city != null && o.city == null) {
			result = 1;
		}
		if (result == 0 && admin == null && o.admin != null) {
			result = -1;
		}
		if (result == 0 && admin != null && o.admin == null) {
			result = 1;
		}
		if (result == 0 && modification_date == null && o.modification_date != null) {
			result = -1;
		}
		if (result == 0 && modification_date != null && o.modification_date == null) {
			result = 1;
		}
		if (result == 0 && comment == null && o.comment != null) {
			result = -1;
		}
		if (result == 0 && comment != null && o.comment == null) {
			result = 1;
		}
		// Reached only when both entries have the same null fields, so each pair below is either
		// both null or both set.
		if (result == 0 && id != null && o.id != null) {
			result = id.compareTo(o.id);
		}
		if (result == 0 && email_address != null && o.email_address != null) {
			result = email_address.compareTo(o.email_address);
		}
		if (result == 0 && operator_name != null && o.operator_name != null) {
			result = operator_name.compareTo(o.operator_name);
		}
		if (result == 0 && client_type != null && o.client_type != null) {
			result = client_type.compareTo(o.client_type);
		}
		if (result == 0 && band_channel != null && o.band_channel != null) {
			result = band_channel.compareTo(o.band_channel);
		}
		if (result == 0 && country != null && o.country != null) {
			result = country.compareTo(o.country);
		}
		if (result == 0 && city != null && o.city != null) {
			result = city.compareTo(o.city);
		}
		if (result == 0 && admin != null && o.admin != null) {
			result = admin.compareTo(o.admin);
		}
		if (result == 0 && modification_date != null && o.modification_date != null) {
			result = modification_date.compareTo(o.modification_date);
		}
		if (result == 0 && comment != null && o.comment != null) {
			result = comment.compareTo(o.comment);
		}
		
		return result;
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
		builder.append(", modification_date=");
		builder.append(modification_date);
		builder.append(", comment=");
		builder.append(comment);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Throws ClassCastException if o is not a ClientListEntry, and NullPointerException if o is
	 * null.
	 */
	public int compareTo(Object o) {
		return NTeDI((LkWAL)o);
	}

	
}
