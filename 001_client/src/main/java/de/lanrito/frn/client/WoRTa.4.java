package de.lanrito.frn.client;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.text.SimpleDateFormat;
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

/**
 * Handles the actions of the panel held in ONEss_19. It reads selections from the panel's tables
 * into fields, fills and enables its settings controls, and runs its file and directory choosers.
 */
public class WoRTa implements
        RDEra, TRayS, eLesT, ComponentListener, WindowStateListener
{
    /**
     * The logger.
     */
    protected static Log log = LogFactory.getLog(WoRTa.class);

    /**
     * The panel.
     */
    de.lanrito.frn.client.ONEss ONEss_19;

    /**
     * The date-format.
     */
    private SimpleDateFormat WoRTa_3 =
        new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");//$NON-NLS-1$

    private String                icani;
    private String                HyRAn;
    private String                sEsSE;
    private String                atiMe;
    private String                deRMe;
    private String                GaRdi;
    private String                FIEsT;
    private String                BANnE;
    private String                MERWI;
    String                        eRsHe;
    private String                TRayS;
    private int                   inGic                   = 0;
    private ArrayList<yNclI> NTeDI_3; // list of muted operators
    private ArrayList<yNclI> ONEss_3;
    private ArrayList<yNclI> WoRTa_4; // list of admin-rights
                                                                // operators
    private boolean               ioNsh                 = false;
    private int                   waRIc;
    private int                   DouNT          = -1;

    private String                iTChi;
    private String                tLeSt                  = null;
    private String                OnOpe;

    int                           IcTin        = -1;

    private int                   FOriL             = 0;

    /**
     * Listens for changes of the check-box column of a table.
     */
    final class NTeDI implements TableModelListener
    {
        /**
         * The enclosing instance.
         */
        private WoRTa ONEss;

        NTeDI()
        {
            // The enclosing instance is kept explicitly so the listener can reach it through
            // ONEss.
            ONEss = WoRTa.this;
        }

        /**
         * {@inheritDoc}
         * {@link TableModelListener#tableChanged(TableModelEvent)}
         */
        @Override
        public final void tableChanged(TableModelEvent e)
        {
            // Only the first row of the event is read. An update spanning several rows forwards
            // just that first row.
            int row = e.getFirstRow();
            int column;

            // Only updates that name column 0 are handled. Events that cover every column carry
            // TableModelEvent.ALL_COLUMNS (-1) and are ignored here.
            if ((column = e.getColumn()) == 0)
            {
                Boolean checked;
                String ctx;

                TableModel model;

                model = (TableModel)e.getSource();
                // Column 0 must hold a Boolean and column 2 a String, or these casts throw
                // ClassCastException. An empty check-box cell passes null as checked.
                checked = (Boolean)model.getValueAt(row, column);
                ctx = (String)model.getValueAt(row, 2);
                // String.valueOf keeps a null ctx from making the StringBuilder constructor throw;
                // it logs "null" instead.
                log.debug(new StringBuilder(String.valueOf(ctx)).append(":").append(checked)//$NON-NLS-1$
                                .toString());
                // Both the row's column 2 value and the new check state are forwarded unchanged.
                ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx,
                                checked);
            }
        }
    }

    /**
     * Resets the settings fields to their default values and enables them.
     */
    public final void GRagE()
    {
        ONEss_19.DouNT_9.setText("000.00000 FM CTC 123.0");//$NON-NLS-1$
        ONEss_19.DouNT_9.setEnabled(true);
        // eRsHe and FIEsT_2 are the only controls this reset leaves disabled. FIEsT_2 is also
        // unselected.
        ONEss_19.eRsHe.setEnabled(false);
        ONEss_19.iTChi.setEnabled(true);
        ONEss_19.atiMe_4.setText("COM:COM1:RTS:INVERTED");//$NON-NLS-1$
        ONEss_19.atiMe_4.setEnabled(true);
        ONEss_19.icani_4.setText("VOX:1200");//$NON-NLS-1$
        ONEss_19.icani_4.setEnabled(true);
        ONEss_19.FIEsT_2.setSelected(false);
        ONEss_19.FIEsT_2.setEnabled(false);
        ONEss_19.sEsSE_4.setText("300");//$NON-NLS-1$
        ONEss_19.sEsSE_4.setEnabled(true);
        ONEss_19.IcTin_4.setText("800");//$NON-NLS-1$
        ONEss_19.IcTin_4.setEnabled(true);
        ONEss_19.ONEss_14.setText("1000");//$NON-NLS-1$
        ONEss_19.ONEss_14.setEnabled(true);
        ONEss_19.FOriL_4.setText("1000");//$NON-NLS-1$
        ONEss_19.FOriL_4.setEnabled(true);
        ONEss_19.deRMe_4.setText("0");//$NON-NLS-1$
        ONEss_19.deRMe_4.setEnabled(true);
        ONEss_19.HyRAn_4.setText("0");//$NON-NLS-1$
        ONEss_19.HyRAn_4.setEnabled(true);
        ONEss_19.ABLal_4.setText("0");//$NON-NLS-1$
        ONEss_19.ABLal_4.setEnabled(true);
        ONEss_19.cImaR_2.setText("15");//$NON-NLS-1$
        ONEss_19.cImaR_2.setEnabled(true);
        // ONEss_15 is reset to an empty field rather than to a number.
        ONEss_19.ONEss_15.setText("");//$NON-NLS-1$
        ONEss_19.ONEss_15.setEnabled(true);
        ONEss_19.ONEss_11.setEnabled(true);
        // The settings fields are reset first, then the sound controls and the hours and informer
        // controls are enabled.
        IcTin();
        FOriL();
    }

    /**
     * Enables the sound settings controls.
     */
    private void IcTin()
    {
        ONEss_19.RICKN_3.setEnabled(true);
        ONEss_19.IcTin.setEnabled(true);
        ONEss_19.TRayS_4.setEnabled(true);
        ONEss_19.LkWAL.setEnabled(true);
        ONEss_19.YaNpr_2.setEnabled(true);
        ONEss_19.rESse_2.setEnabled(true);
        ONEss_19.GRagE.setEnabled(true);
        ONEss_19.IcTin_2.setEnabled(true);
        ONEss_19.tLeSt_2.setEnabled(true);
        ONEss_19.RablY_2.setEnabled(true);
        ONEss_19.auDGE_2.setEnabled(true);
        ONEss_19.rvErs_2.setEnabled(true);
        ONEss_19.ieRow.setEnabled(true);
        ONEss_19.GRagE_2.setEnabled(true);
        ONEss_19.iTChi_3.setEnabled(true);
        ONEss_19.tiNSL.setEnabled(true);
        ONEss_19.RablY_3.setEnabled(true);
        ONEss_19.EWriS_3.setEnabled(true);
        ONEss_19.YaNpr.setEnabled(true);
        ONEss_19.tiNSL_2.setEnabled(true);
        ONEss_19.OnOpe_2.setEnabled(true);
        ONEss_19.auDGE.setEnabled(true);
        ONEss_19.whiNT_2.setEnabled(true);
        ONEss_19.eRsHe_4.setEnabled(true);
        ONEss_19.hyPhe.setEnabled(true);
        ONEss_19.LkWAL_2.setEnabled(true);
        ONEss_19.ECtAt_2.setEnabled(true);
        ONEss_19.whiNT.setEnabled(true);
        ONEss_19.ateDI_2.setEnabled(true);
        ONEss_19.deBoS_2.setEnabled(true);
        ONEss_19.ateDI.setEnabled(true);
        ONEss_19.ieRow_2.setEnabled(true);
        ONEss_19.MERWI_4.setEnabled(true);
        ONEss_19.RtHER.setEnabled(true);
        ONEss_19.hyPhe_2.setEnabled(true);
        ONEss_19.ioNsh_8.setEnabled(true);
        ONEss_19.waRIc.setEnabled(true);
        ONEss_19.ONEss_3.setEnabled(true);
    }

    /**
     * Enables the hours and informer settings controls.
     */
    private void FOriL()
    {
        ONEss_19.hyPhe_6.setEnabled(true);
        ONEss_19.DouNT.setEnabled(true);
        ONEss_19.inGic_2.setEnabled(true);
        ONEss_19.LkWAL_4.setEnabled(true);
        ONEss_19.ioNsh.setEnabled(true);
        ONEss_19.DouNT_2.setEnabled(true);
        ONEss_19.YaNpr_4.setEnabled(true);
        ONEss_19.FIEsT_4.setEnabled(true);
        ONEss_19.BANnE_4.setEnabled(true);
        ONEss_19.RtHER_2.setEnabled(true);
        ONEss_19.BLeSi.setEnabled(true);
    }

    /**
     * Sends the entered text message, privately if selected.
     */
    public final void icani()
    {
        String message;

        message = ONEss_19.whiNT_4.getText();
        if (message != null)
        {
            // trim() runs first and strips leading and trailing tabs along with other whitespace;
            // only inner tabs become spaces. For example, "\thi\tthere " becomes "hi there".
            message = message.trim().replace('\t', ' ');
            // A message that is empty after trimming is not sent, and Euted() is not called.
            if (!(message.isEmpty()))
            {
                // When sending privately, the message goes to deRMe and is also passed to
                // NTeDI(MERWI, atiMe, message). Otherwise the recipient is null.
                if (ONEss_19.ioNsh_2.isSelected())
                {
                    ABLal.NTeDI().NTeDI_2().NTeDI().DouNT(deRMe,
                                    message);
                    NTeDI(MERWI, atiMe,
                                    message);
                }
                else
                {
                    ABLal.NTeDI().NTeDI_2().NTeDI().DouNT(null,
                                    message);
                }
                // This runs only after a message has actually been sent.
                Euted();
            }
        }
    }

    /**
     * Colours the label red while the check box is selected, grey otherwise.
     * @param e - the event
     */
    public final void ONEss(ActionEvent e)
    {
        boolean selected;

        // The event source must be a JCheckBox, or this cast throws ClassCastException.
        selected = ((JCheckBox)e.getSource()).isSelected();
        if (selected)
        {
            ONEss_19.NTeDI_23.setForeground(Color.RED);
        }
        else
        {
            ONEss_19.NTeDI_23.setForeground(Color.GRAY);
        }
    }

    /**
     * Selects the row of the client table under the mouse.
     * @param e - the event
     */
    public final void inGic(MouseEvent e)
    {
        Point point;
        int row;

        point = e.getPoint();
        // rowAtPoint yields -1 when the click is below the last row, and ONEss(int) ignores that
        // value.
        row = ((JTable)e.getSource()).rowAtPoint(point);
        ONEss(row);
    }

    /**
     * Stores the selected client and updates the mute and admin-rights menu
     * items according to the own rights.
     * @param view - the row index in the view, -1 for none
     */
    public final void ONEss(int view)
    {
        int model;

        // rowAtPoint returns -1 outside any row. In that case the previously stored selection is
        // kept unchanged.
        if (view != -1)
        {
            // The table may be sorted or filtered, so the view row has to be mapped to the model
            // row before reading cells. Reading the model with the view index would pick the wrong
            // client.
            model = ONEss_19.inGic_8.convertRowIndexToModel(view);
            // In the client table, model column 3 holds the operator, column 6 the client ID and
            // column 0 the status.
            icani =
                (String)ONEss_19.inGic_8.getModel().getValueAt(model, 3);
            HyRAn =
                (String)ONEss_19.inGic_8.getModel().getValueAt(model, 6);
            sEsSE =
                (String)ONEss_19.inGic_8.getModel().getValueAt(model, 0);
            log.debug(new StringBuilder("selectedOperator=")//$NON-NLS-1$
                            .append(icani).toString());
            log.debug(new StringBuilder("selectedClientID=").append(HyRAn)//$NON-NLS-1$
                            .toString());
            log.debug(new StringBuilder("selectedClientStatus=")//$NON-NLS-1$
                            .append(sEsSE).toString());
            // The mute item is relabelled for OWNER, SERVOWNER, NETOWNER and ADMIN. The role test
            // is case-insensitive, and a null TRayS matches none of them, leaving the menu text
            // unchanged.
            if ("OWNER".equalsIgnoreCase(TRayS)//$NON-NLS-1$
                            || "SERVOWNER".equalsIgnoreCase(TRayS)//$NON-NLS-1$
                            || "NETOWNER".equalsIgnoreCase(TRayS)//$NON-NLS-1$
                            || "ADMIN".equalsIgnoreCase(TRayS))//$NON-NLS-1$
            {
                if (WoRTa_3(HyRAn))
                {
                    // The label shows the opposite of the current state: a muted client offers
                    // "unmute", an unmuted one offers "mute".
                    ONEss_19.BANnE_3.setText(de.lanrito.frn.client.NTeDI.getString("mItemUnmute"));//$NON-NLS-1$
                }
                else
                {
                    ONEss_19.BANnE_3.setText(de.lanrito.frn.client.NTeDI.getString("mItemMute"));//$NON-NLS-1$
                }
            }
            // The admin-rights item is relabelled only for the three owner roles; ADMIN is left
            // out here.
            if ("OWNER".equalsIgnoreCase(TRayS)//$NON-NLS-1$
                            || "SERVOWNER".equalsIgnoreCase(TRayS)//$NON-NLS-1$
                            || "NETOWNER".equalsIgnoreCase(TRayS))//$NON-NLS-1$
            {
                if (ONEss_3(HyRAn))
                {
                    // As with muting, a client that already has admin rights is offered the revoke
                    // item, and any other client the grant item.
                    ONEss_19.ieRow_3.setText(de.lanrito.frn.client.NTeDI
                                    .getString("mItemRevokeAdminRights"));//$NON-NLS-1$
                }
                else
                {
                    ONEss_19.ieRow_3.setText(de.lanrito.frn.client.NTeDI
                                    .getString("mItemGrantAdminRights"));//$NON-NLS-1$
                }
            }
        }
    }

    /**
     * Tests whether the given client has admin rights.
     * @param clientID - the clientID to test
     * @return true if the given clientID has ADMIN rights, false otherwise
     */
    private boolean ONEss_3(String clientID)
    {
        // This is a linear search of WoRTa_4. A null list yields false. A null clientID never
        // matches, because equals(null) is false.
        boolean found = false;
        Iterator<yNclI> iter;

        if (WoRTa_4 != null)
        {
            iter = WoRTa_4.iterator();
            while (iter.hasNext())
            {
                if ((iter.next()).PHElA().equals(clientID))
                {
                    found = true;
                    break;
                }
            }
        }
        return (found);
    }

    /**
     * Tests whether the given client is muted.
     * @param clientID - the clientID to test
     * @return true if the given clientID is muted, false otherwise
     */
    private boolean WoRTa_3(String clientID)
    {
        // This is the same linear search over NTeDI_3. A null list or a null clientID yields
        // false.
        boolean found = false;
        Iterator<yNclI> iter;

        if (NTeDI_3 != null)
        {
            iter = NTeDI_3.iterator();
            while (iter.hasNext())
            {
                if ((iter.next()).PHElA().equals(clientID))
                {
                    found = true;
                    break;
                }
            }
        }
        return (found);
    }

    /**
     * Selects the row of the text message table under the mouse.
     * @param e - the event
     */
    public final void waRIc(MouseEvent e)
    {
        Point point;
        int row;

        point = e.getPoint();
        // A click outside any row gives -1, which WoRTa(int) ignores.
        row = ((JTable)e.getSource()).rowAtPoint(point);
        WoRTa(row);
    }

    /**
     * Stores the selected text message.
     * @param view - the row index in the view, -1 for none
     */
    public final void WoRTa(int view)
    {
        int model;

        if (view != -1)
        {
            // Model column 3 of the text message table holds the stored message.
            model = ONEss_19.ioNsh_7.convertRowIndexToModel(view);
            FIEsT =
                (String)ONEss_19.ioNsh_7.getModel().getValueAt(model, 3);
            log.debug(new StringBuilder("selectedTextMessage=")//$NON-NLS-1$
                            .append(FIEsT).toString());
        }
    }

    /**
     * Stores the selected client ID.
     * @param view - the row index in the view, -1 for none
     */
    public final void inGic(int view)
    {
        int model;

        if (view != -1)
        {
            // This table, the tables in waRIc(int) and DouNT(int), and the client table all write
            // HyRAn from model column 6. The most recent selection in any of them wins.
            model = ONEss_19.DouNT_8.convertRowIndexToModel(view);
            HyRAn =
                (String)ONEss_19.DouNT_8.getModel().getValueAt(model, 6);
            log.debug(new StringBuilder("selectedClientID=") //$NON-NLS-1$
                            .append(HyRAn).toString());
        }
    }

    /**
     * Stores the selected client ID.
     * @param view - the row index in the view, -1 for none
     */
    public final void waRIc(int view)
    {
        int model;

        if (view != -1)
        {
            model = ONEss_19.WoRTa_10.convertRowIndexToModel(view);
            HyRAn =
                (String)ONEss_19.WoRTa_10.getModel().getValueAt(model, 6);
            log.debug(new StringBuilder("selectedClientID=") //$NON-NLS-1$
                            .append(HyRAn).toString());
        }
    }

    /**
     * Stores the selected client ID.
     * @param view - the row index in the view, -1 for none
     */
    public final void DouNT(int view)
    {
        int model;

        if (view != -1)
        {
            model = ONEss_19.ONEss_13.convertRowIndexToModel(view);
            HyRAn =
                (String)ONEss_19.ONEss_13.getModel().getValueAt(model, 6);
            log.debug(new StringBuilder("selectedClientID=") //$NON-NLS-1$
                            .append(HyRAn).toString());
        }
    }

    /**
     * Stores the selected client e-mail address.
     * @param view - the row index in the view, -1 for none
     */
    public final void ioNsh(int view)
    {
        int model;

        if (view != -1)
        {
            // Model column 2 of this table holds the e-mail address.
            model = ONEss_19.NTeDI_19.convertRowIndexToModel(view);
            BANnE =
                (String)ONEss_19.NTeDI_19.getModel().getValueAt(model, 2);
            log.debug(new StringBuilder("selectedClientEMailAddress=") //$NON-NLS-1$
                            .append(BANnE).toString());
        }
    }

    /**
     * Lets the user choose the courtesy sound file.
     */
    public final void HyRAn()
    {
        NTeDI(de.lanrito.frn.client.NTeDI.getString("dlgChooseCourtesySoundFile"),//$NON-NLS-1$
                        ONEss_19.TRayS_4);
    }

    /**
     * Lets the user choose the roger sound file.
     */
    public final void sEsSE()
    {
        NTeDI(de.lanrito.frn.client.NTeDI.getString("dlgChooseRogerSoundFile"),//$NON-NLS-1$
                        ONEss_19.rESse_2);
    }

    /**
     * Lets the user choose the no-connection sound file.
     */
    public final void atiMe()
    {
        NTeDI(
                        de.lanrito.frn.client.NTeDI.getString("dlgChooseNoConnectionSoundFile"),//$NON-NLS-1$
                        ONEss_19.tLeSt_2);
    }

    /**
     * Lets the user choose the reject sound file.
     */
    public final void deRMe()
    {
        NTeDI(de.lanrito.frn.client.NTeDI.getString("dlgChooseRejectSoundFile"),//$NON-NLS-1$
                        ONEss_19.rvErs_2);
    }

    /**
     * Lets the user choose the error sound file.
     */
    public final void ABLal()
    {
        NTeDI(de.lanrito.frn.client.NTeDI.getString("dlgChooseErrorSoundFile"),//$NON-NLS-1$
                        ONEss_19.iTChi_3);
    }

    /**
     * Lets the user choose the courtesy sound file for an empty net.
     */
    public final void GaRdi()
    {
        NTeDI(
                        de.lanrito.frn.client.NTeDI.getString("dlgChooseCourtesyEmptyNetSoundFile"),//$NON-NLS-1$
                        ONEss_19.EWriS_3);
    }

    /**
     * Lets the user choose the radio BOT sound file.
     */
    public final void FIEsT()
    {
        NTeDI(de.lanrito.frn.client.NTeDI.getString("dlgChooseRadioBOTSoundFile"),//$NON-NLS-1$
                        ONEss_19.OnOpe_2);
    }

    /**
     * Lets the user choose the server BOT sound file.
     */
    public final void BANnE()
    {
        NTeDI(de.lanrito.frn.client.NTeDI.getString("dlgChooseServerBOTSoundFile"),//$NON-NLS-1$
                        ONEss_19.ECtAt_2);
    }

    /**
     * Lets the user choose the server EOT sound file.
     */
    public final void MERWI()
    {
        NTeDI(de.lanrito.frn.client.NTeDI.getString("dlgChooseServerEOTSoundFile"),//$NON-NLS-1$
                        ONEss_19.deBoS_2);
    }

    /**
     * Lets the user choose the connect sound file.
     */
    public final void eRsHe()
    {
        NTeDI(de.lanrito.frn.client.NTeDI.getString("dlgChooseConnectSoundFile"),//$NON-NLS-1$
                        ONEss_19.MERWI_4);
    }

    /**
     * Lets the user choose the disconnect sound file.
     */
    public final void TRayS()
    {
        NTeDI(
                        de.lanrito.frn.client.NTeDI.getString("dlgChooseDisconnectSoundFile"),//$NON-NLS-1$
                        ONEss_19.eRsHe_4);
    }

    /**
     * Lets the user choose the connect sound config file.
     */
    public final void EWriS()
    {
        File rootPath;
        String currentPath;
        FileSystemView fsv;
        JFileChooser fileChooser;
        FileFilter filter;
        int returnVal;
        File file;

        // The config chooser is rooted at subprocess itself, not at the sounds directory.
        currentPath = System.getProperty("user.dir")//$NON-NLS-1$
                        + File.separator + "subprocess";//$NON-NLS-1$
        rootPath = new File(currentPath);
        log.debug(new StringBuilder("rootPath: ")//$NON-NLS-1$
                        .append(rootPath.getAbsolutePath()).toString());
        fsv = new ONEss(rootPath);
        fileChooser = new JFileChooser(fsv);
        NTeDI(fileChooser);
        filter = new FileNameExtensionFilter(
                        "Config Files (*.cfg)", "cfg");//$NON-NLS-1$ //$NON-NLS-2$
        // Turning off the accept-all filter leaves the .cfg filter as the only choice.
        // FileNameExtensionFilter matches extensions regardless of case.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);
        fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.getString(
                        "dlgChooseConnectSoundCfgFile"));//$NON-NLS-1$
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.getString(
                        "btnSelectConfigFile"));//$NON-NLS-1$
        // Every chooser in this class uses 's' as the approve-button mnemonic.
        fileChooser
                        .setApproveButtonMnemonic('s');
        fileChooser
                        .setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.
                                        getString(
                                                        "ttSelectConfigFile"));//$NON-NLS-1$
        returnVal = fileChooser.showOpenDialog(ONEss_19);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            file = fileChooser.getSelectedFile();
            log.debug(new StringBuilder("selected file: ")//$NON-NLS-1$
                            .append(file.getAbsolutePath()).toString());
            // As with sound files, only the bare name is kept, not the directory it was chosen
            // from.
            ONEss_19.ioNsh_8.setText(file.getName());
        }
    }

    /**
     * Lets the user choose a sound file in the sounds directory and puts its
     * name into the given field.
     * @param title - the dialog title
     * @param fldFileName - the field that receives the file name
     */
    private void NTeDI(String title, HyRAn fldFileName)
    {
        File rootPath;
        String currentPath;
        FileSystemView fsv;
        JFileChooser fileChooser;
        FileFilter filter;
        int returnVal;
        File file;

        // Sound files are looked up in subprocess/<RICKN_3>, so RICKN_3 must hold a path relative
        // to subprocess, as iTChi() writes it. If RICKN_3 is empty, the path ends in a separator
        // and the chooser opens on subprocess itself.
        currentPath = System.getProperty("user.dir")//$NON-NLS-1$
                        + File.separator + "subprocess" + File.separator//$NON-NLS-1$
                        + ONEss_19.RICKN_3.getText();
        rootPath = new File(currentPath);
        log.debug(new StringBuilder("rootPath: ")//$NON-NLS-1$
                        .append(rootPath.getAbsolutePath()).toString());
        fsv = new ONEss(rootPath);
        fileChooser = new JFileChooser(fsv);
        NTeDI(fileChooser);
        filter = new FileNameExtensionFilter(
                        "Sound Files (*.wav)", "wav");//$NON-NLS-1$ //$NON-NLS-2$
        // Only the .wav filter is offered, so other file types are not listed.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);
        fileChooser.setDialogTitle(title);
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.getString(
                        "btnSelectSoundFile"));//$NON-NLS-1$
        fileChooser.setApproveButtonMnemonic('s');
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI
                        .getString(
                                        "ttSelectSoundFile"));//$NON-NLS-1$
        returnVal = fileChooser.showOpenDialog(ONEss_19);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            file = fileChooser.getSelectedFile();
            log.debug(new StringBuilder("selected file: ").append(file//$NON-NLS-1$
                            .getAbsolutePath()).toString());
            // Only the bare file name is put into the field, not its directory. The file is
            // therefore expected to sit directly in the sounds directory named by RICKN_3.
            fldFileName.setText(file.getName());
        }
    }

    /**
     * Lets the user choose the sounds directory.
     */
    public final void iTChi()
    {
        File rootPath;
        String currentPath;
        FileSystemView fsv;
        JFileChooser fileChooser;
        int returnVal;
        File file;

        currentPath = System.getProperty("user.dir")//$NON-NLS-1$
                        + File.separator + "subprocess";//$NON-NLS-1$
        rootPath = new File(currentPath);
        log.debug(new StringBuilder("rootPath: ")//$NON-NLS-1$
                        .append(rootPath.getAbsolutePath()).toString());
        fsv = new ONEss(rootPath);
        fileChooser = new JFileChooser(fsv);
        // DIRECTORIES_ONLY makes getSelectedFile() return a directory, which the relative-path
        // step below relies on.
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        NTeDI(fileChooser);
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.getString(
                        "dlgChooseSoundsDir"));//$NON-NLS-1$
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.getString(
                        "btnSelectSoundsDir"));//$NON-NLS-1$
        fileChooser
                        .setApproveButtonMnemonic('s');
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.getString(
                        "ttSelectSoundsDir"));//$NON-NLS-1$
        returnVal = fileChooser.showOpenDialog(ONEss_19);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            file = fileChooser.getSelectedFile();
            // The stored value is the chosen path relative to rootPath, with its leading separator
            // dropped. For example, with rootPath "/home/u/subprocess" and a choice of
            // "/home/u/subprocess/sounds/de", the field gets "sounds/de". The sound choosers later
            // append this to the subprocess path, so the chosen directory must lie below rootPath.
            if (file != null)
            {
                log.debug(new StringBuilder("selected dir: ")//$NON-NLS-1$
                                .append(file.getAbsolutePath()).toString());
                // rootpath muss abgezogen werden und das erste Zeichen
                // ebenfalls
                ONEss_19.RICKN_3.setText(file.getAbsolutePath().substring(Math.min(
                                rootPath.getAbsolutePath().length() + 1, file.getAbsolutePath().length())));
            }
        }
    }

    /**
     * Lets the user choose the hours directory.
     */
    public final void tLeSt()
    {
        File rootPath;
        String currentPath;
        FileSystemView fsv;
        JFileChooser fileChooser;
        int returnVal;
        File file;

        currentPath = System.getProperty("user.dir")//$NON-NLS-1$
                        + File.separator + "subprocess";//$NON-NLS-1$
        rootPath = new File(currentPath);
        log.debug(new StringBuilder("rootPath: ")//$NON-NLS-1$
                        .append(rootPath.getAbsolutePath()).toString());
        fsv = new ONEss(rootPath);
        fileChooser = new JFileChooser(fsv);
        // The hours directory is stored relative to subprocess, in the same way as the sounds
        // directory.
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        NTeDI(fileChooser);
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.getString(
                        "dlgChooseHoursDir"));//$NON-NLS-1$
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.getString(
                        "btnSelectHoursDir"));//$NON-NLS-1$
        fileChooser
                        .setApproveButtonMnemonic('s');
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.getString(
                        "ttSelectHoursDir"));//$NON-NLS-1$
        returnVal = fileChooser.showOpenDialog(ONEss_19);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            file = fileChooser.getSelectedFile();
            log.debug(new StringBuilder("selected dir: ").append(file//$NON-NLS-1$
                            .getAbsolutePath()).toString());
            if (file != null)
            {
                log.debug(new StringBuilder("selected dir: ")//$NON-NLS-1$
                                .append(file.getAbsolutePath()).toString());
                // rootpath muss abgezogen werden und das erste
                // Zeichen ebenfalls
                ONEss_19.hyPhe_6.setText(file.getAbsolutePath()
                                .substring(Math.min(
                                                rootPath.getAbsolutePath().length() + 1, file.getAbsolutePath().length())));
            }
        }
    }

    /**
     * Lets the user choose the informer directory.
     */
    public final void OnOpe()
    {
        File rootPath;
        String currentPath;
        FileSystemView fsv;
        JFileChooser fileChooser;
        int returnVal;
        File file;

        currentPath = System.getProperty("user.dir")//$NON-NLS-1$
                        + File.separator + "subprocess";//$NON-NLS-1$
        rootPath = new File(currentPath);
        log.debug(new StringBuilder("rootPath: ")//$NON-NLS-1$
                        .append(rootPath.getAbsolutePath()).toString());
        fsv = new ONEss(rootPath);
        fileChooser = new JFileChooser(fsv);
        // The informer directory is likewise stored relative to subprocess.
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        NTeDI(fileChooser);
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.getString(
                        "dlgChooseInformerDir"));//$NON-NLS-1$
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.getString(
                        "btnSelectInformerDir"));//$NON-NLS-1$
        fileChooser
                        .setApproveButtonMnemonic('s');
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.getString(
                        "ttSelectInformerDir"));//$NON-NLS-1$
        returnVal = fileChooser.showOpenDialog(ONEss_19);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            file = fileChooser.getSelectedFile();
            log.debug(new StringBuilder("selected dir: ").append(file//$NON-NLS-1$
                            .getAbsolutePath()).toString());
            if (file != null)
            {
                log.debug(new StringBuilder("selected dir: ")//$NON-NLS-1$
                                .append(file.getAbsolutePath()).toString());
                // rootpath muss abgezogen werden und das erste
                // Zeichen ebenfalls
                ONEss_19.LkWAL_4.setText(file.getAbsolutePath()
                                .substring(Math.min(
                                                rootPath.getAbsolutePath().length() + 1, file.getAbsolutePath().length())));
            }
        }
    }

}
