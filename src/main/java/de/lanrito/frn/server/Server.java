/*
 * Starts and runs the server process. `main` reads command-line options, sets up log4j, writes a
 * pid file and loads a properties file into static per-slot and per-network arrays. With an input
 * directory given, it converts INI list files into XML files and exits. Otherwise it builds
 * Network objects, starts parrot, sysman-connection and port-listener threads plus a periodic task
 * and a shutdown hook, then waits on the listeners. The single instance keeps reconnect listeners
 * under a lock, notifies them on a one-thread scheduler, and can download an update archive,
 * replace files and relaunch itself with the recorded command line.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import de.lanrito.frn.commons.ObfFcts;

import java.awt.Toolkit;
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
import java.lang.management.ManagementFactory;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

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
 * Holds the whole configuration as static fields filled once by loadProperties before any worker
 * thread starts. Runtime state (thread groups, networks, sysman connections, listeners) lives on
 * the single instance returned by NTeDI.
 */
public class Server {

	/**
	 * Created on the first call to NTeDI; main makes that call before loading the properties, so
	 * the constructor's DNS settings apply to every host lookup during configuration.
	 */
	private static Server instance = null;
	protected static Log log = LogFactory.getLog(Server.class);

	/**
	 * Replaced in main by the release string from VersionChecker.tLeSt when that is non-null, then
	 * compared with the built-in release to decide on the upgrade warning.
	 */
	public static String currentRelease = "V 4.10.1";
	private static String appName = "Java FRN_Server";
	private static String appShortName = "jFRN_Server";
	/**
	 * Computed once at class initialisation from the default appName, so a later server_app_name
	 * value does not change this banner text.
	 */
	public static final String appFullName = appName + " V 4.10.1 Build [2024.08.02.1652]";
	public static final String IcTin = appShortName + " V 4.10.1 Build [2024.08.02.1652]";
	public static final String osName = System.getProperty("os.name");
	public static final String osArch = System.getProperty("os.arch");
	/**
	 * Logged once at startup together with osName and osArch.
	 */
	public static final String javaInfo = "Java V " + System.getProperty("java.version") + ", " + System.getProperty("java.vendor") + ", " + System.getProperty("java.home");
	/**
	 * Stays "n/a" until main probes the default charset and encoding and stores the result here.
	 */
	public static String charsetInfo = "n/a";
	public static final String atiMe = new ObfFcts().gds("eWTWYT+vrTCLUg/usxF4yfwP28+ldVoIsYmUHrpKKZU=");
	/**
	 * Defaults kept unless the properties file sets server_version or client_version, whose
	 * trimmed values then replace them.
	 */
	public static String SERVER_VERSION = "2022001";
	public static String CLIENT_VERSION = "2014003";
	public static String deRMe = "2010002";
	public static String ABLal = "GRNClient";
	/**
	 * Default directory, replaced by the trimmed xmlFilesDir property.
	 */
	public static String GaRdi = "./acl";
	public static boolean standalone = false;

	/**
	 * The sysman arrays are indexed by slot 1 to 3 and index 0 is never read by the connection
	 * loop in main. Slot 1 holds a built-in host name until the properties replace it; each slot
	 * defaults to port 10025, and standalone mode switches slot 1 to defaultSysmanPort.
	 */
	public static String[] sysmanServerAddrs = new String[] {null, "sysman.alpha-net.example", null, null};
	private static String[] sysmanServerIps = new String[4];
	private static int[] sysmanPorts = new int[] {-1, 10025, 10025, 10025};
	private static String[] sysmanEmailAddrs = new String[4];
	private static String[] sysmanPasswords = new String[4];

	public final static String FIEsT = null;
	/**
	 * A server_port, server_port_2 or server_port_3 equal to this port is rejected as invalid.
	 */
	public static int defaultSysmanPort = 60025;
	public static String serverAddr = "localhost";
	private static String serverIp = "127.0.0.1";
	/**
	 * Listening ports per slot 1 to 3; server_port fills all three, and server_port_2 and
	 * server_port_3 may then override slots 2 and 3.
	 */
	public static int[] serverPorts = new int[] {-1, -1, -1, -1};
	public static String serverOwner = "frn-server-owner@domain.tld";
	private static String website = "website.domain.tld";
	/**
	 * Clamped by loadProperties into 4000..30000 whenever the property is present.
	 */
	public static int clientSoTimeout = 8000;
	/**
	 * Zero from the property is kept as is; any other value is clamped into 500..2000.
	 */
	public static int clientTxTimeout = 1000;

	/**
	 * Backup server per slot 1 to 3; the unsuffixed property fills all three before the suffixed
	 * ones override single slots.
	 */
	public static String[] backupServerAddrs = new String[4];
	public static int[] backupServerPorts = new int[] {-1, -1, -1, -1};

	/**
	 * Name of an enabled network chosen by default_net, or the built-in "Test" network when no
	 * enabled network has exactly that name.
	 */
	public static String defaultNet = null;
	/**
	 * Each flag becomes true only when its voip_skip_muted_* property equals "yes" ignoring case;
	 * with no property the default shown here stays.
	 */
	public static boolean muteSkipCrosslink = true;
	public static boolean muteSkipGateway   = true;
	public static boolean muteSkipPconly    = false;

	/**
	 * Parallel arrays indexed by network number 0..63, read from keys net01 to net63; index 0 is
	 * always overwritten with the fixed "Test" network after parsing.
	 */
	private static String[] netNames = new String[64];
	private static boolean[] netEnabled = new boolean[64];
	private static String[] netOwners = new String[64];
	private static String[] netInfoModes = new String[64];
	private static String[] netAclClients = new String[64];
	private static String[] netAclGateways = new String[64];
	private static String[] netAclInfos = new String[64];
	private static String[] netBlRegexps = new String[64];
	private static String[] netBlInfos = new String[64];
	private static int[] netTotals = new int[64];
	private static int[] netSpeechPauses = new int[64];
	private static String[] netSpeechPauseMsgs = new String[64];
	private static boolean[] netParrotEnabled = new boolean[64];
	private static boolean[] netParrotStartStop = new boolean[64];
	private static int[] netUnmutes = new int[64];

	/**
	 * Set from hide_pw, true only when the trimmed value equals "true" ignoring case.
	 */
	public static boolean IcTin_2 = true;

	/**
	 * Thread groups created in main; logThreadList enumerates all three, so it needs main to have
	 * set them first.
	 */
	de.lanrito.frn.server.misc.ecTAx mainThreads = null;
	de.lanrito.frn.server.misc.ecTAx clientAgentThreads = null;
	de.lanrito.frn.server.misc.ecTAx parrotThreads = null;

	/**
	 * One connection per sysman slot 1 to 3; a slot stays null when its address is null at
	 * startup.
	 */
	private SysmanConnection[] sysmanConnections = new SysmanConnection[4];
	/**
	 * Raw list of ClientAgent listeners; every access from LkWAL, YaNpr and NotifyTask goes
	 * through listenersLock.
	 */
	private ArrayList reconnectListeners = new ArrayList();
	private ReentrantLock listenersLock = new ReentrantLock();
    /**
     * A single worker thread, so NotifyTask, ServerCallTask and ServerDeRMeTask run one at a time
     * in submission order.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Enabled networks keyed by their configured name; filled in main and shared with
	 * SysmanConnection and the periodic DouNT task.
	 */
	HashMap<String, Network> networks = null;
	ConcurrentHashMap<String, String> ONEss_6 = new ConcurrentHashMap<String, String>();

	ServerSocket[] NTeDI_8 = new ServerSocket[4];
	/**
	 * Listener thread per port slot 1 to 3; a slot stays null when its port repeats an earlier
	 * slot's port, and main joins only the non-null ones.
	 */
	Thread[] listenThreads = new Thread[4];
	/**
	 * Start time in epoch milliseconds, set just before the periodic task is scheduled.
	 */
	public static long DouNT_3;

	/**
	 * Registered as the JVM shutdown hook in main; atiMe also starts it directly, so it must be
	 * assigned before atiMe runs.
	 */
	private Thread shutdownThread = null;
	/**
	 * Command line for a relaunch: java binary, JVM arguments, -cp with the class path, main class
	 * name and the original program arguments, in that order; built in main and run by deRMe.
	 */
	private static ArrayList restartCommand = new ArrayList(32);

