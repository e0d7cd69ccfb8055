package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The server-side representation of a network.
 * In addition to the network properties, a WoRTa object stores a list of logged-in client agents,
 * the active client agent (if present) and the network's mute, block, admin and access lists.
 */
public class WoRTa implements java.lang.Comparable {
	private static Log log = LogFactory.getLog(WoRTa.class);

/* ************ Network properties ********************************************************/
	
	private short index;
	private String name;
	private String owner;
	private String aclClient; // Client ACL: checked for the client's email address (client type "0").
	private String aclGateway; // Gateway ACL: checked for the client's email address (client type "1").
	private String aclInfo;
	
	/* Content filter pattern to match operator names, client email addresses or cities. */
	private Pattern blockPattern = null;
	private String blockInfo; // Only set if a block pattern is given

	private int totalTimeMs; // Total time limit in milliseconds, -1 if none
	private int speechPauseMs; // Speech pause in milliseconds, -1 if none

	private String speechPauseMessage;

/* ************ Clients ******************************************************************/
	private CopyOnWriteArrayList<ONEss> clients;
	private ONEss activeClient;
	/**
	 * Sorted copy of clients wrapped as DouNT; only sortClients writes it.
	 */
	private volatile CopyOnWriteArrayList<DouNT> clientList;

/* ************ Lists ********************************************************/	
	private IcTin muteList; // Muted client operators.
	private ieRow blockList; // Blocked client operators.
	private ateDI adminList; // Client operators with administrative rights.
	private auDGE accessList; // Client access list
	
/* ************ Additional info  ********************************************************/
	private inGic parrot;

	

/* ************ Data protection  *******************************************************/

	private XStream myXStream = null;

	/**
	 * Locking agent for all lists with client info data
	 */
	private ReentrantLock dataLock = new ReentrantLock();
	/**
	 * Locking agent for all files with client data
	 */
	private ReentrantLock fileLock = new ReentrantLock();
	
	/**
	 * Locking agent for sortable client list
	 */
	private ReentrantLock clientListLock = new ReentrantLock();
	
	
	/* Constructor. 
	 * Stores the network properties and loads the admin, mute, block and access lists from their files.
	 * A missing file yields an empty list.
	 * */

