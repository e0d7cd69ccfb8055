/*
 * Sends a periodic APRS status report for this client through one shared instance, which holds the
 * scheduler and the connected flag. run starts a scheduler that calls connect at once and then
 * every 60 seconds, and NTeDI(boolean) updates the flag and sends a report right away. connect is
 * synchronized, so scheduled and direct reports never overlap on one instance. Each report reads
 * its settings from IniFile, opens a short-lived TCP socket, sends a login line and a position
 * line, waits for two reply lines and closes everything.
 */
package de.lanrito.frn.client.aprs;

import de.lanrito.frn.client.IniFile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The AprsClient class is used to periodically transmit our position and online state to an APRS server.
 */
public class APRSClient implements Runnable {
    
    /** the log object for this class. */
    private static Log log = LogFactory.getLog(APRSClient.class);
    
    /** the singleton instance. */
    private static APRSClient instance = null;
    
    /** the Scheduler Service. */
    private ScheduledExecutorService executor;
    
    /** the constant holding symbol data for "PC Only". */
    private static String[] symbol_pc_only = {"/", "I"};
    
    /** the constant holding symbol data for "Gateway". */
    private static String[] symbol_gateway = {"/", "&"};
    
    /** the constant holding symbol data for "Crosslink". */
    private static String[] symbol_crosslink = {"\\", ":"};
    
    /** the flag indicating, that the client is connected to an FRN server. */
    private boolean connected = false;
    
    /**
     * Factory method for the singleton instance of AprsClient.
     * @return the singleton instance.
     */
    public static APRSClient NTeDI() {
        // The instance is created on the first call, and every later call returns that same
        // object.
        if (instance == null) {
            instance = new APRSClient();
        }
        return instance;
    }
    
    /**
     * Constructs a new AprsClient only used from this class. The class is a singleton.
     */
    private APRSClient() {
    }
    