	private static Pattern eMailAddrPattern1 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE);
	private static Pattern eMailAddrPattern2 = Pattern.compile("^[A-Z0-9._%+-]{1,64}@(?:(?=[A-Z0-9-]{1,63}\\.)[A-Z0-9]+(?:-[A-Z0-9]+)*\\.){1,8}[A-Z]{2,63}$", Pattern.CASE_INSENSITIVE);

	/**
	 * Last logged thread list, compared so that identical snapshots are not logged again.
	 */
	String lastThreadSnapshot = null;

	/**
	 * Guards reading the sysmanConnections reference in NTeDI_2.
	 */
	private Object sysmanLock = new Object();


	/**
	 * Disables DNS caching for the whole JVM and logs IPv6 and IPv4-stack settings. Runs only
	 * through NTeDI.
	 */
	protected Server() {
		try {
			String cache_ttl;
			// A security property that is not set is logged as "-1".
			if ( (cache_ttl = Security.getProperty("networkaddress.cache.ttl")) == null) {
				cache_ttl = "-1";
			}
			Server.log.trace("current setting of networkaddress.cache.ttl: " + cache_ttl);

			String cache_negative_ttl;
			if ( (cache_negative_ttl = Security.getProperty("networkaddress.cache.negative.ttl")) == null) {
				cache_negative_ttl = "-1";
			}
			Server.log.trace("current setting of networkaddress.cache.negative.ttl: " + cache_negative_ttl);

			// A value of 0 means successful and failed lookups are not cached, so resolveHost and
			// isLanAddress query DNS afresh each time.
			Security.setProperty("networkaddress.cache.ttl", "0");
			Security.setProperty("networkaddress.cache.negative.ttl", "0");

			if ( (cache_ttl = Security.getProperty("networkaddress.cache.ttl")) == null) {
				cache_ttl = "-1";
			}
			Server.log.trace("modified setting of networkaddress.cache.ttl: " + cache_ttl);

			if ( (cache_negative_ttl = Security.getProperty("networkaddress.cache.negative.ttl")) == null) {
				cache_negative_ttl = "-1";
			}
			Server.log.trace("modified setting of networkaddress.cache.negative.ttl: " + cache_negative_ttl);

		} catch (SecurityException ex) {
			Server.log.error("setting dns cache options", ex);
		}

		try {
			// True when any interface has a non-loopback IPv6 address; the result is only logged
			// and changes nothing else.
			boolean hasIPv6 = Collections.list(NetworkInterface.getNetworkInterfaces())
					.stream()
					.map(NetworkInterface::getInterfaceAddresses).flatMap(List::stream)
					.map(InterfaceAddress::getAddress)
					.anyMatch(((Predicate<InetAddress>)InetAddress::isLoopbackAddress).negate()
							.and(a -> a instanceof Inet6Address));

			if ( hasIPv6 ) {
				Server.log.info("local network interfaces supports IPv6");
			} else {
				Server.log.info("local network interfaces do not support IPv6");
			}
		} catch (SocketException ex) {
			Server.log.error("supportsIPV6", ex);
		}

		String preferIPv4Stack;
		// Logged as "false" when the system property is absent.
		if ( (preferIPv4Stack = System.getProperty("java.net.preferIPv4Stack")) == null) {
			preferIPv4Stack = "false";
		}
		Server.log.info("java.net.preferIPv4Stack: " + preferIPv4Stack);
	}

	/**
	 * Returns the single instance, creating it on the first call.
	 */
	public static Server NTeDI() {
		if (instance == null) {
			instance = new Server();
		}

		return instance;
	}

	/**
	 * Reads the UTF-8 properties file into the static configuration fields and returns true only
	 * when no check failed. Each problem is reported through logFatal and parsing goes on, so one
	 * run shows every bad parameter. A missing or unreadable file gives false. A non-numeric port,
	 * timeout or per-network number throws NumberFormatException from new Integer, which this
	 * method does not catch.
	 */
	private static boolean loadProperties(String sysman_properties_file) {
		String value = null;

		boolean param_error = false;
		boolean success;

		try {
			Properties prop = new Properties();
			try (InputStream inputStream = new FileInputStream(sysman_properties_file)) {
				prop.load(new InputStreamReader(inputStream, "UTF-8"));
			}

			String pver = prop.getProperty("protocol_version");
			if ((value = prop.getProperty("server_version")) != null) {
				SERVER_VERSION = value.trim();
			}
			if ((value = prop.getProperty("client_version")) != null) {
				CLIENT_VERSION = value.trim();
			}

			pver = prop.getProperty("manager_version");

			if ((value = prop.getProperty("standalone")) != null) {
				// Any value other than "yes" ignoring case turns standalone off.
				standalone = value.toLowerCase().equals("yes");
			}

			// In standalone mode only slot 1 is set, to the local address, and slots 2 and 3 are
			// not read from the file, so they stay null.
			if (standalone) {
				sysmanServerAddrs[1] = "127.0.0.1";
				sysmanServerIps[1] = sysmanServerAddrs[1];
				sysmanPorts[1] = defaultSysmanPort;
			} else {
				// The trimmed, lower-cased name must be one of three built-in host names; the
				// empty branch below accepts it.
				if ((value = prop.getProperty("sysman_server_addr")) != null) {
					sysmanServerAddrs[1] = value.trim().toLowerCase();
					if (sysmanServerAddrs[1].equals("sysman.alpha-net.example")
							|| sysmanServerAddrs[1].equals("sysman.beta-net.example")
							|| sysmanServerAddrs[1].equals("sysman.gamma-net.example")) {
					} else {
						logFatal("****** Mandatory parameter 'sysman_server_addr' has an invalid parameter value. ******");
						param_error = true;
					}
				} else {
					logFatal("****** Mandatory parameter 'sysman_server_addr' is not set. ******");
					param_error = true;
				}
				// A name already rejected above is still resolved, so a bad value can add a second
				// error for an unknown host.
				if (sysmanServerAddrs[1] != null) {
					sysmanServerIps[1] = Server.resolveHost(sysmanServerAddrs[1]);
					if (sysmanServerIps[1] == null) {
						// An unresolvable name is fatal except for one of the three names, which
						// instead clears the slot, so that slot then needs no credentials and gets
						// no connection.
						if (!sysmanServerAddrs[1].equals("sysman.beta-net.example")) {
							logFatal("****** '" + sysmanServerAddrs[1] + "' is an invalid, unknown hostname. ******");
							param_error = true;
						} else {
							sysmanServerAddrs[1] = null;
						}
					}
					if (sysmanServerAddrs[1] != null) {
						// Credentials are mandatory only for a slot 1 that still has an address
						// after resolution.
						if ((value = prop.getProperty("sysman_auth_emailaddr")) != null) {
							sysmanEmailAddrs[1] = value.trim();
						} else {
							logFatal("****** Mandatory parameter 'sysman_auth_emailaddr' is not set. ******");
							param_error = true;
						}
						if ((value = prop.getProperty("sysman_auth_password")) != null) {
							sysmanPasswords[1] = value.trim();
						} else {
							logFatal("****** Mandatory parameter 'sysman_auth_password' is not set. ******");
							param_error = true;
						}
					}
				}
				// Optional second slot: it must be one of the built-in names and differ from slot
				// 1. For example, the same name in sysman_server_addr and sysman_server_addr_2 is
				// an error.
				if ((value = prop.getProperty("sysman_server_addr_2")) != null) {
					sysmanServerAddrs[2] = value.trim().toLowerCase();
					if (sysmanServerAddrs[2].equals("sysman.alpha-net.example")
							|| sysmanServerAddrs[2].equals("sysman.beta-net.example")
							|| sysmanServerAddrs[2].equals("sysman.gamma-net.example")) {
						if (sysmanServerAddrs[2].equals(sysmanServerAddrs[1])) {
							logFatal("****** Parameter 'sysman_server_addr_2' has an invalid parameter value. ******");
							param_error = true;
						}
					} else {
						logFatal("****** Parameter 'sysman_server_addr_2' has an invalid parameter value. ******");
						param_error = true;
					}
				}
				if (sysmanServerAddrs[2] != null) {
					sysmanServerIps[2] = Server.resolveHost(sysmanServerAddrs[2]);
					if (sysmanServerIps[2] == null) {
						if (!sysmanServerAddrs[2].equals("sysman.beta-net.example")) {
							logFatal("****** '" + sysmanServerAddrs[2] + "' is an invalid, unknown hostname. ******");
							param_error = true;
						} else {
							sysmanServerAddrs[2] = null;
						}
					}
					if (sysmanServerAddrs[2] != null) {
						if ((value = prop.getProperty("sysman_auth_emailaddr_2")) != null) {
							sysmanEmailAddrs[2] = value.trim();
						} else {
							// Missing credentials for slot 2 fall back to slot 1's values, which
							// may themselves be null.
							sysmanEmailAddrs[2] = sysmanEmailAddrs[1];
						}
						if ((value = prop.getProperty("sysman_auth_password_2")) != null) {
							sysmanPasswords[2] = value.trim();
						} else {
							sysmanPasswords[2] = sysmanPasswords[1];
						}
					}
				}
				// Optional third slot: it must be one of the built-in names and differ from both
				// slot 1 and slot 2.
				if ((value = prop.getProperty("sysman_server_addr_3")) != null) {
					sysmanServerAddrs[3] = value.trim().toLowerCase();
					if (sysmanServerAddrs[3].equals("sysman.alpha-net.example")
							|| sysmanServerAddrs[3].equals("sysman.beta-net.example")
							|| sysmanServerAddrs[3].equals("sysman.gamma-net.example")) {
						if (sysmanServerAddrs[3].equals(sysmanServerAddrs[1]) || sysmanServerAddrs[3].equals(sysmanServerAddrs[2])) {
							logFatal("****** Parameter 'sysman_server_addr_3' has an invalid parameter value. ******");
							param_error = true;
						}
					} else {
						logFatal("****** Parameter 'sysman_server_addr_3' has an invalid parameter value. ******");
						param_error = true;
					}
				}
				if (sysmanServerAddrs[3] != null) {
					sysmanServerIps[3] = Server.resolveHost(sysmanServerAddrs[3]);
					if (sysmanServerIps[3] == null) {
						if (!sysmanServerAddrs[3].equals("sysman.beta-net.example")) {
							logFatal("****** '" + sysmanServerAddrs[3] + "' is an invalid, unknown hostname. ******");
							param_error = true;
						} else {
							sysmanServerAddrs[3] = null;
						}
					}
					if (sysmanServerAddrs[3] != null) {
						if ((value = prop.getProperty("sysman_auth_emailaddr_3")) != null) {
							sysmanEmailAddrs[3] = value.trim();
						} else {
							sysmanEmailAddrs[3] = sysmanEmailAddrs[1];
						}
						if ((value = prop.getProperty("sysman_auth_password_3")) != null) {
							sysmanPasswords[3] = value.trim();
						} else {
							sysmanPasswords[3] = sysmanPasswords[1];
						}
					}
				}
			}

			// Replaces the application name only; appFullName and IcTin were already built from
			// the default.
			if ((value = prop.getProperty("server_app_name")) != null) {
				appName = value.trim();
			}

			if ((value = prop.getProperty("server_addr")) != null) {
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

				// A corrected address is accepted but logged, showing both the original and the
				// stripped value.
				if (srvaddr_modified) {
					log.error("****** wrong server_addr corrected ! '" + value + "' --> '" + serverAddr + "' ******");
				}

				serverIp = Server.resolveHost(serverAddr);
				if (serverIp == null) {
					logFatal("****** '" + serverAddr + "' is an invalid, unknown hostname. ******");
					param_error = true;
				} else if (isLanAddress(serverAddr)) {
					logFatal("****** LAN Addresses like \"" + serverAddr + "\" makes no sense for FRN servers that are to be accessible via the Internet ... ******");
					param_error = true;
				} 
			} else {
				logFatal("****** Mandatory parameter 'server_addr' is not set. ******");
				param_error = true;
			}

			if ((value = prop.getProperty("server_port")) != null) {
				// The port must lie in 1..65535 and differ from defaultSysmanPort; a valid value
				// is copied to slots 2 and 3 as their default.
				serverPorts[1] = new Integer(value.trim());
				if (serverPorts[1] > 0 && serverPorts[1] <= 65535
						&& serverPorts[1] != Server.defaultSysmanPort) {
					serverPorts[2] = serverPorts[1];
					serverPorts[3] = serverPorts[1];
				} else {
					logFatal("****** Mandatory parameter 'server_port' has an invalid parameter value. ******");
					param_error = true;
				}
			} else {
				logFatal("****** Mandatory parameter 'server_port' is not set.");
				param_error = true;
			}

			if ((value = prop.getProperty("server_port_2")) != null) {
				// Overrides only slot 2, after the copy made from server_port above.
				serverPorts[2] = new Integer(value.trim());
				if (serverPorts[2] <= 0 || serverPorts[2] > 65535
						|| serverPorts[2] == Server.defaultSysmanPort) {
					logFatal("****** Parameter 'server_port_2' has an invalid parameter value. ******");
					param_error = true;
				}
			}

			if ((value = prop.getProperty("server_port_3")) != null) {
				serverPorts[3] = new Integer(value.trim());
				if (serverPorts[3] <= 0 || serverPorts[3] > 65535
						|| serverPorts[3] == Server.defaultSysmanPort) {
					logFatal("****** Parameter 'server_port_3' has an invalid parameter value. ******");
					param_error = true;
				}
			}

			// The value may be a comma-separated list, and each entry must pass isValidEmailList.
			// An invalid list, or none at all, falls back to slot 1's sysman e-mail address.
			if ((value = prop.getProperty("server_owner")) != null) {
				if (isValidEmailList(value)) {
					serverOwner = value.trim();
				} else {
					logWarning("###### The value '" + value + "' of parameter 'server_owner' has an invalid eMail address format. Therefor the parameter 'server_owner' will be set to '" + sysmanEmailAddrs[1] + "' instead. ######");
					serverOwner = sysmanEmailAddrs[1];
				}
			} else {
				serverOwner = sysmanEmailAddrs[1];
			}
			// In standalone mode slot 1 has no e-mail address, so server_owner must be given there
			// or this check fails.
			if (serverOwner == null) {
				logFatal("****** Mandatory parameter 'server_owner' is not set.");
				param_error = true;
			}

			if ((value = prop.getProperty("website")) != null) {
				website = value.trim();
			}

			// The unsuffixed backup address and port are read before the _2 and _3 keys, so the
			// suffixed keys can override single slots afterwards.
			if ((value = prop.getProperty("backup_server_addr")) != null) {
				backupServerAddrs[1] = value.trim();
				backupServerAddrs[2] = backupServerAddrs[1];
				backupServerAddrs[3] = backupServerAddrs[1];
			}

			if ((value = prop.getProperty("backup_server_port")) != null) {
				backupServerPorts[1] = new Integer(value.trim());
				backupServerPorts[2] = backupServerPorts[1];
				backupServerPorts[3] = backupServerPorts[2];
			}

			if ((value = prop.getProperty("backup_server_addr_2")) != null) {
				backupServerAddrs[2] = value.trim();
			}

			if ((value = prop.getProperty("backup_server_port_2")) != null) {
				backupServerPorts[2] = new Integer(value.trim());
			}

			if ((value = prop.getProperty("backup_server_addr_3")) != null) {
				backupServerAddrs[3] = value.trim();
			}

			if ((value = prop.getProperty("backup_server_port_3")) != null) {
				backupServerPorts[3] = new Integer(value.trim());
			}

			if ((value = prop.getProperty("xmlFilesDir")) != null) {
				GaRdi = value.trim();
			}

			// Out-of-range values are clamped, not rejected; for example 2000 becomes 4000 and
			// 45000 becomes 30000.
			if ((value = prop.getProperty("client_sotimeout")) != null) {
				clientSoTimeout = new Integer(value.trim());
				if (clientSoTimeout < 4000) {
					clientSoTimeout = 4000;
				} else if (clientSoTimeout > 30000) {
					clientSoTimeout = 30000;
				}
			}

			if ((value = prop.getProperty("client_txtimeout")) != null) {
				// The assignment inside the test keeps 0 as given; for example 3000 becomes 2000
				// and 200 becomes 500.
				if ((clientTxTimeout = new Integer(value.trim())) != 0) {
					if (clientTxTimeout < 500) {
						clientTxTimeout = 500;
					} else if (clientTxTimeout > 2000) {
						clientTxTimeout = 2000;
					}
				}
			}

			if ((value = prop.getProperty("voip_skip_muted_crosslink_clients")) != null) {
				muteSkipCrosslink = value.toLowerCase().equals("yes");
			}
			if ((value = prop.getProperty("voip_skip_muted_gateway_clients")) != null) {
				muteSkipGateway = value.toLowerCase().equals("yes");
			}
			if ((value = prop.getProperty("voip_skip_muted_pconly_clients")) != null) {
				muteSkipPconly = value.toLowerCase().equals("yes");
			}

			// Keys use a two-digit index: idx 5 reads "net05", "net05_enable", "net05_owner" and
			// so on. The name is never read for idx 0, and every other index-0 value read here is
			// overwritten after the loop.
			for (short idx = 0; idx < 64; idx++) {
				if (idx > 0 && (value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)))) != null) {
					netNames[idx] = value.trim();
				}
				// "Test" is reserved in any letter case because index 0 always carries that name.
				if (idx > 0 && netNames[idx] != null && "TEST".equals(netNames[idx].toUpperCase())) {
					logFatal("****** Network/room 'Test' is already defined by default (see index 0)! ******");
					param_error = true;
				}
				// A network is enabled unless its _enable value is exactly "no" ignoring case.
				netEnabled[idx] = true;
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_enable")) != null) {
					netEnabled[idx] = !value.toLowerCase().equals("no");
				}
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_owner")) != null) {
					netOwners[idx] = value.trim();
				}
				// An empty or missing owner, or a list failing isValidEmailList, falls back to
				// serverOwner.
				if (netOwners[idx] == null || netOwners[idx].isEmpty()) {
					netOwners[idx] = serverOwner;
				} else {
					if (!isValidEmailList(netOwners[idx])) {
						logWarning("###### The value '" + netOwners[idx] + "' of parameter 'net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_owner' has an invalid eMail address format. Therefor the parameter 'server_owner' will be set to '" + serverOwner + "' instead. ######");
						netOwners[idx] = serverOwner;
					}
				}
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_show_infomessage")) != null) {
					netInfoModes[idx] = value.trim().toLowerCase();
				}
				// Only "always" survives; any other value, including a missing one, becomes "acl".
				if (netInfoModes[idx] == null || netInfoModes[idx].isEmpty() || !"always".equals(netInfoModes[idx])) {
					netInfoModes[idx] = "acl";
				}
				// Empty ACL and blacklist values are stored as null, so they count as not set.
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_acl_cl")) != null) {
					netAclClients[idx] = value.trim();
					if (netAclClients[idx].isEmpty()) netAclClients[idx] = null;
				}
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_acl_gw")) != null) {
					netAclGateways[idx] = value.trim();
					if (netAclGateways[idx].isEmpty()) netAclGateways[idx] = null;
				}
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_bl_regexp")) != null) {
					netBlRegexps[idx] = value.trim();
					if (netBlRegexps[idx].isEmpty()) netBlRegexps[idx] = null;
				}
				// Info texts are kept even when empty, unlike the ACL values above.
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_acl_info")) != null) {
					netAclInfos[idx] = value.trim();
				}
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_bl_info")) != null) {
					netBlInfos[idx] = value.trim();
				}
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_tot")) != null) {
					netTotals[idx] = new Integer(value.trim());
				}
				// A missing value stays 0 from array initialisation, so missing, zero and negative
				// values all become -1.
				if (netTotals[idx] <= 0) {
					netTotals[idx] = -1;
				}
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_speechpause")) != null) {
					netSpeechPauses[idx] = new Integer(value.trim());
				}
				if (netSpeechPauses[idx] <= 0) {
					netSpeechPauses[idx] = -1;
				}
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_speechpause_msg")) != null) {
					netSpeechPauseMsgs[idx] = value.trim();
				}
				// Parrot is off unless _parrot_enable is "yes"; start/stop is on unless
				// _parrot_startstop_enable is present and not "yes".
				netParrotEnabled[idx] = false;
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_parrot_enable")) != null) {
					netParrotEnabled[idx] = value.toLowerCase().equals("yes");
				}
				netParrotStartStop[idx] = true;
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_parrot_startstop_enable")) != null) {
					netParrotStartStop[idx] = value.toLowerCase().equals("yes");
				}
				if ((value = prop.getProperty("net" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_unmute")) != null) {
					netUnmutes[idx] = new Integer(value.trim());
				}
				if (netUnmutes[idx] <= 0) {
					netUnmutes[idx] = -1;
				}
			}

			// Index 0 is fixed here, after the loop, so no net00_* property can change it.
			netNames[0] = "Test";
			netEnabled[0] = true;
			netOwners[0] = serverOwner;
			netTotals[0] = -1;
			netInfoModes[0] = "always";
			netAclClients[0] = null;
			netAclGateways[0] = null;
			netAclInfos[0] = null;
			netBlRegexps[0] = null;
			netBlInfos[0] = null;
			netParrotEnabled[0] = true;
			netParrotStartStop[0] = true;
			netSpeechPauses[0] = -1;
			netSpeechPauseMsgs[0] = null;
			netUnmutes[0] = -1;

			// Matching is exact and case-sensitive and skips disabled networks; for example
			// default_net=room1 with net01=Room1 falls back to "Test".
			if ((value = prop.getProperty("default_net")) != null) {
				for (short idx = 0; idx < 64; idx++) {
					if (netNames[idx] != null && netEnabled[idx]) {
						if (value.equals(netNames[idx])) {
							defaultNet = netNames[idx];
						}
					}
				}
				if (defaultNet == null) {
					defaultNet = netNames[0];
				}
			} else {
				defaultNet = netNames[0];
			}

			if ((value = prop.getProperty("hide_pw")) != null) {
				IcTin_2 = "true".equalsIgnoreCase(value.trim());
			}
			
			// Debug dump of the resulting configuration; passwords appear only as asterisks or
			// null.
			Server.log.debug("==================================================================");
			Server.log.debug("SERVER_STANDALONE=" + standalone);
			Server.log.debug("SYSMAN_SERVER_ADDR=" + sysmanServerAddrs[1]);
			Server.log.debug("SYSMAN_AUTH_EMAILADDR=" + sysmanEmailAddrs[1]);
			Server.log.debug("SYSMAN_AUTH_PASSWORD=" + (sysmanPasswords[1] != null ? "********" : null));
			Server.log.debug("SYSMAN_SERVER_ADDR_2=" + sysmanServerAddrs[2]);
			Server.log.debug("SYSMAN_AUTH_EMAILADDR_2=" + sysmanEmailAddrs[2]);
			Server.log.debug("SYSMAN_AUTH_PASSWORD_2=" + (sysmanPasswords[2] != null ? "********" : null));
			Server.log.debug("SYSMAN_SERVER_ADDR_3=" + sysmanServerAddrs[3]);
			Server.log.debug("SYSMAN_AUTH_EMAILADDR_3=" + sysmanEmailAddrs[3]);
			Server.log.debug("SYSMAN_AUTH_PASSWORD_3=" + (sysmanPasswords[3] != null ? "********" : null));
			Server.log.debug("SERVER_ADDR=" + serverAddr);
			Server.log.debug("SERVER_IP=" + serverIp);
			Server.log.debug("SERVER_PORT=" + serverPorts[1]);
			Server.log.debug("SERVER_PORT_2=" + serverPorts[2]);
			Server.log.debug("SERVER_PORT_3=" + serverPorts[3]);
			Server.log.debug("SERVER_OWNER=" + serverOwner);
			Server.log.debug("SERVER_WEBSITE=" + website);
			Server.log.debug("BACKUP_SERVER_ADDR=" + backupServerAddrs[1]);
			Server.log.debug("BACKUP_SERVER_PORT=" + backupServerPorts[1]);
			Server.log.debug("BACKUP_SERVER_ADDR_2=" + backupServerAddrs[2]);
			Server.log.debug("BACKUP_SERVER_PORT_2=" + backupServerPorts[2]);
			Server.log.debug("BACKUP_SERVER_ADDR_3=" + backupServerAddrs[3]);
			Server.log.debug("BACKUP_SERVER_PORT_3=" + backupServerPorts[3]);
			Server.log.debug("CLIENT_SOTIMEOUT=" + clientSoTimeout);
			Server.log.debug("CLIENT_TXTIMEOUT=" + clientTxTimeout);
			Server.log.debug("XML_FILES_DIRECTORY=" + GaRdi);
			Server.log.debug("DEFAULT_NET=" + defaultNet);
			Server.log.debug("VOIP_SKIP_MUTED_CROSSLINK_CLIENTS=" + muteSkipCrosslink);
			Server.log.debug("VOIP_SKIP_MUTED_GATEWAY_CLIENTS=" + muteSkipGateway);
			Server.log.debug("VOIP_SKIP_MUTED_PCONLY_CLIENTS=" + muteSkipPconly);
			for (short idx = 0; idx < netNames.length; idx++) {
				if (netNames[idx] != null) {
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "=" + netNames[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_ENABLE=" + netEnabled[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_OWNER=" + netOwners[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_SHOW_INFOMESSAGE=" + netInfoModes[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_ACL_CL=" + netAclClients[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_ACL_GW=" + netAclGateways[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_BL_REGEXP=" + netBlRegexps[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_ACL_INFO=" + netAclInfos[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_BL_INFO=" + netBlInfos[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_TOT=" + netTotals[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_SPEECHPAUSE=" + netSpeechPauses[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_SPEECHPAUSE_MSG=" + netSpeechPauseMsgs[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_PARROT_ENABLE=" + netParrotEnabled[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_PARROT_STARTSTOP_ENABLE=" + netParrotStartStop[idx]);
					Server.log.debug("NET" + (idx < 10 ? ("0" + String.valueOf(idx)) : String.valueOf(idx)) + "_UNMUTE=" + netUnmutes[idx]);
				}
			}
			Server.log.debug("==================================================================");

			success = !param_error;

			return success;
		} catch (FileNotFoundException ex) {
			log.error(ex);
			success = false;
		} catch (IOException ex) {
			log.error(ex);
			success = false;
		}

		return success;
	}

	private static boolean isValidEmailList(String eMailAddrList) {
		final ArrayList<String> eMailAddresses = new ArrayList<>(Arrays.asList(eMailAddrList.split(",")));
		boolean isValid = true;

		for (Iterator<String> iter = eMailAddresses.iterator(); iter.hasNext(); ) {
			String eMailAddr = iter.next().trim();
			if ( !(eMailAddrPattern1.matcher(eMailAddr).matches() && eMailAddrPattern2.matcher(eMailAddr).matches()) ) {
				log.warn("\"" + eMailAddr +"\" unusual eMailAddr format!");
				isValid = false;
				break;
			}
		}
		return isValid;
	}

	/**
	 * Logs at fatal level and shows the message on stderr with a beep; it does not stop parsing.
	 */
	private static void logFatal(String errMsg) {
		log.fatal(errMsg);
		showError(errMsg);
	}

	private static void logWarning(String warningMsg) {
		log.warn(warningMsg);
		showError(warningMsg);
	}

	/**
	 * Returns the textual IP of the address InetAddress.getByName returns, or null after logging
	 * when the name is unknown.
	 */
	private static String resolveHost(String hostname) {
		String ipAddr = null;

		try {
			ipAddr = java.net.InetAddress.getByName(hostname).getHostAddress();
		} catch (UnknownHostException ex) {
			log.fatal(ex.toString());
		}

		return ipAddr;
	}

	/**
	 * Runs on the instance's one-thread scheduler and calls NTeDI with the connection on every
	 * registered listener. The lock is held for the whole loop, including the one-second pause
	 * after each listener, so LkWAL and YaNpr wait meanwhile; for example 10 listeners keep the
	 * lock about 10 seconds.
	 */
	private final class NotifyTask implements Runnable {
		private SysmanConnection connection;
		private Server server;

		public NotifyTask(SysmanConnection con) {
			server = Server.this;
			connection = con;
		}

		public final void run() {
			Server.log.debug("###### NotifyReconnectRequiredTask is being executed ######");
			server.listenersLock.lock();
			try {
				// The raw list is cast here; LkWAL is the only method shown that adds entries, and
				// it adds ClientAgent objects.
				for (de.lanrito.frn.server.misc.DouNT listener : (ArrayList<de.lanrito.frn.server.misc.DouNT>)server.reconnectListeners) {
					if (log.isDebugEnabled()) {
						ClientAgent di = (ClientAgent)listener;
						// The log label is "{hyPhe [inGic]}" when both values are non-null,
						// otherwise YaNpr().
						String name = (di.hyPhe() != null && di.inGic() != null) ? "{" + di.hyPhe() + " [" + di.inGic() + "]}" : di.YaNpr();
						log.debug("notifyReconnectRequiredListeners(): triggering onReconnectRequired(" + connection.deRMe() +") in ClientAgent for " + name + " ...");
					}
					listener.NTeDI(connection);

					// The pause spaces out the listener calls by one second each.
					pause(1000);
				}
			} finally {
				server.listenersLock.unlock();
			}
		}
	}

	/**
	 * Schedules listener notification 5 seconds after the sysman connection comes up; it runs on
	 * the shared single-thread scheduler, after any earlier tasks.
	 */
	public final void ONEss(SysmanConnection con) {
		Server.log.debug("###### onSysmanConnected(" + con.atiMe() + ") ######");
		NotifyTask notifyTask = new NotifyTask(con);
		scheduler.schedule(notifyTask, 5, TimeUnit.SECONDS);
	}

	/**
	 * Only logs the disconnect; listeners are not notified.
	 */
	public static void WoRTa(SysmanConnection sysmanCon) {
		Server.log.debug("###### onSysmanDisconnected(" + sysmanCon.atiMe() + ") ######");
	}

	/**
	 * Starts the shutdown thread directly, so main must already have assigned it.
	 */
	public final void atiMe() {
		Server.log.debug("###### onSysmanUnknownFRNServerAddr() ######");
		shutdownThread.start();
	}

	/**
	 * Entry point; exit codes are -1 for bad options or an unlistable input directory, -2 and -3
	 * for unreadable configuration files, -4 for invalid properties, -5 for a startup exception
	 * and 0 after conversion or once all listeners end.
	 */
	public static void main(String[] argv) {
		// The relaunch uses the java binary of the running JVM.
		restartCommand.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");

		List jvmArgs = restartCommand;
		List inputArguments = ManagementFactory.getRuntimeMXBean().getInputArguments();

		String toolOptions;

		// Tokens from JAVA_TOOL_OPTIONS show up among the input arguments but are picked up again
		// from the inherited environment by the relaunched JVM, so they are removed to avoid
		// doubling them.
		if ( (toolOptions = System.getenv("JAVA_TOOL_OPTIONS")) != null) {
			List toolOpts = Arrays.asList(toolOptions.split(" "));
			inputArguments = new ArrayList(inputArguments);
			inputArguments.removeAll(toolOpts);
		}

		jvmArgs.addAll(inputArguments);
		
		jvmArgs = restartCommand;
		jvmArgs.add("-cp");
		jvmArgs.add(ManagementFactory.getRuntimeMXBean().getClassPath());
		
		jvmArgs = restartCommand;

        // The bottom frame of the main thread's stack is the entry method; its class name becomes
        // the relaunch's main class, and any entry point other than main aborts.
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        final StackTraceElement mainStackFrame = stackTrace[stackTrace.length - 1];
        final String mainClassName = mainStackFrame.getClassName();
        final String methodName = mainStackFrame.getMethodName();
        if (!methodName.equals("main")) {
            throw new AssertionError("Entry point is not a 'main()': "+mainClassName+'.'+methodName);
        }
        jvmArgs.add(mainClassName);
		jvmArgs.addAll(Arrays.asList(argv));

		CommandLineParser parser;
		CommandLine cmd;
		Options options;
		String log4j_properties_file = null;
		String server_properties_file = null;
		String input_dir = null;
		String output_dir = null;
		Option option;

		// Four optional options: -lp log4j file, -sp properties file, -inDir and -outDir for the
		// INI-to-XML conversion.
		parser = new DefaultParser();

		options = new Options();
		option = new Option("lp", true, "[optional] the name of your log4j configuration file");
		option.setRequired(false);
		option.setType(String.class);
		options.addOption(option);
		option = new Option("sp", true, "[optional] the name of your server configuration file");
		option.setRequired(false);
		option.setType(String.class);
		options.addOption(option);
		
		option = new Option("inDir", true, "[optional] the input directory of the Mute/Block/Admin and Access INI files of the Original FRN Server");
		option.setRequired(false);
		option.setType(String.class);
		options.addOption(option);
		option = new Option("outDir", true, "[optional] the output directory of the Mute/Block/Admin and Access XML files");
		option.setRequired(false);
		option.setType(String.class);
		options.addOption(option);

		try {
			cmd = parser.parse(options, argv);

			log4j_properties_file = cmd.getOptionValue("lp");
			server_properties_file = cmd.getOptionValue("sp");
			
			input_dir = cmd.getOptionValue("inDir");
			output_dir = cmd.getOptionValue("outDir");
		} catch (ParseException ex) {
			System.err.println("****** CommandLine parsing failed. Reason: " + ex.getMessage() + " ******");
			Toolkit.getDefaultToolkit().beep();
			new HelpFormatter().printHelp("FRN_Server", options);
			System.exit(-1);
		}

		// Both files default to names relative to the working directory.
		if (log4j_properties_file == null) {
			log4j_properties_file = "log4j.xml";
		}

		if (server_properties_file == null) {
			server_properties_file = "server.properties";
		}

		File confFile;

		confFile = new File(log4j_properties_file);
		if ((!confFile.exists()) || !confFile.isFile() || !confFile.canRead()) {
			System.err.println("****** cannot find/read log4j configuration file [" + log4j_properties_file + "] ******");
			Toolkit.getDefaultToolkit().beep();
			System.exit(-2);
		}

		// log4j re-reads the XML file whenever it changes, checking every 3 * 60 * 1000 = 180000
		// milliseconds.
		DOMConfigurator.configureAndWatch(log4j_properties_file, 3 * 60 * 1000);

		log.info("log4j configuration file: [" + log4j_properties_file + "]");
		
		log.info("OS: " + Server.osName + " " + Server.osArch);
		log.info(Server.javaInfo);

		// The encoding name of a reader built without an explicit charset reveals the platform
		// default; it is logged beside Charset.defaultCharset.
		Charset charset = Charset.defaultCharset();
		byte[] probeBytes = { (byte)'w' };
		InputStream probeStream = new ByteArrayInputStream(probeBytes);
		InputStreamReader probeReader = new InputStreamReader(probeStream);
		String defaultCharEncoding = probeReader.getEncoding();
		try { probeReader.close(); } catch (IOException ex) { /*ignore*/ }
		try { probeStream.close(); } catch (IOException ex) { /*ignore*/ }
		charsetInfo = "defaultCharset: " + charset + " (aliases: " + charset.aliases() + "), defaultCharEncoding: " + defaultCharEncoding;
		log.info(Server.charsetInfo);

		confFile = new File(server_properties_file);
		if ((!confFile.exists()) || !confFile.isFile() || !confFile.canRead()) {
			String err_msg = "****** cannot find/read server configuration file [" + server_properties_file + "] ******";
			log.error(err_msg);
			System.err.println(err_msg);
			Toolkit.getDefaultToolkit().beep();
			System.exit(-3);
		}

		log.info("server configuration file: [" + server_properties_file + "]");

		// Creating the instance here applies the DNS cache settings before loadProperties resolves
		// any host.
		Server app = Server.NTeDI();
		String tmp = java.lang.management.ManagementFactory.getRuntimeMXBean().getName();
		// The runtime name is split at "@" and the part before it is written as the process id.
		java.lang.String pid = tmp.split("@")[0];
		File pidFile;

		try {
			// The pid file lives in the working directory and is rewritten on each start; write
			// errors are only logged.
			pidFile = FileUtils.getFile(new String[] {"FRN_Server.pid"});
			if (pidFile.exists()) {
				pidFile.delete();
			}
			FileOutputStream outStream = new FileOutputStream(pidFile, false);
			outStream.write(pid.getBytes());
			outStream.flush();
			outStream.close();
		} catch (FileNotFoundException ex) {
			Server.log.error("writePID, " + ex.toString() + " at " + Server.errorLocation(ex));
		} catch (IOException ex) {
			Server.log.error("writePID, " + ex.toString() + " at " + Server.errorLocation(ex));
		}
		
		
		

		// Properties errors are reported inside loadProperties; here only the overall result
		// decides between startup and exit code -4.
		if (Server.loadProperties(server_properties_file)) {
			String asterisk_line;
			String msg = "****** " + Server.appFullName + " ******";
			// The asterisk line is exactly as long as the banner message it frames.
			asterisk_line = StringUtils.repeat('*', msg.length());

			log.info(asterisk_line);
			log.info(msg);
			log.info(asterisk_line);
			log.info("developed and ©copyright by John Doe");
			
			// convert the Mute/Block/Admin and Access INI files into XML files, then exit
			if (input_dir != null && input_dir.trim().length() > 0) {
				// Without -outDir the XML files go into the input directory.
				String outDir = output_dir;
				if (outDir == null || outDir.trim().length() == 0) outDir = input_dir;
				
				// Each prefix selects the list files of one kind; AccessList files follow a
				// different layout and are handled after this loop.
				String[] prefixes = new String[] {"MuteList","BlockList","AdminList"};
				
				File inFile = FileUtils.getFile(new String[] {input_dir});
				
				for (String prefix : prefixes) {
					// list returns null when the input path is not a readable directory, which
					// ends the program with -1.
					String[] files = inFile.list(new PrefixFileFilter(prefix));
					if (files == null) {
						log.error("cannot list input directory [" + input_dir + "]");
						System.exit(-1);
					}
					
					for (String file : files) {
						// Skipping .xml files keeps earlier output, possibly written into the same
						// directory, from being read as input.
						if (file.endsWith(".xml")) continue;
						
						// All digits of the file name form the output number, padded to two;
						// "MuteList3.ini" gives "03", "MuteList12.ini" gives "12", and a name with
						// no digits gives an empty number.
						String num = file.replaceAll("\\D+","");
						if (num.length() == 1) num = "0"+num;
						log.debug("current ini file: " + file + " [" + num + "]");
						
						CopyOnWriteArrayList clients = new CopyOnWriteArrayList();
						
						try {
							// Input INI files are read as Cp1252.
							FileBasedConfigurationBuilder<INIConfiguration> builder = new FileBasedConfigurationBuilder<INIConfiguration>(INIConfiguration.class);
							INIConfiguration config = builder.getConfiguration();

							FileHandler handler = new FileHandler(config);
							handler.setEncoding("Cp1252");
							handler.load(input_dir+File.separatorChar+file);
							
							for (Iterator<String> iter = config.getSections().iterator(); iter.hasNext(); ) {
								String sectName = iter.next();
								
								// In these list files the Clients section is skipped; every other
								// section becomes one LkWAL entry, and keys not matched below are
								// ignored.
								if ("Clients".equalsIgnoreCase(sectName)) continue;
								
								SubnodeConfiguration sub = config.getSection(sectName);
								Iterator<String> sectionKeys = sub.getKeys();
								
								LkWAL client = new LkWAL();
								
								while (sectionKeys.hasNext()) {
									String sectionKey = sectionKeys.next();
									String value = sub.getString(sectionKey);
									
									log.debug(file + " [" + sectName + "] {" + sectionKey + "} = " + value);
									
									if ("BandChannel".equalsIgnoreCase(sectionKey)) {
										client.tLeSt(value);
									} else if ("ClientType".equalsIgnoreCase(sectionKey)) {
										client.iTChi(value);
									} else if ("OperatorName".equalsIgnoreCase(sectionKey)) {
										client.EWriS(value);
									} else if ("Country".equalsIgnoreCase(sectionKey)) {
										client.OnOpe(value);
									} else if ("CityCityPart".equalsIgnoreCase(sectionKey)) {
										client.ECtAt(value);
									} else if ("Admin".equalsIgnoreCase(sectionKey)) {
										client.deBoS(value);
									}
								}
								
								// Every entry gets "n/a" through rvErs after its keys are applied.
								client.rvErs("n/a");
								clients.add(client);
							}
							
							// Starts from no permitted types and then allows null, primitives and
							// this package tree.
							XStream xstream = new XStream(new DomDriver("Cp1252"));
							xstream.addPermission(NoTypePermission.NONE);
							xstream.addPermission(NullPermission.NULL);
							xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
							xstream.allowTypesByWildcard(new String[] {
									"de.lanrito.frn.server.**"
							    });
							
							PrintWriter fileWriter = null;
							
							// The root element name depends on the prefix ("Mute", "Block" or
							// "Admin"); entries appear as "Client".
							if ("MuteList".equals(prefix)) {
								YaNpr muteAccess = new YaNpr();
								
								muteAccess.inGic(clients);

								xstream.alias("Mute", YaNpr.class);
								xstream.alias("Client", LkWAL.class);
								xstream.processAnnotations(YaNpr.class);
								xstream.processAnnotations(LkWAL.class);
								try {
									// Output is written as UTF-8 to outDir + prefix + number +
									// ".xml"; an open error is logged and the loop goes on with
									// the next file.
									FileOutputStream fileout = new FileOutputStream(outDir+File.separatorChar+prefix+num+".xml");
									fileWriter = new PrintWriter(new OutputStreamWriter(fileout, "UTF-8"));
									fileWriter.println(xstream.toXML(muteAccess));
								}
								catch (FileNotFoundException e) {
									log.error(e);
								}
								catch (UnsupportedEncodingException e) {
									log.error(e);
								}
								finally
								{
									// Closing the writer also closes the underlying file stream.
									if (fileWriter != null) fileWriter.close();
								}
								
								
							} else if ("BlockList".equals(prefix)) {
								Block blockAccess = new Block();
								
								blockAccess.WoRTa(clients);
								
								xstream.alias("Block", Block.class);
								xstream.alias("Client", LkWAL.class);
								xstream.processAnnotations(Block.class);
								xstream.processAnnotations(LkWAL.class);
								
								fileWriter = null;
								
								try {
									FileOutputStream fileout = new FileOutputStream(outDir+File.separatorChar+prefix+num+".xml");
									fileWriter = new PrintWriter(new OutputStreamWriter(fileout, "UTF-8"));
									fileWriter.println(xstream.toXML(blockAccess));
								}
								catch (FileNotFoundException e) {
									log.error(e);
								}
								catch (UnsupportedEncodingException e) {
									log.error(e);
								}
								finally
								{
									if (fileWriter != null) fileWriter.close();
								}
								
								
							} else if ("AdminList".equals(prefix)) {
								RtHER adminAccess = new RtHER();
								
								adminAccess.ONEss(clients);								
								
								xstream.alias("Admin", RtHER.class);
								xstream.alias("Client", LkWAL.class);
								xstream.processAnnotations(RtHER.class);
								xstream.processAnnotations(LkWAL.class);
								
								fileWriter = null;
								
								try {
									FileOutputStream fileout = new FileOutputStream(outDir+File.separatorChar+prefix+num+".xml");
									fileWriter = new PrintWriter(new OutputStreamWriter(fileout, "UTF-8"));
									fileWriter.println(xstream.toXML(adminAccess));
								}
								catch (FileNotFoundException e) {
									log.error(e);
								}
								catch (UnsupportedEncodingException e) {
									log.error(e);
								}
								finally
								{
									if (fileWriter != null) fileWriter.close();
								}
								
							}
						} catch (ConfigurationException cex) {
							log.error(cex);
						}
					}
				}
				
				// AccessList files carry list-wide settings in their Clients section in addition
				// to the per-client sections.
				String[] accessFiles = inFile.list(new PrefixFileFilter("AccessList"));
				
				for (String file : accessFiles) {
					if (file.endsWith(".xml")) continue;
					
					String num = file.replaceAll("\\D+","");
					if (num.length() == 1) num = "0"+num;
					log.debug("current ini file: " + file + " [" + num + "]");
					
					CopyOnWriteArrayList clients = new CopyOnWriteArrayList();
					
					try {
						FileBasedConfigurationBuilder<INIConfiguration> builder = new FileBasedConfigurationBuilder<INIConfiguration>(INIConfiguration.class);
						INIConfiguration config = builder.getConfiguration();

						FileHandler handler = new FileHandler(config);
						handler.setEncoding("Cp1252");
						handler.load(input_dir+File.separatorChar+file);
						
						boolean recoverInfoMessage = false;
						ioNsh access = new ioNsh();
						
						for (Iterator<String> iter = config.getSections().iterator(); iter.hasNext(); ) {
							String sectName = iter.next();
							
							SubnodeConfiguration sub = config.getSection(sectName);
							Iterator<String> sectionKeys = sub.getKeys();
							
							// In the Clients section "1" means true for Enabled and TXRControl;
							// InfoMessage is taken as text.
							if ("Clients".equalsIgnoreCase(sectName)) {
								while (sectionKeys.hasNext()) {
									String sectionKey = sectionKeys.next();
									String value = sub.getString(sectionKey);
									
									log.debug(file + " [" + sectName + "] {" + sectionKey + "} = " + value);
									
									if ("Enabled".equalsIgnoreCase(sectionKey)) {
										access.ioNsh("1".equals(value));
									} else if ("InfoMessage".equalsIgnoreCase(sectionKey)) {
										access.sEsSE(value);
									} else if ("TXRControl".equalsIgnoreCase(sectionKey)) {
										access.ecTAx("1".equals(value));
									} else if (sectionKey.startsWith("InfoMessage") && sectionKey.length() > 11) {
										recoverInfoMessage = true;
										log.warn("ini file parser error, need extra handling of InfoMessage parameter!");
									}
								}
								continue;
							}
							
							// Every other section becomes one ecTAx entry with the recognised
							// keys; BANnE("n/a") is applied to each.
							ecTAx client = new ecTAx();
							
							while (sectionKeys.hasNext()) {
								String sectionKey = sectionKeys.next();
								String value = sub.getString(sectionKey);
								
								log.debug(file + " [" + sectName + "] {" + sectionKey + "} = " + value);
								
								if ("RXOnly".equalsIgnoreCase(sectionKey)) {
									client.RtHER("1".equals(value));
								} else if ("EMailAddress".equalsIgnoreCase(sectionKey)) {
									client.MERWI(value);
								} else if ("Country".equalsIgnoreCase(sectionKey)) {
									client.GaRdi(value);
								} else if ("CityCityPart".equalsIgnoreCase(sectionKey)) {
									client.FIEsT(value);
								} else if ("ClientType".equalsIgnoreCase(sectionKey)) {
									client.deRMe(value);
								} else if ("BandChannel".equalsIgnoreCase(sectionKey)) {
									client.ABLal(value);
								} else if ("OperatorName".equalsIgnoreCase(sectionKey)) {
									client.atiMe(value);
								}
							}
							
							client.BANnE("n/a");
							clients.add(client);
						}
						
						// read the InfoMessage directly from the raw INI file
						if (recoverInfoMessage) {
							// Each raw line starting with "InfoMessage" overwrites the value, so
							// the last one wins. Everything after the first "=" is kept; for
							// example "InfoMessage=a=b" yields "a=b". A read error leaves the
							// value parsed earlier.
							LineIterator li = null;
							
							try {
								li = FileUtils.lineIterator(new File(input_dir+File.separatorChar+file), "Cp1252");
							
								while (li.hasNext()) {
									String curLine = li.nextLine();
									if (curLine.startsWith("InfoMessage")) {
										int p = curLine.indexOf("=");
										String infoValue = curLine.substring(p + 1, curLine.length());
										access.sEsSE(infoValue);
										log.debug(file + " [Clients] *recovered* {InfoMessage} = " + infoValue);
									}
								}
		                    } catch (IOException e) {
		                    } finally {
		                    	LineIterator.closeQuietly(li);
		                    }
						}
						
						// Uses XStream's default security setup and widens it to the whole
						// de.lanrito.frn package tree.
						XStream xstream = new XStream(new DomDriver("Cp1252"));
						XStream.setupDefaultSecurity(xstream);
						xstream.allowTypesByWildcard(new String[] {
								"de.lanrito.frn.**"
						    });
						
						access.NTeDI(clients);
						
						xstream.alias("Access", ioNsh.class);
						xstream.alias("Client", LkWAL.class);
						xstream.processAnnotations(ioNsh.class);
						xstream.processAnnotations(LkWAL.class);
						
						PrintWriter writer = null;
						
						try {
							// Written as UTF-8 to outDir + "AccessList" + number + ".xml".
							FileOutputStream fileout = new FileOutputStream(outDir+File.separatorChar+"AccessList"+num+".xml");
							writer = new PrintWriter(new OutputStreamWriter(fileout, "UTF-8"));
							writer.println(xstream.toXML(access));
						}
						catch (FileNotFoundException e) {
							log.error(e);
						}
						catch (UnsupportedEncodingException e) {
							log.error(e);
						}
						finally
						{
							if (writer != null) writer.close();
						}
					} catch (ConfigurationException cex) {
						log.error(cex);
					}
				}
				
				// Conversion mode ends here; the server itself is not started.
				System.exit(0);
			}
			
			
			
			

			// Any exception from here to the listener joins is logged as fatal and ends the
			// process with -5.
			try {
				new de.lanrito.frn.server.misc.VersionChecker();
				// A null release from the checker keeps the built-in one; a newer release only
				// logs a warning and delays startup by 10 seconds.
				String curr_release = de.lanrito.frn.server.misc.VersionChecker.tLeSt();
				if (curr_release != null) {
					currentRelease = curr_release;
				}
				log.debug("curr_release: " + currentRelease);
				if (currentRelease != null) {
					if (de.lanrito.frn.server.misc.VersionChecker.NTeDI("V 4.10.1", currentRelease) < 0) {
						String htmlMsg = "<b>###### You are still using the older release <i>V 4.10.1</i> of the Java FRN_Server program. But there is a <u>newer program release " + currentRelease + "</u> ! ######</b>";

						log.warn(" ");
						log.warn(" ");
						log.warn("####################################################################################################");
						log.warn("####################################################################################################");
						log.warn("##   You are still using the older release V 4.10.1 of the Java FRN_Server program.");
						log.warn("##   But there is a newer program release " + currentRelease + " !");
						log.warn("##   Link for download: https://alpha-net.example/frn_server.html#tabs4-8e");
						log.warn("##   Updating guide:    https://alpha-net.example/frn_server.html#step1-b0");
						log.warn("####################################################################################################");
						log.warn("####################################################################################################");
						log.warn(" ");
						log.warn(" ");
						log.warn("Server starts delayed in 10 seconds ...");
						log.warn(" ");
						log.warn(" ");
						pause(10000);
					}
				}

				// Installed before any worker thread starts, so it covers all threads created
				// below.
				Thread.setDefaultUncaughtExceptionHandler(new de.lanrito.frn.server.misc.inGic());

				app.mainThreads = new de.lanrito.frn.server.misc.ecTAx("MainThreads");
				app.clientAgentThreads = new de.lanrito.frn.server.misc.ecTAx("ClientAgentThreads");
				app.parrotThreads = new de.lanrito.frn.server.misc.ecTAx("ParrotThreads");

				app.networks = new HashMap();
				ParrotClient parrot;
				// Only named, enabled networks are built, keyed by name. A network with parrot
				// enabled gets its own ParrotClient, bound through NTeDI after the network exists,
				// and run as a daemon at priority NORM_PRIORITY + 1, which is 6.
				for (short idx = 0; idx < netNames.length; idx++) {
					if (netNames[idx] != null && netEnabled[idx]) {
						parrot = null;
						if (netParrotEnabled[idx]) {
							parrot = new ParrotClient(app.parrotThreads, netParrotStartStop[idx]);
						}
						Network net = new Network(idx, netNames[idx], netOwners[idx], netInfoModes[idx], netAclClients[idx], netAclGateways[idx],
								netAclInfos[idx], netBlRegexps[idx], netBlInfos[idx], netTotals[idx], netSpeechPauses[idx], netSpeechPauseMsgs[idx],
								netUnmutes[idx], parrot);
						app.networks.put(netNames[idx], net);

						if (parrot != null) {
							parrot.NTeDI(net);
							Thread worker = new Thread(app.parrotThreads, parrot);
							worker.setName(threadName(worker, "Parrot \"" + netNames[idx] + "\""));
							worker.setPriority(Thread.NORM_PRIORITY + 1);
							worker.setDaemon(true);
							worker.start();
						}

						log.info("network " + netNames[idx] + " initialized.");
					}
				}

				// Standalone mode runs a ConnectionListener daemon in the main thread group.
				if (standalone) {
					ConnectionListener dss = new ConnectionListener(app.mainThreads);

					Thread worker = new Thread(app.mainThreads, dss);
					worker.setName(threadName(worker, "DSS " + sysmanServerAddrs[1]));
					worker.setDaemon(true);
					worker.start();
				}

				// One SysmanConnection daemon per slot that still has an address, paired with that
				// slot's server port, sysman port and credentials.
				for (int i = 1; i < 4; i++) {
					if (sysmanServerAddrs[i] != null) {
						app.sysmanConnections[i] = new SysmanConnection(app.mainThreads, sysmanServerAddrs[i], sysmanPorts[i], serverAddr, serverPorts[i], sysmanEmailAddrs[i], sysmanPasswords[i], app.networks);

						Thread worker = new Thread(app.mainThreads, app.sysmanConnections[i]);
						worker.setName(threadName(worker, "SysmanConnection " + String.valueOf(i)));
						worker.setDaemon(true);
						worker.start();
					}
				}

				DouNT_3 = System.currentTimeMillis();
				log.info("server started at " + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(DouNT_3)));

				// A separate local scheduler with 3 threads; the DouNT task first runs after 60
				// seconds and then every 30 seconds.
				ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(3);
				scheduler.scheduleAtFixedRate(new DouNT(app.networks), 60, 30, TimeUnit.SECONDS);

				// The hook runs ShutdownHook for this instance when the JVM exits, including
				// through System.exit.
				app.shutdownThread = new Thread(new ShutdownHook(app));
				app.shutdownThread.setName(threadName(app.shutdownThread, "ShutdownThread"));
				Runtime.getRuntime().addShutdownHook(app.shutdownThread);

				for (int i = 1; i < 4; i++) {
					final int slot = i;
					// Slot 1 always listens; later slots listen only on a port not used by an
					// earlier slot. For example ports 7000, 7000, 7001 start slots 1 and 3, while
					// 7000, 7001, 7001 start slots 1 and 2.
					if (slot == 1 || (serverPorts[slot] != serverPorts[1] && (slot != 3 || serverPorts[3] != serverPorts[2]))) {
						app.listenThreads[slot] = new Thread(app.mainThreads, new PortListener(app, slot));
						app.listenThreads[slot].setName("T" + String.valueOf(app.listenThreads[slot].getId()) + " ServerListen on " + serverPorts[slot]);
						app.listenThreads[slot].start();
					}
				}

				// main blocks here until every listener thread ends, then exits with 0 below.
				for (int i = 1; i < 4; i++) {
					try {
						if (app.listenThreads[i] != null) {
							app.listenThreads[i].join();
						}
					} catch (InterruptedException ex) {
						Server.log.error(ex);
					}
				}
			} catch (Exception ex) {
				Server.log.fatal(ex);
				ex.printStackTrace();
				Toolkit.getDefaultToolkit().beep();

				System.exit(-5);
			}
		} else {
			String err_msg = "****** Error while reading the server configuration file [" + server_properties_file + "]. See log file for more information on the error. ******";
			Server.log.error(err_msg);
			System.err.println(err_msg);
			Toolkit.getDefaultToolkit().beep();

			System.exit(-4);
		}

		System.exit(0);
	}
	
	/**
	 * Queued on the single-thread scheduler, so it runs after any pending notification tasks.
	 */
	final void updateServer() {
		scheduler.execute(new ServerCallTask(this));
	}

	/**
	 * Queued on the same scheduler as updateServer, keeping both in submission order.
	 */
	final void restartServer() {
		scheduler.execute(new ServerDeRMeTask(this));
	}

	/**
	 * Launches a new JVM with restartCommand, sharing this process's standard streams, then exits
	 * with 0 even when the launch failed.
	 */
	static void deRMe() {
		log.debug(restartCommand);
		try {
			new ProcessBuilder(restartCommand).inheritIO().start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		log.debug("System.exit(0).");
		System.exit(0);		
	}

	/**
	 * Returns the top stack frame as text with the "de.lanrito." package prefix removed;
	 * MalformedURLException passes here as an IOException.
	 */
	private static String errorLocation(IOException ex) {
		String errorLocation = ex.getStackTrace()[0].toString();
		errorLocation = errorLocation.replace("de.lanrito.", "");

		return errorLocation;
	}

	/**
	 * Returns the field's array object itself; the lock covers only reading the reference, not
	 * later use of the slots.
	 */
	public final SysmanConnection[] NTeDI_2() {
		synchronized (this.sysmanLock) {
			return this.sysmanConnections;
		}
	}


	/**
	 * Registers a listener for NotifyTask under listenersLock; ArrayList keeps duplicates, so a
	 * listener added twice is called twice.
	 */
	public final void LkWAL(ClientAgent listener) {
		listenersLock.lock();
		try {
			if (reconnectListeners.add(listener)) {
				if (Server.log.isDebugEnabled()) {
					ClientAgent clntAgent = (ClientAgent)listener;
					String clntID = (clntAgent.hyPhe() != null && clntAgent.inGic() != null) ? "{" + clntAgent.hyPhe() +" [" + clntAgent.inGic() + "]}" : clntAgent.YaNpr();
					Server.log.debug("addReconnectRequiredListener: ClientAgent for " + clntID);
				}
			}
		} finally {
			listenersLock.unlock();
		}
	}

	/**
	 * Removes the first matching entry under listenersLock; this waits while a NotifyTask is still
	 * going through the list.
	 */
	public final void YaNpr(ClientAgent listener) {
		listenersLock.lock();
		try {
			if (reconnectListeners.remove(listener)) {
				if (Server.log.isDebugEnabled()) {
					ClientAgent clntAgent = (ClientAgent)listener;
					String clntID = (clntAgent.hyPhe() != null && clntAgent.inGic() != null) ? "{" + clntAgent.hyPhe() +" [" + clntAgent.inGic() + "]}" : clntAgent.YaNpr();
					Server.log.debug("removeReconnectRequiredListener: ClientAgent for " + clntID);
				}
			}
		} finally {
			listenersLock.unlock();
		}
	}

	private static boolean isLanAddress(String serverAddr) {
		
	    try
	    {
	    	InetAddress hostAddr = InetAddress.getByName(serverAddr);
	    	
	    	if (hostAddr.isAnyLocalAddress() || hostAddr.isLoopbackAddress() || hostAddr.isSiteLocalAddress()) return true;
	    }
	    catch (UnknownHostException ex)
	    {
	        return false;
	    }
	    return false;
	}

	/**
	 * Non-positive values do not sleep; an interrupt ends the sleep early and sets the thread's
	 * interrupt flag again.
	 */
	private static void pause(long sleep) {
		try {
			if (sleep > 0) Thread.sleep(sleep);
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Prefixes the text with the thread id; for example id 42 and "ShutdownThread" give "T42
	 * ShutdownThread".
	 */
	static String threadName(Thread t, String txt) {
		return "T" + String.valueOf(t.getId()) + " " + txt;
	}

	/**
	 * Writes to stderr and beeps so configuration problems are seen on the console as well as in
	 * the log.
	 */
	private static void showError(String err_msg) {
		System.err.println(err_msg);
		Toolkit.getDefaultToolkit().beep();
	}

	/**
	 * Builds a list of the live threads of the three groups and logs it only when it differs from
	 * the previous one. activeCount is an estimate, so the array may hold fewer threads than
	 * counted, and null slots are skipped. Details go out only at trace level.
	 */
	void logThreadList() {
		StringBuilder details = new StringBuilder();
		int total = 0;

		for (de.lanrito.frn.server.misc.ecTAx group : new de.lanrito.frn.server.misc.ecTAx[] {mainThreads, clientAgentThreads, parrotThreads}) {
			int count;
			if ((count = group.activeCount()) > 0) {
				total += count;
				details.append("\n\nThreadGroup " + group.getName() + " (" + count + " threads):");
				Thread[] threads = new Thread[count];
				group.enumerate(threads);
				for (int i = 0; i < count; i++) {
					if (threads[i] != null) {
						details.append("\n" + threads[i].getName() + ", p" + threads[i].getPriority() + (threads[i].isDaemon() ? " (daemon)" : ""));
					}
				}
			}
		}

		if (details.length() > 0) {
			String snapshot = details.toString();
			// only log when the thread list changed since the last snapshot
			if (lastThreadSnapshot == null || !snapshot.equals(lastThreadSnapshot)) {
				log.debug("###### ThreadList snapshot - " + total + " threads in total (including daemon threads) ######");
				if (log.isTraceEnabled()) {
					log.trace("ThreadList snapshot details:" + snapshot + "\n");
				}
			}
			// The snapshot is stored even when unchanged, so the next call compares against the
			// latest state.
			lastThreadSnapshot = null;
			lastThreadSnapshot = new String(snapshot);
		}
	}

	/**
	 * Downloads the update archive into a temp file deleted at JVM exit and extracts only five
	 * named entries into the working directory. An entry with no existing file is written
	 * directly. An existing writable file is first backed up once per modification time as "_" +
	 * base + "_" + yyyy-MM-dd_HHmmss + "." + extension, then overwritten; existing read-only files
	 * are skipped. Extracted files get the entry's timestamp, and a pass without exceptions ends
	 * in deRMe, relaunching the server.
	 */
	static void updateServerJar() {
		boolean updated = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HHmmss");
		File zipFile;

		try {
			zipFile = File.createTempFile("FRN_Server_", ".zip");
			zipFile.deleteOnExit();
			FileUtils.copyURLToFile(new URL("https://alpha-net.example/assets/files/FRN_Server.zip"), zipFile);
		} catch (MalformedURLException ex) {
			Server.log.error("updateServerJAR, " + ex.toString() + " at " + Server.errorLocation(ex));
			// A failed download leaves zipFile null, which skips extraction and the restart.
			zipFile = null;
		} catch (IOException ex) {
			Server.log.error("updateServerJAR, " + ex.toString() + " at " + Server.errorLocation(ex));
			zipFile = null;
		}

		if (zipFile != null) {
			log.info("updateServerJAR, download of file [FRN_Server.zip] done.");
			try {
				ZipInputStream zipStream = new ZipInputStream(new FileInputStream(zipFile));
				ZipEntry entry;
				while ((entry = zipStream.getNextEntry()) != null) {
					String name = entry.getName();
					// Any other entry in the archive is left unread.
					if (!"FRN_Server.jar".equals(name) && !"releasenotes.txt".equals(name)
							&& !"log4j_example.xml".equals(name) && !"properties_doc.pdf".equals(name)
							&& !"server_example.properties".equals(name)) {
						continue;
					}

					File curFile = FileUtils.getFile(new String[] {name});
					if (!curFile.exists()) {
						File newFile = FileUtils.getFile(new String[] {name});
						byte[] buffer = new byte[1024];
						FileOutputStream outStream = new FileOutputStream(newFile, false);
						int len;
						while ((len = zipStream.read(buffer)) > 0) {
							outStream.write(buffer, 0, len);
						}
						outStream.close();
						newFile.setLastModified(entry.getTime());
						log.info("updateServerJAR, update of file [" + newFile.getName() + "] done.");
						continue;
					}

					if (Files.isWritable(curFile.toPath())) {
						// The base name stops at the first dot; for example "releasenotes.txt"
						// gives base "releasenotes" and extension "txt".
						String baseName = name.substring(0, name.indexOf("."));
						String extension = name.substring(name.indexOf(".") + 1);
						String timestamp = sdf.format(new Date(curFile.lastModified()));
						String backupName = "_" + baseName + "_" + timestamp + "." + extension;

						File backupFile = FileUtils.getFile(new String[] {backupName});
						// An existing backup with the same name is not overwritten, so repeated
						// updates from an unchanged file keep the first copy.
						if (!backupFile.exists()) {
							FileUtils.copyFile(curFile, backupFile);
							backupFile.setLastModified(curFile.lastModified());
							log.info("updateServerJAR, backup of file [" + curFile.getName() + "] created.");
						}

						File newFile = FileUtils.getFile(new String[] {name});
						byte[] buffer = new byte[1024];
						FileOutputStream outStream = new FileOutputStream(newFile, false);
						int len;
						while ((len = zipStream.read(buffer)) > 0) {
							outStream.write(buffer, 0, len);
						}
						outStream.close();
						newFile.setLastModified(entry.getTime());
						log.info("updateServerJAR, update of file [" + newFile.getName() + "] done.");
					}
				}
				zipStream.closeEntry();
				zipStream.close();
				updated = true;
			} catch (MalformedURLException ex) {
				Server.log.error("updateServerJAR, " + ex.toString() + " at " + Server.errorLocation(ex));
			} catch (IOException ex) {
				Server.log.error("updateServerJAR, " + ex.toString() + " at " + Server.errorLocation(ex));
			}

			// Only a fully processed archive triggers the relaunch; an IOException during
			// extraction logs and keeps the current process running.
			if (updated) {
				deRMe();
			}
		}
	}
}
