/*
 * Starts the client. It shows a splash screen, records the command line of the running JVM, reads
 * the -lp, -cp and -id options, sets up log4j, and adjusts DNS caching and a few system
 * properties. It then loads the client properties file and hands control to ClientFrameController.
 * Settings live in public static fields that loadProperties fills from the file and from the
 * account id parsed earlier, so the order of steps in main matters. The splash shows progress, and
 * each fatal setup error closes it and exits with a negative code.
 */
package de.lanrito.frn.client;

import de.lanrito.frn.client.gui.ClientFrameController;
import de.lanrito.frn.log4j.DailyLimitedRollingFileAppender;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.nio.charset.Charset;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.ImageIcon;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.AsyncAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Singleton that owns the splash screen; main reaches it through NTeDI() and uses it for progress
 * display.
 */
public class Client
{
	  private static Log log = LogFactory.getLog(Client.class);
	
    /**
     * Builds the splash window from the classpath image and centers it on the screen before ak()
     * and RtHER(true) are called on it.
     */
    private Client()
    {
        if(splashScreen != null)
            return;
        splashScreen = new de.lanrito.frn.client.gui.sEsSE(new ImageIcon(getClass().getResource("/resources/SplashScreen.gif")));
        splashScreen.setLocationRelativeTo(null);
        splashScreen.ak();
        splashScreen.RtHER(true);
    }

