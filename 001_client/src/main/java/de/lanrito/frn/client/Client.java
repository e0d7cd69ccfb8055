/*
 * Starts the client: it parses the command-line options, configures log4j, checks that the client
 * properties file is readable, then builds the single instance. The constructor logs runtime
 * details and sets the DNS cache and IPv4 preferences. loadProperties then fills the public static
 * fields that other classes read. Order matters: accountId is set while parsing, before
 * loadProperties, because the per-account file names are built from it, and the log file is
 * renamed right after log4j is configured. On success main hands off to LkWAL.NTeDI() and
 * WoRTa.NTeDI().NTeDI_2(); on the failures it checks, it exits with -1, -2 or -3.
 */
package de.lanrito.frn.client;

/**
 * main class for the client.
 */
public class Client
{
	private static org.apache.commons.logging.Log log = org.apache.commons.logging.LogFactory.getLog(Client.class);

	/**
	 * The default is replaced by the client_app_name property and is shown in the startup banner.
	 */
	private static String clientAppName = "FRN_Client";
	/**
	 * Defaults to the JVM temp directory and is replaced by the tempdir property; here it is only
	 * used to build cosFilePath.
	 */
	private static String tempDir = System.getProperty("java.io.tmpdir");

	/**
	 * Stays null until loadProperties builds it from tempDir and accountId.
	 */
	public static String cosFilePath;

	/**
	 * Lowercased so that startsWith("windows") matches whatever case the JVM reports.
	 */
	public static final String osName = System.getProperty("os.name").toLowerCase();

	public static String subprocessPath = "./subprocess/";
	
	private static String subprocessImpl = "Win32";
	/**
	 * The default matches the default subprocessImpl "Win32". loadProperties picks it again from
	 * subprocessImpl, and an unrecognised impl keeps this value.
	 */
	public static String subprocessExecutable = "FRNClientConsole.Win32.r5564.exe";

	public static String audioConfigOption = "audioconfig";
	public static String audioLevelOption = "audiolevel";

	/**
	 * This and the next four names stay null until loadProperties sets them.
	 */
	public static String defaultConsoleCfg;
	public static String consoleConfigFile;
	public static String defaultGuiIni;
	public static String guiConfigFile;
	public static String serverCsvFile;
	
	public static boolean allowScramble = false;
	public static boolean keyEnabled = true;

	/**
	 * The default is replaced by the time_out_timer property.
	 */
	public static int timeOutTimer = 150;
	
	public static String javaInfo;
	public static String charsetInfo;
	
	/**
	 * Null when no -id option was given; the derived file names then get no "-id" suffix.
	 */
	public static String accountId = null;

	private static Client instance = null;

	public static boolean includeReleaseInfoPrefix = true;

	/**
	 * Constructor.
	 */
	private Client()
	{
		log.info(Client.osName);
		Client.javaInfo = "Java V " + System.getProperty("java.version")
				+ ", " + System.getProperty("java.vendor")
				+ ", " + System.getProperty("java.home");
		log.info(Client.javaInfo);
		
	    java.nio.charset.Charset defaultCharset = java.nio.charset.Charset.defaultCharset();

	    // The reader is built over a one-byte stream only so that getEncoding can report the
	    // platform default encoding name; the byte itself is never read.
	    byte[] wArray = new byte[] {119}; // w
	    java.io.InputStream _is = new java.io.ByteArrayInputStream(wArray);
	    java.io.InputStreamReader _r = new java.io.InputStreamReader(_is);
	    String defaultCharEncoding = _r.getEncoding();
		
	    Client.charsetInfo = "defaultCharset: " + defaultCharset
				+ " (aliases: " + defaultCharset.aliases()
				+ "), defaultCharEncoding: " + defaultCharEncoding;

		log.info(Client.charsetInfo);
		
		try
		{
			// Null means the property is not set in the security configuration, and it is logged
			// as "-1". The values are logged both before and after the change.
			String val = java.security.Security.getProperty("networkaddress.cache.ttl");
			if (val == null)
			{
				val = "-1"; // default
			}
			log.debug("current setting of networkaddress.cache.ttl: " + val);
			val = java.security.Security.getProperty("networkaddress.cache.negative.ttl");
			if (val == null)
			{
				val = "-1"; // default
			}
			log.debug("current setting of networkaddress.cache.negative.ttl: " + val);
			// A TTL of 0 turns off caching of both successful and failed lookups, so server host
			// names are resolved again on each connection.
			java.security.Security.setProperty("networkaddress.cache.ttl" , "0");
			java.security.Security.setProperty("networkaddress.cache.negative.ttl" , "0");
			val = java.security.Security.getProperty("networkaddress.cache.ttl");
			if (val == null)
			{
				val = "-1"; // default
			}
			log.debug("modified setting of networkaddress.cache.ttl: " + val);
			val = java.security.Security.getProperty("networkaddress.cache.negative.ttl");
			if (val == null)
			{
				val = "-1"; // default
			}
			log.debug("modified setting of networkaddress.cache.negative.ttl: " + val);
		}
		catch (java.lang.SecurityException e)
		{
			// If the settings are refused, the error is logged and startup carries on with the old
			// DNS cache settings.
			log.error("setting dns cache options", e);
		}

		// The JVM reads this when its networking is first initialised, so it is set here, before
		// any socket is opened.
		System.setProperty("java.net.preferIPv4Stack" , "true");
	}

