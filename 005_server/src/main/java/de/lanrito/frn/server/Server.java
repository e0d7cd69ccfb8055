/*
 * Runs the server process: main parses command-line options, configures log4j and loads a
 * properties file into static fields, then either converts INI list files to XML or starts
 * serving. Settings sit in parallel static arrays: slots 1 to 3 pair a sysman address and its
 * credentials with a local listening port and a backup server, and slots 0 to 31 hold per-network
 * settings, with slot 0 forced to the network Test. startServer builds WoRTa networks, sysman
 * connection threads and one accept thread per distinct port; each accepted socket gets an ONEss
 * agent sharing the networks map and clientRegistry. main creates the instance before
 * loadProperties, so the constructor's DNS cache settings apply before any host lookup, and a
 * shutdown hook closes the sockets and joins the accept threads.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.configuration2.INIConfiguration;
import org.apache.commons.configuration2.SubnodeConfiguration;
import org.apache.commons.configuration2.builder.FileBasedConfigurationBuilder;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.apache.commons.configuration2.io.FileHandler;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.LineIterator;
import org.apache.commons.io.filefilter.PrefixFileFilter;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * FRN server main class.
 */
public class Server implements RablY {
    /**
     * Created on the first getInstance call and reused afterwards; main asks for it before loading
     * the properties.
     */
    private static Server instance = null;

    /** Logging. **/
    protected static Log log = LogFactory.getLog(Server.class);

    /** Number of NETxx settings (NET00 .. NET31). **/
    private static final int MAXNETS = 32;

    /** Backlog of the listening server sockets. **/
    private static final int BACKLOG = 50;

    /** Delay of the server start in milliseconds. **/
    private static final long START_DELAY_MS = 10000L;

    /**
     * startServer replaces this with the non-null result of YaNpr.icani() and compares it with the
     * built-in release string to decide whether to log the update banner and delay the start.
     */
    public static String releaseVersion = "V 4.4.3";

    /**
     * Can be overwritten by server_app_name, but appTitle below is built from this initial value
     * during class initialization, so a configured name does not change the logged title.
     */
    private static String appName = "Java FRN_Server";

    /**
     * In the shown code it is read only while serviceTitle is built.
     */
    private static String serviceName = "jFRN_Server";

    /**
     * Title of the FRN server application.
     **/
    public static final String appTitle = appName + " V 4.4.3 Build [2023.01.31.1824]";

    /**
     * Title of the FRN server as a service.
     **/
    public static final String serviceTitle = serviceName + " V 4.4.3 Build [2023.01.31.1824]";

    /**
     * Server version (config: server_version).
     **/
    public static String SERVER_VERSION = "2022001";

    /**
     * Client version (config: client_version).
     **/
    public static String CLIENT_VERSION = "2014003";

    /**
     * Legacy version.
     **/
    public static String legacyVersion = "2010002";

    /** 
     * Client name.
     **/
    public static String clientName = "GRNClient";

    /**
     * Directory of the ACL and XML files (config: xmlFilesDir).
     **/
    public static String aclDir = "./acl";

    /**
     * standalone -- if set to true, the server registers at a local dummy Sysman server instead of the Sysman registration servers.
     **/
    public static boolean standalone = false;

    /**
     * Addresses (ip address or hostname) of the Sysman registration servers
     **/
    public static String[] sysmanAddrs = new String[] { null, "sysman.freeradionetwork.de", null, null };

    /**
     * Resolved addresses (ip-address) of the Sysman registration servers
     **/
    private static String[] resolvedSysmanAddrs = new String[] { null, null, null, null };

    /**
     * Ports of the Sysman registration servers
     **/
    private static int[] sysmanPorts = new int[] { -1, 10025, 10025, 10025 };

    /**
     * Registration E-Mailaddresses of the Sysman registration servers
     **/
    private static String[] sysmanEmails = new String[] { null, null, null, null };

    /**
     * Registration Passwords of the Sysman registration servers
     **/
    private static String[] sysmanPasswords = new String[] { null, null, null, null };

    /**
     * Port reserved for the dummy Sysman server; not allowed as server port.
     **/
    public static int reservedPort = 60025;

    /**
     * This servers address (ip address or hostname) to connect Sysman.
     **/
    private static String serverAddr = "localhost";

    /**
     * The local ports of this server.
     **/
    public static int[] serverPorts = new int[] { -1, -1, -1, -1 };

    /**
     * EMail-Address of the server owner/administrator.
     **/
    public static String serverOwner = "frn-server-owner@domain.tld";

    /**
     * This server's Website.
     **/
    private static String serverWebsite = "website.domain.tld";

    /**
     * Timeout for client sockets in milliseconds (minimum 4000 ms, maximum 30000 ms).
     **/
    public static int clientSoTimeout = 8000;

    /**
     * Backup server addresses per listening port, passed to the client agents.
     **/
    public static String[] backupAddrs = new String[] { null, null, null, null };

    /**
     * Backup server ports per listening port, passed to the client agents.
     **/
    public static int[] backupPorts = new int[] { -1, -1, -1, -1 };

    /**
     * Name of the default network.
     **/
    public static String defaultNet = null;

    /**
     * If true, muted crosslink clients are skipped for voice forwarding (config: voip_skip_muted_crosslink_clients).
     **/
    public static boolean skipMutedCrosslink = true;

    /**
     * If true, muted gateway clients are skipped for voice forwarding (config: voip_skip_muted_gateway_clients).
     **/
    public static boolean skipMutedGateway = true;

    /**
     * If true, muted pconly clients are skipped for voice forwarding (config: voip_skip_muted_pconly_clients).
     **/
    public static boolean skipMutedPconly = false;

    /**
     * NETxx settings incl. NET00=Test.
     */
    private static String[] netNames = new String[MAXNETS];

    /**
     * Each slot is reset to true at the start of its loop pass and set to false only when
     * netXX_enable equals "no", ignoring case; slot 0 is forced to true after the loop.
     */
    private static boolean[] netEnabled = new boolean[MAXNETS];

    /**
     * Takes serverOwner when netXX_owner is missing or empty, so serverOwner must already be final
     * when the per-network loop runs.
     */
    private static String[] netOwners = new String[MAXNETS];

    /**
     * A value that is empty after trimming is stored as null, so an empty key and a missing key
     * both reach WoRTa as null.
     */
    private static String[] netAclClients = new String[MAXNETS];

    /**
     * Normalized the same way as netAclClients: an empty value becomes null.
     */
    private static String[] netAclGateways = new String[MAXNETS];

    /**
     * Trimmed but not normalized, so an empty netXX_acl_info stays an empty string instead of
     * null.
     */
    private static String[] netAclInfos = new String[MAXNETS];

    /**
     * An empty value becomes null, as with the ACL file names.
     */
    private static String[] netBlRegexps = new String[MAXNETS];

    /**
     * Stored trimmed as given; an empty value stays an empty string.
     */
    private static String[] netBlInfos = new String[MAXNETS];

    /**
     * Any value of zero or below, including the default 0 of an unset key, becomes -1; for example
     * net03_tot=0 and a missing net03_tot both end as -1, while net03_tot=120 stays 120.
     */
    private static int[] netTotals = new int[MAXNETS];

    /**
     * Same rule as netTotals: unset, zero or negative values become -1.
     */
    private static int[] netSpeechPauses = new int[MAXNETS];

    /**
     * Trimmed text passed to WoRTa together with the speech pause value of the same slot.
     */
    private static String[] netSpeechPauseMsgs = new String[MAXNETS];

    /**
     * Only the exact word "yes", ignoring case, enables it; startServer starts an inGic thread for
     * each named, enabled slot with this flag set, and slot 0 always has it set.
     */
    private static boolean[] netParrotEnabled = new boolean[MAXNETS];

    /**
     * Becomes true only when hide_pw equals "true", ignoring case; any other given value sets it
     * false, and a missing key keeps true.
     */
    public static boolean hidePw = true;

    /**
     * Thread group holding the dummy sysman server, the sysman connection threads and the listen
     * threads; it stays null until startServer runs, and logThreadList reads it.
     */
    private tiNSL mainThreads = null;

    /**
     * Holds one thread per accepted client socket; the listen threads add to it for every accept.
     */
    private tiNSL clientAgentThreads = null;

    /**
     * Holds the inGic threads that startServer starts for parrot-enabled networks.
     */
    private tiNSL parrotThreads = null;

    /**
     * Indexed like sysmanAddrs; startServer fills slots 1 to 3 only where an address is configured
     * and never fills slot 0.
     */
    private waRIc[] sysmanConnections = new waRIc[4];

