/*
 * Handles the client's configuration form. It lets the user pick a recorder directory under the
 * working directory's "subprocess" folder and stores it as a relative path. It copies every form
 * field into the settings object from RICKN.NTeDI(), saves it, and then checks several saved
 * values against regular expressions, warning about any that fail. Afterwards it re-enables the
 * tabs and reacts to a changed monitor time, sysman address or language, where a language change
 * restarts the program. An inner listener passes check-box changes from a table on to another
 * service.
 */
package de.lanrito.frn.client;

import de.lanrito.frn.client.aprs.APRSUtil;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener, WindowStateListener {

	protected static Log log = LogFactory.getLog(WoRTa.class);

	de.lanrito.frn.client.ONEss ONEss_19;

	/**
	 * Time-of-day pattern, e.g. 14:05.
	 */
	private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");

	/**
	 * Full timestamp pattern, e.g. 03.07.2021 14:05:09.
	 */
	private SimpleDateFormat WoRTa_3 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	private String icani;

	private String HyRAn;

	private String sEsSE;

	private String atiMe;

	private String deRMe;

	private String GaRdi;

	private String FIEsT;

	private String MERWI;

	String eRsHe;

	private String TRayS;

	private int inGic = 0;


	private boolean ecTAx = false;

	/**
	 * Each Timer is created as a daemon, so its thread does not keep the JVM running at exit.
	 */
	private Timer NTeDI_5 = new Timer(true);

	private Timer ONEss_4 = new Timer(true);

	private Timer inGic_2 = new Timer(true);

	private Timer waRIc_2 = new Timer(true);

	private TimerTask waRIc_3;

	int RablY = 0;

	int auDGE = 0;

	int whiNT = 0;

	int ateDI = 1;

	private String tLeSt = null;

	private String OnOpe;

	boolean hyPhe_2 = false;

	/**
	 * ieRow, GRagE_5 and IcTin start at -1. deBoS writes them to the settings only when none is
	 * -1, and then resets all three to -1.
	 */
	int ieRow = -1;

	int GRagE_5 = -1;

	int IcTin = -1;

	private boolean LkWAL_2 = false;

	private int FOriL = 0;

	private int icani_2 = 0;

	private int HyRAn_2 = 0;

	private int sEsSE_2 = 0;

	private int atiMe_2 = 0;

	private boolean YaNpr_2 = false;

	private int deRMe_2 = 0;

	private boolean tiNSL_2 = false;


	public final void ECtAt() {
		// The chooser is rooted at the "subprocess" folder below the process's working directory
		// (user.dir).
		File rootPath = new File(System.getProperty("user.dir") + File.separator + "subprocess");
		log.debug("rootPath: " + rootPath.getAbsolutePath());
		FileSystemView fsv = new ONEss(rootPath);
		
		JFileChooser fileChooser = new JFileChooser(fsv);

		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		
		// Walks the chooser's component tree before it is shown, disabling the new-folder button
		// so only existing directories can be picked.
		NTeDI(fileChooser);

		fileChooser.setAcceptAllFileFilterUsed(false);
		fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.getString("dlgChooseRecorderDir"));
		fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.getString("btnSelectRecorderDir"));
		fileChooser.setApproveButtonMnemonic('s');
		fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.getString("ttSelectRecorderDir"));
		// Blocks until the dialog closes, with ONEss_19 as its parent window.
		int returnVal = fileChooser.showOpenDialog(ONEss_19); 
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File selectedDir = fileChooser.getSelectedFile();
			log.debug("selected dir: " + selectedDir.getAbsolutePath());
			if (selectedDir != null) {
				log.debug("selected dir: " + selectedDir.getAbsolutePath());
				// Stores the path relative to the root by cutting off the root and its separator.
				// Example: root /app/subprocess (15 chars) and selection /app/subprocess/rec1 give
				// substring(16), "rec1". If the root itself is selected, Math.min(16, 15) keeps
				// the index in range and yields "".
				ONEss_19.GaRdi_4.setText(selectedDir.getAbsolutePath().substring(Math.min(rootPath.getAbsolutePath().length() + 1, selectedDir.getAbsolutePath().length())));
			}
		}
	}
	
	/**
	 * Disables the "new folder" button of the file chooser and its sub-containers.
	 */
	private void NTeDI(Container container) {
		// Recurses depth-first through nested containers. A button is matched only when its icon
		// is the very same object as the look-and-feel's newFolderIcon.
		int len = container.getComponentCount();
		for (int i = 0; i < len; i++) {
			Component comp = container.getComponent(i);
			if (comp instanceof JButton) {
				JButton button = (JButton) comp;
				Icon icon = button.getIcon();
				if (icon != null && icon == UIManager.getIcon("FileChooser.newFolderIcon"))
					button.setEnabled(false);
			} else if (comp instanceof Container) {
				NTeDI((Container) comp);
			}
		}		
	}

	/**
	 * Writes the values of the configuration form to the configuration file.
	 */
	public final void deBoS() {
		WoRTa ta = this;
		// First batch of fields, saved by the ag() call below before the rest of the form is read.
		RICKN rickn = RICKN.NTeDI();

		rickn.RDEra(ta.ONEss_19.ateDI_4.getText().trim());
		rickn.ysEse(ta.ONEss_19.WoRTa_11.getText().trim());
		rickn.eLesT(ta.ONEss_19.RtHER_6.getText().trim());
		rickn.Ftedb((String) ta.ONEss_19.ioNsh_3.getSelectedItem());
		rickn.TaTed(ta.ONEss_19.inGic_9.getText().trim());
		rickn.NgSul(ta.ONEss_19.waRIc_9.getText().trim());
		rickn.IENEL(ta.ONEss_19.ieRow_4.getText().trim());
		// Reads forIN() as currently stored, so the saved value decides here, not the check box
		// written later in this method. On anything but "yes" the text gets Client.NTeDI and a
		// space prepended.
		if ("yes".equals(rickn.forIN())) {
			rickn.iSToU(ONEss_2(ta.ONEss_19.ecTAx_7.getText()));
		} else {
			rickn.iSToU(ONEss_2(Client.NTeDI + " " + ta.ONEss_19.ecTAx_7.getText()));
		}
		
		// The save through ag() is bracketed by inGic(true) and inGic(false). The same pattern is
		// repeated after the second batch.
		ta.inGic(true);		
		rickn.ag();		
		ta.inGic(false);

		RICKN iniFile = RICKN.NTeDI();
		boolean languageChanged = false;
		// Remembers a changed language so the program can be restarted at the end of this method.
		if (!((String) ONEss_19.WoRTa_4.getSelectedItem()).equals(iniFile.HElyD())) {
			iniFile.e((String) ONEss_19.WoRTa_4.getSelectedItem());
			languageChanged = true;
		}
		boolean sysmanChanged = false;
		// Remembers a changed sysman address so FIEsT and EWriS are triggered at the end.
		String sysmanAddress = ((omBEs) ONEss_19.waRIc_3.getSelectedItem()).getValue();
		if (!sysmanAddress.equals(iniFile.MERWI())) {
			iniFile.pinTI(sysmanAddress);
			sysmanChanged = true;
		}

		Ftedb charset = (Ftedb) ONEss_19.ecTAx_3.getSelectedItem(); 
		// On an OS name starting with "windows" (any case) the charset's LArAm() value is written
		// to all three settings; otherwise its Cosin() value is.
		if (Client.waRIc.toLowerCase().startsWith("windows")) {			
			iniFile.omBEs(charset.LArAm());
			iniFile.uphIp(charset.LArAm());
			iniFile.NdUck(charset.LArAm());
		} else {
			iniFile.omBEs(charset.Cosin());
			iniFile.uphIp(charset.Cosin());
			iniFile.NdUck(charset.Cosin());
		}
		iniFile.BLeSi((String) ONEss_19.NTeDI_5.getSelectedItem());
		iniFile.OmAnt((String) ONEss_19.ONEss_4.getSelectedItem());
		iniFile.tiNSL(ONEss_4(ONEss_19.tiNSL_4.getText()));
		iniFile.suMNE(ONEss_19.waRIc_2.isSelected() ? "yes" : "no");
		iniFile.LLyGE((String) ONEss_19.NTeDI_25.getModel().getValue());
		iniFile.RablY(((Integer) ONEss_19.ONEss_16.getModel().getValue()));
		iniFile.whiNT(ONEss_19.NTeDI_26.getModel().getValue());
		iniFile.ateDI(ONEss_19.ONEss_17.getModel().getValue());
		iniFile.NeDAV(ONEss_19.HyRAn_2.isSelected() ? "yes" : "no");
		iniFile.ieRow(((Integer) ONEss_19.WoRTa_12.getModel().getValue()));
		iniFile.LatSo(ONEss_19.sEsSE_2.isSelected() ? "yes" : "no");
		iniFile.GRagE(ONEss_4(ONEss_19.RablY_5.getText()));
		iniFile.lauLa(ONEss_19.deRMe_2.isSelected() ? "yes" : "no");
		iniFile.tTell((String) ONEss_19.inGic_10.getModel().getValue());
		iniFile.IcTin(((Integer) ONEss_19.waRIc_10.getModel().getValue()));
		iniFile.FOriL(ONEss_19.WoRTa_13.getModel().getValue());
		iniFile.icani(ONEss_19.inGic_11.getModel().getValue());
		iniFile.usPER(ONEss_19.ABLal_2.isSelected() ? "yes" : "no");
		iniFile.HyRAn(((Integer) ONEss_19.DouNT_10.getModel().getValue()));
		iniFile.tLeSt(ONEss_4(ONEss_19.ysEse_2.getText()));
		
		// Three exclusive modes: "PC" when WoRTa_9 is selected, "CROSS" when NTeDI_14 is, and "GW"
		// otherwise. PC mode forces most numeric values to fixed defaults.
		if (ONEss_19.WoRTa_9.isSelected()) {
			iniFile.yNclI("PC");
			iniFile.Euted("PC Only");
			iniFile.NCIni("");
			iniFile.IDers(ONEss_19.icani_4.getText());
			iniFile.m(ONEss_19.FIEsT_2.isSelected() ? "yes" : "no");
			iniFile.sEsSE(0);
			// Unless the text starts with "VOX:" (any case), the three related values are fixed at
			// 0, 0 and 150 instead of being read from the form.
			if (!ONEss_19.icani_4.getText().toUpperCase().startsWith("VOX:")) {
				iniFile.atiMe(0);
				iniFile.auDGE(0);
				iniFile.deRMe(150);
			} else {
				iniFile.atiMe(ONEss_4(ONEss_19.IcTin_4.getText()));
				iniFile.auDGE(ONEss_4(ONEss_19.ONEss_14.getText()));
				iniFile.deRMe(ONEss_4(ONEss_19.FOriL_4.getText()));
			}
			iniFile.ABLal(0);
			iniFile.OnOpe(0);
			iniFile.GaRdi(0);
			iniFile.FIEsT(15);
			iniFile.HElyD("");
			if (ieRow != -1 && GRagE_5 != -1 && IcTin != -1) {
				iniFile.ECtAt(ieRow);
				iniFile.deBoS(GRagE_5);
				iniFile.RICKN(IcTin);
				ieRow = -1;
				GRagE_5 = -1;
				IcTin = -1;
				// Refreshes the tooltip from the three values just stored.
				ONEss_19.HyRAn.setToolTipText(NTeDI(iniFile.BANnE_2(), iniFile.MERWI_2(), iniFile.EWriS_2()));
			}
		} else if (ONEss_19.NTeDI_14.isSelected()) {
			iniFile.yNclI("CROSS");
			iniFile.Euted("Crosslink");
			iniFile.NCIni(ONEss_19.atiMe_4.getText());
			iniFile.IDers(ONEss_19.icani_4.getText());
			iniFile.m("no");
			iniFile.sEsSE(ONEss_4(ONEss_19.sEsSE_4.getText()));
			iniFile.atiMe(ONEss_4(ONEss_19.IcTin_4.getText()));
			iniFile.auDGE(ONEss_4(ONEss_19.ONEss_14.getText()));
			iniFile.deRMe(ONEss_4(ONEss_19.FOriL_4.getText()));
			iniFile.ABLal(ONEss_4(ONEss_19.deRMe_4.getText()));
			iniFile.OnOpe(ONEss_4(ONEss_19.HyRAn_4.getText()));
			iniFile.GaRdi(ONEss_4(ONEss_19.ABLal_4.getText()));
			iniFile.FIEsT(15);
			iniFile.HElyD("");
		} else {
			iniFile.yNclI("GW");
			String band = ONEss_19.DouNT_9.getText();
			if (band != null) {
				// Pads the band text: a '.' at index 2 gets a leading space ("70.150FM" becomes "
				// 70.150FM"), and an FM, AM or DIG ending gets a trailing space (" 70.150FM ").
				// Both forms are accepted by the optional spaces in the band pattern checked
				// below.
				if (band.length() > 2 && band.substring(2, 3).equals(".")) {
					band = " " + band;
				}
				if (band.endsWith("FM") || band.endsWith("AM") || band.endsWith("DIG")) {
					band = band + " ";
				}
			}
			iniFile.Euted(band);
			iniFile.NCIni(ONEss_19.atiMe_4.getText());
			iniFile.IDers(ONEss_19.icani_4.getText());
			iniFile.m("no");
			iniFile.sEsSE(ONEss_4(ONEss_19.sEsSE_4.getText()));
			iniFile.atiMe(ONEss_4(ONEss_19.IcTin_4.getText()));
			iniFile.auDGE(ONEss_4(ONEss_19.ONEss_14.getText()));
			iniFile.deRMe(ONEss_4(ONEss_19.FOriL_4.getText()));
			iniFile.ABLal(ONEss_4(ONEss_19.deRMe_4.getText()));
			iniFile.OnOpe(ONEss_4(ONEss_19.HyRAn_4.getText()));
			iniFile.GaRdi(ONEss_4(ONEss_19.ABLal_4.getText()));
			iniFile.FIEsT(ONEss_4(ONEss_19.cImaR_2.getText()));
			iniFile.HElyD(ONEss_19.ONEss_15.getText());
		}

		iniFile.loplu(ONEss_19.RICKN_3.getText());
		iniFile.axIIn(ONEss_19.TRayS_4.getText());
		iniFile.OXYsT(ONEss_19.YaNpr_2.isSelected() ? "yes" : "no");
		iniFile.rIToR(ONEss_19.rESse_2.getText());
		iniFile.TivOk(ONEss_19.IcTin_2.isSelected() ? "yes" : "no");
		iniFile.atilL(ONEss_19.tLeSt_2.getText());
		iniFile.HodeR(ONEss_19.auDGE_2.isSelected() ? "yes": "no");
		iniFile.FLErs(ONEss_19.rvErs_2.getText());
		iniFile.arEcL(ONEss_19.GRagE_2.isSelected() ? "yes" : "no");
		iniFile.UNdul(ONEss_19.iTChi_3.getText());
		iniFile.forIN(ONEss_19.RablY_3.isSelected() ? "yes" : "no");
		iniFile.nessu(ONEss_19.EWriS_3.getText());
		iniFile.EACHE(ONEss_19.tiNSL_2.isSelected() ? "yes" : "no");
		iniFile.EOuMs(ONEss_19.OnOpe_2.getText());
		iniFile.OnShu(ONEss_19.whiNT_2.isSelected() ? "yes" : "no");
		iniFile.u(ONEss_19.ECtAt_2.getText());
		iniFile.v(ONEss_19.ateDI_2.isSelected() ? "yes" : "no");
		iniFile.w(ONEss_19.deBoS_2.getText());
		iniFile.x(ONEss_19.ieRow_2.isSelected() ? "yes" : "no");
		iniFile.a(ONEss_19.MERWI_4.getText());
		iniFile.b(ONEss_19.hyPhe_2.isSelected() ? "yes": "no");
		iniFile.d(ONEss_19.ioNsh_8.getText());
		iniFile.c(ONEss_19.ONEss_3.isSelected() ? "yes" : "no");
		iniFile.y(ONEss_19.eRsHe_4.getText());
		iniFile.z(ONEss_19.LkWAL_2.isSelected() ? "yes" : "no");
		iniFile.NPreV(ONEss_19.hyPhe_6.getText());
		iniFile.acRol(ONEss_19.inGic_2.isSelected() ? "yes" : "no");
		iniFile.APSeC(ONEss_19.LkWAL_4.getText());
		iniFile.TielI(ONEss_19.DouNT_2.isSelected() ? "yes" : "no");
		iniFile.eRsHe(ONEss_4(ONEss_19.YaNpr_4.getText()));
		iniFile.TRayS(ONEss_4(ONEss_19.FIEsT_4.getText()));
		iniFile.EWriS(ONEss_4(ONEss_19.BANnE_4.getText()));
		iniFile.ENori(ONEss_19.RtHER_2.isSelected() ? "yes" : "no");
		iniFile.n(ONEss_19.BLeSi.getText());
		iniFile.oNEws(ONEss_19.GaRdi_4.getText());
		iniFile.ErIST(ONEss_19.ecTAx_2.isSelected() ? "yes" : "no");
		iniFile.f(ONEss_19.auDGE_4.getText());
		iniFile.j(ONEss_19.atiMe_2.isSelected() ? "yes" : "no");
		iniFile.g(ONEss_19.WoRTa_3.isSelected() ? "yes" : "no");
		iniFile.h(ONEss_19.icani_2.isSelected() ? "yes" : "no");
		iniFile.i(ONEss_19.TRayS_2.isSelected() ? "yes" : "no");
		iniFile.PHElA(ONEss_19.GaRdi_2.isSelected() ? "yes" : "no");
		// When forced, the three values come from the form; otherwise the mode is "yes" and the
		// values are cleared to "" and 0.
		if (ONEss_19.eRsHe_2.isSelected()) {
			iniFile.HthRE("forced");
			iniFile.pRoNs(ONEss_19.LLyGE.getText());
			iniFile.MERWI(ONEss_4(ONEss_19.suMNE.getText()));
			iniFile.URiAL(ONEss_19.NeDAV.getText());
		} else {
			iniFile.HthRE("yes");
			iniFile.pRoNs("");
			iniFile.MERWI(0);
			iniFile.URiAL("");
		}
		iniFile.k(ONEss_19.RDEra_2.getText());
		iniFile.rvErs(ONEss_4(ONEss_19.eLesT_2.getText()));
		iniFile.l(ONEss_19.TaTed_2.getText());
		iniFile.rESse(ONEss_4(ONEss_19.NgSul_2.getText()));
		boolean frnMonitorVisibleTimeChanged = false;
		// The monitor time is written only when it differs from the stored iTChi_2(). A change
		// later triggers d().
		int frnMonitorVisibleMinutes = ((Integer) ONEss_19.DouNT_3.getSelectedItem()).intValue();
		if (frnMonitorVisibleMinutes != iniFile.iTChi_2()) {
			iniFile.cImaR(frnMonitorVisibleMinutes);
			frnMonitorVisibleTimeChanged = true;
		}
		iniFile.o(ONEss_19.BANnE_2.isSelected() ? "yes" : "no");
		iniFile.p(ONEss_19.IENEL_2.getText());
		iniFile.ysEse(ONEss_4(ONEss_19.Ftedb_2.getText()));
		iniFile.q(ONEss_19.iSToU_2.getText().trim());
		// Recomputes the derived field from the trimmed iSToU_2 text before saving it; + "" turns
		// the result into a String.
		ONEss_19.Euted_2.setText(APRSUtil.NTeDI(ONEss_19.iSToU_2.getText().trim()) + "");
		iniFile.r(ONEss_19.Euted_2.getText());
		iniFile.s(ONEss_19.yNclI.getText().trim());
		iniFile.t(ONEss_19.omBEs.getText().trim());
		// Second save, covering everything written since the first one.
		inGic(true);
		RICKN.NTeDI().ag();
		inGic(false);
		
		WoRTa msp = this;
		// Validation runs after saving, so invalid values stay stored; the user only gets a
		// warning. Each failing field adds its localized label, separated by ", ".
		StringBuffer sb = new StringBuffer();
		RICKN rickn1 = RICKN.NTeDI();
		// Letters, digits and '-' only; an empty value fails because ++ needs at least one
		// character.
		Pattern pattern = Pattern.compile("^[A-Za-z0-9-]++$");
		Matcher matcher = pattern.matcher(rickn1.RtHER());
		if (!matcher.matches()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(de.lanrito.frn.client.NTeDI.getString("lblOperatorName"));
		}
		// Same as the operator name but uppercase only, e.g. "DL1ABC" passes and "dl1abc" fails.
		pattern = Pattern.compile("^[A-Z0-9-]++$");
		matcher = pattern.matcher(rickn1.ecTAx());
		if (!matcher.matches()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(de.lanrito.frn.client.NTeDI.getString("lblCallsign"));
		}
		// Exactly 4 to 8 uppercase letters, so digits or lowercase fail.
		pattern = Pattern.compile("^[A-Z]{4,8}$");
		matcher = pattern.matcher(rickn1.tiNSL());
		if (!matcher.matches()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(de.lanrito.frn.client.NTeDI.getString("lblPassword"));
		}
		// The band and channel are checked only in gateway mode.
		if ("GW".equals(rickn1.ateDI())) {
			// A frequency with 1-4 digits, a dot and 3-6 digits, then FM, AM or DIG, optionally
			// followed by a CTC, DCS or CID code or a single space. Example: "145.500 FM CTC 88.5"
			// matches.
			pattern = Pattern.compile(
					"^( )?\\d{1,4}\\.\\d{3,6}( )?(FM|AM|DIG)((( )(CTC)( )?\\d{1,3}\\.\\d{1})|(( )(DCS)( )?\\d{3}(I|N)?)|(( )(CID)( )?\\d{3})|( ))?$");
			matcher = pattern.matcher(rickn1.whiNT());
			if (!matcher.matches()) {
				if (sb.length() > 0) {
					sb.append(", ");
				}
				sb.append(de.lanrito.frn.client.NTeDI.getString("lblClientBandChannel"));
			}
		}

		String aprsCallsign;
		// Checked only when loplu() is "yes" and the callsign is non-null and non-blank. The
		// assignments inside the condition leave the trimmed value in aprsCallsign.
		if (("yes".equals(rickn1.loplu())) && (aprsCallsign = rickn1.OXYsT()) != null
				&& !(aprsCallsign = aprsCallsign.trim()).isEmpty()) {
			// Uppercase letters and digits with an optional numeric suffix after '-': "DL1ABC-9"
			// passes, "DL1ABC-" fails.
			pattern = Pattern.compile("^[A-Z0-9]++([-][0-9]++)?$");
			matcher = pattern.matcher(aprsCallsign);
			if (!matcher.matches()) {
				if (sb.length() > 0) {
					sb.append(", ");
				}
				sb.append(de.lanrito.frn.client.NTeDI.getString("lblAPRSCallsign"));
			}
		}

		if (sb.length() > 0) {
			JOptionPane.showMessageDialog(msp.ONEss_19,
					"<html>" + de.lanrito.frn.client.NTeDI.getString("msgInvalidFieldInputFormat") + "<br>" + sb.toString() + "</html>",
					UIManager.getString("OptionPane.messageDialogTitle", msp.ONEss_19.getLocale()),
					JOptionPane.WARNING_MESSAGE);
		}

		rvErs();
		// Tabs 0, 4 and 5 are enabled again and the first tab is selected.
		ONEss_19.tabbedPane.setEnabledAt(0, true);
		ONEss_19.tabbedPane.setEnabledAt(4, true);
		ONEss_19.tabbedPane.setEnabledAt(5, true);
		ONEss_19.tabbedPane.setSelectedIndex(0);
		if (frnMonitorVisibleTimeChanged) {
			// d() runs only when the split pane's divider sits above position 1.
			if (ONEss_19.NTeDI_17.getDividerLocation() > 1) {
				d();
			}
			
		}
		if (sysmanChanged) {
			NTeDI(new FIEsT());
			EWriS.NTeDI().ab();
		}
		if (languageChanged) {
			JOptionPane.showMessageDialog(ONEss_19, de.lanrito.frn.client.NTeDI.getString("msgLanguageChangeRequiresProgramRestart"), "Info", JOptionPane.INFORMATION_MESSAGE);
			// A WINDOW_CLOSING event is built and passed to ONEss before the restart.
			WindowEvent windowEvent = new WindowEvent(ONEss_19, WindowEvent.WINDOW_CLOSING);
			ONEss(windowEvent);
			log.debug(Client.NTeDI_5);
			ProcessBuilder process = null;
			try {
				// Starts a new process with the command Client.NTeDI_5, sharing this process's
				// standard streams. An IOException is only printed, and the exit below still
				// happens.
				process = new ProcessBuilder(
						Client.NTeDI_5);				
				process.inheritIO().start();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			log.debug("System.exit(0).");
			// Ends this JVM right after launching the replacement.
			System.exit(0);
		}
	}

	/**
	 * Forwards changes of the check box column to the alerts table service.
	 */
	final class NTeDI implements TableModelListener {
		private WoRTa ONEss;

		NTeDI() {
			ONEss = WoRTa.this;
		}

		@Override
		public final void tableChanged(TableModelEvent e) {
			// Only edits in column 0 are handled. Column 0 holds a Boolean, and column 2 of the
			// same row holds the context string that is passed on.
			int row = e.getFirstRow();
			int column = e.getColumn(); 			
			if (column != 0)
				return;
			
			TableModel model = (TableModel) e.getSource();
			Boolean checked = (Boolean) model.getValueAt(row, column);
			String ctx = (String) model.getValueAt(row, 2);				
			WoRTa.log.debug(ctx + ":" + checked);
			
			// Forwards the context and the new check state through the ABLal.NTeDI() chain.
			ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
		}
	}

	/**
	 * These three ints start at -1, like ieRow, GRagE_5 and IcTin.
	 */
	private int ecTAx_2 = -1;

	private int RtHER_2 = -1;

	private int tiNSL = -1;


	private ArrayList<yNclI> ONEss_3;

	private ArrayList<yNclI> WoRTa_4;

	private int waRIc;

	private boolean RablY_3 = false;

	private int[] WoRTa_9 = new int[4];

}
