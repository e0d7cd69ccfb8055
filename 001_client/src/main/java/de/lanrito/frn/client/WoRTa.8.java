/*
 * Handles user actions for a window held in ONEss_19. It inserts HTML-style tags and emoticon
 * codes at the caret of the text field whiNT_4 and grants or revokes admin rights for the client
 * in HyRAn. It also sorts a table, fills combo boxes, expands a tree, copies text to the clipboard
 * and sends a one-line password request over a socket. The tag buttons work in pairs: each opening
 * method disables its own button and enables the matching closing one, the closing method swaps
 * them back, and Euted restores every pair while emptying the field. HyRAn, icani, MERWI and FIEsT
 * are only read by these methods, so they must hold values before the matching actions run. The
 * interface callbacks log progress and, when a connection starts, reset the status labels.
 */
package de.lanrito.frn.client;
import java.awt.Color;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimerTask;
import javax.swing.JOptionPane;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.swing.tree.TreePath;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener, WindowStateListener
{
    /**
     * One logger is shared by every instance and the inner listener; the static block creates it
     * when the class loads.
     */
    protected static Log log;

    static
    {
        WoRTa.log = LogFactory.getLog(WoRTa.class);
    }

    /**
     * Every action reads or changes components reached through this field, and it is the parent
     * window of the password-request dialogs.
     */
    de.lanrito.frn.client.ONEss ONEss_19;
    /**
     * OnShu compares this value with 2 before restoring the connect label; it starts at 0.
     */
    private int WoRTa_2 = 0;
    private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");
    /**
     * Name that goes with HyRAn; it appears in the admin log text, and TaTed copies it into atiMe
     * for display.
     */
    private String icani;
    /**
     * Identifier passed to the admin grant and revoke calls and to the ONEss_3 check that picks
     * between them; TaTed copies it into deRMe.
     */
    private String HyRAn;
    private String atiMe;
    private String deRMe;
    /**
     * Text that IENEL places on the system clipboard.
     */
    private String FIEsT;
    /**
     * Name shown as the one granting or revoking in the admin log entries built by eLesT.
     */
    private String MERWI;
    String eRsHe;
    private String TRayS;
    private int inGic = 0;
    private ArrayList<yNclI> ONEss_3;
    private int waRIc;
    private int DouNT = -1;
    private int ioNsh_2 = -1;
    /**
     * Status text built by WoRTa(String) as the localized "connecting to" string plus the target
     * and " ...".
     */
    private String iTChi;
    /**
     * Status colour that WoRTa(String) sets to yellow, together with iTChi, before it calls r().
     */
    private Color NTeDI_4;
    private TimerTask NTeDI_6;
    int whiNT = 0;
    int ateDI = 1;
    MenuItem NTeDI_10;
    private int HyRAn_2 = 0;

    /**
     * Reacts only to events for column 0, which holds a Boolean, and pairs that Boolean with the
     * String in column 2 of the same row. Events for all columns report column -1 and are skipped.
     * Only the first row of a multi-row event is read.
     */
    final class NTeDI implements TableModelListener
    {
        @Override
        public final void tableChanged(final TableModelEvent e) {
            final int row = e.getFirstRow();
            final int column = e.getColumn();
            if (column == 0) {
                final TableModel model = (TableModel)e.getSource();
                // For example, ticking row 3 gives checked = TRUE and ctx = the value at (3, 2),
                // and both go to the nested call below.
                final Boolean checked = (Boolean)model.getValueAt(row, column);
                final String ctx = (String)model.getValueAt(row, 2);
                WoRTa.log.debug(String.valueOf(ctx) + ":" + checked);
                ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
            }
        }
    }

    /**
     * When ONEss_3 returns false for HyRAn, the TRayS branch runs and logs a grant; otherwise the
     * EWriS branch runs and logs a revoke. Calling it twice therefore flips the state back,
     * provided ONEss_3 reflects the change.
     */
    public final void eLesT() {
        if (!this.ONEss_3(this.HyRAn)) {
            ABLal.NTeDI().NTeDI_2().NTeDI().TRayS(this.HyRAn);
            this.inGic("Grant Admin", "[" + this.MERWI + "] grants admin rights to [" + this.icani + "]");
        }
        else {
            ABLal.NTeDI().NTeDI_2().NTeDI().EWriS(this.HyRAn);
            this.inGic("Revoke Admin", "[" + this.MERWI + "] revokes admin rights from [" + this.icani + "]");
        }
    }

    /**
     * Copies the selected client ID and name into deRMe and atiMe. It then ticks and enables
     * ioNsh_2 and shows the name in red in NTeDI_23.
     */
    public final void TaTed() {
        this.deRMe = this.HyRAn;
        this.atiMe = this.icani;
        WoRTa.log.debug("tmSelectedOperator=" + this.atiMe);
        WoRTa.log.debug("tmSelectedClientID=" + this.deRMe);
        this.ONEss_19.ioNsh_2.setSelected(true);
        this.ONEss_19.ioNsh_2.setEnabled(true);
        this.ONEss_19.NTeDI_23.setText(this.atiMe);
        this.ONEss_19.NTeDI_23.setForeground(Color.RED);
        // The focus request is queued on the event thread so it runs after the current event
        // finishes; an immediate request could be overridden by focus changes from that event.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                WoRTa.this.ONEss_19.whiNT_4.requestFocusInWindow();
            }
        });
    }

    /**
     * Builds a fresh key list each time, so any earlier sort keys are replaced by a single
     * ascending key on model column 7.
     */
    public final void NgSul() {
        final ArrayList<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
        sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
        this.ONEss_19.NTeDI_20.setSortKeys(sortKeys);
        this.ONEss_19.NTeDI_20.sort();
    }

    public final void IENEL() {
        final StringSelection stringSelection = new StringSelection(this.FIEsT);
        final Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
        // A null owner means no callback is made when another program later takes over the
        // clipboard.
        clpbrd.setContents(stringSelection, null);
    }

    public final void Ftedb() {
        this.t();
    }

    public final void iSToU() {
        this.Euted();
    }

    /**
     * Clear all edit fields and reset button states to their defaults.
     */
    private void Euted() {
        // The field is emptied first, so no tag stays open and every pair can return to
        // open-enabled and close-disabled: waRIc_5/DouNT_5, sEsSE_3/atiMe_3, cImaR/ysEse,
        // ABLal_3/deRMe_3, icani_3/FOriL_3.
        this.ONEss_19.whiNT_4.setText("");
        this.ONEss_19.waRIc_5.setEnabled(true);
        this.ONEss_19.DouNT_5.setEnabled(false);
        this.ONEss_19.sEsSE_3.setEnabled(true);
        this.ONEss_19.atiMe_3.setEnabled(false);
        this.ONEss_19.cImaR.setEnabled(true);
        this.ONEss_19.ysEse.setEnabled(false);
        this.ONEss_19.ABLal_3.setEnabled(true);
        this.ONEss_19.deRMe_3.setEnabled(false);
        this.ONEss_19.icani_3.setEnabled(true);
        this.ONEss_19.FOriL_3.setEnabled(false);
    }

    public final void yNclI() {
        try {
            // Inserts at the current caret rather than at the end; a BadLocationException is only
            // logged and the text stays unchanged.
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "<br/>", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void omBEs() {
        try {
            // The button swap comes after the insert inside the try block, so a failed insert
            // leaves both buttons as they were.
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "<b>", null);
            this.ONEss_19.waRIc_5.setEnabled(false);
            this.ONEss_19.DouNT_5.setEnabled(true);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void BLeSi() {
        try {
            // Reverses omBEs: the bold-open button is enabled again and the bold-close button
            // disabled.
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "</b>", null);
            this.ONEss_19.waRIc_5.setEnabled(true);
            this.ONEss_19.DouNT_5.setEnabled(false);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void LLyGE() {
        try {
            // Same pattern as bold, using the italic pair sEsSE_3 and atiMe_3.
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "<i>", null);
            this.ONEss_19.sEsSE_3.setEnabled(false);
            this.ONEss_19.atiMe_3.setEnabled(true);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void suMNE() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "</i>", null);
            this.ONEss_19.sEsSE_3.setEnabled(true);
            this.ONEss_19.atiMe_3.setEnabled(false);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void NeDAV() {
        try {
            // Same pattern as bold, using the underline pair cImaR and ysEse.
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "<u>", null);
            this.ONEss_19.cImaR.setEnabled(false);
            this.ONEss_19.ysEse.setEnabled(true);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void LatSo() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "</u>", null);
            this.ONEss_19.cImaR.setEnabled(true);
            this.ONEss_19.ysEse.setEnabled(false);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void OmAnt() {
        try {
            // Leaves an open href quote, so the user types the address next and tTell then closes
            // the attribute and the element.
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "<a href=\"", null);
            this.ONEss_19.ABLal_3.setEnabled(false);
            this.ONEss_19.deRMe_3.setEnabled(true);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void tTell() {
        try {
            // Inserts six characters that end the href value, close the opening tag and add the
            // closing tag in one step.
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "\"></a>", null);
            this.ONEss_19.ABLal_3.setEnabled(true);
            this.ONEss_19.deRMe_3.setEnabled(false);
            // place the caret between the opening and closing tag
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // Runs later so the caret has already moved past the inserted text. For
                    // example, a caret at 20 becomes 26 after the six characters and then 22, just
                    // before "</a>".
                    WoRTa.this.ONEss_19.whiNT_4.setCaretPosition(WoRTa.this.ONEss_19.whiNT_4.getCaretPosition() - 4);
                }
            });
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void lauLa() {
        try {
            // Leaves an open src quote; usPER closes it with a quote and ">", with no separate
            // closing tag.
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "<img src=\"", null);
            this.ONEss_19.icani_3.setEnabled(false);
            this.ONEss_19.FOriL_3.setEnabled(true);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void usPER() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "\">", null);
            this.ONEss_19.icani_3.setEnabled(true);
            this.ONEss_19.FOriL_3.setEnabled(false);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void NCIni() {
        try {
            // Each emoticon code here and in the methods below ends with a space, so text typed
            // next stays apart from the code; nothing is inserted when the caret position is
            // invalid.
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":D ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void IDers() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":) ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void HElyD() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":( ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void pinTI() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":o ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void sTEde() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":shock: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void ckoos() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":? ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void OtSEL() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), "8) ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void HthRE() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":lol: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void pRoNs() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":x ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void URiAL() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":P ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void uphIp() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":oops: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void NdUck() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":cry: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void loplu() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":evil: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void axIIn() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":twisted: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void OXYsT() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":roll: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void nessu() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ";) ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void EACHE() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":!: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void rIToR() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":?: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void TivOk() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":idea: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void atilL() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":arrow: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void HodeR() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":| ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public final void FLErs() {
        try {
            this.ONEss_19.whiNT_4.getDocument().insertString(this.ONEss_19.whiNT_4.getCaretPosition(), ":mrgreen: ", null);
        }
        catch (BadLocationException e) {
            WoRTa.log.error(e);
        }
    }

    public static void arEcL() {
        EWriS.NTeDI().ab();
    }

    public final void UNdul() {
        this.ONEss_19.NTeDI_24.ecTAx(true);
    }

    public final void forIN() {
        this.ONEss_19.NTeDI_24.ecTAx(false);
        // After ecTAx(false), expanding the path made of the root alone makes the root's direct
        // children visible.
        this.ONEss_19.NTeDI_24.expandPath(new TreePath(this.ONEss_19.NTeDI_24.getModel().getRoot()));
    }

    public final void EOuMs() {
        // Fills the fields when the selected item is a whiNT or when the model's waRIc accepts the
        // typed text.
        if (this.ONEss_19.NTeDI_6.getSelectedItem() instanceof whiNT || ((ateDI)this.ONEss_19.NTeDI_6.getModel()).waRIc(this.ONEss_19.NTeDI_6.getText())) {
            this.ONEss_19.GRagE_4.setText(((whiNT)this.ONEss_19.NTeDI_6.getSelectedItem()).ONEss());
            // The list is cleared before the one value is added, so inGic_3 ends with exactly one
            // item, which index 0 then selects.
            this.ONEss_19.inGic_3.removeAllItems();
            this.ONEss_19.inGic_3.addItem(((whiNT)this.ONEss_19.NTeDI_6.getSelectedItem()).WoRTa());
            this.ONEss_19.inGic_3.setSelectedIndex(0);
        }
    }

    public final void OnShu() {
        // The connect label comes back only when WoRTa_2 is exactly 2; any other value leaves the
        // button text unchanged.
        if (this.WoRTa_2 == 2) {
            this.ONEss_19.FOriL.setText(de.lanrito.frn.client.NTeDI.getString("btnConnect"));
        }
    }

    public final void acRol() {
        final RICKN ini = RICKN.NTeDI();
        this.ONEss_19.NTeDI_6.removeAllItems();
        this.WoRTa(true);
        // A whiNT is built from the RICKN values and added only when the model's lookup for the
        // eRsHe() key returns -1, so repeated calls add no duplicate. The same key is then passed
        // to waRIc.
        if (((ateDI)this.ONEss_19.NTeDI_6.getModel()).WoRTa(ini.eRsHe()) == -1) {
            this.ONEss_19.NTeDI_6.addItem(new whiNT(ini.eRsHe(), String.valueOf(ini.HyRAn_2()), ini.EWriS()));
        }
        ((ateDI)this.ONEss_19.NTeDI_6.getModel()).waRIc(ini.eRsHe());
    }

    /**
     * Sends a password request ("IG:" line) to the selected server on port 10025
     * and reports whether it answered "OK".
     */
    public final void NPreV() {
        final String callsign = this.ONEss_19.WoRTa_11.getText();
        final String operator = this.ONEss_19.ateDI_4.getText();
        final String emailaddr = this.ONEss_19.RtHER_6.getText();
        // A null or whitespace-only callsign, operator or email shows the failure dialog and
        // returns before any network work.
        if (callsign == null || operator == null || emailaddr == null
                || callsign.trim().isEmpty() || operator.trim().isEmpty() || emailaddr.trim().isEmpty()) {
            JOptionPane.showMessageDialog(this.ONEss_19,
                    de.lanrito.frn.client.NTeDI.getString("msgPasswordRequestFailed"),
                    "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        this.rvErs();
        String response = null;
        Socket sock = null;
        BufferedReader incoming = null;
        PrintStream to = null;
        try {
            // The host name comes from the omBEs item selected in waRIc_3; the port is fixed at
            // 10025.
            final String sysmanAddr = ((omBEs) this.ONEss_19.waRIc_3.getSelectedItem()).getValue();
            sock = new Socket(sysmanAddr, 10025);
            // Limits each read to five seconds; if no line arrives, readLine throws an
            // IOException, response stays null and the failure dialog follows. The connect in the
            // constructor is not covered by this limit.
            sock.setSoTimeout(5000);
            // Reader and writer both use the encoding named by RICKN.NTeDI().ieRow(). An unknown
            // name raises an IOException that the catch below logs.
            incoming = new BufferedReader(new InputStreamReader(sock.getInputStream(),
                    RICKN.NTeDI().ieRow()));
            to = new PrintStream(sock.getOutputStream(), true, RICKN.NTeDI().ieRow());

            String bc = this.ONEss_19.DouNT_9.getText();
            // An empty DouNT_9 field is sent as "PC Only", so the BC segment is never blank.
            if (bc.isEmpty()) {
                bc = "PC Only";
            }
            String descr;
            // When RICKN.NTeDI().forIN() returns exactly "yes", only the ecTAx_7 text is used.
            // Otherwise Client.NTeDI and a space come first; both results pass through ONEss_2.
            if ("yes".equals(RICKN.NTeDI().forIN())) {
                descr = ONEss_2(this.ONEss_19.ecTAx_7.getText());
            }
            else {
                descr = ONEss_2(Client.NTeDI + " " + this.ONEss_19.ecTAx_7.getText());
            }

            // The values are joined into a single line as typed. For example, callsign "AB1CDE"
            // and operator "Op" give a line starting "IG:<ON>AB1CDE, Op</ON><EA>". An empty
            // ioNsh_3 selection is written as "null".
            final String igRequest = "IG:<ON>" + callsign + ", " + operator
                    + "</ON><EA>" + emailaddr
                    + "</EA><BC>" + bc
                    + "</BC><DS>" + descr
                    + "</DS><NN>" + this.ONEss_19.ioNsh_3.getSelectedItem()
                    + "</NN><CT>" + this.ONEss_19.inGic_9.getText() + " - " + this.ONEss_19.waRIc_9.getText() + "</CT>";
            WoRTa.log.debug("request=[" + igRequest + "] to " + sysmanAddr);
            to.println(igRequest);
            to.flush();
            // Only the first line of the reply is read; an immediate close yields null.
            response = incoming.readLine();
            WoRTa.log.debug(sysmanAddr + " response [" + response + "]");
        }
        catch (UnknownHostException e) {
            WoRTa.log.error(e);
        }
        catch (IOException e) {
            WoRTa.log.error(e);
        }
        finally {
            // Each resource is closed only if it was created, because a failure in the socket or
            // stream constructors leaves later ones null. Close errors are ignored so the result
            // dialog is still shown.
            try {
                if (to != null) to.close();
                if (incoming != null) incoming.close();
                if (sock != null) sock.close();
            }
            catch (IOException e) {}
        }

        // The reply counts as success regardless of case, so "ok" also passes. Any other text, a
        // null reply or an earlier exception shows the failure dialog.
        if (response != null && "OK".equalsIgnoreCase(response)) {
            JOptionPane.showMessageDialog(this.ONEss_19,
                    de.lanrito.frn.client.NTeDI.getString("msgPasswordRequestSuccess"),
                    "Info", JOptionPane.INFORMATION_MESSAGE);
        }
        else {
            JOptionPane.showMessageDialog(this.ONEss_19,
                    de.lanrito.frn.client.NTeDI.getString("msgPasswordRequestFailed"),
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    @Override
    public final void TielI() {
        // Only logs; no window state changes.
        WoRTa.log.debug("onSubProcessStarted()");
    }

    @Override
    public final void ONEss(final String info) {
        // Only logs the given info text.
        WoRTa.log.debug(">>> using Jordan's FRNClientConsole " + info + " <<<");
    }

    @Override
    public final void WoRTa(final String info) {
        WoRTa.log.debug("onSubProcessConnecting(" + info + ")");
        // Status fields are set before r() runs, and NTeDI_10 is cleared afterwards. The localized
        // lookup goes through String.valueOf, so a null result becomes the text "null" rather than
        // an exception.
        this.waRIc(false);
        this.DouNT(false);
        this.iTChi = String.valueOf(de.lanrito.frn.client.NTeDI.getString("strConnectingTo")) + " " + info + " ...";
        this.NTeDI_4 = Color.YELLOW;
        this.r();
        this.ONEss_19.NTeDI_10.setText(" ");
        // Puts the label colour back to the look-and-feel default from UIManager, undoing any
        // colour set earlier.
        this.ONEss_19.NTeDI_10.setForeground(UIManager.getColor("Label.foreground"));
        this.waRIc(de.lanrito.frn.client.NTeDI.getString("strConnectingTo"), info);
        // Adds an English entry through inGic, separate from the localized text passed to waRIc
        // above.
        this.inGic("Connection", "Connecting to " + info + " ...");
    }

}