    /**
     * Each entry receives the waRIc passed to ONEss(waRIc); notifyListeners iterates over a copy
     * of this list.
     */
    private List<LkWAL> listeners = new ArrayList<LkWAL>();

    /**
     * Maps each network name to its WoRTa. Only named, enabled slots are added, and a name used by
     * two slots keeps the higher slot's object because put overwrites. The same map instance is
     * handed to every client agent.
     */
    private HashMap<String, WoRTa> networks = null;

    /**
     * One map shared by all ONEss agents across all listening ports.
     */
    private ConcurrentHashMap<String, String> clientRegistry = new ConcurrentHashMap<String, String>();

    /**
     * Slot i is bound by listen thread i to serverPorts[i]; the shutdown hook closes every
     * non-null slot to end the blocking accept calls.
     */
    private ServerSocket[] serverSockets = new ServerSocket[4];

    /**
     * Slots 2 and 3 stay null when their port equals a lower slot's port, so every loop over this
     * array checks for null.
     */
    private Thread[] listenThreads = new Thread[4];

    /**
     * Text of the previous thread snapshot; logThreadList logs only when the new text differs from
     * it.
     */
    private String lastThreadSnapshot = null;

    /**
     * Sets the JVM's positive and negative DNS cache lifetimes to 0 seconds, which disables
     * caching, so each later lookup in resolveHost and isLanAddress asks the resolver again. A
     * SecurityException from the security manager is logged and the constructor continues with the
     * old settings. The values are logged before and after the change at trace level.
     */
    protected Server() {
        // disable the dns cache
        try {
            // fetch current dns cache settings
            String cache_ttl = java.security.Security.getProperty("networkaddress.cache.ttl");
            // A null property means it is not set in the security configuration; -1 is only what
            // the trace line prints in that case.
            if (cache_ttl == null) {
                cache_ttl = "-1";
            }
            log.trace("current setting of networkaddress.cache.ttl: " + cache_ttl);

            String cache_negative_ttl = java.security.Security.getProperty("networkaddress.cache.negative.ttl");
            if (cache_negative_ttl == null) {
                cache_negative_ttl = "-1";
            }
            log.trace("current setting of networkaddress.cache.negative.ttl: " + cache_negative_ttl);

            // set new dns cache settings
            java.security.Security.setProperty("networkaddress.cache.ttl", "0");
            // The negative setting covers failed lookups, so a name that could not be resolved
            // once is tried again on the next lookup instead of failing from the cache.
            java.security.Security.setProperty("networkaddress.cache.negative.ttl", "0");

            // Reading the properties back logs the values actually in effect after setProperty.
            cache_ttl = java.security.Security.getProperty("networkaddress.cache.ttl");
            if (cache_ttl == null) {
                cache_ttl = "-1";
            }
            log.trace("modified setting of networkaddress.cache.ttl: " + cache_ttl);

            cache_negative_ttl = java.security.Security.getProperty("networkaddress.cache.negative.ttl");
            if (cache_negative_ttl == null) {
                cache_negative_ttl = "-1";
            }
            log.trace("modified setting of networkaddress.cache.negative.ttl: " + cache_negative_ttl);
        } catch (SecurityException ex) {
            // insufficient permission for the above operation
            log.error("setting dns cache options", ex);
        }

        // Check IPv6 enabled
        try {
            // Flattens the addresses of every network interface and tests whether any of them is
            // an IPv6 address that is not loopback; with only ::1 and an IPv4 address present the
            // result is false. The outcome is only logged and changes no state.
            if (Collections
                .list(NetworkInterface.getNetworkInterfaces())
                .stream()
                .map(NetworkInterface::getInterfaceAddresses)
                .flatMap(List::stream)
                .map(InterfaceAddress::getAddress)
                .anyMatch(((Predicate<InetAddress>)InetAddress::isLoopbackAddress).negate().and(address -> address instanceof Inet6Address)))
                {
                log.info("local network interfaces supports IPv6");
            } else {
                log.info("local network interfaces do not support IPv6");
            }
        } catch (SocketException ex) {
            // network interfaces could not be queried
            log.error("supportsIPV6", ex);
        }

        // check ip address preference
        String preferIPv4Stack = System.getProperty("java.net.preferIPv4Stack");
        // An unset property means the JDK default, which is not to prefer IPv4, so false is
        // logged.
        if (preferIPv4Stack == null) {
            preferIPv4Stack = "false";
        }
        log.info("java.net.preferIPv4Stack: " + preferIPv4Stack);
    }

    /**
     * @return an instance of the FRN server
     */
    public static Server getInstance() {
        // No other code in this class creates a Server, so main's single call here creates the
        // instance and runs the constructor.
        if (instance == null) {
            instance = new Server();
        }

        return instance;
    }

