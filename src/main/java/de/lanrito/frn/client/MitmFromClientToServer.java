/*
 * Relays a byte stream from one pipe to another on its own thread, rewriting some requests on the
 * way, and lets other code write extra commands into the same output pipe. run() reads the input
 * in chunks of up to 330 bytes and tests each chunk against a fixed order of patterns. CT:
 * requests get an <SD> tag when one is configured. While patching is on, TX0 and TX1 are replaced
 * by a P line, and TX1 opens a block in which ST:* and RX0 are replaced too, until RX0 closes it.
 * Outside that path, ST:* gets the remembered status character. YaNpr, BANnE and MERWI set the
 * flags and status that run() reads, and stop() closes both pipes to end the loop.
 */
package de.lanrito.frn.client;

import de.lanrito.frn.client.gui.ClientFrameController;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * all commands received from the client will be forwarded to the server.<br/>
 * Some are patched while muted.
 */
public class MitmFromClientToServer implements Runnable {
    /**
     * Static, so one logger serves every instance; all run-loop and command messages go through
     * it.
     */
    private static Log log = LogFactory.getLog(MitmFromClientToServer.class);
    
    private String serverAddress;
    private int serverPort;
    /**
     * Input side of the relay; run() blocks on it, and stop() closes it to release that read.
     */
    private PipedInputStream fromClient;
    /**
     * Shared output: run() forwards relayed chunks here, and every command method writes its own
     * command straight onto the same stream.
     */
    private PipedOutputStream toServer;
    /**
     * May be null, so every use is guarded; run() calls LkWAL(0) for a forwarded chunk containing
     * P CR LF, LkWAL(2) for an unpatched TX1 chunk and LkWAL(1) for all other chunks.
     */
    private de.lanrito.frn.client.gui.whiNT statusIndicator;
    
    /**
     * Checked before each read; set true when run() starts, false by stop() or after an
     * IOException.
     */
    private boolean running;
    /**
     * Null until BANnE or MERWI sets it; while null, ST:* requests pass through unchanged, and
     * only its first character is ever used.
     */
    private String status = null;
    /**
     * Volatile because YaNpr may change it while run() is looping; it starts true, so patching is
     * active until YaNpr is first called.
     */
    private volatile boolean patchingEnabled = true;
    /**
     * Static, so the tag built by any instance is used by all of them; an instance whose ENori()
     * is null or empty keeps the earlier tag instead of clearing it.
     */
    private static byte[] sdTagBytes = null;
    /**
     * True from a patched TX1 until a patched RX0 or a YaNpr call; only while it is true are ST:*
     * and RX0 replaced.
     */
    private volatile boolean inPatchedBlock = false;
    
    /**
     * constructor
     */
    public MitmFromClientToServer(String serverAddress, int serverPort,
	    PipedInputStream pisMitmFromClient,
	    PipedOutputStream posMitmToServer) {
	this.serverAddress = serverAddress;
	this.serverPort = serverPort;
	this.fromClient = pisMitmFromClient;
	this.toServer = posMitmToServer;
        // Fetched once here; run() and the checks below keep using this reference.
        this.statusIndicator = ClientFrameController.NTeDI().ONEss_2();
        // The tag is wrapped as <SD>value</SD> and encoded with the platform default charset.
        IniFile iniFile = IniFile.NTeDI();
        if (iniFile.ENori() != null &&
                !iniFile.ENori().isEmpty())
            sdTagBytes = new StringBuilder("<SD>").append(
                    iniFile.ENori()).append("</SD>").toString().getBytes();
    }
    /**
     * Three bytes, P CR LF, sent in place of each request that run() suppresses.
     */
    private static final byte[] pLine = { 'P', '\r', '\n' };
	
