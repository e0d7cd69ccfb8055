/*
 * Reads a crosslink configuration into static per-slot arrays and then starts linked endpoint
 * threads for each usable slot. There are nine slots, each with an A side and a B side. The order
 * in main is fixed: parse the command line, configure log4j, create the single instance, load the
 * properties and start the crosslinks. Loading must come first because the instance constructor
 * sets DNS caching and IPv4 preference, while startCrosslinks only reads the arrays. The process
 * exits with a negative code on each setup failure and with 0 once every endpoint thread has
 * finished.
 */
package de.lanrito.frn.crosslink;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.Security;
import java.util.Properties;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.xml.DOMConfigurator;

import de.lanrito.frn.server.misc.ecTAx;

/**
 * Singleton Crosslink Management Class
 * 
 */
public class Crosslink {
	/**
	 * Shared logger used by the static configuration code and by the instance methods.
	 */
	private static Log LOG = LogFactory.getLog(Crosslink.class);

	/**
	 * Default name shown in the help output and the startup banner; the crosslink_app_name
	 * property replaces it.
	 */
	private static String appName = "FRN_Crosslink";
	/**
	 * Public so other classes can read it; the client_version property replaces this value when
	 * that property is present.
	 */
	public static String clientVersion = "2014003";

	/**
	 * One flag per slot, where index 0 is CROSS01 and index 8 is CROSS09; loadConfiguration sets
	 * it and startCrosslinks reads it.
	 */
	private static boolean[] enabled = new boolean[9]; // Crosslink Enabled
	
	/**
	 * In all these arrays the first index is the slot (0 to 8) and the second selects side A (0)
	 * or side B (1); null means the key was absent from the properties.
	 */
	private static String[][] sysmanAddrs = new String[9][2];
	private static String[][] operators = new String[9][2];
	private static String[][] callsigns = new String[9][2];
	private static String[][] emailAddrs = new String[9][2];
	private static String[][] passwords = new String[9][2];
	private static String[][] countries = new String[9][2];
	private static String[][] cities = new String[9][2];
	private static String[][] cityParts = new String[9][2];
	private static String[][] descriptions = new String[9][2];
	private static String[][] serverAddrs = new String[9][2];
	/**
	 * 0 means no port was configured, and both validity checks treat it as missing.
	 */
	private static int[][] serverPorts = new int[9][2];
	private static String[][] networks = new String[9][2];
	/**
	 * True only when the property value is "yes" in any letter case.
	 */
	private static boolean[][] tmBot = new boolean[9][2];		// true, false
	private static boolean[][] tmBc = new boolean[9][2];		// true, false
	private static boolean[][] backupServerMode = new boolean[9][2];
	/**
	 * Reset to null when its key is absent, unlike the other fields, which keep their earlier
	 * value.
	 */
	private static String[][] rxOnlyOperators = new String[9][2];
	
	/**
	 * Created lazily in main; no other code shown assigns it.
	 */
	private static Crosslink instance = null;
	/**
	 * Assigned in startCrosslinks; every endpoint thread is created inside this group, so the
	 * final join loop can find them all.
	 */
	private ecTAx threadGroup;

	/**
	 * Crosslink protected constructor for instance creation via main
	 */
	protected Crosslink() {
		// Set DNS Cache to zero
		String networkaddress_cache_ttl = null;
		String networkaddress_cache_negative_ttl = null;

		try {
			// getProperty returns null when the property is unset; "-1" is substituted only so the
			// trace output shows a value.
			if ((networkaddress_cache_ttl = Security.getProperty("networkaddress.cache.ttl")) == null) networkaddress_cache_ttl = "-1";
			LOG.trace("current setting of networkaddress.cache.ttl: ".concat(String.valueOf(networkaddress_cache_ttl)));
			if ((networkaddress_cache_negative_ttl = Security.getProperty("networkaddress.cache.negative.ttl")) == null) networkaddress_cache_negative_ttl = "-1";
			LOG.trace("current setting of networkaddress.cache.negative.ttl: ".concat(String.valueOf(networkaddress_cache_negative_ttl)));

			// A TTL of 0 disables caching of successful and failed lookups, so each connect
			// resolves the server host name again.
			Security.setProperty("networkaddress.cache.ttl", "0");
			Security.setProperty("networkaddress.cache.negative.ttl", "0");

			if ((networkaddress_cache_ttl = Security.getProperty("networkaddress.cache.ttl")) == null) networkaddress_cache_ttl = "-1";
			LOG.trace("modified setting of networkaddress.cache.ttl: ".concat(String.valueOf(networkaddress_cache_ttl)));
			if ((networkaddress_cache_negative_ttl = Security.getProperty("networkaddress.cache.negative.ttl")) == null) networkaddress_cache_negative_ttl = "-1";
			LOG.trace("modified setting of networkaddress.cache.negative.ttl: ".concat(String.valueOf(networkaddress_cache_negative_ttl)));

		} catch (SecurityException ex) {
			// A refused change is only logged, and construction continues with the JVM's existing
			// cache settings.
			LOG.error("setting dns cache options", ex);
		}

		// Prefer IPv4 Stack
		System.setProperty("java.net.preferIPv4Stack", "true");
	}

