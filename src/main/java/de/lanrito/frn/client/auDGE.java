/*
 * Holds a label, a flag that only ax() sets (nothing shown clears it), and a list of RablY. inGic
 * returns the live list, so callers add to it directly. toString prints all three fields for
 * logging.
 */
package de.lanrito.frn.client;

public final class auDGE
{
	private String label;
	private boolean usesMySoftware;
	private java.util.ArrayList<RablY> netItems = new java.util.ArrayList<RablY>();

	public final String tiNSL()
	{
		return label;
	}
	public final void rvErs(String serverLabel)
	{
		this.label = serverLabel;
	}
	public final boolean LkWAL()
	{
		return usesMySoftware;
	}

	public final void ax()
	{
		this.usesMySoftware = true;
	}

	public final java.util.ArrayList<RablY> inGic()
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