    /**
     * Reads the properties file and fills the static settings; it returns false only when the file
     * cannot be opened or read. It must run after the -id option is parsed, because the derived
     * file names use ABLal. A non-numeric time_out_timer throws NumberFormatException, which is
     * not caught here.
     */
    private static boolean loadProperties(String client_properties_file)
    {
        Properties prop;
        InputStream input;
        String value;
        boolean success;

        success = true;
        try
        {
            prop = new Properties();
            input = new FileInputStream(client_properties_file);
            try {
                prop.load(input);
            } finally {
                input.close();
            }

            if ((value = prop.getProperty("client_app_name")) != null)
                Client.appName = value.trim();
            
            if ((value = prop.getProperty("tempdir")) != null)
                Client.tempDir = value.trim();

            if ((value = prop.getProperty("subprocess_path")) != null)
                Client.DouNT = value.trim();

            if ((value = prop.getProperty("subprocess_impl")) != null)
                Client.subprocessImpl = value.trim();

            // Maps subprocess_impl, ignoring case, to a console executable name. Linux-armv6 and
            // Linux-armv7 share one file. An unknown value keeps the current ecTAx, which defaults
            // to the Win32 file.
            if (Client.subprocessImpl.equalsIgnoreCase("Win32"))
                Client.ecTAx = "FRNClientConsole.Win32.r7312.exe";
            else if (Client.subprocessImpl.equalsIgnoreCase("Linux-armhf"))
                Client.ecTAx = "FRNClientConsole.Linux-armhf.r7312";
            else if (Client.subprocessImpl.equalsIgnoreCase("Linux-armv6") || Client.subprocessImpl.equalsIgnoreCase("Linux-armv7"))
                Client.ecTAx = "FRNClientConsole.Linux-armv7.r7312";
            else if (Client.subprocessImpl.equalsIgnoreCase("Linux-x86_64"))
                Client.ecTAx = "FRNClientConsole.Linux-amd64.r7312";
            else if (Client.subprocessImpl.equalsIgnoreCase("Linux-i386"))
                Client.ecTAx = "FRNClientConsole.Linux-i386.r7312";
            else if (Client.subprocessImpl.equalsIgnoreCase("Linux-aarch64"))
            	Client.ecTAx = "FRNClientConsole.Linux-aarch64.r7312";
            else if (Client.subprocessImpl.equalsIgnoreCase("FreeBSD-i386"))
            	Client.ecTAx = "FRNClientConsole.FreeBSD-i386.r7312";
            else if (Client.subprocessImpl.equalsIgnoreCase("FreeBSD-amd64"))
            	Client.ecTAx = "FRNClientConsole.FreeBSD-amd64.r7312";


            if ((value = prop.getProperty("subprocess_option_audioconfig")) != null)
                Client.RtHER = value.trim();

            if ((value = prop.getProperty("subprocess_option_audiolevel")) != null)
                Client.YaNpr = value.trim();

            // Only "yes", trimmed and in any case, gives true; any other value gives false, and a
            // missing key keeps the default.
            if ((value = prop.getProperty("keepAlive")) != null) {
                Client.WoRTa_2 = "yes".equals(value.trim().toLowerCase());
            }

            if ((value = prop.getProperty("suppressReceivingVoicePackets")) != null) {
                Client.NTeDI_3 = "yes".equals(value.trim().toLowerCase());
            }
            if ((value = prop.getProperty("suppressSendingVoicePackets")) != null) {
                Client.ONEss_2 = "yes".equals(value.trim().toLowerCase());
            }

            // The file names get "-" plus the account id when one was given; with id abc, whiNT is
            // gui-abc.ini and pidFileName is frnclient-abc.pid. The console config suffix is win
            // when the OS name starts with "windows" in any case, else unix.
            Client.auDGE = "gui-default.ini";
            Client.tiNSL = "frnconsole-default.cfg." +
            		(inGic.toLowerCase().startsWith("windows") ? "win" : "unix");
            Client.whiNT = "gui" + (ABLal != null ? "-" + ABLal : "") + ".ini";
            Client.RablY = "frnconsole" + (ABLal != null ? "-" + ABLal : "") + ".cfg." +
            		(inGic.toLowerCase().startsWith("windows") ? "win" : "unix");
            Client.ateDI = "server" + (ABLal != null ? "-" + ABLal	: "") + ".csv";
            Client.ieRow = "support_info" + (ABLal != null ? "-" + ABLal	: "") + ".zip";
            
            Client.cosFileName = "frnclient" + (ABLal != null ? "-" + ABLal	: "") + ".cos";
            Client.pidFileName = "frnclient" + (ABLal != null ? "-" + ABLal	: "") + ".pid";
            Client.logFileName = "frnclient" + (ABLal != null ? "-" + ABLal	: "") + ".log";

            // Joins tempDir and the file name and normalizes them with forward slashes, then cuts
            // off a drive prefix. So C:\Temp plus frnclient.cos becomes C:/Temp/frnclient.cos and
            // then /Temp/frnclient.cos.
            Client.IcTin = FilenameUtils.normalize(Client.tempDir + File.separatorChar + Client.cosFileName, true);
            if (FilenameUtils.getPrefix(Client.IcTin).contains(":")) {  // windows path
                Client.IcTin = Client.IcTin.substring(2);
            }
            Client.HyRAn = FilenameUtils.normalize(Client.tempDir + File.separatorChar + Client.pidFileName, true);
            if (FilenameUtils.getPrefix(Client.HyRAn).contains(":")) {  // windows path
                Client.HyRAn = Client.HyRAn.substring(2);
            }
            Client.sEsSE = FilenameUtils.normalize(Client.tempDir + File.separatorChar + Client.logFileName, true);
            if (FilenameUtils.getPrefix(Client.sEsSE).contains(":")) {  // windows path
                Client.sEsSE = Client.sEsSE.substring(2);
            }

            if ((value = prop.getProperty("time_out_timer")) != null) {
                // Parsed as a decimal int and stored unboxed; without the key it stays at 150.
                Client.NTeDI_4 = new Integer(value.trim());
            }
            
            if ((value = prop.getProperty("hideColClientID")) != null)
                Client.inGic_2 = "yes".equals(value.trim().toLowerCase());

            if ((value = prop.getProperty("logACL")) != null)
                Client.waRIc_2 = "yes".equals(value.trim().toLowerCase());

            
            log.debug("==================================================================");
            log.debug("TEMPDIR=" + tempDir);
            log.debug("SUBPROCESS_PATH=" + DouNT);
            log.debug("SUBPROCESS_IMPL=" + subprocessImpl);
            log.debug("SUBPROCESS_EXECUTABLE=" + ecTAx);
            log.debug("SUBPROCESS_CONFIGFILENAME=" + RablY);
            log.debug("SUBPROCESS_OPTION_AUDIOCONFIG=" + RtHER);
            log.debug("SUBPROCESS_OPTION_AUDIOLEVEL=" + YaNpr);
            log.debug("GUI_CONFIGFILENAME=" + whiNT);
            log.debug("FRNCLIENTCONSOLE_COSFILE_FULLPATH=" + IcTin);
            log.debug("FRNCLIENTCONSOLE_PIDFILE_FULLPATH=" + HyRAn);
            log.debug("FRNCLIENTCONSOLE_LOGFILE_FULLPATH=" + sEsSE);
            log.debug("TIME_OUT_TIMER=" + NTeDI_4);
            log.debug("SERVER_CSVFILENAME=" + ateDI);
            log.debug("SUPPORT_INFOFILENAME=" + ieRow);
            log.debug("KEEP_ALIVE=" + WoRTa_2);
            log.debug("SUPPRESS_RECEIVING_VOICE_PACKETS=" + NTeDI_3);
            log.debug("SUPPRESS_SENDING_VOICE_PACKETS=" + ONEss_2);
            log.debug("==================================================================");
            
        } catch (FileNotFoundException ex)
        {
            // Both catch paths log the exception and make the method return false; the static
            // fields set before the failure keep their new values.
            log.error(ex);
            success = false;
        } catch (IOException ex)
        {
            log.error(ex);
            success = false;
        }

        return success;
    }