	/**
	 * main method
	 *  - parses commandline arguments
	 *  - configures log4j
	 *  - reads crosslink configuration (default crosslink.properties)
	 *  - terminates if a configuration file cannot be read
	 * 
	 * @param argv - command line arguments see #Options
	 */
	public static void main(String[] argv) {
		// Both names stay null unless given on the command line, and defaults are filled in after
		// parsing.
		String log4j_properties_file = null;
		String crosslink_properties_file = null;
		CommandLineParser parser = new DefaultParser();
		Options options = new Options();
		Option option;

		// Optional -lp option taking one argument: the log4j XML file.
		option = new Option("lp", true, "the name of your log4j configuration file");
        option.setRequired(false);
        option.setType(String.class);
        options.addOption(option);

		// Optional -cp option taking one argument: the crosslink properties file.
		option = new Option("cp", true, "the name of your crosslink configuration file");
        option.setRequired(false);
        option.setType(String.class);
        options.addOption(option);

        try {
            // An unknown option or an option missing its argument throws ParseException, which
            // prints usage and exits with -1.
            CommandLine cmd = parser.parse(options, argv);
            log4j_properties_file = cmd.getOptionValue("lp");
            crosslink_properties_file = cmd.getOptionValue("cp");
        } catch (ParseException ex) {
            System.err.println("CommandLine parsing failed. Reason: " + ex.getMessage());
            new HelpFormatter().printHelp(appName, options);
            System.exit(-1);
        }

        // Relative default names resolve against the process working directory.
        if (log4j_properties_file == null) {
        	log4j_properties_file = "log4j.xml";
        }

        if (crosslink_properties_file == null) {
        	crosslink_properties_file = "crosslink.properties";
        }

        File file;
        // The file must exist, be a regular file and be readable. Logging is not configured yet at
        // this point, so a failure goes only to stderr with exit code -2.
        if (!( (file = new File(log4j_properties_file)).exists()) || !file.isFile() || !file.canRead()) {
        	System.err.println("cannot find/read log4j configuration file ["+log4j_properties_file+"]");
        	System.exit(-2);
        } else {
			// Loads the XML configuration and rechecks the file every 180000 ms (3 minutes) for
			// changes.
			DOMConfigurator.configureAndWatch(log4j_properties_file, 60 * 3 * 1000);
			LOG.info("log4j configuration file: ["+log4j_properties_file+"]");

			// Checked the same way as the log4j file; a failure is both logged and printed, then
			// the process exits with -3.
			if (!( (file = new File(crosslink_properties_file)).exists()) || !file.isFile() || !file.canRead()) {
				String err_msg = "cannot find/read crosslink configuration file ["+crosslink_properties_file+"]";
				LOG.error(err_msg);
				System.err.println(err_msg);
				System.exit(-3);
			} else {
	        	LOG.info("crosslink configuration file: ["+crosslink_properties_file+"]");
				// The constructor runs here, so the DNS and IPv4 settings apply before any
				// endpoint is built.
				if (instance == null) {
					instance = new Crosslink();
				}

				Crosslink crosslink = instance;
				// Fills every static array; startCrosslinks depends on this having run first.
				if (loadConfiguration(crosslink_properties_file)) {
					String ast = "****** "+appName+" - Release V 2.7.0 (Build 2023.11.10.2022) ******";
					// A row of asterisks the same length as the banner line, so the banner forms a
					// box in the log.
					String ast2 = StringUtils.repeat('*', ast.length());
					LOG.info(ast2);
					LOG.info(ast);
					LOG.info(ast2);
					LOG.info("developed and copyright by Jan K.");
					try {
						// Blocks until all endpoint threads have ended.
						crosslink.startCrosslinks();
					} catch (IOException ex) {
						LOG.fatal(ex);
						ex.printStackTrace();
						// Exit code -4 marks an I/O failure while starting the crosslinks.
						System.exit(-4);
					}
				} else {
					String err_msg = "Error while reading the crosslink configuration file ["+crosslink_properties_file+"]";
					LOG.error(err_msg);
					System.err.println(err_msg);
					System.exit(-3);
				}
			}
		}
		// Reached only after startCrosslinks returns or every branch above has already exited.
		System.exit(0);
	}

