/*
 * XStream record for one user of the password list, holding an operator name, an email address, a
 * password and a disabled flag. ClientHandler.checkPassword matches a request on the first two
 * fields, then reads the flag and compares the password.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias( "User" )
public class UserEntry implements Cloneable, Comparable
{
	@XStreamAlias( "OperatorName" )
	private String operator_name;
	@XStreamAlias( "EMailAddress" )
	private String email_address;
	@XStreamAlias( "Password" )
	private String password;
	@XStreamAlias( "disabled" )
	private boolean disabled;

	public final String getOperatorName() { return operator_name;}
	public final String getEmailAddress() { return email_address;}
	public final String getPassword() { return password; }
	public final boolean isDisabled() { return disabled;}

	/**
	 * Object.clone copies each field, and implementing Cloneable keeps it from throwing.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append( "PasswdListEntry [" );
		builder.append( "operator_name=" );
		builder.append( operator_name );
		builder.append( ", email_address=" );
		builder.append( email_address );
		builder.append( ", password=" );
		builder.append( password );
		builder.append( ", disabled=" );
		builder.append( disabled );
		builder.append( "]" );
		return builder.toString();
	}

	/**
	 * All null checks run before any text is compared, and a null field sorts first. For example,
	 * ("B", null email) against ("A", "x") gives -1, even though "B" sorts after "A". If no field
	 * is null, the fields are ordered by operator name, then email address, then password. The
	 * argument must be a UserEntry: another type throws ClassCastException, and null throws
	 * NullPointerException.
	 */
	@Override
	public int compareTo( Object _oth )
	{

		int _ret = 0;
		UserEntry _uue = (UserEntry) _oth;
		UserEntry _ore = this;

		if ( _ret == 0 ) { _ret = ( _ore.operator_name == null && _uue.operator_name != null ) ? -1 : 0; }
		if ( _ret == 0 ) { _ret = ( _ore.operator_name != null && _uue.operator_name == null ) ? 1 : 0; }
		if ( _ret == 0 ) { _ret = ( _ore.email_address == null && _uue.email_address != null ) ? -1 : 0; }
		if ( _ret == 0 ) { _ret = ( _ore.email_address != null && _uue.email_address == null ) ? 1 : 0; }
		if ( _ret == 0 ) { _ret = ( _ore.password == null && _uue.password != null ) ? -1 : 0; }
		if ( _ret == 0 ) { _ret = ( _ore.password != null && _uue.password == null ) ? 1 : 0; }

		if ( _ret == 0 && _ore.operator_name != null && _uue.operator_name != null ) {
			_ret = _ore.operator_name.compareTo( _uue.operator_name );
		}
		if ( _ret == 0 && _ore.email_address != null && _uue.email_address != null ) {
			_ret = _ore.email_address.compareTo( _uue.email_address );
		}
		if ( _ret == 0 && _ore.password != null && _uue.password != null ) {
			_ret = _ore.password.compareTo( _uue.password );
		}

		return _ret;
	}

}
