/*
 * Holds the live state of one network: its settings, the clients connected to it, the one client
 * marked active, and four lists loaded from and saved to XML files named MuteList, BlockList,
 * AdminList and AccessList plus the network index. The constructor normalises the settings,
 * prepares an XStream instance limited to this package's types and loads each list, falling back
 * to an empty list object when a file is missing or unreadable; the four write methods later
 * rewrite one file each under fileLock. Adding or removing a client rebuilds a sorted clientsInfo
 * snapshot under clientsLock, which the position lookup scans. Lookups match entries by client id,
 * operator name or a hashed e-mail address, and the output methods turn sorted copies of the lists
 * into OutputBuffer messages under outLock. Networks order with index 0 first, then by name.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import de.lanrito.frn.server.misc.NTeDI;
import de.lanrito.frn.server.misc.OutputBuffer;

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
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handles the state of a specific network.
 */
public class Network implements Comparable {
    private static Log log = LogFactory.getLog(Network.class);

    /**
     * Used both for ordering networks and, through fileSuffix, for the names of the four list
     * files.
     */
    private short index;
    private String name;
    private String owner;
    private String showInfoMessage;
    private String aclCl;
    private String aclGw;
    private String aclInfo;
    /**
     * Stays null unless a pattern was configured; null turns the three-field pattern check into a
     * plain false.
     */
    private Pattern blPattern = null;
    private String blInfo;
    /**
     * Turn limit in milliseconds, or -1 when the configured seconds were zero or negative.
     */
    private int totalMs;
    /**
     * Pause in milliseconds, or -1 when zero or negative was configured.
     */
    private int speechPauseMs;
    private String speechPauseMessage;
    /**
     * Copy-on-write, so the lookup loops iterate a snapshot and never fail while clients are added
     * or removed at the same time.
     */
    private CopyOnWriteArrayList<ClientAgent> activeClients;
    /**
     * Never changed in place: rebuildClientsInfo swaps in a whole new list, and volatile lets
     * readers that skip clientsLock, such as ONEss_4, see the new reference.
     */
    private volatile CopyOnWriteArrayList<NTeDI> clientsInfo;
    /**
     * Null while no client is active; RablY reports exactly this.
     */
    private ClientAgent activeClient;
    private YaNpr muteList;
    private Block blockList;
    private RtHER adminList;
    private ioNsh accessList;
    private ParrotClient parrot;
    private int unmuteMinutes;

    private XStream xStream = null;
    /**
     * Serialises only the building of output messages; it does not guard the lists against changes
     * made elsewhere.
     */
    private ReentrantLock outLock = new ReentrantLock();
    /**
     * Shared by all four write methods, so only one list file is rewritten at a time.
     */
    private ReentrantLock fileLock = new ReentrantLock();
    /**
     * Held while clientsInfo is rebuilt or scanned for a position.
     */
    private ReentrantLock clientsLock = new ReentrantLock();
    private DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");


