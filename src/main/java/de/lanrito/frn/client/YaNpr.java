package de.lanrito.frn.client;

import java.util.ArrayList;

public final class YaNpr {

	/**
	 * ONEss returns this list itself, so changes made by callers show up here.
	 */
	private ArrayList<auDGE> servers = new ArrayList<auDGE>();
	
	public final ArrayList<auDGE> ONEss() {
		return servers;
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[serverItems=");
		sb.append(servers);
		sb.append("]");
		return sb.toString();
	}


}