	/**
	 * Here is the main() method, which is what "gets things going."
	 * 
	 * @param argv command line arguments
	 */
	public static void main(String[] argv)
	{
		String log4j_properties_file = null;
		String client_properties_file = null;
		
	    org.apache.commons.cli.CommandLineParser argParser;
	    org.apache.commons.cli.CommandLine argLine = null;
	    org.apache.commons.cli.Options argOptions;
        org.apache.commons.cli.HelpFormatter help;
	    
	    org.apache.commons.cli.Option argOption1;
	    org.apache.commons.cli.Option argOption2;
	    org.apache.commons.cli.Option argOption3;

	    argParser = new org.apache.commons.cli.DefaultParser();
	    argOptions = new org.apache.commons.cli.Options();
	    
		argOption1 = new org.apache.commons.cli.Option("lp", true, "the name of your log4j configuration file");
		argOption1.setRequired(false);
		argOption1.setType(String.class);
		argOptions.addOption(argOption1);
	    
		argOption2 = new org.apache.commons.cli.Option("cp", true, "the name of your client configuration file");
		argOption2.setRequired(false);
		argOption2.setType(String.class);
		argOptions.addOption(argOption2);
	    
		argOption3 = new org.apache.commons.cli.Option("id", true, "the id of your frn account");
		argOption3.setRequired(false);
		argOption3.setType(String.class);
		argOptions.addOption(argOption3);
		
	 	try
		{
	 		// A ParseException is thrown for an unknown option or a missing argument, for example
	 		// "-lp" with no file name.
	 		argLine = argParser.parse(argOptions, argv);
	 		log4j_properties_file = argLine.getOptionValue("lp");
	 		client_properties_file = argLine.getOptionValue("cp");
	 		// This must be stored before loadProperties runs, because the config, server and cos
	 		// file names include it.
	 		accountId = argLine.getOptionValue("id");
		}
	 	catch (org.apache.commons.cli.ParseException exp)
		{
			System.err.println("CommandLine parsing failed. Reason: " + exp.getMessage());
			
			help = new org.apache.commons.cli.HelpFormatter();
		    help.printHelp("FRN_Client", argOptions);
			
			System.exit(-1);
		}

		if (log4j_properties_file == null)
		{
			// Both defaults are relative to the working directory.
			log4j_properties_file = "log4j.xml";
		}
		if (client_properties_file == null)
		{
			client_properties_file = "client.properties";
		}

		java.io.File f = new java.io.File(log4j_properties_file);
		if (!f.exists() || !f.isFile() || !f.canRead())
		{
			System.err.println("cannot find/read log4j configuration file [" + log4j_properties_file + "]");
			System.exit(-2);
			return;
		}
		// The file is checked every 180000 ms (3 minutes) and reloaded if it has changed.
		org.apache.log4j.xml.DOMConfigurator.configureAndWatch(log4j_properties_file, 180000L);

		if (accountId != null)
		{
			// This requires log4j.xml to define an AsyncAppender named ASYNC that wraps a LOGFILE
			// appender of this type; otherwise the cast or lookup fails at startup.
			de.lanrito.frn.log4j.DailyLimitedRollingFileAppender logAppender = (de.lanrito.frn.log4j.DailyLimitedRollingFileAppender)
					((org.apache.log4j.AsyncAppender)org.apache.log4j.Logger.getRootLogger().getAppender("ASYNC")).getAppender("LOGFILE");
			
			java.io.File logFile = new java.io.File(logAppender.getFile());
			
			String filePath = logFile.getParent();
			String fileName = logFile.getName();
			String fileExt = "";
			
			// The name is split at its first dot, so with id 42, "logs/frn.debug.log" becomes
			// "logs/frn-42.debug.log".
			int dotIdx = fileName.indexOf(".");
			if (dotIdx != -1)
			{
				fileExt = fileName.substring(dotIdx);
				fileName = fileName.substring(0, dotIdx);
			}

			logAppender.adjustLogFilename(filePath + "/" + fileName + "-" + accountId + fileExt);

			log.debug("logFile=" + logAppender.getFile());
		}
		
		log.info("log4j configuration file: [" + log4j_properties_file + "]");

		f = new java.io.File(client_properties_file);
	    if (!f.exists() || !f.isFile() || !f.canRead())
	    {
			String err_msg = "cannot find/read client configuration file [" + client_properties_file + "]";
			log.error(err_msg);
			System.err.println(err_msg);
			System.exit(-3);
			return;
	    }
		log.info("clint configuration file: [" + client_properties_file + "]");

		if (instance == null)
	    {
			instance = new Client();
	    }

		// On success main returns without exiting, after printing a banner and handing off. If
		// loading fails, it exits with the same -3 code used for a missing file.
		if (loadProperties(client_properties_file))
		{
			String info = "****** " + clientAppName + " - Release 2019.07.05.1842 ******";
			// The asterisk line is as long as the banner, so it frames it exactly.
			final String asteriskLine = org.apache.commons.lang3.StringUtils.repeat('*', info.length());
			log.info(asteriskLine);
			log.info(info);
			log.info(asteriskLine);
			log.info("developed and copyright by Jan K.");
			LkWAL.NTeDI();
			WoRTa.NTeDI().NTeDI_2();

			return;
		}

		String err_msg = "Error while reading the crosslink configuration file [" + client_properties_file + "]";
		log.error(err_msg);
		System.err.println(err_msg);
		System.exit(-3);

		return;
	}

