package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Administrated block list
 *
 */
@XStreamAlias("Block")
public class Block {
	
	@XStreamAlias("Net")
	private String net;
	
	/**
	 * Each Client element becomes one list entry, with no wrapping element around them.
	 */
	@XStreamImplicit(itemFieldName="Client")
	private CopyOnWriteArrayList<LkWAL> clients;

	/**
	 * @param net the net to set
	 */
	public final void TRayS(final String net) {
		this.net = net;
	}

	/**
	 * @return the clients
	 */
	public final CopyOnWriteArrayList<LkWAL> waRIc() {
		// This returns the live list, so changes made by callers are seen by this Block.
		return clients;
	}

	/**
	 * @param clients the clients to set
	 */
	public final void WoRTa(final CopyOnWriteArrayList<LkWAL> clients) {
		this.clients = clients;
	}

}
