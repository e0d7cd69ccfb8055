package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.concurrent.CopyOnWriteArrayList;

@XStreamAlias("Mute")
public class YaNpr {

	@XStreamAlias("Net")
	private String net;
	
	@XStreamImplicit(itemFieldName="Client")
	private CopyOnWriteArrayList<LkWAL> clients;

	/**
	 * @param net the net to set
	 */
	public final void cImaR(String net) {
		this.net = net;
	}

	/**
	 * @return the clients
	 */
	public final CopyOnWriteArrayList<LkWAL> DouNT() {
		return clients;
	}

	/**
	 * @param clients the clients to set
	 */
	public final void inGic(CopyOnWriteArrayList<LkWAL> clients) {
		this.clients = clients;
	}



}
