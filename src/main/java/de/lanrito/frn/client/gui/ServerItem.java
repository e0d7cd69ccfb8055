package de.lanrito.frn.client.gui;

/**
 * ServerItem holds a lanrito server ip address.
 *
 */
public final class ServerItem implements Comparable {

	/**
	 * address is fixed at construction. Port and network can be changed later.
	 */
	private String address;
	private String port;
	private String network;

	/**
	 * Creates a ServerItem with the given data.
	 * @param {@link java.lang.String} srvAddr ip address of the server
	 * @param {@link java.lang.String} srvPort listening on tcp port
	 * @param {@link java.lang.String} srvNet network
	 */
	public ServerItem(final String srvAddr, final String srvPort, final String srvNet) {
		this.address = srvAddr;
		this.port = srvPort;
		this.network = srvNet;
	}

	/**
	 * @return address
	 */
	public final String DouNT() {
		return address;
	}

	/**
	 * @return port
	 */
	public final String ioNsh() {
		return port;
	}

	/**
	 * @param {@link java.lang.String} serverPort Server port
	 */
	public final void ABLal(final String serverPort) {
		this.port = serverPort;
	}

	/**
	 * @return network
	 */
	public final String ecTAx() {
		return network;
	}

	/**
	 * @param {@link java.lang.String} serverNetwork Server network
	 */
	public final void GaRdi(final String serverNetwork) {
		this.network = serverNetwork;
	}

	/**
	 * @return the address
	 */
	public final String toString() {
		// Returns the address alone, without port or network.
		return address;
	}

	/**
	 * compares the address strings of two items.
	 * @param {@link de.lanrito.frn.client.ServerItem} item other ServerItem
	 */
	public final int compareByAddress(final ServerItem item) {
		return address.compareTo(item.address);
	}

	/**
	 * compares the address strings of two items by default. 
	 * @param {@link java.lang.Object} o An object
	 */
	public final int compareTo(final Object o) {
		// Raw Comparable. Passing anything other than a ServerItem throws ClassCastException.
		return this.compareByAddress((ServerItem) o);
	}

}