    // shows the startup progress on the splash screen
    public final void NTeDI(int i)
    {
        if(splashScreen != null)
            splashScreen.NTeDI((new StringBuilder(String.valueOf(String.valueOf(i)))).append("%").toString(), i);
    }

    // closes the splash screen
    public final void NTeDI_2()
    {
        if(splashScreen != null)
        {
            splashScreen.RtHER(false);
            splashScreen.dispose();
            splashScreen = null;
        }
    }

    /**
     * Exit codes are -1 for bad options, -2 for an unreadable log4j file, and -3 when the client
     * properties file is unreadable or fails to load.
     */
    public static void main(String argv[])
    {
        // Creating the singleton first keeps the splash visible during the rest of the setup.
        Client client = Client.NTeDI();

    	// NTeDI_6 collects, in this order, the java executable, the JVM options, -cp with the
    	// class path, the main class and the program arguments.
    	NTeDI_6.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");

    	// pass on the jvm input arguments, except those coming from JAVA_TOOL_OPTIONS
    	List<String> inputArguments = ManagementFactory.getRuntimeMXBean().getInputArguments();
        String jvmOptions;
		// removeAll runs on a fresh ArrayList copy and drops every argument equal to one of the
		// space-separated JAVA_TOOL_OPTIONS tokens.
		if ((jvmOptions = System.getenv("JAVA_TOOL_OPTIONS")) != null) {
        	List<String> mocks = Arrays.asList(jvmOptions.split(" "));
        	inputArguments = new ArrayList<String>(inputArguments);
        	inputArguments.removeAll(mocks);
        }
        NTeDI_6.addAll(inputArguments);
    	
        // Get our entry point class name from the bottom of the current stack
        NTeDI_6.add("-cp");
        NTeDI_6.add(ManagementFactory.getRuntimeMXBean().getClassPath());
        // The bottom frame of this thread's stack gives the main class; startup stops with an
        // AssertionError if that frame is not a method named main.
        StackTraceElement[] mainStack = new Throwable().getStackTrace();
        StackTraceElement mainStackEntry = mainStack[mainStack.length - 1];
        String mainClass = mainStackEntry.getClassName();
        String mainMethod = mainStackEntry.getMethodName();
        if (!mainMethod.equals("main")) {
            throw new AssertionError("Entry point is not a 'main()': " + mainClass + "." + mainMethod);
        }
        NTeDI_6.add(mainClass);

        NTeDI_6.addAll(Arrays.asList(argv));

        /*
         *  Start of cmd line parameter handling
         */
        String log4j_properties_file = null;
        String client_properties_file = null;

        CommandLineParser parser = new DefaultParser();

        Options options = new Options();

        // Each of the three options is optional and takes one value; an unknown option or a
        // missing value makes parse throw ParseException.
        Option lp = new Option("lp", true, "the name of your log4j configuration file");
        lp.setRequired(false);
        lp.setType(String.class);
        options.addOption(lp);

        Option cp = new Option("cp", true, "the name of your client configuration file");
        cp.setRequired(false);
        cp.setType(String.class);
        options.addOption(cp);

        Option id = new Option("id", true, "the id of your frn account");
        id.setRequired(false);
        id.setType(String.class);
        options.addOption(id);

        try
        {
            CommandLine line = parser.parse(options, argv);

            log4j_properties_file = line.getOptionValue("lp");
            client_properties_file = line.getOptionValue("cp");
            Client.ABLal = line.getOptionValue("id");
        }
        catch (ParseException exp)
        {
            // The usage text still shows the default appName, because the properties file has not
            // been read yet.
            System.err.println("CommandLine parsing failed. Reason: " + exp.toString() + " - " + exp.getMessage());

            HelpFormatter formatter = new HelpFormatter();
            formatter.printHelp(appName, options);

            client.NTeDI_2();

            System.exit(-1);            
        }


        // Both default file names are relative to the working directory.
        if (log4j_properties_file == null) {
            log4j_properties_file = "log4j.xml";
        }

        if (client_properties_file == null) {
            client_properties_file = "client.properties";
        }
        /*
         *  End of cmd line parameter handling
         */


        client.NTeDI(5);

        // setup logging via log4j xml config file
        String err_msg;
        File f = new File(log4j_properties_file);
        if ((!f.exists()) || (!f.isFile()) || (!f.canRead()))
        {
            err_msg = "cannot find/read log4j configuration file [" + log4j_properties_file + "]";
            System.err.println(err_msg);

            client.NTeDI_2();

            System.exit(-2);
        }

        // Re-reads the log4j file every 180000 ms, which is three minutes, so logging changes
        // apply while the client runs.
        DOMConfigurator.configureAndWatch(log4j_properties_file, 3 * 60 * 1000);

        if (Client.ABLal != null) {
            // Needs the log4j config to define an AsyncAppender named ASYNC that wraps a
            // DailyLimitedRollingFileAppender named LOGFILE; otherwise the cast fails or
            // getAppender returns null.
            AsyncAppender asyncAppender = (AsyncAppender) Logger.getRootLogger().getAppender("ASYNC");
            DailyLimitedRollingFileAppender fileAppender = (DailyLimitedRollingFileAppender) asyncAppender.getAppender("LOGFILE");
            File logFile = new File(fileAppender.getFile());
            String folder = logFile.getParent();
            String logFileName = logFile.getName();
            String logFileNameExtension = "";
            // Splits at the first dot, so logs/frnclient.log with id abc becomes
            // logs/frnclient-abc.log, and a.b.log becomes a-abc.b.log.
            int extensionDotIdx = logFileName.indexOf(".");
            if (extensionDotIdx != -1) {
                logFileNameExtension = logFileName.substring(extensionDotIdx);
                logFileName = logFileName.substring(0, extensionDotIdx);
            }
            fileAppender.adjustLogFilename((folder != null ? folder + "/" : "") + logFileName + "-" + Client.ABLal + logFileNameExtension);

            log.debug("logFile=" + fileAppender.getFile());
        }


        log.info("log4j configuration file: ["+log4j_properties_file+"]");
        client.NTeDI(10);

        log.info("OS: " + inGic + " " + waRIc);

        Client.atiMe = "Java V " + System.getProperty("java.version") + ", " + System.getProperty("java.vendor") + ", " + System.getProperty("java.home");
        log.info(Client.atiMe);

        Charset defaultCharset = Charset.defaultCharset();
        // The one-byte stream only gives InputStreamReader something to wrap; nothing is read, and
        // getEncoding reports the historical name of the default encoding.
        byte[] arr = {'w'};
        InputStream inputStream = new ByteArrayInputStream(arr);
        String defaultCharEncoding = new InputStreamReader(inputStream).getEncoding();
        Client.deRMe = "defaultCharset: " + defaultCharset + " (aliases: " + defaultCharset.aliases() + "), defaultCharEncoding: " + defaultCharEncoding;
        log.info(Client.deRMe);

        // prevent the dns cache of the jvm to cache forever
        try {
            // A property that is not set is logged as -1. Both TTLs are then set to 0 so name
            // lookups are not cached. A SecurityException is only logged, and startup continues.
            String disableDnsCache = Security.getProperty("networkaddress.cache.ttl");
            if (disableDnsCache == null) {
                disableDnsCache = "-1";
            }
            log.debug("current setting of networkaddress.cache.ttl: " + disableDnsCache);

            String disableDnsCacheNegative = Security.getProperty("networkaddress.cache.negative.ttl");
            if (disableDnsCacheNegative == null) {
                disableDnsCacheNegative = "-1";
            }
            log.debug("current setting of networkaddress.cache.negative.ttl: " + disableDnsCacheNegative);

            Security.setProperty("networkaddress.cache.ttl", "0");
            Security.setProperty("networkaddress.cache.negative.ttl", "0");

            disableDnsCache = Security.getProperty("networkaddress.cache.ttl");
            if (disableDnsCache == null) {
                disableDnsCache = "-1";
            }
            log.debug("modified setting of networkaddress.cache.ttl: " + disableDnsCache);
            disableDnsCacheNegative = Security.getProperty("networkaddress.cache.negative.ttl");
            if (disableDnsCacheNegative == null) {
                disableDnsCacheNegative = "-1";
            }
            log.debug("modified setting of networkaddress.cache.negative.ttl: " + disableDnsCacheNegative);
        }
        catch (final SecurityException t)  {
            log.error("setting dns cache options", t);
        }

        // some jvm settings for network
        System.setProperty("java.net.preferIPv4Stack", "true");

        // some jvm settings for font aliasing
        System.setProperty("awt.useSystemAAFontSettings", "on");
        System.setProperty("swing.aatext", "true");


        // setup external frn_client configuration via external configuration file
        f = new File(client_properties_file);
        // Exits with -3, the same code as a failed load, after logging the error to both log4j and
        // stderr.
        if ((!f.exists()) || (!f.isFile()) || (!f.canRead()))
        {
            err_msg = "cannot find/read client configuration file [" + client_properties_file + "]";
            log.error(err_msg);
            System.err.println(err_msg);

            client.NTeDI_2();

            System.exit(-3);
        }

        log.info("client configuration file: ["+client_properties_file+"]");
        // A false result here covers only I/O errors while opening or reading the file.
        if (loadProperties(client_properties_file))
        {
            String appVersionString = "****** " + Client.appName + " - Release V 5.01.5 (Build 2024.10.08.2118) ******";
            // A row of asterisks as long as the version line frames it in the log.
            String asterisksRaw = StringUtils.repeat('*',  appVersionString.length());

            log.info(asterisksRaw);
            log.info(appVersionString);
            log.info(asterisksRaw);
            log.info("developed and copyright by Alex Example");

            // Progress reaches 15 before the controller takes over; this path does not close the
            // splash here.
            client.NTeDI(15);

            ClientFrameController clcntr = ClientFrameController.NTeDI();
            clcntr.inGic();
        } else
        {
            err_msg = "Error while reading the crosslink configuration file [" + client_properties_file + "]";
            log.error(err_msg);
            System.err.println(err_msg);

            client.NTeDI_2();

            System.exit(-3);
        }
    }