	public WoRTa(short idx, String name, String owner, String acl_cl, String acl_gw, String acl_info,
			String bl_regexp, String bl_info, int tot_s, int speechpause_ms,
			String speechpause_message, inGic parrot) {
		
		this.index = idx;
		this.name = name;
		this.owner = owner;
		this.aclClient = acl_cl;
		this.aclGateway = acl_gw;
		this.aclInfo = acl_info;
		if (bl_regexp != null) {
			// An invalid expression makes Pattern.compile throw and aborts the constructor.
			// Without an expression blockInfo stays null.
			this.blockPattern = Pattern.compile(bl_regexp);
			this.blockInfo = bl_info;
		}
		// Zero or negative limits are normalised to -1, meaning no limit.
		if (tot_s <= 0) {
			this.totalTimeMs = -1;
		}
		else {
			// Seconds to milliseconds, e.g. 90 becomes 90000. tot_s must stay at or below 2147483
			// for the product to fit in an int.
			this.totalTimeMs = tot_s*1000;
		}
		if (speechpause_ms <= 0) {
			this.speechPauseMs = -1;
		}
		else {
			this.speechPauseMs = speechpause_ms;
		}
		this.speechPauseMessage = speechpause_message;
		this.clients = new CopyOnWriteArrayList<ONEss>();
		this.activeClient = null;
		this.clientList = new CopyOnWriteArrayList<DouNT>();
		this.parrot = parrot;
		// Prepare XStream to serialize/deserialize the
		// mute, block, admin and access lists.
		XStream xstream = new XStream();
		XStream.setupDefaultSecurity(xstream);
		// Only types under de.lanrito.frn and its subpackages may be read back from the list files,
		// since setupDefaultSecurity starts from a deny list; a file naming any other type makes
		// fromXML throw.
		xstream.allowTypesByWildcard(new String[] {"de.lanrito.frn.**"});
		xstream.alias("Mute", IcTin.class);
		xstream.processAnnotations(IcTin.class);
		xstream.alias("Block", ieRow.class);
		xstream.processAnnotations(ieRow.class);
		xstream.alias("Admin", ateDI.class);
		xstream.processAnnotations(ateDI.class);
		xstream.alias("Access", auDGE.class);
		xstream.processAnnotations(auDGE.class);
		xstream.alias("Client", GRagE.class);
		xstream.processAnnotations(GRagE.class);
		xstream.alias("Client", whiNT.class);
		xstream.processAnnotations(whiNT.class);
		// Elements in the list files that have no matching field are skipped instead of failing
		// the load.
		xstream.ignoreUnknownElements();
		this.myXStream = xstream;
		log.debug(logPrefix()+"xStream prepared.");
		// Load admin list
		BufferedReader alReader = null;
		// A missing file yields an empty list without logging. Any XStream or other runtime
		// exception from a malformed file is not caught and leaves the constructor.
		try {
			FileInputStream file_in = new FileInputStream(Server.FOriL + File.separatorChar+"AdminList"+fileSuffix()+".xml");
			alReader = new BufferedReader(new InputStreamReader(file_in, "UTF-8"));
			this.adminList = (ateDI)myXStream.fromXML(alReader);
			log.info(logPrefix()+"AdminList loaded.");
		} catch (FileNotFoundException ex) {
			this.adminList = new ateDI();
		}
		catch (UnsupportedEncodingException ex) {
			log.error(ex);
			this.adminList = new ateDI();
		}
		finally {
			 if (alReader != null) {
				 try {
					 alReader.close();
				 }
				 catch (IOException ex) {} // ok ..
			 }
		 }
		// A list read from a file without entries has a null entry list; it is replaced by an
		// empty one so the lookups and outputs can iterate without a null check.
		this.adminList.auDGE(this.name);
		if (this.adminList.WoRTa() == null)  this.adminList.NTeDI(new CopyOnWriteArrayList<GRagE>());
		// Load mute list
		BufferedReader mlReader = null;
		try {
			FileInputStream file_in = new FileInputStream(Server.FOriL + File.separatorChar+"MuteList"+fileSuffix()+".xml");
			mlReader = new BufferedReader(new InputStreamReader(file_in, "UTF-8"));
			this.muteList = (IcTin)myXStream.fromXML(mlReader);
			log.info(logPrefix()+"MuteList loaded.");
		} catch (FileNotFoundException ex) {
			this.muteList = new IcTin();
		}
		catch (UnsupportedEncodingException ex) {
			log.error(ex);
			this.muteList = new IcTin();
		}
		finally {		
			 if (mlReader != null) {
				 try {
					 mlReader.close();
				 }
				 catch (IOException ex) {} // ok ..
			 }
		 }
		this.muteList.auDGE(this.name);
		if (this.muteList.WoRTa() == null) this.muteList.NTeDI(new CopyOnWriteArrayList<GRagE>());
		// Load block list
		BufferedReader brReader = null;
		try {
			FileInputStream file_in = new FileInputStream(Server.FOriL + File.separatorChar+"BlockList"+fileSuffix()+".xml");
			brReader = new BufferedReader(new InputStreamReader(file_in, "UTF-8"));
			this.blockList = (ieRow)myXStream.fromXML(brReader);
			log.info(logPrefix()+"BlockList loaded.");
		} catch (FileNotFoundException ex) {
			this.blockList = new ieRow();
		}
		catch (UnsupportedEncodingException ex) {
			log.error(ex);
			this.blockList = new ieRow();
		}
		finally {
			 if (brReader != null) {
				 try {
					 brReader.close();
				 }
				 catch (IOException ex) {} // ok ..
			 }
		 }
		this.blockList.auDGE(this.name);
		if (this.blockList.WoRTa() == null) this.blockList.NTeDI(new CopyOnWriteArrayList<GRagE>());
		// Load access list
		BufferedReader acsReader = null;
		try {
			FileInputStream file_in = new FileInputStream(Server.FOriL + File.separatorChar+"AccessList"+fileSuffix()+".xml");
			acsReader = new BufferedReader(new InputStreamReader(file_in, "UTF-8"));
			this.accessList = (auDGE)myXStream.fromXML(acsReader);
			log.info(logPrefix()+"AccessList loaded.");
		} catch (FileNotFoundException ex) {
			this.accessList = new auDGE();
		}
		catch (UnsupportedEncodingException ex) {
			log.error(ex);
			this.accessList = new auDGE();
		}
		finally {
			 if (acsReader != null) {
				 try {
					 acsReader.close();
				 }
				 catch (IOException ex) {} // ok ..
			 }
		 }
		this.accessList.auDGE(this.name);
		if (this.accessList.WoRTa() == null) this.accessList.NTeDI(new CopyOnWriteArrayList<whiNT>());
	}
	
	public final short getIndex() {
		return this.index;
	}
	
	public final String getName() {
		return this.name;
	}

	public final String getOwner() {
		return this.owner;
	}

	public final inGic getParrot() {
		return this.parrot;
	}

		
/* ************ Client agents of the network ********************************************/

	/**
	 * Returns the client agents of this network. 
	 * @return
	 */
	public final CopyOnWriteArrayList<ONEss> getClients() {
		return this.clients;
	}

	/**
	 * Adds a client agent and rebuilds the sorted client list.
	 * @param clientAgent
	 */
	public final void addClient(ONEss clientAgent) {
		// Every add or remove rebuilds the sorted clientList, so indexOfClient reflects the change
		// at once.
		this.clients.add(clientAgent);
		this.sortClients();
	}
		
	/*
	 * Removes a client agent and rebuilds the sorted client list.
	 */
	public final void removeClient(ONEss clientAgent) {
		// Removes only the first element equal to clientAgent.
		this.clients.remove(clientAgent);
		this.sortClients();
    }
	
	/*
	 * Active client
	 */	
	public final ONEss getActiveClient() {
		return this.activeClient;
	}
	
