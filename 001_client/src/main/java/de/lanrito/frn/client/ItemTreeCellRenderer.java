package de.lanrito.frn.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders a tree cell of the monitor tree.
 */
public final class ItemTreeCellRenderer extends DefaultTreeCellRenderer {

	/**
	 * Foreground color for own items.
	 */
	private static final Color NAVY = new Color(0, 0, 128);
	
	/**
	 * Background color of selected cells.
	 */
	private static final Color LIGHT_STEEL_BLUE = new Color(176, 196, 222);

	/**
	 * Creates an ItemtreeCellRenderer.
	 */
	public ItemTreeCellRenderer() {
		super();
		// A JLabel-based renderer is not opaque by default, and setBackground below would not be
		// painted without this.
		setOpaque(true);
		// -1 disables the mnemonic underline.
		setDisplayedMnemonicIndex(-1);
		setBackgroundSelectionColor(LIGHT_STEEL_BLUE);
	}

	/**
	 * Renders a node of the monitor tree according to its level.
	 * @param {@link javax.swing.JTree} tree JTree
	 * @param {@link java.lang.Object} value Value
	 * @param {@link boolean} selected Selected
	 * @param {@link boolean} expanded Expanded
	 * @param {@link boolean} leaf Leaf
	 * @param {@link int} row Row
	 * @param {@link boolean} hasFocus hasFocus
	 * @return {@link java.awt.Component} this
	 *
	 */
	@Override
	public final Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean selected, final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {

		// hasFocus is set here because the superclass method is not called, and the superclass
		// paints the focus border from this field.
		this.hasFocus = hasFocus;

		// Assumes every tree node is a DefaultMutableTreeNode. Any other node type throws
		// ClassCastException.
		final DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

		String label = "";

		boolean isMine = false;

		// Depth fixes the user object type: 0 is a String, 1 an OnOpe, 2 a NetworkNode, 3 an
		// iTChi, and deeper a String. The casts below rely on this.
		if ((node.getLevel() == 0) || (node.getLevel() == 1)) {
			if (node.getLevel() == 0) { // root
				isMine = true;
				label = (String) (node.getUserObject());
			} else if (node.getLevel() == 1) { // LEVEL_SERVER
				final OnOpe server = (OnOpe) (node.getUserObject());
				isMine = server.WoRTa();
				label = server.ioNsh();
			}
			final URL starIconURL = RablY.ONEss;
			if (starIconURL != null) {
				ImageIcon starIcon = new ImageIcon(starIconURL);
				final Image starImage = starIcon.getImage();
				// Root and server icons are scaled to 18x22, while network and client icons are
				// 20x20.
				starIcon = new ImageIcon(starImage.getScaledInstance(18, 22, Image.SCALE_DEFAULT));
				setIcon(starIcon);
			}
			setText(label);
		} else if (node.getLevel() == 2) { // LEVEL_NET
			final NetworkNode network = (NetworkNode) (node.getUserObject());
			label = network.getNetLabel();
			isMine = network.isSysmanInfo();
			final URL netIconURL = RablY.WoRTa;
			if (netIconURL != null) {
				ImageIcon netIcon = new ImageIcon(netIconURL);
				final Image netImage = netIcon.getImage();
				netIcon = new ImageIcon(netImage.getScaledInstance(20, 20, Image.SCALE_DEFAULT));
				setIcon(netIcon);
			}
			setText(label);
		} else if (node.getLevel() == 3) { // LEVEL_CLIENT
			final iTChi client = (iTChi) (node.getUserObject());
			label = client.waRIc();
			isMine = client.WoRTa();
			// The label prefix picks the icon: "PC Only", "Crosslink", or the default.
			if (label.startsWith("PC Only")) {
				// PC-only client icon
				final URL pcIconURL = RablY.icani;
				if (pcIconURL != null) {
					final ImageIcon pcIcon = new ImageIcon(pcIconURL);
					final Image pcImage = pcIcon.getImage();
					final ImageIcon pcIcon2 = new ImageIcon(pcImage.getScaledInstance(20, 20, Image.SCALE_DEFAULT));
					setIcon(pcIcon2);
				}
			} else if (label.startsWith("Crosslink")) {
				// crosslink client icon
				final URL gicIconURL = RablY.inGic;
				if (gicIconURL != null) {
					final ImageIcon gicIcon = new ImageIcon(gicIconURL);
					final Image gicImage = gicIcon.getImage();
					final ImageIcon gicIcon2 = new ImageIcon(gicImage.getScaledInstance(20, 20, Image.SCALE_DEFAULT));
					setIcon(gicIcon2);
				}
			} else {
				// default client icon
				final URL tnslIconURL = RablY.tiNSL;
				if (tnslIconURL != null) {
					final ImageIcon tnslIcon = new ImageIcon(tnslIconURL);
					final Image tnslImage = tnslIcon.getImage();
					final ImageIcon tnslIcon2 = new ImageIcon(tnslImage.getScaledInstance(20, 20, Image.SCALE_DEFAULT));
					setIcon(tnslIcon2);
				}
			}
			// Client nodes without children are marked as not allowing children, so they are shown as leaves.
			if (node.getChildCount() == 0) {
				node.setAllowsChildren(false);
			}
			setText(label);
		} else {
			setIcon(null);
			setText((String) (node.getUserObject()));
		}

		// Own items keep the navy foreground whether selected or not. Only the background follows
		// selection.
		if (isMine) {
			if (selected) {
				setBackground(getBackgroundSelectionColor());
				setForeground(NAVY);
			} else {
				setBackground(getBackgroundNonSelectionColor());
				setForeground(NAVY);
			}
		} else {
			if (selected) {
				setBackground(getBackgroundSelectionColor());
				setForeground(getTextSelectionColor());
			} else {
				setBackground(getBackgroundNonSelectionColor());
				setForeground(getTextNonSelectionColor());
			}
		}

		this.setToolTipText(NTeDI.getString("ttMonitorTree"));

		this.invalidate();
		this.revalidate();
		this.repaint();
		return this;
	}

}
