/*
 * Builds the client's main window and system-tray menu at startup. inGic first sets the
 * cross-platform look and feel, loads settings from the RICKN object and picks the UI language. It
 * then builds the tray popup, creates the ONEss window, fills its language and country combos and
 * repairs stored country and coordinate values. It applies any saved window bounds, state, divider
 * locations and column widths, installs cell renderers and starts a one-second clock task. The
 * size and position fields keep the value -1 or 0 until set, and only non-sentinel values are
 * applied, so they must be filled before inGic runs. The inner NTeDI listener passes edits of a
 * table's first column to ABLal.
 */
package de.lanrito.frn.client;

import java.awt.AWTException;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The tray listeners created in inGic read ONEss_19, which inGic creates only after the tray menu
 * is built. This works because those listeners run only when the user acts later, never during
 * inGic itself.
 */
public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener, WindowStateListener {

	/** Logger */
	protected static Log log = LogFactory.getLog(WoRTa.class);

	/**
	 * Main window, null until inGic assigns it; every restore step in inGic that touches it runs
	 * after that assignment.
	 */
	de.lanrito.frn.client.ONEss ONEss_19;

	private String atiMe;
	private String deRMe;
	private String FIEsT;

	String eRsHe;

	private String TRayS;

	private int inGic = 0;

	private ArrayList<yNclI> WoRTa_4;

	private boolean ioNsh = false;
	private boolean ecTAx = false;

	private int waRIc;

	/** Frame width */
	private int DouNT = -1;
	/** Frame height */
	private int ioNsh_2 = -1;
	/** Frame x-position */
	private int ecTAx_2 = -1;
	/** Frame y-position */
	private int RtHER_2 = -1;

	/** Divider location of the split pane NTeDI_17. */
	int hyPhe = -1;
	/** Divider location of the split pane ONEss_12. */
	int YaNpr = -1;

	/** Window state of the main window. */
	private int tiNSL = -1;

	/** Timer for the clock display */
	private Timer NTeDI_5 = new Timer(true);
	/** TimerTask for the clock display */
	private TimerTask NTeDI_6;
	private TimerTask ONEss_5;
	/**
	 * Like the clock timer, both timers are created with isDaemon true, so a pending task on them
	 * never keeps the JVM alive after the last non-daemon thread ends.
	 */
	private Timer WoRTa_5 = new Timer(true);
	private Timer inGic_2 = new Timer(true);
	private TimerTask inGic_3;

	int RablY = 0;

	int whiNT = 0;

	int ateDI = 1;

	/**
	 * Stays null when the platform has no system tray, and is set back to null when adding it to
	 * the tray throws, so null means no tray icon is shown.
	 */
	private TrayIcon NTeDI_9 = null;
	/**
	 * Tooltip prefix built in inGic; a status text is appended to it, e.g. with Client.FOriL "X"
	 * the tooltip becomes "Java FRN_Client [X]: QRV".
	 */
	private String tLeSt = null;
	/**
	 * Hide/show item whose label inGic switches between mItemHide and mItemShow to match the
	 * window state.
	 */
	MenuItem NTeDI_10;
	/**
	 * The three status checkboxes QRT, QRL and QRV; their listeners clear the other two, so at
	 * most one is checked at a time.
	 */
	private CheckboxMenuItem NTeDI_11;
	private CheckboxMenuItem ONEss_7;
	private CheckboxMenuItem WoRTa_8;

	private ArrayList<String> inGic_4 = null;

	int ieRow = -1;
	int IcTin = -1;

	private ScheduledExecutorService ONEss_8 = null;

	private int FOriL = 0;

	private int HyRAn_2 = 0;

	/**
	 * Case-insensitive pattern: one letter or digit, then 5 to 253 characters from letters, digits
	 * and @ . _ % + -, so whole matches are 6 to 254 characters long; "ab" fails because it is too
	 * short.
	 */
	private static Pattern NTeDI_13 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE);

	/** Column widths of the table inGic_8. */
	private int ONEss_10[] = new int[7];
	/** Column widths of the table ioNsh_7. */
	private int WoRTa_9[] = new int[4];

	/**
	 * --- Forwards changes of the check column to the station list ---
	 */
	final class NTeDI implements TableModelListener {
		private WoRTa owner;

		NTeDI() {
			owner = WoRTa.this;
		}

		@Override
		public final void tableChanged(final TableModelEvent e) {
			int row, column;
			Boolean checked;
			TableModel model;
			String ctx;

			// Only the first row of the event is read, so a change spanning several rows passes on
			// just that row.
			row = e.getFirstRow();
			column = e.getColumn();

			// Events for all columns report TableModelEvent.ALL_COLUMNS (-1), not 0, so row
			// inserts and whole-table refreshes are not passed on; only edits of column 0 are.
			if(column == 0) {
				model = (TableModel)e.getSource();
				// Column 0 must hold a Boolean and column 2 a String, or these casts throw
				// ClassCastException.
				checked = (Boolean)model.getValueAt(row, column);
				ctx = (String)model.getValueAt(row, 2);
				WoRTa.log.debug(ctx + ":" + checked);
				// The column-2 text acts as the key and the new checkbox value as the state for
				// the call into ABLal.
				ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
			}
		} // tableChanged
	} // NTeDI

	/**
	 * Initializes the GUI.
	 */
	private void inGic() {
		// The order of steps matters: the look and feel is set before any Swing component exists
		// so every component gets it, and NTeDI.NTeDI(language) runs before the getString calls
		// that label the tray items and the window.
		log.debug("initGUI() ...");

		String language;
		de.lanrito.frn.client.RICKN iniFile;

		boolean correctingInifileNecessary;
		DefaultComboBoxModel model;
		String country;
		String latitude;
		String longitude;

		/** tray icon image */
		URL iconURL;
		Image image;

		getLocale();

		try {
			// If the cross-platform look and feel cannot be loaded, each exception is only logged
			// and the default look and feel stays active; startup continues.
			String lafName = UIManager.getCrossPlatformLookAndFeelClassName();
			UIManager.setLookAndFeel(lafName);
			// At trace level, logs each FontUIResource default as key, name, style and size, e.g.
			// "Button.font: Dialog bold 12".
			if(log.isTraceEnabled()) {
				log.trace("UIManager LookAndFeelClassName: " + lafName);
				for(Map.Entry entry : UIManager.getDefaults().entrySet()) {
					Object key = entry.getKey();
					Object value = UIManager.get(key);
					if(value != null && value instanceof javax.swing.plaf.FontUIResource) {
						FontUIResource fr = (FontUIResource)value;
						String strStyle;
						if(fr.isBold()) {
							strStyle = fr.isItalic() ? "bolditalic" : "bold";
						} else {
							strStyle = fr.isItalic() ? "italic" : "plain";
						}
						log.trace(key + ": " + fr.getName() + " " + strStyle + " " + fr.getSize());
					}
				} // for
			}
		} catch(ClassNotFoundException e) {
			log.error(e);
		} catch(InstantiationException e) {
			log.error(e);
		} catch(IllegalAccessException e) {
			log.error(e);
		} catch(UnsupportedLookAndFeelException e) {
			log.error(e);
		}

		// Client.NTeDI().NTeDI is called with rising values 30, 35, 40 and 45 as inGic passes its
		// stages.
		Client.NTeDI().NTeDI(30);
		iniFile = RICKN.NTeDI();
		iniFile.af();
		F();

		Client.NTeDI().NTeDI(35);

		// With no stored language, the locale's language or country code picks one, and the first
		// match in this order wins. For example fr_CH gives French, pt_PT gives "Portuguese
		// (Brazil)" because "pt" matches, and en_AT gives English. Only a derived value is passed
		// to iniFile.e and ag; a non-empty stored value is kept as is.
		language = iniFile.HElyD();
		if (language == null || language.isEmpty()) {
			if ("de".equals(getLocale().getLanguage()) || "DE".equals(getLocale().getCountry())) language = "German";
			else if ("fi".equals(getLocale().getLanguage()) || "FI".equals(getLocale().getCountry())) language = "Finnish";
			else if ("fr".equals(getLocale().getLanguage()) || "FR".equals(getLocale().getCountry())) language = "French";
			else if ("el".equals(getLocale().getLanguage()) || "GR".equals(getLocale().getCountry())) language = "Greek";
			else if ("hu".equals(getLocale().getLanguage()) || "HU".equals(getLocale().getCountry())) language = "Hungarian";
			else if ("it".equals(getLocale().getLanguage()) || "IT".equals(getLocale().getCountry())) language = "Italian";
			else if ("pt".equals(getLocale().getLanguage()) || "BR".equals(getLocale().getCountry())) language = "Portuguese (Brazil)";
			else if ("es".equals(getLocale().getLanguage()) || "ES".equals(getLocale().getCountry())) language = "Spanish";
			else if ("ru".equals(getLocale().getLanguage()) || "RU".equals(getLocale().getCountry())) language = "Russian";
			else language = "English";
			iniFile.e(language);
			iniFile.ag();
		}
		de.lanrito.frn.client.NTeDI.NTeDI(language);

		// Without tray support the tray fields, including NTeDI_10, stay null.
		if(!SystemTray.isSupported()) {
			log.debug("SystemTray is not supported.");
		} else {
			tLeSt = "Java FRN_Client" + (Client.FOriL != null ? " [" + Client.FOriL + "]: " : ": ");

			image = null;
			// If the resource is missing, image stays null and is passed to TrayIcon as is.
			iconURL = getClass().getResource("/resources/pc/pc-qrt.png");
			if (iconURL != null) {
				ImageIcon icon = new ImageIcon(iconURL, "jFRN_Client tray icon");
				image = icon.getImage();
			}
			NTeDI_9 = new TrayIcon(image);
			NTeDI_9.setImageAutoSize(true);
			PopupMenu popup = new PopupMenu();
			NTeDI_10 = new MenuItem(de.lanrito.frn.client.NTeDI.getString("mItemHide"));
			Menu statusMenu = new Menu(de.lanrito.frn.client.NTeDI.getString("menuStatus"));
			NTeDI_11 = new CheckboxMenuItem("QRT");
			ONEss_7 = new CheckboxMenuItem("QRL");
			WoRTa_8 = new CheckboxMenuItem("QRV");
			MenuItem exitItem = new MenuItem(de.lanrito.frn.client.NTeDI.getString("mItemExit"));

			statusMenu.add(NTeDI_11);
			statusMenu.add(ONEss_7);
			statusMenu.add(WoRTa_8);
			popup.add(NTeDI_10);
			popup.add(statusMenu);
			popup.add(exitItem);

			// Toggles the window between ICONIFIED and NORMAL and switches the label to match, so
			// the item always offers the opposite action.
			NTeDI_10.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					if (ONEss_19.getState() != Frame.ICONIFIED) {
						ONEss_19.setState(Frame.ICONIFIED);
						NTeDI_10.setLabel(de.lanrito.frn.client.NTeDI.getString("mItemShow"));
					} else {
						ONEss_19.setState(Frame.NORMAL);
						NTeDI_10.setLabel(de.lanrito.frn.client.NTeDI.getString("mItemHide"));
					}
				} // actionPerformed
			});

			exitItem.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Sends WINDOW_CLOSING to the frame, so exiting from the tray goes through the
					// same window-closing handling as the window's close button.
					ONEss_19.dispatchEvent(new WindowEvent(ONEss_19, WindowEvent.WINDOW_CLOSING));
				} // actionPerformed
			});

			// AWT setState on a CheckboxMenuItem does not fire ItemEvents, so clearing the other
			// two does not call their listeners again. Unchecking the current item leaves none
			// checked and the tooltip unchanged.
			NTeDI_11.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					WoRTa_8.setState(false);
					ONEss_7.setState(false);
					if (NTeDI_11.getState()) {
						NTeDI_9.setToolTip(tLeSt + "QRT");
					}
				} // itemStateChanged
			});

			ONEss_7.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					WoRTa_8.setState(false);
					NTeDI_11.setState(false);
					if (ONEss_7.getState()) {
						NTeDI_9.setToolTip(tLeSt + "QRL");
					}
				} // itemStateChanged
			});

			WoRTa_8.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					NTeDI_11.setState(false);
					ONEss_7.setState(false);
					if (WoRTa_8.getState()) {
						NTeDI_9.setToolTip(tLeSt + "QRV");
					}
				} // itemStateChanged
			});

			// The initial tooltip ends in "offline". Checking QRT afterwards through setState
			// fires no ItemEvent, so the tooltip still says "offline" until the user picks a
			// status.
			NTeDI_9.setPopupMenu(popup);
			NTeDI_9.setToolTip(tLeSt + "offline");
			NTeDI_11.setState(true);
			try {
				// SystemTray.add throws AWTException when the tray is unavailable; the icon is
				// then dropped by nulling the field.
				SystemTray.getSystemTray().add(NTeDI_9);
			} catch(AWTException e) {
				log.error("TrayIcon could not be added.", e);
				NTeDI_9 = null;
			}
		} // if SystemTray.isSupported()

		// Prevent the tooltip from dismissing early
		ToolTipManager.sharedInstance().setDismissDelay(15000);

		// The window is created only after the tray exists, so the steps below may set the tray
		// label from the saved window state.
		ONEss_19 = new de.lanrito.frn.client.ONEss();
		ONEss_19.DouNT_4.setText("OS: " + Client.waRIc + " " + Client.DouNT +
								   ", Locale: " + getLocale());
		ONEss_19.ioNsh_4.setText(Client.GRagE);
		ONEss_19.NTeDI_9.setText(Client.IcTin);

		// The list is rebuilt from scratch. For a non-editable combo, setSelectedItem ignores a
		// value that is not in the list, so an unknown language name leaves "English", the first
		// item added, selected.
		ONEss_19.WoRTa_4.removeAllItems();
		ONEss_19.WoRTa_4.addItem("English");
		ONEss_19.WoRTa_4.addItem("Finnish");
		ONEss_19.WoRTa_4.addItem("French");
		ONEss_19.WoRTa_4.addItem("German");
		ONEss_19.WoRTa_4.addItem("Greek");
		ONEss_19.WoRTa_4.addItem("Hungarian");
		ONEss_19.WoRTa_4.addItem("Italian");
		ONEss_19.WoRTa_4.addItem("Portuguese (Brazil)");
		ONEss_19.WoRTa_4.addItem("Russian");
		ONEss_19.WoRTa_4.addItem("Spanish");
		ONEss_19.WoRTa_4.setSelectedItem(language);

		// Country names must match the stored value exactly, because the lookup below compares
		// with getIndexOf.
		ONEss_19.ioNsh_3.removeAllItems();
		ONEss_19.ioNsh_3.addItem("Afghanistan");
		ONEss_19.ioNsh_3.addItem("Albania");
		ONEss_19.ioNsh_3.addItem("Algeria");
		ONEss_19.ioNsh_3.addItem("American Samoa");
		ONEss_19.ioNsh_3.addItem("Andorra");
		ONEss_19.ioNsh_3.addItem("Angola");
		ONEss_19.ioNsh_3.addItem("Anguilla");
		ONEss_19.ioNsh_3.addItem("Antarctica");
		ONEss_19.ioNsh_3.addItem("Antigua and Barbuda");
		ONEss_19.ioNsh_3.addItem("Argentina");
		ONEss_19.ioNsh_3.addItem("Armenia");
		ONEss_19.ioNsh_3.addItem("Aruba");
		ONEss_19.ioNsh_3.addItem("Ascension Island");
		ONEss_19.ioNsh_3.addItem("Australia");
		ONEss_19.ioNsh_3.addItem("Austria");
		ONEss_19.ioNsh_3.addItem("Azerbaijan");
		ONEss_19.ioNsh_3.addItem("Bahamas");
		ONEss_19.ioNsh_3.addItem("Bahrain");
		ONEss_19.ioNsh_3.addItem("Bangladesh");
		ONEss_19.ioNsh_3.addItem("Barbados");
		ONEss_19.ioNsh_3.addItem("Belarus");
		ONEss_19.ioNsh_3.addItem("Belgium");
		ONEss_19.ioNsh_3.addItem("Belize");
		ONEss_19.ioNsh_3.addItem("Benin");
		ONEss_19.ioNsh_3.addItem("Bermuda");
		ONEss_19.ioNsh_3.addItem("Bhutan");
		ONEss_19.ioNsh_3.addItem("Bolivia");
		ONEss_19.ioNsh_3.addItem("Bosnia and Herzegovina");
		ONEss_19.ioNsh_3.addItem("Botswana");
		ONEss_19.ioNsh_3.addItem("Bouvet Island");
		ONEss_19.ioNsh_3.addItem("Brazil");
		ONEss_19.ioNsh_3.addItem("British Indian Ocean Territory");
		ONEss_19.ioNsh_3.addItem("Brunei Darussalam");
		ONEss_19.ioNsh_3.addItem("Bulgaria");
		ONEss_19.ioNsh_3.addItem("Burkina Faso");
		ONEss_19.ioNsh_3.addItem("Burundi");
		ONEss_19.ioNsh_3.addItem("Cambodia");
		ONEss_19.ioNsh_3.addItem("Cameroon");
		ONEss_19.ioNsh_3.addItem("Canada");
		ONEss_19.ioNsh_3.addItem("Cape Verde");
		ONEss_19.ioNsh_3.addItem("Cayman Islands");
		ONEss_19.ioNsh_3.addItem("Central African Republic");
		ONEss_19.ioNsh_3.addItem("Chad");
		ONEss_19.ioNsh_3.addItem("Chile");
		ONEss_19.ioNsh_3.addItem("China");
		ONEss_19.ioNsh_3.addItem("Christmas Island");
		ONEss_19.ioNsh_3.addItem("Cocos (Keeling) Islands");
		ONEss_19.ioNsh_3.addItem("Colombia");
		ONEss_19.ioNsh_3.addItem("Comoros");
		ONEss_19.ioNsh_3.addItem("Congo");
		ONEss_19.ioNsh_3.addItem("Congo, The Democratic Republic of the");
		ONEss_19.ioNsh_3.addItem("Cook Islands");
		ONEss_19.ioNsh_3.addItem("Costa Rica");
		ONEss_19.ioNsh_3.addItem("Cote D'ivoire");
		ONEss_19.ioNsh_3.addItem("Croatia");
		ONEss_19.ioNsh_3.addItem("Cuba");
		ONEss_19.ioNsh_3.addItem("Cyprus");
		ONEss_19.ioNsh_3.addItem("Czech Republic");
		ONEss_19.ioNsh_3.addItem("Denmark");
		ONEss_19.ioNsh_3.addItem("Djibouti");
		ONEss_19.ioNsh_3.addItem("Dominica");
		ONEss_19.ioNsh_3.addItem("Dominican Republic");
		ONEss_19.ioNsh_3.addItem("East Timor");
		ONEss_19.ioNsh_3.addItem("Ecuador");
		ONEss_19.ioNsh_3.addItem("Egypt");
		ONEss_19.ioNsh_3.addItem("El Salvador");
		ONEss_19.ioNsh_3.addItem("Equatorial Guinea");
		ONEss_19.ioNsh_3.addItem("Eritrea");
		ONEss_19.ioNsh_3.addItem("Estonia");
		ONEss_19.ioNsh_3.addItem("Ethiopia");
		ONEss_19.ioNsh_3.addItem("Falkland Islands");
		ONEss_19.ioNsh_3.addItem("Faroe Islands");
		ONEss_19.ioNsh_3.addItem("Fiji");
		ONEss_19.ioNsh_3.addItem("Finland");
		ONEss_19.ioNsh_3.addItem("France");
		ONEss_19.ioNsh_3.addItem("France, Metropolitan");
		ONEss_19.ioNsh_3.addItem("French Guiana");
		ONEss_19.ioNsh_3.addItem("French Polynesia");
		ONEss_19.ioNsh_3.addItem("French Southern Territories");
		ONEss_19.ioNsh_3.addItem("Gabon");
		ONEss_19.ioNsh_3.addItem("Gambia");
		ONEss_19.ioNsh_3.addItem("Georgia");
		ONEss_19.ioNsh_3.addItem("Germany");
		ONEss_19.ioNsh_3.addItem("Ghana");
		ONEss_19.ioNsh_3.addItem("Gibraltar");
		ONEss_19.ioNsh_3.addItem("Great Britain");
		ONEss_19.ioNsh_3.addItem("Greece");
		ONEss_19.ioNsh_3.addItem("Greenland");
		ONEss_19.ioNsh_3.addItem("Grenada");
		ONEss_19.ioNsh_3.addItem("Guadeloup");
		ONEss_19.ioNsh_3.addItem("Guam");
		ONEss_19.ioNsh_3.addItem("Guatemala");
		ONEss_19.ioNsh_3.addItem("Guernsey");
		ONEss_19.ioNsh_3.addItem("Guinea");
		ONEss_19.ioNsh_3.addItem("Guinea-bissau");
		ONEss_19.ioNsh_3.addItem("Guyana");
		ONEss_19.ioNsh_3.addItem("Haiti");
		ONEss_19.ioNsh_3.addItem("Heard and Mc Donald Islands");
		ONEss_19.ioNsh_3.addItem("Honduras");
		ONEss_19.ioNsh_3.addItem("Hong Kong");
		ONEss_19.ioNsh_3.addItem("Hungary");
		ONEss_19.ioNsh_3.addItem("Iceland");
		ONEss_19.ioNsh_3.addItem("India");
		ONEss_19.ioNsh_3.addItem("Indonesia");
		ONEss_19.ioNsh_3.addItem("Iran (Islamic Republic of)");
		ONEss_19.ioNsh_3.addItem("Iraq");
		ONEss_19.ioNsh_3.addItem("Ireland");
		ONEss_19.ioNsh_3.addItem("Isle of Man");
		ONEss_19.ioNsh_3.addItem("Israel");
		ONEss_19.ioNsh_3.addItem("Italy");
		ONEss_19.ioNsh_3.addItem("Jamaica");
		ONEss_19.ioNsh_3.addItem("Japan");
		ONEss_19.ioNsh_3.addItem("Jersey");
		ONEss_19.ioNsh_3.addItem("Jordan");
		ONEss_19.ioNsh_3.addItem("Kazakhstan");
		ONEss_19.ioNsh_3.addItem("Kenya");
		ONEss_19.ioNsh_3.addItem("Kiribati");
		ONEss_19.ioNsh_3.addItem("Korea, Democratic People's Republic of");
		ONEss_19.ioNsh_3.addItem("Korea, Republic of");
		ONEss_19.ioNsh_3.addItem("Kuwait");
		ONEss_19.ioNsh_3.addItem("Kyrgyzstan");
		ONEss_19.ioNsh_3.addItem("Lao People's Democratic Republic");
		ONEss_19.ioNsh_3.addItem("Latvia");
		ONEss_19.ioNsh_3.addItem("Lebanon");
		ONEss_19.ioNsh_3.addItem("Lesotho");
		ONEss_19.ioNsh_3.addItem("Liberia");
		ONEss_19.ioNsh_3.addItem("Liechtenstein");
		ONEss_19.ioNsh_3.addItem("Lithuania");
		ONEss_19.ioNsh_3.addItem("Luxembourg");
		ONEss_19.ioNsh_3.addItem("Macau");
		ONEss_19.ioNsh_3.addItem("Macedonia, The Former Yugoslav Republic of");
		ONEss_19.ioNsh_3.addItem("Madagascar");
		ONEss_19.ioNsh_3.addItem("Malawi");
		ONEss_19.ioNsh_3.addItem("Malaysia");
		ONEss_19.ioNsh_3.addItem("Maldives");
		ONEss_19.ioNsh_3.addItem("Mali");
		ONEss_19.ioNsh_3.addItem("Malta");
		ONEss_19.ioNsh_3.addItem("Marshall Islands");
		ONEss_19.ioNsh_3.addItem("Martinique");
		ONEss_19.ioNsh_3.addItem("Mauritania");
		ONEss_19.ioNsh_3.addItem("Mauritius");
		ONEss_19.ioNsh_3.addItem("Mayotte");
		ONEss_19.ioNsh_3.addItem("Mexico");
		ONEss_19.ioNsh_3.addItem("Micronesia, Federated States of");
		ONEss_19.ioNsh_3.addItem("Moldova, Republic of");
		ONEss_19.ioNsh_3.addItem("Monaco");
		ONEss_19.ioNsh_3.addItem("Mongolia");
		ONEss_19.ioNsh_3.addItem("Montenegro");
		ONEss_19.ioNsh_3.addItem("Montserrat");
		ONEss_19.ioNsh_3.addItem("Morocco");
		ONEss_19.ioNsh_3.addItem("Mozambique");
		ONEss_19.ioNsh_3.addItem("Myanmar");
		ONEss_19.ioNsh_3.addItem("Namibia");
		ONEss_19.ioNsh_3.addItem("Nauru");
		ONEss_19.ioNsh_3.addItem("Nepal");
		ONEss_19.ioNsh_3.addItem("Netherlands");
		ONEss_19.ioNsh_3.addItem("Netherlands Antilles");
		ONEss_19.ioNsh_3.addItem("New Caledonia");
		ONEss_19.ioNsh_3.addItem("New Zealand");
		ONEss_19.ioNsh_3.addItem("Nicaragua");
		ONEss_19.ioNsh_3.addItem("Niger");
		ONEss_19.ioNsh_3.addItem("Nigeria");
		ONEss_19.ioNsh_3.addItem("Niue");
		ONEss_19.ioNsh_3.addItem("Norfolk Island");
		ONEss_19.ioNsh_3.addItem("Northern Mariana Islands");
		ONEss_19.ioNsh_3.addItem("Norway");
		ONEss_19.ioNsh_3.addItem("Oman");
		ONEss_19.ioNsh_3.addItem("Pakistan");
		ONEss_19.ioNsh_3.addItem("Palau");
		ONEss_19.ioNsh_3.addItem("Palestinian National Authority");
		ONEss_19.ioNsh_3.addItem("Panama");
		ONEss_19.ioNsh_3.addItem("Papua New Guinea");
		ONEss_19.ioNsh_3.addItem("Paraguay");
		ONEss_19.ioNsh_3.addItem("Peru");
		ONEss_19.ioNsh_3.addItem("Philippines");
		ONEss_19.ioNsh_3.addItem("Pitcairn Island");
		ONEss_19.ioNsh_3.addItem("Poland");
		ONEss_19.ioNsh_3.addItem("Portugal");
		ONEss_19.ioNsh_3.addItem("Puerto Rico");
		ONEss_19.ioNsh_3.addItem("Qatar");
		ONEss_19.ioNsh_3.addItem("Reunion Island");
		ONEss_19.ioNsh_3.addItem("Romania");
		ONEss_19.ioNsh_3.addItem("Russian Federation");
		ONEss_19.ioNsh_3.addItem("Rwanda");
		ONEss_19.ioNsh_3.addItem("Saint Kitts and Nevis");
		ONEss_19.ioNsh_3.addItem("Saint Lucia");
		ONEss_19.ioNsh_3.addItem("Saint Vincent and the Grenadines");
		ONEss_19.ioNsh_3.addItem("Samoa");
		ONEss_19.ioNsh_3.addItem("San Marino");
		ONEss_19.ioNsh_3.addItem("Sao Tome and Principe");
		ONEss_19.ioNsh_3.addItem("Saudi Arabia");
		ONEss_19.ioNsh_3.addItem("Senegal");
		ONEss_19.ioNsh_3.addItem("Serbia");
		ONEss_19.ioNsh_3.addItem("Seychelles");
		ONEss_19.ioNsh_3.addItem("Sierra Leone");
		ONEss_19.ioNsh_3.addItem("Singapore");
		ONEss_19.ioNsh_3.addItem("Slovakia (Slovak Republic)");
		ONEss_19.ioNsh_3.addItem("Slovenia");
		ONEss_19.ioNsh_3.addItem("Solomon Islands");
		ONEss_19.ioNsh_3.addItem("Somalia");
		ONEss_19.ioNsh_3.addItem("South Africa");
		ONEss_19.ioNsh_3.addItem("South Georgia and the South Sandwich Islands");
		ONEss_19.ioNsh_3.addItem("Spain");
		ONEss_19.ioNsh_3.addItem("Sri Lanka");
		ONEss_19.ioNsh_3.addItem("St. Helena");
		ONEss_19.ioNsh_3.addItem("St. Pierre and Miquelon");
		ONEss_19.ioNsh_3.addItem("Sudan");
		ONEss_19.ioNsh_3.addItem("Suriname");
		ONEss_19.ioNsh_3.addItem("Svalbard and Jan Mayen Islands");
		ONEss_19.ioNsh_3.addItem("Swaziland");
		ONEss_19.ioNsh_3.addItem("Sweden");
		ONEss_19.ioNsh_3.addItem("Switzerland");
		ONEss_19.ioNsh_3.addItem("Syrian Arab Republic");
		ONEss_19.ioNsh_3.addItem("Taiwan, Province of China");
		ONEss_19.ioNsh_3.addItem("Tajikistan");
		ONEss_19.ioNsh_3.addItem("Tanzania");
		ONEss_19.ioNsh_3.addItem("Thailand");
		ONEss_19.ioNsh_3.addItem("Tibet");
		ONEss_19.ioNsh_3.addItem("Timor-Leste");
		ONEss_19.ioNsh_3.addItem("Togo");
		ONEss_19.ioNsh_3.addItem("Tokelau");
		ONEss_19.ioNsh_3.addItem("Tonga");
		ONEss_19.ioNsh_3.addItem("Trinidad and Tobago");
		ONEss_19.ioNsh_3.addItem("Tunisia");
		ONEss_19.ioNsh_3.addItem("Turkey");
		ONEss_19.ioNsh_3.addItem("Turkmenistan");
		ONEss_19.ioNsh_3.addItem("Turks and Caicos Islands");
		ONEss_19.ioNsh_3.addItem("Tuvalu");
		ONEss_19.ioNsh_3.addItem("Uganda");
		ONEss_19.ioNsh_3.addItem("Ukraine");
		ONEss_19.ioNsh_3.addItem("United Arab Emirates");
		ONEss_19.ioNsh_3.addItem("United Kingdom");
		ONEss_19.ioNsh_3.addItem("United States");
		ONEss_19.ioNsh_3.addItem("United States Minor Outlying Islands");
		ONEss_19.ioNsh_3.addItem("Uruguay");
		ONEss_19.ioNsh_3.addItem("Uzbekistan");
		ONEss_19.ioNsh_3.addItem("Vanuatu");
		ONEss_19.ioNsh_3.addItem("Vatican City State (Holy See)");
		ONEss_19.ioNsh_3.addItem("Venezuela");
		ONEss_19.ioNsh_3.addItem("Viet Nam");
		ONEss_19.ioNsh_3.addItem("Virgin Islands (British)");
		ONEss_19.ioNsh_3.addItem("Virgin Islands (U.S.)");
		ONEss_19.ioNsh_3.addItem("Wallis and Futuna Islands");
		ONEss_19.ioNsh_3.addItem("Western Sahara");
		ONEss_19.ioNsh_3.addItem("Yemen");
		ONEss_19.ioNsh_3.addItem("Zambia");
		ONEss_19.ioNsh_3.addItem("Zimbabwe");

		// A missing, empty or unknown stored country falls back to "Germany" and the fallback is
		// written back through iniFile.RICKN. For example, a stored "Deutschland" is not in the
		// list, so "Germany" is selected and saved.
		correctingInifileNecessary = false;
		if((country = iniFile.RablY()) == null || country.isEmpty()) {
			ONEss_19.ioNsh_3.setSelectedItem("Germany");
			correctingInifileNecessary = true;
		} else {
			model = (DefaultComboBoxModel)ONEss_19.ioNsh_3.getModel();
			if(model.getIndexOf(country) != -1) {
				ONEss_19.ioNsh_3.setSelectedItem(country);
			} else {
				ONEss_19.ioNsh_3.setSelectedItem("Germany");
				correctingInifileNecessary = true;
			}
		}
		if(correctingInifileNecessary) {
			iniFile.RICKN((String)ONEss_19.ioNsh_3.getSelectedItem());
		}
		// The stored value "WINDOWS-1252" is replaced in the ini object by "ISO-8859-1"; any other
		// value is left untouched.
		if ("WINDOWS-1252".equals(iniFile.ieRow())) {
			iniFile.cImaR("ISO-8859-1");
		}
		// Both values must be non-null and non-blank after trim before the last character is read,
		// so substring(length - 1) is never called on an empty string. For example, latitude
		// "13.4e" and longitude "52.5N" become "13.4E" and "52.5N", are swapped, and the swapped
		// pair is stored through ioNsh.
		latitude = iniFile.rIToR();
		longitude = iniFile.EACHE();
		if (latitude != null && longitude != null) {
			latitude = latitude.trim();
			longitude = longitude.trim();
			if (!latitude.isEmpty() && !longitude.isEmpty()) {
				latitude = latitude.toUpperCase();
				longitude = longitude.toUpperCase();
				if(log.isDebugEnabled()) {
					log.debug("latitude=" + latitude + " - " + latitude.substring(latitude.length() -1));
					log.debug("longitude=" + longitude + " - " + longitude.substring(longitude.length() -1));
				}
				// Swap latitude and longitude if they were stored the wrong way round
				if ("E".equals(latitude.substring(latitude.length() -1)) && "N".equals(longitude.substring(longitude.length() -1))) {
					String tmp = new String(latitude);
					latitude = longitude;
					longitude = tmp;
					iniFile.ioNsh(latitude, longitude);
				}
			}
		}
		// iniFile.ah is called only when all three conditions hold: ateDI is "PC", uphIp is "yes",
		// and FIEsT differs from RICKN.tTell.
		if ("PC".equals(iniFile.ateDI())) {
			if ("yes".equals(iniFile.uphIp())) {
				if (!RICKN.tTell.equals(iniFile.FIEsT())) {
					iniFile.ah();
				}
			}
		}

		// Bounds are restored only when all four values were set. If any of them is still -1, the
		// window keeps the size and position it had on creation.
		if (DouNT != -1 && ioNsh_2 != -1 &&
			ecTAx_2 != -1 && RtHER_2 != -1) {
			ONEss_19.setBounds(ecTAx_2, RtHER_2, DouNT, ioNsh_2);
		}

		// Besides restoring the state, the tray item label is set to match it. This relies on
		// NTeDI_10 having been created in the tray branch above.
		if (tiNSL != -1) {
			ONEss_19.setState(tiNSL);
			if(tiNSL == Frame.ICONIFIED) {
				NTeDI_10.setLabel(de.lanrito.frn.client.NTeDI.getString("mItemShow"));
		 	} else {
				NTeDI_10.setLabel(de.lanrito.frn.client.NTeDI.getString("mItemHide"));
			}
		}

		if (hyPhe != -1) {
			ONEss_19.NTeDI_17.setDividerLocation(hyPhe);
		}
		if (YaNpr != -1) {
			ONEss_19.ONEss_12.setDividerLocation(YaNpr);
		}
		// Saved widths are applied to columns 1 to 6 only, and only when positive. Index 0 of
		// ONEss_10 is never used, and column 0 keeps its own width with the waRIc renderer.
		ONEss_19.inGic_8.getColumnModel().getColumn(0).setCellRenderer(new waRIc());
		for (int i = 1; i < 7; i++) {
			if (ONEss_10[i] > 0) {
				ONEss_19.inGic_8.getColumnModel().getColumn(i).setPreferredWidth(ONEss_10[i]);
			}
		}

		// setWidth(0) alone is clamped to the default minimum width, so the minimum is set to 0
		// and then the maximum. Setting the maximum to 0 pulls the width down to 0, and the user
		// cannot drag the column open again. All four tables must have at least seven columns.
		if(Client.inGic_2) {
			// Hide column 6 of these tables
			ONEss_19.inGic_8.getColumnModel().getColumn(6).setWidth(0);
			ONEss_19.inGic_8.getColumnModel().getColumn(6).setMinWidth(0);
			ONEss_19.inGic_8.getColumnModel().getColumn(6).setMaxWidth(0);

			ONEss_19.DouNT_8.getColumnModel().getColumn(6).setWidth(0);
			ONEss_19.DouNT_8.getColumnModel().getColumn(6).setMinWidth(0);
			ONEss_19.DouNT_8.getColumnModel().getColumn(6).setMaxWidth(0);

			ONEss_19.WoRTa_10.getColumnModel().getColumn(6).setWidth(0);
			ONEss_19.WoRTa_10.getColumnModel().getColumn(6).setMinWidth(0);
			ONEss_19.WoRTa_10.getColumnModel().getColumn(6).setMaxWidth(0);

			ONEss_19.ONEss_13.getColumnModel().getColumn(6).setWidth(0);
			ONEss_19.ONEss_13.getColumnModel().getColumn(6).setMinWidth(0);
			ONEss_19.ONEss_13.getColumnModel().getColumn(6).setMaxWidth(0);
		}

		// Column 7 is always hidden
		ONEss_19.inGic_8.getColumnModel().getColumn(7).setWidth(0);
		ONEss_19.inGic_8.getColumnModel().getColumn(7).setMinWidth(0);
		ONEss_19.inGic_8.getColumnModel().getColumn(7).setMaxWidth(0);

		// Unlike the table above, widths for ioNsh_7 start at index 0, so all four columns take a
		// positive saved width.
		ONEss_19.ioNsh_7.getColumnModel().getColumn(3).setCellRenderer(new atiMe(ONEss_19.ioNsh_7));
		for (int i = 0; i < 4; i++) {
			if (WoRTa_9[i] > 0) {
				ONEss_19.ioNsh_7.getColumnModel().getColumn(i).setPreferredWidth(WoRTa_9[i]);
			}
		}

		// Each column gets its own new inGic renderer instance; for NTeDI_19 it is column 1, not
		// column 0.
		ONEss_19.DouNT_8.getColumnModel().getColumn(0).setCellRenderer(new inGic());
		ONEss_19.WoRTa_10.getColumnModel().getColumn(0).setCellRenderer(new inGic());
		ONEss_19.ONEss_13.getColumnModel().getColumn(0).setCellRenderer(new inGic());
		ONEss_19.NTeDI_19.getColumnModel().getColumn(1).setCellRenderer(new inGic());
		// Each part of the title is trimmed and replaced by "" when null. For example, values " A
		// " and "B" with account ID X give "Java FRN_Client V 4.9.4 - [A, B] - Account-ID: X".
		ONEss_19.setTitle("Java FRN_Client V 4.9.4 - [" + (iniFile.ecTAx() != null ? iniFile.ecTAx().trim() : "") + ", " +
						  (iniFile.RtHER() != null ? iniFile.RtHER().trim() : "") + "]" +
						  (Client.FOriL != null ? " - Account-ID: " +
						  Client.FOriL : ""));

		ONEss_19.ecTAx_4.setText("Java FRN_Client V 4.9.4 [Build 2023.02.04.1632]");

		// At startup only tab 1 is enabled among tabs 1 to 3; tabs 2 and 3 stay disabled.
		ONEss_19.tabbedPane.setEnabledAt(1, true);
		ONEss_19.tabbedPane.setEnabledAt(2, false);
		ONEss_19.tabbedPane.setEnabledAt(3, false);

		// If the model lookup returns -1 for the stored eRsHe, a whiNT built from the ini values
		// is added first, so that entry exists before waRIc selects it. The casts on the next
		// lines assume the selected item is a non-null whiNT.
		ONEss_19.NTeDI_6.removeAllItems();
		WoRTa(false);
		if(((ateDI)ONEss_19.NTeDI_6.getModel()).WoRTa(iniFile.eRsHe()) == -1) {
			ONEss_19.NTeDI_6.addItem(new whiNT(iniFile.eRsHe(), iniFile.HyRAn_2() + "", iniFile.EWriS()));
		}
		((ateDI)ONEss_19.NTeDI_6.getModel()).waRIc(iniFile.eRsHe());
		ONEss_19.NTeDI_6.setComponentPopupMenu(ONEss_19.hyPhe_5);
		ONEss_19.GRagE_4.setText(((whiNT)ONEss_19.NTeDI_6.getSelectedItem()).ONEss());

		// The combo receives exactly one item, taken from the selected entry's WoRTa(), and index
		// 0 is selected.
		ONEss_19.inGic_3.removeAllItems();
		ONEss_19.inGic_3.addItem(((whiNT)ONEss_19.NTeDI_6.getSelectedItem()).WoRTa());
		ONEss_19.inGic_3.setSelectedIndex(0);

		// Only the codes "AV", "NA" and "AB" select a radio button; any other stored value leaves
		// the current selection unchanged.
		if ("AV".equals(iniFile.TRayS())) ONEss_19.DouNT_7.setSelected(true);
		else if ("NA".equals(iniFile.TRayS())) ONEss_19.inGic_7.setSelected(true);
		else if ("AB".equals(iniFile.TRayS())) ONEss_19.waRIc_7.setSelected(true);

		ioNsh(true);

		// All three components get the same maximum of 32768.
		ONEss_19.WoRTa_8.setMaximum(32768);
		ONEss_19.NTeDI_13.setMaximum(32768);
		ONEss_19.ONEss_8.setMaximum(32768);

		s();
		t();
		u();
		v();
		w();

		Euted();

		// These controls start disabled or cleared; the text field is emptied and shown in gray.
		ONEss_19.whiNT_4.setEnabled(false);
		ONEss_19.whiNT_4.setToolTipText(de.lanrito.frn.client.NTeDI.getString("ttTextMessage"));
		ONEss_19.ioNsh_2.setSelected(false);
		ONEss_19.ioNsh_2.setEnabled(false);
		ONEss_19.NTeDI_23.setText("");
		ONEss_19.NTeDI_23.setForeground(Color.GRAY);

		ONEss_19.deRMe.setEnabled(false);

		RtHER.NTeDI(ONEss_19);

		// Clock
		NTeDI_6 = new TimerTask() {

			@Override
			public final void run() {
				// The task runs on the daemon timer thread, not on the Swing event thread. Each
				// value below 10 gets a leading zero, so 7:05:09 shows as "07", "05" and "09". The
				// three setText calls are grouped under one lock.
				Calendar calendar = GregorianCalendar.getInstance();

				calendar.setTime(new Date());

				int hh = calendar.get(Calendar.HOUR_OF_DAY);
				int mm = calendar.get(Calendar.MINUTE);
				int ss = calendar.get(Calendar.SECOND);

				synchronized(ONEss_19.inGic_4.getTreeLock()) {
					ONEss_19.ONEss_5.setText(hh < 10 ? "0" + hh : "" + hh);
					ONEss_19.WoRTa_5.setText(mm < 10 ? "0" + mm : "" + mm);
					ONEss_19.inGic_4.setText(ss < 10 ? "0" + ss : "" + ss);
				}
			} // run
		}; // NTeDI_6
		// Starts at once and repeats at a fixed rate every 1000 ms, so missed runs are caught up
		// rather than skipped.
		NTeDI_5.scheduleAtFixedRate(NTeDI_6, 0, 1000);

		waRIc(" ", " ");

		Client.NTeDI().NTeDI(40);

		Client.NTeDI().NTeDI(45);

		// Check whether the account data is complete
		String callsignValue = iniFile.ecTAx();
		// A value that is null, or that is empty after trim, counts as missing; a password of
		// three spaces is missing.
		String operator = iniFile.RtHER();
		String emailaddr = iniFile.hyPhe();
		String passwd = iniFile.tiNSL();

		// When any account value is missing, FOriL is disabled and the window switches to tab 1
		// with NTeDI_18 at index 0. NTeDI is then called with a ChangeEvent whose source is
		// tabbedPane. When all four are present, FOriL is enabled.
		if(callsignValue == null || operator == null || emailaddr == null || passwd == null ||
		   callsignValue.trim().isEmpty() || operator.trim().isEmpty() || emailaddr.trim().isEmpty() || passwd.trim().isEmpty()) {
			ONEss_19.FOriL.setEnabled(false);
			ONEss_19.tabbedPane.setSelectedIndex(1);
			ONEss_19.NTeDI_18.setSelectedIndex(0);
			NTeDI(new ChangeEvent(ONEss_19.tabbedPane));
		} else {
			ONEss_19.FOriL.setEnabled(true);
		}

		log.debug("initGUI() done.");
	} // inGic

}