    @Override
    public void run() {
	log.info("MitmFromClientToServer Thread for " +
                this.serverAddress + ":" + this.serverPort + " started.");
	running = true;
	// Clears any block left over from an earlier run, so a new loop starts outside a patched
	// block.
	inPatchedBlock = false;
	int bytesRead;
	// A pattern split across two reads is never found, because each chunk is tested on its own and
	// holds at most 330 bytes.
	byte[] request = new byte[330];
        int foundIdx;
	try {
	    // The read blocks until data arrives and returns -1 once the writing end of the pipe is
	    // closed, which ends the loop normally.
	    while (running && (bytesRead = fromClient.read(request)) != -1) {
		if (log.isTraceEnabled())
                    dumpData("request", request, 0, bytesRead);
                // Tested first, so a CT: chunk is always tagged and never reaches the patching
                // branches, whatever the patching flags say.
                if (sdTagBytes != null &&
                        request[0] == 'C' &&
                        request[1] == 'T' &&
                        request[2] == ':') {
                    // The last two bytes are taken as CR LF; for "CT:abc\r\n" (8 bytes) the 6
                    // bytes "CT:abc" go out, then the tag, then a fresh CR LF.
                    toServer.write(request, 0, bytesRead - 2); // insert <SD></SD> in front of <\r><\n>
                    toServer.write(sdTagBytes, 0, sdTagBytes.length);
                    toServer.write('\r');
                    toServer.write('\n');
                }
                else if (inPatchedBlock &&
                        patchingEnabled &&
                        -1 !=
                        DouNT.NTeDI(request, bytesRead,
                                new byte[] { 'S', 'T', ':', '*', '\r', '\n' })) {
                    if (this.statusIndicator != null)
                        this.statusIndicator.LkWAL(1);
                    toServer.write(pLine);
                    if (log.isTraceEnabled())
                        dumpData(">>>>>>>>>>>>>>> request after patch (1):", pLine, 0, pLine.length);
                }
                else if (inPatchedBlock &&
                        patchingEnabled &&
                        -1 != DouNT.NTeDI(request, bytesRead,
                                new byte[] { 'R', 'X', '0', '\r', '\n' })) {
                    if (this.statusIndicator != null)
                        this.statusIndicator.LkWAL(1);
                    toServer.write(pLine);
                    if (log.isTraceEnabled())
                        dumpData(">>>>>>>>>>>>>>> request after patch (1):", pLine, 0, pLine.length);
                    inPatchedBlock = false;
                }
                else if (patchingEnabled &&
                        -1 != (foundIdx = DouNT.NTeDI(request, bytesRead,
                                new byte[] { 'T', 'X', '0', '\r', '\n' }))) {
                    if (this.statusIndicator != null)
                        this.statusIndicator.LkWAL(1);
                    toServer.write(pLine);
                    if (log.isTraceEnabled())
                        dumpData(">>>>>>>>>>>>>>> request after patch (1):", pLine, 0, pLine.length);
                    if (bytesRead > foundIdx + 5) {
                        toServer.write(request, foundIdx + 5, bytesRead - (foundIdx + 5));
                        if (log.isTraceEnabled())
                            dumpData(">>>>>>>>>>>>>>> request after patch (2):", request, foundIdx + 5, bytesRead - (foundIdx + 5));
                    }
                }
                else if (patchingEnabled &&
                        -1 != (foundIdx = DouNT.NTeDI(request, bytesRead,
                                new byte[] { 'T', 'X', '1' }))) {
                    if (this.statusIndicator != null)
                        this.statusIndicator.LkWAL(1);
                    toServer.write(pLine);
                    inPatchedBlock = true;
                    if (log.isTraceEnabled())
                        dumpData(">>>>>>>>>>>>>>> request after patch (1):", pLine, 0, pLine.length);
                    if (bytesRead > foundIdx + 330) {
                        toServer.write(request, foundIdx + 330, bytesRead - (foundIdx + 330));
                        if (log.isTraceEnabled())
                            dumpData(">>>>>>>>>>>>>>> request after patch (2):", request, foundIdx + 330, bytesRead - (foundIdx + 330));
                    }
                }
                else if (-1 != (foundIdx = DouNT.NTeDI(request, bytesRead, // replace '*' of ST:* by the remembered status
                                new byte[] { 'S', 'T', ':', '*', '\r', '\n' }))) {
                    if (this.status != null &&
                            (char)request[foundIdx + 3] != this.status.charAt(0)) {
                        request[foundIdx + 3] = (byte)this.status.charAt(0);
                        if (log.isTraceEnabled())
                            dumpData(">>>>>>>>>>>>>>> request after patch:", request, 0, bytesRead);
                    }
                    if (this.statusIndicator != null)
                        this.statusIndicator.LkWAL(1);
                    toServer.write(request, 0, bytesRead);
                }
                else {
                    if (-1 != DouNT.NTeDI(request, bytesRead,
                            new byte[] { 'T', 'X', '1' })) {
                        if (this.statusIndicator != null)
                            this.statusIndicator.LkWAL(2);
                    }
                    else if (-1 != DouNT.NTeDI(request, bytesRead,
                            new byte[] { 'P', '\r', '\n' })) {
                        if (this.statusIndicator != null)
                            this.statusIndicator.LkWAL(0);
                    }
                    else if (this.statusIndicator != null)
                        this.statusIndicator.LkWAL(1);
                    toServer.write(request, 0, bytesRead);
                }
                // Flushed after every chunk, so each request reaches the reader of the pipe
                // without waiting for the next one.
                toServer.flush();
            }
	    toServer.close();
	} catch (IOException ex) {
	    log.error("MitmFromClientToServer Thread for " +
                    this.serverAddress + ":" + this.serverPort + " IOException ! - " +
                    ex.getMessage());
	    running = false;
	}
	log.info("MitmFromClientToServer Thread for " +
                this.serverAddress + ":" + this.serverPort + " finished.");
    }
    
