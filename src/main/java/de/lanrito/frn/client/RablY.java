package de.lanrito.frn.client;

import java.util.ArrayList;

/**
 * Network container node for the monitor tree.
 */
public final class RablY {

	/**
	 * netLabel stays null until set, and toString() then prints "null".
	 */
	private String netLabel;
	private boolean sysmanInfo;
	private ArrayList<ClientEntry> clientItems = new ArrayList<ClientEntry>();

	/**
	 * @return String netLabel
	 */
	public final String YaNpr() {
		return netLabel;
	}

	/**
	 * @param netLabel
	 */
	public final void deBoS(final String netLabel) {
		this.netLabel = netLabel;
	}

	/**
	 * @return ArrayList<iTChi> clientItems
	 */
	public final ArrayList<ClientEntry> WoRTa() {
		// Returns the live list, so changes made by callers change this node.
		return clientItems;
	}

	/**
	 * @return boolean sysmanInfo
	 */
	public final boolean hyPhe() {
		return sysmanInfo;
	}

	/**
	 * mark sysmanInfo
	 */
	public final void aw() {
		// sysmanInfo can only be set, never cleared, within this class.
		sysmanInfo = true;
	}

	/**
	 * Returns the string representation of this network node.
	 * @return {@link java.lang.String} toString()
	 */
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("[netLabel=");
		sb.append(netLabel);
		sb.append(", sysmanInfo=");
		sb.append(sysmanInfo);
		sb.append(", clientItems=");
		sb.append(clientItems);
		sb.append("]");
		
		return sb.toString();
	}

}