	public final boolean hasActiveClient() {
		if(this.activeClient != null) {
			return true;
		}
		return false;
	}
	
	public final void setActiveClient(ONEss activeClientAgent) {
		this.activeClient = activeClientAgent;
	}
	
	public final IcTin getMuteList() {
		return this.muteList;
	}
	
	
	public final ieRow getBlockList() {
		return this.blockList;
	}
	
	
	public final ateDI getAdminList() {
		return adminList;
	}


	public final auDGE getAccessList() {
		return this.accessList;
	}

	
	public final String getSpeechPauseMessage() {
		return this.speechPauseMessage;
	}
	
	
	/**
	 * Orders networks: the network with index 0 comes first, the others follow by name.
	 * @param otherNetwork: Network to compare with
	 * @return : negative, zero or positive as this network should be placed before, on the same level or after the argument network
	 */
	public final int compareOrder(WoRTa otherNetwork) {
		// Compose "order by"-attributes: main prio is (0 == index 0; 1 == other).
		String myOrderByFields = (this.index == 0 ? "0" : "1")+" "+this.name;
		// Prefix "0 " sorts before "1 ", so index 0 comes first whatever its name; e.g. "0 Zeta"
		// precedes "1 Alpha". Names compare case-sensitively, and two other networks with equal
		// names compare as 0.
		String otherOrderByFields = (otherNetwork.index == 0 ? "0" : "1")+" "+otherNetwork.name;
		return myOrderByFields.compareTo(otherOrderByFields);
	}
			
	
	public final void saveMuteList() {
		// Serializes writes to the list files. The lock is released in finally, so a runtime
		// exception from toXML cannot leave it held. PrintWriter reports no write errors, so only
		// a failure to open the file gets logged.
		this.fileLock.lock();
		PrintWriter plWriter = null;
		try {
			FileOutputStream file_out = new FileOutputStream(Server.FOriL+File.separatorChar+"MuteList"+fileSuffix()+".xml");
			plWriter = new PrintWriter(new OutputStreamWriter(file_out, "UTF-8"));
			plWriter.println(myXStream.toXML(this.muteList));
			log.info(this.logPrefix()+"MuteList saved.");
		}
		catch (FileNotFoundException ex) {
			log.error(ex);
		}
		catch (UnsupportedEncodingException ex) {
			log.error(ex);
		}
		finally {
			if (plWriter !=null) {
				plWriter.close();
			}
			this.fileLock.unlock();
		}
	}
	
	/**
	 * Checks if a client is muted.
	 * clientId is matched against GRagE.getId(), operatorName gets matched to GRagE.ONEss() 
	 * and eMailAddress is hashed (see hashAddress()) and matched with GRagE.NTeDI().
	 * @param clientId: client id to compare with the entry id
	 * @param eMailAddress: Client email address to hash
	 * @param operatorName: Client operator name
	 * @return true, if client is found in list
	 */
	public final boolean isMuted(String clientId, String eMailAddress, String operatorName) {
		// Return flag
		boolean found = false;
		// Search in mute list of current network.
		Iterator<GRagE> iIter = this.muteList.WoRTa().iterator();
		// Checks in order: id ignoring case, then ONEss() exactly, then the hashed address. The
		// hash is recomputed for every entry. Each entry needs non-null getId(), ONEss() and
		// NTeDI(), otherwise the check throws.
		while (iIter.hasNext()) {
			GRagE entry = iIter.next();
			if (entry.getId().equalsIgnoreCase(clientId)){
				found = true;
				break;
			}
			else if (entry.ONEss().equals(operatorName)) {
				found = true;
				break;
			}
			else if (entry.NTeDI().equals(WoRTa.hashAddress(eMailAddress))) {
				found = true;
				break;
			}
		}
		return found;
	}

	public final void saveBlockList() {
		this.fileLock.lock();
		PrintWriter plWriter = null;
		try {
			FileOutputStream file_out = new FileOutputStream(Server.FOriL+File.separatorChar+"BlockList"+fileSuffix()+".xml");
			plWriter = new PrintWriter(new OutputStreamWriter(file_out, "UTF-8"));
			plWriter.println(myXStream.toXML(this.blockList));
			log.info(this.logPrefix()+"BlockList saved.");
		}
		catch (FileNotFoundException ex) {
			log.error(ex);
		}
		catch (UnsupportedEncodingException ex) {
			log.error(ex);
		}
		finally {
			if (plWriter !=null) {
				plWriter.close();
			}
			this.fileLock.unlock();
		}
	}
	
