package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.GlobalScreen;
import com.github.kwhat.jnativehook.NativeHookException;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;

import java.awt.AWTEvent;
import java.awt.CheckboxMenuItem;
import java.awt.TrayIcon;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Controller Klasse für das Hauptfenster (GUI)
 */
public class ClientFrameController implements de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI,
		de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener,
		WindowStateListener, NativeKeyListener {
	protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);
	
	private static ClientFrameController NTeDI_2 = null;

	/**
	 * Hauptfenster
	 */
	ONEss ONEss_3;
		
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
	private int WoRTa = 0;
	
	/** SimpleDateFormat um die akt. Uhrzeit im HH:mm- Format auszugeben*/
	private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");
	/** formatter um Zeit auszugeben*/
	private DateTimeFormatter NTeDI_5 = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss").withZone(ZoneId.systemDefault());
	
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
	
	/**
	 * komplettes Model der Mute/Block - Liste
	 */
	private ArrayList<MuteBlockAdminListRow> WoRTa_3;
	
	/**
	 * Flag <code>ioNsh</code>
	 */
	private boolean ioNsh = false;
	
	/**
	 * Flag <code>RtHER</code>
	 */
	private boolean RtHER = false;
	
	private int waRIc;
	
	private int DouNT = -1;
	private int ioNsh_2 = -1;
	int YaNpr = -1;
	private int tiNSL = -1;
	private String RDEra;

	private ClientFrameController$78 NTeDI_9;
	
	private Timer waRIc_2 = null;
	
	int RablY = 0;
	
	int auDGE = 0;
	
	int whiNT = 0;
	
	int ateDI_2 = 1;
		
	private int[] NTeDI_14 = new int[3];
	
	/**SystemTrayIcon, um nicht angezeigtes Hauptfenster zu repräsentieren*/
	private TrayIcon NTeDI_15 = null;

	private String eLesT = null;
			
	private CheckboxMenuItem NTeDI_17;
	private CheckboxMenuItem WoRTa_6;
	
	private de.lanrito.frn.client.ABLal NTeDI_18 = null;
	
	private String TaTed;
	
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


	private ScheduledExecutorService ONEss_8 = null;
	
	private int FOriL = 0;
	private int icani_2 = 0;
	private int HyRAn = 0;
	private int atiMe = 0;
	private int deRMe = 0;


	private Object NTeDI_20 = new Object();

	/** <code>true</code>, wenn der native Key-Hook registriert werden konnte */
	private boolean ieRow_2 = false;

	private whiNT NTeDI_21 = null;

	private whiNT ONEss_9 = null;

	private String IENEL = null;

	private String Ftedb = null;

	private String iSToU = null;

	private int ABLal = 0;

	private int GaRdi = 0;

	private int FIEsT = 0;

	/**
	 * Valid input starts with a letter or digit, followed by 5 to 253 of letters, digits and @ . _
	 * % + -, case-insensitive. The total length is 6 to 254, so "ab.c@d" matches and "abcde" does
	 * not.
	 */
	private static Pattern NTeDI_22 = Pattern.compile(
			"^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", 
			Pattern.CASE_INSENSITIVE);
	
	
	private String Euted;


	private String yNclI;


	private int[] ONEss_11 = new int[7];

	private int[] WoRTa_7 = new int[5];

	/**
	 * reicht das Setzen der Checkbox (Spalte 0) einer Tabellenzeile
	 * samt Kontext (Spalte 2) weiter
	 */
	final class NTeDI implements TableModelListener {
		private ClientFrameController ONEss;

		NTeDI() {
			ONEss = ClientFrameController.this;
		}

		/**
		 * Only edits in column 0 are forwarded. Structural changes report ALL_COLUMNS (-1) and are
		 * ignored.
		 */
		@Override
		public final void tableChanged(TableModelEvent e) {
			int row = e.getFirstRow();
			int column = e.getColumn();
			if (column == 0) {
				TableModel model = (TableModel) e.getSource();
				// Column 0 must hold a Boolean and column 2 a String; any other type makes the
				// cast fail.
				Boolean checked = (Boolean) model.getValueAt(row, column);
				String ctx = (String) model.getValueAt(row, 2);
				NTeDI_12.debug(ctx + ":" + checked);
				// Forwards the context from column 2 together with the new checkbox state.
				de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
			}
		}
	}
	
	/** 
	 * registriert alle Listener der GUI sowie
	 * den Key-Listener für die PTT-Taste
	 */
	private void waRIc_2() {
		NTeDI_12.debug("initGUI_Listeners() ...");
		// The window is not closed automatically. Closing is left entirely to the windowClosing
		// handler below.
		ONEss_3.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
					
		// Every attempt to close the window goes to NTeDI(WindowEvent).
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
		ONEss_3.addWindowStateListener(this);

		// PropertyChangeListener für Splitpanes
		ONEss_3.NTeDI_21.addPropertyChangeListener("dividerLocation", new ClientFrameController$121(this));
		ONEss_3.ONEss_15.addPropertyChangeListener("dividerLocation", new ClientFrameController$132(this));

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
			
			// Press and release are handled separately so the action spans the time the button is
			// held. The click handler above does nothing.
			public void mousePressed(MouseEvent e) {
				ONEss(e);
			}
			
			public void mouseReleased(MouseEvent e) {
				WoRTa(e);
			}

		});
				
		ONEss_3.ABLal_2.addActionListener(new ActionListener() {
						
			@Override
			public void actionPerformed(ActionEvent e) {
				NTeDI(e);
			}
		});

		// Only SELECTED is handled. When the selection moves, the previous item also fires
		// DESELECTED, and reacting to that would trigger a second call.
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
		
		// Fires on every selection change in the tree, whether by mouse or keyboard.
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

		// Fires whenever the visible part of the scrolled view changes, for example while
		// scrolling.
		ONEss_3.NTeDI_20.getViewport().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {eLesT();}
		});
				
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
				// The action runs after the current event has finished on the event dispatch
				// thread.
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
		
		ONEss_3.inGic_5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Cosin();
			}
		});
		
		ONEss_3.NTeDI_9.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					ErIST();
			}
		});
		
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
		
		// The listener is attached to the current model instance. If the table gets a new model
		// later, changes to it are no longer reported.
		ONEss_3.waRIc_7.getModel().addTableModelListener(new NTeDI());
		
		ONEss_3.icani_2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				O();
			}
		});
		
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
		
		ONEss_3.eRsHe.addMouseListener(new MouseAdapter() {
			
			public void mouseClicked(MouseEvent e) {
				// Starts PTT recording. Key code and location are reset to -1, but IcTin keeps its
				// old value until a key is taken.
				ieRow = -1;
				GRagE = -1;
				ONEss_3.hyPhe_4.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("lblPTTKeyText"));
				// From here on, the next accepted key press is taken by the key listener, either
				// the native one or the AWT fallback.
				LkWAL_3 = true; //=> bei nächstem Key auslesen
				// These controls stay disabled until a key has been recorded, so settings cannot
				// change mid-recording.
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
				// Passes the action event on to a handler of this controller.
				ClientFrameController.access$1000(ClientFrameController.this, e);
			}
		});
		
		ONEss_3.RtHER_7.addFocusListener(new FocusListener() {
				private String omBEs;

				@Override
			    public void focusGained(FocusEvent e) {
			        // Remembers the text at focus gain so that focus loss can tell whether it was
			        // edited.
			        omBEs = ((MERWI)e.getSource()).getText();
			    }

			    @Override
			    public void focusLost(FocusEvent e) {
			        String currValue = ((MERWI)e.getSource()).getText();
			            // The text is lowercased only when it was changed. An untouched field
			            // keeps its exact text, for example "AbC" stays "AbC" if not edited.
			            if (currValue.equals(omBEs)) {
			                // Nix tun
			            } else {
			                ((MERWI)e.getSource()).setText(currValue.toLowerCase());
			            }
			    }
		});
		
		ONEss_3.GaRdi_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ClientFrameController.access$1100(ClientFrameController.this, e);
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
				ClientFrameController.access$1200(ClientFrameController.this, e);
			}
		});
		
		ONEss_3.sEsSE_3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ClientFrameController.access$1300(ClientFrameController.this, e);
			}
		});
		
		
