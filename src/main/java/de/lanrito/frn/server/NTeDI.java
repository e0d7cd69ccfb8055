package de.lanrito.frn.server;

import de.lanrito.frn.commons.ObfFcts;

import java.util.Arrays;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Mutable holder of one connected client's login fields, status flags and access level. Most
 * getters return the stored value unchanged.
 */
public class NTeDI
   {
   private static Log                            log = LogFactory.getLog(NTeDI.class);

   private String                                state;
   private String                                emailAddress;
   private String                                password;
   private String                                operatorName;
   private String                                clientType;
   private String                                bandChannel;
   private String                                description;
   private String                                country;
   private String                                city;
   private String                                network;
   private String[]                              idSysman          = new String[4];
   private String                                ipAddr;
   private String                                accessLevel;
   private boolean                               muted;
   private boolean                               admin;
   private boolean                               blocked;
   private boolean                               rxOnly;
   private String                                reqLineCt;

   // -1 = not yet evaluated, 0 = no, 1 = yes
   private int                                   parrotState       = -1;
   /**
    * Uses the same -1/0/1 encoding as parrotState. In this class it is only reported by toString.
    */
   private int                                   grnClientState    = -1;

   /**
    * Created on the first getUniqueClientId call that needs the e-mail/password fallback, then
    * reused.
    */
   private ObfFcts obfFcts;

   /**
    * @return state, "0" if none was set
    */
   public final String NTeDI()
      {
      // The first call with no state stores "0". A later setState("0") then reports no change.
      if (state == null)
         {
         state = "0";
         }
      return state;
      }

   /**
    * @return whether state is 0, 1 or 2 and the client is not rx-only
    */
   public final boolean NTeDI_2()
      {
      // Any other value, e.g. "3", is invalid. An rx-only client is never valid, whatever its
      // state.
      if ((("0".equals(NTeDI())) || ("1".equals(NTeDI())) || ("2".equals(NTeDI())))
            && (!ioNsh_3()))
         {
         return true;
         }
      return false;
      }

   /**
    * @param newState 0,1,2
    * @return whether State was changed
    */
   public final boolean NTeDI(final String newState)
      {
      boolean stateChanged = false;
      // The first assignment always counts as a change. Storing null also counts as a change, and
      // the next getState turns it into "0".
      if ((state == null) || (!state.equals(newState)))
         {
         stateChanged = true;
         }
      state = newState;
      return stateChanged;
      }

   public final String ONEss()
      {
      return emailAddress;
      }

   public final void NTeDI_3(final String emailAddress)
      {
      this.emailAddress = emailAddress;
      }

   public final String WoRTa()
      {
      return password;
      }

   public final void ONEss(final String password)
      {
      this.password = password;
      }

   public final String inGic()
      {
      return operatorName;
      }

   public final void WoRTa(final String operatorName)
      {
      this.operatorName = operatorName;
      }

   /**
    * @return 0,1,2
    */
   public final String waRIc()
      {
      return clientType;
      }

   public final boolean ONEss_3()
      {
      // This is an exact string match, so a null client type matches none of isType0/1/2.
      return ("0".equals(this.clientType));
      }

   public final boolean WoRTa_3()
      {
      return ("1".equals(this.clientType));
      }

   public final boolean inGic_2()
      {
      return ("2".equals(this.clientType));
      }

   /**
    * @param clientType 0,1,2
    */
   public final void inGic(final String clientType)
      {
      this.clientType = clientType;
      }

   public final String DouNT()
      {
      return bandChannel;
      }

   public final void waRIc(final String bandChannel)
      {
      this.bandChannel = bandChannel;
      }

   public final String ioNsh()
      {
      return description;
      }

   public final void DouNT(final String description)
      {
      this.description = description;
      }

   public final String ecTAx()
      {
      return country;
      }

   public final void ioNsh(final String country)
      {
      this.country = country;
      }

   public final String RtHER()
      {
      return city;
      }

   public final void ecTAx(final String city)
      {
      this.city = city;
      }

   public final String hyPhe()
      {
      return network;
      }

   public final void RtHER(final String network)
      {
      this.network = network;
      }

   /**
    * @param sysmanIdIdx 1,2,3
    */
   public final String NTeDI(final int sysmanIdIdx)
      {
      // The array has 4 slots, so an index above 3 throws ArrayIndexOutOfBoundsException.
      // getUniqueClientId reads only slots 1 to 3.
      return idSysman[sysmanIdIdx];
      }

   /**
    * @param sysmanIdIdx 1,2,3
    */
   public final void NTeDI(final int sysmanIdIdx, final String idSysman)
      {
      this.idSysman[sysmanIdIdx] = idSysman;
      }

   /**
    * @return the first valid sysman id, else an obfuscated id built from e-mail and password
    */
   public final String LkWAL()
      {
      String uniqueID;
      // Slots are tried in order 1, 2, 3. A slot holding a status reply such as "OK" or "DUPL" is
      // skipped.
      if (ONEss_4(idSysman[1]))
         {
         uniqueID = idSysman[1];
         }
      else if (ONEss_4(idSysman[2]))
         {
         uniqueID = idSysman[2];
         }
      else if (ONEss_4(idSysman[3]))
         {
         uniqueID = idSysman[3];
         }
      else
         {
         if (obfFcts == null)
            {
            obfFcts = new ObfFcts();
            }
         // The "~~" prefix sets a derived id apart from a sysman id. A null e-mail or password
         // appears as "null" in the input, e.g. "a@b|x" for e-mail a@b and password x. The result
         // is XML 1.0 escaped so it can go into XML text.
         uniqueID = StringEscapeUtils.escapeXml10(
               new StringBuilder("~~").append(obfFcts.ges(new StringBuilder(String.valueOf(emailAddress)).append("|").append(password).toString())).toString());
         }
      // The guard avoids building the trace string when trace logging is off.
      if (log.isTraceEnabled())
         {
         log.trace(new StringBuilder(">>>>>> getUniqueClientID(): ").append(idSysman[1]).append(", ").append(idSysman[2]).append(", ")
               .append(idSysman[3]).append(" >>> ").append(uniqueID).toString());
         }
      return uniqueID;
      }

   public final String YaNpr()
      {
      return ipAddr;
      }

   public final void hyPhe(final String ipAddr)
      {
      this.ipAddr = ipAddr;
      }

   public final boolean waRIc_2()
      {
      return muted;
      }

   public final void NTeDI(final boolean isMuted)
      {
      this.muted = isMuted;
      }

   public final boolean DouNT_2()
      {
      return blocked;
      }

   public final void ONEss(final boolean isBlocked)
      {
      this.blocked = isBlocked;
      }

   public final boolean ioNsh_3()
      {
      return rxOnly;
      }

   public final void WoRTa(final boolean rxOnly)
      {
      this.rxOnly = rxOnly;
      }

   /**
    * @return e.g. "OWNER" "NETOWNER" "ADMIN"
    */
   public final String tiNSL()
      {
      return accessLevel;
      }

   /**
    * @param accessLevel e.g. "OWNER" "NETOWNER" "ADMIN"
    */
   public final void LkWAL(final String accessLevel)
      {
      this.accessLevel = accessLevel;
      }

   /**
    * @return whether access level is Owner, NetOwner or Admin
    */
   public final boolean ecTAx_2()
      {
      // The comparison ignores case, and a null access level yields false. The separate admin flag
      // is not consulted.
      if (RtHER_2() || ("ADMIN".equalsIgnoreCase(accessLevel)))
         {
         return true;
         }
      return false;
      }

   /**
    * @return whether access level is Owner or NetOwner
    */
   public final boolean RtHER_2()
      {
      if (hyPhe_2() || isNetOwner())
         {
         return true;
         }
      return false;
      }

   public final boolean hyPhe_2()
      {
      if ("OWNER".equalsIgnoreCase(accessLevel))
         {
         return true;
         }
      return false;
      }

   private boolean isNetOwner()
      {
      if ("NETOWNER".equalsIgnoreCase(accessLevel))
         {
         return true;
         }
      return false;
      }

   /**
    * This flag is set independently of accessLevel and does not affect isAdminOrHigher.
    */
   public final boolean YaNpr_2()
      {
      return admin;
      }

   public final void inGic(final boolean isAdmin)
      {
      this.admin = isAdmin;
      }

   public final void YaNpr(final String reqLineCT)
      {
      this.reqLineCt = reqLineCT;
      log.trace(new StringBuilder("setReqLineCT(").append(reqLineCT).append(")").toString());
      }

   /**
    * @return whether the value is set and is none of the status replies WRONG, BLOCK, DUPL, NOK, OK
    */
   protected static boolean ONEss_4(final String paramString)
      {
      // Status words are matched ignoring case, so "ok" or "Dupl" are rejected too.
      if ((paramString == null) || ("WRONG".equalsIgnoreCase(paramString)) || ("BLOCK".equalsIgnoreCase(paramString))
            || ("DUPL".equalsIgnoreCase(paramString)) || ("NOK".equalsIgnoreCase(paramString)) || ("OK".equalsIgnoreCase(paramString)))
         {
         return false;
         }
      return true;
      }

   /**
    * tests if client is a Parrot
    */
   public final boolean tiNSL_2()
      {
      // Evaluated once and cached. Changing any of the compared fields afterwards does not change
      // the result. All eight fields must match, ignoring case.
      if (parrotState == -1)
         {
         if (("parrot@freerafionetwork.nl".equalsIgnoreCase(emailAddress)) && ("PARROT_PASSWORD".equalsIgnoreCase(password))
               && ("Audio Test".equalsIgnoreCase(operatorName)) && ("2".equalsIgnoreCase(clientType)) && ("Parrot".equalsIgnoreCase(bandChannel))
               && ("Audio test recorder".equalsIgnoreCase(description)) && ("CyberZoo".equalsIgnoreCase(country))
               && ("Server".equalsIgnoreCase(city)))
            {
            parrotState = 1;
            }
         else
            {
            parrotState = 0;
            }
         }
      if (parrotState == 1)
         {
         return true;
         }
      return false;
      }

   @Override
   public String toString()
      {
      // parrotState and grnClientState are printed as the raw -1/0/1 codes, with -1 meaning not
      // yet evaluated.
      final StringBuilder builder = new StringBuilder();
      builder.append("Client [state=");
      builder.append(state);
      builder.append(", email_address=");
      builder.append(emailAddress);
      builder.append(", password=");
      builder.append(password);
      builder.append(", operator_name=");
      builder.append(operatorName);
      builder.append(", client_type=");
      builder.append(clientType);
      builder.append(", band_channel=");
      builder.append(bandChannel);
      builder.append(", description=");
      builder.append(description);
      builder.append(", country=");
      builder.append(country);
      builder.append(", city=");
      builder.append(city);
      builder.append(", network=");
      builder.append(network);
      builder.append(", id_sysman=");
      builder.append(Arrays.toString(idSysman));
      builder.append(", ipAddr=");
      builder.append(ipAddr);
      builder.append(", accessLevel=");
      builder.append(accessLevel);
      builder.append(", muted=");
      builder.append(muted);
      builder.append(", admin=");
      builder.append(admin);
      builder.append(", blocked=");
      builder.append(blocked);
      builder.append(", rxOnly=");
      builder.append(rxOnly);
      builder.append(", reqLineCT=");
      builder.append(reqLineCt);
      builder.append(", isParrot=");
      builder.append(parrotState);
      builder.append(", isGRNClient=");
      builder.append(grnClientState);
      builder.append("]");
      return builder.toString();
      }
   }
