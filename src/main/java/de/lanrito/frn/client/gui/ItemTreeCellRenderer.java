/*
 * Renders a tree whose levels hold different objects: the root and nodes below level 3 show a
 * String, level 1 an auDGE, level 2 a RablY and level 3 a ClientEntry. Three display flags are
 * read once in the constructor and steer icon size and colours. The same label is reconfigured and
 * returned for every node Swing paints.
 */
package de.lanrito.frn.client.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ItemTreeCellRenderer extends DefaultTreeCellRenderer {
	private static final Log log = LogFactory.getLog(ItemTreeCellRenderer.class);

	private boolean useSmallIcons = false;
	private boolean darkMode = false;
	private boolean selectedStyle = false;

	/**
	 * Notify foreground in light mode.
	 */
	private static final Color navyColor = new Color(0, 0, 128);
	/**
	 * Selection background outside dark mode; notify foreground in dark mode.
	 */
	private static final Color steelBlue = new Color(176, 196, 222);

	private de.lanrito.frn.client.IniFile
			info;

	public ItemTreeCellRenderer() {
		useSmallIcons = ClientFrameController.NTeDI().waRIc();
		darkMode = ClientFrameController.NTeDI().ONEss();
		selectedStyle = ClientFrameController.NTeDI().WoRTa();

		this.setOpaque(true);
		this.setDisplayedMnemonicIndex(-1); // no mnemonic underline
		// Dark mode wins and brightens dark gray twice; otherwise steel blue applies only if a
		// flag is set, else the look-and-feel colour stays.
		if (darkMode) {
			this
					.setBackgroundSelectionColor(Color.DARK_GRAY.brighter()
							.brighter());
		} else if (selectedStyle || useSmallIcons || selectedStyle) {
			this.setBackgroundSelectionColor(steelBlue);
		}
		info = de.lanrito.frn.client.IniFile.NTeDI();
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		this.hasFocus = hasFocus;

		// Each level's user object must have the type cast below, or a ClassCastException follows.
		final DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
		String txt = "";
		// Stays false for the root and for nodes below level 3, so those never get the notify
		// colour.
		boolean notify = false;
		if ((node.getLevel() == 0) || (node.getLevel() == 1)) { // root,server
																// node
			if (node.getLevel() == 0) {
				txt = (String) node.getUserObject();
			} else if (node.getLevel() == 1) {
				de.lanrito.frn.client.auDGE server = (de.lanrito.frn.client.auDGE) node
						.getUserObject();
				txt = server.tiNSL();
				notify = server.LkWAL();
			}

			// Root and server nodes share one icon: 18 wide by 22 high with default scaling in
			// small mode, else 24 by 24 smoothed.
			URL url = ClientIcons.serverIcon;
			if (url != null) {
				ImageIcon icon = null;
				if (useSmallIcons) {
					icon = new ImageIcon(new ImageIcon(url).getImage()
							.getScaledInstance(18, 22, Image.SCALE_DEFAULT));
				} else {
					icon = new ImageIcon(new ImageIcon(url).getImage()
							.getScaledInstance(24, 24, Image.SCALE_SMOOTH));
				}
				setIcon(icon);
			}
			setText(txt);
		} else if (node.getLevel() == 2) { // taskset node

			de.lanrito.frn.client.RablY ts = (de.lanrito.frn.client.RablY) node
					.getUserObject();
			txt = ts.YaNpr();
			notify = ts.hyPhe();

			// Taskset icon: 20 by 20 in small mode, 22 by 22 otherwise.
			URL url = ClientIcons.roomIcon;
			if (url != null) {
				ImageIcon icon = null;
				if (useSmallIcons) {
					icon = new ImageIcon(new ImageIcon(url).getImage()
							.getScaledInstance(20, 20, Image.SCALE_DEFAULT));
				} else {
					icon = new ImageIcon(new ImageIcon(url).getImage()
							.getScaledInstance(22, 22, Image.SCALE_SMOOTH));
				}
				setIcon(icon);
			}
			setText(txt);
		} else if (node.getLevel() == 3) { // client node

			de.lanrito.frn.client.ClientEntry client = (de.lanrito.frn.client.ClientEntry) node
					.getUserObject();
			// The label must be non-null, since its prefix is tested next.
			txt = client.LkWAL();
			notify = client.RtHER();

			// The case-sensitive prefix picks the icon, so "Crosslink 2" gets clQrvIcon and an
			// unmatched label gets gwQrvIcon; all three are 20 by 20, and small mode only changes
			// the scaling hint.
			if (txt.startsWith("PC Only")) {
				URL url = ClientIcons.pcQrvIcon;
				if (url != null) {
					ImageIcon icon = null;
					if (useSmallIcons) {
						icon = new ImageIcon(new ImageIcon(url).getImage()
								.getScaledInstance(20, 20, Image.SCALE_DEFAULT));
					} else {
						icon = new ImageIcon(new ImageIcon(url).getImage()
								.getScaledInstance(20, 20, Image.SCALE_SMOOTH));
					}
					setIcon(icon);
				}
			} else if (txt.startsWith("Crosslink")) {
				URL url = ClientIcons.clQrvIcon;
				if (url != null) {
					ImageIcon icon = null;
					if (useSmallIcons) {
						icon = new ImageIcon(new ImageIcon(url).getImage()
								.getScaledInstance(20, 20, Image.SCALE_DEFAULT));
					} else {
						icon = new ImageIcon(new ImageIcon(url).getImage()
								.getScaledInstance(20, 20, Image.SCALE_SMOOTH));
					}
					setIcon(icon);
				}
			} else {
				URL url = ClientIcons.gwQrvIcon;
				if (url != null) {
					ImageIcon icon = null;
					if (useSmallIcons) {
						icon = new ImageIcon(new ImageIcon(url).getImage()
								.getScaledInstance(20, 20, Image.SCALE_DEFAULT));
					} else {
						icon = new ImageIcon(new ImageIcon(url).getImage()
								.getScaledInstance(20, 20, Image.SCALE_SMOOTH));
					}
					setIcon(icon);
				}
			}
			// Changes the model node on every render, so inserting a child under it afterwards
			// throws IllegalStateException.
			node.setAllowsChildren(false); // no leaves under clients!
			setText(txt);
		} else {
			// Deeper nodes get no icon and must hold a String.
			setIcon(null);
			setText((String) node.getUserObject());
		}
		// Notify recolours only unselected text; a selected node always takes the selection
		// colours.
		if (sel) {
			this.setBackground(this.getBackgroundSelectionColor());
			this.setForeground(this.getTextSelectionColor());
		} else {
			this.setBackground(this.getBackgroundNonSelectionColor());
			if (notify) {
				if (!darkMode) {
					this.setForeground(navyColor);
				} else {
					this.setForeground(steelBlue);
				}
			} else {
				this.setForeground(this.getTextNonSelectionColor());
			}
		}
		if (node.getLevel() == 0) { // root node
			// The root tooltip joins two IniFile values with a colon; all other nodes share the
			// text found under ttMonitorTree.
			setToolTipText(info.OnOpe() + ":" + info.icani_3());
		} else {
			setToolTipText(de.lanrito.frn.client.NTeDI
					.NTeDI_2("ttMonitorTree"));
		}

		this.invalidate();
		this.revalidate();
		this.repaint();

		return this;
	}

}