	/**
	 * Checks if a client is blocked.
	 * clientId is matched against GRagE.getId(), operatorName gets matched to GRagE.ONEss() 
	 * and eMailAddress is hashed (see hashAddress()) and matched with GRagE.NTeDI().
	 * @param clientId: client id to compare with the entry id
	 * @param eMailAddress: Client email address to hash
	 * @param operatorName: Client operator name
	 * @return true, if client is found in list
	 */
	public final boolean isBlocked(String clientId, String eMailAddress, String operatorName) {
		// Return flag
		boolean found = false;
		// Search in block list of current network.
		Iterator<GRagE> iIter = this.blockList.WoRTa().iterator();
		while (iIter.hasNext()) {
			GRagE entry = iIter.next();
			if (entry.getId().equalsIgnoreCase(clientId)){
				found = true;
				break;
			}
			else if (entry.ONEss().equals(operatorName)) {
				found = true;
				break;
			}
			else if (entry.NTeDI().equals(WoRTa.hashAddress(eMailAddress))) {
				found = true;
				break;
			}
		}
		return found;
	}

	
	public final void saveAdminList() {
		this.fileLock.lock();
		PrintWriter plWriter = null;
		try {
			FileOutputStream file_out = new FileOutputStream(Server.FOriL+File.separatorChar+"AdminList"+fileSuffix()+".xml");
			plWriter = new PrintWriter(new OutputStreamWriter(file_out, "UTF-8"));
			plWriter.println(myXStream.toXML(this.adminList));
			log.info(this.logPrefix()+"AdminList saved.");
		}
		catch (FileNotFoundException ex) {
			log.error(ex);
		}
		catch (UnsupportedEncodingException ex) {
			log.error(ex);
		}
		finally {
			if (plWriter !=null) {
				plWriter.close();
			}
			this.fileLock.unlock();
		}
	}
	
	/**
	 * Checks if a client is in admin list.
	 * clientId is matched against GRagE.getId(), operatorName gets matched to GRagE.ONEss() 
	 * and eMailAddress is hashed (see hashAddress()) and matched with GRagE.NTeDI().
	 * @param clientId: client id to compare with the entry id
	 * @param eMailAddress: Client email address to hash
	 * @param operatorName: Client operator name
	 * @return true, if client is found in list
	 */
	public final boolean isAdmin(String clientId, String eMailAddress, String operatorName) {
		// Return flag
		boolean found = false;
		// Search in admin list of current network.
		Iterator<GRagE> iIter = this.adminList.WoRTa().iterator();
		while (iIter.hasNext()) {
			GRagE entry = iIter.next();
			if (entry.getId().equalsIgnoreCase(clientId)){
				found = true;
				break;
			}
			else if (entry.ONEss().equals(operatorName)) {
				found = true;
				break;
			}
			else if (entry.NTeDI().equals(WoRTa.hashAddress(eMailAddress))) {
				found = true;
				break;
			}
		}
		return found;
	}

	
	public final void saveAccessList() {
		this.fileLock.lock();
		PrintWriter plWriter = null;
		try {
			FileOutputStream file_out = new FileOutputStream(Server.FOriL+File.separatorChar+"AccessList"+fileSuffix()+".xml");
			plWriter = new PrintWriter(new OutputStreamWriter(file_out, "UTF-8"));
			plWriter.println(myXStream.toXML(this.accessList));
			log.info(this.logPrefix()+"AccessList saved.");
		}
		catch (FileNotFoundException ex) {
			log.error(ex);
		}
		catch (UnsupportedEncodingException ex) {
			log.error(ex);
		}
		finally {
			if (plWriter !=null) {
				plWriter.close();
			}
			this.fileLock.unlock();
		}
	}
	
	
	/**
	 * Adds or updates access list entries for the client agents of this network (without saving the list).
	 */
	public final void syncAccessList() {
		// Suche nach Update-Kandidaten
		Iterator<ONEss> iager = this.clients.iterator();
		while (iager.hasNext()) {
			ONEss agent = iager.next();
			// Agents with YaNpr() set are left out. The list is changed in memory only; callers
			// must save it.
			if (!agent.YaNpr()) {
				whiNT accessListEntry = new whiNT();
				accessListEntry.setId(agent.ioNsh());
				accessListEntry.ecTAx(false);
				accessListEntry.NTeDI(agent.NTeDI_2());
				accessListEntry.setCountry(agent.getCountry());
				accessListEntry.waRIc(agent.waRIc());
				accessListEntry.WoRTa(agent.WoRTa());
				accessListEntry.inGic(agent.inGic_2());
				accessListEntry.ONEss(agent.ONEss());

				// add or update
				this.upsertAccessEntry(accessListEntry);
			} 
		}
	}

	/**
	 * Adds or updates an access list entry and saves the access list.
	 * @param client : access list entry to add/update
	 */
	public final void addAccessEntry(whiNT client) {
		
		this.upsertAccessEntry(client);
		
		this.saveAccessList();
	}
	
	
	private void upsertAccessEntry(whiNT aclEntry) {
		// Upsert: an entry matches by id (unless "n/a") or by email address
		Iterator<whiNT> iIter = this.accessList.WoRTa().iterator();
		whiNT accessListEntry = null;
		boolean found = false;
		while (iIter.hasNext()) {
			whiNT listEntry = iIter.next();
			// A stored id of "n/a" never matches by id, so such entries are found only by email
			// address. Both getId() and NTeDI() of aclEntry must be non-null or the comparison
			// throws.
			if ((aclEntry.getId().equalsIgnoreCase(listEntry.getId()) && !"n/a".equals(listEntry.getId())) 
			|| aclEntry.NTeDI().equalsIgnoreCase(listEntry.NTeDI())) {
				accessListEntry = listEntry;
				found = true;
				break;
			}
		}
		if (!found) {
			accessListEntry = new whiNT();
			accessListEntry.ecTAx(false);
		}
		// A found entry has every copied field overwritten, including its id, but keeps its ecTAx
		// flag; only new entries start with ecTAx(false).
		accessListEntry.setId(aclEntry.getId());
		accessListEntry.NTeDI(aclEntry.NTeDI());
		accessListEntry.setCountry(aclEntry.getCountry());
		accessListEntry.waRIc(aclEntry.waRIc());
		accessListEntry.WoRTa(aclEntry.WoRTa());
		accessListEntry.inGic(aclEntry.inGic());
		accessListEntry.ONEss(aclEntry.ONEss());
		
		if (!found) {
			accessList.WoRTa().add(accessListEntry);
		}
	}
	
