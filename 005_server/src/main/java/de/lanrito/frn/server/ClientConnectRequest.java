/*
 * XStream maps the body of a CC message onto this object, with each short element name bound to
 * one string field. ClientHandler reads only the operator name, email address and password through
 * the getters, for validation and registration. toString gives a single log line of the fields for
 * debug logging.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias( "CC" )
public class ClientConnectRequest {
	/**
	 * XStream fills each field from the child element named in its alias, for example EA from
	 * <EA>...</EA> inside <CC>. An element the message leaves out leaves its field null.
	 */
	@XStreamAlias( "EA" )
	private String email_address;
	@XStreamAlias( "PW" )
	private String password;
	@XStreamAlias( "ON" )
	private String operator_name;
	@XStreamAlias( "CL" )
	private String client_type;
	@XStreamAlias( "BC" )
	private String band_channel;
	@XStreamAlias( "NN" )
	private String country;
	@XStreamAlias( "CT" )
	private String city;
	@XStreamAlias( "NT" )
	private String network;
	@XStreamAlias( "DS" )
	private String description;
	@XStreamAlias( "IP" )
	private String ip;
	@XStreamAlias( "U8TF" )
	private String u8tf;
	@XStreamAlias( "IMPL" )
	private String impl_info;

	public final String getEmailAddress() { return email_address;}
	public final String getPassword() { return password;}
	public final String getOperatorName() { return operator_name;}

	@Override
	public String toString()
	{
		StringBuffer sBuff = new StringBuffer();

		sBuff.append( "ClientConnectRequest:" );

		sBuff.append( " email_address=[" + email_address + "]" );
		// the password is masked, this text ends up in the log
		sBuff.append( ", password=[" + ( password == null ? null : "***" ) + "]" );
		sBuff.append( ", operator_name=[" + operator_name + "]" );
		sBuff.append( ", client_type=[" + client_type + "]" );
		sBuff.append( ", band_channel=[" + band_channel + "]" );
		sBuff.append( ", country=[" + country + "]" );
		sBuff.append( ", city=[" + city + "]" );
		sBuff.append( ", network=[" + network + "]" );
		sBuff.append( ", description=[" + description + "]" );
		sBuff.append( ", ip=[" + ip + "]" );
		sBuff.append( ", impl_info=[" + impl_info + "]" );

		return sBuff.toString();
	}

}
