/*
 * Maps a Mute XML element with a Net value and a list of ClientListEntry items. Because the list
 * is implicit, each entry appears as a direct Client child with no wrapping element.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.concurrent.CopyOnWriteArrayList;

@XStreamAlias("Mute")
public class Mute
{
	@XStreamAlias("Net")
	private String net;
	
	@XStreamImplicit(itemFieldName="Client")
	private CopyOnWriteArrayList<ClientListEntry> clients;
	
	public final void setNet(String net) {
		this.net = net;
	}

	/**
	 * Returns the stored list itself, not a copy, and returns null until a list is set or
	 * deserialized.
	 */
	public final CopyOnWriteArrayList<ClientListEntry> getClients() {
		return clients;
	}

	public final void setClients(CopyOnWriteArrayList<ClientListEntry> clients) {
		this.clients = clients;
	}
}
