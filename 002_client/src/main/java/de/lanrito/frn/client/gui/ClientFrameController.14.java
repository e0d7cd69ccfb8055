package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import javax.sound.sampled.LineUnavailableException;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * GUI controller: handles client events, timers and the state of the view.
 */
public class ClientFrameController implements NativeKeyListener,
        de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI, de.lanrito.frn.client.atiMe,
        de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener, WindowStateListener {
    
    /** Uses Apache Commons Logging */
    protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);
    
    /** GUI view class */
    de.lanrito.frn.client.gui.ONEss ONEss_3;
    
    /** connect state, 2 while connected */
    private int WoRTa = 0;
    private SimpleDateFormat NTeDI_4 = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");
    private String rvErs;
    private String rESse;
    String ysEse;
    private boolean ioNsh = false;
    private boolean ecTAx_2 = false;
    private boolean RtHER = false;
    
    private int waRIc;
    private int DouNT = -1;
    int YaNpr = -1;
    private int tiNSL = -1;
    /** status text shared by GUI and timers */
    private String RDEra;
    /** status color shared by GUI and timers */
    private Color NTeDI_6;
    
    /** timer and task of the speaking pause notification */
    private Timer WoRTa_4 = null;
    private TimerTask NTeDI_10;
    /** timer and task: receiving duration in seconds */
    private Timer inGic_4 = null;
    private TimerTask NTeDI_11;
    /** timer and task: inactivity to hide tree view */
    private Timer waRIc_2 = null;
    private TimerTask NTeDI_13;
    int RablY = 0;
    /** counts receiving duration in seconds */
    int whiNT = 0;
    /** OK/Good color (green) for the statusbar */
    static Color ONEss_6 = new Color(0x009900);
    /** Error color (red) for the statusbar */
    static Color WoRTa_5 = new Color(0xCC0000);
    private de.lanrito.frn.client.ABLal NTeDI_18 = null;
    /** output device list */
    private ArrayList<String> waRIc_3 = null;
    private int IcTin = -1;
    private int HyRAn = 0;
    private int atiMe = 0;
    private int deRMe = 0;
    private boolean RablY_2 = false;
    private boolean auDGE_2 = false;
    private boolean whiNT_2 = false;
    private boolean ateDI_3 = false;
    private whiNT NTeDI_21 = null;
    private whiNT ONEss_9 = null;
    /** skips the handling of the next RX stop once */
    private boolean GRagE_2 = false;
    /** consecutive connect errors */
    private int ABLal = 0;
    /** consecutive auth failures */
    private int GaRdi = 0;
    /** consecutive blocked errors */
    private int FIEsT = 0;
    
    /**
     * local table change listener to identify the updated cellvalue and the row
     */
    final class NTeDI implements TableModelListener {
        
        /** this of the enclosing object */
        private ClientFrameController ONEss;
        
        NTeDI() {
            ONEss = ClientFrameController.this;
        }
        
        /**
         * overriding the tablechanged event listener
         * @param e the table change event
         */
        @Override
        public final void tableChanged(final TableModelEvent e) {
            
            // Only edits to column 0 are forwarded. Structure-change events report column -1, so
            // they are ignored. For a multi-row update only the first row is handled.
            final int row = e.getFirstRow();
            final int column;
            if ((column = e.getColumn()) == 0) {
                final TableModel model;
                // Column 0 must hold a Boolean and column 2 a String, or the casts throw
                // ClassCastException.
                final Boolean checked =
                        (Boolean) (model = (TableModel) e.getSource())
                                .getValueAt(row, column);
                final String ctx = (String) model.getValueAt(row, 2);
                NTeDI_12.debug(ctx + ":" + checked);
                de.lanrito.frn.client.inGic.NTeDI().NTeDI_2()
                        .NTeDI().NTeDI(ctx, checked);
            }
        }
    }
    /**
     * Resets the GUI and the connection state.
     */
    private void i() {
        
        ONEss_3.NTeDI_22.setSelectedIndex(0);
        if (NTeDI_21 != null) {
            NTeDI_21.LkWAL(-1);
        }
        if (ONEss_9 != null) {
            ONEss_9.LkWAL(-1);
        }
        GRagE_2 = false;
        ioNsh();
        de.lanrito.frn.client.aprs.NTeDI.NTeDI()
            .NTeDI(false);
        ad();
        ONEss_3.RablY_3.setText(" ");
        ONEss_3.ONEss_12.setEnabled(true);
        ONEss_3.NTeDI_18.setEnabled(true);
        ONEss_3.WoRTa_10.setEnabled(true);
        DouNT(" ", " ");
        // The output device list is dropped.
        waRIc_3 = null;
        B();
        E();
        F();
        G();
        K();
        ONEss_3.NTeDI_25.setText("");
        ONEss_3.NTeDI_5.setSelected(false);
        ONEss_3.FOriL_2.setSelected(false);
        ONEss_3.NTeDI_26.setText("");
        ioNsh(false);
        IcTin();
        // Only tab 1 stays enabled besides the first tab, which is selected at the start.
        ONEss_3.NTeDI_22.setEnabledAt(1, true);
        ONEss_3.NTeDI_22.setEnabledAt(2, false);
        ONEss_3.NTeDI_22.setEnabledAt(3, false);
        ONEss_3.NTeDI_9.setEnabled(true);
        ONEss_3.NTeDI_9.setComponentPopupMenu(ONEss_3.hyPhe_6);
        ONEss_3.GRagE_4.setEnabled(true);
        LatSo();
        ONEss_3.whiNT_4.setEnabled(false);
        ONEss_3.ioNsh_2.setSelected(false);
        ONEss_3.ioNsh_2.setEnabled(false);
        ONEss_3.NTeDI_27.setText("");
        ONEss_3.NTeDI_27.setForeground(Color.GRAY);
        ONEss_3.deRMe.setEnabled(false);

        // Resetting the error counters makes the limits count from zero again after a reset.
        auDGE_2 = false;
        whiNT_2 = false;
        ateDI_3 = false;
        ABLal = 0;
        GaRdi = 0;
        FIEsT = 0;
    }
    
    @Override
    public final void DouNT(final String info) {
        
        NTeDI_12.trace("onSubProcessRxStarted(" + info + ")");
        waRIc(true);
        k();
        final StringTokenizer st = new StringTokenizer(info, ";");
        // info needs at least two ';'-separated tokens, or nextToken throws
        // NoSuchElementException. Empty tokens are skipped, so "A;;B;C" gives "A; B".
        ysEse = st.nextToken() + "; " + st.nextToken();
        de.lanrito.frn.client.gui.ONEss.ONEss = waRIc;
        // Swing components are changed on the event dispatch thread. paintImmediately makes the
        // new status appear without waiting for the next repaint cycle.
        SwingUtilities.invokeLater(new Runnable() {
            
            @Override
            public final void run() {
                
                ONEss_3.NTeDI_23.repaint();
                ONEss_3.NTeDI_13.setBackground(ONEss_6);
                ONEss_3.NTeDI_13.setForeground(Color.WHITE);
                ONEss_3.NTeDI_13.setText("RX: " + ysEse);
                ONEss_3.NTeDI_13.paintImmediately(ONEss_3.NTeDI_13.getVisibleRect());
            }
        });
        // info must contain ';', since indexOf returning -1 makes substring throw. For "A;B;C"
        // this shows "RX: A".
        DouNT("RX: "
                + info.substring(0, info.indexOf(";")), " ");
        waRIc("Reception", "RX start: " + ysEse);
        // Disables the speaking-pause controls during reception. The stop handler re-enables them
        // under stricter conditions.
        if (ONEss_3.WoRTa_10.isSelected()) {
            SwingUtilities.invokeLater(new Runnable() {
                
                @Override
                public final void run() {
                    ecTAx_2 = false;
                    ClientFrameController.access$3200(ClientFrameController.this);
                    ONEss_3.HyRAn.setEnabled(false);
                    ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));
                    ONEss_3.ABLal_2.setEnabled(false);
                }
            });
        }
        
        // timer counting the receiving duration
        whiNT = 0;
        DouNT(true);
        inGic_4 = new Timer(true);
        NTeDI_12.trace("timerReceivingDuration created.");
        NTeDI_11 = new TimerTask() {
            
            @Override
            public void run() {
                // when the duration has been exceeded
                if (whiNT++ > Client.NTeDI_4) {
                    inGic_4.cancel();
                }
            }
        };
        // Ticks once per second after a one-second delay. The daemon timer does not keep the JVM
        // alive.
        inGic_4.scheduleAtFixedRate(NTeDI_11, 1000, 1000);
        NTeDI_12.trace("timerTaskReceivingDuration "
                + "(" + Client.NTeDI_4 + "s) started.");
    }
    
    @Override
    public final void ioNsh(final String info) {
        
        // The flag is cleared before returning, so exactly one stop is skipped per set. i() also
        // clears it.
        if (GRagE_2) {
            GRagE_2 = false;
            return;
        }
        NTeDI_12.trace("onSubProcessRxStopped(" + info + ")");
        DouNT(false);
        waRIc(true);
        de.lanrito.frn.client.gui.ONEss.ONEss = -1;

        String duration = null;
        // Check for optional RX duration information
        if (info != null && !info.trim().isEmpty() && info.startsWith(":")) {
            final StringTokenizer st
                    = new StringTokenizer(info.substring(1), ";");
            while (st.hasMoreElements()) {
                final String t;
                if ((t = st.nextToken().trim()).startsWith("ST=")) {
                    duration = t.substring(3) + " sec.";
                }
            }
        }
        // strip the RX prefix from the status line
        String currStatusLine;
        // Reads the text set by the RX start, e.g. "RX: A; B", and reduces it to "A; B".
        if ((currStatusLine = ONEss_3.NTeDI_13
                .getText()).startsWith("RX: ")) {
            currStatusLine = currStatusLine.substring(4);
        }
        // remove possible added duration infos for transmission-logging
        if (currStatusLine.endsWith(" sec.")) {
            // This relies on " - " preceding the " sec." suffix, as newStatusLine builds it.
            // Without " - ", lastIndexOf returns -1 and substring throws.
            currStatusLine = currStatusLine.substring(0,
                    currStatusLine.lastIndexOf(" - "));
        }
        // One Date feeds both formats, so the status line and the LCD line show the same instant.
        final Date currDate = new Date();
        final String newStatusLine = NTeDI_4.format(currDate)
                + " - RX: " + currStatusLine
                + (duration != null ? " - " + duration : "");
        SwingUtilities.invokeLater(new Runnable() {
            
            @Override
            public final void run() {
                ONEss_3.NTeDI_23.repaint();
                ONEss_3.NTeDI_13.setBackground(UIManager
                        .getColor("Label.background"));
                ONEss_3.NTeDI_13.setForeground(UIManager
                        .getColor("Label.foreground"));
                ONEss_3.NTeDI_13.setText(newStatusLine);
                ONEss_3.NTeDI_13.paintImmediately(ONEss_3.NTeDI_13.getVisibleRect());
            }
        });
        // Checked in this order, so ONEss_12 takes precedence over NTeDI_18, and both over
        // WoRTa_10. "???" is shown when none is selected.
        String qState = "???";
        if (ONEss_3.ONEss_12.isSelected()) {
            qState = "QRT";
        } else if (ONEss_3.NTeDI_18.isSelected()) {
            qState = "QRL";
        } else if (ONEss_3.WoRTa_10.isSelected()) {
            qState = "QRV";
        }
        final int idx;
        final String lcdStatusLine;
        // The LCD line keeps only the text before the first ';', e.g. "A; B" becomes "A".
        if ((idx = currStatusLine.indexOf(";")) != -1) {
            lcdStatusLine = currStatusLine.substring(0, idx);
        } else {
            lcdStatusLine = currStatusLine;
        }
        DouNT(de.lanrito.frn.client.icani.NTeDI().rvErs()
                + ", " + qState, ONEss_2.format(currDate)
                + " " + lcdStatusLine);

        // RTX-log 
        waRIc("Reception", "RX stop: " + currStatusLine + (duration != null ? " - " + duration : ""));
        SwingUtilities.invokeLater(new Runnable() {
            
            @Override
            public final void run() {
                ClientFrameController.access$3300(ClientFrameController.this);
                IcTin();
            }
        });
        // after reception while QRV and connected: indicate the speaking pause
        if (ONEss_3.WoRTa_10.isSelected()
                && "PC".equals(de.lanrito.frn.client.icani.NTeDI().HyRAn())
                && "yes".equals(de.lanrito.frn.client.icani.NTeDI().EACHE())
                && WoRTa == 2) {
            SwingUtilities.invokeLater(new Runnable() {
                
                @Override
                public final void run() {
                    ecTAx_2 = true;
                    ClientFrameController.access$3200(ClientFrameController.this);
                    ONEss_3.HyRAn.setEnabled(true);
                    ONEss_3.HyRAn.setForeground(Color.RED);
                    ONEss_3.ABLal_2.setEnabled(true);
                }
            });
            j();
        }
    }
    
    /**
     * Highlights the speaking pause for five seconds.
     */
    private void j() {
        // Stops any running pause timer first, so at most one exists and its late task cannot
        // clear the new highlight early.
        k();
        WoRTa_4 = new Timer(true);
        NTeDI_12.trace("timerSpeakingPause created.");
        NTeDI_10 = new TimerTask() {
            
            @Override
            public final void run() {
                ONEss_3.NTeDI_4.setBackground(UIManager
                        .getColor("Panel.background"));
            }
        };
        try {
            // Yellow is set only after scheduling succeeds. Five seconds later the task restores
            // the panel color from the timer's own thread.
            WoRTa_4.schedule(NTeDI_10, 5000);
            NTeDI_12.trace("timerTaskSpeakingPause started!");
            ONEss_3.NTeDI_4.setBackground(Color.YELLOW);
        } catch (IllegalStateException ex) {
            NTeDI_12.warn(ex.toString(), ex);
        }
    }
    
    /**
     * Reset and stop the speaking pause notification.
     */
    private void k() {
        // Only acts while a pause task exists. Otherwise the background is left as it is.
        if (NTeDI_10 != null) {
            ONEss_3.NTeDI_4.setBackground(UIManager
                    .getColor("Panel.background"));
            l();
        }
    }
    
    /**
     * Cancel timer and cleanup.
     */
    private void l() {
        if (WoRTa_4 != null) {
            if (NTeDI_10 != null) {
                NTeDI_10.cancel();
                NTeDI_12.trace("timerTaskSpeakingPause stopped!");
            }
            // A cancelled Timer cannot be reused, so the fields are nulled and j() creates a fresh
            // one.
            WoRTa_4.cancel();
            WoRTa_4.purge();
            WoRTa_4 = null;
            NTeDI_10 = null;
            NTeDI_12.trace("timerSpeakingPause finalized.");
        }
    }
    
    /**
     * Restarts the timer that hides the tree view after the configured idle
     * minutes.
     */
    final void m() {
        
        // Cancels the previous idle timer, so each call restarts the countdown.
        n();
        waRIc_2 = new Timer(true);
        NTeDI_13 = new TimerTask() {
            
            @Override
            public final void run() {
                // The int overload sets the divider to pixel 1, collapsing that side.
                ONEss_3.NTeDI_21.setDividerLocation(1);
            }
        };
        try {
            // Read on every restart, so a changed setting applies from the next call. For 5
            // minutes the delay is 300000 ms. 0 fires at once, and a negative value makes schedule
            // throw IllegalArgumentException.
            final int visibleMinutes = de.lanrito.frn.client.icani.NTeDI().iTChi_2();
            waRIc_2.schedule(NTeDI_13, visibleMinutes * 60 * 1000);
            NTeDI_12.trace("timerTaskTreeViewIdle started! (" + visibleMinutes + ")");
        } catch (IllegalStateException ex) {
            NTeDI_12.warn(ex.toString(), ex);
        }
    }
    
    /**
     * Cancel timer and cleanup.
     */
    private void n() {
        if (waRIc_2 != null) {
            if (NTeDI_13 != null) {
                NTeDI_13.cancel();
                NTeDI_12.trace("timerTaskTreeViewIdle stopped!");
            }
            waRIc_2.cancel();
            waRIc_2.purge();
            waRIc_2 = null;
            NTeDI_13 = null;
            NTeDI_12.trace("timerTreeViewIdle finalized.");
        }
    }
    
    @Override
    public final void ecTAx(final String info) {
        
        NTeDI_12.error("onServerConnectorException(" + info + ") " + ABLal);
        // While either flag is set the error is not shown, and the counter restarts from zero.
        if (RablY_2 || auDGE_2) {
            ABLal = 0;
            return;
        }
        inGic(false);
        // The host text is compared case-insensitively, and the check applies only when HyRAn() is
        // "PC".
        if ("Unknown Host".equalsIgnoreCase(info)
                && "PC".equals(de.lanrito.frn.client.icani.NTeDI().HyRAn())) {
            de.lanrito.frn.client.sEsSE.NTeDI().aJ();
            // i() zeroes the counter, so after this path the count is 1 and unknown-host errors
            // alone never reach the limit.
            i();
        }
        Toolkit.getDefaultToolkit().beep();
        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectFailed") + " " + info;
        NTeDI_6 = WoRTa_5;
        A();
        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectFailed"), info);
        ABLal++;
        // LkWAL() runs on the 7th consecutive connect error.
        if (ABLal > 6) {
            LkWAL();
        }
    }
    
    @Override
    public final void RtHER(final String info) {
        
        NTeDI_12.error("onClientConnectorException(" + info + ")");
    }
    
    @Override
    public final void hyPhe(final String info) {
        
        NTeDI_12.debug("onSubProcessProxyConnecting(" + info + ")");
        inGic(true);
    }
    
    @Override
    public final void LkWAL(String info) {
        
        NTeDI_12.error("onSubProcessProxyError(" + info + ")");
        // cut off the details after the first colon
        final int colonIdx;
        // info must not be null. Everything from the first colon on is dropped, e.g. "Timeout:
        // 30s" becomes "Timeout".
        if ((colonIdx = info.indexOf(":")) != -1) {
            info = info.substring(0, colonIdx);
        }
        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectFailed")
                + " " + info;
        NTeDI_6 = WoRTa_5;
        A();
        Toolkit.getDefaultToolkit().beep();
        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectFailed"), info);
    }
    
    @Override
    public final void YaNpr(final String info) {
        
        NTeDI_12.debug("onSubProcessReconnectPause(" + info + ")");
        inGic(false);
    }
    
    @Override
    public final void tiNSL(String info) {
        
        NTeDI_12.error("onSubProcessConnectError(" + info + ")");
        inGic(false);
        // cut off the details after the first colon
        final int colonIdx;
        // info must not be null. It is cut at the first colon, as in the proxy error handler.
        if ((colonIdx = info.indexOf(":")) != -1) {
            info = info.substring(0, colonIdx);
        }
        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectFailed") + " " + info;
        NTeDI_6 = WoRTa_5;
        A();
        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectFailed"), info);
    }
    
    @Override
    public final void o() {
        
        NTeDI_12.error("onSubProcessWrongAuthDataOrPassword()"
                + " " + GaRdi);
        inGic(false);
        Toolkit.getDefaultToolkit().beep();
        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strWrongAuthDataOrPassword");
        NTeDI_6 = WoRTa_5;
        A();
        
        // anzeigen, ggf. beenden
        hyPhe.NTeDI(ONEss_3)
                .NTeDI("Error", 2, "Wrong auth data or password !",
                de.lanrito.frn.client.NTeDI.NTeDI_2("strWrongAuthDataOrPassword"));
        waRIc("Access", "wrong auth data or password !");
        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strWrongAuthDataOrPassword"), "");
        GaRdi++;
        // LkWAL() runs on the 4th consecutive auth failure.
        if (GaRdi > 3) {
            LkWAL();
        }
    }
    
    @Override
    public final void RablY(final String info) {
        
        NTeDI_12.error("onSubProcessAccountIsBlocked(" + info + ")"
                + " " + FIEsT);
        inGic(false);
        Toolkit.getDefaultToolkit().beep();
        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strAccountIsBlocked");
        NTeDI_6 = WoRTa_5;
        A();
        
        // zählen, anzeigen, ggf. beenden
        hyPhe.NTeDI(ONEss_3)
                .NTeDI("Error", 2, "Account is blocked !",
                (info != null ? info + "<br><br>" : "")
                + de.lanrito.frn.client.NTeDI.NTeDI_2("msgAccountIsBlocked"));
        waRIc("Access", "access denied @ "
                + ONEss_3.NTeDI_9.waRIc()
                + ":" + ONEss_3.GRagE_4.getText()
                + "/" + ONEss_3.inGic_5.waRIc());
        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strAccountIsBlocked"), info);
        FIEsT++;
        // LkWAL() runs on the 7th consecutive blocked error.
        if (FIEsT > 6) {
            LkWAL();
        }
    }
    
    @Override
    public final void ONEss
            (final String from, final String message) {
        
        NTeDI_12.trace("onSubProcessPublicMessage(" + from + "," + message + ")");
        NTeDI(from, "public", message);
        if ("yes".equals(de.lanrito.frn.client.icani.NTeDI().NdUck())) {
            p();
        }
    }
    
    @Override
    public final void WoRTa(final String from, final String message) {
        
        NTeDI_12.trace("onSubProcessPrivateMessage(" + from
                + "," + message + ")");
        // rESse is passed where the public handler passes "public".
        NTeDI(from, rESse, message);
        if ("yes".equals(de.lanrito.frn.client.icani.NTeDI().NdUck())) {
            p();
        }
    }
    
    /** short beep on arrival of a new message */
    private static void p() {
        
        NTeDI_12.debug("*** Beep on arrival of textmessage ***");
        try {
            icani.NTeDI(2000, 100, 0.6);
        } catch (LineUnavailableException e1) {
            // fall back to the system beep
            Toolkit.getDefaultToolkit().beep();
        }
    }
}
