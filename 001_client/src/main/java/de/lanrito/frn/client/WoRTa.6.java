/*
 * Handles user actions in the client's main window held in ONEss_19: table checkbox edits, server
 * tree selections and clicks, and a check of the stored e-mail address. RICKN() stores the
 * selected tree node's server entry and network in ABLal_5 and GaRdi. The double-click handler
 * DouNT(MouseEvent) later splits that entry into host and port and writes them into the connection
 * fields on the event thread. If the login settings are incomplete, a double click opens the
 * settings tab instead.
 */
package de.lanrito.frn.client;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowStateListener;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener, WindowStateListener {

    /**
     * Logger instance.
     */
    protected static Log log = LogFactory.getLog(WoRTa.class);

    de.lanrito.frn.client.ONEss ONEss_19;

    private int WoRTa_2 = 0;

    /**
     * Server entry of the selected tree node, in the form "host - Port: port".
     */
    private String ABLal_5;

    /**
     * Network of the selected tree node.
     */
    private String GaRdi;

    private String TRayS;

    private int inGic = 0;

    private boolean ioNsh = false;

    private boolean ecTAx = false;

    private int waRIc;

    private int DouNT = -1;

    int hyPhe = -1;

    private int tiNSL = -1;

    private TimerTask NTeDI_6;

    /**
     * Both timers are created as daemon timers (argument true), so their pending tasks do not keep
     * the JVM running.
     */
    private Timer ONEss_4 = new Timer(true);

    private Timer inGic_2 = new Timer(true);

    private TimerTask inGic_3;

    int whiNT = 0;

    int ateDI = 1;

    private String tLeSt = null;

    private String OnOpe;

    private boolean LkWAL_2 = false;

    /**
     * Allowed characters and overall length of an e-mail address.
     */
    private static Pattern NTeDI_13 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE);

    /**
     * Structure of an e-mail address.
     */
    private static Pattern ONEss_9 = Pattern.compile("^[A-Z0-9._%+-]{1,64}+@(?:(?=[A-Z0-9-]{1,63}+\\.)[A-Z0-9]++(?:-[A-Z0-9]++)*+\\.){1,8}+[A-Z]{2,63}+$", Pattern.CASE_INSENSITIVE);

    /**
     * Forwards changes of the checkbox column of a table to the settings.
     */
    final class NTeDI implements TableModelListener {

        private WoRTa outer;

        NTeDI() {
            this.outer = WoRTa.this;
        }

        /**
         * Only column 0 is handled, so whole-row or whole-table events with column
         * TableModelEvent.ALL_COLUMNS (-1) are ignored.
         */
        public final void tableChanged(TableModelEvent e) {
            int row = e.getFirstRow();
            int column;

            if ((column = e.getColumn()) == 0) { // checkbox column
                TableModel model;
                // Assumes column 0 holds Boolean and column 2 holds String values; other types
                // throw ClassCastException.
                Boolean checked = (Boolean) (model = (TableModel) e.getSource()).getValueAt(row, column);
                String ctx = (String) model.getValueAt(row, 2);
                log.debug(new StringBuilder(String.valueOf(ctx)).append(":").append(checked).toString());
                ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked); 
            } 
        }
    }

    /**
     * Parses an integer value.
     * 
     * @param strValue the text to parse
     * @return the parsed value, or 0 if the text is null, empty or not a number
     */
    private static int ONEss_4(String strValue) {
        if (strValue == null) {
            return 0;
        } else if ((strValue = strValue.trim()).isEmpty()) {
            return 0;
        } else {
            int i;
            try {
                // " 42 " yields 42 after trimming, while "4x" is logged and yields 0, so a real
                // zero and bad input give the same result.
                i = new Integer(strValue);
            } catch (NumberFormatException ex) {
                log.error(ex);
                return 0;
            }
            return i;
        }
    }

    /**
     * Shows a warning if the configured e-mail address has an invalid format.
     */
    private void rvErs() {
        // The address is re-read from RICKN.NTeDI() on every call, and a null address also shows
        // the warning because inGic_2 returns false for null.
        if (!inGic_2(RICKN.NTeDI().hyPhe())) {
            JOptionPane.showMessageDialog(ONEss_19, de.lanrito.frn.client.NTeDI.getString("msgInvalidEMailAddrInputFormat"),
                    UIManager.getString("OptionPane.messageDialogTitle", ONEss_19.getLocale()), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Checks the format of an e-mail address.
     * 
     * @param eMailAddr the address to check
     * @return true if the address matches both e-mail patterns
     */
    private static boolean inGic_2(String eMailAddr) {
        boolean isValid = false;
        // Both patterns must match: "abcdef@host" passes the first but fails the second, because
        // it has no dotted top-level domain.
        if (eMailAddr != null && NTeDI_13.matcher(eMailAddr).matches() && ONEss_9.matcher(eMailAddr).matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Enables tabs 0, 4 and 5 and selects the first tab.
     */
    public final void rESse() {
        // The tabbed pane needs at least six tabs, or setEnabledAt throws
        // IndexOutOfBoundsException.
        ONEss_19.tabbedPane.setEnabledAt(0, true);
        ONEss_19.tabbedPane.setEnabledAt(4, true);
        ONEss_19.tabbedPane.setEnabledAt(5, true);
        ONEss_19.tabbedPane.setSelectedIndex(0);
    }

    /**
     * Takes the server and network from the node selected in the server tree.
     */
    public final void RICKN() {
        if (!LkWAL_2)
            d();
        DefaultMutableTreeNode selectedNode;
        if ((selectedNode = (DefaultMutableTreeNode) ONEss_19.NTeDI_24.getLastSelectedPathComponent()) != null) {
            // Level 1 holds a server, level 2 a network under it, and level 3 a child of a
            // network; the server text always comes from the level-1 ancestor. The root (level 0)
            // or an empty selection keeps the previous values.
            if (selectedNode.getLevel() == 1) {
                ABLal_5 = ((OnOpe) selectedNode.getUserObject()).ioNsh();
                // Cleared so that a network from an earlier selection is not reused for a bare
                // server node.
                GaRdi = null;
            } else if (selectedNode.getLevel() == 2) {
                DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) selectedNode.getParent();
                ABLal_5 = ((OnOpe) parentNode.getUserObject()).ioNsh();
                GaRdi = ((tLeSt) selectedNode.getUserObject()).DouNT();
            } else if (selectedNode.getLevel() == 3) {
                DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) selectedNode.getParent();
                DefaultMutableTreeNode grantParentNode = (DefaultMutableTreeNode) selectedNode.getParent().getParent();
                ABLal_5 = ((OnOpe) grantParentNode.getUserObject()).ioNsh();
                GaRdi = ((tLeSt) parentNode.getUserObject()).DouNT();
            }
        }
    }

    /**
     * Handles a mouse click on the server tree: shows the popup menu on right click and
     * connects to the selected server on double click.
     */
    public final void DouNT(MouseEvent e) {
        d();
        if (SwingUtilities.isRightMouseButton(e)) {
            ONEss_19.RtHER_5.show(e.getComponent(), e.getX(), e.getY());
        }
        if (e.getClickCount() == 2) {
            RICKN iniFile;
            String callsign = (iniFile = RICKN.NTeDI()).ecTAx();
            String operator = iniFile.RtHER();
            String emailaddr = iniFile.hyPhe();
            String passwd = iniFile.tiNSL();
            // All four settings must be non-blank. Otherwise tab 1 and its first sub-tab are
            // selected, the tab-change handler is called with a new event, and no connection is
            // started.
            if (callsign == null || operator == null || emailaddr == null || passwd == null || callsign.trim().isEmpty() || operator.trim().isEmpty()
                    || emailaddr.trim().isEmpty() || passwd.trim().isEmpty()) {
                ONEss_19.tabbedPane.setSelectedIndex(1);
                ONEss_19.NTeDI_18.setSelectedIndex(0);
                NTeDI(new ChangeEvent(ONEss_19.tabbedPane));
                return;
            }
            // For "host1 - Port: 10024" the split gives host "host1" and port "10024"; the +8
            // skips the eight characters of " - Port:".
            if (ABLal_5 != null && ABLal_5.contains(" - Port:")) {
                // When WoRTa_2 is positive, ioNsh() and inGic(true) run before the deferred update
                // is queued.
                if (WoRTa_2 > 0) {
                    ioNsh();
                    inGic(true);
                }
                // ABLal_5 and GaRdi are read when the task runs on the event thread, so a tree
                // selection made before then changes what is used.
                SwingUtilities.invokeLater(new Runnable() {
                    public final void run() {
                        String srv = ABLal_5.substring(0, ABLal_5.indexOf(" - Port:"));
                        String prt = ABLal_5.substring(ABLal_5.indexOf(" - Port:") + 8).trim();
                        String net = GaRdi;
                        // A server already in the model (lookup not -1) is not added again, so
                        // repeated double clicks create no duplicate entries.
                        if (((ateDI) ONEss_19.NTeDI_6.getModel()).WoRTa(srv) == -1) {
                            ONEss_19.NTeDI_6.addItem(new whiNT(srv, prt, net));
                        }
                        ((ateDI) ONEss_19.NTeDI_6.getModel()).waRIc(srv);
                        ONEss_19.GRagE_4.setText(prt);
                        // The network box is reduced to the single network from the tree, which is
                        // null for a level-1 node.
                        ONEss_19.inGic_3.removeAllItems();
                        ONEss_19.inGic_3.addItem(net);
                        ONEss_19.inGic_3.setSelectedIndex(0);
                        WoRTa.this.DouNT();
                        ONEss_19.inGic_8.requestFocusInWindow();
                        WoRTa.access$200(WoRTa.this);
                    }
                });
            }
        } else {
            // For any click that is not a double click, only the input focus moves, deferred until
            // queued events are processed.
            SwingUtilities.invokeLater(new Runnable() {
                public final void run() {
                    ONEss_19.inGic_8.requestFocusInWindow();
                }
            });
        }
    }

    public final void cImaR() {
        // d() runs only when LkWAL_2 is false and the split pane divider is beyond position 1.
        if (!LkWAL_2 && ONEss_19.NTeDI_17.getDividerLocation() > 1)
            d();
    }

}
