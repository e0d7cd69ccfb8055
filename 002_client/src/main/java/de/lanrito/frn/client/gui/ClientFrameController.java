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

public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI, de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener, WindowStateListener {
	protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);
	private static ClientFrameController NTeDI_2 = null;
	de.lanrito.frn.client.gui.ONEss ONEss_3;

	private Locale NTeDI_3 = null;
	private String MERWI = "Nord";

	private int WoRTa = 0;

	private SimpleDateFormat NTeDI_4 = new SimpleDateFormat("HH:mm:ss");
	private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");
	private SimpleDateFormat WoRTa_2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	/**
	 * The zone is needed to format an Instant; without one, formatting an Instant throws.
	 */
	private DateTimeFormatter NTeDI_5 = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss").withZone(
			ZoneId.systemDefault());

	private String eRsHe;
	private String TRayS;
	private String EWriS;
	private String iTChi;
	private String tLeSt;
	private String OnOpe;
	private String ECtAt;
	private String deBoS;
	private String rvErs;
	private String rESse;
	String RICKN;
	private String cImaR;
	String ysEse;

	private int inGic_3 = 0;
	private ArrayList<MuteBlockAdminListRow> ONEss_4;
	private ArrayList<MuteBlockAdminListRow> WoRTa_3;
	private ArrayList<MuteBlockAdminListRow> inGic_2;
	private boolean ioNsh = false;
	private boolean ecTAx_2 = false;
	private boolean RtHER = false;

	private int waRIc;
	private int DouNT = -1;
	private int ioNsh_2 = -1;
	private int ecTAx_3 = -1;
	private int RtHER_2 = -1;
	int hyPhe_2 = -1;
	int LkWAL_2 = 1;
	int YaNpr = -1;
	private int tiNSL = -1;

	private String RDEra;
	private Color NTeDI_6;

	/**
	 * Daemon timer thread, so pending tasks never keep the JVM running.
	 */
	private Timer NTeDI_7 = new Timer(true);
	private TimerTask NTeDI_8;
	private Timer ONEss_5 = null;
	private TimerTask NTeDI_9;
	private Timer WoRTa_4 = null;
	private TimerTask NTeDI_10;
	private Timer inGic_4 = null;
	private TimerTask NTeDI_11;
	private Timer waRIc_2 = null;
	private TimerTask NTeDI_13;

	int RablY = 0;
	int auDGE = 0;
	int whiNT = 0;
	int ateDI_2 = 1;

	private int[] NTeDI_14 = new int[3];
	static Color ONEss_6 = new Color(0x00, 0x99, 0x00); // Dark green
	static Color WoRTa_5 = new Color(0xcc, 0x00, 0x00); // Dark red

	private boolean hyPhe_3;

	/* Icon management */

	private TrayIcon NTeDI_15 = null;
	private String eLesT = null;
	private MenuItem NTeDI_16;
	private CheckboxMenuItem NTeDI_17, ONEss_7, WoRTa_6;
	private de.lanrito.frn.client.ABLal NTeDI_18 = null;
	private ArrayList<String> waRIc_3 = null;
	private String TaTed;
	private String NgSul;
	private boolean LkWAL_3 = false;

	private int ieRow = -1;
	private int GRagE = -1;
	private int IcTin = -1;

	private ScheduledExecutorService ONEss_8 = null;

	private boolean YaNpr_2 = false;

	private int FOriL = 0;
	private int icani_2 = 0;
	private int HyRAn = 0;
	private int sEsSE_2 = 0;
	private int atiMe = 0;
	private boolean tiNSL_2 = false;
	private int deRMe = 0;
	private boolean RablY_2 = false;
	private boolean auDGE_2 = false;

	XStream NTeDI_19;
	private Object NTeDI_20 = new Object();

	private boolean whiNT_2 = false;
	private boolean ateDI_3 = false;
	private boolean ieRow_2 = false;
	private whiNT NTeDI_21 = null;
	private whiNT ONEss_9 = null;
	private String IENEL = null;
	private String Ftedb = null;
	private String iSToU = null;
	private boolean GRagE_2 = false;
	private int ABLal = 0;
	private int GaRdi = 0;
	private int FIEsT = 0;

	/**
	 * One leading letter or digit plus 5 to 253 more characters, so the total length is 6 to 254.
	 */
	private static Pattern NTeDI_22 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE);
	private static Pattern ONEss_10 = Pattern.compile(
			"^[A-Z0-9._%+-]{1,64}@(?:(?=[A-Z0-9-]{1,63}\\.)[A-Z0-9]+(?:-[A-Z0-9]+)*\\.){1,8}[A-Z]{2,63}$",
			Pattern.CASE_INSENSITIVE);

	private String Euted;
	private String yNclI;
	boolean IcTin_2 = false;
	private int[] ONEss_11 = new int[7];
	private int[] WoRTa_7 = new int[5];

	/**
	 * @return the instance
	 */
	public static ClientFrameController NTeDI() {
		// Created lazily on the first call; the constructor is private, so this is the only way to
		// obtain an instance.
		if (NTeDI_2 == null)
			NTeDI_2 = new ClientFrameController();
		return NTeDI_2;
	}

	/**
	 * Basic constructor without arguments
	 */
	private ClientFrameController() {
		XStream stream = new XStream();
		// NONE must come first: it clears every permission, so anything added before it would be
		// dropped.
		stream.addPermission(NoTypePermission.NONE);
		stream.addPermission(NullPermission.NULL);
		stream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		// The "**" wildcard also admits subpackages; with nulls and primitives, these are the only
		// types the stream will read or create.
		stream.allowTypesByWildcard(new String[] { "de.lanrito.frn.client.values.**" });

		// Maps the element name "SMI" to this class; the annotations are processed too so its
		// field mappings apply.
		stream.alias("SMI", SystemManagerServerInfo.class);
		stream.processAnnotations(SystemManagerServerInfo.class);
		NTeDI_19 = stream;
	}

	/**
	 * @return the locale
	 */
	private Locale NTeDI_2() {
		if (NTeDI_3 == null) {
			// Cached after the first call; the Locale constructor throws NullPointerException if
			// either property is unset.
			NTeDI_3 = new Locale(System.getProperty("user.language"), System.getProperty("user.country"));
		}
		return NTeDI_3;
	}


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
			int row = e.getFirstRow();
			int column;
			// Whole-row and structure events report ALL_COLUMNS rather than 0, so they are ignored
			// here; only the first row of a multi-row event is reported.
			if ((column = e.getColumn()) == 0) {
				TableModel model;
				// Assumes column 0 holds a Boolean and column 2 a String; other types throw
				// ClassCastException.
				Boolean checked = (Boolean) (model = (TableModel) e.getSource()).getValueAt(row, column);
				String ctx = (String) model.getValueAt(row, 2);

				ClientFrameController.NTeDI_12.debug(new StringBuilder(String.valueOf(ctx)).append(":").append(checked).toString());
				de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
			}
		}
	}

}
