/*
 * Builds the client's whole Swing main window in a single constructor: a frame whose content pane
 * holds one tabbed pane with the live client view, a nested settings notebook, mute and block
 * lists, an admin access list, an event log and an about page. Nearly every control is kept in a
 * protected field and gets no listener here, so the frame acts as a passive view whose fields are
 * read, filled and wired up by subclasses or code in the same package. Visible texts come from
 * NTeDI.getString keys. Sizes come from GroupLayout groups on the resizable panels and from
 * absolute setBounds calls on the null-layout panels. The constructor must finish before any field
 * is touched, because several fields, such as the tree and server-selection popups and the glass
 * pane, are assigned only near its end.
 */
package de.lanrito.frn.client;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.DefaultRowSorter;
import javax.swing.GroupLayout;
import javax.swing.Icon;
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
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Die grafische Oberflaeche des Clients.
 */
public class ONEss extends JFrame {
  /**
   * Shared class logger; in this class it only records MalformedURLException from building the
   * hyperlink URLs in the constructor, and the link label is then still created.
   */
  private static Log log = LogFactory.getLog(ONEss.class);
  /**
   * JFrame is Serializable, so a fixed ID keeps the serialized form's class identity stable across
   * recompiles of this class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Static, so one value is shared by every instance of this frame and its subclasses; it starts
   * at -1 and the constructor never changes it.
   */
  protected static int selectedIndex = -1;

  /**
   * Pattern HH gives a 24-hour clock, so a quarter past two in the afternoon with nine seconds
   * formats as 14:15:09. The constructor does not use it. SimpleDateFormat instances are not
   * thread-safe, so formatting should stay on one thread, such as the Swing event thread.
   */
  private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

  /**
   * Buttons are created and placed by the constructor, which adds no action listeners to them.
   * btnPtt and btnSend start disabled; the rest start enabled.
   */
  protected JButton btnAddEmail;
  protected JButton btnApplyMessage;
  protected JButton btnAudioLevelTest;
  protected JButton btnCancel;
  protected JButton btnSelectConfigFile;
  protected JButton btnSelectHoursDir;
  protected JButton btnSelectInformerDir;
  protected JButton btnSelectRecorderDir;
  protected JButton btnSelectConnectSound;
  protected JButton btnSelectDisconnectSound;
  protected JButton btnSelectCourtesySound;
  protected JButton btnSelectCourtesyEmptyNetSound;
  protected JButton btnSelectErrorSound;
  protected JButton btnSelectNoConnectionSound;
  protected JButton btnSelectRadioBotSound;
  protected JButton btnSelectServerBotSound;
  protected JButton btnSelectServerEotSound;
  protected JButton btnSelectRejectSound;
  protected JButton btnSelectRogerSound;
  protected JButton btnSelectSoundsDir;
  protected JButton btnConnect;
  protected JButton btnPreview;
  protected JButton btnPtt;
  protected JButton btnRequestPassword;
  protected JButton btnSave;
  protected JButton btnSend;
  protected JButton btnSupportInfo;
  protected JButton btnResetInputAdvanced;
  protected JButton btnResetOutputAdvanced;
  protected JButton btnCheckSampleRatesIn;
  protected JButton btnCheckSampleRatesOut;
  protected JButton btnDefinePttKey;
  protected JButton btnExport;
  protected JButton btnImport;
  protected JButton btnResetTimer;
  
  /**
   * Null-layout holder for btnPtt, so the button keeps its fixed bounds inside the 130 by 40 slot
   * the PTT GroupLayout gives this panel.
   */
  protected JPanel panelPttButton;
  
  /**
   * Check boxes start unselected, as JCheckBox does by default. Many of them use the shared
   * cbxEnabled text and sit to the right of a path or value field on the same row.
   */
  protected JCheckBox chkAccessListEnabled;
  protected JCheckBox chkEnableConfigFile;
  protected JCheckBox chkEnableAutoConnect;
  protected JCheckBox chkEnableHoursDir;
  protected JCheckBox chkInputAgc;
  protected JCheckBox chkEnableInformerDir;
  protected JCheckBox chkPrivate;
  protected JCheckBox chkEnableRecorderDir;
  protected JCheckBox chkEnableInformerSilence;
  protected JCheckBox chkEnableConnectSound;
  protected JCheckBox chkEnableDisconnectSound;
  protected JCheckBox chkEnableCourtesySound;
  protected JCheckBox chkEnableCourtesyEmptyNetSound;
  protected JCheckBox chkEnableErrorSound;
  protected JCheckBox chkEnableNoConnectionSound;
  protected JCheckBox chkEnableRadioBotSound;
  protected JCheckBox chkEnableServerBotSound;
  protected JCheckBox chkEnableServerEotSound;
  protected JCheckBox chkEnableRejectSound;
  protected JCheckBox chkEnableRogerSound;
  protected JCheckBox chkBeepOnTextMessage;
  protected JCheckBox chkInputHpf;
  protected JCheckBox chkEnableInformerTimeRange;
  protected JCheckBox chkOutputAgc;
  protected JCheckBox chkOutputHpf;
  protected JCheckBox chkInputDtmf;
  protected JCheckBox chkProtoShortFrames;
  protected JCheckBox chkCosViaPttKey;
  protected JCheckBox chkForcedBackupServer;
  protected JCheckBox chkAprsEnabled;
  protected JCheckBox chkWithTxCtrl;
  protected JCheckBox chkBeepOnClientListChange;
  protected JCheckBox chkPttLock;
  
  /**
   * DouNT is used with an item type. The constructor fills cmbSysmanServer, cmbMinutesVisible and
   * cmbCharset with fixed entries. The String-typed ones start empty here, and only cmbNetwork is
   * made editable.
   */
  protected DouNT<String> cmbInputDevice;
  protected DouNT<String> cmbOutputDevice;
  protected DouNT<String> cmbLanguage;
  protected DouNT<String> cmbNetwork;
  protected DouNT<omBEs> cmbSysmanServer;
  protected DouNT<Integer> cmbMinutesVisible;
  protected DouNT<String> cmbCountry;
  protected DouNT<Ftedb> cmbCharset;
  
  /**
   * Server-name entry in the connect row; its preferred and minimum height of 26 match the port
   * field beside it.
   */
  protected auDGE txtServer;
  /**
   * Installed as the frame's glass pane as the last step of the constructor.
   */
  private ioNsh glassPane;
  
  /**
   * Display-only labels. lblHours, lblMinutes and lblSeconds form the clock column,
   * lblConnectStatus the status strip under the connect row, and lblSettingsFilename the bottom
   * line of the settings tab. The others sit on the about tab.
   */
  protected JLabel lblCharsetInfo;
  protected JLabel lblHours;
  protected JLabel lblMinutes;
  protected JLabel lblSeconds;
  protected JLabel lblConnectStatus;
  protected JLabel lblSysteminfo;
  protected JLabel lblJavaInfo;
  protected JLabel lblRelease;
  protected JLabel lblSettingsFilename;
  
  /**
   * A JTextArea used as a multi-line, word-wrapping status label next to the PTT controls; it is
   * made read-only and given label colours below.
   */
  protected JTextArea txtPttStatus;
  
  /**
   * Sits under btnDefinePttKey on the radio settings tab and starts with the lblPTTKeyText
   * resource text.
   */
  protected JLabel lblPttKeyText;
  
  /**
   * Emoticon items: each item's text is the token it stands for and its icon is built from a RablY
   * field. All of them are added to the emoticon submenu of the message input's popup.
   */
  protected JMenuItem mItemEmoX;
  protected JMenuItem mItemEmoArrow;
  protected JMenuItem mItemEmoShock;
  protected JMenuItem mItemBlock;
  
  /**
   * Formatting items come in Begin/End pairs in submenus of the message input popup. Each Begin
   * item starts enabled and its End partner starts disabled.
   */
  protected JMenuItem mItemBoldBegin;
  protected JMenuItem mItemBoldEnd;
  protected JMenuItem mItemClearField;
  protected JMenuItem mItemClearEventLog;
  protected JMenuItem mItemClearTable;
  protected JMenuItem mItemEmoQuestion;
  protected JMenuItem mItemCopy;
  protected JMenuItem mItemEmoCry;
  protected JMenuItem mItemDeleteFromAccessList;
  protected JMenuItem mItemEmoExclaim;
  protected JMenuItem mItemEmoRoll;
  protected JMenuItem mItemEmoOops;
  protected JMenuItem mItemEmoSad;
  protected JMenuItem mItemGrantAdminRights;
  protected JMenuItem mItemEmoGrin;
  protected JMenuItem mItemImageEnd;
  protected JMenuItem mItemImageUrl;
  protected JMenuItem mItemEmoEvil;
  protected JMenuItem mItemItalicBegin;
  protected JMenuItem mItemItalicEnd;
  protected JMenuItem mItemLinkText;
  protected JMenuItem mItemLinkUrl;
  protected JMenuItem mItemEmoSmile;
  protected JMenuItem mItemEmoO;
  protected JMenuItem mItemPrivateMessage;
  protected JMenuItem mItemRestoreDefaultSortOrder;
  protected JMenuItem mItemMute;
  protected JMenuItem mItemNewLine;
  protected JMenuItem mItemEmoMrGreen;
  protected JMenuItem mItemEmoCool;
  protected JMenuItem mItemEmoLol;
  protected JMenuItem mItemEmoTwisted;
  protected JMenuItem mItemEmoTongue;
  
  protected JMenuItem mItemUnderlineBegin;
  protected JMenuItem mItemUnderlineEnd;
  protected JMenuItem mItemEmoWink;
  protected JMenuItem mItemUnblock;
  protected JMenuItem mItemUnmute;
  
  /**
   * Items of popupTree. That popup is assembled near the end of the constructor but not attached
   * to any component there.
   */
  protected JMenuItem mItemTreeExpandAll;
  protected JMenuItem mItemTreeRefresh;
  private JMenuItem mItemTreeCancel;
  protected JMenuItem mItemTreeCollapseAll;
  
  /**
   * Item of popupServerSelection, which the constructor also builds without attaching it to a
   * component.
   */
  protected JMenuItem mItemServerSelectionClear;
  
  protected JMenuItem mItemEmoQuestionBang;
  protected JMenuItem mItemEmoIdea;
  protected JMenuItem mItemEmoPlain;
  private JMenuItem mItemServerSelectionCancel;
  protected JMenuItem mItemRevokeAdminRights;
  
  /**
   * Context menus. Those attached in the constructor appear on the platform popup trigger via
   * setComponentPopupMenu. popupAccessList, popupTree and popupServerSelection are only built, and
   * popupTextInput is taken from the message input field rather than created here.
   */
  protected JPopupMenu popupAccessList;
  protected JPopupMenu popupAdmins;
  protected JPopupMenu popupBlocked;
  protected JPopupMenu popupClients;
  protected JPopupMenu popupEventLog;
  protected JPopupMenu popupMuted;
  protected JPopupMenu popupTextMessages;
  private JPopupMenu popupTextInput;
  protected JPopupMenu popupTree;
  protected JPopupMenu popupServerSelection;
  
  /**
   * pbClientsLeft and pbClientsRight are vertical bars flanking the client table. pbAudioLevel is
   * a horizontal bar beside the audio level test button.
   */
  protected JProgressBar pbClientsLeft;
  protected JProgressBar pbClientsRight;
  protected JProgressBar pbAudioLevel;

  /**
   * rdbPcOnly, rdbGateway and rdbCrosslink share groupRadioMode. rdbQrl, rdbQrt and rdbQrv share
   * groupQrMode.
   */
  protected JRadioButton rdbPcOnly;
  protected JRadioButton rdbGateway;
  protected JRadioButton rdbCrosslink;
  protected JRadioButton rdbQrl;
  protected JRadioButton rdbQrt;
  protected JRadioButton rdbQrv;
  
  /**
   * A ButtonGroup lets at most one of its buttons be selected. Neither group gets a preselected
   * button here, so both start with none selected.
   */
  private ButtonGroup groupRadioMode;
  private ButtonGroup groupQrMode;

  /**
   * scrollPaneClientTree forms the left side of splitMain. scrollPaneDtmf wraps the DTMF command
   * editor with only a horizontal scroll bar.
   */
  protected JScrollPane scrollPaneClientTree;
  protected JScrollPane scrollPaneDtmf;

  /**
   * splitMain divides the tree from everything else horizontally. splitClients divides the client
   * area from the text message area vertically.
   */
  protected JSplitPane splitMain;
  protected JSplitPane splitClients;
  
  /**
   * tabbedPane is the top-level notebook inside the content pane. tabbedSettings is nested inside
   * the settings tab.
   */
  protected JTabbedPane tabbedPane;
  protected JTabbedPane tabbedSettings;
  
  /**
   * Each table gets an anonymous DefaultTableModel in the constructor that starts with one
   * all-null row. Column reordering is switched off, so view and model column indices stay equal.
   */
  protected JTable tblAccessList;
  protected JTable tblAdmins;
  protected JTable tblBlocked;
  protected JTable tblClients;
  protected JTable tblEventLog;
  protected JTable tblMuted;
  protected JTable tblTextMessages;
  
  /**
   * Holds the sorter JTable auto-created for tblClients. Raw type, so callers work with it without
   * generics.
   */
  protected DefaultRowSorter clientsRowSorter;

  /**
   * txtInfoMessage is the word-wrapping editor on the access list tab. txtDtmfCommands is the
   * editor inside scrollPaneDtmf on the radio tab.
   */
  protected icani txtInfoMessage;
  protected icani txtDtmfCommands;
  
  /**
   * HyRAn fields are built with either one int, or an int and a boolean; port, sample-rate and
   * timer fields use the form with true.
   */
  protected HyRAn txtMessageInput;
  protected HyRAn txtAddEmail;
  protected HyRAn txtPort;
  
  protected HyRAn txtOperatorName;
  protected HyRAn txtCallsign;
  protected HyRAn txtPassword;
  protected HyRAn txtEmail;
  protected HyRAn txtCity;
  protected HyRAn txtCityPart;
  protected HyRAn txtDescription;
  
  protected HyRAn txtInputSampleRate;
  protected HyRAn txtOutputSampleRate;
  protected HyRAn txtLcdScript;
  protected HyRAn txtBandChannel;
  protected HyRAn txtPttLine;
  protected HyRAn txtCosLine;
  protected HyRAn txtCtcssWakeTime;
  protected HyRAn txtCarrierCatchTime;
  protected HyRAn txtPreCapturedTime;
  protected HyRAn txtCarrierLostTime;
  protected HyRAn txtSquelchSettlingTime;
  protected HyRAn txtSquelchSettlingTimeIn;
  protected HyRAn txtCourtesyDelay;
  protected HyRAn txtDtmfTimeout;
  protected HyRAn txtOutDelayConst;
  
  protected HyRAn txtSoundsDir;
  protected HyRAn txtCourtesySound;
  protected HyRAn txtRogerSound;
  protected HyRAn txtNoConnectionSound;
  protected HyRAn txtRejectSound;
  protected HyRAn txtErrorSound;
  protected HyRAn txtCourtesyEmptyNetSound;
  protected HyRAn txtRadioBotSound;
  protected HyRAn txtConnectSound;
  protected HyRAn txtConnectSoundCfg;
  protected HyRAn txtServerBotSound;
  protected HyRAn txtServerEotSound;
  protected HyRAn txtDisconnectSound;
  
  protected HyRAn txtHoursDir;
  protected HyRAn txtInformerDir;
  protected HyRAn txtInformerInterval;
  protected HyRAn txtSilenceInterval;
  protected HyRAn txtSilenceTime;
  protected HyRAn txtRecorderDir;
  protected HyRAn txtInformerTimeRange;
  
  protected HyRAn txtServerExtAddr;
  protected HyRAn txtServerExtPort;
  protected HyRAn txtServerIntAddr;
  protected HyRAn txtServerIntPort;
  
  protected HyRAn txtBackupServerAddr;
  protected HyRAn txtBackupServerPort;
  protected HyRAn txtBackupServerNetwork;
  
  protected HyRAn txtAprsServerAddr;
  protected HyRAn txtAprsServerPort;
  protected HyRAn txtAprsCallsign;
  protected HyRAn txtAprsPasscode;
  protected HyRAn txtAprsLongitude;
  protected HyRAn txtAprsLatitude;
  
  /**
   * Non-editable field in the text message row, placed between the private check box and the send
   * button.
   */
  protected JTextField txtMessage;
  
  /**
   * Monitor tree in the left half of splitMain, drawn by a tiNSL cell renderer.
   */
  protected YaNpr treeClients;

  /**
   * Spinners get their models right after creation: the quality spinners a four-entry list, the
   * others number ranges. The hyPhe fields are configured as sliders with tick marks and labels.
   */
  protected IcTin spnInputQuality;
  protected IcTin spnInputFactor;
  protected IcTin spnInputHpfOrder;
  protected hyPhe sldInputAgcLevel;
  protected hyPhe sldInputAgcMaxGain;
  
  protected IcTin spnOutputQuality;
  protected IcTin spnOutputFactor;
  protected IcTin spnOutputHpfOrder;
  protected hyPhe sldOutputAgcLevel;
  protected hyPhe sldOutputAgcMaxGain;
  
  /**
   * Panels and labels kept as private fields, while their siblings are constructor locals.
   */
  private JPanel panelBeacons;
  private JPanel panelAprs;
  private JLabel lblAprsPasscodeHint;
  private JLabel lblSoundServerEot;
  
  private JPanel panelBackupServer;
  private JLabel lblForcedBackupNetwork;

