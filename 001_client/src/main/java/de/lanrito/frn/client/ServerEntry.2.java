package de.lanrito.frn.client;

public final class ServerEntry implements Comparable {
	private String address;
	private String port;
	private String network;

	public ServerEntry(String srvAddr, String srvPort, String srvNet) {
		this.address = srvAddr;
		this.port = srvPort;
		this.network = srvNet;
	}

	public final String getAddress() {
		return address;
	}

	public final String getPort() {
		return port;
	}

	public final void setPort(String serverPort) {
		this.port = serverPort;
	}

	public final String getNetwork() {
		return network;
	}

	public final void setNetwork(String serverNetwork) {
		this.network = serverNetwork;
	}

	@Override
	public final String toString() {
		return this.address;
	}

	public final int compareAddress(ServerEntry otherItem) {
		return this.address.compareTo(otherItem.address);
	}

	@Override
	public final int compareTo(Object o) {
		return compareAddress((ServerEntry) o);
	}
}
