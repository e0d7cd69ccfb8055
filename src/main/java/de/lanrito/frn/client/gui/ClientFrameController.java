package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;
import de.lanrito.frn.client.values.SystemManagerServerInfo;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.MenuItem;
import java.awt.TrayIcon;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import de.lanrito.frn.client.Client;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import com.formdev.flatlaf.FlatLaf;
import com.formdev.flatlaf.intellijthemes.FlatArcDarkIJTheme;
import com.formdev.flatlaf.intellijthemes.FlatNordIJTheme;
import java.awt.Font;
import java.util.Enumeration;
import java.util.Map;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;
import com.github.kwhat.jnativehook.GlobalScreen;
import com.github.kwhat.jnativehook.NativeHookException;
import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import com.github.kwhat.jnativehook.keyboard.NativeKeyEvent;
import java.awt.AWTException;
import java.awt.Image;
import java.awt.Menu;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import javax.swing.ImageIcon;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.csv.QuoteMode;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.ini4j.Ini;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;
import java.net.ServerSocket;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import java.util.Iterator;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.filechooser.FileSystemView;
import java.awt.Component;
import java.awt.Container;
import javax.swing.Icon;
import de.lanrito.frn.client.aprs.APRSUtil;
import de.lanrito.frn.client.values.CharacterSetComboBoxItem;
import de.lanrito.frn.client.values.SysmanServerComboBoxItem;
import java.util.regex.Matcher;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.JTabbedPane;
import java.awt.Dimension;
import java.awt.datatransfer.StringSelection;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.text.BadLocationException;
import javax.swing.tree.TreePath;
import org.apache.commons.lang3.StringEscapeUtils;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.StringTokenizer;
import javax.sound.sampled.LineUnavailableException;
import de.lanrito.frn.client.values.ClientListRow;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;
import de.lanrito.frn.client.values.AccessListRow;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.io.FileUtils;
import java.awt.Cursor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.zip.ZipInputStream;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLEditorKit;
/**
 * Controller Klasse für das Hauptfenster (GUI)
 */
/**
 * Controller-Klasse des Client-Hauptfensters.
 */
/**
 * GUI controller: handles client events, timers and the state of the view.
 */
public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI, de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener, WindowStateListener {
	/**
	 * Logger for this class
	 */
	/** Uses Apache Commons Logging */
	protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);
	/**
	 * The single instance handed out by NTeDI(); it stays null until the first call creates it.
	 */
	private static ClientFrameController NTeDI_2 = null;
	/**
	 * Hauptfenster
	 */
	/**
	 * View
	 */
	/** GUI view class */
	de.lanrito.frn.client.gui.ONEss ONEss_3;
	/**
	 * Sprache
	 */

	private Locale NTeDI_3 = null;
	/**
	 * Region Name
	 */
	private String MERWI = "Nord";
	/**
	 * ausgew. Tabellen Zeile
	 */
	// Connection state: 0 = not connected, 1 = connect started
	/** connect state, 2 while connected */

	private int WoRTa = 0;

	/**
	 * Time-of-day pattern that prefixes the status line when reception or transmission stops,
	 * giving for example "14:03:27 - RX: ...".
	 */
	private SimpleDateFormat NTeDI_4 = new SimpleDateFormat("HH:mm:ss");
	/** SimpleDateFormat um die akt. Uhrzeit im HH:mm- Format auszugeben*/
	private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");
	/**
	 * Formatter für Datums-/Zeitangaben.
	 */
	private SimpleDateFormat WoRTa_2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	/** formatter um Zeit auszugeben*/
	private DateTimeFormatter NTeDI_5 = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss").withZone(
			ZoneId.systemDefault());

	/**
	 * Operator text of the client-table row clicked last (model column 3). It is used in the
	 * block, mute and admin log lines and is copied by Ftedb() as the label of a private-message
	 * recipient.
	 */
	private String eRsHe;
	/**
	 * Client ID of the row selected last in the client table or in one of the three moderation
	 * tables. Every block, mute, release and admin-rights call acts on this value.
	 */
	private String TRayS;
	/**
	 * Status cell (model column 0) of the client-table row clicked last; it is only logged.
	 */
	private String EWriS;
	/**
	 * Operator shown as recipient of a private message. Ftedb() copies it from eRsHe, and deRMe()
	 * uses it as the "to" column when the message is echoed into the table.
	 */
	private String iTChi;
	/**
	 * Client ID a private message goes to. Ftedb() copies it from TRayS, so later row clicks do
	 * not change the recipient of a message being written.
	 */
	private String tLeSt;
	/**
	 * Server text of the tree node selected last, in the form "host - Port: number". RDEra() sets
	 * it, and the double-click handler DouNT(MouseEvent) splits it into host and port.
	 */
	private String OnOpe;
	/**
	 * Net name of the tree selection. It is null when a server node (level 1) is selected.
	 */
	private String ECtAt;
	/**
	 * Text of the message-table row clicked last (model column 4). LLyGE() copies it to the system
	 * clipboard.
	 */
	private String deBoS;
	/**
	 * E-mail cell (model column 2) of the access-list row clicked last. N() passes it to the
	 * proxy.
	 */
	private String rvErs;
	/**
	 * Own "callsign, name" text built when the protocol starts. It is the sender of private
	 * messages echoed locally and the first bracket in moderation log lines.
	 */
	private String rESse;
	/**
	 * rESse followed by "; " and the ateDI() and ieRow() values joined by " - ". It is shown on
	 * the status line during transmission, and the part before the first ';' goes to the LCD
	 * script.
	 */
	String RICKN;
	/**
	 * Role text received in login phase 1. It is compared case-insensitively with OWNER,
	 * SERVOWNER, NETOWNER and ADMIN to enable the moderation menus and tabs.
	 */
	private String cImaR;
	/**
	 * Text shown after "RX: " while receiving. It is made of the first two ';'-separated fields of
	 * the RX start info.
	 */
	String ysEse;

	/**
	 * Nesting depth of the wait-cursor glass pane, kept by inGic(boolean). A value of 0 means the
	 * pane is hidden.
	 */
	private int inGic_3 = 0;
	/**
	 * Rows last passed to ioNsh(ArrayList) and shown in table ONEss_17. WoRTa_3(String) searches
	 * them to choose between mute and mute release for a client.
	 */
	private ArrayList<MuteBlockAdminListRow> ONEss_4;
	/**
	 * komplettes Model der Mute/Block - Liste
	 */
	private ArrayList<MuteBlockAdminListRow> WoRTa_3;
	/**
	 * Rows last passed to waRIc(ArrayList) and shown in table inGic_9. ONEss_4(String) searches
	 * them to choose between granting and revoking admin rights.
	 */
	private ArrayList<MuteBlockAdminListRow> inGic_2;
	/**
	 * Flag <code>ioNsh</code>
	 */
	private boolean ioNsh = false;
	/**
	 * True while the stored PTT key may start a transmission. It is set when QRV is chosen, or
	 * when reception ends, in PC mode with the PTT option on while connected. RX start and
	 * ioNsh(boolean) clear it. YaNpr() and tiNSL() do nothing while it is false.
	 */
	private boolean ecTAx_2 = false;
	/**
	 * Flag <code>RtHER</code>
	 */
	private boolean RtHER = false;

	/**
	 * Index of the client that speaks, set by NTeDI(short), with -1 for nobody. It is copied into
	 * the static ONEss.ONEss when reception or transmission starts.
	 */
	private int waRIc;
	/**
	 * Size, position, divider and state fields start at -1 and are written to the ini unchanged if
	 * they are never set.
	 */
	// gui
	private int DouNT = -1;
	private int ioNsh_2 = -1;
	private int ecTAx_3 = -1;
	private int RtHER_2 = -1;
	/**
	 * Horizontal divider location, saved as splitHorizDividerLoc. updateMainDividerLocation()
	 * updates it.
	 */
	int hyPhe_2 = -1;
	/**
	 * Previous horizontal divider location, starting at 1 (collapsed) unlike the other layout
	 * fields. updateMainDividerLocation() compares the new location with it to notice that the
	 * tree pane is being opened.
	 */
	int LkWAL_2 = 1;
	/**
	 * Vertical divider location, saved as splitVertDividerLoc and kept by
	 * updateSideDividerLocation().
	 */
	int YaNpr = -1;
	/**
	 * Frame state from windowStateChanged(). It is saved as "state" and restored with setState()
	 * at startup.
	 */
	private int tiNSL = -1;
	/** status text shared by GUI and timers */

	private String RDEra;
	/** status color shared by GUI and timers */
	private Color NTeDI_6;

	/**
	 * Daemon timer that runs NTeDI_8 once per second from startup until ONEss(WindowEvent) cancels
	 * and clears it.
	 */
	private Timer NTeDI_7 = new Timer(true);
	/**
	 * Task scheduled on NTeDI_7. It is created in inGic() just before scheduling.
	 */
	private TimerTask NTeDI_8;
	/**
	 * Speaking-duration timer. s() creates it when transmission starts and V() releases it, so it
	 * is null whenever no transmission is being timed.
	 */
	private Timer ONEss_5 = null;
	/**
	 * Task of ONEss_5. waRIc(boolean) tests it for null to know whether a speaking-duration timer
	 * is running.
	 */
	private TimerTask NTeDI_9;
	/** timer and task of the speaking pause notification */
	private Timer WoRTa_4 = null;
	/**
	 * Task that restores the panel color five seconds after a speaking pause starts. k() tests it
	 * for null to know whether the highlight is active.
	 */
	private TimerTask NTeDI_10;
	/** timer and task: receiving duration in seconds */
	private Timer inGic_4 = null;
	/**
	 * Per-second task counting whiNT while receiving. DouNT(boolean) tests it for null before
	 * stopping the receiving timer.
	 */
	private TimerTask NTeDI_11;
	/** timer and task: inactivity to hide tree view */
	private Timer waRIc_2 = null;
	/**
	 * Task that collapses the tree pane by setting the divider to 1 after the configured idle
	 * minutes.
	 */
	private TimerTask NTeDI_13;

	/**
	 * Reset to 0 together with auDGE whenever transmission starts in s().
	 */
	int RablY = 0;
	/**
	 * Reset to 0 whenever transmission starts in s().
	 */
	int auDGE = 0;
	/** counts receiving duration in seconds */
	int whiNT = 0;
	int ateDI_2 = 1;
	// Last shown level per mode: 0 = test meter, 1 and 2 = the two level meters

	private int[] NTeDI_14 = new int[3];
	/** OK/Good color (green) for the statusbar */
	static Color ONEss_6 = new Color(0x00, 0x99, 0x00); // Dark green
	/** Error color (red) for the statusbar */
	static Color WoRTa_5 = new Color(0xcc, 0x00, 0x00); // Dark red

	/**
	 * Result of SystemTray.isSupported() from DouNT(). The tray fields stay null when it is false,
	 * so every tray access outside DouNT() is guarded by it.
	 */
	private boolean hyPhe_3;
	/**SystemTrayIcon, um nicht angezeigtes Hauptfenster zu repräsentieren*/

	/* Icon management */

	private TrayIcon NTeDI_15 = null;
	/**
	 * Tray tooltip prefix, either "Java FRN_Client: " or "Java FRN_Client [account]: ". ioNsh()
	 * appends "online" or "offline".
	 */
	private String eLesT = null;
	/**
	 * Tray item that toggles between iconifying and showing the window. Its label tells which of
	 * the two actions the next click performs.
	 */
	private MenuItem NTeDI_16;
	/**
	 * Tray check items mirroring the QRT, QRL and QRV radio buttons. Each status handler ticks
	 * exactly one of them and unticks the other two.
	 */
	private CheckboxMenuItem NTeDI_17, ONEss_7, WoRTa_6;
	/**
	 * Background object that is given this controller and started on its own thread during
	 * startup. whiNT() is the callback that then ends the program.
	 */
	private de.lanrito.frn.client.ABLal NTeDI_18 = null;
	/** output device list */
	private ArrayList<String> waRIc_3 = null;
	/**
	 * Sample-rate text stored by atiMe(String) and shown by ae().
	 */
	private String TaTed;
	/**
	 * Audio speed lines stored by deRMe(String) and shown by af().
	 */
	private String NgSul;
	/**
	 * wenn <code>true</code> befindet sich der client im PTT-Key-Recording - Modus
	 * und die nächste gedrückte Taste wird als PTT-Taste übernommen
	 */
	private boolean LkWAL_3 = false;
	/**
	 * Java vk_code der PTT-Taste
	 */

	private int ieRow = -1;
	/**
	 * Location des PTT codes (linke oder rechte CTRL Taste)
	 */
	private int GRagE = -1;
	/**
	 * vollständiger raw key code (Dezimal)
	 */
	private int IcTin = -1;

	/**
	 * Pool of five scheduler threads, created only when Client.WoRTa_2 is set. It starts
	 * startDaemonWorker() every 30 seconds and is shut down with shutdownNow() when the window
	 * closes.
	 */
	private ScheduledExecutorService ONEss_8 = null;

	/**
	 * True for one second after the server tree is rebuilt. During that second the selection and
	 * viewport events caused by the new model do not restart the tree idle timer.
	 */
	private boolean YaNpr_2 = false;

	/**
	 * Audio level test statistics: FOriL is the minimum, icani_2 the maximum, HyRAn the sum,
	 * sEsSE_2 the count and atiMe the integer average of the levels. S() resets all five.
	 */
	private int FOriL = 0;
	private int icani_2 = 0;
	private int HyRAn = 0;
	private int sEsSE_2 = 0;
	private int atiMe = 0;
	/**
	 * True while the PTT flag file created by RablY() exists. In FILE: mode s() checks it, so a TX
	 * approval that arrives after the key was released is ignored.
	 */
	private boolean tiNSL_2 = false;
	/**
	 * Carrier and TX request progress. t() sets 1 on carrier on, q() sets 2 on TX requested and
	 * r() sets 0 on discard. u() treats a carrier off while it is still 1 as a missed request and
	 * reconnects.
	 */
	private int deRMe = 0;
	/**
	 * Backup server mode, switched by w() and x(). While it is true, server connector errors are
	 * ignored, and a manual connect first restores the server, port and net saved before
	 * connecting.
	 */
	private boolean RablY_2 = false;
	/**
	 * Set by LkWAL() when a disconnect starts, cleared by hyPhe() and i(). While it is true,
	 * ecTAx(String) ignores server connector errors.
	 */
	private boolean auDGE_2 = false;

	/**
	 * XStream instance prepared in the constructor. It accepts only null, primitives and types
	 * below de.lanrito.frn.client.values.
	 */
	XStream NTeDI_19;
	/**
	 * Lock that serializes rebuilds of the server tree in NTeDI(YaNpr).
	 */
	private Object NTeDI_20 = new Object();

	/**
	 * True when the last server info text contained "jFRN_Server".
	 */
	private boolean whiNT_2 = false;
	/**
	 * True when that server's version compares as not older than 4.6.0 in NTeDI_6. Only then do
	 * block and mute ask the user for a comment.
	 */
	private boolean ateDI_3 = false;
	/** <code>true</code>, wenn der native Key-Hook registriert werden konnte */
	private boolean ieRow_2 = false;
	/**
	 * Indicator thread objects, started only when the LArAm() setting was "yes" at startup and
	 * null otherwise. i() calls LkWAL(-1) on both, and ONEss(WindowEvent) calls aj().
	 */
	private whiNT NTeDI_21 = null;
	private whiNT ONEss_9 = null;
	/**
	 * Server, port text and net, saved by ecTAx() before each connect. RtHER() reselects the
	 * server after a backup-server session.
	 */
	private String IENEL = null;
	private String Ftedb = null;
	private String iSToU = null;
	/** skips the handling of the next RX stop once */
	private boolean GRagE_2 = false;
	/** consecutive connect errors */
	private int ABLal = 0;
	/** consecutive auth failures */
	private int GaRdi = 0;
	/** consecutive blocked errors */
	private int FIEsT = 0;
	/**
	 * Flag 2 is Pattern.CASE_INSENSITIVE. One leading letter or digit plus 5 to 253 further chars
	 * allows 6 to 254 chars in all.
	 */
	// An e-mail address must match both patterns

	private static Pattern NTeDI_22 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE);
	private static Pattern ONEss_10 = Pattern.compile(
			"^[A-Z0-9._%+-]{1,64}@(?:(?=[A-Z0-9-]{1,63}\\.)[A-Z0-9]+(?:-[A-Z0-9]+)*\\.){1,8}[A-Z]{2,63}$",
			Pattern.CASE_INSENSITIVE);

	/**
	 * Server info turned into HTML by whiNT(String) for the status label's tooltip.
	 */
	private String Euted;
	/**
	 * Last audio error text. It is shown in yellow on the status line and written to the log
	 * table.
	 */
	private String yNclI;
	/**
	 * Set once v() has scheduled an audio retry. Nothing in this class clears it, so v() schedules
	 * at most one retry.
	 */
	boolean IcTin_2 = false;
	/**
	 * Saved widths of client-table columns 1 to 6; index 0 is not used. A value not above 0 leaves
	 * that column at its default width.
	 */
	private int[] ONEss_11 = new int[7];
	/**
	 * Saved widths of message-table columns 1 to 4, kept at index 0 to 3. P() reads five entries,
	 * but only the first four are applied and written back.
	 */
	private int[] WoRTa_7 = new int[5];

	/**
	 * @return the instance
	 */
	public static ClientFrameController NTeDI() {
		// The instance is created on the first call; every later call returns that same object.
		if (NTeDI_2 == null)
			NTeDI_2 = new ClientFrameController();
		return NTeDI_2;
	}

	/**
	 * Basic constructor without arguments
	 */
	private ClientFrameController() {
		// NoTypePermission.NONE starts from denying every type. Then null values, primitive types
		// and any class under de.lanrito.frn.client.values are allowed; the "**" wildcard covers
		// every package depth below it.
		XStream stream = new XStream();
		stream.addPermission(NoTypePermission.NONE);
		stream.addPermission(NullPermission.NULL);
		stream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		stream.allowTypesByWildcard(new String[] { "de.lanrito.frn.client.values.**" });

		// The element name "SMI" maps to SystemManagerServerInfo, and that class's XStream
		// annotations are read.
		stream.alias("SMI", SystemManagerServerInfo.class);
		stream.processAnnotations(SystemManagerServerInfo.class);
		NTeDI_19 = stream;
	}

	/**
	 * @return the locale
	 */
	private Locale NTeDI_2() {
		// Built once from the user.language and user.country system properties and cached in
		// NTeDI_3. The language and country checks in inGic() and the OS label read it.
		if (NTeDI_3 == null) {
			NTeDI_3 = new Locale(System.getProperty("user.language"), System.getProperty("user.country"));
		}
		return NTeDI_3;
	}
	/**
	 * Forwards edits of the column-0 checkbox as the pair of the column-2 value and its new state.
	 * The casts require column 0 to hold a Boolean and column 2 a String. Row inserts and deletes
	 * report getColumn() as -1 and are ignored.
	 */
	// Forwards changes of the check box column to the client model
	/**
	 * reicht das Setzen der Checkbox (Spalte 0) einer Tabellenzeile
	 * samt Kontext (Spalte 2) weiter
	 */
	/**
	 * table model listener; gibt den Zustand der Checkbox in Spalte 0
	 * zusammen mit dem Kontext aus Spalte 2 weiter.
	 */
	/**
	 * Event handler for checked rows (column 0) of a table model
	 */
	/**
	 * local table change listener to identify the updated cellvalue and the row
	 */
	/**
	 * check box change listener
	 */
	/**
	 * <b>Description:</b><br>
	 * Table model listener passing check box changes in the first column on, keyed by the third column.
	 */


	/**
	 * Reports changes of the first column of a table, keyed by the value in its third column.
	 */
	final class NTeDI implements TableModelListener {
		private ClientFrameController controller;

		NTeDI() {
			controller = ClientFrameController.this;
		}

		@Override
		public final void tableChanged(TableModelEvent e) {
			// For a cell edit, the event's first row is the edited model row. Ticking the box in
			// row 3 whose column 2 holds "abc" forwards the pair ("abc", true).
			int row = e.getFirstRow();
			int column;
			if ((column = e.getColumn()) == 0) {
				TableModel model;
				Boolean checked = (Boolean) (model = (TableModel) e.getSource()).getValueAt(row, column);
				String ctx = (String) model.getValueAt(row, 2);

				ClientFrameController.NTeDI_12.debug(new StringBuilder(String.valueOf(ctx)).append(":").append(checked).toString());
				de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
			}
		}
	}

	/**
	 * Startup sequence, where the order matters. Settings, theme and fonts come before the view is
	 * created, so every component picks up the look and feel. The tray is built before the stored
	 * frame state sets its label. Listeners are added only near the end, so the initial selections
	 * made here run no handlers.
	 */
	public final void inGic() {
	    // Passes this controller, which implements the callback interfaces listed on the class, to
	    // SubprocessManager.ieRow.
	    de.lanrito.frn.client.SubprocessManager.NTeDI().ieRow(this);
	    // Deletes a PTT flag file left from an earlier run when the PTT option is "yes" (see
	    // auDGE()).
	    auDGE();
	    // LocalProxy is a Runnable here and gets its own thread.
	    new Thread(de.lanrito.frn.client.LocalProxy.NTeDI()).start();
	    // Client.NTeDI().NTeDI is called with rising values 20, 30, 35, 40, 45, 50, 55, 75 and 100
	    // as startup proceeds.
	    Client.NTeDI().NTeDI(20);
	    final ClientFrameController controller = this;
	    NTeDI_12.debug("initGUI() ...");
	    controller.NTeDI_2();
	    Client.NTeDI().NTeDI(30);
	    final de.lanrito.frn.client.IniFile settings;
	    (settings = de.lanrito.frn.client.IniFile.NTeDI()).aB();
	    Client.NTeDI().NTeDI(35);
	    String pref;
	    String theme;
	    // A theme value that is null, empty or not one of the six known names becomes "Nord" and
	    // is written back with C() and aC().
	    if ((theme = settings.ErIST()) == null || theme.isEmpty() || (!"Standard".equals(theme) && !"Nimbus".equals(theme) && !"ArcDark".equals(theme) && !"Black".equals(theme) && !"CyanLight".equals(theme) && !"Nord".equals(theme))) {
	      theme = "Nord";
	      settings.C(theme);
	      settings.aC();
	    }
	    // The font size deviation is kept within -1..+1. "-2" becomes "-1" and "+2" becomes "+1",
	    // and the change is written back. A missing value becomes "0". Any other value, e.g. "+1",
	    // is kept as it is.
	    if ((pref = settings.oNEws()) != null && !pref.isEmpty()) {
	        String zoom = null;
	        if ("-2".equals(pref)) {
	          zoom = "-1";
	        }
	        if ("+2".equals(pref)) {
	          zoom = "+1";
	        }
	        if (zoom != null) {
	          pref = zoom;
	          settings.D(pref);
	          settings.aC();
	        }
	      }
	      else {
	        pref = "0";
	        settings.D(pref);
	        settings.aC();
	      }
	    
	    // Applied while ONEss_3 is still null. NTeDI(String, String) therefore skips the component
	    // tree update and only sets the UIManager defaults that the view picks up when it is
	    // created.
	    controller.NTeDI(theme, pref);
	  
	    // A missing LArAm() value is stored as "no". The value "yes" later starts the two whiNT
	    // threads.
	    if ((pref = settings.LArAm()) == null || pref.isEmpty()) {
	        settings.E("no");
	        settings.aC();
	      }
	    // ClientIcons is first touched only after the look and feel is set.
	    ClientIcons.getInstance();
	    Client.NTeDI().NTeDI(40);
	    // Reads window bounds, divider positions, frame state and column widths from the GUI ini
	    // while the view does not exist yet.
	    controller.P();
	    Client.NTeDI().NTeDI(45);
	    // With no stored language, one is chosen from the locale; either the language code or the
	    // country code is enough. en_US gives English, fr_CA gives French, en_DE gives German
	    // because of its country, and pt_PT gives Portuguese (Brazil) through its language code.
	    if ((pref = settings.pRoNs()) == null || pref.isEmpty()) {
	      if (!"de".equals(controller.NTeDI_2().getLanguage()) && !"DE".equals(controller.NTeDI_2().getCountry())) {
	        if (!"fi".equals(controller.NTeDI_2().getLanguage()) && !"FI".equals(controller.NTeDI_2().getCountry())) {
	          if (!"fr".equals(controller.NTeDI_2().getLanguage()) && !"FR".equals(controller.NTeDI_2().getCountry())) {
	            if (!"el".equals(controller.NTeDI_2().getLanguage()) && !"GR".equals(controller.NTeDI_2().getCountry())) {
	              if (!"hu".equals(controller.NTeDI_2().getLanguage()) && !"HU".equals(controller.NTeDI_2().getCountry())) {
	                if (!"it".equals(controller.NTeDI_2().getLanguage()) && !"IT".equals(controller.NTeDI_2().getCountry())) {
	                  if (!"pt".equals(controller.NTeDI_2().getLanguage()) && !"BR".equals(controller.NTeDI_2().getCountry())) {
	                    if (!"es".equals(controller.NTeDI_2().getLanguage()) && !"ES".equals(controller.NTeDI_2().getCountry())) {
	                      if (!"ru".equals(controller.NTeDI_2().getLanguage()) && !"RU".equals(controller.NTeDI_2().getCountry())) {
	                        pref = "English";
	                      }
	                      else {
	                        pref = "Russian";
	                      }
	                    }
	                    else {
	                      pref = "Spanish";
	                    }
	                  }
	                  else {
	                    pref = "Portuguese (Brazil)";
	                  }
	                }
	                else {
	                  pref = "Italian";
	                }
	              }
	              else {
	                pref = "Hungarian";
	              }
	            }
	            else {
	              pref = "Greek";
	            }
	          }
	          else {
	            pref = "French";
	          }
	        }
	        else {
	          pref = "Finnish";
	        }
	      }
	      else {
	        pref = "German";
	      }
	      // The derived name is stored, so later starts read it instead of checking the locale
	      // again.
	      settings.f(pref);
	      settings.aC();
	    }
	    // The language name goes to NTeDI.NTeDI before the tray and the view are created. Their
	    // texts come from NTeDI.NTeDI_2 lookups.
	    de.lanrito.frn.client.NTeDI.NTeDI(pref);
	    // Tray setup runs before the view exists, so NTeDI_16 is already there when the stored
	    // frame state sets its label further down.
	    controller.DouNT();
	    // Tooltips stay visible for 15000 ms.
	    ToolTipManager.sharedInstance().setDismissDelay(15000);
	    // The view is created only now, after theme, fonts and language are set.
	    controller.ONEss_3 = new de.lanrito.frn.client.gui.ONEss();
	    // the use-period check, once the main window that its dialog needs exists
	    NTeDI_18 = new de.lanrito.frn.client.ABLal();
	    NTeDI_18.NTeDI(this);
	    new Thread(NTeDI_18).start();
	    controller.ONEss_3.tiNSL_3.setText(Client.ecTAx);
	    controller.ONEss_3.DouNT_4.setText(new StringBuilder().append("OS: ").append(Client.inGic).append(" ").append(Client.waRIc).append(", Locale: ").append(controller.NTeDI_2()).toString());
	    controller.ONEss_3.ioNsh_4.setText(Client.atiMe);
	    controller.ONEss_3.NTeDI_11.setText(Client.deRMe);
	    controller.ONEss_3.WoRTa_4.removeAllItems();
	    controller.ONEss_3.WoRTa_4.addItem("English");
	    controller.ONEss_3.WoRTa_4.addItem("Finnish");
	    controller.ONEss_3.WoRTa_4.addItem("French");
	    controller.ONEss_3.WoRTa_4.addItem("German");
	    controller.ONEss_3.WoRTa_4.addItem("Greek");
	    controller.ONEss_3.WoRTa_4.addItem("Hungarian");
	    controller.ONEss_3.WoRTa_4.addItem("Italian");
	    controller.ONEss_3.WoRTa_4.addItem("Portuguese (Brazil)");
	    controller.ONEss_3.WoRTa_4.addItem("Russian");
	    controller.ONEss_3.WoRTa_4.addItem("Spanish");
	    // Selects the language chosen or stored above. The list holds the same names that the
	    // locale mapping produces.
	    controller.ONEss_3.WoRTa_4.setSelectedItem(pref);
	    controller.ONEss_3.DouNT_3.removeAllItems();
	    controller.ONEss_3.DouNT_3.addItem("Afghanistan");
	    controller.ONEss_3.DouNT_3.addItem("Albania");
	    controller.ONEss_3.DouNT_3.addItem("Algeria");
	    controller.ONEss_3.DouNT_3.addItem("American Samoa");
	    controller.ONEss_3.DouNT_3.addItem("Andorra");
	    controller.ONEss_3.DouNT_3.addItem("Angola");
	    controller.ONEss_3.DouNT_3.addItem("Anguilla");
	    controller.ONEss_3.DouNT_3.addItem("Antarctica");
	    controller.ONEss_3.DouNT_3.addItem("Antigua and Barbuda");
	    controller.ONEss_3.DouNT_3.addItem("Argentina");
	    controller.ONEss_3.DouNT_3.addItem("Armenia");
	    controller.ONEss_3.DouNT_3.addItem("Aruba");
	    controller.ONEss_3.DouNT_3.addItem("Ascension Island");
	    controller.ONEss_3.DouNT_3.addItem("Australia");
	    controller.ONEss_3.DouNT_3.addItem("Austria");
	    controller.ONEss_3.DouNT_3.addItem("Azerbaijan");
	    controller.ONEss_3.DouNT_3.addItem("Bahamas");
	    controller.ONEss_3.DouNT_3.addItem("Bahrain");
	    controller.ONEss_3.DouNT_3.addItem("Bangladesh");
	    controller.ONEss_3.DouNT_3.addItem("Barbados");
	    controller.ONEss_3.DouNT_3.addItem("Belarus");
	    controller.ONEss_3.DouNT_3.addItem("Belgium");
	    controller.ONEss_3.DouNT_3.addItem("Belize");
	    controller.ONEss_3.DouNT_3.addItem("Benin");
	    controller.ONEss_3.DouNT_3.addItem("Bermuda");
	    controller.ONEss_3.DouNT_3.addItem("Bhutan");
	    controller.ONEss_3.DouNT_3.addItem("Bolivia");
	    controller.ONEss_3.DouNT_3.addItem("Bosnia and Herzegovina");
	    controller.ONEss_3.DouNT_3.addItem("Botswana");
	    controller.ONEss_3.DouNT_3.addItem("Bouvet Island");
	    controller.ONEss_3.DouNT_3.addItem("Brazil");
	    controller.ONEss_3.DouNT_3.addItem("British Indian Ocean Territory");
	    controller.ONEss_3.DouNT_3.addItem("Brunei Darussalam");
	    controller.ONEss_3.DouNT_3.addItem("Bulgaria");
	    controller.ONEss_3.DouNT_3.addItem("Burkina Faso");
	    controller.ONEss_3.DouNT_3.addItem("Burundi");
	    controller.ONEss_3.DouNT_3.addItem("Cambodia");
	    controller.ONEss_3.DouNT_3.addItem("Cameroon");
	    controller.ONEss_3.DouNT_3.addItem("Canada");
	    controller.ONEss_3.DouNT_3.addItem("Cape Verde");
	    controller.ONEss_3.DouNT_3.addItem("Cayman Islands");
	    controller.ONEss_3.DouNT_3.addItem("Central African Republic");
	    controller.ONEss_3.DouNT_3.addItem("Chad");
	    controller.ONEss_3.DouNT_3.addItem("Chile");
	    controller.ONEss_3.DouNT_3.addItem("China");
	    controller.ONEss_3.DouNT_3.addItem("Christmas Island");
	    controller.ONEss_3.DouNT_3.addItem("Cocos (Keeling) Islands");
	    controller.ONEss_3.DouNT_3.addItem("Colombia");
	    controller.ONEss_3.DouNT_3.addItem("Comoros");
	    controller.ONEss_3.DouNT_3.addItem("Congo");
	    controller.ONEss_3.DouNT_3.addItem("Congo, The Democratic Republic of the");
	    controller.ONEss_3.DouNT_3.addItem("Cook Islands");
	    controller.ONEss_3.DouNT_3.addItem("Costa Rica");
	    controller.ONEss_3.DouNT_3.addItem("Cote D'ivoire");
	    controller.ONEss_3.DouNT_3.addItem("Croatia");
	    controller.ONEss_3.DouNT_3.addItem("Cuba");
	    controller.ONEss_3.DouNT_3.addItem("Cyprus");
	    controller.ONEss_3.DouNT_3.addItem("Czech Republic");
	    controller.ONEss_3.DouNT_3.addItem("Denmark");
	    controller.ONEss_3.DouNT_3.addItem("Djibouti");
	    controller.ONEss_3.DouNT_3.addItem("Dominica");
	    controller.ONEss_3.DouNT_3.addItem("Dominican Republic");
	    controller.ONEss_3.DouNT_3.addItem("East Timor");
	    controller.ONEss_3.DouNT_3.addItem("Ecuador");
	    controller.ONEss_3.DouNT_3.addItem("Egypt");
	    controller.ONEss_3.DouNT_3.addItem("El Salvador");
	    controller.ONEss_3.DouNT_3.addItem("Equatorial Guinea");
	    controller.ONEss_3.DouNT_3.addItem("Eritrea");
	    controller.ONEss_3.DouNT_3.addItem("Estonia");
	    controller.ONEss_3.DouNT_3.addItem("Ethiopia");
	    controller.ONEss_3.DouNT_3.addItem("Falkland Islands");
	    controller.ONEss_3.DouNT_3.addItem("Faroe Islands");
	    controller.ONEss_3.DouNT_3.addItem("Fiji");
	    controller.ONEss_3.DouNT_3.addItem("Finland");
	    controller.ONEss_3.DouNT_3.addItem("France");
	    controller.ONEss_3.DouNT_3.addItem("France, Metropolitan");
	    controller.ONEss_3.DouNT_3.addItem("French Guiana");
	    controller.ONEss_3.DouNT_3.addItem("French Polynesia");
	    controller.ONEss_3.DouNT_3.addItem("French Southern Territories");
	    controller.ONEss_3.DouNT_3.addItem("Gabon");
	    controller.ONEss_3.DouNT_3.addItem("Gambia");
	    controller.ONEss_3.DouNT_3.addItem("Georgia");
	    controller.ONEss_3.DouNT_3.addItem("Germany");
	    controller.ONEss_3.DouNT_3.addItem("Ghana");
	    controller.ONEss_3.DouNT_3.addItem("Gibraltar");
	    controller.ONEss_3.DouNT_3.addItem("Great Britain");
	    controller.ONEss_3.DouNT_3.addItem("Greece");
	    controller.ONEss_3.DouNT_3.addItem("Greenland");
	    controller.ONEss_3.DouNT_3.addItem("Grenada");
	    controller.ONEss_3.DouNT_3.addItem("Guadeloup");
	    controller.ONEss_3.DouNT_3.addItem("Guam");
	    controller.ONEss_3.DouNT_3.addItem("Guatemala");
	    controller.ONEss_3.DouNT_3.addItem("Guernsey");
	    controller.ONEss_3.DouNT_3.addItem("Guinea");
	    controller.ONEss_3.DouNT_3.addItem("Guinea-bissau");
	    controller.ONEss_3.DouNT_3.addItem("Guyana");
	    controller.ONEss_3.DouNT_3.addItem("Haiti");
	    controller.ONEss_3.DouNT_3.addItem("Heard and Mc Donald Islands");
	    controller.ONEss_3.DouNT_3.addItem("Honduras");
	    controller.ONEss_3.DouNT_3.addItem("Hong Kong");
	    controller.ONEss_3.DouNT_3.addItem("Hungary");
	    controller.ONEss_3.DouNT_3.addItem("Iceland");
	    controller.ONEss_3.DouNT_3.addItem("India");
	    controller.ONEss_3.DouNT_3.addItem("Indonesia");
	    controller.ONEss_3.DouNT_3.addItem("Iran (Islamic Republic of)");
	    controller.ONEss_3.DouNT_3.addItem("Iraq");
	    controller.ONEss_3.DouNT_3.addItem("Ireland");
	    controller.ONEss_3.DouNT_3.addItem("Isle of Man");
	    controller.ONEss_3.DouNT_3.addItem("Israel");
	    controller.ONEss_3.DouNT_3.addItem("Italy");
	    controller.ONEss_3.DouNT_3.addItem("Jamaica");
	    controller.ONEss_3.DouNT_3.addItem("Japan");
	    controller.ONEss_3.DouNT_3.addItem("Jersey");
	    controller.ONEss_3.DouNT_3.addItem("Jordan");
	    controller.ONEss_3.DouNT_3.addItem("Kazakhstan");
	    controller.ONEss_3.DouNT_3.addItem("Kenya");
	    controller.ONEss_3.DouNT_3.addItem("Kiribati");
	    controller.ONEss_3.DouNT_3.addItem("Korea, Democratic People's Republic of");
	    controller.ONEss_3.DouNT_3.addItem("Korea, Republic of");
	    controller.ONEss_3.DouNT_3.addItem("Kuwait");
	    controller.ONEss_3.DouNT_3.addItem("Kyrgyzstan");
	    controller.ONEss_3.DouNT_3.addItem("Lao People's Democratic Republic");
	    controller.ONEss_3.DouNT_3.addItem("Latvia");
	    controller.ONEss_3.DouNT_3.addItem("Lebanon");
	    controller.ONEss_3.DouNT_3.addItem("Lesotho");
	    controller.ONEss_3.DouNT_3.addItem("Liberia");
	    controller.ONEss_3.DouNT_3.addItem("Liechtenstein");
	    controller.ONEss_3.DouNT_3.addItem("Lithuania");
	    controller.ONEss_3.DouNT_3.addItem("Luxembourg");
	    controller.ONEss_3.DouNT_3.addItem("Macau");
	    controller.ONEss_3.DouNT_3.addItem("Macedonia, The Former Yugoslav Republic of");
	    controller.ONEss_3.DouNT_3.addItem("Madagascar");
	    controller.ONEss_3.DouNT_3.addItem("Malawi");
	    controller.ONEss_3.DouNT_3.addItem("Malaysia");
	    controller.ONEss_3.DouNT_3.addItem("Maldives");
	    controller.ONEss_3.DouNT_3.addItem("Mali");
	    controller.ONEss_3.DouNT_3.addItem("Malta");
	    controller.ONEss_3.DouNT_3.addItem("Marshall Islands");
	    controller.ONEss_3.DouNT_3.addItem("Martinique");
	    controller.ONEss_3.DouNT_3.addItem("Mauritania");
	    controller.ONEss_3.DouNT_3.addItem("Mauritius");
	    controller.ONEss_3.DouNT_3.addItem("Mayotte");
	    controller.ONEss_3.DouNT_3.addItem("Mexico");
	    controller.ONEss_3.DouNT_3.addItem("Micronesia, Federated States of");
	    controller.ONEss_3.DouNT_3.addItem("Moldova, Republic of");
	    controller.ONEss_3.DouNT_3.addItem("Monaco");
	    controller.ONEss_3.DouNT_3.addItem("Mongolia");
	    controller.ONEss_3.DouNT_3.addItem("Montenegro");
	    controller.ONEss_3.DouNT_3.addItem("Montserrat");
	    controller.ONEss_3.DouNT_3.addItem("Morocco");
	    controller.ONEss_3.DouNT_3.addItem("Mozambique");
	    controller.ONEss_3.DouNT_3.addItem("Myanmar");
	    controller.ONEss_3.DouNT_3.addItem("Namibia");
	    controller.ONEss_3.DouNT_3.addItem("Nauru");
	    controller.ONEss_3.DouNT_3.addItem("Nepal");
	    controller.ONEss_3.DouNT_3.addItem("Netherlands");
	    controller.ONEss_3.DouNT_3.addItem("Netherlands Antilles");
	    controller.ONEss_3.DouNT_3.addItem("New Caledonia");
	    controller.ONEss_3.DouNT_3.addItem("New Zealand");
	    controller.ONEss_3.DouNT_3.addItem("Nicaragua");
	    controller.ONEss_3.DouNT_3.addItem("Niger");
	    controller.ONEss_3.DouNT_3.addItem("Nigeria");
	    controller.ONEss_3.DouNT_3.addItem("Niue");
	    controller.ONEss_3.DouNT_3.addItem("Norfolk Island");
	    controller.ONEss_3.DouNT_3.addItem("Northern Mariana Islands");
	    controller.ONEss_3.DouNT_3.addItem("Norway");
	    controller.ONEss_3.DouNT_3.addItem("Oman");
	    controller.ONEss_3.DouNT_3.addItem("Pakistan");
	    controller.ONEss_3.DouNT_3.addItem("Palau");
	    controller.ONEss_3.DouNT_3.addItem("Palestinian National Authority");
	    controller.ONEss_3.DouNT_3.addItem("Panama");
	    controller.ONEss_3.DouNT_3.addItem("Papua New Guinea");
	    controller.ONEss_3.DouNT_3.addItem("Paraguay");
	    controller.ONEss_3.DouNT_3.addItem("Peru");
	    controller.ONEss_3.DouNT_3.addItem("Philippines");
	    controller.ONEss_3.DouNT_3.addItem("Pitcairn Island");
	    controller.ONEss_3.DouNT_3.addItem("Poland");
	    controller.ONEss_3.DouNT_3.addItem("Portugal");
	    controller.ONEss_3.DouNT_3.addItem("Puerto Rico");
	    controller.ONEss_3.DouNT_3.addItem("Qatar");
	    controller.ONEss_3.DouNT_3.addItem("Reunion Island");
	    controller.ONEss_3.DouNT_3.addItem("Romania");
	    controller.ONEss_3.DouNT_3.addItem("Russian Federation");
	    controller.ONEss_3.DouNT_3.addItem("Rwanda");
	    controller.ONEss_3.DouNT_3.addItem("Saint Kitts and Nevis");
	    controller.ONEss_3.DouNT_3.addItem("Saint Lucia");
	    controller.ONEss_3.DouNT_3.addItem("Saint Vincent and the Grenadines");
	    controller.ONEss_3.DouNT_3.addItem("Samoa");
	    controller.ONEss_3.DouNT_3.addItem("San Marino");
	    controller.ONEss_3.DouNT_3.addItem("Sao Tome and Principe");
	    controller.ONEss_3.DouNT_3.addItem("Saudi Arabia");
	    controller.ONEss_3.DouNT_3.addItem("Senegal");
	    controller.ONEss_3.DouNT_3.addItem("Serbia");
	    controller.ONEss_3.DouNT_3.addItem("Seychelles");
	    controller.ONEss_3.DouNT_3.addItem("Sierra Leone");
	    controller.ONEss_3.DouNT_3.addItem("Singapore");
	    controller.ONEss_3.DouNT_3.addItem("Slovakia (Slovak Republic)");
	    controller.ONEss_3.DouNT_3.addItem("Slovenia");
	    controller.ONEss_3.DouNT_3.addItem("Solomon Islands");
	    controller.ONEss_3.DouNT_3.addItem("Somalia");
	    controller.ONEss_3.DouNT_3.addItem("South Africa");
	    controller.ONEss_3.DouNT_3.addItem("South Georgia and the South Sandwich Islands");
	    controller.ONEss_3.DouNT_3.addItem("Spain");
	    controller.ONEss_3.DouNT_3.addItem("Sri Lanka");
	    controller.ONEss_3.DouNT_3.addItem("St. Helena");
	    controller.ONEss_3.DouNT_3.addItem("St. Pierre and Miquelon");
	    controller.ONEss_3.DouNT_3.addItem("Sudan");
	    controller.ONEss_3.DouNT_3.addItem("Suriname");
	    controller.ONEss_3.DouNT_3.addItem("Svalbard and Jan Mayen Islands");
	    controller.ONEss_3.DouNT_3.addItem("Swaziland");
	    controller.ONEss_3.DouNT_3.addItem("Sweden");
	    controller.ONEss_3.DouNT_3.addItem("Switzerland");
	    controller.ONEss_3.DouNT_3.addItem("Syrian Arab Republic");
	    controller.ONEss_3.DouNT_3.addItem("Taiwan, Province of China");
	    controller.ONEss_3.DouNT_3.addItem("Tajikistan");
	    controller.ONEss_3.DouNT_3.addItem("Tanzania");
	    controller.ONEss_3.DouNT_3.addItem("Thailand");
	    controller.ONEss_3.DouNT_3.addItem("Tibet");
	    controller.ONEss_3.DouNT_3.addItem("Timor-Leste");
	    controller.ONEss_3.DouNT_3.addItem("Togo");
	    controller.ONEss_3.DouNT_3.addItem("Tokelau");
	    controller.ONEss_3.DouNT_3.addItem("Tonga");
	    controller.ONEss_3.DouNT_3.addItem("Trinidad and Tobago");
	    controller.ONEss_3.DouNT_3.addItem("Tunisia");
	    controller.ONEss_3.DouNT_3.addItem("Turkey");
	    controller.ONEss_3.DouNT_3.addItem("Turkmenistan");
	    controller.ONEss_3.DouNT_3.addItem("Turks and Caicos Islands");
	    controller.ONEss_3.DouNT_3.addItem("Tuvalu");
	    controller.ONEss_3.DouNT_3.addItem("Uganda");
	    controller.ONEss_3.DouNT_3.addItem("Ukraine");
	    controller.ONEss_3.DouNT_3.addItem("United Arab Emirates");
	    controller.ONEss_3.DouNT_3.addItem("United Kingdom");
	    controller.ONEss_3.DouNT_3.addItem("United States");
	    controller.ONEss_3.DouNT_3.addItem("United States Minor Outlying Islands");
	    controller.ONEss_3.DouNT_3.addItem("Uruguay");
	    controller.ONEss_3.DouNT_3.addItem("Uzbekistan");
	    controller.ONEss_3.DouNT_3.addItem("Vanuatu");
	    controller.ONEss_3.DouNT_3.addItem("Vatican City State (Holy See)");
	    controller.ONEss_3.DouNT_3.addItem("Venezuela");
	    controller.ONEss_3.DouNT_3.addItem("Viet Nam");
	    controller.ONEss_3.DouNT_3.addItem("Virgin Islands (British)");
	    controller.ONEss_3.DouNT_3.addItem("Virgin Islands (U.S.)");
	    controller.ONEss_3.DouNT_3.addItem("Wallis and Futuna Islands");
	    controller.ONEss_3.DouNT_3.addItem("Western Sahara");
	    controller.ONEss_3.DouNT_3.addItem("Yemen");
	    controller.ONEss_3.DouNT_3.addItem("Zambia");
	    controller.ONEss_3.DouNT_3.addItem("Zimbabwe");
	    // A stored country that is not in the list, or no stored country at all, selects "Germany"
	    // and stores that choice through cImaR(String).
	    boolean change = false;
	    if ((pref = settings.IcTin()) != null && !pref.isEmpty()) {
	      if (((DefaultComboBoxModel) controller.ONEss_3.DouNT_3.getModel()).getIndexOf(pref) != -1) {
	        controller.ONEss_3.DouNT_3.setSelectedItem(pref);
	      }
	      else {
	        controller.ONEss_3.DouNT_3.setSelectedItem("Germany");
	        change = true;
	      }
	    }
	    else {
	      controller.ONEss_3.DouNT_3.setSelectedItem("Germany");
	      change = true;
	    }
	    if (change) {
	      settings.cImaR((String) controller.ONEss_3.DouNT_3.getSelectedItem());
	    }
	    // A stored character set "WINDOWS-1252" is replaced by "ISO-8859-1" through ysEse(String).
	    if ("WINDOWS-1252".equals(settings.sEsSE())) {
	      settings.ysEse("ISO-8859-1");
	    }
	    // Both values are trimmed and upper-cased, and the last character is read as the
	    // hemisphere letter. Both must be non-empty before substring(length - 1) is used.
	    String latitude = settings.UNdul();
	    String longitude = settings.arEcL();
	    if (latitude != null && longitude != null) {
	      latitude = latitude.trim();
	      longitude = longitude.trim();
	      if (!latitude.isEmpty() && !longitude.isEmpty()) {
	        latitude = latitude.toUpperCase();
	        longitude = longitude.toUpperCase();
	        NTeDI_12.debug(new StringBuilder().append("latitude=").append(latitude).append(" - ").append(latitude.substring(latitude.length() - 1)).toString());
	        NTeDI_12.debug(new StringBuilder().append("longitude=").append(longitude).append(" - ").append(longitude.substring(longitude.length() - 1)).toString());
	        // latitude and longitude stored the wrong way round are swapped back
	        if ("E".equals(latitude.substring(latitude.length() - 1)) && "N".equals(longitude.substring(longitude.length() - 1))) {
	          // Example: latitude "13.40E" with longitude "52.52N" is passed to hyPhe as
	          // ("52.52N", "13.40E").
	          settings.hyPhe(longitude, new String(latitude));
	        }
	      }
	    }
	    // aD() runs only in PC mode with the EACHE() option "yes" and an iTChi() value different
	    // from IniFile.rIToR.
	    if ("PC".equals(settings.HyRAn()) && "yes".equals(settings.EACHE()) && !de.lanrito.frn.client.IniFile.rIToR.equals(settings.iTChi())) {
	      settings.aD();
	    }
	    // Bounds are restored only when all four values were read. P() replaces non-positive
	    // values with defaults, so they stay -1 only if reading the ini failed.
	    if (controller.DouNT != -1 && controller.ioNsh_2 != -1 && controller.ecTAx_3 != -1 && controller.RtHER_2 != -1) {
	      controller.ONEss_3.setBounds(controller.ecTAx_3, controller.RtHER_2, controller.DouNT, controller.ioNsh_2);
	    }
	    // Restores the saved frame state and labels the tray item to match: an iconified window
	    // gets the "show" label, any other state the "hide" label.
	    if (controller.tiNSL != -1) {
	      controller.ONEss_3.setState(controller.tiNSL);
	      if (controller.hyPhe_3) {
	        if (controller.tiNSL == JFrame.ICONIFIED) {
	          controller.NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemShow"));
	        }
	        else {
	          controller.NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemHide"));
	        }
	      }
	    }
	    // Divider positions are applied only when they were read from the ini.
	    if (controller.hyPhe_2 != -1) {
	      controller.ONEss_3.NTeDI_21.setDividerLocation(controller.hyPhe_2);
	    }
	    if (controller.YaNpr != -1) {
	      controller.ONEss_3.ONEss_15.setDividerLocation(controller.YaNpr);
	    }
	    controller.ONEss_3.NTeDI_23.getColumnModel().getColumn(0).setCellRenderer(new ItemIconCellRenderer());
	    // Widths for columns 1 to 6 come from ONEss_11. Entries of -1 leave the default width.
	    for (int i = 1; i < 7; i++) {
	      if (controller.ONEss_11[i] > 0) {
	        controller.ONEss_3.NTeDI_23.getColumnModel().getColumn(i).setPreferredWidth(controller.ONEss_11[i]);
	      }
	    }
	    // When Client.inGic_2 is set, the ID columns are collapsed: column 6 of the client table,
	    // column 8 of the two block and mute tables and column 6 of the admin table. Width,
	    // minimum and maximum all become 0, so the user cannot drag them open.
	    if (Client.inGic_2) {
	      controller.ONEss_3.NTeDI_23.getColumnModel().getColumn(6).setWidth(0);
	      controller.ONEss_3.NTeDI_23.getColumnModel().getColumn(6).setMinWidth(0);
	      controller.ONEss_3.NTeDI_23.getColumnModel().getColumn(6).setMaxWidth(0);
	      controller.ONEss_3.ONEss_17.getColumnModel().getColumn(8).setWidth(0);
	      controller.ONEss_3.ONEss_17.getColumnModel().getColumn(8).setMinWidth(0);
	      controller.ONEss_3.ONEss_17.getColumnModel().getColumn(8).setMaxWidth(0);
	      controller.ONEss_3.WoRTa_11.getColumnModel().getColumn(8).setWidth(0);
	      controller.ONEss_3.WoRTa_11.getColumnModel().getColumn(8).setMinWidth(0);
	      controller.ONEss_3.WoRTa_11.getColumnModel().getColumn(8).setMaxWidth(0);
	      controller.ONEss_3.inGic_9.getColumnModel().getColumn(6).setWidth(0);
	      controller.ONEss_3.inGic_9.getColumnModel().getColumn(6).setMinWidth(0);
	      controller.ONEss_3.inGic_9.getColumnModel().getColumn(6).setMaxWidth(0);
	    }
	    // The last column of each of the five tables is always collapsed the same way. The values
	    // stay in the table models; only the columns are hidden.
	    controller.ONEss_3.NTeDI_23.getColumnModel().getColumn(7).setWidth(0);
	    controller.ONEss_3.NTeDI_23.getColumnModel().getColumn(7).setMinWidth(0);
	    controller.ONEss_3.NTeDI_23.getColumnModel().getColumn(7).setMaxWidth(0);
	    controller.ONEss_3.ONEss_17.getColumnModel().getColumn(9).setWidth(0);
	    controller.ONEss_3.ONEss_17.getColumnModel().getColumn(9).setMinWidth(0);
	    controller.ONEss_3.ONEss_17.getColumnModel().getColumn(9).setMaxWidth(0);
	    controller.ONEss_3.WoRTa_11.getColumnModel().getColumn(9).setWidth(0);
	    controller.ONEss_3.WoRTa_11.getColumnModel().getColumn(9).setMinWidth(0);
	    controller.ONEss_3.WoRTa_11.getColumnModel().getColumn(9).setMaxWidth(0);
	    controller.ONEss_3.inGic_9.getColumnModel().getColumn(7).setWidth(0);
	    controller.ONEss_3.inGic_9.getColumnModel().getColumn(7).setMinWidth(0);
	    controller.ONEss_3.inGic_9.getColumnModel().getColumn(7).setMaxWidth(0);
	    controller.ONEss_3.waRIc_7.getColumnModel().getColumn(7).setWidth(0);
	    controller.ONEss_3.waRIc_7.getColumnModel().getColumn(7).setMinWidth(0);
	    controller.ONEss_3.waRIc_7.getColumnModel().getColumn(7).setMaxWidth(0);
	    // Message columns 0 to 3 share one top-aligned renderer. Their text then lines up with the
	    // first line of the HTML message in column 4, whose rows can be taller.
	    final DefaultTableCellRenderer tableRenderer;
	    (tableRenderer = new DefaultTableCellRenderer()).setVerticalAlignment(SwingConstants.TOP);
	    controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(0).setCellRenderer(tableRenderer);
	    controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(1).setCellRenderer(tableRenderer);
	    controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(2).setCellRenderer(tableRenderer);
	    controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(3).setCellRenderer(tableRenderer);
	    controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(4).setCellRenderer(new MessageCellRenderer(controller.ONEss_3.ioNsh_7));
	    // WoRTa_7[i] sizes column i + 1, so WoRTa_7[0] is the width of column 1. Entries that are
	    // not positive are skipped.
	    for (int i = 0; i < 4; i++) {
	      if (controller.WoRTa_7[i] > 0) {
	        controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(i + 1).setPreferredWidth(controller.WoRTa_7[i]);
	      }
	    }
	    controller.ONEss_3.ONEss_17.getColumnModel().getColumn(0).setCellRenderer(new StatusIconRenderer());
	    controller.ONEss_3.WoRTa_11.getColumnModel().getColumn(0).setCellRenderer(new StatusIconRenderer());
	    controller.ONEss_3.inGic_9.getColumnModel().getColumn(0).setCellRenderer(new StatusIconRenderer());
	    controller.ONEss_3.waRIc_7.getColumnModel().getColumn(1).setCellRenderer(new StatusIconRenderer());
	    // The title shows the trimmed RablY() and auDGE() values in brackets. When Client.ABLal is
	    // set, " - Account-ID: " and its value follow.
	    controller.ONEss_3.setTitle(new StringBuilder().append("Java FRN_Client V 5.01.5 - [").append(settings.RablY() != null ? settings.RablY().trim() : "").append(", ").append(settings.auDGE() != null ? settings.auDGE().trim() : "").append("]").append((Client.ABLal != null ? new StringBuilder().append(" - Account-ID: ").append(Client.ABLal).toString() : "")).toString());
	    controller.ONEss_3.ecTAx_5.setText("Java FRN_Client V 5.01.5 [Build 2024.10.08.2118]");
	    // Before login only tab 1 is opened up. inGic(String) later enables tabs 2 and 3 depending
	    // on the role.
	    controller.ONEss_3.NTeDI_22.setEnabledAt(1, true);
	    controller.ONEss_3.NTeDI_22.setEnabledAt(2, false);
	    controller.ONEss_3.NTeDI_22.setEnabledAt(3, false);
	    // The server combo is emptied and refilled from the server CSV by WoRTa(false). The stored
	    // server ECtAt() is added as a ServerItem if it is missing and then selected, and the port
	    // field and net combo are filled from the selected item.
	    controller.ONEss_3.NTeDI_9.removeAllItems();
	    controller.WoRTa(false);
	    if (((IcTin) controller.ONEss_3.NTeDI_9.getModel()).WoRTa(settings.ECtAt()) == -1) {
	      controller.ONEss_3.NTeDI_9.addItem(new ServerItem(settings.ECtAt(), new StringBuilder().append(settings.HyRAn_3()).toString(), settings.rvErs()));
	    }
	    ((IcTin) controller.ONEss_3.NTeDI_9.getModel()).waRIc(settings.ECtAt());
	    controller.ONEss_3.NTeDI_9.setComponentPopupMenu(controller.ONEss_3.hyPhe_6);
	    controller.ONEss_3.GRagE_4.setText(((ServerItem) controller.ONEss_3.NTeDI_9.getSelectedItem()).ioNsh());
	    controller.ONEss_3.inGic_5.removeAllItems();
	    controller.ONEss_3.inGic_5.addItem(((ServerItem) controller.ONEss_3.NTeDI_9.getSelectedItem()).ecTAx());
	    controller.ONEss_3.inGic_5.setSelectedIndex(0);
	    // Stored status "AV" selects QRV (WoRTa_10), "NA" selects QRL (NTeDI_18) and "AB" selects
	    // QRT (ONEss_12). This controller's item listeners are added only in waRIc_2(), so these
	    // selections run neither GRagE(), ieRow() nor ateDI().
	    if ("AV".equals(settings.deBoS())) {
	      controller.ONEss_3.WoRTa_10.setSelected(true);
	    }
	    else if ("NA".equals(settings.deBoS())) {
	      controller.ONEss_3.NTeDI_18.setSelected(true);
	    }
	    else if ("AB".equals(settings.deBoS())) {
	      controller.ONEss_3.ONEss_12.setSelected(true);
	    }
	    // The tray's status items start as the status set above, as the status handlers keep them.
	    if (controller.hyPhe_3) {
	      controller.NTeDI_17.setState(controller.ONEss_3.ONEss_12.isSelected());
	      controller.ONEss_7.setState(controller.ONEss_3.NTeDI_18.isSelected());
	      controller.WoRTa_6.setState(controller.ONEss_3.WoRTa_10.isSelected());
	    }
	    // Starts with PTT disabled and the lock box unticked.
	    controller.ioNsh(true);
	    // The level meters range up to 32768. NTeDI(int, int) turns a bar red only above 30000.
	    controller.ONEss_3.WoRTa_8.setMaximum(32768);
	    controller.ONEss_3.NTeDI_16.setMaximum(32768);
	    controller.ONEss_3.ONEss_10.setMaximum(32768);
	    // Empties the client table, the message table and the three moderation tables, then resets
	    // the message editor and its tag buttons.
	    controller.B();
	    controller.C();
	    controller.E();
	    controller.F();
	    controller.G();
	    controller.LatSo();
	    // The message editor, the private-message box and the send button stay disabled until the
	    // protocol starts.
	    controller.ONEss_3.whiNT_4.setEnabled(false);
	    controller.ONEss_3.whiNT_4.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttTextMessage"));
	    controller.ONEss_3.ioNsh_2.setSelected(false);
	    controller.ONEss_3.ioNsh_2.setEnabled(false);
	    controller.ONEss_3.NTeDI_27.setText("");
	    controller.ONEss_3.NTeDI_27.setForeground(Color.GRAY);
	    controller.ONEss_3.deRMe.setEnabled(false);
	    MessageDialog.NTeDI(controller.ONEss_3);
	    // The once-per-second task is built here and scheduled below at a fixed rate, with no
	    // initial delay.
	    controller.NTeDI_8 = new ClientFrameController$99(controller);
	    // With LArAm() "yes" the two whiNT threads are started on components YaNpr_3 and LkWAL_4,
	    // the second one with true. Otherwise those two components are hidden.
	    if ("yes".equals(settings.LArAm())) {
	      controller.NTeDI_21 = new whiNT(controller.ONEss_3.YaNpr_3, false);
	      controller.NTeDI_21.start();
	      controller.ONEss_9 = new whiNT(controller.ONEss_3.LkWAL_4, true);
	      controller.ONEss_9.start();
	    }
	    else {
	      controller.ONEss_3.YaNpr_3.setVisible(false);
	      controller.ONEss_3.LkWAL_4.setVisible(false);
	    }
	    controller.NTeDI_7.scheduleAtFixedRate(controller.NTeDI_8, 0L, 1000L);
	    // Blanks both LCD lines. DouNT(String, String) only acts in GW mode with the LCD option
	    // on.
	    controller.DouNT(" ", " ");
	    Client.NTeDI().NTeDI(50);
	    final String name = settings.RablY();
	    final String account = settings.auDGE();
	    final String server = settings.whiNT();
	    final String port = settings.GRagE();
	    final String key = settings.ateDI();
	    final String device = settings.ieRow();
	    // All six stored values (RablY, auDGE, whiNT, GRagE, ateDI, ieRow) must be non-blank to
	    // enable the connect button. Otherwise the settings tab and its sub-tab 0 are opened and
	    // filled by calling the tab handler directly, since its change listener is not registered
	    // yet.
	    if (name != null && account != null && server != null && port != null && key != null && device != null && !name.trim().isEmpty() && !account.trim().isEmpty() && !server.trim().isEmpty() && !port.trim().isEmpty() && !key.trim().isEmpty() && !device.trim().isEmpty()) {
	      controller.ONEss_3.FOriL.setEnabled(true);
	    }
	    else {
	      controller.ONEss_3.FOriL.setEnabled(false);
	      controller.ONEss_3.NTeDI_22.setSelectedIndex(1);
	      controller.ONEss_3.ONEss_16.setSelectedIndex(0);
	      controller.NTeDI(new ChangeEvent(controller.ONEss_3.NTeDI_22));
	    }
	    NTeDI_12.debug("initGUI() done.");
	    Client.NTeDI().NTeDI(55);
	    // Listeners are registered only now, after every initial value is set.
	    controller.waRIc_2();
	    Client.NTeDI().NTeDI(75);
	    // Repeating job every 30 seconds with the first run 30 seconds after startup. Each run
	    // starts a new daemon thread through startDaemonWorker().
	    if (Client.WoRTa_2) {
	      controller.ONEss_8 = Executors.newScheduledThreadPool(5);
	      controller.ONEss_8.scheduleAtFixedRate(new Runnable() {
	        @Override
	        public final void run() {
	          ClientFrameController.startDaemonWorker(ClientFrameController.this);
	        }
	      }, 30L, 30L, TimeUnit.SECONDS);
	    }
	    Client.NTeDI().NTeDI(100);
	    // Last step, queued on the event thread after the rest of the startup sequence.
	    SwingUtilities.invokeLater(new ClientFrameController$88(this));
	}

  /**
   * Installs the look and feel for the theme name and sets the status colors ONEss_6 (good) and
   * WoRTa_5 (error). Unknown names take the last branch. Font sizes are shifted afterwards for
   * every theme, and MERWI keeps the applied name for the query methods below.
   */
  private void NTeDI(String theme, String fontSizeDeviation) {
    if("ArcDark".equals(theme)) {
      // The FlatLaf themes register the de.lanrito.frn.client.gui package as a source of custom
      // defaults before the look and feel is installed.
      FlatLaf.registerCustomDefaultsSource("de.lanrito.frn.client.gui");
      FlatArcDarkIJTheme.setup();

      try {
        UIManager.setLookAndFeel(new FlatArcDarkIJTheme());
      } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        NTeDI_12.error(ex);
      }

      // At startup the view does not exist yet. On a later call the whole component tree is
      // switched to the new look and feel.
      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

      // Two darker() steps of 0.7 each: (0,153,0) becomes (0,107,0) and then (0,74,0); (204,0,0)
      // becomes (142,0,0) and then (99,0,0). Nord and Black use the same two steps.
      ONEss_6 = new Color(0, 153, 0).darker().darker();
      WoRTa_5 = new Color(204, 0, 0).darker().darker();
      UIManager.put("ProgressBar.foreground", new Color(0x99, 0xcc, 0xff));
      // On ArcDark, table and tree text is made one brighter() step lighter.
      UIManager.put("Table.foreground", UIManager.getColor("Table.foreground").brighter());
      UIManager.put("Tree.textForeground", UIManager.getColor("Tree.textForeground").brighter());
      
      // The selection background is the inactive selection color brightened by NTeDI(Color, 0.56).
      // Nord uses 0.55.
      UIManager.put("Table.selectionBackground", NTeDI(UIManager.getColor("Table.selectionInactiveBackground"), 0.56));
      
    } else if("Nord".equals(theme)) {
      FlatLaf.registerCustomDefaultsSource("de.lanrito.frn.client.gui");
      FlatArcDarkIJTheme.setup();

      try {
        UIManager.setLookAndFeel(new FlatNordIJTheme());
      } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        NTeDI_12.error(ex);
      }

      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

      ONEss_6 = new Color(0, 153, 0).darker().darker();
      WoRTa_5 = new Color(204, 0, 0).darker().darker();
      // On Nord, popup menus get the fixed background (0x3b, 0x42, 0x52).
      UIManager.put("PopupMenu.background", new Color(0x3b, 0x42, 0x52));
  
      UIManager.put("Table.selectionBackground", NTeDI(UIManager.getColor("Table.selectionInactiveBackground"), 0.55));

    } else if("Black".equals(theme)) {
      FlatLaf.registerCustomDefaultsSource("de.lanrito.frn.client.gui");
      FlatArcDarkIJTheme.setup();

      try {
        UIManager.setLookAndFeel(new com.formdev.flatlaf.themes.FlatMacDarkLaf());
      } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        NTeDI_12.error(ex);
      }

      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

      ONEss_6 = new Color(0, 153, 0).darker().darker();
      WoRTa_5 = new Color(204, 0, 0).darker().darker();
      // On Black, the selection background is the inactive selection color after two
      // Color.brighter() steps.
      UIManager.put("Table.selectionBackground", UIManager.getColor("Table.selectionInactiveBackground").brighter().brighter());

    } else if("CyanLight".equals(theme)) {
      FlatLaf.registerCustomDefaultsSource("de.lanrito.frn.client.gui");
      com.formdev.flatlaf.intellijthemes.FlatCyanLightIJTheme.setup();

      try {
        UIManager.setLookAndFeel(new com.formdev.flatlaf.intellijthemes.FlatCyanLightIJTheme());
      } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        NTeDI_12.error(ex);
      }

      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

      // The light theme uses one darker() step: (0,153,0) becomes (0,107,0) and (204,0,0) becomes
      // (142,0,0).
      ONEss_6 = new Color(0, 153, 0).darker();
      WoRTa_5 = new Color(204, 0, 0).darker();
      // The selection background is the inactive selection color with every channel halved by
      // NTeDI(Color).
      UIManager.put("Table.selectionBackground", NTeDI(UIManager.getColor("Table.selectionInactiveBackground")));
 
    } else if("Nimbus".equals(theme)) {
      try {
        UIManager.setLookAndFeel(new NimbusLookAndFeel());
      } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        NTeDI_12.error(ex);
      }

      // Nimbus keeps the status colors it already had and replaces the "nimbusOrange" key with
      // (0x99, 0xcc, 0xff).
      UIManager.put("nimbusOrange", new Color(0x99, 0xcc, 0xff));
      
      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

    } else {
      try {
        // "Standard" and any unknown name use the cross-platform look and feel with the plain
        // status colors. With trace logging on, each font resource is listed with its name, style
        // and size.
        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());

        if (NTeDI_12.isTraceEnabled()) {
          for(Map.Entry entry : UIManager.getDefaults().entrySet()){
            Object key = entry.getKey();
            Object value = UIManager.get(key);
            if(value != null && (value instanceof FontUIResource)) {
              String strStyle;
              FontUIResource fr = (FontUIResource)value;

              if(fr.isBold()) {
                strStyle = fr.isItalic() ? "bolditalic" : "bold";
              } else {
                strStyle = fr.isItalic() ? "italic" : "plain";
              }

              NTeDI_12.trace(key + ": " + fr.getName() + " " + strStyle + " " + fr.getSize());
            }
          }
        }

      } catch (javax.swing.UnsupportedLookAndFeelException ex ) {
        NTeDI_12.error(ex);
      } catch (ClassNotFoundException ex ) {
        NTeDI_12.error(ex);
      } catch (InstantiationException ex) {
        NTeDI_12.error(ex);
      } catch (IllegalAccessException ex) {
        NTeDI_12.error(ex);
      }

      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

      ONEss_6 = new Color(0, 153, 0);
      WoRTa_5 = new Color(204, 0, 0);
    }
    
    // For a non-zero deviation, every Font in the UIManager defaults is replaced by a
    // FontUIResource of the same name and style with the size shifted. A 12 pt font becomes 13 pt
    // with "+1" and 11 pt with "-1"; new Integer accepts the leading '+'.
    if(new Integer(fontSizeDeviation).intValue() != 0) {
      Enumeration e = UIManager.getDefaults().keys();
      while( e.hasMoreElements() ) {
        Object key = e.nextElement();
        Object value = UIManager.get(key);

        if (value instanceof Font) {        
          Font f = (Font)value;
          int size = f.getSize() + new Integer(fontSizeDeviation).intValue();
          UIManager.put(key, new FontUIResource(f.getName(), f.getStyle(), size));
        }
      }
    }

    NTeDI_12.info("Look&Feel Theme: \"" + MERWI + "\" (" + UIManager.getLookAndFeel().getClass().getName() + ")");
    NTeDI_12.info("FontSizeDeviation: " + String.valueOf(fontSizeDeviation));
  }

  // Brightens a color by dividing each channel by the factor, lifting small channel values first
  private static Color NTeDI(Color c, double factor) {
    int r = c.getRed();
    int g = c.getGreen();
    int b = c.getBlue();
    int alpha = c.getAlpha();
    // i is the smallest value a non-zero channel can have. For factor 0.56, 1 / 0.44 = 2.27 gives
    // 2. Pure black becomes (2, 2, 2). A channel of 1 is lifted to 2 and then 2 / 0.56 gives 3;
    // 100 gives 178; 200 gives 357, which is capped at 255. Zero channels stay 0 unless all three
    // are 0, and alpha is kept.
    int i = (int) (1.0 / (1.0 - factor));
    if (r == 0 && g == 0 && b == 0) {
      return new Color(i, i, i, alpha);
    }
    if (r > 0 && r < i) r = i;
    if (g > 0 && g < i) g = i;
    if (b > 0 && b < i) b = i;

    return new Color(Math.min((int) (r / factor), 255), Math.min((int) (g / factor), 255), Math.min((int) (b / factor), 255), alpha);  
  }

  // Halves each color channel
  private static Color NTeDI(Color c) {
    // Example: (180, 200, 220) gives (90, 100, 110); alpha is kept.
    return new Color(Math.max((int) (c.getRed() * 0.5), 0), Math.max((int) (c.getGreen() * 0.5), 0), Math.max((int) (c.getBlue() * 0.5), 0), c.getAlpha());  
  }

  /**
   * Name of the theme applied last, e.g. "Nord".
   */
  public final String inGic_2() {
    return MERWI;
  }

  /**
   * True for every theme name except "Standard" and "Nimbus".
   */
  public final boolean NTeDI_3() {
    boolean retVal = false;

    if(!"Standard".equals(MERWI) && !"Nimbus".equals(MERWI)) {
      retVal = true;
    }

    return retVal;
  }

  /**
   * True for ArcDark, Nord and Black, the three themes that get the doubly darkened status colors.
   */
  public final boolean ONEss() {
    boolean retVal = false;

    if("ArcDark".equals(MERWI) || "Nord".equals(MERWI) || "Black".equals(MERWI)) {
      retVal = true;
    }

    return retVal;
  }

  public final boolean WoRTa() {
    boolean retVal = false;

    if("CyanLight".equals(MERWI)) {
      retVal = true;
    }

    return retVal;
  }

  public final boolean inGic_4() {
    boolean retVal = false;

    if("Nimbus".equals(MERWI)) {
      retVal = true;
    }

    return retVal;
  }

  public final boolean waRIc() {
    boolean retVal = false;

    if("Standard".equals(MERWI)) {
      retVal = true;
    }

    return retVal;
  }
  
  /**
   * Returns the first indicator thread object, which is null unless LArAm() was "yes" at startup.
   */
  public final whiNT NTeDI_4() {
    return NTeDI_21;
  }
  
  /**
   * Returns the second indicator thread object, which is null under the same condition.
   */
  public final whiNT ONEss_2() {
    return ONEss_9;
  }
	
	/** 
	 * registriert alle Listener der GUI sowie
	 * den Key-Listener für die PTT-Taste
	 */
	private void waRIc_2() {
		NTeDI_12.debug("initGUI_Listeners() ...");
		// The window's close button does nothing by itself. windowClosing routes to
		// NTeDI(WindowEvent), which saves the server list and layout and then exits.
		ONEss_3.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
					
		ONEss_3.addWindowListener(new WindowAdapter() {
			/* (non-Javadoc)
			 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
			 */
			
			@Override
			public void windowClosing(WindowEvent e) {
				NTeDI(e);
			} //END windowClosing 
		});		

		// Fenster - Listener
		ONEss_3.addComponentListener(this);
		// Resize, move and state changes update the layout fields that are written at shutdown.
		ONEss_3.addWindowStateListener(this);

		// PropertyChangeListener für Splitpanes
		ONEss_3.NTeDI_21.addPropertyChangeListener("dividerLocation", new ClientFrameController$121(this));
		ONEss_3.ONEss_15.addPropertyChangeListener("dividerLocation", new ClientFrameController$132(this));

		// Connect and disconnect react to mouse clicks. NTeDI(MouseEvent) itself checks that the
		// button is enabled and that it was a single click.
		ONEss_3.FOriL.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				NTeDI(e);
			}
		});
		
		// MouseListener für Buttons
		ONEss_3.HyRAn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
			}
			
			// Transmission follows the mouse button. Pressing starts, or toggles the latch in lock
			// mode; releasing stops, or redraws the latched state.
			public void mousePressed(MouseEvent e) {
				ONEss(e);
			}
			
			public void mouseReleased(MouseEvent e) {
				WoRTa(e);
			}

		});
				
		// Unticking the lock box while latched stops the transmission (NTeDI(ActionEvent)).
		ONEss_3.ABLal_2.addActionListener(new ActionListener() {
						
			@Override
			public void actionPerformed(ActionEvent e) {
				NTeDI(e);
			}
		});

		// Status handlers run only on SELECTED, so the DESELECTED event of the radio button chosen
		// before does nothing.
		ONEss_3.ONEss_12.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					ateDI();
			}
		});

		ONEss_3.NTeDI_18.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					ieRow();
			}
		});

		ONEss_3.WoRTa_10.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					GRagE();
			}
		});

		// The mode radios apply their presets (PC Only, Crosslink, gateway) only when selected.
		ONEss_3.WoRTa_9.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					FOriL();
			}
		});

		ONEss_3.NTeDI_17.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					icani();
			}
		});

		ONEss_3.ONEss_11.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					HyRAn();
			}
		});

		ONEss_3.deRMe.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				deRMe();
			}
		});
		
		ONEss_3.getRootPane();
		// Clicks on each table store the values of the clicked row for the popup-menu actions.
		ONEss_3.NTeDI_23.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				inGic(e);
			}
		});
		
		ONEss_3.ioNsh_7.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				waRIc(e);
			}
		});

		// The buttons from here on open a chooser or act on the stored selection, each through one
		// method of this controller.
		ONEss_3.LkWAL.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ABLal();
			}
		});
		
		ONEss_3.GRagE.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				GaRdi();
			}
		});

		ONEss_3.RablY.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FIEsT();
			}
		});

		ONEss_3.ieRow.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				BANnE();
			}
		});

		ONEss_3.tiNSL.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				MERWI();
			}
		});

		ONEss_3.YaNpr.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				eRsHe();
			}
		});

		ONEss_3.auDGE.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TRayS();
			}
		});

		ONEss_3.whiNT.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EWriS();
			}
		});

		ONEss_3.ateDI_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				iTChi();
			}
		});

		ONEss_3.RtHER.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				tLeSt();
			}
		});

		ONEss_3.hyPhe.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				OnOpe();
			}
		});

		ONEss_3.waRIc.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ECtAt();
			}
		});

		ONEss_3.IcTin.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				deBoS();
			}
		});

		ONEss_3.DouNT.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				rvErs();
			}
		});

		ONEss_3.ioNsh.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				rESse();
			}
		});

		ONEss_3.ecTAx.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				RICKN();
			}
		});

		ONEss_3.atiMe.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cImaR();
			}
		});

		ONEss_3.inGic.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ysEse();
			}
		});

		ONEss_3.TRayS.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ag();
			}
		});

		ONEss_3.EWriS.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ah();
			}
		});
		
		// A tree selection stores the server and net for a double-click connect and restarts the
		// idle timer.
		ONEss_3.NTeDI_28.addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				RDEra();
			}
		});
				
		ONEss_3.NTeDI_28.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				DouNT(e);
			}
		});

		// Scrolling the tree restarts the idle timer through eLesT().
		ONEss_3.NTeDI_20.getViewport().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {eLesT();}
		});
				
		// Tab changes load the settings form (tab 1), update the connect button (tab 0) or scroll
		// the log to its end (tab 5).
		ONEss_3.NTeDI_22.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {NTeDI(e);}
		});

		ONEss_3.inGic_7.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TaTed();
			}
		});

		ONEss_3.BANnE_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				NgSul();
			}
		});

		ONEss_3.ieRow_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IENEL();
			}
		});

		ONEss_3.EWriS_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Ftedb();
			}
		});

		ONEss_3.iTChi_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				iSToU();
			}
		});

		ONEss_3.tLeSt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Euted();
			}
		});

		ONEss_3.OnOpe.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				yNclI();
			}
		});

		ONEss_3.ECtAt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				omBEs();
			}
		});

		ONEss_3.deBoS.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				BLeSi();
			}
		});

		ONEss_3.LkWAL_5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				LLyGE();
			}
		});

		ONEss_3.RtHER_5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				suMNE();
			}
		});

		ONEss_3.ioNsh_5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				NeDAV();
			}
		});

		ONEss_3.eRsHe_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				OmAnt();
			}
		});

		ONEss_3.waRIc_5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				tTell();
			}
		});

		ONEss_3.DouNT_5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				lauLa();
			}
		});

		ONEss_3.sEsSE_4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				usPER();
			}
		});

		ONEss_3.atiMe_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				NCIni();
			}
		});

		ONEss_3.TaTed.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IDers();
			}
		});

		ONEss_3.NgSul.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				HElyD();
			}
		});

		ONEss_3.ABLal_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				pinTI();
			}
		});

		ONEss_3.deRMe_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				sTEde();
			}
		});

		ONEss_3.icani_4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ckoos();
			}
		});

		ONEss_3.FOriL_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				OtSEL();
			}
		});

		ONEss_3.GRagE_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				HthRE();
			}
		});

		ONEss_3.RICKN.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				pRoNs();
			}
		});

		ONEss_3.ateDI_4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				URiAL();
			}
		});

		ONEss_3.TRayS_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				uphIp();
			}
		});

		ONEss_3.WoRTa_6.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				NdUck();
			}
		});

		ONEss_3.hyPhe_5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				loplu();
			}
		});

		ONEss_3.ysEse.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				axIIn();
			}
		});

		ONEss_3.GaRdi_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				OXYsT();
			}
		});

		ONEss_3.NTeDI_14.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				nessu();
			}
		});

		ONEss_3.RDEra.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EACHE();
			}
		});

		ONEss_3.whiNT_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				rIToR();
			}
		});

		ONEss_3.YaNpr_4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TivOk();
			}
		});

		ONEss_3.HyRAn_4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				atilL();
			}
		});

		ONEss_3.cImaR.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				HodeR();
			}
		});

		ONEss_3.auDGE_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FLErs();
			}
		});

		ONEss_3.Ftedb.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				arEcL();
			}
		});

		ONEss_3.RablY_4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				UNdul();
			}
		});

		ONEss_3.rvErs.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				forIN();
			}
		});

		ONEss_3.IcTin_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EOuMs();
			}
		});

		ONEss_3.ONEss_8.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				OnShu();
			}
		});

		ONEss_3.MERWI_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				acRol();
			}
		});

		ONEss_3.FIEsT_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				NPreV();
			}
		});
		
		ONEss_3.BLeSi.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The action is deferred to the event thread through invokeLater.
				SwingUtilities.invokeLater(new ClientFrameController$49(ClientFrameController.this));
			}
		});
		
		ONEss_3.iSToU.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TielI();
			}
		});
		ONEss_3.Euted.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				APSeC();
			}
		});
		
		ONEss_3.yNclI.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ENori();
			}
		});
		
		// Listener auf die Popup Menüs
		ONEss_3.inGic_8.addPopupMenuListener(new ClientFrameController$168(this));
		ONEss_3.ioNsh_6.addPopupMenuListener(new ClientFrameController$169(this));
		ONEss_3.DouNT_6.addPopupMenuListener(new ClientFrameController$170(this));
		ONEss_3.WoRTa_7.addPopupMenuListener(new ClientFrameController$171(this));
		ONEss_3.ONEss_9.addPopupMenuListener(new ClientFrameController$172(this));
		ONEss_3.NTeDI_15.addPopupMenuListener(new ClientFrameController$173(this));
		
		ONEss_3.tiNSL_4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				N();
			}
		});
		
		// Choosing another net while connected relabels the button to connect; see Cosin().
		ONEss_3.inGic_5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Cosin();
			}
		});
		
		ONEss_3.NTeDI_9.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// while connected, the protocol start selects the server and sets port and net
				// itself: the net combo keeps the nets the server sent
				if (e.getStateChange() == ItemEvent.SELECTED && WoRTa != 2)
					ErIST();
			}
		});
		
		// Selecting another ecTAx_4 item fills IENEL_2 and refreshes NTeDI_32 through oNEws().
		ONEss_3.ecTAx_4.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					oNEws();
			}
		});
			
		ONEss_3.sEsSE.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				a();
			}
		});
		ONEss_3.IENEL.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				H();
			}
		});
		ONEss_3.eLesT.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				I();
			}
		});
		ONEss_3.rESse.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				J();
			}
		});
		
		ONEss_3.ONEss_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				L();
			}
		});
		ONEss_3.NTeDI_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				M();
			}
		});
		ONEss_3.NTeDI_5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				WoRTa(e);
			}
		});
		ONEss_3.FOriL_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				inGic(e);
			}
		});
		
		// Checkbox edits in column 0 of the access list are forwarded by the inner NTeDI listener.
		ONEss_3.waRIc_7.getModel().addTableModelListener(new NTeDI());
		
		ONEss_3.icani_2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				O();
			}
		});
		
		// Starts or stops the audio level test through R().
		ONEss_3.WoRTa.addMouseListener(new MouseAdapter() {
			
			public void mouseClicked(MouseEvent e) {
				R();
			}
		});
		
		ONEss_3.ioNsh_2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				ONEss(e);
			}
		});
		
		ONEss_3.ecTAx_6.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				Q();
			}
		});
		
		// Click handlers on labels: X() writes the support ZIP, Y() and Z() set two settings
		// groups back to fixed values, and aa() and ab() query the input and output device.
		ONEss_3.ABLal.addMouseListener(new MouseAdapter() {
			
			public void mouseClicked(MouseEvent e) {
				X();
			}
		});
		
		ONEss_3.GaRdi.addMouseListener(new MouseAdapter() {
			
			public void mouseClicked(MouseEvent e) {
				Y();
			}
		});
		
		ONEss_3.FIEsT.addMouseListener(new MouseAdapter() {
			
			public void mouseClicked(MouseEvent e) {
				Z();
			}
		});
		
		ONEss_3.BANnE.addMouseListener(new MouseAdapter() {
			
			public void mouseClicked(MouseEvent e) {
				aa();
			}
		});
		
		ONEss_3.MERWI.addMouseListener(new MouseAdapter() {
			
			public void mouseClicked(MouseEvent e) {
				ab();
			}

		});
		
		// Starts PTT key recording. The stored key is cleared, and LkWAL_3 makes the next accepted
		// key press be captured by nativeKeyPressed() or by the AWT fallback. The mode radios and
		// TX fields stay disabled until that key arrives.
		ONEss_3.eRsHe.addMouseListener(new MouseAdapter() {
			
			public void mouseClicked(MouseEvent e) {
				ieRow = -1;
				GRagE = -1;
				ONEss_3.hyPhe_4.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("lblPTTKeyText"));
				LkWAL_3 = true; //=> bei nächstem Key auslesen
				ONEss_3.WoRTa_9.setEnabled(false);
				ONEss_3.ONEss_11.setEnabled(false);
				ONEss_3.NTeDI_17.setEnabled(false);
				ONEss_3.WoRTa_3.setEnabled(false);
				ONEss_3.icani_5.setEnabled(false);
			}
		});
		
		ONEss_3.WoRTa_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ClientFrameController.onTxControlCheckBoxChanged(ClientFrameController.this, e);
			}
		});
		
		ONEss_3.RtHER_7.addFocusListener(new FocusListener() {
				private String omBEs;

				@Override
			    public void focusGained(FocusEvent e) {
			        omBEs = ((CopyPasteTextField)e.getSource()).getText();
			    }

			    @Override
			    public void focusLost(FocusEvent e) {
			        String currValue = ((CopyPasteTextField)e.getSource()).getText();
			            if (currValue.equals(omBEs)) {
			                // Nix tun
			            } else {
			                ((CopyPasteTextField)e.getSource()).setText(currValue.toLowerCase());
			            }
			    }
		});
		
		ONEss_3.GaRdi_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ClientFrameController.onFieldGroupCheckBoxChanged(ClientFrameController.this, e);
			}
		});
		
		ONEss_3.iTChi.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				ac();
			}
		});
		
		ONEss_3.suMNE.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				PHElA();
			}
		});
		
		ONEss_3.waRIc_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ClientFrameController.onFirstPairCheckBoxChanged(ClientFrameController.this, e);
			}
		});
		
		ONEss_3.sEsSE_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ClientFrameController.onSecondPairCheckBoxChanged(ClientFrameController.this, e);
			}
		});
		
		
///////////////////////////////////////////////////
// Natives Keylistener auf dem Keyboard hinzufügen
///////////////////////////////////////////////////
		try {
			// Logger für nativeKeyEventHook ausschalten
			Logger logger = Logger.getLogger(GlobalScreen.class.getPackage().getName());
			// Silences the java.util.logging output of the native hook library.
			logger.setLevel(Level.OFF);
			logger.setUseParentHandlers(false);
						
			// The library locator property names class auDGE before the hook is registered.
			System.setProperty("jnativehook.lib.locator", auDGE.class.getCanonicalName());
			GlobalScreen.registerNativeHook();
			GlobalScreen.addNativeKeyListener(this);
			NTeDI_12.info("nativeKeyEventHook registered.");
			ieRow_2 = true;
		} catch (UnsatisfiedLinkError e) {
			NTeDI_12.error(e);
			ieRow_2 = false;
		} catch (NativeHookException e1) {
			NTeDI_12.error(e1);
			ieRow_2 = false;
		}
	
		// Fallback when the native hook could not be registered. An AWT event listener only sees
		// key events while this application has focus.
		if (!ieRow_2) {
			NTeDI_12.error("There was a problem registering the nativeKeyEventHook. Therefore, the Java AWT keyEvent Listener is now used instead.");
			//NOTE:  für den Fall dass der native key EventHook nicht registriert werden konnte
			ONEss_3.getToolkit().addAWTEventListener(new AWTEventListener() { 
				public void eventDispatched(AWTEvent event) {						
					if (event instanceof KeyEvent){
						KeyEvent keyEvent = (KeyEvent) event;				
						// KeyEvent has no public raw-code getter, so the value is cut from the
						// event's toString() text by extractValue("rawCode", ...).
						String value = extractValue("rawCode", keyEvent.toString());
						int rawCode = new Integer(value);
												
						//check ob gespeicherter PTT-Code das gedrückte Key ist - 
						de.lanrito.frn.client.IniFile iniFile = de.lanrito.frn.client.IniFile.NTeDI();
						
						// Same rules as the native handlers. In recording mode the first key
						// allowed by NTeDI(int) is stored; otherwise key code, location and raw
						// code must all equal the stored values before PTT starts or stops.
						switch (keyEvent.getID()) {
						case KeyEvent.KEY_PRESSED:
							NTeDI_12.trace(keyEvent);							
							if (LkWAL_3) {
								if (NTeDI(keyEvent.getKeyCode())) {
									ieRow = keyEvent.getKeyCode();
									GRagE = keyEvent.getKeyLocation();
									IcTin = rawCode;
									ONEss_3.hyPhe_4.setText(NTeDI(ieRow, GRagE, IcTin));										
									LkWAL_3 = false;
									ONEss_3.WoRTa_9.setEnabled(true);
									ONEss_3.ONEss_11.setEnabled(true);
									ONEss_3.NTeDI_17.setEnabled(true);
									ONEss_3.WoRTa_3.setEnabled(true);
									if ( !ONEss_3.WoRTa_3.isSelected())								
										ONEss_3.icani_5.setEnabled(true);								
								}
							}								
							else if(keyEvent.getKeyCode() == iniFile.BANnE_2()
									&& keyEvent.getKeyLocation() == iniFile.MERWI_2()
									&& rawCode == iniFile.EWriS_2() ) {
								YaNpr();
							}
							break;
						case KeyEvent.KEY_TYPED:
							//keyEvent.getKeyCode() liefert bei KEY_TYPED 0
							break;
						case KeyEvent.KEY_RELEASED:
							NTeDI_12.trace(keyEvent);
							//check ob gespeicherter PTT-Code das gedrückte Key ist - 
							if (!LkWAL_3
								&& keyEvent.getKeyCode() == iniFile.BANnE_2()
								&& keyEvent.getKeyLocation() == iniFile.MERWI_2()
								&& rawCode == iniFile.EWriS_2() ) {
									tiNSL();						
							}
							break;
						default:
							break;
						}
					}
				}
			}, java.awt.AWTEvent.KEY_EVENT_MASK);
			
		}
/////////////////////////////////////////////////
		//ToolTip mit der gespeicherten PTT-Taste belegen
		ONEss_3.HyRAn.setToolTipText(NTeDI(de.lanrito.frn.client.IniFile.NTeDI().BANnE_2(),
				de.lanrito.frn.client.IniFile.NTeDI().MERWI_2(), de.lanrito.frn.client.IniFile.NTeDI().EWriS_2()));
			
		NTeDI_12.debug("initGUI_Listeners() done.");
	}

    // Keys used for typing or navigation cannot be captured as the hot key.
    private static boolean NTeDI(int keyCode) {
        // Rejects the code ranges 48-57 and 65-90, a fixed list of single codes, and comma, minus,
        // period, enter and space. Every other code is accepted as a PTT key.
        if ((keyCode >= 48 && keyCode <= 57) || (keyCode >= 65 && keyCode <= 90) || (keyCode == 112)
                || keyCode == 61451 || (keyCode == 8) || (keyCode == 9) || (keyCode == 524)
                || keyCode == 525 || keyCode == 129 || keyCode == 130 || keyCode == 520 || keyCode == 521
                || keyCode == KeyEvent.VK_COMMA || keyCode == KeyEvent.VK_MINUS || keyCode == KeyEvent.VK_PERIOD
                || keyCode == KeyEvent.VK_ENTER || (keyCode == KeyEvent.VK_SPACE)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Describes a key for labels and tooltips. With the native hook active, the native key names
     * are used. Otherwise the AWT names are used, with the localized right-location text before
     * right-hand keys. Unknown keys become a hex dump: code 59, location 1 and raw code 20 give
     * "keyCode 0x3b, loc 0x1, rawCode 0x14".
     */
    private String NTeDI(int keyCode, int keyLocation, int keyRawCode) {
        if (ieRow_2) {
            return ONEss(keyCode, keyLocation, keyRawCode);
        }
        StringBuilder str = new StringBuilder();
        String keyCodeText;
        if (!(keyCodeText = KeyEvent.getKeyText(keyCode)).startsWith(Toolkit.getProperty("AWT.unknown", "Unknown"))) {
            switch (keyLocation) {
            case KeyEvent.KEY_LOCATION_RIGHT:
                str.append(de.lanrito.frn.client.NTeDI.NTeDI_2("strKeyLocationRight"));
                break;
            default:
                break;
            }
            if (str.length() > 0) {
                str.append(" ");
            }
            str.append(keyCodeText);
        } else {
            str.append(new StringBuilder("keyCode 0x").append(Integer.toString(keyCode, 16)).append(", loc 0x")
                    .append(Integer.toString(keyLocation, 16)).append(", rawCode 0x")
                    .append(Integer.toString(keyRawCode, 16)).toString());
        }
        return str.toString();
    }

    /**
     * In recording mode, the first key accepted by NTeDI(int) becomes the PTT key. Code, location
     * and raw code go to ieRow, GRagE and IcTin until cImaR() stores them, and the disabled
     * controls come back, icani_5 only when WoRTa_3 is unticked. Otherwise a press starts PTT only
     * when all three values equal the stored ones, so left and right variants of a key count as
     * different keys.
     */
    @Override
    public void nativeKeyPressed(NativeKeyEvent keyEvent) {
        NTeDI_12.trace(new StringBuilder("nativeKeyPressed: ").append(keyEvent.getKeyCode()).append(", ")
                .append(keyEvent.getRawCode()).toString());

        de.lanrito.frn.client.IniFile iniFile = de.lanrito.frn.client.IniFile.NTeDI();

        if (LkWAL_3) {
            int keyCode = keyEvent.getKeyCode();
            keyEvent.getKeyLocation();
            keyEvent.getRawCode();

            if (NTeDI(keyCode)) {
                ieRow = keyEvent.getKeyCode();
                GRagE = keyEvent.getKeyLocation();
                IcTin = keyEvent.getRawCode();

                ONEss_3.hyPhe_4.setText(ONEss(ieRow, GRagE, IcTin));

                LkWAL_3 = false;

                ONEss_3.WoRTa_9.setEnabled(true);
                ONEss_3.ONEss_11.setEnabled(true);

                ONEss_3.NTeDI_17.setEnabled(true);
                ONEss_3.WoRTa_3.setEnabled(true);
                if (!ONEss_3.WoRTa_3.isSelected()) {
                    ONEss_3.icani_5.setEnabled(true);
                }
            }
        } else if (keyEvent.getKeyCode() == iniFile.BANnE_2()
                && keyEvent.getKeyLocation() == iniFile.MERWI_2()
                && keyEvent.getRawCode() == iniFile.EWriS_2()) {
            YaNpr();
        }
    }

    @Override
    public void nativeKeyReleased(NativeKeyEvent keyEvent) {
        NTeDI_12.trace(new StringBuilder("nativeKeyReleased: ").append(keyEvent.getKeyCode()).append(", ")
                .append(keyEvent.getRawCode()).toString());

        de.lanrito.frn.client.IniFile iniFile = de.lanrito.frn.client.IniFile.NTeDI();

        // A release ends PTT only outside recording mode and only for the exact stored key.
        if (!LkWAL_3) {
            if (keyEvent.getKeyCode() == iniFile.BANnE_2()
                    && keyEvent.getKeyLocation() == iniFile.MERWI_2()
                    && keyEvent.getRawCode() == iniFile.EWriS_2()) {
                tiNSL();
            }
        }
    }

    @Override
    public void nativeKeyTyped(NativeKeyEvent keyEvent) {
        NTeDI_12.trace(new StringBuilder("nativeKeyTyped:").append(keyEvent.toString()).toString());
    }

    /**
     * Same text rules as NTeDI(int, int, int), but with the native key names. These may also start
     * with the toolkit's "Undefined" text, which is treated like an unknown key.
     */
    private static String ONEss(int keyCode, int keyLocation, int keyRawCode) {
        StringBuilder str = new StringBuilder();
        String keyCodeText;
        if (!(keyCodeText = NativeKeyEvent.getKeyText(keyCode))
                .startsWith(Toolkit.getProperty("AWT.unknown", "Unknown"))
                && !keyCodeText.startsWith(Toolkit.getProperty("AWT.undefined", "Undefined"))) {
            switch (keyLocation) {
            case KeyEvent.KEY_LOCATION_RIGHT:
                str.append(de.lanrito.frn.client.NTeDI.NTeDI_2("strKeyLocationRight"));
                break;
            default:
                break;
            }
            if (str.length() > 0) {
                str.append(" ");
            }
            str.append(keyCodeText);
        } else {
            str.append(new StringBuilder("keyCode 0x").append(Integer.toString(keyCode, 16)).append(", loc 0x")
                    .append(Integer.toString(keyLocation, 16)).append(", rawCode 0x")
                    .append(Integer.toString(keyRawCode, 16)).toString());
        }
        return str.toString();
    }

    private void DouNT() {
        Image icon = null;

        // Without tray support the method returns early and every tray field stays null.
        hyPhe_3 = SystemTray.isSupported();

        if (!hyPhe_3) {
            NTeDI_12.debug("SystemTray is not supported.");
            return;
        } else {
            eLesT = new StringBuilder("Java FRN_Client")
                    .append(Client.ABLal != null
                            ? new StringBuilder(" [").append(Client.ABLal).append("]: ").toString()
                            : ": ")
                    .toString();

            URL iconURL;
            // A missing icon resource leaves the image null; the tray icon is created anyway.
            if ((iconURL = getClass().getResource("/resources/pc/pc-qrt.png")) != null) {
                icon = new ImageIcon(iconURL, "jFRN_Client tray icon").getImage();
            }
            NTeDI_15 = new TrayIcon(icon);
            NTeDI_15.setImageAutoSize(true);

            // create a PopupMenu for trayIcon
            PopupMenu popup = new PopupMenu();
            NTeDI_16 = new MenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemHide"));
            Menu menuStatus = new Menu(de.lanrito.frn.client.NTeDI.NTeDI_2("menuStatus"));
            NTeDI_17 = new CheckboxMenuItem("QRT");
            ONEss_7 = new CheckboxMenuItem("QRL");
            WoRTa_6 = new CheckboxMenuItem("QRV");
            MenuItem menuItemExit = new MenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemExit"));

            menuStatus.add(NTeDI_17);
            menuStatus.add(ONEss_7);
            menuStatus.add(WoRTa_6);

            popup.add(NTeDI_16);
            popup.add(menuStatus);
            popup.add(menuItemExit);

            // Show and hide toggle by comparing the label text. The "hide" label iconifies the
            // window and switches the label to "show", and the other label does the reverse.
            NTeDI_16.addActionListener(new ActionListener() {
                @Override
                public final void actionPerformed(ActionEvent e) {
                    if (de.lanrito.frn.client.NTeDI.NTeDI_2("mItemHide").equals(NTeDI_16.getLabel())) {
                        ONEss_3.setState(ONEss.ICONIFIED);
                        NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemShow"));
                    } else {
                        ONEss_3.setState(ONEss.NORMAL);
                        NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemHide"));
                    }
                }
            });
            // Exit from the tray runs the same closing path as the window's close button,
            // including the saving of both files.
            menuItemExit.addActionListener(new ActionListener() {
                @Override
                public final void actionPerformed(ActionEvent e) {
                    WindowEvent we = new WindowEvent(ONEss_3, WindowEvent.WINDOW_CLOSING);
                    ClientFrameController.this.NTeDI(we);
                }
            });
            // Ticking a tray status item clicks the matching radio button. That runs the status
            // handler, which then sets the three tray items so only one stays ticked.
            NTeDI_17.addItemListener(new ItemListener() {
                @Override
                public final void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        ONEss_3.ONEss_12.doClick();
                    }
                }
            });
            ONEss_7.addItemListener(new ItemListener() {
                @Override
                public final void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        ONEss_3.NTeDI_18.doClick();
                    }
                }
            });
            WoRTa_6.addItemListener(new ItemListener() {
                @Override
                public final void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        ONEss_3.WoRTa_10.doClick();
                    }
                }
            });
            NTeDI_15.setPopupMenu(popup);
            NTeDI_15.setToolTip(new StringBuilder(String.valueOf(eLesT)).append("offline").toString());

            // QRT is ticked at first. inGic() later copies the stored status into the three items.
            NTeDI_17.setState(true);

            try {
                SystemTray.getSystemTray().add(NTeDI_15);
            } catch (AWTException ex) {
                NTeDI_12.error("TrayIcon could not be added.", ex);
                // On failure the tray icon reference is cleared. ioNsh() and the shutdown path
                // check it for null.
                NTeDI_15 = null;
            }
        }
    }

    /**
     * The tray icon and tooltip follow the state. Before the protocol starts (WoRTa below 2) they
     * show the QRT icon and "offline". Afterwards they show the icon of the selected status and
     * "online", or a null image when no status radio is selected.
     */
    private void ioNsh() {
        URL iconURL;
        Image icon = null;

        if (hyPhe_3 && (NTeDI_15 != null)) {
            iconURL = null;
            if (WoRTa < 2) {
                iconURL = getClass().getResource("/resources/pc/pc-qrt.png");
                NTeDI_15.setToolTip(new StringBuilder(String.valueOf(eLesT)).append("offline").toString());
            } else {
                if (ONEss_3.ONEss_12.isSelected()) {
                    iconURL = getClass().getResource("/resources/pc/pc-qrt.png");
                } else if (ONEss_3.NTeDI_18.isSelected()) {
                    iconURL = getClass().getResource("/resources/pc/pc-qrl.png");
                } else if (ONEss_3.WoRTa_10.isSelected()) {
                    iconURL = getClass().getResource("/resources/pc/pc-qrv.png");
                }
                NTeDI_15.setToolTip(new StringBuilder(String.valueOf(eLesT)).append("online").toString());
            }

            if (iconURL != null) {
                icon = new ImageIcon(iconURL, "jFRN_Client tray icon").getImage();
            }
            NTeDI_15.setImage(icon);
        }
    }

    /**
     * Saves the server list and the window layout, shuts the client down and exits.
     * @param we WindowEvent
     */
    public final void NTeDI(WindowEvent we) {
        NTeDI_12.debug("onWindowClosing() ...");

        // The glass pane blocks input while both files are written.
        inGic(true);

        // server list
        try {
            NTeDI_12.debug("writeServerCSVFile() ...");
            // Each server becomes one record of three quoted fields separated by ';', e.g.
            // "a";"1234";"b". WoRTa(boolean) reads the same format at startup.
            CSVFormat format = CSVFormat.EXCEL.withDelimiter(';').withQuoteMode(QuoteMode.ALL);
            CSVPrinter printer = new CSVPrinter(new FileWriter(new StringBuilder(String.valueOf(Client.DouNT))
                    .append(Client.ateDI).toString()), format);
            for (int i = 0; i < ONEss_3.NTeDI_9.getModel().getSize(); i++) {
                ServerItem server = (ServerItem) ONEss_3.NTeDI_9.getModel().getElementAt(i);
                printer.printRecord(new Object[]{server.DouNT(), server.ioNsh(), server.ecTAx()});
            }
            printer.close();
            NTeDI_12.debug("writeServerCSVFile() done.");
        } catch (IOException e) {
            NTeDI_12.error(e);
        }

        // window layout
        try {
            NTeDI_12.debug("writeGUIIniFile() ...");
            File file = new File(new StringBuilder(String.valueOf(Client.DouNT)).append(Client.whiNT).toString());
            Ini ini;
            // Wini is used on Windows and Ini elsewhere. Both get the same flat configuration
            // without comments, includes, multi-options, multi-sections or tree paths.
            if (Client.inGic.toLowerCase().startsWith("windows")) {
                ini = new Wini();
            } else {
                ini = new Ini();
            }
            ini.getConfig().setStrictOperator(true);
            ini.getConfig().setGlobalSection(false);
            ini.getConfig().setHeaderComment(false);
            ini.getConfig().setComment(false);
            ini.getConfig().setInclude(false);
            ini.getConfig().setMultiOption(false);
            ini.getConfig().setMultiSection(false);
            ini.getConfig().setUnnamedSection(false);
            ini.getConfig().setTree(false);
            // Section Frame holds width, height, xPos, yPos, both divider locations and the state,
            // all as last tracked by the listeners, or -1 if never set.
            ini.put("Frame", "width", Integer.valueOf(DouNT));
            ini.put("Frame", "height", Integer.valueOf(ioNsh_2));
            ini.put("Frame", "xPos", Integer.valueOf(ecTAx_3));
            ini.put("Frame", "yPos", Integer.valueOf(RtHER_2));
            ini.put("Frame", "splitHorizDividerLoc", Integer.valueOf(hyPhe_2));
            ini.put("Frame", "splitVertDividerLoc", Integer.valueOf(YaNpr));
            ini.put("Frame", "state", Integer.valueOf(tiNSL));
            // The current widths of client columns 1 to 6 are saved as col1Width to col6Width, and
            // those of message columns 1 to 4 as col0Width to col3Width. This matches the i + 1
            // offset used when they are applied at startup.
            for (int i = 1; i < 7; i++) {
                ONEss_11[i] = ONEss_3.NTeDI_23.getColumnModel().getColumn(i).getWidth();
                ini.put("TblClients", new StringBuilder("col").append(i).append("Width").toString(),
                        Integer.valueOf(ONEss_11[i]));
            }
            for (int i = 0; i < 4; i++) {
                WoRTa_7[i] = ONEss_3.ioNsh_7.getColumnModel().getColumn(i + 1).getWidth();
                ini.put("TblTextMessages", new StringBuilder("col").append(i).append("Width").toString(),
                        Integer.valueOf(WoRTa_7[i]));
            }
            NTeDI_12.debug("writeGUIIniFile().store() ...");
            // The ini is rendered into memory first and then written with one Files.write call.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ini.store(stream);
            Files.write(file.toPath(), stream.toByteArray());
            NTeDI_12.debug("writeGUIIniFile().store() done.");
            NTeDI_12.debug("writeGUIIniFile() done.");
        } catch (InvalidFileFormatException e) {
            NTeDI_12.error(e);
        } catch (IOException e) {
            NTeDI_12.error(e);
        }

        // Releases the glass pane before teardown. ONEss(WindowEvent) then stops everything, and
        // System.exit ends the process.
        inGic(false);

        ONEss(we);

        NTeDI_12.debug("onWindowClosing() done.");
        NTeDI_12.debug("System.exit(0).");
        System.exit(0);
    }

    private void ONEss(WindowEvent we) {
        NTeDI_12.debug("__onWindowClosing() ...");

        // Teardown order: native hook, connection (LkWAL()), proxy and other services, the
        // once-per-second timer, indicator threads, the four remaining timers, message dialog,
        // tray icon, worker pool and finally the window. The restart paths in cImaR() and ah()
        // call this method directly, so the server list and layout are not written on those paths.
        if (ieRow_2) {
            try {
                GlobalScreen.removeNativeKeyListener(this);
                GlobalScreen.unregisterNativeHook();
                NTeDI_12.info("nativeKeyEventHook unregistered.");
            } catch (NativeHookException ex) {
                NTeDI_12.error(ex.toString());
            }
        }

        LkWAL();

        de.lanrito.frn.client.LocalProxy.NTeDI().ao();
        de.lanrito.frn.client.LkWAL.NTeDI().au();
        de.lanrito.frn.client.aprs.APRSClient.NTeDI().ONEss();

        if (NTeDI_7 != null) {
            if (NTeDI_8 != null) {
                NTeDI_8.cancel();
            }
            NTeDI_7.purge();
            NTeDI_7.cancel();
            NTeDI_7 = null;
        }

        if (NTeDI_21 != null) {
            NTeDI_21.aj();
        }
        if (ONEss_9 != null) {
            ONEss_9.aj();
        }

        V();
        W();
        l();
        n();

        MessageDialog.NTeDI(ONEss_3).dispose();

        if (hyPhe_3 && (NTeDI_15 != null)) {
            SystemTray.getSystemTray().remove(NTeDI_15);
        }

        de.lanrito.frn.client.ABLal ablal = NTeDI_18;

        if (ONEss_8 != null) {
            // shutdownNow also interrupts a worker job that is running at that moment.
            ONEss_8.shutdownNow();
        }

        we.getWindow().dispose();

        NTeDI_12.debug("__onWindowClosing() done.");
    }

    /**
     * Connect button logic on a single click. In state 0 the current selection is saved and a
     * connection starts. If the button reads "connect" while a connection exists (Cosin() relabels
     * it after a net change), the client disconnects and reconnects through the event queue.
     * Otherwise it disconnects. After a backup-server session the saved server is reselected
     * first.
     */
    public final void NTeDI(MouseEvent e) {
        if (ONEss_3.FOriL.isEnabled()) {
            // An open message dialog is hidden first.
            MessageDialog.NTeDI(ONEss_3).setVisible(false);
            if (e.getClickCount() == 1) {
                if (WoRTa == 0) {
                    // Transition from state 0 -> 1
                    ecTAx();
                    hyPhe(); // Connect to a server
                    return;
                }
                if (this.ONEss_3.FOriL.getText().equals(de.lanrito.frn.client.NTeDI.NTeDI_2("btnConnect"))) {
                    LkWAL();
                    if (RablY_2) {
                        RtHER();
                        RablY_2 = false;
                    }

                    // Reconnect after the disconnect has been handled
                    SwingUtilities.invokeLater(new Runnable() {
                        public final void run() {
                            ecTAx();
                            hyPhe(); // Connect to a server
                        }
                    });
                    return;
                }

                LkWAL();
                if (RablY_2) {
                    RtHER();
                    RablY_2 = false;
                }
            }
        }
    }

    /**
     * Snapshot that RtHER() uses to undo a server switch made during a backup-server session.
     */
    private void ecTAx() {
        IENEL = this.ONEss_3.NTeDI_9.waRIc();
        this.Ftedb = this.ONEss_3.GRagE_4.getText();
        this.iSToU = this.ONEss_3.inGic_5.waRIc();
    }

    /**
     * Reselects the saved server, then fills port and net from that server's stored item rather
     * than from the saved texts.
     */
    private void RtHER() {
        ((IcTin) this.ONEss_3.NTeDI_9.getModel()).waRIc(this.IENEL);
        this.ONEss_3.GRagE_4.setText(((ServerItem) this.ONEss_3.NTeDI_9.getSelectedItem()).ioNsh());
        this.ONEss_3.inGic_5.setSelectedItem(((ServerItem) this.ONEss_3.NTeDI_9.getSelectedItem()).ecTAx());
    }

    /**
     * Starts a connection from the combo values. The counters and the disconnect flag are reset
     * first, so the error limits count from this attempt. A missing server or a port of 0 only
     * beeps. Otherwise state 1 is set, the values and a free console port are stored, and
     * SubprocessManager.aI() is called.
     */
    final void hyPhe() {
        this.auDGE_2 = false;
        this.ABLal = 0;
        this.GaRdi = 0;
        this.FIEsT = 0;

        String server = this.ONEss_3.NTeDI_9.waRIc();
        String portStr = this.ONEss_3.GRagE_4.getText();
        String network = this.ONEss_3.inGic_5.waRIc();
        int port = 0;
        if (portStr != null && !portStr.trim().isEmpty()) {
            port = new Integer(portStr);
        }

        if (server == null || server.trim().isEmpty() || port == 0) {
            java.awt.Toolkit.getDefaultToolkit().beep();
        } else {
            this.WoRTa = 1;
            this.ONEss_3.FOriL.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnDisconnect"));

            // Write the settings to the INI file ...
            de.lanrito.frn.client.IniFile iniFile = de.lanrito.frn.client.IniFile.NTeDI();
            iniFile.ckoos(server);
            iniFile.TRayS(port);
            if (network == null || network.trim().isEmpty()) {
                iniFile.HthRE("");
            } else {
                iniFile.HthRE(network);
            }

            // A stored description starting with "[jCLNT" loses everything up to and including the
            // ']' and the character after it. "[jCLNT 5] my rig" gives "my rig", and a text that
            // ends at the ']' gives "".
            String description = iniFile.FOriL();
            if (description != null && !description.isEmpty()) {
                description = description.trim();
                if (description.startsWith("[jCLNT")) {
                    int bracketIdx = description.indexOf("]");
                    if (bracketIdx == description.length() - 1) {
                        description = "";
                    } else {
                        description = description.substring(bracketIdx + 2);
                    }
                }
            }

            if ("yes".equals(iniFile.APSeC())) {
                // Only description ...
                iniFile.Euted(WoRTa_2(description));
            } else {
                // Version plus description, max. of 50 chars!
                iniFile.Euted(WoRTa_2(Client.NTeDI_2 + " " + description));
            }

            // The first free port from 55000 to 55999 is stored together with "yes". If none is
            // free, port 0 and "no" are stored.
            int freePort = NTeDI_5();
            if (freePort != -1) {
                iniFile.NgSul(freePort);
                iniFile.B("yes");
            } else {
                iniFile.NgSul(0);
                iniFile.B("no");
            }

            // The values are stored under the glass pane. auDGE() then removes a leftover PTT flag
            // file before SubprocessManager.aI() is called.
            inGic(true);
            iniFile.aC();
            inGic(false);
            auDGE();

            de.lanrito.frn.client.SubprocessManager.NTeDI().aI();
        }
    }

    /**
     * Probes ports 55000 to 55999 by binding a ServerSocket, which try-with-resources closes again
     * at once. It returns the first port that could be bound, or -1 after all 1000 attempts
     * failed.
     */
    private static int NTeDI_5() {
        NTeDI_12.debug("findFreeFrnClntCnslSocketPort() ...");
        for (int port = 55000; port <= 55999; port++) {
            NTeDI_12.debug("findFreeFrnClntCnslSocketPort(), trying port " + port);
            try (ServerSocket socket = new ServerSocket(port)) {
                NTeDI_12.debug("findFreeFrnClntCnslSocketPort(), free port: " + port);
                return port;
            } catch (IOException e) {
                NTeDI_12.error("Port " + port + " already in use.");
            }
        }
        return -1;
    }

    /**
     * Disconnect. auDGE_2 is set first, so connector errors raised while stopping are ignored. The
     * speaking and receiving timers and the pause highlight stop, then SubprocessManager.aJ() and
     * the disconnected handler f() run under the glass pane.
     */
    final void LkWAL() {
        this.auDGE_2 = true;
        waRIc(false);
        DouNT(false);
        k();
        inGic(true);
        de.lanrito.frn.client.SubprocessManager s = de.lanrito.frn.client.SubprocessManager.NTeDI();
        s.aJ();
        f();
        inGic(false);
    }

    /**
     * Truncate after 50 characters, including any blank at the end!
     *
     * @param str Description
     * @return str Max. 50 characters long
     */
    private static String WoRTa_2(String str) {
        // A 60-character text keeps characters 0 to 49. Null, or any text of 50 characters or
        // fewer, is returned unchanged.
        if (str != null && str.length() > 50) {
            str = str.substring(0, 50);
        }
        return str;
    }

    /**
     * Mouse press on the PTT button. In PTT mode it creates the flag file. In lock mode each press
     * toggles between starting and stopping, tracked by RtHER.
     */
    public final void ONEss(MouseEvent e) {
        if (((JButton) e.getSource()).isEnabled()) {
            NTeDI_12.debug("PTT button pressed.");
            if (!this.ONEss_3.ABLal_2.isSelected()) {
                // PTT mode
                RablY();
                this.RtHER = false;
            } else {
                // Lock mode
                if (!this.RtHER) {
                    RablY();
                    this.RtHER = true;
                } else {
                    // Stop sending ...
                    auDGE();
                    this.RtHER = false;
                }
            }
        }
    }

    public final void WoRTa(MouseEvent e) {
        if (((JButton) e.getSource()).isEnabled()) {
            NTeDI_12.debug("PTT button released.");
            // In lock mode, releasing the mouse draws the button as the latch stands: pressed and
            // red while sending; sending is switched only by the press handler.
            if (!this.ONEss_3.ABLal_2.isSelected()) {
                // PTT mode
                auDGE();
            } else {
                // Lock mode
                this.ONEss_3.HyRAn.getModel().setArmed(this.RtHER);
                this.ONEss_3.HyRAn.getModel().setPressed(this.RtHER);
                this.ONEss_3.HyRAn.setForeground(this.RtHER ? Color.RED : UIManager.getColor("Button.foreground"));
            }
        }
    }

    /**
     * PTT key press. ioNsh is set on the first press, so key auto-repeat starts nothing more until
     * tiNSL() clears it. PTT mode arms the button, turns it red and starts. Lock mode toggles: one
     * press starts, the next one stops.
     */
    public final void YaNpr() {
        if (this.ONEss_3.HyRAn.isEnabled() && this.ecTAx_2) {
            if (!this.ioNsh) {
                NTeDI_12.debug("PTT key pressed.");
                this.ioNsh = true;
                if (!this.ONEss_3.ABLal_2.isSelected()) {
                    // PTT mode
                    this.ONEss_3.HyRAn.getModel().setArmed(true);
                    this.ONEss_3.HyRAn.getModel().setPressed(true);
                    this.ONEss_3.HyRAn.setForeground(Color.RED);

                    RablY(); // Create PTT-Enabled
                    this.RtHER = false;
                } else {
                    // Lock mode
                    if (!this.RtHER) {
                        this.ONEss_3.HyRAn.getModel().setArmed(true);
                        this.ONEss_3.HyRAn.getModel().setPressed(true);
                        this.ONEss_3.HyRAn.setForeground(Color.RED);

                        RablY(); // Create PTT-Enabled
                        this.RtHER = true;
                    } else {
                        // Stop sending ...
                        this.ONEss_3.HyRAn.getModel().setArmed(false);
                        this.ONEss_3.HyRAn.getModel().setPressed(false);
                        this.ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));

                        auDGE(); // Delete PTT-Enabled
                        this.RtHER = false;
                    }
                }
            }
        }
    }

    /**
     * PTT key release. Only in PTT mode does it stop the transmission. In lock mode it just clears
     * ioNsh, so the next press can toggle.
     */
    public final void tiNSL() {
        if (this.ONEss_3.HyRAn.isEnabled() && this.ecTAx_2) {
            if (this.ioNsh) {
                NTeDI_12.debug("PTT key released.");
                this.ioNsh = false;
                if (!this.ONEss_3.ABLal_2.isSelected()) {
                    // PTT mode
                    this.ONEss_3.HyRAn.getModel().setArmed(false);
                    this.ONEss_3.HyRAn.getModel().setPressed(false);
                    this.ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));

                    auDGE(); // Delete PTT-Enabled
                }
            }
        }
    }

    /**
     * When the lock box is unticked while latched, the button is drawn released (if enabled) and
     * the flag file is removed.
     */
    public final void NTeDI(ActionEvent e) {
        if (!((JCheckBox) e.getSource()).isSelected()) {
            if (this.RtHER) {
                if (this.ONEss_3.HyRAn.isEnabled()) {
                    this.ONEss_3.HyRAn.getModel().setArmed(false);
                    this.ONEss_3.HyRAn.getModel().setPressed(false);
                    this.ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));
                }
                auDGE();
                this.RtHER = false;
            }
        }
    }

    /**
     * Creates the PTT flag file if enabled in the settings.
     */
    private void RablY() {
        if ("yes".equals(de.lanrito.frn.client.IniFile.NTeDI().EACHE())) {
            try {
                File pttEnabled = new File(Client.IcTin);
                pttEnabled.getParentFile().mkdirs();
                // createNewFile returns false when the file already exists, so only the call that
                // actually creates it sets tiNSL_2. Missing parent directories are made first.
                if (pttEnabled.createNewFile()) {
                    this.tiNSL_2 = true;
                    NTeDI_12.debug(Client.IcTin + " created.");
                }
            } catch (IOException e) {
                NTeDI_12.error(e);
            }
        }
    }

    /**
     * Deletes the PTT flag file if enabled in the settings.
     */
    private void auDGE() {
        if ("yes".equals(de.lanrito.frn.client.IniFile.NTeDI().EACHE())) {
            File pttEnabled = new File(Client.IcTin);
            // tiNSL_2 is cleared only when the file was really deleted.
            if (pttEnabled.delete()) {
                this.tiNSL_2 = false;
                NTeDI_12.debug(Client.IcTin + " deleted.");
            }
        }
    }

    /**
     * Shows the expiry error, then runs the normal closing path, which saves and exits.
     */
    @Override
    public final void whiNT() {
        JOptionPane.showMessageDialog(this.ONEss_3,
                "Error #0981, Use period of this program version exceeded. Update required! Refer to https://updates.example/client.html", "Error",
                JOptionPane.ERROR_MESSAGE);

        // Close the window as if the user closed it
        WindowEvent we = new WindowEvent(this.ONEss_3, WindowEvent.WINDOW_CLOSING);
        this.NTeDI(we);
    }

    /**
     * QRT. The tray items and icon change first, then the status is stored. If someone is speaking
     * while connected, GRagE_2 is set so the next RX stop callback is skipped once. PTT is then
     * disabled without unticking the lock box, the status controls are repainted and the level
     * meters cleared.
     */
    public final void ateDI() {
        if (hyPhe_3) {
            NTeDI_17.setState(true);
            ONEss_7.setState(false);
            WoRTa_6.setState(false);
            ioNsh();
        }

        // Store status AB
        de.lanrito.frn.client.IniFile iniFile = de.lanrito.frn.client.IniFile.NTeDI();
        iniFile.OtSEL("AB");
        inGic(true);
        iniFile.aC();
        inGic(false);
        // Only with state 2 is the status also passed on through LocalProxy; in every state it is saved
        // to the INI file.
        if (WoRTa == 2) {
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().BANnE("2");
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().YaNpr(true);
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI_2().RablY(true);
            if (de.lanrito.frn.client.gui.ONEss.ONEss != -1) {
                GRagE_2 = true;
            }
        }
        ioNsh(false);
        IcTin();
        U();

        String network = de.lanrito.frn.client.IniFile.NTeDI().rvErs();
        DouNT(network + ", QRT", " ");
    }

    /**
     * QRL follows the same steps as ateDI(), with the values "1", true and false for the three
     * proxy calls and without the RX skip.
     */
    public final void ieRow() {
        if (hyPhe_3) {
            NTeDI_17.setState(false);
            ONEss_7.setState(true);
            WoRTa_6.setState(false);
            ioNsh();
        }

        // Store status NA
        de.lanrito.frn.client.IniFile iniFile = de.lanrito.frn.client.IniFile.NTeDI();
        iniFile.OtSEL("NA");

        inGic(true);
        iniFile.aC();
        inGic(false);

        if (WoRTa == 2) {
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().BANnE("1");
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().YaNpr(true);
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
        }
        ioNsh(false);
        IcTin();
        U();

        String network = de.lanrito.frn.client.IniFile.NTeDI().rvErs();
        DouNT(network + ", QRL", " ");
    }

    /**
     * QRV sends "0", false and false. In PC mode with the PTT option "yes" and a live connection,
     * the PTT button and lock box are enabled, the button text turns red and the latch is cleared.
     * In any other case PTT is disabled.
     */
    public final void GRagE() {
        if (hyPhe_3) {
            NTeDI_17.setState(false);
            ONEss_7.setState(false);
            WoRTa_6.setState(true);
            ioNsh();
        }

        // Store status AV
        de.lanrito.frn.client.IniFile iniFile = de.lanrito.frn.client.IniFile.NTeDI();
        iniFile.OtSEL("AV");
        inGic(true);
        iniFile.aC();
        inGic(false);
        if (WoRTa == 2) {
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().BANnE("0");
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().YaNpr(false);
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
        }

        // PTT by key is available in "PC" mode when connected
        if ("PC".equals(iniFile.HyRAn()) && "yes".equals(iniFile.EACHE()) && WoRTa == 2) {
            this.ecTAx_2 = true;
            this.ONEss_3.HyRAn.setEnabled(true);
            this.ONEss_3.HyRAn.setForeground(Color.RED);
            this.RtHER = false;
            this.ONEss_3.ABLal_2.setEnabled(true);
        } else {
            ioNsh(false);
        }
        IcTin();
        U();

        String network = de.lanrito.frn.client.IniFile.NTeDI().rvErs();
        DouNT(network + ", QRV", " ");
    }

    /**
     * Queues a revalidate and repaint of the status radios, PTT button, lock box and NTeDI_4 on
     * the event thread, so callback threads do not touch these components themselves.
     */
    private void IcTin() {
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                ONEss_3.ONEss_12.revalidate();
                ONEss_3.ONEss_12.repaint();
                ONEss_3.NTeDI_18.revalidate();
                ONEss_3.NTeDI_18.repaint();
                ONEss_3.WoRTa_10.revalidate();
                ONEss_3.WoRTa_10.repaint();
                ONEss_3.HyRAn.revalidate();
                ONEss_3.HyRAn.repaint();
                ONEss_3.ABLal_2.revalidate();
                ONEss_3.ABLal_2.repaint();
                ONEss_3.NTeDI_4.revalidate();
                ONEss_3.NTeDI_4.repaint();
            }
        });
    }

    /**
     * Sets up the view for "PC Only" mode.
     */
    public final void FOriL() {
        ONEss_3.DouNT_8.setText("PC Only");
        ONEss_3.DouNT_8.setEnabled(false);
        ONEss_3.eRsHe.setEnabled(true);

        ONEss_3.iTChi.setEnabled(false);

        ONEss_3.atiMe_4.setText("");
        ONEss_3.atiMe_4.setEnabled(false);

        ONEss_3.icani_5.setText(de.lanrito.frn.client.IniFile.rIToR);
        ONEss_3.icani_5.setEnabled(false);

        ONEss_3.WoRTa_3.setSelected(true);
        ONEss_3.WoRTa_3.setEnabled(true);

        ONEss_3.sEsSE_5.setText("0");
        ONEss_3.sEsSE_5.setEnabled(false);

        ONEss_3.IcTin_4.setText("0");
        ONEss_3.IcTin_4.setEnabled(false);

        ONEss_3.ONEss_19.setText("0");
        ONEss_3.ONEss_19.setEnabled(false);

        ONEss_3.FOriL_4.setText("150");
        ONEss_3.FOriL_4.setEnabled(false);

        ONEss_3.deRMe_4.setText("0");
        ONEss_3.deRMe_4.setEnabled(false);

        ONEss_3.HyRAn_5.setText("0");
        ONEss_3.HyRAn_5.setEnabled(false);

        ONEss_3.ABLal_4.setText("0");
        ONEss_3.ABLal_4.setEnabled(false);

        // "yes".equals("no") is always false, so BANnE_4 is unticked.
        ONEss_3.BANnE_4.setSelected("yes".equals("no"));
        ONEss_3.BANnE_4.setEnabled(false);

        ONEss_3.cImaR_2.setText("15");
        ONEss_3.cImaR_2.setEnabled(false);

        ONEss_3.ONEss_20.setText("");
        ONEss_3.ONEss_20.setEnabled(false);

        ONEss_3.ONEss_14.setEnabled(false);

        sEsSE();
        atiMe();
    }


    /**
     * Crosslink preset: VOX:1200 with editable timing values 400, 600 and 500. TX control is
     * unticked and locked, and the gateway-only fields are zeroed and disabled.
     */
    public final void icani() {

        ONEss_3.DouNT_8.setText("Crosslink");
        ONEss_3.DouNT_8.setEnabled(false);
        ONEss_3.eRsHe.setEnabled(false);

        ONEss_3.iTChi.setEnabled(true);
        ONEss_3.atiMe_4.setText("");
        ONEss_3.atiMe_4.setEnabled(true);
        ONEss_3.icani_5.setText("VOX:1200");
        ONEss_3.icani_5.setEnabled(true);
        ONEss_3.WoRTa_3.setSelected(false);
        ONEss_3.WoRTa_3.setEnabled(false);
        ONEss_3.sEsSE_5.setText("0");
        ONEss_3.sEsSE_5.setEnabled(false);
        ONEss_3.IcTin_4.setText("400");
        ONEss_3.IcTin_4.setEnabled(true);
        ONEss_3.ONEss_19.setText("600");
        ONEss_3.ONEss_19.setEnabled(true);
        ONEss_3.FOriL_4.setText("500");
        ONEss_3.FOriL_4.setEnabled(true);
        ONEss_3.deRMe_4.setText("0");
        ONEss_3.deRMe_4.setEnabled(false);
        ONEss_3.HyRAn_5.setText("0");
        ONEss_3.HyRAn_5.setEnabled(false);
        ONEss_3.ABLal_4.setText("0");
        ONEss_3.ABLal_4.setEnabled(false);
        ONEss_3.BANnE_4.setSelected("yes".equals("no"));
        ONEss_3.BANnE_4.setEnabled(false);
        ONEss_3.cImaR_2.setText("15");
        ONEss_3.cImaR_2.setEnabled(false);
        ONEss_3.ONEss_20.setText("");
        ONEss_3.ONEss_20.setEnabled(false);
        ONEss_3.ONEss_14.setEnabled(false);
        sEsSE();
        atiMe();
    }


    /**
     * Preset that fills nearly every field with starting values and leaves them editable, unlike
     * IniFile. eRsHe and WoRTa_3 stay disabled in both presets.
     */
    public final void HyRAn() {
        ONEss_3.DouNT_8.setText("000.00000 FM CTC 123.0");
        ONEss_3.DouNT_8.setEnabled(true);
        ONEss_3.eRsHe.setEnabled(false);
        
        ONEss_3.iTChi.setEnabled(true);
        ONEss_3.atiMe_4.setText("COM:COM1:RTS:INVERTED");
        ONEss_3.atiMe_4.setEnabled(true);
        ONEss_3.icani_5.setText("VOX:1200");
        ONEss_3.icani_5.setEnabled(true);
        ONEss_3.WoRTa_3.setSelected(false);
        ONEss_3.WoRTa_3.setEnabled(false);
        ONEss_3.sEsSE_5.setText("300");
        ONEss_3.sEsSE_5.setEnabled(true);
        ONEss_3.IcTin_4.setText("800");
        ONEss_3.IcTin_4.setEnabled(true);
        ONEss_3.ONEss_19.setText("1000");
        ONEss_3.ONEss_19.setEnabled(true);
        ONEss_3.FOriL_4.setText("1000");
        ONEss_3.FOriL_4.setEnabled(true);
        ONEss_3.deRMe_4.setText("0");
        ONEss_3.deRMe_4.setEnabled(true);
        ONEss_3.HyRAn_5.setText("0");
        ONEss_3.HyRAn_5.setEnabled(true);
        ONEss_3.ABLal_4.setText("0");
        ONEss_3.ABLal_4.setEnabled(true);
        ONEss_3.BANnE_4.setSelected("yes".equals("no"));
        ONEss_3.BANnE_4.setEnabled(true);
        ONEss_3.cImaR_2.setText("15");
        ONEss_3.cImaR_2.setEnabled(true);
        ONEss_3.ONEss_20.setText("");
        ONEss_3.ONEss_20.setEnabled(true);
        ONEss_3.ONEss_14.setEnabled(true);
        sEsSE();
        atiMe();
    }


    /**
     * Enables the sound-file and option fields that all three modes share.
     */
    private void sEsSE() {
        ONEss_3.RICKN_2.setEnabled(true);
        ONEss_3.IcTin.setEnabled(true);
        ONEss_3.TRayS_3.setEnabled(true);
        ONEss_3.LkWAL.setEnabled(true);
        ONEss_3.YaNpr_2.setEnabled(true);
        ONEss_3.rESse_2.setEnabled(true);
        ONEss_3.GRagE.setEnabled(true);
        ONEss_3.IcTin_2.setEnabled(true);
        ONEss_3.tLeSt_2.setEnabled(true);
        ONEss_3.RablY.setEnabled(true);
        ONEss_3.auDGE_2.setEnabled(true);
        ONEss_3.rvErs_2.setEnabled(true);
        ONEss_3.ieRow.setEnabled(true);
        ONEss_3.GRagE_2.setEnabled(true);
        ONEss_3.iTChi_3.setEnabled(true);
        ONEss_3.tiNSL.setEnabled(true);
        ONEss_3.RablY_2.setEnabled(true);
        ONEss_3.EWriS_3.setEnabled(true);
        ONEss_3.YaNpr.setEnabled(true);
        ONEss_3.tiNSL_2.setEnabled(true);
        ONEss_3.OnOpe_2.setEnabled(true);
        ONEss_3.auDGE.setEnabled(true);
        ONEss_3.whiNT_2.setEnabled(true);
        ONEss_3.eRsHe_3.setEnabled(true);
        ONEss_3.hyPhe.setEnabled(true);
        ONEss_3.LkWAL_3.setEnabled(true);
        ONEss_3.ECtAt_2.setEnabled(true);
        ONEss_3.whiNT.setEnabled(true);
        ONEss_3.ateDI_3.setEnabled(true);
        ONEss_3.deBoS_2.setEnabled(true);
        ONEss_3.ateDI_2.setEnabled(true);
        ONEss_3.ieRow_2.setEnabled(true);
        ONEss_3.MERWI_3.setEnabled(true);
        ONEss_3.RtHER.setEnabled(true);
        ONEss_3.hyPhe_3.setEnabled(true);

        ONEss_3.ioNsh_8.setEnabled(true);
        ONEss_3.waRIc.setEnabled(true);

        ONEss_3.ONEss_4.setEnabled(true);

    }

    /**
     * Enables the directory, timing and option fields that all three modes share.
     */
    private void atiMe() {
        ONEss_3.hyPhe_7.setEnabled(true);
        ONEss_3.DouNT.setEnabled(true);
        ONEss_3.inGic_2.setEnabled(true);
        ONEss_3.LkWAL_6.setEnabled(true);
        ONEss_3.ioNsh.setEnabled(true);
        ONEss_3.DouNT_2.setEnabled(true);
        ONEss_3.YaNpr_5.setEnabled(true);
        ONEss_3.FIEsT_4.setEnabled(true);
        ONEss_3.BANnE_3.setEnabled(true);
        ONEss_3.RtHER_2.setEnabled(true);
        ONEss_3.omBEs_2.setEnabled(true);

    }




    /**
     * Sends the editor text. Tabs become spaces and the text is trimmed, so an empty or
     * whitespace-only message is not sent. With the private box ticked, the message goes to client
     * tLeSt and is also added to the message table here; public messages are not added here. The
     * editor is cleared afterwards.
     */
    public final void deRMe() {

        String message;

        if ((message = ONEss_3.whiNT_4.getText()) != null) {
            message = message.trim();
            message = message.replace('\t', ' ');
            if (!message.isEmpty()) {
                if (ONEss_3.ioNsh_2.isSelected()) {
                    de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().ioNsh(tLeSt, message);
                    NTeDI(rESse, iTChi, message);
                }
                else {
                    de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().ioNsh(null, message);
                }
                LatSo();
            }
        }
    }

    /**
     * The recipient label is red while the private box is ticked and gray otherwise.
     */
    public final void ONEss(ActionEvent e) {
        if (((JCheckBox) e.getSource()).isSelected()) {
            ONEss_3.NTeDI_27.setForeground(Color.RED);

        }
        else {
            ONEss_3.NTeDI_27.setForeground(Color.GRAY);
        }
    }


    /**
     * rowAtPoint gives a view row, or -1 when the point is outside every row.
     */
    public final void inGic(MouseEvent e) {
        int row = ((JTable) e.getSource()).rowAtPoint(e.getPoint());
        ONEss(row);
    }


    /**
     * Values are read from the model after convertRowIndexToModel, because the table may be
     * sorted. For the admin-level roles, the mute menu label depends on whether the client is in
     * the mute list. The owner roles also get the admin-rights label, chosen by whether the client
     * is in the admin list.
     */
    public final void ONEss(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.NTeDI_23.convertRowIndexToModel(row);
            eRsHe = (String) ONEss_3.NTeDI_23.getModel().getValueAt(modelRow, 3);
            TRayS = (String) ONEss_3.NTeDI_23.getModel().getValueAt(modelRow, 6);
            EWriS = (String) ONEss_3.NTeDI_23.getModel().getValueAt(modelRow, 0);

            NTeDI_12.debug("selectedOperator=" + eRsHe);
            NTeDI_12.debug("selectedClientID=" + TRayS);
            NTeDI_12.debug("selectedClientStatus=" + EWriS);

            if ("OWNER".equalsIgnoreCase(cImaR) || "SERVOWNER".equalsIgnoreCase(cImaR) || "NETOWNER".equalsIgnoreCase(cImaR) || "ADMIN".equalsIgnoreCase(cImaR)) {
                if (WoRTa_3(TRayS)) {
                    ONEss_3.BANnE_2.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemUnmute"));
                }
                else {
                    ONEss_3.BANnE_2.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemMute"));
                }
            }

            if ("OWNER".equalsIgnoreCase(cImaR) || "SERVOWNER".equalsIgnoreCase(cImaR) || "NETOWNER".equalsIgnoreCase(cImaR)) {
                if (ONEss_4(TRayS)) {
                    ONEss_3.ieRow_3.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemRevokeAdminRights"));
                }
                else {
                    ONEss_3.ieRow_3.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemGrantAdminRights"));
                }
            }
        }
    }


    /**
     * Linear search by client ID through the admin list. A null list, or no match, gives false.
     */
    private boolean ONEss_4(String clientID) {
        boolean found = false;
        if (inGic_2 != null) {
            Iterator<MuteBlockAdminListRow> iter = inGic_2.iterator();
            while (iter.hasNext()) {
                MuteBlockAdminListRow mbar = iter.next();
                if (mbar.A().equals(clientID)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }


    /**
     * Same search through the list from ioNsh(ArrayList).
     */
    private boolean WoRTa_3(String clientID) {
        boolean found = false;
        if (ONEss_4 != null) {
            Iterator<MuteBlockAdminListRow> iter = ONEss_4.iterator();
            while (iter.hasNext()) {
                MuteBlockAdminListRow mbar = iter.next();
                if (mbar.A().equals(clientID)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }


    public final void waRIc(MouseEvent e) {
        int row = ((JTable) e.getSource()).rowAtPoint(e.getPoint());
        WoRTa(row);
    }


    public final void WoRTa(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.ioNsh_7.convertRowIndexToModel(row);
            deBoS = (String) ONEss_3.ioNsh_7.getModel().getValueAt(modelRow, 4);
            NTeDI_12.debug("selectedTextMessage=" + deBoS);
        }
    }


    /**
     * These row handlers store the client ID from the model column that holds it in each table:
     * column 8 for ONEss_17 and WoRTa_11, column 6 for inGic_9. ioNsh(int) stores the e-mail from
     * column 2 of waRIc_7 instead.
     */
    public final void inGic(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.ONEss_17.convertRowIndexToModel(row);
            TRayS = (String) ONEss_3.ONEss_17.getModel().getValueAt(modelRow, 8);
            NTeDI_12.debug("selectedClientID=" + TRayS);
        }
    }


    public final void waRIc(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.WoRTa_11.convertRowIndexToModel(row);
            TRayS = (String) ONEss_3.WoRTa_11.getModel().getValueAt(modelRow, 8);
            NTeDI_12.debug("selectedClientID=" + TRayS);
        }
    }


    public final void DouNT(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.inGic_9.convertRowIndexToModel(row);
            TRayS = (String) ONEss_3.inGic_9.getModel().getValueAt(modelRow, 6);
            NTeDI_12.debug("selectedClientID=" + TRayS);
        }
    }


    public final void ioNsh(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.waRIc_7.convertRowIndexToModel(row);
            rvErs = (String) ONEss_3.waRIc_7.getModel().getValueAt(modelRow, 2);
            NTeDI_12.debug("selectedClientEMailAddress=" + rvErs);
        }
    }


    /**
     * Each sound button opens the shared chooser NTeDI(String, field) with its own localized title
     * and target field.
     */
    public final void ABLal() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseCourtesySoundFile"), ONEss_3.TRayS_3);
    }


    public final void GaRdi() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseRogerSoundFile"), ONEss_3.rESse_2);
    }


    public final void FIEsT() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseNoConnectionSoundFile"), ONEss_3.tLeSt_2);
    }


    public final void BANnE() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseRejectSoundFile"), ONEss_3.rvErs_2);
    }


    public final void MERWI() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseErrorSoundFile"), ONEss_3.iTChi_3);
    }


    public final void eRsHe() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseCourtesyEmptyNetSoundFile"), ONEss_3.EWriS_3);
    }


    public final void TRayS() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseRadioBOTSoundFile"), ONEss_3.OnOpe_2);
    }


    public final void EWriS() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseServerBOTSoundFile"), ONEss_3.ECtAt_2);
    }


    public final void iTChi() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseServerEOTSoundFile"), ONEss_3.deBoS_2);
    }


    public final void tLeSt() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseConnectSoundFile"), ONEss_3.MERWI_3);
    }


    public final void OnOpe() {
       NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseDisconnectSoundFile"), ONEss_3.eRsHe_3);
    }


    /**
     * Chooses a .cfg file inside the subprocess directory. Only its file name goes into ioNsh_8.
     */
    public final void ECtAt() {

        File rootPath = new File(System.getProperty("user.dir") + File.separator + "subprocess");
        NTeDI_12.debug("rootPath: " + rootPath.getAbsolutePath());

        // Restricts the chooser to the subprocess directory
        FileSystemView fsv = new RootView(rootPath);
        JFileChooser fileChooser = new JFileChooser(fsv);
        NTeDI(fileChooser);

        FileFilter filter = new FileNameExtensionFilter("Config Files (*.cfg)", "cfg");
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);

        fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseConnectSoundCfgFile"));
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectConfigFile"));
        fileChooser.setApproveButtonMnemonic('s');
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectConfigFile"));

        if (fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fileChooser.getSelectedFile();
            NTeDI_12.debug("selected file: " + selectedFile.getAbsolutePath());
            ONEss_3.ioNsh_8.setText(selectedFile.getName());
        }
    }


    /**
     * The chooser is rooted at subprocess/<the sounds directory from RICKN_2>. RootView throws
     * IllegalArgumentException if that path is not a directory. Only .wav files can be picked, and
     * only the bare file name is written into the field.
     */
    private void NTeDI(String title, CopyPasteTextField fldFileName) {

        File rootPath = new File(System.getProperty("user.dir") + File.separator + "subprocess" + File.separator + ONEss_3.RICKN_2.getText());
        NTeDI_12.debug("rootPath: " + rootPath.getAbsolutePath());

        FileSystemView fsv = new RootView(rootPath);
        JFileChooser fileChooser = new JFileChooser(fsv);
        // Disables the chooser's new-folder button.
        NTeDI(fileChooser);

        FileFilter filter = new FileNameExtensionFilter("Sound Files (*.wav)", "wav");
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);

        fileChooser.setDialogTitle(title);
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectSoundFile"));
        fileChooser.setApproveButtonMnemonic('s');
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));

        if (fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fileChooser.getSelectedFile();
            NTeDI_12.debug("selected file: " + selectedFile.getAbsolutePath());
            fldFileName.setText(selectedFile.getName());
        }
    }

	public final void deBoS() {
		File rootPath = new File(System.getProperty("user.dir")
				+File.separator+"subprocess");

		NTeDI_12.debug("rootPath" +": " +rootPath.getAbsolutePath());

		FileSystemView fsv = new RootView(rootPath);

		final JFileChooser fileChooser = new JFileChooser(fsv);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		NTeDI(fileChooser);

		fileChooser.setAcceptAllFileFilterUsed(false);

		fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseSoundsDir"));
		fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectSoundsDir"));
		fileChooser.setApproveButtonMnemonic('s');
		fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundsDir"));

		File selectedDir;
		if(fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
			if((selectedDir = fileChooser.getSelectedFile()) != null) {
				NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

				// Keeps only the part below rootPath by cutting its length plus one separator.
				// Example: root "/app/subprocess", selection "/app/subprocess/sounds" gives
				// "sounds". Selecting rootPath itself gives an empty text.
				ONEss_3.RICKN_2.setText(selectedDir.getAbsolutePath()
						.substring(Math.min(rootPath.getAbsolutePath().length()+1,
								selectedDir.getAbsolutePath().length())));
			}
		}
	}

	/**
	 * Same directory choice and relative-path cut as deBoS(), for field hyPhe_7.
	 */
	public final void rvErs() {
		File rootPath = new File(System.getProperty("user.dir")
				+File.separator+"subprocess");

		NTeDI_12.debug("rootPath" +": " +rootPath.getAbsolutePath());

		FileSystemView fsv = new RootView(rootPath);

		final JFileChooser fileChooser = new JFileChooser(fsv);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		NTeDI(fileChooser);

		fileChooser.setAcceptAllFileFilterUsed(false);

		fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseHoursDir"));
		fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectHoursDir"));
		fileChooser.setApproveButtonMnemonic('s');
		fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectHoursDir"));

		File selectedDir;
		if(fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
			selectedDir = fileChooser.getSelectedFile();
			NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

			if(selectedDir != null) {
				NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

				ONEss_3.hyPhe_7.setText(selectedDir.getAbsolutePath()
						.substring(Math.min(rootPath.getAbsolutePath().length()+1,
								selectedDir.getAbsolutePath().length())));
			}
		}
	}

	/**
	 * Same pattern for field LkWAL_6.
	 */
	public final void rESse() {
		File rootPath = new File(System.getProperty("user.dir")
				+File.separator+"subprocess");

		NTeDI_12.debug("rootPath" +": " +rootPath.getAbsolutePath());

		FileSystemView fsv = new RootView(rootPath);

		final JFileChooser fileChooser = new JFileChooser(fsv);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		NTeDI(fileChooser);

		fileChooser.setAcceptAllFileFilterUsed(false);

		fileChooser.setDialogTitle(
				de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseInformerDir"));
		fileChooser.setApproveButtonText(
				de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectInformerDir"));
		fileChooser.setApproveButtonMnemonic('s');
		fileChooser.setApproveButtonToolTipText(
				de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectInformerDir"));

		File selectedDir;
		if(fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
			selectedDir = fileChooser.getSelectedFile();
			NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

			if(selectedDir != null) {
				NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

				ONEss_3.LkWAL_6.setText(
						selectedDir.getAbsolutePath().substring(Math.min(
							rootPath.getAbsolutePath().length()+1, selectedDir.getAbsolutePath().length())));
			}
		}
	}

	/**
	 * Same pattern for field GaRdi_4.
	 */
	public final void RICKN() {
		File rootPath = new File(System.getProperty("user.dir")
				+File.separator+"subprocess");

		NTeDI_12.debug("rootPath" +": " +rootPath.getAbsolutePath());

		FileSystemView fsv = new RootView(rootPath);

		final JFileChooser fileChooser = new JFileChooser(fsv);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		NTeDI(fileChooser);

		fileChooser.setAcceptAllFileFilterUsed(false);

		fileChooser.setDialogTitle(
				de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseRecorderDir"));
		fileChooser.setApproveButtonText(
				de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectRecorderDir"));
		fileChooser.setApproveButtonMnemonic('s');
		fileChooser.setApproveButtonToolTipText(
				de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectRecorderDir"));

		File selectedDir;
		if(fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
			selectedDir = fileChooser.getSelectedFile();
			NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

			if(selectedDir != null) {
				NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

				ONEss_3.GaRdi_4.setText(
						selectedDir.getAbsolutePath().substring(Math.min(
							rootPath.getAbsolutePath().length()+1, selectedDir.getAbsolutePath().length())));
			}
		}
	}

	/** deaktiviert rekursiv den "neuer Ordner"-Button im Dateiauswahldialog */
	private void NTeDI(Container c) {
		// Walks the chooser's component tree recursively. It disables every button whose icon is
		// the very same object as the look and feel's FileChooser.newFolderIcon.
		final int len = c.getComponentCount();
		for(int i=0;i< len;i++) {
			Component comp = c.getComponent(i);
			if(comp instanceof JButton) {
				JButton b = (JButton)comp;
				Icon icon = b.getIcon();
				if(icon != null && icon == UIManager.getIcon("FileChooser.newFolderIcon"))
					b.setEnabled(false);
			}
			else if(comp instanceof Container) {
				NTeDI((Container) comp);
			}
		}
	}

  /**
   * Copies every field of the settings view into the IniFile settings and saves it twice. It then
   * checks the saved values, warns about bad formats, and may restart the client.
   */
  public final void cImaR() {
    ClientFrameController controller = this;

    // First save: identity fields, country, the inGic_11, waRIc_9 and ieRow_4 texts, and the
    // description. The description is prefixed with Client.NTeDI_2 unless APSeC() is "yes" and is
    // cut to 50 characters.
    de.lanrito.frn.client.IniFile iniFile;
    (iniFile = de.lanrito.frn.client.IniFile.NTeDI()).eLesT(controller.ONEss_3.ateDI_5.getText().trim());
    iniFile.RDEra(controller.ONEss_3.WoRTa_13.getText().trim());
    iniFile.TaTed(controller.ONEss_3.RtHER_7.getText().trim());
    iniFile.iSToU((String) controller.ONEss_3.DouNT_3.getSelectedItem());
    iniFile.NgSul(controller.ONEss_3.inGic_11.getText().trim());
    iniFile.IENEL(controller.ONEss_3.waRIc_9.getText().trim());
    iniFile.Ftedb(controller.ONEss_3.ieRow_4.getText().trim());
    if ("yes".equals(iniFile.APSeC())) {
      iniFile.Euted(WoRTa_2(controller.ONEss_3.ecTAx_8.getText()));
    } else {
      iniFile.Euted(WoRTa_2(Client.NTeDI_2 + " " + controller.ONEss_3.ecTAx_8.getText()));
    }

    controller.inGic(true);
    iniFile.aC();
    controller.inGic(false);

    ClientFrameController frameController = this;
    iniFile = de.lanrito.frn.client.IniFile.NTeDI();
    boolean languageChanged = false;
    // Language, theme, font size, indicator option and system-manager host are compared with the
    // stored values to decide below whether a restart or a tree reload is needed.
    if (!((String) ONEss_3.WoRTa_4.getSelectedItem()).equals(iniFile.pRoNs())) {
      iniFile.f((String) ONEss_3.WoRTa_4.getSelectedItem());
      languageChanged = true;
    }

    boolean themeChanged = false;
    if (!((String) ONEss_3.RtHER_3.getSelectedItem()).equals(iniFile.ErIST())) {
      iniFile.C((String) ONEss_3.RtHER_3.getSelectedItem());
      themeChanged = true;
    }

    boolean fontSizeChanged = false;
    int fontSizeValue;
    // Spinner value to stored text: 1 gives "+1", 0 gives "0" and -1 gives "-1", the same form
    // inGic() reads at startup.
    String fontSizeDeviation = String.valueOf(fontSizeValue = ((Integer) ONEss_3.inGic_12.getModel().getValue()).intValue());
    if (fontSizeValue > 0) {
      fontSizeDeviation = "+" + fontSizeDeviation;
    }

    if (!fontSizeDeviation.equals(iniFile.oNEws())) {
      iniFile.D(fontSizeDeviation);
      fontSizeChanged = true;
    }

    boolean trafficLedsChanged = false;
    String selectedValue;
    if (!(selectedValue = frameController.ONEss_3.FIEsT_2.isSelected() ? "yes" : "no").equals(iniFile.LArAm())) {
      iniFile.E(selectedValue);
      trafficLedsChanged = true;
    }

    boolean sysmanChanged = false;
    if (!(selectedValue = ((SysmanServerComboBoxItem) frameController.ONEss_3.NTeDI_8.getSelectedItem()).C()).equals(iniFile.OnOpe())) {
      iniFile.sTEde(selectedValue);
      sysmanChanged = true;
    }

    CharacterSetComboBoxItem charset = (CharacterSetComboBoxItem) frameController.ONEss_3.ioNsh_3.getSelectedItem();
    // The character set item gives i() on Windows and j() elsewhere, and that one value goes to
    // three setters.
    if (Client.inGic.toLowerCase().startsWith("windows")) {
      iniFile.BLeSi(charset.i());
      iniFile.NdUck(charset.i());
      iniFile.loplu(charset.i());
    } else {
      iniFile.BLeSi(charset.j());
      iniFile.NdUck(charset.j());
      iniFile.loplu(charset.j());
    }

    iniFile.LLyGE((String) frameController.ONEss_3.NTeDI_7.getSelectedItem());
    iniFile.tTell((String) frameController.ONEss_3.ONEss_6.getSelectedItem());
    iniFile.whiNT(frameController.ONEss_5(frameController.ONEss_3.tiNSL_5.getText()));
    iniFile.NeDAV(frameController.ONEss_3.waRIc_2.isSelected() ? "yes" : "no");
    iniFile.suMNE((String) frameController.ONEss_3.NTeDI_29.getModel().getValue());
    iniFile.ateDI(((Integer) frameController.ONEss_3.ONEss_21.getModel().getValue()).intValue());
    iniFile.GRagE(frameController.ONEss_3.NTeDI_30.getModel().getValue());
    iniFile.IcTin(frameController.ONEss_3.ONEss_22.getModel().getValue());
    iniFile.LatSo(frameController.ONEss_3.icani_3.isSelected() ? "yes" : "no");
    iniFile.FOriL(((Integer) frameController.ONEss_3.WoRTa_14.getModel().getValue()).intValue());
    iniFile.OmAnt(frameController.ONEss_3.BANnE_4.isSelected() ? "yes" : "no");
    iniFile.icani(frameController.ONEss_5(frameController.ONEss_3.RablY_5.getText()));
    iniFile.usPER(frameController.ONEss_3.sEsSE_3.isSelected() ? "yes" : "no");
    iniFile.lauLa((String) frameController.ONEss_3.waRIc_10.getModel().getValue());
    iniFile.HyRAn(((Integer) frameController.ONEss_3.DouNT_9.getModel().getValue()).intValue());
    iniFile.sEsSE(frameController.ONEss_3.WoRTa_15.getModel().getValue());
    iniFile.atiMe(frameController.ONEss_3.inGic_13.getModel().getValue());
    iniFile.NCIni(frameController.ONEss_3.atiMe_2.isSelected() ? "yes" : "no");
    iniFile.deRMe(((Integer) frameController.ONEss_3.ioNsh_9.getModel().getValue()).intValue());
    iniFile.deBoS(frameController.ONEss_5(frameController.ONEss_3.ysEse_2.getText()));
    // Mode-specific values. For PC Only, the VOX timings come from the fields only when the TX
    // control text starts with "VOX:" in any case; otherwise 0, 0 and 150 are stored. The
    // gateway-only values are forced to 0, "no", 15 and empty.
    if (frameController.ONEss_3.WoRTa_9.isSelected()) {
      iniFile.omBEs("PC");
      iniFile.yNclI("PC Only");
      iniFile.IDers("");
      iniFile.HElyD(frameController.ONEss_3.icani_5.getText());
      iniFile.n(frameController.ONEss_3.WoRTa_3.isSelected() ? "yes" : "no");
      iniFile.ABLal(0);
      if (!frameController.ONEss_3.icani_5.getText().toUpperCase().startsWith("VOX:")) {
        iniFile.GaRdi(0);
        iniFile.ieRow(0);
        iniFile.FIEsT(150);
      } else {
        iniFile.GaRdi(frameController.ONEss_5(frameController.ONEss_3.IcTin_4.getText()));
        iniFile.ieRow(frameController.ONEss_5(frameController.ONEss_3.ONEss_19.getText()));
        iniFile.FIEsT(frameController.ONEss_5(frameController.ONEss_3.FOriL_4.getText()));
      }

      iniFile.BANnE(0);
      iniFile.rvErs(0);
      iniFile.MERWI(0);
      iniFile.OmAnt("no");
      iniFile.eRsHe(15);
      iniFile.pinTI("");
      // A newly recorded PTT key is stored only when all three parts were captured. The fields are
      // then reset to -1, so a later save does not store the key again, and the PTT button tooltip
      // shows the new key.
      if (frameController.ieRow != -1 && frameController.GRagE != -1 && frameController.IcTin != -1) {
        iniFile.rESse(frameController.ieRow);
        iniFile.RICKN(frameController.GRagE);
        iniFile.RDEra(frameController.IcTin);
        frameController.ieRow = -1;
        frameController.GRagE = -1;
        frameController.IcTin = -1;
        frameController.ONEss_3.HyRAn.setToolTipText(frameController.NTeDI(iniFile.BANnE_2(), iniFile.MERWI_2(), iniFile.EWriS_2()));
      }
    } else if (frameController.ONEss_3.NTeDI_17.isSelected()) {
      // Crosslink keeps the entered values but forces the gateway-only options to "no", 15 and
      // empty.
      iniFile.omBEs("CROSS");
      iniFile.yNclI("Crosslink");
      iniFile.IDers(frameController.ONEss_3.atiMe_4.getText());
      iniFile.HElyD(frameController.ONEss_3.icani_5.getText());
      iniFile.n("no");
      iniFile.ABLal(frameController.ONEss_5(frameController.ONEss_3.sEsSE_5.getText()));
      iniFile.GaRdi(frameController.ONEss_5(frameController.ONEss_3.IcTin_4.getText()));
      iniFile.ieRow(frameController.ONEss_5(frameController.ONEss_3.ONEss_19.getText()));
      iniFile.FIEsT(frameController.ONEss_5(frameController.ONEss_3.FOriL_4.getText()));
      iniFile.BANnE(frameController.ONEss_5(frameController.ONEss_3.deRMe_4.getText()));
      iniFile.rvErs(frameController.ONEss_5(frameController.ONEss_3.HyRAn_5.getText()));
      iniFile.MERWI(frameController.ONEss_5(frameController.ONEss_3.ABLal_4.getText()));
      iniFile.OmAnt("no");
      iniFile.eRsHe(15);
      iniFile.pinTI("");
    } else {
      // Gateway: the band text is padded so that it fits the check pattern below.
      iniFile.omBEs("GW");
      String bandChannel;
      if ((bandChannel = frameController.ONEss_3.DouNT_8.getText()) != null) {
        // A '.' at index 2 adds a leading space, so "14.195 FM" becomes " 14.195 FM". A text
        // ending in FM, AM or DIG then gets a trailing space, giving " 14.195 FM ".
        if (bandChannel.length() > 2 && bandChannel.substring(2, 3).equals(".")) {
          bandChannel = " " + bandChannel;
        }

        if (bandChannel.endsWith("FM") || bandChannel.endsWith("AM") || bandChannel.endsWith("DIG")) {
          bandChannel = bandChannel + " ";
        }
      }

      iniFile.yNclI(bandChannel);
      iniFile.IDers(frameController.ONEss_3.atiMe_4.getText());
      iniFile.HElyD(frameController.ONEss_3.icani_5.getText());
      iniFile.n("no");
      iniFile.ABLal(frameController.ONEss_5(frameController.ONEss_3.sEsSE_5.getText()));
      iniFile.GaRdi(frameController.ONEss_5(frameController.ONEss_3.IcTin_4.getText()));
      iniFile.ieRow(frameController.ONEss_5(frameController.ONEss_3.ONEss_19.getText()));
      iniFile.FIEsT(frameController.ONEss_5(frameController.ONEss_3.FOriL_4.getText()));
      iniFile.BANnE(frameController.ONEss_5(frameController.ONEss_3.deRMe_4.getText()));
      iniFile.rvErs(frameController.ONEss_5(frameController.ONEss_3.HyRAn_5.getText()));
      iniFile.MERWI(frameController.ONEss_5(frameController.ONEss_3.ABLal_4.getText()));
      iniFile.OmAnt(frameController.ONEss_3.BANnE_4.isSelected() ? "yes" : "no");
      iniFile.eRsHe(frameController.ONEss_5(frameController.ONEss_3.cImaR_2.getText()));
      iniFile.pinTI(frameController.ONEss_3.ONEss_20.getText());
    }

    iniFile.axIIn(frameController.ONEss_3.RICKN_2.getText());
    iniFile.OXYsT(frameController.ONEss_3.TRayS_3.getText());
    iniFile.nessu(frameController.ONEss_3.YaNpr_2.isSelected() ? "yes" : "no");
    iniFile.TivOk(frameController.ONEss_3.rESse_2.getText());
    iniFile.atilL(frameController.ONEss_3.IcTin_2.isSelected() ? "yes" : "no");
    iniFile.HodeR(frameController.ONEss_3.tLeSt_2.getText());
    iniFile.FLErs(frameController.ONEss_3.auDGE_2.isSelected() ? "yes" : "no");
    iniFile.arEcL(frameController.ONEss_3.rvErs_2.getText());
    iniFile.UNdul(frameController.ONEss_3.GRagE_2.isSelected() ? "yes" : "no");
    iniFile.forIN(frameController.ONEss_3.iTChi_3.getText());
    iniFile.EOuMs(frameController.ONEss_3.RablY_2.isSelected() ? "yes" : "no");
    iniFile.EACHE(frameController.ONEss_3.EWriS_3.getText());
    iniFile.rIToR(frameController.ONEss_3.tiNSL_2.isSelected() ? "yes" : "no");
    iniFile.OnShu(frameController.ONEss_3.OnOpe_2.getText());
    iniFile.acRol(frameController.ONEss_3.whiNT_2.isSelected() ? "yes" : "no");
    iniFile.v(frameController.ONEss_3.ECtAt_2.getText());
    iniFile.w(frameController.ONEss_3.ateDI_3.isSelected() ? "yes" : "no");
    iniFile.x(frameController.ONEss_3.deBoS_2.getText());
    iniFile.y(frameController.ONEss_3.ieRow_2.isSelected() ? "yes" : "no");
    iniFile.b(frameController.ONEss_3.MERWI_3.getText());
    iniFile.c(frameController.ONEss_3.hyPhe_3.isSelected() ? "yes" : "no");
    iniFile.e(frameController.ONEss_3.ioNsh_8.getText());
    iniFile.d(frameController.ONEss_3.ONEss_4.isSelected() ? "yes" : "no");
    iniFile.z(frameController.ONEss_3.eRsHe_3.getText());
    iniFile.A(frameController.ONEss_3.LkWAL_3.isSelected() ? "yes" : "no");
    iniFile.TielI(frameController.ONEss_3.hyPhe_7.getText());
    iniFile.NPreV(frameController.ONEss_3.inGic_2.isSelected() ? "yes" : "no");
    iniFile.ENori(frameController.ONEss_3.LkWAL_6.getText());
    iniFile.APSeC(frameController.ONEss_3.DouNT_2.isSelected() ? "yes" : "no");
    iniFile.iTChi(frameController.ONEss_5(frameController.ONEss_3.YaNpr_5.getText()));
    iniFile.tLeSt(frameController.ONEss_5(frameController.ONEss_3.FIEsT_4.getText()));
    iniFile.OnOpe(frameController.ONEss_5(frameController.ONEss_3.BANnE_3.getText()));
    iniFile.ErIST(frameController.ONEss_3.RtHER_2.isSelected() ? "yes" : "no");
    iniFile.o(frameController.ONEss_3.omBEs_2.getText());
    iniFile.LArAm(frameController.ONEss_3.GaRdi_4.getText());
    iniFile.oNEws(frameController.ONEss_3.ecTAx_3.isSelected() ? "yes" : "no");
    iniFile.g(frameController.ONEss_3.auDGE_4.getText());
    iniFile.k(frameController.ONEss_3.HyRAn_3.isSelected() ? "yes" : "no");
    iniFile.h(frameController.ONEss_3.WoRTa_2.isSelected() ? "yes" : "no");
    iniFile.i(frameController.ONEss_3.NTeDI_6.isSelected() ? "yes" : "no");
    iniFile.j(frameController.ONEss_3.inGic_4.isSelected() ? "yes" : "no");
    iniFile.a(frameController.ONEss_3.ONEss_5.isSelected() ? "yes" : "no");
    // Forced values are stored together with "forced". Otherwise "yes" is stored and the three
    // values are cleared.
    if (frameController.ONEss_3.GaRdi_2.isSelected()) {
      iniFile.pRoNs("forced");
      iniFile.URiAL(frameController.ONEss_3.BLeSi_2.getText());
      iniFile.EWriS(frameController.ONEss_5(frameController.ONEss_3.LLyGE_2.getText()));
      iniFile.uphIp(frameController.ONEss_3.suMNE_2.getText());
    } else {
      iniFile.pRoNs("yes");
      iniFile.URiAL("");
      iniFile.EWriS(0);
      iniFile.uphIp("");
    }

    iniFile.l(frameController.ONEss_3.RDEra_2.getText());
    iniFile.cImaR(frameController.ONEss_5(frameController.ONEss_3.eLesT_2.getText()));
    iniFile.m(frameController.ONEss_3.TaTed_2.getText());
    iniFile.ysEse(frameController.ONEss_5(frameController.ONEss_3.NgSul_2.getText()));
    boolean frnMonitorVisibleTimeChanged = false;
    int frnMonitorVisibleMinutes;
    // A changed idle-minutes value restarts the tree idle timer further down.
    if ((frnMonitorVisibleMinutes = ((Integer) frameController.ONEss_3.waRIc_3.getSelectedItem()).intValue()) != iniFile.iTChi_2()) {
      iniFile.eLesT(frnMonitorVisibleMinutes);
      frnMonitorVisibleTimeChanged = true;
    }

    iniFile.p(frameController.ONEss_3.deRMe_2.isSelected() ? "yes" : "no");
    iniFile.q(((de.lanrito.frn.client.gui.NTeDI) frameController.ONEss_3.ecTAx_4.getSelectedItem()).NTeDI());
    iniFile.TaTed(frameController.ONEss_5(frameController.ONEss_3.IENEL_2.getText()));
    iniFile.r(frameController.ONEss_3.Ftedb_2.getText().trim());
    // The iSToU_2 field is refilled from APRSUtil.NTeDI of the trimmed Ftedb_2 text before its
    // value is stored with s().
    frameController.ONEss_3.iSToU_2.setText("" + APRSUtil.NTeDI(frameController.ONEss_3.Ftedb_2.getText().trim()));
    iniFile.s(frameController.ONEss_3.iSToU_2.getText());
    iniFile.t(frameController.ONEss_3.Euted_2.getText().trim());
    iniFile.u(frameController.ONEss_3.yNclI_2.getText().trim());
    // The second save must come before the checks below, which read back from IniFile. Invalid input
    // is therefore already stored, and the dialog only warns.
    controller.inGic(true);
    de.lanrito.frn.client.IniFile.NTeDI().aC();
    controller.inGic(false);
    ClientFrameController validatingController = this;

    // Collect the labels of all fields whose stored value has an invalid format
    StringBuilder invalidFields = new StringBuilder();
    de.lanrito.frn.client.IniFile validatedIni = de.lanrito.frn.client.IniFile.NTeDI();

    // The checks run on the stored values. Each failure appends its label, separated by ", ".
    // auDGE() may hold letters, digits and '-'. RablY() may hold upper-case letters, digits and
    // '-', so "dl1abc" fails. GRagE() must be 4 to 8 upper-case letters.
    Pattern pattern = Pattern.compile("^[A-Za-z0-9-]++$");
    Matcher matcher = pattern.matcher(validatedIni.auDGE());
    if (!matcher.matches()) {
      if (invalidFields.length() > 0) {
        invalidFields.append(", ");
      }

      invalidFields.append(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOperatorName"));
    }

    matcher = (pattern = Pattern.compile("^[A-Z0-9-]++$")).matcher(validatedIni.RablY());
    if (!matcher.matches()) {
      if (invalidFields.length() > 0) {
        invalidFields.append(", ");
      }

      invalidFields.append(de.lanrito.frn.client.NTeDI.NTeDI_2("lblCallsign"));
    }

    matcher = (pattern = Pattern.compile("^[A-Z]{4,8}$")).matcher(validatedIni.GRagE());
    if (!matcher.matches()) {
      if (invalidFields.length() > 0) {
        invalidFields.append(", ");
      }

      invalidFields.append(de.lanrito.frn.client.NTeDI.NTeDI_2("lblPassword"));
    }

    if ("GW".equals(validatedIni.HyRAn())) {
      pattern = Pattern.compile("^( )?\\d{1,4}\\.\\d{3,6}( )?(FM|AM|DIG)((( )(CTC)( )?\\d{1,3}\\.\\d{1})|(( )(DCS)( )?\\d{3}(I|N)?)|(( )(CID)( )?\\d{3})|( ))?$");
      matcher = pattern.matcher(validatedIni.icani());
      if (!matcher.matches()) {
        if (invalidFields.length() > 0) {
          invalidFields.append(", ");
        }

        invalidFields.append(de.lanrito.frn.client.NTeDI.NTeDI_2("lblClientBandChannel"));
      }
    }

    String aprsCallsign;
    String trimmedAprsCallsign;
    // The APRS callsign is checked only when that option is "yes" and the callsign is not blank.
    // Upper-case letters or digits are required, with an optional "-" and number: "DL1ABC-9"
    // passes, "DL1ABC-" fails.
    if ("yes".equals(validatedIni.TivOk())
            && (aprsCallsign = validatedIni.HodeR()) != null
            && !(trimmedAprsCallsign = aprsCallsign.trim()).isEmpty()
            && !Pattern.compile("^[A-Z0-9]++([-][0-9]++)?$").matcher(trimmedAprsCallsign).matches()) {
      if (invalidFields.length() > 0) {
        invalidFields.append(", ");
      }

      invalidFields.append(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSCallsign"));
    }

    if (invalidFields.length() > 0) {
      JOptionPane.showMessageDialog(
              validatingController.ONEss_3,
              "<html>" + de.lanrito.frn.client.NTeDI.NTeDI_2("msgInvalidFieldInputFormat") + "<br>" + invalidFields.toString() + "</html>",
              UIManager.getString("OptionPane.messageDialogTitle", validatingController.ONEss_3.getLocale()),
              JOptionPane.WARNING_MESSAGE);
    }

    ClientFrameController mailController = this;
    // The stored e-mail address is checked against both patterns by inGic_5().
    if (!mailController.inGic_5(de.lanrito.frn.client.IniFile.NTeDI().whiNT())) {
      JOptionPane.showMessageDialog(
              mailController.ONEss_3,
              de.lanrito.frn.client.NTeDI.NTeDI_2("msgInvalidEMailAddrInputFormat"),
              UIManager.getString("OptionPane.messageDialogTitle", mailController.ONEss_3.getLocale()),
              JOptionPane.WARNING_MESSAGE);
    }

    // Leaves the settings tab for the main tab, with tabs 0, 4 and 5 enabled again.
    controller.ONEss_3.NTeDI_22.setEnabledAt(0, true);
    controller.ONEss_3.NTeDI_22.setEnabledAt(4, true);
    controller.ONEss_3.NTeDI_22.setEnabledAt(5, true);
    controller.ONEss_3.NTeDI_22.setSelectedIndex(0);
    // If the tree pane is open, the idle timer restarts with the new minutes.
    if (frnMonitorVisibleTimeChanged && controller.ONEss_3.NTeDI_21.getDividerLocation() > 1) {
      controller.m();
    }

    // Language, theme, font size and traffic LED changes need a restart of the client
    WindowEvent windowEvent;
    if (languageChanged) {
      // 201 is WindowEvent.WINDOW_CLOSING. The new process is started from the command in
      // Client.NTeDI_6 with inherited I/O before this one exits. The language branch exits, so the
      // second restart check is not reached.
      windowEvent = new WindowEvent(controller.ONEss_3, 201);
      controller.ONEss(windowEvent);
      NTeDI_12.debug(Client.NTeDI_6);
      try {
        new ProcessBuilder(Client.NTeDI_6).inheritIO().start();
      } catch (IOException e) {
        e.printStackTrace();
      }

      NTeDI_12.debug("System.exit(0).");
      System.exit(0);
    }

    // Theme, font or indicator changes restart the program the same way.
    if (themeChanged || fontSizeChanged || trafficLedsChanged) {
      windowEvent = new WindowEvent(controller.ONEss_3, 201);
      controller.ONEss(windowEvent);
      NTeDI_12.debug(Client.NTeDI_6);
      try {
        new ProcessBuilder(Client.NTeDI_6).inheritIO().start();
      } catch (IOException e) {
        e.printStackTrace();
      }

      NTeDI_12.debug("System.exit(0).");
      System.exit(0);
    }

    // A new system-manager host rebuilds the server tree from an empty list and then calls
    // LkWAL.av().
    if (sysmanChanged) {
      controller.NTeDI(new de.lanrito.frn.client.YaNpr());
      de.lanrito.frn.client.LkWAL.NTeDI().av();
    }
  }

	/**
	 * Lenient integer parse: null or blank gives 0, " 42 " gives 42, and "4x" is logged and gives
	 * 0.
	 */
	private static int ONEss_5(String strValue) {

		if (strValue == null) {
			return 0;
		}

		strValue = strValue.trim();

		if (strValue.isEmpty()) {
			return 0;
		}

		int i = 0;
		try {
			i = new Integer(strValue).intValue();
		} catch (NumberFormatException ex) {
			NTeDI_12.error(ex);
		}

		return i;
	}

	private static boolean inGic_5(String eMailAddr) {

		boolean isValid = false;
		if (NTeDI_22.matcher(eMailAddr).matches()
				&& ONEss_10.matcher(eMailAddr).matches()) {
			isValid = true;
		}

		return isValid;
	}

	/**
	 * Cancels the settings tab. Nothing is stored; tabs 0, 4 and 5 are enabled again and the main
	 * tab is shown.
	 */
	public final void ysEse() {
		ONEss_3.NTeDI_22.setEnabledAt(0, true);
		ONEss_3.NTeDI_22.setEnabledAt(4, true);
		ONEss_3.NTeDI_22.setEnabledAt(5, true);
		ONEss_3.NTeDI_22.setSelectedIndex(0);
	}

	/**
	 * Selection levels: 1 is a server, 2 a net below a server, 3 a client below a net. The server
	 * text comes from the server node's tiNSL() and the net from the net node's YaNpr(). Outside
	 * the one second after a rebuild, the idle timer restarts.
	 */
	public final void RDEra() {

		if (!YaNpr_2) {
			m();
		}

		DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) ONEss_3.NTeDI_28.getLastSelectedPathComponent();

		if (selectedNode != null) {
			if (selectedNode.getLevel() == 1) {
				de.lanrito.frn.client.auDGE serv = (de.lanrito.frn.client.auDGE) selectedNode.getUserObject();
				OnOpe = serv.tiNSL();
				ECtAt = null;
			} else if (selectedNode.getLevel() == 2) {
				DefaultMutableTreeNode parent = (DefaultMutableTreeNode) selectedNode.getParent();
				de.lanrito.frn.client.auDGE serv = (de.lanrito.frn.client.auDGE) parent.getUserObject();
				OnOpe = serv.tiNSL();
				de.lanrito.frn.client.RablY net = (de.lanrito.frn.client.RablY) selectedNode.getUserObject();
				ECtAt = net.YaNpr();
			} else if (selectedNode.getLevel() == 3) {
				DefaultMutableTreeNode parent = (DefaultMutableTreeNode) selectedNode.getParent();
				DefaultMutableTreeNode grantParent = (DefaultMutableTreeNode) selectedNode.getParent().getParent();
				de.lanrito.frn.client.auDGE serv = (de.lanrito.frn.client.auDGE) grantParent.getUserObject();
				OnOpe = serv.tiNSL();
				de.lanrito.frn.client.RablY net = (de.lanrito.frn.client.RablY) parent.getUserObject();
				ECtAt = net.YaNpr();
			}
		}
	}

	/**
	 * A right click opens the tree popup. A double click connects to the selected server and net,
	 * but only with complete account settings; otherwise the settings tab opens.
	 */
	public final void DouNT(MouseEvent evt) {
		m();
		if (SwingUtilities.isRightMouseButton(evt)) {
			ONEss_3.RtHER_6.show(evt.getComponent(), evt.getX(), evt.getY());
		}
		if (evt.getClickCount() == 2) {

			de.lanrito.frn.client.IniFile sysprop = de.lanrito.frn.client.IniFile.NTeDI();

			String callsign = sysprop.RablY();
			String operator = sysprop.auDGE();
			String emailaddr = sysprop.whiNT();
			String passwd = sysprop.GRagE();
			String city = sysprop.ateDI();
			String cityPart = sysprop.ieRow();

			// Validate input
			if (callsign == null || operator == null || emailaddr == null || passwd == null || city == null
					|| cityPart == null || callsign.trim().isEmpty() || operator.trim().isEmpty()
					|| emailaddr.trim().isEmpty() || passwd.trim().isEmpty() || city.trim().isEmpty()
					|| cityPart.trim().isEmpty()) {
				ONEss_3.NTeDI_22.setSelectedIndex(1);
				ONEss_3.ONEss_16.setSelectedIndex(0);
				NTeDI(new ChangeEvent(ONEss_3.NTeDI_22));
				return;
			}

			// Needs a server text such as "srv.example - Port: 10024". srv is the part before " -
			// Port:", and prt is the trimmed rest after those 8 characters, giving "srv.example"
			// and "10024". An existing connection is dropped first, and the glass pane stays until
			// the queued connect ends.
			if (OnOpe != null && OnOpe.contains(" - Port:")) {
				if (WoRTa > 0) {
					LkWAL();
					inGic(true);
				}
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public final void run() {
						String srv = OnOpe.substring(0, OnOpe.indexOf(" - Port:"));
						String prt = OnOpe.substring(OnOpe.indexOf(" - Port:") + 8).trim();
						String net = ECtAt;
						if (((IcTin) ONEss_3.NTeDI_9.getModel()).WoRTa(srv) == -1) {
							ONEss_3.NTeDI_9.addItem(new ServerItem(srv, prt, net));
						}

						((IcTin) ONEss_3.NTeDI_9.getModel()).waRIc(srv);

						ONEss_3.GRagE_4.setText(prt);

						ONEss_3.inGic_5.removeAllItems();
						ONEss_3.inGic_5.addItem(net);
						ONEss_3.inGic_5.setSelectedIndex(0);

						hyPhe();
						ONEss_3.NTeDI_23.requestFocusInWindow();
						inGic(false);
					}
				});
			}
		} else {
			// Single clicks hand the focus back to the client table.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					ONEss_3.NTeDI_23.requestFocusInWindow();
				}
			});
		}
	}

	/**
	 * Viewport changes restart the idle timer only while the tree pane is open (divider above 1)
	 * and not in the second after a rebuild.
	 */
	public final void eLesT() {
		if (!YaNpr_2) {
			if (ONEss_3.NTeDI_21.getDividerLocation() > 1) {
				m();
			}
		}
	}

	/**
	 * Tab switch handler; every switch ends PTT key recording. Tab 1 loads every stored setting
	 * into the form. Tab 0 enables the connect button only when the six account values are
	 * present. Tab 5 scrolls the log to its end.
	 */
	public final void NTeDI(ChangeEvent e) {

		JTabbedPane tabbedPane = (JTabbedPane)e.getSource();

		NTeDI_12.trace("selected tabbedPane: " + tabbedPane.getSelectedIndex());
		LkWAL_3 = false;
		final de.lanrito.frn.client.IniFile config = de.lanrito.frn.client.IniFile.NTeDI();
		
		if( tabbedPane.getSelectedIndex() == 1 ) {

			// While the settings tab is shown, the other tabs stay disabled until save or cancel.
			this.ONEss_3.NTeDI_22.setEnabledAt(0, false);
			this.ONEss_3.NTeDI_22.setEnabledAt(2, false);
			this.ONEss_3.NTeDI_22.setEnabledAt(3, false);
			this.ONEss_3.NTeDI_22.setEnabledAt(4, false);
			this.ONEss_3.NTeDI_22.setEnabledAt(5, false);

			this.ONEss_3.RtHER_4.setText("Configuration file: " + Client.DouNT + Client.RablY);

			String theme = config.ErIST();

			// Same theme fallback as at startup, but only the combo is set; nothing is written
			// here.
			if(theme == null || theme.isEmpty() || (!"Standard".equals(theme) && !"Nimbus".equals(theme) && !"ArcDark".equals(theme) && !"Black".equals(theme) && !"CyanLight".equals(theme) && !"Nord".equals(theme)) ) {
				theme = "Nord";
				this.ONEss_3.RtHER_3.setSelectedItem("Nord");
			} else {
				this.ONEss_3.RtHER_3.setSelectedItem(theme);
			}

			String fontSizeDeviation = config.oNEws();

			if(fontSizeDeviation == null || fontSizeDeviation.isEmpty()) {
				fontSizeDeviation = "0";
			}
			
			// A stored "+1" becomes 1 for the spinner.
			int fontSizeChange = new Integer(fontSizeDeviation).intValue();
			this.ONEss_3.inGic_12.getModel().setValue(fontSizeChange);
			this.ONEss_3.FIEsT_2.setSelected("yes".equals(config.LArAm()));

			String language = config.pRoNs();

			if(language == null || language.isEmpty()) {
				this.ONEss_3.WoRTa_4.setSelectedItem("English");
			} else {
				this.ONEss_3.WoRTa_4.setSelectedItem(language);
			}

			// Selects the combo item whose C() equals the stored host. With no match, the
			// selection stays as it was.
			for(short ii=0; ii<this.ONEss_3.NTeDI_8.getModel().getSize(); ++ii) {
				SysmanServerComboBoxItem item = (SysmanServerComboBoxItem)this.ONEss_3.NTeDI_8.getModel().getElementAt(ii);
				if( item.C().equals(config.OnOpe()) ) {
					this.ONEss_3.NTeDI_8.setSelectedIndex(ii);
					break;
				}
			}

			// The provider item matching atilL() is selected and its link is shown through
			// LArAm().
			for(short ii=0; ii<this.ONEss_3.ecTAx_4.getModel().getSize(); ++ii) {
				de.lanrito.frn.client.gui.NTeDI item = (de.lanrito.frn.client.gui.NTeDI)this.ONEss_3.ecTAx_4.getModel().getElementAt(ii);
				if( item.NTeDI().equals(config.atilL()) ) {
					this.ONEss_3.ecTAx_4.setSelectedIndex(ii);
					this.LArAm();
					break;
				}
			}

			for(short ii=0; ii<this.ONEss_3.ioNsh_3.getModel().getSize(); ++ii) {
				CharacterSetComboBoxItem item = (CharacterSetComboBoxItem)this.ONEss_3.ioNsh_3.getModel().getElementAt(ii);
				if( Client.inGic.toLowerCase().startsWith("windows") ) {
					if( item.i().equals(config.sEsSE()) ) {
						this.ONEss_3.ioNsh_3.setSelectedIndex(ii);
						break;
					}
				} else {
					if( item.j().equals(config.sEsSE()) ) {
						this.ONEss_3.ioNsh_3.setSelectedIndex(ii);
						break;
					}
				}
			}

			this.ONEss_3.ateDI_5.setText(config.auDGE());
			this.ONEss_3.WoRTa_13.setText(config.RablY());
			this.ONEss_3.RtHER_7.setText(config.whiNT());

			String country = config.IcTin();

			if(country == null || country.isEmpty())
				this.ONEss_3.DouNT_3.setSelectedItem("Germany");
			else {
				DefaultComboBoxModel model = (DefaultComboBoxModel)this.ONEss_3.DouNT_3.getModel();
				if( model.getIndexOf(country) != -1 )
					this.ONEss_3.DouNT_3.setSelectedItem(country);
				else
					this.ONEss_3.DouNT_3.setSelectedItem("Germany");
			}


			this.ONEss_3.inGic_11.setText(config.ateDI());
			this.ONEss_3.waRIc_9.setText(config.ieRow());
			String descr = config.FOriL();

			if(descr != null && !descr.isEmpty()) {
				descr = descr.trim();

				// strip the "[jCLNT...]" prefix and shrink the allowed length accordingly
				if(descr.startsWith("[jCLNT")) {
					int bracketIdx = descr.indexOf("]");

					if(bracketIdx == descr.length()-1)
						descr = "";
					else
						descr = descr.substring(bracketIdx+2);

					// The description field's limit shrinks by the prefix. A "[jCLNT 5]" prefix
					// has its ']' at index 8, giving 50 - 8 - 2 = 40.
					this.ONEss_3.ecTAx_8.YaNpr(50 - bracketIdx - 2);
				}
			}

			this.ONEss_3.ecTAx_8.setText(this.WoRTa_2(descr));
			this.ONEss_3.ieRow_4.setText(config.GRagE());
			this.ONEss_3.tiNSL_5.setText(config.waRIc() + "");
			this.ONEss_3.waRIc_2.setSelected("yes".equals(config.ABLal()));
			this.ONEss_3.NTeDI_29.getModel().setValue(config.deRMe());
			this.ONEss_3.ONEss_21.getModel().setValue(config.DouNT());
			this.ONEss_3.NTeDI_30.getModel().setValue(config.ecTAx());
			this.ONEss_3.ONEss_22.getModel().setValue(config.RtHER());

			if( this.ONEss_3.waRIc_2.isSelected() ) {
				this.ONEss_3.NTeDI_30.setEnabled(true);
				this.ONEss_3.ONEss_22.setEnabled(true);
			} else {
				this.ONEss_3.NTeDI_30.setEnabled(false);
				this.ONEss_3.ONEss_22.setEnabled(false);
			}

			this.ONEss_3.icani_3.setSelected("yes".equals(config.GaRdi()));
			this.ONEss_3.WoRTa_14.getModel().setValue(config.hyPhe());
			this.ONEss_3.BANnE_4.setSelected("yes".equals(config.FIEsT()));
			this.ONEss_3.RablY_5.setText(config.LkWAL()+"");
			this.ONEss_3.sEsSE_3.setSelected("yes".equals(config.eRsHe()));
			this.ONEss_3.waRIc_10.getModel().setValue(config.MERWI());
			this.ONEss_3.DouNT_9.getModel().setValue(config.YaNpr());

			this.ONEss_3.WoRTa_15.getModel().setValue(config.tiNSL());
			this.ONEss_3.inGic_13.getModel().setValue(config.RablY_2());


			if( this.ONEss_3.sEsSE_3.isSelected() ) {
				this.ONEss_3.WoRTa_15.setEnabled(true);
				this.ONEss_3.inGic_13.setEnabled(true);
			} else {
				this.ONEss_3.WoRTa_15.setEnabled(false);
				this.ONEss_3.inGic_13.setEnabled(false);
			}

			this.ONEss_3.atiMe_2.setSelected("yes".equals(config.TRayS()));
			this.ONEss_3.ioNsh_9.getModel().setValue(config.auDGE_2());
			this.ONEss_3.ysEse_2.setText(config.GaRdi_2()+"");

			// All mode-dependent fields are enabled first. The branch for the stored mode then
			// disables what that mode does not use, like the FOriL(), icani() and HyRAn() presets,
			// but without changing any values.
			this.ONEss_3.atiMe_4.setEnabled(true);
			this.ONEss_3.icani_5.setEnabled(true);
			this.ONEss_3.WoRTa_3.setEnabled(true);
			this.ONEss_3.sEsSE_5.setEnabled(true);
			this.ONEss_3.IcTin_4.setEnabled(true);
			this.ONEss_3.ONEss_19.setEnabled(true);
			this.ONEss_3.FOriL_4.setEnabled(true);
			this.ONEss_3.deRMe_4.setEnabled(true);
			this.ONEss_3.HyRAn_5.setEnabled(true);
			this.ONEss_3.ABLal_4.setEnabled(true);
			this.ONEss_3.BANnE_4.setEnabled(true);
			this.ONEss_3.cImaR_2.setEnabled(true);
			this.ONEss_3.ONEss_20.setEnabled(true);
			this.ONEss_3.ONEss_14.setEnabled(true);
			
			if("PC".equals(config.HyRAn()) ) {
				this.ONEss_3.WoRTa_9.setSelected(true);
				this.ONEss_3.DouNT_8.setEnabled(false);
				this.ONEss_3.eRsHe.setEnabled(true);
				this.ONEss_3.iTChi.setEnabled(false);
				this.ONEss_3.atiMe_4.setEnabled(false);
				if( this.ONEss_3.WoRTa_3.isSelected() ) {
					this.ONEss_3.icani_5.setEnabled(false);
				} else {
					this.ONEss_3.icani_5.setEnabled(true);
				}
				this.ONEss_3.WoRTa_3.setEnabled(true);
				this.ONEss_3.sEsSE_5.setEnabled(false);
				if( this.ONEss_3.icani_5.getText().toUpperCase().startsWith("VOX:") ) {
					this.ONEss_3.IcTin_4.setEnabled(true);
					this.ONEss_3.ONEss_19.setEnabled(true);
					this.ONEss_3.FOriL_4.setEnabled(true);
				} else {
					this.ONEss_3.IcTin_4.setEnabled(false);
					this.ONEss_3.ONEss_19.setEnabled(false);
					this.ONEss_3.FOriL_4.setEnabled(false);
				}
				
				this.ONEss_3.deRMe_4.setEnabled(false);
				this.ONEss_3.HyRAn_5.setEnabled(false);
				this.ONEss_3.ABLal_4.setEnabled(false);
				this.ONEss_3.BANnE_4.setEnabled(false);
				this.ONEss_3.cImaR_2.setEnabled(false);
				this.ONEss_3.ONEss_20.setEnabled(false);
				this.ONEss_3.ONEss_14.setEnabled(false);
				this.sEsSE();
				this.atiMe();
			}
			else if("CROSS".equals(config.HyRAn()) ) {
				this.ONEss_3.NTeDI_17.setSelected(true);
				this.ONEss_3.DouNT_8.setEnabled(false);
				this.ONEss_3.eRsHe.setEnabled(false);
				this.ONEss_3.iTChi.setEnabled(true);
				this.ONEss_3.atiMe_4.setEnabled(true);
				this.ONEss_3.icani_5.setEnabled(true);
				this.ONEss_3.WoRTa_3.setSelected(false);
				this.ONEss_3.WoRTa_3.setEnabled(false);
				this.ONEss_3.sEsSE_5.setEnabled(false);
				this.ONEss_3.IcTin_4.setEnabled(true);
				this.ONEss_3.ONEss_19.setEnabled(true);
				this.ONEss_3.FOriL_4.setEnabled(true);
				this.ONEss_3.deRMe_4.setEnabled(false);
				this.ONEss_3.HyRAn_5.setEnabled(false);
				this.ONEss_3.ABLal_4.setEnabled(false);
				this.ONEss_3.BANnE_4.setEnabled(false);
				this.ONEss_3.cImaR_2.setEnabled(false);
				this.ONEss_3.ONEss_20.setEnabled(false);
				this.ONEss_3.ONEss_14.setEnabled(false);
				this.sEsSE();
				this.atiMe();
			}
			else {
				this.ONEss_3.ONEss_11.setSelected(true);
				this.ONEss_3.DouNT_8.setEnabled(true);
				this.ONEss_3.eRsHe.setEnabled(false);
				this.ONEss_3.iTChi.setEnabled(true);
				this.ONEss_3.atiMe_4.setEnabled(true);
				this.ONEss_3.icani_5.setEnabled(true);
				this.ONEss_3.WoRTa_3.setSelected(false);	 
				this.ONEss_3.WoRTa_3.setEnabled(false);
				this.ONEss_3.sEsSE_5.setEnabled(true);
				this.ONEss_3.IcTin_4.setEnabled(true);
				this.ONEss_3.ONEss_19.setEnabled(true);
				this.ONEss_3.FOriL_4.setEnabled(true);
				this.ONEss_3.deRMe_4.setEnabled(true);
				this.ONEss_3.HyRAn_5.setEnabled(true);
				this.ONEss_3.ABLal_4.setEnabled(true);
				this.ONEss_3.BANnE_4.setEnabled(true);
				this.ONEss_3.cImaR_2.setEnabled(true);
				this.ONEss_3.ONEss_20.setEnabled(true);
				this.ONEss_3.ONEss_14.setEnabled(true);
				this.sEsSE();
				this.atiMe();
			}

			// Field texts are loaded after the enable states have been set.
			this.ONEss_3.DouNT_8.setText(config.icani());
			this.ONEss_3.atiMe_4.setText(config.EWriS());
			this.ONEss_3.icani_5.setText(config.iTChi());
			this.ONEss_3.WoRTa_3.setSelected("yes".equals(config.EACHE()));
			this.ONEss_3.BANnE_4.setSelected("yes".equals(config.FIEsT()));
			this.ONEss_3.sEsSE_5.setText(config.whiNT_2()+"");
			this.ONEss_3.IcTin_4.setText(config.ateDI_3()+"");
			this.ONEss_3.ONEss_19.setText(config.ioNsh()+"");
			this.ONEss_3.FOriL_4.setText(config.ieRow_2()+"");
			this.ONEss_3.deRMe_4.setText(config.GRagE_2()+"");
			this.ONEss_3.HyRAn_5.setText(config.FIEsT_2()+"");
			this.ONEss_3.ABLal_4.setText(config.IcTin_2()+"");
			this.ONEss_3.cImaR_2.setText(config.FOriL_2()+"");
			this.ONEss_3.ONEss_20.setText(config.tLeSt());

			// PTT key label built from the stored code, location and raw code.
			this.ONEss_3.hyPhe_4.setText(this.NTeDI(config.BANnE_2(), config.MERWI_2(), config.EWriS_2() ));

			this.ONEss_3.RICKN_2.setText(config.RDEra());
			this.ONEss_3.TRayS_3.setText(config.eLesT());
			this.ONEss_3.YaNpr_2.setSelected("yes".equals(config.TaTed()));
			this.ONEss_3.rESse_2.setText(config.Ftedb());
			this.ONEss_3.IcTin_2.setSelected("yes".equals(config.iSToU()));
			this.ONEss_3.tLeSt_2.setText(config.Euted());

			this.ONEss_3.auDGE_2.setSelected("yes".equals(config.yNclI()));
			this.ONEss_3.rvErs_2.setText(config.omBEs());
			this.ONEss_3.GRagE_2.setSelected("yes".equals(config.BLeSi()));
			this.ONEss_3.iTChi_3.setText(config.LLyGE());
			this.ONEss_3.RablY_2.setSelected("yes".equals(config.suMNE()));
			this.ONEss_3.EWriS_3.setText(config.NgSul());
			this.ONEss_3.tiNSL_2.setSelected("yes".equals(config.IENEL()));
			this.ONEss_3.OnOpe_2.setText(config.NeDAV());
			this.ONEss_3.whiNT_2.setSelected("yes".equals(config.LatSo()));
			this.ONEss_3.ECtAt_2.setText(config.forIN());
			this.ONEss_3.ateDI_3.setSelected("yes".equals(config.EOuMs()));
			this.ONEss_3.deBoS_2.setText(config.OnShu());
			this.ONEss_3.ieRow_2.setSelected("yes".equals(config.acRol()));
			this.ONEss_3.MERWI_3.setText(config.sTEde());
			this.ONEss_3.hyPhe_3.setSelected("yes".equals(config.ckoos()));
			this.ONEss_3.ioNsh_8.setText(config.HthRE());

			this.ONEss_3.ONEss_4.setSelected("yes".equals(config.OtSEL()));
			this.ONEss_3.eRsHe_3.setText(config.NPreV());
			this.ONEss_3.LkWAL_3.setSelected("yes".equals(config.TielI()));
			this.ONEss_3.hyPhe_7.setText(config.tTell());

			this.ONEss_3.inGic_2.setSelected("yes".equals(config.OmAnt()));
			this.ONEss_3.LkWAL_6.setText(config.usPER());
			this.ONEss_3.DouNT_2.setSelected("yes".equals(config.lauLa()));
			this.ONEss_3.YaNpr_5.setText(config.atiMe_2()+"");
			this.ONEss_3.FIEsT_4.setText(config.deRMe_2()+"");
			this.ONEss_3.BANnE_3.setText(config.ABLal_2()+"");

			this.ONEss_3.RtHER_2.setSelected("yes".equals(config.NCIni()));
			this.ONEss_3.omBEs_2.setText(config.rIToR());
			this.ONEss_3.GaRdi_4.setText(config.HElyD());

			this.ONEss_3.ecTAx_3.setSelected("yes".equals(config.IDers()));
			this.ONEss_3.auDGE_4.setText(config.URiAL());
			this.ONEss_3.HyRAn_3.setSelected("yes".equals(config.axIIn()));
			this.ONEss_3.WoRTa_2.setSelected("yes".equals(config.uphIp()));

			this.ONEss_3.NTeDI_6.setSelected("yes".equals(config.NdUck()));
			this.ONEss_3.inGic_4.setSelected("yes".equals(config.loplu()));
			this.ONEss_3.ONEss_5.setSelected("yes".equals(config.pinTI()));
			final String s = config.rESse();
			// "forced" fills and enables the three override fields; any other value clears and
			// disables them.
			if(s.equals("forced")) 	{
				this.ONEss_3.GaRdi_2.setSelected(true);
				this.ONEss_3.BLeSi_2.setText(config.RICKN());
				this.ONEss_3.LLyGE_2.setText(config.sEsSE_3()+"");
				this.ONEss_3.suMNE_2.setText(config.cImaR());
				this.ONEss_3.BLeSi_2.setEnabled(true);
				this.ONEss_3.LLyGE_2.setEnabled(true);
				this.ONEss_3.suMNE_2.setEnabled(true);
			} else {
				this.ONEss_3.GaRdi_2.setSelected(false);
				this.ONEss_3.BLeSi_2.setText("");
				this.ONEss_3.LLyGE_2.setText("");
				this.ONEss_3.suMNE_2.setText("");
				this.ONEss_3.BLeSi_2.setEnabled(false);
				this.ONEss_3.LLyGE_2.setEnabled(false);
				this.ONEss_3.suMNE_2.setEnabled(false);
			}

			this.ONEss_3.RDEra_2.setText(config.OXYsT());
			this.ONEss_3.eLesT_2.setText(config.eRsHe_2()+"");
			this.ONEss_3.TaTed_2.setText(config.nessu());
			this.ONEss_3.NgSul_2.setText(config.TRayS_2()+"");
			this.ONEss_3.waRIc_3.setSelectedItem(config.iTChi_2());
			this.ONEss_3.deRMe_2.setSelected("yes".equals(config.TivOk()));
			this.ONEss_3.ecTAx_4.setSelectedItem(config.atilL());
			this.ONEss_3.IENEL_2.setText(config.tLeSt_2()+"");
			this.ONEss_3.Ftedb_2.setText(config.HodeR());
			this.ONEss_3.iSToU_2.setText(config.FLErs());
			this.ONEss_3.Euted_2.setText(config.arEcL());
			this.ONEss_3.yNclI_2.setText(config.UNdul());
			this.ONEss_3.IENEL_2.setEnabled(false);
			this.ONEss_3.iSToU_2.setEnabled(false);

			// The glass pane is held until the queued task after SubprocessManager.aE() releases
			// it and puts focus into the first field.
			inGic(true);

			de.lanrito.frn.client.SubprocessManager.NTeDI();
	    	de.lanrito.frn.client.SubprocessManager.aE();
			SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  inGic(false);
					  ONEss_3.ateDI_5.requestFocusInWindow();
			      }
			});

		} else if( tabbedPane.getSelectedIndex() == 0 ) {

			this.ONEss_3.NTeDI_22.setEnabledAt(4, true);
			this.ONEss_3.NTeDI_22.setEnabledAt(5, true);
			
			final String myCall = config.RablY();
			final String myName = config.auDGE();
			final String myEmail = config.whiNT();
			final String myPassword = config.GRagE();

			final String myCity = config.ateDI();
			final String myCityPart = config.ieRow();

			// Any missing or blank account value keeps the connect button disabled.
			if(myCall == null || myName == null || myEmail == null || myPassword == null || myCity==null || myCityPart==null || myCall.trim().isEmpty() || myName.trim().isEmpty() || myEmail.trim().isEmpty() || myPassword.trim().isEmpty() || myCity.trim().isEmpty() || myCityPart.trim().isEmpty())
				this.ONEss_3.FOriL.setEnabled(false);
			else
				this.ONEss_3.FOriL.setEnabled(true);

			
			SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  ONEss_3.NTeDI_23.requestFocusInWindow();
			      }
			});

		} else if( tabbedPane.getSelectedIndex() == 5 ) {
			SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  ClientFrameController.this.scrollLogDown();
			      }
			});
		}
	}

  /**
   * Block. When comments are supported (ateDI_3), a 500-pixel-wide input dialog asks for one, and
   * the previous OptionPane.minimumSize is put back afterwards. Cancel gives null and sends
   * nothing. Without comment support, the empty text leads to a block with a null comment.
   */
  public final void TaTed()
  {
    String comment = "";

    if (ateDI_3)
    {
      // show input dialog that is big enough
      Dimension dim = (Dimension)UIManager.get("OptionPane.minimumSize");
      double prevWidth = -1.0;
      if (dim == null)
        dim = new Dimension(500, 90);
      else
      {
        prevWidth = dim.getWidth();
        dim.setSize(500.0, dim.getHeight());
      }
      UIManager.put("OptionPane.minimumSize", dim);
      comment = (String)JOptionPane.showInputDialog(ONEss_3,
        de.lanrito.frn.client.NTeDI.NTeDI_2("lblCommentBlock"), de.lanrito.frn.client.NTeDI.NTeDI_2("dlgComment"),
        JOptionPane.PLAIN_MESSAGE, null, null, "");
      if (prevWidth != -1.0)
      {
        dim.setSize(prevWidth, dim.getHeight());
        UIManager.put("OptionPane.minimumSize", dim);
      }
      else
        UIManager.put("OptionPane.minimumSize", null);
    }

    if (comment != null)
    {
      // Blank input is sent as null. Other text is XML 1.0 escaped first, so "a<b" is sent as
      // "a&lt;b".
      if (comment.trim().isEmpty())
        comment = null;
      else
        comment = StringEscapeUtils.escapeXml10(comment);
      // The log entry reads "[own] blocks [operator]", built from rESse and eRsHe.
      de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().RtHER(TRayS, comment);
      waRIc("Block", new StringBuilder("[").append(rESse).append("] blocks [").
        append(eRsHe).append("]").toString());
    }
  }

  /**
   * Toggles the mute. A client not in the mute list is muted, optionally with a comment as in
   * TaTed(); otherwise the mute is released.
   */
  public final void NgSul()
  {
    if (!WoRTa_3(TRayS))
    {
      String comment = "";

      if (ateDI_3)
      {
        // show input dialog that is big enough
        Dimension dim = (Dimension)UIManager.get("OptionPane.minimumSize");
        double prevWidth = -1.0;
        if (dim == null)
          dim = new Dimension(500, 90);
        else
        {
          prevWidth = dim.getWidth();
          dim.setSize(500.0, dim.getHeight());
        }
        UIManager.put("OptionPane.minimumSize", dim);
        comment = (String)JOptionPane.showInputDialog(ONEss_3,
          de.lanrito.frn.client.NTeDI.NTeDI_2("lblCommentMute"), de.lanrito.frn.client.NTeDI.NTeDI_2("dlgComment"),
          JOptionPane.PLAIN_MESSAGE, null, null, "");
        if (prevWidth != -1.0)
        {
          dim.setSize(prevWidth, dim.getHeight());
          UIManager.put("OptionPane.minimumSize", dim);
        }
        else
          UIManager.put("OptionPane.minimumSize", null);
      }

      if (comment != null)
      {
        if (comment.trim().isEmpty())
          comment = null;
        else
          comment = StringEscapeUtils.escapeXml10(comment);
        de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().ecTAx(TRayS, comment);
        waRIc("Mute", new StringBuilder("[").append(rESse).append("] mutes [").
          append(eRsHe).append("]").toString());
      }
    }
    else
    {
      de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().eRsHe(TRayS);
      waRIc("Mute release", new StringBuilder("[").append(rESse).
        append("] releases mute of [").append(eRsHe).append("]").toString());
    }
  }

  /**
   * Toggles admin rights depending on whether the client is in the admin list.
   */
  public final void IENEL()
  {
    if (!ONEss_4(TRayS))
    {
      de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().EWriS(TRayS);
      waRIc("Grant Admin", new StringBuilder("[").append(rESse).
        append("] grants admin rights to [").append(eRsHe).append("]").toString());
    }
    else
    {
      de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().iTChi(TRayS);
      waRIc("Revoke Admin", new StringBuilder("[").append(rESse).
        append("] revokes admin rights from [").append(eRsHe).append("]").toString());
    }
  }

  /**
   * Fixes the selected row as the private-message recipient, ticks the private box, colors the
   * recipient label and puts the focus into the editor.
   */
  public final void Ftedb()
  {
    tLeSt = TRayS;
    iTChi = eRsHe;
    NTeDI_12.debug("tmSelectedOperator=" + iTChi);
    NTeDI_12.debug("tmSelectedClientID=" + tLeSt);
    ONEss_3.ioNsh_2.setSelected(true);
    ONEss_3.ioNsh_2.setEnabled(true);
    ONEss_3.NTeDI_27.setText(iTChi);
    ONEss_3.NTeDI_27.setForeground(Color.RED);
    // put the focus in the message field
    SwingUtilities.invokeLater(new Runnable()
    {
      @Override
      public final void run()
      {
        ONEss_3.whiNT_4.requestFocusInWindow();
      }
    });
  }

  public final void iSToU()
  {
    ArrayList sortKeys = new ArrayList();

    // default sort on column 7, ascending
    sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
    ONEss_3.NTeDI_24.setSortKeys(sortKeys);
    ONEss_3.NTeDI_24.sort();
  }

  public final void Euted()
  {
    ArrayList sortKeys = new ArrayList();

    // default sort on column 7, ascending
    sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
    ONEss_3.ONEss_18.setSortKeys(sortKeys);
    ONEss_3.ONEss_18.sort();
  }

  public final void yNclI()
  {
    ArrayList sortKeys = new ArrayList();

    // default sort on column 7, ascending
    sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
    ONEss_3.WoRTa_12.setSortKeys(sortKeys);
    ONEss_3.WoRTa_12.sort();
  }

  public final void omBEs()
  {
    ArrayList sortKeys = new ArrayList();

    // default sort on column 7, ascending
    sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
    ONEss_3.inGic_10.setSortKeys(sortKeys);
    ONEss_3.inGic_10.sort();
  }

  public final void BLeSi()
  {
    ArrayList sortKeys = new ArrayList();

    // default sort on column 7, ascending
    sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
    ONEss_3.waRIc_8.setSortKeys(sortKeys);
    ONEss_3.waRIc_8.sort();
  }

  /**
   * Copies the stored text of the selected message row as it is, including any HTML tags.
   */
  public final void LLyGE()
  {
     StringSelection stringSelection = new StringSelection(deBoS);
     Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, null);
  }

  public final void suMNE()
  {
    C();
  }

  public final void NeDAV()
  {
    LatSo();
  }

  /**
   * Resets the editor. The text is cleared, each opening-tag button is enabled and its closing
   * partner disabled, for bold, italic, underline, link and image.
   */
  private void LatSo()
  {
    ONEss_3.whiNT_4.setText("");
    ONEss_3.waRIc_5.setEnabled(true);
    ONEss_3.DouNT_5.setEnabled(false);
    ONEss_3.sEsSE_4.setEnabled(true);
    ONEss_3.atiMe_3.setEnabled(false);
    ONEss_3.TaTed.setEnabled(true);
    ONEss_3.NgSul.setEnabled(false);
    ONEss_3.ABLal_3.setEnabled(true);
    ONEss_3.deRMe_3.setEnabled(false);
    ONEss_3.icani_4.setEnabled(true);
    ONEss_3.FOriL_3.setEnabled(false);
  }

  /**
   * Inserts a line break tag at the caret. A bad caret position is only logged.
   */
  public final void OmAnt()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<br/>", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  /**
   * Tag pairs: inserting an opening tag disables its own button and enables the closing one, and
   * the closing tag reverses that. The toolbar therefore never offers the same tag to be opened
   * twice in a row.
   */
  public final void tTell()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<b>", null);
      ONEss_3.waRIc_5.setEnabled(false);
      ONEss_3.DouNT_5.setEnabled(true);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void lauLa()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "</b>", null);
      ONEss_3.waRIc_5.setEnabled(true);
      ONEss_3.DouNT_5.setEnabled(false);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void usPER()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<i>", null);
      ONEss_3.sEsSE_4.setEnabled(false);
      ONEss_3.atiMe_3.setEnabled(true);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void NCIni()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "</i>", null);
      ONEss_3.sEsSE_4.setEnabled(true);
      ONEss_3.atiMe_3.setEnabled(false);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void IDers()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<u>", null);
      ONEss_3.TaTed.setEnabled(false);
      ONEss_3.NgSul.setEnabled(true);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void HElyD()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "</u>", null);
      ONEss_3.TaTed.setEnabled(true);
      ONEss_3.NgSul.setEnabled(false);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  /**
   * Link start: inserts the opening anchor up to the start of its address, which is typed next.
   */
  public final void pinTI()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<a href=\"", null);
      ONEss_3.ABLal_3.setEnabled(false);
      ONEss_3.deRMe_3.setEnabled(true);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  /**
   * Inserting the 6 characters "\"></a>" leaves the caret after them. Moving back 4 puts it right
   * before "</a>", where the link text goes. The move is queued, so it runs after the caret update
   * of the insert.
   */
  public final void sTEde()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "\"></a>", null);
      ONEss_3.ABLal_3.setEnabled(true);
      ONEss_3.deRMe_3.setEnabled(false);
      // move the caret back between the opening and the closing tag
      SwingUtilities.invokeLater(new Runnable()
      {
        @Override
        public final void run()
        {
          ONEss_3.whiNT_4.setCaretPosition(ONEss_3.whiNT_4.getCaretPosition() - 4);
        }
      });
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  /**
   * Image start: the image address is typed right after this text.
   */
  public final void ckoos()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<img src=\"", null);
      ONEss_3.icani_4.setEnabled(false);
      ONEss_3.FOriL_3.setEnabled(true);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void OtSEL()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "\">", null);
      ONEss_3.icani_4.setEnabled(true);
      ONEss_3.FOriL_3.setEnabled(false);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  /**
   * The smiley buttons each insert their code and a space at the caret, e.g. ":D ". Errors from a
   * bad position are only logged.
   */
  public final void HthRE()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":D ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void pRoNs()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":) ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void URiAL()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":( ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void uphIp()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":o ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void NdUck()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":shock: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void loplu()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":? ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void axIIn()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "8) ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void OXYsT()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":lol: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void nessu()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":x ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void EACHE()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":P ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void rIToR()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":oops: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void TivOk()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":cry: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void atilL()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":evil: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void HodeR()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":twisted: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void FLErs()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":roll: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void arEcL()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ";) ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void UNdul()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":!: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void forIN()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":?: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void EOuMs()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":idea: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void OnShu()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":arrow: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void acRol()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":| ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void NPreV()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":mrgreen: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  /**
   * Static; calls av() on the LkWAL singleton, the same call that follows a system-manager change
   * in cImaR().
   */
  public static void TielI()
  {
    de.lanrito.frn.client.LkWAL.NTeDI().av();
  }

  /**
   * Passes true to the tree's ecTAx. ENori() passes false and then expands the root.
   */
  public final void APSeC()
  {
    ONEss_3.NTeDI_28.ecTAx(true);
  }

  public final void ENori()
  {
    ONEss_3.NTeDI_28.ecTAx(false);
    ONEss_3.NTeDI_28.expandPath(new TreePath(
      ONEss_3.NTeDI_28.getModel().getRoot()));
  }

  public final void ErIST()
  {
    // Runs when the selected item is a ServerItem, or when the model's waRIc check passes for
    // NTeDI_9.waRIc().
    if ((ONEss_3.NTeDI_9.getSelectedItem() instanceof ServerItem) ||
        (((IcTin)ONEss_3.NTeDI_9.getModel()).waRIc(
        ONEss_3.NTeDI_9.waRIc())))
    {
      ONEss_3.GRagE_4.setText(((ServerItem)ONEss_3.NTeDI_9.getSelectedItem()).ioNsh());
      ONEss_3.inGic_5.removeAllItems();
      ONEss_3.inGic_5.addItem(((ServerItem)ONEss_3.NTeDI_9.getSelectedItem()).ecTAx());
      ONEss_3.inGic_5.setSelectedIndex(0);
    }
  }

    /**
     * Provider selection: IENEL_2 gets the item's ONEss() text and the link area is refreshed.
     */
    public final void oNEws() {
        ONEss_3.IENEL_2.setText(((de.lanrito.frn.client.gui.NTeDI)ONEss_3.ecTAx_4.getSelectedItem()).ONEss());
        LArAm();
        ONEss_3.NTeDI_32.invalidate();
    }

    /**
     * A malformed address is logged, and null is passed as the URL together with the text.
     */
    private void LArAm() {
        URL webSiteUrl = null;
        try {
            webSiteUrl = new URL(((de.lanrito.frn.client.gui.NTeDI)ONEss_3.ecTAx_4.getSelectedItem()).WoRTa());
        } catch (MalformedURLException ex) {
            NTeDI_12.error(ex);
        }
        ONEss_3.NTeDI_32.NTeDI(
            ((de.lanrito.frn.client.gui.NTeDI)ONEss_3.ecTAx_4.getSelectedItem()).WoRTa(), webSiteUrl);
        ONEss_3.NTeDI_32.invalidate();
    }

    /**
     * While connected, changing the net relabels the button to connect, so the next click
     * reconnects with the new net.
     */
    public final void Cosin() {
        if (WoRTa == 2) {
            ONEss_3.FOriL.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnConnect"));
        }
    }

    /**
     * Resets the server list. WoRTa(true) deletes the CSV before reading it, so the missing file
     * is logged and the list stays empty until the stored server is added back and selected.
     */
    public final void PHElA() {
        de.lanrito.frn.client.IniFile iniFile =
            de.lanrito.frn.client.IniFile.NTeDI();

        ONEss_3.NTeDI_9.removeAllItems();

        WoRTa(true);
        
        if (((IcTin)ONEss_3.NTeDI_9.getModel()).WoRTa(iniFile.ECtAt()) == -1) {
            ONEss_3.NTeDI_9.addItem(
                new ServerItem(iniFile.ECtAt(), iniFile.HyRAn_3() + "",
                                                  iniFile.rvErs()));
        }

        ((IcTin)ONEss_3.NTeDI_9.getModel()).waRIc(iniFile.ECtAt());
        
    }

    /**
     * Requests a password over TCP. Callsign, operator and e-mail must be present and the address
     * must be valid. One request line goes to the chosen system-manager host on port 10025 with a
     * 5-second read timeout, and one line is read back. Only "OK" in any case counts as success;
     * every error, timeout or other reply shows the failure message.
     */
    public final void a() {

        String callsign = ONEss_3.WoRTa_13.getText();
        String operator = ONEss_3.ateDI_5.getText();
        String emailaddr = ONEss_3.RtHER_7.getText();

        if (callsign == null || operator == null || emailaddr == null
            || callsign.trim().isEmpty() || operator.trim().isEmpty()
            || emailaddr.trim().isEmpty()) {
            JOptionPane.showMessageDialog(
                ONEss_3,
                de.lanrito.frn.client.NTeDI.NTeDI_2(
                    "msgPasswordRequestFailed"), "Error", JOptionPane.ERROR_MESSAGE);

            return;
        }
        
        callsign = callsign.trim();
        operator = operator.trim();
        emailaddr = emailaddr.trim();
       
        if (inGic_5(emailaddr) == false) {
            JOptionPane.showMessageDialog(
                ONEss_3,
                de.lanrito.frn.client.NTeDI.NTeDI_2(
                    "msgInvalidEMailAddrInputFormat"),
                UIManager.getString("OptionPane.messageDialogTitle",
                                                ONEss_3.getLocale()),
                JOptionPane.WARNING_MESSAGE);
            return;
        }
        
        String response = null;

        // port of the sysman server's password request service
        int sysmanPort = 10025;

        Socket socket = null;
        BufferedReader in = null; 
        PrintStream out = null;
        
        try {
            String destHost = ((SysmanServerComboBoxItem)ONEss_3.NTeDI_8.getSelectedItem()).C();
            socket = new Socket(destHost, sysmanPort);
            socket.setSoTimeout(5000);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                                                          de.lanrito.frn.client.IniFile
                                                              .NTeDI().sEsSE()));
            out = new PrintStream(socket.getOutputStream(), true,
                                                          de.lanrito.frn.client.IniFile
                                                              .NTeDI().sEsSE());

            // An empty band text is sent as "PC Only". The description is built as on connect and
            // cut to 50 characters.
            String bc = ONEss_3.DouNT_8.getText(), d;
            if (bc.isEmpty()) bc = "PC Only";
                
            if ("yes".equals(de.lanrito.frn.client.IniFile.NTeDI().APSeC()) ) {
                d = WoRTa_2(ONEss_3.ecTAx_8.getText()); 
            } else {
                d = WoRTa_2(Client.NTeDI_2
                         + " " + ONEss_3.ecTAx_8.getText()); }
    
            // Example line: "IG:<ON>CALL, NAME</ON><EA>...</EA><BC>PC
            // Only</BC><DS>...</DS><NN>Germany</NN><CT>x - y</CT>".
            String request = "IG:" +
                "<ON>" + callsign + ", " + operator + "</ON>"
                + "<EA>" + emailaddr + "</EA>"
                + "<BC>" + bc + "</BC>"
                + "<DS>" + d + "</DS>"
                + "<NN>" + ONEss_3.DouNT_3.getSelectedItem() + "</NN>"
                + "<CT>" + ONEss_3.inGic_11.getText() + " - "
                + ONEss_3.waRIc_9.getText() + "</CT>";

            NTeDI_12.debug("request=[" + request + "] to " + destHost);
            
            out.println(request);
            out.flush();

            response = in.readLine();
            
            // A closed stream makes readLine return null, which is handled like an I/O error.
            if (response == null) {
                throw new IOException("EOS");
            }

            NTeDI_12.debug(destHost + " response" + " [" + response + "]");   
    
        } catch (UnknownHostException ex) {
            NTeDI_12.error(ex);
        } catch (IOException ex) {
            NTeDI_12.error(ex);
        } finally {
            try {
                if (out != null) out.close();
                if (in != null) in.close();
                if (socket != null) socket.close();                    
            }
            catch (IOException ex) {
            }                
        }

        if (response != null && "OK".equalsIgnoreCase(response)) {
            JOptionPane.showMessageDialog(
                ONEss_3,
                de.lanrito.frn.client.NTeDI.NTeDI_2(
                    "msgPasswordRequestSuccess"), "Info", JOptionPane.INFORMATION_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(ONEss_3, de.lanrito.frn.client.NTeDI.NTeDI_2(
                    "msgPasswordRequestFailed"), "Error", JOptionPane.ERROR_MESSAGE);
        }        
    }

    @Override
    public final void b() {
        NTeDI_12.debug("onSubProcessStarted()");
    }

    @Override
    public final void ONEss(String info) {
    	NTeDI_12.debug(">>> using Morgan's FRNClientConsole " + info + " <<<");
    }
 
    @Override
    public final void WoRTa(String info) {
        NTeDI_12.debug("onSubProcessConnecting(" + info + ")");
        
        waRIc(false);
        DouNT(false);
        
        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectingTo") + " " + info + " ...";
        NTeDI_6 = Color.YELLOW;
        A();
        ad();          

        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectingTo"), info);
        waRIc("Connection", "Connecting to " + info + " ...");
    }

    /**
     * Login phase 1: stores the role and enables moderation by it. The four admin-level roles get
     * the mute, block and release items and tab 2; the three owner roles also get the admin-rights
     * items and tab 3. The current status is then sent as "2" for QRT, "1" for QRL or "0" for QRV.
     */
    @Override
    public final void inGic(String info) {
        NTeDI_12.debug("onSubProcessLoggedInPhase1(" + info + ")");

    	MessageDialog.NTeDI(ONEss_3).setVisible(false);

        cImaR = info;

        NTeDI_12.debug("Logged in as " + cImaR);

        ONEss_3.NTeDI_22.setEnabledAt(1, false);

        if ("OWNER".equalsIgnoreCase(cImaR) ||
            "SERVOWNER".equalsIgnoreCase(cImaR) ||
            "NETOWNER".equalsIgnoreCase(cImaR) ||
            "ADMIN".equalsIgnoreCase(cImaR)) {
            ONEss_3.inGic_7.setEnabled(true);
            ONEss_3.BANnE_2.setEnabled(true);
            ONEss_3.eLesT.setEnabled(true);
            ONEss_3.IENEL.setEnabled(true);

            ONEss_3.NTeDI_22.setEnabledAt(2, true);
        } else {
            ONEss_3.inGic_7.setEnabled(false);
            ONEss_3.BANnE_2.setEnabled(false);
            ONEss_3.eLesT.setEnabled(false);
            ONEss_3.IENEL.setEnabled(false);

            ONEss_3.NTeDI_22.setEnabledAt(2, false);
        }

        if ("OWNER".equalsIgnoreCase(cImaR) ||
            "SERVOWNER".equalsIgnoreCase(cImaR) ||
            "NETOWNER".equalsIgnoreCase(cImaR)) {
            ONEss_3.ieRow_3.setEnabled(true);
            ONEss_3.rESse.setEnabled(true);
            ONEss_3.tiNSL_4.setEnabled(true);
            ONEss_3.NTeDI_22.setEnabledAt(3, true);
        } else {
            ONEss_3.ieRow_3.setEnabled(false);
            ONEss_3.rESse.setEnabled(false);
            ONEss_3.tiNSL_4.setEnabled(false);
            ONEss_3.NTeDI_22.setEnabledAt(3, false);
        }
        if (ONEss_3.ONEss_12.isSelected()) {
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().MERWI("2");
        } else if (ONEss_3.NTeDI_18.isSelected()) {
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().MERWI("1");
        } else if (ONEss_3.WoRTa_10.isSelected()) {
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().MERWI("0");
        }
    }

    @Override
    public final void c() {
        NTeDI_12.debug("onSubProcessLoggedInPhase2()");
    }

    @Override
    public final void d() {
        NTeDI_12.debug("onSubProcessLoggedInPhase3()");
    }

    /**
     * Protocol start: the state becomes 2 and the tray goes online. The connection text is split
     * on ':' into id, server, port and net, e.g. "7:srv:10024:Test", and only the fourth part is
     * used as net. The server controls are locked, messaging is enabled, and PTT and status are
     * set up according to the selected status.
     */
    @Override
    public final void waRIc(
        final String connectionString) {
        NTeDI_12.debug("onSubProcessFrnProtocolInitiated(" +
                              connectionString + ")");

        inGic(false);
        WoRTa = 2;
        ioNsh();

        de.lanrito.frn.client.aprs.APRSClient.NTeDI().NTeDI(true);
        
        String[] parts = connectionString.split(":");
        final String connectionId = parts[0];
        final String srv = parts[1].trim();
        final String prt = parts[2];
        final String net = parts[3];

        SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public final void run()
                {
                    // An existing server item gets the new port and net; otherwise a new item is
                    // added and selected.
                    if (((IcTin)ONEss_3.NTeDI_9.getModel()).waRIc(srv)) {
                        ServerItem item = (ServerItem)ONEss_3.NTeDI_9.getModel().getSelectedItem();
                            
                        item.ABLal(prt);
                        item.GaRdi(net);
                    } else {
                        ONEss_3.NTeDI_9.addItem(new ServerItem(srv, prt, net));

                        ((IcTin)ONEss_3.NTeDI_9.getModel()).waRIc(srv);}

                    ONEss_3.GRagE_4.setText(prt);
                    ONEss_3.inGic_5.setSelectedItem(net);
                    ONEss_3.FOriL.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnDisconnect"));

                    waRIc("Access", cImaR.toLowerCase() +
                                                  " @ " + ONEss_3.NTeDI_9.waRIc() + ":" + ONEss_3.GRagE_4.getText() +
                                                  "/" + ONEss_3.inGic_5.waRIc());

                }
            });        

        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectedTo") + " " + (
                                    connectionString);
        NTeDI_6 = UIManager.getColor("Label.background");
        A();
        ONEss_3.NTeDI_9.setEnabled(false);
        ONEss_3.NTeDI_9.setComponentPopupMenu(null);
        ONEss_3.GRagE_4.setEnabled(false);

        LatSo();

        ONEss_3.whiNT_4.setEnabled(true);

        ONEss_3.ioNsh_2.setSelected(false);
        ONEss_3.ioNsh_2.setEnabled(false);
        ONEss_3.NTeDI_27.setText("");
        ONEss_3.NTeDI_27.setForeground(Color.GRAY);

        de.lanrito.frn.client.IniFile iniFile =
                 de.lanrito.frn.client.IniFile.NTeDI();

        // QRV sends "0" only when the stored status is "AV", QRL sends "1" only for "NA", and QRT
        // sends "2" only for "AB". The two boolean calls of the selected branch are always made.
        if (ONEss_3.WoRTa_10.isSelected()) {
             if ("PC".equals(iniFile.HyRAn()) &&
                 "yes".equals(iniFile.EACHE())) {
                 ecTAx_2 = true;
                 ONEss_3.HyRAn.setEnabled(true);
                 ONEss_3.HyRAn.setForeground(Color.RED);
                 RtHER = false;

                 ONEss_3.ABLal_2.setEnabled(true);
             } else {
                 ioNsh(false);
             }
             IcTin();
             if (iniFile.deBoS().equals("AV")) {
                 de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().BANnE("0");
             }
             de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().YaNpr(false);
             de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
         } else {
             ioNsh(false);

             IcTin();

             if (ONEss_3.NTeDI_18.isSelected()) {
                 if (iniFile.deBoS().equals
                     ("NA")) {
                     de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().BANnE("1");}
                 de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().YaNpr(true);                                                                                   

                 de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
             } else if (ONEss_3.ONEss_12.isSelected()) {
                 if (iniFile.deBoS().
                     equals("AB")) {
                     de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().BANnE("2");                        
                 }

                 de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().YaNpr(true);
                 de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI_2().RablY(true);
            }
        }                                                                
        ONEss_3.deRMe.setEnabled(true);
        // Nobody speaks at the start.
        de.lanrito.frn.client.gui.ONEss.ONEss = -1;

        // Builds the own identity strings used for TX status and log lines.
        rESse = de.lanrito.frn.client.IniFile.NTeDI().RablY() + ", " + de.lanrito.frn.client.IniFile.NTeDI().auDGE();
        RICKN = rESse + "; " + de.lanrito.frn.client.IniFile.NTeDI().ateDI() +
          " - " + de.lanrito.frn.client.IniFile.NTeDI().ieRow();

        String qState = "???";
        if (ONEss_3.ONEss_12.isSelected()) {
          qState = "QRT";
        } else if (ONEss_3.NTeDI_18.isSelected()) {
          qState = "QRL";
        } else if (ONEss_3.WoRTa_10.isSelected()) {
          qState = "QRV";
        }
        
        DouNT(
              de.lanrito.frn.client.IniFile.NTeDI().rvErs() + ", " + qState, " "
              );
    }          
    
    /**
     * Disconnecting: only the speaking-duration timer is stopped here.
     */
    @Override
    public final void e() {
        NTeDI_12.debug("onSubProcessDisconnecting() ...");
        waRIc(false);
    }

    /**
     * Disconnected: resets the GUI, logs "Offline" and the last server, port and net, and calls
     * LocalProxy.ap().
     */
    @Override
    public final void f() {
        NTeDI_12.debug("onSubProcessDisconnected()");
        i();

        waRIc("Connection", "Offline");
        waRIc("Access", "disconnected @ " + ONEss_3.NTeDI_9.waRIc() + ":" +
                                                 ONEss_3.GRagE_4.getText() +
                                                 "/" + ONEss_3.inGic_5.waRIc());

        de.lanrito.frn.client.LocalProxy.NTeDI().ap();
    }

    /**
     * Peer disconnect: stops the timers and the pause highlight, resets the GUI and logs, but does
     * not call LocalProxy.
     */
    @Override
    public final void g() {
        NTeDI_12.debug("onSubProcessPeerDisconnected()");
        waRIc(false);
        DouNT(false);
        k();
        
        i();
                                    
        waRIc("Connection", "Offline");
        waRIc("Access", "disconnected @ " + ONEss_3.NTeDI_9.waRIc() + ":" +
                                                 ONEss_3.GRagE_4.getText() +
                                                 "/" + ONEss_3.inGic_5.waRIc());                        
    }
    
    /**
     * Subprocess gone: back to state 0, with a connect button and an empty status.
     */
    @Override
    public final void h() {
        NTeDI_12.debug("onSubProcessDestroyed()");
       
        WoRTa = 0;
        ONEss_3.FOriL.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnConnect"));
        
        RDEra = " ";
        NTeDI_6 = UIManager.getColor("Label.background");
        A();

        i();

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
        de.lanrito.frn.client.aprs.APRSClient.NTeDI()
            .NTeDI(false);
        ad();
        ONEss_3.RablY_3.setText(" ");
        ONEss_3.ONEss_12.setEnabled(true);
        ONEss_3.NTeDI_18.setEnabled(true);
        ONEss_3.WoRTa_10.setEnabled(true);
        DouNT(" ", " ");
        // The next client list logs no joins or leaves.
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

        // Error counters and server-type flags start fresh for the next connection.
        auDGE_2 = false;
        whiNT_2 = false;
        ateDI_3 = false;
        ABLal = 0;
        GaRdi = 0;
        FIEsT = 0;
    }
    
    /**
     * RX start. The info is ';'-separated, and the first two fields form ysEse: "CALL,
     * NAME;Town;..." gives "CALL, NAME; Town". The LCD gets the part before the first ';'. The
     * status line turns green, in QRV the PTT controls are disabled, and a fresh per-second
     * counter runs in whiNT.
     */
    @Override
    public final void DouNT(final String info) {
        
        NTeDI_12.trace("onSubProcessRxStarted(" + info + ")");
        waRIc(true);
        k();
        final StringTokenizer st = new StringTokenizer(info, ";");
        ysEse = st.nextToken() + "; " + st.nextToken();
        de.lanrito.frn.client.gui.ONEss.ONEss = waRIc;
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
        DouNT("RX: "
                + info.substring(0, info.indexOf(";")), " ");
        waRIc("Reception", "RX start: " + ysEse);
        if (ONEss_3.WoRTa_10.isSelected()) {
            SwingUtilities.invokeLater(new Runnable() {
                
                @Override
                public final void run() {
                    ecTAx_2 = false;
                    RtHER = false;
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
        // whiNT++ compares before incrementing. With a limit of 300 in Client.NTeDI_4 the timer
        // would cancel on its 302nd tick.
        inGic_4.scheduleAtFixedRate(NTeDI_11, 1000, 1000);
        NTeDI_12.trace("timerTaskReceivingDuration "
                + "(" + Client.NTeDI_4 + "s) started.");
    }
    
    /**
     * RX stop, skipped once after a QRT change made during reception (GRagE_2). Optional info
     * ":ST=12;..." gives the duration "12 sec.". The status line keeps the former RX text without
     * its "RX: " prefix or an old duration suffix, e.g. "14:03:27 - RX: CALL, NAME; Town - 12
     * sec.". The LCD gets "14:03" and the text before ';'.
     */
    @Override
    public final void ioNsh(final String info) {
        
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
        if ((currStatusLine = ONEss_3.NTeDI_13
                .getText()).startsWith("RX: ")) {
            currStatusLine = currStatusLine.substring(4);
        }
        // remove possible added duration infos for transmission-logging
        if (currStatusLine.endsWith(" sec.")) {
            currStatusLine = currStatusLine.substring(0,
                    currStatusLine.lastIndexOf(" - "));
        }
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
        if ((idx = currStatusLine.indexOf(";")) != -1) {
            lcdStatusLine = currStatusLine.substring(0, idx);
        } else {
            lcdStatusLine = currStatusLine;
        }
        DouNT(de.lanrito.frn.client.IniFile.NTeDI().rvErs()
                + ", " + qState, ONEss_2.format(currDate)
                + " " + lcdStatusLine);

        // RTX-log 
        waRIc("Reception", "RX stop: " + currStatusLine + (duration != null ? " - " + duration : ""));
        SwingUtilities.invokeLater(new Runnable() {
            
            @Override
            public final void run() {
                ioNsh(false);
                IcTin();
            }
        });
        // after reception while QRV and connected: indicate the speaking pause
        if (ONEss_3.WoRTa_10.isSelected()
                && "PC".equals(de.lanrito.frn.client.IniFile.NTeDI().HyRAn())
                && "yes".equals(de.lanrito.frn.client.IniFile.NTeDI().EACHE())
                && WoRTa == 2) {
            SwingUtilities.invokeLater(new Runnable() {
                
                @Override
                public final void run() {
                    ecTAx_2 = true;
                    RtHER = false;
                    ONEss_3.HyRAn.setEnabled(true);
                    ONEss_3.HyRAn.setForeground(Color.RED);
                    ONEss_3.ABLal_2.setEnabled(true);
                }
            });
            // After reception in QRV and PC mode, with the PTT option on while connected, the
            // speaking pause is highlighted.
            j();
        }
    }
    
    /**
     * Highlights the speaking pause for five seconds.
     */
    private void j() {
        k();
        WoRTa_4 = new Timer(true);
        NTeDI_12.trace("timerSpeakingPause created.");
        NTeDI_10 = new TimerTask() {
            
            @Override
            public final void run() {
                SwingUtilities.invokeLater(new Runnable() {
                    public final void run() {
                        ONEss_3.NTeDI_4.setBackground(UIManager
                                .getColor("Panel.background"));
                    }
                });
            }
        };
        try {
            // Yellow is set only after scheduling succeeds. Five seconds later the task has the
            // event thread restore the panel color.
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
        // Ends an active pause highlight early by restoring the color and cancelling its timer.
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
        
        // A running idle timer is cancelled first, so each call starts the countdown again.
        n();
        waRIc_2 = new Timer(true);
        NTeDI_13 = new TimerTask() {
            
            @Override
            public final void run() {
                ONEss_3.NTeDI_21.setDividerLocation(1);
            }
        };
        try {
            final int visibleMinutes = de.lanrito.frn.client.IniFile.NTeDI().iTChi_2();
            // Minutes are turned into milliseconds: 5 gives 5 * 60 * 1000 = 300000 ms. The task
            // then sets the divider to 1, which collapses the tree pane.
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
    
    /**
     * Server connector error. In backup mode or during a disconnect it is ignored and the counter
     * reset. "Unknown Host" in PC mode stops the subprocess and resets the GUI. Otherwise it beeps
     * and shows a red status, and the seventh consecutive error (counter above 6) disconnects.
     * hyPhe() and i() reset the counter.
     */
    @Override
    public final void ecTAx(final String info) {
        
        NTeDI_12.error("onServerConnectorException(" + info + ") " + ABLal);
        if (RablY_2 || auDGE_2) {
            ABLal = 0;
            return;
        }
        inGic(false);
        if ("Unknown Host".equalsIgnoreCase(info)
                && "PC".equals(de.lanrito.frn.client.IniFile.NTeDI().HyRAn())) {
            de.lanrito.frn.client.SubprocessManager.NTeDI().aJ();
            i();
        }
        Toolkit.getDefaultToolkit().beep();
        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectFailed") + " " + info;
        NTeDI_6 = WoRTa_5;
        A();
        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectFailed"), info);
        ABLal++;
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
        
        // Shows the glass pane. The reconnect pause, the errors and the protocol start release it.
        NTeDI_12.debug("onSubProcessProxyConnecting(" + info + ")");
        inGic(true);
    }
    
    /**
     * Proxy error: only the text before the first ':' is shown, so "Timeout: 5 s" shows "Timeout".
     */
    @Override
    public final void LkWAL(String info) {
        
        NTeDI_12.error("onSubProcessProxyError(" + info + ")");
        // cut off the details after the first colon
        final int colonIdx;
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
        
        // Connect error: shortened the same way, without a counter.
        NTeDI_12.error("onSubProcessConnectError(" + info + ")");
        inGic(false);
        // cut off the details after the first colon
        final int colonIdx;
        if ((colonIdx = info.indexOf(":")) != -1) {
            info = info.substring(0, colonIdx);
        }
        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectFailed") + " " + info;
        NTeDI_6 = WoRTa_5;
        A();
        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectFailed"), info);
    }
    
    /**
     * Wrong credentials: red status, error dialog and log entry. The fourth consecutive failure
     * (counter above 3) disconnects.
     */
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
        MessageDialog.NTeDI(ONEss_3)
                .NTeDI("Error", 2, "Wrong auth data or password !",
                de.lanrito.frn.client.NTeDI.NTeDI_2("strWrongAuthDataOrPassword"));
        waRIc("Access", "wrong auth data or password !");
        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strWrongAuthDataOrPassword"), "");
        GaRdi++;
        if (GaRdi > 3) {
            LkWAL();
        }
    }
    
    /**
     * Blocked account: a dialog with the server's text and a help text, and a log entry with
     * server, port and net. The seventh consecutive block disconnects.
     */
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
        MessageDialog.NTeDI(ONEss_3)
                .NTeDI("Error", 2, "Account is blocked !",
                (info != null ? info + "<br><br>" : "")
                + de.lanrito.frn.client.NTeDI.NTeDI_2("msgAccountIsBlocked"));
        waRIc("Access", "access denied @ "
                + ONEss_3.NTeDI_9.waRIc()
                + ":" + ONEss_3.GRagE_4.getText()
                + "/" + ONEss_3.inGic_5.waRIc());
        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strAccountIsBlocked"), info);
        FIEsT++;
        if (FIEsT > 6) {
            LkWAL();
        }
    }
    
    /**
     * Public message: added to the table with the recipient "public"; it beeps when NdUck() is
     * "yes".
     */
    @Override
    public final void ONEss
            (final String from, final String message) {
        
        NTeDI_12.trace("onSubProcessPublicMessage(" + from + "," + message + ")");
        NTeDI(from, "public", message);
        if ("yes".equals(de.lanrito.frn.client.IniFile.NTeDI().NdUck())) {
            p();
        }
    }
    
    /**
     * Private message: the recipient is shown as the own identity rESse.
     */
    @Override
    public final void WoRTa(final String from, final String message) {
        
        NTeDI_12.trace("onSubProcessPrivateMessage(" + from
                + "," + message + ")");
        NTeDI(from, rESse, message);
        if ("yes".equals(de.lanrito.frn.client.IniFile.NTeDI().NdUck())) {
            p();
        }
    }
    
    /** short beep on arrival of a new message */
    private static void p() {
        
        // Calls icani.NTeDI with fixed arguments and falls back to the toolkit beep if that throws
        // LineUnavailableException or IllegalArgumentException.
        NTeDI_12.debug("*** Beep on arrival of textmessage ***");
        try {
            icani.NTeDI(2000, 100, 0.6);
        } catch (LineUnavailableException | IllegalArgumentException e1) {
            // fall back to the system beep
            Toolkit.getDefaultToolkit().beep();
        }
    }

	/**
	 * Callback: access information
	 */
	public final void auDGE(String info) {
		de.lanrito.frn.client.gui.MessageDialog.NTeDI(ONEss_3).NTeDI("Information", 1,
				de.lanrito.frn.client.NTeDI.NTeDI_2("msgAccessInformation"), info);
	}

	/**
	 * Callback: FRN server info
	 */
	public final void whiNT(String info) {

		// Server info: the first nine characters are dropped. For a jFRN_Server text the version
		// is cut out, so "jFRN_Server 4.6.0 Build [x]" gives "4.6.0", and comment support is on
		// when NTeDI_6 returns 0 against "4.6.0". Commas become line breaks, and the HTML goes to
		// the status tooltip on the event thread.
		NTeDI_12.debug("onSubProcessFRNServerInfo(" + info + ")");
		if (info != null && !info.trim().isEmpty()) {

			Euted = info.substring(9); // cut off the leading prefix

			NTeDI_12.debug("raw server_info=[" + Euted + "]");

			if (Euted.contains("jFRN_Server")) {
				whiNT_2 = true;

				String version = Euted.substring(12);
				version = version.substring(0, version.indexOf("Build [") - 1);
				NTeDI_12.trace(">>>>>>>>>>>>>>>>>> version=[" + version + "]");

				if (NTeDI_6(version, "4.6.0") == 0) {
					ateDI_3 = true;
				} else {
					ateDI_3 = false;
				}

				NTeDI_12.debug("version=[" + version + "]" + ", isFRNServer=" + whiNT_2 + ", muteBlockComments="
						+ ateDI_3);

				Euted = Euted.replace("jFRN_Server ", "Java FRN_Server<br>");
			} else { // Russian server
				whiNT_2 = false;
				ateDI_3 = false;
				Euted = "Russian FRN_Server<br>" + Euted;
			}

			Euted = Euted.replaceAll(", ", ",<br>");
			Euted = "<html>" + Euted + "</html>";

			NTeDI_12.debug("cooked server_info=[" + Euted + "]");

			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					ClientFrameController.this.ONEss_3.waRIc_4.setToolTipText(ClientFrameController.this.Euted);
				}
			});
		}
	}

	/**
	 * Callback: TX_Requested
	 */
	public final void q() {
		// TX requested: deRMe = 2 records that the carrier on was followed by a request.
		NTeDI_12.trace("onSubProcessTxRequested()");
		deRMe = 2;
	}

	/**
	 * Callback: TX_Request_Discarded
	 */
	@Override
	public final void r() {
		// Discarded TX request: the status line shows the time, the own identity and "discarded",
		// and the status radios are enabled again.
		NTeDI_12.trace("onSubProcessTxRequestDiscarded()");
		deRMe = 0;
		waRIc(false);
		DouNT(true);
		de.lanrito.frn.client.gui.ONEss.ONEss = -1;

		final Date currDate = new Date();
		final String newStatusLine = NTeDI_4.format(currDate) + " - TX: " + RICKN + " - discarded";

		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public final void run() {
				ONEss_3.NTeDI_23.repaint();
				ONEss_3.NTeDI_13.setBackground(UIManager.getColor("Label.background"));
				ONEss_3.NTeDI_13.setForeground(UIManager.getColor("Label.foreground"));
				ONEss_3.NTeDI_13.setText(newStatusLine);
				ONEss_3.NTeDI_13.paintImmediately(ONEss_3.NTeDI_13.getVisibleRect());
				// reactivate user controls
				ONEss_3.ONEss_12.setEnabled(true); // QRT
				ONEss_3.NTeDI_18.setEnabled(true); // QRL
				ONEss_3.WoRTa_10.setEnabled(true); // QRV
			}
		});

		DouNT("TX: " + RICKN.substring(0, RICKN.indexOf(";")), "discarded");

		waRIc("Transmission", "TX: " + RICKN + " - discarded");
	}

	/**
	 * Callback: TX_Approved
	 */
	@Override
	public final void s() {
		// TX approved. In FILE: mode this happens only while the flag file still exists; in other
		// modes always. The status line turns red with the identity, the status radios are
		// disabled, and a new speaking-duration timer starts with a 1-second period.
		NTeDI_12.trace("onSubProcessTxStarted()");
		de.lanrito.frn.client.IniFile iniFile;
		
		if (((iniFile = de.lanrito.frn.client.IniFile.NTeDI()).iTChi().startsWith("FILE:") && tiNSL_2)
				|| !iniFile.iTChi().startsWith("FILE:")) {
			DouNT(true);
			k();
			de.lanrito.frn.client.gui.ONEss.ONEss = waRIc;
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					ONEss_3.NTeDI_23.repaint();
					ONEss_3.NTeDI_13.setBackground(WoRTa_5);
					ONEss_3.NTeDI_13.setForeground(Color.WHITE);
					ONEss_3.NTeDI_13.setText("TX: " + RICKN);
					ONEss_3.NTeDI_13.paintImmediately(ONEss_3.NTeDI_13.getVisibleRect());
					// deactivate user controls
					ONEss_3.ONEss_12.setEnabled(false); // QRT
					ONEss_3.NTeDI_18.setEnabled(false); // QRL
					ONEss_3.WoRTa_10.setEnabled(false); // QRV
				}
			});
			DouNT("TX: " + RICKN.substring(0, RICKN.indexOf(";")), " ");
			waRIc("Transmission", "TX start: " + RICKN);
			ClientFrameController controller = this;
			RablY = 0;
			controller.auDGE = 0;
			controller.waRIc(true);
			controller.ONEss_5 = new Timer(true);		
			NTeDI_12.trace("timerSpeakingDuration created.");
			controller.NTeDI_9 = new ClientFrameController$78(controller);
			controller.ONEss_5.scheduleAtFixedRate(controller.NTeDI_9, 1000, 1000);
			NTeDI_12.debug("timerTaskSpeakingDuration (" + Client.NTeDI_4 + "s) started.");
		} else {
			// TX_Approved arrived too late
			NTeDI_12.warn("ignoring delayed TX_Approved after PTT key is already released!");
		}
	}

	/**
	 * Callback: TX_Aborted
	 */
	@Override
	public final void ateDI(String info) {
		NTeDI_12.trace("onSubProcessTxAborted(" + info + ")");
		ieRow(info);
	}

	/**
	 * Callback: TX_Stopped
	 */
	public final void ieRow(String info) {
		NTeDI_12.trace("onSubProcessTxStopped(" + info + ")");
		GRagE(info);
	}

	private void GRagE(String info) {
		// TX stop, also used for an abort; it works like RX stop with "TX: ". If the text has no
		// ';', the LCD update throws StringIndexOutOfBoundsException, which is caught and logged.
		// In QRV and PC mode the speaking pause highlight follows.
		waRIc(false);
		DouNT(true);
		de.lanrito.frn.client.gui.ONEss.ONEss = -1;

		String duration = null;

		if (info != null && !info.trim().isEmpty() && info.startsWith(":")) {
			info = info.substring(1);
			StringTokenizer st = new StringTokenizer(info, ";");
			while (st.hasMoreElements()) {
				String t;
				if ((t = st.nextToken().trim()).startsWith("ST=")) {
					duration = t.substring(3) + " sec.";
				}
			}
		}

		String currStatusLine;
		if ((currStatusLine = this.ONEss_3.NTeDI_13.getText()).startsWith("TX: ")) {
			currStatusLine = currStatusLine.substring(4);
		}
		if (currStatusLine.endsWith(" sec.")) {
			currStatusLine = currStatusLine.substring(0, currStatusLine.lastIndexOf(" - "));
		}
		final Date currDate = new Date();
		final String newStatusLine = NTeDI_4.format(currDate) + " - TX: " + currStatusLine
				+ (duration != null ? " - " + duration : "");
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				ONEss_3.NTeDI_23.repaint();
				ONEss_3.NTeDI_13.setBackground(UIManager.getColor("Label.background"));
				ONEss_3.NTeDI_13.setForeground(UIManager.getColor("Label.foreground"));
				ONEss_3.NTeDI_13.setText(newStatusLine);
				ONEss_3.NTeDI_13.paintImmediately(ONEss_3.NTeDI_13.getVisibleRect());
				// reactivate user controls
				ONEss_3.ONEss_12.setEnabled(true); // QRT
				ONEss_3.NTeDI_18.setEnabled(true); // QRL
				ONEss_3.WoRTa_10.setEnabled(true); // QRV
			}
		});

		try {
			String qState = "???";
			if (ONEss_3.ONEss_12.isSelected()) {
				qState = "QRT";
			} else if (ONEss_3.NTeDI_18.isSelected()) {
				qState = "QRL";
			} else if (ONEss_3.WoRTa_10.isSelected()) {
				qState = "QRV";
			}
			DouNT(de.lanrito.frn.client.IniFile.NTeDI().rvErs() + ", " + qState,
					ONEss_2.format(currDate) + " " + currStatusLine.substring(0, currStatusLine.indexOf(";")));
		} catch (StringIndexOutOfBoundsException ex) {
			NTeDI_12.error(ex);
		}

		waRIc("Transmission",
				"TX stop: " + currStatusLine + (duration != null ? " - " + duration : ""));

		/* station is QRV */
		if (ONEss_3.WoRTa_10.isSelected()) {
			if ("PC".equals(de.lanrito.frn.client.IniFile.NTeDI().HyRAn())) {
				j();
			}
		}
	}

	/**
	 * Callback: SubProcessCarrierOn
	 */
	@Override
	public final void t() {
		NTeDI_12.trace("onSubProcessCarrierOn()");
		// Carrier on: deRMe stays 1 until q() confirms a TX request.
		deRMe = 1;
	}

	/**
	 * Callback: CarrierOff
	 */
	@Override
	public final void u() {
		NTeDI_12.trace("onSubProcessCarrierOff()");
		// Carrier off: the timers stop, and a pressed PTT button is drawn released with both press
		// flags cleared.
		waRIc(false);
		DouNT(true);
		if (ONEss_3.HyRAn.isEnabled()) {
			ONEss_3.HyRAn.getModel().setArmed(false);
			ONEss_3.HyRAn.getModel().setPressed(false);
			ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));
			ioNsh = false;
			RtHER = false;
		}

		if (deRMe == 1) {
			// workaround
			NTeDI_12.warn("FRNClientConsole anomaly! At the previous CARRIER_ON event the "
					+ "corresponding TX_Requested event was missing. " + "===> WorkAround: Reconnect ...");
			deRMe = 0;
			LkWAL();
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					ClientFrameController.this.hyPhe();
				}
			});
		}
	}

	/**
	 * Callback: AudioError
	 */
	public final void IcTin(String info) {
		// Audio error: the speaker mark is cleared, the PTT button is drawn released, and the text
		// before the first ':' is shown in yellow. Texts without "No audio" get a help suffix. For
		// the listed device and stream error prefixes while connected, v() schedules one retry.
		NTeDI_12.error("onSubProcessAudioError(" + info + ")");
		waRIc(false);
		DouNT(true);
		if (de.lanrito.frn.client.gui.ONEss.ONEss != -1) {
			de.lanrito.frn.client.gui.ONEss.ONEss = -1;
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					ONEss_3.NTeDI_23.repaint();
				}
			});
		}

		if (ONEss_3.HyRAn.isEnabled()) {
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					ONEss_3.HyRAn.getModel().setArmed(false);
					ONEss_3.HyRAn.getModel().setPressed(false);
					ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));
					ioNsh = false;
					RtHER = false;
				}
			});
		}

		String infoExcerpt;
		int colonIdx;
		if ((colonIdx = info.indexOf(":")) != -1) {
			infoExcerpt = info.substring(0, colonIdx);
		} else {
			infoExcerpt = info;
		}
		this.yNclI = "Audio Error: " + infoExcerpt;
		if (!this.yNclI.contains("No audio")) {
			this.yNclI += " - Please contact helpdesk@support.example";
		}

		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				ClientFrameController.this.ONEss_3.NTeDI_13.setBackground(Color.YELLOW);
				ClientFrameController.this.ONEss_3.NTeDI_13.setForeground(Color.BLACK);
				ClientFrameController.this.ONEss_3.NTeDI_13.setText(ClientFrameController.this.yNclI);
				ClientFrameController.this.ONEss_3.NTeDI_13.paintImmediately(ClientFrameController.this.ONEss_3.NTeDI_13.getVisibleRect());
			}
		});

		waRIc("Error", yNclI);

		if (WoRTa == 2 && (info.startsWith("HW_START_CAPT") || info.startsWith("HW_STOP_CAPT")
				|| info.startsWith("HW_START_PLAY") || info.startsWith("HW_STOP_PLAY")
				|| info.startsWith("Pa_ReadStream") || info.startsWith("Pa_WriteStream")
				|| info.startsWith("Pa_StopStream") || info.startsWith("No any available"))) {
			// retry after 2 seconds while connected
			v();
		}
	}

	private void v() {
       // Schedules ClientFrameController$67 after 2 seconds on a single-thread executor and sets
       // IcTin_2.
       if (!IcTin_2) {
           ScheduledExecutorService retryExecutor = Executors.newSingleThreadScheduledExecutor();
           retryExecutor.schedule(new ClientFrameController$67(this), 2, TimeUnit.SECONDS);
           // The already scheduled retry still runs; the worker thread ends afterwards.
           retryExecutor.shutdown();
           IcTin_2 = true;
       }
   }
	
	/**
	 * Callback: CheckingServer
	 */
	public final void FOriL(final String info) {
		// Shows the checking text. Three seconds later A() restores the status from RDEra and
		// NTeDI_6, and the one-shot timer cancels itself.
		NTeDI_12.debug("onSubProcessCheckingServer(" + info + ")");

		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				ClientFrameController.this.ONEss_3.waRIc_4.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("strCheckingServer") + " "
						+ info);
				ClientFrameController.this.ONEss_3.waRIc_4.setBackground(UIManager.getColor("Label.background"));
				ClientFrameController.this.ONEss_3.waRIc_4.setForeground(UIManager.getColor("Label.foreground"));
			}
		});

		Timer timer = new Timer(true);
		TimerTask timerTask = new TimerTask() {
			public final void run() {
				ClientFrameController.this.A();
				timer.cancel();
			}
		};
		timer.schedule(timerTask, 3000L);
	}

	/**
	 * Callback: Backup Server mode: ON
	 */
	public final void w() {
		NTeDI_12.debug("onSubProcessBackupServerModeOn()");
		RablY_2 = true;
	}

	/**
	 * Callback: Backup Server mode: OFF
	 */
	public final void x() {
		NTeDI_12.debug("onSubProcessBackupServerModeOff()");
		// Backup mode ended: the timers stop and the speaker mark is cleared.
		RablY_2 = false;
		waRIc(true);
		DouNT(true);
		de.lanrito.frn.client.gui.ONEss.ONEss = -1;
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				ONEss_3.NTeDI_23.repaint();
			}
		});
	}

	/**
	 * Callback: PTT on
	 */
	public final void y() {
		NTeDI_12.trace("onSubProcessPTTOn()");
	}

	/**
	 * Callback: PTT off
	 */
	public final void z() {
		NTeDI_12.trace("onSubProcessPTTOff()");
	}

	/**
	 * Callback: StartAmplitude
	 */
	public final void icani(String info) {
		NTeDI_12.debug("onSubProcessStartAmplitude(" + info + ")");
		// Passes OnOpe_2() from the settings to SubprocessManager.Ftedb.
		de.lanrito.frn.client.SubprocessManager.NTeDI().Ftedb(de.lanrito.frn.client.IniFile.NTeDI().OnOpe_2());
	}

	/**
	 * Callback: ErrorMessage
	 */
	public final void HyRAn(String info) {
		NTeDI_12.error("onSubProcessErrorMessage(" + info + ")");
		if (info.startsWith("Config:") || info.startsWith("PTT:")) {
			inGic(false);
			de.lanrito.frn.client.SubprocessManager.NTeDI().aJ();
			waRIc("Error", info);
			JOptionPane.showMessageDialog(ONEss_3, info, "*** ERROR ***", JOptionPane.ERROR_MESSAGE);
		} else if (info.startsWith("PROTO: Socket error")) {
			waRIc(false);
			DouNT(false);
			k();
			de.lanrito.frn.client.gui.ONEss.ONEss = -1;
			i();
			RDEra = "ERROR: " + info;
			NTeDI_6 = WoRTa_5;
			A();
			Toolkit.getDefaultToolkit().beep();
			WoRTa = 1;
		} else {
			RDEra = info;
			NTeDI_6 = WoRTa_5;
			A();
			Toolkit.getDefaultToolkit().beep();
		}
	}
	private void A() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				ONEss_3.waRIc_4.setText(RDEra);
				ONEss_3.waRIc_4.setBackground(NTeDI_6);
				ONEss_3.waRIc_4.setToolTipText(null);
				if(NTeDI_6.equals(WoRTa_5)){
					ONEss_3.waRIc_4.setForeground(Color.WHITE);
					return;
				}
				if(NTeDI_6.equals(Color.YELLOW)){
					ONEss_3.waRIc_4.setForeground(Color.BLACK);
					return;
				}
				ONEss_3.waRIc_4.setForeground(UIManager.getColor("Label.foreground"));

			}
		});

	}


	public final void NTeDI(short idx)
	{
		if (idx != -1) {
			NTeDI_12.trace("client " + idx + " speaks ...");
		} else {
			NTeDI_12.trace("no one speaks");
		}
		this.waRIc = idx;
		de.lanrito.frn.client.gui.ONEss.ONEss = waRIc;
	}

	private void B() {
		if (((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.getRowCount() > 0) {
			((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.setRowCount(0);
			((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.fireTableDataChanged();
			ONEss_3.NTeDI_23.setComponentPopupMenu(null);
		}
	}

	public final void NTeDI(ArrayList<ClientListRow> clrs) {

		B();
		ArrayList<String> new_clients = new ArrayList<String>();
		Iterator<ClientListRow> iter = clrs.iterator();
		while (iter.hasNext()) {
			ClientListRow clr = iter.next();
			((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.addRow(new Object[] { clr.q(), clr.m(),
						clr.p(), clr.n(), clr.l(), clr.k(),
						clr.o(), clr.deBoS() });
			new_clients.add("[" + clr.n() + "]");
		}
		if (((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.getRowCount() > 0) {
			ONEss_3.NTeDI_23.setComponentPopupMenu(ONEss_3.inGic_8);
			ONEss_3.RablY_3.setText(""
					+ ((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
							.getRowCount());
		} else {
			ONEss_3.RablY_3.setText(" ");
		}
		((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.fireTableDataChanged();
		if (!new_clients.isEmpty() && waRIc_3 != null) {

			ArrayList<String> worker1 = new ArrayList<String>(
					waRIc_3);
			ArrayList<String> worker2 = new ArrayList<String>(new_clients);
			worker1.removeAll(new_clients);
			worker2.removeAll(waRIc_3);

			if (!worker1.isEmpty()) {
				for (String clnt : worker1) {
					waRIc("Connection",
							"Client " + clnt + " has disconnected.");
					if ("yes".equals(de.lanrito.frn.client.IniFile.NTeDI().loplu())) {
						ONEss(true);
					}
				}
			}
			if (!worker2.isEmpty()) {
				for (String clnt : worker2) {
					waRIc("Connection", "Client " + clnt
							+ " has connected.");
					if ("yes".equals(de.lanrito.frn.client.IniFile.NTeDI().loplu())) {
						ONEss(false);
					}
				}
			}
		}
		waRIc_3 = new ArrayList<String>(new_clients);
	}

	private static void ONEss(boolean leave) {
		NTeDI_12.debug("*** Beep on change of clientList ***");
		try {
			if (leave) {
				icani.NTeDI(500, 100, 0.6);
			} else {
				icani.NTeDI(1000, 100, 0.6);
			}
		} catch (LineUnavailableException | IllegalArgumentException e1) {
			Toolkit.getDefaultToolkit().beep();
		}
	}

	public final void ONEss(ArrayList<String> networks) {

		String currNetwork = ONEss_3.inGic_5.waRIc();

		ONEss_3.inGic_5.removeAllItems();
		Iterator<String> iter = networks.iterator();
		int idx = 0;
		while (iter.hasNext()) {
			String network = iter.next();
			idx++;
			ONEss_3.inGic_5.addItem(network);
			if("Test".equals(network) && idx == 1){
				ONEss_3.inGic_5.addItem("___separator___");
			}
		}
		ONEss_3.inGic_5.setSelectedItem(currNetwork);

		if (this.WoRTa == 2) {
			ONEss_3.FOriL
					.setText(de.lanrito.frn.client.NTeDI
							.NTeDI_2("btnDisconnect"));
		}

	}

	public final void WoRTa(ArrayList<String> inputDevices) {

		String selected_device = de.lanrito.frn.client.IniFile.NTeDI().atiMe();
		int selected_device_idx = -1;

		ONEss_3.NTeDI_7.removeAllItems();
		Iterator<String> iter = inputDevices.iterator();
		int idx = -1;
		while (iter.hasNext()) {
			String device = iter.next().trim();
			idx++;
			ONEss_3.NTeDI_7.addItem(device);
			if (selected_device.equals(device)) {
				selected_device_idx = idx;
			}
		}

		ONEss_3.NTeDI_7.setSelectedIndex(selected_device_idx);

	}

	public final void inGic(ArrayList<String> outputDevices) {

		String selected_device = de.lanrito.frn.client.IniFile.NTeDI().BANnE();
		int selected_device_idx = -1;

		ONEss_3.ONEss_6.removeAllItems();
		Iterator<String> iter = outputDevices.iterator();
		int idx = -1;
		while (iter.hasNext()) {
			String device = iter.next().trim();
			idx++;
			ONEss_3.ONEss_6.addItem(device);
			if (selected_device.equals(device)) {
				selected_device_idx = idx;
			}
		}

		ONEss_3.ONEss_6.setSelectedIndex(selected_device_idx);

	}

	private void C() {
		if (((DefaultTableModel) ONEss_3.ioNsh_7.getModel())
				.getRowCount() > 0) {
			((DefaultTableModel) ONEss_3.ioNsh_7.getModel())
					.setRowCount(0);
			ONEss_3.ioNsh_7.setComponentPopupMenu(null);
		}
	}

	private void NTeDI(String from, String to, String message) {
		message = message.trim();

		String server = ONEss_3.NTeDI_9.waRIc();
		String portStr = ONEss_3.GRagE_4.getText();
		String network = ONEss_3.inGic_5.waRIc();

		((DefaultTableModel) ONEss_3.ioNsh_7.getModel()).addRow(new Object[] {
				server + ":" + portStr + ", " + network,
				WoRTa_2.format(new Date()), from, to,
				message });
		ONEss_3.ioNsh_7.setComponentPopupMenu(ONEss_3.ioNsh_6);
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				ONEss_3.ioNsh_7.scrollRectToVisible(ONEss_3.ioNsh_7
						.getCellRect(ONEss_3.ioNsh_7
								.getRowCount() - 1, 0, true));
				int modelRow, modelCol;
				String content;
				Dimension preferredSize;
				int rowHeight, colWidth;
				modelCol = ONEss_3.ioNsh_7
						.convertColumnIndexToModel(4);
				int defaultRowHeight = ONEss_3.ioNsh_7.getRowHeight();
				int defaultColWidth = ONEss_3.ioNsh_7
						.getColumnModel().getColumn(modelCol)
						.getPreferredWidth();
				if(NTeDI_12.isTraceEnabled())
					NTeDI_12.trace("column " + modelCol + " defaultRowHeight=" + defaultRowHeight + " defaultColWidth=" + defaultColWidth + " maxColWidth=" + defaultColWidth);
				for (int row = 0; row < ONEss_3.ioNsh_7
							.getRowCount(); row++) {
					modelRow = ONEss_3.ioNsh_7
							.convertRowIndexToModel(row);
					content = (String) ONEss_3.ioNsh_7
							.getValueAt(row, 4);
					if(NTeDI_12.isTraceEnabled())
						NTeDI_12.trace("content=" + content);
					preferredSize = measureHtmlSize(defaultColWidth, content);
					rowHeight = Math.max(defaultRowHeight,
							preferredSize.height);
					colWidth = Math.max(defaultColWidth,
							preferredSize.width);
					if(NTeDI_12.isTraceEnabled()){
						NTeDI_12.trace("row " + modelRow + " column " + modelCol + " preferredSize.height=" + preferredSize.height + " ==> "
							+ "rowHeight=" + rowHeight);
						NTeDI_12.trace("row " + modelRow + " column " + modelCol + " preferredSize.width=" + preferredSize.width + " ==> "
								+ "colWidth=" + colWidth);
					}
		    		ONEss_3.ioNsh_7
							.setRowHeight(row,rowHeight);
				}
			}
		});
	}

	public final void NTeDI(final de.lanrito.frn.client.YaNpr monitorList) {
		synchronized(NTeDI_20){
			DefaultMutableTreeNode root = null;
			if (de.lanrito.frn.client.IniFile.NTeDI().OnOpe().endsWith(".de")) {
				root = new DefaultMutableTreeNode(de.lanrito.frn.client.NTeDI
						.NTeDI_2("cbxFRNSystemDE"));
				ONEss_3.BLeSi.setEnabled(true);
			}
			if (de.lanrito.frn.client.IniFile.NTeDI().OnOpe().endsWith(".eu")) {
				root = new DefaultMutableTreeNode(de.lanrito.frn.client.NTeDI
						.NTeDI_2("cbxFRNSystemEU"));
				ONEss_3.BLeSi.setEnabled(false);
			}
			if (de.lanrito.frn.client.IniFile.NTeDI().OnOpe().endsWith(".ru")) {
				root = new DefaultMutableTreeNode(de.lanrito.frn.client.NTeDI
						.NTeDI_2("cbxFRNSystemRU"));
				ONEss_3.BLeSi.setEnabled(false);
			}
			final DefaultTreeModel treeModel = new DefaultTreeModel(root, true);

			DefaultMutableTreeNode server, net, client;
			for (de.lanrito.frn.client.auDGE serverItem : monitorList.ONEss()) {
				server = new DefaultMutableTreeNode(serverItem);
				root.add(server);
				for (de.lanrito.frn.client.RablY netItem : serverItem.inGic()) {
					net = new DefaultMutableTreeNode(netItem);
					server.add(net);
					Iterator iterClientItems = netItem.WoRTa().iterator();
					while (iterClientItems.hasNext()) {
						// Items are cast to ClientEntry; any other element type throws
						// ClassCastException.
						de.lanrito.frn.client.ClientEntry clientItem = (de.lanrito.frn.client.ClientEntry) iterClientItems.next();
						StringBuilder lineBuff;
						lineBuff = new StringBuilder();
						lineBuff.append(clientItem.NTeDI().s());
						lineBuff.append(" - ");
						lineBuff.append(clientItem.NTeDI().r());
						clientItem.rvErs(lineBuff.toString());
						client = new DefaultMutableTreeNode(clientItem);
						net.add(client);
					}
				}
			}
			int vertScrollPos = ONEss_3.NTeDI_20.getVerticalScrollBar().getValue();
			try{
					YaNpr_2 = true;
					final Timer suspendTimer = new Timer(true);
					TimerTask timerTaskSuspendStartTimerTaskTreeViewIdle = new TimerTask() {
						@Override
						public void run() {
							YaNpr_2 = false;
							suspendTimer.cancel();
						}
					};
					suspendTimer.schedule(timerTaskSuspendStartTimerTaskTreeViewIdle,1000);
			}catch(IllegalStateException ex){
				NTeDI_12.warn(ex.toString(),ex);
			}

			ONEss_3.NTeDI_28
					.setModel(treeModel);
			ONEss_3.NTeDI_28
					.ai();
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					ONEss_3.NTeDI_20
						.getVerticalScrollBar().setValue(
							vertScrollPos);
				}
			});
			NTeDI_12.trace("frame.treeMonitor refreshed.");
		}
	}

	public final void D() {
		ExpandableTree nsl = ONEss_3.NTeDI_28;
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) nsl
				.getModel().getRoot();
		String userObject = (String) root.getUserObject();
		if (!userObject.endsWith("   -x-")) {
			root.setUserObject(userObject + "   -x-");
		}
		((DefaultTreeModel) nsl.getModel())
				.nodeChanged(root);
		ONEss_3.NTeDI_28.invalidate();
	}

	private void E() {
		if (((DefaultTableModel) ONEss_3.inGic_9.getModel())
				.getRowCount() > 0) {
			((DefaultTableModel) ONEss_3.inGic_9.getModel())
			.setRowCount(0);
			ONEss_3.inGic_9.setComponentPopupMenu(null);
		}
	}

	public final void waRIc(ArrayList<MuteBlockAdminListRow> mbalrs) {
		inGic_2 = mbalrs;
		E();
		for (MuteBlockAdminListRow mbalr : mbalrs) {
			((DefaultTableModel) ONEss_3.inGic_9.getModel()).addRow(new Object[] {
					mbalr.y(),
					mbalr.x(), mbalr.z(), mbalr.w(),
					mbalr.v(), mbalr.u(),
					mbalr.A(), mbalr.rvErs() });
		}
		if (((DefaultTableModel) ONEss_3.inGic_9.getModel())
				.getRowCount() > 0) {
			ONEss_3.inGic_9.setComponentPopupMenu(ONEss_3.ONEss_9);
		}
	}

	private void F() {
		if (((DefaultTableModel) ONEss_3.WoRTa_11.getModel()).getRowCount() > 0) {
			((DefaultTableModel) ONEss_3.WoRTa_11.getModel()).setRowCount(0);
			ONEss_3.WoRTa_11.setComponentPopupMenu(null);
		}
	}

	public final void DouNT(ArrayList<MuteBlockAdminListRow> mbalrs) {

		WoRTa_3 = mbalrs;

		F();

		for (MuteBlockAdminListRow mbalr : mbalrs) {
			((DefaultTableModel) ONEss_3.WoRTa_11.getModel()).addRow(new Object[] {
					mbalr.y(), mbalr.x(),
					mbalr.z(), mbalr.w(), mbalr.v(),
					mbalr.u(), inGic_6(mbalr.B()),
					mbalr.getComment(), mbalr.A(), mbalr.rvErs() });
		}

		if (((DefaultTableModel) ONEss_3.WoRTa_11.getModel()).getRowCount() > 0) {
			ONEss_3.WoRTa_11.setComponentPopupMenu(ONEss_3.WoRTa_7);
		}
	}

	private void G() {
		if (((DefaultTableModel) ONEss_3.ONEss_17
				.getModel()).getRowCount() > 0) {
			((DefaultTableModel) ONEss_3.ONEss_17
					.getModel()).setRowCount(0);
			ONEss_3.ONEss_17.setComponentPopupMenu(null);
		}
	}

    public final void ioNsh(ArrayList<MuteBlockAdminListRow> mbalrs)
    {
        ONEss_4 = mbalrs;
        G();
        // append rows
        Iterator<MuteBlockAdminListRow> iter = mbalrs.iterator();
        while (iter.hasNext())
        {
            MuteBlockAdminListRow mbalr = iter.next();
            ((DefaultTableModel) ONEss_3.ONEss_17.getModel()).addRow(new Object[]
            { mbalr.y(), mbalr.x(), mbalr.z(), mbalr.w(), mbalr.v(), mbalr.u(),
                    inGic_6(mbalr.B()), mbalr.getComment(), mbalr.A(), mbalr.rvErs() });
        }
        if (((DefaultTableModel) ONEss_3.ONEss_17.getModel()).getRowCount() > 0)
        {
            ONEss_3.ONEss_17.setComponentPopupMenu(ONEss_3.DouNT_6);
        }
    }

    private String inGic_6(String ts)
    {
        String rVal = ts;
        if (ts != null)
        {
            ts = ts.trim();
            if (!ts.isEmpty() && !"n/a".equals(ts))
            {
                try
                {
                    Instant instant = Instant.parse(ts);
                    rVal = NTeDI_5.format(instant);
                } catch (DateTimeParseException ex)
                {
                    NTeDI_12.error(ex);
                } catch (DateTimeException ex)
                {
                    NTeDI_12.error(ex);
                }
            }
        }
        return rVal;
    }

    public final void H()
    {
        de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().eRsHe(TRayS);
        // log
        waRIc("Mute release",
                "[" + rESse + "] releases mute of [" + eRsHe + "]");
    }

    public final void I()
    {
        de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().TRayS(TRayS);
        // log
        waRIc("Block release",
                "[" + rESse + "] releases block of [" + eRsHe + "]");
    }

    public final void J()
    {
        de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().iTChi(TRayS);
    }

    public final void inGic(String isEnabled, String withTxCtrl)
    {
        ONEss_3.NTeDI_5.setSelected("1".equals(isEnabled));
        ONEss_3.FOriL_2.setSelected("1".equals(withTxCtrl));
    }

    public final void sEsSE(String m)
    {
        ONEss_3.NTeDI_25.setText(m);
    }

    private void K()
    {
        // clear
        if (ONEss_3.waRIc_7.getModel().getRowCount() > 0)
        {
            ((DefaultTableModel) ONEss_3.waRIc_7.getModel()).setRowCount(0);
            ONEss_3.waRIc_7.setComponentPopupMenu(null);
        }
    }

    public final void ecTAx(ArrayList<AccessListRow> alrs)
    {
        K();
        // append rows
        Iterator<AccessListRow> iter = alrs.iterator();
        while (iter.hasNext())
        {
            AccessListRow mbalr = iter.next();
            ((DefaultTableModel) ONEss_3.waRIc_7.getModel()).addRow(new Object[]
            { mbalr.tiNSL(), mbalr.c(), mbalr.e(), mbalr.b(), mbalr.d(),
                    mbalr.a(), mbalr.PHElA(), mbalr.ECtAt() });
        }
        if (((DefaultTableModel) ONEss_3.waRIc_7.getModel()).getRowCount() > 0)
        {
            ONEss_3.waRIc_7.setComponentPopupMenu(ONEss_3.NTeDI_15);
        }
    }

    public final boolean DouNT_2()
    {
        NTeDI_12.trace("splitPaneHoriz devider location="
                + ONEss_3.NTeDI_21.getDividerLocation());
        if (ONEss_3.NTeDI_21.getDividerLocation() != 1)
        {
            if (ONEss_3.getState() == java.awt.Frame.ICONIFIED) // minimized
            {
                return false;
            } else
            {
                return true;
            }
        } else
        {
            return false;
        }
    }

    public final void L()
    {
        String infoMessage;
        if ((infoMessage = ONEss_3.NTeDI_25.getText()) != null)
        {
            infoMessage = infoMessage.trim();
            de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI()
                    .tLeSt(infoMessage);
        }
    }

    public final void M()
    {
        String eMailAddress;
        if ((eMailAddress = ONEss_3.NTeDI_26.getText()) != null)
        {
            eMailAddress = eMailAddress.trim();
            if (!eMailAddress.isEmpty())
            {
                de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI()
                        .OnOpe(eMailAddress);
                ONEss_3.NTeDI_26.setText("");
            }
        }
    }

    public final void N()
    {
        de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI().ECtAt(rvErs);
    }

    public static void WoRTa(java.awt.event.ActionEvent e)
    {
        JCheckBox cb = (JCheckBox) e.getSource();
        de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI()
                .hyPhe(cb.isSelected());
    }

    public static void inGic(java.awt.event.ActionEvent e)
    {
        JCheckBox cb = (JCheckBox) e.getSource();
        de.lanrito.frn.client.LocalProxy.NTeDI().NTeDI_2().NTeDI()
                .LkWAL(cb.isSelected());
    }

    public final void O()
    {
        String infoMessage;
        if ((infoMessage = ONEss_3.NTeDI_25.getText()) != null)
        {
            infoMessage = infoMessage.trim();
            if (!infoMessage.isEmpty())
            {
                MessageDialog.NTeDI(ONEss_3).NTeDI("Information",
                        JOptionPane.INFORMATION_MESSAGE,
                        de.lanrito.frn.client.NTeDI.NTeDI_2("msgPreviewInfoMessage"), infoMessage);
            }
        }
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        Rectangle rect = ONEss_3.getBounds();
        this.DouNT = (int) rect.getWidth();
        this.ioNsh_2 = (int) rect.getHeight();
        NTeDI_12.trace("frameWidth=" + DouNT + ", frameHeight=" + ioNsh_2);
    }

    @Override
    public void componentMoved(ComponentEvent e)
    {
        Rectangle rect = ONEss_3.getBounds();
        this.ecTAx_3 = (int) rect.getX();
        this.RtHER_2 = (int) rect.getY();
        NTeDI_12.trace("frameXPos=" + ecTAx_3 + ", frameYPos=" + RtHER_2);
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
    }

    @Override
    public void componentHidden(ComponentEvent e)
    {
    }

    @Override
    public void windowStateChanged(WindowEvent e)
    {
        this.tiNSL = e.getNewState();
        NTeDI_12.debug("frameState=" + tiNSL);
        if (this.hyPhe_3)
        {
            if (this.tiNSL == java.awt.Frame.ICONIFIED)
            {
                this.NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemShow"));
            } else
            {
                this.NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemHide"));
            }
        }
    }

    private void P()
    {
        try
        {
            NTeDI_12.debug("readGUIIniFile() ...");
            File iniFile = new File(String.valueOf(Client.DouNT) + Client.whiNT);
            if (!iniFile.exists())
            {
                FileUtils.copyFile(
                        new File(String.valueOf(Client.DouNT) + Client.auDGE),
                        iniFile);
            }
            Ini ini;
            if (Client.inGic.toLowerCase().startsWith("windows"))
            {
                ini = new Wini();
            } else
            {
                ini = new Ini();
            }
            ini.getConfig().setStrictOperator(true);
            ini.getConfig().setGlobalSection(false);
            ini.getConfig().setHeaderComment(false);
            ini.getConfig().setComment(false);
            ini.getConfig().setInclude(false);
            ini.getConfig().setMultiOption(false);
            ini.getConfig().setMultiSection(false);
            ini.getConfig().setUnnamedSection(false);
            ini.getConfig().setTree(false);
            NTeDI_12.debug("readGUIIniFile().load() ...");
            byte[] content = Files.readAllBytes(iniFile.toPath());
            ini.load(new ByteArrayInputStream(content));
            NTeDI_12.debug("readGUIIniFile().load() done.");
            this.DouNT = ini.get("Frame", "width", int.class);
            this.ioNsh_2 = ini.get("Frame", "height", int.class);
            this.ecTAx_3 = ini.get("Frame", "xPos", int.class);
            this.RtHER_2 = ini.get("Frame", "yPos", int.class);
            this.hyPhe_2 = ini.get("Frame",
                    "splitHorizDividerLoc", int.class);
            this.YaNpr = ini.get("Frame",
                    "splitVertDividerLoc", int.class);
            this.tiNSL = ini.get("Frame", "state", int.class);
            if (this.DouNT <= 0)
            {
                this.DouNT = 880;
            }
            if (this.ioNsh_2 <= 0)
            {
                this.ioNsh_2 = 647;
            }
            if (this.ecTAx_3 <= 0)
            {
                this.ecTAx_3 = 5;
            }
            if (this.RtHER_2 <= 0)
            {
                this.RtHER_2 = 5;
            }
            if (this.hyPhe_2 <= 0)
            {
                this.hyPhe_2 = 150;
            }
            if (this.YaNpr <= 0)
            {
                this.YaNpr = 337;
            }
            // table clients columns' widths
            this.ONEss_11[0] = -1;
            for (int i = 1; i < 7; i++)
            {
                this.ONEss_11[i] = ini.get("TblClients",
                        "col" + i + "Width", int.class);
                if (this.ONEss_11[i] <= 0)
                {
                    this.ONEss_11[i] = -1;
                }
            }
            // table text messages columns' widths
            for (int i = 0; i < 5; i++)
            {
                this.WoRTa_7[i] = ini.get("TblTextMessages",
                        "col" + i + "Width", int.class);
                if (this.WoRTa_7[i] <= 0)
                {
                    this.WoRTa_7[i] = -1;
                }
                if (i == 3 && this.WoRTa_7[i] >= 1000)
                {
                    NTeDI_12.debug(
                            "readGUIIniFile(), tblTextmassagesColWidth[3] has been reset from "
                                    + this.WoRTa_7[i] + " to 380");
                    this.WoRTa_7[i] = 380;
                }
            }
            NTeDI_12.debug("readGUIIniFile() done.");
        } catch (InvalidFileFormatException ex)
        {
            NTeDI_12.error(ex);
        } catch (IOException ex)
        {
            NTeDI_12.error(ex);
        }
    }

    @SuppressWarnings("resource")
    private void WoRTa(boolean reset)
    {
        CSVFormat fmt;
        Reader in;
        try
        {
            if (reset)
            {
                new File(String.valueOf(Client.DouNT) + Client.ateDI).delete();
            }
            // Excel-style CSV with ';' as separator. Each record needs at least three fields, used
            // in order for the new ServerItem entry.
            fmt = CSVFormat.EXCEL.withDelimiter(';').withQuoteMode(QuoteMode.ALL);
            in = new FileReader(String.valueOf(Client.DouNT) + Client.ateDI);
            for (CSVRecord record : fmt.parse(in))
            {
                ONEss_3.NTeDI_9.addItem(
                        new ServerItem(record.get(0), record.get(1), record.get(2)));
            }
            in.close();
        } catch (FileNotFoundException ex)
        {
            NTeDI_12.error(ex);
        } catch (IOException ex)
        {
            NTeDI_12.error(ex);
        }
    }

    public final void waRIc(String type, String description)
    {
        String server = ONEss_3.NTeDI_9.waRIc();
        String port = ONEss_3.GRagE_4.getText();
        String network = ONEss_3.inGic_5.waRIc();
        ((DefaultTableModel) ONEss_3.DouNT_7.getModel()).addRow(new Object[]
        { server + ":" + port + ", " + network,
                WoRTa_2.format(new Date()), type, description });
        ONEss_3.DouNT_7.setComponentPopupMenu(ONEss_3.waRIc_6); // enable
                                                                        // menu
        // scroll to last entry
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public final void run()
            {
                ClientFrameController.this.ONEss_3.DouNT_7.scrollRectToVisible(
                        ClientFrameController.this.ONEss_3.DouNT_7.getCellRect(
                                ClientFrameController.this.ONEss_3.DouNT_7.getRowCount() - 1, 0, true));
            }
        });
    }

    public final void Q()
    {
        if (ONEss_3.DouNT_7.getModel().getRowCount() > 0)
        {
            ((DefaultTableModel) ONEss_3.DouNT_7.getModel()).setRowCount(0);
            ONEss_3.DouNT_7.setComponentPopupMenu(null); // disable menu
        }
    }

    public final void R()
    {
        de.lanrito.frn.client.IniFile iniFile;
        if (de.lanrito.frn.client.NTeDI.NTeDI_2("btnAudioLevelTest").equals(ONEss_3.WoRTa.getText()))
        {
            // The chosen device, level and "yes"/"no" option are written to the IniFile object
            // before aC() is called.
            iniFile = de.lanrito.frn.client.IniFile.NTeDI();
            iniFile.LLyGE(
                    (String) ONEss_3.NTeDI_7.getSelectedItem());
            iniFile.whiNT(ONEss_5(ONEss_3.tiNSL_5.getText()));
            iniFile.NeDAV(
                    ONEss_3.waRIc_2.isSelected() ? "yes" : "no");
            inGic(true);
            iniFile.aC();
            inGic(false);
            S();
            de.lanrito.frn.client.SubprocessManager.NTeDI().aG();
            ONEss_3.WoRTa.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnAudioLevelTestStop"));
            // disable settings
            ONEss_3.NTeDI_7.setEnabled(false);
            ONEss_3.BANnE.setEnabled(false);
            ONEss_3.tiNSL_5.setEnabled(false);
            ONEss_3.waRIc_2.setEnabled(false);
            ONEss_3.NTeDI_29.setEnabled(false);
            ONEss_3.ONEss_21.setEnabled(false);
            ONEss_3.NTeDI_30.setEnabled(false);
            ONEss_3.ONEss_22.setEnabled(false);
            ONEss_3.icani_3.setEnabled(false);
            ONEss_3.WoRTa_14.setEnabled(false);
            ONEss_3.GaRdi.setEnabled(false);
            ONEss_3.sEsSE.setEnabled(false);
            ONEss_3.atiMe.setEnabled(false);
            ONEss_3.inGic.setEnabled(false);
            ONEss_3.TRayS.setEnabled(false);
            ONEss_3.EWriS.setEnabled(false);
            ONEss_3.NTeDI_22.setEnabledAt(0, false);
            ONEss_3.ONEss_16.setEnabledAt(0, false);
            ONEss_3.ONEss_16.setEnabledAt(2, false);
            ONEss_3.ONEss_16.setEnabledAt(3, false);
            ONEss_3.ONEss_16.setEnabledAt(4, false);
            ONEss_3.ONEss_16.setEnabledAt(5, false);
            ONEss_3.ONEss_16.setEnabledAt(6, false);
            ONEss_3.ONEss_16.setEnabledAt(7, false);
            ONEss_3.ONEss_16.setEnabledAt(8, false);
            ONEss_3.ONEss_16.setEnabledAt(9, false);
        } else
        {
            de.lanrito.frn.client.SubprocessManager.NTeDI().aH();
            S();
            ONEss_3.WoRTa.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnAudioLevelTest"));
            // enable settings
            ONEss_3.NTeDI_7.setEnabled(true);
            ONEss_3.BANnE.setEnabled(true);
            ONEss_3.tiNSL_5.setEnabled(true);
            ONEss_3.waRIc_2.setEnabled(true);
            ONEss_3.NTeDI_29.setEnabled(true);
            ONEss_3.ONEss_21.setEnabled(true);
            if (ONEss_3.waRIc_2.isSelected())
            {
                ONEss_3.NTeDI_30.setEnabled(true);
                ONEss_3.ONEss_22.setEnabled(true);
            } else
            {
                ONEss_3.NTeDI_30.setEnabled(false);
                ONEss_3.ONEss_22.setEnabled(false);
            }
            ONEss_3.icani_3.setEnabled(true);
            ONEss_3.WoRTa_14.setEnabled(true);
            ONEss_3.GaRdi.setEnabled(true);
            ONEss_3.sEsSE.setEnabled(true);
            ONEss_3.atiMe.setEnabled(true);
            ONEss_3.inGic.setEnabled(true);
            ONEss_3.TRayS.setEnabled(true);
            ONEss_3.EWriS.setEnabled(true);
            ONEss_3.NTeDI_22.setEnabledAt(0, false);
            ONEss_3.ONEss_16.setEnabledAt(0, true);
            ONEss_3.ONEss_16.setEnabledAt(2, true);
            ONEss_3.ONEss_16.setEnabledAt(3, true);
            ONEss_3.ONEss_16.setEnabledAt(4, true);
            ONEss_3.ONEss_16.setEnabledAt(5, true);
            ONEss_3.ONEss_16.setEnabledAt(6, true);
            ONEss_3.ONEss_16.setEnabledAt(7, true);
            ONEss_3.ONEss_16.setEnabledAt(8, true);
            ONEss_3.ONEss_16.setEnabledAt(9, true);
        }
    }


    private void S()
    {
        if ("Standard".equals(MERWI))
        {
            ONEss_3.WoRTa_8.setForeground(Color.GREEN);
        }

        ONEss_3.WoRTa_8.setValue(0);
        ONEss_3.WoRTa_8.setString("");

        NTeDI_14[0] = 0;

        FOriL = 0;
        icani_2 = 0;
        HyRAn = 0;
        sEsSE_2 = 0;
        atiMe = 0;
    }


    public final void ecTAx(int level)
    {
        sEsSE_2++;
        HyRAn += level;

        if (FOriL == 0 || level < FOriL)
        {
            FOriL = level;
        }

        if (level > icani_2)
        {
            icani_2 = level;
        }

        atiMe = HyRAn / sEsSE_2;

        NTeDI_12.debug(new StringBuilder("showTestAudioLevel(").append(level).append(") ...").toString());

        ONEss_3.WoRTa_8.setValue(level);
        ONEss_3.WoRTa_8.setString(level + " ( " + atiMe + " / " + icani_2 + " )");

        NTeDI(0, level);
    }


    /**
     * Shows the level on the first level meter and clears the second one.
     *
     * @param level  Level value
     */
    @Override
    public final void RtHER(int level)
    {
        NTeDI(1, level);
    }


    /**
     * Shows the level on the second level meter and clears the first one.
     *
     * @param level  Level value
     */
    @Override
    public final void hyPhe(int level)
    {
        NTeDI(2, level);
    }


    @Override
    public final synchronized void T()
    {
        v();
    }


    private void NTeDI(int mode, int level)
    {
        SwingUtilities.invokeLater(new Runnable(){

            @Override
            public final void run()
            {
                Color color;

                if (level > 30000 && NTeDI_14[mode] > 30000)
                {
                    color = Color.RED;
                } else
                {
                    color = Color.GREEN;
                }

                if (!(mode == 0 || level != NTeDI_14[mode]))
                {
                    NTeDI_14[mode] = level;
                    return;
                }

                if (mode == 0)
                {
                    if ("Standard".equals(MERWI))
                    {
                        ONEss_3.WoRTa_8.setForeground(color);
                    }

                    ONEss_3.WoRTa_8.setValue(level);
                }

                if (mode == 1)
                {
                    if ("Standard".equals(MERWI))
                    {
                        ONEss_3.NTeDI_16.setForeground(color);
                    }

                    ONEss_3.NTeDI_16.setValue(level);

                    if (ONEss_3.ONEss_10.getValue() != 0)
                    {
                        if ("Standard".equals(MERWI))
                        {
                            ONEss_3.ONEss_10.setForeground(Color.GREEN);
                        }

                        ONEss_3.ONEss_10.setValue(0);
                    }
                }

                if (mode == 2)
                {
                    if ("Standard".equals(MERWI))
                    {
                        ONEss_3.ONEss_10.setForeground(color);
                    }

                    ONEss_3.ONEss_10.setValue(level);

                    if (ONEss_3.NTeDI_16.getValue() != 0)
                    {
                        if ("Standard".equals(MERWI))
                        {
                            ONEss_3.NTeDI_16.setForeground(Color.GREEN);
                        }

                        ONEss_3.NTeDI_16.setValue(0);
                    }
                }

                NTeDI_14[mode] = level;
            }
        });
    }


    private void U()
    {
        if ("Standard".equals(MERWI))
        {
            ONEss_3.NTeDI_16.setForeground(Color.GREEN);
        }

        ONEss_3.NTeDI_16.setValue(0);
        NTeDI_14[1] = 0;

        if ("Standard".equals(MERWI))
        {
            ONEss_3.ONEss_10.setForeground(Color.GREEN);
        }

        ONEss_3.ONEss_10.setValue(0);
        NTeDI_14[2] = 0;
    }


    /**
     * Shows or hides the blocking glass pane with a wait cursor.<br>
     * Calls are counted: the pane is hidden only after as many
     * disable calls as enable calls.
     *
     * @param enable  true: show the glass pane, false: release one level
     */
    private void inGic(boolean enable)
    {
        if (enable)
        {
            if (inGic_3 == 0)
            {
                ONEss_3.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ONEss_3.getGlassPane().setVisible(true);
                ONEss_3.getGlassPane().repaint();
                ONEss_3.getGlassPane().requestFocusInWindow();
                ONEss_3.getGlassPane().setFocusTraversalKeysEnabled(false);
            }

            inGic_3++;
        }
        else
        {
            inGic_3--;

            if (inGic_3 <= 0)
            {
                ONEss_3.getGlassPane().setVisible(false);
                ONEss_3.setCursor(Cursor.getDefaultCursor());
                inGic_3 = 0;
            }
        }
    }


    private void waRIc(boolean precaution)
    {
        if (NTeDI_9 != null)
        {
            V();
            NTeDI_12.debug(new StringBuilder("timerTaskSpeakingDuration stopped").append(precaution ? " (precaution)." : ".").toString());
        }
    }


    private void V()
    {
        if (ONEss_5 != null)
        {
            if (NTeDI_9 != null)
            {
                NTeDI_9.cancel();
                NTeDI_12.trace("timerTaskSpeakingDuration stopped!");
            }

            ONEss_5.cancel();
            ONEss_5.purge();
            ONEss_5 = null;
            NTeDI_9 = null;
            NTeDI_12.trace("timerSpeakingDuration finalized.");
        }
    }


    private void DouNT(boolean precaution)
    {
        if (NTeDI_11 != null)
        {
            W();
            NTeDI_12.trace(new StringBuilder("timerTaskReceivingDuration stopped").append(precaution ? " (precaution)." : ".").toString());
        }
    }


    private void W()
    {
        if (inGic_4 != null)
        {
            if (NTeDI_11 != null)
            {
                NTeDI_11.cancel();
                NTeDI_12.trace("timerTaskReceivingDuration stopped!");
            }

            inGic_4.cancel();
            inGic_4.purge();
            inGic_4 = null;
            NTeDI_11 = null;
            NTeDI_12.trace("timerReceivingDuration finalized.");
        }
    }


    /**
     * Passes two lines of text to the configured LCD display script
     * (only when enabled and in "GW" mode).
     *
     * @param line1  The content for line 1
     * @param line2  The content for line 2
     */
    public final void DouNT(String line1, String line2)
    {
        final de.lanrito.frn.client.IniFile iniFile = de.lanrito.frn.client.IniFile.NTeDI();

        if ("yes".equals(iniFile.axIIn()) && "GW".equals(iniFile.HyRAn()))
        {
            Thread thread;
            (thread = new Thread(new Runnable(){

                @Override
                public final void run()
                {
                    String l1, l2;

                    if (line1 == null)
                    {
                        l1 = " ";
                    } else
                    {
                        l1 = line1.trim();

                        if (l1.length() == 0)
                        {
                            l1 = " ";
                        }
                    }

                    if (line2 == null)
                    {
                        l2 = " ";
                    } else
                    {
                        l2 = line2.trim();

                        if (l2.length() == 0)
                        {
                            l2 = " ";
                        }
                    }

                    String lcdDisplayScript;
                    if ((lcdDisplayScript = iniFile.URiAL()) != null)
                    {
                        lcdDisplayScript = lcdDisplayScript.trim();

                        if ("".equals(lcdDisplayScript))
                        {
                            lcdDisplayScript = null;
                        }
                    }

                    if (NTeDI_12.isDebugEnabled())
                    {
                        NTeDI_12.debug(new StringBuilder("lcdDisplay([").append(l1).append("], [").append(l2).append("]) - LCDDisplayScript=").append(lcdDisplayScript).toString());
                    }

                    if (lcdDisplayScript != null)
                    {
                        de.lanrito.frn.client.SubprocessManager.NTeDI();
                        de.lanrito.frn.client.SubprocessManager.ONEss(lcdDisplayScript, new StringBuilder("'").append(l1).append("'").toString(), new StringBuilder("'").append(l2).append("'").toString());
                    }
                }

            })).setDaemon(true);
            thread.start();
        }
    }


    /**
     * Compares two dotted version strings (an optional "V " prefix is ignored).
     *
     * @param versionOld
     * @param versionNew
     *
     * @return
     *    -1 - versionNew is newer than versionOld, or has more parts and the shared parts are equal
     *     0 - otherwise
     */
    static int NTeDI_6(String versionOld, String versionNew)
    {
        int
          newVersionAvailable = 0
        , vO
        , vN
        , i
        ;

        String[] vOld, vNew;

        if (versionOld.startsWith("V "))
        {
            versionOld = versionOld.substring(2);
        }

        if (versionNew.startsWith("V "))
        {
            versionNew = versionNew.substring(2);
        }

        vOld = versionOld.split("\\.");
        vNew = versionNew.split("\\.");

        // Only the shared parts are compared, first difference wins. Equal shared parts give -1
        // when versionNew has more parts, else 0.
        if (vOld.length < vNew.length)
        {
            newVersionAvailable = -1;
        }
        for (i = 0; i < Math.min(vOld.length, vNew.length); i++)
        {
            vO = new Integer(vOld[i]);
            vN = new Integer(vNew[i]);

            if (vO < vN)
            {
                newVersionAvailable= -1;
                break;
            }
            else if (vO > vN)
            {
                newVersionAvailable = 0;
                break;
            }
        }

        return newVersionAvailable;
    }


    public final void X()
    {
        if (ioNsh_2())
        {
            JOptionPane.showMessageDialog(
                ONEss_3
              , new StringBuilder("Support info file \"").append(Paths.get(Client.ieRow).toAbsolutePath().toString()).append("\" successfully created.").toString()
              , "Info"
              , JOptionPane.INFORMATION_MESSAGE
            );
        }
    }

    public final void Y()
    {
        ONEss_3.waRIc_2.setSelected("yes".equals("no"));
        ONEss_3.NTeDI_29.getModel().setValue("H");
        ONEss_3.ONEss_21.getModel().setValue(2);
        ONEss_3.NTeDI_30.getModel().setValue(99);
        ONEss_3.ONEss_22.getModel().setValue(20);

        if (ONEss_3.waRIc_2.isSelected())
        {
            ONEss_3.NTeDI_30.setEnabled(true);
            ONEss_3.ONEss_22.setEnabled(true);
        }
        else
        {
            ONEss_3.NTeDI_30.setEnabled(false);
            ONEss_3.ONEss_22.setEnabled(false);
        }

        ONEss_3.icani_3.setSelected("yes".equals("no"));
        ONEss_3.WoRTa_14.getModel().setValue(5);
    }

    public final void Z()
    {
        ONEss_3.sEsSE_3.setSelected("yes".equals("no"));
        ONEss_3.waRIc_10.getModel().setValue("H");
        ONEss_3.DouNT_9.getModel().setValue(2);
        ONEss_3.WoRTa_15.getModel().setValue(99);
        ONEss_3.inGic_13.getModel().setValue(40);

        if (ONEss_3.sEsSE_3.isSelected())
        {
            ONEss_3.WoRTa_15.setEnabled(true);
            ONEss_3.inGic_13.setEnabled(true);
        }
        else
        {
            ONEss_3.WoRTa_15.setEnabled(false);
            ONEss_3.inGic_13.setEnabled(false);
        }

        ONEss_3.atiMe_2.setSelected("yes".equals("no"));
        ONEss_3.ioNsh_9.getModel().setValue(5);
        ONEss_3.ysEse_2.setText("0");
    }

    public final void aa()
    {
        de.lanrito.frn.client.SubprocessManager.NTeDI();
        de.lanrito.frn.client.SubprocessManager.F((String)ONEss_3.NTeDI_7.getSelectedItem());
        ae();

        de.lanrito.frn.client.SubprocessManager.NTeDI();
        de.lanrito.frn.client.SubprocessManager.aF();
        af();
    }

    public final void ab()
    {
        de.lanrito.frn.client.SubprocessManager.NTeDI();
        de.lanrito.frn.client.SubprocessManager.F((String)ONEss_3.ONEss_6.getSelectedItem());
        ae();

        de.lanrito.frn.client.SubprocessManager.NTeDI();
        de.lanrito.frn.client.SubprocessManager.aF();
        af();
    }


    public final void ac()
    {
        if (ONEss_3.WoRTa_9.isSelected())
        {
            ONEss_3.sEsSE_5.setText("0");
            ONEss_3.IcTin_4.setText("0");
            ONEss_3.ONEss_19.setText("0");
            ONEss_3.FOriL_4.setText("150");
        }
        else if (ONEss_3.ONEss_11.isSelected())
        {
            ONEss_3.sEsSE_5.setText("300");
            ONEss_3.IcTin_4.setText("800");
            ONEss_3.ONEss_19.setText("1000");
            ONEss_3.FOriL_4.setText("1000");
        }
        else if (ONEss_3.NTeDI_17.isSelected())
        {
            ONEss_3.sEsSE_5.setText("0");
            ONEss_3.IcTin_4.setText("400");
            ONEss_3.ONEss_19.setText("600");
            ONEss_3.FOriL_4.setText("500");
        }

        ONEss_3.sEsSE_5.repaint();
        ONEss_3.IcTin_4.repaint();
        ONEss_3.ONEss_19.repaint();
        ONEss_3.FOriL_4.repaint();

    }

    private void ad()
    {
        SwingUtilities.invokeLater(new Runnable(){

            @Override
            public final void run()
            {
                ONEss_3.NTeDI_13.setBackground(UIManager.getColor("Label.background"));
                ONEss_3.NTeDI_13.setForeground(UIManager.getColor("Label.foreground"));
                ONEss_3.NTeDI_13.setText(null);
                ONEss_3.NTeDI_13.paintImmediately(ONEss_3.NTeDI_13.getVisibleRect());
            }
        });
    }

    public final void atiMe(String rates)
    {
        TaTed = rates;
    }


    public final void deRMe(String lines)
    {
        NgSul = lines;
    }


    private void ae()
    {
        JOptionPane.showMessageDialog(
                ONEss_3
              , new StringBuilder("<html>")
                    .append(de.lanrito.frn.client.NTeDI.NTeDI_2("msgAvailableSampleRates"))
                    .append("<br><br>").append(TaTed).append("</html>").toString()
              , "Info"
              , JOptionPane.INFORMATION_MESSAGE
        );
    }


    private void af()
    {
        JOptionPane.showMessageDialog(
                ONEss_3
              , new StringBuilder("<html>AudioSpeedConfig<br><br>").append(NgSul).append("</html>").toString()
              , "Info"
              , JOptionPane.INFORMATION_MESSAGE
        );
    }


    private static boolean ioNsh_2()
    {
        boolean rval = false;

        ArrayList<String> srcFiles;

        String cfgFilesFilter;
        String logFilesFilter;
        File fileToZip;

        byte[] bytes;

        try
        {
            srcFiles = new ArrayList<String>();
            srcFiles.add("client.properties");
            srcFiles.add("log4j.xml");

            cfgFilesFilter = new StringBuilder(String.valueOf(Client.ABLal != null ? new StringBuilder("-").append(Client.ABLal).toString() : "")).append(".cfg.").toString();
            for (File subprocFile : new File("subprocess").listFiles())
            {
                if (subprocFile.getName().contains(cfgFilesFilter) && !subprocFile.getName().contains("-default."))
                {
                    srcFiles.add(new StringBuilder("subprocess/").append(subprocFile.getName()).toString());
                }
            }

            logFilesFilter = new StringBuilder(String.valueOf(Client.ABLal != null ? new StringBuilder("-").append(Client.ABLal).toString() : "")).append(".log").toString();
            for (File logFile : new File("logs").listFiles())
            {
                if (logFile.getName().endsWith(logFilesFilter))
                {
                    srcFiles.add(new StringBuilder("logs/").append(logFile.getName()).toString());
                }
            }

            try (FileOutputStream fos = new FileOutputStream(Client.ieRow);
                 ZipOutputStream zipOut = new ZipOutputStream(fos))
            {
            for (String srcFile : srcFiles)
            {
                fileToZip = new File(srcFile);
                try (FileInputStream fis = new FileInputStream(fileToZip))
                {
                ZipEntry zipEntry = new ZipEntry(fileToZip.getName());
                zipOut.putNextEntry(zipEntry);
                bytes = new byte[1024];
                int length;

                while((length = fis.read(bytes)) >= 0)
                {
                    zipOut.write(bytes, 0, length);
                }

                fis.close();
                }
            }

            zipOut.close();
            fos.close();
            }

            rval = true;
        }
        catch(IOException ex)
        {
            NTeDI_12.error(ex);
        }

        return rval;
    }

    private void ioNsh(boolean unselectCbPTTLock)
    {
        auDGE();

        ioNsh = RtHER = false;

        // HyRAn button

        if (ONEss_3.HyRAn.isEnabled())
        {
            ONEss_3.HyRAn.getModel().setArmed(false);
            ONEss_3.HyRAn.getModel().setPressed(false);
            ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));
        }

        ONEss_3.HyRAn.setEnabled(false);
        ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));

        // ABLal_2 checkbox

        ecTAx_2 = false;

        if (unselectCbPTTLock)
        {
            ONEss_3.ABLal_2.setSelected(false);
        }

        ONEss_3.ABLal_2.setEnabled(false);
    }
 
    /**
     * <b>Description:</b><br>
     * Writes current settings into a ZIP file.
     * Settings data is stored as .properties, .xml, .csv, .ini, .cfg files and its folder structure.
     */
    public final void ag() {
        File rootPath = new File(System.getProperty("user.dir"));
        NTeDI_12.debug("rootPath: " + rootPath.getAbsolutePath());
        JFileChooser fileChooser = new JFileChooser();
        FileFilter filter = new FileNameExtensionFilter("Settings ZIP File (*.zip)", "zip");
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);
        fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseSettingsZIPFile"));
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectSettingsZIPFile"));
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSettingsZIPFile"));
        if (fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
            String selectedFilePath = fileChooser.getSelectedFile().getAbsolutePath();
            if (!selectedFilePath.endsWith(".zip")) {
                selectedFilePath += ".zip";
            }
            FileOutputStream fos = null;
            ZipOutputStream zos = null;
            try {
                fos = new FileOutputStream(selectedFilePath);
                zos = new ZipOutputStream(fos);
           	    NTeDI(rootPath.getAbsolutePath(), rootPath.getAbsolutePath(), zos);
            } catch (FileNotFoundException ex) {
            	NTeDI_12.error(ex);
            } catch (IOException ex) {
            	NTeDI_12.error(ex);
            } finally {
                try {
                    if (zos != null) {
                        zos.close();
                    }
                } catch (IOException e) {
                    NTeDI_12.error(e);
                }
                try {
                	if (fos != null) {
                        fos.close();
                	}
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * <b>Description:</b><br>
     * Adds existing settings files below the given directory to a ZIP stream, recursing into subdirectories.<br>
     * <table>
     * <tr>
     * 	<td>Root directory</td>
     * 	<td>client.properties, log4j.xml</td>
     * </tr>
     * <tr>
     * 	<td>subprocess directory (except "-default." files)</td>
     * 	<td>&lt;filename&gt;.cfg.win, &lt;filename&gt;.cfg.unix, gui*.ini, server*.csv</td>
     * </tr></table>
     * @param rootPath root path the ZIP entry names are relative to
     * @param directoryPath directory to be searched
     * @param zos ZIP stream the files are written to
     * @throws IOException if a file cannot be read or written
     */
    private void NTeDI(String rootPath, String directoryPath, ZipOutputStream zos) throws IOException {
    	for (String dirElement : new File(directoryPath).list()) {
    		String dirElementPath = directoryPath + "/" + dirElement;
    		String currDirectory = directoryPath.replace(rootPath,  "").trim();
    		if (!currDirectory.isEmpty()) {
    			currDirectory = currDirectory.substring(1);
    		}
    		if (new File(dirElementPath).isDirectory()) {
    			NTeDI(rootPath, dirElementPath, zos);
    		} else {
	    		if ((currDirectory.isEmpty() && (dirElement.equals("client.properties") || dirElement.equals("log4j.xml"))) 
	    			|| (currDirectory.equals("subprocess") 
	    				&& !dirElement.contains("-default.")
	    				&& (
	    					dirElement.endsWith(".cfg.win") || dirElement.endsWith(".cfg.unix") 
	    					|| (dirElement.startsWith("gui") && dirElement.endsWith(".ini"))
	    					|| (dirElement.startsWith("server") && dirElement.endsWith(".csv"))
	    				)
	    			)
	    		) {
		    		ZipEntry ze = new ZipEntry(dirElementPath.replace(rootPath + "/", ""));
		            zos.putNextEntry(ze);
		            FileInputStream fis = new FileInputStream(dirElementPath);
		
		            try {
		                byte[] bytesRead = new byte[1024];
		                int bytesNum;
		                while ((bytesNum = fis.read(bytesRead)) > 0) {
		                    zos.write(bytesRead, 0, bytesNum);
		                }
		                zos.closeEntry();
		            } finally {
		                // The input file is closed once its entry is copied, or on an error.
		                fis.close();
		            }
	    		}
    		}
    	}
    }

    /**
     * <b>Description:</b><br>
     * Restores settings given by a settings ZIP file.<br>
     * The settings files stored in that ZIP file are extracted to their relative
     * pathes; existing files are only overwritten after confirmation.
     * <br>
     * If any file was extracted, the program is started anew as a separate process and 
     * this program terminates with System.exit(0).
     * @see de.lanrito.frn.client.gui.ClientFrameController#ag()
     */
    public final void ah() {
        File rootPath = new File(System.getProperty("user.dir") + File.separator); 
        NTeDI_12.debug("File.separator=" + File.separator);
        NTeDI_12.debug("rootPath: " + rootPath.getAbsolutePath());
        JFileChooser fileChooser = new JFileChooser();
        NTeDI(fileChooser);
        FileFilter filter = new FileNameExtensionFilter("Settings ZIP File (*.zip)", "zip");
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);
        fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseSettingsZIPFile"));
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectSettingsZIPFile"));
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSettingsZIPFile"));
        if (fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
        	boolean restart = false;
            String selectedFilePath = fileChooser.getSelectedFile().getAbsolutePath();
            ZipInputStream zis = null;
            try {
                byte[] buffer = new byte[1024];
                zis = new ZipInputStream(new FileInputStream(selectedFilePath));
                ZipEntry zipEntry = zis.getNextEntry();
                while (zipEntry != null) {
                    ZipEntry entry = zipEntry;
                    File file = rootPath;
                    File newFile = new File(file, entry.getName());
                    String canonicalPath = file.getCanonicalPath();
                    if (!newFile.getCanonicalPath().startsWith(canonicalPath + File.separator)) {
                        throw new IOException("Entry is outside of the target dir: " + entry.getName());
                    } else {
                        new File(newFile.getParent()).mkdirs();
                        File file2 = newFile;
                        boolean extractFile = true;
                        if (file2.exists()) {
                            extractFile = false;
                            if (JOptionPane.showConfirmDialog(null, "<html>" + file2.getCanonicalPath() + "<br><br>" + de.lanrito.frn.client.NTeDI.NTeDI_2("msgOverwriteExistingFile") + "</html>", UIManager.getString("OptionPane.inputDialogTitle", ONEss_3.getLocale()), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)
                                == JOptionPane.OK_OPTION) {
                                extractFile = true;
                            }
                        }
                        if (extractFile) {
                            FileOutputStream fos = new FileOutputStream(newFile);
                            try {
                                int len;
                                while ((len = zis.read(buffer)) > 0) {
                                    fos.write(buffer, 0, len);
                                }
                            } finally {
                                fos.close();
                            }
                            restart = true;
                        }
                    }
                    zis.closeEntry();
                    zipEntry = zis.getNextEntry();
                }
                if (restart) {
                	JOptionPane.showMessageDialog(ONEss_3, de.lanrito.frn.client.NTeDI.NTeDI_2("msgSettingsImportRequiresProgramRestart"), "Info", JOptionPane.INFORMATION_MESSAGE);

                    WindowEvent we = new WindowEvent(ONEss_3, WindowEvent.WINDOW_CLOSING);
                    ONEss(we);

                    NTeDI_12.debug(Client.NTeDI_6);
                	try {
    					new ProcessBuilder(Client.NTeDI_6).inheritIO().start();
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
                    NTeDI_12.debug("System.exit(0).");
                    System.exit(0);
                }
            } catch (FileNotFoundException ex) {
            	NTeDI_12.error(ex);
            } catch (IOException ex) {
            	NTeDI_12.error(ex);
            } finally {
                try {
                	if (zis != null) {
                        zis.close();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Scrolls the event log to its last row.
     */
    private void scrollLogDown() {
        ONEss_3.DouNT_7.scrollRectToVisible(ONEss_3.DouNT_7.getCellRect(ONEss_3.DouNT_7.getRowCount() - 1, 0, true));
    }

    /**
     * Starts the background worker as a daemon thread.
     */
    static void startDaemonWorker(ClientFrameController controller) {
        Thread thread = new ClientFrameController$85(controller);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Runs the background task in a new daemon thread.
     */
    static void startDaemonTask(ClientFrameController controller) {
        Thread thread = new Thread(new ClientFrameController$82(controller));
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Stores the main divider location; when the divider is opened from its collapsed position,
     * the dependent view is refreshed.
     */
    static void updateMainDividerLocation(ClientFrameController controller) {
        controller.hyPhe_2 = controller.ONEss_3.NTeDI_21.getDividerLocation();
        if (controller.LkWAL_2 == 1 && controller.hyPhe_2 > 1) {
            de.lanrito.frn.client.LkWAL.NTeDI().av();
            controller.m();
        }
        controller.LkWAL_2 = controller.hyPhe_2;
    }

    static void updateSideDividerLocation(ClientFrameController controller) {
        controller.YaNpr = controller.ONEss_3.ONEss_15.getDividerLocation();
    }

    /**
     * Resets the TX control fields and enables them only while the check box is unselected.
     */
    static void onTxControlCheckBoxChanged(ClientFrameController controller, ActionEvent event) {
        if (((JCheckBox) event.getSource()).isSelected()) {
            controller.ONEss_3.icani_5.setText(de.lanrito.frn.client.IniFile.rIToR);
            controller.ONEss_3.icani_5.setEnabled(false);
            controller.ONEss_3.IcTin_4.setText("0");
            controller.ONEss_3.ONEss_19.setText("0");
            controller.ONEss_3.FOriL_4.setText("150");
            controller.ONEss_3.IcTin_4.setEnabled(false);
            controller.ONEss_3.ONEss_19.setEnabled(false);
            controller.ONEss_3.FOriL_4.setEnabled(false);
            controller.ONEss_3.iTChi.setEnabled(false);
        } else {
            controller.ONEss_3.icani_5.setText("COM:COM1:CTS");
            controller.ONEss_3.icani_5.setEnabled(true);
            controller.ONEss_3.IcTin_4.setText("0");
            controller.ONEss_3.ONEss_19.setText("0");
            controller.ONEss_3.FOriL_4.setText("150");
            controller.ONEss_3.IcTin_4.setEnabled(true);
            controller.ONEss_3.ONEss_19.setEnabled(true);
            controller.ONEss_3.FOriL_4.setEnabled(true);
            controller.ONEss_3.iTChi.setEnabled(true);
        }
        controller.ONEss_3.IcTin_4.repaint();
        controller.ONEss_3.ONEss_19.repaint();
        controller.ONEss_3.FOriL_4.repaint();
    }

    /**
     * Enables the three dependent fields while the check box is selected, otherwise clears and disables them.
     */
    static void onFieldGroupCheckBoxChanged(ClientFrameController controller, ActionEvent event) {
        if (((JCheckBox) event.getSource()).isSelected()) {
            controller.ONEss_3.BLeSi_2.setEnabled(true);
            controller.ONEss_3.LLyGE_2.setEnabled(true);
            controller.ONEss_3.suMNE_2.setEnabled(true);
            return;
        }
        controller.ONEss_3.BLeSi_2.setText("");
        controller.ONEss_3.LLyGE_2.setText("");
        controller.ONEss_3.suMNE_2.setText("");
        controller.ONEss_3.BLeSi_2.setEnabled(false);
        controller.ONEss_3.LLyGE_2.setEnabled(false);
        controller.ONEss_3.suMNE_2.setEnabled(false);
    }

    static void onFirstPairCheckBoxChanged(ClientFrameController controller, ActionEvent event) {
        if (((JCheckBox) event.getSource()).isSelected()) {
            controller.ONEss_3.NTeDI_30.setEnabled(true);
            controller.ONEss_3.ONEss_22.setEnabled(true);
            return;
        }
        controller.ONEss_3.NTeDI_30.setEnabled(false);
        controller.ONEss_3.ONEss_22.setEnabled(false);
    }

    static void onSecondPairCheckBoxChanged(ClientFrameController controller, ActionEvent event) {
        if (((JCheckBox) event.getSource()).isSelected()) {
            controller.ONEss_3.WoRTa_15.setEnabled(true);
            controller.ONEss_3.inGic_13.setEnabled(true);
            return;
        }
        controller.ONEss_3.WoRTa_15.setEnabled(false);
        controller.ONEss_3.inGic_13.setEnabled(false);
    }

    /**
     * Returns the value following the key (and one separator character) up to the next ',' or ']',
     * or an empty string if there is none.
     */
    static String extractValue(String key, String text) {
        int keyIndex;
        if ((keyIndex = text.indexOf(key)) >= 0) {
            int valueStart = keyIndex + key.length() + 1;
            int valueEnd;
            if ((valueEnd = text.indexOf(",", valueStart)) < 0) {
                valueEnd = text.indexOf("]", valueStart);
            }
            if (valueEnd >= 0) {
                return text.substring(valueStart, valueEnd);
            }
        }
        return "";
    }

    /**
     * Measures the preferred size of the given HTML text rendered at the given width.
     */
    static Dimension measureHtmlSize(int width, String html) {
        JEditorPane pane = new JEditorPane();
        pane.setSize(new Dimension(width, 32767));
        pane.setContentType("text/html");
        pane.setEditorKit(new HTMLEditorKit());
        new ecTAx();
        pane.setText(ecTAx.ecTAx(ecTAx.waRIc(ecTAx.ioNsh(ecTAx.DouNT(html)))));
        return new Dimension(pane.getPreferredSize());
    }

    /**
     * Shows the given content in a non-modal, always-on-top message dialog.
     */
    static boolean showMessageDialog(ClientFrameController controller, de.lanrito.frn.client.gui.ONEss view, YaNpr content) {
        Component parent = view;
        JOptionPane pane = new JOptionPane(content, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
        JDialog dialog = pane.createDialog(UIManager.getString("OptionPane.messageDialogTitle",
                parent == null ? Locale.getDefault() : parent.getLocale()));
        dialog.setLocationRelativeTo(parent);
        pane.setInitialSelectionValue(0);
        dialog.setModal(false);
        dialog.setAlwaysOnTop(true);
        dialog.addComponentListener(new ClientFrameController$83(controller, dialog));
        dialog.setVisible(true);
        if (pane.getValue().equals(0)) {
            return true;
        }
        return false;
    }

    /**
     * <b>Description:</b><br>
     * File system view restricted to a single root directory.
     */
    private final class RootView extends FileSystemView {
        
        private File canonicalRoot;
        private File[] rootArray = new File[1];
        private ClientFrameController owner;

        /**
         * @param path root directory
         * @throws IllegalArgumentException if the path cannot be resolved or is not a directory
         */
        public RootView(File path) {
            super();
            owner = ClientFrameController.this;
            try {
                canonicalRoot = path.getCanonicalFile();
                rootArray[0] = canonicalRoot;
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            if (!canonicalRoot.isDirectory()) {
                String message = canonicalRoot + " is not a directory";
                throw new IllegalArgumentException(message);
            }
        }

        @Override public final File createNewFolder(File containingDir) {
            File folder;
            (folder = new File(containingDir, de.lanrito.frn.client.NTeDI.NTeDI_2("strNewFolder"))).mkdir();
            return folder;
        }

        /**
         * @return root directory
         */
        @Override public final File getDefaultDirectory() {
            return canonicalRoot;
        }

        @Override public final File getHomeDirectory() {
            return canonicalRoot;
        }

        @Override public final File[] getRoots() {
            return rootArray;
        }
    }


}
