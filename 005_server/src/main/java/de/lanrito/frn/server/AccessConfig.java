package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each whiNT is a Client element directly under Access. The booleans stay false when their
 * elements are absent.
 */
@XStreamAlias("Access")
public class AccessConfig {

   @XStreamAlias("Net") private String net;
   @XStreamAlias("Enabled") private boolean enabled;
   /**
    * The alias spells TRXControl, while the field is txrControl. Keep the alias when renaming the
    * field.
    */
   @XStreamAlias("TRXControl") private boolean txrControl;
   @XStreamAlias("InfoMessage") private String info_message;
   @XStreamImplicit(itemFieldName="Client") private CopyOnWriteArrayList<whiNT> clients;

   /**
 	* @param net the net to set
 	*/
	public final void setNet(final String net) {
		this.net = net;
	}

	/**
	 * @return the enabled
	 */
	public final boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public final void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the txrControl
	 */
	public final boolean isTxrControl() {
		return this.txrControl;
	}

	/**
	 * @param txrControl the txrControl to set
	 */
	public final void setTxrControl(final boolean txrControl) {
		this.txrControl = txrControl;
	}

	/**
	 * @return the info_message
	 */
	public final String getInfoMessage() {
		// A missing message is replaced by "" and stored, so this never returns null.
		if (this.info_message == null) {
			this.info_message = "";
		}
		return this.info_message;
	}

	/**
	 * @param info_message the info_message to set
	 */
	public final void setInfoMessage(final String info_message) {
		this.info_message = info_message;
	}

	/**
	 * @return the clients
	 */
	public final CopyOnWriteArrayList<whiNT> getClients() {
		return this.clients;
	}

	/**
	 * @param clients the clients to set
	 */
	public final void setClients(final CopyOnWriteArrayList<whiNT> clients) {
		this.clients = clients;
	}

}
