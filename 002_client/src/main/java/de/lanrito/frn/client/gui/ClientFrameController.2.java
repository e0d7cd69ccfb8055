package de.lanrito.frn.client.gui;

import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;
import java.awt.Color;
import java.awt.MenuItem;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI,
		de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener,
		WindowStateListener {

	protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

	private static ClientFrameController NTeDI_2 = null;

	de.lanrito.frn.client.gui.ONEss ONEss_3;
	private int WoRTa = 0;
	/**
	 * SimpleDateFormat is not thread-safe, so this shared instance must be used by one thread at a
	 * time.
	 */
	private SimpleDateFormat WoRTa_2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	private String TRayS;
	private String iTChi;
	private String ECtAt;
	private String deBoS;
	private String rvErs;
	private String cImaR;
	String ysEse;
	
	private ArrayList<MuteBlockAdminListRow> inGic_2;
	private boolean ioNsh = false;
	private int waRIc;

	/**
	 * In this group of fields, -1 means no value is stored, and the matching restore step is
	 * skipped.
	 */
	private int DouNT = -1;
	private int ioNsh_2 = -1;
	private int ecTAx_3 = -1;
	private int RtHER_2 = -1;
	int hyPhe_2 = -1;
	int YaNpr = -1;
	private int tiNSL = -1;
	/**
	 * A daemon Timer, so its pending tasks do not keep the JVM running on exit.
	 */
	private Timer NTeDI_7 = new Timer(true);
	private ClientFrameController$99 NTeDI_8;
	private ClientFrameController$78 NTeDI_9;
	private Timer WoRTa_4 = null;
	private ClientFrameController$80 NTeDI_11;
	private Timer waRIc_2 = null;
	int RablY = 0;
	int auDGE = 0;
	int whiNT = 0;
	private boolean hyPhe_3;
	private MenuItem NTeDI_16;
	private de.lanrito.frn.client.ABLal NTeDI_18 = null;
	private int ieRow = -1;
	private int GRagE = -1;
	private int IcTin = -1;
	private ScheduledExecutorService ONEss_8 = null;
	private int FOriL = 0;
	private int HyRAn = 0;
	private int atiMe = 0;
	private int deRMe = 0;
	private whiNT NTeDI_21 = null;
	private whiNT ONEss_9 = null;
	private int ABLal = 0;
	/**
	 * The first character must be a letter or digit, followed by 5 to 253 allowed characters, so
	 * the total length is 6 to 254. For example, "ab1234" matches and "ab123" does not. Matching
	 * ignores case.
	 */
	private static Pattern NTeDI_22 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE);
	private static Pattern ONEss_10 = Pattern.compile("^[A-Z0-9._%+-]{1,64}@(?:(?=[A-Z0-9-]{1,63}\\.)[A-Z0-9]+(?:-[A-Z0-9]+)*\\.){1,8}[A-Z]{2,63}$", Pattern.CASE_INSENSITIVE);
	/**
	 * Holds the preferred widths for the seven columns 0 to 6 of NTeDI_23. Index 0 is never
	 * applied, and a value of 0 means unset.
	 */
	private int[] ONEss_11 = new int[7];
	private int[] WoRTa_7 = new int[5];
	
	/**
	 * Forwards edits of the column-0 checkbox as the pair of the column-2 value and its new state.
	 * The casts require column 0 to hold a Boolean and column 2 a String. Row inserts and deletes
	 * report getColumn() as -1 and are ignored.
	 */
	final class NTeDI implements TableModelListener {

		private ClientFrameController ONEss;

		NTeDI() {
			ONEss = ClientFrameController.this;
		}

		@Override
		public final void tableChanged(final TableModelEvent e) {
			int row = e.getFirstRow();
			int column;
			if ((column = e.getColumn()) == 0) {
				TableModel model;
				Boolean checked = (Boolean) (model = (TableModel) e.getSource()).getValueAt(row, column);
				String ctx = (String) model.getValueAt(row, 2);
				ClientFrameController.NTeDI_12.debug(ctx + ":" + checked);
				de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
			}
		}
	}

	/**
	 * Builds and fills the main frame from the stored settings, starts the timers and threads, and
	 * reports progress. Values missing from the settings are given defaults, and most of those
	 * defaults are persisted on the spot.
	 */
	public final void inGic() {
	    // This object is registered before any of the setup that follows.
	    de.lanrito.frn.client.sEsSE.NTeDI().ieRow(this);
	    auDGE();
	    new Thread(de.lanrito.frn.client.inGic.NTeDI()).start();
	    // The values passed here rise from 20 to 100 over the course of this method.
	    Client.NTeDI().NTeDI(20);
	    final ClientFrameController controller = this;
	    NTeDI_12.debug("initGUI() ...");
	    controller.NTeDI_2();
	    Client.NTeDI().NTeDI(30);
	    final de.lanrito.frn.client.icani settings;
	    (settings = de.lanrito.frn.client.icani.NTeDI()).aB();
	    Client.NTeDI().NTeDI(35);
	    String pref;
	    String theme;
	    // Only these six theme names are accepted. A missing, empty or unknown name is replaced by
	    // "Nord" and saved at once.
	    if ((theme = settings.ErIST()) == null || theme.isEmpty() || (!"Standard".equals(theme) && !"Nimbus".equals(theme) && !"ArcDark".equals(theme) && !"Black".equals(theme) && !"CyanLight".equals(theme) && !"Nord".equals(theme))) {
	      theme = "Nord";
	      settings.C(theme);
	      settings.aC();
	    }
	    if ((pref = settings.oNEws()) != null && !pref.isEmpty()) {
	        String zoom = null;
	        // A stored zoom of "-2" is narrowed to "-1" and "+2" to "+1". Other non-empty values
	        // are kept as stored, and a missing value becomes "0". Only a changed value is saved.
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
	    
	    // Theme and zoom are applied before ONEss_3 is constructed further down.
	    controller.NTeDI(theme, pref);
	  
	    // A missing value is stored as "no". The check against "yes" further down then hides the
	    // two whiNT components on a fresh setup.
	    if ((pref = settings.LArAm()) == null || pref.isEmpty()) {
	        settings.E("no");
	        settings.aC();
	      }
	    ateDI.NTeDI();
	    Client.NTeDI().NTeDI(40);
	    controller.P();
	    Client.NTeDI().NTeDI(45);
	    // With no stored language, one is derived from the locale. A match on either the language
	    // code or the country code is enough, and the checks run in this order, so the first hit
	    // wins. For example, de_FR gives German and en_DE gives German, while fr_CH gives French.
	    // The derived name is persisted, but a stored name is used as it is.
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
	      settings.f(pref);
	      settings.aC();
	    }
	    // By this point pref holds either the stored language or the derived one.
	    de.lanrito.frn.client.NTeDI.NTeDI(pref);
	    controller.DouNT();
	    ToolTipManager.sharedInstance().setDismissDelay(15000);
	    controller.ONEss_3 = new de.lanrito.frn.client.gui.ONEss();
	    controller.ONEss_3.tiNSL_3.setText(Client.ecTAx);
	    controller.ONEss_3.DouNT_4.setText(new StringBuilder().append("OS: ").append(Client.inGic).append(" ").append(Client.waRIc).append(", Locale: ").append(controller.NTeDI_2()).toString());
	    controller.ONEss_3.ioNsh_4.setText(Client.atiMe);
	    controller.ONEss_3.NTeDI_11.setText(Client.deRMe);
	    // These names must be spelled exactly like the derived names above, because
	    // setSelectedItem matches items by equals.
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
	    boolean change = false;
	    // getIndexOf compares with equals, so a stored country must match an entry exactly,
	    // including case. Anything else, or no value at all, falls back to Germany. The fallback
	    // is written back through cImaR only in that case.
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
	    // A stored "WINDOWS-1252" is replaced by "ISO-8859-1". Every other encoding value is left
	    // alone.
	    if ("WINDOWS-1252".equals(settings.sEsSE())) {
	      settings.ysEse("ISO-8859-1");
	    }
	    String latitude = settings.UNdul();
	    String longitude = settings.arEcL();
	    if (latitude != null && longitude != null) {
	      latitude = latitude.trim();
	      longitude = longitude.trim();
	      // Both values are non-empty after trimming here, so taking the last character with
	      // substring(length - 1) cannot fail.
	      if (!latitude.isEmpty() && !longitude.isEmpty()) {
	        latitude = latitude.toUpperCase();
	        longitude = longitude.toUpperCase();
	        NTeDI_12.debug(new StringBuilder().append("latitude=").append(latitude).append(" - ").append(latitude.substring(latitude.length() - 1)).toString());
	        NTeDI_12.debug(new StringBuilder().append("longitude=").append(longitude).append(" - ").append(longitude.substring(longitude.length() - 1)).toString());
	        // latitude and longitude stored the wrong way round are swapped back
	        if ("E".equals(latitude.substring(latitude.length() - 1)) && "N".equals(longitude.substring(longitude.length() - 1))) {
	          settings.hyPhe(longitude, new String(latitude));
	        }
	      }
	    }
	    // aD runs only when all three conditions hold.
	    if ("PC".equals(settings.HyRAn()) && "yes".equals(settings.EACHE()) && !de.lanrito.frn.client.icani.rIToR.equals(settings.iTChi())) {
	      settings.aD();
	    }
	    // The bounds are restored only when all four values are set, -1 meaning unset. They map to
	    // setBounds(x, y, width, height), so ecTAx_3 and RtHER_2 are the position and DouNT and
	    // ioNsh_2 are the size.
	    if (controller.DouNT != -1 && controller.ioNsh_2 != -1 && controller.ecTAx_3 != -1 && controller.RtHER_2 != -1) {
	      controller.ONEss_3.setBounds(controller.ecTAx_3, controller.RtHER_2, controller.DouNT, controller.ioNsh_2);
	    }
	    if (controller.tiNSL != -1) {
	      controller.ONEss_3.setState(controller.tiNSL);
	      // The menu label follows the restored state: "mItemShow" when the window starts
	      // iconified and "mItemHide" otherwise. It is only set when hyPhe_3 is true.
	      if (controller.hyPhe_3) {
	        if (controller.tiNSL == JFrame.ICONIFIED) {
	          controller.NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemShow"));
	        }
	        else {
	          controller.NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemHide"));
	        }
	      }
	    }
	    if (controller.hyPhe_2 != -1) {
	      controller.ONEss_3.NTeDI_21.setDividerLocation(controller.hyPhe_2);
	    }
	    if (controller.YaNpr != -1) {
	      controller.ONEss_3.ONEss_15.setDividerLocation(controller.YaNpr);
	    }
	    controller.ONEss_3.NTeDI_23.getColumnModel().getColumn(0).setCellRenderer(new inGic());
	    // Index 0 is skipped because column 0 keeps the renderer set just above. A width of 0 or
	    // less counts as unset and keeps the table's default.
	    for (int i = 1; i < 7; i++) {
	      if (controller.ONEss_11[i] > 0) {
	        controller.ONEss_3.NTeDI_23.getColumnModel().getColumn(i).setPreferredWidth(controller.ONEss_11[i]);
	      }
	    }
	    // Width, minimum and maximum are all set to 0 to hide a column. With the width alone, the
	    // minimum width or a user drag could bring it back. These four columns are hidden only
	    // when Client.inGic_2 is set.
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
	    // These columns are always hidden, whatever the flag above says.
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
	    // One top-aligned renderer is shared by columns 0 to 3. Column 4 gets its own renderer,
	    // which is bound to this table.
	    final DefaultTableCellRenderer tableRenderer;
	    (tableRenderer = new DefaultTableCellRenderer()).setVerticalAlignment(SwingConstants.TOP);
	    controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(0).setCellRenderer(tableRenderer);
	    controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(1).setCellRenderer(tableRenderer);
	    controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(2).setCellRenderer(tableRenderer);
	    controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(3).setCellRenderer(tableRenderer);
	    controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(4).setCellRenderer(new TRayS(controller.ONEss_3.ioNsh_7));
	    // Entries 0 to 3 of WoRTa_7 size columns 1 to 4. Column 0 and entry 4 are not touched by
	    // this loop.
	    for (int i = 0; i < 4; i++) {
	      if (controller.WoRTa_7[i] > 0) {
	        controller.ONEss_3.ioNsh_7.getColumnModel().getColumn(i + 1).setPreferredWidth(controller.WoRTa_7[i]);
	      }
	    }
	    controller.ONEss_3.ONEss_17.getColumnModel().getColumn(0).setCellRenderer(new WoRTa());
	    controller.ONEss_3.WoRTa_11.getColumnModel().getColumn(0).setCellRenderer(new WoRTa());
	    controller.ONEss_3.inGic_9.getColumnModel().getColumn(0).setCellRenderer(new WoRTa());
	    controller.ONEss_3.waRIc_7.getColumnModel().getColumn(1).setCellRenderer(new WoRTa());
	    controller.ONEss_3.setTitle(new StringBuilder().append("Java FRN_Client V 5.01.5 - [").append(settings.RablY().trim()).append(", ").append(settings.auDGE().trim()).append("]").append((Client.ABLal != null ? new StringBuilder().append(" - Account-ID: ").append(Client.ABLal).toString() : "")).toString());
	    controller.ONEss_3.ecTAx_5.setText("Java FRN_Client V 5.01.5 [Build 2024.10.08.2118]");
	    controller.ONEss_3.NTeDI_22.setEnabledAt(1, true);
	    controller.ONEss_3.NTeDI_22.setEnabledAt(2, false);
	    controller.ONEss_3.NTeDI_22.setEnabledAt(3, false);
	    controller.ONEss_3.NTeDI_9.removeAllItems();
	    controller.WoRTa(false);
	    // When the stored entry is not in the model (the lookup returns -1), it is added first so
	    // that the selection call after it can find it.
	    if (((IcTin) controller.ONEss_3.NTeDI_9.getModel()).WoRTa(settings.ECtAt()) == -1) {
	      controller.ONEss_3.NTeDI_9.addItem(new GRagE(settings.ECtAt(), new StringBuilder().append(settings.HyRAn_3()).toString(), settings.rvErs()));
	    }
	    ((IcTin) controller.ONEss_3.NTeDI_9.getModel()).waRIc(settings.ECtAt());
	    controller.ONEss_3.NTeDI_9.setComponentPopupMenu(controller.ONEss_3.hyPhe_6);
	    controller.ONEss_3.GRagE_4.setText(((GRagE) controller.ONEss_3.NTeDI_9.getSelectedItem()).ioNsh());
	    controller.ONEss_3.inGic_5.removeAllItems();
	    controller.ONEss_3.inGic_5.addItem(((GRagE) controller.ONEss_3.NTeDI_9.getSelectedItem()).ecTAx());
	    // The box holds exactly one item after the add above, so index 0 is always valid.
	    controller.ONEss_3.inGic_5.setSelectedIndex(0);
	    // Only "AV", "NA" and "AB" select a button. Any other value, or null, leaves all three as
	    // they are.
	    if ("AV".equals(settings.deBoS())) {
	      controller.ONEss_3.WoRTa_10.setSelected(true);
	    }
	    else if ("NA".equals(settings.deBoS())) {
	      controller.ONEss_3.NTeDI_18.setSelected(true);
	    }
	    else if ("AB".equals(settings.deBoS())) {
	      controller.ONEss_3.ONEss_12.setSelected(true);
	    }
	    controller.ioNsh(true);
	    controller.ONEss_3.WoRTa_8.setMaximum(32768);
	    controller.ONEss_3.NTeDI_16.setMaximum(32768);
	    controller.ONEss_3.ONEss_10.setMaximum(32768);
	    controller.B();
	    controller.C();
	    controller.E();
	    controller.F();
	    controller.G();
	    controller.LatSo();
	    controller.ONEss_3.whiNT_4.setEnabled(false);
	    controller.ONEss_3.whiNT_4.setToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttTextMessage"));
	    controller.ONEss_3.ioNsh_2.setSelected(false);
	    controller.ONEss_3.ioNsh_2.setEnabled(false);
	    controller.ONEss_3.NTeDI_27.setText("");
	    controller.ONEss_3.NTeDI_27.setForeground(Color.GRAY);
	    controller.ONEss_3.deRMe.setEnabled(false);
	    hyPhe.NTeDI(controller.ONEss_3);
	    controller.NTeDI_8 = new ClientFrameController$99(controller);
	    // Only an exact "yes" starts the two whiNT threads. Any other value hides both components
	    // instead.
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
	    // A TimerTask can be scheduled only once, so it is created just above and scheduled here
	    // exactly once. It runs first with no delay and then every 1000 ms on the daemon Timer.
	    controller.NTeDI_7.scheduleAtFixedRate(controller.NTeDI_8, 0L, 1000L);
	    controller.DouNT(" ", " ");
	    Client.NTeDI().NTeDI(50);
	    final String name = settings.RablY();
	    final String account = settings.auDGE();
	    final String server = settings.whiNT();
	    final String port = settings.GRagE();
	    final String key = settings.ateDI();
	    final String device = settings.ieRow();
	    // All six connection settings must be non-null and non-blank after trimming before FOriL
	    // is enabled. If any one is missing, the user is taken to tab 1, sub-tab 0. The change
	    // handler is then called directly, because JTabbedPane fires no change event when tab 1
	    // was already the selected tab.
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
	    controller.waRIc_2();
	    Client.NTeDI().NTeDI(75);
	    // A periodic task on a ScheduledExecutorService stops for good once a run throws, so
	    // failures inside the scheduled call end the 30-second cycle silently. The first run comes
	    // 30 seconds after start, not at once.
	    if (Client.WoRTa_2) {
	      controller.ONEss_8 = Executors.newScheduledThreadPool(5);
	      controller.ONEss_8.scheduleAtFixedRate(new Runnable() {
	        @Override
	        public final void run() {
	          ClientFrameController.access$000(ClientFrameController.this);
	        }
	      }, 30L, 30L, TimeUnit.SECONDS);
	    }
	    Client.NTeDI().NTeDI(100);
	    // This last step is queued on the event dispatch thread, so it runs only after everything
	    // above and after any events already waiting.
	    SwingUtilities.invokeLater(new ClientFrameController$88(this));
	}
}