///////////////////////////////////////////////////
// Natives Keylistener auf dem Keyboard hinzufügen
///////////////////////////////////////////////////
		try {
			// Logger für nativeKeyEventHook ausschalten
			Logger logger = Logger.getLogger(GlobalScreen.class.getPackage().getName());
			// Turns off the hook library's own logging. Without this, every native event would be
			// logged.
			logger.setLevel(Level.OFF);
			// Without this, records would still reach the root logger's console handler.
			logger.setUseParentHandlers(false);
						
			// The locator property has to be set before registerNativeHook(), because the hook
			// loads its native library during registration.
			System.setProperty("jnativehook.lib.locator", auDGE.class.getCanonicalName());
			GlobalScreen.registerNativeHook();
			// Added only after registerNativeHook() has returned without error.
			GlobalScreen.addNativeKeyListener(this);
			NTeDI_12.info("nativeKeyEventHook registered.");
			// Set only after both registration and listener installation have succeeded. A false
			// value here selects the AWT fallback below.
			ieRow_2 = true;
		} catch (UnsatisfiedLinkError e) {
			NTeDI_12.error(e);
			ieRow_2 = false;
		} catch (NativeHookException e1) {
			NTeDI_12.error(e1);
			ieRow_2 = false;
		}
	
		// Fallback when the native hook is unavailable. An AWT listener only sees key events
		// dispatched inside this application, so PTT works only while one of its windows has
		// focus.
		if (!ieRow_2) {
			NTeDI_12.error("There was a problem registering the nativeKeyEventHook. Therefore, the Java AWT keyEvent Listener is now used instead.");
			//NOTE:  für den Fall dass der native key EventHook nicht registriert werden konnte
			ONEss_3.getToolkit().addAWTEventListener(new AWTEventListener() { 
				public void eventDispatched(AWTEvent event) {						
					if (event instanceof KeyEvent){
						KeyEvent keyEvent = (KeyEvent) event;				
						// KeyEvent has no public getter for the raw code, so it is read from the
						// event's text form. The text must contain a rawCode entry with an integer
						// value.
						String value = access$1400("rawCode", keyEvent.toString());
						int rawCode = new Integer(value);
												
						//check ob gespeicherter PTT-Code das gedrückte Key ist - 
						de.lanrito.frn.client.icani iniFile = de.lanrito.frn.client.icani.NTeDI();
						
						switch (keyEvent.getID()) {
						case KeyEvent.KEY_PRESSED:
							NTeDI_12.trace(keyEvent);							
							// Recording mode: the first pressed key that NTeDI(int) accepts
							// becomes the new PTT key. Keys it rejects leave the mode active.
							if (LkWAL_3) {
								if (NTeDI(keyEvent.getKeyCode())) {
									ieRow = keyEvent.getKeyCode();
									GRagE = keyEvent.getKeyLocation();
									IcTin = rawCode;
									ONEss_3.hyPhe_4.setText(NTeDI(ieRow, GRagE, IcTin));										
									// Ends recording and re-enables the controls that were
									// disabled when recording started.
									LkWAL_3 = false;
									ONEss_3.WoRTa_9.setEnabled(true);
									ONEss_3.ONEss_11.setEnabled(true);
									ONEss_3.NTeDI_17.setEnabled(true);
									ONEss_3.WoRTa_3.setEnabled(true);
									// icani_5 stays disabled while WoRTa_3 is selected, matching
									// its state before recording.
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
						// KEY_TYPED events carry key code 0, so they can never match the stored
						// PTT key and are skipped.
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
		ONEss_3.HyRAn.setToolTipText(NTeDI(de.lanrito.frn.client.icani.NTeDI().BANnE_2(),
				de.lanrito.frn.client.icani.NTeDI().MERWI_2(), de.lanrito.frn.client.icani.NTeDI().EWriS_2()));
			
		// All GUI listeners and the PTT key listener, native or fallback, are in place at this
		// point.
		NTeDI_12.debug("initGUI_Listeners() done.");
	}


}