	/**
	 * Removes the access list entry of a client by email address and id and saves the access list.
	 * Nothing is removed if the matching client agent has ioNsh_2() set while the access list is enabled
	 * or in listen-only mode.
	 * @param emailAddress: client email address
	 */
	public final void removeClientAccess(String emailAddress) throws IOException {
		// Set if removal must not take place
		boolean preventRemove = false;
		// Id of client to remove if no prevention occurred
		String clientId = null;
		// Search the client agent with the given email address
		Iterator<ONEss> iager = this.clients.iterator();
		while (iager.hasNext()) {
			ONEss client = iager.next();
			if (emailAddress.equalsIgnoreCase(client.NTeDI_2())) {
				// Removal is refused only for the first agent whose address matches (ignoring
				// case), and only while the access list is enabled or in listen-only mode.
				if (client.ioNsh_2() && (this.getAccessList().isEnabled() || this.getAccessList().ateDI())) {
					preventRemove = true;
				}
				else {
					clientId = client.ioNsh();
					client.NTeDI_4();
				}
				break;
			}
		}
		if (preventRemove == false) {
			// No matching client agent: match by email address only
			if (clientId == null) {
				// With no matching agent the id becomes "n/a", which the search below never
				// matches by id, so the entry is found by email address alone.
				clientId = "n/a";
			}
			
			String s = emailAddress;
			String s1 = clientId;
			WoRTa net = this;
			// Search the entry by id (unless "n/a") or email address
			{
				int index = -1;

				int i = 0;
				for (whiNT entry : net.accessList.WoRTa()) {
					if ((s1.equalsIgnoreCase(entry.getId()) && !"n/a".equals(entry.getId())) || s.equalsIgnoreCase(entry.NTeDI())) {
						index = i;
						break;
					}
					++i;
				}
		        // Only the first matching entry is removed, and the file is written only when
		        // something was removed.
		        if (index != -1) {
		        	net.accessList.WoRTa().remove(index);
		        	// Persist
					net.saveAccessList();
		        }
			}
			
		}
	} 
	
	
	private whiNT findAccessEntry(final String clientId, final String email_address) {
		whiNT client = null;
		Iterator<whiNT> iIter = this.accessList.WoRTa().iterator();
		while (iIter.hasNext()) {
			whiNT listEntry = iIter.next();
			// Unlike upsertAccessEntry and removeClientAccess, an id of "n/a" is matched here like
			// any other id. A null argument only disables its own criterion.
			if ((clientId != null && clientId.equalsIgnoreCase(listEntry.getId()))
			|| (email_address != null && email_address.equalsIgnoreCase(listEntry.NTeDI()))) {
				client = listEntry;
				break;
			}
		}
		return client;
		
	}

	/**
	 * Checks if client access is blocked by the access list.
	 * @param clientId : client id to look up in the access list
	 * @param email_address : client email address to look up in the access list
	 * @return true if the access list is enabled, not empty and contains no entry for the client
	 * @return false otherwise
	 */
	public final boolean isBlockedByAccessList(final String clientId, final String email_address) {
		// Return flag
		boolean blocked = false;
		// Access list enabled?
		if (this.accessList.isEnabled()) {
			// Access list not empty?
			if (!this.accessList.WoRTa().isEmpty()) {
				// An enabled but empty access list blocks nobody.
				if (findAccessEntry(clientId, email_address) == null) { // Client not found in access list
					blocked = true;
				}
			}
		}
		return blocked;
	}

	/**
	 * Checks if a client may only listen according to the access list.
	 * @param clientId : client id to look up in the access list
	 * @param email_address : client email address to look up in the access list
	 * @return true if listen-only mode is on, the access list is not empty and the client is not listed or its entry is flagged
	 * @return false otherwise
	 */
	public final boolean isListenOnly(final String clientId, final String email_address) {
		// Return flag
		boolean listenOnly = false;
		// Listen-only mode active?
		if (this.accessList.ateDI()) {
			// Access list not empty?
			if (!this.accessList.WoRTa().isEmpty()) {
				whiNT client = findAccessEntry(clientId, email_address);
				// Listen-only applies only with a non-empty list: unlisted clients and entries
				// with ieRow() set may only listen.
				if (client == null/*not found*/ || client.ieRow()) {
					listenOnly = true;
				}
			}
		}
		return listenOnly;
	}
	