    /**
     * Both closes ignore their errors, so stop() also works when run() has already closed the
     * output or never started.
     */
    public final void stop() {
	log.info("stopping MitmFromClientToServer ...");
	try {
	    this.fromClient.close();
	} catch (IOException ex) { }
	try {
	    this.toServer.close();
	} catch (IOException ex) { }
	this.running = false;
    }
    
    /**
     * sends the status to the server and remembers it for patching ST:* requests in run().
     * @param status status to send, e.g. "P"
     */
    public final void BANnE(String status) {
        this.status = status; // persist, for identification and comparing in run()
        // The command goes straight to the output, so it is not subject to the patching done in
        // run(); for status "P" it is the 6 bytes "ST:P\r\n".
        final String cmd = new StringBuilder("ST:").append(this.status).append('\r').append('\n').toString();
        log.debug(cmd);
	try {
            this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
	    this.toServer.flush();
	} catch (IOException ex) {
	    log.error(ex);
	}
    }
    /**
     * Updates only the remembered status used by run(); unlike BANnE, nothing is sent.
     */
    public final void MERWI(String status) {
        this.status = status; // persist, for identification and comparing in run()
    }
    
    public final void ioNsh(String id, String message) {
	// A null id becomes an empty ID element, while a null message is appended by StringBuilder as
	// the text "null".
	final String cmd = new StringBuilder("TM:<ID>").append(id == null ? "" : id).append("</ID><MS>").append(message).append("</MS>\r\n").toString();
        log.debug(cmd);
	try {
            // Only this command is encoded with IniFile.NTeDI().sEsSE(). The others use the platform
            // default charset.
            final byte[] tmBytes = cmd.getBytes(IniFile.NTeDI().sEsSE());
	    this.toServer.write(tmBytes, 0, tmBytes.length);
	    this.toServer.flush();
	} catch (IOException ex) {
	    log.error(ex);
	}
    }
    