    /**
     * Used in the usage text and the version banner, and replaced by client_app_name when the
     * properties file has that key.
     */
    private static String   appName = "FRN_Client";
    private static String   tempDir = System.getProperty("java.io.tmpdir");
    public static final String   inGic = System.getProperty("os.name");   // os name
    public static final String   waRIc = System.getProperty("os.arch");   // os architecture
    public static String   DouNT = "./subprocess/";                          // subprocess path
    private static String   subprocessImpl = "Win32";
    public static String   ecTAx = "FRNClientConsole.Win32.r7312.exe";       // subprocess executable
    public static String   RtHER = "audioconfig";                            // subprocess audio config option
    public static String   hyPhe = "audiospeedconfig";                       // subprocess audio speed config option
    public static String   LkWAL = "checkrate";                              // subprocess check rate option
    public static String   YaNpr = "audiolevel";                             // subprocess audio level option
    /**
     * Evaluates to [jCLNT 5.01.5].
     */
    public static final String NTeDI_2 = "[jCLNT " + "V 5.01.5".substring(2) + "]";  // remove the 'V '-prefix

    /**
     * These six names stay null until loadProperties has run.
     */
    public static String   tiNSL;   //  = "frnconsole-default.cfg.win" bzw. "frnconsole-default.cfg.unix"
    public static String   RablY;   //  = "frnconsole.cfg.win" bzw. "frnconsole.cfg.unix"
    public static String   auDGE;   //  = "gui-default.ini"
    public static String   whiNT;   //  = "gui.ini"
    public static String   ateDI;   //  = "server.csv"
    public static String   ieRow;   //  = "support_info.zip"

