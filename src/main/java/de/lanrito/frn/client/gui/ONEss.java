/*
 * Builds the client's whole main window in one constructor: a top-level tab pane holding the main
 * view, a settings tab with ten nested section tabs, mute and block lists, an access list, an
 * event log and an about page. The main view splits a connection tree from a vertical split whose
 * top holds the connect row, the client table and the PTT row, and whose bottom holds the text
 * message table and the entry row. Nearly all visible text comes from
 * de.lanrito.frn.client.NTeDI.NTeDI_2 by key; a few labels use fixed literals. The list tables
 * follow one recipe: left-aligned headers, no column reordering, a DefaultTableModel that refuses
 * edits (apart from the access list's first column), one placeholder row, fixed preferred widths
 * and, for five of the seven, an automatic row sorter kept in a field. The main view and the list
 * tabs are arranged with GroupLayout groups, while the settings sections and the about tab place
 * every control by absolute bounds on null-layout panels.
 */
package de.lanrito.frn.client.gui;

import de.lanrito.frn.client.values.CharacterSetComboBoxItem;
import de.lanrito.frn.client.values.SysmanServerComboBoxItem;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultRowSorter;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AbstractDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Main window of the client. The constructor only builds and lays out components and stores them
 * in fields; it registers no listeners. Any code that wires up behaviour depends on these fields
 * being assigned here. Components that appear only inside a GroupLayout group are added to their
 * host container by GroupLayout itself. That is why panelConnect, panelClock, panelTblClients and
 * others have no explicit add call.
 */
public class ONEss extends JFrame {
	/**
	 * One logger for the class. In this constructor it only records a MalformedURLException from
	 * one of the fixed link URLs.
	 */
	private static Log NTeDI_12 = LogFactory.getLog(ONEss.class);

	/**
	 * This field has the same simple name as the class. Java keeps type, constructor and field
	 * names in separate namespaces, so it compiles. The value starts at -1.
	 */
	protected static int ONEss = -1;
	/**
	 * Formats 24-hour wall-clock times, for example 14:05:09. SimpleDateFormat holds mutable
	 * state, so this instance must not be used by more than one thread at a time.
	 */
	private SimpleDateFormat NTeDI_2 = new SimpleDateFormat("HH:mm:ss");

	/**
	 * Each of the 35 button fields from here down to iTChi is assigned once in the constructor and
	 * keeps that instance. Several of these names are also type names in this package (GaRdi,
	 * HyRAn, LkWAL, YaNpr, RtHER, FIEsT, BANnE, ABLal, DouNT, ieRow, atiMe); Java tells the field
	 * and the type apart by where the name appears, so new GaRdi(...) builds the type while GaRdi
	 * = ... assigns the field.
	 */
	protected JButton NTeDI_3; // add e-mail address
	protected JButton ONEss_2; // apply message
	protected JButton WoRTa; // audio level test
	protected JButton inGic; // cancel
	protected JButton waRIc; // browse connect sound config file
	protected JButton DouNT; // browse hours dir
	protected JButton ioNsh; // browse informer dir
	protected JButton ecTAx; // browse recorder dir
	protected JButton RtHER; // browse sound connect
	protected JButton hyPhe; // browse sound disconnect
	protected JButton LkWAL; // browse sound courtesy
	protected JButton YaNpr; // browse sound courtesy empty net
	protected JButton tiNSL; // browse sound error
	protected JButton RablY; // browse sound no connection
	protected JButton auDGE; // browse sound radio BOT
	protected JButton whiNT; // browse sound server BOT
	protected JButton ateDI_2; // browse sound server EOT
	protected JButton ieRow; // browse sound reject
	protected JButton GRagE; // browse sound roger
	protected JButton IcTin; // browse sounds dir
	protected JButton FOriL; // connect
	protected JButton icani_2; // preview
	/**
	 * This is the PTT button itself. It is not added to the PTT row directly but to the
	 * null-layout panel NTeDI_4, which lets it keep fixed bounds; it starts disabled and with an
	 * enlarged bold font.
	 */
	protected JButton HyRAn; // PTT
	protected JButton sEsSE; // request password
	protected JButton atiMe; // save
	protected JButton deRMe; // send
	protected JButton ABLal; // support info file
	protected JButton GaRdi; // reset input advanced settings
	protected JButton FIEsT; // reset output advanced settings
	protected JButton BANnE; // check input sample rates
	protected JButton MERWI; // check output sample rates
	protected JButton eRsHe; // define PTT key
	protected JButton TRayS; // export
	protected JButton EWriS; // import
	protected JButton iTChi; // reset timer
	/**
	 * Null-layout panel whose only child is the PTT button. The PTT row's layout fixes this panel
	 * at 128 x 40 pixels, so any change to the button's bounds has to stay inside that box or the
	 * button is clipped.
	 */
	protected JPanel NTeDI_4; // PTT button panel

	/**
	 * Most fields in this run are plain JCheckBox. NTeDI_6, ONEss_5, WoRTa_3 and inGic_4 are
	 * declared with the type ABLal instead, so code reading or changing them has to use that type;
	 * the DTMF-input check box BANnE_4 is declared further down with the other grouped fields.
	 */
	protected JCheckBox NTeDI_5; // access list enabled
	protected JCheckBox ONEss_4; // connect sound config enabled
	protected JCheckBox WoRTa_2; // auto connect
	protected JCheckBox inGic_2; // hours enabled
	protected JCheckBox waRIc_2; // input AGC
	protected JCheckBox DouNT_2; // informer enabled
	protected JCheckBox ioNsh_2; // private message
	protected JCheckBox ecTAx_3; // recorder enabled
	protected JCheckBox RtHER_2; // silence informer enabled
	protected JCheckBox hyPhe_3; // sound connect enabled
	protected JCheckBox LkWAL_3; // sound disconnect enabled
	protected JCheckBox YaNpr_2; // sound courtesy enabled
	protected JCheckBox tiNSL_2; // sound courtesy empty net enabled
	protected JCheckBox RablY_2; // sound error enabled
	protected JCheckBox auDGE_2; // sound no connection enabled
	protected JCheckBox whiNT_2; // sound radio BOT enabled
	protected JCheckBox ateDI_3; // sound server BOT enabled
	protected JCheckBox ieRow_2; // sound server EOT enabled
	protected JCheckBox GRagE_2; // sound reject enabled
	protected JCheckBox IcTin_2; // sound roger enabled
	protected JCheckBox FOriL_2; // with TX control
	protected ABLal NTeDI_6; // beep on text message
	protected JCheckBox icani_3; // input HPF
	protected JCheckBox HyRAn_3; // LCD display script enabled
	protected JCheckBox sEsSE_3; // output AGC
	protected JCheckBox atiMe_2; // output HPF
	protected ABLal ONEss_5; // protocol short frames
	protected ABLal WoRTa_3; // COS via PTT key
	protected JCheckBox deRMe_2; // APRS enabled
	protected JCheckBox ABLal_2; // PTT lock
	protected JCheckBox GaRdi_2; // forced backup server
	protected ABLal inGic_4; // beep on change of client list
	protected JCheckBox FIEsT_2; // traffic LEDs
	/**
	 * Boxes that are never edited also use EditableComboBox. The constructor calls
	 * setEditable(false) on every EditableComboBox except the network box inGic_5, which is the
	 * only one that accepts typed values. The type parameter fixes what addItem accepts, for
	 * example Integer minutes in waRIc_3.
	 */
	protected EditableComboBox<String> NTeDI_7; // input audio device
	protected EditableComboBox<String> ONEss_6; // output audio device
	protected EditableComboBox<String> WoRTa_4; // language
	protected EditableComboBox<String> inGic_5; // network
	/**
	 * Unlike the other combo boxes this one uses the type atiMe. It holds the three system manager
	 * entries added in the auth section and is set non-editable there.
	 */
	protected atiMe<SysmanServerComboBoxItem> NTeDI_8; // system manager server
	protected EditableComboBox<Integer> waRIc_3; // monitor visible minutes
	protected EditableComboBox<String> DouNT_3; // country
	protected EditableComboBox<CharacterSetComboBoxItem> ioNsh_3; // character set
	/**
	 * The box lists NTeDI objects. Because NTeDI.toString returns the host, only host names are
	 * shown, while the port and the map address travel with the selected item and are read through
	 * its accessors.
	 */
	protected EditableComboBox<NTeDI> ecTAx_4; // APRS server
	protected EditableComboBox<String> RtHER_3; // theme
	protected ieRow NTeDI_9; // server
	/**
	 * The only private component field. It becomes the frame's glass pane at the very end of the
	 * constructor, so code outside this class reaches it through getGlassPane rather than by name.
	 */
	private InputBlockingPanel NTeDI_10; // glass pane
	protected JLabel NTeDI_11; // charset info
	/**
	 * The three clock labels start with the placeholders HH, MM and SS and sit one above the other
	 * on a null-layout panel; until something sets their text, the clock shows these letters.
	 */
	protected JLabel ONEss_7; // clock hours
	protected JLabel WoRTa_5; // clock minutes
	protected JLabel inGic_6; // clock seconds
	protected JLabel waRIc_4; // status
	protected JLabel DouNT_4; // system info
	protected JLabel ioNsh_4; // Java info
	protected JLabel ecTAx_5; // release
	protected JLabel RtHER_4; // settings file name
	/**
	 * Declared among the labels but built as a JTextArea, so the PTT state text can wrap over more
	 * than one line while looking like a label.
	 */
	protected JTextArea NTeDI_13; // PTT state text
	protected JLabel hyPhe_4; // PTT key text
	/**
	 * The two LED labels are opaque 20 x 10 boxes whose text is a single space, so only a
	 * background colour set on them can show anything. They share one etched border instance.
	 */
	protected JLabel LkWAL_4; // left LED
	protected JLabel YaNpr_3; // right LED
	protected JLabel tiNSL_3; // FRNClientConsole executable
	protected JLabel RablY_3; // indicator
	/**
	 * The trailing comment on each emoticon item is the exact text that item is created with; each
	 * item also carries the matching icon from ClientIcons, paired in the constructor.
	 */
	protected JMenuItem NTeDI_14; // :x
	protected JMenuItem ONEss_8; // :arrow:
	protected JMenuItem WoRTa_6; // :shock:
	protected JMenuItem inGic_7; // block
	protected JMenuItem waRIc_5; // bold begin
	protected JMenuItem DouNT_5; // bold end
	protected JMenuItem ioNsh_5; // clear field
	protected JMenuItem ecTAx_6; // clear event log
	protected JMenuItem RtHER_5; // clear text message table
	protected JMenuItem hyPhe_5; // :?
	protected JMenuItem LkWAL_5; // copy
	protected JMenuItem YaNpr_4; // :cry:
	protected JMenuItem tiNSL_4; // delete from access list
	protected JMenuItem RablY_4; // :!:
	protected JMenuItem auDGE_3; // :roll:
	protected JMenuItem whiNT_3; // :oops:
	protected JMenuItem ateDI_4; // :(
	protected JMenuItem ieRow_3; // grant admin rights
	protected JMenuItem GRagE_3; // :D
	protected JMenuItem IcTin_3; // :idea:
	protected JMenuItem FOriL_3; // image end
	protected JMenuItem icani_4; // image URL
	protected JMenuItem HyRAn_4; // :evil:
	/**
	 * Restore-sort-order entries exist for several tables: iTChi_2 in the client table popup,
	 * tLeSt for the muted table, OnOpe for the blocked table, ECtAt in the admin popup and deBoS
	 * in the access list popup. All are created enabled.
	 */
	protected JMenuItem deBoS; // access list: restore default sort order
	/**
	 * NTeDI_25 holds the information message text on the access list tab and wraps at word
	 * boundaries. ONEss_20 holds the DTMF commands and sits inside a scroll pane that only scrolls
	 * sideways.
	 */
	protected BANnE NTeDI_25, ONEss_20;
	protected ButtonGroup NTeDI_19, ONEss_13;
	/**
	 * Sorters of five tables: NTeDI_24 for clients, ONEss_18 for muted clients, WoRTa_12 for
	 * blocked clients, inGic_10 for admins and waRIc_8 for the access list. Each refers to the
	 * sorter JTable built for the model installed in the constructor, so replacing that table's
	 * model later leaves the field pointing at a sorter the table no longer uses.
	 */
	protected DefaultRowSorter<?, ?> NTeDI_24, ONEss_18, WoRTa_12, inGic_10, waRIc_8;
	/**
	 * The three operating-mode buttons of the radio section, created with the keys rdbtnCrosslink,
	 * rdbtnGateway and rdbtnPCOnly in the order the fields are listed here; all three join
	 * NTeDI_19.
	 */
	protected FIEsT NTeDI_17, ONEss_11, WoRTa_9;
	/**
	 * Label for the DTMF input check box. It is kept in a field, unlike most labels of the
	 * settings sections, which are local variables.
	 */
	protected GaRdi NTeDI_31;
	/**
	 * DouNT_9 is the output factor, NTeDI_29 the input quality, ONEss_21 the input factor,
	 * WoRTa_14 the input HPF order, inGic_12 the font size deviation, ioNsh_9 the output HPF order
	 * and waRIc_10 the output quality. Each receives its spinner model in the constructor after it
	 * is created.
	 */
	protected HyRAn DouNT_9, NTeDI_29, ONEss_21, WoRTa_14, inGic_12, ioNsh_9, waRIc_10;
	protected JCheckBox BANnE_4;
	/**
	 * Menu items without their own trailing comment. They belong to the popup menus and submenus
	 * built in the constructor: mute, private message, the italic, underline and link pairs, the
	 * remaining emoticons, the unmute, unblock and revoke entries, and the tree and server-list
	 * entries.
	 */
	protected JMenuItem ABLal_3, BANnE_2, BLeSi, ECtAt, EWriS_2, Euted, FIEsT_3, Ftedb, GaRdi_3, IENEL, LLyGE,
			MERWI_2, NgSul, OnOpe, RDEra, RICKN, TRayS_2, TaTed, atiMe_3, cImaR, deRMe_3, eLesT, eRsHe_2, iSToU,
			iTChi_2, omBEs, rESse, rvErs, sEsSE_4, suMNE, tLeSt, yNclI, ysEse;
	/**
	 * DouNT_10 and waRIc_11 are the raised frames painted behind the AGC rows of the two audio
	 * sections. ONEss_23, WoRTa_16 and inGic_14 are the beacons, APRS and backup server section
	 * tabs.
	 */
	protected JPanel DouNT_10, ONEss_23, WoRTa_16, inGic_14, waRIc_11;
	/**
	 * Popup menus: inGic_8 for the client table, ioNsh_6 for the text message table, ecTAx_7 for
	 * the text message field, DouNT_6 for the muted table, WoRTa_7 for the blocked table, ONEss_9
	 * for the admin table, NTeDI_15 for the access list, RtHER_6 for the tree, hyPhe_6 for the
	 * server list and waRIc_6 for the event log.
	 */
	protected JPopupMenu DouNT_6, NTeDI_15, ONEss_9, RtHER_6, WoRTa_7, ecTAx_7, hyPhe_6, inGic_8, ioNsh_6,
			waRIc_6;
	/**
	 * NTeDI_16 and ONEss_10 are the vertical bars on either side of the client table. WoRTa_8 is
	 * the horizontal bar beside the audio level test button on the input section.
	 */
	protected JProgressBar NTeDI_16, ONEss_10, WoRTa_8;
	/**
	 * NTeDI_18 is QRL, ONEss_12 is QRT and WoRTa_10 is QRV; all three join the group ONEss_13, so
	 * at most one of them is selected.
	 */
	protected JRadioButton NTeDI_18, ONEss_12, WoRTa_10;
	/**
	 * NTeDI_20 shows the tree on the left of the main tab; ONEss_14 shows the DTMF command area on
	 * the radio section.
	 */
	protected JScrollPane NTeDI_20, ONEss_14;
	/**
	 * NTeDI_21 splits the tree from the rest of the main tab; ONEss_15 is its right side, split
	 * vertically into the upper and lower halves.
	 */
	protected JSplitPane NTeDI_21, ONEss_15;
	/**
	 * NTeDI_22 is the window's top-level tab pane and ONEss_16 holds the section tabs inside the
	 * settings tab. Both scroll their tabs instead of wrapping them.
	 */
	protected JTabbedPane NTeDI_22, ONEss_16;
	/**
	 * DouNT_7 is the event log, NTeDI_23 the client table, ONEss_17 the muted table, WoRTa_11 the
	 * blocked table, inGic_9 the admin table, ioNsh_7 the text message table and waRIc_7 the
	 * access list table.
	 */
	protected JTable DouNT_7, NTeDI_23, ONEss_17, WoRTa_11, inGic_9, ioNsh_7, waRIc_7;
	/**
	 * Read-only field beside the private check box in the text message row; the row's layout holds
	 * it at exactly 200 pixels wide.
	 */
	protected JTextField NTeDI_27;
	/**
	 * NTeDI_30 and ONEss_22 are the input AGC level and maximum gain controls; WoRTa_15 and
	 * inGic_13 are their output counterparts. Each gets its value, ticks and one bound in the
	 * constructor.
	 */
	protected LkWAL NTeDI_30, ONEss_22, WoRTa_15, inGic_13;
	/**
	 * Every text field built with CopyPasteTextField: the port field of the connect row, the
	 * message field, the access-list address field and the inputs of the settings sections. Each
	 * is assigned once in the constructor.
	 */
	protected CopyPasteTextField ABLal_4, BANnE_3, BLeSi_2, DouNT_8, ECtAt_2, EWriS_3, Euted_2, FIEsT_4, FOriL_4, Ftedb_2,
			GRagE_4, GaRdi_4, HyRAn_5, IENEL_2, IcTin_4, LLyGE_2, LkWAL_6, MERWI_3, NTeDI_26, NgSul_2, ONEss_19,
			OnOpe_2, RDEra_2, RICKN_2, RablY_5, RtHER_7, TRayS_3, TaTed_2, WoRTa_13, YaNpr_5, ateDI_5, atiMe_4,
			auDGE_4, cImaR_2, deBoS_2, deRMe_4, eLesT_2, eRsHe_3, ecTAx_8, hyPhe_7, iSToU_2, iTChi_3, icani_5,
			ieRow_4, inGic_11, ioNsh_8, omBEs_2, rESse_2, rvErs_2, sEsSE_5, suMNE_2, tLeSt_2, tiNSL_5, waRIc_9,
			whiNT_4, yNclI_2, ysEse_2;
	/**
	 * Link label on the APRS tab, built from a display text and a URL; the URL is null if parsing
	 * it failed.
	 */
	protected RtHER NTeDI_32;
	/**
	 * The tree on the left of the main tab; it starts with only a root node and is shown through
	 * the scroll pane NTeDI_20.
	 */
	protected ExpandableTree NTeDI_28;