    /**
     * Does file I/O: all four list files are read here. An invalid bl_regexp makes Pattern.compile
     * throw, and the exception leaves the constructor.
     */
    public Network(short idx, String name, String owner, String show_infomessage, String acl_cl, String acl_gw, 
            String acl_info, String bl_regexp, String bl_info, int tot_s, int speechpause_ms, String speechpause_message,
            int unmute_minutes, ParrotClient parrot) {
        this.index = idx;
        this.name = name;
        this.owner = owner;
        this.showInfoMessage = show_infomessage;
        this.aclCl = acl_cl;
        this.aclGw = acl_gw;
        this.aclInfo = acl_info;
        // blInfo is set only together with the pattern, so it stays null when no pattern is given.
        if (bl_regexp != null) {
            this.blPattern = Pattern.compile(bl_regexp);
            this.blInfo = bl_info;
        }
        // Example: tot_s 120 gives 120000 ms; 0 or -5 gives -1. The int multiply wraps for tot_s
        // above 2147483.
        if (tot_s <= 0) {
            this.totalMs = -1;
        } else {
            this.totalMs = tot_s * 1000;
        }
        if (speechpause_ms <= 0) {
            this.speechPauseMs = -1;
        } else {
            this.speechPauseMs = speechpause_ms;
        }
        this.speechPauseMessage = speechpause_message;
        this.unmuteMinutes = unmute_minutes;
        // Both client lists start empty; ecTAx and RtHER fill and drain them.
        this.activeClients = new CopyOnWriteArrayList<ClientAgent>();
        this.activeClient = null;
        this.clientsInfo = new CopyOnWriteArrayList<NTeDI>();
        this.parrot = parrot;

        // prepare XStream for XML serialization
        XStream xStream = new XStream();
        // NONE first denies every type. The next lines re-allow null, primitives and classes under
        // de.lanrito.frn.server, so files naming any other type are refused when read.
        xStream.addPermission(NoTypePermission.NONE);
        xStream.addPermission(NullPermission.NULL);
        xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xStream.allowTypesByWildcard(new String[] {"de.lanrito.frn.server.**"});
        // Aliases name the XML elements for the list classes, and processAnnotations applies the
        // XStream annotations declared on each class.
        xStream.alias("Mute", YaNpr.class);
        xStream.processAnnotations(YaNpr.class);
        xStream.alias("Block", Block.class);
        xStream.processAnnotations(Block.class);
        xStream.alias("Admin", RtHER.class);
        xStream.processAnnotations(RtHER.class);
        xStream.alias("Access", ioNsh.class);
        xStream.processAnnotations(ioNsh.class);
        xStream.alias("Client", LkWAL.class);
        xStream.processAnnotations(LkWAL.class);
        xStream.alias("Client", ecTAx.class);
        xStream.processAnnotations(ecTAx.class);
        // Unknown elements in a file are skipped instead of failing the whole read.
        xStream.ignoreUnknownElements();
        this.xStream = xStream;
        log.debug(logPrefix()+"xStream prepared.");

        // prepare mute, block, admin and access list
        BufferedReader reader = null;
        try {
            // Files live under the directory path in Server.GaRdi; with index 3 this opens
            // AdminList03.xml there, read as UTF-8.
            FileInputStream inputStream = new FileInputStream(new String(Server.GaRdi+File.separatorChar+"AdminList"+fileSuffix()+".xml"));
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            // A root element of another type throws ClassCastException, which none of the catch
            // clauses below handle.
            this.adminList = (RtHER) xStream.fromXML(reader);
            log.info(logPrefix()+"AdminList loaded.");
        } catch (FileNotFoundException ex) {
            this.adminList = new RtHER();
        } catch (UnsupportedEncodingException ex) {
            log.error("loadAdminList() failed due to "+ex.toString(),ex);
            this.adminList = new RtHER();
        } catch (StreamException ex) {
            log.error("loadAdminList() failed due to "+ex.toString(),ex);
            this.adminList = new RtHER();
        } finally {
            if (reader != null)
                try {
                    reader.close();
                }
                catch (IOException ex) {}
        }
        // Passes the network name to the list object; this runs for both a loaded and a freshly
        // created list.
        this.adminList.eRsHe(this.name);
        // A file may lack the entry collection, so an empty one is put in; every later lookup and
        // output method iterates it without a null check.
        if (this.adminList.inGic() == null) {
            this.adminList.ONEss(new CopyOnWriteArrayList<LkWAL>());
        }
        // Reset so the finally block below never closes the reader of the previous file a second
        // time.
        reader = null;
        try {
            FileInputStream inputStream = new FileInputStream(new String(Server.GaRdi+File.separatorChar+"MuteList"+fileSuffix()+".xml"));
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            this.muteList = (YaNpr) xStream.fromXML(reader);
            log.info(logPrefix()+"MuteList loaded.");
        } catch (FileNotFoundException ex) {
            this.muteList = new YaNpr();
        } catch (UnsupportedEncodingException ex) {
            log.error("loadMuteList() failed due to "+ex.toString(),ex);
            this.muteList = new YaNpr();
        } catch (StreamException ex) {
            log.error("loadMuteList() failed due to "+ex.toString(),ex);
            this.muteList = new YaNpr();
        } finally {
            if (reader != null)
                try {
                    reader.close();
                }
                catch (IOException ex) {}
        }
        this.muteList.cImaR(this.name);
        if (this.muteList.DouNT() == null) {
            this.muteList.inGic(new CopyOnWriteArrayList<LkWAL>());
        }
        reader = null;
        try {
            FileInputStream inputStream = new FileInputStream(new String(Server.GaRdi+File.separatorChar+"BlockList"+fileSuffix()+".xml"));
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            this.blockList = (Block) xStream.fromXML(reader);
            log.info(logPrefix()+"BlockList loaded.");
        } catch (FileNotFoundException ex) {
            this.blockList = new Block();
        } catch (UnsupportedEncodingException ex) {
            log.error("loadBlockList() failed due to "+ex.toString(),ex);
            this.blockList = new Block();
        } catch (StreamException ex) {
            log.error("loadBlockList() failed due to "+ex.toString(),ex);
            this.blockList = new Block();
        } finally {
            if (reader != null)
                try {
                    reader.close();
                }
                catch (IOException ex) {}
        }
        this.blockList.TRayS(this.name);
        if (this.blockList.waRIc() == null) {
            this.blockList.WoRTa(new CopyOnWriteArrayList<LkWAL>());
        }
        reader = null;
        try {
            FileInputStream inputStream = new FileInputStream(new String(Server.GaRdi+File.separatorChar+"AccessList"+fileSuffix()+".xml"));
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            this.accessList = (ioNsh) xStream.fromXML(reader);
            log.info(logPrefix()+"AccessList loaded.");
        } catch (FileNotFoundException ex) {
            this.accessList = new ioNsh();
        } catch (UnsupportedEncodingException ex) {
            log.error("loadAccessList() failed due to "+ex.toString(),ex);
            this.accessList = new ioNsh();
        } catch (StreamException ex) {
            log.error("loadAccessList() failed due to "+ex.toString(),ex);
            this.accessList = new ioNsh();
        } finally {
            if (reader != null)
                try {
                    reader.close();
                }
                catch (IOException ex) {}
        }
        // Same steps as for the other lists; the access list holds ecTAx entries, not LkWAL.
        this.accessList.HyRAn(this.name);
        if (this.accessList.WoRTa() == null) {
            this.accessList.NTeDI(new CopyOnWriteArrayList<ecTAx>());
        }
    }

    public final short NTeDI() {
        return index;
    }

    public final String ateDI() {
        return name;
    }

