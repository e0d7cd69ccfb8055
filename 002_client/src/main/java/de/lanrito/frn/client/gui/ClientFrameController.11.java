package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
import de.lanrito.frn.client.values.CharacterSetComboBoxItem;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;
import de.lanrito.frn.client.values.SysmanServerComboBoxItem;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.regex.Pattern;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa,
		de.lanrito.frn.client.ateDI, de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe,
		de.lanrito.frn.client.hyPhe, ComponentListener, WindowStateListener {

	protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

	de.lanrito.frn.client.gui.ONEss ONEss_3;

	private String MERWI = "Nord";
	private int WoRTa = 0;
	/**
	 * SimpleDateFormat is not thread-safe, so this shared instance must stay on one thread.
	 */
	private SimpleDateFormat WoRTa_2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	
	private String eRsHe;
	private String TRayS;
	private String EWriS;
	private String iTChi;
	private String tLeSt;
	private String OnOpe;
	private String rESse;
	String RICKN;
	private String cImaR;

	private ArrayList<MuteBlockAdminListRow> ONEss_4;
	private ArrayList<MuteBlockAdminListRow> WoRTa_3;
	private ArrayList<MuteBlockAdminListRow> inGic_2;
	
	private boolean ioNsh = false;
	private boolean RtHER = false;
	private int waRIc;
	private int DouNT = -1;
	private int ecTAx_3 = -1;
	private int RtHER_2 = -1;
	int YaNpr = -1;
	private int tiNSL = -1;

	private String RDEra;

	private Color NTeDI_6;

	private Object NTeDI_8;

	private Timer ONEss_5 = null;

	private Timer WoRTa_4 = null;

	private Timer inGic_4 = null;

	private Timer waRIc_2 = null;

	int RablY = 0;
	int auDGE = 0;
	int whiNT = 0;

	private boolean hyPhe_3;

	private String eLesT = null;

	private CheckboxMenuItem NTeDI_17;

	private ArrayList<String> waRIc_3 = null;

	private String TaTed;

	private String NgSul;
	private boolean LkWAL_3 = false;
	private int ieRow = -1;
	private int GRagE = -1;
	private int IcTin = -1;
	private boolean YaNpr_2 = false;
	private int FOriL = 0;
	private int HyRAn = 0;
	private int atiMe = 0;
	private boolean tiNSL_2 = false;
	private int deRMe = 0;
	private boolean RablY_2 = false;
	private boolean auDGE_2 = false;
	private boolean whiNT_2 = false;
	private boolean ateDI_3 = false;
	private boolean ieRow_2 = false;
	private String IENEL = null;
	private String Ftedb = null;
	private String iSToU = null;
	private boolean GRagE_2 = false;
	private int ABLal = 0;
	private int GaRdi = 0;
	private int FIEsT = 0;
	/**
	 * One letter or digit, then 5 to 253 letters, digits or @._%+- characters, ignoring case. That
	 * gives 6 to 254 characters in all.
	 */
	private static Pattern NTeDI_22 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE);

	private String Euted;

	private String yNclI;

	boolean IcTin_2 = false;
	
	private int[] ONEss_11 = new int[7];

	final class NTeDI implements TableModelListener {

		private ClientFrameController ONEss;
 
		NTeDI() {
			this.ONEss = ClientFrameController.this;
		}

		/**
		 * Forwards a changed checkbox in the first column, keyed by the third column.
		 */
		@Override
		public final void tableChanged(TableModelEvent e) {

			int row = e.getFirstRow();
			int column = e.getColumn();

			// Only single-column edits of column 0 are handled. Events for all columns (column -1)
			// and for other columns are ignored. Only the first row of the event is read, and the
			// model must hold a Boolean in column 0 and a String in column 2, or the casts fail.
			if( column == 0 ) {
				TableModel model = (TableModel)e.getSource();
				Boolean checked = (Boolean)model.getValueAt(row, column);
		        String ctx = (String)model.getValueAt(row, 2);
		        NTeDI_12.debug(ctx + ":" + checked);
		        de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
			}
		}

	}

	/**
	 * Handles tab changes. The event source must be a JTabbedPane, and each branch reloads or
	 * refocuses the controls of the selected tab.
	 */
	public final void NTeDI(ChangeEvent e) {

		JTabbedPane tabbedPane = (JTabbedPane)e.getSource();

		NTeDI_12.trace("selected tabbedPane: " + tabbedPane.getSelectedIndex());
		// This flag is cleared on every tab change, whichever tab is selected.
		LkWAL_3 = false;
		final de.lanrito.frn.client.icani config = de.lanrito.frn.client.icani.NTeDI();
		
		if( tabbedPane.getSelectedIndex() == 1 ) {

			// While tab 1 is shown, tabs 0 and 2 to 5 are disabled. Selecting tab 0 re-enables
			// only tabs 4 and 5.
			this.ONEss_3.NTeDI_22.setEnabledAt(0, false);
			this.ONEss_3.NTeDI_22.setEnabledAt(2, false);
			this.ONEss_3.NTeDI_22.setEnabledAt(3, false);
			this.ONEss_3.NTeDI_22.setEnabledAt(4, false);
			this.ONEss_3.NTeDI_22.setEnabledAt(5, false);

			// The two values are joined with no separator.
			this.ONEss_3.RtHER_4.setText("Configuration file: " + Client.DouNT + Client.RablY);

			String theme = config.ErIST();

			// A missing or unlisted theme falls back to "Nord", and the combo box is set to match.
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
			
			// An empty or missing value counts as 0. Any other text that is not a whole number,
			// such as "1.5", makes the Integer constructor throw NumberFormatException.
			int fontSizeChange = new Integer(fontSizeDeviation).intValue();
			this.ONEss_3.inGic_12.getModel().setValue(fontSizeChange);
			// Each checkbox like this is selected only for the exact lowercase "yes". Any other
			// value, including null, clears it.
			this.ONEss_3.FIEsT_2.setSelected("yes".equals(config.LArAm()));

			String language = config.pRoNs();

			if(language == null || language.isEmpty()) {
				this.ONEss_3.WoRTa_4.setSelectedItem("English");
			} else {
				this.ONEss_3.WoRTa_4.setSelectedItem(language);
			}

			// The first item whose C() equals the stored value is selected. If none matches, the
			// selection stays as it was.
			for(short ii=0; ii<this.ONEss_3.NTeDI_8.getModel().getSize(); ++ii) {
				SysmanServerComboBoxItem item = (SysmanServerComboBoxItem)this.ONEss_3.NTeDI_8.getModel().getElementAt(ii);
				if( item.C().equals(config.OnOpe()) ) {
					this.ONEss_3.NTeDI_8.setSelectedIndex(ii);
					break;
				}
			}

			for(short ii=0; ii<this.ONEss_3.ecTAx_4.getModel().getSize(); ++ii) {
				de.lanrito.frn.client.gui.NTeDI item = (de.lanrito.frn.client.gui.NTeDI)this.ONEss_3.ecTAx_4.getModel().getElementAt(ii);
				if( item.NTeDI().equals(config.atilL()) ) {
					this.ONEss_3.ecTAx_4.setSelectedIndex(ii);
					// LArAm() runs only when a stored value matches an item.
					this.LArAm();
					break;
				}
			}

			for(short ii=0; ii<this.ONEss_3.ioNsh_3.getModel().getSize(); ++ii) {
				CharacterSetComboBoxItem item = (CharacterSetComboBoxItem)this.ONEss_3.ioNsh_3.getModel().getElementAt(ii);
				// On names starting with "windows", ignoring case, the i() value is compared.
				// Otherwise j() is compared. In both cases the first match wins, and no match
				// leaves the selection unchanged.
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
				// A country that is not in the list falls back to "Germany", as an empty one does.
				// The model must be a DefaultComboBoxModel for this cast.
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
					// Drops the "[jCLNT...]" prefix plus the one character after the bracket, and
					// lowers the field limit by the same amount. Example: "[jCLNT12] text" has the
					// bracket at index 8, so the text becomes "text" and the limit becomes 50 - 8
					// - 2 = 40. If the bracket is the last character, the text becomes empty.
					int bracketIdx = descr.indexOf("]");

					if(bracketIdx == descr.length()-1)
						descr = "";
					else
						descr = descr.substring(bracketIdx+2);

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

			// These two spinners are editable only while the waRIc_2 checkbox is selected.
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


			// These two spinners are editable only while the sEsSE_3 checkbox is selected.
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
			
			// Three modes: "PC", "CROSS", and anything else, including null. Each branch sets the
			// same controls, so a control added to one branch must be set in all three. Every
			// branch ends with sEsSE() and atiMe().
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

			this.ONEss_3.DouNT_8.setText(config.icani());
			this.ONEss_3.atiMe_4.setText(config.EWriS());
			this.ONEss_3.icani_5.setText(config.iTChi());
			this.ONEss_3.WoRTa_3.setSelected("yes".equals(config.EACHE()));
			this.ONEss_3.sEsSE_5.setText(config.whiNT_2()+"");
			this.ONEss_3.IcTin_4.setText(config.ateDI_3()+"");
			this.ONEss_3.ONEss_19.setText(config.ioNsh()+"");
			this.ONEss_3.FOriL_4.setText(config.ieRow_2()+"");
			this.ONEss_3.deRMe_4.setText(config.GRagE_2()+"");
			this.ONEss_3.HyRAn_5.setText(config.FIEsT_2()+"");
			this.ONEss_3.ABLal_4.setText(config.IcTin_2()+"");
			this.ONEss_3.cImaR_2.setText(config.FOriL_2()+"");
			this.ONEss_3.ONEss_20.setText(config.tLeSt());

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
			// "forced" fills and enables the three fields. Any other value clears and disables
			// them.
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
			// These two fields are filled but always left read-only on this tab.
			this.ONEss_3.IENEL_2.setEnabled(false);
			this.ONEss_3.iSToU_2.setEnabled(false);

			// inGic(false) is queued with invokeLater, so it runs only after the events queued by
			// the setters above have been processed. The focus request runs in the same later
			// pass.
			inGic(true);

			de.lanrito.frn.client.sEsSE.NTeDI();
	    	de.lanrito.frn.client.sEsSE.aE();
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

			// The FOriL control is enabled only when all six values are non-null and non-blank
			// after trimming.
			if(myCall == null || myName == null || myEmail == null || myPassword == null || myCity==null || myCityPart==null || myCall.trim().isEmpty() || myName.trim().isEmpty() || myEmail.trim().isEmpty() || myPassword.trim().isEmpty() || myCity.trim().isEmpty() || myCityPart.trim().isEmpty())
				this.ONEss_3.FOriL.setEnabled(false);
			else
				this.ONEss_3.FOriL.setEnabled(true);

			
			// Focus is requested on a later event-queue pass, after the tab switch has been
			// processed.
			SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  ONEss_3.NTeDI_23.requestFocusInWindow();
			      }
			});

		} else if( tabbedPane.getSelectedIndex() == 5 ) {
			// Scrolling is deferred to a later event-queue pass, after the tab switch has been
			// processed.
			SwingUtilities.invokeLater(new Runnable() {
			      @Override
			      public void run() {
			    	  ClientFrameController.this.scrollLogDown();
			      }
			});
		}
	}

}
