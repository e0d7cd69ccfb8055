package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * XStream form: a Net element followed by one Client element per list entry, with no wrapping list
 * element.
 */
@XStreamAlias("Admin")
public class RtHER
   {

   @XStreamAlias("Net")
   private String net;

   /**
    * This stays null until setClients is called or XStream fills it.
    */
   @XStreamImplicit(itemFieldName = "Client")
   private CopyOnWriteArrayList<LkWAL> clients;

   public RtHER()
      {
      super();
      }

   public final void eRsHe(final String newNet)
      {
      net = newNet;
      }

   public final CopyOnWriteArrayList<LkWAL> inGic()
      {
      return clients;
      }

   public final void ONEss(final CopyOnWriteArrayList<LkWAL> clients)
      {
      this.clients = clients;
      }
   }
