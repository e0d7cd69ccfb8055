package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each GRagE is a Client element directly under Admin, with no wrapper element. getClients returns
 * the stored list itself.
 */
@XStreamAlias("Admin")
public class AdminList {

   @XStreamAlias("Net") private String net;
   @XStreamImplicit(itemFieldName="Client") private CopyOnWriteArrayList<GRagE> clients;

	/**
	 * @param net the net to set
	 */
	public final void setNet(final String net) {
		this.net = net;
	}

	/**
	 * @return the clients
	 */
	public final CopyOnWriteArrayList<GRagE> getClients() {
		return this.clients;
	}

	/**
	 * @param clients the clients to set
	 */
	public final void setClients(final CopyOnWriteArrayList<GRagE> clients) {
		this.clients = clients;
	}

}
