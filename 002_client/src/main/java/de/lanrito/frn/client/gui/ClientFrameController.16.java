package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;
import de.lanrito.frn.client.values.ClientListRow;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import javax.sound.sampled.LineUnavailableException;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI,
		de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener,
		WindowStateListener {
	static protected Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);
	private static ClientFrameController NTeDI_2 = null;
	de.lanrito.frn.client.gui.ONEss ONEss_3;

	private int WoRTa = 0;
	private SimpleDateFormat WoRTa_2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	private String OnOpe;
	private String rvErs;

	private ArrayList<MuteBlockAdminListRow> WoRTa_3;
	private ArrayList<MuteBlockAdminListRow> inGic_2;
	private int waRIc;
	private int DouNT = -1;
	@SuppressWarnings("unused")
	int YaNpr = -1;
	private int tiNSL = -1;
	private String RDEra;
	private Color NTeDI_6;

	private TimerTask NTeDI_9;
	private Timer waRIc_2 = null;
	@SuppressWarnings("unused")
	int RablY = 0, auDGE = 0;
	static Color WoRTa_5 = new Color(204, 0, 0);
	private ArrayList<String> waRIc_3 = null;
	private boolean YaNpr_2 = false;
	private int atiMe = 0;
	private int deRMe = 0;
	private Object NTeDI_20 = new Object();

	final class NTeDI implements TableModelListener
	{
		private ClientFrameController ONEss;
		NTeDI() 	{
			ONEss = ClientFrameController.this;
		}

		@Override
		public final void tableChanged(TableModelEvent e)	{
			int row,column;
			// Only edits to column 0 are forwarded. That column's cell must hold a Boolean, and
			// column 2 must hold the String key passed on with it.
			if((column = e.getColumn()) == 0) {
				row = e.getFirstRow();
				TableModel model = (TableModel)e.getSource();
				Boolean checked = (Boolean)model.getValueAt(row, column);
				String ctx = (String)model.getValueAt(row,2);
				NTeDI_12.debug(ctx + ":" + checked);
				de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx,checked);
			}
		}
	}
	private void A() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				ONEss_3.waRIc_4.setText(RDEra);
				ONEss_3.waRIc_4.setBackground(NTeDI_6);
				ONEss_3.waRIc_4.setToolTipText(null);
				if(NTeDI_6.equals(WoRTa_5)){
					ONEss_3.waRIc_4.setForeground(Color.WHITE);
					return;
				}
				if(NTeDI_6.equals(WoRTa_5)){
					ONEss_3.waRIc_4.setForeground(Color.BLACK);
					return;
				}
				ONEss_3.waRIc_4.setForeground(UIManager.getColor("Label.foreground"));

			}
		});

	}


	public final void NTeDI(short idx)
	{
		if (idx != -1) {
			NTeDI_12.trace("client " + idx + " speaks ...");
		} else {
			NTeDI_12.trace("no one speaks");
		}
		// The value -1 means nobody is speaking. The index is also copied into a static field of
		// ONEss.
		this.waRIc = idx;
		de.lanrito.frn.client.gui.ONEss.ONEss = waRIc;
	}

	private void B() {
		// Rows are only cleared when some exist. The popup menu is removed with them, so an empty
		// table offers no context menu until rows are added again.
		if (((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.getRowCount() > 0) {
			((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.setRowCount(0);
			((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.fireTableDataChanged();
			ONEss_3.NTeDI_23.setComponentPopupMenu(null);
		}
	}

	public final void NTeDI(ArrayList<ClientListRow> clrs) {

		B();
		ArrayList<String> new_clients = new ArrayList<String>();
		Iterator<ClientListRow> iter = clrs.iterator();
		while (iter.hasNext()) {
			ClientListRow clr = iter.next();
			((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.addRow(new Object[] { clr.q(), clr.m(),
						clr.p(), clr.n(), clr.l(), clr.k(),
						clr.o(), clr.deBoS() });
			// Client names are wrapped in brackets. The same strings are used both for the join
			// and leave messages and for the comparison with the previous list.
			new_clients.add("[" + clr.n() + "]");
		}
		if (((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.getRowCount() > 0) {
			ONEss_3.NTeDI_23.setComponentPopupMenu(ONEss_3.inGic_8);
			ONEss_3.RablY_3.setText(""
					+ ((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
							.getRowCount());
		} else {
			ONEss_3.RablY_3.setText(" ");
		}
		((DefaultTableModel) ONEss_3.NTeDI_23.getModel())
				.fireTableDataChanged();
		// The first call (no previous list yet) and calls with an empty new list send no
		// notifications. An empty list still replaces the previous one, so the next non-empty list
		// reports every client as connected.
		if (!new_clients.isEmpty() && waRIc_3 != null) {

			ArrayList<String> worker1 = new ArrayList<String>(
					waRIc_3);
			ArrayList<String> worker2 = new ArrayList<String>(new_clients);
			// removeAll drops every equal entry. Example: previous [A],[B] and current [B],[C]
			// leave [A] as disconnected and [C] as connected.
			worker1.removeAll(new_clients);
			worker2.removeAll(waRIc_3);

			if (!worker1.isEmpty()) {
				for (String clnt : worker1) {
					waRIc("Connection",
							"Client " + clnt + " has disconnected.");
					if ("yes".equals(de.lanrito.frn.client.icani.NTeDI().loplu())) {
						ONEss(true);
					}
				}
			}
			if (!worker2.isEmpty()) {
				for (String clnt : worker2) {
					waRIc("Connection", "Client " + clnt
							+ " has connected.");
					if ("yes".equals(de.lanrito.frn.client.icani.NTeDI().loplu())) {
						ONEss(false);
					}
				}
			}
		}
		// The snapshot is copied after the comparison, so the next call compares against this
		// list.
		waRIc_3 = new ArrayList<String>(new_clients);
	}

	private static void ONEss(boolean leave) {
		NTeDI_12.debug("*** Beep on change of clientList ***");
		try {
			if (leave) {
				// A client leaving uses a lower first argument (500) than one joining (1000). If
				// no audio line is available, the system beep is used instead.
				icani.NTeDI(500, 100, 0.6);
			} else {
				icani.NTeDI(1000, 100, 0.6);
			}
		} catch (LineUnavailableException e1) {
			Toolkit.getDefaultToolkit().beep();
		}
	}

	public final void ONEss(ArrayList<String> networks) {

		// The current selection is read before the items are removed, because clearing the list
		// changes the selection.
		String currNetwork = ONEss_3.inGic_5.waRIc();

		ONEss_3.inGic_5.removeAllItems();
		Iterator<String> iter = networks.iterator();
		int idx = 0;
		while (iter.hasNext()) {
			String network = iter.next();
			idx++;
			ONEss_3.inGic_5.addItem(network);
			// The separator is only inserted when "Test" is the very first network.
			if("Test".equals(network) && idx == 1){
				ONEss_3.inGic_5.addItem("___separator___");
			}
		}
		ONEss_3.inGic_5.setSelectedItem(currNetwork);

		// In state 2 the button label is set again after the list is refilled.
		if (this.WoRTa == 2) {
			ONEss_3.FOriL
					.setText(de.lanrito.frn.client.NTeDI
							.NTeDI_2("btnDisconnect"));
		}

	}

	public final void WoRTa(ArrayList<String> inputDevices) {

		String selected_device = de.lanrito.frn.client.icani.NTeDI().atiMe();
		int selected_device_idx = -1;

		ONEss_3.NTeDI_7.removeAllItems();
		Iterator<String> iter = inputDevices.iterator();
		// The index starts at -1 so the first device gets index 0. If no trimmed name matches the
		// stored device, the index stays -1 and the selection is cleared.
		int idx = -1;
		while (iter.hasNext()) {
			String device = iter.next().trim();
			idx++;
			ONEss_3.NTeDI_7.addItem(device);
			if (selected_device.equals(device)) {
				selected_device_idx = idx;
			}
		}

		ONEss_3.NTeDI_7.setSelectedIndex(selected_device_idx);

	}

	public final void inGic(ArrayList<String> outputDevices) {

		String selected_device = de.lanrito.frn.client.icani.NTeDI().BANnE();
		int selected_device_idx = -1;

		ONEss_3.ONEss_6.removeAllItems();
		Iterator<String> iter = outputDevices.iterator();
		int idx = -1;
		while (iter.hasNext()) {
			String device = iter.next().trim();
			idx++;
			ONEss_3.ONEss_6.addItem(device);
			if (selected_device.equals(device)) {
				selected_device_idx = idx;
			}
		}

		ONEss_3.ONEss_6.setSelectedIndex(selected_device_idx);

	}

	private void C() {
		if (((DefaultTableModel) ONEss_3.ioNsh_7.getModel())
				.getRowCount() > 0) {
			((DefaultTableModel) ONEss_3.ioNsh_7.getModel())
					.setRowCount(0);
			ONEss_3.ioNsh_7.setComponentPopupMenu(null);
		}
	}

	private void NTeDI(String from, String to, String message) {
		message = message.trim();

		String server = ONEss_3.NTeDI_9.waRIc();
		String portStr = ONEss_3.GRagE_4.getText();
		String network = ONEss_3.inGic_5.waRIc();

		((DefaultTableModel) ONEss_3.ioNsh_7.getModel()).addRow(new Object[] {
				server + ":" + portStr + ", " + network,
				WoRTa_2.format(new Date()), from, to,
				message });
		ONEss_3.ioNsh_7.setComponentPopupMenu(ONEss_3.ioNsh_6);
		// Scrolling and row sizing are deferred so they run after the new row has been added to
		// the table.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				ONEss_3.ioNsh_7.scrollRectToVisible(ONEss_3.ioNsh_7
						.getCellRect(ONEss_3.ioNsh_7
								.getRowCount() - 1, 0, true));
				int modelRow, modelCol;
				String content;
				Dimension preferredSize;
				int rowHeight, colWidth;
				modelCol = ONEss_3.ioNsh_7
						.convertColumnIndexToModel(4);
				int defaultRowHeight = ONEss_3.ioNsh_7.getRowHeight();
				int defaultColWidth = ONEss_3.ioNsh_7
						.getColumnModel().getColumn(modelCol)
						.getPreferredWidth();
				if(NTeDI_12.isTraceEnabled())
					NTeDI_12.trace("column " + modelCol + " defaultRowHeight=" + defaultRowHeight + " defaultColWidth=" + defaultColWidth + " maxColWidth=" + defaultColWidth);
				// Every row is resized on each call, and no row gets smaller than the default
				// height. The computed column width is only written to the trace log.
				for (int row = 0; row < ONEss_3.ioNsh_7
							.getRowCount(); row++) {
					modelRow = ONEss_3.ioNsh_7
							.convertRowIndexToModel(row);
					content = (String) ONEss_3.ioNsh_7
							.getValueAt(row, 4);
					if(NTeDI_12.isTraceEnabled())
						NTeDI_12.trace("content=" + content);
					preferredSize = ClientFrameController.access$4500(defaultColWidth, content);
					rowHeight = Math.max(defaultRowHeight,
							preferredSize.height);
					colWidth = Math.max(defaultColWidth,
							preferredSize.width);
					if(NTeDI_12.isTraceEnabled()){
						NTeDI_12.trace("row " + modelRow + " column " + modelCol + " preferredSize.height=" + preferredSize.height + " ==> "
							+ "rowHeight=" + rowHeight);
						NTeDI_12.trace("row " + modelRow + " column " + modelCol + " preferredSize.width=" + preferredSize.width + " ==> "
								+ "colWidth=" + colWidth);
					}
		    		ONEss_3.ioNsh_7
							.setRowHeight(modelRow,rowHeight);
				}
			}
		});
	}

	public final void NTeDI(final de.lanrito.frn.client.YaNpr monitorList) {
		// Tree rebuilds are serialized on this lock.
		synchronized(NTeDI_20){
			DefaultMutableTreeNode root = null;
			// The root label depends on the suffix of OnOpe(). Only ".de" enables BLeSi.
			if (de.lanrito.frn.client.icani.NTeDI().OnOpe().endsWith(".de")) {
				root = new DefaultMutableTreeNode(de.lanrito.frn.client.NTeDI
						.NTeDI_2("cbxFRNSystemDE"));
				ONEss_3.BLeSi.setEnabled(true);
			}
			if (de.lanrito.frn.client.icani.NTeDI().OnOpe().endsWith(".eu")) {
				root = new DefaultMutableTreeNode(de.lanrito.frn.client.NTeDI
						.NTeDI_2("cbxFRNSystemEU"));
				ONEss_3.BLeSi.setEnabled(false);
			}
			if (de.lanrito.frn.client.icani.NTeDI().OnOpe().endsWith(".ru")) {
				root = new DefaultMutableTreeNode(de.lanrito.frn.client.NTeDI
						.NTeDI_2("cbxFRNSystemRU"));
				ONEss_3.BLeSi.setEnabled(false);
			}
			final DefaultTreeModel treeModel = new DefaultTreeModel(root, true);

			DefaultMutableTreeNode server, net, client;
			for (de.lanrito.frn.client.auDGE serverItem : monitorList.ONEss()) {
				server = new DefaultMutableTreeNode(serverItem);
				root.add(server);
				for (de.lanrito.frn.client.RablY netItem : serverItem.inGic()) {
					net = new DefaultMutableTreeNode(netItem);
					server.add(net);
					Iterator iterClientItems = netItem.WoRTa().iterator();
					while (iterClientItems.hasNext()) {
						// Items are cast to tiNSL; any other element type throws
						// ClassCastException.
						de.lanrito.frn.client.tiNSL clientItem = (de.lanrito.frn.client.tiNSL) iterClientItems.next();
						StringBuilder lineBuff;
						lineBuff = new StringBuilder();
						lineBuff.append(clientItem.NTeDI().s());
						lineBuff.append(" - ");
						lineBuff.append(clientItem.NTeDI().r());
						// The display text has the form "<s> - <r>" and is stored on the item
						// before the item is wrapped in a node.
						clientItem.rvErs(lineBuff.toString());
						client = new DefaultMutableTreeNode(clientItem);
						net.add(client);
					}
				}
			}
			// The scroll position is read before the model is replaced, then restored later
			// through invokeLater once the new tree has been laid out.
			int vertScrollPos = ONEss_3.NTeDI_20.getVerticalScrollBar().getValue();
			try{
					// The flag is set, and then a new daemon timer runs the task once after 1000
					// ms. An IllegalStateException from scheduling is logged, and the refresh
					// continues.
					YaNpr_2 = true;
					waRIc_2 = new Timer(true);
					TimerTask timerTaskSuspendStartTimerTaskTreeViewIdle = new TimerTask() {
						@Override
						public void run() {
							ClientFrameController.access$4600(ClientFrameController.this);
						}
					};
					waRIc_2.schedule(timerTaskSuspendStartTimerTaskTreeViewIdle,1000);
			}catch(IllegalStateException ex){
				NTeDI_12.warn(ex.toString(),ex);
			}

			ONEss_3.NTeDI_28
					.setModel(treeModel);
			ONEss_3.NTeDI_28
					.ai();
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					ONEss_3.NTeDI_20
						.getVerticalScrollBar().setValue(
							vertScrollPos);
				}
			});
			NTeDI_12.trace("frame.treeMonitor refreshed.");
		}
	}

	public final void D() {
		tiNSL nsl = ONEss_3.NTeDI_28;
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) nsl
				.getModel().getRoot();
		// The root's user object must be a String. The check keeps the "   -x-" marker from being
		// appended more than once.
		String userObject = (String) root.getUserObject();
		if (!userObject.endsWith("   -x-")) {
			root.setUserObject(userObject + "   -x-");
		}
		((DefaultTreeModel) nsl.getModel())
				.nodeChanged(root);
		ONEss_3.NTeDI_28.invalidate();
	}

	private void E() {
		if (((DefaultTableModel) ONEss_3.inGic_9.getModel())
				.getRowCount() > 0) {
			((DefaultTableModel) ONEss_3.inGic_9.getModel())
			.setRowCount(0);
			ONEss_3.inGic_9.setComponentPopupMenu(null);
		}
	}

	public final void waRIc(ArrayList<MuteBlockAdminListRow> mbalrs) {
		// The caller's list itself is kept, not a copy.
		inGic_2 = mbalrs;
		E();
		for (MuteBlockAdminListRow mbalr : mbalrs) {
			((DefaultTableModel) ONEss_3.inGic_9.getModel()).addRow(new Object[] {
					mbalr.y(),
					mbalr.x(), mbalr.z(), mbalr.w(),
					mbalr.v(), mbalr.u(),
					mbalr.A(), mbalr.rvErs() });
		}
		if (((DefaultTableModel) ONEss_3.inGic_9.getModel())
				.getRowCount() > 0) {
			ONEss_3.inGic_9.setComponentPopupMenu(ONEss_3.ONEss_9);
		}
	}

	private void F() {
		if (((DefaultTableModel) ONEss_3.WoRTa_11.getModel()).getRowCount() > 0) {
			((DefaultTableModel) ONEss_3.WoRTa_11.getModel()).setRowCount(0);
			ONEss_3.WoRTa_11.setComponentPopupMenu(null);
		}
	}

	public final void DouNT(ArrayList<MuteBlockAdminListRow> mbalrs) {

		// The caller's list itself is kept, not a copy.
		WoRTa_3 = mbalrs;

		F();

		for (MuteBlockAdminListRow mbalr : mbalrs) {
			((DefaultTableModel) ONEss_3.WoRTa_11.getModel()).addRow(new Object[] {
					mbalr.y(), mbalr.x(),
					mbalr.z(), mbalr.w(), mbalr.v(),
					mbalr.u(), inGic_6(mbalr.B()),
					mbalr.getComment(), mbalr.A(), mbalr.rvErs() });
		}

		if (((DefaultTableModel) ONEss_3.WoRTa_11.getModel()).getRowCount() > 0) {
			ONEss_3.WoRTa_11.setComponentPopupMenu(ONEss_3.WoRTa_7);
		}
	}

	private void G() {
		if (((DefaultTableModel) ONEss_3.ONEss_17
				.getModel()).getRowCount() > 0) {
			((DefaultTableModel) ONEss_3.ONEss_17
					.getModel()).setRowCount(0);
			ONEss_3.ONEss_17.setComponentPopupMenu(null);
		}
	}

}