    /**
     * Bare file names; loadProperties builds the full paths below from them.
     */
    private static String cosFileName;
    private static String pidFileName;
    private static String logFileName;
    public static String   IcTin;   // full path of the cos file
    public static String   HyRAn;   // full path of the pid file
    public static String   sEsSE;   // full path of the log file

    /**
     * Defaults that loadProperties overrides only when the matching key is present.
     */
    public static boolean NTeDI_3 = true;    // suppress receiving voice packets
    public static boolean ONEss_2 = true;    // suppress sending voice packets

    public static int NTeDI_4 = 150;         // time out timer

    public static boolean WoRTa_2 = false;   // keep alive
    
    // Support Helpers:
    public static String    atiMe;   // java info
    public static String    deRMe;   // charset info

    public static String ABLal = null;   // frn account id
    
    /**
     * Created on the first NTeDI() call and returned by every later call.
     */
    private static Client instance = null;

    public static boolean inGic_2 = true;    // hide column client id

    public static boolean waRIc_2 = false;   // log acl

    /**
     * Initial capacity 32; main fills it once during startup.
     */
    public static ArrayList  NTeDI_6 = new ArrayList(32);   // command line of this jvm

    /**
     * Returns the single Client, creating it and showing its splash screen on the first call.
     */
    public static Client NTeDI() {
        if (instance == null) {
            instance = new Client();
        }
        return instance;
    }
    /**
     * Becomes null after NTeDI_2, which turns the progress and close methods into no-ops.
     */
    private     de.lanrito.frn.client.gui.sEsSE     splashScreen;
	
}
