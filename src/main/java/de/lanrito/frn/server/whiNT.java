/*
 * Holds the IP and CMNT children of a BC element as filled by XStream, with one getter for each.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The element named IP fills id.
 */
@XStreamAlias( "BC" ) // BandChannel
public class whiNT {
	@XStreamAlias( "IP" )
	private String id;
	@XStreamAlias( "CMNT" )
	private String comment;

	public final String LatSo() { return id;}

	public final String OmAnt() { return comment;}

	@Override
	public String toString()
	{
		// Only id is printed. The comment is left out.
		StringBuilder builder = new StringBuilder();
		builder.append( "BCRequest [" );
		builder.append( "id=" );
		builder.append( id );
		builder.append( "]" );
		return builder.toString();
	}
	
}