    public final String ieRow() {
        return owner;
    }

    public final ParrotClient NTeDI_2() {
        return parrot;
    }

    public final String GRagE() {
        return showInfoMessage;
    }

    /**
     * Returns the live list, not a copy; changes to it skip rebuildClientsInfo.
     */
    public final CopyOnWriteArrayList<ClientAgent> NTeDI_3() {
        return activeClients;
    }

    /**
     * Duplicates are not checked, so adding the same agent twice lists it twice; clientsInfo is
     * rebuilt so positions match.
     */
    public final void ecTAx(ClientAgent clientAgent) {
        activeClients.add(clientAgent);
        rebuildClientsInfo();
    }

    /**
     * Removes only the first occurrence and rebuilds clientsInfo.
     */
    public final void RtHER(ClientAgent clientAgent) {
        activeClients.remove(clientAgent);
        rebuildClientsInfo();
    }

    public final ClientAgent NTeDI_4() {
        return activeClient;
    }

    public final boolean RablY() {
        if (this.activeClient != null) return true;
        return false;
    }

    /**
     * Passing null clears the active client.
     */
    public final void hyPhe(ClientAgent activeClientAgent) {
        this.activeClient = activeClientAgent;
    }

    public final YaNpr NTeDI_5() {
        return muteList;
    }

    public final Block NTeDI_6() {
        return blockList;
    }

    public final RtHER NTeDI_7() {
        return adminList;
    }

    public final ioNsh NTeDI_8() {
        return accessList;
    }

    public final String IcTin() {
        return speechPauseMessage;
    }
    public final int NTeDI_9() {
        return unmuteMinutes;
    }

    /**
     * Builds keys like "0 Zulu" for index 0 and "1 Alpha" for index 5; "0" sorts before "1", so
     * index 0 comes first and the name only orders the others.
     */
    public final int NTeDI(Network otherNetwork) {
        String myOrderByFields = (this.index == 0? "0": "1")+" "+this.name;
        String otherOrderByFields = (otherNetwork.index == 0? "0": "1")+" "+otherNetwork.name;

        return myOrderByFields.compareTo(otherOrderByFields);
    }

    /**
     * Rewrites MuteList<suffix>.xml from the in-memory list; a FileOutputStream truncates the old
     * file first.
     */
    public final synchronized void ateDI_2() {
        this.fileLock.lock();
        PrintWriter writer = null;
        try {
            FileOutputStream outputStream = new FileOutputStream(new String(Server.GaRdi+File.separatorChar+"MuteList"+fileSuffix()+".xml"));
            writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            // PrintWriter keeps write errors to itself, so a failed write after opening is not
            // logged here.
            writer.println(this.xStream.toXML(this.muteList));
            log.info(logPrefix()+"MuteList saved.");
        } catch (FileNotFoundException ex) {
            log.error("writeMuteList() failed due to "+ex.toString(),ex);
        } catch (UnsupportedEncodingException ex) {
            log.error("writeMuteList() failed due to "+ex.toString(),ex);
        } catch (StreamException ex) {
            log.error("writeMuteList() failed due to "+ex.toString(),ex);
        } finally {
            if (writer != null)
                writer.close();
            // Unlocking in finally releases the lock even when an uncaught exception leaves the
            // method.
            this.fileLock.unlock();
        }
    }

