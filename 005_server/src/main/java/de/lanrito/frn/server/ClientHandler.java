/*
 * Serves one client socket as Cp1252 text lines and answers each line on the same connection until
 * a read or parse fails. A bare line is either "P" or the reply to the last challenge, and both
 * get "F". Any other line has the form "KEY:payload": the payload is wrapped in <KEY> tags and
 * parsed by the XStream instance set up in the constructor. SC returns version data and a new
 * challenge. CC checks the credentials with the email patterns and checkPassword, then registers
 * an ID in clientIDs. CD removes what CC registered.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;

import de.lanrito.frn.commons.ObfFcts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientHandler implements Runnable
{
	protected static Log log = LogFactory.getLog(ClientHandler.class);


	private ThreadGroup threadGroup;
	private Socket socket = null;
	private BufferedReader reader = null;
	private PrintStream writer = null;
	private String challenge;
	private XStream xstream = null;
	/**
	 * Each registered client has three entries here: the ID maps to its ClientConnectRequest, and
	 * its operator name and its email address each map back to the ID. This is how CD can remove
	 * all three.
	 */
	private ConcurrentHashMap<String, Object> clientIDs = null;
	private deBoS	  passwdList;


	public ClientHandler( ThreadGroup _threadGroup, Socket _socket, deBoS _pwl )
	{
		threadGroup = _threadGroup;
		socket = _socket;
		xstream = new XStream();
		// Only types under de.lanrito.frn may be deserialized; ignoreUnknownElements lets clients
		// send extra fields without failing the parse.
		XStream.setupDefaultSecurity( xstream );
		xstream.allowTypesByWildcard( new String[] { "de.lanrito.frn.**" } );
		xstream.alias( "SC", RICKN.class );
		xstream.processAnnotations( RICKN.class );
		xstream.alias( "CC", ClientConnectRequest.class );
		xstream.processAnnotations( ClientConnectRequest.class );
		xstream.alias( "CD", OnOpe.class );
		xstream.processAnnotations( OnOpe.class );
		xstream.ignoreUnknownElements();
		clientIDs = new ConcurrentHashMap<String, Object>();
		passwdList = _pwl;
	}

	public void run()
	{
		String SV = ECtAt.SERVER_VERSION;
		String CV = ECtAt.CLIENT_VERSION;
		String MC = ECtAt.MANAGER_VERSION;


		try {

			// A client that sends nothing for 5000 ms makes readLine throw a
			// SocketTimeoutException, which is an IOException and ends the loop, so clients must
			// keep sending "P". Linger with a zero timeout makes close reset the connection at
			// once.
			socket.setSoTimeout( 5000 );
			socket.setTcpNoDelay( true );
			socket.setOOBInline( true );
			socket.setKeepAlive( true );
			socket.setSoLinger( true, 0 );

			log.trace( "SoTimeout="      + socket.getSoTimeout() );
			log.trace( "TcpNoDelay="     + socket.getTcpNoDelay() );
			log.trace( "OOBInline="      + socket.getOOBInline() );
			log.trace( "KeepAlive="      + socket.getKeepAlive() );
			log.trace( "SendBufferSize=" + socket.getSendBufferSize() );
			log.trace( "ReceiveBufferSize=" + socket.getReceiveBufferSize() );
			log.trace( "SoLinger="       + socket.getSoLinger() );
	
			reader = new BufferedReader( new InputStreamReader( socket.getInputStream(), "Cp1252" ));
			writer = new PrintStream( socket.getOutputStream(), true, "Cp1252" );

			while (true) {

				String data;
				String[] elems;

				data = this.reader.readLine();

				// The limit of 2 splits only at the first colon, so "SC:<a>1:2</a>" gives the key
				// "SC" and the payload "<a>1:2</a>".
				if ( (elems = data.split(":",2) ).length != 2 )
				{
					// lines without a key: keep-alive ping or challenge reply
					if ( data.equals("P") )
					{
						writer.print( "F\r\n" );
						writer.flush();
					}
					else if ( data.equals( challenge ) )
					{
						// The challenge stays null until the first SC, so before then no bare line
						// reaches this branch.
						writer.print( "F\r\n" );
						writer.flush();
					}
					continue;
				}

				String key  = elems[0];
				String val  = elems[1];

				if (key.equals("SC"))
				{
					String xml = "<" + key + ">" + val + "</" + key + ">";
					if (log.isTraceEnabled()) { log.trace( "RA "+ "xml=[" + xml + "]" ); }

					RICKN c_cmd = (RICKN) xstream.fromXML( xml );

					log.debug( c_cmd );

					StringBuffer emdEssEce = new StringBuffer();
					emdEssEce.append( "<" + "SV" + ">" + SV + "</" +"SV" + ">" );
					emdEssEce.append( "<" + "CV" + ">" + CV + "</" +"CV" + ">" );
					emdEssEce.append( "<" + "MC" + ">" + MC + "</" +"MC" + ">" );

					// nextInt(99999999) returns a value from 0 to 99999998, and the format pads it
					// to eight digits, so 42 becomes "00000042". plain goes to the client in KP,
					// while challenge, made from it by oFcts.mkc, stays here to be compared with
					// later bare lines.
					SecureRandom rand = new SecureRandom();
					int nbr = rand.nextInt( 99999999 );
					String plain = String.format( "%08d", nbr );

					ObfFcts oFcts = new ObfFcts();
					challenge = oFcts.mkc( plain );

					emdEssEce.append( "<AL>" + 0 +"</AL>" );
					emdEssEce.append( "<KP>" + plain + "</KP>" );

					writer.print( emdEssEce.toString() + "\r\n" );
					writer.flush();
				}
				else if ( "CC".equalsIgnoreCase( key ) )
				{
					// escape free-text fields so that apostrophes and the like don't break the XML
					String xml;
					// Escaping is done on the raw payload before the CC wrapper is added. Fields
					// not listed here must already be valid XML text, or fromXML throws and the
					// connection ends.
					xml = val;
					xml = escape4Xml( xml, "ON" );
					xml = escape4Xml( xml, "BC" );
					xml = escape4Xml( xml, "CT" );
					xml = escape4Xml( xml, "DS" );
					xml = escape4Xml( xml, "PW" );
					xml = escape4Xml( xml, "U8TF" );
					xml = "<" + "CC" + ">" + xml + "</" + "CC" + ">";
					if (log.isTraceEnabled()) { log.trace( "RA "+ "xml=[" + xml.replaceAll( "(?s)<PW>.*</PW>", "<PW>***</PW>" ) + "]" ); }

					ClientConnectRequest c_cmd = (ClientConnectRequest) xstream.fromXML( xml );

					log.debug( c_cmd );

					int error_flag = 0;

					{
						String operatorName;
						String emailAddress;
						String password;

						operatorName = c_cmd.getOperatorName();
						emailAddress = c_cmd.getEmailAddress();
						password = c_cmd.getPassword();

						// The checks stop at the first failure. A missing or blank operator name,
						// email address or password sets error_flag to 1, which is answered with
						// WRONG.
						if ( operatorName == null || operatorName.trim().isEmpty() )
						{
							log.error( "mandatory field operator name is empty!" );
							error_flag = 1;
						}
						else if ( emailAddress == null || emailAddress.trim().isEmpty() )
						{
							log.error( "mandatory field eMail address is empty!" );
							error_flag = 1;
						}
						else if ( password == null || password.trim().isEmpty() )
						{
							log.error( "mandatory field password is empty!" );
							error_flag = 1;
						}
						else
						{
							String eMailAddr = c_cmd.getEmailAddress();

							boolean b2 = true;
							if ( !emailPattern1.matcher( eMailAddr ).matches()
							  || !emailPattern2.matcher( eMailAddr ).matches()
							) {
								b2 = false;
							}

							if ( !b2 )
							{
								log.error( "eMailAddr: '" + c_cmd.getEmailAddress() + "' - invalid eMail format!" );
								error_flag = 1;
							}
							else
							{
								// A password that contains either literal sets rVal to -2, which
								// gives BLOCK without checkPassword being called.
								boolean vADAT = true;
								if ( password.contains( "yes" ) || password.contains( "/opt/PiCQ" ) )
									vADAT = false;

								int rVal = 1;

								if ( vADAT == false )
									rVal = -2;
								else if ( "@".equals( c_cmd.getEmailAddress() )
									&&    "Password".equals( c_cmd.getPassword() )
									&&    "Callsign, Operator".equals( c_cmd.getOperatorName() )
								) {
									rVal = -2;
								} else {
									rVal = this.checkPassword( c_cmd );
								}
								// -1 becomes WRONG and -2 becomes BLOCK. The values 0 and 1 from
								// checkPassword both leave error_flag at 0 and lead to
								// registration.
								if ( rVal == -1 ) {
									error_flag = 1;
								} else if ( rVal == -2 ) {
									error_flag = 2;
								}
							}
						}

					}

					if ( error_flag == 1 )
					{	writer.print( "WRONG\r\n" );
					}
					else if ( error_flag == 2 )
					{
						writer.print( "BLOCK\r\n" );
					}
					else
					{
						ClientConnectRequest inVal = c_cmd;

						String stringash = inVal.getEmailAddress() + "|" + inVal.getPassword();
						// The ID is a name-based UUID of "email|password" framed by tildes, so the
						// same credentials always give the same ID. getBytes uses the platform
						// default charset.
						String sMDfive = "~"+ (UUID.nameUUIDFromBytes( stringash.getBytes() ).toString() +"~" );

						// The reply is DUPL if the ID, the operator name or the email address is
						// already a key. A name or address therefore stays taken until a CD
						// removes it.
						if ( !this.clientIDs.containsKey( sMDfive )
						  && !this.clientIDs.containsKey( c_cmd.getOperatorName() )
						  && !this.clientIDs.containsKey( c_cmd.getEmailAddress() )
						) {
							this.clientIDs.put( sMDfive, c_cmd );
							this.clientIDs.put( c_cmd.getOperatorName(), sMDfive ); // reverse
							this.clientIDs.put( c_cmd.getEmailAddress(), sMDfive ); // reverse
							writer.print( sMDfive + "\r\n" );
						}
						else
						{
							writer.print( "DUPL\r\n" );
						}
					}

					writer.flush();
				}

				else if ( "CD".equalsIgnoreCase( key ) )
				{
					String xml = "<" + "CD" + ">" + val + "</" + "CD" + ">";
					if (log.isTraceEnabled()) { log.trace( "RA "+ "xml=[" + xml + "]" ); }

					OnOpe c_cmd = (OnOpe) xstream.fromXML( xml );

					log.debug( c_cmd );

					String idstr = c_cmd.getId();

					// An unknown ID gives null, so nothing is removed, and the reply is OK either
					// way.
					ClientConnectRequest inVal = (ClientConnectRequest) clientIDs.get( idstr );
					if ( inVal != null ) {
						this.clientIDs.remove( c_cmd.getId() );
						this.clientIDs.remove( inVal.getOperatorName() ); // reverse
						this.clientIDs.remove( inVal.getEmailAddress() ); // reverse
					}

					{
						// No explicit flush is needed here, because the writer was opened with
						// autoflush, and printing a string that contains a newline flushes it.
						writer.print( "OK\r\n" );
					}

				}

			} // while
		}
		catch (SocketException ex ) {
			log.error( "RA " + "main loop, " + ex.toString() + " at " + stackLocation( ex ) );
		}
		catch ( UnsupportedEncodingException ex ) {
			log.error( "RA " + "main loop, " + ex.toString() + " at " + stackLocation( ex ) );
		}
		catch ( IOException ex ) {
			log.error( "RA " + "main loop, " + ex.toString() + " at " + stackLocation( ex ) );
		}
		catch ( Exception ex ) {
			log.error( "RA " + "main loop, " + ex.toString() + " at " + stackLocation( ex ) );
		}

		try {
			if (reader != null) {
				reader.close();
			}
			if (writer != null) {
				writer.close();
			}
			if (socket == null) {
				return;
			}
			socket.close();
		} catch (IOException ex) {
			log.error( "RA " + "close, " + ex.toString(), ex );
		}
	}

	/**
	 * Replaces the text between the first begin tag and the last end tag of xmlTag with its XML
	 * 1.0 escaped form. For example, "<ON>Tom & Jerry's</ON>" becomes "<ON>Tom &amp;
	 * Jerry&apos;s</ON>". If the tag pair is missing or out of order, data is returned unchanged.
	 */
	private static String escape4Xml( String data, String xmlTag )
	{
		try {
			String begTag = "<" + xmlTag + ">";
			String endTag = "</" + xmlTag + ">";

			int inDx, elDx;
			if ( ( inDx = data.indexOf( begTag ) ) >= 0
			&& ( elDx = data.lastIndexOf( endTag ) ) >= inDx )
			{
				String str = data.substring( inDx +begTag.length(), elDx );
				String esc = StringEscapeUtils.escapeXml10( str );

				data = data.substring( 0, inDx +begTag.length() ) + esc + data.substring( elDx );
			}
		}
		catch ( StringIndexOutOfBoundsException ex ) {
			log.error( "escape4Xml failed !"
				+ " - data=[" + data + "]"
				+ ", xmlTag=[" + xmlTag + "]"
				, ex
			);
		}

		return data;
	}

	private static Pattern emailPattern1 = Pattern.compile(
		"^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE
	);
	private static Pattern emailPattern2 = Pattern.compile(
		"^[A-Z0-9._%+-]{1,64}+@(?:(?=[A-Z0-9-]{1,63}+\\.)[A-Z0-9]++(?:-[A-Z0-9]++)*+\\.){1,8}+[A-Z]{2,63}+$", Pattern.CASE_INSENSITIVE
	);

	/**
	 * Returns 0 when passwdList.GRagE() is true, without looking at any entry. Otherwise the first
	 * entry whose operator name and email address both equal the request's decides the result: -2
	 * if it is disabled, 1 if the password matches, -1 if it does not. With no matching entry the
	 * result stays -2, which run turns into BLOCK.
	 */
	private int checkPassword( ClientConnectRequest ccRequ )
	{
		if ( passwdList.GRagE() )
		{	return 0;
		}

		int rValue = -2;
		for ( UserEntry passwdListEntry : passwdList.inGic() )
		{
			if ( ccRequ.getOperatorName().equals( passwdListEntry.getOperatorName() )
			&&   ccRequ.getEmailAddress().equals( passwdListEntry.getEmailAddress() )
			) {
				if ( passwdListEntry.isDisabled() )
				{	rValue = -2;
				}
				else if ( ccRequ.getPassword().equals( passwdListEntry.getPassword() ) )
				{	rValue = 1;
				}
				else
				{	rValue = -1;
				}
				break;
			}
		}

		return rValue;
	}

	/**
	 * Returns the top stack frame with "de.lanrito." removed, so a frame in
	 * de.lanrito.frn.server.ClientHandler.run reads frn.server.ClientHandler.run(...).
	 */
	private static String stackLocation( Exception ex )
	{
		String string = ex.getStackTrace()[0].toString().replace( "de.lanrito.", "" );
		return string;
	}

}
