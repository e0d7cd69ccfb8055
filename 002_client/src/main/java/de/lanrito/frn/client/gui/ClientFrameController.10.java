package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowStateListener;
import java.util.Timer;
import java.util.regex.Pattern;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController implements 
	NativeKeyListener, 
	de.lanrito.frn.client.WoRTa, 
	de.lanrito.frn.client.ateDI, 
	de.lanrito.frn.client.atiMe, 
	de.lanrito.frn.client.deRMe, 
	de.lanrito.frn.client.hyPhe, 
	ComponentListener, 
	WindowStateListener {

	protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

	ONEss ONEss_3;

	private int WoRTa = 0;

	private String OnOpe;
	private String ECtAt;
	String ysEse;
	private int waRIc;
	private int DouNT = -1;
	private String RDEra;
	private Timer ONEss_5 = null;
	int RablY = 0;
	int auDGE = 0;
	int whiNT = 0;
	private String eLesT = null;
	private int ieRow = -1;
	private int GRagE = -1;
	private int IcTin = -1;
	private boolean YaNpr_2 = false;
	private int atiMe = 0;
	private int deRMe = 0;

	// An e-mail address must match both patterns
	private static Pattern NTeDI_22 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$",
			Pattern.CASE_INSENSITIVE);
	/**
	 * Local part is 1 to 64 characters, followed by 1 to 8 dot-terminated labels of at most 63
	 * characters each, with no leading or trailing hyphen, and a final run of 2 to 63 letters.
	 */
	private static Pattern ONEss_10 = Pattern.compile(
			"^[A-Z0-9._%+-]{1,64}@(?:(?=[A-Z0-9-]{1,63}\\.)[A-Z0-9]+(?:-[A-Z0-9]+)*\\.){1,8}[A-Z]{2,63}$",
			Pattern.CASE_INSENSITIVE);

	final class NTeDI implements TableModelListener {
		private ClientFrameController owner = null;

		NTeDI() {
			super();
			this.owner = ClientFrameController.this;
		}

		@Override
		public final void tableChanged(TableModelEvent e) {

			int row = e.getFirstRow();
			int column = e.getColumn();

			// Only edits to column 0 are forwarded, and whole-row events report column -1. Only
			// the first row of an event is read, and column 2 supplies the context string.
			if (column == 0) {
				TableModel model = (TableModel) e.getSource();
				Boolean checked = (Boolean) model.getValueAt(row, column);
				String ctx = (String) model.getValueAt(row, 2);

				NTeDI_12.debug(ctx + ":" + checked);

				de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
			}
		}

	}

	/**
	 * Parses a trimmed integer. Null or blank input gives 0, and unparsable text is logged and
	 * also gives 0, so 0 cannot be told apart from a failure. For " 42 " it returns 42.
	 */
	private static int ONEss_5(String strValue) {

		if (strValue == null) {
			return 0;
		}

		strValue = strValue.trim();

		if (strValue.isEmpty()) {
			return 0;
		}

		int i = 0;
		try {
			i = new Integer(strValue).intValue();
		} catch (NumberFormatException ex) {
			NTeDI_12.error(ex);
		}

		return i;
	}

	private static boolean inGic_5(String eMailAddr) {

		boolean isValid = false;
		if (NTeDI_22.matcher(eMailAddr).matches()
				&& ONEss_10.matcher(eMailAddr).matches()) {
			isValid = true;
		}

		return isValid;
	}

	public final void ysEse() {
		ONEss_3.mainTabs.setEnabledAt(0, true);
		ONEss_3.mainTabs.setEnabledAt(4, true);
		ONEss_3.mainTabs.setEnabledAt(5, true);
		ONEss_3.mainTabs.setSelectedIndex(0);
	}

	public final void RDEra() {

		if (!YaNpr_2) {
			m();
		}

		DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) ONEss_3.serverTree.getLastSelectedPathComponent();

		if (selectedNode != null) {
			// Level 1 sets only OnOpe and clears ECtAt. Levels 2 and 3 take the server from the
			// level 1 ancestor and ECtAt from the level 2 ancestor. Root or no selection leaves
			// both unchanged.
			if (selectedNode.getLevel() == 1) {
				de.lanrito.frn.client.auDGE serv = (de.lanrito.frn.client.auDGE) selectedNode.getUserObject();
				OnOpe = serv.tiNSL();
				ECtAt = null;
			} else if (selectedNode.getLevel() == 2) {
				DefaultMutableTreeNode parent = (DefaultMutableTreeNode) selectedNode.getParent();
				de.lanrito.frn.client.auDGE serv = (de.lanrito.frn.client.auDGE) parent.getUserObject();
				OnOpe = serv.tiNSL();
				de.lanrito.frn.client.RablY net = (de.lanrito.frn.client.RablY) selectedNode.getUserObject();
				ECtAt = net.YaNpr();
			} else if (selectedNode.getLevel() == 3) {
				DefaultMutableTreeNode parent = (DefaultMutableTreeNode) selectedNode.getParent();
				DefaultMutableTreeNode grantParent = (DefaultMutableTreeNode) selectedNode.getParent().getParent();
				de.lanrito.frn.client.auDGE serv = (de.lanrito.frn.client.auDGE) grantParent.getUserObject();
				OnOpe = serv.tiNSL();
				de.lanrito.frn.client.RablY net = (de.lanrito.frn.client.RablY) parent.getUserObject();
				ECtAt = net.YaNpr();
			}
		}
	}

	public final void DouNT(MouseEvent evt) {
		m();
		if (SwingUtilities.isRightMouseButton(evt)) {
			ONEss_3.rightClickMenu.show(evt.getComponent(), evt.getX(), evt.getY());
		}
		if (evt.getClickCount() == 2) {

			de.lanrito.frn.client.icani sysprop = de.lanrito.frn.client.icani.NTeDI();

			String callsign = sysprop.RablY();
			String operator = sysprop.auDGE();
			String emailaddr = sysprop.whiNT();
			String passwd = sysprop.GRagE();
			String city = sysprop.ateDI();
			String cityPart = sysprop.ieRow();

			// Validate input
			if (callsign == null || operator == null || emailaddr == null || passwd == null || city == null
					|| cityPart == null || callsign.trim().isEmpty() || operator.trim().isEmpty()
					|| emailaddr.trim().isEmpty() || passwd.trim().isEmpty() || city.trim().isEmpty()
					|| cityPart.trim().isEmpty()) {
				ONEss_3.mainTabs.setSelectedIndex(1);
				ONEss_3.settingsTabs.setSelectedIndex(0);
				NTeDI(new ChangeEvent(ONEss_3.mainTabs));
				return;
			}

			if (OnOpe != null && OnOpe.contains(" - Port:")) {
				if (WoRTa > 0) {
					LkWAL();
					inGic(true);
				}
				// OnOpe and ECtAt are read when this task runs, not at click time.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public final void run() {
						String srv = OnOpe.substring(0, OnOpe.indexOf(" - Port:"));
						// " - Port:" is 8 characters, so the port is the text after it, trimmed.
						// For "host - Port: 5000" this gives srv "host" and prt "5000".
						String prt = OnOpe.substring(OnOpe.indexOf(" - Port:") + 8).trim();
						String net = ECtAt;
						// An entry is added only when the lookup returns -1, so repeated double
						// clicks do not add duplicates.
						if (((IcTin) ONEss_3.serverCombo.getModel()).WoRTa(srv) == -1) {
							ONEss_3.serverCombo.addItem(new GRagE(srv, prt, net));
						}

						((IcTin) ONEss_3.serverCombo.getModel()).waRIc(srv);

						ONEss_3.portField.setText(prt);

						ONEss_3.networkCombo.removeAllItems();
						ONEss_3.networkCombo.addItem(net);
						ONEss_3.networkCombo.setSelectedIndex(0);

						hyPhe();
						ONEss_3.focusTarget.requestFocusInWindow();
						waRIc(false);
					}
				});
			}
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					ONEss_3.focusTarget.requestFocusInWindow();
				}
			});
		}
	}

	public final void eLesT() {
		if (!YaNpr_2) {
			// m() runs only when the divider is past position 1.
			if (ONEss_3.splitPane.getDividerLocation() > 1) {
				m();
			}
		}
	}

	private ClientFrameController$78 NTeDI_9;

}
