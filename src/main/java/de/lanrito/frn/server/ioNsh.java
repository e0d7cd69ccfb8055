/*
 * A settings record that XStream reads and writes as an "Access" element. It holds a net name, an
 * enabled flag, a TRX-control flag, an info message and a list of clients. The clients appear as
 * repeated "Client" child elements with no wrapping element. Each field has a plain setter, and
 * all but the net name have getters.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.concurrent.CopyOnWriteArrayList;

@XStreamAlias( "Access" )
public class ioNsh
{
	@XStreamAlias( "Net" )
	private String net;

	@XStreamAlias( "Enabled" )
	private boolean enabled;

	@XStreamAlias( "TRXControl" )
	private boolean txr_control;

	@XStreamAlias( "InfoMessage" )
	private String info_message;
	
	/**
	 * Being implicit, the Client elements sit directly inside Access. A CopyOnWriteArrayList
	 * allows the list to be iterated while it is changed, without ConcurrentModificationException.
	 */
	@XStreamImplicit( itemFieldName="Client" )
	private CopyOnWriteArrayList<ecTAx> clients;

	public final void HyRAn( final String net )
	{
		this.net = net;
	}

	public final boolean IcTin()
	{
		return enabled;
	}

	public final void ioNsh( final boolean enabled )
	{
		this.enabled = enabled;
	}

	public final boolean FOriL()
	{
		return txr_control;
	}

	public final void ecTAx( final boolean txr_control )
	{
		this.txr_control = txr_control;
	}

	public final String ECtAt()
	{
		// A null message is replaced with an empty string and stored back in the field. The getter
		// therefore never returns null, and later serialization writes the empty value.
		if ( info_message == null )
		{
			info_message = "";
		}

		return info_message;
	}

	public final void sEsSE( final String info_message )
	{
		this.info_message = info_message;
	}

	public final CopyOnWriteArrayList<ecTAx> WoRTa()
	{
		return clients;
	}

	public final void NTeDI( final CopyOnWriteArrayList<ecTAx> clients )
	{
		this.clients = clients;
	}
}