	/**
	 * A few steps depend on order. Both button groups exist before any radio button joins them.
	 * Each table receives its model before its row sorter is fetched. The glass pane is installed
	 * last.
	 */
	public ONEss() {

		// The window cannot be shrunk below 800 x 600. The opening size of 800 x 650 set below
		// stays above that floor.
		setMinimumSize(new Dimension(800, 600));
		// getResource returns null when the image is not on the classpath. The window then keeps
		// the platform's default icon instead of failing.
		URL iconURL = getClass().getResource("/resources/FRN_Client.png");

		if (iconURL != null) {
			// ImageIcon waits until the image is loaded before returning, so getImage hands the
			// frame a ready image for its icon.
			ImageIcon iconImage = new ImageIcon(iconURL);
			setIconImage(iconImage.getImage());
		}

		// Places the frame 100 pixels right of and below the screen's top-left corner. No centring
		// call follows, so this is where the window opens.
		setBounds(100, 100, 800, 650);

		// ONEss_13 will hold QRT, QRL and QRV. NTeDI_19 will hold the three FIEsT buttons on the
		// radio settings tab. A ButtonGroup allows at most one selected member and starts with
		// none selected.
		NTeDI_19 = new ButtonGroup();
		ONEss_13 = new ButtonGroup();
		// Local panel; after setContentPane the frame hands it back from getContentPane, so later
		// code can reach it without a field.
		final JPanel contentPane = new JPanel();
		// The 5-pixel inset on every side keeps the tab pane off the frame's edges.
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// A CardLayout with a single card: the tabbed pane fills the content pane inside the
		// 5-pixel empty border. The card name only matters if a second card is ever added.
		contentPane.setLayout(new CardLayout(0, 0));

		// Tabs are added further down in this order: main, settings, mute and block lists, access
		// list, event log and about, so their indexes run from 0 to 5 in that order. Code
		// selecting a tab by index depends on this order.
		NTeDI_22 = new JTabbedPane(JTabbedPane.TOP);
		// Tabs stay on one row and scroll rather than wrapping onto extra rows.
		NTeDI_22.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		contentPane.add(NTeDI_22, "name_54668640765187");

		final DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
		rightRenderer.setHorizontalAlignment(SwingConstants.CENTER);

		final JPanel panelMain = new JPanel();
		// The main tab's title is a fixed literal rather than looked-up text, padded with one
		// space in front and three behind; the other five tabs are padded with one space on each
		// side.
		NTeDI_22.addTab(" FRN-Client   ", null, panelMain, null);

		// Horizontal split: the tree goes on the left and the upper and lower halves of the main
		// view on the right.
		NTeDI_21 = new JSplitPane();
		// With continuous layout the two sides are re-laid out while the divider is dragged, not
		// only when the drag ends.
		NTeDI_21.setContinuousLayout(true);
		// Widens the divider by a fifth, truncated to whole pixels. A divider of 10 becomes 12;
		// one of 7 becomes 8, since 8.4 truncates to 8.
		NTeDI_21.setDividerSize((int) ((int) NTeDI_21.getDividerSize() * 1.2));
		// The one-touch arrows can collapse a side completely. Minimum sizes only limit dragging
		// the divider.
		NTeDI_21.setOneTouchExpandable(true);

		// Scroll pane for the tree on the left side of the outer split.
		NTeDI_20 = new JScrollPane();
		// The tree side cannot be dragged narrower than 120 pixels.
		NTeDI_20.setMinimumSize(new Dimension(120, 32));
		NTeDI_21.setLeftComponent(NTeDI_20);

		// The returned value must not be null, because endsWith is called on it without a check.
		String sysmanAddr = de.lanrito.frn.client.IniFile.NTeDI().OnOpe();
		// Assigned in each of the four branches below, so it is never null when the root node is
		// built.
		String treeRoot;

		// The suffix test is case-sensitive. The three suffixes match the three system manager
		// servers offered in NTeDI_8 further down. A server added there needs its own branch here;
		// otherwise the tree falls back to the fixed root text.
		if (sysmanAddr.endsWith(".de")) {
			treeRoot = de.lanrito.frn.client.NTeDI.NTeDI_2("cbxFRNSystemDE");
		} else if (sysmanAddr.endsWith(".eu")) {
			treeRoot = de.lanrito.frn.client.NTeDI.NTeDI_2("cbxFRNSystemEU");
		} else if (sysmanAddr.endsWith(".ru")) {
			treeRoot = de.lanrito.frn.client.NTeDI.NTeDI_2("cbxFRNSystemRU");
		} else {
			// A fixed literal, so this root text stays the same whatever language the looked-up
			// texts use.
			treeRoot = "FreeRadioNetwork";
		}

		// The tree receives its model and its renderer before it is put into the scroll pane.
		NTeDI_28 = new ExpandableTree();
		// The tree starts with only its root node. The empty anonymous subclass adds no behaviour.
		NTeDI_28.setModel(new DefaultTreeModel(new DefaultMutableTreeNode(treeRoot) {
		}));
		// Cells are drawn by ItemTreeCellRenderer instead of the tree's default renderer.
		NTeDI_28.setCellRenderer(new ItemTreeCellRenderer());

		NTeDI_20.setViewportView(NTeDI_28);

		// Right side of the outer split. Its 450-pixel minimum width, together with the tree's
		// 120-pixel minimum, limits how far the divider can be dragged in either direction.
		ONEss_15 = new JSplitPane();
		ONEss_15.setMinimumSize(new Dimension(450, 31));
		// Extra height is split evenly between the upper and lower halves.
		ONEss_15.setResizeWeight(0.5);
		ONEss_15.setContinuousLayout(true);
		// Same one-fifth widening as the outer divider, for example 10 pixels become 12.
		ONEss_15.setDividerSize((int) ((int) ONEss_15.getDividerSize() * 1.2));
		// In a vertical split the left component is shown on top and the right component below, so
		// panelNorth is the upper half and panelSouth the lower half.
		ONEss_15.setOrientation(JSplitPane.VERTICAL_SPLIT);
		NTeDI_21.setRightComponent(ONEss_15);

		final JPanel panelNorth = new JPanel();
		// Together with panelSouth's minimum of 120, dragging the divider always leaves at least
		// 230 pixels for the connect row, client table and PTT row.
		panelNorth.setMinimumSize(new Dimension(10, 230));
		ONEss_15.setLeftComponent(panelNorth);

		// GroupLayout places this panel inside panelNorth; its own layout, set further down, puts
		// the two vertical bars on either side of the table's scroll pane.
		final JPanel panelTblClients = new JPanel();
		final JScrollPane scrollPaneTblClients = new JScrollPane();
		// When the columns are narrower than the pane, the viewport shows to the right of the last
		// column. White keeps that area matching the table.
		scrollPaneTblClients.getViewport().setBackground(Color.WHITE);

		// The header cast on the next line assumes the look and feel's header renderer is a
		// DefaultTableCellRenderer. Any other renderer class throws ClassCastException at that
		// point. Every table below repeats the same cast.
		NTeDI_23 = new JTable();
		((DefaultTableCellRenderer) NTeDI_23.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.LEFT);

		// With reordering off, view column indexes always equal model indexes. Code can therefore
		// address columns by fixed numbers.
		NTeDI_23.getTableHeader().setReorderingAllowed(false);
		// Inside a scroll pane's viewport the table's header is shown by the scroll pane above the
		// rows and stays visible while the rows scroll.
		scrollPaneTblClients.setViewportView(NTeDI_23);

		// Columns keep their preferred widths and the pane scrolls sideways instead. The widths
		// set below add up to 24+160+320+160+250+180+275 = 1369 pixels. The eighth column adds
		// TableColumn's default of 75, for 1444 in all.
		NTeDI_23.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The table covers the empty area below its last row. Right-clicks there still reach the
		// table and open its popup menu.
		NTeDI_23.setFillsViewportHeight(true);
		// The list tables use 22-pixel rows; the access list uses 25, the text message table 32,
		// and the event log keeps JTable's default.
		NTeDI_23.setRowHeight(22);
		NTeDI_23.setShowVerticalLines(false);
		NTeDI_23.setShowHorizontalLines(false);
		// With the grid off, rows and columns are told apart only by spacing and by the selection
		// highlight.
		NTeDI_23.setShowGrid(false);
		// At most one row can be selected, so the selected row index stands for the whole
		// selection.
		NTeDI_23.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Eight columns; the first and last headers are a single space. The model starts with one
		// placeholder row rather than empty, with 0 in its last cell. Whatever fills the table has
		// to replace or remove that row.
		NTeDI_23.setModel(new DefaultTableModel(new Object[][] { new Object[] { null, null, null, null, null, null, null, 0 } }, new String[] { " ", de.lanrito.frn.client.NTeDI.NTeDI_2("colBandChannel"), de.lanrito.frn.client.NTeDI.NTeDI_2("colDescription"), de.lanrito.frn.client.NTeDI.NTeDI_2("colOperator"), de.lanrito.frn.client.NTeDI.NTeDI_2("colCity"), de.lanrito.frn.client.NTeDI.NTeDI_2("colCountry"), de.lanrito.frn.client.NTeDI.NTeDI_2("colClientID"), " " }) {
			// Every cell is read-only, so double-clicking a row never opens an editor. Sorting is
			// unaffected.
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		NTeDI_23.getColumnModel().getColumn(0).setPreferredWidth(24);
		NTeDI_23.getColumnModel().getColumn(1).setPreferredWidth(160);
		NTeDI_23.getColumnModel().getColumn(2).setPreferredWidth(320);
		NTeDI_23.getColumnModel().getColumn(3).setPreferredWidth(160);
		NTeDI_23.getColumnModel().getColumn(4).setPreferredWidth(250);
		NTeDI_23.getColumnModel().getColumn(5).setPreferredWidth(180);
		NTeDI_23.getColumnModel().getColumn(6).setPreferredWidth(275);

		// This must come after setModel, because the sorter is built for the model present at this
		// moment. If the model is replaced later, JTable installs a fresh sorter and NTeDI_24
		// keeps pointing at the old one.
		NTeDI_23.setAutoCreateRowSorter(true);
		// The cast holds because the sorter JTable creates automatically is a TableRowSorter,
		// which extends DefaultRowSorter.
		NTeDI_24 = (DefaultRowSorter<?, ?>) NTeDI_23.getRowSorter();

		final JPanel panelSouth = new JPanel();
		panelSouth.setMinimumSize(new Dimension(10, 120));
		ONEss_15.setRightComponent(panelSouth);
		// With BorderLayout, the outer split added below without a constraint goes to CENTER and
		// fills the whole main tab.
		panelMain.setLayout(new BorderLayout(0, 0));

		// The lower half's table panel; its layout, set further down, fills it with the table's
		// scroll pane.
		final JPanel panelTblTextMessages = new JPanel();
		final JScrollPane scrollPaneTblTextMessages = new JScrollPane();
		// White viewport, for the same reason as in the client table.
		scrollPaneTblTextMessages.getViewport().setBackground(Color.WHITE);

		// Text message table. It gets no row sorter, so its rows always show in model order and
		// clicking a header does not sort them.
		ioNsh_7 = new JTable();
		((DefaultTableCellRenderer) ioNsh_7.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.LEFT);

		// A drag that leaves the table does not scroll it.
		ioNsh_7.setAutoscrolls(false);
		ioNsh_7.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ioNsh_7.getTableHeader().setReorderingAllowed(false);
		ioNsh_7.setFillsViewportHeight(true);
		ioNsh_7.setShowVerticalLines(false);
		ioNsh_7.setShowHorizontalLines(false);
		ioNsh_7.setShowGrid(false);
		// Rows here are 32 pixels high, taller than the 22 used by the list tables.
		ioNsh_7.setRowHeight(32);
		// Columns keep fixed widths of 275 + 145 + 160 + 160 + 380 = 1120 pixels in total; a
		// narrower pane scrolls sideways.
		ioNsh_7.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Five columns and one all-null placeholder row.
		ioNsh_7.setModel(new DefaultTableModel(new Object[][] { new Object[5] }, new String[] { de.lanrito.frn.client.NTeDI.NTeDI_2("colContext"), de.lanrito.frn.client.NTeDI.NTeDI_2("colTime"), de.lanrito.frn.client.NTeDI.NTeDI_2("colFrom"), de.lanrito.frn.client.NTeDI.NTeDI_2("colTo"), de.lanrito.frn.client.NTeDI.NTeDI_2("colMessage") }) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		ioNsh_7.getColumnModel().getColumn(0).setPreferredWidth(275);
		ioNsh_7.getColumnModel().getColumn(1).setPreferredWidth(145);
		ioNsh_7.getColumnModel().getColumn(2).setPreferredWidth(160);
		ioNsh_7.getColumnModel().getColumn(3).setPreferredWidth(160);
		ioNsh_7.getColumnModel().getColumn(4).setPreferredWidth(380);
		scrollPaneTblTextMessages.setViewportView(ioNsh_7);
		// Added while its halves are still being filled; Swing lays out their contents only when
		// the frame is shown, so the order is harmless.
		panelMain.add(NTeDI_21);

		// Popup for the client table; it is created first and filled with its items before it is
		// attached to the table.
		inGic_8 = new JPopupMenu();

		inGic_7 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemBlock"));
		// Block, mute and grant-admin are created disabled. Until something enables them, only the
		// private-message and sort-order entries can be used.
		inGic_7.setEnabled(false);

		BANnE_2 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemMute"));
		BANnE_2.setEnabled(false);

		ieRow_3 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemGrantAdminRights"));
		ieRow_3.setEnabled(false);

		// Private message is enabled from the start, unlike block, mute and grant admin.
		EWriS_2 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemPrivateMessage"));
		iTChi_2 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemRestoreDefaultSortOrder"));

		// Order in the menu: block and mute, then grant admin, then private message, then restore
		// sort order, with a separator between each group.
		inGic_8.add(inGic_7);
		inGic_8.add(BANnE_2);
		inGic_8.addSeparator();
		inGic_8.add(ieRow_3);
		inGic_8.addSeparator();
		inGic_8.add(EWriS_2);
		inGic_8.addSeparator();
		inGic_8.add(iTChi_2);
		// setComponentPopupMenu lets Swing open the menu on the platform's popup trigger without a
		// mouse listener of our own.
		NTeDI_23.setComponentPopupMenu(inGic_8);

		// Connect row: server, port and network fields with their labels, the connect button with
		// the two LEDs above it, and the status line with its indicator below.
		final JPanel panelConnect = new JPanel();

		// Horizontally the connect layout uses 247 as the label's preferred width and its 20-pixel
		// minimum as the floor; vertically the label keeps its own 20-pixel preferred height.
		final JLabel lblServer = new JLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("lblServer"));
		lblServer.setPreferredSize(new Dimension(20, 20));
		lblServer.setMinimumSize(new Dimension(20, 20));

		// Server input of the type ieRow. The connect layout fixes its height at 28 and raises its
		// preferred width from 40 to 247, so only the 40-pixel minimum set here still limits it.
		NTeDI_9 = new ieRow();
		NTeDI_9.setPreferredSize(new Dimension(40, 26));
		NTeDI_9.setMinimumSize(new Dimension(40, 26));

		final JLabel lblPort = new JLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("lblPort"));
		lblPort.setPreferredSize(new Dimension(20, 20));
		lblPort.setMinimumSize(new Dimension(20, 20));

		// Port field. The connect layout fixes it at 70 x 28, so the ten columns set here do not
		// decide its width.
		GRagE_4 = new CopyPasteTextField(5, true);
		GRagE_4.setMinimumSize(new Dimension(20, 26));
		GRagE_4.setColumns(10);

		inGic_5 = new EditableComboBox<String>();
		inGic_5.setRenderer(new DouNT());
		// The 10 x 26 sizes are replaced in the connect layout by a 291-pixel preferred width and
		// a fixed height of 28; the 10-pixel minimum width remains the floor.
		inGic_5.setMinimumSize(new Dimension(10, 26));
		inGic_5.setPreferredSize(new Dimension(10, 26));
		// Editable, so a value not in the list can be typed in. This box shares the renderer class
		// DouNT with the theme box.
		inGic_5.setEditable(true);

		// The 80 x 26 sizes set here are overridden: the connect layout holds the button at
		// exactly 120 x 28.
		FOriL = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnConnect"));
		FOriL.setMaximumSize(new Dimension(80, 26));
		FOriL.setPreferredSize(new Dimension(80, 26));
		FOriL.setMinimumSize(new Dimension(80, 26));

		// JLabel does not paint its background unless it is opaque. Opacity lets a background
		// colour show behind the status text.
		waRIc_4 = new JLabel("...");
		waRIc_4.setOpaque(true);
		// With null colours, EtchedBorder derives its highlight and shadow from the component's
		// background each time it paints, so they follow a background change.
		waRIc_4.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		waRIc_4.setHorizontalAlignment(SwingConstants.CENTER);

		// Network label above the editable network box.
		final JLabel lblNetwork = new JLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("lblNetwork"));
		lblNetwork.setPreferredSize(new Dimension(20, 20));
		lblNetwork.setMinimumSize(new Dimension(20, 20));

		// Null-layout clock panel; the north layout gives it exactly 32 x 80 pixels.
		final JPanel panelClock = new JPanel();

		ONEss_7 = new JLabel("HH");
		// If this font is not installed, Java substitutes its Dialog logical font, so the clock
		// still renders.
		ONEss_7.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 18));
		// The clock panel has no layout manager, so these bounds are final. Hours sit at y 0,
		// minutes at y 25 and seconds at y 50, each 20 high. The last ends at 70, inside the
		// 80-pixel height and 32-pixel width the outer layout gives the panel.
		ONEss_7.setBounds(1, 0, 30, 20);
		// Right alignment keeps the digits flush with the right edge of the 30-pixel label, so
		// one- and two-character texts line up.
		ONEss_7.setHorizontalAlignment(SwingConstants.RIGHT);

		WoRTa_5 = new JLabel("MM");
		WoRTa_5.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 18));
		WoRTa_5.setBounds(1, 25, 30, 20);
		WoRTa_5.setHorizontalAlignment(SwingConstants.RIGHT);

		inGic_6 = new JLabel("SS");
		// Seconds use 12 points, smaller than the 18 points of hours and minutes.
		inGic_6.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
		inGic_6.setBounds(1, 50, 30, 20);
		inGic_6.setHorizontalAlignment(SwingConstants.RIGHT);

		// PTT row: state text, the QRT, QRL and QRV buttons, the PTT button panel and the lock
		// check box, from left to right.
		final JPanel panelPTT = new JPanel();

		NTeDI_13 = new JTextArea("...");
		// Background and text colours are read from the look and feel active when the frame is
		// built, so the area blends in with the labels around it.
		NTeDI_13.setBackground(UIManager.getColor("Label.background"));
		NTeDI_13.setForeground(UIManager.getColor("Label.foreground"));
		// A bold copy of the text area's own font, keeping its family and size.
		NTeDI_13.setFont(new Font(NTeDI_13.getFont().getFontName(), Font.BOLD, NTeDI_13.getFont().getSize()));
		NTeDI_13.setAutoscrolls(false);
		// Read-only and coloured like a label. It is a JTextArea so that long texts wrap at word
		// boundaries.
		NTeDI_13.setEditable(false);
		NTeDI_13.setLineWrap(true);
		NTeDI_13.setWrapStyleWord(true);
		// This preferred width matters because the PTT layout uses the preferred size as the
		// area's minimum. The text area never gets narrower than 100.
		NTeDI_13.setPreferredSize(new Dimension(100, 20));
		// Opaque so the background colour set above is actually painted.
		NTeDI_13.setOpaque(true);
		NTeDI_13.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));

		ONEss_12 = new JRadioButton("QRT");
		ONEss_13.add(ONEss_12);

		NTeDI_18 = new JRadioButton("QRL");
		ONEss_13.add(NTeDI_18);

		WoRTa_10 = new JRadioButton("QRV");
		ONEss_13.add(WoRTa_10);

		// Null layout: the three clock labels keep the bounds set on them above.
		panelClock.setLayout(null);
		// Adding order among the clock labels does not matter, because their bounds do not
		// overlap.
		panelClock.add(ONEss_7);
		panelClock.add(WoRTa_5);
		panelClock.add(inGic_6);

		ONEss_10 = new JProgressBar();
		// Vertical bar; it and NTeDI_16 sit on either side of the client table.
		ONEss_10.setOrientation(JProgressBar.VERTICAL);

		final GroupLayout layoutNorth = new GroupLayout(panelNorth);
		// Horizontally, the connect panel grows from 575 and the clock stays fixed at 32 after a
		// 9-pixel gap. The client table and the PTT row span the full width.
		layoutNorth.setHorizontalGroup(
				layoutNorth.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutNorth.createSequentialGroup()
								.addContainerGap()
								.addGroup(layoutNorth.createParallelGroup(Alignment.LEADING)
										.addGroup(layoutNorth.createSequentialGroup()
												.addComponent(panelConnect, GroupLayout.DEFAULT_SIZE, 575, Short.MAX_VALUE)
												.addGap(9)
												.addComponent(panelClock, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
										.addComponent(panelTblClients, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)
										.addComponent(panelPTT, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addGap(2)));
		// Preferred height is 5 + 80 + 1 + 195 + 1 + 50 + 1 = 333 pixels. Only the client table
		// has an unbounded maximum, so it takes all extra height. The connect, clock and PTT rows
		// stay fixed.
		layoutNorth.setVerticalGroup(
				layoutNorth.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutNorth.createSequentialGroup()
								.addGap(5)
								.addGroup(layoutNorth.createParallelGroup(Alignment.LEADING)
										.addComponent(panelConnect, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(panelClock, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
								.addGap(1)
								.addComponent(panelTblClients, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
								.addGap(1)
								.addComponent(panelPTT, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
								.addGap(1)));
		// Left-hand bar beside the client table, vertical like ONEss_10.
		NTeDI_16 = new JProgressBar();
		NTeDI_16.setOrientation(JProgressBar.VERTICAL);
		final GroupLayout layoutClients = new GroupLayout(panelTblClients);
		// Preferred width is 16 + 3 + 580 + 2 + 16 = 617 pixels. Only the table stretches; both
		// bars stay 16 wide.
		layoutClients.setHorizontalGroup(
				layoutClients.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutClients.createSequentialGroup()
								.addComponent(NTeDI_16, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
								.addGap(3)
								.addComponent(scrollPaneTblClients, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
								.addGap(2)
								.addComponent(ONEss_10, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)));
		// All three share the 195-pixel preferred height and grow together, with a 2-pixel gap
		// below.
		layoutClients.setVerticalGroup(
				layoutClients.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutClients.createSequentialGroup()
								.addGroup(layoutClients.createParallelGroup(Alignment.LEADING)
										.addComponent(NTeDI_16, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
										.addComponent(scrollPaneTblClients, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
										.addComponent(ONEss_10, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE))
								.addGap(2)));
		panelTblClients.setLayout(layoutClients);

		// One border instance serves both LED labels; a Border paints using the component passed
		// to it, so sharing one is allowed.
		Border labelBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);

		// An opaque 20 x 10 box so a background colour can show. The single space keeps the label
		// from having empty text.
		LkWAL_4 = new JLabel(" ");
		LkWAL_4.setOpaque(true);
		LkWAL_4.setMinimumSize(new Dimension(20, 10));
		LkWAL_4.setMaximumSize(new Dimension(20, 10));
		LkWAL_4.setPreferredSize(new Dimension(20, 10));
		LkWAL_4.setBorder(labelBorder);

		// Same setup as LkWAL_4, but the connect layout draws this label 19 pixels wide while
		// LkWAL_4 keeps its own 20.
		YaNpr_3 = new JLabel(" ");
		YaNpr_3.setPreferredSize(new Dimension(20, 10));
		YaNpr_3.setOpaque(true);
		YaNpr_3.setMinimumSize(new Dimension(20, 10));
		YaNpr_3.setMaximumSize(new Dimension(20, 10));
		YaNpr_3.setBorder(labelBorder);

		// Indicator at the end of the status row, fixed at 28 x 24 by the connect layout.
		RablY_3 = new JLabel(" ");
		RablY_3.setHorizontalAlignment(SwingConstants.RIGHT);
		RablY_3.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));

		final GroupLayout layoutConnect = new GroupLayout(panelConnect);
		// In the network column, the label's 213 plus the 78-pixel gap equals the combo box's 291,
		// so both branches have the same preferred width. The connect button and the two LED
		// labels share a trailing-aligned column, which keeps the LEDs right-aligned above the
		// button. The status row below is 737 + 3 + 28 = 768 pixels preferred.
		layoutConnect.setHorizontalGroup(
				layoutConnect.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutConnect.createSequentialGroup()
								.addGap(1)
								.addGroup(layoutConnect.createParallelGroup(Alignment.LEADING)
										.addGroup(layoutConnect.createSequentialGroup()
												.addGroup(layoutConnect.createParallelGroup(Alignment.LEADING)
														.addComponent(lblServer, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
														.addComponent(NTeDI_9, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE))
												.addGap(15)
												.addGroup(layoutConnect.createParallelGroup(Alignment.LEADING, false)
														.addComponent(lblPort, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
														.addComponent(GRagE_4, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
												.addGap(15)
												.addGroup(layoutConnect.createParallelGroup(Alignment.LEADING)
														.addGroup(layoutConnect.createSequentialGroup()
																.addComponent(lblNetwork, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE)
																.addGap(78))
														.addComponent(inGic_5, GroupLayout.DEFAULT_SIZE, 291, Short.MAX_VALUE))
												.addPreferredGap(ComponentPlacement.RELATED)
												.addGroup(layoutConnect.createParallelGroup(Alignment.TRAILING)
														.addComponent(FOriL, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
														.addGroup(layoutConnect.createSequentialGroup()
																.addComponent(YaNpr_3, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
																.addGap(5)
																.addComponent(LkWAL_4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
												.addGap(1))
										.addGroup(layoutConnect.createSequentialGroup()
												.addComponent(waRIc_4, GroupLayout.DEFAULT_SIZE, 737, Short.MAX_VALUE)
												.addGap(3)
												.addComponent(RablY_3, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
								.addGap(1)));
		// Each label sits directly above its 28-pixel field. The connect button is pushed down 20
		// pixels to line up with the fields. The LEDs share the network label's baseline. After a
		// 3-pixel gap, status and indicator share one 24-pixel row.
		layoutConnect.setVerticalGroup(
				layoutConnect.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutConnect.createSequentialGroup()
								.addGap(1)
								.addGroup(layoutConnect.createParallelGroup(Alignment.LEADING)
										.addGroup(layoutConnect.createSequentialGroup()
												.addComponent(lblServer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(NTeDI_9, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
										.addGroup(layoutConnect.createSequentialGroup()
												.addComponent(lblPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(GRagE_4, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
										.addGroup(layoutConnect.createSequentialGroup()
												.addGroup(layoutConnect.createParallelGroup(Alignment.BASELINE)
														.addComponent(lblNetwork, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(LkWAL_4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(YaNpr_3, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE))
												.addComponent(inGic_5, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
										.addGroup(layoutConnect.createSequentialGroup()
												.addGap(20)
												.addComponent(FOriL, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
								.addGap(3)
								.addGroup(layoutConnect.createParallelGroup(Alignment.BASELINE)
										.addComponent(waRIc_4, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
										.addComponent(RablY_3, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))));
		panelConnect.setLayout(layoutConnect);

		// PTT lock check box at the right end of the PTT row.
		ABLal_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxPTTLock"));
		// The check box never takes keyboard focus, so clicking it leaves focus where it was.
		ABLal_2.setFocusable(false);
		ABLal_2.setFocusTraversalKeysEnabled(false);
		// No focus rectangle is drawn around the text.
		ABLal_2.setFocusPainted(false);

		ABLal_2.setAlignmentX(Component.RIGHT_ALIGNMENT);
		ABLal_2.setMinimumSize(new Dimension(100, 29));
		ABLal_2.setPreferredSize(new Dimension(100, 29));

		NTeDI_4 = new JPanel();
		// Null layout: the PTT button is placed by its bounds alone. Its box runs from x 6 to 122
		// and y 4 to 36, which fits inside the 128 x 40 the PTT layout gives this panel.
		NTeDI_4.setLayout(null);

		// The parent panel has no layout manager, so the 80 x 26 minimum is never consulted; only
		// the bounds decide the button's size.
		HyRAn = new JButton("PTT");
		HyRAn.setMinimumSize(new Dimension(80, 26));
		HyRAn.setBounds(6, 4, 116, 32);
		NTeDI_4.add(HyRAn);

		// Bold and 3 points larger than the button's default font.
		final Font newButtonFont = new Font(HyRAn.getFont().getName(), Font.BOLD, HyRAn.getFont().getSize() + 3);
		// For a default button font of 12 points, the PTT text becomes 15-point bold.
		HyRAn.setFont(newButtonFont);
		// Starts disabled; nothing in this constructor enables it.
		HyRAn.setEnabled(false);

		final GroupLayout layoutPtt = new GroupLayout(panelPTT);
		// Only the state text grows, starting from 460. The check box is held at exactly 52
		// pixels: with PREFERRED_SIZE as both minimum and maximum, the layout's 52 overrides the
		// 100-pixel preferred width set on the component.
		layoutPtt.setHorizontalGroup(
				layoutPtt.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutPtt.createSequentialGroup()
								.addComponent(NTeDI_13, GroupLayout.PREFERRED_SIZE, 460, Short.MAX_VALUE)
								.addGap(5)
								.addComponent(ONEss_12)
								.addGap(7)
								.addComponent(NTeDI_18)
								.addGap(7)
								.addComponent(WoRTa_10)
								.addGap(5)
								.addComponent(NTeDI_4, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
								.addGap(1)
								.addComponent(ABLal_2, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
								.addGap(2)));
		// Each control gets its own top offset (6, 10, 10, 10, 2, 8) so that their different
		// heights line up on one visual row. The trailing container gap absorbs any extra height.
		layoutPtt.setVerticalGroup(
				layoutPtt.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutPtt.createSequentialGroup()
								.addGroup(layoutPtt.createParallelGroup(Alignment.LEADING)
										.addGroup(layoutPtt.createSequentialGroup()
												.addGap(6)
												.addComponent(NTeDI_13, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
										.addGroup(layoutPtt.createSequentialGroup()
												.addGap(10)
												.addComponent(ONEss_12))
										.addGroup(layoutPtt.createSequentialGroup()
												.addGap(10)
												.addComponent(NTeDI_18))
										.addGroup(layoutPtt.createSequentialGroup()
												.addGap(10)
												.addComponent(WoRTa_10))
										.addGroup(layoutPtt.createSequentialGroup()
												.addGap(2)
												.addComponent(NTeDI_4, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
										.addGroup(layoutPtt.createSequentialGroup()
												.addGap(8)
												.addComponent(ABLal_2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The north panel gets its layout after its child panels have theirs; GroupLayout only
		// computes positions when the panel is laid out, so this order is not required.
		panelPTT.setLayout(layoutPtt);
		panelNorth.setLayout(layoutNorth);

		// text message table popup menu
		ioNsh_6 = new JPopupMenu();

		// Copy entry of the text message table's popup.
		LkWAL_5 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemCopy"));
		ioNsh_6.add(LkWAL_5);

		RtHER_5 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemClearTable"));
		ioNsh_6.add(RtHER_5);

		// Attached to the table only after both entries are added.
		ioNsh_7.setComponentPopupMenu(ioNsh_6);

		final JPanel panelTextMessage = new JPanel();
		// Message input of the text message row.
		whiNT_4 = new CopyPasteTextField(0);
		// In the text message layout the field keeps this 60-pixel minimum width, starts at 422
		// preferred and stretches; its height is fixed at 28.
		whiNT_4.setMinimumSize(new Dimension(60, 26));
		whiNT_4.setColumns(10);

		// popup menu of the text message field
		ecTAx_7 = whiNT_4.NTeDI();
		// Items added from here on go after the entries the menu already holds, behind a
		// separator.
		ecTAx_7.addSeparator();

		// Clear-field entry, the first item after the separator.
		ioNsh_5 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemClearField"));
		ecTAx_7.add(ioNsh_5);

		eRsHe_2 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemNewLine")); // \n
		// Entry that inserts a line break.
		ecTAx_7.add(eRsHe_2);

		// Separates the editing entries from the formatting submenus.
		ecTAx_7.addSeparator();

		// BBCode - bold
		final JMenu subMenuBold = new JMenu(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemBold"));

		// Each formatting pair starts with only its opening item enabled and its closing item
		// disabled. Italic, underline, link and image follow the same pattern.
		waRIc_5 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemBoldBegin"));
		// JMenuItem is enabled by default, so this call only spells out the starting state of the
		// pair.
		waRIc_5.setEnabled(true);
		subMenuBold.add(waRIc_5);

		DouNT_5 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemBoldEnd"));
		DouNT_5.setEnabled(false);
		subMenuBold.add(DouNT_5);
		// The bold submenu is added to the popup after both of its items.
		ecTAx_7.add(subMenuBold);

		// BBCode - italic
		final JMenu subMenuItalic = new JMenu(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemItalic"));

		sEsSE_4 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemItalicBegin"));
		sEsSE_4.setEnabled(true);
		subMenuItalic.add(sEsSE_4);

		atiMe_3 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemItalicEnd"));
		atiMe_3.setEnabled(false);
		subMenuItalic.add(atiMe_3);
		ecTAx_7.add(subMenuItalic);

		// BBCode - underline
		final JMenu subMenuUnderline = new JMenu(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemUnderline"));

		TaTed = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemUnderlineBegin"));
		TaTed.setEnabled(true);
		subMenuUnderline.add(TaTed);

		NgSul = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemUnderLineEnd"));
		NgSul.setEnabled(false);
		subMenuUnderline.add(NgSul);
		ecTAx_7.add(subMenuUnderline);

		// BBCode - link
		final JMenu subMenuLink = new JMenu(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemLink"));

		// The link pair starts with its URL item enabled; the text item stays disabled.
		ABLal_3 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemLinkURL"));
		ABLal_3.setEnabled(true);
		subMenuLink.add(ABLal_3);

		deRMe_3 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemLinkText"));
		deRMe_3.setEnabled(false);
		subMenuLink.add(deRMe_3);
		ecTAx_7.add(subMenuLink);

		// BBCode - image
		final JMenu subMenuImage = new JMenu(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemImage"));

		// Image pair: the URL item is enabled, the end item disabled.
		icani_4 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemImageURL"));
		icani_4.setEnabled(true);
		subMenuImage.add(icani_4);

		FOriL_3 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemImageEnd"));
		FOriL_3.setEnabled(false);
		subMenuImage.add(FOriL_3);
		ecTAx_7.add(subMenuImage);

		// Emo-Icons
		ecTAx_7.addSeparator();

		// Emoticon submenu, the last entry of the text field's popup.
		final JMenu subMenuEmoIcons = new JMenu(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemEmoIcons"));

		// Each emoticon text is paired with its icon constant right here; changing one without the
		// other mismatches them. The order in the submenu comes from the add calls below, not from
		// the order of creation.
		GRagE_3 = new JMenuItem(":D", new ImageIcon(ClientIcons.grinningEmoticon));

		RICKN = new JMenuItem(":)", new ImageIcon(ClientIcons.smileEmoticon));

		ateDI_4 = new JMenuItem(":(", new ImageIcon(ClientIcons.frowningEmoticon));

		TRayS_2 = new JMenuItem(":o", new ImageIcon(ClientIcons.openMouthEmoticon));

		WoRTa_6 = new JMenuItem(":shock:", new ImageIcon(ClientIcons.astonishedEmoticon));

		hyPhe_5 = new JMenuItem(":?", new ImageIcon(ClientIcons.confusedEmoticon));

		ysEse = new JMenuItem("8)", new ImageIcon(ClientIcons.sunglassesEmoticon));

		GaRdi_3 = new JMenuItem(":lol:", new ImageIcon(ClientIcons.lolEmoticon));

		NTeDI_14 = new JMenuItem(":x", new ImageIcon(ClientIcons.angryEmoticon));

		RDEra = new JMenuItem(":P", new ImageIcon(ClientIcons.tongueEmoticon));

		whiNT_3 = new JMenuItem(":oops:", new ImageIcon(ClientIcons.flushedEmoticon));

		YaNpr_4 = new JMenuItem(":cry:", new ImageIcon(ClientIcons.cryEmoticon));

		HyRAn_4 = new JMenuItem(":evil:", new ImageIcon(ClientIcons.evilEmoticon));

		cImaR = new JMenuItem(":twisted:", new ImageIcon(ClientIcons.twistedEmoticon));

		auDGE_3 = new JMenuItem(":roll:", new ImageIcon(ClientIcons.eyerollEmoticon));

		Ftedb = new JMenuItem(";)", new ImageIcon(ClientIcons.winkEmoticon));

		RablY_4 = new JMenuItem(":!:", new ImageIcon(ClientIcons.exclamationEmoticon));

		rvErs = new JMenuItem(":?:", new ImageIcon(ClientIcons.questionEmoticon));

		IcTin_3 = new JMenuItem(":idea:", new ImageIcon(ClientIcons.ideaEmoticon));

		ONEss_8 = new JMenuItem(":arrow:", new ImageIcon(ClientIcons.arrowEmoticon));

		MERWI_2 = new JMenuItem(":|", new ImageIcon(ClientIcons.neutralFaceEmoticon));

		FIEsT_3 = new JMenuItem(":mrgreen:", new ImageIcon(ClientIcons.mrGreenEmoticon));

		// All 22 emoticon items are added in the order they were created.
		subMenuEmoIcons.add(GRagE_3);
		subMenuEmoIcons.add(RICKN);
		subMenuEmoIcons.add(ateDI_4);
		subMenuEmoIcons.add(TRayS_2);
		subMenuEmoIcons.add(WoRTa_6);
		subMenuEmoIcons.add(hyPhe_5);
		subMenuEmoIcons.add(ysEse);
		subMenuEmoIcons.add(GaRdi_3);
		subMenuEmoIcons.add(NTeDI_14);
		subMenuEmoIcons.add(RDEra);
		subMenuEmoIcons.add(whiNT_3);
		subMenuEmoIcons.add(YaNpr_4);
		subMenuEmoIcons.add(HyRAn_4);
		subMenuEmoIcons.add(cImaR);
		subMenuEmoIcons.add(auDGE_3);
		subMenuEmoIcons.add(Ftedb);
		subMenuEmoIcons.add(RablY_4);
		subMenuEmoIcons.add(rvErs);
		subMenuEmoIcons.add(IcTin_3);
		subMenuEmoIcons.add(ONEss_8);
		subMenuEmoIcons.add(MERWI_2);
		subMenuEmoIcons.add(FIEsT_3);

		ecTAx_7.add(subMenuEmoIcons);

		// Private check box between the message field and the read-only field.
		ioNsh_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxPrivate"));

		// Read-only; the layout below gives it a fixed 200 pixels.
		NTeDI_27 = new JTextField();
		NTeDI_27.setMinimumSize(new Dimension(60, 26));
		NTeDI_27.setEditable(false);
		NTeDI_27.setColumns(10);

		deRMe = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSend"));
		deRMe.setPreferredSize(new Dimension(80, 23));
		deRMe.setMaximumSize(new Dimension(80, 23));
		deRMe.setMinimumSize(new Dimension(80, 23));
		// Starts disabled; this constructor never enables it, so sending is impossible until other
		// code does.
		deRMe.setEnabled(false);
		// Layout of the text message row.
		final GroupLayout layoutTextMessage = new GroupLayout(panelTextMessage);
		// Only the message field grows, starting from 422. The send button is fixed at 101 in this
		// layout, which overrides the 80-pixel preferred and maximum sizes set on it.
		layoutTextMessage.setHorizontalGroup(
				layoutTextMessage.createParallelGroup(Alignment.TRAILING)
						.addGroup(layoutTextMessage.createSequentialGroup()
								.addComponent(whiNT_4, GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(ioNsh_2)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(NTeDI_27, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(deRMe, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
								.addGap(1)));
		// The field and the private box share a baseline one pixel down, the read-only field sits
		// two pixels down and the send button at the top; extra height goes below them.
		layoutTextMessage.setVerticalGroup(
				layoutTextMessage.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutTextMessage.createSequentialGroup()
								.addGroup(layoutTextMessage.createParallelGroup(Alignment.LEADING)
										.addGroup(layoutTextMessage.createSequentialGroup()
												.addGap(1)
												.addGroup(layoutTextMessage.createParallelGroup(Alignment.BASELINE)
														.addComponent(whiNT_4, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
														.addComponent(ioNsh_2)))
										.addGroup(layoutTextMessage.createSequentialGroup()
												.addGap(2)
												.addComponent(NTeDI_27, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
										.addComponent(deRMe, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		panelTextMessage.setLayout(layoutTextMessage);

		// Layout of the lower half: the text message table above the entry row.
		final GroupLayout layoutSouth = new GroupLayout(panelSouth);
		// Both rows start at 700 pixels wide and stretch, with a container gap on the left and 10
		// pixels on the right.
		layoutSouth.setHorizontalGroup(
				layoutSouth.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutSouth.createSequentialGroup()
								.addContainerGap()
								.addGroup(layoutSouth.createParallelGroup(Alignment.LEADING)
										.addComponent(panelTblTextMessages, GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
										.addComponent(panelTextMessage, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE))
								.addGap(10)));
		// The text message table takes all extra height, starting from 145. The entry row stays 32
		// high below a 10-pixel gap.
		layoutSouth.setVerticalGroup(
				layoutSouth.createParallelGroup(Alignment.LEADING)
						.addGroup(layoutSouth.createSequentialGroup()
								.addGap(10)
								.addComponent(panelTblTextMessages, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
								.addGap(10)
								.addComponent(panelTextMessage, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
								.addGap(1)));

		// This 828 x 262 is the panel's own preferred size; the south layout replaces it with 700
		// x 145 when it sizes the panel.
		final GroupLayout layoutTblText = new GroupLayout(panelTblTextMessages);
		layoutTblText.setHorizontalGroup(
				layoutTblText.createParallelGroup(Alignment.LEADING)
						.addComponent(scrollPaneTblTextMessages, GroupLayout.DEFAULT_SIZE, 828, Short.MAX_VALUE));
		layoutTblText.setVerticalGroup(
				layoutTblText.createParallelGroup(Alignment.LEADING)
						.addComponent(scrollPaneTblTextMessages, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE));
		panelTblTextMessages.setLayout(layoutTblText);

		panelSouth.setLayout(layoutSouth);

		// Settings tab: the section tabs above a fixed bottom strip of buttons.
		final JPanel panelSettings = new JPanel();
		// Tab titles are padded with one space on each side.
		NTeDI_22.addTab(new StringBuilder(" ").append(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettings")).append(" ").toString(), null, panelSettings, null);

		// Section tabs inside the settings tab; they scroll instead of wrapping, like the top
		// level.
		ONEss_16 = new JTabbedPane(JTabbedPane.TOP);
		ONEss_16.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

		// Ten sections are added in this order: auth, audio in, audio out, radio, sounds, beacons,
		// miscellaneous, local server, backup server and APRS, at indexes 0 to 9.
		final JPanel panelAuthSection = new JPanel();
		ONEss_16.addTab(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettingsAuthSection"), null, panelAuthSection, null); // section 1

		// Labels in this section end at x 192 and fields start at x 220, leaving room for the red
		// stars at x 201.
		final GaRdi lblSysmanServer = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSystemManagerServer"));
		lblSysmanServer.setBounds(15, 19, 177, 20);
		lblSysmanServer.setHorizontalAlignment(SwingConstants.RIGHT);

		NTeDI_8 = new atiMe<SysmanServerComboBoxItem>();
		// Non-editable: only the three listed servers can be chosen.
		NTeDI_8.setBounds(220, 16, 365, 28);
		NTeDI_8.setEditable(false);

		// These three entries must stay in step with the suffix branches that choose the tree
		// root.
		NTeDI_8.addItem(new SysmanServerComboBoxItem(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxFRNSystemDE"), "sysman.freeradionetwork.de"));
		NTeDI_8.addItem(new SysmanServerComboBoxItem(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxFRNSystemEU"), "sysman.freeradionetwork.eu"));
		NTeDI_8.addItem(new SysmanServerComboBoxItem(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxFRNSystemRU"), "sysman.lpd-net.ru"));

		// Separator under the server box, spanning the field column from x 220 to 585.
		final JSeparator sepSysman = new JSeparator();
		sepSysman.setBounds(220, 52, 365, 5);

		final GaRdi lblOperatorName = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOperatorName"));
		lblOperatorName.setBounds(15, 65, 177, 20);
		lblOperatorName.setHorizontalAlignment(SwingConstants.RIGHT);

		ateDI_5 = new CopyPasteTextField(20);
		ateDI_5.setBounds(220, 65, 365, 28);
		ateDI_5.setColumns(10);

		// Starts at x 25 with width 167, so its right edge at 192 matches the labels that start at
		// 15 with width 177.
		final GaRdi lblCallsign = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblCallsign"));
		lblCallsign.setBounds(25, 99, 167, 20);
		lblCallsign.setHorizontalAlignment(SwingConstants.RIGHT);

		WoRTa_13 = new CopyPasteTextField(15);
		WoRTa_13.setBounds(220, 99, 365, 28);
		WoRTa_13.setColumns(10);

		final GaRdi lblPassword = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblPassword"));
		lblPassword.setBounds(15, 221, 177, 20);
		lblPassword.setHorizontalAlignment(SwingConstants.RIGHT);

		// Narrower than the other fields, 160 pixels, to leave room for the request button on the
		// same row.
		ieRow_4 = new CopyPasteTextField(10);
		ieRow_4.setBounds(220, 221, 160, 28);
		ieRow_4.setColumns(10);

		// Runs from x 405 to 585, so its right edge lines up with the 365-wide fields starting at
		// 220.
		sEsSE = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnRequestPassword"));
		sEsSE.setBounds(405, 218, 180, 30);

		// Created after the password row, yet its y of 138 puts it between the callsign and the
		// hint. Its x of 18 ends the label at 195, three pixels right of the others.
		final GaRdi lblEmailaddress = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblEMailAddress"));
		lblEmailaddress.setBounds(18, 138, 177, 20);
		lblEmailaddress.setHorizontalAlignment(SwingConstants.RIGHT);

		RtHER_7 = new CopyPasteTextField(60);
		RtHER_7.setBounds(220, 135, 365, 28);
		RtHER_7.setColumns(10);

		// Country label; the country box added later starts one pixel right of and below the other
		// fields, at 221, 259.
		final GaRdi lblCountry = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblCountry"));
		lblCountry.setBounds(15, 258, 177, 20);
		lblCountry.setHorizontalAlignment(SwingConstants.RIGHT);

		final GaRdi lblCity = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblCity"));
		lblCity.setBounds(15, 293, 177, 20);
		lblCity.setHorizontalAlignment(SwingConstants.RIGHT);

		inGic_11 = new CopyPasteTextField(23);
		inGic_11.setBounds(220, 293, 365, 28);
		inGic_11.setColumns(10);

		final GaRdi lblCitypart = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblCityPart"));
		lblCitypart.setBounds(15, 328, 177, 20);
		lblCitypart.setHorizontalAlignment(SwingConstants.RIGHT);

		waRIc_9 = new CopyPasteTextField(23);
		waRIc_9.setBounds(220, 328, 365, 28);
		waRIc_9.setColumns(10);

		// Like the callsign label, this one starts at 25 with width 167 and ends at 192.
		final GaRdi lblDescription = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblDescription"));
		lblDescription.setBounds(25, 363, 167, 20);
		lblDescription.setHorizontalAlignment(SwingConstants.RIGHT);

		// The lowest row of the section, from y 363 to 391.
		ecTAx_8 = new CopyPasteTextField(50);
		ecTAx_8.setBounds(220, 363, 365, 28);
		ecTAx_8.setColumns(10);

		// Null layout: every control in this tab keeps the absolute bounds set on it.
		panelAuthSection.setLayout(null);

		// Adding order does not change the picture here, since none of these bounds overlap.
		panelAuthSection.add(lblSysmanServer);
		panelAuthSection.add(NTeDI_8);
		panelAuthSection.add(sepSysman);
		panelAuthSection.add(lblOperatorName);
		panelAuthSection.add(ateDI_5);
		panelAuthSection.add(lblCallsign);
		panelAuthSection.add(WoRTa_13);
		panelAuthSection.add(lblPassword);
		panelAuthSection.add(ieRow_4);
		panelAuthSection.add(sEsSE);
		panelAuthSection.add(lblEmailaddress);
		panelAuthSection.add(RtHER_7);
		panelAuthSection.add(lblCountry);
		panelAuthSection.add(lblCity);
		panelAuthSection.add(inGic_11);
		panelAuthSection.add(lblCitypart);
		panelAuthSection.add(waRIc_9);
		panelAuthSection.add(lblDescription);
		panelAuthSection.add(ecTAx_8);

		GaRdi lblPasswordHint = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblPasswordHint"));
		lblPasswordHint.setHorizontalAlignment(SwingConstants.CENTER);
		lblPasswordHint.setForeground(Color.RED);
		// Fills the gap between the e-mail field, which ends at y 163, and the password row, which
		// starts at y 218.
		lblPasswordHint.setBounds(15, 171, 728, 41);
		panelAuthSection.add(lblPasswordHint);

		// Country list, non-editable; its items are not added in this constructor.
		DouNT_3 = new EditableComboBox<String>();
		DouNT_3.setBounds(221, 259, 365, 28);
		DouNT_3.setEditable(false);
		panelAuthSection.add(DouNT_3);

		// required field markers
		final JLabel lblRequired1 = new JLabel("*");
		// Each star is placed by absolute y beside the field it marks. The pairs (star/field) are
		// operator name 68/65, callsign 102/99, e-mail 140/135, password 223/221, city 295/293 and
		// city part 330/328. Country and description have no star. Moving a field means moving its
		// star by hand.
		lblRequired1.setForeground(Color.RED);
		lblRequired1.setBounds(201, 68, 15, 20);
		panelAuthSection.add(lblRequired1);

		final JLabel lblRequired2 = new JLabel("*");
		lblRequired2.setForeground(Color.RED);
		lblRequired2.setBounds(201, 102, 15, 20);
		panelAuthSection.add(lblRequired2);

		final JLabel lblRequired3 = new JLabel("*");
		lblRequired3.setForeground(Color.RED);
		lblRequired3.setBounds(201, 140, 15, 20);
		panelAuthSection.add(lblRequired3);

		final JLabel lblRequired4 = new JLabel("*");
		lblRequired4.setForeground(Color.RED);
		lblRequired4.setBounds(201, 223, 15, 20);
		panelAuthSection.add(lblRequired4);

		final JLabel lblRequired5 = new JLabel("*");
		lblRequired5.setForeground(Color.RED);
		lblRequired5.setBounds(201, 295, 15, 20);
		panelAuthSection.add(lblRequired5);

		final JLabel lblRequired6 = new JLabel("*");
		lblRequired6.setForeground(Color.RED);
		lblRequired6.setBounds(201, 330, 15, 20);
		panelAuthSection.add(lblRequired6);

		final JPanel panelAudioInSection = new JPanel();
		panelAudioInSection.setForeground(Color.LIGHT_GRAY);
		ONEss_16.addTab(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettingsAudioInSection"), null, panelAudioInSection, null); // section 2

		// The audio sections use a wider label column, ending at 277, with fields from 292.
		final GaRdi lblInputAudioDevice = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInputAudioDevice"));
		lblInputAudioDevice.setBounds(15, 19, 262, 20);
		lblInputAudioDevice.setHorizontalAlignment(SwingConstants.RIGHT);

		// Input device box; its items are not added in this constructor.
		NTeDI_7 = new EditableComboBox<String>();
		NTeDI_7.setBounds(292, 16, 396, 28);
		NTeDI_7.setEditable(false);

		final GaRdi lblInSampleRate = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInputSampleRate"));
		lblInSampleRate.setBounds(15, 55, 262, 20);
		lblInSampleRate.setHorizontalAlignment(SwingConstants.RIGHT);

		// Input sample rate field, 105 wide; the check button to its right starts at x 410.
		tiNSL_5 = new CopyPasteTextField(5, true);
		tiNSL_5.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInputSampleRate"));
		tiNSL_5.setBounds(292, 55, 105, 28);
		tiNSL_5.setColumns(10);

		// Sits below the advanced box, which ends at 95 + 264 = 359, so the test row starts three
		// pixels lower.
		WoRTa = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnAudioLevelTest"));
		WoRTa.setBounds(15, 362, 187, 28);

		// With painting on and an empty string, the bar shows no text rather than a percentage
		// until a different string is set.
		WoRTa_8 = new JProgressBar();
		WoRTa_8.setBounds(212, 362, 527, 28);
		WoRTa_8.setStringPainted(true);
		WoRTa_8.setString("");

		panelAudioInSection.setLayout(null);
		panelAudioInSection.add(lblInputAudioDevice);
		panelAudioInSection.add(NTeDI_7);
		panelAudioInSection.add(lblInSampleRate);
		panelAudioInSection.add(tiNSL_5);
		panelAudioInSection.add(WoRTa);
		panelAudioInSection.add(WoRTa_8);

		// Advanced settings box with a centred title above its top edge; its children use
		// coordinates relative to it.
		JPanel panelAudioInAdvSettings = new JPanel();
		panelAudioInAdvSettings.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), de.lanrito.frn.client.NTeDI.NTeDI_2("gbxAdvancedSettings"), TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, UIManager.getColor("Label.foreground")));
		panelAudioInAdvSettings.setBounds(15, 95, 728, 264);
		panelAudioInSection.add(panelAudioInAdvSettings);
		panelAudioInAdvSettings.setLayout(null);

		final GaRdi lblInAGC = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInputAGC"));
		lblInAGC.setBounds(25, 93, 196, 20);
		panelAudioInAdvSettings.add(lblInAGC);
		lblInAGC.setHorizontalAlignment(SwingConstants.RIGHT);

		// Empty text: the check box is labelled by lblInAGC to its left.
		waRIc_2 = new JCheckBox("");
		waRIc_2.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInputAGC"));
		waRIc_2.setBounds(232, 90, 30, 29);
		panelAudioInAdvSettings.add(waRIc_2);

		// Label two text lines high, aligned to the bottom, so its text ends close to the spinner
		// row at y 47.
		final GaRdi lblInQuality = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInputQuality"));
		lblInQuality.setVerticalAlignment(SwingConstants.BOTTOM);
		lblInQuality.setBounds(18, 28, 203, 40);
		panelAudioInAdvSettings.add(lblInQuality);
		lblInQuality.setHorizontalAlignment(SwingConstants.RIGHT);

		NTeDI_29 = new HyRAn();
		NTeDI_29.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInputQuality"));
		NTeDI_29.setBounds(233, 47, 55, 28);
		panelAudioInAdvSettings.add(NTeDI_29);
		// Four fixed choices; the spinner starts at the first, L.
		NTeDI_29.setModel(new SpinnerListModel(new String[] { "L", "M", "H", "S" }));

		// Factor label, also bottom-aligned over 40 pixels.
		final GaRdi lblInFactor = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInputFactor"));
		lblInFactor.setVerticalAlignment(SwingConstants.BOTTOM);
		lblInFactor.setBounds(304, 28, 128, 40);
		panelAudioInAdvSettings.add(lblInFactor);
		lblInFactor.setHorizontalAlignment(SwingConstants.RIGHT);

		ONEss_21 = new HyRAn();
		ONEss_21.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInputFactor"));
		ONEss_21.setBounds(442, 47, 55, 28);
		panelAudioInAdvSettings.add(ONEss_21);
		// Starts at 1 and steps by 1 within the range 1 to 5.
		ONEss_21.setModel(new SpinnerNumberModel(1, 1, 5, 1));

		final GaRdi lblInAGCLevel = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInputAGCLevel"));
		lblInAGCLevel.setBounds(285, 93, 140, 20);
		panelAudioInAdvSettings.add(lblInAGCLevel);
		lblInAGCLevel.setHorizontalAlignment(SwingConstants.RIGHT);

		// Major ticks every 10 and minor ticks every 2, so there are five minor steps to each
		// labelled major step.
		NTeDI_30 = new LkWAL();
		NTeDI_30.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInputAGCLevel"));
		NTeDI_30.setBounds(442, 90, 200, 50);
		panelAudioInAdvSettings.add(NTeDI_30);
		NTeDI_30.setValue(99);
		NTeDI_30.setMajorTickSpacing(10);
		NTeDI_30.setPaintTicks(true);
		NTeDI_30.setMinorTickSpacing(2);
		NTeDI_30.setPaintLabels(true);
		NTeDI_30.setMinimum(50);

		final GaRdi lblInAGCMaxGain = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInputAGCMaxGain"));
		lblInAGCMaxGain.setBounds(220, 147, 206, 20);
		panelAudioInAdvSettings.add(lblInAGCMaxGain);
		lblInAGCMaxGain.setHorizontalAlignment(SwingConstants.RIGHT);

		// Same tick spacing as the AGC level control; the value 20 is set before the upper bound
		// of 60.
		ONEss_22 = new LkWAL();
		ONEss_22.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInputAGCMaxGain"));
		ONEss_22.setBounds(442, 147, 200, 50);
		panelAudioInAdvSettings.add(ONEss_22);
		ONEss_22.setValue(20);
		ONEss_22.setMajorTickSpacing(10);
		ONEss_22.setMinorTickSpacing(2);
		ONEss_22.setPaintTicks(true);
		ONEss_22.setPaintLabels(true);
		ONEss_22.setMaximum(60);

		final GaRdi lblInHPF = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInputHPF"));
		lblInHPF.setBounds(15, 223, 206, 20);
		panelAudioInAdvSettings.add(lblInHPF);
		lblInHPF.setHorizontalAlignment(SwingConstants.RIGHT);

		// Check box for the input high-pass filter, labelled by lblInHPF to its left.
		icani_3 = new JCheckBox("");
		icani_3.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInputHPF"));
		icani_3.setBounds(232, 220, 30, 29);
		panelAudioInAdvSettings.add(icani_3);

		final GaRdi lblInHPFOrder = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInputHPFOrder"));
		lblInHPFOrder.setBounds(273, 223, 153, 20);
		panelAudioInAdvSettings.add(lblInHPFOrder);
		lblInHPFOrder.setHorizontalAlignment(SwingConstants.RIGHT);

		WoRTa_14 = new HyRAn();
		WoRTa_14.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInputHPFOrder"));
		WoRTa_14.setBounds(442, 220, 55, 28);
		panelAudioInAdvSettings.add(WoRTa_14);
		// Range 5 to 10 in steps of 1, starting at the upper bound of 10.
		WoRTa_14.setModel(new SpinnerNumberModel(10, 5, 10, 1));

		// GaRdi here is the JButton field, while new GaRdi elsewhere in this constructor builds
		// objects of the type with the same name.
		GaRdi = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnResetAdvancedSettings"));
		// Top-right corner of the advanced box, from x 579 to 724, inside its width of 728.
		GaRdi.setBounds(579, 15, 145, 28);
		panelAudioInAdvSettings.add(GaRdi);

		DouNT_10 = new JPanel();
		DouNT_10.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		// This panel is added after the AGC controls it frames. Later children of a container
		// paint underneath earlier ones, so this raised panel shows behind the controls in the
		// band from y 86 to 207. Adding it before them would hide them.
		DouNT_10.setBounds(15, 86, 698, 121);
		panelAudioInAdvSettings.add(DouNT_10);

		BANnE = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnCheckSampleRates"));
		// This button belongs to the input section itself, not to the advanced-settings box.
		BANnE.setBounds(410, 55, 278, 28);
		panelAudioInSection.add(BANnE);

		// Output section, built like the input section with slightly different offsets.
		final JPanel panelAudioOutSection = new JPanel();
		ONEss_16.addTab(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettingsAudioOutSection"), null, panelAudioOutSection, null); // section 3
		panelAudioOutSection.setLayout(null);

		final GaRdi lblOutputAudioDevice = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOutputAudioDevice"));
		lblOutputAudioDevice.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOutputAudioDevice.setBounds(15, 19, 261, 20);
		panelAudioOutSection.add(lblOutputAudioDevice);

		ONEss_6 = new EditableComboBox<String>();
		ONEss_6.setEditable(false);
		ONEss_6.setBounds(291, 16, 396, 28);
		panelAudioOutSection.add(ONEss_6);

		final GaRdi lblOutSampleRate = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOutputSampleRate"));
		lblOutSampleRate.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOutSampleRate.setBounds(15, 55, 261, 20);
		panelAudioOutSection.add(lblOutSampleRate);

		RablY_5 = new CopyPasteTextField(5, true);
		RablY_5.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttOutputSampleRate"));
		RablY_5.setColumns(10);
		RablY_5.setBounds(291, 55, 105, 28);
		panelAudioOutSection.add(RablY_5);

		// Taller than the input box, 305 pixels against 264, to fit the delay row; it ends at 94 +
		// 305 = 399.
		final JPanel panelAudioOutAdvSettings = new JPanel();
		panelAudioOutAdvSettings.setForeground(Color.LIGHT_GRAY);
		panelAudioOutAdvSettings.setLayout(null);
		panelAudioOutAdvSettings.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), de.lanrito.frn.client.NTeDI.NTeDI_2("gbxAdvancedSettings"), TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, UIManager.getColor("Label.foreground")));
		panelAudioOutAdvSettings.setBounds(15, 94, 728, 305);
		panelAudioOutSection.add(panelAudioOutAdvSettings);

		final GaRdi lblOutAGC = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOutputAGC"));
		lblOutAGC.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOutAGC.setBounds(25, 97, 173, 20);
		panelAudioOutAdvSettings.add(lblOutAGC);

		// Output AGC check box at x 213, left of the input side's 232.
		sEsSE_3 = new JCheckBox("");
		sEsSE_3.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttOutputAGC"));
		sEsSE_3.setBounds(213, 94, 30, 29);
		panelAudioOutAdvSettings.add(sEsSE_3);

		final GaRdi lblOutQuality = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOutputQuality"));
		lblOutQuality.setVerticalAlignment(SwingConstants.BOTTOM);
		lblOutQuality.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOutQuality.setBounds(25, 29, 173, 40);
		panelAudioOutAdvSettings.add(lblOutQuality);

		waRIc_10 = new HyRAn();
		// Same choices as the input quality spinner.
		waRIc_10.setModel(new SpinnerListModel(new String[] { "L", "M", "H", "S" }));
		waRIc_10.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttOutputQuality"));
		waRIc_10.setBounds(214, 48, 55, 28);
		panelAudioOutAdvSettings.add(waRIc_10);

		final GaRdi lblOutFactor = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOutputFactor"));
		lblOutFactor.setVerticalAlignment(SwingConstants.BOTTOM);
		lblOutFactor.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOutFactor.setBounds(285, 29, 157, 40);
		panelAudioOutAdvSettings.add(lblOutFactor);

		DouNT_9 = new HyRAn();
		// Same range as the input factor, 1 to 5.
		DouNT_9.setModel(new SpinnerNumberModel(1, 1, 5, 1));
		DouNT_9.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttOutputFactor"));
		DouNT_9.setBounds(452, 47, 55, 28);
		panelAudioOutAdvSettings.add(DouNT_9);

		final GaRdi lblOutAGCLevel = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOutputAGCLevel"));
		lblOutAGCLevel.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOutAGCLevel.setBounds(280, 97, 157, 20);
		panelAudioOutAdvSettings.add(lblOutAGCLevel);

		WoRTa_15 = new LkWAL();
		WoRTa_15.setValue(99);
		WoRTa_15.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttOutputAGCLevel"));
		WoRTa_15.setPaintTicks(true);
		WoRTa_15.setPaintLabels(true);
		WoRTa_15.setMinorTickSpacing(2);
		WoRTa_15.setMinimum(50);
		WoRTa_15.setMajorTickSpacing(10);
		WoRTa_15.setBounds(449, 94, 200, 50);
		panelAudioOutAdvSettings.add(WoRTa_15);

		final GaRdi lblOutAGCMaxGain = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOutputAGCMaxGain"));
		lblOutAGCMaxGain.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOutAGCMaxGain.setBounds(213, 153, 224, 20);
		panelAudioOutAdvSettings.add(lblOutAGCMaxGain);

		// Output maximum gain starts at 40, twice the input side's 20; both are capped at 60.
		inGic_13 = new LkWAL();
		inGic_13.setValue(40);
		inGic_13.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttOutputAGCMaxGain"));
		inGic_13.setPaintTicks(true);
		inGic_13.setPaintLabels(true);
		inGic_13.setMinorTickSpacing(2);
		inGic_13.setMaximum(60);
		inGic_13.setMajorTickSpacing(10);
		inGic_13.setBounds(449, 153, 200, 50);
		panelAudioOutAdvSettings.add(inGic_13);

		final GaRdi lblOutHPF = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOutputHPF"));
		lblOutHPF.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOutHPF.setBounds(25, 230, 173, 20);
		panelAudioOutAdvSettings.add(lblOutHPF);

		atiMe_2 = new JCheckBox("");
		atiMe_2.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttOutputHPF"));
		atiMe_2.setBounds(213, 228, 30, 29);
		panelAudioOutAdvSettings.add(atiMe_2);

		final GaRdi lblOutHPFOrder = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOutputHPFOrder"));
		lblOutHPFOrder.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOutHPFOrder.setBounds(263, 230, 174, 20);
		panelAudioOutAdvSettings.add(lblOutHPFOrder);

		ioNsh_9 = new HyRAn();
		// Same range as the input HPF order, 5 to 10, starting at 10.
		ioNsh_9.setModel(new SpinnerNumberModel(10, 5, 10, 1));
		ioNsh_9.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttOutputHPFOrder"));
		ioNsh_9.setBounds(452, 228, 55, 28);
		panelAudioOutAdvSettings.add(ioNsh_9);

		// FIEsT is the output reset button field here; the radio mode buttons below are built with
		// the type of the same name.
		FIEsT = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnResetAdvancedSettings"));
		FIEsT.setBounds(580, 18, 145, 29);
		panelAudioOutAdvSettings.add(FIEsT);

		// Delay row at the foot of the output box, below the HPF row.
		final GaRdi lblOutDelayConst = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOutDelayConst"));
		lblOutDelayConst.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOutDelayConst.setBounds(25, 262, 173, 20);
		panelAudioOutAdvSettings.add(lblOutDelayConst);

		// A narrower field, 77 pixels, for the delay value.
		ysEse_2 = new CopyPasteTextField(5, true);
		ysEse_2.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttOutDelayConst"));
		ysEse_2.setColumns(10);
		ysEse_2.setBounds(213, 261, 77, 28);
		panelAudioOutAdvSettings.add(ysEse_2);

		waRIc_11 = new JPanel();
		waRIc_11.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		// Same arrangement as on the input side: added last, it frames the AGC rows between y 87
		// and 217 from behind.
		waRIc_11.setBounds(15, 87, 698, 130);
		panelAudioOutAdvSettings.add(waRIc_11);

		// Check-rates button of the output section, one pixel left of its input twin.
		MERWI = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnCheckSampleRates"));
		MERWI.setBounds(409, 55, 278, 28);
		panelAudioOutSection.add(MERWI);

		// Radio section: mode buttons at the top, the PTT and COS fields, the timer panel, then
		// squelch and DTMF rows.
		final JPanel panelRadioSection = new JPanel();
		ONEss_16.addTab(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettingsRadioSection"), null, panelRadioSection, null); // section 4

		// The three mode buttons share one row at x 182, 378 and 574, each 184 wide.
		WoRTa_9 = new FIEsT(de.lanrito.frn.client.NTeDI.NTeDI_2("rdbtnPCOnly"));
		WoRTa_9.setBounds(182, 7, 184, 29);
		// Joining NTeDI_19 makes the three mode buttons mutually exclusive.
		NTeDI_19.add(WoRTa_9);

		ONEss_11 = new FIEsT(de.lanrito.frn.client.NTeDI.NTeDI_2("rdbtnGateway"));
		ONEss_11.setBounds(378, 7, 184, 29);
		NTeDI_19.add(ONEss_11);

		NTeDI_17 = new FIEsT(de.lanrito.frn.client.NTeDI.NTeDI_2("rdbtnCrosslink"));
		NTeDI_17.setBounds(574, 7, 184, 29);
		NTeDI_19.add(NTeDI_17);

		final GaRdi lblClientBandChannel = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblClientBandChannel"));
		lblClientBandChannel.setBounds(16, 41, 182, 20);
		lblClientBandChannel.setHorizontalAlignment(SwingConstants.RIGHT);

		// Band and channel field of the radio section, 219 pixels wide.
		DouNT_8 = new CopyPasteTextField(25, false);
		DouNT_8.setBounds(207, 43, 219, 28);
		DouNT_8.setColumns(10);

		final GaRdi lblRadioPTT = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblRadioPTT"));
		lblRadioPTT.setBounds(16, 80, 182, 20);
		lblRadioPTT.setHorizontalAlignment(SwingConstants.RIGHT);

		// PTT field with a tooltip, 258 pixels wide.
		atiMe_4 = new CopyPasteTextField(50, false);
		atiMe_4.setBounds(208, 79, 258, 28);
		atiMe_4.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttRadioPTT"));
		atiMe_4.setColumns(10);

		final GaRdi lblRadioCOS = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblRadioCOS"));
		lblRadioCOS.setBounds(16, 118, 182, 20);
		lblRadioCOS.setHorizontalAlignment(SwingConstants.RIGHT);

		// COS field, the widest of the three at 296 pixels.
		icani_5 = new CopyPasteTextField(100, false);
		icani_5.setBounds(208, 115, 296, 28);
		icani_5.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttRadioCOS"));
		icani_5.setColumns(10);

		// This label and the three timer rows below go into the timer panel, not straight into the
		// section.
		final GaRdi lblRadioCTCSSWaketime = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblRadioCTCSSWaketime"));
		lblRadioCTCSSWaketime.setBounds(14, 13, 209, 20);
		lblRadioCTCSSWaketime.setHorizontalAlignment(SwingConstants.RIGHT);

		sEsSE_5 = new CopyPasteTextField(3, true);
		sEsSE_5.setBounds(237, 14, 85, 28);
		sEsSE_5.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttRadioCTCSSWakeTime"));
		sEsSE_5.setColumns(10);

		final GaRdi lblRadioCarrierCatchTime = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblRadioCarrierCatchTime"));
		lblRadioCarrierCatchTime.setBounds(14, 48, 209, 20);
		lblRadioCarrierCatchTime.setHorizontalAlignment(SwingConstants.RIGHT);

		IcTin_4 = new CopyPasteTextField(4, true);
		IcTin_4.setBounds(237, 47, 85, 28);
		IcTin_4.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttRadioCarrierCatchTime"));
		IcTin_4.setColumns(10);

		// Pre-capture label on the right half of the carrier catch time's row.
		final GaRdi lblAudioInPreCapturedTime = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAudioInPreCapturedTime"));
		lblAudioInPreCapturedTime.setBounds(339, 48, 314, 20);
		lblAudioInPreCapturedTime.setHorizontalAlignment(SwingConstants.RIGHT);

		ONEss_19 = new CopyPasteTextField(4, true);
		ONEss_19.setBounds(663, 47, 85, 28);
		ONEss_19.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttAudioInPreCapturedTime"));
		ONEss_19.setColumns(10);

		final GaRdi lblRadioCarrierLostTime = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblRadioCarrierLostTime"));
		lblRadioCarrierLostTime.setBounds(14, 83, 209, 20);
		lblRadioCarrierLostTime.setHorizontalAlignment(SwingConstants.RIGHT);

		FOriL_4 = new CopyPasteTextField(4, true);
		FOriL_4.setBounds(237, 80, 85, 28);
		FOriL_4.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttRadioCarrierLostTime"));
		FOriL_4.setColumns(10);

		// Squelch rows sit below the timer panel, which ends at 155 + 117 = 272.
		GaRdi lblRadioSquelchSettlingTime = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblRadioSquelchSettlingTime"));
		lblRadioSquelchSettlingTime.setVerticalAlignment(SwingConstants.BOTTOM);
		lblRadioSquelchSettlingTime.setBounds(15, 276, 209, 36);
		lblRadioSquelchSettlingTime.setHorizontalAlignment(SwingConstants.RIGHT);

		deRMe_4 = new CopyPasteTextField(5, true);
		deRMe_4.setBounds(237, 288, 85, 28);
		deRMe_4.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttRadioSquelchSettlingTime"));
		deRMe_4.setColumns(10);

		GaRdi lblRadioSquelchSettlingTimeIn = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblRadioSquelchSettlingTimeIn"));
		lblRadioSquelchSettlingTimeIn.setVerticalAlignment(SwingConstants.BOTTOM);
		lblRadioSquelchSettlingTimeIn.setBounds(362, 276, 291, 36);
		lblRadioSquelchSettlingTimeIn.setHorizontalAlignment(SwingConstants.RIGHT);

		// Its x of 663 matches the pre-capture field and the DTMF timeout field, forming a
		// right-hand column.
		ABLal_4 = new CopyPasteTextField(5, true);
		ABLal_4.setBounds(663, 288, 85, 28);
		ABLal_4.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttRadioSquelchSettlingTimeIn"));
		ABLal_4.setColumns(10);

		GaRdi lblRadioCourtesyDelay = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblRadioCourtesyDelay"));
		lblRadioCourtesyDelay.setBounds(15, 326, 209, 20);
		lblRadioCourtesyDelay.setHorizontalAlignment(SwingConstants.RIGHT);

		HyRAn_5 = new CopyPasteTextField(4, true);
		HyRAn_5.setBounds(237, 324, 85, 28);
		HyRAn_5.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttRadioCourtesyDelay"));
		HyRAn_5.setColumns(10);

		panelRadioSection.setLayout(null);
		panelRadioSection.add(WoRTa_9);
		panelRadioSection.add(ONEss_11);
		panelRadioSection.add(NTeDI_17);
		panelRadioSection.add(lblClientBandChannel);
		panelRadioSection.add(DouNT_8);
		panelRadioSection.add(lblRadioPTT);
		panelRadioSection.add(atiMe_4);
		panelRadioSection.add(lblRadioCOS);
		panelRadioSection.add(icani_5);
		panelRadioSection.add(lblRadioSquelchSettlingTime);
		panelRadioSection.add(deRMe_4);
		panelRadioSection.add(lblRadioSquelchSettlingTimeIn);
		panelRadioSection.add(ABLal_4);
		panelRadioSection.add(lblRadioCourtesyDelay);
		panelRadioSection.add(HyRAn_5);

		// DTMF timeout shares the courtesy delay's row at y 326.
		final GaRdi lblDTMFTimeout = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblDTMFTimeout"));
		lblDTMFTimeout.setHorizontalAlignment(SwingConstants.RIGHT);
		lblDTMFTimeout.setBounds(515, 326, 138, 20);
		panelRadioSection.add(lblDTMFTimeout);

		cImaR_2 = new CopyPasteTextField(4, true);
		cImaR_2.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttDTMFTimeout"));
		cImaR_2.setColumns(10);
		cImaR_2.setBounds(663, 324, 85, 28);
		panelRadioSection.add(cImaR_2);

		final GaRdi lblDTMFCommands = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblDTMFCommands"));
		lblDTMFCommands.setHorizontalAlignment(SwingConstants.RIGHT);
		lblDTMFCommands.setBounds(15, 361, 209, 20);
		panelRadioSection.add(lblDTMFCommands);

		// Define-PTT-key button at the top right, with its key text label just below at y 78.
		eRsHe = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnDefinePTTKey"));
		eRsHe.setBounds(494, 41, 254, 28);
		panelRadioSection.add(eRsHe);

		hyPhe_4 = new JLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("lblPTTKeyText"));
		hyPhe_4.setHorizontalAlignment(SwingConstants.CENTER);
		hyPhe_4.setBounds(498, 78, 251, 20);
		panelRadioSection.add(hyPhe_4);

		// COS-via-PTT-key option, placed under the key text label.
		WoRTa_3 = new ABLal(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxCOSviaPTTKey"));
		WoRTa_3.setHorizontalAlignment(SwingConstants.LEFT);
		WoRTa_3.setBounds(515, 115, 242, 26);
		panelRadioSection.add(WoRTa_3);

		// DTMF command area; it goes into the scroll pane ONEss_14 below instead of being added to
		// the section directly.
		ONEss_20 = new BANnE();
		ONEss_20.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttDTMFCommands"));
		AbstractDocument doc = (AbstractDocument) ONEss_20.getDocument();

		NTeDI_31 = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInputDTMF"));
		NTeDI_31.setHorizontalAlignment(SwingConstants.RIGHT);
		NTeDI_31.setBounds(339, 328, 141, 20);
		panelRadioSection.add(NTeDI_31);

		// Empty text; labelled by NTeDI_31 to its left.
		BANnE_4 = new JCheckBox("");
		BANnE_4.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInputDTMF"));
		BANnE_4.setBounds(492, 323, 30, 29);
		panelRadioSection.add(BANnE_4);

		// Passing the component to the constructor makes it the viewport view.
		ONEss_14 = new JScrollPane(ONEss_20);
		// The horizontal bar is always shown and the vertical one never. The 48-pixel area shows a
		// single line that scrolls sideways.
		ONEss_14.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		ONEss_14.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		ONEss_14.setBounds(237, 361, 511, 48);
		panelRadioSection.add(ONEss_14);

		// Timer panel spanning the section from x 0 to 758 with a raised etched border.
		JPanel panelVoxTimer = new JPanel();
		panelVoxTimer.setBorder(new EtchedBorder(EtchedBorder.RAISED, null, null));
		// Child bounds are relative to this panel. Its top edge is at y 155 of the tab, so the
		// first timer row at y 13 appears at y 168.
		panelVoxTimer.setBounds(0, 155, 758, 117);
		panelRadioSection.add(panelVoxTimer);
		panelVoxTimer.setLayout(null);

		panelVoxTimer.add(lblRadioCTCSSWaketime);
		panelVoxTimer.add(sEsSE_5);
		panelVoxTimer.add(lblRadioCarrierCatchTime);
		panelVoxTimer.add(IcTin_4);
		panelVoxTimer.add(lblAudioInPreCapturedTime);
		panelVoxTimer.add(ONEss_19);
		panelVoxTimer.add(lblRadioCarrierLostTime);
		panelVoxTimer.add(FOriL_4);

		// Reset button at the panel's top right, from x 610 to 755.
		iTChi = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnResetTimer"));
		iTChi.setBounds(610, 4, 145, 28);
		panelVoxTimer.add(iTChi);

		final JPanel panelSoundsSection = new JPanel();
		// A null-layout panel computes no preferred size of its own. This fixed 700 x 550 is what
		// the scroll pane uses to decide when to scroll. The lowest row ends at 472 + 28 = 500, so
		// it fits.
		panelSoundsSection.setPreferredSize(new Dimension(700, 550));
		// Only this section scrolls; the others sit directly in their tabs.
		final JScrollPane scrollPaneSoundsSection = new JScrollPane(panelSoundsSection);

		ONEss_16.addTab(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettingsSoundsSection"), null, scrollPaneSoundsSection, null); // section 5

		// Rows in this section step down about 38 pixels each, from y 16 to the last field row at
		// 472.
		final GaRdi lblSoundsDir = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundsDir"));
		lblSoundsDir.setBounds(16, 19, 279, 20);
		lblSoundsDir.setHorizontalAlignment(SwingConstants.RIGHT);

		// The sounds directory row has no enabled check box, unlike the file rows below it.
		RICKN_2 = new CopyPasteTextField(50, false);
		RICKN_2.setBounds(309, 16, 216, 28);
		RICKN_2.setColumns(10);

		// The parent has no layout manager, so the 26 x 26 sizes are ignored and the bounds make
		// the button 28 x 28.
		IcTin = new JButton("...");
		IcTin.setBounds(531, 16, 28, 28);
		IcTin.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundsDir"));
		IcTin.setPreferredSize(new Dimension(26, 26));
		IcTin.setMinimumSize(new Dimension(26, 26));
		IcTin.setMaximumSize(new Dimension(26, 26));

		final GaRdi lblSoundCourtesy = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundCourtesy"));
		lblSoundCourtesy.setBounds(16, 55, 279, 20);
		lblSoundCourtesy.setHorizontalAlignment(SwingConstants.RIGHT);

		TRayS_3 = new CopyPasteTextField(50, false);
		TRayS_3.setBounds(309, 52, 216, 28);
		TRayS_3.setColumns(10);

		LkWAL = new JButton("...");
		LkWAL.setBounds(531, 52, 28, 28);
		LkWAL.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));
		LkWAL.setPreferredSize(new Dimension(26, 26));
		LkWAL.setMinimumSize(new Dimension(26, 26));
		LkWAL.setMaximumSize(new Dimension(26, 26));

		// Enabled check box for the courtesy sound.
		YaNpr_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		YaNpr_2.setBounds(568, 51, 139, 29);

		final GaRdi lblSoundRoger = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundRoger"));
		lblSoundRoger.setBounds(16, 93, 279, 20);
		lblSoundRoger.setHorizontalAlignment(SwingConstants.RIGHT);

		rESse_2 = new CopyPasteTextField(50, false);
		rESse_2.setBounds(309, 90, 216, 28);
		rESse_2.setColumns(10);

		GRagE = new JButton("...");
		GRagE.setBounds(531, 90, 28, 28);
		GRagE.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));
		GRagE.setPreferredSize(new Dimension(26, 26));
		GRagE.setMinimumSize(new Dimension(26, 26));
		GRagE.setMaximumSize(new Dimension(26, 26));

		IcTin_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		IcTin_2.setBounds(567, 87, 139, 29);

		final GaRdi lblSoundNoConnection = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundNoConnection"));
		lblSoundNoConnection.setBounds(16, 131, 279, 20);
		lblSoundNoConnection.setHorizontalAlignment(SwingConstants.RIGHT);

		tLeSt_2 = new CopyPasteTextField(50, false);
		tLeSt_2.setBounds(309, 128, 216, 28);
		tLeSt_2.setColumns(10);

		RablY = new JButton("...");
		RablY.setBounds(531, 128, 28, 28);
		RablY.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));
		RablY.setPreferredSize(new Dimension(26, 26));
		RablY.setMinimumSize(new Dimension(26, 26));
		RablY.setMaximumSize(new Dimension(26, 26));

		auDGE_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		auDGE_2.setBounds(567, 125, 139, 29);

		final GaRdi lblSoundReject = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundReject"));
		lblSoundReject.setBounds(16, 169, 279, 20);
		lblSoundReject.setHorizontalAlignment(SwingConstants.RIGHT);

		rvErs_2 = new CopyPasteTextField(50, false);
		rvErs_2.setBounds(309, 166, 216, 28);
		rvErs_2.setColumns(10);

		ieRow = new JButton("...");
		ieRow.setBounds(531, 166, 28, 28);
		ieRow.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));
		ieRow.setPreferredSize(new Dimension(26, 26));
		ieRow.setMinimumSize(new Dimension(26, 26));
		ieRow.setMaximumSize(new Dimension(26, 26));

		GRagE_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		GRagE_2.setBounds(567, 163, 139, 29);

		final GaRdi lblSoundError = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundError"));
		lblSoundError.setBounds(16, 207, 279, 20);
		lblSoundError.setHorizontalAlignment(SwingConstants.RIGHT);

		iTChi_3 = new CopyPasteTextField(50, false);
		iTChi_3.setBounds(309, 204, 216, 28);
		iTChi_3.setColumns(10);

		tiNSL = new JButton("...");
		tiNSL.setBounds(531, 204, 28, 28);
		tiNSL.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));
		tiNSL.setPreferredSize(new Dimension(26, 26));
		tiNSL.setMinimumSize(new Dimension(26, 26));
		tiNSL.setMaximumSize(new Dimension(26, 26));

		RablY_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		RablY_2.setBounds(567, 201, 139, 29);

		final GaRdi lblSoundCourtesyEmptyNet = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundCourtesyEmptyNet"));
		lblSoundCourtesyEmptyNet.setBounds(16, 245, 279, 20);
		lblSoundCourtesyEmptyNet.setHorizontalAlignment(SwingConstants.RIGHT);

		EWriS_3 = new CopyPasteTextField(50, false);
		EWriS_3.setBounds(309, 242, 216, 28);
		EWriS_3.setColumns(10);

		YaNpr = new JButton("...");
		YaNpr.setBounds(531, 242, 28, 28);
		YaNpr.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));
		YaNpr.setPreferredSize(new Dimension(26, 26));
		YaNpr.setMinimumSize(new Dimension(26, 26));
		YaNpr.setMaximumSize(new Dimension(26, 26));

		tiNSL_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		tiNSL_2.setBounds(567, 239, 139, 29);

		final GaRdi lblSoundRadioBOT = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundRadioBOT"));
		lblSoundRadioBOT.setBounds(16, 283, 279, 20);
		lblSoundRadioBOT.setHorizontalAlignment(SwingConstants.RIGHT);

		OnOpe_2 = new CopyPasteTextField(50, false);
		OnOpe_2.setBounds(309, 280, 216, 28);
		OnOpe_2.setColumns(10);

		auDGE = new JButton("...");
		auDGE.setBounds(531, 280, 28, 28);
		auDGE.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));
		auDGE.setPreferredSize(new Dimension(26, 26));
		auDGE.setMinimumSize(new Dimension(26, 26));
		auDGE.setMaximumSize(new Dimension(26, 26));

		whiNT_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		whiNT_2.setBounds(567, 277, 139, 29);

		final GaRdi lblSoundConnect = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundConnect"));
		lblSoundConnect.setBounds(16, 321, 279, 20);
		lblSoundConnect.setHorizontalAlignment(SwingConstants.RIGHT);

		MERWI_3 = new CopyPasteTextField(50, false);
		MERWI_3.setBounds(310, 318, 216, 28);
		MERWI_3.setColumns(10);

		RtHER = new JButton("...");
		RtHER.setBounds(532, 318, 28, 28);
		RtHER.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));
		RtHER.setPreferredSize(new Dimension(26, 26));
		RtHER.setMinimumSize(new Dimension(26, 26));
		RtHER.setMaximumSize(new Dimension(26, 26));

		hyPhe_3 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		hyPhe_3.setBounds(568, 315, 139, 29);

		final GaRdi lblConnectSoundCfgFileName = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblConnectSoundCfgFileName"));
		lblConnectSoundCfgFileName.setBounds(16, 359, 279, 20);
		lblConnectSoundCfgFileName.setHorizontalAlignment(SwingConstants.RIGHT);

		ioNsh_8 = new CopyPasteTextField(50, false);
		ioNsh_8.setBounds(310, 356, 216, 28);
		ioNsh_8.setColumns(10);

		waRIc = new JButton("...");
		waRIc.setBounds(532, 356, 28, 28);
		waRIc.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectConfigFile"));
		waRIc.setPreferredSize(new Dimension(26, 26));
		waRIc.setMinimumSize(new Dimension(26, 26));
		waRIc.setMaximumSize(new Dimension(26, 26));

		ONEss_4 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		ONEss_4.setBounds(568, 353, 139, 29);

		panelSoundsSection.setLayout(null);
		panelSoundsSection.add(lblSoundsDir);
		panelSoundsSection.add(RICKN_2);
		panelSoundsSection.add(IcTin);
		panelSoundsSection.add(lblSoundCourtesy);
		panelSoundsSection.add(TRayS_3);
		panelSoundsSection.add(LkWAL);
		panelSoundsSection.add(YaNpr_2);
		panelSoundsSection.add(lblSoundRoger);
		panelSoundsSection.add(rESse_2);
		panelSoundsSection.add(GRagE);
		panelSoundsSection.add(IcTin_2);
		panelSoundsSection.add(lblSoundNoConnection);
		panelSoundsSection.add(tLeSt_2);
		panelSoundsSection.add(RablY);
		panelSoundsSection.add(auDGE_2);
		panelSoundsSection.add(lblSoundReject);
		panelSoundsSection.add(rvErs_2);
		panelSoundsSection.add(ieRow);
		panelSoundsSection.add(GRagE_2);
		panelSoundsSection.add(lblSoundError);
		panelSoundsSection.add(iTChi_3);
		panelSoundsSection.add(tiNSL);
		panelSoundsSection.add(RablY_2);
		panelSoundsSection.add(lblSoundCourtesyEmptyNet);
		panelSoundsSection.add(EWriS_3);
		panelSoundsSection.add(YaNpr);
		panelSoundsSection.add(tiNSL_2);
		panelSoundsSection.add(lblSoundRadioBOT);
		panelSoundsSection.add(OnOpe_2);
		panelSoundsSection.add(auDGE);
		panelSoundsSection.add(whiNT_2);
		panelSoundsSection.add(lblSoundConnect);
		panelSoundsSection.add(MERWI_3);
		panelSoundsSection.add(RtHER);
		panelSoundsSection.add(hyPhe_3);
		panelSoundsSection.add(lblConnectSoundCfgFileName);
		panelSoundsSection.add(ioNsh_8);
		panelSoundsSection.add(waRIc);
		panelSoundsSection.add(ONEss_4);

		// Server BOT and EOT rows continue below the disconnect row's y of 394.
		final GaRdi lblSoundServerBOT = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundServerBOT"));
		lblSoundServerBOT.setHorizontalAlignment(SwingConstants.RIGHT);
		lblSoundServerBOT.setBounds(16, 436, 279, 20);
		panelSoundsSection.add(lblSoundServerBOT);

		ECtAt_2 = new CopyPasteTextField(50, false);
		ECtAt_2.setColumns(10);
		ECtAt_2.setBounds(309, 433, 216, 28);
		panelSoundsSection.add(ECtAt_2);

		// Same browse-button setup as the rows above.
		whiNT = new JButton("...");
		whiNT.setToolTipText("Select sound file ...");
		whiNT.setPreferredSize(new Dimension(26, 26));
		whiNT.setMinimumSize(new Dimension(26, 26));
		whiNT.setMaximumSize(new Dimension(26, 26));
		whiNT.setBounds(531, 433, 28, 28);
		panelSoundsSection.add(whiNT);

		ateDI_3 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		ateDI_3.setBounds(568, 432, 139, 29);
		panelSoundsSection.add(ateDI_3);

		final GaRdi lblSoundServerEOT = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundServerEOT"));
		lblSoundServerEOT.setHorizontalAlignment(SwingConstants.RIGHT);
		lblSoundServerEOT.setBounds(16, 475, 279, 20);
		panelSoundsSection.add(lblSoundServerEOT);

		deBoS_2 = new CopyPasteTextField(50, false);
		deBoS_2.setColumns(10);
		deBoS_2.setBounds(309, 472, 216, 28);
		panelSoundsSection.add(deBoS_2);

		ateDI_2 = new JButton("...");
		ateDI_2.setToolTipText("Select sound file ...");
		ateDI_2.setPreferredSize(new Dimension(26, 26));
		ateDI_2.setMinimumSize(new Dimension(26, 26));
		ateDI_2.setMaximumSize(new Dimension(26, 26));
		ateDI_2.setBounds(531, 472, 28, 28);
		panelSoundsSection.add(ateDI_2);

		ieRow_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		ieRow_2.setBounds(568, 471, 139, 29);
		panelSoundsSection.add(ieRow_2);

		final GaRdi lblSoundDisconnect = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSoundDisconnect"));
		lblSoundDisconnect.setHorizontalAlignment(SwingConstants.RIGHT);
		// This row is added after the server rows, but its y of 394 places it between the
		// connect-config row at 356 and the server BOT row at 433.
		lblSoundDisconnect.setBounds(16, 397, 279, 20);
		panelSoundsSection.add(lblSoundDisconnect);

		eRsHe_3 = new CopyPasteTextField(50, false);
		eRsHe_3.setColumns(10);
		eRsHe_3.setBounds(310, 394, 216, 28);
		panelSoundsSection.add(eRsHe_3);

		hyPhe = new JButton("...");
		hyPhe.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));
		hyPhe.setPreferredSize(new Dimension(26, 26));
		hyPhe.setMinimumSize(new Dimension(26, 26));
		hyPhe.setMaximumSize(new Dimension(26, 26));
		hyPhe.setBounds(532, 394, 28, 28);
		panelSoundsSection.add(hyPhe);

		LkWAL_3 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		LkWAL_3.setBounds(568, 391, 139, 29);
		panelSoundsSection.add(LkWAL_3);

		// Beacons section: hours directory, informer directory and informer timing rows.
		ONEss_23 = new JPanel();
		ONEss_16.addTab(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettingsBeaconsSection"), null, ONEss_23, null); // section 6
		ONEss_23.setLayout(null);

		final GaRdi lblHoursDir = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblHoursDir"));
		lblHoursDir.setBounds(15, 16, 224, 20);
		lblHoursDir.setHorizontalAlignment(SwingConstants.RIGHT);

		hyPhe_7 = new CopyPasteTextField(50, false);
		hyPhe_7.setBounds(254, 15, 254, 28);
		hyPhe_7.setColumns(10);

		DouNT = new JButton("...");
		DouNT.setBounds(523, 15, 28, 28);
		DouNT.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectHoursDir"));
		DouNT.setPreferredSize(new Dimension(26, 26));
		DouNT.setMinimumSize(new Dimension(26, 26));
		DouNT.setMaximumSize(new Dimension(26, 26));

		inGic_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		inGic_2.setBounds(559, 15, 139, 29);

		// Separator between the hours row and the informer rows.
		final JSeparator sepHours = new JSeparator();
		sepHours.setBounds(254, 57, 445, 5);

		final GaRdi lblInformerDir = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInformerDir"));
		lblInformerDir.setBounds(15, 76, 224, 20);
		lblInformerDir.setHorizontalAlignment(SwingConstants.RIGHT);

		LkWAL_6 = new CopyPasteTextField(50, false);
		LkWAL_6.setBounds(254, 75, 254, 28);
		LkWAL_6.setColumns(10);

		ioNsh = new JButton("...");
		ioNsh.setBounds(523, 75, 28, 28);
		ioNsh.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectInformerDir"));
		ioNsh.setPreferredSize(new Dimension(26, 26));
		ioNsh.setMinimumSize(new Dimension(26, 26));
		ioNsh.setMaximumSize(new Dimension(26, 26));

		DouNT_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		DouNT_2.setBounds(559, 75, 139, 29);

		final GaRdi lblInformerIntervall = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInformerIntervall"));
		lblInformerIntervall.setBounds(15, 117, 224, 20);
		lblInformerIntervall.setHorizontalAlignment(SwingConstants.RIGHT);

		YaNpr_5 = new CopyPasteTextField(5, true);
		YaNpr_5.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInformerIntervall"));
		YaNpr_5.setBounds(254, 116, 85, 28);
		YaNpr_5.setColumns(10);

		// Silence interval and silence time share the row at y 161, with the enabled box at its
		// end.
		final GaRdi lblSilenceIntervall = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSilenceIntervall"));
		lblSilenceIntervall.setBounds(15, 162, 224, 20);
		lblSilenceIntervall.setHorizontalAlignment(SwingConstants.RIGHT);

		FIEsT_4 = new CopyPasteTextField(5, true);
		FIEsT_4.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInformerSilenceIntervall"));
		FIEsT_4.setBounds(254, 161, 85, 28);
		FIEsT_4.setColumns(10);

		final GaRdi lblSilenceTime = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblSilenceTime"));
		lblSilenceTime.setBounds(341, 164, 115, 20);
		lblSilenceTime.setHorizontalAlignment(SwingConstants.RIGHT);

		BANnE_3 = new CopyPasteTextField(5, true);
		BANnE_3.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInformerSilenceTime"));
		BANnE_3.setBounds(464, 161, 85, 28);
		BANnE_3.setColumns(10);

		RtHER_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		RtHER_2.setBounds(559, 160, 139, 29);
		ONEss_23.add(lblHoursDir);
		ONEss_23.add(hyPhe_7);
		ONEss_23.add(DouNT);
		ONEss_23.add(inGic_2);
		ONEss_23.add(sepHours);
		ONEss_23.add(lblInformerDir);
		ONEss_23.add(LkWAL_6);
		ONEss_23.add(ioNsh);
		ONEss_23.add(DouNT_2);
		ONEss_23.add(lblInformerIntervall);
		ONEss_23.add(YaNpr_5);
		ONEss_23.add(lblSilenceIntervall);
		ONEss_23.add(FIEsT_4);
		ONEss_23.add(lblSilenceTime);
		ONEss_23.add(BANnE_3);
		ONEss_23.add(RtHER_2);

		// Time range field below the interval rows, at y 203.
		omBEs_2 = new CopyPasteTextField(50, false);
		omBEs_2.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttInformerTimeRange"));

		omBEs_2.setColumns(10);
		omBEs_2.setBounds(254, 203, 115, 28);
		ONEss_23.add(omBEs_2);

		final GaRdi lblInformerTimeRange = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInformerTimeRange"));
		lblInformerTimeRange.setHorizontalAlignment(SwingConstants.RIGHT);
		lblInformerTimeRange.setBounds(15, 204, 224, 20);
		ONEss_23.add(lblInformerTimeRange);

		// Bottom strip of the settings tab: cancel, save, export and import buttons and the
		// settings file name.
		final JPanel panelSettingsBottom = new JPanel();
		panelSettingsBottom.setLayout(null);

		// Cancel and save sit on the left, export and import on the right, all 118 x 30 at y 16.
		inGic = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnCancel"));
		inGic.setBounds(67, 16, 118, 30);
		panelSettingsBottom.add(inGic);

		atiMe = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSave"));
		atiMe.setBounds(200, 16, 118, 30);
		panelSettingsBottom.add(atiMe);

		// Placeholder text until a file name is set; it spans the strip below the buttons.
		RtHER_4 = new JLabel("Settings Filename");
		RtHER_4.setBounds(15, 56, 733, 26);
		panelSettingsBottom.add(RtHER_4);

		// Section tabs and the bottom strip share the full width.
		GroupLayout gl_panelSettings = new GroupLayout(panelSettings);
		gl_panelSettings.setHorizontalGroup(
				gl_panelSettings.createParallelGroup(Alignment.LEADING)
						.addComponent(ONEss_16, GroupLayout.DEFAULT_SIZE, 943, Short.MAX_VALUE)
						.addComponent(panelSettingsBottom, GroupLayout.DEFAULT_SIZE, 943, Short.MAX_VALUE));
		// The section tabs grow from 714 pixels; the bottom strip stays 87 high.
		gl_panelSettings.setVerticalGroup(
				gl_panelSettings.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelSettings.createSequentialGroup()
								.addGap(5)
								.addComponent(ONEss_16, GroupLayout.DEFAULT_SIZE, 714, Short.MAX_VALUE)
								.addGap(4)
								.addComponent(panelSettingsBottom, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)));

		// Added after the settings layout is defined; the strip itself has no layout manager, so
		// only their bounds matter.
		TRayS = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnExport"));
		TRayS.setBounds(469, 16, 118, 30);
		panelSettingsBottom.add(TRayS);

		EWriS = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnImport"));
		EWriS.setBounds(602, 16, 118, 30);
		panelSettingsBottom.add(EWriS);

		// Miscellaneous section: language, theme, font size, character set, recorder, display
		// script, monitor minutes and several options.
		final JPanel panelMiscellaneous = new JPanel();
		ONEss_16.addTab(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettingsMiscellaneous"), null, panelMiscellaneous, null); // section 7

		final GaRdi lblLanguage = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblLanguage"));
		lblLanguage.setBounds(52, 24, 83, 20);
		lblLanguage.setHorizontalAlignment(SwingConstants.RIGHT);

		// Language box; its items are not added in this constructor.
		WoRTa_4 = new EditableComboBox<String>();
		WoRTa_4.setBounds(150, 21, 170, 28);
		WoRTa_4.setEditable(false);

		final GaRdi lblLanguageChangeNote = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblLanguageChangeNote"));
		lblLanguageChangeNote.setBounds(15, 53, 715, 20);
		lblLanguageChangeNote.setHorizontalAlignment(SwingConstants.LEFT);

		final JSeparator sepLanguage = new JSeparator();
		sepLanguage.setBounds(250, 125, 382, 5);

		// Auto-connect check box at y 366, the lowest control of the section.
		WoRTa_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnableAutoConnect"));
		WoRTa_2.setBounds(15, 366, 732, 29);

		final JSeparator sepRecorder = new JSeparator();
		sepRecorder.setBounds(250, 187, 382, 5);

		final GaRdi lblRecorderDir = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblRecorderDir"));

		lblRecorderDir.setBounds(15, 145, 219, 20);
		lblRecorderDir.setHorizontalAlignment(SwingConstants.RIGHT);

		// Recorder directory field, 260 pixels wide.
		GaRdi_4 = new CopyPasteTextField(50, false);
		GaRdi_4.setBounds(249, 142, 260, 28);
		GaRdi_4.setColumns(10);

		ecTAx = new JButton("...");
		ecTAx.setBounds(518, 142, 28, 28);
		ecTAx.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectRecorderDir"));
		ecTAx.setPreferredSize(new Dimension(26, 26));
		ecTAx.setMinimumSize(new Dimension(26, 26));
		ecTAx.setMaximumSize(new Dimension(26, 26));

		ecTAx_3 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		ecTAx_3.setBounds(548, 142, 139, 29);

		panelMiscellaneous.setLayout(null);
		panelMiscellaneous.add(lblLanguage);
		panelMiscellaneous.add(WoRTa_4);
		panelMiscellaneous.add(lblLanguageChangeNote);
		panelMiscellaneous.add(sepLanguage);
		panelMiscellaneous.add(WoRTa_2);
		panelMiscellaneous.add(sepRecorder);
		panelMiscellaneous.add(lblRecorderDir);
		panelMiscellaneous.add(GaRdi_4);
		panelMiscellaneous.add(ecTAx);
		panelMiscellaneous.add(ecTAx_3);

		final GaRdi lblLCDDisplayScript = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblLCDDisplayScript"));
		lblLCDDisplayScript.setHorizontalAlignment(SwingConstants.RIGHT);
		lblLCDDisplayScript.setBounds(15, 209, 220, 20);
		panelMiscellaneous.add(lblLCDDisplayScript);

		auDGE_4 = new CopyPasteTextField(50, false);
		auDGE_4.setBounds(250, 206, 260, 28);
		auDGE_4.setColumns(10);
		panelMiscellaneous.add(auDGE_4);

		// The two beep options, at y 305 and 335, span nearly the whole width at 732 pixels.
		NTeDI_6 = new ABLal(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxBeepOnArrivalOfTextmessage"));
		NTeDI_6.setBounds(15, 305, 732, 29);
		panelMiscellaneous.add(NTeDI_6);

		HyRAn_3 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		HyRAn_3.setBounds(549, 206, 115, 29);
		panelMiscellaneous.add(HyRAn_3);

		// Short frames option shares the row at y 265 with the minutes box and the traffic LEDs
		// box.
		ONEss_5 = new ABLal(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxProtoShortFrames"));
		ONEss_5.setBounds(548, 265, 199, 29);
		panelMiscellaneous.add(ONEss_5);

		final JSeparator sepMisc = new JSeparator();
		sepMisc.setBounds(15, 248, 620, 5);
		panelMiscellaneous.add(sepMisc);

		final GaRdi lblFRNMonitorVisibleMinutes = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblFRNMonitorVisibleMinutes"));
		lblFRNMonitorVisibleMinutes.setHorizontalAlignment(SwingConstants.RIGHT);
		lblFRNMonitorVisibleMinutes.setBounds(15, 265, 220, 20);
		panelMiscellaneous.add(lblFRNMonitorVisibleMinutes);

		// Fixed Integer choices in ascending order; the box is not editable.
		waRIc_3 = new EditableComboBox<Integer>();
		// Six choices, 3, 5, 10, 15, 30 and 60, autoboxed to Integer by addItem.
		waRIc_3.setEditable(false);
		waRIc_3.addItem(3);
		waRIc_3.addItem(5);
		waRIc_3.addItem(10);
		waRIc_3.addItem(15);
		waRIc_3.addItem(30);
		waRIc_3.addItem(60);
		waRIc_3.setBounds(250, 265, 56, 28);
		panelMiscellaneous.add(waRIc_3);

		final GaRdi lblCharacterSet = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblCharacterSet"));
		lblCharacterSet.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCharacterSet.setBounds(15, 88, 220, 20);
		panelMiscellaneous.add(lblCharacterSet);

		// Character set box with four entries, each built from three strings.
		ioNsh_3 = new EditableComboBox<CharacterSetComboBoxItem>();
		ioNsh_3.setEditable(false);
		ioNsh_3.setBounds(250, 85, 314, 28);

		ioNsh_3.addItem(new CharacterSetComboBoxItem("Western European", "ISO-8859-1", "CP1252"));
		ioNsh_3.addItem(new CharacterSetComboBoxItem("Central European", "WINDOWS-1250", "CP1250"));
		ioNsh_3.addItem(new CharacterSetComboBoxItem("Cyrillic", "WINDOWS-1251", "CP1251"));
		ioNsh_3.addItem(new CharacterSetComboBoxItem("Greek", "WINDOWS-1253", "CP1253"));

		panelMiscellaneous.add(ioNsh_3);

		inGic_4 = new ABLal(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxBeepOnChangeOfClientList"));
		inGic_4.setBounds(15, 335, 732, 29);
		panelMiscellaneous.add(inGic_4);

		// Theme box with seven entries; the separator entry sits at index 5 and Standard at 6.
		RtHER_3 = new EditableComboBox<String>();
		RtHER_3.setEditable(false);

		RtHER_3.addItem("Nord");
		RtHER_3.addItem("ArcDark");
		RtHER_3.addItem("Black");
		RtHER_3.addItem("CyanLight");
		RtHER_3.addItem("Nimbus");
		RtHER_3.addItem("___separator___"); // drawn as a separator by the renderer
		RtHER_3.addItem("Standard");

		// Uses the same renderer class as the network box.
		RtHER_3.setRenderer(new DouNT());

		RtHER_3.setBounds(418, 21, 146, 28);
		panelMiscellaneous.add(RtHER_3);

		final GaRdi lblThemes = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblTheme"));
		lblThemes.setBounds(359, 28, 56, 14);
		panelMiscellaneous.add(lblThemes);

		// Font size deviation spinner at the section's top right.
		inGic_12 = new HyRAn();
		// Range -1 to 1 in steps of 1, starting at 0, so three possible values.
		inGic_12.setModel(new SpinnerNumberModel(0, -1, 1, 1));
		inGic_12.setBounds(685, 21, 65, 28);
		panelMiscellaneous.add(inGic_12);

		final GaRdi lblFontSizeDeviation = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblFontSizeDeviation"));
		lblFontSizeDeviation.setBounds(590, 27, 90, 14);
		panelMiscellaneous.add(lblFontSizeDeviation);

		FIEsT_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxTrafficLEDs"));
		FIEsT_2.setBounds(372, 265, 150, 29);
		panelMiscellaneous.add(FIEsT_2);

		// Local server section: an external and an internal address group.
		final JPanel panelLocalServer = new JPanel();
		ONEss_16.addTab(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettingsLocalServer"), null, panelLocalServer, null); // Section 8

		panelLocalServer.setLayout(null);

		// Titled border at the leading top, unlike the centred titles of the audio boxes.
		final JPanel panelServerExt = new JPanel();
		panelServerExt.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), de.lanrito.frn.client.NTeDI.NTeDI_2("gbxServerExt"), TitledBorder.LEADING, TitledBorder.TOP, null, UIManager.getColor("Label.foreground")));
		panelServerExt.setBounds(35, 16, 683, 81);
		panelLocalServer.add(panelServerExt);
		panelServerExt.setLayout(null);

		final GaRdi lblServerAddrExt = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblServerAddrExt"));
		lblServerAddrExt.setBounds(15, 34, 148, 20);
		panelServerExt.add(lblServerAddrExt);

		RDEra_2 = new CopyPasteTextField(50, false);
		RDEra_2.setBounds(180, 31, 276, 28);
		panelServerExt.add(RDEra_2);
		RDEra_2.setColumns(10);

		final GaRdi lblServerPortExt = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblServerPortExt"));
		lblServerPortExt.setHorizontalAlignment(SwingConstants.RIGHT);
		lblServerPortExt.setBounds(471, 34, 97, 20);
		panelServerExt.add(lblServerPortExt);

		// Port field of the external group at x 578, 90 pixels wide.
		eLesT_2 = new CopyPasteTextField(5, true);
		eLesT_2.setBounds(578, 31, 90, 28);
		panelServerExt.add(eLesT_2);
		eLesT_2.setColumns(10);

		// Internal group starting at y 118, 21 pixels below the external group, which ends at 97.
		final JPanel panelServerIntern = new JPanel();
		panelServerIntern.setLayout(null);
		panelServerIntern.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), de.lanrito.frn.client.NTeDI.NTeDI_2("gbxServerInt"), TitledBorder.LEADING, TitledBorder.TOP, null, UIManager.getColor("Label.foreground")));
		panelServerIntern.setBounds(35, 118, 683, 81);
		panelLocalServer.add(panelServerIntern);

		final GaRdi lblServerAddrInt = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblServerAddrInt"));
		lblServerAddrInt.setBounds(15, 34, 152, 20);
		panelServerIntern.add(lblServerAddrInt);

		TaTed_2 = new CopyPasteTextField(50, false);
		TaTed_2.setColumns(10);
		TaTed_2.setBounds(182, 31, 276, 28);
		panelServerIntern.add(TaTed_2);

		final GaRdi lblServerPortInt = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblServerPortInt"));
		lblServerPortInt.setHorizontalAlignment(SwingConstants.RIGHT);
		lblServerPortInt.setBounds(471, 34, 97, 20);
		panelServerIntern.add(lblServerPortInt);

		NgSul_2 = new CopyPasteTextField(5, true);
		NgSul_2.setColumns(10);
		NgSul_2.setBounds(578, 31, 90, 28);
		panelServerIntern.add(NgSul_2);

		// Backup server section: the forced check box on top, then address, port and network rows.
		inGic_14 = new JPanel();
		ONEss_16.addTab(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettingsBackupServer"), null, inGic_14, null); // Section 9
		inGic_14.setLayout(null);

		final GaRdi lblForcedBackupServerAddr = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblForcedBackupServerAddr"));
		lblForcedBackupServerAddr.setBounds(15, 56, 235, 20);
		inGic_14.add(lblForcedBackupServerAddr);

		final GaRdi lblForcedBackupServerPort = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblForcedBackupServerPort"));
		lblForcedBackupServerPort.setBounds(15, 92, 235, 20);
		inGic_14.add(lblForcedBackupServerPort);

		final GaRdi lblForcedBackupServerNetwork = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblForcedBackupServerNetwork"));
		lblForcedBackupServerNetwork.setBounds(15, 128, 235, 20);
		inGic_14.add(lblForcedBackupServerNetwork);

		BLeSi_2 = new CopyPasteTextField(50, false);
		BLeSi_2.setBounds(265, 53, 276, 28);
		inGic_14.add(BLeSi_2);
		BLeSi_2.setColumns(10);

		// Port field, 70 pixels wide.
		LLyGE_2 = new CopyPasteTextField(5, true);
		LLyGE_2.setColumns(10);
		LLyGE_2.setBounds(265, 89, 70, 28);
		inGic_14.add(LLyGE_2);
		LLyGE_2.setColumns(10);

		suMNE_2 = new CopyPasteTextField(25, false);
		suMNE_2.setBounds(265, 128, 276, 28);
		inGic_14.add(suMNE_2);
		suMNE_2.setColumns(10);

		GaRdi_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxForcedBackupServer"));
		GaRdi_2.setBounds(265, 12, 398, 29);
		inGic_14.add(GaRdi_2);

		// APRS section: enable box, server, port, callsign, passcode, coordinates and the map
		// link.
		WoRTa_16 = new JPanel();
		ONEss_16.addTab(de.lanrito.frn.client.NTeDI.NTeDI_2("tabSettingsAPRS"), null, WoRTa_16, null);
		WoRTa_16.setLayout(null);

		deRMe_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxEnabled"));
		deRMe_2.setBounds(261, 12, 139, 29);
		WoRTa_16.add(deRMe_2);

		final GaRdi lblAPRSServerAddr = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSServerAddr"));
		lblAPRSServerAddr.setBounds(43, 56, 218, 20);
		WoRTa_16.add(lblAPRSServerAddr);

		final GaRdi lblAPRSServerPort = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSServerPort"));
		lblAPRSServerPort.setBounds(43, 95, 218, 20);
		WoRTa_16.add(lblAPRSServerPort);

		// Port field beside its label at y 95.
		IENEL_2 = new CopyPasteTextField(5, true);
		IENEL_2.setColumns(10);
		IENEL_2.setBounds(261, 91, 78, 28);
		WoRTa_16.add(IENEL_2);

		final GaRdi lblAPRSCallsign = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSCallsign"));
		lblAPRSCallsign.setBounds(42, 131, 218, 20);
		WoRTa_16.add(lblAPRSCallsign);

		// Callsign field, 108 pixels wide.
		Ftedb_2 = new CopyPasteTextField(12, false);
		Ftedb_2.setColumns(10);
		Ftedb_2.setBounds(261, 130, 108, 28);
		WoRTa_16.add(Ftedb_2);

		final GaRdi lblAPRSPasscode = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSPasscode"));
		lblAPRSPasscode.setBounds(43, 173, 218, 20);
		WoRTa_16.add(lblAPRSPasscode);

		// Hint to the right of the passcode field.
		final GaRdi lblAPRSPasscodeHint = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSPasscodeHint"));
		lblAPRSPasscodeHint.setBounds(383, 173, 363, 20);
		WoRTa_16.add(lblAPRSPasscodeHint);

		iSToU_2 = new CopyPasteTextField(6, false);
		iSToU_2.setColumns(10);
		iSToU_2.setBounds(261, 169, 78, 28);
		WoRTa_16.add(iSToU_2);

		// Unqualified NTeDI here is a type in this package. The class in de.lanrito.frn.client is
		// always written in full in this file, so the two do not clash. Each entry takes a host, a
		// port given as text, and a web address.
		ecTAx_4 = new EditableComboBox<NTeDI>();
		// Non-editable, so only the listed servers can be picked.
		ecTAx_4.setEditable(false);
		// The port is stored as text; a caller needing a number has to parse the value NTeDI.ONEss
		// returns.
		ecTAx_4.addItem(new NTeDI("cbaprs.dyndns.org", "27235", "http://cbaprs.de"));
		ecTAx_4.addItem(new NTeDI("aprs.auf-der-nachtschicht.de", "14580", "http://map.auf-der-nachtschicht.de"));
		ecTAx_4.setBounds(261, 55, 238, 28);
		WoRTa_16.add(ecTAx_4);

		// The text passed to the constructor is replaced at once by the looked-up text.
		GaRdi lblAPRSMap = new GaRdi("APRS Server Port");
		lblAPRSMap.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSMap"));
		lblAPRSMap.setBounds(43, 350, 208, 20);
		WoRTa_16.add(lblAPRSMap);

		// Stays null unless parsing succeeds.
		URL webSiteUrl1 = null;

		// new URL throws only for an unknown protocol or bad syntax. If that happened, the error
		// is logged and the variable stays null.
		try {
			webSiteUrl1 = new URL("http://map.auf-der-nachtschicht.de");
		} catch (MalformedURLException ex) {
			NTeDI_12.error(ex);
		}

		// Map link row at y 350, just below the coordinates box, which ends at 210 + 129 = 339.
		NTeDI_32 = new RtHER("http://map.auf-der-nachtschicht.de", webSiteUrl1);
		NTeDI_32.setBounds(261, 350, 260, 20);
		WoRTa_16.add(NTeDI_32);

		// Raised frame around the coordinate fields; its children use coordinates relative to it.
		final JPanel panelAPRSCoordinates = new JPanel();
		panelAPRSCoordinates.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		panelAPRSCoordinates.setBounds(23, 210, 723, 129);
		WoRTa_16.add(panelAPRSCoordinates);
		panelAPRSCoordinates.setLayout(null);

		URL webSiteUrl2 = null;

		try {
			webSiteUrl2 = new URL("https://www.latlong.net/lat-long-dms.html");
		} catch (MalformedURLException ex) {
			NTeDI_12.error(ex);
		}

		// Link at the top left of the coordinates box.
		final RtHER lblAPRSCoordinatesLink = new RtHER("https://www.latlong.net/lat-long-dms.html", webSiteUrl2);
		lblAPRSCoordinatesLink.setBounds(20, 21, 282, 14);
		panelAPRSCoordinates.add(lblAPRSCoordinatesLink);

		final GaRdi lblAPRSCoordinateLat = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSCoordinateLatitude"));
		lblAPRSCoordinateLat.setBounds(20, 49, 212, 20);
		panelAPRSCoordinates.add(lblAPRSCoordinateLat);

		// Latitude field at y 46; the longitude field follows 40 pixels lower.
		yNclI_2 = new CopyPasteTextField(32, false);
		yNclI_2.setBounds(238, 46, 139, 28);
		panelAPRSCoordinates.add(yNclI_2);
		yNclI_2.setColumns(10);

		Euted_2 = new CopyPasteTextField(32, false);
		Euted_2.setBounds(238, 86, 139, 28);
		panelAPRSCoordinates.add(Euted_2);
		Euted_2.setColumns(10);

		final GaRdi lblAPRSCoordinateLong = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSCoordinateLongitude"));
		lblAPRSCoordinateLong.setBounds(20, 89, 212, 20);
		panelAPRSCoordinates.add(lblAPRSCoordinateLong);

		// Top-aligned hint, three lines high, beside the coordinate fields.
		JLabel lblDMS2DDDHint = new JLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("lblDMS2DDDHint"));
		lblDMS2DDDHint.setVerticalAlignment(SwingConstants.TOP);
		lblDMS2DDDHint.setBounds(394, 52, 303, 62);
		panelAPRSCoordinates.add(lblDMS2DDDHint);

		// The group title is a right-aligned label along the box's top edge.
		JLabel lblAPRSCoordinateGroupBox = new JLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSCoordinateGbxTitle"));
		lblAPRSCoordinateGroupBox.setHorizontalAlignment(SwingConstants.RIGHT);
		lblAPRSCoordinateGroupBox.setBounds(242, 5, 475, 14);
		panelAPRSCoordinates.add(lblAPRSCoordinateGroupBox);
		// The settings tab gets its layout only after every section is filled.
		panelSettings.setLayout(gl_panelSettings);

		// Mute and block list tab: the muted table above the blocked table, each under its label.
		final JPanel panelMBALists = new JPanel();
		NTeDI_22.addTab(new StringBuilder(" ").append(de.lanrito.frn.client.NTeDI.NTeDI_2("tabMuteBlockList")).append(" ").toString(), null, panelMBALists, null);

		final JPanel panelTblMutedClients = new JPanel();

		final JPanel panelTblBlockedClients = new JPanel();

		final JPanel panelTblAdmins = new JPanel();
		// At least 170 pixels high.
		panelTblAdmins.setMinimumSize(new Dimension(10, 170));
		final GaRdi lblTblMutedClients = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblMutedClients"));
		final GaRdi lblTblBlockedClients = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblBlockedClients"));

		// Although it is built here, this panel appears in the access list tab. It is placed only
		// in that tab's layout, and a component can have only one parent.
		panelTblAdmins.setLayout(new BorderLayout(0, 0));

		final JScrollPane scrollPaneTblAdmins = new JScrollPane();
		scrollPaneTblAdmins.getViewport().setBackground(Color.WHITE);

		panelTblAdmins.add(scrollPaneTblAdmins);

		// Admin table.
		inGic_9 = new JTable();
		((DefaultTableCellRenderer) inGic_9.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.LEFT);

		// 300 x 300 is the size the table asks of its scroll pane's viewport.
		inGic_9.setPreferredScrollableViewportSize(new Dimension(300, 300));
		inGic_9.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		inGic_9.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		inGic_9.getTableHeader().setReorderingAllowed(false);
		inGic_9.setRowHeight(22);
		inGic_9.setShowGrid(false);
		inGic_9.setShowVerticalLines(false);
		inGic_9.setShowHorizontalLines(false);
		inGic_9.setFillsViewportHeight(true);

		// Eight columns with an all-null placeholder row.
		inGic_9.setModel(new DefaultTableModel(new Object[][] { new Object[8] }, new String[] { " ", de.lanrito.frn.client.NTeDI.NTeDI_2("colBandChannel"), de.lanrito.frn.client.NTeDI.NTeDI_2("colAdminOperator"), de.lanrito.frn.client.NTeDI.NTeDI_2("colCity"), de.lanrito.frn.client.NTeDI.NTeDI_2("colCountry"), de.lanrito.frn.client.NTeDI.NTeDI_2("colAdmin"), de.lanrito.frn.client.NTeDI.NTeDI_2("colClientID"), " " }) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});

		// Widths total 24 + 175 + 180 + 183 + 152 + 160 + 275 = 1149 pixels, plus TableColumn's
		// default 75 for the last column, 1224 in all.
		inGic_9.getColumnModel().getColumn(0).setPreferredWidth(24);
		inGic_9.getColumnModel().getColumn(1).setPreferredWidth(175);
		inGic_9.getColumnModel().getColumn(2).setPreferredWidth(180);
		inGic_9.getColumnModel().getColumn(3).setPreferredWidth(183);
		inGic_9.getColumnModel().getColumn(4).setPreferredWidth(152);
		inGic_9.getColumnModel().getColumn(5).setPreferredWidth(160);
		inGic_9.getColumnModel().getColumn(6).setPreferredWidth(275);

		inGic_9.setAutoCreateRowSorter(true);
		// Fetched after setModel, for the same reason as the client table's sorter.
		inGic_10 = (DefaultRowSorter<?, ?>) inGic_9.getRowSorter();

		scrollPaneTblAdmins.setViewportView(inGic_9);

		inGic_9.setComponentPopupMenu(ONEss_9);

		// Blocked table panel.
		panelTblBlockedClients.setLayout(new BorderLayout(0, 0));

		final JScrollPane scrollPaneTblBlockedClients = new JScrollPane();
		scrollPaneTblBlockedClients.getViewport().setBackground(Color.WHITE);

		panelTblBlockedClients.add(scrollPaneTblBlockedClients);

		// Blocked clients table.
		WoRTa_11 = new JTable();
		((DefaultTableCellRenderer) WoRTa_11.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.LEFT);

		WoRTa_11.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		WoRTa_11.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		WoRTa_11.getTableHeader().setReorderingAllowed(false);
		WoRTa_11.setRowHeight(22);
		WoRTa_11.setShowGrid(false);
		WoRTa_11.setShowVerticalLines(false);
		WoRTa_11.setShowHorizontalLines(false);
		WoRTa_11.setFillsViewportHeight(true);
		// Ten columns, with 0 in the last cell of the placeholder row. Widths are set for columns
		// 0 to 8; the trailing blank column keeps the default width.
		WoRTa_11.setModel(new DefaultTableModel(new Object[][] { new Object[] { null, null, null, null, null, null, null, null, null, 0 } }, new String[] { " ", de.lanrito.frn.client.NTeDI.NTeDI_2("colBandChannel"), de.lanrito.frn.client.NTeDI.NTeDI_2("colBlockedOperator"), de.lanrito.frn.client.NTeDI.NTeDI_2("colCity"), de.lanrito.frn.client.NTeDI.NTeDI_2("colCountry"), de.lanrito.frn.client.NTeDI.NTeDI_2("colAdmin"), de.lanrito.frn.client.NTeDI.NTeDI_2("colTimestamp"), de.lanrito.frn.client.NTeDI.NTeDI_2("colComment"), de.lanrito.frn.client.NTeDI.NTeDI_2("colClientID"), " " }) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		// Widths total 1694 pixels, or 1769 with the default 75 of the last column.
		WoRTa_11.getColumnModel().getColumn(0).setPreferredWidth(24);
		WoRTa_11.getColumnModel().getColumn(1).setPreferredWidth(175);
		WoRTa_11.getColumnModel().getColumn(2).setPreferredWidth(180);
		WoRTa_11.getColumnModel().getColumn(3).setPreferredWidth(183);
		WoRTa_11.getColumnModel().getColumn(4).setPreferredWidth(152);
		WoRTa_11.getColumnModel().getColumn(5).setPreferredWidth(160);
		WoRTa_11.getColumnModel().getColumn(6).setPreferredWidth(145);
		WoRTa_11.getColumnModel().getColumn(7).setPreferredWidth(400);
		WoRTa_11.getColumnModel().getColumn(8).setPreferredWidth(275);

		WoRTa_11.setAutoCreateRowSorter(true);
		// Fetched after setModel, for the same reason as the client table's sorter.
		WoRTa_12 = (DefaultRowSorter<?, ?>) WoRTa_11.getRowSorter();
		scrollPaneTblBlockedClients.setViewportView(WoRTa_11);

		// Muted table panel.
		panelTblMutedClients.setLayout(new BorderLayout(0, 0));

		final JScrollPane scrollPaneTblMutedClients = new JScrollPane();
		scrollPaneTblMutedClients.getViewport().setBackground(Color.WHITE);
		// CENTER is also where BorderLayout puts a component added without a constraint.
		panelTblMutedClients.add(scrollPaneTblMutedClients, BorderLayout.CENTER);

		ONEss_17 = new JTable();
		((DefaultTableCellRenderer) ONEss_17.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.LEFT);
		ONEss_17.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		ONEss_17.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ONEss_17.getTableHeader().setReorderingAllowed(false);
		ONEss_17.setRowHeight(22);
		ONEss_17.setShowGrid(false);
		ONEss_17.setShowVerticalLines(false);
		ONEss_17.setShowHorizontalLines(false);
		ONEss_17.setFillsViewportHeight(true);
		// Same ten columns as the blocked table, differing only in the operator header.
		ONEss_17.setModel(new DefaultTableModel(new Object[][] { new Object[] { null, null, null, null, null, null, null, null, null, 0 } }, new String[] { " ", de.lanrito.frn.client.NTeDI.NTeDI_2("colBandChannel"), de.lanrito.frn.client.NTeDI.NTeDI_2("colMutedOperator"), de.lanrito.frn.client.NTeDI.NTeDI_2("colCity"), de.lanrito.frn.client.NTeDI.NTeDI_2("colCountry"), de.lanrito.frn.client.NTeDI.NTeDI_2("colAdmin"), de.lanrito.frn.client.NTeDI.NTeDI_2("colTimestamp"), de.lanrito.frn.client.NTeDI.NTeDI_2("colComment"), de.lanrito.frn.client.NTeDI.NTeDI_2("colClientID"), " " }) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		// Column 2 is 200 pixels here against 180 in the blocked table, so widths total 1714, or
		// 1789 with the last column.
		ONEss_17.getColumnModel().getColumn(0).setPreferredWidth(24);
		ONEss_17.getColumnModel().getColumn(1).setPreferredWidth(175);
		ONEss_17.getColumnModel().getColumn(2).setPreferredWidth(200);
		ONEss_17.getColumnModel().getColumn(3).setPreferredWidth(183);
		ONEss_17.getColumnModel().getColumn(4).setPreferredWidth(152);
		ONEss_17.getColumnModel().getColumn(5).setPreferredWidth(160);
		ONEss_17.getColumnModel().getColumn(6).setPreferredWidth(145);
		ONEss_17.getColumnModel().getColumn(7).setPreferredWidth(400);
		ONEss_17.getColumnModel().getColumn(8).setPreferredWidth(275);

		ONEss_17.setAutoCreateRowSorter(true);
		// Fetched after setModel, for the same reason as the client table's sorter.
		ONEss_18 = (DefaultRowSorter<?, ?>) ONEss_17.getRowSorter();
		scrollPaneTblMutedClients.setViewportView(ONEss_17);

		// Popup of the muted table.
		DouNT_6 = new JPopupMenu();

		IENEL = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemUnmute"));
		// Unmute starts disabled. The sort-order entry next to it is always enabled.
		IENEL.setEnabled(false);

		tLeSt = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemRestoreDefaultSortOrder"));

		DouNT_6.add(IENEL);
		DouNT_6.add(tLeSt);
		ONEss_17.setComponentPopupMenu(DouNT_6);

		// Popup of the blocked table.
		WoRTa_7 = new JPopupMenu();

		eLesT = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemUnblock"));
		// Unblock starts disabled. The sort-order entry next to it is always enabled.
		eLesT.setEnabled(false);

		OnOpe = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemRestoreDefaultSortOrder"));

		WoRTa_7.add(eLesT);
		WoRTa_7.add(OnOpe);

		WoRTa_11.setComponentPopupMenu(WoRTa_7);

		// Labels and tables share one column, indented 15 pixels on each side.
		final GroupLayout gl_panelMBALists = new GroupLayout(panelMBALists);
		gl_panelMBALists.setHorizontalGroup(
				gl_panelMBALists.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelMBALists.createSequentialGroup()
								.addGap(15)
								.addGroup(gl_panelMBALists.createParallelGroup(Alignment.LEADING)
										.addComponent(panelTblMutedClients, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE)
										.addComponent(panelTblBlockedClients, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE)
										.addComponent(lblTblMutedClients, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)
										.addComponent(lblTblBlockedClients, GroupLayout.PREFERRED_SIZE, 186, GroupLayout.PREFERRED_SIZE))
								.addGap(15)));
		// The muted and blocked tables share extra height equally, both starting from 371.
		gl_panelMBALists.setVerticalGroup(
				gl_panelMBALists.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelMBALists.createSequentialGroup()
								.addGap(10)
								.addComponent(lblTblMutedClients, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
								.addGap(2)
								.addComponent(panelTblMutedClients, GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
								.addGap(15)
								.addComponent(lblTblBlockedClients, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
								.addGap(2)
								.addComponent(panelTblBlockedClients, GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
								.addGap(11)));
		panelMBALists.setLayout(gl_panelMBALists);

		// Access list tab: admin table, information message, enable options, access list table and
		// the add-address row.
		final JPanel panelAccessList = new JPanel();
		NTeDI_22.addTab(new StringBuilder(" ").append(de.lanrito.frn.client.NTeDI.NTeDI_2("tabAdminAccessList")).append(" ").toString(), null, panelAccessList, null);

		final JPanel panelTblAccessList = new JPanel();
		panelTblAccessList.setMinimumSize(new Dimension(10, 100));

		// Access list options, stacked above the access list table.
		NTeDI_5 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxAccessListEnabled"));
		FOriL_2 = new JCheckBox(de.lanrito.frn.client.NTeDI.NTeDI_2("cbxWithTxCtrl"));
		// Apply button, next to the preview button below the message text.
		ONEss_2 = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnApplyMessage"));

		final GaRdi lblInformationMessage = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblInfoMessage"));

		// Message text panel, at least 40 pixels high.
		final JPanel panelTextArea = new JPanel();
		panelTextArea.setMinimumSize(new Dimension(10, 40));
		icani_2 = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnPreview"));

		new JPanel();
		final GaRdi lblAdminList = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAdmins"));

		panelTextArea.setLayout(new BorderLayout(0, 0));

		final JScrollPane scrollPaneTextArea = new JScrollPane();
		scrollPaneTextArea.getViewport().setBackground(Color.WHITE);
		panelTextArea.add(scrollPaneTextArea);

		// information message text
		NTeDI_25 = new BANnE();
		// Wraps lines at word boundaries, so the message needs no horizontal scrolling.
		NTeDI_25.setWrapStyleWord(true);
		NTeDI_25.setLineWrap(true);
		scrollPaneTextArea.setViewportView(NTeDI_25);

		panelTblAccessList.setLayout(new BorderLayout(0, 0));

		final JScrollPane scrollPaneAccessList = new JScrollPane();
		scrollPaneAccessList.getViewport().setBackground(Color.WHITE);
		panelTblAccessList.add(scrollPaneAccessList, BorderLayout.CENTER);

		// Access list table.
		this.waRIc_7 = new JTable();
		((DefaultTableCellRenderer) this.waRIc_7.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.LEFT);
		this.waRIc_7.setPreferredScrollableViewportSize(new Dimension(300, 300));
		this.waRIc_7.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		this.waRIc_7.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.waRIc_7.getTableHeader().setReorderingAllowed(false);
		this.waRIc_7.setShowGrid(false);
		this.waRIc_7.setShowVerticalLines(false);
		this.waRIc_7.setShowHorizontalLines(false);
		// Rows are 25 pixels high here, 3 more than the other list tables.
		this.waRIc_7.setRowHeight(25);
		this.waRIc_7.setFillsViewportHeight(true);

		// Column 0 holds Booleans and the placeholder row starts it at FALSE. The first two
		// headers are blank.
		this.waRIc_7.setModel(new DefaultTableModel(new Object[][] { new Object[] { Boolean.FALSE, null, null, null, null, null, null, 0 } }, new String[] { " ", " ", de.lanrito.frn.client.NTeDI.NTeDI_2("colEMailAddress"), de.lanrito.frn.client.NTeDI.NTeDI_2("colBandChannel"), de.lanrito.frn.client.NTeDI.NTeDI_2("colOperator"), de.lanrito.frn.client.NTeDI.NTeDI_2("colCity"), de.lanrito.frn.client.NTeDI.NTeDI_2("colCountry"), " " }) {
			@Override
			public Class<?> getColumnClass(int column) {
				// DefaultTableModel reports Object for every column. Declaring column 0 as Boolean
				// makes JTable draw a check box there instead of the text true or false.
				return column == 0 ? Boolean.class : super.getColumnClass(column);
			}

			// JTable converts view indexes to model indexes before asking the model, and columns
			// cannot be reordered, so column 0 stays the TX box even after sorting.
			@Override
			public boolean isCellEditable(int row, int column) {
				return column == 0; // the TX box
			}
		});
		// Widths total 24 + 24 + 350 + 175 + 160 + 183 + 152 = 1068 pixels, plus 75 for the last
		// column.
		this.waRIc_7.getColumnModel().getColumn(0).setPreferredWidth(24);
		this.waRIc_7.getColumnModel().getColumn(1).setPreferredWidth(24);
		this.waRIc_7.getColumnModel().getColumn(2).setPreferredWidth(350);
		this.waRIc_7.getColumnModel().getColumn(3).setPreferredWidth(175);
		this.waRIc_7.getColumnModel().getColumn(4).setPreferredWidth(160);
		this.waRIc_7.getColumnModel().getColumn(5).setPreferredWidth(183);
		this.waRIc_7.getColumnModel().getColumn(6).setPreferredWidth(152);
		this.waRIc_7.setAutoCreateRowSorter(true);
		// Fetched after setModel, for the same reason as the client table's sorter.
		waRIc_8 = (DefaultRowSorter<?, ?>) this.waRIc_7.getRowSorter();
		scrollPaneAccessList.setViewportView(this.waRIc_7);

		// Separator between the admin table and the message area.
		final JSeparator sepAccess = new JSeparator();

		// Row for adding an address: label, field and button.
		final JPanel panelAddEmailAddr = new JPanel(); // add an entry
		final GaRdi lblAddEMailAddress = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblEMailAddress"));
		NTeDI_26 = new CopyPasteTextField(60);
		NTeDI_26.setColumns(10);
		NTeDI_3 = new JButton(de.lanrito.frn.client.NTeDI.NTeDI_2("btnAddEMailAddress"));

		final GroupLayout gl_panelAddEmailAddr = new GroupLayout(panelAddEmailAddr);
		// Only the address field stretches, starting from 756 preferred.
		gl_panelAddEmailAddr.setHorizontalGroup(
				gl_panelAddEmailAddr.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelAddEmailAddr.createSequentialGroup()
								.addComponent(lblAddEMailAddress, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(NTeDI_26, GroupLayout.DEFAULT_SIZE, 756, Short.MAX_VALUE)
								.addGap(8)
								.addComponent(NTeDI_3)
								.addGap(3)));
		gl_panelAddEmailAddr.setVerticalGroup(
				gl_panelAddEmailAddr.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelAddEmailAddr.createSequentialGroup()
								.addGap(1)
								.addGroup(gl_panelAddEmailAddr.createParallelGroup(Alignment.LEADING)
										.addComponent(lblAddEMailAddress, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
										.addComponent(NTeDI_26, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
										.addComponent(NTeDI_3, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
								.addContainerGap()));
		panelAddEmailAddr.setLayout(gl_panelAddEmailAddr);

		final GroupLayout gl_panelAccessList = new GroupLayout(panelAccessList);
		// Everything sits in one column indented 15 on each side; the preview and apply buttons
		// share a row, each 155 wide.
		gl_panelAccessList.setHorizontalGroup(
				gl_panelAccessList.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelAccessList.createSequentialGroup()
								.addGap(15)
								.addGroup(gl_panelAccessList.createParallelGroup(Alignment.LEADING)
										.addComponent(panelTblAdmins, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE)
										.addGroup(gl_panelAccessList.createSequentialGroup()
												.addComponent(icani_2, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
												.addGap(18)
												.addComponent(ONEss_2, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))
										.addComponent(NTeDI_5)
										.addComponent(FOriL_2)
										.addComponent(panelTblAccessList, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE)
										.addComponent(panelAddEmailAddr, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE)
										.addGroup(gl_panelAccessList.createSequentialGroup()
												.addGroup(gl_panelAccessList.createParallelGroup(Alignment.TRAILING)
														.addComponent(panelTextArea, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addComponent(sepAccess, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 908, Short.MAX_VALUE))
												.addGap(5))
										.addComponent(lblInformationMessage, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE)
										.addComponent(lblAdminList, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE))
								.addGap(15)));
		// Three areas grow vertically: the admin table from 220, the message text from 122 and the
		// access list table from 245. Everything between them is fixed.
		gl_panelAccessList.setVerticalGroup(
				gl_panelAccessList.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelAccessList.createSequentialGroup()
								.addGap(10)
								.addComponent(lblAdminList, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
								.addGap(2)
								.addComponent(panelTblAdmins, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
								.addGap(16)
								.addComponent(sepAccess, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(lblInformationMessage, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
								.addGap(2)
								.addComponent(panelTextArea, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE) // textarea
								.addGap(11)
								.addGroup(gl_panelAccessList.createParallelGroup(Alignment.LEADING)
										.addComponent(icani_2, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
										.addComponent(ONEss_2, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
								.addGap(5)
								.addComponent(NTeDI_5)
								.addGap(4)
								.addComponent(FOriL_2)
								.addGap(6)
								.addComponent(panelTblAccessList, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
								.addGap(12)
								.addComponent(panelAddEmailAddr, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
								.addGap(10)));
		panelAccessList.setLayout(gl_panelAccessList);

		// Event log tab: a label above the log table.
		final JPanel panelEventLog = new JPanel();
		NTeDI_22.addTab(new StringBuilder(" ").append(de.lanrito.frn.client.NTeDI.NTeDI_2("tabEventLog")).append(" ").toString(), null, panelEventLog, null);

		final JPanel panelTblEventLog = new JPanel();
		panelTblEventLog.setLayout(new BorderLayout(0, 0));

		final JScrollPane scrollPaneTblEventLog = new JScrollPane();
		scrollPaneTblEventLog.getViewport().setBackground(Color.WHITE);
		panelTblEventLog.add(scrollPaneTblEventLog);

		// Event log table. Unlike the list tables it sets no selection mode, row height or row
		// sorter, so it keeps JTable's defaults and its rows stay in model order.
		DouNT_7 = new JTable();
		((DefaultTableCellRenderer) DouNT_7.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.LEFT);

		// Four columns with one all-null placeholder row.
		DouNT_7.setModel(new DefaultTableModel(new Object[][] { new Object[4] }, new String[] { de.lanrito.frn.client.NTeDI.NTeDI_2("colContext"), de.lanrito.frn.client.NTeDI.NTeDI_2("colTimestamp"), de.lanrito.frn.client.NTeDI.NTeDI_2("colType"), de.lanrito.frn.client.NTeDI.NTeDI_2("colDescription") }) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		// Widths total 275 + 145 + 150 + 1000 = 1570 pixels.
		DouNT_7.getColumnModel().getColumn(0).setPreferredWidth(275);
		DouNT_7.getColumnModel().getColumn(1).setPreferredWidth(145);
		DouNT_7.getColumnModel().getColumn(2).setPreferredWidth(150);
		// The description column is 1000 wide so long entries are not cut off; the pane scrolls
		// sideways instead.
		DouNT_7.getColumnModel().getColumn(3).setPreferredWidth(1000);

		DouNT_7.setShowVerticalLines(false);
		DouNT_7.setShowHorizontalLines(false);
		DouNT_7.setShowGrid(false);
		DouNT_7.setFillsViewportHeight(true);
		DouNT_7.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		DouNT_7.getTableHeader().setReorderingAllowed(false);
		scrollPaneTblEventLog.setViewportView(DouNT_7);

		final GaRdi lblEvents = new GaRdi(de.lanrito.frn.client.NTeDI.NTeDI_2("lblEventLog"));

		// Popup of the event log, with a single clear entry.
		waRIc_6 = new JPopupMenu();

		ecTAx_6 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemClearTable"));
		waRIc_6.add(ecTAx_6);

		DouNT_7.setComponentPopupMenu(waRIc_6);

		final GroupLayout gl_panelEventLog = new GroupLayout(panelEventLog);
		gl_panelEventLog.setHorizontalGroup(
				gl_panelEventLog.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelEventLog.createSequentialGroup()
								.addGap(15).addGroup(gl_panelEventLog.createParallelGroup(Alignment.LEADING)
										.addComponent(lblEvents, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
										.addComponent(panelTblEventLog, GroupLayout.DEFAULT_SIZE, 912, Short.MAX_VALUE))
								.addGap(16)));
		// The table grows from 768 pixels below a 26-pixel label.
		gl_panelEventLog.setVerticalGroup(
				gl_panelEventLog.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelEventLog.createSequentialGroup()
								.addGap(10)
								.addComponent(lblEvents, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
								.addGap(2)
								.addComponent(panelTblEventLog, GroupLayout.DEFAULT_SIZE, 768, Short.MAX_VALUE)
								.addGap(16)));
		panelEventLog.setLayout(gl_panelEventLog);

		// About tab, with absolute bounds on a null-layout panel.
		final JPanel panelAbout = new JPanel();
		NTeDI_22.addTab(new StringBuilder(" ").append(de.lanrito.frn.client.NTeDI.NTeDI_2("tabAbout")).append(" ").toString(), null, panelAbout, null);

		// Headings sit at x 15, descriptions start at x 124 and contact lines at x 547.
		final JLabel lblFrnclient = new JLabel("FRN_Client:");
		lblFrnclient.setBounds(15, 49, 96, 20);
		lblFrnclient.setVerticalAlignment(SwingConstants.TOP);

		// HTML lets the label break its text at the br tags.
		final JLabel lblFrnClientDescr = new JLabel("<html>The entire graphical user interface, the monitor tree<br>view, the text message handling, the functions for<br>administration and rights management of a FRN server,<br>and the integration of the subprocess (by using a MITM<br>proxy and parsing the stdout of the subprocess).</html>");
		lblFrnClientDescr.setBounds(124, 49, 399, 114);
		lblFrnClientDescr.setVerticalAlignment(SwingConstants.TOP);

		final JLabel lblFrnClientAuthor = new JLabel("Jan Beispiel");
		lblFrnClientAuthor.setBounds(547, 49, 240, 20);
		lblFrnClientAuthor.setVerticalAlignment(SwingConstants.TOP);

		// Parsing a mailto URL succeeds because the platform knows that protocol.
		URL eMailUrl = null;

		try {
			eMailUrl = new URL("mailto:helpdesk@radio-client.example");
		} catch (MalformedURLException ex) {
			NTeDI_12.error(ex);
		}

		// Link label built from the shown text and the URL, which is null if parsing failed.
		final RtHER lblFrnClientAuthorEMail = new RtHER("helpdesk@radio-client.example", eMailUrl);
		lblFrnClientAuthorEMail.setBounds(547, 69, 240, 20);
		lblFrnClientAuthorEMail.setVerticalAlignment(SwingConstants.TOP);

		URL webSiteUrl = null;

		try {
			webSiteUrl = new URL("https://freeradionetwork.de");
		} catch (MalformedURLException ex) {
			NTeDI_12.error(ex);
		}

		// Second link in the contact column, at y 92.
		final RtHER lblFreeRadioNetworkWebsite = new RtHER("https://freeradionetwork.de", webSiteUrl);
		lblFreeRadioNetworkWebsite.setBounds(547, 92, 240, 20);
		lblFreeRadioNetworkWebsite.setVerticalAlignment(SwingConstants.TOP);

		// Second block of the about tab, starting at y 161.
		final JLabel lblSubprocess = new JLabel("Subprocess:");
		lblSubprocess.setBounds(15, 161, 96, 20);
		lblSubprocess.setVerticalAlignment(SwingConstants.TOP);

		final JLabel lblSubprocessDescr = new JLabel("<html>The FRNClientConsole implementations<br>for Microsoft Windows and Linux operating systems<br>with the basic FRN client functionalities regarding<br>connection handling and voice transmission.</html>");
		lblSubprocessDescr.setBounds(124, 161, 385, 87);
		lblSubprocessDescr.setVerticalAlignment(SwingConstants.TOP);

		final JLabel lblSubprocessAuthor = new JLabel("Ivan Primerov");
		lblSubprocessAuthor.setBounds(547, 161, 215, 20);
		lblSubprocessAuthor.setVerticalAlignment(SwingConstants.TOP);

		// A plain label, not a link like the contact line of the first block.
		final JLabel lblSubprocessAuthorEMail = new JLabel("ivan.primerov@mail.example");
		lblSubprocessAuthorEMail.setVerticalAlignment(SwingConstants.TOP);
		lblSubprocessAuthorEMail.setBounds(547, 181, 215, 20);

		final JLabel lblAlterFrnWebsite = new JLabel("http://console-client.example");
		lblAlterFrnWebsite.setVerticalAlignment(SwingConstants.TOP);
		lblAlterFrnWebsite.setBounds(547, 201, 240, 20);
		// Adding order does not matter here, because none of these labels overlap.
		panelAbout.add(lblAlterFrnWebsite);

		// Release text at the top in 20-point type, starting with the placeholder release.
		ecTAx_5 = new JLabel("release");
		ecTAx_5.setBounds(124, 16, 804, 25);
		ecTAx_5.setFont(new Font(ecTAx_5.getFont().getFontName(), Font.PLAIN, 20));

		final JLabel lblWithManyThanks = new JLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("lblWithManyThanks"));
		lblWithManyThanks.setBounds(15, 265, 706, 29);
		lblWithManyThanks.setVerticalAlignment(SwingConstants.TOP);

		final JLabel lblBetaTesters = new JLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("lblBetaTesters"));
		lblBetaTesters.setBounds(15, 298, 722, 87);
		lblBetaTesters.setVerticalAlignment(SwingConstants.TOP);

		// The system, Java, charset and executable lines run down at y 401, 430, 458 and 488.
		ioNsh_4 = new JLabel("Java Info");
		ioNsh_4.setBounds(15, 430, 733, 20);

		NTeDI_11 = new JLabel("Charset Info");
		NTeDI_11.setBounds(15, 458, 733, 20);
		// Null layout: every label on this tab keeps its absolute bounds.
		panelAbout.setLayout(null);
		panelAbout.add(ecTAx_5);
		panelAbout.add(lblFrnclient);
		panelAbout.add(lblFrnClientDescr);
		panelAbout.add(lblFrnClientAuthor);
		panelAbout.add(lblFrnClientAuthorEMail);
		panelAbout.add(lblFreeRadioNetworkWebsite);
		panelAbout.add(lblSubprocess);
		panelAbout.add(lblSubprocessDescr);
		panelAbout.add(lblSubprocessAuthor);
		panelAbout.add(lblSubprocessAuthorEMail);
		panelAbout.add(lblAlterFrnWebsite);
		panelAbout.add(lblWithManyThanks);
		panelAbout.add(ioNsh_4);
		panelAbout.add(NTeDI_11);
		panelAbout.add(lblBetaTesters);

		// ABLal is the button field here; new ABLal elsewhere builds objects of the type with the
		// same name.
		ABLal = new JButton("Support Info file");
		ABLal.setBounds(547, 117, 174, 28);
		panelAbout.add(ABLal);

		DouNT_4 = new JLabel("Systeminfo");
		DouNT_4.setBounds(15, 401, 733, 20);
		panelAbout.add(DouNT_4);

		tiNSL_3 = new JLabel("FRNClientConsole Executable");
		tiNSL_3.setBounds(15, 488, 733, 20);
		panelAbout.add(tiNSL_3);

		// ---------------------------------------------------------------------------
		// popup menu admin table
		// ---------------------------------------------------------------------------
		ONEss_9 = new JPopupMenu();
		rESse = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemRevokeAdminRights"));
		// Revoking admin rights starts disabled.
		rESse.setEnabled(false);

		ECtAt = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemRestoreDefaultSortOrder"));
		ONEss_9.add(rESse);
		ONEss_9.add(ECtAt);

		// ---------------------------------------------------------------------------
		// popup menu access list
		// ---------------------------------------------------------------------------
		NTeDI_15 = new JPopupMenu();
		tiNSL_4 = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemDeleteFromAccessList"));
		// Deleting from the access list starts disabled.
		tiNSL_4.setEnabled(false);

		deBoS = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemRestoreDefaultSortOrder"));
		NTeDI_15.add(tiNSL_4);
		NTeDI_15.add(deBoS);

		// ---------------------------------------------------------------------------
		// popup menu FRN Tree
		// ---------------------------------------------------------------------------
		RtHER_6 = new JPopupMenu();
		omBEs = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemTreeCancel"));
		BLeSi = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemTreeSystemInfo"));
		iSToU = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemTreeRefresh"));

		Euted = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemTreeExpandAll"));
		yNclI = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemTreeCollapseAll"));

		RtHER_6.add(omBEs);
		RtHER_6.addSeparator();
		RtHER_6.add(BLeSi);
		RtHER_6.addSeparator();
		RtHER_6.add(iSToU);
		RtHER_6.add(Euted);
		RtHER_6.add(yNclI);

		// ---------------------------------------------------------------------------
		// popup menu server list
		// ---------------------------------------------------------------------------
		hyPhe_6 = new JPopupMenu();
		LLyGE = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemServerSelectionListCancel"));
		suMNE = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemServerSelectionListClear"));
		hyPhe_6.add(LLyGE);
		hyPhe_6.addSeparator();
		hyPhe_6.add(suMNE);

		// ***************************************************************************
		// glass pane
		// ***************************************************************************
		NTeDI_10 = new InputBlockingPanel();
		// setGlassPane gives the new pane the visibility of the one it replaces, and the root
		// pane's initial glass pane is hidden. The new pane therefore covers the window only after
		// setVisible(true) is called on it.
		setGlassPane(NTeDI_10);
	}
}