	/**
	 * Each key overrides its default only when present, and values are trimmed. The method returns
	 * false only on I/O errors. Other runtime exceptions, such as a NumberFormatException from
	 * time_out_timer, are not caught and reach main.
	 */
	private static boolean loadProperties(String client_properties_file)
	{
		boolean success = true;
		
		try
		{
			java.util.Properties prop = new java.util.Properties();
	        java.io.InputStream input;
	        String propValue;

	        // The stream is closed in the finally block even if load throws.
	        input = new java.io.FileInputStream(client_properties_file);
			try
			{
				prop.load(input);
			}
			finally
			{
				input.close();
			}
			
			propValue = prop.getProperty("client_app_name");
			if (propValue != null) Client.clientAppName = propValue.trim();

			propValue = prop.getProperty("client_version");

			propValue = prop.getProperty("tempdir");
			if (propValue != null) Client.tempDir = propValue.trim();

			propValue = prop.getProperty("subprocess_path");
			if (propValue != null) Client.subprocessPath = propValue.trim();
			
			propValue = prop.getProperty("subprocess_impl");
			if (propValue != null) Client.subprocessImpl = propValue.trim();
			// Matching ignores case, and both armv6 and armhf map to the armhf binary.
			if (Client.subprocessImpl.equalsIgnoreCase("Win32"))
			{
				Client.subprocessExecutable = "FRNClientConsole.Win32.r5564.exe";
			}
			else if (Client.subprocessImpl.equalsIgnoreCase("Linux-armv6") ||
					 Client.subprocessImpl.equalsIgnoreCase("Linux-armhf"))
			{
				Client.subprocessExecutable = "FRNClientConsole.Linux-armhf.r5564";
			}
			else if (Client.subprocessImpl.equalsIgnoreCase("Linux-x86_64"))
			{
				Client.subprocessExecutable = "FRNClientConsole.Linux-amd64.r5564";
			}
			else if (Client.subprocessImpl.equalsIgnoreCase("Linux-i386"))
			{
				Client.subprocessExecutable = "FRNClientConsole.Linux-i386.r5564";
			}
			else if (Client.subprocessImpl.equalsIgnoreCase("FreeBSD-i386"))
			{
				Client.subprocessExecutable = "FRNClientConsole.FreeBSD-i386.r5564";
			}
			else if (Client.subprocessImpl.equalsIgnoreCase("FreeBSD-amd64"))
			{
				Client.subprocessExecutable = "FRNClientConsole.FreeBSD-amd64.r5564";
			}

			propValue = prop.getProperty("subprocess_option_audioconfig");
			if (propValue != null) Client.audioConfigOption = propValue.trim();

			propValue = prop.getProperty("subprocess_option_audiolevel");
			if (propValue != null) Client.audioLevelOption = propValue.trim();

			propValue = prop.getProperty("allowScramble");
			if (propValue != null)
			{
				propValue = propValue.trim();
				// Only "yes" in any case gives true; any other value, such as "true", gives false.
				Client.allowScramble = "yes".equals(propValue.toLowerCase());
			}

			// The key name comes from decodeKey and follows the same "yes" rule as allowScramble.
			propValue = prop.getProperty(decodeKey());
			if (propValue != null)
			{
				propValue = propValue.trim();
				Client.keyEnabled = "yes".equals(propValue.toLowerCase());
			}

			Client.defaultGuiIni = "gui-default.ini";
			
			// The suffix is "win" on Windows and "unix" otherwise, so on Linux this gives
			// "frnconsole-default.cfg.unix".
			Client.defaultConsoleCfg = "frnconsole-default.cfg" + "."
					+ (Client.osName.startsWith("windows") ? "win" : "unix");
			
			// With id 42 the per-account names are gui-42.ini, frnconsole-42.cfg.win or .unix, and
			// server-42.csv. With no id they are gui.ini and so on.
			Client.guiConfigFile = "gui"
					+ (accountId != null ? "-" + accountId : "")
					+ ".ini";
			
			Client.consoleConfigFile = "frnconsole"
					+ (accountId != null ? "-" + accountId : "")
					+ ".cfg"
					+ "."
					+ (Client.osName.startsWith("windows") ? "win" : "unix");
			
			Client.serverCsvFile = "server"
					+ (accountId != null ? "-" + accountId : "")
					+ ".csv";
			
			cosFilePath = new StringBuilder()
					.append(tempDir)
					.append(java.io.File.separatorChar)
					.append("frn" + (accountId != null ? "-" + accountId : "") + ".cos")
					.toString();
			// normalize with true converts separators to '/', so "C:\Temp\frn.cos" becomes
			// "C:/Temp/frn.cos".
			cosFilePath = org.apache.commons.io.FilenameUtils.normalize(cosFilePath, true);

			// A drive prefix such as "C:/" contains ':', and dropping the first two characters
			// leaves "/Temp/frn.cos".
			if (org.apache.commons.io.FilenameUtils.getPrefix(cosFilePath).contains(":"))
			{
				cosFilePath = cosFilePath.substring(2);
			}

			propValue = prop.getProperty("time_out_timer");
			// A non-numeric value throws NumberFormatException, which neither catch block handles.
			if (propValue != null) Client.timeOutTimer = new Integer(propValue.trim());

			propValue = prop.getProperty("frnClientDescrIncludesReleaseInfoPrefix");
			if (propValue != null)
			{
				propValue = propValue.trim();
				Client.includeReleaseInfoPrefix = "yes".equals(propValue.toLowerCase());
			}
			
			log.debug("==================================================================");
			log.debug("TEMPDIR="+ Client.tempDir);
			log.debug("SUBPROCESS_PATH="+ Client.subprocessPath);
			log.debug("SUBPROCESS_IMPL="+ Client.subprocessImpl);
			log.debug("SUBPROCESS_EXECUTABLE="+ Client.subprocessExecutable);
			log.debug("SUBPROCESS_CONFIGFILENAME="+ Client.consoleConfigFile);
			log.debug("SUBPROCESS_OPTION_AUDIOCONFIG="+ Client.audioConfigOption);
			log.debug("SUBPROCESS_OPTION_AUDIOLEVEL="+ Client.audioLevelOption);
			log.debug("GUI_CONFIGFILENAME="+ Client.guiConfigFile);
			log.debug("COSFILE_FULLPATH="+ Client.cosFilePath);
			log.debug("TIME_OUT_TIMER="+ Client.timeOutTimer);
			log.debug("SERVER_CSVFILENAME="+ Client.serverCsvFile);
			log.debug("==================================================================");
		}
		catch (java.io.FileNotFoundException e)
		{
			log.error(e);
			success=false;
		}
		catch (java.io.IOException e)
		{
			log.error(e);
			success=false;
		}
		
		return success;
	}

	/**
	 * Each pair of hex digits in the string becomes one character, so 2n digits give an
	 * n-character property key.
	 */
	private static String decodeKey()
	{
	    String i = "6d75373356303163335034636b333735";

	    char[] o = new char[i.length() / 2];

	    for (int j = 0; j < i.length(); j += 2)
	    {
	        o[j / 2] = (char) Integer.parseInt(i.substring(j, j + 2), 16);
	    }

	    return new String(o);
	}
}
