/*
 * Turns callbacks from a connection process into updates of the Swing components held by ONEss_19:
 * the status label waRIc_4, the status line NTeDI_10, the client table inGic_8 and the PTT button
 * HyRAn. It also refills tables and combo boxes from lists. Transmit state is shared through waRIc
 * and the static de.lanrito.frn.client.ONEss.ONEss, which holds the current speaker index or -1.
 * deRMe_2 follows the expected order carrier on (l), TX requested (i), carrier off (m); when the
 * request step is missing, m() forces a reconnect. k() starts a one-second timer that counts
 * transmit seconds and clicks the PTT button once the limit in Client.NTeDI_3 is passed.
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
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import javax.sound.sampled.LineUnavailableException;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

//
// die Klasse WoRTa implementiert ein Callback-Interface
// um die Callbacks innerhalb der WoRTa-Klasse durchführen zu können.
public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener, WindowStateListener {
  /**
   * Static, so the static helpers h() and ONEss(boolean) can log as well as the instance methods.
   */
  protected static Log log = LogFactory.getLog(WoRTa.class);
  de.lanrito.frn.client.ONEss ONEss_19;
  private int WoRTa_2 = 0;
  /**
   * The HH:mm:ss format stamps status lines in j() and ieRow(). The HH:mm format at the next line
   * is used only for the short text ieRow() passes to waRIc.
   */
  private SimpleDateFormat NTeDI_2 = new SimpleDateFormat("HH:mm:ss");
  private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");
  private String icani;
  private String HyRAn;
  private String FIEsT;
  private String MERWI;
  String eRsHe;
  private String TRayS;
  private int inGic = 0;
  private ArrayList<yNclI> NTeDI_3;
  private boolean ioNsh = false;
  private boolean RtHER_7 = false;
  private int waRIc;
  private int DouNT = -1;
  int LkWAL = 1;
  int YaNpr = -1;
  private int tiNSL = -1;
  private String iTChi;
  private Color NTeDI_4;
  private Timer NTeDI_5 = new Timer(true);
  /**
   * Daemon timer that runs the per-second TX duration task created in k(), so it never keeps the
   * JVM alive on its own.
   */
  private Timer ONEss_4 = new Timer(true);
  private TimerTask ONEss_5;
  /**
   * RablY counts whole seconds since k() started transmitting; auDGE counts ticks and is reset
   * every fifth tick.
   */
  int RablY = 0;
  int auDGE = 0;
  int whiNT = 0;
  int ateDI = 1;
  /**
   * Dark red used for error states and active transmit; r() compares NTeDI_4 with this exact value
   * to choose white text.
   */
  private static final Color WoRTa_7 = new Color(0xCC, 0x00, 0x00);
  MenuItem NTeDI_10;
  /**
   * Bracketed client labels from the previous table refresh. It stays null until the first list
   * arrives, so the first list reports no connects or disconnects.
   */
  private ArrayList<String> inGic_4 = null;
  int ieRow = -1;
  int IcTin = -1;
  private int FOriL = 0;
  private boolean YaNpr_2 = false;
  /**
   * 0 means idle, 1 means carrier on without a TX request (set by l), 2 means TX requested (set by
   * i); m() reads it to detect a missing request.
   */
  private int deRMe_2 = 0;
  private boolean tiNSL_2 = false;

  // reicht das Setzen einer Checkbox in Spalte 0 weiter
  final class NTeDI implements TableModelListener {
    /**
     * Captures the enclosing WoRTa instance when the listener is created.
     */
    private WoRTa ONEss;

    NTeDI() {
      ONEss = WoRTa.this;
    }

    @Override
    public final void tableChanged(TableModelEvent e) {
      // Only the first row of the event is read, so an event spanning several rows forwards just
      // that row. Row inserts report TableModelEvent.ALL_COLUMNS (-1) as their column, so addRow
      // calls never reach the forwarding below.
      int row = e.getFirstRow();
      int column = e.getColumn();
      if (column == 0) {
        TableModel model = (TableModel) e.getSource();
        // Assumes column 0 holds a Boolean and column 2 a String; any other cell type throws
        // ClassCastException here.
        Boolean checked = (Boolean) model.getValueAt(row, column);
        String ctx = (String) model.getValueAt(row, 2);
        log.debug(ctx + ":" + checked);
        ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
      }
    }
  }

  @Override
  public final void LkWAL(String connectError) {
	  log.debug("onSubProcessReconnectPause(" + connectError + ")");
	  inGic(false);
  }
  
  @Override
  public final void YaNpr(final String serverError) {
	  log.error("onSubProcessConnectError("+serverError+")");
	  inGic(false);
	  
	  // Keeps only the text before the first colon, e.g. "Connection refused: connect" becomes
	  // "Connection refused"; a message without a colon is used whole.
	  String connectError = serverError;
	  int posDoublePoint;
	  if ((posDoublePoint = connectError.indexOf(":")) != -1) {
	  	connectError = connectError.substring(0, posDoublePoint);
	  }
	  
	  // r() paints waRIc_4 from iTChi and NTeDI_4, so both must be assigned before it is called.
	  iTChi = de.lanrito.frn.client.NTeDI.getString("strConnectFailed") + " " + connectError;
	  NTeDI_4 = WoRTa_7;
	  r();
    
	  waRIc(de.lanrito.frn.client.NTeDI.getString("strConnectFailed"), connectError);
  }
  
  @Override
  public final void g() {
	  log.error("onSubProcessWrongAuthDataOrPassword()");
	  inGic(false);
	  
	  iTChi = de.lanrito.frn.client.NTeDI.getString("strWrongAuthDataOrPassword");
	  NTeDI_4 = WoRTa_7;
	  r();
	  Toolkit.getDefaultToolkit().beep();
	  
	  waRIc(de.lanrito.frn.client.NTeDI.getString("strWrongAuthDataOrPassword"), "");
  }
  
  @Override
  public final void tiNSL(String blockReasonNumber) {
	  log.error("onSubProcessAccountIsBlocked("+blockReasonNumber+")");
	  inGic(false);
    
	  iTChi = de.lanrito.frn.client.NTeDI.getString("strAccountIsBlocked");
	  NTeDI_4 = WoRTa_7;
	  r();
	  Toolkit.getDefaultToolkit().beep();

	  // wenn die Begründung dafür verfügbar ist, dann lassen wir den User das wissen.
	  if (blockReasonNumber != null) {
	    // The dialog appears only when a reason was delivered; a null reason is still passed on to
	    // waRIc below.
	    RtHER.NTeDI(ONEss_19).NTeDI("Error", 2,
	    		de.lanrito.frn.client.NTeDI.getString("msgAccountIsBlocked"),
	    		blockReasonNumber);
	  }
	  // The text is built from the current contents of three of ONEss_19's fields, read at the
	  // moment the account is blocked.
	  inGic("Access", "access denied @ " + ONEss_19.NTeDI_6.getText () + ":" + 
	  		ONEss_19.GRagE_4.getText() + "/" + ONEss_19.inGic_3.getText());
	  
	  waRIc(de.lanrito.frn.client.NTeDI.getString("strAccountIsBlocked"), blockReasonNumber);
  }
  
  @Override
  public final void NTeDI(String msgSender, String msgMessageContent) { // Public-Message
	  log.trace ("onSubProcessPublicMessage("+msgSender +","+ msgMessageContent + ")");
    NTeDI(msgSender, "public", msgMessageContent);
    
    // The literal is on the left, so a null config value simply means no sound; only the exact
    // value "yes" triggers it.
    if ("yes".equals(RICKN.NTeDI().ckoos())) {
    	h();
    }
  }
  
  @Override
  public final void ONEss(String msgSender, String msgMessageContent) { // Private-Message
    log.trace ("onSubProcessPrivateMessage("+msgSender +","+ msgMessageContent + ")");
    NTeDI(msgSender, MERWI, msgMessageContent);
    
    if ("yes".equals(RICKN.NTeDI().ckoos())) {
    	h();
    }
  }
  
  /**
   * Plays a tone through GRagE.NTeDI and falls back to the system beep when no audio line is
   * available.
   */
  private static void h () {
  	log.debug("*** Beep on arrival of textmessage ***");
  	try {
      GRagE.NTeDI(2000, 100, 0.60d);
  	}
  	catch (LineUnavailableException e) {
  		Toolkit.getDefaultToolkit().beep();
  	}
  }
  
  @Override
  public final void RablY (String accessInformation) {
    RtHER.NTeDI(ONEss_19).NTeDI("Information", 1,
    		de.lanrito.frn.client.NTeDI.getString("msgAccessInformation"),
    		accessInformation);
  }
  
  @Override
  public final void auDGE(String serverName) {
  	log.trace ("onSubProcessFRNServerInfo("+ serverName +")");
  	
  	// Strips the 9-character prefix "AlterFRN=" only when the name also contains "jFRN_Server",
  	// e.g. "AlterFRN=jFRN_Server x" becomes "jFRN_Server x"; other names are shown unchanged.
  	if (serverName.startsWith("AlterFRN=") && serverName.contains("jFRN_Server")) {
  		serverName = serverName.substring(9);
  	}
  	ONEss_19.waRIc_4.setToolTipText(serverName);
  }
  
  @Override
  public final void i() {
	  log.trace("onSubProcessTxRequested()");
	  // Moving from 1 to 2 records that the carrier was followed by a request, so m() will not
	  // treat the carrier-off as an anomaly.
	  deRMe_2 = 2; // TX angefordert
  }
  
  @Override
  public final void j () {
  	log.trace ("onSubProcessTxRequestDiscarded()");
  	deRMe_2 = 0;
  	
	  waRIc(false);
	  DouNT(true);
	  // The speaker index is reset to -1 and the table is repainted afterwards, so it is redrawn
	  // with no active speaker.
	  de.lanrito.frn.client.ONEss.ONEss = -1;
    ONEss_19.inGic_8.repaint();
    
    Date currDate = new Date();
    // Produces e.g. "12:34:56 - TX: <eRsHe> - discarded".
    String newStatusLine = this.NTeDI_2.format(currDate) + " - TX: " + eRsHe + " - discarded";
    ONEss_19.NTeDI_10.setText(newStatusLine);
    ONEss_19.NTeDI_10.setBackground (UIManager.getColor("Label.background"));
    ONEss_19.NTeDI_10.setForeground (UIManager.getColor("Label.foreground"));
    ONEss_19.waRIc_7.setEnabled(true);
    ONEss_19.inGic_7.setEnabled(true);
    ONEss_19.DouNT_7.setEnabled(true);
    
    // Requires eRsHe to contain ';'; with none, substring(0, -1) throws
    // StringIndexOutOfBoundsException.
    waRIc("TX: " + eRsHe.substring(0, eRsHe.indexOf(";")), "discarded");
    
    inGic("Transmission", "TX: " + eRsHe + " - discarded");
  }
  
  @Override
  public final void k() {
		log.trace("onSubProcessTxStarted()");
		
		/*
		 * Kommt das TX_Approved verspätet, nachdem die PTT-Taste bereits
		 * losgelassen wurde, so wird es ignoriert und kein TXing gestartet.
		 */
		RICKN currConfig = RICKN.NTeDI();
		// Transmit starts unless the FIEsT setting begins with "FILE:" and YaNpr_2 is false; in
		// every non-FILE case it always proceeds.
		if ((currConfig.FIEsT().startsWith("FILE:") && YaNpr_2) ||
			!currConfig.FIEsT().startsWith("FILE:")) {
		  DouNT(true);
		  b();
	    // Marks the local client as the speaker by copying the stored sequence number waRIc into
	    // the shared static index.
	    de.lanrito.frn.client.ONEss.ONEss = waRIc;
	    ONEss_19.inGic_8.repaint();
		  
	    ONEss_19.NTeDI_10.setText("TX: " + eRsHe);
	    ONEss_19.NTeDI_10.setBackground (WoRTa_7);
	    ONEss_19.NTeDI_10.setForeground (Color.WHITE);
	    ONEss_19.waRIc_7.setEnabled(false);
	    ONEss_19.inGic_7.setEnabled(false);
	    ONEss_19.DouNT_7.setEnabled(false);
	    
 	    waRIc("TX: " + eRsHe.substring(0, eRsHe.indexOf(";")), " ");
	    
	    inGic("Transmission", "TX start: " + eRsHe);
	    
	    // Both counters are reset before the new task starts, so the limit is measured from this
	    // transmit start.
	    RablY = 0;
	    auDGE = 0;
	    waRIc(true);
	    
	    // Runs on the timer thread every 1000 ms after a 1000 ms delay. Every fifth tick
	    // waRIc(false) is followed by waRIc(true). With Client.NTeDI_3 = 60, RablY reaches 61 on
	    // the 61st tick and the PTT click is queued exactly once, because the test uses equality.
	    ONEss_5 = new TimerTask() {
	    	@Override
	    	public void run () {
	    		RablY ++;
	    		ONEss_19.inGic_8.repaint();
	    		auDGE ++;
	    		
	    		if (auDGE >= 5) {
		    		waRIc(false);
		    		waRIc(true);
		    		auDGE = 0;
	    		}
	    		
	    		// PTT wird ggf. gezwungenermaßen deaktiviert!
	    		if (RablY == Client.NTeDI_3 + 1) {
	    			waRIc("ERROR", "broadcast duration exceeded");
	    			// doClick works on a Swing component, so it is handed to the event dispatch
	    			// thread instead of running on the timer thread.
	    			SwingUtilities.invokeLater(new Runnable() {
	    				@Override
	    				public void run() {
	    					ONEss_19.HyRAn.doClick();
	    				}
	    			});
	    		}
	    	}
	    };
	    // Each call of k() creates and schedules a new task on the same shared timer.
	    ONEss_4.scheduleAtFixedRate(ONEss_5, 1000L, 1000L);
			log.debug("timerTaskSpeakingDuration ("+ Client.NTeDI_3 +"s) started.");
		}
		else {
			log.warn("ignoring delayed TX_Approved after PTT key is already released!");
		}
	}
	  
	  @Override
	  public final void whiNT(String extension) {
	  	log.trace ("onSubProcessTxAborted(" + extension + ")");
	  	ateDI (extension);
	  }
	  
	  @Override
	  public final void ateDI(String extension) {
			log.trace ("onSubProcessTxStopped(" + extension + ")");
			ieRow(extension);
	  }
	  
	  private void ieRow (String extension) {
		  waRIc(false);
		  DouNT(true);
		  de.lanrito.frn.client.ONEss.ONEss = -1;
	    ONEss_19.inGic_8.repaint();
	    
		  String duration = null;
		  // Only an extension that starts with ':' is parsed. For ":ST=12;XY=3" the duration
		  // becomes "12 sec."; if several ST= tokens appear, the last one wins.
		  if (extension != null && !extension.trim().isEmpty()) {
			  if (extension.startsWith(":")) {
		  		extension = extension.substring(1);
		  		StringTokenizer st = new StringTokenizer (extension, ";");
		  		while (st.hasMoreElements()) {
		  			String token;
		  			if ((token = st.nextToken().trim()).startsWith("ST=")) {
		  				duration = token.substring(3) + " sec.";
		  			}
		  		}
		  	}  		
		  }
		  
 	    // Recovers the transmit text from the status line by removing the leading "TX: " and any
 	    // trailing " - N sec." part, e.g. "TX: ABC;x - 12 sec." becomes "ABC;x".
 	    String currStatusLine = ONEss_19.NTeDI_10.getText();
	    if (currStatusLine.startsWith("TX: ")) {
	    	currStatusLine = currStatusLine.substring(4);
	    }
	    if (currStatusLine.endsWith(" sec.")) {
	    	currStatusLine = currStatusLine.substring(0, currStatusLine.lastIndexOf(" - "));
	    }
	    
	    Date currDate = new Date();
	    // Produces e.g. "12:34:56 - TX: ABC;x - 12 sec.", or the same line without the duration
	    // when ST= was absent.
	    String newStatusLine = this.NTeDI_2.format(currDate) + " - TX: " + currStatusLine + 
		    	   (duration != null ? " - " + duration : "");
	    ONEss_19.NTeDI_10.setText(newStatusLine);
	    ONEss_19.NTeDI_10.setBackground (UIManager.getColor("Label.background"));
	    ONEss_19.NTeDI_10.setForeground (UIManager.getColor("Label.foreground"));
	    ONEss_19.waRIc_7.setEnabled(true);
		  ONEss_19.inGic_7.setEnabled(true);
		  ONEss_19.DouNT_7.setEnabled(true);
	    
	    // The three states are checked in order waRIc_7, inGic_7, DouNT_7; "???" remains when none
	    // of them is selected.
	    String qState = "???";
	    if (ONEss_19.waRIc_7.isSelected())
	    	qState = "QRT";
	    else if (ONEss_19.inGic_7.isSelected())
	    	qState = "QRL";
	    else if (ONEss_19.DouNT_7.isSelected())
	    	qState = "QRV";
	    	
	    // The status text must contain ';', because its part before the first ';' is cut out here.
	    waRIc(
	    	  RICKN.NTeDI().EWriS() + ", " + qState, 
	    	  ONEss_2.format(currDate) + " " + currStatusLine.substring(0, currStatusLine.indexOf(";"))
	    );
	    
	    inGic("Transmission", "TX stop: " + currStatusLine + 
	    	   (duration != null ? " - " + duration : "")); 
	    		    		    
		  // a() runs only when DouNT_7 is selected and the configured ateDI value is exactly "PC".
		  if (ONEss_19.DouNT_7.isSelected() && "PC".equals(RICKN.NTeDI().ateDI())) {
		  	a();
		  }
		}
	  
	  @Override
	  public final void l () {
		  log.trace ("onSubProcessCarrierOn()");
		  // Arms the anomaly check in m(); i() overwrites this with 2 if a request follows.
		  deRMe_2 = 1; // Carrier an
	  }
	  
	  /** Folgt auf ein CARRIER_ON kein TX_Requested, so wird beim CARRIER_OFF
	   *  eine Anomalie gemeldet und die Verbindung neu aufgebaut. */
	  @Override
	  public final void m () {
		  log.trace("onSubProcessCarrierOff()");
		  
		  waRIc(false);
		  DouNT(true);
		  
		  // The button model is reset only while the button is enabled, together with the two
		  // local flags ioNsh and RtHER_7.
		  if (ONEss_19.HyRAn.isEnabled()) {
			  // - wir geben den PTT-Schalter frei...
			  ONEss_19.HyRAn.getModel().setArmed(false);
			  ONEss_19.HyRAn.getModel().setPressed(false);
		  	ioNsh = false;
		  	RtHER_7 = false;
		  }

		  // Beim vorherigen CARRIER_ON fehlte das zugehörige TX_Requested.
		  if (deRMe_2 == 1) {
		  	log.warn("FRNClientConsole anomaly! At the previous CARRIER_ON event the corresponding TX_Requested event was missing. ===> WorkAround: Reconnect ...");
		  	deRMe_2 = 0;
		  	ioNsh();
        SwingUtilities.invokeLater(new Runnable() {
        	@Override
        	public final void run() {
    		  	DouNT();
        	}
        });
		  }
	  }
	  
	  @Override
	  public final void GRagE (String audioError) {
		  log.error("onSubProcessAudioError("+audioError+")");
		  
	    waRIc(false);
	    DouNT(true);
	    // The table is repainted only when a speaker was actually set.
	    if (de.lanrito.frn.client.ONEss.ONEss != -1) {
        de.lanrito.frn.client.ONEss.ONEss = -1;
        ONEss_19.inGic_8.repaint();
	    }
	    
	    if (ONEss_19.HyRAn.isEnabled()) {
	      // wir geben den PTT-Schalter frei...
	      ONEss_19.HyRAn.getModel().setArmed(false);
	      ONEss_19.HyRAn.getModel().setPressed(false);
	    	ioNsh = false;
	    	RtHER_7 = false;
	    }
	  		  	
		  String errorExcerpt;
		  int posDoublePoint;
		  // The same colon rule as in YaNpr: text before the first colon, or the whole message
		  // when there is none.
		  if ((posDoublePoint = audioError.indexOf(":")) != -1) {
		  	errorExcerpt = audioError.substring(0, posDoublePoint);
		  }
		  else {
		  	errorExcerpt = audioError;
		  }
		  	  	
	    String msg = "Audio Error: " + errorExcerpt + " - Please contact helpdesk@support.example";
	    ONEss_19.NTeDI_10.setText(msg);
	    // A yellow background marks audio errors, unlike the red used for connection and login
	    // errors.
	    ONEss_19.NTeDI_10.setBackground (Color.YELLOW);
	    ONEss_19.NTeDI_10.setForeground (UIManager.getColor("Label.foreground"));
	    inGic("Error", msg);
	    log.error (audioError);
	  }
	  
	  @Override
	  public final void IcTin(String serverAndPort) {
	  	log.debug("onSubProcessCheckingServer(" + serverAndPort + ")");

		  ONEss_19.waRIc_4.setText(de.lanrito.frn.client.NTeDI.getString("strCheckingServer") + " " + serverAndPort);
	    ONEss_19.waRIc_4.setBackground(UIManager.getColor("Label.background"));
	    ONEss_19.waRIc_4.setForeground(UIManager.getColor("Label.foreground"));
	    
	    // Timeout-Prüfung nach 3 Sekunden
	    final Timer timer = new Timer(true);
	    TimerTask timerTask = new TimerTask() {
	    	@Override
	    	public void run () {
	    		ONEss_19.waRIc_4.setToolTipText(null);
	    		// After 3 seconds the label changes to a red "Timeout" only if it still shows the
	    		// checking text; if another callback has changed the label since, it is left as it
	    		// is.
	    		if (ONEss_19.waRIc_4.getText().trim().startsWith(de.lanrito.frn.client.NTeDI.getString("strCheckingServer"))) {
	    			ONEss_19.waRIc_4.setText("Timeout");
	    			ONEss_19.waRIc_4.setBackground(WoRTa_7);
	    			ONEss_19.waRIc_4.setForeground(Color.WHITE);
	    		}
	    		timer.cancel();
	    	}
	    };
	    timer.schedule(timerTask, 3000L);
	  }
	  
	  @Override
	  public final void n() {
		  log.debug("onSubProcessBackupServerModeOn()");
		  // The backup mode flag is set here and cleared again in o().
		  tiNSL_2 = true;
	  }
	  
	  @Override
	  public final void o () {
		  log.debug("onSubProcessBackupServerModeOff()");
		  tiNSL_2 = false;
		  
    	waRIc(true);
  	  DouNT(true);
      de.lanrito.frn.client.ONEss.ONEss = -1;
      ONEss_19.inGic_8.repaint();
	  }
	  
	  @Override
	  public final void p () {
		  log.debug("onSubProcessPTTOn()");
	  }
	  
	  @Override
	  public final void q () {
		  log.debug("onSubProcessPTTOff()");
	  }
	  
	  @Override
	  public final void FOriL (String startAmplitude) {
		  log.debug("onSubProcessStartAmplitude("+ startAmplitude +")");
		  // The startAmplitude argument is only logged; the value passed on comes from the
		  // configuration, not from the callback.
		  ysEse.NTeDI().TaTed(RICKN.NTeDI().OnOpe_2());
	  }
	  
	  @Override
	  public final void icani (String errMsg) {
		  log.error("onSubProcessErrorMessage("+ errMsg +")");
		  
	  	// Errors are routed by prefix. "Config:" or "PTT:" opens a modal error dialog; "PROTO:
	  	// Socket error" resets transmit state and sets WoRTa_2 to 1; anything else is only shown
	  	// in the status label.
	  	if (errMsg.startsWith("Config:") ||
		  		errMsg.startsWith("PTT:")) {
		  	inGic(false);
		  	final ysEse DD = ysEse.NTeDI();
		  	DD.am();
		  	
	  		inGic("Error", errMsg);
	  		
	  		// Hinweis für den Anwender:
	  		JOptionPane.showMessageDialog(
	  				ONEss_19,
	  				errMsg,
	  				"*** ERROR ***",
	  				JOptionPane.ERROR_MESSAGE
	  		);
		  }
		  else if (errMsg.startsWith("PROTO: Socket error")) {
        waRIc(false);
        DouNT(false);
    	  b();
        de.lanrito.frn.client.ONEss.ONEss = -1;
        PHElA();
		  	
		  	iTChi = "ERROR: " + errMsg;
		  	NTeDI_4 = WoRTa_7;
		  	r();
		  	Toolkit.getDefaultToolkit().beep();
		  	
        // ONEss(ArrayList) relabels its button only when WoRTa_2 is 2, so after a socket error
        // that relabel is skipped.
        WoRTa_2 = 1; // Verbindung muss ggf. wieder hergestellt werden...
		  }
		  else {
			  iTChi = errMsg;
		  	NTeDI_4 = WoRTa_7;
		  	r();
		  	Toolkit.getDefaultToolkit().beep();
		  }
	  }

    /**
     * White text is used only on the red background; any other background gets the look-and-feel
     * label colour. NTeDI_4 must be non-null, or equals throws.
     */
    final void r() {
      ONEss_19.waRIc_4.setText(iTChi);
      ONEss_19.waRIc_4.setBackground(NTeDI_4);
      ONEss_19.waRIc_4.setToolTipText(null);
      
      if (NTeDI_4.equals(WoRTa_7)) {
      	ONEss_19.waRIc_4.setForeground(Color.WHITE);
      }
      else {
      	ONEss_19.waRIc_4.setForeground(UIManager.getColor("Label.foreground"));
      }
    }
	  
	  /**
	   * -1 means no one is speaking. The value is widened to int and stored both locally and in
	   * the shared static index.
	   */
	  public final void NTeDI (short speakerSeqNbr) {
		  if (speakerSeqNbr != -1)
		  	log.trace("client " + speakerSeqNbr + " speaks ...");
		  else
		  	log.trace("no one speaks");
		  	
	    waRIc = speakerSeqNbr;
      de.lanrito.frn.client.ONEss.ONEss = waRIc;
	  }
	  
	  /**
	   * Rows and the popup menu are removed only when the table has rows, so an empty table keeps
	   * its current popup setting.
	   */
	  private void s () {
  	  // Cleanup der Client-Tabelle
    	if (((DefaultTableModel)ONEss_19.inGic_8.getModel()).getRowCount() > 0) {
    		((DefaultTableModel)ONEss_19.inGic_8.getModel()).setRowCount(0);
    		ONEss_19.inGic_8.setComponentPopupMenu(null);
    	}
	  }
	  
	  /**
	   * Rebuilds the table from scratch, with one eight-column row per record and a label
	   * "[TielI]" per client. The popup menu is restored only when rows exist. The labels are then
	   * compared with the previous list to report changes.
	   */
	  public final void NTeDI (ArrayList<iSToU> clientRecordList) {
		  s();
		  
	  	ArrayList<String> new_clients = new ArrayList<String>();
	  	Iterator<iSToU> iter = clientRecordList.iterator();
	  	while (iter.hasNext()) {
	  		iSToU clr =iter.next();
			  ((DefaultTableModel)ONEss_19.inGic_8.getModel()).addRow(new Object[] {
	  				clr.a(), clr.acRol(), clr.getDescription(), clr.TielI(),
	  				clr.OnShu(), clr.getCountry(),
	  				clr.PHElA(), Integer.valueOf(clr.ECtAt())});
			  new_clients.add("[" + clr.TielI() + "]");
	  	}
	  	if (((DefaultTableModel)ONEss_19.inGic_8.getModel()).getRowCount() > 0) {
	  		ONEss_19.inGic_8.setComponentPopupMenu(ONEss_19.inGic_6);
	  	}
	  	
  	  // Skipped on the first call (previous list null) and when the new list is empty. Example:
  	  // previous [A],[B] and new [B],[C] report [A] as disconnected and [C] as connected.
  	  // removeAll drops every equal entry, so duplicate labels count as one.
  	  if (!new_clients.isEmpty() && inGic_4 != null) {
  	  	ArrayList<String> worker1 = new ArrayList<String> (inGic_4);
  	  	ArrayList<String> worker2 = new ArrayList<String> (new_clients);
  	  	worker1.removeAll(new_clients);
  	  	worker2.removeAll(inGic_4);
  	  	
  	  	if (!worker1.isEmpty()) {
  	  		Iterator<String> iterator = worker1.iterator();
  	  		while (iterator.hasNext()) {
  	  			String clnt = iterator.next();
  	  			inGic("Connection", "Client " + clnt + " has disconnected.");
  	  			if ("yes".equals(RICKN.NTeDI().OtSEL())){
  	  				ONEss(true);
  	  			}
  	  		}
  	  	}
  	  	if (!worker2.isEmpty()) {
  	  		Iterator<String> iterator = worker2.iterator();
  	  		while (iterator.hasNext()) {
  	  			String clnt = iterator.next();
  	  			inGic("Connection", "Client " + clnt + " has connected.");
  	  			if ("yes".equals(RICKN.NTeDI().OtSEL())) {
  	  				ONEss(false);
  	  			}
  	  		}
  	  	}
  	  }
      // Always replaced, even by an empty list. After an empty refresh the next non-empty list
      // therefore reports every client as connected.
      inGic_4 = new ArrayList<String>(new_clients);
	  }
	  
	  /**
	   * Leaving and joining pass different first arguments to GRagE.NTeDI; a missing audio line
	   * falls back to the system beep.
	   */
	  private static void ONEss (boolean leave) {
	  	log.debug("*** Beep on change of clientList ***");
	  	try {
	  		if (leave) {
	        GRagE.NTeDI(500, 100, 0.60d);
	  		}
	  		else {
	        GRagE.NTeDI(1000, 100, 0.60d);
	  		}
	  	}
	  	catch (LineUnavailableException e) {
	  		Toolkit.getDefaultToolkit().beep();
	  	}
	  }
	  
	  public final void ONEss (ArrayList<String> networks) {
	  	// The current selection text is saved before the items are cleared, then reapplied after
	  	// the list is refilled.
	  	String currNetwork = ONEss_19.inGic_3.getText();
  		ONEss_19.inGic_3.removeAllItems();
      Iterator<String> iter = networks.iterator();
      while (iter.hasNext()) {
      	String network = iter.next();
      	ONEss_19.inGic_3.addItem(network);
      }
      ONEss_19.inGic_3.setSelectedItem(currNetwork);
      
      if (WoRTa_2 == 2) {
      	ONEss_19.FOriL.setText(de.lanrito.frn.client.NTeDI.getString("btnDisconnect"));
      }
	  }
	  
	  /**
	   * The configured device name is compared with each trimmed entry. If duplicates match, the
	   * later index wins, and -1 is passed on when nothing matches.
	   */
	  public final void WoRTa (ArrayList<String> inputDevices) {
    	final String selected_device = RICKN.NTeDI().GRagE ();
	    int selected_device_idx = -1;
	    ONEss_19.NTeDI_5.removeAllItems ();
      int idx = -1;
      Iterator<String> iter = inputDevices.iterator();
      while (iter.hasNext()) {
      	String device = iter.next().trim();
      	idx ++;
	      ONEss_19.NTeDI_5.addItem (device);
	      if (selected_device.equals(device)) {
	      	selected_device_idx = idx;
	      }
      }
      ONEss_19.NTeDI_5.setSelectedIndex(selected_device_idx);
    }
    
    /**
     * Same selection rule as WoRTa(ArrayList), but for the output device list and the sEsSE
     * setting.
     */
    public final void inGic (ArrayList<String> outputDevices) {
    	final String selected_device = RICKN.NTeDI ().sEsSE();
	    int selected_device_idx = -1;
	    ONEss_19.ONEss_4.removeAllItems ();
	    int idx = -1;
      Iterator<String> iter = outputDevices.iterator();
      while (iter.hasNext()) {
      	String device = iter.next().trim();
      	idx ++;
	      ONEss_19.ONEss_4.addItem (device);
	      if (selected_device.equals(device)) {
	      	selected_device_idx = idx;
	      }
      }
      ONEss_19.ONEss_4.setSelectedIndex(selected_device_idx);
    }
    
    /**
     * Clears the IO table in the same way s() clears the client table, removing the popup only
     * when rows were present.
     */
    private void t () {
  	  // Cleanup der IO-Tabelle
    	if (((DefaultTableModel)ONEss_19.ioNsh_7.getModel()).getRowCount() > 0) {
    		((DefaultTableModel)ONEss_19.ioNsh_7.getModel()).setRowCount(0);
    		ONEss_19.ioNsh_7.setComponentPopupMenu(null);
    	}
    }
}