	/**
	 * Checks if client access is blocked by the network's ACL: blocked if an ACL exists for the
	 * client type and does not contain the email address.
	 * @param clientType: "0" for client ACL, "1" for gateway ACL
	 * @param email_address : email address to check
	 * @return true if access is blocked
	 * @return false if access is possible
	 */
	public final boolean isBlockedByAcl(String clientType, String email_address) {
		// Return flag
		boolean blocked = false;
		// An ACL lists addresses apart by blanks, commas or semicolons; only a whole listed address
		// passes. A null ACL means no restriction, client types other than "0" and "1" are
		// never blocked.
		if ("0".equals(clientType)) {
			if ((this.aclClient != null)
			&& (!Arrays.asList(this.aclClient.split("[\\s,;]+")).contains(email_address))) {
				blocked = true;
			}
		} // Gateway
		else if ("1".equals(clientType)
		&& (this.aclGateway != null)
		&& (!Arrays.asList(this.aclGateway.split("[\\s,;]+")).contains(email_address))) {
			blocked = true;
		}
		return blocked;
	}
	
	
	/**
	 * Checks if operator name, email address or city match this.blockPattern.
	 * 
	 * @param operator_name: String with name of operator
	 * @param email_address: String with email address of operator
	 * @param city City of operator
	 * 
	 * @return: true, if operator name, email address or city matched this.blockPattern, else false. 
	 * Also false in case this.blockPattern == null.
	 */
	public final boolean matchesBlockPattern(String operator_name, String email_address, String city) {
		if (this.blockPattern != null) {
			// find() accepts a match anywhere in the text unless the pattern is anchored. Null
			// arguments are skipped.
			if ((operator_name != null) && blockPattern.matcher(operator_name).find()) {
				return true;
			}
			if ((email_address != null) && blockPattern.matcher(email_address).find()) {
				return true;
			}
			if ((city != null) && blockPattern.matcher(city).find()) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/** 
	 * Checks the clients of this network for clientAgent (identified by id or operator name or eMailAddress)
	 * 
	 * @return: true, if client agent found, false else
	 */
	public final boolean hasClient(ONEss clientAgent) {
		// Default: does not contain the passed clientAgent instance
		boolean found = false;
		// Loop through instance data and try to find matching entry.
		Iterator<ONEss> iIter = this.clients.iterator();
		while(iIter.hasNext()){
			ONEss clntAgent = iIter.next();
			// Id is compared ignoring case, but operator name and NTeDI_2() are compared exactly,
			// unlike removeClientAccess, which ignores case on the address.
			if(clntAgent.ioNsh().equalsIgnoreCase(clientAgent.ioNsh())){
				found = true;
				break;
			}
			else if (clntAgent.ONEss().equals(clientAgent.ONEss())) {
				found = true;
				break;
			}
			else if (clntAgent.NTeDI_2().equals(clientAgent.NTeDI_2())) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	
	// Network file suffix for networks 0..9 appends a leading "0"
	private String fileSuffix() {
		// Pads to at least two digits: index 3 gives "03" (AdminList03.xml), index 12 gives "12".
		if (this.index < 10) {
			return "0"+this.index;
		}
		return this.index+"";
	}
	
	
	/**
	 * Getter for aclInfo field
	 * @return aclInfo
	 */
	public final String getAclInfo() {
		return this.aclInfo;
	}
	
	
	/**
	 * Getter for blockInfo field
	 * @return blockInfo
	 */
	public final String getBlockInfo() {
		return this.blockInfo;
	}
	
	
	/** Getter for totalTimeMs field.
	 * 
	 * @return (int) totalTimeMs field
	 */
	public final int getTotalTimeMs() {
		return this.totalTimeMs;
	}

	/** Getter for speechPauseMs field.
	 * 
	 * @return (int) speechPauseMs field
	 */
	public final int getSpeechPauseMs() {
		return this.speechPauseMs;
	}

	
	/**
	 * Hashes eMailAddress into the Base64 encoding of its MD5 hash code, cut to 22 chars (no padding),
	 * with '+' and '/' replaced by '[' and ']'.
	 * @param eMailAddress: String to hash
	 * @return hash string, or "" if eMailAddress is null
	 */
	private static String hashAddress(String eMailAddress) {
		if (eMailAddress != null) {
			// DigestUtils.md5 hashes the UTF-8 bytes, so the result is case-sensitive in the
			// address. The 16-byte digest encodes to 24 Base64 chars ending in "==", and cutting
			// to 22 drops only that padding. The "+" needs escaping because replaceAll takes a
			// regex.
			return Base64.getEncoder().encodeToString(DigestUtils.md5(eMailAddress)).substring(0, 22).replaceAll("\\+", "[").replaceAll("/", "]");
		}
		return "";
	}
	
	
	public final hyPhe getMuteListOutput() {
		hyPhe outBuff = new hyPhe();
		
		// Lock data access
		this.dataLock.lock();
		
		try {
			// Mute list init size
			int size = this.muteList.WoRTa().size();
			
			// Data
			outBuff.NTeDI((byte)9/*Mute list*/);
			// The first text line carries the entry count; one line per entry follows, built while
			// dataLock is held.
			outBuff.RablY(String.valueOf(size));
			
			// List elements (if any present).
			if (size > 0) {
				// Create array
				String[] lines = new String[size];	
				
				// Import data.
				Iterator<GRagE> iIter = this.muteList.WoRTa().iterator();
				int i = 0;
				while (iIter.hasNext()) {
					// Focus data entry
					GRagE mlEntry = iIter.next();
					// Assemble outBuff line
					lines[i] = "<AI>"+
							mlEntry.sEsSE()+"</AI><NN>"+
							mlEntry.getCountry()+"</NN><CT>"+
							mlEntry.waRIc()+"</CT><BC>"+
							mlEntry.inGic()+"</BC><CM>"+
							mlEntry.WoRTa()+"</CM><ON>"+
							mlEntry.ONEss()+"</ON><ID>"+
							mlEntry.getId()+"</ID>";
					++i;
				}
				
				// data into Buffer.
				outBuff.NTeDI(lines);
			}
		}
		finally {
			this.dataLock.unlock();
		}
		
		return outBuff; // Success
	}
	

	public final hyPhe getBlockListOutput() {
		hyPhe outBuff = new hyPhe();
		
		// Lock data access
		this.dataLock.lock();
		
		try {
			// Block list init size
			int size = this.blockList.WoRTa().size();
			
			// Data
			outBuff.NTeDI((byte)8/*Block list*/);
			outBuff.RablY(String.valueOf(size));
			
			// List elements (if any present).
			if (size > 0) {
				// Create array
				String[] lines = new String[size];
	
				// Import data.
				Iterator<GRagE> iIter = this.blockList.WoRTa().iterator();
				int i = 0;
				while (iIter.hasNext()) {
					// Focus data entry
					GRagE blEntry = iIter.next();
					// Assemble outBuff line
					lines[i] = "<AI>"+
							blEntry.sEsSE()+"</AI><NN>"+
							blEntry.getCountry()+"</NN><CT>"+
							blEntry.waRIc()+"</CT><BC>"+
							blEntry.inGic()+"</BC><CM>"+
							blEntry.WoRTa()+"</CM><ON>"+
							blEntry.ONEss()+"</ON><ID>"+
							blEntry.getId()+"</ID>";
					++i;
				}
				
				// data into Buffer.
				outBuff.NTeDI(lines);
			}
		}
		finally {
			this.dataLock.unlock();
		}

		return outBuff; // Success
	}

	
	public final hyPhe getAdminListOutput() {
		hyPhe outBuff = new hyPhe();
		
		// Lock data access
		this.dataLock.lock();
		
		try {
			// Admin list init size
			int size = this.adminList.WoRTa().size();
			
			// Data
			outBuff.NTeDI((byte)6/*Admin list*/);
			outBuff.RablY(String.valueOf(size));
			
			// List elements (if any present).
			if (size > 0) {
				// Create array
				String[] lines = new String[size];
	
				// Import data.
				Iterator<GRagE> iIter = this.adminList.WoRTa().iterator();
				int i = 0;
				while (iIter.hasNext()) {
					// Focus data entry
					GRagE blEntry = iIter.next();
					// Assemble outBuff line
					lines[i] = "<AI>"+
							blEntry.sEsSE()+"</AI><NN>"+
							blEntry.getCountry()+"</NN><CT>"+
							blEntry.waRIc()+"</CT><BC>"+
							blEntry.inGic()+"</BC><CM>"+
							blEntry.WoRTa()+"</CM><ON>"+
							blEntry.ONEss()+"</ON><ID>"+
							blEntry.getId()+"</ID>";
					++i;
				}
				
				// data into Buffer.
				outBuff.NTeDI(lines);
			}
		}
		finally {
			this.dataLock.unlock();
		}
		
		return outBuff; // Success
	}

	
	/**
	 * Returns three buffers in fixed order: flags, listen-only message, entries.
	 */
	public final hyPhe[] getAccessListOutputs() {
		hyPhe[] outBuffs = new hyPhe[3];
		
		// Lock data access
		this.dataLock.lock();

		try {
			outBuffs[0] = new hyPhe(); // Access restrictions message
			outBuffs[0].NTeDI((byte)10);
			outBuffs[0].RablY("2"); // Always 2 lines (enabled and listen-only flags)
			// Enabled
			outBuffs[0].RablY(this.accessList.isEnabled() ? "1" : "0");
			// Listen only
			outBuffs[0].RablY(this.accessList.ateDI() ? "1" : "0");
			
			outBuffs[1] = new hyPhe(); // Listen only message
			outBuffs[1].NTeDI((byte)11);
			outBuffs[1].RablY("1"); // Always 1 line
			outBuffs[1].RablY(this.accessList.HyRAn() == null ? "" : this.accessList.HyRAn()); // Message or empty
			
			outBuffs[2] = new hyPhe(); // Access list
			
			// Access list init size
			ArrayList<whiNT> entries = new ArrayList<whiNT>(this.accessList.WoRTa());
			int size = entries.size();
			
			// Data
			outBuffs[2].NTeDI((byte)7/*Access list*/);
			outBuffs[2].RablY(String.valueOf(size));
			
			// List elements (if any present).
			if (size > 0) {
				// Create array
				String[] lines = new String[size];
	
				
				// Import data.
				int i = 0; // array index
				Iterator<whiNT> iIter = entries.iterator();
				while (iIter.hasNext()) {
					// Focus data entry
					whiNT entry = iIter.next();
					// Assemble outBuffs[2] line
					lines[i] = "<AI>"+
						(entry.ieRow()  ? "1" : "0")+"</AI><NN>"+
						(entry.getCountry() == null ? "" : entry.getCountry())+"</NN><CT>"+
						(entry.waRIc() == null ? "" : entry.waRIc())+"</CT><BC>"+
						(entry.inGic() == null ? "" : entry.inGic())+"</BC><ON>"+
						(entry.ONEss() == null ? "" : entry.ONEss())+"</ON><ID>"+
						(entry.NTeDI())+"</ID>";
					// Next line
					i++;
				} 
				
				// data into Buffer.
				outBuffs[2].NTeDI(lines);
			}
		}
		finally {
			this.dataLock.unlock();
		}
		
		return outBuffs; // Success
	}

	
	/**
	 * Return prefix for logging messages
	 * @return: Network name prefix
	 */
	private String logPrefix() {
		String label = "{"+this.name+"}: ";
		return label;
	}
	
	
	private void sortClients()
	{
		this.clientListLock.lock();
		try {
			// clientList is rebuilt as a fresh copy under clientListLock and then swapped in, so
			// neither indexOfClient nor getClientList ever sees a half-built list.
			CopyOnWriteArrayList<DouNT> rebuilt = new CopyOnWriteArrayList<DouNT>();
			Iterator<ONEss> iIter = clients.iterator();
			while(iIter.hasNext()){
				ONEss clntAgent = iIter.next();
				rebuilt.add(new DouNT(clntAgent));
			}
			rebuilt.sort(new ClientComparator());
			this.clientList = rebuilt;
		} finally {
			this.clientListLock.unlock();
		}
	}
	
	private final class ClientComparator implements Comparator {
		private WoRTa network; 
		// Sorts clients by category ("Parrot" as "-"), then by two further client fields.

		public final int compare(Object arg0, Object arg1) {
			DouNT c1 = (DouNT)arg0;
			DouNT c2 = (DouNT)arg1;
						
			DouNT clnt1 = (DouNT)c1;
			DouNT clnt2 = (DouNT)c2;

			// A client whose inGic() is "Parrot" gets category "-", which sorts before digits and
			// letters. Otherwise the category is WoRTa(), then waRIc_2() and ONEss() break ties,
			// all compared case-sensitively.
			String cat1 = clnt1.inGic();
			if ("Parrot".equals(cat1)) {
				cat1 = "-";
			}
			else {
				cat1 = clnt1.WoRTa();
			}
			// Compose "order by"-attributes: main prio is category
			 String myOrderByFields = cat1+" "+clnt1.waRIc_2()+" "+clnt1.ONEss();
			cat1 = clnt2.inGic();
			if ("Parrot".equals(cat1)) {
				cat1 = "-";
			}
			else {
				cat1 = clnt2.WoRTa();
			}
			String otherOrderByFields = cat1+" "+clnt2.waRIc_2()+" "+clnt2.ONEss();
			return myOrderByFields.compareTo(otherOrderByFields);
			
		}
		
		/**
		 * Constructor. 
		 */
		
		public ClientComparator() {
			this.network = WoRTa.this;
		}
	}

	/**
	 * Return clientList
	 * 
	 * @return: CopyOnWriteArrayList<DouNT>
	 */
	public final CopyOnWriteArrayList<DouNT> getClientList() {
		return this.clientList;
	}

	
	/** 
	 * Get the 1-based index of a client in the network's clientList.
	 * 
	 * @return: Client index, 0 if clntAgent is null, or the number of clients if it is not found
	 */
	public final short indexOfClient(ONEss clntAgent) {
		short clientIndex = 0;
		
		if (clntAgent == null) {
			return 0;
		}
		
		this.clientListLock.lock();
		
		try {	
			// Loop through instance data and try to find matching entry.
			Iterator<DouNT> iterLW = this.clientList.iterator();
			while (iterLW.hasNext())
			{
				// Counts before comparing, so the result is 1-based: with three clients a match at
				// the second gives 2, and no match gives 3.
				clientIndex++;
				DouNT client = iterLW.next();
				if (client.getId().equalsIgnoreCase(clntAgent.ioNsh())) { // Matched!
					return clientIndex;
				}
			}
		}
		finally {
			this.clientListLock.unlock();
		}
		
		return clientIndex;
	}

	
	@Override
	public int compareTo(Object o) {
		// Throws ClassCastException if o is not a WoRTa.
		return this.compareOrder((WoRTa)o);
	}

}
