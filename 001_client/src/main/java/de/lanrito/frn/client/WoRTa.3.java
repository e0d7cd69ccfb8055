/*
 * Drives a client window's connection, push-to-talk and status controls, and handles shutdown. A
 * click on the connect control reads the server, port and network fields. It then configures the
 * RICKN singleton and sends the settings with ag(). The PTT button, PTT key and lock check box
 * share the latch flag RtHER_7, which hyPhe() and LkWAL() follow by creating or deleting a marker
 * file. Three status methods set the tray menu, the tray icon and ABLal settings. On window close
 * the server list is written to CSV, every service is stopped, the window is disposed and the JVM
 * exits.
 */
package de.lanrito.frn.client;
import java.awt.CheckboxMenuItem;
import java.awt.Image;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.csv.QuoteMode;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener, WindowStateListener {
	
	/**
	 * Classpath paths of the tray icon images; waRIc() picks one from the connection state and the
	 * selected status control.
	 */
	private static final String pc_pic_qrl = "/resources/pc/pc-qrl.png";
	private static final String pc_pic_qrt = "/resources/pc/pc-qrt.png";
	private static final String pc_pic_qrv = "/resources/pc/pc-qrv.png";

	protected static Log log = LogFactory.getLog(WoRTa.class);
	
	de.lanrito.frn.client.ONEss ONEss_19;
	
	/**
	 * Connection state as used here: 0 lets a single click start DouNT(), DouNT() sets 1 after its
	 * input checks, values below 2 show offline in the tray, and the status methods treat 2 as
	 * connected.
	 */
	private int WoRTa_2 = 0;

	private SimpleDateFormat NTeDI_2 = new SimpleDateFormat("HH:mm:ss");
	private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");
	
	private String HyRAn;
	private String TRayS;
	
	private int inGic = 0;
	
	private ArrayList<yNclI> NTeDI_3;
	
	/**
	 * Set while the PTT key is held down. ecTAx() acts only while it is false and RtHER() only
	 * while it is true, so repeated key-press events for a held key toggle the latch once.
	 */
	private boolean ioNsh = false;
	/**
	 * Enables keyboard PTT; auDGE() sets it to true only when its mode, flag and connection checks
	 * all pass.
	 */
	private boolean ecTAx = false;
	// true in case PTT button key is latched:
	private boolean RtHER_7 = false;
	
	private int waRIc;
	private int DouNT = -1;
	int hyPhe = -1;
	int LkWAL = 1;
	int YaNpr = -1;
	private int tiNSL = -1;
	
	/**
	 * A daemon timer, from the true argument, so it does not keep the JVM running; cancelled and
	 * set to null during shutdown.
	 */
	private Timer NTeDI_5 = new Timer(true);
	private TimerTask NTeDI_6;
	
	int RablY = 0;
	int auDGE = 0;
	int whiNT = 0;
	int ateDI = 1;
	
	/**
	 * Null when there is no tray icon; every tray update checks it first.
	 */
	private TrayIcon NTeDI_9 = null;
	
	private String tLeSt = null;
	
	private CheckboxMenuItem NTeDI_11;
	private CheckboxMenuItem ONEss_7;
	private CheckboxMenuItem WoRTa_8;
	
	int ieRow = -1;
	int IcTin = -1;
	
	private ScheduledExecutorService ONEss_8 = null;
	
	private int FOriL = 0;
	
	/**
	 * True between hyPhe() creating the marker file and LkWAL() deleting it.
	 */
	private boolean YaNpr_2 = false;
	/**
	 * Set when ioNsh() starts disconnecting and reset at the start of each DouNT() connect
	 * attempt.
	 */
	private boolean RablY_3 = false;
	
	/**
	 * Forwards check-box toggles in column 0 of a table to ABLal, keyed by the String in column 2
	 * of the same row.
	 */
	final class NTeDI implements TableModelListener {
		
		private WoRTa owner;
		
		NTeDI() {
			
			super();
			
			this.owner = WoRTa.this;
		}

		@Override
		public final void tableChanged(TableModelEvent e) {
			
			// Only the first row of the event is read.
			int row = e.getFirstRow();
			int column;
			
			// Events for any other column, including TableModelEvent.ALL_COLUMNS (-1), are
			// ignored.
			if ((column = e.getColumn()) == 0) {
				
				TableModel model = (TableModel) e.getSource();
				// Casts expect a Boolean in column 0 and a String in column 2; other cell types
				// throw ClassCastException.
				Boolean checked = (Boolean)model.getValueAt(row, column);
				String name = (String) model.getValueAt(row, 2);
	
				WoRTa.log.debug(name + ":" + checked);
				
				ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(name, checked);
			}
		}
	}
	
	// builds a readable description of a key, or its raw codes if the key is unknown
	private static String NTeDI(int keyCode, int keyLocation, int keyRawCode) {
		
		StringBuffer str = new StringBuffer();
		
		String keyCodeText = KeyEvent.getKeyText(keyCode);
		
		// Example: a right-hand key with known text gets the localized right-location prefix and a
		// space. A key whose text starts with the unknown text gets hex codes, e.g. 255, 0, 0
		// gives "keyCode 0xff, loc 0x0, rawCode 0x0".
		if (!keyCodeText.startsWith(Toolkit.getProperty("AWT.unknown", "Unknown"))) {
			
			if (keyLocation == KeyEvent.KEY_LOCATION_RIGHT)
				str.append(de.lanrito.frn.client.NTeDI.getString("strKeyLocationRight"));
			
			if (str.length() > 0)
				str.append(" ");
			
			str.append(keyCodeText);
			
		} else {
			
			str.append("keyCode 0x" + Integer.toString(keyCode, 16)
					+ ", loc 0x" + Integer.toString(keyLocation, 16)
					+ ", rawCode 0x" + Integer.toString(keyRawCode, 16));
		}
		
		return str.toString();
	}
	
	private void waRIc() {
		
		if (NTeDI_9 != null) {
			
			Image image = null;
			URL url = null;
			
			// States 0 and 1 both show the offline image and a tooltip of tLeSt followed by
			// "offline".
			if (WoRTa_2 < 2) {
				
				// offline
				url = getClass().getResource(pc_pic_qrt);
				NTeDI_9.setToolTip(tLeSt + "offline");
				
			} else {// connected
				// online
				if (ONEss_19.waRIc_7.isSelected()) {
					
					url = getClass().getResource(pc_pic_qrt);
					
				} else if (ONEss_19.inGic_7.isSelected()) {
					
					url = getClass().getResource(pc_pic_qrl);
					
				} else if (ONEss_19.DouNT_7.isSelected()) {
					
					url = getClass().getResource(pc_pic_qrv);
				}
				
				NTeDI_9.setToolTip(tLeSt + "online");
			}
			
			// getResource returns null for a path missing from the classpath, so an image is only
			// built from a found resource.
			if (url != null)
				image = new ImageIcon(url, "jFRN_Client tray icon").getImage();
			
			NTeDI_9.setImage(image);
		}
	}
	
	public final void NTeDI(WindowEvent we) {
		
		log.debug("onWindowClosing() ...");
		
		// inGic is called with true before and false after the blocking work, as around each
		// rickn.ag() call below.
		inGic(true);

		// write the server list to the CSV file:
		try {
			
			log.debug("writeServerCSVFile() ...");
			
			// Excel CSV with ';' as delimiter and every field quoted. Each server-list element
			// becomes one three-field record, written to the path formed by Client.ioNsh followed
			// by Client.ateDI.
			CSVFormat format = CSVFormat.EXCEL.withDelimiter(';').withQuoteMode(QuoteMode.ALL);
			
			CSVPrinter printer = new CSVPrinter(new FileWriter(Client.ioNsh + Client.ateDI), format);
			
			for (int i = 0; i < this.ONEss_19.NTeDI_6.getModel().getSize(); i++) {
				
				whiNT entry = (whiNT) this.ONEss_19.NTeDI_6.getModel().getElementAt(i);
				
				printer.printRecord(new Object[]{entry.NTeDI(), entry.ONEss(), entry.WoRTa()});
			}
			
			// Closing the printer also closes the FileWriter, which flushes the records to disk.
			printer.close();
			
			log.debug("writeServerCSVFile() done.");
			
		} catch (IOException e) {
			
			log.error(e);
		}
		
		G();

		inGic(false);

		this.ONEss(we);
		
		log.debug("onWindowClosing() done.");
		
		log.debug("System.exit(0).");
		System.exit(0);
	}
		
	/**
	 * Order matters: disconnect first with ioNsh(), then stop ABLal, EWriS and the aprs service.
	 * The pending task is cancelled before the timer is purged and cancelled. The tray icon is
	 * then removed, the executor stopped and the window disposed.
	 */
	private void ONEss(WindowEvent we) {
		
		log.debug("__onWindowClosing() ...");
		
		this.ioNsh();

		ABLal.NTeDI().stopListening();
		
		EWriS.NTeDI().stop();
		
		de.lanrito.frn.client.aprs.NTeDI.NTeDI().stop();
		
		if (this.NTeDI_5 != null) {

			if (this.NTeDI_6 != null) {
				this.NTeDI_6.cancel();
			}
			this.NTeDI_5.purge();
			this.NTeDI_5.cancel();
			// Set to null so a later call skips the timer block.
			this.NTeDI_5 = null;
		}

		L();
		
		M();
		
		c();
		
		f();
		
		RtHER.NTeDI(ONEss_19).dispose();
		
		if (this.NTeDI_9 != null) {

			SystemTray.getSystemTray().remove(this.NTeDI_9);
		}
		
		if (this.ONEss_8 != null) {
			
			this.ONEss_8.shutdownNow();
		}

		we.getWindow().dispose();
		
		log.debug("__onWindowClosing() done.");
	}
	
	public final void NTeDI(MouseEvent e) {
		
		if (this.ONEss_19.FOriL.isEnabled()) {
			
			RtHER.NTeDI(this.ONEss_19).setVisible(false);
			
			// Only single clicks act; a double-click event, with count 2, does nothing.
			if (e.getClickCount() == 1) {
				
				if (this.WoRTa_2 == 0) {
	
					this.DouNT();
					
				} else {
	
					// The button still shows the connect text although the state is non-zero, so
					// the client disconnects first. The new connect is queued on the event
					// dispatch thread and runs after this event finishes.
					if (this.ONEss_19.FOriL.getText().equals(de.lanrito.frn.client.NTeDI.getString("btnConnect"))) {
						
						this.ioNsh();
						
						SwingUtilities.invokeLater(new Runnable() {
							
							@Override
							public final void run() {
								
								WoRTa.this.DouNT();
							}
						});
						
					} else {
						
						this.ioNsh();
					}
				}
			}
		}
	}
	
	private void DouNT() {
		
		this.RablY_3 = false;
		
		String server = this.ONEss_19.NTeDI_6.getText();
		String port = this.ONEss_19.GRagE_4.getText();
		String network = this.ONEss_19.inGic_3.getText();
		
		int portN = 0;
		
		// Non-numeric text, an empty or a blank port leaves 0, which the next check rejects with
		// a beep and no state change.
		if ((port != null) && (!port.trim().isEmpty())) {
			// The text is not trimmed before parsing, so " 5" throws NumberFormatException and
			// becomes 0.
			try {
				portN = new Integer(port);
			} catch (NumberFormatException e) {
				portN = 0;
			}
		}
		
		if ((server == null) || (server.trim().isEmpty()) || (portN == 0)) {
			
			Toolkit.getDefaultToolkit().beep();
			
			return;
		}
		
		// State 1 is set only after the server and port checks pass.
		this.WoRTa_2 = 1;
		this.ONEss_19.FOriL.setText(de.lanrito.frn.client.NTeDI.getString("btnDisconnect"));
		
		RICKN rickn = RICKN.NTeDI();
		
		rickn.sTEde(server);
		
		rickn.BANnE(portN);
		
		// A blank network is sent as an empty string, never null.
		if ((network != null) && (!network.trim().isEmpty()))
			rickn.OtSEL(network);
		else
			rickn.OtSEL("");
		
		String type = rickn.auDGE();
		
		if ((type != null) && (!type.isEmpty())) {
			
			type = type.trim();
	
			// Trace: "[jCLNT] Foo" has ']' at 6, not the last index, so substring(8) gives "Foo":
			// the bracket and one following character are dropped. "[jCLNT]" alone has ']' last
			// and becomes "".
			if (type.startsWith("[jCLNT")) {
	
				int i = type.indexOf("]");
				
				if (i == type.length() - 1)
					type = "";
				else
					type = type.substring(i + 2);
			}
		}
		
		// With "yes" only the type is sent; otherwise Client.NTeDI, a space and the type are
		// joined. Either text is cut to 50 characters.
		if ("yes".equals(rickn.forIN())) {
			
			rickn.iSToU(ONEss_2(type));
			
		} else {
			
			rickn.iSToU(ONEss_2(Client.NTeDI + " " + type));
		}
		
		// -1 means no port in 55000..55999 could be bound, so 0 and "no" are sent instead.
		int freePort = NTeDI_2();
		
		if (freePort != -1) {
			
			rickn.RDEra(freePort);
			
			rickn.A("yes");
			
		} else {
			
			rickn.RDEra(0);
			
			rickn.A("no");
		}
		
		inGic(true);
		rickn.ag();
		inGic(false);
		
		// Deletes any marker file left from an earlier transmit.
		this.LkWAL();
		
		ysEse.NTeDI().al();
	}
	
	/**
	 * Tries each port from 55000 upward, up to 1000 bind attempts. A port that binds is closed
	 * again by try-with-resources and returned unbound. Each port already in use is logged as an
	 * error.
	 */
	private static int NTeDI_2() {
		
		log.debug("findFreeFrnClntCnslSocketPort() ...");
		
		int port = 55000;
		
		while (port <= 55999) {
			
			log.debug("findFreeFrnClntCnslSocketPort(), trying port " + port);
			
			try (ServerSocket serverSocket = new ServerSocket(port)) {
				
				log.debug("findFreeFrnClntCnslSocketPort(), free port: " + port);
				
				return port;
			
			} catch (IOException e) {
		
				log.error("Port " + port + " already in use.");
				port++;
			}
		}
		
		return -1;
	}
	
	private void ioNsh() {
		
		this.RablY_3 = true;
		
		// These overloads are called with false before the disconnect is sent.
		this.waRIc(false);

		this.DouNT(false);
		
		this.b();
		
		inGic(true);
		
		ysEse.NTeDI().am();
		
		oNEws();
		
		inGic(false);
	}
	
	/**
	 * Cuts text longer than 50 characters to its first 50; shorter text and null are returned as
	 * given.
	 */
	private static String ONEss_2(String inStr) {
		
		String outStr = inStr;
		
		if ( (inStr != null) && (inStr.length() > 50) )
			outStr = inStr.substring(0, 50);
		
		return outStr;
	}
	
	public final void ONEss(MouseEvent e) {
		
		if ( ((JButton) e.getSource()).isEnabled() ) {
			
			log.debug("PTT button pressed.");
			
			// Without the lock each press starts PTT. With the lock, presses alternate: the first
			// calls hyPhe() and latches, the second calls LkWAL() and unlatches.
			if (! this.ONEss_19.MERWI_2.isSelected() ) { // PTT lock not selected/on:
				
				this.hyPhe();
				
				this.RtHER_7 = false;
				
			} else {// PTT lock selected/on:
				
				if (! this.RtHER_7) { // PTT not latched
					
					this.hyPhe();
					
					this.RtHER_7 = true;
					
				} else {// PTT latched
					
					this.LkWAL();
					
					this.RtHER_7 = false;
				}
			}
		}
	}
	
	public final void WoRTa(MouseEvent e) {
		
		if ( ((JButton) e.getSource()).isEnabled() ) {
			
			log.debug("PTT button released.");
			
			if (! this.ONEss_19.MERWI_2.isSelected() ) { // PTT lock not selected/on:
				
				this.LkWAL();
				
			} else {// PTT lock selected/on:
				// keep PTT button on/off synchronous with the PTT latch:
				this.ONEss_19.HyRAn.getModel().setArmed(this.RtHER_7);
				this.ONEss_19.HyRAn.getModel().setPressed(this.RtHER_7);
			}
		}
	}
	
	public final void ecTAx() {

		if ( (this.ONEss_19.HyRAn.isEnabled()) && (this.ecTAx) && (! this.ioNsh) ) {
			
			log.debug("PTT key pressed.");
			
			this.ioNsh = true;
			
			// Mirrors the button logic, but also sets the button model pressed or released, since
			// no mouse event does it here.
			if (! this.ONEss_19.MERWI_2.isSelected() ) { // PTT lock not selected/on:
				
				// lock PTT button on/synchronous with key press:
				this.ONEss_19.HyRAn.getModel().setArmed(true);
				this.ONEss_19.HyRAn.getModel().setPressed(true);
				
				this.hyPhe();
				
				this.RtHER_7 = false;
				
			} else {// PTT lock selected/on:
				
				if (! this.RtHER_7) { // PTT not latched
				
					this.ONEss_19.HyRAn.getModel().setArmed(true);
					this.ONEss_19.HyRAn.getModel().setPressed(true);
				
					this.hyPhe();
					
					this.RtHER_7 = true;
					
				} else {// PTT latched
					
					this.ONEss_19.HyRAn.getModel().setArmed(false);
					this.ONEss_19.HyRAn.getModel().setPressed(false);
					
					this.LkWAL();
					
					this.RtHER_7 = false;
				}
			}
		}
	}
	
	public final void RtHER() {
		
		if ( (this.ONEss_19.HyRAn.isEnabled()) && (ecTAx) && (this.ioNsh) ) {
			
			log.debug("PTT key released.");
			
			this.ioNsh = false;

			// With the lock on, a key release only clears ioNsh; the latch changes only on key
			// presses.
			if (! this.ONEss_19.MERWI_2.isSelected()) { // PTT lock not selected/on:

				// unlock PTT button on/synchronous with key release:
				this.ONEss_19.HyRAn.getModel().setArmed(false);
				this.ONEss_19.HyRAn.getModel().setPressed(false);
				
				this.LkWAL();
			}
		}
	}
	
	public final void NTeDI(ActionEvent e) {
		
		// Unchecking the lock while latched releases PTT. The button model is reset only if the
		// button is enabled, and LkWAL() runs either way.
		if (!((JCheckBox) e.getSource()).isSelected()) { // PTT lock not selected/on:

			if (this.RtHER_7) { // PTT latched
				
				if (this.ONEss_19.HyRAn.isEnabled()) {
					
					this.ONEss_19.HyRAn.getModel().setArmed(false);
					this.ONEss_19.HyRAn.getModel().setPressed(false);
				}
	
				this.LkWAL();
	
				this.RtHER_7 = false;
			}
		}
	}
	

	private void hyPhe() {
		
		// Acts only when uphIp() returns "yes"; otherwise PTT leaves no file behind.
		if ("yes".equals(RICKN.NTeDI().uphIp())) {
			
			try {
				File precautionFile = new File(Client.inGic);
	
				// mkdirs() creates any missing parent directories of the marker path before the
				// file is created.
				precautionFile.getParentFile().mkdirs();
				
				// createNewFile() returns false when the file already exists, so YaNpr_2 keeps its
				// value and nothing is logged.
				if (!precautionFile.createNewFile())
					return;
	
				this.YaNpr_2 = true;
	
				log.debug(Client.inGic + " created.");
	
			} catch (IOException e) {

				log.error(e);
			}
		}
	}

	private void LkWAL() {
		
		if ("yes".equals(RICKN.NTeDI().uphIp())) {
			
			// delete() returns false when the file is absent, and then YaNpr_2 stays unchanged.
			if (new File(Client.inGic).delete()) {
				
				this.YaNpr_2 = false;
	
				log.debug(Client.inGic + " deleted.");
			}
		}
	}
	
	@Override
	public final void YaNpr() {
		
		JOptionPane.showMessageDialog(this.ONEss_19,
				"Error #0981, Use period of this program version exceeded. Update required! Refer to https://updates.example/client-download.html",
				"Error",
				JOptionPane.ERROR_MESSAGE);
		
		// A synthetic WINDOW_CLOSING event runs the full close path, which saves the CSV and ends
		// in System.exit(0).
		WindowEvent windowEvent = new WindowEvent(this.ONEss_19, WindowEvent.WINDOW_CLOSING);
		
		this.NTeDI(windowEvent);
	}
	
	public final void tiNSL() {
		
		// The three status methods check exactly one tray menu item, send their status text with
		// ckoos() and ag(), and pass their own values to ABLal when connected.
		if (this.NTeDI_9 != null) {
			
			this.NTeDI_11.setState(true);
			this.ONEss_7.setState(false);
			this.WoRTa_8.setState(false);
			
			this.waRIc();
		}
		
		RICKN rickn = RICKN.NTeDI();
		
		rickn.ckoos("AB");
		
		inGic(true);
		rickn.ag();
		inGic(false);
				
		// The values are "2", true, true here, "1", true, false in RablY() and "0", false, false
		// in auDGE().
		if (this.WoRTa_2 == 2) { // connected
			
			ABLal.NTeDI().NTeDI_2().NTeDI().ABLal("2");
			
			ABLal.NTeDI().NTeDI_2().NTeDI().YaNpr(true);
			
			ABLal.NTeDI().NTeDI_2().NTeDI_2().RablY(true);
		}
		
		this.ioNsh(false);
	
		this.whiNT();
		
		this.K();
		
		this.waRIc(RICKN.NTeDI().EWriS() + ", QRT", " ");
	}
	
	public final void RablY() {
		
		if (this.NTeDI_9 != null) {
			
			this.NTeDI_11.setState(false);
			this.ONEss_7.setState(true);
			this.WoRTa_8.setState(false);
			
			this.waRIc();
		}
		
		RICKN rickn = RICKN.NTeDI();

		rickn.ckoos("NA");
		
		inGic(true);
		rickn.ag();
		inGic(false);
		
		if (this.WoRTa_2 == 2) { // connected
			
			ABLal.NTeDI().NTeDI_2().NTeDI().ABLal("1");
			
			ABLal.NTeDI().NTeDI_2().NTeDI().YaNpr(true);
			
			ABLal.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
		}
		
		this.ioNsh(false);
	
		this.whiNT();
		
		this.K();
		
		this.waRIc(RICKN.NTeDI().EWriS() + ", QRL", " ");
	}
	
	public final void auDGE() {
		
		if (this.NTeDI_9 != null) {
			
			this.NTeDI_11.setState(false);
			this.ONEss_7.setState(false);
			this.WoRTa_8.setState(true);
			
			this.waRIc();
		}
		
		RICKN rickn = RICKN.NTeDI();
		
		rickn.ckoos("AV");
		
		inGic(true);
		rickn.ag();
		inGic(false);
		
		if (this.WoRTa_2 == 2) { // connected
			
			ABLal.NTeDI().NTeDI_2().NTeDI().ABLal("0");
			
			ABLal.NTeDI().NTeDI_2().NTeDI().YaNpr(false);
			
			ABLal.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
		}
		
		// Keyboard PTT is enabled only when ateDI() is "PC", uphIp() is "yes" and the state is 2;
		// in every other case ioNsh(false) is called.
		if ( ("PC".equals(rickn.ateDI())) && ("yes".equals(rickn.uphIp())) && (this.WoRTa_2 == 2) ) {
			
			this.ecTAx = true;
			this.ONEss_19.HyRAn.setEnabled(true);
			// Clears any stale latch so the first press after enabling starts PTT.
			this.RtHER_7 = false;
			this.ONEss_19.MERWI_2.setEnabled(true);
			
		} else {
			
			this.ioNsh(false);
		}

		this.whiNT();
		
		this.K();
		
		this.waRIc(RICKN.NTeDI().EWriS() + ", QRV", " ");
	}

	private void whiNT() {
		
		// revalidate and repaint the status and PTT controls on the event dispatch thread:
		SwingUtilities.invokeLater(new Runnable() {
			
			@Override
			public final void run() {
				
				WoRTa.this.ONEss_19.waRIc_7.revalidate();
				WoRTa.this.ONEss_19.waRIc_7.repaint();
				
				WoRTa.this.ONEss_19.inGic_7.revalidate();
				WoRTa.this.ONEss_19.inGic_7.repaint();
				
				WoRTa.this.ONEss_19.DouNT_7.revalidate();
				WoRTa.this.ONEss_19.DouNT_7.repaint();
				
				WoRTa.this.ONEss_19.HyRAn.revalidate();
				WoRTa.this.ONEss_19.HyRAn.repaint();
				
				WoRTa.this.ONEss_19.MERWI_2.revalidate();
				WoRTa.this.ONEss_19.MERWI_2.repaint();
				
				WoRTa.this.ONEss_19.NTeDI_3.revalidate();
				WoRTa.this.ONEss_19.NTeDI_3.repaint();
			}
		});
	}

	public final void ateDI() {

		// Fills the settings form with fixed values for the "PC Only" mode and disables most
		// fields. ieRow() does the same for "Crosslink", with other defaults and more fields
		// enabled, and both end with IcTin() then FOriL().
		this.ONEss_19.DouNT_9.setText("PC Only");
		this.ONEss_19.DouNT_9.setEnabled(false);
		this.ONEss_19.eRsHe.setEnabled(true);
		this.ONEss_19.iTChi.setEnabled(false);
		this.ONEss_19.atiMe_4.setText("");
		this.ONEss_19.atiMe_4.setEnabled(false);
		this.ONEss_19.icani_4.setText(RICKN.tTell);
		this.ONEss_19.icani_4.setEnabled(false);
		this.ONEss_19.FIEsT_2.setSelected(true);
		this.ONEss_19.FIEsT_2.setEnabled(true);
		this.ONEss_19.sEsSE_4.setText("0");
		this.ONEss_19.sEsSE_4.setEnabled(false);
		this.ONEss_19.IcTin_4.setText("0");
		this.ONEss_19.IcTin_4.setEnabled(false);
		this.ONEss_19.ONEss_14.setText("0");
		this.ONEss_19.ONEss_14.setEnabled(false);
		this.ONEss_19.FOriL_4.setText("150");
		this.ONEss_19.FOriL_4.setEnabled(false);
		this.ONEss_19.deRMe_4.setText("0");
		this.ONEss_19.deRMe_4.setEnabled(false);
		this.ONEss_19.HyRAn_4.setText("0");
		this.ONEss_19.HyRAn_4.setEnabled(false);
		this.ONEss_19.ABLal_4.setText("0");
		this.ONEss_19.ABLal_4.setEnabled(false);
		this.ONEss_19.cImaR_2.setText("15");
		this.ONEss_19.cImaR_2.setEnabled(false);
		this.ONEss_19.ONEss_15.setText("");
		this.ONEss_19.ONEss_15.setEnabled(false);
		this.ONEss_19.ONEss_11.setEnabled(false);
				
		this.IcTin();
		
		this.FOriL();
	}
	
	public final void ieRow() {
		
		this.ONEss_19.DouNT_9.setText("Crosslink");
		this.ONEss_19.DouNT_9.setEnabled(false);
		this.ONEss_19.eRsHe.setEnabled(false);
		this.ONEss_19.iTChi.setEnabled(true);
		this.ONEss_19.atiMe_4.setText("");
		this.ONEss_19.atiMe_4.setEnabled(true);
		this.ONEss_19.icani_4.setText("VOX:1200");
		this.ONEss_19.icani_4.setEnabled(true);
		this.ONEss_19.FIEsT_2.setSelected(false);
		this.ONEss_19.FIEsT_2.setEnabled(false);
		this.ONEss_19.sEsSE_4.setText("0");
		this.ONEss_19.sEsSE_4.setEnabled(false);
		// Unlike ateDI(), these three fields stay editable, with 400, 600 and 500 as their
		// starting values.
		this.ONEss_19.IcTin_4.setText("400");
		this.ONEss_19.IcTin_4.setEnabled(true);
		this.ONEss_19.ONEss_14.setText("600");
		this.ONEss_19.ONEss_14.setEnabled(true);
		this.ONEss_19.FOriL_4.setText("500");
		this.ONEss_19.FOriL_4.setEnabled(true);
		this.ONEss_19.deRMe_4.setText("0");
		this.ONEss_19.deRMe_4.setEnabled(false);
		this.ONEss_19.HyRAn_4.setText("0");
		this.ONEss_19.HyRAn_4.setEnabled(false);
		this.ONEss_19.ABLal_4.setText("0");
		this.ONEss_19.ABLal_4.setEnabled(false);
		this.ONEss_19.cImaR_2.setText("15");
		this.ONEss_19.cImaR_2.setEnabled(false);
		this.ONEss_19.ONEss_15.setText("");
		this.ONEss_19.ONEss_15.setEnabled(false);
		this.ONEss_19.ONEss_11.setEnabled(false);
		
		this.IcTin();
		
		this.FOriL();
	}
}