    /**
     * Load the properties from a property file and assign the configuration parameters to the corresponding class variables.
     *
     * @param sysman_properties_file The name of the file which contains the properties.
     * @return true, if successful
     */
    private static boolean loadProperties(final String sysman_properties_file) {
        // param_error gathers every validation failure so that all bad parameters are logged in
        // one run; success takes its value only after the whole file is read, and an I/O error
        // sets it to false directly.
        boolean param_error = false;
        boolean success = true;

        try {
            Properties prop = new Properties();
            // try-with-resources closes the stream after loading; the reader decodes UTF-8,
            // whereas Properties.load(InputStream) would read ISO-8859-1.
            try (InputStream inputStream = new FileInputStream(sysman_properties_file)) {
                // set the properties value
                prop.load(new InputStreamReader(inputStream, "UTF-8"));
            }
            
            String value = null;

            // protocol_version is read but not used
            value = prop.getProperty("protocol_version");

            // Keys that are absent leave the static default in place; present values are trimmed.
            value = prop.getProperty("server_version");
            if (value != null) {
                SERVER_VERSION = value.trim();
            }

            value = prop.getProperty("client_version");
            if (value != null) {
                CLIENT_VERSION = value.trim();
            }

            // manager_version is read but not used
            value = prop.getProperty("manager_version");

            // Only "yes", ignoring case, turns standalone mode on; any other given value turns it
            // off.
            value = prop.getProperty("standalone");
            if (value != null) {
                standalone = value.toLowerCase().equals("yes");
            }

            // In standalone mode slot 1 targets the loopback address on reservedPort, where
            // startServer runs the dummy sysman server. Slots 2 and 3 are never read in this
            // branch and no slot-1 credentials are set, so serverOwner cannot fall back to
            // sysmanEmails[1].
            if (standalone) {
                // standalone: register at the local dummy Sysman server (DSS)
                sysmanAddrs[1] = "127.0.0.1";
                resolvedSysmanAddrs[1] = sysmanAddrs[1];
                sysmanPorts[1] = reservedPort;
            } else {
                // first sysman server address is mandatory!
                value = prop.getProperty("sysman_server_addr");
                // The address is lowercased before the comparison, so only one of three fixed host
                // names, in any letter case, is accepted for slot 1.
                if (value != null) {
                    sysmanAddrs[1] = value.trim().toLowerCase();
                    if (!sysmanAddrs[1].equals("sysman.freeradionetwork.de") &&
                        !sysmanAddrs[1].equals("sysman.freeradionetwork.eu") &&
                        !sysmanAddrs[1].equals("sysman.lpd-net.ru")) {
                        log.fatal("****** Mandatory parameter 'sysman_server_addr' has an invalid parameter value. ******");
                        param_error = true;
                    }
                } else {
                    log.fatal("****** Mandatory parameter 'sysman_server_addr' is not set. ******");
                    param_error = true;
                }

                // Resolution and the credential checks also run when the name was rejected above,
                // because the address stays non-null; resolveHost stores an empty string for a
                // name that cannot be resolved. Email and password are mandatory only for slot 1.
                if (sysmanAddrs[1] != null) {
                    // resolve host to ip address
                    resolvedSysmanAddrs[1] = resolveHost(sysmanAddrs[1]);

                    value = prop.getProperty("sysman_auth_emailaddr");
                    if (value != null) {
                        sysmanEmails[1] = value.trim();
                    } else {
                        log.fatal("****** Mandatory parameter 'sysman_auth_emailaddr' is not set. ******");
                        param_error = true;
                    }
                    value = prop.getProperty("sysman_auth_password");
                    if (value != null) {
                        sysmanPasswords[1] = value.trim();
                    } else {
                        log.fatal("****** Mandatory parameter 'sysman_auth_password' is not set. ******");
                        param_error = true;
                    }
                }

                // Slot 2 must be one of the same three host names and must differ from slot 1; a
                // missing key leaves the slot null and skips the block below.
                value = prop.getProperty("sysman_server_addr_2");
                if (value != null) {
                    sysmanAddrs[2] = value.trim().toLowerCase();
                    if (!sysmanAddrs[2].equals("sysman.freeradionetwork.de") &&
                        !sysmanAddrs[2].equals("sysman.freeradionetwork.eu") &&
                        !sysmanAddrs[2].equals("sysman.lpd-net.ru")) {
                        log.fatal("****** Parameter 'sysman_server_addr_2' has an invalid parameter value. ******");
                        param_error = true;
                    } else if (sysmanAddrs[2].equals(sysmanAddrs[1])) {
                        log.fatal("****** Parameter 'sysman_server_addr_2' has an invalid parameter value. ******");
                        param_error = true;
                    }
                }

                // Credentials missing for slot 2 are taken from slot 1.
                if (sysmanAddrs[2] != null) {
                    // resolve host to ip address
                    resolvedSysmanAddrs[2] = resolveHost(sysmanAddrs[2]);

                    value = prop.getProperty("sysman_auth_emailaddr_2");
                    if (value != null) {
                        sysmanEmails[2] = value.trim();
                    } else {
                        sysmanEmails[2] = sysmanEmails[1];
                    }
                    value = prop.getProperty("sysman_auth_password_2");
                    if (value != null) {
                        sysmanPasswords[2] = value.trim();
                    } else {
                        sysmanPasswords[2] = sysmanPasswords[1];
                    }
                }

                // Slot 3 must be one of the accepted host names and must differ from both slot 1
                // and slot 2.
                value = prop.getProperty("sysman_server_addr_3");
                if (value != null) {
                    sysmanAddrs[3] = value.trim().toLowerCase();
                    if (!sysmanAddrs[3].equals("sysman.freeradionetwork.de") &&
                        !sysmanAddrs[3].equals("sysman.freeradionetwork.eu") &&
                        !sysmanAddrs[3].equals("sysman.lpd-net.ru")) {
                        log.fatal("****** Parameter 'sysman_server_addr_3' has an invalid parameter value. ******");
                        param_error = true;
                    } else if (sysmanAddrs[3].equals(sysmanAddrs[1]) || sysmanAddrs[3].equals(sysmanAddrs[2])) {
                        log.fatal("****** Parameter 'sysman_server_addr_3' has an invalid parameter value. ******");
                        param_error = true;
                    }
                }

                // As with slot 2, missing credentials are copied from slot 1.
                if (sysmanAddrs[3] != null) {
                    // resolve host to ip address
                    resolvedSysmanAddrs[3] = resolveHost(sysmanAddrs[3]);

                    value = prop.getProperty("sysman_auth_emailaddr_3");
                    if (value != null) {
                        sysmanEmails[3] = value.trim();
                    } else {
                        sysmanEmails[3] = sysmanEmails[1];
                    }
                    value = prop.getProperty("sysman_auth_password_3");
                    if (value != null) {
                        sysmanPasswords[3] = value.trim();
                    } else {
                        sysmanPasswords[3] = sysmanPasswords[1];
                    }
                }
            }

            // Changes appName only; appTitle keeps the name it was built with.
            value = prop.getProperty("server_app_name");
            if (value != null) {
                appName = value.trim();
            }

            // server_addr is mandatory; after the prefix handling below, the result must not
            // resolve to a LAN address.
            value = prop.getProperty("server_addr");
            if (value != null) {
                value = value.trim();

                String srvaddr = new String(value);
                boolean srvaddr_modified = false;

                if (srvaddr.startsWith("http://")) {
                    serverAddr = srvaddr.substring(7);
                    srvaddr_modified = true;
                } else if (srvaddr.startsWith("http:/")) {
                    serverAddr = srvaddr.substring(6);
                    srvaddr_modified = true;
                } else if (srvaddr.startsWith("http:\\\\")) {
                    serverAddr = srvaddr.substring(7);
                    srvaddr_modified = true;
                } else if (srvaddr.startsWith("http:\\")) {
                    serverAddr = srvaddr.substring(6);
                    srvaddr_modified = true;
                } else if (srvaddr.startsWith("http:")) {
                    serverAddr = srvaddr.substring(5);
                    srvaddr_modified = true;
                } else {
                    serverAddr = srvaddr;
                }

                if (srvaddr_modified) {
                    log.error("****** wrong server_addr corrected ! '" + value + "' --> '" + serverAddr + "' ******");
                }

                // isLanAddress treats loopback, wildcard and site-local addresses as LAN; a name
                // that cannot be resolved counts as not LAN and passes this check.
                if (isLanAddress(serverAddr)) {
                    log.error("****** LAN Addresses like \"" + serverAddr +
                              "\" makes no sense for FRN servers that are to be accessible via the Internet ... ******");
                    param_error = true;
                }
            } else {
                log.fatal("****** Mandatory parameter 'server_addr' is not set. ******");
                param_error = true;
            }

            value = prop.getProperty("server_port");
            if (value != null) {
                // Accepted values lie in 1..65535 and differ from reservedPort; a valid value is
                // copied to slots 2 and 3 as their default. For example server_port=10024 alone
                // gives {-1, 10024, 10024, 10024}, and startServer then opens a single listener.
                serverPorts[1] = new Integer(value.trim());
                if (serverPorts[1] > 0 && serverPorts[1] <= 65535 && serverPorts[1] != reservedPort) {
                    serverPorts[2] = serverPorts[1];
                    serverPorts[3] = serverPorts[1];
                } else {
                    log.fatal("****** Mandatory parameter 'server_port' has an invalid parameter value. ******");
                    param_error = true;
                }
            } else {
                log.fatal("****** Mandatory parameter 'server_port' is not set.");
                param_error = true;
            }

            value = prop.getProperty("server_port_2");
            if (value != null) {
                // Overrides the default copied from server_port; the same range and reservedPort
                // rule applies.
                serverPorts[2] = new Integer(value.trim());
                if (serverPorts[2] <= 0 || serverPorts[2] > 65535 || serverPorts[2] == reservedPort) {
                    log.fatal("****** Parameter 'server_port_2' has an invalid parameter value. ******");
                    param_error = true;
                }
            }

            value = prop.getProperty("server_port_3");
            if (value != null) {
                serverPorts[3] = new Integer(value.trim());
                if (serverPorts[3] <= 0 || serverPorts[3] > 65535 || serverPorts[3] == reservedPort) {
                    log.fatal("****** Parameter 'server_port_3' has an invalid parameter value. ******");
                    param_error = true;
                }
            }

            // server_owner falls back to the slot-1 sysman email; in standalone mode that email is
            // never set, so server_owner must be given there.
            value = prop.getProperty("server_owner");
            if (value != null) {
                serverOwner = value.trim();
            } else {
                serverOwner = sysmanEmails[1];
            }
            if (serverOwner == null) {
                log.fatal("****** Mandatory parameter 'server_owner' is not set.");
                param_error = true;
            }

            value = prop.getProperty("website");
            if (value != null) {
                serverWebsite = value.trim();
            }

            // The slot-1 backup address also becomes the default for slots 2 and 3, which
            // backup_server_addr_2 and _3 can override below.
            value = prop.getProperty("backup_server_addr");
            if (value != null) {
                backupAddrs[1] = value.trim();
                backupAddrs[2] = backupAddrs[1];
                backupAddrs[3] = backupAddrs[1];
            }

            value = prop.getProperty("backup_server_port");
            if (value != null) {
                backupPorts[1] = new Integer(value.trim());
                backupPorts[2] = backupPorts[1];
                // backupPorts[2] already equals backupPorts[1] at this point, so all three slots
                // end with the same port.
                backupPorts[3] = backupPorts[2];
            }

            value = prop.getProperty("backup_server_addr_2");
            if (value != null) {
                backupAddrs[2] = value.trim();
            }

            value = prop.getProperty("backup_server_port_2");
            if (value != null) {
                backupPorts[2] = new Integer(value.trim());
            }

            value = prop.getProperty("backup_server_addr_3");
            if (value != null) {
                backupAddrs[3] = value.trim();
            }

            value = prop.getProperty("backup_server_port_3");
            if (value != null) {
                backupPorts[3] = new Integer(value.trim());
            }

            value = prop.getProperty("xmlFilesDir");
            if (value != null) {
                aclDir = value.trim();
            }

            // Clamped into 4000..30000 ms: 2000 becomes 4000, 60000 becomes 30000, and 8000 is
            // kept.
            value = prop.getProperty("client_sotimeout");
            if (value != null) {
                clientSoTimeout = new Integer(value.trim());
                if (clientSoTimeout < 4000) {
                    clientSoTimeout = 4000;
                } else if (clientSoTimeout > 30000) {
                    clientSoTimeout = 30000;
                }
            }

            value = prop.getProperty("voip_skip_muted_crosslink_clients");
            if (value != null) {
                skipMutedCrosslink = value.toLowerCase().equals("yes");
            }

            value = prop.getProperty("voip_skip_muted_gateway_clients");
            if (value != null) {
                skipMutedGateway = value.toLowerCase().equals("yes");
            }

            value = prop.getProperty("voip_skip_muted_pconly_clients");
            if (value != null) {
                skipMutedPconly = value.toLowerCase().equals("yes");
            }

            // Keys use a two-digit index: slot 5 reads net05 and net05_enable, slot 12 reads
            // net12. Names are read only for slots 1 to 31. The net00_* settings read in pass 0
            // are overwritten right after the loop.
            for (short idx = 0; idx < MAXNETS; idx++) {
                if (idx > 0) {
                    value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx));
                    if (value != null) {
                        netNames[idx] = value.trim();
                    }
                }

                // Reset before reading, so a slot without an _enable key counts as enabled even if
                // it has no name.
                netEnabled[idx] = true;
                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_enable");
                if (value != null) {
                    netEnabled[idx] = !value.toLowerCase().equals("no");
                }

                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_owner");
                if (value != null) {
                    netOwners[idx] = value.trim();
                }
                // Both a missing key and an empty trimmed value give the server owner.
                if (netOwners[idx] == null || netOwners[idx].isEmpty()) {
                    netOwners[idx] = serverOwner;
                }

                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_acl_cl");
                if (value != null) {
                    netAclClients[idx] = value.trim();
                    if (netAclClients[idx].isEmpty()) {
                        netAclClients[idx] = null;
                    }
                }

                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_acl_gw");
                if (value != null) {
                    netAclGateways[idx] = value.trim();
                    if (netAclGateways[idx].isEmpty()) {
                        netAclGateways[idx] = null;
                    }
                }

                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_bl_regexp");
                if (value != null) {
                    netBlRegexps[idx] = value.trim();
                    if (netBlRegexps[idx].isEmpty()) {
                        netBlRegexps[idx] = null;
                    }
                }

                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_acl_info");
                if (value != null) {
                    netAclInfos[idx] = value.trim();
                }

                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_bl_info");
                if (value != null) {
                    netBlInfos[idx] = value.trim();
                }

                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_tot");
                if (value != null) {
                    netTotals[idx] = new Integer(value.trim());
                }
                // An unset key leaves the int default 0, which also ends up as -1 here.
                if (netTotals[idx] <= 0) {
                    netTotals[idx] = -1;
                }

                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_speechpause");
                if (value != null) {
                    netSpeechPauses[idx] = new Integer(value.trim());
                }
                if (netSpeechPauses[idx] <= 0) {
                    netSpeechPauses[idx] = -1;
                }

                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_speechpause_msg");
                if (value != null) {
                    netSpeechPauseMsgs[idx] = value.trim();
                }

                // Reset for each slot; only "yes", ignoring case, enables the parrot.
                netParrotEnabled[idx] = false;
                value = prop.getProperty("net" + ((idx < 10) ? "0" + idx : idx) + "_parrot_enable");
                if (value != null) {
                    netParrotEnabled[idx] = value.toLowerCase().equals("yes");
                }
            }
            // Slot 0 is always the enabled network Test with parrot on and no ACLs, blacklist,
            // time limit or speech pause, whatever net00_* keys the file contains.
            netNames[0] = "Test";
            netEnabled[0] = true;
            netOwners[0] = serverOwner;
            netTotals[0] = -1;
            netAclClients[0] = null;
            netAclGateways[0] = null;
            netAclInfos[0] = null;
            netBlRegexps[0] = null;
            netBlInfos[0] = null;
            netParrotEnabled[0] = true;
            netSpeechPauses[0] = -1;
            netSpeechPauseMsgs[0] = null;

