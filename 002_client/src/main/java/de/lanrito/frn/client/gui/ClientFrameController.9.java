package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
import de.lanrito.frn.client.aprs.APRSUtil;
import de.lanrito.frn.client.values.CharacterSetComboBoxItem;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;
import de.lanrito.frn.client.values.SysmanServerComboBoxItem;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Controller-Klasse des Client-Hauptfensters.
 */
public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI,
        de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener,
        WindowStateListener {
  
  /**
   * Logger for this class
   */
  protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);
  private static ClientFrameController NTeDI_2 = null;
  /**
   * View
   */
  de.lanrito.frn.client.gui.ONEss ONEss_3;
  private String MERWI = "Nord";
  private int WoRTa = 0;
  /**
   * Formatter für Datums-/Zeitangaben.
   */
  private SimpleDateFormat WoRTa_2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
  private String eRsHe;
  private String EWriS;
  private String iTChi;
  private String tLeSt;
  private String OnOpe;
  private String deBoS;
  private String rvErs;
  private String rESse;
  String RICKN;
  private String cImaR;
  String ysEse;
  private ArrayList<MuteBlockAdminListRow> ONEss_4, WoRTa_3, inGic_2;
  private int ecTAx_3 = -1, RtHER_2 = -1;
  int YaNpr = -1;
  private String RDEra;
  private Color NTeDI_6;
  /**
   * A daemon timer thread does not keep the JVM alive on exit.
   */
  private Timer NTeDI_7 = new Timer(true);
  private TimerTask NTeDI_8;
  private Timer ONEss_5 = null;
  private Timer WoRTa_4 = null;
  private Timer inGic_4 = null;
  private Timer waRIc_2 = null;
  int RablY = 0;
  int auDGE = 0;
  int whiNT = 0;
  static Color ONEss_6 = new Color(0, 153, 0);
  private boolean hyPhe_3;
  private String eLesT = null;
  private CheckboxMenuItem NTeDI_17;
  private ArrayList<String> waRIc_3 = null;
  private String TaTed;
  private String NgSul;
  private boolean LkWAL_3 = false;
  /**
   * -1 in these three fields means no pending value; cImaR() writes and clears them together.
   */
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
  private whiNT NTeDI_21 = null;
  private String IENEL = null;
  private String Ftedb = null;
  private String iSToU = null;
  private boolean GRagE_2 = false;
  private int ABLal = 0;
  private int GaRdi = 0;
  private int FIEsT = 0;
  /**
   * Flag 2 is Pattern.CASE_INSENSITIVE. One leading letter or digit plus 5 to 253 further chars
   * allows 6 to 254 chars in all.
   */
  private static Pattern NTeDI_22 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", 2);
  private String Euted;
  private String yNclI;
  boolean IcTin_2 = false;

  /**
   * Event handler for checked rows (column 0) of a table model
   */
  final class NTeDI implements TableModelListener {
    private ClientFrameController owner;

    NTeDI() {
      owner = ClientFrameController.this;
    }

    @Override
    public final void tableChanged(TableModelEvent e) {
      // Only the first row of the event is read. Column -1 (all columns) does not match, so only
      // single-cell edits of column 0 reach the handler.
      int row = e.getFirstRow();
      int column;
      if ((column = e.getColumn()) == 0) {
        TableModel model = (TableModel) e.getSource();
        // Column 0 must hold a Boolean and column 2 a String, or the casts throw
        // ClassCastException.
        Boolean checked = (Boolean) model.getValueAt(row, column);
        String context = (String) model.getValueAt(row, 2);
        NTeDI_12.debug(context + ":" + checked);
        de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(context, checked);
      }
    }
  }

  /**
   * Copies every field of the settings view into the icani settings and saves it twice. It then
   * checks the saved values, warns about bad formats, and may restart the client.
   */
  public final void cImaR() {
    ClientFrameController controller = this;

    de.lanrito.frn.client.icani iniFile;
    (iniFile = de.lanrito.frn.client.icani.NTeDI()).eLesT(controller.ONEss_3.ateDI_5.getText().trim());
    iniFile.RDEra(controller.ONEss_3.WoRTa_13.getText().trim());
    iniFile.TaTed(controller.ONEss_3.RtHER_7.getText().trim());
    iniFile.iSToU((String) controller.ONEss_3.DouNT_3.getSelectedItem());
    iniFile.NgSul(controller.ONEss_3.inGic_11.getText().trim());
    iniFile.IENEL(controller.ONEss_3.waRIc_9.getText().trim());
    iniFile.Ftedb(controller.ONEss_3.ieRow_4.getText().trim());
    // APSeC() still holds the value saved before this call, because it is only updated further
    // down. The previous state of that setting decides whether the Client.NTeDI_2 prefix is added.
    if ("yes".equals(iniFile.APSeC())) {
      iniFile.Euted(WoRTa_2(controller.ONEss_3.ecTAx_8.getText()));
    } else {
      iniFile.Euted(WoRTa_2(Client.NTeDI_2 + " " + controller.ONEss_3.ecTAx_8.getText()));
    }

    // The first save is wrapped in inGic(true)/inGic(false), like the second save further down.
    controller.inGic(true);
    iniFile.aC();
    controller.inGic(false);

    ClientFrameController frameController = this;
    iniFile = de.lanrito.frn.client.icani.NTeDI();
    boolean languageChanged = false;
    // Each "changed" flag compares the view against the stored value before the setter overwrites
    // it. Moving a setter above its comparison would always yield false.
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
    // Positive values get a leading "+": 2 becomes "+2", while 0 and -1 stay "0" and "-1". The
    // comparison is textual, so a stored "2" without the plus counts as a change.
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
    // The OS name decides which of the item's two charset values feeds all three settings.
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
    // The three radio choices map to the modes "PC", "CROSS" and "GW". Only GW stores the
    // band/channel and the values from cImaR_2 and ONEss_20. PC and CROSS store 15 and "" for
    // those.
    if (frameController.ONEss_3.WoRTa_9.isSelected()) {
      iniFile.omBEs("PC");
      iniFile.yNclI("PC Only");
      iniFile.IDers("");
      iniFile.HElyD(frameController.ONEss_3.icani_5.getText());
      iniFile.n(frameController.ONEss_3.WoRTa_3.isSelected() ? "yes" : "no");
      iniFile.ABLal(0);
      // In PC mode the three values from the view are kept only for text starting with "VOX:" in
      // any case. Otherwise they become 0, 0 and 150.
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
      // -1 means "nothing pending". The three values are written only when all are set, then reset
      // so they are applied once.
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
      iniFile.omBEs("GW");
      String bandChannel;
      // Worked example: with "70.500FM", the third char is '.', so it becomes " 70.500FM". The
      // mode suffix then makes it " 70.500FM ". With "145.500 FM" only the trailing space is
      // added. These optional spaces match the check for GW mode below.
      if ((bandChannel = frameController.ONEss_3.DouNT_8.getText()) != null) {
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
    // Forced mode stores its three view values. Any other choice stores "yes" and clears them to
    // "" and 0.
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
    // The flag only matters below, where it rebuilds the view when the divider is not collapsed.
    if ((frnMonitorVisibleMinutes = ((Integer) frameController.ONEss_3.waRIc_3.getSelectedItem()).intValue()) != iniFile.iTChi_2()) {
      iniFile.eLesT(frnMonitorVisibleMinutes);
      frnMonitorVisibleTimeChanged = true;
    }

    iniFile.p(frameController.ONEss_3.deRMe_2.isSelected() ? "yes" : "no");
    iniFile.q(((de.lanrito.frn.client.gui.NTeDI) frameController.ONEss_3.ecTAx_4.getSelectedItem()).NTeDI());
    iniFile.TaTed(frameController.ONEss_5(frameController.ONEss_3.IENEL_2.getText()));
    iniFile.r(frameController.ONEss_3.Ftedb_2.getText().trim());
    // The derived APRS value is shown in the view first, and that shown text is what gets stored.
    frameController.ONEss_3.iSToU_2.setText("" + APRSUtil.NTeDI(frameController.ONEss_3.Ftedb_2.getText().trim()));
    iniFile.s(frameController.ONEss_3.iSToU_2.getText());
    iniFile.t(frameController.ONEss_3.Euted_2.getText().trim());
    iniFile.u(frameController.ONEss_3.yNclI_2.getText().trim());
    // The second save must come before the checks below, which read back from icani. Invalid input
    // is therefore already stored, and the dialog only warns.
    controller.inGic(true);
    de.lanrito.frn.client.icani.NTeDI().aC();
    controller.inGic(false);
    ClientFrameController validatingController = this;

    // Collect the labels of all fields whose stored value has an invalid format
    StringBuilder invalidFields = new StringBuilder();
    de.lanrito.frn.client.icani validatedIni = de.lanrito.frn.client.icani.NTeDI();

    // Possessive "++" needs at least one char, so an empty value also fails. Letters, digits and
    // '-' are allowed here, in any case.
    Pattern pattern = Pattern.compile("^[A-Za-z0-9-]++$");
    Matcher matcher = pattern.matcher(validatedIni.auDGE());
    if (!matcher.matches()) {
      // The ", " separator goes only between labels, never before the first one.
      if (invalidFields.length() > 0) {
        invalidFields.append(", ");
      }

      invalidFields.append(de.lanrito.frn.client.NTeDI.NTeDI_2("lblOperatorName"));
    }

    // Unlike the operator name, only upper case is accepted here.
    matcher = (pattern = Pattern.compile("^[A-Z0-9-]++$")).matcher(validatedIni.RablY());
    if (!matcher.matches()) {
      if (invalidFields.length() > 0) {
        invalidFields.append(", ");
      }

      invalidFields.append(de.lanrito.frn.client.NTeDI.NTeDI_2("lblCallsign"));
    }

    // Exactly 4 to 8 upper-case letters. Digits or lower case fail.
    matcher = (pattern = Pattern.compile("^[A-Z]{4,8}$")).matcher(validatedIni.GRagE());
    if (!matcher.matches()) {
      if (invalidFields.length() > 0) {
        invalidFields.append(", ");
      }

      invalidFields.append(de.lanrito.frn.client.NTeDI.NTeDI_2("lblPassword"));
    }

    if ("GW".equals(validatedIni.HyRAn())) {
      // Only GW mode carries a band/channel, so PC and crosslink skip this check. Example matches:
      // "145.500 FM", " 70.500FM CTC 88.5", "438.125DIG CID 123".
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
    // Checked only when the APRS setting is "yes" and the callsign is not blank. The form is
    // upper-case letters/digits with an optional numeric suffix, for example "AB1CD-9".
    if ("yes".equals(validatedIni.TivOk())
            && (aprsCallsign = validatedIni.HodeR()) != null
            && !(trimmedAprsCallsign = aprsCallsign.trim()).isEmpty()
            && !Pattern.compile("^[A-Z0-9]++([-][0-9]++)?$").matcher(trimmedAprsCallsign).matches()) {
      if (invalidFields.length() > 0) {
        invalidFields.append(", ");
      }

      invalidFields.append(de.lanrito.frn.client.NTeDI.NTeDI_2("lblAPRSCallsign"));
    }

    // All format problems are collected into one dialog, and the e-mail check below shows its own.
    if (invalidFields.length() > 0) {
      JOptionPane.showMessageDialog(
              validatingController.ONEss_3,
              "<html>" + de.lanrito.frn.client.NTeDI.NTeDI_2("msgInvalidFieldInputFormat") + "<br>" + invalidFields.toString() + "</html>",
              UIManager.getString("OptionPane.messageDialogTitle", validatingController.ONEss_3.getLocale()),
              JOptionPane.WARNING_MESSAGE);
    }

    ClientFrameController mailController = this;
    if (!mailController.inGic_5(de.lanrito.frn.client.icani.NTeDI().whiNT())) {
      JOptionPane.showMessageDialog(
              mailController.ONEss_3,
              de.lanrito.frn.client.NTeDI.NTeDI_2("msgInvalidEMailAddrInputFormat"),
              UIManager.getString("OptionPane.messageDialogTitle", mailController.ONEss_3.getLocale()),
              JOptionPane.WARNING_MESSAGE);
    }

    // Tabs 0, 4 and 5 are enabled again and the view returns to the first tab.
    controller.ONEss_3.NTeDI_22.setEnabledAt(0, true);
    controller.ONEss_3.NTeDI_22.setEnabledAt(4, true);
    controller.ONEss_3.NTeDI_22.setEnabledAt(5, true);
    controller.ONEss_3.NTeDI_22.setSelectedIndex(0);
    if (frnMonitorVisibleTimeChanged && controller.ONEss_3.NTeDI_21.getDividerLocation() > 1) {
      controller.m();
    }

    // Language, theme, font size and traffic LED changes need a restart of the client
    WindowEvent windowEvent;
    // Id 201 is WindowEvent.WINDOW_CLOSING, so the normal close path runs before a new process is
    // started with the Client.NTeDI_6 command. If starting fails, the stack trace is printed and
    // the client still exits.
    if (languageChanged) {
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

    // Only reached without a language change, because that branch exits first. Theme, font size
    // and LED settings also take effect only through a restart.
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

    // Only reached when no restart happened. A sysman server change is applied inside the running
    // client.
    if (sysmanChanged) {
      controller.NTeDI(new de.lanrito.frn.client.YaNpr());
      de.lanrito.frn.client.LkWAL.NTeDI().av();
    }
  }

}