    /**
     * Returns true when any mute entry matches; stops at the first hit.
     */
    public final boolean NTeDI(String clientId, String eMailAddress, String operatorName) {
        boolean found = false;
        Iterator<LkWAL> iter = this.muteList.DouNT().iterator();
        while (iter.hasNext()) {
            LkWAL listEntry = iter.next();
            // An entry matches on its id ignoring case, on exact operator name, or when its TaTed
            // equals hashEmail of the given address, recomputed for each entry. A null clientId
            // never matches the id test.
            if (listEntry.eLesT().equalsIgnoreCase(clientId) || listEntry.IENEL().equals(operatorName) ||
                    listEntry.TaTed().equals(hashEmail(eMailAddress))) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Same as the mute list write, for BlockList<suffix>.xml; unlike that method it is not
     * synchronized and relies on fileLock alone.
     */
    public final void ieRow_2() {
        this.fileLock.lock();
        PrintWriter writer = null;
        try {
            FileOutputStream outputStream = new FileOutputStream(new String(Server.GaRdi+File.separatorChar+"BlockList"+fileSuffix()+".xml"));
            writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.println(this.xStream.toXML(this.blockList));
            log.info(logPrefix()+"BlockList saved.");
        } catch (FileNotFoundException ex) {
            log.error("writeBlockList() failed due to "+ex.toString(),ex);
        } catch (UnsupportedEncodingException ex) {
            log.error("writeBlockList() failed due to "+ex.toString(),ex);
        } catch (StreamException ex) {
            log.error("writeBlockList() failed due to "+ex.toString(),ex);
        } finally {
            if (writer != null)
                writer.close();
            this.fileLock.unlock();
        }
    }

    /**
     * Same matching rule as the mute lookup, run against the block list.
     */
    public final boolean ONEss(String clientId, String eMailAddress, String operatorName) {
        boolean found = false;
        Iterator<LkWAL> iter = this.blockList.waRIc().iterator();
        while (iter.hasNext()) {
            LkWAL listEntry = iter.next();
            if (listEntry.eLesT().equalsIgnoreCase(clientId) || listEntry.IENEL().equals(operatorName) ||
                    listEntry.TaTed().equals(hashEmail(eMailAddress))) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Rewrites AdminList<suffix>.xml under fileLock.
     */
    public final void GRagE_2() {
        this.fileLock.lock();
        PrintWriter writer = null;
        try {
            FileOutputStream outputStream = new FileOutputStream(new String(Server.GaRdi+File.separatorChar+"AdminList"+fileSuffix()+".xml"));
            writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.println(this.xStream.toXML(this.adminList));
            log.info(logPrefix()+"AdminList saved.");
        } catch (FileNotFoundException ex) {
            log.error("writeAdminList() failed due to "+ex.toString(),ex);
        } catch (UnsupportedEncodingException ex) {
            log.error("writeAdminList() failed due to "+ex.toString(),ex);
        } catch (StreamException ex) {
            log.error("writeAdminList() failed due to "+ex.toString(),ex);
        } finally {
            if (writer != null)
                writer.close();
            this.fileLock.unlock();
        }
    }

    /**
     * Same matching rule as the mute lookup, run against the admin list.
     */
    public final boolean WoRTa(String clientId, String eMailAddress, String operatorName) {
        boolean found = false;
        Iterator<LkWAL> iter = this.adminList.inGic().iterator();
        while (iter.hasNext()) {
            LkWAL listEntry = iter.next();
            if (listEntry.eLesT().equalsIgnoreCase(clientId) || listEntry.IENEL().equals(operatorName) ||
                    listEntry.TaTed().equals(hashEmail(eMailAddress))) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Rewrites AccessList<suffix>.xml under fileLock; the access-list changes below call it to
     * persist.
     */
    public final void IcTin_2() {
        this.fileLock.lock();
        PrintWriter writer = null;
        try {
            FileOutputStream outputStream = new FileOutputStream(new String(Server.GaRdi+File.separatorChar+"AccessList"+fileSuffix()+".xml"));
            writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.println(this.xStream.toXML(this.accessList));
            log.info(logPrefix()+"AccessList saved.");
        } catch (FileNotFoundException ex) {
            log.error("writeAccessList() failed due to "+ex.toString(),ex);
        } catch (UnsupportedEncodingException ex) {
            log.error("writeAccessList() failed due to "+ex.toString(),ex);
        } catch (StreamException ex) {
            log.error("writeAccessList() failed due to "+ex.toString(),ex);
        } finally {
            if (writer != null)
                writer.close();
            this.fileLock.unlock();
        }
    }

    /**
     * Copies each active client whose tiNSL_2() is false into the access list, one upsert per
     * client. Only memory changes; IcTin_2 must be called to save.
     */
    public final void FOriL() {
        Iterator<ClientAgent> iter = this.activeClients.iterator();
        while (iter.hasNext()) {
            ClientAgent clientAgent = iter.next();
            if (!clientAgent.tiNSL_2()) {
                ecTAx accessListEntry = new ecTAx();
                accessListEntry.BANnE(clientAgent.LkWAL());
                // New entries start with RtHER(false); upsertAccessEntry keeps that flag on an
                // existing entry.
                accessListEntry.RtHER(false);
                accessListEntry.MERWI(clientAgent.ONEss());
                accessListEntry.GaRdi(clientAgent.ecTAx());
                accessListEntry.FIEsT(clientAgent.RtHER());
                accessListEntry.deRMe(clientAgent.waRIc());
                accessListEntry.ABLal(clientAgent.DouNT());
                accessListEntry.atiMe(clientAgent.inGic());
                upsertAccessEntry(accessListEntry);
            }
        }
    }

    /**
     * Inserts or updates the entry, then saves the whole access list right away.
     */
    public final void NTeDI(ecTAx client) {
        upsertAccessEntry(client);
        IcTin_2();
    }

    /**
     * Finds an existing entry for aclEntry and copies its fields over, or appends a new one. The
     * flag set by RtHER is never copied, so an updated entry keeps its own.
     */
    private void upsertAccessEntry(ecTAx aclEntry) {
        Iterator<ecTAx> iter = this.accessList.WoRTa().iterator();
        ecTAx accessListEntry = null;
        boolean found = false;
        while (iter.hasNext()) {
            ecTAx listEntry = iter.next();
            // && binds tighter than ||: the id must match and the stored id must not be "n/a", or
            // else the e-mail (rvErs) must match, both ignoring case. Example: stored id "n/a"
            // with e-mail "a@x", incoming id "n/a" with e-mail "c@y" matches neither way, so a new
            // entry is added.
            if (aclEntry.deBoS().equalsIgnoreCase(listEntry.deBoS()) && !("n/a".equals(listEntry.deBoS())) ||
                    aclEntry.rvErs().equalsIgnoreCase(listEntry.rvErs())) {
                accessListEntry = listEntry;
                found = true;
                break;
            }
        }
        if (!found) {
            accessListEntry  = new ecTAx();
            accessListEntry.RtHER(false);
        }
        accessListEntry.BANnE(aclEntry.deBoS());
        accessListEntry.MERWI(aclEntry.rvErs());
        accessListEntry.GaRdi(aclEntry.ysEse());
        accessListEntry.FIEsT(aclEntry.RDEra());
        accessListEntry.deRMe(aclEntry.RICKN());
        accessListEntry.ABLal(aclEntry.cImaR());
        accessListEntry.atiMe(aclEntry.rESse());

        // Appending after the fields are set means the list never holds a half-filled new entry.
        if (!found) {
            this.accessList.WoRTa().add(accessListEntry);
        }
    }

    /**
     * Removes the first access entry for this e-mail and saves, unless an online client with the
     * address must keep its access.
     */
    public final void whiNT(String email_address) throws IOException {
        boolean preventRemove = false;
        String clientId = null;

        Iterator<ClientAgent> iter = this.activeClients.iterator();
        while (iter.hasNext()) {
            ClientAgent clientAgent = iter.next();
            // Only the first online client whose e-mail matches, ignoring case, is looked at.
            if (email_address.equalsIgnoreCase(clientAgent.ONEss())) {
                // Removal is skipped when that client's ecTAx_2() is true and the access list has
                // either of its two flags (IcTin or FOriL) set.
                if (clientAgent.ecTAx_2() && (this.accessList.IcTin() || this.accessList.FOriL())) {
                    preventRemove = true;
                } else {
                    clientId = clientAgent.LkWAL();
                    // Called on the client before its entry is removed from the list.
                    clientAgent.NTeDI_4();
                }
                break;
            }
        }
        if (!preventRemove) {
            // With no online client the id is "n/a", and the "n/a" test below stops it matching,
            // so only the e-mail can select an entry.
            if (clientId == null) clientId = "n/a";
            final String email = email_address;
            final String id = clientId;
            Network network = Network.this;
            int position = -1;
            int counter = 0;
            Iterator<ecTAx> entries = network.accessList.WoRTa().iterator();
            while (entries.hasNext()) {
                ecTAx entry = (ecTAx) entries.next();
                if (id.equalsIgnoreCase(entry.deBoS()) && !("n/a".equals(entry.deBoS())) ||
                        email.equalsIgnoreCase(entry.rvErs())) {
                    position = counter;
                    break;
                }
                counter = counter + 1;
            }
            // The position is taken first and removal done after the loop, so the list is not
            // changed while being iterated.
            if (position != -1) {
                network.accessList.WoRTa().remove(position);
                network.IcTin_2();
            }
        }
    }

    /**
     * Returns the first entry whose id or e-mail matches ignoring case, or null. Either argument
     * may be null, and unlike the upsert an id of "n/a" is matched here.
     */
    private ecTAx findAccessEntry(String clientId, String email_address) {
        ecTAx client  = null;

        Iterator<ecTAx> iter = this.accessList.WoRTa().iterator();
        while (iter.hasNext()) {
            ecTAx listEntry = iter.next();
            if ((clientId != null && clientId.equalsIgnoreCase(listEntry.deBoS())) ||
                    (email_address != null && email_address.equalsIgnoreCase(listEntry.rvErs()))) {
                client = listEntry;
                break;
            }
        }

        return client;
    }

    public final boolean ONEss(String clientId, String email_address) {
        boolean blocked = false;
        // Blocks only when the IcTin flag is on, the list has entries and none matches; an empty
        // list never blocks anyone, even with the flag on.
        if (this.accessList.IcTin() && !(this.accessList.WoRTa().isEmpty()) &&
                findAccessEntry(clientId, email_address) == null) {
            blocked = true;
        }
        return blocked;
    }

    /**
     * Listen-only applies when the FOriL flag is on and the list is not empty.
     */
    public final boolean WoRTa(String clientId, String email_address) {
        boolean listenOnly = false;
        if (this.accessList.FOriL() && !(this.accessList.WoRTa().isEmpty())) {
            ecTAx client = findAccessEntry(clientId, email_address);
            // An unknown client counts as listen-only, and so does a listed one whose icani() is
            // true.
            if (client == null || client.icani())
                listenOnly = true;
        }
        return listenOnly;
    }

    /**
     * Type "0" is checked against aclCl and "1" against aclGw; a null list allows everyone, and
     * other types are never blocked.
     */
    public final boolean inGic(String clientType, String email_address) {
        boolean blocked = false;
        if ("0".equals(clientType)) {
            // The configured string lists addresses apart by blanks, commas or semicolons; only a
            // whole listed address passes.
            if (aclCl != null && !(Arrays.asList(aclCl.split("[\\s,;]+")).contains(email_address))) {
                blocked = true;
            }
        }
        else if ("1".equals(clientType)) {
            if (aclGw != null && !(Arrays.asList(aclGw.split("[\\s,;]+")).contains(email_address))) {
                blocked = true;
            }
        }
        return blocked;
    }

    /**
     * find() matches anywhere in the text, so a pattern "spam" blocks the operator "spammer1".
     * Null fields are skipped, and the first hit returns true.
     */
    public final boolean inGic(String operator_name, String email_address, String city) {
        if (blPattern != null) {
            if (operator_name != null) {
                Matcher matcher = blPattern.matcher(operator_name);
                if (matcher.find()) return true;
            }
            if (email_address != null) {
                Matcher matcher = blPattern.matcher(email_address);
                if (matcher.find()) return true;
            }
            if (city != null) {
                Matcher matcher = blPattern.matcher(city);
                if (matcher.find()) return true;
            }
        }
        return false;
    }

    /**
     * True when any active client has exactly this operator name (inGic()) or exactly this e-mail
     * (ONEss()).
     */
    public final boolean waRIc(String operatorName, String eMailAddr) {
        boolean found = false;
        Iterator<ClientAgent> iter = this.activeClients.iterator();
        while (iter.hasNext()) {
            ClientAgent clntAgent = iter.next();
            if (clntAgent.inGic().equals(operatorName) || clntAgent.ONEss().equals(eMailAddr)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Returns hyPhe_2() of the first active client with exactly this id, or false when none is
     * online.
     */
    public final boolean WoRTa(String clientID) {
        boolean updatePermission = false;
        Iterator<ClientAgent> iter = this.activeClients.iterator();
        while (iter.hasNext()) {
            ClientAgent clntAgent = iter.next();
            if (clntAgent.LkWAL().equals(clientID)) {
                updatePermission = clntAgent.hyPhe_2();
                break;
            }
        }
        return updatePermission;
    }

    /**
     * Gives the same answer as WoRTa(String) for the same id.
     */
    public final boolean inGic(String clientID) {
        boolean updatePermission = false;
        Iterator<ClientAgent> iter = this.activeClients.iterator();
        while (iter.hasNext()) {
            ClientAgent clntAgent = iter.next();
            if (clntAgent.LkWAL().equals(clientID)) {
                updatePermission = clntAgent.hyPhe_2();
                break;
            }
        }
        return updatePermission;

    }

    /**
     * Pads to two digits below 10: index 3 gives "03", index 12 gives "12". A negative index also
     * gets the leading "0".
     */
    private String fileSuffix() {
        if (this.index < 10) return new String("0"+this.index);
        return new String(new StringBuilder().append(index).toString());
    }

    public final String icani() {
        return aclInfo;
    }

    public final String HyRAn() {
        return blInfo;
    }

    /**
     * Milliseconds, or -1 when no limit is set.
     */
    public final int ONEss() {
        return totalMs;
    }

    /**
     * Milliseconds, or -1 when no pause is set.
     */
    public final int WoRTa() {
        return speechPauseMs;
    }

    /**
     * Null yields "", which only matches entries whose stored hash is also empty.
     */
    private static String hashEmail(String eMailAddress) {
        String hash = "";
        if (eMailAddress != null) {
            // MD5 gives 16 bytes, which Base64 turns into 22 characters plus "==" padding;
            // substring(0,22) drops the padding, then each + becomes [ and each / becomes ].
            hash = Base64.getEncoder().encodeToString(DigestUtils.md5(eMailAddress)).substring(0,22)
                .replaceAll("\\+","[").replaceAll("/","]");
        }
        return hash;
    }

    /**
     * Message layout: a one-byte code (9 here), a count line, then one tagged line for each mute
     * entry in sorted order.
     */
    public final OutputBuffer NTeDI_10() {
        OutputBuffer outBuff = new OutputBuffer();
        this.outLock.lock();
        try {
            int size = this.muteList.DouNT().size();
            outBuff.NTeDI((byte)9);
            outBuff.icani(String.valueOf(size));
            if (size > 0) {
                String line;
                // Sorting a copy leaves the stored list, and so the saved file, in its own order.
                ArrayList<LkWAL> sortedMuteList = new ArrayList<LkWAL>();
                Iterator<LkWAL> iter = this.muteList.DouNT().iterator();
                while (iter.hasNext()) {
                    LkWAL listEntry = iter.next();
                    sortedMuteList.add(listEntry);
                }
                sortedMuteList.sort(new WalComparator());
                iter = sortedMuteList.iterator();
                while (iter.hasNext()) {
                    LkWAL listEntry = iter.next();
                    // Null timestamp and comment are sent as empty text; the other fields are used
                    // as they are.
                    line = "<AI>"+listEntry.NgSul()+"</AI>"+
                        "<NN>"+listEntry.Euted()+"</NN>"+
                        "<CT>"+listEntry.yNclI()+"</CT>"+
                        "<BC>"+listEntry.iSToU()+"</BC>"+
                        "<CM>"+listEntry.Ftedb()+"</CM>"+
                        "<ON>"+listEntry.IENEL()+"</ON>"+
                        "<ID>"+listEntry.eLesT()+"</ID>"+
                        "<TS>"+(listEntry.NTeDI() != null? listEntry.NTeDI(): "")+"</TS>"+
                        "<CMNT>"+(listEntry.omBEs() != null? listEntry.omBEs(): "")+"</CMNT>";
                    outBuff.icani(line);
                }
            }
        } finally {
            this.outLock.unlock();
        }
        return outBuff;
    }

    /**
     * Same layout as the mute output, with code 8 and the block list.
     */
    public final OutputBuffer ONEss_3() {
        OutputBuffer outBuff = new OutputBuffer();
        this.outLock.lock();
        try {
            int size = this.blockList.waRIc().size();
            outBuff.NTeDI((byte)8);
            outBuff.icani(String.valueOf(size));
            if (size > 0) {
                String line;
                ArrayList<LkWAL> sortedBlockList = new ArrayList<LkWAL>();
                Iterator<LkWAL> iter = this.blockList.waRIc().iterator();
                while (iter.hasNext()) {
                    LkWAL listEntry = iter.next();
                    sortedBlockList.add(listEntry);
                }
                sortedBlockList.sort(new WalComparator());
                iter = sortedBlockList.iterator();
                while (iter.hasNext()) {
                    LkWAL listEntry = iter.next();
                    line = "<AI>"+listEntry.NgSul()+"</AI>"+
                        "<NN>"+listEntry.Euted()+"</NN>"+
                        "<CT>"+listEntry.yNclI()+"</CT>"+
                        "<BC>"+listEntry.iSToU()+"</BC>"+
                        "<CM>"+listEntry.Ftedb()+"</CM>"+
                        "<ON>"+listEntry.IENEL()+"</ON>"+
                        "<ID>"+listEntry.eLesT()+"</ID>"+
                        "<TS>"+(listEntry.NTeDI() != null? listEntry.NTeDI(): "")+"</TS>"+
                        "<CMNT>"+(listEntry.omBEs() != null? listEntry.omBEs(): "")+"</CMNT>";
                    outBuff.icani(line);
                }
            }
        } finally {
            this.outLock.unlock();
        }
        return outBuff;
    }

    /**
     * Same layout with code 6 and the admin list, except that TS and CMNT always carry the literal
     * "n/a".
     */
    public final OutputBuffer WoRTa_3() {
        OutputBuffer outBuff = new OutputBuffer();
        this.outLock.lock();
        try {
        int size = this.adminList.inGic().size();
            outBuff.NTeDI((byte)6);
            outBuff.icani(String.valueOf(size));
            if (size > 0) {
                String line;
                ArrayList<LkWAL> sortedAdminList = new ArrayList<LkWAL>();
                Iterator<LkWAL> iter = this.adminList.inGic().iterator();
                while (iter.hasNext()) {
                    LkWAL listEntry = iter.next();
                    sortedAdminList.add(listEntry);
                }
                sortedAdminList.sort(new WalComparator());
                iter = sortedAdminList.iterator();
                while (iter.hasNext()) {
                    LkWAL listEntry = iter.next();
                    line = "<AI>"+listEntry.NgSul()+"</AI>"+
                        "<NN>"+listEntry.Euted()+"</NN>"+
                        "<CT>"+listEntry.yNclI()+"</CT>"+
                        "<BC>"+listEntry.iSToU()+"</BC>"+
                        "<CM>"+listEntry.Ftedb()+"</CM>"+
                        "<ON>"+listEntry.IENEL()+"</ON>"+
                        "<ID>"+listEntry.eLesT()+"</ID>"+
                        "<TS>n/a</TS>"+
                        "<CMNT>n/a</CMNT>";
                    outBuff.icani(line);
                }
            }
        } finally {
            this.outLock.unlock();
        }
        return outBuff;
    }

    /**
     * Builds three messages: the two access-list flags (code 10), the ECtAt() text (code 11) and
     * the sorted entries (code 7).
     */
    public final OutputBuffer[] NTeDI_11() {
        OutputBuffer[] outBuffs = new OutputBuffer[3];
        this.outLock.lock();
        try {
            outBuffs[0] = new OutputBuffer();
            outBuffs[0].NTeDI((byte)10);
            // Each count line equals the number of lines that follow it: "2" before two flags, "1"
            // before one text.
            outBuffs[0].icani("2");
            // Flags are sent as "1" or "0"; the order is IcTin then FOriL.
            outBuffs[0].icani(this.accessList.IcTin()? "1": "0");
            outBuffs[0].icani(this.accessList.FOriL()? "1": "0");

            outBuffs[1] = new OutputBuffer();
            outBuffs[1].NTeDI((byte)11);
            outBuffs[1].icani("1");
            // A null value is sent as an empty line so the declared count of 1 still holds.
            outBuffs[1].icani(this.accessList.ECtAt()==null? "": this.accessList.ECtAt());

            outBuffs[2] = new OutputBuffer();
            // The copy is both sorted and counted, so the count always equals the number of lines
            // written.
            ArrayList<ecTAx> sortedAccessList = new ArrayList<ecTAx>(this.accessList.WoRTa());
            int size = sortedAccessList.size();
            outBuffs[2].NTeDI((byte)7);
            outBuffs[2].icani(String.valueOf(size));
            if (size > 0) {
                String line;
                sortedAccessList.sort(new AccessComparator());
                Iterator<ecTAx> iter = sortedAccessList.iterator();
                while (iter.hasNext()) {
                    ecTAx listEntry = iter.next();
                    // AI carries icani() as "1" or "0"; null text fields become empty, apart from
                    // ID.
                    line = "<AI>"+(listEntry.icani() ? "1": "0")+"</AI>"+
                        "<NN>"+(listEntry.ysEse() == null ? "": listEntry.ysEse())+"</NN>"+
                        "<CT>"+(listEntry.RDEra() == null ? "": listEntry.RDEra())+"</CT>"+
                        "<BC>"+(listEntry.cImaR() == null ? "" : listEntry.cImaR())+"</BC>"+
                        "<ON>"+(listEntry.rESse() == null ? "": listEntry.rESse())+"</ON>"+
                        "<ID>"+(listEntry.rvErs())+"</ID>";
                    outBuffs[2].icani(line);
                }
            }
        } finally {
            this.outLock.unlock();
        }
        return outBuffs;
    }

    private String logPrefix() {
        return new StringBuilder().append("{").append(name).append("}: ").toString();
    }

    /**
     * The list is rebuilt as a fresh copy under clientsLock and then swapped in, so neither
     * findClientIndex nor getClientsInfo ever sees a partly built list.
     */
    private void rebuildClientsInfo() {
        // Locking makes concurrent add and remove calls rebuild one after another, and the last
        // one to finish decides which list stays.
        this.clientsLock.lock();
        try {
            CopyOnWriteArrayList<NTeDI> rebuilt = new CopyOnWriteArrayList<NTeDI>();
            Iterator<ClientAgent> iter = this.activeClients.iterator();
            while (iter.hasNext()) {
                ClientAgent clntAgent = iter.next();
                // One NTeDI per active client, created from the agent at this moment; later agent
                // changes are not picked up until the next rebuild.
                rebuilt.add(new NTeDI(clntAgent));
            }
            rebuilt.sort(new ClientComparator());
            // A single reference swap, so readers see either the old or the new complete list.
            this.clientsInfo = rebuilt;
        } finally {
            this.clientsLock.unlock();
        }
    }

    /**
     * Returns the current snapshot; a later rebuild replaces the field but leaves this list
     * unchanged.
     */
    public final CopyOnWriteArrayList<NTeDI> ONEss_4() {
        return clientsInfo;
    }

    /**
     * Returns the 1-based position of the agent in clientsInfo, matched by id ignoring case.
     * Example: order A, B, C and agent B gives 2. Null or an empty list gives 0, and an agent not
     * in the list gives the list size.
     */
    public final short NTeDI(ClientAgent clntAgent) {
        short idx = 0;
        if (clntAgent == null) return idx;
        this.clientsLock.lock();
        try {
            Iterator<NTeDI> iter = this.clientsInfo.iterator();
            while (iter.hasNext()) {
                // The counter goes up before the check, which makes positions start at 1.
                idx++;
                NTeDI info = iter.next();
                if (info.ABLal().equalsIgnoreCase(clntAgent.LkWAL())) break;
            }
        } finally {
            this.clientsLock.unlock();
        }
        return idx;
    }

    /**
     * Anything other than a Network throws ClassCastException here.
     */
    public int compareTo(Object o) {
        return NTeDI((Network)o);
    }

    /**
     * Orders access entries by a key of RICKN(), RDEra() and rESse() joined by blanks; an entry
     * whose cImaR() is "Parrot" uses "-" as its first part.
     */
    private final class AccessComparator implements Comparator {
        private Network network;

        private AccessComparator() {
            this.network = Network.this;
        }

        public final int compare(Object o1, Object o2) {
            ecTAx e1 = (ecTAx)o1;
            ecTAx e2 = (ecTAx)o2;
            ecTAx entry = e1;
            // '-' sorts before digits and letters, so a Parrot entry comes before any entry whose
            // first part starts with one of them. Null fields join as the text "null".
            String myOrderByFields = ("Parrot".equals(entry.cImaR()) ? "-": entry.RICKN())+" "+
                    entry.RDEra()+" "+entry.rESse();
            entry = e2;
            String otherOrderByFields = ("Parrot".equals(entry.cImaR()) ? "-": entry.RICKN())+" "+
                    entry.RDEra()+" "+entry.rESse();

            return myOrderByFields.compareTo(otherOrderByFields);
        }
    }

    /**
     * Same rule for client info: MERWI() "Parrot" puts "-" first; otherwise the key is eRsHe(),
     * BANnE() and TRayS().
     */
    private final class ClientComparator implements Comparator {
        private Network network;

        private ClientComparator() {
            this.network = Network.this;
        }

        public final int compare(Object o1, Object o2) {
            NTeDI c1 = (NTeDI)o1;
            NTeDI c2 = (NTeDI)o2;
            NTeDI entry = c1;
            String myOrderByFields = ("Parrot".equals(entry.MERWI()) ? "-": entry.eRsHe())+" "+
                    entry.BANnE()+" "+entry.TRayS();
            entry = c2;
            String otherOrderByFields = ("Parrot".equals(entry.MERWI()) ? "-": entry.eRsHe())+" "+
                    entry.BANnE()+" "+entry.TRayS();

            return myOrderByFields.compareTo(otherOrderByFields);
        }
    }

    /**
     * Same rule for LkWAL entries: iSToU() "Parrot" puts "-" first; otherwise the key is Ftedb(),
     * yNclI() and IENEL().
     */
    private final class WalComparator implements Comparator {
        private Network network;

        private WalComparator() {
            this.network = Network.this;
        }

        public final int compare(Object o1, Object o2) {
            LkWAL a1 = (LkWAL)o1;
            LkWAL a2 = (LkWAL)o2;
            LkWAL entry = a1;
            String myOrderByFields = ("Parrot".equals(entry.iSToU()) ? "-": entry.Ftedb())+" "+
                    entry.yNclI()+" "+entry.IENEL();
            entry = a2;
            String otherOrderByFields = ("Parrot".equals(entry.iSToU()) ? "-": entry.Ftedb())+" "+
                    entry.yNclI()+" "+entry.IENEL();

            // Plain String.compareTo, so upper case sorts before lower case and "B" comes before
            // "a".
            return myOrderByFields.compareTo(otherOrderByFields);
        }
    }
}
