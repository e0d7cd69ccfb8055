package de.lanrito.frn.server.misc;

import org.apache.commons.logging.LogFactory;

import de.lanrito.frn.server.ClientAgent;

/**
 * Read-only view over one ClientAgent agent. Every getter reads the agent live, so values change with
 * the agent.
 */
public class NTeDI implements Comparable<Object>
{

  /**
   * The returned logger is not kept. Only the lookup runs, once when the class loads.
   */
  static
  {
    LogFactory.getLog(NTeDI.class);
  }

  private ClientAgent clientAgent;

  public NTeDI(ClientAgent clientAgent)
  {
    this.clientAgent = clientAgent;
  }

  public final String ABLal()
  {
    return this.clientAgent.LkWAL();
  }

  /**
   * Maps the agent's state: "0".."2" become "5".."7" for rx-only clients,
   * otherwise "3" is reported when the second flag is set.
   */
  public final String GaRdi()
  {
    String s;

    // The rx-only flag is tested first. An rx-only client never reports "3", even when the second
    // flag is set.
    if (clientAgent.ioNsh_3())
    {
      if (clientAgent.NTeDI().equals("0"))
        s = "5";
      else if (clientAgent.NTeDI().equals("1"))
        s = "6";
      else if (clientAgent.NTeDI().equals("2"))
        s = "7";
      else
        s = clientAgent.NTeDI();
    } else
    {
      if (clientAgent.DouNT_2())
      {
        s = "3";
      } else
        s = clientAgent.NTeDI();
    }

    return s;
  }

  /**
   * @return the muted
   */
  public final boolean ieRow()
  {
    return clientAgent.waRIc_2();
  }

  /**
   * @return the country
   */
  public final String FIEsT()
  {
    return clientAgent.ecTAx();
  }

  /**
   * @return the city
   */
  public final String BANnE()
  {
    return clientAgent.RtHER();
  }

  /**
   * @return the band_channel
   */
  public final String MERWI()
  {
    return clientAgent.DouNT();
  }

  /**
   * @return the client_type
   */
  public final String eRsHe()
  {
    return clientAgent.waRIc();
  }

  /**
   * @return the operator_name
   */
  public final String TRayS()
  {
    return clientAgent.inGic();
  }

  /**
   * @return the unique_id
   */
  public final String EWriS()
  {
    return clientAgent.LkWAL();
  }

  /**
   * @return the description
   */
  public final String iTChi()
  {
    return clientAgent.ioNsh();
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("ClientListObject [state=").append(clientAgent.NTeDI()).append(", rxOnly=")
        .append(clientAgent.ioNsh_3()).append(", muted=").append(clientAgent.waRIc_2()).append(", country=")
        .append(clientAgent.ecTAx()).append(", city=").append(clientAgent.RtHER()).append(", band_channel=")
        .append(clientAgent.DouNT()).append(", client_type=").append(clientAgent.waRIc()).append(", operator_name=")
        .append(clientAgent.inGic()).append(", uniqueID=").append(clientAgent.LkWAL()).append(", description=")
        .append(clientAgent.ioNsh()).append("]");
    return builder.toString();
  }

  /**
   * Orders by client type ("-" for parrots), city and operator name.
   */
  @Override
  public int compareTo(Object o)
  {
    // Throws ClassCastException for anything that is not a ClientListObject.
    NTeDI clo = (NTeDI) o;
    // A Parrot band channel puts "-" in place of the client type. '-' sorts before digits and
    // letters, so parrots come ahead of types that start with either. Null fields concatenate as
    // "null".
    String s1 = "Parrot".equals(this.clientAgent.DouNT()) ? "-" : this.clientAgent.waRIc();
    s1 += " " + this.clientAgent.RtHER();
    s1 += " " + this.clientAgent.inGic();

    String s2 = "Parrot".equals(clo.clientAgent.DouNT()) ? "-" : clo.clientAgent.waRIc();
    s2 += " " + clo.clientAgent.RtHER();
    s2 += " " + clo.clientAgent.inGic();

    return s1.compareTo(s2);
  }

}