	/**
	 * start the crosslinks
	 * 
	 * @throws IOException
	 */
	private void startCrosslinks() throws IOException {
		// create threadgroup for the client threads
		this.threadGroup = new ecTAx("CrosslinkThreads");

		Thread crosslinkThread;
		String crosslinkID;
		// Walks all nine slots, whether or not they are configured.
		for (short clIdx = 0; clIdx < 9; clIdx++) {
			if (enabled[clIdx]) {
				// values must not be null
				if (	(
						emailAddrs[clIdx][0] == null ||
						passwords[clIdx][0] == null ||
						serverAddrs[clIdx][0] == null ||
						serverPorts[clIdx][0] == 0 ||
						networks[clIdx][0] == null
						) || (
						emailAddrs[clIdx][1] == null ||
						passwords[clIdx][1] == null ||
						serverAddrs[clIdx][1] == null ||
						serverPorts[clIdx][1] == 0 ||
						networks[clIdx][1] == null
						)
					) {
					// The slot is skipped without logging if either side lacks its email,
					// password, server address, port or network.
					continue;
				}
				// The ID has a two-digit suffix; for example, clIdx 0 gives "CROSS01" and clIdx 8
				// gives "CROSS09".
				crosslinkID = "CROSS".concat(clIdx < 10 ? "0".concat(String.valueOf(clIdx+1)) : String.valueOf(clIdx+1));
				CrosslinkEndPoint crosslinkEndPointA = new CrosslinkEndPoint(this.threadGroup, operators[clIdx][0], callsigns[clIdx][0], emailAddrs[clIdx][0], passwords[clIdx][0], countries[clIdx][0], cities[clIdx][0], cityParts[clIdx][0], descriptions[clIdx][0], serverAddrs[clIdx][0], serverPorts[clIdx][0], networks[clIdx][0], tmBot[clIdx][0], tmBc[clIdx][0], backupServerMode[clIdx][0], rxOnlyOperators[clIdx][0]);
				CrosslinkEndPoint crosslinkEndPointB = new CrosslinkEndPoint(this.threadGroup, operators[clIdx][1], callsigns[clIdx][1], emailAddrs[clIdx][1], passwords[clIdx][1], countries[clIdx][1], cities[clIdx][1], cityParts[clIdx][1], descriptions[clIdx][1], serverAddrs[clIdx][1], serverPorts[clIdx][1], networks[clIdx][1], tmBot[clIdx][1], tmBc[clIdx][1], backupServerMode[clIdx][1], rxOnlyOperators[clIdx][1]);

				//connect the crosslinkEndPoints with each other
				crosslinkEndPointA.linkTo(crosslinkEndPointB);
				// Both sides are linked in each direction before either thread starts, so each
				// endpoint already knows its partner when it runs.
				crosslinkEndPointB.linkTo(crosslinkEndPointA);

				crosslinkThread = new Thread(this.threadGroup, crosslinkEndPointA);
				// The default thread name gets a suffix, for example "Thread-0 [CROSS01A]", so log
				// lines identify the slot and the side.
				crosslinkThread.setName(crosslinkThread.getName().concat(" [").concat(crosslinkID).concat("A]"));
				crosslinkThread.start();
				LOG.info(crosslinkThread.getName().concat(" started."));

				crosslinkThread = new Thread(this.threadGroup, crosslinkEndPointB);
				crosslinkThread.setName(crosslinkThread.getName().concat(" [").concat(crosslinkID).concat("B]"));
				crosslinkThread.start();
				LOG.info(crosslinkThread.getName().concat(" started."));
			}
		}

		// wait for 3 seconds
		try {
			// Gives the started threads time to begin before the group is enumerated.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			LOG.error(e);
		}

		// join crosslink threads to shutdown the application 
		Thread[] threads = new Thread[this.threadGroup.activeCount()];
		// enumerate copies at most threads.length entries; threads started after activeCount was
		// read are left out, and unused cells stay null.
		this.threadGroup.enumerate(threads);
		for (Thread thread : threads) {
			try {
				// Joining each thread in turn makes this method return only after every listed
				// thread has ended.
				if (thread != null) thread.join();
			} catch (InterruptedException ex) {
				// An interrupted join is logged, and the loop moves on to the next thread.
				LOG.error(ex);
			}
		}
	}