    /**
     * The CMNT element is added only for a non-null comment; with id "x" and no comment the
     * command is "MC:<IP>x</IP>\r\n".
     */
    public final void ecTAx(String id, String comment) {
	String cmd = new StringBuilder("MC:<IP>").append(id).append("</IP>").toString();
	if (comment != null)
	    cmd = new StringBuilder(cmd).append("<CMNT>").append(comment).append("</CMNT>").toString();
        cmd = new StringBuilder(cmd).append('\r').append('\n').toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    /**
     * Like the command methods that follow, this builds one line ending in CR LF, logs it at debug
     * level, writes it with the platform default charset and flushes; an IOException is only
     * logged, so callers never learn that sending failed.
     */
    public final void eRsHe(String id) {
	final String cmd = new StringBuilder("UM:<IP>").append(id).append("</IP>\r\n").toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    /**
     * Same layout as ecTAx, with optional CMNT, but sent with the BC prefix.
     */
    public final void RtHER(String id, String comment) {
	String cmd = new StringBuilder("BC:<IP>").append(id).append("</IP>").toString();
	if (comment != null)
	    cmd = new StringBuilder(cmd).append("<CMNT>").append(comment).append("</CMNT>").toString();
        cmd = new StringBuilder(cmd).append('\r').append('\n').toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    public final void TRayS(String id) {
	final String cmd = new StringBuilder("UC:<IP>").append(id).append("</IP>\r\n").toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    public final void EWriS(String id) {
	final String cmd = new StringBuilder("AA:<IP>").append(id).append("</IP>\r\n").toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    public final void iTChi(String id) {
	final String cmd = new StringBuilder("DA:<IP>").append(id).append("</IP>\r\n").toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    public final void tLeSt(String message) {
	final String cmd = new StringBuilder("AI:<SMS>").append(message).append("</SMS>\r\n").toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    public final void OnOpe(String eMailAddress) {
	// The NI element is always sent as -1.
	final String cmd = new StringBuilder("AT:<EA>").append(eMailAddress).append("</EA><NI>-1</NI>\r\n").toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    public final void ECtAt(String eMailAddress) {
	final String cmd = new StringBuilder("DT:<EA>").append(eMailAddress).append("</EA>\r\n").toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    public final void hyPhe(boolean enabled) {
	// The flag is sent as the single character 1 or 0, so the command is either "ENA:1\r\n" or
	// "ENA:0\r\n".
	final String cmd = new StringBuilder("ENA:").append(enabled ? "1" : "0").append('\r').append('\n').toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    public final void LkWAL(boolean enabled) {
	final String cmd = new StringBuilder("TXR:").append(enabled ? "1" : "0").append('\r').append('\n').toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    public final void NTeDI(String eMailAddress, boolean enabled) {
	// The flag only chooses the prefix, ETX when true and RTX when false; the rest of the line
	// matches OnOpe's AT command.
	final String cmd = new StringBuilder(enabled ? "ETX" : "RTX").append(":<EA>").append(eMailAddress).append("</EA><NI>-1</NI>\r\n").toString();
        log.debug(cmd);
	try {
		this.toServer.write(cmd.getBytes(), 0, cmd.getBytes().length);
		this.toServer.flush();
	} catch (IOException ex) {
            log.error(ex);
	}
    }
    
    /**
     * enables patching of transmit requests in run() while muted,
     * only if {@link Client#ONEss_2} is set.
     * @param mute true=wants mute on, false=wants mute off
     */
    public final void YaNpr(boolean mute) {
        // Patching stays off unless mute is requested and Client.ONEss_2 is set; clearing
        // inPatchedBlock keeps an open block from outliving the change.
        this.patchingEnabled = mute && Client.ONEss_2;
        this.inPatchedBlock = false;
    }
    
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    /**
     * logs byte array as printable text and hex values at trace or debug level
     */
    private void dumpData(String ctx, byte[] data, int off, int len) {
	// Returns early when neither level is active, which saves building the text on every chunk.
	if (!(log.isDebugEnabled() || log.isTraceEnabled()))
	    return;
	final StringBuilder sb = new StringBuilder();
	// Printable ASCII from 0x20 to 0x7e is shown as characters, and every other byte as <0xHH>;
	// for example CR shows as <0x0D>.
	for (int i = 0; i < len; i++)
	    if (data[off + i] >= 0x20 && data[off + i] <= 0x7e)
		sb.append((char)(data[off + i] & 0xff));
	    else {
		sb.append("<0x");
		// The masks treat the byte as unsigned, so -1 yields digits 15 and 15 and shows as <0xFF>
		// instead of producing a negative index.
		int hi = (data[off + i] & 0xf0) >> 4;
		sb.append(HEX_DIGITS[hi]);
		int lo = data[off + i] & 0xf;
		sb.append(HEX_DIGITS[lo]);
		sb.append(">");
	    }
	// Trace takes precedence; debug is used only when trace is off but debug is on.
	if (log.isTraceEnabled())
	    log.trace(timestampFormat.format(new Date()) + " - " + ctx + " (" + len + " bytes): " + sb.toString());
	else
	    log.debug(timestampFormat.format(new Date()) + " - " + ctx + " (" + len + " bytes): " + sb.toString());
    }
    /**
     * Initialized together with the other field initializers before the constructor body runs, so
     * it is ready before run() can call dumpData.
     */
    private SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");
    
}
