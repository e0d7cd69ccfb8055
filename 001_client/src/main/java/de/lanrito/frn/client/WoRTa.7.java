/*
 * Keeps the settings window held in ONEss_19 in step with stored values and user actions. The
 * tab-change handler NTeDI(ChangeEvent) does most of the work: selecting tab 1 copies every value
 * from the RICKN.NTeDI() settings object into the widgets and sets which fields are enabled;
 * selecting tab 0 re-enables tabs and gates the FOriL control; selecting tab 5 schedules a
 * deferred call. The inner NTeDI listener forwards checkbox edits in a table to
 * ABLal.NTeDI().NTeDI_2().NTeDI(). ysEse() and RDEra() act on the entry named by the HyRAn field
 * through that same chain, then report through inGic using the MERWI and icani fields, so those
 * fields must be set before either is called.
 */
package de.lanrito.frn.client;

import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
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

public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener,
        WindowStateListener {
    /**
     * Static, so the inner table listener logs through the same logger as the outer class.
     */
    protected static Log log = LogFactory.getLog(WoRTa.class);

    /**
     * The window whose widgets every method here reads and writes; the tab handler dereferences it
     * without a null check, so it must be assigned before the first tab change arrives.
     */
    de.lanrito.frn.client.ONEss ONEss_19;
    /**
     * Formats only the 24-hour time of day, with hours and minutes separated by a colon.
     */
    private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");
    /**
     * Formats day, month and four-digit year separated by dots, followed by the 24-hour time with
     * seconds.
     */
    private SimpleDateFormat WoRTa_3 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    private String icani;
    private String HyRAn;
    private String atiMe;
    private String deRMe;
    private String GaRdi;
    private String FIEsT;
    private String BANnE;
    private String MERWI;
    String eRsHe;
    private String TRayS;
    private int inGic = 0;
    private ArrayList<yNclI> ONEss_3;
    private ArrayList<yNclI> WoRTa_4;
    private boolean ioNsh = false;
    private boolean ecTAx = false;
    private int waRIc;
    private int DouNT = -1;
    private int ecTAx_2 = -1;
    private int RtHER_2 = -1;
    int hyPhe = -1;
    int LkWAL = 1;
    int YaNpr = -1;
    private int tiNSL = -1;
    private String iTChi;
    /**
     * Both timers are built with isDaemon true, so their background threads do not keep the JVM
     * alive once all other threads have ended.
     */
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
    int ieRow = -1;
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
    private boolean RablY_3 = false;
    /**
     * Matches an e-mail address: a 1 to 64 character local part, then 1 to 8 domain labels (the
     * lookahead caps each at 63 characters before its dot, and hyphens may only sit between
     * alphanumeric runs), then a 2 to 63 letter top-level label. Flag 2 is
     * Pattern.CASE_INSENSITIVE, so the upper-case classes also accept lower case. The possessive
     * quantifiers never give back characters, which keeps failing matches from backtracking.
     */
    private static Pattern ONEss_9 = Pattern.compile(
        "^[A-Z0-9._%+-]{1,64}+@(?:(?=[A-Z0-9-]{1,63}+\\.)[A-Z0-9]++(?:-[A-Z0-9]++)*+\\.){1,8}+[A-Z]{2,63}+$",
        2);
    private int[] WoRTa_9 = new int[4];

    /**
     * Forwards changes to a boolean checkbox column as (context string, checked) pairs to the
     * settings chain.
     */
    final class NTeDI implements TableModelListener {
        NTeDI() {
        }

        public final void tableChanged(TableModelEvent e) {
            int row = e.getFirstRow();
            // Events that cover a whole row report TableModelEvent.ALL_COLUMNS (-1) as their
            // column and are ignored. Only the first row of a multi-row event is read.
            if (e.getColumn() == 0) {
                TableModel model = (TableModel) e.getSource();
                // The casts require column 0 to hold a Boolean and column 2 a String; any other
                // cell type throws ClassCastException.
                Boolean checked = (Boolean) model.getValueAt(row, 0);
                String ctx = (String) model.getValueAt(row, 2);
                log.debug(ctx + ":" + checked);
                ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
            }
        }
    }

    /**
     * Called on every tab switch of the tabbed pane. Each index is handled by a separate
     * early-returning block.
     */
    public final void NTeDI(ChangeEvent e) {
        JTabbedPane jtabbedpane = (JTabbedPane) e.getSource();
        log.trace("selected tabbedPane: " + jtabbedpane.getSelectedIndex());
        // Cleared on every tab change, whatever index is selected.
        hyPhe_2 = false;
        RICKN iniFile = RICKN.NTeDI();

        if (jtabbedpane.getSelectedIndex() == 1) {
            // Tabs 2 to 5 stay locked while tab 1 is open. Returning to tab 0 re-enables only tabs
            // 4 and 5, so tabs 2 and 3 stay disabled afterwards.
            ONEss_19.tabbedPane.setEnabledAt(2, false);
            ONEss_19.tabbedPane.setEnabledAt(3, false);
            ONEss_19.tabbedPane.setEnabledAt(4, false);
            ONEss_19.tabbedPane.setEnabledAt(5, false);

            ONEss_19.RtHER_3.setText("Configuration file: " +
                    Client.ioNsh + Client.RablY_2);

            String lang;

            // A null or empty stored language both fall back to "English".
            if ((lang = iniFile.HElyD()) != null) {
                if (!lang.isEmpty()) {
                    ONEss_19.WoRTa_4.setSelectedItem(lang);
                } else {
                    ONEss_19.WoRTa_4.setSelectedItem("English");
                }
            } else
                ONEss_19.WoRTa_4.setSelectedItem("English");

            short s;

            // Selects the first theme whose value equals the stored one. If none matches, the
            // combo keeps whatever selection it already had.
            for (s = 0; s < ONEss_19.waRIc_3.getModel().getSize(); s++) {
                omBEs theme = (omBEs) ONEss_19.waRIc_3.getModel().getElementAt(s);
                if (theme.getValue().equals(iniFile.MERWI())) {
                    ONEss_19.waRIc_3.setSelectedIndex(s);
                    break;
                }
            }

            for (s = 0; s < ONEss_19.ecTAx_3.getModel().getSize(); s++) {
                Ftedb charset = (Ftedb) ONEss_19.ecTAx_3.getModel()
                        .getElementAt(s);
                // The operating-system name is checked for each item. On names starting with
                // "windows" (any case) the stored value is compared with LArAm(), otherwise with
                // Cosin().
                if (Client.waRIc.toLowerCase().startsWith("windows")) {
                    if (charset.LArAm().equals(iniFile.ieRow())) {
                        ONEss_19.ecTAx_3.setSelectedIndex(s);
                        break;
                    }
                } else if (charset.Cosin().equals(
                        iniFile.ieRow())) {
                    ONEss_19.ecTAx_3.setSelectedIndex(s);
                    break;
                }
            }

            ONEss_19.ateDI_4.setText(iniFile.RtHER());
            ONEss_19.WoRTa_11.setText(iniFile.ecTAx());
            ONEss_19.RtHER_6.setText(iniFile.hyPhe());

            String country;

            if ((country = iniFile.RablY()) != null) {
                if (!country.isEmpty()) {
                    // getIndexOf returns -1 for an item not in the model. An unknown country
                    // therefore falls back to "Germany", the same as null or empty. The cast
                    // requires the combo to use a DefaultComboBoxModel.
                    if (((DefaultComboBoxModel) ONEss_19.ioNsh_3.getModel())
                            .getIndexOf(country) != -1)
                        ONEss_19.ioNsh_3.setSelectedItem(country);
                    else {
                        ONEss_19.ioNsh_3.setSelectedItem("Germany");
                    }
                } else {
                    ONEss_19.ioNsh_3.setSelectedItem("Germany");
                }
            } else
                ONEss_19.ioNsh_3.setSelectedItem("Germany");

            ONEss_19.inGic_9.setText(iniFile.LkWAL());
            ONEss_19.waRIc_9.setText(iniFile.YaNpr());

            String descr;

            // strip the client tag prefix from the description
            if ((descr = iniFile.auDGE()) != null) {
                if (!descr.isEmpty()) {
                    descr = descr.trim();
                    int i;

                    // Worked example: "[jCLNT-1.0] hello" has its "]" at index 10, so
                    // substring(12) skips the bracket and the one character after it, leaving
                    // "hello". If "]" is the last character, the description becomes empty.
                    if (descr.startsWith("[jCLNT")) {
                        if ((i = descr.indexOf("]")) == descr
                                .length() - 1) {
                            descr = "";
                        } else
                            descr = descr.substring(i + 2);
                        // Receives 50 minus the characters consumed by the tag and its separator.
                        // In the example above that is 50 - 10 - 2 = 38. The call runs even when
                        // the description was emptied.
                        ONEss_19.ecTAx_7.LkWAL(50 - i - 2);
                    }
                }
            }
            // When iniFile.auDGE() returned null, descr is still null here and is passed to
            // ONEss_2 unchanged.
            ONEss_19.ecTAx_7.setText(ONEss_2(descr));

            ONEss_19.ieRow_4.setText(iniFile.tiNSL());
            // Numeric settings are appended to "" to turn them into text for the fields.
            ONEss_19.tiNSL_4.setText(iniFile.waRIc() + "");
            ONEss_19.waRIc_2
                    .setSelected("yes".equals(iniFile.FOriL()));
            ONEss_19.NTeDI_25.getModel().setValue(iniFile.IcTin());
            ONEss_19.ONEss_16.getModel().setValue(iniFile.DouNT());
            ONEss_19.NTeDI_26.getModel().setValue(iniFile.ecTAx_2());
            ONEss_19.ONEss_17.getModel().setValue(iniFile.RtHER_2());
            ONEss_19.HyRAn_2
                    .setSelected("yes".equals(iniFile.icani()));
            ONEss_19.WoRTa_12.getModel().setValue(iniFile.hyPhe_2());
            ONEss_19.sEsSE_2
                    .setSelected("yes".equals(iniFile.HyRAn()));
            ONEss_19.RablY_5.setText(iniFile.LkWAL_2() + "");
            ONEss_19.deRMe_2
                    .setSelected("yes".equals(iniFile.deRMe()));
            ONEss_19.inGic_10.getModel().setValue(iniFile.atiMe());
            ONEss_19.waRIc_10.getModel().setValue(iniFile.YaNpr_2());
            ONEss_19.WoRTa_13.getModel().setValue(iniFile.tiNSL_2());
            ONEss_19.inGic_11.getModel().setValue(iniFile.RablY_3());
            ONEss_19.ABLal_2
                    .setSelected("yes".equals(iniFile.ABLal()));
            ONEss_19.DouNT_10.getModel().setValue(iniFile.auDGE_2());
            ONEss_19.ysEse_2.setText(iniFile.GaRdi_2() + "");
            // The stored mode string picks one of three enable layouts: "PC", "CROSS", or any
            // other value, including null, which goes to the final else.
            if ("PC".equals(iniFile.ateDI())) {
                ONEss_19.WoRTa_9.setSelected(true);
                ONEss_19.DouNT_9.setEnabled(false);
                ONEss_19.eRsHe.setEnabled(true);
                ONEss_19.iTChi.setEnabled(false);
                ONEss_19.atiMe_4.setEnabled(false);
                // Reads FIEsT_2's current selection, which is only replaced with the stored value
                // afterwards, when the field is filled in from the settings object.
                if (ONEss_19.FIEsT_2.isSelected())
                    ONEss_19.icani_4.setEnabled(false);
                else
                    ONEss_19.icani_4.setEnabled(true);
                ONEss_19.FIEsT_2.setEnabled(true);
                ONEss_19.sEsSE_4.setEnabled(false);
                // Compares in upper case, so a "vox:" prefix also enables the three fields. The
                // text tested is what icani_4 holds before it is overwritten with iniFile.FIEsT()
                // further down.
                if (!ONEss_19.icani_4.getText().toUpperCase()
                        .startsWith("VOX:")) {
                    ONEss_19.IcTin_4.setEnabled(false);
                    ONEss_19.ONEss_14.setEnabled(false);
                    ONEss_19.FOriL_4.setEnabled(false);
                } else {
                    ONEss_19.IcTin_4.setEnabled(true);
                    ONEss_19.ONEss_14.setEnabled(true);
                    ONEss_19.FOriL_4.setEnabled(true);
                }
                ONEss_19.deRMe_4.setEnabled(false);
                ONEss_19.HyRAn_4.setEnabled(false);
                ONEss_19.ABLal_4.setEnabled(false);
                ONEss_19.cImaR_2.setEnabled(false);
                ONEss_19.ONEss_15.setEnabled(false);
                ONEss_19.ONEss_11.setEnabled(false);
                // Every branch ends with IcTin() and FOriL(), after its enable flags are set.
                IcTin();
                FOriL();
            } else if ("CROSS".equals(iniFile.ateDI())) {
                ONEss_19.NTeDI_14.setSelected(true);
                ONEss_19.DouNT_9.setEnabled(false);
                ONEss_19.eRsHe.setEnabled(false);
                ONEss_19.iTChi.setEnabled(true);
                ONEss_19.atiMe_4.setEnabled(true);
                ONEss_19.icani_4.setEnabled(true);
                ONEss_19.FIEsT_2.setEnabled(false);
                ONEss_19.sEsSE_4.setEnabled(true);
                ONEss_19.IcTin_4.setEnabled(true);
                ONEss_19.ONEss_14.setEnabled(true);
                ONEss_19.FOriL_4.setEnabled(true);
                ONEss_19.deRMe_4.setEnabled(true);
                ONEss_19.HyRAn_4.setEnabled(true);
                ONEss_19.ABLal_4.setEnabled(true);
                ONEss_19.cImaR_2.setEnabled(true);
                ONEss_19.ONEss_15.setEnabled(true);
                ONEss_19.ONEss_11.setEnabled(true);
                IcTin();
                FOriL();
            } else {
                ONEss_19.ONEss_9.setSelected(true);
                ONEss_19.DouNT_9.setEnabled(true);
                ONEss_19.eRsHe.setEnabled(false);
                ONEss_19.iTChi.setEnabled(true);
                ONEss_19.atiMe_4.setEnabled(true);
                ONEss_19.icani_4.setEnabled(true);
                ONEss_19.FIEsT_2.setEnabled(false);
                ONEss_19.sEsSE_4.setEnabled(true);
                ONEss_19.IcTin_4.setEnabled(true);
                ONEss_19.ONEss_14.setEnabled(true);
                ONEss_19.FOriL_4.setEnabled(true);
                ONEss_19.deRMe_4.setEnabled(true);
                ONEss_19.HyRAn_4.setEnabled(true);
                ONEss_19.ABLal_4.setEnabled(true);
                ONEss_19.cImaR_2.setEnabled(true);
                ONEss_19.ONEss_15.setEnabled(true);
                ONEss_19.ONEss_11.setEnabled(true);
                IcTin();
                FOriL();
            }
            ONEss_19.DouNT_9.setText(iniFile.whiNT());
            ONEss_19.atiMe_4.setText(iniFile.GaRdi());
            ONEss_19.icani_4.setText(iniFile.FIEsT());
            ONEss_19.FIEsT_2.setSelected("yes"
                    .equals(iniFile.uphIp()));
            ONEss_19.sEsSE_4.setText(iniFile.whiNT_2() + "");
            ONEss_19.IcTin_4.setText(iniFile.ateDI_2() + "");
            ONEss_19.ONEss_14.setText(iniFile.ioNsh() + "");
            ONEss_19.FOriL_4.setText(iniFile.ieRow_2() + "");
            ONEss_19.deRMe_4.setText(iniFile.GRagE_2() + "");
            ONEss_19.HyRAn_4.setText(iniFile.FIEsT_2() + "");
            ONEss_19.ABLal_4.setText(iniFile.IcTin_2() + "");
            ONEss_19.cImaR_2.setText(iniFile.FOriL_2() + "");
            ONEss_19.ONEss_15.setText(iniFile.BANnE());
            ONEss_19.hyPhe_3.setText(NTeDI(iniFile.BANnE_2(), iniFile.MERWI_2(),
                    iniFile.EWriS_2()));

            ONEss_19.RICKN_3.setText(iniFile.deBoS());
            ONEss_19.TRayS_4.setText(iniFile.rvErs());
            ONEss_19.YaNpr_2.setSelected("yes".equals(iniFile.rESse()));
            ONEss_19.rESse_2.setText(iniFile.ysEse());
            ONEss_19.IcTin_2.setSelected("yes".equals(iniFile.RDEra()));
            ONEss_19.tLeSt_2.setText(iniFile.eLesT());
            ONEss_19.auDGE_2.setSelected("yes".equals(iniFile.TaTed()));
            ONEss_19.rvErs_2.setText(iniFile.NgSul());
            ONEss_19.GRagE_2.setSelected("yes".equals(iniFile.IENEL()));
            ONEss_19.iTChi_3.setText(iniFile.Ftedb());
            ONEss_19.RablY_3
                    .setSelected("yes".equals(iniFile.iSToU()));
            ONEss_19.EWriS_3.setText(iniFile.RICKN());
            ONEss_19.tiNSL_2.setSelected("yes".equals(iniFile.cImaR()));
            ONEss_19.OnOpe_2.setText(iniFile.Euted());
            ONEss_19.whiNT_2.setSelected("yes".equals(iniFile.yNclI()));
            ONEss_19.ECtAt_2.setText(iniFile.TivOk());
            ONEss_19.ateDI_2.setSelected("yes".equals(iniFile.atilL()));
            ONEss_19.deBoS_2.setText(iniFile.HodeR());
            ONEss_19.ieRow_2.setSelected("yes".equals(iniFile.FLErs()));
            ONEss_19.MERWI_4.setText(iniFile.lauLa());
            ONEss_19.hyPhe_2.setSelected("yes".equals(iniFile.usPER()));
            ONEss_19.ioNsh_8.setText(iniFile.IDers());
            ONEss_19.ONEss_3.setSelected("yes".equals(iniFile.NCIni()));
            ONEss_19.eRsHe_4.setText(iniFile.arEcL());
            ONEss_19.LkWAL_2.setSelected("yes".equals(iniFile.UNdul()));
            ONEss_19.hyPhe_6.setText(iniFile.BLeSi());
            ONEss_19.inGic_2.setSelected("yes".equals(iniFile.omBEs()));
            ONEss_19.LkWAL_4.setText(iniFile.suMNE());
            ONEss_19.DouNT_2.setSelected("yes".equals(iniFile.LLyGE()));
            ONEss_19.YaNpr_4.setText(iniFile.atiMe_2() + "");
            ONEss_19.FIEsT_4.setText(iniFile.deRMe_2() + "");
            ONEss_19.BANnE_4.setText(iniFile.ABLal_2() + "");
            ONEss_19.RtHER_2.setSelected("yes".equals(iniFile.NeDAV()));
            ONEss_19.BLeSi.setText(iniFile.NdUck());
            ONEss_19.GaRdi_4.setText(iniFile.OmAnt());
            ONEss_19.ecTAx_2.setSelected("yes".equals(iniFile.LatSo()));
            ONEss_19.auDGE_4.setText(iniFile.pinTI());
            ONEss_19.atiMe_2.setSelected("yes".equals(iniFile.HthRE()));
            ONEss_19.WoRTa_3.setSelected("yes".equals(iniFile.sTEde()));
            ONEss_19.icani_2.setSelected("yes".equals(iniFile.ckoos()));
            ONEss_19.TRayS_2.setSelected("yes".equals(iniFile.OtSEL()));
            ONEss_19.GaRdi_2.setSelected("yes".equals(iniFile.tTell()));

            // In "forced" mode the three fields are filled and enabled. In any other mode they are
            // cleared and disabled, so values from an earlier visit do not remain visible.
            if (iniFile.iTChi().equals("forced")) {
                ONEss_19.eRsHe_2.setSelected(true);
                ONEss_19.LLyGE.setText(iniFile.tLeSt());
                ONEss_19.suMNE.setText("" + iniFile.sEsSE_2());
                ONEss_19.NeDAV.setText(iniFile.OnOpe());
                ONEss_19.LLyGE.setEnabled(true);
                ONEss_19.suMNE.setEnabled(true);
                ONEss_19.NeDAV.setEnabled(true);
            } else {
                ONEss_19.eRsHe_2.setSelected(false);
                ONEss_19.LLyGE.setText("");
                ONEss_19.suMNE.setText("");
                ONEss_19.NeDAV.setText("");
                ONEss_19.LLyGE.setEnabled(false);
                ONEss_19.suMNE.setEnabled(false);
                ONEss_19.NeDAV.setEnabled(false);
            }
            ONEss_19.RDEra_2.setText(iniFile.pRoNs());
            ONEss_19.eLesT_2.setText(iniFile.eRsHe_2() + "");
            ONEss_19.TaTed_2.setText(iniFile.URiAL());
            ONEss_19.NgSul_2.setText(iniFile.TRayS_2() + "");
            ONEss_19.DouNT_3.setSelectedItem(iniFile.iTChi_2());
            ONEss_19.BANnE_2
                    .setSelected("yes".equals(iniFile.loplu()));
            ONEss_19.IENEL_2.setText(iniFile.axIIn());
            ONEss_19.Ftedb_2.setText(iniFile.tLeSt_2() + "");
            ONEss_19.iSToU_2.setText(iniFile.OXYsT());
            ONEss_19.Euted_2.setText(iniFile.nessu());
            ONEss_19.yNclI.setText(iniFile.EACHE());
            ONEss_19.omBEs.setText(iniFile.rIToR());

            // These three fields end up disabled whichever mode was loaded.
            ONEss_19.IENEL_2.setEnabled(false);
            ONEss_19.Ftedb_2.setEnabled(false);
            ONEss_19.Euted_2.setEnabled(false);
            inGic(true);
            ysEse.NTeDI();
            ysEse.ai();
            // Deferred until the current event has finished, so the focus request and the
            // access$200 call run after the tab switch has completed.
            SwingUtilities.invokeLater(new Runnable() {
                public final void run() {
                    WoRTa.access$200(WoRTa.this);
                    ONEss_19.ateDI_4.requestFocusInWindow();
                }
            });
            // Returns so the index-0 and index-5 checks below are never evaluated for tab 1.
            return;
        }

        if (jtabbedpane.getSelectedIndex() == 0) {
            // Re-enables only tabs 4 and 5.
            ONEss_19.tabbedPane.setEnabledAt(4, true);
            ONEss_19.tabbedPane.setEnabledAt(5, true);

            String callsign = iniFile.ecTAx();
            String operator = iniFile.RtHER();
            String emailaddr = iniFile.hyPhe();
            String passwd = iniFile.tiNSL();

            // FOriL is enabled only when all four stored values are non-null and not blank after
            // trimming. For example, a password of only spaces disables it.
            if ((callsign != null) && (operator != null) && (emailaddr != null)
                    && (passwd != null)) {
                if ((!callsign.trim().isEmpty()) && (!operator.trim().isEmpty())
                        && (!emailaddr.trim().isEmpty()) && (!passwd.trim().isEmpty()))
                    ONEss_19.FOriL.setEnabled(true);
                else
                    ONEss_19.FOriL.setEnabled(false);
            } else {
                ONEss_19.FOriL.setEnabled(false);
            }

            SwingUtilities.invokeLater(new Runnable() {
                public final void run() {
                    ONEss_19.inGic_8.requestFocusInWindow();
                }
            });
            return;
        }
        // Tab 5 only schedules a deferred call. Any other index (2, 3, 4 or higher) gets nothing
        // beyond the hyPhe_2 reset above.
        if (jtabbedpane.getSelectedIndex() == 5)
            SwingUtilities.invokeLater(new Runnable() {
                public final void run() {
                    WoRTa.access$300(WoRTa.this);
                }
            });
    }

    /**
     * Passes the HyRAn field to the chain's MERWI method, then reports through inGic with MERWI as
     * the acting name and icani as the target inside the brackets.
     */
    public final void ysEse() {
        ABLal.NTeDI().NTeDI_2().NTeDI().MERWI(HyRAn);

        inGic("Block", "[" + MERWI + "] blockes [" + icani + "]");
    }

    /**
     * Toggles on the result of WoRTa_3(HyRAn). When it is false, FIEsT(HyRAn) is called and a
     * "Mute" message is logged. When it is true, BANnE(HyRAn) is called and a "Mute release"
     * message is logged. Both messages name MERWI as the actor and icani as the target.
     */
    public final void RDEra() {

        if (!WoRTa_3(HyRAn)) {
            ABLal.NTeDI().NTeDI_2().NTeDI().FIEsT(HyRAn);
            inGic("Mute", "[" + MERWI + "] mutes [" + icani + "]");
        } else {
            ABLal.NTeDI().NTeDI_2().NTeDI().BANnE(HyRAn);
            inGic("Mute release", "[" + MERWI + "] releases mute of ["
                    + icani + "]");
        }
    }
}