            // default_net must match the name of an enabled network exactly, including case;
            // otherwise, or when the key is missing, Test becomes the default.
            value = prop.getProperty("default_net");
            if (value != null) {
                for (short idx = 0; idx < MAXNETS; idx++) {
                    if (netNames[idx] != null && netEnabled[idx] && value.equals(netNames[idx])) {
                        defaultNet = netNames[idx];
                    }
                }
                if (defaultNet == null) {
                    defaultNet = netNames[0];
                }
            } else {
                defaultNet = netNames[0];
            }

            // Only "true", ignoring case, after trimming counts as true.
            value = prop.getProperty("hide_pw");
            if (value != null) {
                hidePw = "true".equalsIgnoreCase(value.trim());
            }

            // Dumps the effective configuration at debug level; passwords print as asterisks when
            // set and as null when not.
            log.debug("==================================================================");
            log.debug("SERVER_STANDALONE=" + standalone);
            log.debug("SYSMAN_SERVER_ADDR=" + sysmanAddrs[1]);
            log.debug("SYSMAN_AUTH_EMAILADDR=" + sysmanEmails[1]);
            log.debug("SYSMAN_AUTH_PASSWORD=" + (sysmanPasswords[1] != null ? "********" : null));
            log.debug("SYSMAN_SERVER_ADDR_2=" + sysmanAddrs[2]);
            log.debug("SYSMAN_AUTH_EMAILADDR_2=" + sysmanEmails[2]);
            log.debug("SYSMAN_AUTH_PASSWORD_2=" + (sysmanPasswords[2] != null ? "********" : null));
            log.debug("SYSMAN_SERVER_ADDR_3=" + sysmanAddrs[3]);
            log.debug("SYSMAN_AUTH_EMAILADDR_3=" + sysmanEmails[3]);
            log.debug("SYSMAN_AUTH_PASSWORD_3=" + (sysmanPasswords[3] != null ? "********" : null));
            log.debug("SERVER_ADDR=" + serverAddr);
            log.debug("SERVER_PORT=" + serverPorts[1]);
            log.debug("SERVER_PORT_2=" + serverPorts[2]);
            log.debug("SERVER_PORT_3=" + serverPorts[3]);
            log.debug("SERVER_OWNER=" + serverOwner);
            log.debug("SERVER_WEBSITE=" + serverWebsite);
            log.debug("BACKUP_SERVER_ADDR=" + backupAddrs[1]);
            log.debug("BACKUP_SERVER_PORT=" + backupPorts[1]);
            log.debug("BACKUP_SERVER_ADDR_2=" + backupAddrs[2]);
            log.debug("BACKUP_SERVER_PORT_2=" + backupPorts[2]);
            log.debug("BACKUP_SERVER_ADDR_3=" + backupAddrs[3]);
            log.debug("BACKUP_SERVER_PORT_3=" + backupPorts[3]);
            log.debug("CLIENT_SOTIMEOUT=" + clientSoTimeout);
            log.debug("XML_FILES_DIRECTORY=" + aclDir);
            log.debug("DEFAULT_NET=" + defaultNet);
            log.debug("VOIP_SKIP_MUTED_CROSSLINK_CLIENTS=" + skipMutedCrosslink);
            log.debug("VOIP_SKIP_MUTED_GATEWAY_CLIENTS=" + skipMutedGateway);
            log.debug("VOIP_SKIP_MUTED_PCONLY_CLIENTS=" + skipMutedPconly);
            // Only slots that have a name are dumped, which always includes slot 0.
            for (short idx = 0; idx < MAXNETS; idx++) {
                if (netNames[idx] != null) {
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "=" + netNames[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_ENABLE=" + netEnabled[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_OWNER=" + netOwners[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_ACL_CL=" + netAclClients[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_ACL_GW=" + netAclGateways[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_BL_REGEXP=" + netBlRegexps[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_ACL_INFO=" + netAclInfos[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_BL_INFO=" + netBlInfos[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_TOT=" + netTotals[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_SPEECHPAUSE=" + netSpeechPauses[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_SPEECHPAUSE_MSG=" + netSpeechPauseMsgs[idx]);
                    log.debug("NET" + ((idx < 10) ? "0" + idx : idx) + "_PARROT_ENABLE=" + netParrotEnabled[idx]);
                }
            }
            log.debug("==================================================================");

            // Reached only after every parameter has been read, so all validation errors are
            // logged before the method reports failure.
            success = !param_error;
            
        } catch (FileNotFoundException ex) {
            log.error(ex);
            success = false;
        } catch (IOException ex) {
            log.error(ex);
            success = false;
        }

        return success;
    }

    /**
     * Resolve hostname to ip address.
     * 
     * @param hostname
     * @return the ip-address (as a String), or an empty String if the host is unknown.
     */
    private static String resolveHost(final String hostname) {
        // On UnknownHostException the empty initial value is returned, and loadProperties stores
        // it in resolvedSysmanAddrs.
        String ipAddr = "";
        
        try {
            ipAddr = InetAddress.getByName(hostname).getHostAddress();
        } catch (UnknownHostException e) {
            // nothing to do here
        }
        
        return ipAddr;
    }

    /**
     * Start order: release check and optional delay, default exception handler, thread groups,
     * networks with their parrots, dummy sysman server in standalone mode, sysman connections,
     * listen threads, shutdown hook, a fixed delay, and finally a join on the listen threads. The
     * method returns only after every listen thread has ended.
     */
    private void startServer() throws IOException, SocketException {
        // check if a newer release is available
        new YaNpr();
        // The instance created above is discarded; only the value returned by the static icani
        // call is used, and null keeps the built-in release string.
        String s = YaNpr.icani();
        if (s != null) {
            releaseVersion = s;
        }

        log.debug("curr_release: " + releaseVersion);
        // A negative comparison result between the built-in release string and releaseVersion
        // triggers the warning banner and a START_DELAY_MS pause (10 seconds) before startup
        // continues.
        if ((releaseVersion != null) && (YaNpr.compareVersion("V 4.4.3", releaseVersion) < 0)) {
            log.warn(" ");
            log.warn(" ");
            log.warn("######################################################################################");
            log.warn("######################################################################################");
            log.warn("##   A newer programme version is available! (Release " + releaseVersion + ")");
            log.warn("##   Link for download: https://freeradionetwork.de/frn_server");
            log.warn("######################################################################################");
            log.warn("######################################################################################");
            log.warn(" ");
            log.warn(" ");
            log.warn("Server starts delayed in " + (START_DELAY_MS / 1000) + " seconds ...");
            log.warn(" ");
            log.warn(" ");

            delayStart();
        }

        // RtHER becomes the handler for every thread that has no handler of its own, including the
        // client agent and listen threads created below.
        Thread.setDefaultUncaughtExceptionHandler(new RtHER());

        mainThreads = new tiNSL("MainThreads");
        clientAgentThreads = new tiNSL("ClientAgentThreads");
        parrotThreads = new tiNSL("ParrotThreads");
        networks = new HashMap<String, WoRTa>();
        // Only named, enabled slots get a network. The parrot thread is started first so that its
        // inGic object can be passed into the WoRTa constructor; slots without the parrot flag
        // pass null.
        for (short idx = 0; idx < MAXNETS; idx++) {
            if (netNames[idx] != null && netEnabled[idx]) {
                // initialize parrot
                inGic parrot = null;
                if (netParrotEnabled[idx]) {
                    parrot = new inGic(parrotThreads, netNames[idx]);
                    Thread t = new Thread(parrotThreads, parrot);
                    Thread thread = t;
                    thread.setName(threadName(t, "Parrot \"" + netNames[idx] + "\""));
                    // Priority 6 is one step above Thread.NORM_PRIORITY (5).
                    thread.setPriority(6);
                    thread.start();
                }

                // initialize network
                WoRTa network = new WoRTa(idx, netNames[idx], netOwners[idx], netAclClients[idx], netAclGateways[idx], netAclInfos[idx],
                    netBlRegexps[idx], netBlInfos[idx], netTotals[idx], netSpeechPauses[idx], netSpeechPauseMsgs[idx], parrot);
                networks.put(netNames[idx], network);
                log.info("network " + netNames[idx] + " initialized.");
            }
        }

        // The dummy sysman server thread is started before the sysman connection threads, which in
        // standalone mode target loopback on reservedPort.
        if (standalone) {
            ECtAt dummySysman = new ECtAt(mainThreads);
            Thread t = new Thread(mainThreads, dummySysman);
            Thread dummySysmanServerThread= t;
            dummySysmanServerThread.setName(threadName(t, "DSS " + sysmanAddrs[1]));
            dummySysmanServerThread.start();
        }

        // Initialise Sysman-Connections
        for (int i = 1; i < sysmanConnections.length; i++) {
            // One connection per configured slot, paired with the local port of the same slot;
            // NTeDI receives this server, whose ONEss(waRIc) and WoRTa(waRIc) overrides log
            // connect and disconnect events.
            if (sysmanAddrs[i] != null) {
                sysmanConnections[i] =
                    new waRIc(mainThreads, sysmanAddrs[i], sysmanPorts[i], serverAddr, serverPorts[i], sysmanEmails[i], sysmanPasswords[i]);
                sysmanConnections[i].NTeDI(this);

                Thread t = new Thread(mainThreads, sysmanConnections[i]);
                Thread thread = t;
                thread.setName(threadName(t, "SysmanConnection " + sysmanAddrs[i]));
                thread.start();
                log.info("SysmanConnection" + i + " thread started.");
            }
        }

        // startTime is wall-clock milliseconds and is set before any listen socket is opened.
        startTime = System.currentTimeMillis();
        log.info("server started at " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime)));

        // Start listening sockets for Clients, Gateways and other Servers
        for (int idx = 1; idx < listenThreads.length; idx++) {
            // Ports 2 and 3 get their own listener only when they differ from the lower ports. With
            // server_port=10024 and no server_port_2 or _3, all three slots hold 10024 and only
            // one socket is bound; slots 2 and 3 of serverSockets and listenThreads then stay
            // null.
            if (idx == 1 || (serverPorts[idx] != serverPorts[1] && (idx != 3 || serverPorts[3] != serverPorts[2]))) {
                // check if a port address was used twice or thrice -> single listening!
                final int portIdx = idx;
                // Each listen thread owns serverSockets[portIdx] and hands every accepted socket
                // the backup address and port of its own slot; portIdx is a final copy because the
                // anonymous class cannot capture the changing loop variable.
                listenThreads[idx] = new Thread(mainThreads, new Runnable() {
                    public void run() {
                        Socket clientSocket = null;

                        try {
                            // create new ServerSocket
                            serverSockets[portIdx] = new ServerSocket();

                            // set socket options
                            serverSockets[portIdx].setReuseAddress(true);
                            // Arguments are the relative weights for connection time, latency and
                            // bandwidth, so bandwidth is preferred most; the platform may ignore
                            // this hint.
                            serverSockets[portIdx].setPerformancePreferences(0, 1, 2);

                            // A port-only address binds to the wildcard address, so the server
                            // listens on all local interfaces.
                            InetSocketAddress srvAddr = new InetSocketAddress(serverPorts[portIdx]);

                            if (log.isTraceEnabled()) {
                                log.trace("server address " + srvAddr.getHostString() + ":" + srvAddr.getPort());
                            }

                            // bind ServerSocket instance to its socket address
                            serverSockets[portIdx].bind(srvAddr, BACKLOG);

                            log.info("server listening on port " + serverPorts[portIdx]);

                            // wait for client connection
                            while ((clientSocket = serverSockets[portIdx].accept()) != null) {
                                // accept blocks here; when the shutdown hook closes the socket,
                                // accept throws a SocketException, an IOException, which ends the
                                // loop through the catch below.
                                String clientIPAddress = clientSocket.getInetAddress().getHostAddress();

                                log.info("socket connect from ip " + clientIPAddress);

                                // create new ClientAgent instance
                                ONEss clientAgent = new ONEss(clientAgentThreads, networks, 
                                    clientSocket, backupAddrs[portIdx], backupPorts[portIdx], clientRegistry);

                                // create and start new thread for clientAgent
                                Thread t = new Thread(clientAgentThreads, clientAgent);
                                // MAX_PRIORITY - 2 gives priority 8 to every client agent thread.
                                Thread thread = t;
                                thread.setName(threadName(t, "ClientAgent " + clientIPAddress));
                                thread.setPriority(Thread.MAX_PRIORITY - 2);
                                thread.start();
                            }
                        } catch (IOException ex) {
                            // Also reached when bind fails, for example if the port is already in
                            // use; the thread then closes its socket in finally and ends, while
                            // the other ports keep listening.
                            log.error("port " + serverPorts[portIdx] + ", " + ex.toString());
                        } finally {
                            try {
                                if (serverSockets[portIdx] != null) {
                                    serverSockets[portIdx].close();
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }
                });

                // The name carries the thread id, as threadName does, plus the port number.
                listenThreads[idx].setName("T" + listenThreads[idx].getId() + " ServerListen on " + serverPorts[idx]);
                listenThreads[idx].start();
            }
        }

        // The hook thread is only created here and added to the runtime, which starts it at JVM
        // shutdown. It logs the thread list, closes the server sockets so the blocking accept
        // calls fail, then interrupts and joins each listen thread before setting shutdownDone.
        Thread t = new Thread(mainThreads, new Runnable() {
            public void run() {
                log.info("executing shutdownHook ...");

                logThreadList();

                // Close all ServerSockets to terminate all ServerListen threads.
                for (int idx = 1; idx < serverSockets.length; idx++) {
                    if (serverSockets[idx] != null) {
                        try {
                            log.debug("close serverSocket" + idx);
                            serverSockets[idx].close();
                        } catch (IOException ex) {
                            log.fatal(ex);
                        }
                    }
                }

                // Interrupt all ServerListen threads.
                for (int idx = 1; idx < listenThreads.length; idx++) {
                    try {
                        if (listenThreads[idx] != null) {
                            log.debug("interrupt listenThread" + idx);
                            listenThreads[idx].interrupt();
                            // join waits until the listen thread has left its finally block, so
                            // shutdownDone is set only after every listener has ended.
                            listenThreads[idx].join();
                        }
                    } catch (InterruptedException ex) {
                        log.error(ex);
                    }
                }

                shutdownDone = true;

                log.info("shutdownHook done.");
            }
        });
        t.setName(threadName(t, "ShutdownHook"));
        Runtime.getRuntime().addShutdownHook(t);

        // The main thread sleeps START_DELAY_MS again here before waiting on the listeners.
        delayStart();

        // wait for threads to terminate
        for (int idx = 1; idx < listenThreads.length; idx++) {
            try {
                if (listenThreads[idx] != null) {
                    // Blocks until each listener has ended, which normally happens when the
                    // shutdown hook closes the sockets or a bind fails; main then calls
                    // System.exit(0).
                    listenThreads[idx].join();
                }
            } catch (InterruptedException ex) {
                log.error(ex);
            }
        }
    }

    /**
     * Logs the connection's ieRow() value and passes the connection to every registered listener.
     */
    @Override
    public final void ONEss(waRIc sysmanCon) {
        // sysman logon was successful
        log.debug("###### onSysmanConnected(" + sysmanCon.ieRow() + ") ######");

        // notify listeners that a sysman connection was established.
        notifyListeners(sysmanCon);
    }

    /**
     * Only logs; listeners are not notified of this event.
     */
    @Override
    public final void WoRTa(waRIc sysmanCon) {
        log.debug("###### onSysmanDisconnected(" + sysmanCon.ieRow() + ") ######");

    }

    /**
     * Converts INI list files into XML. For each of the prefixes MuteList, BlockList and
     * AdminList, every file whose name starts with it and does not end in .xml is parsed as a
     * Cp1252 INI file. Every section except Clients becomes a GRagE entry, and the result is
     * written in UTF-8 to the output directory, which defaults to the input directory. AccessList
     * files follow in a second pass with their own structure.
     */
    private static void convertIniFiles(String input_dir, String output_dir) {
        if (output_dir == null || output_dir.trim().length() == 0) {
            output_dir = input_dir;
        }
        File inputDir = FileUtils.getFile(input_dir);
        if (!inputDir.isDirectory()) {
            log.error("input directory not found: " + input_dir);
            return;
        }
        for (String fn : new String[] { "MuteList", "BlockList", "AdminList" }) {
            // PrefixFileFilter compares case-sensitively by default, so "mutelist1.ini" is not
            // picked up; a file such as "MuteList1.xml.bak" does not end in .xml and is processed.
            for (String file : inputDir.list(new PrefixFileFilter(fn))) {
                if (!file.endsWith(".xml")) {
                    // All non-digit runs are removed and a single digit is zero-padded:
                    // "MuteList3.ini" gives "03" and MuteList03.xml, "BlockList12.ini" gives "12",
                    // and a name without digits gives "" and so "MuteList.xml". Digits in the
                    // extension or elsewhere in the name are kept too.
                    String fileIndex = file.replaceAll("\\D+", "");
                    if (fileIndex.length() == 1) {
                        fileIndex = "0" + fileIndex;
                    }
                    log.debug("current ini file: " + file + " [" + fileIndex + "]");
                    CopyOnWriteArrayList<GRagE> clients = new CopyOnWriteArrayList<GRagE>();
                    try {
                        // The builder yields an empty INIConfiguration, which the FileHandler then
                        // fills from the file with Cp1252 decoding.
                        INIConfiguration ini = new FileBasedConfigurationBuilder<INIConfiguration>(INIConfiguration.class).getConfiguration();
                        FileHandler iniHandler = new FileHandler(ini);
                        iniHandler.setEncoding("Cp1252");
                        iniHandler.load(input_dir + File.separatorChar + file);
                        Iterator<String> iter = ini.getSections().iterator();
                        while (iter.hasNext()) {
                            String sectionName = iter.next();
                            // The Clients section holds no entry in these lists and is skipped;
                            // every other section name yields one entry.
                            if (!"Clients".equalsIgnoreCase(sectionName)) {
                                SubnodeConfiguration son = ini.getSection(sectionName);
                                Iterator<String> iterKeys = son.getKeys();
                                GRagE acc = new GRagE();
                                while (iterKeys.hasNext()) {
                                    String key = iterKeys.next();
                                    String valueStr = son.getString(key);
                                    log.debug(file + " [" + sectionName + "] {" + key + "} = " + valueStr);

                                    // Keys are matched ignoring case; keys not listed here are
                                    // logged but otherwise ignored.
                                    if ("BandChannel".equalsIgnoreCase(key)) {
                                        acc.inGic(valueStr);
                                    } else if ("ClientType".equalsIgnoreCase(key)) {
                                        acc.WoRTa(valueStr);
                                    } else if ("OperatorName".equalsIgnoreCase(key)) {
                                        acc.ONEss(valueStr);
                                    } else if ("Country".equalsIgnoreCase(key)) {
                                        acc.setCountry(valueStr);
                                    } else if ("CityCityPart".equalsIgnoreCase(key)) {
                                        acc.waRIc(valueStr);
                                    } else if ("Admin".equalsIgnoreCase(key)) {
                                        acc.ateDI(valueStr);
                                    }
                                }
                                // The INI files carry no id, so every converted entry gets the
                                // same placeholder text "n/a".
                                acc.setId("n/a");
                                clients.add(acc);
                            }
                        }

                        // setupDefaultSecurity restricts XStream to known types, and the wildcard
                        // then allows every class under the application's package; the Cp1252
                        // passed to DomDriver affects reading, while the output passes through a
                        // UTF-8 writer.
                        XStream xstream = new XStream(new DomDriver("Cp1252"));
                        XStream.setupDefaultSecurity(xstream);
                        xstream.allowTypesByWildcard(new String[] { "de.lanrito.frn.**" });
                        PrintWriter out = null;
                        // Each list type gets its own root alias (Mute, Block or Admin), and
                        // entries serialize as Client elements.
                        if ("MuteList".equals(fn)) {
                            IcTin mute = new IcTin();
                            mute.NTeDI(clients);
                            xstream.alias("Mute", IcTin.class);
                            xstream.alias("Client", GRagE.class);
                            xstream.processAnnotations(IcTin.class);
                            xstream.processAnnotations(GRagE.class);
                            try {
                                // An existing XML file with the same name is overwritten.
                                FileOutputStream fos = new FileOutputStream(output_dir + File.separatorChar + fn + fileIndex + ".xml");
                                out = new PrintWriter(new OutputStreamWriter(fos, "UTF-8"));
                                out.println(xstream.toXML(mute));
                            } catch (FileNotFoundException ex) {
                                log.error(ex);
                            } catch (UnsupportedEncodingException ex) {
                                log.error(ex);
                            } finally {
                                // Closing the PrintWriter flushes and closes the underlying
                                // stream; when opening the file failed, out is still null and
                                // nothing is written.
                                if (out != null) {
                                    out.close();
                                }
                            }
                        } else if ("BlockList".equals(fn)) {
                            ieRow block = new ieRow();
                            block.NTeDI(clients);
                            xstream.alias("Block", ieRow.class);
                            xstream.alias("Client", GRagE.class);
                            xstream.processAnnotations(ieRow.class);
                            xstream.processAnnotations(GRagE.class);
                            try {
                                FileOutputStream fos = new FileOutputStream(output_dir + File.separatorChar + fn + fileIndex + ".xml");
                                out = new PrintWriter(new OutputStreamWriter(fos, "UTF-8"));
                                out.println(xstream.toXML(block));
                            } catch (FileNotFoundException ex) {
                                log.error(ex);
                            } catch (UnsupportedEncodingException ex) {
                                log.error(ex);
                            } finally {
                                if (out != null) {
                                    out.close();
                                }
                            }
                        } else if ("AdminList".equals(fn)) {
                            ateDI admin = new ateDI();
                            admin.NTeDI(clients);
                            xstream.alias("Admin", ateDI.class);
                            xstream.alias("Client", GRagE.class);
                            xstream.processAnnotations(ateDI.class);
                            xstream.processAnnotations(GRagE.class);
                            try {
                                FileOutputStream fos = new FileOutputStream(output_dir + File.separatorChar + fn + fileIndex + ".xml");
                                out = new PrintWriter(new OutputStreamWriter(fos, "UTF-8"));
                                out.println(xstream.toXML(admin));
                            } catch (FileNotFoundException ex) {
                                log.error(ex);
                            } catch (UnsupportedEncodingException ex) {
                                log.error(ex);
                            } finally {
                                if (out != null) {
                                    out.close();
                                }
                            }
                        }
                    } catch (ConfigurationException ex) {
                        // A file that cannot be parsed is logged and skipped; the remaining files
                        // are still converted.
                        log.error(ex);
                    }
                }
            }
        }
        // In AccessList files the Clients section holds settings for the whole list (Enabled,
        // InfoMessage, TXRControl) and every other section becomes a whiNT entry; flags are true
        // only for the exact value "1".
        for (String file : inputDir.list(new PrefixFileFilter("AccessList"))) {
            if (!file.endsWith(".xml")) {
                String fileIndex = file.replaceAll("\\D+", "");
                if (fileIndex.length() == 1) {
                    fileIndex = "0" + fileIndex;
                }
                log.debug("current ini file: " + file + " [" + fileIndex + "]");
                CopyOnWriteArrayList<whiNT> clients = new CopyOnWriteArrayList<whiNT>();
                try {
                    INIConfiguration ini = new FileBasedConfigurationBuilder<INIConfiguration>(INIConfiguration.class).getConfiguration();
                    FileHandler iniHandler = new FileHandler(ini);
                    iniHandler.setEncoding("Cp1252");
                    iniHandler.load(input_dir + File.separatorChar + file);
                    Iterator<String> iter = ini.getSections().iterator();
                    // One auDGE object collects the Clients settings for the whole file, and the
                    // flag records whether the raw InfoMessage line has to be read again.
                    boolean recoverInfoMessageValues = false;
                    auDGE access = new auDGE();
                    while (iter.hasNext()) {
                        String sectionName = iter.next();
                        if ("Clients".equalsIgnoreCase(sectionName)) {
                            SubnodeConfiguration son = ini.getSection(sectionName);
                            Iterator<String> iterKeys = son.getKeys();
                            while (iterKeys.hasNext()) {
                                String key = iterKeys.next();
                                String valueStr = son.getString(key);
                                log.debug(file + " [" + sectionName + "] {" + key + "} = " + valueStr);
                                if ("Enabled".equalsIgnoreCase(key)) {
                                    access.setEnabled("1".equals(valueStr));
                                } else if ("InfoMessage".equalsIgnoreCase(key)) {
                                    access.whiNT(valueStr);
                                } else if ("TXRControl".equalsIgnoreCase(key)) {
                                    access.ioNsh("1".equals(valueStr));
                                } else if (key.startsWith("InfoMessage")) {
                                    if (key.length() > 11) {
                                        recoverInfoMessageValues = true;
                                        log.warn("ini file parser error, need extra handling of InfoMessage parameter!");
                                    }
                                }
                            }
                        } else {
                            SubnodeConfiguration son = ini.getSection(sectionName);
                            Iterator<String> iterKeys = son.getKeys();
                            whiNT acc = new whiNT();
                            while (iterKeys.hasNext()) {
                                String key = iterKeys.next();
                                String valueStr = son.getString(key);
                                log.debug(file + " [" + sectionName + "] {" + key + "} = " + valueStr);
                                if ("RXOnly".equalsIgnoreCase(key)) {
                                    acc.ecTAx("1".equals(valueStr));
                                } else if ("EMailAddress".equalsIgnoreCase(key)) {
                                    acc.NTeDI(valueStr);
                                } else if ("Country".equalsIgnoreCase(key)) {
                                    acc.setCountry(valueStr);
                                } else if ("CityCityPart".equalsIgnoreCase(key)) {
                                    acc.waRIc(valueStr);
                                } else if ("ClientType".equalsIgnoreCase(key)) {
                                    acc.WoRTa(valueStr);
                                } else if ("BandChannel".equalsIgnoreCase(key)) {
                                    acc.inGic(valueStr);
                                } else if ("OperatorName".equalsIgnoreCase(key)) {
                                    acc.ONEss(valueStr);
                                }
                            }
                            acc.setId("n/a");
                            clients.add(acc);
                        }
                    }

                    // Every raw line starting with InfoMessage replaces the value with the text
                    // after its first '=', so the last matching line wins; "InfoMessage=a=b"
                    // yields "a=b". Lines without '=' give the whole line, because indexOf returns
                    // -1 and substring starts at 0.
                    if (recoverInfoMessageValues) {
                        // read the InfoMessage value directly from the ini file
                        LineIterator li = null;
                        try {
                            li = FileUtils.lineIterator(new File(input_dir + File.separatorChar + file), "Cp1252");
                            while (li.hasNext()) {
                                String line = li.nextLine();
                                if (line.startsWith("InfoMessage")) {
                                    String val = line.substring(line.indexOf("=") + 1, line.length());
                                    access.whiNT(val);
                                    log.debug(file + " [Clients] *recovered* {InfoMessage} = " + val);
                                }
                            }
                        } catch (IOException e) {
                            // ignore
                        } finally {
                            li.close();
                        }
                    }

                    XStream xstream = new XStream(new DomDriver("Cp1252"));
                    XStream.setupDefaultSecurity(xstream);
                    xstream.allowTypesByWildcard(new String[] { "de.lanrito.frn.**" });
                    // The collected entries are attached to the access object before
                    // serialization, and the file index is computed as for the other lists.
                    access.NTeDI(clients);
                    xstream.alias("Access", auDGE.class);
                    xstream.alias("Client", GRagE.class);
                    xstream.processAnnotations(auDGE.class);
                    xstream.processAnnotations(GRagE.class);
                    PrintWriter out = null;
                    try {
                        // The output name is always AccessList followed by the digit index, for
                        // example AccessList05.xml.
                        FileOutputStream fos = new FileOutputStream(output_dir + File.separatorChar + "AccessList" + fileIndex + ".xml");
                        out = new PrintWriter(new OutputStreamWriter(fos, "UTF-8"));
                        out.println(xstream.toXML(access));
                    } catch (FileNotFoundException ex) {
                        log.error(ex);
                    } catch (UnsupportedEncodingException ex) {
                        log.error(ex);
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                    }
                } catch (ConfigurationException ex) {
                    log.error(ex);
                }
            }
        }
    }

    /**
     * Exit codes: -1 for bad options, -2 for a missing log4j file, -3 for a missing server
     * configuration, -4 for invalid parameters, -5 for an IOException from startServer, and 0
     * after a conversion or after startServer returns. A non-blank inDir selects conversion
     * instead of serving, but the server configuration is loaded and checked in both cases.
     */
    public static void main(String[] argv) {

        String log4j_properties_file = null;
        String server_properties_file = null;
        String input_dir = null;
        String output_dir = null;

        CommandLineParser optionParser = new DefaultParser();
        Options options = new Options();
        
        Option opt = new Option("lp", true, "[optional] the name of your log4j configuration file");
        opt.setRequired(false);
        opt.setType(String.class);
        options.addOption(opt);
        opt = new Option("sp", true, "[optional] the name of your server configuration file");
        opt.setRequired(false);
        opt.setType(String.class);
        options.addOption(opt);
        opt = new Option("inDir", true, "[optional] the input directory of the Mute/Block/Admin and Access INI files of the Original FRN Server");
        opt.setRequired(false);
        opt.setType(String.class);
        options.addOption(opt);
        opt = new Option("outDir", true, "[optional] the output directory of the Mute/Block/Admin and Access XML files");
        opt.setRequired(false);
        opt.setType(String.class);
        options.addOption(opt);

        try {
            CommandLine line = optionParser.parse(options, argv);

            log4j_properties_file = line.getOptionValue("lp");
            server_properties_file = line.getOptionValue("sp");
            input_dir = line.getOptionValue("inDir");
            output_dir = line.getOptionValue("outDir");
            
        } catch (ParseException exp) {
            // Prints the reason and the generated option summary, then exits before any logging is
            // configured.
            System.err.println("CommandLine parsing failed. Reason: " + exp.getMessage());
            HelpFormatter format = new HelpFormatter();
            format.printHelp("FRN_Server", options);
            System.exit(-1);
        }

        // Without -lp and -sp, log4j.xml and server.properties are looked up relative to the
        // working directory.
        if (log4j_properties_file == null) {
            log4j_properties_file = "log4j.xml";
        }
        if (server_properties_file == null) {
            server_properties_file = "server.properties";
        }

        File f =  new File(log4j_properties_file);
        if (!f.exists() || !f.isFile() || !f.canRead()) {
            System.err.println("cannot find/read log4j configuration file [" + log4j_properties_file + "]");

            System.exit(-2);
        }

        // log4j re-reads its XML file every 180000 ms, that is every three minutes, so logging
        // changes apply without a restart.
        DOMConfigurator.configureAndWatch(log4j_properties_file, 180000L);
        log.info("log4j configuration file: [" + log4j_properties_file + "]");

        log.info("Java V " + System.getProperty("java.version") + ", " + System.getProperty("java.vendor") + ", " + System.getProperty("java.home"));
        // An InputStreamReader built without a charset uses the platform default, and getEncoding
        // reports that encoding's historical name; both names are logged for comparison.
        Charset defaultCharset = Charset.defaultCharset();
        String defaultCharEncoding = null;
        byte[] bArray = new byte[1];
        bArray[0] = (byte) 'w';
        InputStream is = new ByteArrayInputStream(bArray);
        InputStreamReader isr = new InputStreamReader(is);
        defaultCharEncoding = isr.getEncoding();
        try {
            isr.close();
            is.close();
        } catch (IOException ex) {
            // Ignore
        }
        log.info("defaultCharset: " + defaultCharset + " (aliases: " + defaultCharset.aliases() + "), defaultCharEncoding: " + defaultCharEncoding);

        f = new File(server_properties_file);
        if (!f.exists() || !f.isFile() || !f.canRead()) {
            String err_msg = "cannot find/read server configuration file [" + server_properties_file + "]";
            log.error(err_msg);
            System.err.println(err_msg);

            System.exit(-3);
        }
        log.info("server configuration file: [" + server_properties_file + "]");

        // The instance is created before loadProperties, so the constructor's DNS cache changes
        // are in effect when the configured hosts are resolved.
        Server server = Server.getInstance();
        if (!loadProperties(server_properties_file)) {
            String err_msg = "Error while reading the server configuration file [" + server_properties_file + "]. See log file for more information on the error.";
            log.error(err_msg);
            System.err.println(err_msg);

            System.exit(-4);
        } else {
            String str = "****** " + Server.appTitle + " ******";
            // The border line repeats '*' as many times as the title line is long, so a
            // 40-character title gets a 40-star frame.
            String asterisk = StringUtils.repeat('*', str.length());
            log.info(asterisk);
            log.info(str);
            log.info(asterisk);
            log.info("developed and ©copyright by Alex Muster");
            
            // The conversion uses outDir when given and otherwise writes next to the input files;
            // the server is not started in this mode.
            if (input_dir != null && input_dir.trim().length() > 0) convertIniFiles(input_dir, output_dir);
            else {
                try {
                    server.startServer();
                } catch (IOException ex) {
                    log.fatal(ex);
                    ex.printStackTrace();

                    System.exit(-5);
                }
            }
        }

        // Reached after a conversion, or once every listen thread has ended; exit also runs the
        // shutdown hook if startServer registered it.
        System.exit(0);
    }

    /**
     * Returns the internal array itself; slot 0 is never filled and slots without a configured
     * address stay null.
     */
    public final waRIc[] getSysmanConnections() {
        return sysmanConnections;
    }
    
    /**
     * List.add accepts duplicates, so a listener added twice is notified twice.
     */
    public final void addListener(final LkWAL listener) {
        listeners.add(listener);
    }
    
    /**
     * List.remove drops only the first matching occurrence.
     */
    public final void removeListener(final LkWAL listener) {
        listeners.remove(listener);
    }
    
    /**
     * Iterating over a copy lets a listener add or remove listeners during its callback without a
     * ConcurrentModificationException on this loop.
     */
    private void notifyListeners(final waRIc para) {
        ArrayList<LkWAL> rcListeners = new ArrayList<LkWAL>();
        rcListeners.addAll(listeners);
        Iterator<LkWAL> iter = rcListeners.iterator();
        while (iter.hasNext()) {
            (iter.next()).NTeDI(para);
        }
    }

    /**
     * Zero until startServer sets it to the wall-clock start time in milliseconds.
     */
    public static long startTime;

    /**
     * Set to true by the shutdown hook only after all listen threads have been joined.
     */
    public boolean shutdownDone;

    /**
     * Resolves the name through DNS; wildcard, loopback and site-local addresses (10/8, 172.16/12,
     * 192.168/16 and the IPv6 site-local range) count as LAN, link-local addresses do not, and an
     * unresolvable name returns false.
     */
    private static boolean isLanAddress(final String serverAddr) {
        boolean arg = false;
        
        InetAddress hostAddr = null;
        try {
            hostAddr = InetAddress.getByName(serverAddr);

            if (hostAddr.isAnyLocalAddress() || hostAddr.isLoopbackAddress()) {
                arg = true;
            } else if (hostAddr.isSiteLocalAddress()) {
                arg = true;
            }
        } catch (UnknownHostException e) {
            // Ignore error, nothing to do here.
        }
        
        return arg;
    }

    /**
     * With the constant 10000 ms the guard is always true; on interrupt the sleep ends early and
     * the interrupt flag is set again so the caller can still see it.
     */
    private static void delayStart() {
        if (START_DELAY_MS > 0) {
            try {
                Thread.sleep(START_DELAY_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Prefixes the label with the thread id, so thread 23 labeled "ShutdownHook" becomes "T23
     * ShutdownHook".
     */
    private static String threadName(final Thread thread, final String label) {
        return "T" + thread.getId() + " " + label;
    }

    /**
     * Logs a snapshot of the threads of all thread groups, if it changed since the last one.
     */
    private void logThreadList() {
        // Walks the three thread groups in a fixed order and builds one text block. activeCount is
        // only an estimate, so each array is sized from it and enumerate may fill fewer slots,
        // which is why the null checks are needed. Threads started after the count are left out.
        // The total of the three counts goes into the header line.
        int activeCount = 0;
        StringBuilder sb = new StringBuilder();
        int count = mainThreads.activeCount();
        if (count > 0) {
            activeCount = count;
            sb.append("\n\nThreadGroup " + mainThreads.getName() + " (" + count + " threads):");

            Thread[] threads = new Thread[count];
            mainThreads.enumerate(threads);
            for (int i = 0; i < count; i++) {
                if (threads[i] != null) {
                    sb.append("\n" + threads[i].getName() + ", p" + threads[i].getPriority() + (threads[i].isDaemon() ? " (daemon)" : ""));
                }
            }
        }
        count = clientAgentThreads.activeCount();
        if (count > 0) {
            activeCount += count;
            sb.append("\n\nThreadGroup " + clientAgentThreads.getName() + " (" + count + " threads):");
            Thread[] threads = new Thread[count];
            clientAgentThreads.enumerate(threads);
            for (int i = 0; i < count; i++) {
                if (threads[i] != null) {
                    sb.append("\n" + threads[i].getName() + ", p" + threads[i].getPriority() + (threads[i].isDaemon() ? " (daemon)" : ""));
                }
            }
        }
        count = parrotThreads.activeCount();
        if (count > 0) {
            activeCount += count;
            sb.append("\n\nThreadGroup " + parrotThreads.getName() + " (" + count + " threads):");
            Thread[] threads = new Thread[count];
            parrotThreads.enumerate(threads);
            for (int i = 0; i < count; i++) {
                if (threads[i] != null) {
                    sb.append("\n" + threads[i].getName() + ", p" + threads[i].getPriority() + (threads[i].isDaemon() ? " (daemon)" : ""));
                }
            }
        }
        // When all groups are empty nothing is logged and the stored snapshot is kept.
        if (sb.length() > 0) {
            String tl = sb.toString();
            // The header goes to debug only when the text changed, and the details appear only at
            // trace level.
            if (lastThreadSnapshot == null || !tl.equals(lastThreadSnapshot)) {
                log.debug("###### ThreadList snapshot - " + activeCount + " threads ######");
                if (log.isTraceEnabled()) {
                    log.trace("ThreadList snapshot details:" + tl + "\n");
                }
            }

            // The stored snapshot is replaced after every non-empty run, changed or not.
            lastThreadSnapshot = null;
            lastThreadSnapshot = new String(tl);
        }
    }
}
