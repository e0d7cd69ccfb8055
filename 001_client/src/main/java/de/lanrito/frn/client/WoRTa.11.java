/*
 * Runs the client window: it fills several tables and a tree from lists passed in, forwards
 * checkbox, text-field and menu actions to the object returned by ABLal.NTeDI().NTeDI_2().NTeDI(),
 * and records the frame's size, position and state. Every widget is reached through ONEss_19,
 * which must be assigned before any method here runs. The component and window listener callbacks
 * keep the bounds and state fields current. F loads those fields and the table column widths from
 * an ini file, replacing non-positive values with defaults, and G writes them back. The monitor
 * tree is rebuilt under lock and then schedules a delayed task on a daemon Timer.
 */
package de.lanrito.frn.client;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.ini4j.Ini;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;

/**
 * GUI implementation class.
 */
public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener,
        WindowStateListener {
    /**
     * Shared by every instance; most output is trace or debug level, and ini and timer failures
     * are logged rather than rethrown.
     */
    protected static Log log = LogFactory.getLog(WoRTa.class);
    /**
     * Holds every widget this class touches; it is dereferenced without a null check, so it must
     * be set before any table, tree or listener method is called.
     */
    de.lanrito.frn.client.ONEss ONEss_19;

    /**
     * Formats time of day only, as hours, minutes and seconds.
     */
    private SimpleDateFormat NTeDI_2 = new SimpleDateFormat("HH:mm:ss");
    /**
     * Produces the day, month, year and time stamp that goes into the first column of each text
     * message row.
     */
    private SimpleDateFormat WoRTa_3 = new SimpleDateFormat(
            "dd.MM.yyyy HH:mm:ss");

    /**
     * HyRAn is the value passed to the connection by x, y and z, while icani appears only in the
     * message text that x and y build.
     */
    private String icani;
    private String HyRAn;

    private String FIEsT;
    /**
     * BANnE is what D sends; MERWI names the sender in the texts built by x and y.
     */
    private String BANnE;
    private String MERWI;

    private String TRayS;

    private int inGic = 0;

    /**
     * These three keep the last list handed to ioNsh, DouNT and waRIc in that order; the list
     * object itself is stored, not a copy.
     */
    private ArrayList<yNclI> NTeDI_3;
    private ArrayList<yNclI> ONEss_3;
    private ArrayList<yNclI> WoRTa_4;

    private boolean ioNsh = false;
    private boolean ecTAx = false;

    /**
     * -1 means not yet known. F or the component listeners fill in DouNT (width), ioNsh_2
     * (height), ecTAx_2 (x) and RtHER_2 (y), and G saves them.
     */
    private int waRIc;
    private int DouNT = -1;
    private int ioNsh_2 = -1;
    private int ecTAx_2 = -1;
    private int RtHER_2 = -1;
    /**
     * Divider locations for the horizontal and vertical split panes, loaded by F and saved by G;
     * they are package-visible, unlike the other geometry fields.
     */
    int hyPhe = -1;
    int YaNpr = -1;

    /**
     * Last frame state, taken from the ini file or from windowStateChanged.
     */
    private int tiNSL = -1;

    private String iTChi;

    private Color NTeDI_4;

    /**
     * A daemon timer, so pending tasks do not keep the JVM running; once cancelled, any further
     * schedule call throws IllegalStateException.
     */
    private Timer waRIc_2 = new Timer(true);
    private String tLeSt = null;

    MenuItem NTeDI_10;
    private String OnOpe;

    /**
     * Set to true just before the delayed tree task is scheduled.
     */
    private boolean LkWAL_2 = false;
    /**
     * Monitor object that serialises tree rebuilds in NTeDI(FIEsT).
     */
    private Object lock = new Object();

    /** store column widths of client table */
    private int[] ONEss_10 = new int[7];

    /** store column widths of messages table */
    private int[] WoRTa_9 = new int[4];

    /**
     * Forwards checkbox edits from a table model: the Boolean in column 0 is sent together with
     * the String in column 2 of the same row, the layout that ecTAx builds.
     */
    final class NTeDI implements TableModelListener {
        @Override
        final public void tableChanged(TableModelEvent e) {
            int row = e.getFirstRow();
            int column = 0;

            // Row inserts and deletes report TableModelEvent.ALL_COLUMNS (-1), so filling or
            // clearing a table is not forwarded; only an edit to a column-0 cell is. Only the
            // first row of a multi-row event is read.
            if ((column = e.getColumn()) == 0) {
                TableModel model = (TableModel) e.getSource();

                // Both casts need column 0 to hold a Boolean and column 2 a String, otherwise a
                // ClassCastException is thrown.
                Boolean checked = (Boolean) model.getValueAt(row, column);
                String ctx = (String) model.getValueAt(row, 2);

                log.debug(ctx + ":" + checked);
                ABLal.NTeDI().NTeDI_2().NTeDI()
                        .NTeDI(ctx, checked);
            }
        }
    }

    /**
     * Add the given text message to the corresponding table model. The current
     * time is added to this entry in the table model.
     * 
     * @param fromICAN
     * @param toICAN
     * @param message
     */
    private void NTeDI(String fromICAN, String toICAN, String message) {
        // Trimming first keeps leading or trailing blank lines from counting toward the measured
        // row height below.
        message = message.trim();
        ((DefaultTableModel) ONEss_19.ioNsh_7.getModel())
                .addRow(new Object[] { WoRTa_3.format(new Date()),
                        fromICAN, toICAN, message });

        // The popup menu is attached once the table has at least one row.
        ONEss_19.ioNsh_7.setComponentPopupMenu(ONEss_19.ioNsh_6);

        // Runs later on the event thread, after the insert, so the row count includes the new row
        // and scrolling reaches it.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public final void run() {
                /** scroll to last row */
                ONEss_19.ioNsh_7.scrollRectToVisible(ONEss_19.ioNsh_7
                        .getCellRect((ONEss_19.ioNsh_7.getRowCount() - 1), 0, true));

                /** set row height */
                int columnIndexMessage = ONEss_19.ioNsh_7
                        .convertColumnIndexToModel(3);

                // The table-wide row height acts as the minimum; per-row setRowHeight calls do not
                // change this value.
                int defaultRowHeight = ONEss_19.ioNsh_7.getRowHeight();
                // The message column's current preferred width is the width at which each text is
                // measured.
                int defaultColWidth = ONEss_19.ioNsh_7.getColumnModel()
                        .getColumn(columnIndexMessage).getPreferredWidth();

                // Every row is measured again for each new message, so the work grows with the
                // size of the table.
                for (int row = 0; row < ONEss_19.ioNsh_7
                        .getRowCount(); row++) {
                    int modelRow = ONEss_19.ioNsh_7
                            .convertRowIndexToModel(row);
                    String content = (String) ONEss_19.ioNsh_7
                            .getValueAt(row, 3);
                    // For example, with a default height of 16 a content height of 40 gives a row
                    // height of 41, while a content height of 10 keeps 16.
                    Dimension contentDimension = WoRTa.access$2600(
                            defaultColWidth, content);
                    int newRowHeight = Math.max(defaultRowHeight,
                            (contentDimension.height + 1));
                    // The preferred width only grows: the larger value is stored, and the next
                    // message reads it back as its starting width.
                    int newColWidth = Math.max(defaultColWidth,
                            (contentDimension.width + 1));

                    if (log.isTraceEnabled()) {
                        log.trace("row " + modelRow + " column "
                                + columnIndexMessage + " defaultRowHeight="
                                + defaultRowHeight + " preferredSize.height="
                                + contentDimension.height + " rowHeight=" + newRowHeight);
                        log.trace("row " + modelRow + " column "
                                + columnIndexMessage + " defaultColWidth="
                                + defaultColWidth + " preferredSize.width="
                                + contentDimension.width + " colWidth=" + newColWidth);
                    }

                    // row is a view index, which is what setRowHeight expects; modelRow is used
                    // only for logging.
                    ONEss_19.ioNsh_7.setRowHeight(row, newRowHeight);
                    ONEss_19.ioNsh_7.getColumnModel().getColumn(columnIndexMessage)
                            .setPreferredWidth(newColWidth);
                }
            }
        });
    }

    /**
     * Refresh the tree view component for displaying monitor responses.
     * 
     * @param mresp
     */
    public final void NTeDI(FIEsT mresp) {
        // The whole rebuild and model swap happen under lock, so two concurrent refreshes cannot
        // interleave.
        synchronized (lock) {
            DefaultMutableTreeNode root = new DefaultMutableTreeNode(
                    RICKN.NTeDI().MERWI());
            // With asksAllowsChildren set to true, leaf status comes from allowsChildren, which is
            // true for these nodes, so client nodes are shown as expandable even though they have
            // no children.
            DefaultTreeModel treeModel = new DefaultTreeModel(root, true);

            // Server nodes
            Iterator<OnOpe> iterServer = mresp.NTeDI().iterator();

            // Builds three levels: server items, their inGic() networks, and each network's
            // WoRTa() clients.
            while (iterServer.hasNext()) {
                OnOpe serverItem = iterServer
                        .next();
                DefaultMutableTreeNode server = new DefaultMutableTreeNode(
                        serverItem);
                root.add(server);

                // Network nodes
                Iterator<tLeSt> iterNetwork = serverItem.inGic()
                        .iterator();

                while (iterNetwork.hasNext()) {
                    tLeSt netItem = iterNetwork
                            .next();
                    DefaultMutableTreeNode net = new DefaultMutableTreeNode(
                            netItem);
                    server.add(net);

                    // Client nodes
                    Iterator iterCltSys = netItem.WoRTa().iterator();

                    while (iterCltSys.hasNext()) {
                        // The client iterator is raw, so every element must be an iTChi or this
                        // cast fails.
                        iTChi clientItem = (iTChi) iterCltSys
                                .next();

                        // The label passed to deBoS is acRol() + " - " + TielI(), set before the
                        // item is wrapped in its node.
                        StringBuffer treeText;
                        (treeText = new StringBuffer())
                                .append(clientItem.NTeDI().acRol());
                        treeText.append(" - ");
                        treeText.append(clientItem.NTeDI().TielI());

                        clientItem.deBoS(treeText.toString());

                        DefaultMutableTreeNode client = new DefaultMutableTreeNode(
                                clientItem);
                        net.add(client);
                    }
                }
            }

            // The scroll position is read before the model is replaced so it can be restored
            // afterwards.
            int vPos = ONEss_19.NTeDI_16.getVerticalScrollBar().getValue();

            // delayed task, run one second after the refresh
            try {
                // The flag is set first; one second later the timer thread runs access$2700 on
                // this instance.
                LkWAL_2 = true;

                TimerTask timerTaskSuspendStartTimerTaskTreeViewIdle = new TimerTask() {
                    @Override
                    public final void run() {
                        WoRTa.access$2700(WoRTa.this);
                    }
                };

                // If the timer has been cancelled, or this task has already been scheduled, an
                // IllegalStateException is caught and logged, and the tree is still refreshed
                // below.
                waRIc_2.schedule(timerTaskSuspendStartTimerTaskTreeViewIdle, 1000L);
            } catch (IllegalStateException ex1) {
                log.warn(ex1.toString(), ex1);
            }

            ONEss_19.NTeDI_24.setModel(treeModel);

            // Called after setModel so it works on the new model.
            ONEss_19.NTeDI_24.W();

            // restore the previous scroll position
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public final void run() {
                    // Deferred to the event thread so the saved value is applied after the new
                    // tree has been laid out.
                    ONEss_19.NTeDI_16.getVerticalScrollBar().setValue(vPos);
                }
            });

            log.trace("frame.treeMonitor refreshed.");
        }
    }

    /**
     * Clear the table and remove its popup menu.
     */
    private void u() {
        // The table is cleared only if it has rows, and its popup is removed so an empty table
        // offers no menu.
        if (((DefaultTableModel) ONEss_19.ONEss_13.getModel())
                .getRowCount() > 0) {
            ((DefaultTableModel) ONEss_19.ONEss_13.getModel()).setRowCount(0);
            ONEss_19.ONEss_13.setComponentPopupMenu(null);
        }
    }

    /**
     * Fill the table with the given entries.
     * 
     * @param mbalrs
     */
    public final void waRIc(ArrayList<yNclI> mbalrs) {
        // Stored before the table is refilled, so the field holds the new list even if filling
        // fails part way.
        WoRTa_4 = mbalrs;

        // Clearing first means each call replaces the rows rather than adding to them.
        u();

        Iterator<yNclI> iter = mbalrs.iterator();

        while (iter.hasNext()) {
            yNclI mbalr = iter.next();

            ((DefaultTableModel) ONEss_19.ONEss_13.getModel())
                    .addRow(new Object[] { mbalr.NPreV(),
                            mbalr.acRol(), mbalr.TielI(),
                            mbalr.OnShu(),
                            mbalr.getCountry(), mbalr.b(),
                            mbalr.PHElA()
                    });
        }

        // An empty list leaves the table without a popup menu, because u removed it.
        if (((DefaultTableModel) ONEss_19.ONEss_13.getModel())
                .getRowCount() > 0) {
            ONEss_19.ONEss_13.setComponentPopupMenu(ONEss_19.ONEss_7);
        }
    }

    /**
     * Clear the table and remove its popup menu.
     */
    private void v() {
        if (((DefaultTableModel) ONEss_19.WoRTa_10.getModel())
                .getRowCount() > 0) {
            ((DefaultTableModel) ONEss_19.WoRTa_10.getModel()).setRowCount(0);
            ONEss_19.WoRTa_10.setComponentPopupMenu(null);
        }
    }

    /**
     * Fill the table with the given entries.
     * 
     * @param mbalrs
     */
    public final void DouNT(ArrayList<yNclI> mbalrs) {
        // Same replace-then-fill steps as waRIc, applied to WoRTa_10 with the WoRTa_7 popup menu.
        ONEss_3 = mbalrs;

        v();

        Iterator<yNclI> iter = mbalrs.iterator();

        while (iter.hasNext()) {
            yNclI mbalr = iter.next();

            ((DefaultTableModel) ONEss_19.WoRTa_10.getModel())
                    .addRow(new Object[] { mbalr.NPreV(),
                            mbalr.acRol(), mbalr.TielI(),
                            mbalr.OnShu(),
                            mbalr.getCountry(), mbalr.b(),
                            mbalr.PHElA()
                    });
        }

        if (((DefaultTableModel) ONEss_19.WoRTa_10.getModel())
                .getRowCount() > 0) {
            ONEss_19.WoRTa_10.setComponentPopupMenu(ONEss_19.WoRTa_7);
        }
    }

    /**
     * Clear the table and remove its popup menu.
     */
    private void w() {
        if (((DefaultTableModel) ONEss_19.DouNT_8.getModel())
                .getRowCount() > 0) {
            ((DefaultTableModel) ONEss_19.DouNT_8.getModel()).setRowCount(0);
            ONEss_19.DouNT_8.setComponentPopupMenu(null);
        }
    }

    /**
     * Fill the table with the given entries.
     * 
     * @param mbalrs
     */
    public final void ioNsh(ArrayList<yNclI> mbalrs) {
        // Same steps again for DouNT_8 with the DouNT_6 popup menu.
        NTeDI_3 = mbalrs;

        w();

        Iterator<yNclI> iter = mbalrs.iterator();

        while (iter.hasNext()) {
            yNclI mbalr = iter.next();

            ((DefaultTableModel) ONEss_19.DouNT_8.getModel())
                    .addRow(new Object[] { mbalr.NPreV(),
                            mbalr.acRol(), mbalr.TielI(),
                            mbalr.OnShu(),
                            mbalr.getCountry(), mbalr.b(),
                            mbalr.PHElA()
                    });
        }

        if (((DefaultTableModel) ONEss_19.DouNT_8.getModel())
                .getRowCount() > 0) {
            ONEss_19.DouNT_8.setComponentPopupMenu(ONEss_19.DouNT_6);
        }
    }

    /**
     * Release mute of the selected client.
     */
    public final void x() {
        // Sends HyRAn to BANnE, then passes a title and a text naming MERWI and icani to inGic.
        ABLal.NTeDI().NTeDI_2().NTeDI()
                .BANnE(HyRAn);
        inGic("Mute release", "[" + MERWI
                + "] releases mute of [" + icani + "]");
    }

    /**
     * Release block of the selected client.
     */
    public final void y() {
        // The same pattern as x, but it calls eRsHe.
        ABLal.NTeDI().NTeDI_2().NTeDI()
                .eRsHe(HyRAn);
        inGic("Block release", "[" + MERWI
                + "] releases block of [" + icani + "]");
    }

    /**
     * Forward the selected client to the connection.
     */
    public final void z() {
        // Sends HyRAn to EWriS without building any message text.
        ABLal.NTeDI().NTeDI_2().NTeDI()
                .EWriS(HyRAn);
    }

    /**
     * Update the two checkboxes; "1" selects a checkbox.
     * 
     * @param isEnabled
     * @param withTxCtrl
     */
    public final void WoRTa(String isEnabled, String withTxCtrl) {
        // Only the exact string "1" selects a box; null or any other value clears it.
        ONEss_19.NTeDI_4.setSelected("1".equals(isEnabled));
        ONEss_19.FOriL_2.setSelected("1".equals(withTxCtrl));
    }

    /**
     * Set text info.
     * 
     * @param info
     */
    public final void HyRAn(String info) {
        ONEss_19.NTeDI_21.setText(info);
    }

    /**
     * Clear the table and remove its popup menu.
     */
    private void A() {
        if (((DefaultTableModel) ONEss_19.NTeDI_19.getModel())
                .getRowCount() > 0) {
            ((DefaultTableModel) ONEss_19.NTeDI_19.getModel()).setRowCount(0);
            ONEss_19.NTeDI_19.setComponentPopupMenu(null);
        }
    }

    /**
     * Fill the table with the given entries.
     * 
     * @param alrs
     */
    public final void ecTAx(ArrayList<NgSul> alrs) {
        // Unlike the three other fill methods, this one does not keep the list it is given.
        A();

        Iterator<NgSul> iter = alrs
                .iterator();

        while (iter.hasNext()) {
            NgSul mbalr = iter.next();

            ((DefaultTableModel) ONEss_19.NTeDI_19.getModel())
                    .addRow(new Object[] {
                            Boolean.valueOf(mbalr.DouNT()),
                            mbalr.NPreV(),
                            mbalr.APSeC(), mbalr.acRol(),
                            mbalr.TielI(), mbalr.OnShu(),
                            mbalr.getCountry()
                    });
        }

        // The NTeDI_12 popup menu is attached only when at least one row was added.
        if (((DefaultTableModel) ONEss_19.NTeDI_19.getModel())
                .getRowCount() > 0) {
            ONEss_19.NTeDI_19.setComponentPopupMenu(ONEss_19.NTeDI_12);
        }
    }

    /**
     * Check if the split pane of the GUI is expanded.
     * 
     * @return true if expanded, false otherwise
     */
    public final boolean NTeDI_3() {
        log.trace("splitPaneHoriz devider location="
                + ONEss_19.NTeDI_17.getDividerLocation());

        // Returns false when the divider sits at 1 or the frame is iconified; for example, divider
        // 150 with a normal frame gives true.
        return (ONEss_19.NTeDI_17.getDividerLocation() != 1 && ONEss_19.getState() != Frame.ICONIFIED);
    }

    /**
     * Send the info message text.
     */
    public final void B() {
        String infoMessage;
        // Sends the trimmed text whenever it is non-null, including an empty string, unlike C.
        if ((infoMessage = ONEss_19.NTeDI_21.getText()) != null) {
            infoMessage = infoMessage.trim();
            ABLal.NTeDI().NTeDI_2().NTeDI()
                    .iTChi(infoMessage);
        }
    }

    /**
     * Send the entered e-mail address and clear the input field.
     */
    public final void C() {
        String eMailAddress;
        // The assignment inside the condition trims the text before the empty check;
        // whitespace-only input sends nothing and leaves the field unchanged.
        if ((eMailAddress = ONEss_19.NTeDI_22.getText()) != null
                && !(eMailAddress = eMailAddress.trim()).isEmpty()) {
            ABLal.NTeDI().NTeDI_2().NTeDI()
                    .tLeSt(eMailAddress);
            // The field is cleared only after the address has been handed over.
            ONEss_19.NTeDI_22.setText("");
        }
    }

    public final void D() {
        // Sends the BANnE field to OnOpe.
        ABLal.NTeDI().NTeDI_2().NTeDI()
                .OnOpe(BANnE);
    }

    /**
     * Pass the checkbox state to the connection.
     * 
     * @param e
     *            action event from checkbox
     */
    public static void WoRTa(ActionEvent e) {
        // Static and stateless; it assumes the event source is a JCheckBox.
        JCheckBox cb = (JCheckBox) e.getSource();

        ABLal.NTeDI().NTeDI_2().NTeDI()
                .hyPhe(cb.isSelected());
    }

    /**
     * Pass the checkbox state to the connection.
     * 
     * @param e
     *            action event from checkbox
     */
    public static void inGic(ActionEvent e) {
        // Same as WoRTa(ActionEvent), but the selection state goes to LkWAL.
        JCheckBox cb = (JCheckBox) e.getSource();

        ABLal.NTeDI().NTeDI_2().NTeDI()
                .LkWAL(cb.isSelected());
    }

    /**
     * Show a preview of the info message text if it is not empty.
     */
    public final void E() {
        String infoText;

        // The preview opens only if the trimmed text is non-empty; the title, the value 1, a
        // localized heading and the text are passed to the dialog helper.
        if ((infoText = ONEss_19.NTeDI_21.getText()) != null
                && !(infoText = infoText.trim()).isEmpty())
            RtHER.NTeDI(ONEss_19)
                    .NTeDI("Information",
                            1,
                            de.lanrito.frn.client.NTeDI
                                    .getString("msgPreviewInfoMessage"),
                            infoText);
    }

    @Override
    public void componentHidden(ComponentEvent arg0) {
    }

    @Override
    public void componentMoved(ComponentEvent arg0) {
        // Bounds are read from the frame itself, not from the event, and stored for G to save.
        Rectangle rect = ONEss_19.getBounds();

        ecTAx_2 = (int) rect.getX();
        RtHER_2 = (int) rect.getY();

        log.trace("frameXPos=" + ecTAx_2 + ", frameYPos=" + RtHER_2);
    }

    @Override
    public void componentResized(ComponentEvent arg0) {
        Rectangle rect = ONEss_19.getBounds();

        // Only width and height are recorded here; the position comes from componentMoved.
        DouNT = (int) rect.getWidth();
        ioNsh_2 = (int) rect.getHeight();

        log.trace("frameWidth=" + DouNT + ", frameHeight=" + ioNsh_2);
    }

    @Override
    public void componentShown(ComponentEvent arg0) {
    }

    @Override
    public void windowStateChanged(WindowEvent e) {
        // Stored so that G saves the state reached most recently.
        tiNSL = e.getNewState();

        log.debug("frameState=" + tiNSL);

        // When the frame is iconified the menu item offers to show it; in every other state it
        // offers to hide it.
        if (tiNSL == Frame.ICONIFIED) {
            NTeDI_10.setLabel(de.lanrito.frn.client.NTeDI
                    .getString("mItemShow"));
        } else {
            NTeDI_10.setLabel(de.lanrito.frn.client.NTeDI
                    .getString("mItemHide"));
        }
    }

    /**
     * Read GUI parameters from .ini file.
     */
    private void F() {
        try {
            log.debug("readGUIIniFile() ...");

            File serverIni;

            // Paths are formed by plain string concatenation; if the file is missing, it is first
            // copied from the Client.auDGE file in the same base.
            if (!(serverIni = new File(Client.ioNsh
                    + Client.whiNT)).exists()) {
                FileUtils.copyFile(
                        new File(Client.ioNsh + Client.auDGE),
                        serverIni);
            }

            Ini iniFile;
            // The Windows-oriented Wini class is used when Client.waRIc starts with "windows",
            // ignoring case.
            if (Client.waRIc.toLowerCase().startsWith("windows")) {
                iniFile = new Wini();
            } else {
                iniFile = new Ini();
            }

            // This configuration is the same as the one in G, so files written there are read here
            // with the same rules.
            iniFile.getConfig().setStrictOperator(true);
            iniFile.getConfig().setGlobalSection(false);
            iniFile.getConfig().setHeaderComment(false);
            iniFile.getConfig().setComment(false);
            iniFile.getConfig().setInclude(false);
            iniFile.getConfig().setMultiOption(false);
            iniFile.getConfig().setMultiSection(false);
            iniFile.getConfig().setUnnamedSection(false);
            iniFile.getConfig().setTree(false);

            log.debug("readGUIIniFile().load() ...");
            // The file is read fully into memory and loaded from a byte stream.
            byte[] content = Files.readAllBytes(serverIni.toPath());
            iniFile.load(new ByteArrayInputStream(content));
            log.debug("readGUIIniFile().load() done.");

            DouNT = iniFile.get("Frame", "width", int.class).intValue();
            ioNsh_2 = iniFile.get("Frame", "height", int.class).intValue();
            ecTAx_2 = iniFile.get("Frame", "xPos", int.class).intValue();
            RtHER_2 = iniFile.get("Frame", "yPos", int.class).intValue();
            hyPhe = iniFile.get("Frame", "splitHorizDividerLoc", int.class)
                    .intValue();
            YaNpr = iniFile.get("Frame", "splitVertDividerLoc", int.class)
                    .intValue();
            tiNSL = iniFile.get("Frame", "state", int.class).intValue();

            // Non-positive values are replaced by defaults; for example, a stored width of 0 or -1
            // becomes 880.
            if (DouNT <= 0) {
                DouNT = 880;
            }

            if (ioNsh_2 <= 0) {
                ioNsh_2 = 647;
            }

            if (ecTAx_2 <= 0) {
                ecTAx_2 = 5;
            }

            if (RtHER_2 <= 0) {
                RtHER_2 = 5;
            }

            if (hyPhe <= 0) {
                hyPhe = 150;
            }

            if (YaNpr <= 0) {
                YaNpr = 337;
            }

            // Slot 0 of the client widths is never read from the file and is always -1; -1 marks a
            // width that was not stored.
            ONEss_10[0] = -1;

            for (int i = 1; i < 7; i++) {
                ONEss_10[i] = iniFile.get("TblClients", "col" + i
                        + "Width", int.class).intValue();

                if (ONEss_10[i] <= 0) {
                    ONEss_10[i] = -1;
                }
            }

            // All four message-table widths, indexes 0 to 3, are loaded, each with the same -1
            // fallback.
            for (int i = 0; i < 4; i++) {
                WoRTa_9[i] = iniFile.get("TblTextMessages",
                        "col" + i + "Width", int.class).intValue();

                if (WoRTa_9[i] <= 0) {
                    WoRTa_9[i] = -1;
                }
            }

            log.debug("readGUIIniFile() done.");
        } catch (InvalidFileFormatException ex) {
            log.error(ex);
        } catch (IOException ex) {
            log.error(ex);
        }
    }

    /**
     * Write GUI parameter to .ini file.
     */
    private void G() {
        try {
            log.debug("writeGUIIniFile() ...");

            // Unlike F, no default file is copied; the file is created or overwritten with only
            // the keys put below.
            File serverIni = new File(Client.ioNsh
                    + Client.whiNT);
            Ini iniFile;
            if (Client.waRIc.toLowerCase().startsWith("windows")) {
                iniFile = new Wini();
            } else {
                iniFile = new Ini();
            }

            iniFile.getConfig().setStrictOperator(true);
            iniFile.getConfig().setGlobalSection(false);
            iniFile.getConfig().setHeaderComment(false);
            iniFile.getConfig().setComment(false);
            iniFile.getConfig().setInclude(false);
            iniFile.getConfig().setMultiOption(false);
            iniFile.getConfig().setMultiSection(false);
            iniFile.getConfig().setUnnamedSection(false);
            iniFile.getConfig().setTree(false);

            iniFile.put("Frame", "width", Integer.valueOf(DouNT));
            iniFile.put("Frame", "height", Integer.valueOf(ioNsh_2));
            iniFile.put("Frame", "xPos", Integer.valueOf(ecTAx_2));
            iniFile.put("Frame", "yPos", Integer.valueOf(RtHER_2));
            iniFile.put("Frame", "splitHorizDividerLoc", Integer.valueOf(hyPhe));
            iniFile.put("Frame", "splitVertDividerLoc", Integer.valueOf(YaNpr));
            iniFile.put("Frame", "state", Integer.valueOf(tiNSL));

            // Widths are taken from the live column models at save time, which also updates the
            // cached arrays.
            for (int i = 1; i < 7; i++) {
                ONEss_10[i] = ONEss_19.inGic_8
                        .getColumnModel()
                        .getColumn(i).getWidth();
                iniFile.put("TblClients", "col" + i + "Width",
                        Integer.valueOf(ONEss_10[i]));
            }

            for (int i = 0; i < 4; i++) {
                WoRTa_9[i] = ONEss_19.ioNsh_7.getColumnModel()
                        .getColumn(i).getWidth();
                iniFile.put("TblTextMessages", "col" + i + "Width",
                        Integer.valueOf(WoRTa_9[i]));
            }

            log.debug("writeGUIIniFile().store() ...");
            // The file is serialised in memory first and then written in a single Files.write
            // call, which creates or truncates the file.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            iniFile.store(os);
            Files.write(serverIni.toPath(), os.toByteArray());
            log.debug("writeGUIIniFile().store() done.");

            log.debug("writeGUIIniFile() done.");
        } catch (InvalidFileFormatException ex) {
            log.error(ex);
        } catch (IOException ex) {
            log.error(ex);
        }
    }
}
