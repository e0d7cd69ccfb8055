/*
 * Holds one client entry that XStream reads from and writes to a Client element, with one child
 * element per field. Plain getters and setters reach each field. The getters for ID and email
 * return "n/a" when the field is null. A caller that needs to tell a real "n/a" from a missing
 * value must check the field some other way. NTeDI gives a total order over entries: compareTo
 * delegates to it for sorting, and clone copies an entry for independent changes.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Client")
@SuppressWarnings("rawtypes")
public class ecTAx implements Cloneable, Comparable {
	@XStreamAlias("ID")
	private String id;
	@XStreamAlias("EMailAddress")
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
	/**
	 * Package-visible with no modifier, so classes in this package can read and set it directly as
	 * well as through icani and RtHER.
	 */
	@XStreamAlias("RXOnly")
	boolean rxOnly;


	/**
	 * GET ID
	 * 
	 * @return the id
	 */
	public final String deBoS() {
		// A null ID is reported as "n/a", so callers never get null from this getter, unlike the
		// getters for the other text fields.
		if (this.id == null) {
			return "n/a";
		}
		return this.id;
	}

	/**
	 * @return the email_address
	 */
	public final String rvErs() {
		if (this.email_address == null) {
			return "n/a";
		}
		return this.email_address;
	}

	/**
	 * @return the operator_name
	 */
	public final String rESse() {
		return this.operator_name;
	}

	/**
	 * @param operator_name
	 *            the operator_name to set
	 */
	public final void atiMe(final String operator_name) {
		this.operator_name = operator_name;
	}

	/**
	 * @return the client_type
	 */
	public final String RICKN() {
		return this.client_type;
	}

	/**
	 * @param client_type
	 *            the client_type to set
	 */
	public final void deRMe(final String client_type) {
		this.client_type = client_type;
	}

	/**
	 * @return the band_channel
	 */
	public final String cImaR() {
		return this.band_channel;
	}

	/**
	 * @param band_channel
	 *            the band_channel to set
	 */
	public final void ABLal(final String band_channel) {
		this.band_channel = band_channel;
	}

	/**
	 * @return the country
	 */
	public final String ysEse() {
		return this.country;
	}

	/**
	 * @param country
	 *            the country to set
	 */
	public final void GaRdi(final String country) {
		this.country = country;
	}

	/**
	 * @return the city
	 */
	public final String RDEra() {
		return this.city;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public final void FIEsT(final String city) {
		this.city = city;
	}

	/**
	 * @return the rxOnly
	 */
	public final boolean icani() {
		return this.rxOnly;
	}

	/**
	 * @param rxOnly
	 *            the rxOnly to set
	 */
	public final void RtHER(final boolean rxOnly) {
		this.rxOnly = rxOnly;
	}

	/**
	 * SET ID
	 * 
	 * @param id
	 *            the id to set
	 */
	public final void BANnE(final String id) {
		this.id = id;
	}

	/**
	 * @param email_address
	 *            the email_address to set
	 */
	public final void MERWI(final String email_address) {
		this.email_address = email_address;
	}

	/**
	 * C L O N E
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone makes a shallow field-by-field copy; because every field is a String or
		// boolean, the copy can be changed through its setters without affecting the original.
		return super.clone();
	}

	/**
	 * C O M P A R E  C L I E N T S
	 * 
	 * @param obj
	 * @return
	 */
	public final int NTeDI(final ecTAx obj) {
		// Orders in two phases over the fields id, email, operator, type, band, country, city. The
		// first phase looks only at nulls, with null sorting before non-null. The second phase
		// compares the contents of fields that are set on both sides. A null obj throws
		// NullPointerException.
		int result = 0;

		// IDs null berücksichtigen
		if ((this.id == null) && (obj.id != null)) {
			result = -1;
		}
		if (result == 0) {
			if ((this.id != null) && (obj.id == null)) {
				result = 1;
			}
		}
		// The null phase covers every field before any content is compared. For example, this.id
		// "b" with a null email against obj.id "a" with email "x" gives -1, even though "b" sorts
		// after "a".
		if (result == 0) {
			if ((this.email_address == null) && (obj.email_address != null)) {
				result = -1;
			}
		}
		if (result == 0) {
			if ((this.email_address != null) && (obj.email_address == null)) {
				result = 1;
			}
		}
		if (result == 0) {
			if ((this.operator_name == null) && (obj.operator_name != null)) {
				result = -1;
			}
		}
		if (result == 0) {
			if ((this.operator_name != null) && (obj.operator_name == null)) {
				result = 1;
			}
		}
		if (result == 0) {
			if ((this.client_type == null) && (obj.client_type != null)) {
				result = -1;
			}
		}
		if (result == 0) {
			if ((this.client_type != null) && (obj.client_type == null)) {
				result = 1;
			}
		}
		if (result == 0) {
			if ((this.band_channel == null) && (obj.band_channel != null)) {
				result = -1;
			}
		}
		if (result == 0) {
			if ((this.band_channel != null) && (obj.band_channel == null)) {
				result = 1;
			}
		}
		if (result == 0) {
			if ((this.country == null) && (obj.country != null)) {
				result = -1;
			}
		}
		if (result == 0) {
			if ((this.country != null) && (obj.country == null)) {
				result = 1;
			}
		}
		if (result == 0) {
			if ((this.city == null) && (obj.city != null)) {
				result = -1;
			}
		}
		if (result == 0) {
			if ((this.city != null) && (obj.city == null)) {
				result = 1;
			}
		}

		// Inhalte vergleichen
		if (result == 0) {
			// This phase is reached only when both entries have the same null pattern. Each field
			// is compared only when set on both sides, using String.compareTo, which is
			// case-sensitive: "B" sorts before "a".
			if ((this.id != null) && (obj.id != null)) {
				result = this.id.compareTo(obj.id);
			}
		}
		if (result == 0) {
			if ((this.email_address != null) && (obj.email_address != null)) {
				result = this.email_address.compareTo(obj.email_address);
			}
		}
		if (result == 0) {
			if ((this.operator_name != null) && (obj.operator_name != null)) {
				result = this.operator_name.compareTo(obj.operator_name);
			}
		}
		if (result == 0) {
			if ((this.client_type != null) && (obj.client_type != null)) {
				result = this.client_type.compareTo(obj.client_type);
			}
		}
		if (result == 0) {
			if ((this.band_channel != null) && (obj.band_channel != null)) {
				result = this.band_channel.compareTo(obj.band_channel);
			}
		}
		if (result == 0) {
			if ((this.country != null) && (obj.country != null)) {
				result = this.country.compareTo(obj.country);
			}
		}
		if (result == 0) {
			if ((this.city != null) && (obj.city != null)) {
				result = this.city.compareTo(obj.city);
			}
		}

		// This is the last tiebreak, applied only when all text fields match. An entry with rxOnly
		// false sorts before one with rxOnly true, and two entries that match on every field
		// return 0.
		if (result == 0) {
			/* Flags */
			if ((this.rxOnly == false) && (obj.rxOnly == true)) {
				result = -1;
			} else if ((this.rxOnly == true) && (obj.rxOnly == false)) {
				result = 1;
			}
		}

		return result;
	}

	/** T O  S T R I N G  (Logging) */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Unlike deBoS and rvErs, this prints null fields as "null" rather than "n/a".
		builder.append("AccessListEntry [id=");
		builder.append(this.id);
		builder.append(", email_address=");
		builder.append(this.email_address);
		builder.append(", operator_name=");
		builder.append(this.operator_name);
		builder.append(", client_type=");
		builder.append(this.client_type);
		builder.append(", band_channel=");
		builder.append(this.band_channel);
		builder.append(", country=");
		builder.append(this.country);
		builder.append(", city=");
		builder.append(this.city);
		builder.append(", rxOnly=");
		builder.append(this.rxOnly);
		builder.append("]");
		return builder.toString();
	}

	/** COMPARE TO */
	@Override
	public int compareTo(final Object obj) {
		// Any argument that is not an ecTAx throws ClassCastException, and null throws
		// NullPointerException inside NTeDI.
		return NTeDI((ecTAx) obj);
	}
}
