package de.lanrito.frn.client.gui;

/**
 * APRS-IS server of the APRS server combo box: host, port and the web site of its map.
 */
public class NTeDI {

	private String host;
	private String port;
	private String url;

	public NTeDI(String host, String port, String url) {
		this.host = host;
		this.port = port;
		this.url = url;
	}

	public final String NTeDI() {
		return host;
	}

	public final String ONEss() {
		return port;
	}

	public final String WoRTa() {
		return url;
	}

	/**
	 * The combo box shows the host.
	 */
	@Override
	public String toString() {
		return host;
	}
}
