/*
 * Periodically reports this client to an APRS-IS server. run() starts a scheduler that calls
 * sendBeacon() at once and then every 60 seconds, and setConnected() stores the connection state
 * and sends one extra beacon. Each beacon opens a new TCP connection using settings from
 * RICKN.NTeDI(), logs in, and sends a position packet and a status packet. It then reads two reply
 * lines and closes everything. getInstance() hands out one shared object, so the flag set by
 * setConnected() is the one the scheduled beacons read.
 */
package de.lanrito.frn.client.aprs;

import de.lanrito.frn.client.RICKN;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class APRSClient implements Runnable {
    private static Log log = LogFactory.getLog(APRSClient.class);

    private static APRSClient instance = null;

    private ScheduledExecutorService executor;

    // APRS symbol table / symbol code pairs
    private static String[] pcOnlySymbol     = {"/", "I"};
    private static String[] gatewaySymbol    = {"/", "&"};
    private static String[] crosslinkSymbol  = {"\\", ":"};

    /**
     * Read only when building the status line: false gives "currently offline", true gives the
     * server and net details.
     */
    private boolean connected = false;

    public static APRSClient getInstance() {
        if(instance==null)
            instance = new APRSClient();

        return instance;
    }

    private APRSClient() {
    }

    @Override
    public void run() {
        executor = Executors.newScheduledThreadPool(5);

        // The first send has zero delay, so a beacon goes out as soon as run() is invoked.
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public final void run() {
                APRSClient.this.sendBeacon();
            }
        }, 0, 60, TimeUnit.SECONDS);
    }

    public final void stop() {
        if(executor != null) {
            // Before run() the executor is null and stop() does nothing.
            executor.shutdownNow();

            log.debug("stopped.");
        }
    }

    public final void setConnected(boolean isConnected) {
        this.connected = isConnected;

        // Sending right away makes a state change visible without waiting up to 60 seconds for the
        // next scheduled beacon.
        sendBeacon();
    }

    /**
     * synchronized keeps a scheduled send and one triggered by setConnected() from running at the
     * same time; each call still uses its own socket.
     */
    public final synchronized void sendBeacon() {
        Socket socket = null;
        BufferedReader reader = null;
        PrintStream writer = null;

        RICKN iniFile = RICKN.NTeDI();

        // If any of these settings is absent, the method returns without connecting. loplu() must
        // be "yes", axIIn() and tLeSt_2() give the host and port, OXYsT() and nessu() the login,
        // and rIToR() and EACHE() the two coordinates.
        if("yes".equals(iniFile.loplu())                                            &&
           iniFile.axIIn() != null && !iniFile.axIIn().isEmpty()                    &&
           iniFile.tLeSt_2()> 0                                                     &&
           iniFile.OXYsT() != null&& !iniFile.OXYsT().isEmpty()                     &&
           iniFile.nessu() != null&& !iniFile.nessu().isEmpty()                     &&
           iniFile.EACHE() != null&& !iniFile.EACHE().isEmpty()                     &&
           iniFile.rIToR() != null&& !iniFile.rIToR().isEmpty()                    )   {
            try {
                socket = new Socket();

                log.debug("connecting APRS Server "+iniFile.axIIn()+" on port "+iniFile.tLeSt_2()+"...");

                // Both the connect and the later reads give up after 5000 ms; a read timeout
                // surfaces as an IOException and is logged by the catch below.
                socket.connect(new InetSocketAddress(iniFile.axIIn(), iniFile.tLeSt_2()), 5000);
                socket.setSoTimeout(5000);

                reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                writer = new PrintStream(socket.getOutputStream(), true, "UTF-8");

                log.debug("connected to APRS Server "+iniFile.axIIn()+" on port "+iniFile.tLeSt_2());

                String nen = iniFile.whiNT().trim();

                // A blank whiNT() value is treated as "PC Only", so it gets the PC-only symbol
                // rather than the gateway one.
                if(nen.isEmpty())
                    nen = "PC Only";

                String[] symbol = null;
                if("PC Only".equals(nen)) {
                    symbol = pcOnlySymbol;
                } else if("Crosslink".equals(nen)) {
                    symbol = crosslinkSymbol;
                } else {
                    // Any other value is taken as a gateway name, e.g. "ABC" is reported as
                    // "Gateway ABC" with the gateway symbol.
                    symbol = gatewaySymbol;
                    nen = "Gateway "+nen;
                }

                String line1 = "user "+iniFile.OXYsT()+" pass "+iniFile.nessu();

                log.debug("transmitting line ["+line1+"]");

                writer.println(line1);

                String descr = iniFile.auDGE();

                if(descr != null && !descr.isEmpty()) {
                    descr = descr.trim();

                    // strip a leading "[jCLNT...]" tag
                    if(descr.startsWith("[jCLNT")) {
                        // idx+2 skips the closing bracket and the one character after it, so
                        // "[jCLNT x] Hello" becomes "Hello"; a bracket at the very end leaves an
                        // empty description.
                        int idx = descr.indexOf("]");

                        if(idx == descr.length() -1)
                            descr = "";
                        else
                            descr = descr.substring(idx+2);
                    }
                }

                if(descr != null && descr.length()>50) {
                    descr = descr.substring(0, 50);
                }

                // The position packet has the latitude from rIToR(), the table character, the
                // longitude from EACHE(), the symbol code and then the comment text.
                String line2 = iniFile.ecTAx()+">WIDE1-1,TCPIP*:!"+APRSUtil.formatCoordinate(iniFile.rIToR())+symbol[0]+APRSUtil.formatCoordinate(iniFile.EACHE())+symbol[1]+" Java FRN_Client V 4.9.4, ["+nen+"],";

                if(descr != null && !descr.trim().isEmpty())
                    line2 += "<br>"+descr+",";

                line2 += "<br>MasterServer: "+iniFile.MERWI();

                log.debug("transmitting line ["+line2+"]");

                writer.println(line2);

                writer.flush();

                // The status text comes from the connected flag, not from anything the server
                // sent.
                String line3 = iniFile.ecTAx()+">WIDE1-1,TCPIP*:>";

                if(!connected)
                    line3 += "currently offline";
                else
                    line3 += "Server "+iniFile.eRsHe()+":"+iniFile.HyRAn_2()+", Net:"+iniFile.EWriS();

                log.debug("transmitting line ["+line3+"]");

                writer.println(line3);

                writer.flush();

                // Both lines are read only to log them; their content is not checked.
                String readLine = reader.readLine();

                log.trace("receiving line ["+readLine+"]");

                readLine = reader.readLine();

                log.trace("receiving line ["+readLine+"]");
            } catch(UnknownHostException uhe) {
                log.error(uhe);
            } catch(IOException ioe) {
                log.error(ioe);
            } finally {
               // Each resource is closed separately, so a failure part-way, e.g. during connect,
               // still releases whatever was opened.
               if(writer != null)
                   writer.close();

                if(reader != null)
                    try {reader.close();} catch(IOException ignore) {}

                if(socket != null)
                    try {socket.close();} catch(IOException ignore) {}

                log.debug("Connection to APRS server closed.");
            }
        }
    }
}
