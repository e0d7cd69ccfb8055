/*
 * Holds one connected client's registration data, access flags and identity values, with a few
 * derived checks on top. State reads as "0" when unset, isUsable combines state with rxOnly,
 * getUniqueClientId picks the first acceptable entry from idSysman slots 1 to 3, and the rights
 * checks compare accessLevel case-insensitively. isParrot and isGrnClient compute their answer
 * once and cache it in an int flag, so they reflect the field values at their first call.
 */
package de.lanrito.frn.server;

import de.lanrito.frn.commons.ObfFcts;

import java.util.Arrays;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Client {
	private static Log log = LogFactory.getLog(Client.class);
	private String state;
	private String email_address;
	private String password;
	private String operator_name;
	private String client_type;
	private String band_channel;
	private String description;
	private String country;
	private String city;
	private String network;
	/**
	 * Four slots indexed 0 to 3; any other index in getIdSysman or setIdSysman throws
	 * ArrayIndexOutOfBoundsException. Slot 0 is stored and printed but never consulted for the
	 * unique ID.
	 */
	private String[] idSysman = new String[4]; //track different UniqueIDs, only [1]..[3] are used for the unique client ID
	private String ipAddr;
	private String accessLevel;
	private boolean muted;
	private boolean admin;
	private boolean blocked;
	private boolean rxOnly;
	private String reqLineCT;
	/**
	 * Cache flags shared with isGRNClient: -1 means not yet computed, 1 true, 0 false; no setter
	 * resets them.
	 */
	private int isParrot = -1;
	private int isGRNClient = -1;

	/**
	 * Created on the first fallback in getUniqueClientId and reused afterwards.
	 */
	private ObfFcts obfFcts;

	/**
	 * A null state is replaced by "0" on read, so this never returns null and an unset client
	 * counts as usable.
	 */
	public final String getState() {
		if (state==null) state="0";
		return state;
	}
	
	/**
	 * States "0", "1" and "2" qualify unless rxOnly is set; any other state, e.g. "3", gives false
	 * regardless of rxOnly.
	 */
	public final boolean isUsable() {
		if  (("0".equals(getState())) || 
			 ("1".equals(getState())) ||
			 ("2".equals(getState()))	) {
			if (rxOnly) return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true when the value differs or no state was set yet; setting "1" twice returns true,
	 * then false. Passing null counts as a change and makes getState report "0" again.
	 */
	public final boolean setState(String new_state) {
		boolean state_changed=false;
		if ((state==null) || (!state.equals(new_state))) state_changed=true;
		state=new_state;
		return state_changed;
	}

	public final String getEmailAddress() {
		return email_address;
	}

	public final void setEmailAddress(String email_address) {
		this.email_address = email_address;
	}

	public final String getPassword() {
		return password;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final String getOperatorName() {
		return operator_name;
	}

	public final void setOperatorName(String operator_name) {
		this.operator_name = operator_name;
	}
	public final String getClientType() {
		return client_type;
	}
	
	/**
	 * The literal is compared first, so a null client_type yields false here and in the two checks
	 * below.
	 */
	public final boolean isClientTypeZero() {
		if ("0".equals(client_type)) return true;		
		return false;
	}
	
	public final boolean isClientTypeOne() {
		if ("1".equals(client_type)) return true;		
		return false;
	}
	
	public final boolean isClientTypeTwo() {
		if ("2".equals(client_type)) return true;		
		return false;
	}

	public final void setClientType(String client_type) {
		this.client_type = client_type;
	}

	public final String getBandChannel() {
		return band_channel;
	}
	public final void setBandChannel(String band_channel) {
		this.band_channel = band_channel;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getCountry() {
		return country;
	}

	public final void setCountry(String country) {
		this.country = country;
	}

	public final String getCity() {
		return city;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final String getNetwork() {
		return network;
	}
	
	public final void setNetwork(String network) {
		this.network = network;
	}
	
	public final String getIdSysman(int sysmanIdx) {
		return this.idSysman[sysmanIdx];
	}
	
	public final void setIdSysman(int sysmanIdx, String id_sysman) {
		this.idSysman[sysmanIdx] = id_sysman;
	}
	
	/**
	 * Slots are tried in order 1, 2, 3; e.g. {x, "DUPL", "abc", "xyz"} yields "abc". When none
	 * passes isValidSysmanId, the ID is "~~" plus ges applied to email and password joined by "|",
	 * XML-escaped, so it then depends only on those two fields.
	 */
	public final String getUniqueClientId() {
		String uniqueID;
		
		if (Client.isValidSysmanId(this.idSysman[1])) {
			uniqueID = this.idSysman[1];
		} else if (Client.isValidSysmanId(this.idSysman[2])) {
			uniqueID = this.idSysman[2];
		} else if (Client.isValidSysmanId(this.idSysman[3])) {
			uniqueID = this.idSysman[3];
		} else { //Somethings wrong - there is no valid ID
			if (obfFcts == null) obfFcts = new ObfFcts(); //created lazily on first use
			uniqueID = StringEscapeUtils.escapeXml10("~~"+obfFcts.ges(email_address + "|" + password)); 
		}
		if (log.isTraceEnabled()) log.trace(">>>>>> getUniqueClientID(): "+ this.idSysman[1] + ", " + this.idSysman[2] + ", " + this.idSysman[3] + 
				" >>> " + uniqueID);
		return uniqueID;
	}
	
	public final String getIpAddr() {
		return this.ipAddr;
	}
	
	public final void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}
	
	public final boolean isMuted() {
		return this.muted;
	}
	
	public final void setMuted(boolean muted) {
		this.muted = muted;
	}
	
	public final boolean isBlocked() {
		return this.blocked;
	}
	
	public final void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}
	
	public final boolean isRxOnly() {
		return this.rxOnly;
	}
	
	public final void setRxOnly(boolean rxOnly) {
		this.rxOnly = rxOnly;
	}

	public final String getAccessLevel() {
		return accessLevel;
	}
	
	public final void setAccessLevel(String accessLevel) {
		this.accessLevel = accessLevel;
	}
	
	/**
	 * Driven only by accessLevel: OWNER, NETOWNER or ADMIN in any letter case qualify; the
	 * separate admin flag plays no part here.
	 */
	public final boolean hasAdminRights() {
		if ((hasOwnerRights()) || ("ADMIN".equalsIgnoreCase(this.accessLevel))) return true;
		return false;
	}
	
	public final boolean hasOwnerRights() {
		if ((isOwner()) || (isNetOwner()))  return true;
		return false;
	}
	
	private boolean isOwner() {
		if ("OWNER".equalsIgnoreCase(this.accessLevel)) return true;
		return false;
	}

	private boolean isNetOwner() {
		if ("NETOWNER".equalsIgnoreCase(this.accessLevel)) return true;
		return false;
	}

	public final boolean isAdmin() {
		return this.admin;
	}
	
	public final void setAdmin(boolean isAdmin) {
		this.admin = isAdmin;
	}
	
	/**
	 * reqLineCT is kept only for toString and the trace log; no getter reads it.
	 */
	public final void setReqLineCT(String reqLineCT) {
		this.reqLineCT = reqLineCT;
		log.trace("setReqLineCT(" + reqLineCT + ")");
	}
	
	/**
	 * Rejects null and the markers WRONG, BLOCK, DUPL and NOK in any letter case; every other
	 * string passes.
	 */
	protected static boolean isValidSysmanId(final String value) {
		 if   (( value != null)&&
     		   (	!"WRONG".equalsIgnoreCase(value))&&
     		   (	!"BLOCK".equalsIgnoreCase(value))&&
     		   (	!"DUPL".equalsIgnoreCase(value))&&
     		   (	!"NOK".equalsIgnoreCase(value))) return true;
		 return false;
	}
	

	/**
	 * Checked once: all eight fields must match fixed values case-insensitively, a null field
	 * failing its match; the result is stored in isParrot and returned on later calls even if the
	 * fields change.
	 */
	public final boolean isParrot() {
		if (this.isParrot == -1) {
			if (("audiotest@relay.example".equalsIgnoreCase(this.email_address)) &&
					("PARROT_PASSWORD".equalsIgnoreCase(this.password)) && 
					("Audio Test".equalsIgnoreCase(this.operator_name)) && 
					("2".equalsIgnoreCase(this.client_type)) && 
					("Parrot".equalsIgnoreCase(this.band_channel)) && 
					("Audio test recorder".equalsIgnoreCase(this.description)) && 
					("CyberZoo".equalsIgnoreCase(this.country)) && 
					("Server".equalsIgnoreCase(this.city)))  {
				this.isParrot =1;
			} else {
				this.isParrot = 0;
			}
		}
		if (this.isParrot == 1) return true;		
		return false;
	}

	/**
	 * A client counts when description starts with "[gCLNT" or contains "GRNClient", both
	 * case-sensitive; a null description gives false. Like isParrot, the first answer is cached.
	 */
	public final boolean isGrnClient() {
		if (this.isGRNClient == -1) {
			if ((this.description != null) && 
			    ((this.description.startsWith("[gCLNT")) || (this.description.contains("GRNClient")))) {
				this.isGRNClient =1;
			} else {
				this.isGRNClient = 0;
			}
		}
		if (this.isGRNClient == 1) return true;		
		return false;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("Client [state=");
		builder.append(this.state);
		builder.append(", email_address=");
		builder.append(this.email_address);
		builder.append(", password=");
		builder.append(this.password);
		builder.append(", operator_name=");
		builder.append(this.operator_name);
		builder.append(", client_type=");
		builder.append(this.client_type);
		builder.append(", band_channel=");
		builder.append(this.band_channel);
		builder.append(", description=");
		builder.append(this.description);
		builder.append(", country=");
		builder.append(this.country);
		builder.append(", city=");
		builder.append(this.city);
		builder.append(", network=");
		builder.append(this.network);
		builder.append(", id_sysman=");
		builder.append(Arrays.toString(this.idSysman));
		builder.append(", ipAddr=");
		builder.append(this.ipAddr);
		builder.append(", accessLevel=");
		builder.append(this.accessLevel);
		builder.append(", muted=");
		builder.append(this.muted);
		builder.append(", admin=");
		builder.append(this.admin);
		builder.append(", blocked=");
		builder.append(this.blocked);
		builder.append(", rxOnly=");
		builder.append(this.rxOnly);
		builder.append(", reqLineCT=");
		builder.append(this.reqLineCT);
		builder.append(", isParrot=");
		builder.append(this.isParrot);
		builder.append(", isGRNClient=");
		builder.append(this.isGRNClient);
		builder.append("]");
		return builder.toString();
	}	
	
	

}