  /**
   * The constructor builds the tabs in display order: client, settings, mute/block lists, access
   * list, event log, about. It then creates the popups and the glass pane. It calls Swing
   * components throughout, so it should run on the Swing event thread.
   */
  public ONEss() {

    // The user cannot shrink the frame below 800 by 600; the later setBounds asks for 800 by 650,
    // which satisfies this floor.
    setMinimumSize(new Dimension(800, 600));

    /*
     * Icon setzen
     */
    URL iconURL;
    // getResource returns null when the image is not on the classpath; the frame then keeps the
    // platform's default icon and no exception occurs.
    if ((iconURL = getClass().getResource("/resources/FRN_Client.png")) != null) {
      ImageIcon icon = new ImageIcon(iconURL);
      this.setIconImage(icon.getImage());
    }

    // Places the window 100 pixels from the left and top of the screen and makes it 50 pixels
    // taller than the minimum.
    setBounds(100, 100, 800, 650);

    // Both groups must exist before the radio buttons are built, because each button is added to
    // its group right after creation.
    groupRadioMode = new ButtonGroup();
    groupQrMode = new ButtonGroup();

    JPanel contentPane;

    /*
     * ContentPane
     */
    contentPane = new JPanel();
    // A 5-pixel empty margin on every side between the frame edge and the tabbed pane.
    contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
    setContentPane(contentPane);
    // With a single card, CardLayout shows that card filling the whole pane; the string passed
    // with tabbedPane only names the card and is looked up by nothing in this class.
    contentPane.setLayout(new CardLayout(0, 0));

    /*
     * Hauptframe-Tabs
     */
    tabbedPane = new JTabbedPane(JTabbedPane.TOP);
    // Scroll layout keeps all top-level tabs on one row with arrow buttons, rather than wrapping
    // them into several rows, when the frame is narrow.
    tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    contentPane.add(tabbedPane, "name_54668640765187");

    // Zentrierter Zellrenderer, wird nicht weiter verwendet
    new DefaultTableCellRenderer().setHorizontalAlignment(SwingConstants.CENTER);

    /*    ============================
     * 1. Client-Tab
     *    ============================
     */
    JPanel panelMain;

    panelMain = new JPanel();
    // The spaces around the title widen the tab; the later top-level tabs pad their localized
    // titles with a space on each side the same way.
    tabbedPane.addTab(" FRN-Client   ", null, panelMain, null);

    /*
     * --- Haupt-JSplitPane ---
     */
    splitMain = new JSplitPane();
    // Continuous layout re-lays out both sides while the divider is dragged, instead of only on
    // release.
    splitMain.setContinuousLayout(true);
    // Widens the divider by 20 percent of whatever the look and feel reports, truncated by the int
    // cast: a default of 10 becomes 12, and a default of 7 becomes 8 because 8.4 is cut off.
    splitMain.setDividerSize((int) (splitMain.getDividerSize() * 1.2));
    // Adds the small arrows on the divider that collapse one side in a single click.
    splitMain.setOneTouchExpandable(true);

    /*
     * --- Client-Tree (Monitor) ---
     */
    scrollPaneClientTree = new JScrollPane();
    // JSplitPane will not drag its divider past a child's minimum size, so the tree keeps at least
    // 120 pixels of width.
    scrollPaneClientTree.setMinimumSize(new Dimension(120, 32));
    splitMain.setLeftComponent(scrollPaneClientTree);

    treeClients = new YaNpr();
    // The custom renderer draws every node of treeClients; the tree is then shown through the
    // scroll pane's viewport.
    treeClients.setCellRenderer(new tiNSL());
    scrollPaneClientTree.setViewportView(treeClients);

    /*
     * --- JSplitPane für die Teilnehmerliste und für die Texteingabezeile ---
     */
    splitClients = new JSplitPane();
    // As the right child of splitMain, this minimum of 450 pixels caps how far the main divider
    // can move right.
    splitClients.setMinimumSize(new Dimension(450, 31));
    // A resize weight of 0.5 splits extra or lost height evenly between the client area and the
    // message area when the frame is resized.
    splitClients.setResizeWeight(0.5);
    splitClients.setContinuousLayout(true);
    splitClients.setDividerSize((int) (splitClients.getDividerSize() * 1.2));
    // In a vertical split the left component is drawn on top and the right component at the
    // bottom, so panelNorth becomes the upper half.
    splitClients.setOrientation(JSplitPane.VERTICAL_SPLIT);
    splitMain.setRightComponent(splitClients);

    JPanel panelNorth;

    panelNorth = new JPanel();
    // Minimum height of 230 stops the vertical divider from squeezing the connect row, client
    // table and PTT row any further.
    panelNorth.setMinimumSize(new Dimension(10, 230));
    splitClients.setLeftComponent(panelNorth);

    // --- Teilnehmerliste ---
    JPanel panelTblClients;

    panelTblClients = new JPanel();

    JScrollPane scrollPaneTblClients;

    scrollPaneTblClients = new JScrollPane();
    // The white viewport background fills the space below the last row, because the table also
    // fills the viewport height.
    scrollPaneTblClients.getViewport().setBackground(Color.WHITE);

    tblClients = new JTable();
    // The selection colour comes from the look-and-feel key activeCaption, so selected rows match
    // the active window caption colour.
    tblClients.setSelectionBackground(UIManager.getColor("activeCaption"));
    // Reordering is off, so the fixed column indices used below and by other code keep pointing at
    // the same columns.
    tblClients.getTableHeader().setReorderingAllowed(false);
    scrollPaneTblClients.setViewportView(tblClients);
    // AUTO_RESIZE_OFF keeps the preferred widths set below and adds a horizontal scroll bar
    // instead of squeezing columns. The seven widths sum to 24+160+320+250+250+180+400 = 1584
    // pixels, plus 75 for the last column, which is wider than the 800-pixel frame.
    tblClients.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tblClients.setFillsViewportHeight(true);
    // Lets the user sort by clicking a header; JTable creates a TableRowSorter for whatever model
    // is installed.
    tblClients.setAutoCreateRowSorter(true);
    tblClients.setRowHeight(22);
    tblClients.setShowVerticalLines(false);
    tblClients.setShowHorizontalLines(false);
    tblClients.setShowGrid(false);
    // Single selection means at most one client row can be selected at a time.
    tblClients.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Eight column names but nine initial values: DefaultTableModel trims each row to the column
    // count, so the trailing 0 is dropped and the row becomes eight nulls. The first and last
    // headers are a single space, so they show no caption.
    tblClients.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null, null, null, null, null, 0 } },
        new String[] { " ", NTeDI.getString("colBandChannel"), NTeDI.getString("colDescription"),
            NTeDI.getString("colOperator"), NTeDI.getString("colCity"), NTeDI.getString("colCountry"),
            NTeDI.getString("colClientID"), " " }) {
      private static final long serialVersionUID = 1L;

      // Returning false for every cell means double-clicking never opens an editor; rows change
      // only through the model.
      @Override
      public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
      }
    });
    // Widths are set by view index, which equals model index because reordering is disabled.
    // Column 7 is not set here and keeps TableColumn's default preferred width of 75.
    tblClients.getColumnModel().getColumn(0).setPreferredWidth(24);
    tblClients.getColumnModel().getColumn(1).setPreferredWidth(160);
    tblClients.getColumnModel().getColumn(2).setPreferredWidth(320);
    tblClients.getColumnModel().getColumn(3).setPreferredWidth(250);
    tblClients.getColumnModel().getColumn(4).setPreferredWidth(250);
    tblClients.getColumnModel().getColumn(5).setPreferredWidth(180);
    tblClients.getColumnModel().getColumn(6).setPreferredWidth(400);
    // Turning auto-creation on again makes JTable install a fresh TableRowSorter for the model set
    // just above.
    tblClients.setAutoCreateRowSorter(true);
    // JTable's auto-created sorter is a TableRowSorter, which extends DefaultRowSorter, so the
    // cast holds. The sorter must be fetched after setModel and the line above, since both install
    // a new sorter and an earlier reference would point at a discarded one.
    clientsRowSorter = (DefaultRowSorter) tblClients.getRowSorter();

    // --- Netz-Statuszeile ---
    JPanel panelConnect;
    JLabel lblServer;
    
    panelConnect = new JPanel();
    lblServer = new JLabel(NTeDI.getString("lblServer"));
    // These small preferred and minimum sizes matter little, because the connect GroupLayout
    // assigns widths from its own numbers.
    lblServer.setPreferredSize(new Dimension(20, 20));
    lblServer.setMinimumSize(new Dimension(20, 20));

    txtServer = new auDGE();
    txtServer.setPreferredSize(new Dimension(40, 26));
    txtServer.setMinimumSize(new Dimension(40, 26));

    JLabel lblPort;
    lblPort = new JLabel(NTeDI.getString("lblPort"));
    lblPort.setPreferredSize(new Dimension(20, 20));
    lblPort.setMinimumSize(new Dimension(20, 20));

    // Same HyRAn form as the other port fields. setColumns affects only the preferred width, which
    // the layout then fixes at 60.
    txtPort = new HyRAn(5, true);
    txtPort.setMinimumSize(new Dimension(20, 26));
    txtPort.setColumns(10);

    cmbNetwork = new DouNT<String>();
    cmbNetwork.setMinimumSize(new Dimension(10, 26));
    cmbNetwork.setPreferredSize(new Dimension(10, 26));
    // Editable, so the user can type a network name that is not in the list.
    cmbNetwork.setEditable(true);

    btnConnect = new JButton(NTeDI.getString("btnConnect"));
    // These sizes are not what the layout uses: the connect GroupLayout pins the button's width to
    // 120 with PREFERRED_SIZE bounds, because explicit GroupLayout sizes take precedence over the
    // component's own.
    btnConnect.setMaximumSize(new Dimension(80, 26));
    btnConnect.setPreferredSize(new Dimension(80, 26));
    btnConnect.setMinimumSize(new Dimension(80, 26));

    // Statusmeldungen
    lblConnectStatus = new JLabel("...");
    // JLabel is transparent by default; opaque lets a background colour set on this status strip
    // actually be painted.
    lblConnectStatus.setOpaque(true);
    lblConnectStatus.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
    lblConnectStatus.setHorizontalAlignment(SwingConstants.CENTER);

    JLabel lblNetwork;
    lblNetwork = new JLabel(NTeDI.getString("lblNetwork"));
    lblNetwork.setPreferredSize(new Dimension(20, 20));
    lblNetwork.setMinimumSize(new Dimension(20, 20));

    // --- Uhr ---
    JPanel panelClock;

    // Gets a null layout further down, so the three time labels keep their absolute bounds.
    panelClock = new JPanel();

    lblHours = new JLabel("HH");
    // If the named font is not installed, Java's Font falls back to the default Dialog family at
    // the same style and size.
    lblHours.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 18));
    // Hours, minutes and seconds are stacked 25 pixels apart (y 0, 25, 50), each 30 wide and 20
    // high. This fits the 32 by 80 slot the north layout gives panelClock.
    lblHours.setBounds(1, 0, 30, 20);
    lblHours.setHorizontalAlignment(SwingConstants.RIGHT);

    lblMinutes = new JLabel("MM");
    lblMinutes.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 18));
    lblMinutes.setBounds(1, 25, 30, 20);
    lblMinutes.setHorizontalAlignment(SwingConstants.RIGHT);
    lblSeconds = new JLabel("SS");
    // Seconds use 12 point against 18 for hours and minutes, so they read as the smaller third
    // line.
    lblSeconds.setFont(new Font("MS Reference Sans Serif", Font.PLAIN, 12));
    lblSeconds.setBounds(1, 50, 30, 20);
    lblSeconds.setHorizontalAlignment(SwingConstants.RIGHT);

    // --- PTT ---
    JPanel panelPTT;

    panelPTT = new JPanel();
    txtPttStatus = new JTextArea("...");
    // Background and foreground are copied from the Label colours, so the read-only text area
    // looks like an ordinary label.
    txtPttStatus.setBackground(UIManager.getColor("Label.background"));
    txtPttStatus.setForeground(UIManager.getColor("Label.foreground"));
    // Derives a bold font of the same family and size from the area's current font.
    txtPttStatus.setFont(new Font(txtPttStatus.getFont().getFontName(), Font.BOLD, txtPttStatus.getFont()
        .getSize()));
    // Autoscroll is off, so dragging inside the area does not scroll it.
    txtPttStatus.setAutoscrolls(false);
    txtPttStatus.setEditable(false);
    // Line wrap plus word wrap break long status text between words inside the fixed 38-pixel-high
    // slot.
    txtPttStatus.setLineWrap(true);
    txtPttStatus.setWrapStyleWord(true);
    // The preferred size is only a starting point; the PTT layout gives the area at least 216
    // pixels of width and exactly 38 of height.
    txtPttStatus.setPreferredSize(new Dimension(100, 20));
    txtPttStatus.setOpaque(true);
    txtPttStatus.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
    // Each QR button is added to groupQrMode right after creation, so choosing one deselects the
    // other two.
    rdbQrt = new JRadioButton("QRT");
    groupQrMode.add(rdbQrt);
    rdbQrl = new JRadioButton("QRL");
    groupQrMode.add(rdbQrl);
    rdbQrv = new JRadioButton("QRV");
    groupQrMode.add(rdbQrv);

    // With a null layout, panelClock positions its children only by the bounds set on them above.
    panelClock.setLayout(null);
    panelClock.add(lblHours);
    panelClock.add(lblMinutes);
    panelClock.add(lblSeconds);

    pbClientsRight = new JProgressBar();
    // Green foreground with vertical orientation makes this bar fill from the bottom, to the right
    // of the client table.
    pbClientsRight.setForeground(Color.GREEN);
    pbClientsRight.setOrientation(SwingConstants.VERTICAL);
    // layoutNorth and gl_panelNorth refer to the same GroupLayout object; both names are used when
    // building its groups.
    GroupLayout layoutNorth = new GroupLayout(panelNorth);
    GroupLayout gl_panelNorth = layoutNorth;
    // Horizontally, the connect row stretches from 575 pixels while the clock stays exactly 32
    // wide after a 9-pixel gap. The client table panel and the PTT row fill the full width below
    // them, with a container gap on the left and 2 pixels on the right.
    layoutNorth.setHorizontalGroup(layoutNorth.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(
            gl_panelNorth
                .createSequentialGroup()
                .addContainerGap()
                .addGroup(
                    gl_panelNorth
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                            gl_panelNorth
                                .createSequentialGroup()
                                .addComponent(panelConnect, GroupLayout.DEFAULT_SIZE, 575, Short.MAX_VALUE)
                                .addGap(9).addComponent(panelClock, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                        .addComponent(panelTblClients, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)
                        .addComponent(panelPTT, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(2)));
    // Vertically, the connect row and clock share an 80-pixel band, the client table takes all
    // remaining height starting at 195, and the PTT row is fixed at 50. The gaps are 5, 1, 1 and 1
    // pixels.
    gl_panelNorth.setVerticalGroup(gl_panelNorth.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelNorth
            .createSequentialGroup()
            .addGap(5)
            .addGroup(
                gl_panelNorth.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panelConnect, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(panelClock, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
            .addGap(1).addComponent(panelTblClients, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE).addGap(1)
            .addComponent(panelPTT, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).addGap(1)));

    // Left partner of pbClientsRight, set up the same way so the client table has a green vertical
    // bar on each side.
    pbClientsLeft = new JProgressBar();
    pbClientsLeft.setForeground(Color.GREEN);
    pbClientsLeft.setOrientation(SwingConstants.VERTICAL);
    // The table panel's layout puts a fixed 16-pixel bar, a 3-pixel gap, the stretching table
    // scroll pane, a 2-pixel gap and another 16-pixel bar in one row.
    GroupLayout layoutTblClients = new GroupLayout(panelTblClients);
    GroupLayout gl_panelTblClients = layoutTblClients;
    layoutTblClients.setHorizontalGroup(layoutTblClients.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelTblClients.createSequentialGroup()
            .addComponent(pbClientsLeft, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE).addGap(3)
            .addComponent(scrollPaneTblClients, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE).addGap(2)
            .addComponent(pbClientsRight, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)));
    // All three children stretch vertically from 195 pixels to fill the panel, leaving a 2-pixel
    // gap at the bottom.
    gl_panelTblClients.setVerticalGroup(gl_panelTblClients.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelTblClients
            .createSequentialGroup()
            .addGroup(
                gl_panelTblClients.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pbClientsLeft, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                    .addComponent(scrollPaneTblClients, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                    .addComponent(pbClientsRight, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)).addGap(2)));
    // A GroupLayout must be installed on the same container it was constructed with, or it throws.
    // Components named in its groups are added to that container by GroupLayout, which is why this
    // panel has no explicit add calls.
    panelTblClients.setLayout(gl_panelTblClients);
    // The final modifier only stops reassignment; the layout is used like the other GroupLayouts
    // here.
    final GroupLayout layoutConnect = new GroupLayout(panelConnect);
    GroupLayout gl_panelConnect = layoutConnect;
    // Horizontally, four columns sit side by side: server label and field stretching from 296,
    // port fixed at 60 in a non-resizable group, network stretching from about 270, and the
    // connect button fixed at 120. The gaps between them are 15 pixels. The status label below
    // spans the whole width from 792.
    layoutConnect.setHorizontalGroup(layoutConnect
        .createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(
            gl_panelConnect
                .createSequentialGroup()
                .addGap(1)
                .addGroup(
                    gl_panelConnect
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                            gl_panelConnect
                                .createSequentialGroup()
                                .addGroup(
                                    gl_panelConnect
                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(lblServer, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
                                        .addComponent(txtServer, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE))
                                .addGap(15)
                                .addGroup(
                                    gl_panelConnect
                                        .createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(lblPort, GroupLayout.PREFERRED_SIZE, 60,
                                            GroupLayout.PREFERRED_SIZE).addComponent(txtPort, GroupLayout.PREFERRED_SIZE, 60,
                                            GroupLayout.PREFERRED_SIZE)).addGap(15)
                                .addGroup(
                                    gl_panelConnect
                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(
                                            gl_panelConnect.createSequentialGroup()
                                                .addComponent(lblNetwork, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
                                                .addGap(11))
                                        .addComponent(cmbNetwork, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)).addGap(15)
                                .addComponent(btnConnect, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addGap(1))
                        .addComponent(lblConnectStatus, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)).addGap(2)));
    // Vertically, each column stacks its label above its field. The connect button is pushed down
    // 18 pixels to line up with the fields, and the status label follows 3 pixels below the
    // tallest column.
    layoutConnect.setVerticalGroup(layoutConnect
        .createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(
            gl_panelConnect
                .createSequentialGroup()
                .addGap(1)
                .addGroup(
                    gl_panelConnect
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                            gl_panelConnect.createSequentialGroup()
                                .addComponent(lblServer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtServer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE))
                        .addGroup(
                            gl_panelConnect.createSequentialGroup()
                                .addComponent(lblPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE))
                        .addGroup(
                            gl_panelConnect.createSequentialGroup()
                                .addComponent(lblNetwork, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE)
                                .addComponent(cmbNetwork, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE))
                        .addGroup(
                            gl_panelConnect.createSequentialGroup().addGap(18)
                                .addComponent(btnConnect, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE))).addGap(3).addComponent(lblConnectStatus)));
    // Installing the layout also makes GroupLayout add every component named in its groups to
    // panelConnect.
    panelConnect.setLayout(gl_panelConnect);

    chkPttLock = new JCheckBox(NTeDI.getString("cbxPTTLock"));
    // Not focusable, so clicking the check box does not pull keyboard focus away from the
    // component that had it.
    chkPttLock.setFocusable(false);
    chkPttLock.setFocusTraversalKeysEnabled(false);
    chkPttLock.setFocusPainted(false);
    // The action command is a localized string from the resources, so a listener comparing
    // getActionCommand gets whatever text that key resolves to.
    chkPttLock.setActionCommand(NTeDI.getString("ClientFrame.cbPTTLock.actionCommand"));
    chkPttLock.setAlignmentX(Component.RIGHT_ALIGNMENT);
    // The PTT layout fixes this check box's width at 43 pixels, so the 100-pixel preferred width
    // here has no effect on placement.
    chkPttLock.setMinimumSize(new Dimension(100, 29));
    chkPttLock.setPreferredSize(new Dimension(100, 29));

    panelPttButton = new JPanel();
    // Null layout so the PTT button keeps its exact bounds.
    panelPttButton.setLayout(null);

    btnPtt = new JButton("PTT");
    btnPtt.setMinimumSize(new Dimension(80, 26));
    // Bounds (8, 7, 115 by 26) fit inside the 130 by 40 slot: 8 + 115 = 123 across and 7 + 26 = 33
    // down.
    btnPtt.setBounds(8, 7, 115, 26);
    panelPttButton.add(btnPtt);
    // The PTT button starts disabled.
    btnPtt.setEnabled(false);
    GroupLayout layoutPtt = new GroupLayout(panelPTT);
    GroupLayout gl_panelPTT = layoutPtt;
    // Horizontally, the status area stretches from 216 pixels and takes all extra width. The three
    // QR buttons follow at natural size with 5 to 7 pixel gaps, then the button panel fixed at 130
    // and the lock check box fixed at 43.
    layoutPtt.setHorizontalGroup(layoutPtt.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelPTT
            .createSequentialGroup()
            .addComponent(txtPttStatus, GroupLayout.PREFERRED_SIZE, 216, Short.MAX_VALUE)
            .addGap(5)
            .addComponent(rdbQrt)
            .addGap(7)
            .addComponent(rdbQrl)
            .addGap(7)
            .addComponent(rdbQrv)
            .addGap(5)
            .addComponent(panelPttButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
            .addGap(1)
            .addComponent(chkPttLock, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE).addGap(2)));
    // Each PTT child gets its own top offset inside the 50-pixel row: status area at 6 with height
    // 38, radio buttons at 10, button panel at 4 with height 40, lock check box at 8.
    gl_panelPTT.setVerticalGroup(gl_panelPTT.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(gl_panelPTT.createSequentialGroup().addGap(6).addComponent(txtPttStatus, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
        .addGroup(gl_panelPTT.createSequentialGroup().addGap(10).addComponent(rdbQrt))
        .addGroup(gl_panelPTT.createSequentialGroup().addGap(10).addComponent(rdbQrl))
        .addGroup(gl_panelPTT.createSequentialGroup().addGap(10).addComponent(rdbQrv))
        .addGroup(gl_panelPTT.createSequentialGroup().addGap(4).addComponent(panelPttButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addContainerGap(16, Short.MAX_VALUE))
        .addGroup(gl_panelPTT.createSequentialGroup().addGap(8).addComponent(chkPttLock, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
    panelPTT.setLayout(gl_panelPTT);

    // Installed after the nested panels are configured; GroupLayout adds panelConnect, panelClock,
    // panelTblClients and panelPTT to panelNorth itself.
    panelNorth.setLayout(gl_panelNorth);

    JScrollPane scrollPaneTblTextMessages;

    scrollPaneTblTextMessages = new JScrollPane();
    // White viewport so the empty area under the messages matches the row background.
    scrollPaneTblTextMessages.getViewport().setBackground(Color.WHITE);

    tblTextMessages = new JTable();
    // Autoscroll is off, so dragging beyond the table edge does not scroll the viewport.
    tblTextMessages.setAutoscrolls(false);
    tblTextMessages.setSelectionBackground(UIManager.getColor("activeCaption"));
    tblTextMessages.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tblTextMessages.getTableHeader().setReorderingAllowed(false);
    tblTextMessages.setFillsViewportHeight(true);
    tblTextMessages.setShowVerticalLines(false);
    tblTextMessages.setShowHorizontalLines(false);
    tblTextMessages.setShowGrid(false);
    // Rows are 28 pixels high, 6 more than the client table's rows.
    tblTextMessages.setRowHeight(28);

    tblTextMessages.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // One all-null placeholder row under four localized headers: time, sender, recipient and
    // message.
    tblTextMessages.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null } }, new String[] {
        NTeDI.getString("colTime"), NTeDI.getString("colFrom"), NTeDI.getString("colTo"), NTeDI.getString("colMessage") }) {
      private static final long serialVersionUID = 1532596268817647748L;
      // Every column reports String, so JTable uses its default left-aligned text renderer and
      // sorts nothing numerically. The array length of four matches the column count; adding a
      // column without extending it would fail with an index error.
      Class columnTypes[] = new Class[] { String.class, String.class, String.class, String.class };

      public Class getColumnClass(int columnIndex) {
        return columnTypes[columnIndex];
      }
    });

    // AUTO_RESIZE_OFF on this table keeps these widths, 125+180+180+1000 = 1485 pixels in all, so
    // long messages are reached by horizontal scrolling.
    tblTextMessages.getColumnModel().getColumn(0).setPreferredWidth(125);
    tblTextMessages.getColumnModel().getColumn(1).setPreferredWidth(180);
    tblTextMessages.getColumnModel().getColumn(2).setPreferredWidth(180);
    tblTextMessages.getColumnModel().getColumn(3).setPreferredWidth(1000);
    scrollPaneTblTextMessages.setViewportView(tblTextMessages);

    // Context menu of the message table with Copy and Clear Table entries; setComponentPopupMenu
    // shows it on the platform's popup trigger.
    popupTextMessages = new JPopupMenu();
    mItemCopy = new JMenuItem(NTeDI.getString("mItemCopy"));
    popupTextMessages.add(mItemCopy);

    mItemClearTable = new JMenuItem(NTeDI.getString("mItemClearTable"));
    popupTextMessages.add(mItemClearTable);
    tblTextMessages.setComponentPopupMenu(popupTextMessages);

    JPanel panelTextMessage;

    panelTextMessage = new JPanel();

    // The message input field. Its own popup menu is then extended below, rather than a new menu
    // being created.
    txtMessageInput = new HyRAn(0);
    txtMessageInput.setMinimumSize(new Dimension(60, 26));
    txtMessageInput.setColumns(10);
    // Takes the popup that HyRAn already provides and appends a separator, so the following items
    // appear after whatever entries HyRAn placed there.
    popupTextInput = txtMessageInput.getPopupMenu();
    popupTextInput.addSeparator();

    // Clear-field and new-line entries follow directly after that first separator.
    mItemClearField = new JMenuItem(NTeDI.getString("mItemClearField"));
    popupTextInput.add(mItemClearField);
    
    mItemNewLine = new JMenuItem(NTeDI.getString("mItemNewLine"));
    popupTextInput.add(mItemNewLine);
    
    popupTextInput.addSeparator();
    // Bold, italic, underline, link and image each get a submenu with an opening and a closing
    // item. The opening one starts enabled and the closing one disabled.
    JMenu subMenuBold = new JMenu(NTeDI.getString("mItemBold"));
    mItemBoldBegin = new JMenuItem(NTeDI.getString("mItemBoldBegin"));
    mItemBoldBegin.setEnabled(true);
    subMenuBold.add(mItemBoldBegin);
    mItemBoldEnd = new JMenuItem(NTeDI.getString("mItemBoldEnd"));
    mItemBoldEnd.setEnabled(false);
    subMenuBold.add(mItemBoldEnd);
    popupTextInput.add(subMenuBold);
    
    JMenu subMenuItalic = new JMenu(NTeDI.getString("mItemItalic"));
    mItemItalicBegin = new JMenuItem(NTeDI.getString("mItemItalicBegin"));
    mItemItalicBegin.setEnabled(true);
    subMenuItalic.add(mItemItalicBegin);
    mItemItalicEnd = new JMenuItem(NTeDI.getString("mItemItalicEnd"));
    mItemItalicEnd.setEnabled(false);
    subMenuItalic.add(mItemItalicEnd);
    popupTextInput.add(subMenuItalic);

    JMenu subMenuUnderline = new JMenu(NTeDI.getString("mItemUnderline"));
    mItemUnderlineBegin = new JMenuItem(NTeDI.getString("mItemUnderlineBegin"));
    mItemUnderlineBegin.setEnabled(true);
    subMenuUnderline.add(mItemUnderlineBegin);
    mItemUnderlineEnd = new JMenuItem(NTeDI.getString("mItemUnderLineEnd"));
    mItemUnderlineEnd.setEnabled(false);
    subMenuUnderline.add(mItemUnderlineEnd);
    popupTextInput.add(subMenuUnderline);
    
    JMenu subMenuLink = new JMenu(NTeDI.getString("mItemLink"));
    // For links and images, the URL item takes the opening role and the text or end item the
    // closing role.
    mItemLinkUrl = new JMenuItem(NTeDI.getString("mItemLinkURL"));
    mItemLinkUrl.setEnabled(true);
    subMenuLink.add(mItemLinkUrl);
    mItemLinkText = new JMenuItem(NTeDI.getString("mItemLinkText"));
    mItemLinkText.setEnabled(false);
    subMenuLink.add(mItemLinkText);
    popupTextInput.add(subMenuLink);
    
    JMenu subMenuImage = new JMenu(NTeDI.getString("mItemImage"));
    mItemImageUrl = new JMenuItem(NTeDI.getString("mItemImageURL"));
    mItemImageUrl.setEnabled(true);
    subMenuImage.add(mItemImageUrl);
    mItemImageEnd = new JMenuItem(NTeDI.getString("mItemImageEnd"));
    mItemImageEnd.setEnabled(false);
    subMenuImage.add(mItemImageEnd);
    popupTextInput.add(subMenuImage);
    
    popupTextInput.addSeparator();
    // The emoticon submenu comes after a final separator, as the last entry of the input popup.
    JMenu subMenuEmoIcons = new JMenu(NTeDI.getString("mItemEmoIcons"));
    // Each emoticon item is labelled with its textual token and shows an icon built by ImageIcon
    // from the matching RablY field.
    mItemEmoGrin = new JMenuItem(":D", new ImageIcon(RablY.MERWI));
    mItemEmoSmile = new JMenuItem(":)", new ImageIcon(RablY.eRsHe));
    mItemEmoSad = new JMenuItem(":(", new ImageIcon(RablY.TRayS));
    mItemEmoO = new JMenuItem(":o", new ImageIcon(RablY.EWriS));
    mItemEmoShock = new JMenuItem(":shock:", new ImageIcon(RablY.iTChi));
    mItemEmoQuestion = new JMenuItem(":?", new ImageIcon(RablY.tLeSt));
    mItemEmoCool = new JMenuItem("8)", new ImageIcon(RablY.OnOpe));
    mItemEmoLol = new JMenuItem(":lol:", new ImageIcon(RablY.ECtAt));
    mItemEmoX = new JMenuItem(":x", new ImageIcon(RablY.deBoS));
    mItemEmoTongue = new JMenuItem(":P", new ImageIcon(RablY.rvErs));

    mItemEmoOops = new JMenuItem(":oops:", new ImageIcon(RablY.rESse));
    mItemEmoCry = new JMenuItem(":cry:", new ImageIcon(RablY.RICKN));
    mItemEmoEvil = new JMenuItem(":evil:", new ImageIcon(RablY.cImaR));
    mItemEmoTwisted = new JMenuItem(":twisted:", new ImageIcon(RablY.ysEse));
    mItemEmoRoll = new JMenuItem(":roll:", new ImageIcon(RablY.RDEra));
    mItemEmoWink = new JMenuItem(";)", new ImageIcon(RablY.eLesT));

    mItemEmoExclaim = new JMenuItem(":!:", new ImageIcon(RablY.TaTed));
    mItemEmoQuestionBang = new JMenuItem(":?:", new ImageIcon(RablY.NgSul));
    mItemEmoIdea = new JMenuItem(":idea:", new ImageIcon(RablY.IENEL));
    mItemEmoArrow = new JMenuItem(":arrow:", new ImageIcon(RablY.Ftedb));
    mItemEmoPlain = new JMenuItem(":|", new ImageIcon(RablY.iSToU));
    mItemEmoMrGreen = new JMenuItem(":mrgreen:", new ImageIcon(RablY.Euted));
    // Items appear in the submenu in the order they are added here, not in the order they were
    // created.
    subMenuEmoIcons.add(mItemEmoGrin);
    subMenuEmoIcons.add(mItemEmoSmile);
    subMenuEmoIcons.add(mItemEmoSad);
    subMenuEmoIcons.add(mItemEmoO);
    subMenuEmoIcons.add(mItemEmoShock);
    subMenuEmoIcons.add(mItemEmoQuestion);
    subMenuEmoIcons.add(mItemEmoCool);
    subMenuEmoIcons.add(mItemEmoLol);
    subMenuEmoIcons.add(mItemEmoX);
    subMenuEmoIcons.add(mItemEmoTongue);
    subMenuEmoIcons.add(mItemEmoOops);
    subMenuEmoIcons.add(mItemEmoCry);
    subMenuEmoIcons.add(mItemEmoEvil);
    subMenuEmoIcons.add(mItemEmoTwisted);
    subMenuEmoIcons.add(mItemEmoRoll);
    subMenuEmoIcons.add(mItemEmoWink);
    subMenuEmoIcons.add(mItemEmoExclaim);
    subMenuEmoIcons.add(mItemEmoQuestionBang);
    subMenuEmoIcons.add(mItemEmoIdea);
    subMenuEmoIcons.add(mItemEmoArrow);
    subMenuEmoIcons.add(mItemEmoPlain);
    subMenuEmoIcons.add(mItemEmoMrGreen);
    popupTextInput.add(subMenuEmoIcons);

    // Check box placed between the input field and the non-editable field in the message row.
    chkPrivate = new JCheckBox(NTeDI.getString("cbxPrivate"));

    txtMessage = new JTextField();
    txtMessage.setMinimumSize(new Dimension(60, 26));
    // Read-only field; the user cannot type into it.
    txtMessage.setEditable(false);
    txtMessage.setColumns(10);

    btnSend = new JButton(NTeDI.getString("btnSend"));
    // The send button starts disabled.
    btnSend.setEnabled(false);
    GroupLayout layoutTextMessage = new GroupLayout(panelTextMessage);
    GroupLayout gl_panelTextMessage = layoutTextMessage;
    // Horizontally, the input stretches from 363 pixels, the private check box and the 200-pixel
    // field sit at preferred gaps, then 11 pixels and the send button with a 1-pixel right gap.
    layoutTextMessage.setHorizontalGroup(layoutTextMessage.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(
        gl_panelTextMessage
            .createSequentialGroup()
            .addComponent(txtMessageInput, GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(chkPrivate)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(txtMessage, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE).addGap(11)
            .addComponent(btnSend).addGap(1)));
    // Vertically, the input and the check box share a baseline 1 pixel down, the non-editable
    // field sits 2 pixels down, and the send button is top-aligned. The trailing container gap
    // uses -1, which is GroupLayout.DEFAULT_SIZE, as its preferred size.
    gl_panelTextMessage.setVerticalGroup(gl_panelTextMessage.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(gl_panelTextMessage
            .createSequentialGroup()
            .addGroup(
                gl_panelTextMessage
                    .createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnSend)
                    .addGroup(
                        gl_panelTextMessage
                            .createSequentialGroup()
                            .addGap(1)
                            .addGroup(
                                gl_panelTextMessage.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(txtMessageInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE).addComponent(chkPrivate)))
                    .addGroup(
                        gl_panelTextMessage.createSequentialGroup().addGap(2)
                            .addComponent(txtMessage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE))).addContainerGap(-1, Short.MAX_VALUE)));
    panelTextMessage.setLayout(gl_panelTextMessage);

    JPanel panelSouth;

    panelSouth = new JPanel();
    // Minimum height of 120 keeps the vertical divider from squeezing the message table and input
    // row below that.
    panelSouth.setMinimumSize(new Dimension(10, 120));
    // As the right component of a vertical split, panelSouth is shown in the lower half of
    // splitClients.
    splitClients.setRightComponent(panelSouth);

    JPanel panelTblTextMessages;

    panelTblTextMessages = new JPanel();

    GroupLayout layoutSouth = new GroupLayout(panelSouth);
    GroupLayout gl_panelSouth = layoutSouth;
    // Horizontally, the message table panel and the input row both stretch from 700 pixels,
    // between a leading container gap and a 10-pixel right gap.
    layoutSouth.setHorizontalGroup(layoutSouth.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelSouth
            .createSequentialGroup()
            .addContainerGap()
            .addGroup(
                gl_panelSouth.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panelTblTextMessages, GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
                    .addComponent(panelTextMessage, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE))
            .addGap(10)));
    // Vertically, the message table takes the extra height from 145 pixels, while the input row
    // stays fixed at 32 with 10-pixel gaps.
    gl_panelSouth.setVerticalGroup(gl_panelSouth.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelSouth
            .createSequentialGroup()
            .addGap(10)
            .addComponent(panelTblTextMessages, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
            .addGap(10).addComponent(panelTextMessage, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addGap(1)));

    // A single scroll pane fills its panel both ways, starting from 828 by 262.
    GroupLayout layoutTblTextMessages = new GroupLayout(panelTblTextMessages);
    GroupLayout gl_panelTblTextMessages = layoutTblTextMessages;
    layoutTblTextMessages.setHorizontalGroup(layoutTblTextMessages.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(scrollPaneTblTextMessages, GroupLayout.DEFAULT_SIZE, 828, Short.MAX_VALUE));
    gl_panelTblTextMessages.setVerticalGroup(gl_panelTblTextMessages.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPaneTblTextMessages,
        GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE));
    panelTblTextMessages.setLayout(gl_panelTblTextMessages);
    panelSouth.setLayout(gl_panelSouth);

    // BorderLayout with no constraint puts splitMain in the center, so the split pane fills the
    // whole client tab.
    panelMain.setLayout(new BorderLayout(0, 0));
    panelMain.add(splitMain);

    // Client table context menu: block and mute, then grant admin rights, private message and
    // restore sort order, separated into groups.
    popupClients = new JPopupMenu();

    mItemBlock = new JMenuItem(NTeDI.getString("mItemBlock"));
    // Block, mute and grant admin start disabled. Private message and restore default sort order
    // start enabled.
    mItemBlock.setEnabled(false);
    mItemMute = new JMenuItem(NTeDI.getString("mItemMute"));
    mItemMute.setEnabled(false);
    mItemGrantAdminRights = new JMenuItem(NTeDI.getString("mItemGrantAdminRights"));
    mItemGrantAdminRights.setEnabled(false);
    mItemPrivateMessage = new JMenuItem(NTeDI.getString("mItemPrivateMessage"));
    mItemRestoreDefaultSortOrder = new JMenuItem(NTeDI.getString("mItemRestoreDefaultSortOrder"));
    popupClients.add(mItemBlock);
    popupClients.add(mItemMute);
    popupClients.addSeparator();
    popupClients.add(mItemGrantAdminRights);
    popupClients.addSeparator();
    popupClients.add(mItemPrivateMessage);
    popupClients.addSeparator();
    popupClients.add(mItemRestoreDefaultSortOrder);
    // Attaching the popup to the table makes it appear on the popup trigger anywhere over the
    // client table.
    tblClients.setComponentPopupMenu(popupClients);

    /*    ==================
     * 2. Settings-Tab
     *    ==================
     */
    JPanel panelSettings;

    panelSettings = new JPanel();
    // The localized settings title is padded with a space on each side, like the other top-level
    // tab titles.
    tabbedPane.addTab(" " + NTeDI.getString("tabSettings") + " ", null, panelSettings, null);

    tabbedSettings = new JTabbedPane(JTabbedPane.TOP);
    // Scroll tab layout also for the nested settings notebook, whose ten tabs would otherwise wrap
    // onto several rows.
    tabbedSettings.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

    JPanel panelAuthSection;

    panelAuthSection = new JPanel();
    // Settings tabs are added in order: auth, audio in, audio out, radio, sounds, beacons,
    // miscellaneous, local server, backup server, APRS. Any code that selects a tab by index
    // depends on this order.
    tabbedSettings.addTab(NTeDI.getString("tabSettingsAuthSection"), null, panelAuthSection, null);

    JLabel lblSysmanServer;

    lblSysmanServer = new JLabel(NTeDI.getString("lblSystemManagerServer"));
    // Right-aligned labels in a column ending near x 195 face their fields starting at x 210.
    lblSysmanServer.setBounds(15, 19, 180, 20);
    lblSysmanServer.setHorizontalAlignment(SwingConstants.RIGHT);

    cmbSysmanServer = new DouNT<omBEs>();
    // Non-editable, so only the three entries added below can be chosen.
    cmbSysmanServer.setBounds(210, 16, 408, 26);
    cmbSysmanServer.setEditable(false);

    // Each omBEs pairs a display name with a host name. The order of these calls is the order in
    // the list.
    cmbSysmanServer.addItem(new omBEs("Alternative FRN System (DE)", "sysman.freeradionetwork.de"));
    cmbSysmanServer.addItem(new omBEs("Original FRN System (EU)", "sysman.freeradionetwork.eu"));
    cmbSysmanServer.addItem(new omBEs("Russian FRN System (RU)", "sysman.lpd-net.ru"));

    JSeparator separator_1;

    separator_1 = new JSeparator();
    // Thin separator between the server choice and the personal data fields, aligned with the
    // field column at x 210.
    separator_1.setBounds(210, 52, 408, 5);

    JLabel lblOperatorName;

    lblOperatorName = new JLabel(NTeDI.getString("lblOperatorName"));
    lblOperatorName.setBounds(15, 65, 177, 20);
    lblOperatorName.setHorizontalAlignment(SwingConstants.RIGHT);

    // HyRAn single-int form for the personal data fields; the number differs per field (20 here,
    // 15 for the callsign, 60 for e-mail, 23 for city and city part, 50 for description).
    txtOperatorName = new HyRAn(20);
    txtOperatorName.setBounds(210, 65, 365, 26);
    txtOperatorName.setColumns(10);

    JLabel lblCallsign;

    lblCallsign = new JLabel(NTeDI.getString("lblCallsign"));
    lblCallsign.setBounds(25, 99, 167, 20);
    lblCallsign.setHorizontalAlignment(SwingConstants.RIGHT);

    txtCallsign = new HyRAn(15);
    txtCallsign.setBounds(210, 99, 365, 26);
    txtCallsign.setColumns(10);

    JLabel lblPassword;

    lblPassword = new JLabel(NTeDI.getString("lblPassword"));
    // The password row sits at y 221, below the e-mail row at 135 and the hint label spanning y
    // 171 to 212.
    lblPassword.setBounds(15, 221, 177, 20);
    lblPassword.setHorizontalAlignment(SwingConstants.RIGHT);

    txtPassword = new HyRAn(10);
    txtPassword.setBounds(210, 221, 160, 26);
    txtPassword.setColumns(10);

    btnRequestPassword = new JButton(NTeDI.getString("btnRequestPassword"));
    // Placed to the right of the 160-pixel password field, which ends at x 370, with a 25-pixel
    // gap.
    btnRequestPassword.setBounds(395, 218, 180, 30);

    JLabel lblEmailaddress;

    lblEmailaddress = new JLabel(NTeDI.getString("lblEMailAddress"));
    lblEmailaddress.setBounds(18, 138, 177, 20);
    lblEmailaddress.setHorizontalAlignment(SwingConstants.RIGHT);

    txtEmail = new HyRAn(60);
    txtEmail.setBounds(210, 135, 365, 26);
    txtEmail.setColumns(10);

    JLabel lblCountry;

    lblCountry = new JLabel(NTeDI.getString("lblCountry"));
    lblCountry.setBounds(15, 258, 177, 20);
    lblCountry.setHorizontalAlignment(SwingConstants.RIGHT);

    JLabel lblCity;

    lblCity = new JLabel(NTeDI.getString("lblCity"));
    lblCity.setBounds(15, 293, 177, 20);
    lblCity.setHorizontalAlignment(SwingConstants.RIGHT);

    txtCity = new HyRAn(23);
    txtCity.setBounds(210, 293, 365, 26);
    txtCity.setColumns(10);

    JLabel lblCitypart;

    lblCitypart = new JLabel(NTeDI.getString("lblCityPart"));
    lblCitypart.setBounds(15, 328, 177, 20);
    lblCitypart.setHorizontalAlignment(SwingConstants.RIGHT);

    txtCityPart = new HyRAn(23);
    txtCityPart.setBounds(210, 328, 365, 26);
    txtCityPart.setColumns(10);

    JLabel lblDescription;

    lblDescription = new JLabel(NTeDI.getString("lblDescription"));
    lblDescription.setBounds(25, 363, 167, 20);
    lblDescription.setHorizontalAlignment(SwingConstants.RIGHT);

    txtDescription = new HyRAn(50);
    txtDescription.setBounds(210, 363, 365, 26);
    txtDescription.setColumns(10);

    // With a null layout, nothing here moves when the tab is resized; all positions come from the
    // setBounds calls above.
    panelAuthSection.setLayout(null);
    panelAuthSection.add(lblSysmanServer);
    panelAuthSection.add(cmbSysmanServer);
    panelAuthSection.add(separator_1);
    panelAuthSection.add(lblOperatorName);
    panelAuthSection.add(txtOperatorName);
    panelAuthSection.add(lblCallsign);
    panelAuthSection.add(txtCallsign);

    panelAuthSection.add(lblPassword);
    panelAuthSection.add(txtPassword);
    panelAuthSection.add(btnRequestPassword);

    panelAuthSection.add(lblEmailaddress);
    panelAuthSection.add(txtEmail);

    panelAuthSection.add(lblCountry);
    panelAuthSection.add(lblCity);
    panelAuthSection.add(txtCity);
    panelAuthSection.add(lblCitypart);
    panelAuthSection.add(txtCityPart);
    panelAuthSection.add(lblDescription);
    panelAuthSection.add(txtDescription);

    JLabel lblPasswordHint;

    lblPasswordHint = new JLabel(NTeDI.getString("lblPasswordHint"));
    lblPasswordHint.setHorizontalAlignment(SwingConstants.CENTER);
    // A fixed red-toned RGB colour makes the password hint stand out from the black labels.
    lblPasswordHint.setForeground(new Color(178, 34, 34));
    // 728 pixels wide and centred, so the hint spans almost the whole panel.
    lblPasswordHint.setBounds(15, 171, 728, 41);
    panelAuthSection.add(lblPasswordHint);

    cmbCountry = new DouNT<String>();
    // Country choice between the password row and the city row, with no entries added here.
    cmbCountry.setBounds(211, 259, 365, 26);
    cmbCountry.setEditable(false);
    panelAuthSection.add(cmbCountry);

    JPanel panelAudioInSection;

    panelAudioInSection = new JPanel();
    tabbedSettings.addTab(NTeDI.getString("tabSettingsAudioInSection"), null, panelAudioInSection, null);

    JLabel lblInputAudioDevice;

    lblInputAudioDevice = new JLabel(NTeDI.getString("lblInputAudioDevice"));
    // The audio-input tab uses wider labels (262 pixels) with fields starting at x 292.
    lblInputAudioDevice.setBounds(15, 19, 262, 20);
    lblInputAudioDevice.setHorizontalAlignment(SwingConstants.RIGHT);

    cmbInputDevice = new DouNT<String>();
    cmbInputDevice.setBounds(292, 16, 396, 26);
    cmbInputDevice.setEditable(false);

    JLabel lblInSampleRate;

    lblInSampleRate = new JLabel(NTeDI.getString("lblInputSampleRate"));
    lblInSampleRate.setBounds(15, 55, 262, 20);
    lblInSampleRate.setHorizontalAlignment(SwingConstants.RIGHT);

    // Same two-argument HyRAn form as the port fields, with a tooltip from the resources.
    txtInputSampleRate = new HyRAn(5, true);
    txtInputSampleRate.setToolTipText(NTeDI.getString("ttInputSampleRate"));
    txtInputSampleRate.setBounds(292, 58, 105, 26);
    txtInputSampleRate.setColumns(10);

    btnAudioLevelTest = new JButton(NTeDI.getString("btnAudioLevelTest"));
    // The level test button and pbAudioLevel share the row at y 342, below the advanced settings
    // box.
    btnAudioLevelTest.setBounds(15, 342, 150, 30);

    pbAudioLevel = new JProgressBar();
    pbAudioLevel.setBounds(180, 342, 559, 28);
    // String painting with an empty string shows no text on the bar, rather than JProgressBar's
    // default percentage, until other code sets one.
    pbAudioLevel.setStringPainted(true);
    pbAudioLevel.setString("");
    pbAudioLevel.setForeground(Color.GREEN);

    // Null layout: the device, sample-rate, level-test and advanced-settings children keep their
    // absolute bounds.
    panelAudioInSection.setLayout(null);
    panelAudioInSection.add(lblInputAudioDevice);
    panelAudioInSection.add(cmbInputDevice);

    panelAudioInSection.add(lblInSampleRate);
    panelAudioInSection.add(txtInputSampleRate);
    panelAudioInSection.add(btnAudioLevelTest);
    panelAudioInSection.add(pbAudioLevel);

    JPanel panelAudioInAdvSettings;

    panelAudioInAdvSettings = new JPanel();
    // Titled border with the localized caption centred above the top line. The panel's own null
    // layout positions its children relative to its top-left corner.
    panelAudioInAdvSettings.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
        NTeDI.getString("gbxAdvancedSettings"), TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, new Color(0, 0, 0)));
    panelAudioInAdvSettings.setBounds(15, 87, 728, 250);
    panelAudioInSection.add(panelAudioInAdvSettings);
    panelAudioInAdvSettings.setLayout(null);

    JLabel lblInAGC;

    lblInAGC = new JLabel(NTeDI.getString("lblInputAGC"));
    lblInAGC.setBounds(15, 93, 206, 20);
    panelAudioInAdvSettings.add(lblInAGC);
    lblInAGC.setHorizontalAlignment(SwingConstants.RIGHT);

    chkInputAgc = new JCheckBox("");
    chkInputAgc.setToolTipText(NTeDI.getString("ttInputAGC"));
    // The AGC check box has an empty caption; its meaning comes from the right-aligned label to
    // its left.
    chkInputAgc.setBounds(232, 90, 30, 29);
    panelAudioInAdvSettings.add(chkInputAgc);

    JLabel lblInQuality;
    lblInQuality = new JLabel(NTeDI.getString("lblInputQuality"));
    lblInQuality.setVerticalAlignment(SwingConstants.BOTTOM);
    lblInQuality.setBounds(15, 47, 203, 20);
    panelAudioInAdvSettings.add(lblInQuality);
    lblInQuality.setHorizontalAlignment(SwingConstants.RIGHT);

    spnInputQuality = new IcTin();
    spnInputQuality.setToolTipText(NTeDI.getString("ttInputQuality"));
    spnInputQuality.setBounds(233, 47, 40, 26);
    panelAudioInAdvSettings.add(spnInputQuality);
    // A SpinnerListModel restricts the value to these four strings, and the spinner's value is a
    // String, not a number.
    spnInputQuality.setModel(new SpinnerListModel(new String[] { "L", "M", "H", "S" }));

    JLabel lblInFactor;

    lblInFactor = new JLabel(NTeDI.getString("lblInputFactor"));
    lblInFactor.setBounds(288, 47, 138, 20);
    panelAudioInAdvSettings.add(lblInFactor);
    lblInFactor.setHorizontalAlignment(SwingConstants.RIGHT);

    spnInputFactor = new IcTin();
    spnInputFactor.setToolTipText(NTeDI.getString("ttInputFactor"));
    spnInputFactor.setBounds(442, 47, 40, 26);
    panelAudioInAdvSettings.add(spnInputFactor);
    // Starts at 1 and steps by 1 between 1 and 5 inclusive.
    spnInputFactor.setModel(new SpinnerNumberModel(1, 1, 5, 1));

    JLabel lblInAGCLevel;

    lblInAGCLevel = new JLabel(NTeDI.getString("lblInputAGCLevel"));
    lblInAGCLevel.setBounds(285, 93, 140, 20);
    panelAudioInAdvSettings.add(lblInAGCLevel);
    lblInAGCLevel.setHorizontalAlignment(SwingConstants.RIGHT);

    sldInputAgcLevel = new hyPhe();
    sldInputAgcLevel.setToolTipText(NTeDI.getString("ttInputAGCLevel"));
    sldInputAgcLevel.setBounds(442, 90, 200, 50);
    panelAudioInAdvSettings.add(sldInputAgcLevel);
    // 99 is set before the minimum is raised to 50, so the value already lies inside the final
    // range when the range changes.
    sldInputAgcLevel.setValue(99);
    // Major ticks every 10 and minor ticks every 2, with labels painted at the major ticks.
    sldInputAgcLevel.setMajorTickSpacing(10);
    sldInputAgcLevel.setPaintTicks(true);
    sldInputAgcLevel.setMinorTickSpacing(2);
    sldInputAgcLevel.setPaintLabels(true);
    sldInputAgcLevel.setMinimum(50);

    JLabel lblInAGCMaxGain;

    lblInAGCMaxGain = new JLabel(NTeDI.getString("lblInputAGCMaxGain"));
    lblInAGCMaxGain.setBounds(220, 147, 206, 20);
    panelAudioInAdvSettings.add(lblInAGCMaxGain);
    lblInAGCMaxGain.setHorizontalAlignment(SwingConstants.RIGHT);

    sldInputAgcMaxGain = new hyPhe();
    sldInputAgcMaxGain.setToolTipText(NTeDI.getString("ttInputAGCMaxGain"));
    sldInputAgcMaxGain.setBounds(442, 147, 200, 50);
    panelAudioInAdvSettings.add(sldInputAgcMaxGain);
    // Input max gain starts at 20 and the maximum is then limited to 60; output max gain below
    // starts at 40 with the same cap.
    sldInputAgcMaxGain.setValue(20);
    sldInputAgcMaxGain.setMajorTickSpacing(10);
    sldInputAgcMaxGain.setMinorTickSpacing(2);
    sldInputAgcMaxGain.setPaintTicks(true);
    sldInputAgcMaxGain.setPaintLabels(true);
    sldInputAgcMaxGain.setMaximum(60);

    JLabel lblInHPF;

    lblInHPF = new JLabel(NTeDI.getString("lblInputHPF"));
    lblInHPF.setBounds(15, 213, 206, 20);
    panelAudioInAdvSettings.add(lblInHPF);
    lblInHPF.setHorizontalAlignment(SwingConstants.RIGHT);

    chkInputHpf = new JCheckBox("");
    chkInputHpf.setToolTipText(NTeDI.getString("ttInputHPF"));
    chkInputHpf.setBounds(232, 210, 30, 29);
    panelAudioInAdvSettings.add(chkInputHpf);

    JLabel lblInHPFOrder;

    lblInHPFOrder = new JLabel(NTeDI.getString("lblInputHPFOrder"));
    lblInHPFOrder.setBounds(273, 213, 153, 20);
    panelAudioInAdvSettings.add(lblInHPFOrder);
    lblInHPFOrder.setHorizontalAlignment(SwingConstants.RIGHT);

    spnInputHpfOrder = new IcTin();
    spnInputHpfOrder.setToolTipText(NTeDI.getString("ttInputHPFOrder"));
    spnInputHpfOrder.setBounds(442, 210, 40, 26);
    panelAudioInAdvSettings.add(spnInputHpfOrder);
    // Starts at 10, the top of its 5 to 10 range, in steps of 1.
    spnInputHpfOrder.setModel(new SpinnerNumberModel(10, 5, 10, 1));

    btnResetInputAdvanced = new JButton(NTeDI.getString("btnResetAdvancedSettings"));
    // The reset button sits in the top-right corner of the advanced box and has no listener here.
    btnResetInputAdvanced.setBounds(579, 15, 145, 29);
    panelAudioInAdvSettings.add(btnResetInputAdvanced);

    JLabel lblInDTMF;

    lblInDTMF = new JLabel(NTeDI.getString("lblInputDTMF"));
    lblInDTMF.setHorizontalAlignment(SwingConstants.RIGHT);
    lblInDTMF.setBounds(536, 213, 141, 20);
    panelAudioInAdvSettings.add(lblInDTMF);

    // DTMF check box at the far right of the HPF row, again with an empty caption and its label to
    // the left.
    chkInputDtmf = new JCheckBox("");
    chkInputDtmf.setToolTipText(NTeDI.getString("ttInputDTMF"));
    chkInputDtmf.setBounds(687, 210, 30, 29);
    panelAudioInAdvSettings.add(chkInputDtmf);

    btnCheckSampleRatesIn = new JButton(NTeDI.getString("btnCheckSampleRates"));
    // Placed on the outer audio-in panel, not in the advanced box, next to the sample-rate field.
    btnCheckSampleRatesIn.setBounds(412, 58, 278, 29);
    panelAudioInSection.add(btnCheckSampleRatesIn);

    JPanel panelAudioOutSection;

    panelAudioOutSection = new JPanel();
    tabbedSettings.addTab(NTeDI.getString("tabSettingsAudioOutSection"), null, panelAudioOutSection, null);
    // The audio-out tab mirrors the audio-in tab. Its advanced box is taller (307 instead of 250)
    // to fit the extra delay row.
    panelAudioOutSection.setLayout(null);

    JLabel lblOutputAudioDevice;

    lblOutputAudioDevice = new JLabel(NTeDI.getString("lblOutputAudioDevice"));
    lblOutputAudioDevice.setHorizontalAlignment(SwingConstants.RIGHT);
    lblOutputAudioDevice.setBounds(15, 19, 261, 20);
    panelAudioOutSection.add(lblOutputAudioDevice);

    cmbOutputDevice = new DouNT<String>();
    cmbOutputDevice.setEditable(false);
    cmbOutputDevice.setBounds(291, 16, 396, 26);
    panelAudioOutSection.add(cmbOutputDevice);

    JLabel lblOutSampleRate;

    lblOutSampleRate = new JLabel(NTeDI.getString("lblOutputSampleRate"));
    lblOutSampleRate.setHorizontalAlignment(SwingConstants.RIGHT);
    lblOutSampleRate.setBounds(15, 55, 261, 20);
    panelAudioOutSection.add(lblOutSampleRate);

    // Output sample rate uses the same HyRAn form and width as the input one.
    txtOutputSampleRate = new HyRAn(5, true);
    txtOutputSampleRate.setToolTipText(NTeDI.getString("ttOutputSampleRate"));
    txtOutputSampleRate.setColumns(10);
    txtOutputSampleRate.setBounds(291, 55, 105, 26);
    panelAudioOutSection.add(txtOutputSampleRate);

    JPanel panelAudioOutAdvSettings;

    panelAudioOutAdvSettings = new JPanel();
    panelAudioOutAdvSettings.setLayout(null);
    panelAudioOutAdvSettings.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
        NTeDI.getString("gbxAdvancedSettings"), TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, new Color(0, 0, 0)));
    panelAudioOutAdvSettings.setBounds(15, 86, 728, 307);
    panelAudioOutSection.add(panelAudioOutAdvSettings);

    JLabel lblOutAGC;

    lblOutAGC = new JLabel(NTeDI.getString("lblOutputAGC"));
    lblOutAGC.setHorizontalAlignment(SwingConstants.RIGHT);
    lblOutAGC.setBounds(25, 93, 173, 20);
    panelAudioOutAdvSettings.add(lblOutAGC);

    chkOutputAgc = new JCheckBox("");
    chkOutputAgc.setToolTipText(NTeDI.getString("ttOutputAGC"));
    chkOutputAgc.setBounds(213, 90, 30, 29);
    panelAudioOutAdvSettings.add(chkOutputAgc);

    JLabel lblOutQuality;

    lblOutQuality = new JLabel(NTeDI.getString("lblOutputQuality"));
    lblOutQuality.setVerticalAlignment(SwingConstants.BOTTOM);
    lblOutQuality.setHorizontalAlignment(SwingConstants.RIGHT);
    lblOutQuality.setBounds(25, 31, 173, 40);
    panelAudioOutAdvSettings.add(lblOutQuality);

    spnOutputQuality = new IcTin();
    // Same four-value list model as the input quality spinner.
    spnOutputQuality.setModel(new SpinnerListModel(new String[] { "L", "M", "H", "S" }));
    spnOutputQuality.setToolTipText(NTeDI.getString("ttOutputQuality"));
    spnOutputQuality.setBounds(214, 48, 54, 26);
    panelAudioOutAdvSettings.add(spnOutputQuality);

    JLabel lblOutFactor;

    lblOutFactor = new JLabel(NTeDI.getString("lblOutputFactor"));
    lblOutFactor.setHorizontalAlignment(SwingConstants.RIGHT);
    lblOutFactor.setBounds(263, 47, 174, 20);
    panelAudioOutAdvSettings.add(lblOutFactor);

    spnOutputFactor = new IcTin();
    spnOutputFactor.setModel(new SpinnerNumberModel(1, 1, 5, 1));
    spnOutputFactor.setToolTipText(NTeDI.getString("ttOutputFactor"));
    spnOutputFactor.setBounds(452, 47, 40, 26);
    panelAudioOutAdvSettings.add(spnOutputFactor);

    JLabel lblOutAGCLevel;

    lblOutAGCLevel = new JLabel(NTeDI.getString("lblOutputAGCLevel"));
    lblOutAGCLevel.setHorizontalAlignment(SwingConstants.RIGHT);
    lblOutAGCLevel.setBounds(280, 93, 157, 20);
    panelAudioOutAdvSettings.add(lblOutAGCLevel);

    sldOutputAgcLevel = new hyPhe();
    // Output AGC level starts at 99 with the same 50 minimum as the input slider.
    sldOutputAgcLevel.setValue(99);
    sldOutputAgcLevel.setToolTipText(NTeDI.getString("ttOutputAGCLevel"));
    sldOutputAgcLevel.setPaintTicks(true);
    sldOutputAgcLevel.setPaintLabels(true);
    sldOutputAgcLevel.setMinorTickSpacing(2);
    sldOutputAgcLevel.setMinimum(50);
    sldOutputAgcLevel.setMajorTickSpacing(10);
    sldOutputAgcLevel.setBounds(449, 90, 200, 50);
    panelAudioOutAdvSettings.add(sldOutputAgcLevel);

    JLabel lblOutAGCMaxGain;

    lblOutAGCMaxGain = new JLabel(NTeDI.getString("lblOutputAGCMaxGain"));
    lblOutAGCMaxGain.setHorizontalAlignment(SwingConstants.RIGHT);
    lblOutAGCMaxGain.setBounds(213, 149, 224, 20);
    panelAudioOutAdvSettings.add(lblOutAGCMaxGain);

    sldOutputAgcMaxGain = new hyPhe();
    sldOutputAgcMaxGain.setValue(40);
    sldOutputAgcMaxGain.setToolTipText(NTeDI.getString("ttOutputAGCMaxGain"));
    sldOutputAgcMaxGain.setPaintTicks(true);
    sldOutputAgcMaxGain.setPaintLabels(true);
    sldOutputAgcMaxGain.setMinorTickSpacing(2);
    sldOutputAgcMaxGain.setMaximum(60);
    sldOutputAgcMaxGain.setMajorTickSpacing(10);
    sldOutputAgcMaxGain.setBounds(449, 149, 200, 50);
    panelAudioOutAdvSettings.add(sldOutputAgcMaxGain);

    JLabel lblOutHPF;

    lblOutHPF = new JLabel(NTeDI.getString("lblOutputHPF"));
    lblOutHPF.setHorizontalAlignment(SwingConstants.RIGHT);
    lblOutHPF.setBounds(25, 212, 173, 20);
    panelAudioOutAdvSettings.add(lblOutHPF);

    chkOutputHpf = new JCheckBox("");
    chkOutputHpf.setToolTipText(NTeDI.getString("ttOutputHPF"));
    chkOutputHpf.setBounds(213, 215, 30, 29);
    panelAudioOutAdvSettings.add(chkOutputHpf);

    JLabel lblOutHPFOrder;

    lblOutHPFOrder = new JLabel(NTeDI.getString("lblOutputHPFOrder"));
    lblOutHPFOrder.setHorizontalAlignment(SwingConstants.RIGHT);
    lblOutHPFOrder.setBounds(263, 215, 174, 20);
    panelAudioOutAdvSettings.add(lblOutHPFOrder);

    spnOutputHpfOrder = new IcTin();
    // Same 5 to 10 range, starting at 10, as the input HPF order spinner.
    spnOutputHpfOrder.setModel(new SpinnerNumberModel(10, 5, 10, 1));
    spnOutputHpfOrder.setToolTipText(NTeDI.getString("ttOutputHPFOrder"));
    spnOutputHpfOrder.setBounds(452, 215, 40, 26);
    panelAudioOutAdvSettings.add(spnOutputHpfOrder);

    btnResetOutputAdvanced = new JButton(NTeDI.getString("btnResetAdvancedSettings"));
    btnResetOutputAdvanced.setBounds(580, 20, 145, 29);
    panelAudioOutAdvSettings.add(btnResetOutputAdvanced);

    JLabel lblOutDelayConst;
    lblOutDelayConst = new JLabel(NTeDI.getString("lblOutDelayConst"));
    lblOutDelayConst.setHorizontalAlignment(SwingConstants.RIGHT);
    lblOutDelayConst.setBounds(25, 251, 173, 20);
    panelAudioOutAdvSettings.add(lblOutDelayConst);

    // The last row of the output advanced box, under the HPF row.
    txtOutDelayConst = new HyRAn(5, true);
    txtOutDelayConst.setToolTipText(NTeDI.getString("ttOutDelayConst"));
    txtOutDelayConst.setColumns(10);
    txtOutDelayConst.setBounds(213, 248, 77, 26);
    panelAudioOutAdvSettings.add(txtOutDelayConst);

    btnCheckSampleRatesOut = new JButton(NTeDI.getString("btnCheckSampleRates"));
    // Three pixels higher than its input-side counterpart, level with the output sample-rate
    // field.
    btnCheckSampleRatesOut.setBounds(409, 55, 278, 29);
    panelAudioOutSection.add(btnCheckSampleRatesOut);

    JLabel lblLCDDisplayScript;

    // Built here but added to the miscellaneous tab further down, so its bounds are relative to
    // that panel.
    lblLCDDisplayScript = new JLabel(NTeDI.getString("lblLCDDisplayScript"));
    lblLCDDisplayScript.setHorizontalAlignment(SwingConstants.RIGHT);
    lblLCDDisplayScript.setBounds(15, 209, 220, 20);

    // The LCD script field shares the miscellaneous tab with the label above.
    txtLcdScript = new HyRAn(50, false);
    txtLcdScript.setBounds(250, 206, 260, 26);
    txtLcdScript.setColumns(10);

    JPanel panelRadioSection;

    panelRadioSection = new JPanel();
    tabbedSettings.addTab(NTeDI.getString("tabSettingsRadioSection"), null, panelRadioSection, null);

    // The three mode buttons sit in one row at y 7 and belong to groupRadioMode.
    rdbPcOnly = new JRadioButton(NTeDI.getString("rdbtnPCOnly"));
    rdbPcOnly.setBounds(185, 7, 164, 29);
    groupRadioMode.add(rdbPcOnly);

    rdbGateway = new JRadioButton(NTeDI.getString("rdbtnGateway"));
    rdbGateway.setBounds(362, 7, 164, 29);
    groupRadioMode.add(rdbGateway);

    rdbCrosslink = new JRadioButton(NTeDI.getString("rdbtnCrosslink"));
    rdbCrosslink.setBounds(541, 7, 164, 29);
    groupRadioMode.add(rdbCrosslink);

    JLabel lblClientBandChannel;

    lblClientBandChannel = new JLabel(NTeDI.getString("lblClientBandChannel"));
    lblClientBandChannel.setBounds(15, 41, 159, 20);
    lblClientBandChannel.setHorizontalAlignment(SwingConstants.RIGHT);

    // Band/channel, PTT line and COS line fields use the boolean-false HyRAn form with 25, 50 and
    // 100 respectively.
    txtBandChannel = new HyRAn(25, false);
    txtBandChannel.setBounds(187, 41, 219, 26);
    txtBandChannel.setColumns(10);

    JLabel lblRadioPTT;

    lblRadioPTT = new JLabel(NTeDI.getString("lblRadioPTT"));
    lblRadioPTT.setBounds(16, 80, 159, 20);
    lblRadioPTT.setHorizontalAlignment(SwingConstants.RIGHT);

    txtPttLine = new HyRAn(50, false);
    txtPttLine.setBounds(188, 77, 258, 26);
    txtPttLine.setToolTipText(NTeDI.getString("ttRadioPTT"));
    txtPttLine.setColumns(10);

    JLabel lblRadioCOS;

    lblRadioCOS = new JLabel(NTeDI.getString("lblRadioCOS"));
    lblRadioCOS.setBounds(16, 116, 159, 20);
    lblRadioCOS.setHorizontalAlignment(SwingConstants.RIGHT);

    txtCosLine = new HyRAn(100, false);
    txtCosLine.setBounds(188, 113, 296, 26);
    txtCosLine.setToolTipText(NTeDI.getString("ttRadioCOS"));
    txtCosLine.setColumns(10);

    JLabel lblRadioCTCSSWaketime;

    // This label and the three timer rows after it go into panelVoxTimer, so their y values (13,
    // 48, 83) are relative to that panel's top, not to the radio tab.
    lblRadioCTCSSWaketime = new JLabel(NTeDI.getString("lblRadioCTCSSWaketime"));
    lblRadioCTCSSWaketime.setBounds(15, 13, 209, 20);
    lblRadioCTCSSWaketime.setHorizontalAlignment(SwingConstants.RIGHT);

    txtCtcssWakeTime = new HyRAn(3, true);
    txtCtcssWakeTime.setBounds(237, 14, 85, 26);
    txtCtcssWakeTime.setToolTipText(NTeDI.getString("ttRadioCTCSSWakeTime"));
    txtCtcssWakeTime.setColumns(10);

    JLabel lblRadioCarrierCatchTime;

    lblRadioCarrierCatchTime = new JLabel(NTeDI.getString("lblRadioCarrierCatchTime"));
    lblRadioCarrierCatchTime.setBounds(25, 48, 199, 20);
    lblRadioCarrierCatchTime.setHorizontalAlignment(SwingConstants.RIGHT);

    // Carrier catch, pre-captured and carrier lost fields share HyRAn(4, true); the CTCSS wake
    // time uses 3.
    txtCarrierCatchTime = new HyRAn(4, true);
    txtCarrierCatchTime.setBounds(237, 45, 85, 26);
    txtCarrierCatchTime.setToolTipText(NTeDI.getString("ttRadioCarrierCatchTime"));
    txtCarrierCatchTime.setColumns(10);

    JLabel lblAudioInPreCapturedTime;

    lblAudioInPreCapturedTime = new JLabel(NTeDI.getString("lblAudioInPreCapturedTime"));
    lblAudioInPreCapturedTime.setBounds(339, 48, 314, 20);
    lblAudioInPreCapturedTime.setHorizontalAlignment(SwingConstants.RIGHT);

    txtPreCapturedTime = new HyRAn(4, true);
    txtPreCapturedTime.setBounds(663, 45, 85, 26);
    txtPreCapturedTime.setToolTipText(NTeDI.getString("ttAudioInPreCapturedTime"));
    txtPreCapturedTime.setColumns(10);

    JLabel lblRadioCarrierLostTime;

    lblRadioCarrierLostTime = new JLabel(NTeDI.getString("lblRadioCarrierLostTime"));
    lblRadioCarrierLostTime.setBounds(14, 83, 209, 20);
    lblRadioCarrierLostTime.setHorizontalAlignment(SwingConstants.RIGHT);

    txtCarrierLostTime = new HyRAn(4, true);
    txtCarrierLostTime.setBounds(237, 80, 85, 26);
    txtCarrierLostTime.setToolTipText(NTeDI.getString("ttRadioCarrierLostTime"));
    txtCarrierLostTime.setColumns(10);

    JLabel lblRadioSquelchSettlingTime;

    lblRadioSquelchSettlingTime = new JLabel(NTeDI.getString("lblRadioSquelchSettlingTime"));
    // Two-line-high (36 pixel) label aligned to the bottom, so its last line lines up with the
    // 26-pixel field at y 286.
    lblRadioSquelchSettlingTime.setVerticalAlignment(SwingConstants.BOTTOM);
    lblRadioSquelchSettlingTime.setBounds(15, 276, 209, 36);
    lblRadioSquelchSettlingTime.setHorizontalAlignment(SwingConstants.RIGHT);

    txtSquelchSettlingTime = new HyRAn(5, true);
    txtSquelchSettlingTime.setBounds(237, 286, 85, 26);
    txtSquelchSettlingTime.setToolTipText(NTeDI.getString("ttRadioSquelchSettlingTime"));
    txtSquelchSettlingTime.setColumns(10);

    JLabel lblRadioSquelchSettlingTimeIn;

    lblRadioSquelchSettlingTimeIn = new JLabel(NTeDI.getString("lblRadioSquelchSettlingTimeIn"));
    lblRadioSquelchSettlingTimeIn.setVerticalAlignment(SwingConstants.BOTTOM);
    lblRadioSquelchSettlingTimeIn.setBounds(362, 276, 291, 36);
    lblRadioSquelchSettlingTimeIn.setHorizontalAlignment(SwingConstants.RIGHT);

    txtSquelchSettlingTimeIn = new HyRAn(5, true);
    txtSquelchSettlingTimeIn.setBounds(663, 286, 85, 26);
    txtSquelchSettlingTimeIn.setToolTipText(NTeDI.getString("ttRadioSquelchSettlingTimeIn"));
    txtSquelchSettlingTimeIn.setColumns(10);

    JLabel lblRadioCourtesyDelay;

    lblRadioCourtesyDelay = new JLabel(NTeDI.getString("lblRadioCourtesyDelay"));
    lblRadioCourtesyDelay.setBounds(15, 326, 209, 20);
    lblRadioCourtesyDelay.setHorizontalAlignment(SwingConstants.RIGHT);

    txtCourtesyDelay = new HyRAn(4, true);
    txtCourtesyDelay.setBounds(237, 324, 85, 26);
    txtCourtesyDelay.setToolTipText(NTeDI.getString("ttRadioCourtesyDelay"));
    txtCourtesyDelay.setColumns(10);
    // Null layout for the radio tab; panelVoxTimer occupies the band from y 155 to 272 between the
    // line settings and the squelch rows.
    panelRadioSection.setLayout(null);
    panelRadioSection.add(rdbPcOnly);
    panelRadioSection.add(rdbGateway);
    panelRadioSection.add(rdbCrosslink);
    panelRadioSection.add(lblClientBandChannel);
    panelRadioSection.add(txtBandChannel);
    panelRadioSection.add(lblRadioPTT);
    panelRadioSection.add(txtPttLine);
    panelRadioSection.add(lblRadioCOS);
    panelRadioSection.add(txtCosLine);

    panelRadioSection.add(lblRadioSquelchSettlingTime);
    panelRadioSection.add(txtSquelchSettlingTime);
    panelRadioSection.add(lblRadioSquelchSettlingTimeIn);
    panelRadioSection.add(txtSquelchSettlingTimeIn);
    panelRadioSection.add(lblRadioCourtesyDelay);
    panelRadioSection.add(txtCourtesyDelay);

    JLabel lblDTMFTimeout;

    lblDTMFTimeout = new JLabel(NTeDI.getString("lblDTMFTimeout"));
    lblDTMFTimeout.setHorizontalAlignment(SwingConstants.RIGHT);
    // The DTMF timeout label and field mirror the squelch-settling-in pair in the right column at
    // x 362 and 663.
    lblDTMFTimeout.setBounds(362, 326, 291, 20);
    panelRadioSection.add(lblDTMFTimeout);

    txtDtmfTimeout = new HyRAn(4, true);
    txtDtmfTimeout.setToolTipText(NTeDI.getString("ttDTMFTimeout"));
    txtDtmfTimeout.setColumns(10);
    txtDtmfTimeout.setBounds(663, 324, 85, 26);
    panelRadioSection.add(txtDtmfTimeout);

    JLabel lblDTMFCommands;

    lblDTMFCommands = new JLabel(NTeDI.getString("lblDTMFCommands"));
    lblDTMFCommands.setHorizontalAlignment(SwingConstants.RIGHT);
    lblDTMFCommands.setBounds(15, 361, 209, 20);
    panelRadioSection.add(lblDTMFCommands);

    btnDefinePttKey = new JButton(NTeDI.getString("btnDefinePTTKey"));
    // Right column of the upper radio section: define-key button, key text label and the
    // COS-via-PTT-key check box stacked at y 41, 78 and 113.
    btnDefinePttKey.setBounds(494, 41, 254, 29);
    panelRadioSection.add(btnDefinePttKey);

    lblPttKeyText = new JLabel(NTeDI.getString("lblPTTKeyText"));
    lblPttKeyText.setHorizontalAlignment(SwingConstants.CENTER);
    lblPttKeyText.setBounds(498, 78, 251, 20);
    panelRadioSection.add(lblPttKeyText);

    chkCosViaPttKey = new JCheckBox(NTeDI.getString("cbxCOSviaPTTKey"));
    chkCosViaPttKey.setHorizontalAlignment(SwingConstants.LEFT);
    chkCosViaPttKey.setBounds(495, 113, 254, 26);
    panelRadioSection.add(chkCosViaPttKey);

    txtDtmfCommands = new icani();
    txtDtmfCommands.setToolTipText(NTeDI.getString("ttDTMFCommands"));
    txtDtmfCommands.getDocument();
    // Scroll bars are always horizontal and never vertical, so the 39-pixel-high editor scrolls
    // sideways for long command text.
    scrollPaneDtmf = new JScrollPane(txtDtmfCommands);
    scrollPaneDtmf.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    scrollPaneDtmf.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    scrollPaneDtmf.setBounds(237, 361, 511, 39);
    panelRadioSection.add(scrollPaneDtmf);

    JPanel panelVoxTimer;

    panelVoxTimer = new JPanel();
    // The raised etched border frames the timer group. Its 758 by 117 bounds hold rows reaching
    // down to 80 + 26 = 106.
    panelVoxTimer.setBorder(new EtchedBorder(EtchedBorder.RAISED, null, null));
    panelVoxTimer.setBounds(0, 155, 758, 117);
    panelRadioSection.add(panelVoxTimer);
    panelVoxTimer.setLayout(null);
    panelVoxTimer.add(lblRadioCTCSSWaketime);
    panelVoxTimer.add(txtCtcssWakeTime);
    panelVoxTimer.add(lblRadioCarrierCatchTime);
    panelVoxTimer.add(txtCarrierCatchTime);
    panelVoxTimer.add(lblAudioInPreCapturedTime);
    panelVoxTimer.add(txtPreCapturedTime);
    panelVoxTimer.add(lblRadioCarrierLostTime);
    panelVoxTimer.add(txtCarrierLostTime);
    
    btnResetTimer = new JButton(NTeDI.getString("btnResetTimer"));
    // Reset button in the top-right corner of the timer box.
    btnResetTimer.setBounds(610, 4, 145, 29);
    panelVoxTimer.add(btnResetTimer);
    
    JPanel panelSoundsSection;
    panelSoundsSection = new JPanel();
    // Under a null layout the panel's size cannot be computed, so this fixed preferred size is
    // what the scroll pane measures. Rows reach y 472 + 26 = 498, within the 550 given, and the
    // tab scrolls once it is shorter than 550.
    panelSoundsSection.setPreferredSize(new Dimension(700, 550));
    
    JScrollPane scrollPaneSoundsSection = new JScrollPane(panelSoundsSection);
    // The scroll pane, not the panel, becomes the tab, so the sound rows can scroll.
    tabbedSettings.addTab(NTeDI.getString("tabSettingsSoundsSection"), null, scrollPaneSoundsSection, null);
    
    JLabel lblSoundsDir;
    lblSoundsDir = new JLabel(NTeDI.getString("lblSoundsDir"));
    lblSoundsDir.setBounds(16, 19, 279, 20);
    lblSoundsDir.setHorizontalAlignment(SwingConstants.RIGHT);

    // Each sound row holds a right-aligned label, a 216-pixel path field, a 26-pixel chooser
    // button and an enabled check box, roughly 38 pixels below the previous row.
    txtSoundsDir = new HyRAn(50, false);
    txtSoundsDir.setBounds(309, 16, 216, 26);
    txtSoundsDir.setColumns(10);

    // Minimum, preferred and maximum are all 26 by 26. Under the null layout only the bounds
    // decide placement, so these sizes only matter if the panel gets a layout manager.
    btnSelectSoundsDir = new JButton("...");
    btnSelectSoundsDir.setBounds(531, 16, 26, 26);
    btnSelectSoundsDir.setToolTipText(NTeDI.getString("ttSelectSoundsDir"));
    btnSelectSoundsDir.setPreferredSize(new Dimension(26, 26));
    btnSelectSoundsDir.setMinimumSize(new Dimension(26, 26));
    btnSelectSoundsDir.setMaximumSize(new Dimension(26, 26));
    
    JLabel lblSoundCourtesy;
    lblSoundCourtesy = new JLabel(NTeDI.getString("lblSoundCourtesy"));
    lblSoundCourtesy.setBounds(16, 55, 279, 20);
    lblSoundCourtesy.setHorizontalAlignment(SwingConstants.RIGHT);

    txtCourtesySound = new HyRAn(50, false);
    txtCourtesySound.setBounds(309, 52, 216, 26);
    txtCourtesySound.setColumns(10);

    btnSelectCourtesySound = new JButton("...");
    btnSelectCourtesySound.setBounds(531, 53, 26, 26);
    btnSelectCourtesySound.setToolTipText(NTeDI.getString("ttSelectSoundFile"));
    btnSelectCourtesySound.setPreferredSize(new Dimension(26, 26));
    btnSelectCourtesySound.setMinimumSize(new Dimension(26, 26));
    btnSelectCourtesySound.setMaximumSize(new Dimension(26, 26));
    
    chkEnableCourtesySound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableCourtesySound.setBounds(568, 51, 139, 29);
    
    JLabel lblSoundRoger;
    lblSoundRoger = new JLabel(NTeDI.getString("lblSoundRoger"));
    lblSoundRoger.setBounds(16, 93, 279, 20);
    lblSoundRoger.setHorizontalAlignment(SwingConstants.RIGHT);

    txtRogerSound = new HyRAn(50, false);
    txtRogerSound.setBounds(309, 90, 216, 26);
    txtRogerSound.setColumns(10);

    btnSelectRogerSound = new JButton("...");
    btnSelectRogerSound.setBounds(531, 87, 26, 26);
    btnSelectRogerSound.setToolTipText(NTeDI.getString("ttSelectSoundFile"));
    btnSelectRogerSound.setPreferredSize(new Dimension(26, 26));
    btnSelectRogerSound.setMinimumSize(new Dimension(26, 26));
    btnSelectRogerSound.setMaximumSize(new Dimension(26, 26));
    
    chkEnableRogerSound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableRogerSound.setBounds(567, 87, 139, 29);
    
    JLabel lblSoundNoConnection;
    lblSoundNoConnection = new JLabel(NTeDI.getString("lblSoundNoConnection"));
    lblSoundNoConnection.setBounds(16, 131, 279, 20);
    lblSoundNoConnection.setHorizontalAlignment(SwingConstants.RIGHT);

    txtNoConnectionSound = new HyRAn(50, false);
    txtNoConnectionSound.setBounds(309, 128, 216, 26);
    txtNoConnectionSound.setColumns(10);

    btnSelectNoConnectionSound = new JButton("...");
    btnSelectNoConnectionSound.setBounds(531, 125, 26, 26);
    btnSelectNoConnectionSound.setToolTipText(NTeDI.getString("ttSelectSoundFile"));
    btnSelectNoConnectionSound.setPreferredSize(new Dimension(26, 26));
    btnSelectNoConnectionSound.setMinimumSize(new Dimension(26, 26));
    btnSelectNoConnectionSound.setMaximumSize(new Dimension(26, 26));
    
    chkEnableNoConnectionSound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableNoConnectionSound.setBounds(567, 125, 139, 29);
    
    JLabel lblSoundReject;
    lblSoundReject = new JLabel(NTeDI.getString("lblSoundReject"));
    lblSoundReject.setBounds(16, 169, 279, 20);
    lblSoundReject.setHorizontalAlignment(SwingConstants.RIGHT);

    txtRejectSound = new HyRAn(50, false);
    txtRejectSound.setBounds(309, 166, 216, 26);
    txtRejectSound.setColumns(10);

    btnSelectRejectSound = new JButton("...");
    btnSelectRejectSound.setBounds(531, 163, 26, 26);
    btnSelectRejectSound.setToolTipText(NTeDI.getString("ttSelectSoundFile"));
    btnSelectRejectSound.setPreferredSize(new Dimension(26, 26));
    btnSelectRejectSound.setMinimumSize(new Dimension(26, 26));
    btnSelectRejectSound.setMaximumSize(new Dimension(26, 26));
    
    chkEnableRejectSound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableRejectSound.setBounds(567, 163, 139, 29);
    
    JLabel lblSoundError;
    lblSoundError = new JLabel(NTeDI.getString("lblSoundError"));
    lblSoundError.setBounds(16, 207, 279, 20);
    lblSoundError.setHorizontalAlignment(SwingConstants.RIGHT);

    txtErrorSound = new HyRAn(50, false);
    txtErrorSound.setBounds(309, 204, 216, 26);
    txtErrorSound.setColumns(10);

    btnSelectErrorSound = new JButton("...");
    btnSelectErrorSound.setBounds(531, 201, 26, 26);
    btnSelectErrorSound.setToolTipText(NTeDI.getString("ttSelectSoundFile"));
    btnSelectErrorSound.setPreferredSize(new Dimension(26, 26));
    btnSelectErrorSound.setMinimumSize(new Dimension(26, 26));
    btnSelectErrorSound.setMaximumSize(new Dimension(26, 26));
    
    chkEnableErrorSound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableErrorSound.setBounds(567, 201, 139, 29);
    
    JLabel lblSoundCourtesyEmptyNet;
    lblSoundCourtesyEmptyNet = new JLabel(NTeDI.getString("lblSoundCourtesyEmptyNet"));
    lblSoundCourtesyEmptyNet.setBounds(16, 245, 279, 20);
    lblSoundCourtesyEmptyNet.setHorizontalAlignment(SwingConstants.RIGHT);

    txtCourtesyEmptyNetSound = new HyRAn(50, false);
    txtCourtesyEmptyNetSound.setBounds(309, 242, 216, 26);
    txtCourtesyEmptyNetSound.setColumns(10);

    btnSelectCourtesyEmptyNetSound = new JButton("...");
    btnSelectCourtesyEmptyNetSound.setBounds(531, 239, 26, 26);
    btnSelectCourtesyEmptyNetSound.setToolTipText(NTeDI.getString("ttSelectSoundFile"));
    btnSelectCourtesyEmptyNetSound.setPreferredSize(new Dimension(26, 26));
    btnSelectCourtesyEmptyNetSound.setMinimumSize(new Dimension(26, 26));
    btnSelectCourtesyEmptyNetSound.setMaximumSize(new Dimension(26, 26));
    
    chkEnableCourtesyEmptyNetSound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableCourtesyEmptyNetSound.setBounds(567, 239, 139, 29);
    
    JLabel lblSoundRadioBOT;
    lblSoundRadioBOT = new JLabel(NTeDI.getString("lblSoundRadioBOT"));
    lblSoundRadioBOT.setBounds(16, 283, 279, 20);
    lblSoundRadioBOT.setHorizontalAlignment(SwingConstants.RIGHT);

    txtRadioBotSound = new HyRAn(50, false);
    txtRadioBotSound.setBounds(309, 280, 216, 26);
    txtRadioBotSound.setColumns(10);

    btnSelectRadioBotSound = new JButton("...");
    btnSelectRadioBotSound.setBounds(531, 277, 26, 26);
    btnSelectRadioBotSound.setToolTipText(NTeDI.getString("ttSelectSoundFile"));
    btnSelectRadioBotSound.setPreferredSize(new Dimension(26, 26));
    btnSelectRadioBotSound.setMinimumSize(new Dimension(26, 26));
    btnSelectRadioBotSound.setMaximumSize(new Dimension(26, 26));
    
    chkEnableRadioBotSound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableRadioBotSound.setBounds(567, 277, 139, 29);
    
    JLabel lblSoundConnect;
    lblSoundConnect = new JLabel(NTeDI.getString("lblSoundConnect"));
    lblSoundConnect.setBounds(16, 321, 279, 20);
    lblSoundConnect.setHorizontalAlignment(SwingConstants.RIGHT);

    txtConnectSound = new HyRAn(50, false);
    txtConnectSound.setBounds(310, 318, 216, 26);
    txtConnectSound.setColumns(10);

    btnSelectConnectSound = new JButton("...");
    btnSelectConnectSound.setBounds(532, 315, 26, 26);
    btnSelectConnectSound.setToolTipText(NTeDI.getString("ttSelectSoundFile"));
    btnSelectConnectSound.setPreferredSize(new Dimension(26, 26));
    btnSelectConnectSound.setMinimumSize(new Dimension(26, 26));
    btnSelectConnectSound.setMaximumSize(new Dimension(26, 26));
    
    chkEnableConnectSound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableConnectSound.setBounds(568, 315, 139, 29);
    
    JLabel lblConnectSoundCfgFileName;
    lblConnectSoundCfgFileName = new JLabel(NTeDI.getString("lblConnectSoundCfgFileName"));
    lblConnectSoundCfgFileName.setBounds(16, 359, 279, 20);
    lblConnectSoundCfgFileName.setHorizontalAlignment(SwingConstants.RIGHT);

    txtConnectSoundCfg = new HyRAn(50, false);
    txtConnectSoundCfg.setBounds(310, 356, 216, 26);
    txtConnectSoundCfg.setColumns(10);

    btnSelectConfigFile = new JButton("...");
    btnSelectConfigFile.setBounds(532, 353, 26, 26);
    btnSelectConfigFile.setToolTipText(NTeDI.getString("ttSelectConfigFile"));
    btnSelectConfigFile.setPreferredSize(new Dimension(26, 26));
    btnSelectConfigFile.setMinimumSize(new Dimension(26, 26));
    btnSelectConfigFile.setMaximumSize(new Dimension(26, 26));
    
    chkEnableConfigFile = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableConfigFile.setBounds(568, 353, 139, 29);
    
    // Adds the rows in top-to-bottom order: sounds directory at y 16, then courtesy, roger, no
    // connection, reject, error, empty-net courtesy, radio BOT, connect and config file at y 356.
    panelSoundsSection.setLayout(null);
    panelSoundsSection.add(lblSoundsDir);
    panelSoundsSection.add(txtSoundsDir);
    panelSoundsSection.add(btnSelectSoundsDir);
    panelSoundsSection.add(lblSoundCourtesy);
    panelSoundsSection.add(txtCourtesySound);
    panelSoundsSection.add(btnSelectCourtesySound);
    panelSoundsSection.add(chkEnableCourtesySound);
    panelSoundsSection.add(lblSoundRoger);
    panelSoundsSection.add(txtRogerSound);
    panelSoundsSection.add(btnSelectRogerSound);
    panelSoundsSection.add(chkEnableRogerSound);
    panelSoundsSection.add(lblSoundNoConnection);
    panelSoundsSection.add(txtNoConnectionSound);
    panelSoundsSection.add(btnSelectNoConnectionSound);
    panelSoundsSection.add(chkEnableNoConnectionSound);
    panelSoundsSection.add(lblSoundReject);
    panelSoundsSection.add(txtRejectSound);
    panelSoundsSection.add(btnSelectRejectSound);
    panelSoundsSection.add(chkEnableRejectSound);
    panelSoundsSection.add(lblSoundError);
    panelSoundsSection.add(txtErrorSound);
    panelSoundsSection.add(btnSelectErrorSound);
    panelSoundsSection.add(chkEnableErrorSound);
    panelSoundsSection.add(lblSoundCourtesyEmptyNet);
    panelSoundsSection.add(txtCourtesyEmptyNetSound);
    panelSoundsSection.add(btnSelectCourtesyEmptyNetSound);
    panelSoundsSection.add(chkEnableCourtesyEmptyNetSound);
    panelSoundsSection.add(lblSoundRadioBOT);
    panelSoundsSection.add(txtRadioBotSound);
    panelSoundsSection.add(btnSelectRadioBotSound);
    panelSoundsSection.add(chkEnableRadioBotSound);
    panelSoundsSection.add(lblSoundConnect);
    panelSoundsSection.add(txtConnectSound);
    panelSoundsSection.add(btnSelectConnectSound);
    panelSoundsSection.add(chkEnableConnectSound);
    panelSoundsSection.add(lblConnectSoundCfgFileName);
    panelSoundsSection.add(txtConnectSoundCfg);
    panelSoundsSection.add(btnSelectConfigFile);
    panelSoundsSection.add(chkEnableConfigFile);
    
    JLabel lblSoundServerBOT;
    lblSoundServerBOT = new JLabel(NTeDI.getString("lblSoundServerBOT"));
    lblSoundServerBOT.setHorizontalAlignment(SwingConstants.RIGHT);
    // The server BOT row at y 436 and the server EOT row at y 475 come after the disconnect row at
    // y 397, although they are built before it.
    lblSoundServerBOT.setBounds(16, 436, 279, 20);
    panelSoundsSection.add(lblSoundServerBOT);
    
    txtServerBotSound = new HyRAn(50, false);
    txtServerBotSound.setColumns(10);
    txtServerBotSound.setBounds(309, 433, 216, 26);
    panelSoundsSection.add(txtServerBotSound);
    
    btnSelectServerBotSound = new JButton("...");
    btnSelectServerBotSound.setToolTipText("Select sound file ...");
    btnSelectServerBotSound.setPreferredSize(new Dimension(26, 26));
    btnSelectServerBotSound.setMinimumSize(new Dimension(26, 26));
    btnSelectServerBotSound.setMaximumSize(new Dimension(26, 26));
    btnSelectServerBotSound.setBounds(531, 434, 26, 26);
    panelSoundsSection.add(btnSelectServerBotSound);
    
    chkEnableServerBotSound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableServerBotSound.setBounds(568, 432, 139, 29);
    panelSoundsSection.add(chkEnableServerBotSound);
    
    // Kept as a field, while the other sound labels are locals.
    lblSoundServerEot = new JLabel(NTeDI.getString("lblSoundServerEOT"));
    lblSoundServerEot.setHorizontalAlignment(SwingConstants.RIGHT);
    lblSoundServerEot.setBounds(16, 475, 279, 20);
    panelSoundsSection.add(lblSoundServerEot);
    
    txtServerEotSound = new HyRAn(50, false);
    txtServerEotSound.setColumns(10);
    txtServerEotSound.setBounds(309, 472, 216, 26);
    panelSoundsSection.add(txtServerEotSound);
    
    btnSelectServerEotSound = new JButton("...");
    btnSelectServerEotSound.setToolTipText("Select sound file ...");
    btnSelectServerEotSound.setPreferredSize(new Dimension(26, 26));
    btnSelectServerEotSound.setMinimumSize(new Dimension(26, 26));
    btnSelectServerEotSound.setMaximumSize(new Dimension(26, 26));
    btnSelectServerEotSound.setBounds(531, 473, 26, 26);
    panelSoundsSection.add(btnSelectServerEotSound);
    
    chkEnableServerEotSound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableServerEotSound.setBounds(568, 471, 139, 29);
    panelSoundsSection.add(chkEnableServerEotSound);
    
    JLabel lblSoundDisconnect;
    lblSoundDisconnect = new JLabel(NTeDI.getString("lblSoundDisconnect"));
    lblSoundDisconnect.setHorizontalAlignment(SwingConstants.RIGHT);
    // The disconnect row fills the gap at y 397 between the config file row (356) and the server
    // BOT row (436).
    lblSoundDisconnect.setBounds(16, 397, 279, 20);
    panelSoundsSection.add(lblSoundDisconnect);
    
    txtDisconnectSound = new HyRAn(50, false);
    txtDisconnectSound.setColumns(10);
    txtDisconnectSound.setBounds(310, 394, 216, 26);
    panelSoundsSection.add(txtDisconnectSound);
    
    btnSelectDisconnectSound = new JButton("...");
    btnSelectDisconnectSound.setToolTipText(NTeDI.getString("ttSelectSoundFile"));
    btnSelectDisconnectSound.setPreferredSize(new Dimension(26, 26));
    btnSelectDisconnectSound.setMinimumSize(new Dimension(26, 26));
    btnSelectDisconnectSound.setMaximumSize(new Dimension(26, 26));
    btnSelectDisconnectSound.setBounds(532, 391, 26, 26);
    panelSoundsSection.add(btnSelectDisconnectSound);
    
    chkEnableDisconnectSound = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableDisconnectSound.setBounds(568, 391, 139, 29);
    panelSoundsSection.add(chkEnableDisconnectSound);
    
    panelBeacons = new JPanel();
    tabbedSettings.addTab(NTeDI.getString("tabSettingsBeaconsSection"), null, panelBeacons, null);
    // The beacons tab uses a null layout; its rows are created further down with the miscellaneous
    // controls and added to it there.
    panelBeacons.setLayout(null);
    
    JPanel panelMiscellaneous;

    panelMiscellaneous = new JPanel();
    tabbedSettings.addTab(NTeDI.getString("tabSettingsMiscellaneous"), null, panelMiscellaneous, null);

    JLabel lblLanguage;

    lblLanguage = new JLabel(NTeDI.getString("lblLanguage"));
    lblLanguage.setBounds(15, 22, 220, 20);
    lblLanguage.setHorizontalAlignment(SwingConstants.RIGHT);

    cmbLanguage = new DouNT<String>();
    cmbLanguage.setBounds(250, 19, 382, 26);
    cmbLanguage.setEditable(false);

    JLabel lblLanguageChangeNote;

    lblLanguageChangeNote = new JLabel(NTeDI.getString("lblLanguageChangeNote"));
    // The negative x makes the 617-pixel label end at x 579; with right alignment its text ends
    // there.
    lblLanguageChangeNote.setBounds(-38, 49, 617, 20);
    lblLanguageChangeNote.setHorizontalAlignment(SwingConstants.RIGHT);

    JSeparator separator_10;

    separator_10 = new JSeparator();
    separator_10.setBounds(250, 125, 382, 5);

    chkEnableAutoConnect = new JCheckBox(NTeDI.getString("cbxEnableAutoConnect"));
    // The full-width auto-connect check box sits near the bottom of the miscellaneous tab at y
    // 366.
    chkEnableAutoConnect.setBounds(15, 366, 732, 29);

    JLabel lblHoursDir;

    lblHoursDir = new JLabel(NTeDI.getString("lblHoursDir"));
    // The hours directory row is added to the beacons tab, so these coordinates are relative to
    // that panel.
    lblHoursDir.setBounds(15, 16, 224, 20);
    lblHoursDir.setHorizontalAlignment(SwingConstants.RIGHT);

    txtHoursDir = new HyRAn(50, false);
    txtHoursDir.setBounds(254, 15, 254, 26);
    txtHoursDir.setColumns(10);

    btnSelectHoursDir = new JButton("...");
    btnSelectHoursDir.setBounds(523, 12, 26, 26);
    btnSelectHoursDir.setToolTipText(NTeDI.getString("ttSelectHoursDir"));
    btnSelectHoursDir.setPreferredSize(new Dimension(26, 26));
    btnSelectHoursDir.setMinimumSize(new Dimension(26, 26));
    btnSelectHoursDir.setMaximumSize(new Dimension(26, 26));

    chkEnableHoursDir = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableHoursDir.setBounds(559, 12, 139, 29);
    
    JSeparator separator_5;

    separator_5 = new JSeparator();
    // Separator between the hours directory row and the informer rows on the beacons tab.
    separator_5.setBounds(254, 57, 445, 5);

    JLabel lblInformerDir;

    lblInformerDir = new JLabel(NTeDI.getString("lblInformerDir"));
    lblInformerDir.setBounds(15, 76, 224, 20);
    lblInformerDir.setHorizontalAlignment(SwingConstants.RIGHT);

    txtInformerDir = new HyRAn(50, false);
    txtInformerDir.setBounds(254, 75, 254, 26);
    txtInformerDir.setColumns(10);

    btnSelectInformerDir = new JButton("...");
    btnSelectInformerDir.setBounds(523, 74, 26, 26);
    btnSelectInformerDir.setToolTipText(NTeDI.getString("ttSelectInformerDir"));
    btnSelectInformerDir.setPreferredSize(new Dimension(26, 26));
    btnSelectInformerDir.setMinimumSize(new Dimension(26, 26));
    btnSelectInformerDir.setMaximumSize(new Dimension(26, 26));

    chkEnableInformerDir = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableInformerDir.setBounds(559, 74, 139, 29);

    JLabel lblInformerIntervall;

    lblInformerIntervall = new JLabel(NTeDI.getString("lblInformerIntervall"));
    lblInformerIntervall.setBounds(15, 117, 224, 20);
    lblInformerIntervall.setHorizontalAlignment(SwingConstants.RIGHT);

    txtInformerInterval = new HyRAn(5, true);
    // Informer interval, silence interval and silence time all use HyRAn(5, true), 85 pixels wide.
    txtInformerInterval.setToolTipText(NTeDI.getString("ttInformerIntervall"));
    txtInformerInterval.setBounds(254, 116, 85, 26);
    txtInformerInterval.setColumns(10);

    JLabel lblSilenceIntervall;
    lblSilenceIntervall = new JLabel(NTeDI.getString("lblSilenceIntervall"));
    lblSilenceIntervall.setBounds(15, 162, 224, 20);
    lblSilenceIntervall.setHorizontalAlignment(SwingConstants.RIGHT);

    txtSilenceInterval = new HyRAn(5, true);
    txtSilenceInterval.setToolTipText(NTeDI.getString("ttInformerSilenceIntervall"));
    txtSilenceInterval.setBounds(254, 161, 85, 26);
    txtSilenceInterval.setColumns(10);

    JLabel lblSilenceTime;
    lblSilenceTime = new JLabel(NTeDI.getString("lblSilenceTime"));
    lblSilenceTime.setBounds(341, 164, 115, 20);
    lblSilenceTime.setHorizontalAlignment(SwingConstants.RIGHT);

    txtSilenceTime = new HyRAn(5, true);
    txtSilenceTime.setToolTipText(NTeDI.getString("ttInformerSilenceTime"));
    txtSilenceTime.setBounds(464, 161, 85, 26);
    txtSilenceTime.setColumns(10);
    
    chkEnableInformerSilence = new JCheckBox(NTeDI.getString("cbxEnabled"));
    // Enables the silence pair on the same row at y 160.
    chkEnableInformerSilence.setBounds(559, 160, 139, 29);

    JSeparator separator_8;

    separator_8 = new JSeparator();
    separator_8.setBounds(250, 187, 382, 5);

    JLabel lblRecorderDir;

    lblRecorderDir = new JLabel(NTeDI.getString("lblRecorderDir"));
    // The recorder directory row goes onto the miscellaneous tab at y 142, under the character set
    // row at 85.
    lblRecorderDir.setBounds(15, 145, 219, 20);
    lblRecorderDir.setHorizontalAlignment(SwingConstants.RIGHT);

    txtRecorderDir = new HyRAn(50, false);
    txtRecorderDir.setBounds(249, 142, 260, 26);
    txtRecorderDir.setColumns(10);

    btnSelectRecorderDir = new JButton("...");
    btnSelectRecorderDir.setBounds(518, 144, 26, 26);
    btnSelectRecorderDir.setToolTipText(NTeDI.getString("ttSelectRecorderDir"));
    btnSelectRecorderDir.setPreferredSize(new Dimension(26, 26));
    btnSelectRecorderDir.setMinimumSize(new Dimension(26, 26));
    btnSelectRecorderDir.setMaximumSize(new Dimension(26, 26));

    chkEnableRecorderDir = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableRecorderDir.setBounds(548, 142, 139, 29);
    // The language row, its note, a separator and the auto-connect check box go onto the
    // miscellaneous tab first.
    panelMiscellaneous.setLayout(null);
    panelMiscellaneous.add(lblLanguage);
    panelMiscellaneous.add(cmbLanguage);
    panelMiscellaneous.add(lblLanguageChangeNote);
    panelMiscellaneous.add(separator_10);
    panelMiscellaneous.add(chkEnableAutoConnect);
    
    // The hours directory controls, the separator and the informer rows are placed on the beacons
    // tab.
    panelBeacons.add(lblHoursDir);
    panelBeacons.add(txtHoursDir);
    panelBeacons.add(btnSelectHoursDir);
    panelBeacons.add(chkEnableHoursDir);
    
    panelBeacons.add(separator_5);
    panelBeacons.add(lblInformerDir);
    panelBeacons.add(txtInformerDir);
    panelBeacons.add(btnSelectInformerDir);
    panelBeacons.add(chkEnableInformerDir);
    panelBeacons.add(lblInformerIntervall);
    panelBeacons.add(txtInformerInterval);
    panelBeacons.add(lblSilenceIntervall);
    panelBeacons.add(txtSilenceInterval);
    panelBeacons.add(lblSilenceTime);
    panelBeacons.add(txtSilenceTime);
    panelBeacons.add(chkEnableInformerSilence);
    
    txtInformerTimeRange = new HyRAn(50, false);
    // The time-range field uses the boolean-false HyRAn form with 50, unlike the numeric interval
    // fields, and sits on the beacons tab at y 203.
    txtInformerTimeRange.setToolTipText(NTeDI.getString("ttInformerTimeRange"));
    txtInformerTimeRange.setColumns(10);
    txtInformerTimeRange.setBounds(254, 203, 85, 26);
    panelBeacons.add(txtInformerTimeRange);
    
    JLabel lblInformerTimeRange;
    lblInformerTimeRange = new JLabel(NTeDI.getString("lblInformerTimeRange"));
    lblInformerTimeRange.setHorizontalAlignment(SwingConstants.RIGHT);
    lblInformerTimeRange.setBounds(15, 204, 224, 20);
    panelBeacons.add(lblInformerTimeRange);
    
    // The recorder row and the LCD script label and field built earlier are added to the
    // miscellaneous tab.
    panelMiscellaneous.add(separator_8);
    panelMiscellaneous.add(lblRecorderDir);
    panelMiscellaneous.add(txtRecorderDir);
    panelMiscellaneous.add(btnSelectRecorderDir);
    panelMiscellaneous.add(chkEnableRecorderDir);
    panelMiscellaneous.add(lblLCDDisplayScript);
    panelMiscellaneous.add(txtLcdScript);
    
    chkBeepOnTextMessage = new JCheckBox(NTeDI.getString("cbxBeepOnArrivalOfTextmessage"));
    // Full-width check box at y 305.
    chkBeepOnTextMessage.setBounds(15, 305, 732, 29);
    
    panelMiscellaneous.add(chkBeepOnTextMessage);
    
    chkEnableInformerTimeRange = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkEnableInformerTimeRange.setBounds(549, 205, 115, 29);
    panelMiscellaneous.add(chkEnableInformerTimeRange);
    
    chkProtoShortFrames = new JCheckBox(NTeDI.getString("cbxProtoShortFrames"));
    // Placed at the right end of the minutes row at y 265.
    chkProtoShortFrames.setBounds(470, 265, 260, 29);
    panelMiscellaneous.add(chkProtoShortFrames);

    JSeparator separator_2;
    separator_2 = new JSeparator();
    // Separator across the tab above the minutes row.
    separator_2.setBounds(15, 248, 620, 5);
    panelMiscellaneous.add(separator_2);

    JLabel lblFRNMonitorVisibleMinutes;
    lblFRNMonitorVisibleMinutes = new JLabel(NTeDI.getString("lblFRNMonitorVisibleMinutes"));
    lblFRNMonitorVisibleMinutes.setHorizontalAlignment(SwingConstants.RIGHT);
    lblFRNMonitorVisibleMinutes.setBounds(15, 265, 220, 20);
    panelMiscellaneous.add(lblFRNMonitorVisibleMinutes);
    
    cmbMinutesVisible = new DouNT<Integer>();
    cmbMinutesVisible.setEditable(false);
    // Autoboxed Integer items in ascending order, from 3 to 60.
    cmbMinutesVisible.addItem(3);
    cmbMinutesVisible.addItem(5);
    cmbMinutesVisible.addItem(10);
    cmbMinutesVisible.addItem(15);
    cmbMinutesVisible.addItem(30);
    cmbMinutesVisible.addItem(60);
    cmbMinutesVisible.setBounds(250, 265, 56, 26);
    panelMiscellaneous.add(cmbMinutesVisible);
    
    JLabel lblCharacterSet;
    lblCharacterSet = new JLabel(NTeDI.getString("lblCharacterSet"));
    lblCharacterSet.setHorizontalAlignment(SwingConstants.RIGHT);
    lblCharacterSet.setBounds(15, 88, 220, 20);
    panelMiscellaneous.add(lblCharacterSet);
    
    cmbCharset = new DouNT<Ftedb>();
    cmbCharset.setEditable(false);
    cmbCharset.setBounds(250, 85, 382, 26);
    // Each Ftedb gets a display name and two charset names; the order of these calls is the list
    // order.
    cmbCharset.addItem(new Ftedb("Western European", "ISO-8859-1", "CP1252"));
    cmbCharset.addItem(new Ftedb("Central European", "WINDOWS-1250", "CP1250"));
    cmbCharset.addItem(new Ftedb("Cyrillic", "WINDOWS-1251", "CP1251"));
    cmbCharset.addItem(new Ftedb("Greek", "WINDOWS-1253", "CP1253"));
    panelMiscellaneous.add(cmbCharset);
    
    chkBeepOnClientListChange = new JCheckBox(NTeDI.getString("cbxBeepOnChangeOfClientList"));
    // Full-width check box between the text-message beep (y 305) and the auto-connect check box (y
    // 366).
    chkBeepOnClientListChange.setBounds(15, 335, 732, 29);
    panelMiscellaneous.add(chkBeepOnClientListChange);

    JPanel panelSettingsBottom = new JPanel();
    // Null-layout bar under the settings notebook with cancel, save, export, import and the
    // settings file label.
    panelSettingsBottom.setLayout(null);
    btnCancel = new JButton(NTeDI.getString("btnCancel"));
    btnCancel.setBounds(67, 16, 118, 30);
    panelSettingsBottom.add(btnCancel);

    btnSave = new JButton(NTeDI.getString("btnSave"));
    btnSave.setBounds(200, 16, 118, 30);
    panelSettingsBottom.add(btnSave);

    lblSettingsFilename = new JLabel("Settings Filename");
    // Full-width line under the buttons; its text starts as a fixed caption.
    lblSettingsFilename.setBounds(15, 58, 733, 16);
    panelSettingsBottom.add(lblSettingsFilename);

    GroupLayout layoutSettings = new GroupLayout(panelSettings);
    GroupLayout gl_panelSettings = layoutSettings;
    // Horizontally, both the settings notebook and the bottom bar stretch from 943 pixels to the
    // full width.
    layoutSettings.setHorizontalGroup(layoutSettings.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
        tabbedSettings, GroupLayout.DEFAULT_SIZE, 943, Short.MAX_VALUE).addComponent(panelSettingsBottom,
        GroupLayout.DEFAULT_SIZE, 943, Short.MAX_VALUE));
    // Vertically, the notebook takes all extra height from 714 pixels after a 5-pixel top gap, and
    // the bottom bar stays fixed at 87.
    gl_panelSettings.setVerticalGroup(gl_panelSettings.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelSettings
            .createSequentialGroup()
            .addGap(5)
            .addComponent(tabbedSettings, GroupLayout.DEFAULT_SIZE, 714, Short.MAX_VALUE)
            .addGap(4)
            .addComponent(panelSettingsBottom, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)));

    btnExport = new JButton(NTeDI.getString("btnExport"));
    // Export and import are added to the null-layout bottom bar, so adding them after the
    // GroupLayout was built needs no change to its groups.
    btnExport.setBounds(469, 16, 118, 30);
    panelSettingsBottom.add(btnExport);

    btnImport = new JButton(NTeDI.getString("btnImport"));
    btnImport.setBounds(602, 16, 118, 30);
    panelSettingsBottom.add(btnImport);

    JPanel panelLocalServer = new JPanel();
    // Added after the miscellaneous tab, so the local server tab follows it in the notebook.
    tabbedSettings.addTab(NTeDI.getString("tabSettingsLocalServer"), null, panelLocalServer, null);
    panelLocalServer.setLayout(null);

    JPanel panelServerExt;
    panelServerExt = new JPanel();
    // Titled border with the localized caption at the leading top edge; the panel's null layout
    // positions the address and port row inside it.
    panelServerExt.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), NTeDI
        .getString("gbxServerExt"), TitledBorder.LEADING, TitledBorder.TOP, null, null));
    panelServerExt.setBounds(35, 16, 683, 81);
    panelLocalServer.add(panelServerExt);
    panelServerExt.setLayout(null);

    JLabel lblServerAddrExt;
    lblServerAddrExt = new JLabel(NTeDI.getString("lblServerAddrExt"));
    lblServerAddrExt.setBounds(15, 34, 148, 20);
    panelServerExt.add(lblServerAddrExt);

    // External address and port; the port field uses HyRAn(5, true) like the other port fields.
    txtServerExtAddr = new HyRAn(50, false);
    txtServerExtAddr.setBounds(180, 31, 276, 26);
    panelServerExt.add(txtServerExtAddr);
    txtServerExtAddr.setColumns(10);

    JLabel lblServerPortExt;
    lblServerPortExt = new JLabel(NTeDI.getString("lblServerPortExt"));
    lblServerPortExt.setHorizontalAlignment(SwingConstants.RIGHT);
    lblServerPortExt.setBounds(486, 34, 97, 20);
    panelServerExt.add(lblServerPortExt);

    txtServerExtPort = new HyRAn(5, true);
    txtServerExtPort.setBounds(598, 31, 70, 26);
    panelServerExt.add(txtServerExtPort);
    txtServerExtPort.setColumns(10);

    JPanel panelServerIntern = new JPanel();
    panelServerIntern.setLayout(null);
    panelServerIntern.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), NTeDI
        .getString("gbxServerInt"), TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
    // The internal server box sits 102 pixels below the external one, with the same 683 by 81 size
    // and row positions.
    panelServerIntern.setBounds(35, 118, 683, 81);
    panelLocalServer.add(panelServerIntern);

    JLabel lblServerAddrInt;

    lblServerAddrInt = new JLabel(NTeDI.getString("lblServerAddrInt"));
    lblServerAddrInt.setBounds(15, 34, 152, 20);
    panelServerIntern.add(lblServerAddrInt);

    txtServerIntAddr = new HyRAn(50, false);
    txtServerIntAddr.setColumns(10);
    txtServerIntAddr.setBounds(182, 31, 276, 26);
    panelServerIntern.add(txtServerIntAddr);

    JLabel lblServerPortInt;
    lblServerPortInt = new JLabel(NTeDI.getString("lblServerPortInt"));
    lblServerPortInt.setHorizontalAlignment(SwingConstants.RIGHT);
    lblServerPortInt.setBounds(486, 34, 97, 20);
    panelServerIntern.add(lblServerPortInt);

    txtServerIntPort = new HyRAn(5, true);
    txtServerIntPort.setColumns(10);
    txtServerIntPort.setBounds(598, 31, 70, 26);
    panelServerIntern.add(txtServerIntPort);
    
    /* A backup server */
    panelBackupServer = new JPanel();
    // The backup server tab: a forced-backup check box at the top, then address, port and network
    // rows at y 53, 89 and 128.
    tabbedSettings.addTab(NTeDI.getString("tabSettingsBackupServer"), null, panelBackupServer, null);
    panelBackupServer.setLayout(null);
    
    JLabel lblForcedBackupServerAddr;
    lblForcedBackupServerAddr = new JLabel(NTeDI.getString("lblForcedBackupServerAddr"));
    lblForcedBackupServerAddr.setBounds(15, 56, 235, 20);
    panelBackupServer.add(lblForcedBackupServerAddr);
    
    JLabel lblForcedBackupServerPort;
    lblForcedBackupServerPort = new JLabel(NTeDI.getString("lblForcedBackupServerPort"));
    lblForcedBackupServerPort.setBounds(15, 92, 235, 20);
    panelBackupServer.add(lblForcedBackupServerPort);
    
    lblForcedBackupNetwork = new JLabel(NTeDI.getString("lblForcedBackupServerNetwork"));
    lblForcedBackupNetwork.setBounds(15, 128, 235, 20);
    panelBackupServer.add(lblForcedBackupNetwork);
    
    txtBackupServerAddr = new HyRAn(50, false);
    txtBackupServerAddr.setBounds(265, 53, 276, 26);
    panelBackupServer.add(txtBackupServerAddr);
    txtBackupServerAddr.setColumns(10);
    
    txtBackupServerPort = new HyRAn(5, true);
    txtBackupServerPort.setColumns(10);
    txtBackupServerPort.setBounds(265, 89, 70, 26);
    panelBackupServer.add(txtBackupServerPort);
    txtBackupServerPort.setColumns(10);
    
    // The network field uses HyRAn(25, false), the same form as the band/channel field.
    txtBackupServerNetwork = new HyRAn(25, false);
    txtBackupServerNetwork.setBounds(265, 128, 276, 26);
    panelBackupServer.add(txtBackupServerNetwork);
    txtBackupServerNetwork.setColumns(10);
    
    chkForcedBackupServer = new JCheckBox(NTeDI.getString("cbxForcedBackupServer"));
    chkForcedBackupServer.setBounds(265, 12, 276, 29);
    panelBackupServer.add(chkForcedBackupServer);
    
    panelAprs = new JPanel();
    // The APRS tab: enable check box, server address and port, callsign and passcode with a hint,
    // latitude and longitude with format examples, and three hyperlink labels.
    tabbedSettings.addTab(NTeDI.getString("tabSettingsAPRS"), null, panelAprs, null);
    panelAprs.setLayout(null);
    
    chkAprsEnabled = new JCheckBox(NTeDI.getString("cbxEnabled"));
    chkAprsEnabled.setBounds(261, 12, 139, 29);
    panelAprs.add(chkAprsEnabled);
    
    JLabel lblAPRSServerAddr;
    lblAPRSServerAddr = new JLabel(NTeDI.getString("lblAPRSServerAddr"));
    lblAPRSServerAddr.setBounds(43, 56, 218, 20);
    panelAprs.add(lblAPRSServerAddr);
    
    txtAprsServerAddr = new HyRAn(50, false);
    txtAprsServerAddr.setBounds(261, 53, 238, 26);
    panelAprs.add(txtAprsServerAddr);
    txtAprsServerAddr.setColumns(10);
    
    JLabel lblAPRSServerPort;
    lblAPRSServerPort = new JLabel(NTeDI.getString("lblAPRSServerPort"));
    lblAPRSServerPort.setBounds(43, 98, 218, 20);
    panelAprs.add(lblAPRSServerPort);
    
    txtAprsServerPort = new HyRAn(5, true);
    txtAprsServerPort.setColumns(10);
    txtAprsServerPort.setBounds(261, 95, 64, 26);
    panelAprs.add(txtAprsServerPort);
    
    JLabel lblAPRSCallsign;
    lblAPRSCallsign = new JLabel(NTeDI.getString("lblAPRSCallsign"));
    lblAPRSCallsign.setBounds(43, 140, 218, 20);
    panelAprs.add(lblAPRSCallsign);
    
    // The callsign uses HyRAn(12, false) and the passcode HyRAn(6, false); both fields are narrow
    // (108 and 64 pixels).
    txtAprsCallsign = new HyRAn(12, false);
    txtAprsCallsign.setColumns(10);
    txtAprsCallsign.setBounds(261, 137, 108, 26);
    panelAprs.add(txtAprsCallsign);
    
    JLabel lblAPRSPasscode;
    lblAPRSPasscode = new JLabel(NTeDI.getString("lblAPRSPasscode"));
    lblAPRSPasscode.setBounds(43, 182, 218, 20);
    panelAprs.add(lblAPRSPasscode);
    
    lblAprsPasscodeHint = new JLabel(NTeDI.getString("lblAPRSPasscodeHint"));
    lblAprsPasscodeHint.setBounds(383, 182, 320, 20);
    panelAprs.add(lblAprsPasscodeHint);
    
    txtAprsPasscode = new HyRAn(6, false);
    txtAprsPasscode.setColumns(10);
    txtAprsPasscode.setBounds(261, 179, 64, 26);
    panelAprs.add(txtAprsPasscode);
    
    JLabel lblAPRSCoordinateLong;
    lblAPRSCoordinateLong = new JLabel(NTeDI.getString("lblAPRSCoordinateLongitude"));
    lblAPRSCoordinateLong.setBounds(43, 325, 218, 20);
    panelAprs.add(lblAPRSCoordinateLong);
    
    // Longitude and latitude are free-text fields (HyRAn(32, false)), so they accept the
    // degree-minute format shown in the hint labels.
    txtAprsLongitude = new HyRAn(32, false);
    txtAprsLongitude.setColumns(10);
    txtAprsLongitude.setBounds(261, 322, 139, 26);
    panelAprs.add(txtAprsLongitude);
    
    JLabel lblAPRSCoordinateLat;
    lblAPRSCoordinateLat = new JLabel(NTeDI.getString("lblAPRSCoordinateLatitude"));
    lblAPRSCoordinateLat.setBounds(43, 281, 218, 20);
    panelAprs.add(lblAPRSCoordinateLat);
    
    txtAprsLatitude = new HyRAn(32, false);
    txtAprsLatitude.setColumns(10);
    txtAprsLatitude.setBounds(261, 278, 139, 26);
    panelAprs.add(txtAprsLatitude);
    
    URL webSiteUrl3 = null;
    // The URL constructor throws MalformedURLException only for an unknown protocol; on failure
    // the error is logged, the URL stays null and the link label is still built with its text.
    try {
      webSiteUrl3 = new URL("http://cbaprs.de");
    } catch (MalformedURLException ex) {
      log.error(ex);
    }
    // ecTAx gets the visible text and the URL separately; here both use the same string.
    ecTAx lblAPRSLink1 = new ecTAx("http://cbaprs.de", webSiteUrl3);
    lblAPRSLink1.setBounds(514, 56, 218, 20);
    panelAprs.add(lblAPRSLink1);
    
    URL webSiteUrl4 = null;
    try {
      webSiteUrl4 = new URL("http://cbaprs.dyndns.org");
    } catch (MalformedURLException ex) {
      log.error(ex);
    }
    ecTAx lblAPRSLink2 = new ecTAx("http://cbaprs.dyndns.org", webSiteUrl4);
    lblAPRSLink2.setBounds(514, 98, 218, 20);
    panelAprs.add(lblAPRSLink2);
    
    URL webSiteUrl5 = null;
    try {
      webSiteUrl5 = new URL("https://www.latlong.net/lat-long-dms.html");
    } catch (MalformedURLException ex) {
      log.error(ex);
    }
    ecTAx lblAPRSLink3 = new ecTAx("https://www.latlong.net/lat-long-dms.html", webSiteUrl5);
    lblAPRSLink3.setBounds(43, 242, 320, 20);
    panelAprs.add(lblAPRSLink3);
    
    JLabel lblLogitudeHint;
    // Converts seconds into hundredths of a minute: 26 seconds × 1.6666 ≈ 43.3, so 35 minutes 26
    // seconds becomes 35.43, giving 5135.43N.
    lblLogitudeHint = new JLabel("51\u00b035\u201826\u2018\u2018 N ==> 5135.43N (sec * 1.6666)");
    lblLogitudeHint.setBounds(416, 280, 327, 20);
    panelAprs.add(lblLogitudeHint);
    
    JLabel lblLatitudeHint;
    // Same conversion for the eastern example: 22 × 1.6666 ≈ 36.7, cut to 36, so 06 minutes 22
    // seconds becomes 06.36 and the degrees are padded to three digits as 010.
    lblLatitudeHint = new JLabel("10\u00b006\u201822\u2018\u2018 E ==> 01006.36E (sec * 1.6666)");
    lblLatitudeHint.setBounds(416, 325, 327, 20);
    panelAprs.add(lblLatitudeHint);
    
    JLabel lblAPRSCoordinateExamples;
    lblAPRSCoordinateExamples = new JLabel(NTeDI.getString("lblAPRSCoordinateExamples"));
    lblAPRSCoordinateExamples.setBounds(416, 244, 320, 20);
    panelAprs.add(lblAPRSCoordinateExamples);

    // The settings GroupLayout is installed only after every tab has been added to tabbedSettings.
    // It was built with panelSettings as host, so it must be installed on panelSettings.
    panelSettings.setLayout(gl_panelSettings);

    /*    =====================
     * 3. Stumm/Sperrliste-Tab
     *    =====================
     */

    JPanel panelMBALists;

    panelMBALists = new JPanel();
    // The mute/block tab shows only the muted and blocked tables. The admins panel built here is
    // laid out on the access list tab.
    tabbedPane.addTab(" " + NTeDI.getString("tabMuteBlockList") + " ", null, panelMBALists, null);

    JPanel panelTblMutedClients;
    panelTblMutedClients = new JPanel();

    JPanel panelTblBlockedClients;
    panelTblBlockedClients = new JPanel();

    JPanel panelTblAdmins;
    panelTblAdmins = new JPanel();
    // Minimum height of 170 for the admins panel inside the access list tab's GroupLayout.
    panelTblAdmins.setMinimumSize(new Dimension(10, 170));

    JLabel lblTblMutedClients;
    lblTblMutedClients = new JLabel(NTeDI.getString("lblMutedClients"));

    JLabel lblTblBlockedClients;
    lblTblBlockedClients = new JLabel(NTeDI.getString("lblBlockedClients"));

    /*
     * --- Tabelle der Administratoren ---
     */
    panelTblAdmins.setLayout(new BorderLayout(0, 0));

    JScrollPane scrollPaneTblAdmins;
    scrollPaneTblAdmins = new JScrollPane();
    scrollPaneTblAdmins.getViewport().setBackground(Color.WHITE);
    panelTblAdmins.add(scrollPaneTblAdmins);

    tblAdmins = new JTable();
    // A preferred viewport of 300 by 300 is the scroll pane's starting size before the GroupLayout
    // stretches it.
    tblAdmins.setPreferredScrollableViewportSize(new Dimension(300, 300));
    tblAdmins.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tblAdmins.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tblAdmins.getTableHeader().setReorderingAllowed(false);
    tblAdmins.setRowHeight(22);
    tblAdmins.setShowGrid(false);
    tblAdmins.setShowVerticalLines(false);
    tblAdmins.setShowHorizontalLines(false);
    tblAdmins.setFillsViewportHeight(true);
      
    // Six initial values against seven column names: DefaultTableModel pads the row with one more
    // null to match the column count.
    tblAdmins.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null, null, null } },
        new String[] { " ", NTeDI.getString("colBandChannel"), NTeDI.getString("colAdminOperator"), NTeDI.getString("colCity"),
            NTeDI.getString("colCountry"), NTeDI.getString("colAdmin"), NTeDI.getString("colClientID") }) {
      private static final long serialVersionUID = 7769238871988959750L;
      // Column 0 declared as Icon makes JTable draw it with its icon renderer. The Integer column
      // 5 gets the right-aligned number renderer. The array length must stay equal to the column
      // count or getColumnClass fails with an index error.
      Class[] columnTypes = new Class[] { Icon.class, String.class, String.class, String.class, String.class, Integer.class,
          String.class };
      // Every admin cell is read-only.
      boolean[] columnEditables = new boolean[] { false, false, false, false, false, false, false };

      @Override
      public Class getColumnClass(int columnIndex) {
        return columnTypes[columnIndex];
      }

      @Override
      public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnEditables[columnIndex];
      }
    });

    // Widths for all seven columns: a 24-pixel icon column, then 236, 236, 183, 152, 160 and 160.
    tblAdmins.getColumnModel().getColumn(0).setPreferredWidth(24);
    tblAdmins.getColumnModel().getColumn(1).setPreferredWidth(236);
    tblAdmins.getColumnModel().getColumn(2).setPreferredWidth(236);
    tblAdmins.getColumnModel().getColumn(3).setPreferredWidth(183);
    tblAdmins.getColumnModel().getColumn(4).setPreferredWidth(152);
    tblAdmins.getColumnModel().getColumn(5).setPreferredWidth(160);
    tblAdmins.getColumnModel().getColumn(6).setPreferredWidth(160);
    scrollPaneTblAdmins.setViewportView(tblAdmins);
    tblAdmins.setComponentPopupMenu(popupAdmins);

    /*
     * --- Tabelle der blockierten Clients ---
     */
    panelTblBlockedClients.setLayout(new BorderLayout(0, 0));

    JScrollPane scrollPaneTblBlockedClients;
    scrollPaneTblBlockedClients = new JScrollPane();
    scrollPaneTblBlockedClients.getViewport().setBackground(Color.WHITE);
    panelTblBlockedClients.add(scrollPaneTblBlockedClients);

    tblBlocked = new JTable();
    // The blocked table is configured like the admins table, but without a preferred viewport size
    // and with an Object-typed first column.
    tblBlocked.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tblBlocked.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tblBlocked.getTableHeader().setReorderingAllowed(false);
    tblBlocked.setRowHeight(22);
    tblBlocked.setShowGrid(false);
    tblBlocked.setShowVerticalLines(false);
    tblBlocked.setShowHorizontalLines(false);
    tblBlocked.setFillsViewportHeight(true);

    // Again six values for seven columns, so the row is padded with a null.
    tblBlocked.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null, null, null } },
        new String[] { " ", NTeDI.getString("colBandChannel"), NTeDI.getString("colBlockedOperator"), NTeDI.getString("colCity"),
            NTeDI.getString("colCountry"), NTeDI.getString("colAdmin"), NTeDI.getString("colClientID") }) {
      private static final long serialVersionUID = 7769238871988959750L;
      // Column 0 is Object here, so it is drawn with the default renderer from the cell's
      // toString, unlike the admins table's Icon column.
      Class[] columnTypes = new Class[] { Object.class, String.class, String.class, String.class, String.class, Integer.class,
          String.class };
      boolean[] columnEditables = new boolean[] { false, false, false, false, false, false, false };

      @Override
      public Class getColumnClass(int columnIndex) {
        return columnTypes[columnIndex];
      }

      @Override
      public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnEditables[columnIndex];
      }
    });
    
    tblBlocked.getColumnModel().getColumn(0).setPreferredWidth(24);
    tblBlocked.getColumnModel().getColumn(1).setPreferredWidth(236);
    tblBlocked.getColumnModel().getColumn(2).setPreferredWidth(236);
    tblBlocked.getColumnModel().getColumn(3).setPreferredWidth(183);
    tblBlocked.getColumnModel().getColumn(4).setPreferredWidth(152);
    tblBlocked.getColumnModel().getColumn(5).setPreferredWidth(160);
    tblBlocked.getColumnModel().getColumn(6).setPreferredWidth(160);
    scrollPaneTblBlockedClients.setViewportView(tblBlocked);
    
    /*
     * --- Tabelle der stummgeschalteten Clients ---
     */
    panelTblMutedClients.setLayout(new BorderLayout(0, 0));

    // The muted table follows the same pattern; its scroll pane goes into the BorderLayout center
    // explicitly.
    JScrollPane scrollPaneTblMutedClients;
    scrollPaneTblMutedClients = new JScrollPane();
    scrollPaneTblMutedClients.getViewport().setBackground(Color.WHITE);
    panelTblMutedClients.add(scrollPaneTblMutedClients, BorderLayout.CENTER);

    tblMuted = new JTable();
    tblMuted.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tblMuted.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tblMuted.getTableHeader().setReorderingAllowed(false);
    tblMuted.setRowHeight(22);
    tblMuted.setShowGrid(false);
    tblMuted.setShowVerticalLines(false);
    tblMuted.setShowHorizontalLines(false);
    tblMuted.setFillsViewportHeight(true);

    // Six placeholder values for seven headers, padded by DefaultTableModel like the blocked
    // table.
    tblMuted.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null, null, null } },
        new String[] { " ", NTeDI.getString("colBandChannel"), NTeDI.getString("colMutedOperator"), NTeDI.getString("colCity"),
            NTeDI.getString("colCountry"), NTeDI.getString("colAdmin"), NTeDI.getString("colClientID") }) {

      private static final long serialVersionUID = 2046178779225567399L;
      Class[] columnTypes = new Class[] { Object.class, String.class, String.class, String.class, String.class, Integer.class,
          String.class };
      boolean[] columnEditables = new boolean[] { false, false, false, false, false, false, false };

      @Override
      public Class getColumnClass(int columnIndex) {
        return columnTypes[columnIndex];
      }

      @Override
      public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnEditables[columnIndex];
      }
    });
    
    tblMuted.getColumnModel().getColumn(0).setPreferredWidth(24);
    tblMuted.getColumnModel().getColumn(1).setPreferredWidth(236);
    tblMuted.getColumnModel().getColumn(2).setPreferredWidth(236);
    tblMuted.getColumnModel().getColumn(3).setPreferredWidth(183);
    tblMuted.getColumnModel().getColumn(4).setPreferredWidth(152);
    tblMuted.getColumnModel().getColumn(5).setPreferredWidth(160);
    tblMuted.getColumnModel().getColumn(6).setPreferredWidth(160);
    scrollPaneTblMutedClients.setViewportView(tblMuted);

    // The unmute and unblock items start disabled, each in a one-item popup attached to its table.
    popupMuted = new JPopupMenu();
    mItemUnmute = new JMenuItem(NTeDI.getString("mItemUnmute"));
    mItemUnmute.setEnabled(false);
    popupMuted.add(mItemUnmute);
    tblMuted.setComponentPopupMenu(popupMuted);

    popupBlocked = new JPopupMenu();
    mItemUnblock = new JMenuItem(NTeDI.getString("mItemUnblock"));
    mItemUnblock.setEnabled(false);
    popupBlocked.add(mItemUnblock);
    tblBlocked.setComponentPopupMenu(popupBlocked);

    GroupLayout layoutMbaLists = new GroupLayout(panelMBALists);
    GroupLayout gl_panelMBALists = layoutMbaLists;
    // Horizontally, both labels and both table panels share one column that stretches from 913
    // pixels, with 15-pixel margins.
    layoutMbaLists.setHorizontalGroup(layoutMbaLists.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelMBALists
            .createSequentialGroup()
            .addGap(15)
            .addGroup(
                gl_panelMBALists
                    .createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lblTblMutedClients)
                    .addComponent(panelTblMutedClients, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE)
                    .addComponent(lblTblBlockedClients)
                    .addComponent(panelTblBlockedClients, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE))
            .addGap(15)));
    // Vertically, each table panel stretches from 365 pixels under its label, with a 15-pixel gap
    // between the two blocks.
    gl_panelMBALists.setVerticalGroup(gl_panelMBALists.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelMBALists
            .createSequentialGroup()
            .addGap(10)
            .addComponent(lblTblMutedClients)
            .addGap(2)
            .addComponent(panelTblMutedClients, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
            .addGap(15)
            .addComponent(lblTblBlockedClients)
            .addGap(2)
            .addComponent(panelTblBlockedClients, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
            .addGap(11)));
    panelMBALists.setLayout(gl_panelMBALists);

    /*    ===================
     * 4. Access List
     *    ===================
     */

    JPanel panelAccessList;

    panelAccessList = new JPanel();
    // The access list tab stacks the admins table, the info message editor and its buttons, the
    // two check boxes, the access list table and the add-e-mail row.
    tabbedPane.addTab(" " + NTeDI.getString("tabAdminAccessList") + " ", null, panelAccessList, null);

    JPanel panelTblAccessList;
    panelTblAccessList = new JPanel();
    panelTblAccessList.setMinimumSize(new Dimension(10, 100));

    chkAccessListEnabled = new JCheckBox(NTeDI.getString("cbxAccessListEnabled"));
    chkWithTxCtrl = new JCheckBox(NTeDI.getString("cbxWithTxCtrl"));
    btnApplyMessage = new JButton(NTeDI.getString("btnApplyMessage"));
    JLabel lblInformationMessage = new JLabel(NTeDI.getString("lblInfoMessage"));
    JPanel panelTextArea;

    panelTextArea = new JPanel();
    panelTextArea.setMinimumSize(new Dimension(10, 40));

    btnPreview = new JButton(NTeDI.getString("btnPreview"));
    new JPanel();
    // Caption shown above panelTblAdmins on this tab.
    JLabel lblAdminList = new JLabel(NTeDI.getString("lblAdmins"));

    panelTextArea.setLayout(new BorderLayout(0, 0));

    JScrollPane scrollPaneTextArea;
    scrollPaneTextArea = new JScrollPane();
    scrollPaneTextArea.getViewport().setBackground(Color.WHITE);
    panelTextArea.add(scrollPaneTextArea);

    txtInfoMessage = new icani();
    // Word wrap breaks long info messages between words inside the editor's width.
    txtInfoMessage.setWrapStyleWord(true);
    txtInfoMessage.setLineWrap(true);
    scrollPaneTextArea.setViewportView(txtInfoMessage);

    panelTblAccessList.setLayout(new BorderLayout(0, 0));

    JScrollPane scrollPaneAccessList;
    scrollPaneAccessList = new JScrollPane();
    scrollPaneAccessList.getViewport().setBackground(Color.WHITE);
    panelTblAccessList.add(scrollPaneAccessList, BorderLayout.CENTER);

    tblAccessList = new JTable();
    tblAccessList.setPreferredScrollableViewportSize(new Dimension(300, 300));
    tblAccessList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tblAccessList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tblAccessList.getTableHeader().setReorderingAllowed(false);
    tblAccessList.setShowGrid(false);
    tblAccessList.setShowVerticalLines(false);
    tblAccessList.setShowHorizontalLines(false);
    // Rows are 25 pixels high, 3 more than the admins table's rows.
    tblAccessList.setRowHeight(25);
    tblAccessList.setFillsViewportHeight(true);

    // Seven values for seven columns, so no padding: two unnamed icon-width columns come first,
    // then e-mail and the client details.
    tblAccessList.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null, null, null, null } }, new String[] {
        " ", " ", NTeDI.getString("colEMailAddress"), NTeDI.getString("colBandChannel"), NTeDI.getString("colOperator"),
        NTeDI.getString("colCity"), NTeDI.getString("colCountry") }) {
      private static final long serialVersionUID = 7132204771375264518L;
      Class[] columnTypes = new Class[] { Object.class, Object.class, String.class, String.class, String.class, String.class,
          String.class };
      // Only the e-mail column (index 2) is editable. DefaultTableModel stores an edited value in
      // its own row data.
      boolean[] columnEditables = new boolean[] { false, false, true, false, false, false, false };

      @Override
      public Class getColumnClass(int columnIndex) {
        return columnTypes[columnIndex];
      }

      @Override
      public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnEditables[columnIndex];
      }
    });

    tblAccessList.getColumnModel().getColumn(0).setPreferredWidth(24);
    // Both leading columns are 24 pixels wide and the e-mail column is the widest at 350.
    tblAccessList.getColumnModel().getColumn(1).setPreferredWidth(24);
    tblAccessList.getColumnModel().getColumn(2).setPreferredWidth(350);
    tblAccessList.getColumnModel().getColumn(3).setPreferredWidth(236);
    tblAccessList.getColumnModel().getColumn(4).setPreferredWidth(236);
    tblAccessList.getColumnModel().getColumn(5).setPreferredWidth(183);
    tblAccessList.getColumnModel().getColumn(6).setPreferredWidth(152);
    scrollPaneAccessList.setViewportView(tblAccessList);

    JSeparator separator = new JSeparator();
    JPanel panelAddEmailAddr = new JPanel();
    JLabel lblAddEMailAddress = new JLabel(NTeDI.getString("lblEMailAddress"));

    // The same HyRAn(60) form as the e-mail field on the auth tab.
    txtAddEmail = new HyRAn(60);
    txtAddEmail.setColumns(10);

    btnAddEmail = new JButton(NTeDI.getString("btnAddEMailAddress"));

    GroupLayout layoutAddEmail = new GroupLayout(panelAddEmailAddr);
    GroupLayout gl_panelAddEmailAddr = layoutAddEmail;
    // Horizontally: label, the field stretching from 300 pixels, then the add button, with 8-pixel
    // gaps.
    layoutAddEmail.setHorizontalGroup(layoutAddEmail.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelAddEmailAddr
            .createSequentialGroup()
            .addComponent(lblAddEMailAddress)
            .addGap(8)
            .addComponent(txtAddEmail, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addGap(8)
            .addComponent(btnAddEmail)
            .addGap(3)));
    // Vertically, the three parts are top-aligned 1 pixel below the panel edge.
    gl_panelAddEmailAddr.setVerticalGroup(gl_panelAddEmailAddr.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelAddEmailAddr
            .createSequentialGroup()
            .addGap(1)
            .addGroup(
                gl_panelAddEmailAddr.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblAddEMailAddress)
                    .addComponent(txtAddEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE).addComponent(btnAddEmail))));
    panelAddEmailAddr.setLayout(gl_panelAddEmailAddr);

    GroupLayout layoutAccessList = new GroupLayout(panelAccessList);
    GroupLayout gl_panelAccessList = layoutAccessList;
    // Horizontally, all blocks share one column with 15-pixel margins. The preview and apply
    // buttons sit side by side at 155 pixels each, and the text area and separator end 5 pixels
    // short of the right margin.
    layoutAccessList.setHorizontalGroup(layoutAccessList.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelAccessList
            .createSequentialGroup()
            .addGap(15)
            .addGroup(
                gl_panelAccessList
                    .createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lblAdminList)
                    .addComponent(panelTblAdmins, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE)
                    .addComponent(lblInformationMessage)
                    .addGroup(
                        gl_panelAccessList.createSequentialGroup()
                            .addComponent(btnPreview, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE).addGap(18)
                            .addComponent(btnApplyMessage, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))
                    .addComponent(chkAccessListEnabled)
                    .addComponent(chkWithTxCtrl)
                    .addComponent(panelTblAccessList, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE)
                    .addComponent(panelAddEmailAddr, GroupLayout.DEFAULT_SIZE, 913, Short.MAX_VALUE)
                    .addGroup(
                        gl_panelAccessList
                            .createSequentialGroup()
                            .addGroup(
                                gl_panelAccessList
                                    .createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(panelTextArea, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(separator, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 908,
                                        Short.MAX_VALUE)).addGap(5))).addGap(15)));
    // Vertically, from the top: admin label, admins table stretching from 210, separator, info
    // label, text area stretching from 112, the two buttons, both check boxes, access list table
    // stretching from 235, and the fixed 38-pixel add-e-mail row.
    gl_panelAccessList.setVerticalGroup(gl_panelAccessList.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelAccessList
            .createSequentialGroup()
            .addGap(10)
            .addComponent(lblAdminList)
            .addGap(2)
            .addComponent(panelTblAdmins, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
            .addGap(16)
            .addComponent(separator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
            .addComponent(lblInformationMessage)
            .addGap(2)
            .addComponent(panelTextArea, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
            .addGap(11)
            .addGroup(
                gl_panelAccessList.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(btnPreview)
                    .addComponent(btnApplyMessage)).addGap(5).addComponent(chkAccessListEnabled).addGap(4)
            .addComponent(chkWithTxCtrl).addGap(6)
            .addComponent(panelTblAccessList, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE).addGap(12)
            .addComponent(panelAddEmailAddr, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE).addGap(10)));

    panelAccessList.setLayout(gl_panelAccessList);

    /*    ===================
     * 5. Event-Log
     *    ===================
     */

    JPanel panelEventLog;

    panelEventLog = new JPanel();
    // The event log tab holds a caption and one table panel.
    tabbedPane.addTab(" " + NTeDI.getString("tabEventLog") + " ", null, panelEventLog, null);

    JPanel panelTblEventLog;

    panelTblEventLog = new JPanel();

    /*
     * --- Tabele der Eventmeldungen ---
     */
    panelTblEventLog.setLayout(new BorderLayout(0, 0));

    JScrollPane scrollPaneTblEventLog;

    scrollPaneTblEventLog = new JScrollPane();
    scrollPaneTblEventLog.getViewport().setBackground(Color.WHITE);
    panelTblEventLog.add(scrollPaneTblEventLog);

    tblEventLog = new JTable();
    // Three localized columns (timestamp, type, description) with one null placeholder row. No
    // getColumnClass override, so every cell uses the Object renderer.
    tblEventLog.setModel(new DefaultTableModel(new Object[][] { { null, null, null } }, new String[] {
        NTeDI.getString("colTimestamp"), NTeDI.getString("colType"), NTeDI.getString("colDescription") }) {
      private static final long serialVersionUID = 1L;

      // Returning false keeps every event cell read-only.
      @Override
      public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
      }
    });
    // Widths of 180, 150 and 500 pixels, kept as set because auto-resize is off.
    tblEventLog.getColumnModel().getColumn(0).setPreferredWidth(180);
    tblEventLog.getColumnModel().getColumn(1).setPreferredWidth(150);
    tblEventLog.getColumnModel().getColumn(2).setPreferredWidth(500);
    tblEventLog.setShowVerticalLines(false);
    tblEventLog.setShowHorizontalLines(false);
    tblEventLog.setShowGrid(false);
    tblEventLog.setFillsViewportHeight(true);
    tblEventLog.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tblEventLog.getTableHeader().setReorderingAllowed(false);
    scrollPaneTblEventLog.setViewportView(tblEventLog);

    JLabel lblEvents = new JLabel(NTeDI.getString("lblEventLog"));

    popupEventLog = new JPopupMenu();
    // The same mItemClearTable resource text as the message table, but a separate item in its own
    // popup.
    mItemClearEventLog = new JMenuItem(NTeDI.getString("mItemClearTable"));
    popupEventLog.add(mItemClearEventLog);
    tblEventLog.setComponentPopupMenu(popupEventLog);

    GroupLayout layoutEventLog = new GroupLayout(panelEventLog);
    GroupLayout gl_panelEventLog = layoutEventLog;
    // Horizontally, the caption is fixed at 145 pixels and the table stretches from 912, with 15
    // and 16 pixel margins.
    layoutEventLog.setHorizontalGroup(layoutEventLog.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelEventLog
            .createSequentialGroup()
            .addGap(15)
            .addGroup(
                gl_panelEventLog.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lblEvents, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(panelTblEventLog, GroupLayout.DEFAULT_SIZE, 912, Short.MAX_VALUE)).addGap(16)));
    // Vertically, the table takes all height below the caption, starting from 762 pixels.
    gl_panelEventLog.setVerticalGroup(gl_panelEventLog.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        gl_panelEventLog.createSequentialGroup().addGap(10).addComponent(lblEvents).addGap(2)
            .addComponent(panelTblEventLog, GroupLayout.DEFAULT_SIZE, 762, Short.MAX_VALUE).addGap(16)));
    panelEventLog.setLayout(gl_panelEventLog);

    /*    =============
     * 6. Infos-Tab
     *    =============
     */

    JPanel panelAbout;

    panelAbout = new JPanel();
    // The about tab uses a null layout with absolute bounds for every label and the support
    // button.
    tabbedPane.addTab(" " + NTeDI.getString("tabAbout") + " ", null, panelAbout, null);

    JLabel lblFrnclient;

    lblFrnclient = new JLabel("FRN_Client:");
    lblFrnclient.setBounds(15, 49, 96, 20);
    lblFrnclient.setVerticalAlignment(SwingConstants.TOP);

    JLabel lblFrnClientDescr;
    // HTML with explicit br tags fixes where the description breaks, inside its 399 by 114 bounds.
    lblFrnClientDescr = new JLabel("<html>The entire graphical user interface, the monitor tree<br>"
        + "view, the text message handling, the functions for<br>"
        + "administration and rights management of a FRN server,<br>"
        + "and the integration of the subprocess (by using a MITM<br>" + "proxy and parsing the stdout of the subprocess).</html>");
    lblFrnClientDescr.setBounds(124, 49, 399, 114);
    lblFrnClientDescr.setVerticalAlignment(SwingConstants.TOP);

    JLabel lblFrnClientAuthor;
    lblFrnClientAuthor = new JLabel("Jan Muster");
    lblFrnClientAuthor.setBounds(547, 49, 240, 20);
    lblFrnClientAuthor.setVerticalAlignment(SwingConstants.TOP);

    URL eMailUrl = null;
    // The mailto URL is built the same way as the web links; on failure it stays null and the
    // label still shows the text.
    try {
      eMailUrl = new URL("mailto:helpdesk@client-support.example");
    } catch (MalformedURLException ex) {
      log.error(ex);
    }
    ecTAx lblFrnClientAuthorEMail = new ecTAx("helpdesk@client-support.example", eMailUrl);
    lblFrnClientAuthorEMail.setBounds(547, 69, 240, 20);
    lblFrnClientAuthorEMail.setVerticalAlignment(SwingConstants.TOP);

    URL webSiteUrl = null;
    try {
      webSiteUrl = new URL("https://freeradionetwork.de");
    } catch (MalformedURLException ex) {
      log.error(ex);
    }
    ecTAx lblFreeRadioNetworkWebsite = new ecTAx("https://freeradionetwork.de", webSiteUrl);
    lblFreeRadioNetworkWebsite.setBounds(547, 92, 240, 20);
    lblFreeRadioNetworkWebsite.setVerticalAlignment(SwingConstants.TOP);

    JLabel lblSubprocess;
    lblSubprocess = new JLabel("Subprocess:");
    lblSubprocess.setBounds(13, 161, 96, 20);
    lblSubprocess.setVerticalAlignment(SwingConstants.TOP);

    JLabel lblSubprocessDescr;
    lblSubprocessDescr = new JLabel(
        "<html>The FRNClientConsole implementations<br>for Microsoft Windows and Linux operating systems<br>"
            + "with the basic FRN client functionalities regarding<br>" + "connection handling and voice transmission.</html>");
    lblSubprocessDescr.setBounds(124, 161, 385, 86);
    lblSubprocessDescr.setVerticalAlignment(SwingConstants.TOP);

    JLabel lblSubprocessAuthor;
    lblSubprocessAuthor = new JLabel("Alex Sample");
    lblSubprocessAuthor.setBounds(547, 161, 215, 20);
    lblSubprocessAuthor.setVerticalAlignment(SwingConstants.TOP);

    JLabel lblSubprocessAuthorEMail;
    lblSubprocessAuthorEMail = new JLabel("alex.sample@mail.example");
    lblSubprocessAuthorEMail.setVerticalAlignment(SwingConstants.TOP);
    lblSubprocessAuthorEMail.setBounds(547, 181, 215, 20);

    URL webSiteUrl2 = null;
    try {
      webSiteUrl2 = new URL("http://console-client.example");
    } catch (MalformedURLException ex) {
      log.error(ex);
    }
    ecTAx lblAlterFrnWebsite = new ecTAx("http://console-client.example", webSiteUrl2);
    lblAlterFrnWebsite.setVerticalAlignment(SwingConstants.TOP);
    lblAlterFrnWebsite.setBounds(547, 201, 240, 20);
    // The first add of this link label; it is added again to the same panel further down.
    panelAbout.add(lblAlterFrnWebsite);

    lblRelease = new JLabel("release");
    lblRelease.setBounds(124, 16, 804, 25);
    // Derives a 20-point plain font from the label's current font family, so the release line is
    // larger than the other texts.
    lblRelease.setFont(new Font(lblRelease.getFont().getFontName(), Font.PLAIN, 20));

    JLabel lblWithManyThanks;
    lblWithManyThanks = new JLabel("<html>With many thanks to all BetaTesters and supporters<br>"
        + "regarding translations, especially:</html>");
    lblWithManyThanks.setBounds(124, 258, 375, 44);
    lblWithManyThanks.setVerticalAlignment(SwingConstants.TOP);

    JLabel lblBetaTesters;
    lblBetaTesters = new JLabel("<html>TEST01, Anna | TEST02, Bernd | TEST03, Carla | " + "TEST04, Dieter | TEST05, Emil<br>"
        + "<i>(in alphabetical order)</i></html>");
    lblBetaTesters.setBounds(124, 305, 624, 120);
    lblBetaTesters.setVerticalAlignment(SwingConstants.TOP);

    lblJavaInfo = new JLabel("Java Info");
    // The system, Java and charset info lines sit at y 435, 464 and 492 along the bottom of the
    // about tab, each 733 pixels wide.
    lblJavaInfo.setBounds(15, 464, 733, 20);

    lblCharsetInfo = new JLabel("Charset Info");
    lblCharsetInfo.setBounds(15, 492, 733, 20);
    panelAbout.setLayout(null);
    panelAbout.add(lblRelease);
    panelAbout.add(lblFrnclient);
    panelAbout.add(lblFrnClientDescr);
    panelAbout.add(lblFrnClientAuthor);
    panelAbout.add(lblFrnClientAuthorEMail);
    panelAbout.add(lblFreeRadioNetworkWebsite);
    panelAbout.add(lblSubprocess);
    panelAbout.add(lblSubprocessDescr);
    panelAbout.add(lblSubprocessAuthor);
    panelAbout.add(lblSubprocessAuthorEMail);

    // Adding a component that already belongs to this container removes it first, so the label
    // appears once and moves to the end of the child list.
    panelAbout.add(lblAlterFrnWebsite);
    panelAbout.add(lblWithManyThanks);
    panelAbout.add(lblJavaInfo);
    panelAbout.add(lblCharsetInfo);
    panelAbout.add(lblBetaTesters);

    btnSupportInfo = new JButton("Support Info file");
    // Support info button under the website link in the right column.
    btnSupportInfo.setBounds(547, 117, 174, 29);
    panelAbout.add(btnSupportInfo);

    lblSysteminfo = new JLabel("Systeminfo");
    lblSysteminfo.setBounds(15, 435, 733, 20);
    panelAbout.add(lblSysteminfo);

    popupAdmins = new JPopupMenu();
    // The revoke item starts disabled; this popup is created and attached only here, near the end
    // of the constructor.
    mItemRevokeAdminRights = new JMenuItem(NTeDI.getString("mItemRevokeAdminRights"));
    mItemRevokeAdminRights.setEnabled(false);
    popupAdmins.add(mItemRevokeAdminRights);
    tblAdmins.setComponentPopupMenu(popupAdmins);

    popupAccessList = new JPopupMenu();
    mItemDeleteFromAccessList = new JMenuItem(NTeDI.getString("mItemDeleteFromAccessList"));
    // The delete item starts disabled. The constructor builds popupAccessList without attaching it
    // to tblAccessList.
    mItemDeleteFromAccessList.setEnabled(false);
    popupAccessList.add(mItemDeleteFromAccessList);
    
    popupTree = new JPopupMenu();
    mItemTreeCancel = new JMenuItem(NTeDI.getString("mItemTreeCancel"));
    mItemTreeRefresh = new JMenuItem(NTeDI.getString("mItemTreeRefresh"));
    mItemTreeExpandAll = new JMenuItem(NTeDI.getString("mItemTreeExpandAll"));
    mItemTreeCollapseAll = new JMenuItem(NTeDI.getString("mItemTreeCollapseAll"));
    // Tree popup order: cancel, separator, then refresh, expand all and collapse all.
    popupTree.add(mItemTreeCancel);
    popupTree.addSeparator();
    popupTree.add(mItemTreeRefresh);
    popupTree.add(mItemTreeExpandAll);
    popupTree.add(mItemTreeCollapseAll);
    
    popupServerSelection = new JPopupMenu();
    mItemServerSelectionCancel = new JMenuItem(NTeDI.getString("mItemServerSelectionListCancel"));
    mItemServerSelectionClear = new JMenuItem(NTeDI.getString("mItemServerSelectionListClear"));
    // Server selection popup: cancel, separator, clear.
    popupServerSelection.add(mItemServerSelectionCancel);
    popupServerSelection.addSeparator();
    popupServerSelection.add(mItemServerSelectionClear);
    
    // The glass pane is the last part built.
    glassPane = new ioNsh();
    // JRootPane gives the new glass pane the visibility of the old one, which is hidden by
    // default, so this pane starts invisible until other code shows it.
    this.setGlassPane(glassPane); 
  }

}
