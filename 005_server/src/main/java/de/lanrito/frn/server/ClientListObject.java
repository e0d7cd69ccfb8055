/*
 * Exposes an ONEss agent through a read-only view and an ordering for client lists. Nearly every
 * getter simply forwards to one agent method; getId and getUniqueId both return ioNsh. getState is
 * the only getter that changes a value. compareTo sorts by a text key built from three agent
 * values.
 */
package de.lanrito.frn.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientListObject implements Comparable
{
	protected static Log log = LogFactory.getLog(ClientListObject.class);

	private ONEss agent;
	
	public ClientListObject(ONEss agent) {
		this.agent = agent;
	}
	
	public final String getId() {
		return agent.ioNsh();
	}
	
	/**
	 * Precedence matters: when DouNT_2 is true, the states "0", "1" and "2" become "5", "6" and
	 * "7", and any other state passes through unchanged. isBlocked is consulted only when DouNT_2
	 * is false and then forces "3". Otherwise the agent's state is returned as is, so a blocked
	 * agent with DouNT_2 set never shows "3".
	 */
	public final String getState() 
	{
		String visibleState;

		if (agent.DouNT_2()) {
			if (agent.getState().equals("0")) visibleState = "5"; 
			else if (agent.getState().equals("1")) visibleState = "6"; 
			else if (agent.getState().equals("2")) visibleState = "7";
			else visibleState = agent.getState();
			
		} else if (agent.isBlocked()) { 
			visibleState = "3";
			
		} else 
			visibleState = agent.getState();

		return visibleState;
	}

	public final boolean isMuted() {
		return agent.waRIc_2();
	}

	public final String getCountry() {
		return agent.getCountry();
	}

	public final String getCity() {
		return agent.waRIc();
	}

	public final String getBandChannel() {
		return agent.inGic_2();
	}

	public final String getClientType() {
		return agent.WoRTa();
	}

	public final String getOperatorName() {
		return agent.ONEss();
	}

	public final String getUniqueId() {
		return agent.ioNsh();
	}

	public final String getDescription() {
		return agent.getDescription();
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ClientListObject [state=");
		builder.append(agent.getState());
		builder.append(", rxOnly=");
		builder.append(agent.DouNT_2());
		builder.append(", muted=");
		builder.append(agent.waRIc_2());
		builder.append(", country=");
		builder.append(agent.getCountry());
		builder.append(", city=");
		builder.append(agent.waRIc());
		builder.append(", band_channel=");
		builder.append(agent.inGic_2());
		builder.append(", client_type=");
		builder.append(agent.WoRTa());
		builder.append(", operator_name=");
		builder.append(agent.ONEss());
		builder.append(", uniqueID=");
		builder.append(agent.ioNsh());
		builder.append(", description=");
		builder.append(agent.getDescription());
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int compareTo(Object obj)
	{
		ClientListObject cmp = (ClientListObject) obj;
		ClientListObject me = this;

		// Each key is client type, city and operator name joined by spaces. When the band channel
		// equals "Parrot", the client type is replaced by "-". Because '-' (code 45) sorts ahead
		// of digits and letters, those entries usually come first, for example "- Berlin X" before
		// "PC Berlin X". Null agent values appear in the key as the text "null".
		String myComp = ("Parrot".equals(me.agent.inGic_2())?"-":me.agent.WoRTa()) + " " + me.agent.waRIc() + " " + me.agent.ONEss();
		String itsComp = ("Parrot".equals(cmp.agent.inGic_2())?"-":cmp.agent.WoRTa()) + " " + cmp.agent.waRIc() + " " + cmp.agent.ONEss();
        return myComp.compareTo(itsComp);
	}
}
