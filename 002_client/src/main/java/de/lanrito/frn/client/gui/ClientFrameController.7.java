package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI,
        de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener,
        WindowStateListener {

    protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

    de.lanrito.frn.client.gui.ONEss ONEss_3;
    private String MERWI = "Nord";
    private int WoRTa = 0;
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
    private String cImaR;
    private ArrayList<MuteBlockAdminListRow> ONEss_4;
    private ArrayList<MuteBlockAdminListRow> WoRTa_3;
    private ArrayList<MuteBlockAdminListRow> inGic_2;
    private boolean ioNsh = false;
    private int waRIc;
    private int DouNT = -1;
    private int HyRAn = 0;
    private int atiMe = 0;
    private int deRMe = 0;
    private int ABLal = 0;
    private int GaRdi = 0;
    private int FIEsT = 0;


    final class NTeDI implements TableModelListener {
        private ClientFrameController ONEss;

        NTeDI() {
            this.ONEss = ClientFrameController.this;
        }

        // Forwards a toggled checkbox in the first column together with the row's context (third column).
        @Override
        public final void tableChanged(TableModelEvent e) {
            int row = e.getFirstRow();
            int column;
            // getColumn is -1 (ALL_COLUMNS) for inserts, deletes and whole-row updates. So only
            // single-cell edits in column 0 reach the forwarding call.
            if ((column = e.getColumn()) == 0) {
                Boolean checked;
                TableModel model;
                // Column 0 must hold a Boolean and column 2 a String; other types fail here with a
                // ClassCastException.
                checked = (Boolean) (model = (TableModel) e.getSource()).getValueAt(row, column);
                String ctx = (String) model.getValueAt(row, 2);
                NTeDI_12.debug(ctx + ":" + checked);
                de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
            }
        }
    }


    /**
     * Preset for the Crosslink case: DouNT_8 is locked to that text and most fields are reset and
     * disabled. Only iTChi, atiMe_4, icani_5, IcTin_4, ONEss_19 and FOriL_4 stay editable.
     */
    public final void icani() {

        ONEss_3.DouNT_8.setText("Crosslink");
        ONEss_3.DouNT_8.setEnabled(false);
        ONEss_3.eRsHe.setEnabled(false);

        ONEss_3.iTChi.setEnabled(true);
        ONEss_3.atiMe_4.setText("");
        ONEss_3.atiMe_4.setEnabled(true);
        ONEss_3.icani_5.setText("VOX:1200");
        ONEss_3.icani_5.setEnabled(true);
        ONEss_3.WoRTa_3.setSelected(false);
        ONEss_3.WoRTa_3.setEnabled(false);
        ONEss_3.sEsSE_5.setText("0");
        ONEss_3.sEsSE_5.setEnabled(false);
        ONEss_3.IcTin_4.setText("400");
        ONEss_3.IcTin_4.setEnabled(true);
        ONEss_3.ONEss_19.setText("600");
        ONEss_3.ONEss_19.setEnabled(true);
        ONEss_3.FOriL_4.setText("500");
        ONEss_3.FOriL_4.setEnabled(true);
        ONEss_3.deRMe_4.setText("0");
        ONEss_3.deRMe_4.setEnabled(false);
        ONEss_3.HyRAn_5.setText("0");
        ONEss_3.HyRAn_5.setEnabled(false);
        ONEss_3.ABLal_4.setText("0");
        ONEss_3.ABLal_4.setEnabled(false);
        // "yes".equals("no") is always false, so this always clears the checkbox.
        ONEss_3.BANnE_4.setSelected("yes".equals("no"));
        ONEss_3.BANnE_4.setEnabled(false);
        ONEss_3.cImaR_2.setText("15");
        ONEss_3.cImaR_2.setEnabled(false);
        ONEss_3.ONEss_20.setText("");
        ONEss_3.ONEss_20.setEnabled(false);
        ONEss_3.ONEss_14.setEnabled(false);
        // Both presets end by enabling the same two control groups. These helpers only enable, so
        // nothing here turns those controls off again.
        sEsSE();
        atiMe();
    }


    /**
     * Preset that fills nearly every field with starting values and leaves them editable, unlike
     * icani. eRsHe and WoRTa_3 stay disabled in both presets.
     */
    public final void HyRAn() {
        ONEss_3.DouNT_8.setText("000.00000 FM CTC 123.0");
        ONEss_3.DouNT_8.setEnabled(true);
        ONEss_3.eRsHe.setEnabled(false);
        
        ONEss_3.iTChi.setEnabled(true);
        ONEss_3.atiMe_4.setText("COM:COM1:RTS:INVERTED");
        ONEss_3.atiMe_4.setEnabled(true);
        ONEss_3.icani_5.setText("VOX:1200");
        ONEss_3.icani_5.setEnabled(true);
        ONEss_3.WoRTa_3.setSelected(false);
        ONEss_3.WoRTa_3.setEnabled(false);
        ONEss_3.sEsSE_5.setText("300");
        ONEss_3.sEsSE_5.setEnabled(true);
        ONEss_3.IcTin_4.setText("800");
        ONEss_3.IcTin_4.setEnabled(true);
        ONEss_3.ONEss_19.setText("1000");
        ONEss_3.ONEss_19.setEnabled(true);
        ONEss_3.FOriL_4.setText("1000");
        ONEss_3.FOriL_4.setEnabled(true);
        ONEss_3.deRMe_4.setText("0");
        ONEss_3.deRMe_4.setEnabled(true);
        ONEss_3.HyRAn_5.setText("0");
        ONEss_3.HyRAn_5.setEnabled(true);
        ONEss_3.ABLal_4.setText("0");
        ONEss_3.ABLal_4.setEnabled(true);
        ONEss_3.BANnE_4.setSelected("yes".equals("no"));
        ONEss_3.BANnE_4.setEnabled(true);
        ONEss_3.cImaR_2.setText("15");
        ONEss_3.cImaR_2.setEnabled(true);
        ONEss_3.ONEss_20.setText("");
        ONEss_3.ONEss_20.setEnabled(true);
        ONEss_3.ONEss_14.setEnabled(true);
        sEsSE();
        atiMe();
    }


    /**
     * Only enables controls, never disables them, so repeated calls change nothing further.
     */
    private void sEsSE() {
        ONEss_3.RICKN_2.setEnabled(true);
        ONEss_3.IcTin.setEnabled(true);
        ONEss_3.TRayS_3.setEnabled(true);
        ONEss_3.LkWAL.setEnabled(true);
        ONEss_3.YaNpr_2.setEnabled(true);
        ONEss_3.rESse_2.setEnabled(true);
        ONEss_3.GRagE.setEnabled(true);
        ONEss_3.IcTin_2.setEnabled(true);
        ONEss_3.tLeSt_2.setEnabled(true);
        ONEss_3.RablY.setEnabled(true);
        ONEss_3.auDGE_2.setEnabled(true);
        ONEss_3.rvErs_2.setEnabled(true);
        ONEss_3.ieRow.setEnabled(true);
        ONEss_3.GRagE_2.setEnabled(true);
        ONEss_3.iTChi_3.setEnabled(true);
        ONEss_3.tiNSL.setEnabled(true);
        ONEss_3.RablY_2.setEnabled(true);
        ONEss_3.EWriS_3.setEnabled(true);
        ONEss_3.YaNpr.setEnabled(true);
        ONEss_3.tiNSL_2.setEnabled(true);
        ONEss_3.OnOpe_2.setEnabled(true);
        ONEss_3.auDGE.setEnabled(true);
        ONEss_3.whiNT_2.setEnabled(true);
        ONEss_3.eRsHe_3.setEnabled(true);
        ONEss_3.hyPhe.setEnabled(true);
        ONEss_3.LkWAL_3.setEnabled(true);
        ONEss_3.ECtAt_2.setEnabled(true);
        ONEss_3.whiNT.setEnabled(true);
        ONEss_3.ateDI_3.setEnabled(true);
        ONEss_3.deBoS_2.setEnabled(true);
        ONEss_3.ateDI_2.setEnabled(true);
        ONEss_3.ieRow_2.setEnabled(true);
        ONEss_3.MERWI_3.setEnabled(true);
        ONEss_3.RtHER.setEnabled(true);
        ONEss_3.hyPhe_3.setEnabled(true);

        ONEss_3.ioNsh_8.setEnabled(true);
        ONEss_3.waRIc.setEnabled(true);

        ONEss_3.ONEss_4.setEnabled(true);

    }

    /**
     * Second control group, enabled the same way and never disabled here.
     */
    private void atiMe() {
        ONEss_3.hyPhe_7.setEnabled(true);
        ONEss_3.DouNT.setEnabled(true);
        ONEss_3.inGic_2.setEnabled(true);
        ONEss_3.LkWAL_6.setEnabled(true);
        ONEss_3.ioNsh.setEnabled(true);
        ONEss_3.DouNT_2.setEnabled(true);
        ONEss_3.YaNpr_5.setEnabled(true);
        ONEss_3.FIEsT_4.setEnabled(true);
        ONEss_3.BANnE_3.setEnabled(true);
        ONEss_3.RtHER_2.setEnabled(true);
        ONEss_3.omBEs_2.setEnabled(true);

    }




    public final void deRMe() {

        String message;

        if ((message = ONEss_3.whiNT_4.getText()) != null) {
            // Trimming first also strips leading and trailing tabs, so only inner tabs become
            // spaces. A message of only whitespace ends up empty, and nothing is sent.
            message = message.trim();
            message = message.replace('\t', ' ');
            if (!message.isEmpty()) {
                // When ioNsh_2 is selected, the message goes out with tLeSt and is also passed to
                // NTeDI with rESse and iTChi. Otherwise the first argument is null.
                if (ONEss_3.ioNsh_2.isSelected()) {
                    de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().ioNsh(tLeSt, message);
                    NTeDI(rESse, iTChi, message);
                }
                else {
                    de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().ioNsh(null, message);
                }
                // Runs only after a message was passed on, never for an empty or null text.
                LatSo();
            }
        }
    }

    /**
     * The event source must be a JCheckBox. The label turns red when it is checked and grey when
     * it is cleared.
     */
    public final void ONEss(ActionEvent e) {
        if (((JCheckBox) e.getSource()).isSelected()) {
            ONEss_3.NTeDI_27.setForeground(Color.RED);

        }
        else {
            ONEss_3.NTeDI_27.setForeground(Color.GRAY);
        }
    }


    /**
     * rowAtPoint returns -1 for a click outside any row, which ONEss(int) ignores.
     */
    public final void inGic(MouseEvent e) {
        int row = ((JTable) e.getSource()).rowAtPoint(e.getPoint());
        ONEss(row);
    }


    public final void ONEss(int row) {
        if (row != -1) {
            // The event gives a view row. Converting it reads the right model row when the table
            // is sorted or filtered; the raw index would pick another client's data.
            int modelRow = ONEss_3.NTeDI_23.convertRowIndexToModel(row);
            eRsHe = (String) ONEss_3.NTeDI_23.getModel().getValueAt(modelRow, 3);
            TRayS = (String) ONEss_3.NTeDI_23.getModel().getValueAt(modelRow, 6);
            EWriS = (String) ONEss_3.NTeDI_23.getModel().getValueAt(modelRow, 0);

            NTeDI_12.debug("selectedOperator=" + eRsHe);
            NTeDI_12.debug("selectedClientID=" + TRayS);
            NTeDI_12.debug("selectedClientStatus=" + EWriS);

            // The mute label is set for these four roles. The admin label below is set only for
            // the three owner roles, not ADMIN. With cImaR null neither label is touched, and both
            // keep their earlier text.
            if ("OWNER".equalsIgnoreCase(cImaR) || "SERVOWNER".equalsIgnoreCase(cImaR) || "NETOWNER".equalsIgnoreCase(cImaR) || "ADMIN".equalsIgnoreCase(cImaR)) {
                if (WoRTa_3(TRayS)) {
                    ONEss_3.BANnE_2.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemUnmute"));
                }
                else {
                    ONEss_3.BANnE_2.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemMute"));
                }
            }

            if ("OWNER".equalsIgnoreCase(cImaR) || "SERVOWNER".equalsIgnoreCase(cImaR) || "NETOWNER".equalsIgnoreCase(cImaR)) {
                if (ONEss_4(TRayS)) {
                    ONEss_3.ieRow_3.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemRevokeAdminRights"));
                }
                else {
                    ONEss_3.ieRow_3.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemGrantAdminRights"));
                }
            }
        }
    }


    /**
     * Looks for a row in inGic_2 whose A() equals clientID and stops at the first match. A null
     * list counts as no match. Decides between the revoke and grant labels.
     */
    private boolean ONEss_4(String clientID) {
        boolean found = false;
        if (inGic_2 != null) {
            Iterator<MuteBlockAdminListRow> iter = inGic_2.iterator();
            while (iter.hasNext()) {
                MuteBlockAdminListRow mbar = iter.next();
                if (mbar.A().equals(clientID)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }


    /**
     * Same search over ONEss_4; decides between the unmute and mute labels.
     */
    private boolean WoRTa_3(String clientID) {
        boolean found = false;
        if (ONEss_4 != null) {
            Iterator<MuteBlockAdminListRow> iter = ONEss_4.iterator();
            while (iter.hasNext()) {
                MuteBlockAdminListRow mbar = iter.next();
                if (mbar.A().equals(clientID)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }


    /**
     * A click outside the rows gives -1, which WoRTa(int) ignores.
     */
    public final void waRIc(MouseEvent e) {
        int row = ((JTable) e.getSource()).rowAtPoint(e.getPoint());
        WoRTa(row);
    }


    /**
     * Keeps column 4 of the chosen model row; -1 leaves the previous value in place.
     */
    public final void WoRTa(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.ioNsh_7.convertRowIndexToModel(row);
            deBoS = (String) ONEss_3.ioNsh_7.getModel().getValueAt(modelRow, 4);
            NTeDI_12.debug("selectedTextMessage=" + deBoS);
        }
    }


    /**
     * inGic, waRIc and DouNT all overwrite TRayS, so it holds the ID from whichever table was used
     * last.
     */
    public final void inGic(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.ONEss_17.convertRowIndexToModel(row);
            TRayS = (String) ONEss_3.ONEss_17.getModel().getValueAt(modelRow, 8);
            NTeDI_12.debug("selectedClientID=" + TRayS);
        }
    }


    public final void waRIc(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.WoRTa_11.convertRowIndexToModel(row);
            TRayS = (String) ONEss_3.WoRTa_11.getModel().getValueAt(modelRow, 8);
            NTeDI_12.debug("selectedClientID=" + TRayS);
        }
    }


    public final void DouNT(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.inGic_9.convertRowIndexToModel(row);
            TRayS = (String) ONEss_3.inGic_9.getModel().getValueAt(modelRow, 6);
            NTeDI_12.debug("selectedClientID=" + TRayS);
        }
    }


    /**
     * Keeps column 2 of the chosen model row; -1 leaves rvErs unchanged.
     */
    public final void ioNsh(int row) {
        if (row != -1) {
            int modelRow = ONEss_3.waRIc_7.convertRowIndexToModel(row);
            rvErs = (String) ONEss_3.waRIc_7.getModel().getValueAt(modelRow, 2);
            NTeDI_12.debug("selectedClientEMailAddress=" + rvErs);
        }
    }


    /**
     * Each picker below opens the .wav chooser with its own localized title and writes the chosen
     * name into the matching field.
     */
    public final void ABLal() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseCourtesySoundFile"), ONEss_3.TRayS_3);
    }


    public final void GaRdi() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseRogerSoundFile"), ONEss_3.rESse_2);
    }


    public final void FIEsT() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseNoConnectionSoundFile"), ONEss_3.tLeSt_2);
    }


    public final void BANnE() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseRejectSoundFile"), ONEss_3.rvErs_2);
    }


    public final void MERWI() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseErrorSoundFile"), ONEss_3.iTChi_3);
    }


    public final void eRsHe() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseCourtesyEmptyNetSoundFile"), ONEss_3.EWriS_3);
    }


    public final void TRayS() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseRadioBOTSoundFile"), ONEss_3.OnOpe_2);
    }


    public final void EWriS() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseServerBOTSoundFile"), ONEss_3.ECtAt_2);
    }


    public final void iTChi() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseServerEOTSoundFile"), ONEss_3.deBoS_2);
    }


    public final void tLeSt() {
        NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseConnectSoundFile"), ONEss_3.MERWI_3);
    }


    public final void OnOpe() {
       NTeDI(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseDisconnectSoundFile"), ONEss_3.eRsHe_3);
    }


    public final void ECtAt() {

        // Unlike the sound pickers, this root is the subprocess directory itself and does not
        // depend on RICKN_2.
        File rootPath = new File(System.getProperty("user.dir") + File.separator + "subprocess");
        NTeDI_12.debug("rootPath: " + rootPath.getAbsolutePath());

        // Restricts the chooser to the subprocess directory
        FileSystemView fsv = new ONEss(rootPath);
        JFileChooser fileChooser = new JFileChooser(fsv);
        NTeDI(fileChooser);

        FileFilter filter = new FileNameExtensionFilter("Config Files (*.cfg)", "cfg");
        // Removing the all-files entry leaves the .cfg filter as the only choice.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);

        fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseConnectSoundCfgFile"));
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectConfigFile"));
        fileChooser.setApproveButtonMnemonic('s');
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectConfigFile"));

        if (fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fileChooser.getSelectedFile();
            NTeDI_12.debug("selected file: " + selectedFile.getAbsolutePath());
            // Only the bare file name is stored; the directory is dropped. Cancel leaves the field
            // as it was.
            ONEss_3.ioNsh_8.setText(selectedFile.getName());
        }
    }


    private void NTeDI(String title, MERWI fldFileName) {

        // The start directory is user.dir/subprocess/ plus the current text of RICKN_2, read on
        // every call. With user.dir /opt/app and the text "station1" it is
        // /opt/app/subprocess/station1. An empty field leaves the subprocess directory itself,
        // since File drops the trailing separator.
        File rootPath = new File(System.getProperty("user.dir") + File.separator + "subprocess" + File.separator + ONEss_3.RICKN_2.getText());
        NTeDI_12.debug("rootPath: " + rootPath.getAbsolutePath());

        FileSystemView fsv = new ONEss(rootPath);
        JFileChooser fileChooser = new JFileChooser(fsv);
        NTeDI(fileChooser);

        FileFilter filter = new FileNameExtensionFilter("Sound Files (*.wav)", "wav");
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);

        fileChooser.setDialogTitle(title);
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectSoundFile"));
        fileChooser.setApproveButtonMnemonic('s');
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundFile"));

        if (fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fileChooser.getSelectedFile();
            NTeDI_12.debug("selected file: " + selectedFile.getAbsolutePath());
            // Only the name is stored. Cancelling or closing the dialog leaves the field
            // unchanged.
            fldFileName.setText(selectedFile.getName());
        }
    }


}