	/**
	 * loads crosslink properties file
	 *  
	 * @param sysman_properties_file
	 * @return true if success; false on error
	 */
	private static boolean loadConfiguration(String sysman_properties_file) {
		// Stays true unless one of the catch blocks below runs.
		boolean success = true;
		try {
			Properties prop = new Properties();
			// A missing file throws FileNotFoundException, which is caught below and makes the
			// method return false.
			InputStream inputStream = new FileInputStream(sysman_properties_file);

			// load the properties file
			try {
				prop.load(inputStream);
			} finally {
				// The stream is closed even when load throws.
				inputStream.close();
			}

			// client version field
			String value;

			if ( (value = prop.getProperty("client_version")) != null ) {
				clientVersion = value.trim();
			}

			if ( (value = prop.getProperty("crosslink_app_name")) != null ) {
				appName = value.trim();
			}

			short subIdx;
			String mainIndex;
			String idx;
			for (short clIdx = 0; clIdx < 9; clIdx++) {
				// Gives the two-digit slot number, "01" through "09", used in the property keys.
				mainIndex = clIdx < 10 ? "0".concat(String.valueOf(clIdx+1)) : String.valueOf(clIdx+1);
				for (subIdx = 0; subIdx < 2; subIdx++) {
					idx = mainIndex;
					// idx combines slot and side, for example "01A" or "01B".
					if (subIdx == 0)	idx += "A";
					else if (subIdx == 1)	idx += "B";

					// Keys look like "cross01A_sysman_addr". Properties keys are case-sensitive,
					// values are trimmed, and an absent key leaves the array cell unchanged.
					if ( (value = prop.getProperty("cross".concat(idx).concat("_sysman_addr"))) != null) {
						sysmanAddrs[clIdx][subIdx] = value.trim();
					}

					if ( (value = prop.getProperty("cross".concat(idx).concat("_operator"))) != null) {
						operators[clIdx][subIdx] = value.trim();
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_callsign"))) != null) {
						callsigns[clIdx][subIdx] = value.trim();
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_emailaddr"))) != null) {
						emailAddrs[clIdx][subIdx] = value.trim();
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_password"))) != null) {
						passwords[clIdx][subIdx] = value.trim();
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_country"))) != null) {
						countries[clIdx][subIdx] = value.trim();
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_city"))) != null) {
						cities[clIdx][subIdx] = value.trim();
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_citypart"))) != null) {
						cityParts[clIdx][subIdx] = value.trim();
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_description"))) != null) {
						descriptions[clIdx][subIdx] = value.trim();
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_server_addr"))) != null) {
						serverAddrs[clIdx][subIdx] = value.trim();
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_server_port"))) != null) {
						// A value that is not a number throws NumberFormatException, a subclass of
						// IllegalArgumentException. The catch below turns this into a failed load
						// for the whole file.
						serverPorts[clIdx][subIdx] = Integer.valueOf(value.trim());
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_network"))) != null) {
						networks[clIdx][subIdx] =  value.trim();
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_tm_bot"))) != null) {
						// Any value other than "yes" in any letter case, such as "true", sets
						// false.
						tmBot[clIdx][subIdx] = value.trim().toLowerCase().equals("yes") ? true : false;
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_tm_bc"))) != null) {
						tmBc[clIdx][subIdx] = value.trim().toLowerCase().equals("yes") ? true : false;
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_backup_server_mode"))) != null) {
						backupServerMode[clIdx][subIdx] = value.trim().toLowerCase().equals("yes") ? true : false;
					}
	
					if ( (value = prop.getProperty("cross".concat(idx).concat("_rxonly_operators"))) != null) {
						rxOnlyOperators[clIdx][subIdx] = value.trim();
					} else {
						// Cleared explicitly so an absent key always leaves null.
						rxOnlyOperators[clIdx][subIdx] = null;
					}
				}

				// values must not be null
				if (
						emailAddrs[clIdx][0] == null ||
						passwords[clIdx][0] == null ||
						serverAddrs[clIdx][0] == null ||
						serverPorts[clIdx][0] == 0 ||
						networks[clIdx][0] == null ||
						emailAddrs[clIdx][1] == null ||
						passwords[clIdx][1] == null ||
						serverAddrs[clIdx][1] == null ||
						serverPorts[clIdx][1] == 0 ||
						networks[clIdx][1] == null
					) {
					// An incomplete slot skips the enabled lookup, so its flag keeps its current
					// value, which is false unless set before.
					continue;
				} else if ( (value = prop.getProperty("cross".concat(mainIndex).concat("_enabled"))) != null) {
					enabled[clIdx] = value.trim().toLowerCase().equals("yes") ? true : false;
				} else {
					// A complete slot without an _enabled key is enabled by default.
					enabled[clIdx] = true;
				}
			}

			// output configuration on log
			LOG.info("==================================================================");

			// A second pass writes the resulting configuration to the log, one block per enabled
			// slot.
			for (short clIdx = 0; clIdx < 9; clIdx++) {
				mainIndex = clIdx < 10 ? "0".concat(String.valueOf(clIdx+1)) : String.valueOf(clIdx+1);
				if (enabled[clIdx]) {
					LOG.info("CROSS" + mainIndex + ":");

					// values must not be null
					if (
							emailAddrs[clIdx][0] == null ||
							passwords[clIdx][0] == null ||
							serverAddrs[clIdx][0] == null ||
							serverPorts[clIdx][0] == 0 ||
							networks[clIdx][0] == null
						) {
						// The rest of the logging for this slot is skipped.
						continue;
					}
					if (
							emailAddrs[clIdx][1] == null ||
							passwords[clIdx][1] == null ||
							serverAddrs[clIdx][1] == null ||
							serverPorts[clIdx][1] == 0 ||
							networks[clIdx][1] == null
						) {
						// Caught by the IllegalArgumentException handler below, which makes the
						// method return false.
						throw new IllegalArgumentException("CROSS" + mainIndex + "B_*");
					}

					for (subIdx = 0; subIdx < 2; subIdx++) {
						idx = mainIndex;
						if (subIdx == 0)	idx += "A";
						else if (subIdx == 1)	idx += "B";

						LOG.info("CROSS"+idx+"_OPERATOR=" + operators[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_CALLSIGN=" + callsigns[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_EMAILADDR=" + emailAddrs[clIdx][subIdx]);
						// The password is masked rather than written to the log.
						LOG.info("CROSS"+idx+"_PASSWORD=" + "********");
						LOG.info("CROSS"+idx+"_COUNTRY=" + countries[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_CITY=" + cities[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_CITYPART=" + cityParts[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_DESCRIPTION=" + descriptions[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_SERVER_ADDR=" + serverAddrs[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_SERVER_PORT=" + serverPorts[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_NETWORK=" + networks[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_TM_BOT=" + tmBot[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_TM_BC=" + tmBc[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_BACKUP_SERVER_MODE=" + backupServerMode[clIdx][subIdx]);
						LOG.info("CROSS"+idx+"_RXONLY_OPERATORS=" + rxOnlyOperators[clIdx][subIdx]);
					}
				}
			}

			LOG.info("==================================================================");

		} catch (IllegalArgumentException ex) {
			// Covers both the explicit throw above and a non-numeric port value.
			LOG.error(ex.getMessage(), ex);
			success = false;
		} catch (FileNotFoundException ex) {
			LOG.error(ex);
			success = false;
		} catch (IOException ex) {
			LOG.error(ex);
			success = false;
		}

		// main exits with -3 when this returns false.
		return success;
	}
}
