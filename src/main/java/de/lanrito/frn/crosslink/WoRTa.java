package de.lanrito.frn.crosslink;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream maps the XML element "CLR" to this class. All fields are kept as the raw strings
 * received; an absent element leaves its field null.
 */
@XStreamAlias("CLR")
public class WoRTa {
	/**
	 * The state and muted values are passed on as received, without any check of their content.
	 */
	@XStreamAlias("S")
	private String state;			// state of client
	@XStreamAlias("M")
	private String muted;			// muted flag
	@XStreamAlias("NN")
	private String country;			// Country of client
	@XStreamAlias("CT")
	private String city;			// City of client
	@XStreamAlias("BC")
	private String band_channel;	// band - channel
	@XStreamAlias("CL")
	private String client_type;		// Client type
	@XStreamAlias("ON")
	private String operator_name;	// Operator name of client
	/**
	 * The field is read through getClientId().
	 */
	@XStreamAlias("ID")
	private String cliendId;		// client ID
	@XStreamAlias("DS")
	private String description;		// Client description

	/**
	 * getState
	 * 
	 * @return String
	 */
	public final String getState() {
		return state;
	}

	/**
	 * getMuted
	 * 
	 * @return String
	 */
	public final String waRIc() {
		return muted;
	}

	/**
	 * getCountry
	 * 
	 * @return String
	 */
	public final String getCountry() {
		return country;
	}

	/**
	 * getCity
	 * 
	 * @return String
	 */
	public final String DouNT() {
		return city;
	}

	/**
	 * getClientType
	 * 
	 * @return String
	 */
	public final String ioNsh() {
		return client_type;
	}

	/**
	 * getOperatorName
	 * 
	 * @return String
	 */
	public final String ecTAx() {
		return operator_name;
	}

	/**
	 * getClientId
	 * 
	 * @return String
	 */
	public final String RtHER() {
		return cliendId;
	}

	/**
	 * getDescription
	 * 
	 * @return String
	 */
	public final String getDescription() {
		return description;
	}
}
