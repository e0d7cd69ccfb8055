/*
 * Opens a TCP connection to a console address and port, then reads text lines in a loop and
 * forwards audio level values to registered listeners. YaNpr must be called and succeed before
 * run, because run reads from the socket that YaNpr opens. run is meant for its own thread, while
 * aA can end it from another thread by clearing the running flag and closing the socket. Lines
 * starting with R are reported as channel 1 and lines starting with B or C as channel 2. A read
 * error while running becomes event 3, and every shutdown reports level 0 on both channels and
 * then drops all listeners.
 */
package de.lanrito.frn.client;

import de.lanrito.frn.client.gui.ClientFrameController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * AudioLevelSocketReader
 * 
 * Reads audio level lines from a socket and notifies the registered listeners.
 */

public class AudioLevelSocketReader implements Runnable {

    // logging
    private static Log LOG = LogFactory.getLog(AudioLevelSocketReader.class);

    // members
    private Socket          socket;
    private InputStream     inputStream;
    private BufferedReader  reader;
    private String          address;
    private int             port;
    private boolean         connected = false;
    /**
     * Volatile because aA writes it from another thread while the reader loop in run checks it.
     */
    private volatile boolean running;
    /**
     * Copy-on-write list, so adding a listener while notifyAudioLevelListeners iterates does not
     * disturb that iteration.
     */
    private CopyOnWriteArrayList<ateDI> listeners = new CopyOnWriteArrayList<ateDI>();
    
    /**
     * Only stores the target; no connection is made until YaNpr is called.
     */
    public AudioLevelSocketReader(String frnClntCnslAddress, int frnClntCnslPort) {
        this.address    = frnClntCnslAddress;
        this.port       = frnClntCnslPort;
    }

    /**
     * connect
     * 
     * @return True on success, False otherwise.
     */
    public final boolean YaNpr() {
        this.connected = false;
        
        try {
            LOG.info("AudioLevelSocketReader connecting to " + this.address + ":" + this.port + " ...");
            
            this.socket = new Socket();
            // Waits at most 2000 ms for the connection; failure throws and is caught below,
            // leaving connected false.
            this.socket.connect(new InetSocketAddress(this.address , this.port), 2000);    // 2 sec
            // A readLine that waits longer than 4000 ms without data throws
            // SocketTimeoutException, an IOException handled in run as event 3.
            this.socket.setSoTimeout(4000);     // 4 sec
            this.socket.setTcpNoDelay(true);       // disable Nagle's algorithm 
            this.socket.setSoLinger(true, 3);      // 3 sec
            // Only raises the receive buffer when it is below 131072 bytes, so a larger default is
            // kept.
            if (this.socket.getReceiveBufferSize() < 1024 * 128) {
                this.socket.setReceiveBufferSize(1024 * 128);    // 128 KB receive buffer
            }

            if (this.socket.isConnected()) {
                LOG.info("AudioLevelSocketReader connection to " + this.address + ":" + this.port +
                                " established.");
                this.connected = true;
            }

        } catch (UnknownHostException ex) {
            LOG.error("AudioLevelSocketReader connecting to " + this.address + ":" + this.port +
                            " failed! " + ex.toString());
        } catch (IOException ex) {
            LOG.error("AudioLevelSocketReader connecting to " + this.address + ":" + this.port +
                            " failed! " + ex.toString());
        }

        return this.connected;
    }

    
    /*
     * AudioLevelSocketReader Thread
     */
    @Override
    public void run() {

        try {
            this.inputStream = this.socket.getInputStream();
            // Bytes are decoded as Cp1252, and the reader buffers up to 16384 characters.
            this.reader = new BufferedReader(new InputStreamReader(this.inputStream, "Cp1252"), 16384);
            
            LOG.info("AudioLevelSocketReader Thread for " + this.address + ":" + this.port +
                    " started.");
            
            String line;

            this.running = true;
            try {
                while (this.running) {

                    // A null line means the peer closed the stream.
                    if ((line = this.reader.readLine()) != null) {

                        // frnClnt R-channel audio level
                        if (line.startsWith("R")) {
                            LOG.trace("AudioLevelSocketReader: " + line);
                            // The level follows the one-letter prefix, for example "R57" gives
                            // substring "57" and level 57 on channel 1.
                            int soundlevel = new Integer(line.substring(1)).intValue();
                            notifyAudioLevelListeners(1, soundlevel);
                        }
                        // frnClnt B/C-channel audio level
                        if (line.startsWith("B") || line.startsWith("C")) {
                            LOG.trace("AudioLevelSocketReader: " + line);
                            int soundlevel = new Integer(line.substring(1)).intValue();
                            notifyAudioLevelListeners(2, soundlevel);
                        }
                    }
                    else {
                        // end of stream.    goodbye!
                        LOG.debug("AudioLevelSocketReader EOS");
                        this.running = false;
                    }
                }
            } catch (IOException ioe) {
                // When running is already false, the exception comes from aA closing the socket,
                // so no timeout event is sent.
                if (this.running) {
                    // timeout ?
                    LOG.error("AudioLevelSocketReader IOException in reader loop ! - " + ioe.getMessage() + " (SoTimeout=" + this.socket.getSoTimeout() + ")");
                    // The configured timeout of 4000 is passed in the level slot of event 3.
                    notifyAudioLevelListeners(3, this.socket.getSoTimeout());
                    this.running = false;
                }
            }
            this.closeResources();
            
        } catch (IOException ioe) {
            LOG.error("AudioLevelSocketReader IOException ! - " + ioe.getMessage());
        }

        this.running = false;
        this.closeResources();
        LOG.info("AudioLevelSocketReader Thread for " + this.address + ":" + this.port + " finished.");
    }

    
    /**
     * Closing the socket is what unblocks a readLine waiting in run. Close errors are ignored so
     * the later steps always run.
     */
    private void closeResources() {
        try {
            if(this.reader != null) this.reader.close();
        } catch (IOException ioe) { /* nop */}
        try {
            if(this.inputStream != null) this.inputStream.close();
        } catch (IOException ioe) { /* nop */}
        try {
            if(this.socket != null) this.socket.close();
        } catch (IOException ioe) { /* nop */}
        this.connected = false;
        // Listeners first get a zero level on both channels and are then cleared, so no events
        // reach them after a shutdown.
        notifyAudioLevelListeners(1, 0);
        notifyAudioLevelListeners(2, 0);
        this.listeners.clear();
    }
    
    
    /**
     * stop
     *  
     * loop-stop
     */
    public final void aA() {
        // running is cleared before closing, so the IOException this triggers in run is treated as
        // an intended stop.
        LOG.info("stopping AudioLevelSocketReader ...");
        this.running = false;
        this.closeResources();
    }
    
    /**
     * addListener
     * 
     * @param listener
     */
    public final void ateDI(ClientFrameController listener) {
        this.listeners.add(listener);
    }
    
    /**
     * notifyAudioLevelListeners
     * 
     * @param channel event type (1 = R level, 2 = B/C level, 3 = socket timeout)
     * @param level
     */
    private synchronized void notifyAudioLevelListeners(int channel, int level) {
        LOG.trace("notifyAudioLevelListeners, event="+channel);
        Iterator<ateDI> iter = this.listeners.iterator();
        while(iter.hasNext()) {
            ateDI listener = iter.next();
            if(channel == 1) {  // R
                listener.RtHER(level);
            } else if(channel == 2) {   // B or C
                listener.hyPhe(level);
            } else if(channel == 3) { // socket timeout
                listener.T();
            }
        }
    }
}
