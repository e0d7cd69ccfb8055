/*
 * Reacts to events from a connection sub-process and mirrors them onto the Swing controls held in
 * ONEss_19. A login event enables controls and tabs by role. A connect event parses the server,
 * port and network, locks the connection fields and sends the selected mode through ABLal. RX
 * start and stop events drive the reception line, a per-second duration counter and a five-second
 * pause highlight. Disconnect, destroy and error events fall back to PHElA's offline layout and a
 * status message, with WoRTa_2 holding the online state these handlers share. Three daemon Timers
 * back the pause highlight, the reception counter and the tree-view idle collapse.
 */
package de.lanrito.frn.client;
import java.awt.Color;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener, WindowStateListener
{
  protected static Log log = LogFactory.getLog(WoRTa.class);

  /**
   * Holds the components that most handlers read and toggle without a null check, so it must be
   * set before events arrive.
   */
  de.lanrito.frn.client.ONEss ONEss_19;

  private int WoRTa_2 = 0;     //  0 - offline, 2 - online

  /**
   * Full-second time stamp put in front of the reception line when RX stops.
   */
  private SimpleDateFormat NTeDI_2 = new SimpleDateFormat("HH:mm:ss");
  private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm"); // for LCD

  private String HyRAn;
  private String atiMe;
  private String deRMe;
  private String MERWI;
  String eRsHe;
  private String TRayS;
  String EWriS_4;
  private int inGic = 0;
  private ArrayList<yNclI> NTeDI_3;

  private boolean ioNsh = false;
  /**
   * Set together with enabling HyRAn when DouNT_7 is selected and the ini file reports "PC" and
   * "yes"; cleared when reception starts.
   */
  private boolean ecTAx = false;
  private boolean RtHER_7 = false;

  private int waRIc;
  private int DouNT = -1;
  private int ioNsh_2 = -1;
  int hyPhe = -1;
  int LkWAL = 1;
  int YaNpr = -1;

  private String iTChi;
  private Color NTeDI_4;

  private TimerTask NTeDI_6;
  /**
   * Daemon timer for the speaking-pause highlight; its thread does not keep the JVM alive. c()
   * cancels it and sets it to null.
   */
  private Timer WoRTa_5      = new Timer(true);
  private TimerTask WoRTa_6;
  /**
   * Daemon timer that increments whiNT once per second while a reception runs.
   */
  private Timer inGic_2      = new Timer(true);
  private TimerTask inGic_3;
  /**
   * Daemon timer for the tree-view idle collapse; f() cancels it and clears it.
   */
  private Timer waRIc_2      = new Timer(true);
  private TimerTask waRIc_3;

  int RablY = 0;
  /**
   * Seconds of the current reception: reset to 0 at RX start and incremented on the timer thread
   * of inGic_2.
   */
  int whiNT = 0;
  int ateDI = 1;

  /**
   * Green background of the reception line while RX is active.
   */
  final static Color ONEss_6     = new Color( 0,153, 0);
  /**
   * Red used for the status text after connection or proxy errors.
   */
  private final static Color WoRTa_7  = new Color(204, 0, 0);

  MenuItem NTeDI_10;

  private ArrayList<String> inGic_4 = null;

  private int FOriL = 0;

  /**
   * Like RablY_3, makes ecTAx(String) return before reporting anything.
   */
  private boolean tiNSL_2 = false;

  /**
   * When true, ecTAx(String) ignores server connector errors; PHElA resets it to false.
   */
  private boolean RablY_3 = false;

  /**
   * Forwards check-box edits in column 0 of a table to ABLal, keyed by the text in column 2 of the
   * same row.
   */
  final class NTeDI implements TableModelListener
  {
    private WoRTa ONEss;

    NTeDI(){ ONEss = WoRTa.this; }

    public final void tableChanged(TableModelEvent e)
    {
      // Only the first row of the event is read, so a multi-row change forwards one entry.
      int row = e.getFirstRow();
      int column;

      // Whole-row events report TableModelEvent.ALL_COLUMNS (-1) and are ignored, as are edits in
      // other columns.
      if ((column = e.getColumn()) == 0)
      {
        TableModel model = (TableModel)e.getSource();
        // Column 0 must hold a Boolean and column 2 a String, or these casts throw
        // ClassCastException.
        Boolean checked  = (Boolean)model.getValueAt(row, column);
        String ctx       = (String)model.getValueAt(row, 2);
        log.debug(ctx + ":" + checked);

        ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
      }
    }
  }

  /**
   * Handles login: hides what RtHER.NTeDI returns for ONEss_19, stores the role string in TRayS,
   * sets controls and tabs by role, and finally pushes the channel mode to ABLal.
   */
  public final void inGic(String _loggedInAs)
  {
    log.debug("onSubProcessLoggedInPhase1(" + _loggedInAs + ")");
    RtHER.NTeDI(ONEss_19).setVisible(false);

    TRayS = _loggedInAs;
    log.debug("Logged in as " + TRayS);

    // Tab 1 stays disabled while logged in; PHElA enables it again.
    ONEss_19.tabbedPane.setEnabledAt(1, false);

    // Role names compare case-insensitively; any of these four roles, ADMIN included, enables the
    // four controls and tab 2.
    if (!"OWNER".equalsIgnoreCase(TRayS)
        && !"SERVOWNER".equalsIgnoreCase(TRayS)
          && !"NETOWNER".equalsIgnoreCase(TRayS)
            && !"ADMIN".equalsIgnoreCase(TRayS))
    {
      ONEss_19.inGic_5.setEnabled(false);
      ONEss_19.BANnE_3.setEnabled(false);
      ONEss_19.RICKN.setEnabled(false);
      ONEss_19.RDEra.setEnabled(false);

      ONEss_19.tabbedPane.setEnabledAt(2, false);
    }
    else
    {
      ONEss_19.inGic_5.setEnabled(true);
      ONEss_19.BANnE_3.setEnabled(true);
      ONEss_19.RICKN.setEnabled(true);
      ONEss_19.RDEra.setEnabled(true);

      ONEss_19.tabbedPane.setEnabledAt(2, true);
    }

    // ADMIN is absent from this list, so an ADMIN gets tab 2 but not tab 3 or these three
    // controls.
    if ( !"OWNER".equalsIgnoreCase(TRayS)
      && !"SERVOWNER".equalsIgnoreCase(TRayS)
      && !"NETOWNER".equalsIgnoreCase(TRayS))
    {
      ONEss_19.ieRow_3.setEnabled(false);
      ONEss_19.OnOpe.setEnabled(false);
      ONEss_19.tiNSL_3.setEnabled(false);
      ONEss_19.tabbedPane.setEnabledAt(3, false);
    }
    else
    {
      ONEss_19.ieRow_3.setEnabled(true);
      ONEss_19.OnOpe.setEnabled(true);
      ONEss_19.tiNSL_3.setEnabled(true);
      ONEss_19.tabbedPane.setEnabledAt(3, true);
    }

    // in any case now the requested channelControl has to be
    // explicitly enabled
    if (ONEss_19.waRIc_7.isSelected())
      ABLal.NTeDI().NTeDI_2().NTeDI().GaRdi("2");
    else if (ONEss_19.inGic_7.isSelected())
      ABLal.NTeDI().NTeDI_2().NTeDI().GaRdi("1");
    else if (ONEss_19.DouNT_7.isSelected())
      ABLal.NTeDI().NTeDI_2().NTeDI().GaRdi("0");
  }

  /**
   * Only logs; this phase changes no UI state, and ENori does the same.
   */
  public final void APSeC()
  {
    log.debug("onSubProcessLoggedInPhase2()");
  }

  public final void ENori()
  {
    log.debug("onSubProcessLoggedInPhase3()");
  }

  /**
   * Handles a successful connect. msg needs at least four colon-separated fields: field 1
   * (trimmed) is the server, 2 the port and 3 the network. For example, "x: host :5000:NET" gives
   * "host", "5000" and "NET". Fewer fields throw ArrayIndexOutOfBoundsException.
   */
  public final void waRIc(String msg)
  {
    log.debug("onSubProcessFrnProtocolInitiated(" + msg + ")");
    inGic(false);

    // Marked online here, which lets ioNsh(String) restart the pause highlight from now on.
    WoRTa_2 = 2;
    waRIc();
    de.lanrito.frn.client.aprs.NTeDI.NTeDI().NTeDI(true);

    String[] params  = msg.split(":");
    final String srv = params[1].trim();
    final String prt = params[2];
    final String net = params[3];

    // The profile and field updates run later on the Swing event thread, while the rest of this
    // method continues at once on the calling thread.
    SwingUtilities.invokeLater(new Runnable(){public final void run(){

        // If the server is not yet in the combo model, a new whiNT entry is added; otherwise the
        // port and network are written into the selected entry.
        boolean inProfiles  = ((ateDI)ONEss_19.NTeDI_6.getModel()).waRIc(srv);
        whiNT item;
        if (!inProfiles)
        {
          ONEss_19.NTeDI_6.addItem(new whiNT(srv, prt, net));
          ((ateDI)ONEss_19.NTeDI_6.getModel()).waRIc(srv);
        }
        else
        {
          item = (whiNT)ONEss_19.NTeDI_6.getModel().getSelectedItem();
          item.atiMe(prt);
          item.deRMe(net);
        }

        ONEss_19.GRagE_4.setText(prt);
        ONEss_19.inGic_3.setSelectedItem(net);
        ONEss_19.FOriL.setText(de.lanrito.frn.client.NTeDI.getString("btnDisconnect"));
        // Uses the role stored by inGic(String); if TRayS is still null, toLowerCase throws
        // NullPointerException.
        inGic("Access",
              WoRTa.this.TRayS.toLowerCase()
                 + " @ " + ONEss_19.NTeDI_6.getText()
                   + ":" + ONEss_19.GRagE_4.getText()
                     + "/" + ONEss_19.inGic_3.getText());
    }});

    iTChi = de.lanrito.frn.client.NTeDI.getString("strConnectedTo") + " " + msg;
    NTeDI_4 = UIManager.getColor ( "Label.background" );
    r();

    // Connection fields are locked while online; PHElA unlocks them and restores the popup menu
    // hyPhe_5.
    ONEss_19.NTeDI_6.setEnabled(false);
    ONEss_19.NTeDI_6.setComponentPopupMenu(null);
    ONEss_19.GRagE_4.setEnabled(false);
    Euted();

    ONEss_19.whiNT_4.setEnabled(true);
    ONEss_19.ioNsh_2.setSelected(false);
    ONEss_19.ioNsh_2.setEnabled(false);
    ONEss_19.NTeDI_23.setText("");
    ONEss_19.NTeDI_23.setForeground(Color.GRAY);

    ONEss_19.NTeDI_10.setText(" ");
    ONEss_19.NTeDI_10.setBackground(UIManager.getColor ( "Label.background" ));
    ONEss_19.NTeDI_10.setForeground(UIManager.getColor ( "Label.foreground" ));

    RICKN iniFile = RICKN.NTeDI();

    // In the DouNT_7 mode, HyRAn and MERWI_2 come on only when the ini file reports "PC" and
    // "yes"; otherwise, and in the other two modes, ioNsh(false) runs instead.
    if (ONEss_19.DouNT_7.isSelected())
    {
      if ("PC".equals(iniFile.ateDI()) && "yes".equals(iniFile.uphIp()))
      {
        ecTAx  = true;
        ONEss_19.HyRAn.setEnabled(true);

        RtHER_7 = false;
        ONEss_19.MERWI_2.setEnabled(true);

      }
      else
      {
        ioNsh(false);
      }

      whiNT();
      // ABLal gets "0" only when the ini value is "AV"; the other modes likewise map "NA" to "1"
      // and "AB" to "2".
      if (iniFile.TRayS().equals("AV"))
        ABLal.NTeDI().NTeDI_2().NTeDI().ABLal("0");
      ABLal.NTeDI().NTeDI_2().NTeDI().YaNpr(false);
      ABLal.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
    }
    else
    {
      ioNsh(false);
      whiNT();
      if (ONEss_19.inGic_7.isSelected())
      {
        if (iniFile.TRayS().equals("NA"))
          ABLal.NTeDI().NTeDI_2().NTeDI().ABLal("1");
        ABLal.NTeDI().NTeDI_2().NTeDI().YaNpr(true);
        ABLal.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
      }
      else if (ONEss_19.waRIc_7.isSelected())
      {
        if (iniFile.TRayS().equals("AB"))
          ABLal.NTeDI().NTeDI_2().NTeDI().ABLal("2");
        ABLal.NTeDI().NTeDI_2().NTeDI().YaNpr(true);
        ABLal.NTeDI().NTeDI_2().NTeDI_2().RablY(true);
      }
    }

    ONEss_19.deRMe.setEnabled(true);

    // Static field shared with ONEss: reset to -1 here and on RX stop, and set to waRIc on RX
    // start.
    de.lanrito.frn.client.ONEss.ONEss = -1;

    // MERWI joins two ini values as "a, b", and eRsHe extends it to "a, b; c - d".
    MERWI = RICKN.NTeDI().ecTAx()
                     + ", "
                     + RICKN.NTeDI().RtHER();
    eRsHe = MERWI
             + "; "
             + RICKN.NTeDI().LkWAL()
             + " - "
             + RICKN.NTeDI().YaNpr();

    // Same mapping as in ioNsh(String): waRIc_7 gives QRT, inGic_7 gives QRL, DouNT_7 gives QRV,
    // and "???" is kept when none is selected.
    String qState = "???";
    if (ONEss_19.waRIc_7.isSelected())
      qState = "QRT";
    else if (ONEss_19.inGic_7.isSelected())
      qState = "QRL";
    else if (ONEss_19.DouNT_7.isSelected())
      qState = "QRV";

    waRIc( RICKN.NTeDI().EWriS() + ", " + qState, " ");
  }

  public final void ErIST()
  {
    log.debug("onSubProcessDisconnecting() ...");
    waRIc(false);
  }

  /**
   * Handles a normal disconnect: restores the offline layout, then logs Access with the server,
   * port and network still shown in the fields.
   */
  public final void oNEws()
  {
    log.debug("onSubProcessDisconnected()");
    PHElA();
    inGic("Connection", "Offline");
    inGic("Access", "disconnected @ "
            + ONEss_19.NTeDI_6.getText()
          + ":" + ONEss_19.GRagE_4.getText()
        + "/" + ONEss_19.inGic_3.getText());

    ABLal.NTeDI().Z();
  }

  /**
   * Handles a disconnect from the remote side. Unlike oNEws it also calls DouNT(false) and b()
   * first, and it does not call ABLal.NTeDI().Z().
   */
  public final void LArAm()
  {
    log.debug("onSubProcessPeerDisconnected()");
    waRIc(false);
    DouNT(false);
    b();
    PHElA();
    inGic("Connection", "Offline");
    inGic("Access", "disconnected @ "
            + ONEss_19.NTeDI_6.getText()
          + ":" + ONEss_19.GRagE_4.getText()
        + "/" + ONEss_19.inGic_3.getText());
  }

  /**
   * Final teardown: WoRTa_2 drops to 0, so a later RX stop no longer restarts the pause highlight.
   */
  public final void Cosin()
  {
    log.debug("onSubProcessDestroyed()");
    WoRTa_2 = 0; // offline
    ONEss_19.FOriL.setText(de.lanrito.frn.client.NTeDI.getString("btnConnect"));
    iTChi = " ";
    NTeDI_4 = UIManager.getColor ( "Label.background" );
    r();

    PHElA();
  }

  /** Puts the UI back into its offline state. */
  private void PHElA()
  {
    ONEss_19.tabbedPane.setSelectedIndex(0);
    waRIc();
    de.lanrito.frn.client.aprs.NTeDI.NTeDI().NTeDI(false);

    ONEss_19.NTeDI_10.setText(" ");
    ONEss_19.NTeDI_10.setBackground(UIManager.getColor ( "Label.background" ));
    ONEss_19.NTeDI_10.setForeground(UIManager.getColor ( "Label.foreground" ));

    ONEss_19.waRIc_7.setEnabled(true);
    ONEss_19.inGic_7.setEnabled(true);
    ONEss_19.DouNT_7.setEnabled(true);

    waRIc(" ", " ");
    inGic_4 = null;

    s();
    u();
    v();
    w();
    A();

    ONEss_19.NTeDI_21.setText("");
    ONEss_19.NTeDI_4.setSelected(false);
    ONEss_19.FOriL_2.setSelected(false);
    ONEss_19.NTeDI_22.setText("");

    ioNsh(false);
    whiNT();

    // Tab 1 is usable again, and the role-based tabs 2 and 3 stay off until the next login.
    ONEss_19.tabbedPane.setEnabledAt(1, true);
    ONEss_19.tabbedPane.setEnabledAt(2, false);
    ONEss_19.tabbedPane.setEnabledAt(3, false);

    ONEss_19.NTeDI_6.setEnabled(true);
    ONEss_19.NTeDI_6.setComponentPopupMenu( ONEss_19.hyPhe_5 );
    ONEss_19.GRagE_4.setEnabled(true);
    Euted();

    ONEss_19.whiNT_4.setEnabled(false);
    ONEss_19.ioNsh_2.setSelected(false);
    ONEss_19.ioNsh_2.setEnabled(false);
    ONEss_19.NTeDI_23.setText("");
    ONEss_19.NTeDI_23.setForeground(Color.GRAY);

    ONEss_19.deRMe.setEnabled(false);

    RablY_3 = false;
  }

  /**
   * Handles RX start. msg needs at least two ';'-separated tokens, or nextToken throws
   * NoSuchElementException. For example, "CALL;info;x" sets the line to "RX: CALL; info" and the
   * second waRIc line to "RX: CALL".
   */
  public final void DouNT(String msg)
  {
    log.trace("onSubProcessRxStarted(" + msg + ")");
    waRIc(true);
    // Any running pause highlight ends when reception starts.
    b();

    StringTokenizer st = new StringTokenizer(msg, ";");
    EWriS_4 = st.nextToken() + "; " + st.nextToken();
    de.lanrito.frn.client.ONEss.ONEss = waRIc;
    ONEss_19.inGic_8.repaint();

    ONEss_19.NTeDI_10.setText("RX: " + EWriS_4);
    ONEss_19.NTeDI_10.setBackground(ONEss_6);
    ONEss_19.NTeDI_10.setForeground(Color.WHITE);

    msg = msg.substring(0, msg.indexOf(";"));
    waRIc("RX: " + msg, " ");
    inGic("Reception", ONEss_19.NTeDI_10.getText());

    // During reception in the DouNT_7 mode, HyRAn and MERWI_2 are locked; ioNsh(String) may unlock
    // them when RX stops.
    if (ONEss_19.DouNT_7.isSelected())
    {
      ecTAx = false;
      RtHER_7 = false;
      ONEss_19.HyRAn.setEnabled(false);

      ONEss_19.MERWI_2.setEnabled(false);

    }

    // count the seconds of the current reception
    whiNT = 0;
    DouNT(true);
    // A fresh TimerTask is built each time because a scheduled or cancelled task cannot be
    // scheduled again.
    inGic_3 = new TimerTask()
    {
      public final void run(){
        whiNT++;
      }};
    // The first tick comes after one second and then one every second, so whiNT counts whole
    // elapsed seconds.
    inGic_2.scheduleAtFixedRate(inGic_3, 1000, 1000);
    log.debug("timerTaskReceivingDuration (" + Client.NTeDI_3 + "s) started.");
  }

  /**
   * Handles RX stop. An optional msg starting with ':' holds ';'-separated entries, and an "ST="
   * entry becomes the duration: ":A=1; ST=12" gives "12 sec.". A later ST= entry overwrites an
   * earlier one.
   */
  public final void ioNsh(String msg)
  {
    log.trace("onSubProcessRxStopped(" + msg + ")");
    int idx;

    DouNT(false);

    waRIc(true);

    de.lanrito.frn.client.ONEss.ONEss = -1;
    ONEss_19.inGic_8.repaint();

    String receivingDuration = null;
    if (msg != null && !msg.trim().isEmpty())
    {
      if (msg.startsWith(":"))
      {
        msg = msg.substring(1);
        StringTokenizer st = new StringTokenizer(msg, ";");
        String ent;
        while (st.hasMoreElements())
        {
          ent = st.nextToken().trim();
          if (ent.startsWith("ST="))
            receivingDuration = ent.substring(3) + " sec.";
        }
      }
    }

    // Rebuilds the line from its RX text: "RX: CALL; info" becomes "CALL; info", and a trailing "
    // - N sec." is cut at the last " - ". The result reads, for example, "12:34:56 - RX: CALL;
    // info - 12 sec.".
    String oLine = ONEss_19.NTeDI_10.getText();
    if (oLine.startsWith("RX: "))
      oLine = oLine.substring(4);
    if (oLine.endsWith(" sec."))
      oLine = oLine.substring(0, oLine.lastIndexOf(" - "));
    Date today = new Date();
    String nLine = NTeDI_2.format(today) + " - " + "RX: " + oLine
                      + ((receivingDuration != null) ? (" - " + receivingDuration) : "");
    ONEss_19.NTeDI_10.setText(nLine);
    ONEss_19.NTeDI_10.setBackground(UIManager.getColor ( "Label.background" ));
    ONEss_19.NTeDI_10.setForeground(UIManager.getColor ( "Label.foreground" ));

    String qState = "???";
    if (ONEss_19.waRIc_7.isSelected())
      qState = "QRT";
    else if (ONEss_19.inGic_7.isSelected())
      qState = "QRL";
    else if (ONEss_19.DouNT_7.isSelected())
      qState = "QRV";

    // The second waRIc line is HH:mm plus the text before the first ';', for example "12:34 CALL".
    String lcdLine = oLine;
    if ( (idx = oLine.indexOf(";")) != -1 )
      lcdLine = oLine.substring(0, idx);
    waRIc( RICKN.NTeDI().EWriS() + ", " + qState, ONEss_2.format(today) + " " + lcdLine);

    inGic("Reception", "RX stop: " + oLine + ((receivingDuration != null) ? (" - " + receivingDuration) : ""));

    ioNsh(false);
    whiNT();

    if (ONEss_19.DouNT_7.isSelected())
    {
      if ("PC".equals(RICKN.NTeDI().ateDI()) && "yes".equals(RICKN.NTeDI().uphIp()))
      {
        // The highlight restarts only while online (WoRTa_2 == 2), in the DouNT_7 mode, with the
        // "PC" and "yes" ini values.
        if (WoRTa_2 == 2)
        {
          ecTAx  = true;
          ONEss_19.HyRAn.setEnabled(true);

          RtHER_7 = false;
          ONEss_19.MERWI_2.setEnabled(true);

          a();
        }
      }
    }
  }

  /** Highlights the speaking pause for five seconds. */
  private void a()
  {
    // Clears any earlier highlight first, so this method leaves one pause task pending.
    b();

    WoRTa_6 = new TimerTask()
    {
      public final void run(){
        // This runs on the timer's daemon thread, so the update is handed to the Swing event thread.
        SwingUtilities.invokeLater(new Runnable(){public final void run(){
          ONEss_19.NTeDI_3.setBackground(UIManager.getColor ( "Panel.background" ));
        }});
      }};

    try
    {
      // Timer.schedule throws IllegalStateException if the timer or task was cancelled; that is
      // only logged, and the yellow color is then never set.
      WoRTa_5.schedule(WoRTa_6, 5000);
      log.trace("timerTaskSpeakingPause started!");
      ONEss_19.NTeDI_3.setBackground(Color.YELLOW);
    }
    catch (IllegalStateException e)
    {
      log.warn(e.toString(), e);
    }
  }

  /**
   * Ends the highlight early by restoring the panel color and cancelling the task; purge drops
   * cancelled tasks from the queue. WoRTa_6 keeps its reference, so later calls repeat the color
   * reset with a cancel that has no effect.
   */
  private void b()
  {
    if (WoRTa_6 != null)
    {
      ONEss_19.NTeDI_3.setBackground(UIManager.getColor ( "Panel.background" ));
      WoRTa_6.cancel();
      WoRTa_5.purge();
      log.trace("timerTaskSpeakingPause stopped!");
    }
  }

  /**
   * Stops the pause timer for good by cancelling the task and the timer thread, then clearing
   * WoRTa_5; the null check makes a second call do nothing.
   */
  private void c()
  {
    if (WoRTa_5 != null)
    {
      if (WoRTa_6 != null)
      {
        WoRTa_6.cancel();
        log.trace("timerTaskSpeakingPause stopped!");
      }
      WoRTa_5.cancel();
      WoRTa_5.purge();
      WoRTa_5 = null;
      log.trace("timerSpeakingPause destroyed.");
    }
  }

  /** Collapses the tree view after the configured idle minutes. */
  final void d()
  {
    // Cancels the pending task first, so each call pushes the collapse back by the full period.
    e();

    waRIc_3 = new TimerTask()
    {
      public final void run(){
        // The int overload of setDividerLocation takes pixels, so the divider moves to 1 pixel
        // from the edge.
        ONEss_19.NTeDI_17.setDividerLocation(1);
      }};

    try
    {
      int visibleMinutes = RICKN.NTeDI().iTChi_2();
      // The delay is int milliseconds, so 5 minutes gives 300000 and 0 fires at once. Products
      // past Integer.MAX_VALUE wrap negative, and Timer.schedule rejects a negative delay with
      // IllegalArgumentException, which this catch does not handle.
      waRIc_2.schedule(waRIc_3, visibleMinutes * 60 * 1000);
      log.trace("timerTaskTreeViewIdle started! (" + visibleMinutes + ")");
    }
    catch (IllegalStateException e)
    {
      log.warn(e.toString(), e);
    }
  }

  /**
   * Cancels a pending collapse; waRIc_3 keeps its reference, so later calls cancel it again with
   * no effect.
   */
  private void e()
  {
    if (waRIc_3 != null)
    {
      waRIc_3.cancel();
      waRIc_2.purge();
      log.trace("timerTaskTreeViewIdle stopped!");
    }
  }

  /**
   * Same teardown as c(), applied to the tree-view timer.
   */
  private void f()
  {
    if (waRIc_2 != null)
    {
      if (waRIc_3 != null)
      {
        waRIc_3.cancel();
        log.trace("timerTaskTreeViewIdle stopped!");
      }
      waRIc_2.cancel();
      waRIc_2.purge();
      waRIc_2 = null;
      log.trace("timerTreeViewIdle destroyed.");
    }
  }

  /**
   * Handles a server connector error. For "Unknown Host" in any case, when the ini value is "PC",
   * the session is first torn down to the offline layout. In every case that gets past the flag
   * check, the red failure status is shown.
   */
  public final void ecTAx(String msg)
  {
    log.error("onServerConnectorException(" + msg + ")");

    if (tiNSL_2 || RablY_3) return;

    if ("Unknown Host".equalsIgnoreCase(msg) && "PC".equals(RICKN.NTeDI().ateDI()))
    {
      inGic(false);
      ysEse.NTeDI().am();
      PHElA();
    }

    iTChi = de.lanrito.frn.client.NTeDI.getString("strConnectFailed") + " " + msg;
    NTeDI_4 = WoRTa_7;
    r();

    waRIc(de.lanrito.frn.client.NTeDI.getString("strConnectFailed"), msg);
  }

  public final void RtHER(String msg)
  {
    log.debug("onSubProcessProxyConnecting(" + msg + ")");
    inGic(true);
  }

  /**
   * Handles a proxy error by keeping the text before the first ':', so "Connection refused:
   * connect" becomes "Connection refused". That text is shown in red and followed by a beep.
   */
  public final void hyPhe(String msg)
  {
    log.error("onSubProcessProxyError(" + msg + ")");

    int idx;
    if ((idx = msg.indexOf(":")) != -1)
      msg = msg.substring(0, idx);

    iTChi = de.lanrito.frn.client.NTeDI.getString("strConnectFailed") + " " + msg;
    NTeDI_4 = WoRTa_7;
    r();

    Toolkit.getDefaultToolkit().beep();

    waRIc(de.lanrito.frn.client.NTeDI.getString("strConnectFailed"), msg);
  }
}