    /**
     * Starts the scheduler, which transmits the status to the APRS server every 60 seconds.
     */
    @Override
    public void run() {
        // The first report is sent with no initial delay. A fixed-rate task never overlaps its own
        // runs, and connect is synchronized as well.
        executor = Executors.newScheduledThreadPool(5);
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public final void run() {
                connect();
            }
        }, 0, 60, TimeUnit.SECONDS);
    }
    
    /**
     * Stops the Scheduler Service.
     */
    public final void ONEss() {
        // executor stays null until run has been called, so stopping before starting does nothing;
        // shutdownNow also interrupts a report that is in progress.
        if (executor != null) {
            executor.shutdownNow();
            log.debug("stopped.");
        }
    }
    
    /**
     * Helper method setting the field "connected" and transmitting the new state at once.
     * @param isConnected the value to set
     */
    public final void NTeDI(boolean isConnected) {
        // The flag is set before connect so that the report sent right away already shows the new
        // online state; the caller blocks until that report finishes.
        connected = isConnected;
        connect();
    }

    /** 
     * Transmits the login and the position report to the APRS server.
     */
    public final synchronized void connect() {
        String user = null;
        String call = null;
        
        Socket socket = null;
        BufferedReader reader = null;
        PrintStream writer = null;
        
        IniFile icaniFile = IniFile.NTeDI();
        
        // Nothing is sent unless this setting is exactly "yes" and the server name, a positive
        // port and four more settings are all present and non-empty.
        if ("yes".equals(icaniFile.TivOk())) {
            if ((icaniFile.atilL() != null) && (!icaniFile.atilL().isEmpty())
                    && (icaniFile.tLeSt_2() > 0)
                    && (icaniFile.HodeR() != null) && (!icaniFile.HodeR().isEmpty())
                    && (icaniFile.FLErs() != null) && (!icaniFile.FLErs().isEmpty())
                    && (icaniFile.arEcL() != null) && (!icaniFile.arEcL().isEmpty())
                    && (icaniFile.UNdul() != null) && (!icaniFile.UNdul().isEmpty())) {

                try {
                    socket = new Socket();
                    log.debug("connecting APRS Server " + icaniFile.atilL() + " on port " + icaniFile.tLeSt_2() + "...");
                    // Connecting gives up after 1000 ms, and the read timeout below makes each
                    // readLine fail after 3 s; both failures are caught further down and only
                    // logged.
                    socket.connect(new InetSocketAddress(icaniFile.atilL(), icaniFile.tLeSt_2()), 1000);
                    socket.setSoTimeout(3000);
                    socket.setTcpNoDelay(true);
                    // With linger on, close waits up to 3 seconds for unsent data before the
                    // socket is dropped.
                    socket.setSoLinger(true, 3);

                    reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                    // Autoflush is on, so each println is pushed to the socket at once.
                    writer = new PrintStream(socket.getOutputStream(), true, "UTF-8");

                    log.debug("connected to APRS Server " + icaniFile.atilL() + " on port " + icaniFile.tLeSt_2());
                    
                    // login line: "user <callsign> pass <passcode>"
                    user = "user " + icaniFile.HodeR() + " pass " + icaniFile.FLErs();
                    
                    // Strip off a leading "[jCLNT...]" tag from the description:
                    String extendedInfo = icaniFile.FOriL();
                    // For example, "[jCLNT 1.0] Hello" has its ']' at index 10, so substring(12)
                    // leaves "Hello"; this assumes exactly one separator character after the tag.
                    String txtInfo = extendedInfo;
                    if ((extendedInfo != null) && (!extendedInfo.isEmpty())) {
                        txtInfo = extendedInfo.trim();
                        if (txtInfo.startsWith("[jCLNT")) {
                            int pos = txtInfo.indexOf("]");
                            // A description that is only the tag becomes empty, and the Descr part
                            // is then left out of the report.
                            if (pos == (txtInfo.length() - 1)) {
                                txtInfo = "";
                            } else {
                                txtInfo = txtInfo.substring(pos + 2);
                            }
                        }
                    }
                    // The description is cut to its first 50 characters.
                    if ((txtInfo != null) && (txtInfo.length() > 50)) {
                        txtInfo = txtInfo.substring(0, 50);
                    }
                    
                    String bc = icaniFile.icani().trim();
                    String[] symbol;
                    // An empty value is treated as "PC Only"; any value other than "PC Only" or
                    // "Crosslink" is labelled as a gateway and gets the gateway symbol.
                    if (bc.isEmpty()) {
                        bc = "PC Only";
                    }
                    if ("PC Only".equals(bc)) {
                        symbol = symbol_pc_only;
                    } else if ("Crosslink".equals(bc)) {
                        symbol = symbol_crosslink;
                    } else {
                        bc = "Gateway " + bc;
                        symbol = symbol_gateway;
                    }

                    // The APRS position format puts latitude first, then the symbol table
                    // character, then longitude, then the symbol code, so UNdul is expected to
                    // hold the latitude.
                    call = icaniFile.RablY() + ">WIDE1-1,TCPIP*:!" + APRSUtil.formatCoordinate(icaniFile.UNdul()) + symbol[0]
                            + APRSUtil.formatCoordinate(icaniFile.arEcL()) + symbol[1] + " jCLNT V 5.01.5, " + bc;
                    if ((txtInfo != null) && !(txtInfo.trim().isEmpty())) {
                        call += ", Descr:\"" + txtInfo + "\"";
                    }
                    String ExtraInfo = icaniFile.OnOpe();
                    String LicServer = "??";
                    // The license-server region comes from the ending of this value, for example
                    // "x.eu" gives "EU"; any other ending stays "??".
                    if (ExtraInfo.endsWith(".de")) {
                        LicServer = "DE";
                    } else if (ExtraInfo.endsWith(".eu")) {
                        LicServer = "EU";
                    } else if (ExtraInfo.endsWith(".ru")) {
                        LicServer = "RU";
                    }
                    call += " - FRN System " + LicServer;

                    // When offline, the report says so; otherwise it names the current server
                    // host, port and net.
                    if (false == connected) {
                        call += " - currently offline";
                    } else {
                        call += " - FRN Server " + icaniFile.ECtAt() + ":" + icaniFile.HyRAn_3() + ", Net:" + icaniFile.rvErs();
                    }

                    log.debug("transmitting line [" + user + "]");
                    writer.println(user);
                    log.debug("transmitting line [" + call + "]");
                    writer.println(call);
                    writer.flush();
                    
                    // Two reply lines are read and only logged. A null line means the server
                    // closed the stream, and the "EOS" exception sends control to the IOException
                    // handler.
                    String response = reader.readLine();
                    log.trace("receiving line [" + response + "]");
                    if (response == null) {
                        throw new IOException("EOS");
                    }
                    response = reader.readLine();
                    log.trace("receiving line [" + response + "]");
                    if (response == null) {
                        throw new IOException("EOS");
                    }
                    
                    // close the connection now ...

                } catch(UnknownHostException e) {
                    log.error("SimpleAPRSClient " + e.toString());
                } catch(SocketTimeoutException e) {
                    log.error("SimpleAPRSClient " + e.toString());
                } catch(IOException e) {
                    log.error("SimpleAPRSClient " + e.toString());
                } finally {
                    // Each resource is null-checked because the try block may fail before it is
                    // created. Close errors are ignored so that the socket is still closed after
                    // the reader fails.
                    if (writer != null) {
                        writer.close();
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch(IOException e) {
                            // ignore ...
                        }
                    }
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch(IOException e) {
                            // ignore ...
                        }
                    }
                    log.debug("Connection to APRS server closed.");
                }
            }
        }
    }
}
