package de.lanrito.frn.client;

/**
 * One server row of the monitor tree: its label line, the software flag and its nets in the order
 * received.
 */
public final class ServerEntry
{
	private String label;
	private boolean usesMySoftware;
	private java.util.ArrayList<FIEsT> netItems = new java.util.ArrayList<FIEsT>();

	public final String getLabel()
	{
		return label;
	}
	public final void setLabel(String serverLabel)
	{
		this.label = serverLabel;
	}
	public final boolean isUsesMySoftware()
	{
		return usesMySoftware;
	}

	/**
	 * The flag is set here and no method clears it.
	 */
	public final void markUsesMySoftware()
	{
		this.usesMySoftware = true;
	}

	/**
	 * Returns the live list. ServerListFetcher adds nets to it directly.
	 */
	public final java.util.ArrayList<FIEsT> getNetItems()
	{
		return netItems;
	}

	@Override
	public final String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("[serverLabel=");
		builder.append(this.label);
		builder.append(", usesMySoftware=");
		builder.append(this.usesMySoftware);
		builder.append(", netItems=");
		builder.append(this.netItems);
		builder.append("]");
		return builder.toString();
	}
	
	
}
