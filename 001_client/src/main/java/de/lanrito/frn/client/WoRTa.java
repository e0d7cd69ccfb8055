/*
 * Builds and starts the client's main window controller. A single lazily created instance holds
 * the window in ONEss_19, along with date formatters, daemon timers, counters and two input
 * patterns. The start-up method WoRTa() registers with ysEse, runs LkWAL(), starts the ABLal
 * worker thread, calls inGic(), and then attaches listener objects built around this instance to a
 * long list of window controls. Between these steps it passes the rising values 20, 50, 75 and 100
 * to Client. Showing the window, starting two more threads and the optional automatic login run
 * later on the Swing event thread. Checkbox edits in one table reach ABLal through the inner NTeDI
 * listener.
 */
package de.lanrito.frn.client;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.TrayIcon;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Besides its own interfaces, the instance listens to its own window: WoRTa() registers it as both
 * the component listener and the window-state listener of ONEss_19.
 */
public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener, WindowStateListener {
    /**
     * Watches the table model attached in WoRTa() and forwards only checkbox toggles in column 0.
     * Edits to any other column are ignored.
     */
    final class NTeDI implements TableModelListener {
        private WoRTa	ONEss;

        NTeDI() {
            ONEss = WoRTa.this;
        }

        public final void tableChanged(TableModelEvent e) {
            // Only the first row of the event is read, so a change spanning several rows forwards
            // just its first row.
            int row = e.getFirstRow();
            int column;
            // A whole-row change reports getColumn() as TableModelEvent.ALL_COLUMNS (-1), so such
            // events do not match 0 and are skipped.
            if ((column = e.getColumn()) == 0) {		// checkbox column
                TableModel model   = (TableModel)e.getSource();
                // The casts assume column 0 holds a Boolean and column 2 holds a String. Any other
                // cell type throws ClassCastException inside the event dispatch.
                Boolean    checked = (Boolean)model.getValueAt(row, column);
                String     ctx     = (String)model.getValueAt(row, 2);
                // Logs the column-2 value and the new state joined by a colon, for example the
                // context value followed by ":true" after a tick. String.valueOf turns a null
                // context into the text null instead of failing.
                de.lanrito.frn.client.WoRTa.log.debug(new StringBuilder(String.valueOf(ctx)).append(":").append(checked).toString());
                // Passes the context string and the new checkbox state down the ABLal call chain.
                // The Boolean may be null if the cell was cleared.
                ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
            }
        }
    }
    /**
     * Shared by the outer class and the inner listener, which reaches it by its full name.
     */
    protected static Log 			log = LogFactory.getLog(de.lanrito.frn.client.WoRTa.class);

    /**
     * Holds the single instance that NTeDI() creates on its first call.
     */
    private static WoRTa			NTeDI_7 = null;

    /**
     * The window object. WoRTa() dereferences it for every listener registration after inGic(), so
     * it must be non-null by that point.
     */
    de.lanrito.frn.client.ONEss		ONEss_19;

    /**
     * Filled on first use by getLocale() and reused afterwards.
     */
    private Locale					locale = null;
    private int						WoRTa_2 = 0;
    /**
     * Formats 24-hour times with seconds, for example 14:05:09. SimpleDateFormat is not
     * thread-safe, so each of these shared formatters must not be used by two threads at once.
     */
    private SimpleDateFormat 		NTeDI_2 = new SimpleDateFormat("HH:mm:ss");
    /**
     * Same 24-hour clock without seconds, for example 14:05.
     */
    private SimpleDateFormat 		ONEss_2 = new SimpleDateFormat("HH:mm");
    /**
     * Day first, then month and year with time, for example 03.11.2021 14:05:09.
     */
    private SimpleDateFormat 		WoRTa_3 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    private String					icani;
    private String					HyRAn;
    private String					sEsSE;
    private String					atiMe;
    private String					deRMe;
    private String					ABLal_5;
    private String					GaRdi;
    private String					FIEsT;
    private String					BANnE;
    private String					MERWI;
    String							eRsHe;
    private String					TRayS;

    String							EWriS_4;
    private int						inGic = 0;
    private ArrayList<yNclI>		NTeDI_3;
    private ArrayList<yNclI>		ONEss_3;
    private ArrayList<yNclI>		WoRTa_4;
    private boolean					ioNsh = false;
    private boolean					ecTAx = false;
    private boolean					RtHER_7 = false;
    private int						waRIc;
    private int						DouNT = -1;
    private int						ioNsh_2 = -1;
    private int						ecTAx_2 = -1;
    private int						RtHER_2 = -1;

    int								hyPhe = -1;
    int 							LkWAL = 1;
    int								YaNpr = -1;
    private int						tiNSL = -1;

    private String					iTChi;
    private Color					NTeDI_4;

    /**
     * Each Timer here is created as a daemon, so its thread does not keep the JVM alive. Each
     * timer is paired with the TimerTask field that follows it.
     */
    private Timer					NTeDI_5 = new Timer(true);
    private TimerTask				NTeDI_6;
    private Timer					ONEss_4 = new Timer(true);
    private TimerTask				ONEss_5;
    private Timer					WoRTa_5 = new Timer(true);
    private TimerTask				WoRTa_6;
    private Timer					inGic_2 = new Timer(true);
    private TimerTask				inGic_3;
    private Timer					waRIc_2 = new Timer(true);
    private TimerTask				waRIc_3;

    int 							RablY = 0;
    int								auDGE = 0;
    int 							whiNT = 0;
    int								ateDI = 1;

    private int[]					NTeDI_8 = new int[3];
    /**
     * RGB 0, 153, 0 is a medium green. It is package-visible, unlike the red below.
     */
    final static Color				ONEss_6 = new Color(0x00, 0x99, 0x00);
    /**
     * RGB 204, 0, 0 is a dark red.
     */
    final static private Color		WoRTa_7 = new Color(0xcc, 0x00, 0x00);

    private TrayIcon				NTeDI_9 = null;
    private String					tLeSt = null;

    MenuItem 						NTeDI_10;
    private CheckboxMenuItem		NTeDI_11;
    private CheckboxMenuItem		ONEss_7;
    private CheckboxMenuItem		WoRTa_8;
    private TaTed					NTeDI_12 = null;
    private ArrayList<String>		inGic_4 = null;
    private String					OnOpe;
    boolean 						hyPhe_2 = false;
    int								ieRow = -1;
    int								GRagE_5 = -1;
    int								IcTin = -1;
    private ScheduledExecutorService ONEss_8 = null;
    private boolean					LkWAL_2 = false;
    private int						FOriL = 0;
    private int						icani_2 = 0;
    private int						HyRAn_2 = 0;
    private int						sEsSE_2 = 0;
    private int						atiMe_2 = 0;
    private boolean					YaNpr_2 = false;
    private int						deRMe_2 = 0;
    private boolean					tiNSL_2 = false;
    private boolean					RablY_3 = false;
    private Object 					lock = new Object();
    /**
     * Case-insensitive. The value must start with a letter or digit, followed by 5 to 253 letters,
     * digits or the characters @._%+-, giving 6 to 254 characters in total. For example, "ab12cd"
     * matches and "ab12c" is one character short.
     */
    private static Pattern			NTeDI_13 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE);
    private static Pattern			ONEss_9 = Pattern.compile("^[A-Z0-9._%+-]{1,64}+@(?:(?=[A-Z0-9-]{1,63}+\\.)[A-Z0-9]++(?:-[A-Z0-9]++)*+\\.){1,8}+[A-Z]{2,63}+$", Pattern.CASE_INSENSITIVE);
    private int[]					ONEss_10 = new int[7];
    private int[]					WoRTa_9 = new int[4];

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     * There is no locking around the null check.
     */
    public static WoRTa NTeDI() {
        if (NTeDI_7 == null) {
            NTeDI_7 = new WoRTa();
        }

        return NTeDI_7;
    }

    /**
     * Private, so instances come only through NTeDI().
     */
    private WoRTa() {
    }

    private Locale getLocale() {
        if (locale == null) {
            // Built once from the user.language and user.country system properties. The Locale
            // constructor throws NullPointerException if either property is missing.
            locale = new Locale(System.getProperty("user.language"), System.getProperty("user.country"));
            log.debug(new StringBuilder("###########################################################################").append(locale.toString()).toString());
        }

        return locale;
    }

    /**
     * Runs the start-up sequence in a fixed order. It returns once the listeners are attached and
     * the optional periodic task is scheduled, before the window is shown, because the last block
     * is queued on the event thread.
     */
    public final void WoRTa() {
        // Hands this instance to ysEse first, before any thread or listener exists.
        ysEse.NTeDI().NTeDI(this);
        LkWAL();
        // ABLal.NTeDI() is run as a Runnable on its own thread. The inner table listener later
        // calls into the same ABLal object.
        new Thread(ABLal.NTeDI()).start();
        Client.NTeDI().NTeDI(20);
        inGic();
        Client.NTeDI().NTeDI(50);
        WoRTa self = this;
        log.debug("initGUI_Listeners() ...");

        // 0 is WindowConstants.DO_NOTHING_ON_CLOSE. The close button therefore does nothing by
        // itself, and closing is left to the window listener added next.
        self.ONEss_19.setDefaultCloseOperation(0);
        self.ONEss_19.addWindowListener(new WoRTa$84(self));
        self.ONEss_19.addComponentListener(self);
        self.ONEss_19.addWindowStateListener(self);
        // Both property listeners fire when the divider of the split pane moves, because
        // dividerLocation is the JSplitPane bound property name.
        self.ONEss_19.NTeDI_17.addPropertyChangeListener("dividerLocation", new WoRTa$95(self));
        self.ONEss_19.ONEss_12.addPropertyChangeListener("dividerLocation", new WoRTa$106(self));
        self.ONEss_19.FOriL.addMouseListener(new WoRTa$117(self));
        self.ONEss_19.HyRAn.addMouseListener(new WoRTa$128(self));
        self.ONEss_19.MERWI_2.addActionListener(new WoRTa$139(self));
        self.ONEss_19.waRIc_7.addItemListener(new WoRTa$2(self));
        self.ONEss_19.inGic_7.addItemListener(new WoRTa$13(self));
        self.ONEss_19.DouNT_7.addItemListener(new WoRTa$24(self));
        self.ONEss_19.WoRTa_9.addItemListener(new WoRTa$35(self));
        self.ONEss_19.NTeDI_14.addItemListener(new WoRTa$46(self));
        self.ONEss_19.ONEss_9.addItemListener(new WoRTa$57(self));
        self.ONEss_19.deRMe.addActionListener(new WoRTa$58(self));
        // Pressing Enter anywhere in the window activates deRMe, the same control whose action
        // listener was just added.
        self.ONEss_19.getRootPane().setDefaultButton(self.ONEss_19.deRMe);
        self.ONEss_19.inGic_8.addMouseListener(new WoRTa$59(self));
        self.ONEss_19.ioNsh_7.addMouseListener(new WoRTa$60(self));
        self.ONEss_19.LkWAL.addActionListener(new WoRTa$61(self));
        self.ONEss_19.GRagE.addActionListener(new WoRTa$63(self));
        self.ONEss_19.RablY_2.addActionListener(new WoRTa$64(self));
        self.ONEss_19.ieRow.addActionListener(new WoRTa$65(self));
        self.ONEss_19.tiNSL.addActionListener(new WoRTa$66(self));
        self.ONEss_19.YaNpr.addActionListener(new WoRTa$67(self));
        self.ONEss_19.auDGE.addActionListener(new WoRTa$68(self));
        self.ONEss_19.whiNT.addActionListener(new WoRTa$69(self));
        self.ONEss_19.ateDI.addActionListener(new WoRTa$70(self));
        self.ONEss_19.RtHER.addActionListener(new WoRTa$71(self));
        self.ONEss_19.hyPhe.addActionListener(new WoRTa$72(self));
        self.ONEss_19.waRIc.addActionListener(new WoRTa$74(self));
        self.ONEss_19.IcTin.addActionListener(new WoRTa$75(self));
        self.ONEss_19.DouNT.addActionListener(new WoRTa$76(self));
        self.ONEss_19.ioNsh.addActionListener(new WoRTa$77(self));
        self.ONEss_19.ecTAx.addActionListener(new WoRTa$78(self));
        self.ONEss_19.atiMe.addActionListener(new WoRTa$79(self));
        self.ONEss_19.inGic.addActionListener(new WoRTa$80(self));
        self.ONEss_19.TRayS.addActionListener(new WoRTa$81(self));
        self.ONEss_19.EWriS.addActionListener(new WoRTa$82(self));
        self.ONEss_19.NTeDI_24.addTreeSelectionListener(new WoRTa$83(self));
        self.ONEss_19.NTeDI_24.addMouseListener(new WoRTa$85(self));
        // Fires on scroll and size changes of the viewport, not of the component it shows.
        self.ONEss_19.NTeDI_16.getViewport().addChangeListener(new WoRTa$86(self));
        self.ONEss_19.tabbedPane.addChangeListener(new WoRTa$87(self));
        self.ONEss_19.inGic_5.addActionListener(new WoRTa$88(self));
        self.ONEss_19.BANnE_3.addActionListener(new WoRTa$89(self));
        self.ONEss_19.ieRow_3.addActionListener(new WoRTa$90(self));
        self.ONEss_19.EWriS_2.addActionListener(new WoRTa$91(self));
        self.ONEss_19.iTChi_2.addActionListener(new WoRTa$92(self));
        self.ONEss_19.LkWAL_3.addActionListener(new WoRTa$93(self));
        self.ONEss_19.RtHER_4.addActionListener(new WoRTa$94(self));
        self.ONEss_19.ioNsh_5.addActionListener(new WoRTa$96(self));
        self.ONEss_19.eRsHe_3.addActionListener(new WoRTa$97(self));
        self.ONEss_19.waRIc_5.addActionListener(new WoRTa$98(self));
        self.ONEss_19.DouNT_5.addActionListener(new WoRTa$99(self));
        self.ONEss_19.sEsSE_3.addActionListener(new WoRTa$100(self));
        self.ONEss_19.atiMe_3.addActionListener(new WoRTa$101(self));
        self.ONEss_19.cImaR.addActionListener(new WoRTa$102(self));
        self.ONEss_19.ysEse.addActionListener(new WoRTa$103(self));
        self.ONEss_19.ABLal_3.addActionListener(new WoRTa$104(self));
        self.ONEss_19.deRMe_3.addActionListener(new WoRTa$105(self));
        self.ONEss_19.icani_3.addActionListener(new WoRTa$107(self));
        self.ONEss_19.FOriL_3.addActionListener(new WoRTa$108(self));
        self.ONEss_19.GRagE_3.addActionListener(new WoRTa$109(self));
        self.ONEss_19.ECtAt.addActionListener(new WoRTa$110(self));
        self.ONEss_19.ateDI_3.addActionListener(new WoRTa$111(self));
        self.ONEss_19.TRayS_3.addActionListener(new WoRTa$112(self));
        self.ONEss_19.WoRTa_6.addActionListener(new WoRTa$113(self));
        self.ONEss_19.hyPhe_4.addActionListener(new WoRTa$114(self));
        self.ONEss_19.rvErs.addActionListener(new WoRTa$115(self));
        self.ONEss_19.GaRdi_3.addActionListener(new WoRTa$116(self));
        self.ONEss_19.NTeDI_11.addActionListener(new WoRTa$118(self));
        self.ONEss_19.rESse.addActionListener(new WoRTa$119(self));
        self.ONEss_19.whiNT_3.addActionListener(new WoRTa$120(self));
        self.ONEss_19.YaNpr_3.addActionListener(new WoRTa$121(self));
        self.ONEss_19.HyRAn_3.addActionListener(new WoRTa$122(self));
        self.ONEss_19.deBoS.addActionListener(new WoRTa$123(self));
        self.ONEss_19.auDGE_3.addActionListener(new WoRTa$124(self));
        self.ONEss_19.eLesT.addActionListener(new WoRTa$125(self));
        self.ONEss_19.RablY_4.addActionListener(new WoRTa$126(self));
        self.ONEss_19.tLeSt.addActionListener(new WoRTa$127(self));
        self.ONEss_19.IcTin_3.addActionListener(new WoRTa$129(self));
        self.ONEss_19.ONEss_6.addActionListener(new WoRTa$130(self));
        self.ONEss_19.MERWI_3.addActionListener(new WoRTa$131(self));
        self.ONEss_19.FIEsT_3.addActionListener(new WoRTa$132(self));
        self.ONEss_19.TaTed.addActionListener(new WoRTa$133(self));
        self.ONEss_19.NgSul.addActionListener(new WoRTa$134(self));
        self.ONEss_19.IENEL.addActionListener(new WoRTa$135(self));
        self.ONEss_19.inGic_6.addPopupMenuListener(new WoRTa$136(self));
        self.ONEss_19.ioNsh_6.addPopupMenuListener(new WoRTa$137(self));
        self.ONEss_19.DouNT_6.addPopupMenuListener(new WoRTa$138(self));
        self.ONEss_19.WoRTa_7.addPopupMenuListener(new WoRTa$140(self));
        self.ONEss_19.ONEss_7.addPopupMenuListener(new WoRTa$141(self));
        self.ONEss_19.NTeDI_12.addPopupMenuListener(new WoRTa$142(self));
        self.ONEss_19.tiNSL_3.addActionListener(new WoRTa$143(self));
        self.ONEss_19.inGic_3.addActionListener(new WoRTa$144(self));
        self.ONEss_19.NTeDI_6.addItemListener(new WoRTa$145(self));
        self.ONEss_19.sEsSE.addActionListener(new WoRTa$146(self));
        self.ONEss_19.RDEra.addActionListener(new WoRTa$147(self));
        self.ONEss_19.RICKN.addActionListener(new WoRTa$148(self));
        self.ONEss_19.OnOpe.addActionListener(new WoRTa$149(self));
        self.ONEss_19.ONEss_2.addActionListener(new WoRTa$3(self));
        self.ONEss_19.NTeDI_2.addActionListener(new WoRTa$4(self));
        self.ONEss_19.NTeDI_4.addActionListener(new WoRTa$5(self));
        self.ONEss_19.FOriL_2.addActionListener(new WoRTa$6(self));
        // self.new binds the inner listener to this instance. It reacts only to column 0 changes
        // of this table's model.
        self.ONEss_19.NTeDI_19.getModel().addTableModelListener(self.new NTeDI());
        self.ONEss_19.icani.addActionListener(new WoRTa$7(self));
        self.ONEss_19.WoRTa.addMouseListener(new WoRTa$8(self));
        self.ONEss_19.ioNsh_2.addActionListener(new WoRTa$9(self));
        self.ONEss_19.ecTAx_5.addActionListener(new WoRTa$10(self));
        self.ONEss_19.ABLal.addMouseListener(new WoRTa$11(self));
        self.ONEss_19.GaRdi.addMouseListener(new WoRTa$12(self));
        self.ONEss_19.FIEsT.addMouseListener(new WoRTa$14(self));
        self.ONEss_19.BANnE.addMouseListener(new WoRTa$15(self));
        self.ONEss_19.MERWI.addMouseListener(new WoRTa$16(self));
        self.ONEss_19.eRsHe.addMouseListener(new WoRTa$17(self));
        self.ONEss_19.FIEsT_2.addActionListener(new WoRTa$18(self));
        self.ONEss_19.RtHER_6.addFocusListener(new WoRTa$19(self));
        self.ONEss_19.eRsHe_2.addActionListener(new WoRTa$20(self));
        self.ONEss_19.iTChi.addMouseListener(new WoRTa$21(self));
        self.ONEss_19.Euted.addActionListener(new WoRTa$22(self));
        // Mask 8 is AWTEvent.KEY_EVENT_MASK, so this listener sees every key event dispatched
        // anywhere in the application, not just in this window.
        self.ONEss_19.getToolkit().addAWTEventListener(new WoRTa$23(self), 8L);
        // The tooltip text comes from a three-argument NTeDI overload fed with three values read
        // from RICKN.
        self.ONEss_19.HyRAn.setToolTipText(NTeDI(RICKN.NTeDI().BANnE_2(), RICKN.NTeDI().MERWI_2(), RICKN.NTeDI().EWriS_2()));
        log.debug("initGUI_Listeners() done.");

        Client.NTeDI().NTeDI(75);
        // Only when Client.WoRTa_3 is set. A pool of 5 threads then runs the task every 30
        // seconds, with the first run 30 seconds after scheduling. As with any scheduleAtFixedRate
        // task, one thrown exception stops all later runs.
        if (Client.WoRTa_3) {
            ONEss_8 = Executors.newScheduledThreadPool(5);
            ONEss_8.scheduleAtFixedRate(new Runnable() {
                public final void run() {
                    WoRTa.access$000(WoRTa.this);
                }
            }, 30L, 30L, TimeUnit.SECONDS);
        }

        Client.NTeDI().NTeDI(100);
        // Queued on the event dispatch thread, so the window is shown only after WoRTa() and any
        // events already queued have finished.
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                try {
                    // The window is made visible before the two threads below start and before the
                    // automatic login.
                    ONEss_19.setVisible(true);
                    Client.NTeDI().NTeDI_2();
                    WoRTa.access$200(WoRTa.this);
                    new Thread(EWriS.NTeDI()).start();
                    new Thread(de.lanrito.frn.client.aprs.NTeDI.NTeDI()).start();
                    // The literal goes first, so a null setting simply means no automatic login.
                    // Only the exact lowercase text yes enables it.
                    if ("yes".equals(RICKN.NTeDI().sTEde())) {	// log in automatically at start-up
                        RICKN  iniFile   = RICKN.NTeDI();
                        String callsign  = iniFile.ecTAx();
                        String operator  = iniFile.RtHER();
                        String emailaddr = iniFile.hyPhe();
                        String passwd    = iniFile.tiNSL();

                        // All four settings must be non-null and non-blank after trimming. If any
                        // one is missing, no login is attempted and start-up continues.
                        if ((callsign != null) && (operator != null) && (emailaddr != null) && (passwd != null)
                                && (!callsign.trim().isEmpty()) && (!operator.trim().isEmpty()) && (!emailaddr.trim().isEmpty()) && (!passwd.trim().isEmpty())) {
                            // Id 500 is MouseEvent.MOUSE_CLICKED: a single click at 0,0 with no
                            // modifiers, sourced from FOriL. Passing it to NTeDI(MouseEvent)
                            // performs the same step as a click on that control.
                            MouseEvent me = new MouseEvent(ONEss_19.FOriL, 500, EventQueue.getMostRecentEventTime(), 0, 0, 0, 1, false);
                            WoRTa.this.NTeDI(me);
                        }
                    }

                    WoRTa.access$300(WoRTa.this);

                    // d() runs only when the split pane's divider sits beyond position 1.
                    if (ONEss_19.NTeDI_17.getDividerLocation() > 1) {
                        WoRTa.this.d();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
