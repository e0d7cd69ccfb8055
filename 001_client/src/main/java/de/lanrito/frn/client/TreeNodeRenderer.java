/*
 * Renders each tree node with an icon and text taken from its user object, whose type depends on
 * depth: a String at the root, a ServerItem at level 1, an iTChi at level 2 and an EWriS at level
 * 3. Deeper nodes show plain text. Nodes flagged as own software are drawn in navy whether or not
 * they are selected, and every node gets the same tooltip.
 */
package de.lanrito.frn.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public final class TreeNodeRenderer extends DefaultTreeCellRenderer {
  /**
   * RGB 0,0,128 is used for own-software text; 176,196,222 is the light selection background.
   */
  private final static Color ownSoftwareColor = new Color(0, 0, 128);
  private final static Color selectionBackgroundColor = new Color(176, 196, 222);

  public TreeNodeRenderer() {
    super();
    this.setOpaque(true);
    // -1 turns off mnemonic underlining in the label text.
    this.setDisplayedMnemonicIndex(-1);
    this.setBackgroundSelectionColor(selectionBackgroundColor);
  }

  @Override
  public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    // hasFocus is the inherited field read when the focus indicator is painted; it is set here
    // because the parent method is not called.
    this.hasFocus = hasFocus;

    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
    String itemText = "";
    boolean useMySofware = false;

    // top level branches
    if (node.getLevel() == 0 || node.getLevel() == 1) {
      if (node.getLevel() == 0) {
        itemText = (String) node.getUserObject();
        useMySofware = true;
      } else if (node.getLevel() == 1) {
        ServerItem item = (ServerItem) node.getUserObject();

        itemText = item.getServerLabel();
        useMySofware = item.usesMySoftware();
      }

      // Root and server nodes share one icon scaled to 18 by 22 pixels. If the URL is null, the
      // icon from the previously rendered node stays on this reused renderer.
      URL imageUrl = RablY.ONEss;

      if (imageUrl != null) {
        ImageIcon imageIcon = new ImageIcon(new ImageIcon(imageUrl).getImage().getScaledInstance(18, 22,
            Image.SCALE_DEFAULT));

        this.setIcon(imageIcon);
      }

      this.setText(itemText);

    }
    // node items
    else if (node.getLevel() == 2) {
      iTChi n = (iTChi) node.getUserObject();

      itemText = n.DouNT();
      useMySofware = n.waRIc();

      URL imageUrl = RablY.WoRTa;

      if (imageUrl != null) {
        ImageIcon imageIcon = new ImageIcon(new ImageIcon(imageUrl).getImage().getScaledInstance(20, 20,
            Image.SCALE_DEFAULT));

        this.setIcon(imageIcon);
      }

      this.setText(itemText);
    }
    // client items
    else if (node.getLevel() == 3) {
      EWriS item = (EWriS) node.getUserObject();

      itemText = item.waRIc();
      useMySofware = item.inGic();

      URL imageUrl = null;

      // The client text's prefix picks the icon: "PC Only", "Crosslink", or a default. Rendering
      // also marks the node as unable to have children, which changes the tree model itself.
      if (itemText.startsWith("PC Only")) {
        imageUrl = RablY.icani;

        if (imageUrl != null) {
          ImageIcon imageIcon = new ImageIcon(new ImageIcon(imageUrl).getImage().getScaledInstance(20,
              20, Image.SCALE_DEFAULT));

          this.setIcon(imageIcon);
        }

      } else if (itemText.startsWith("Crosslink")) {
        imageUrl = RablY.inGic;

        if (imageUrl != null) {
          ImageIcon imageIcon = new ImageIcon(new ImageIcon(imageUrl).getImage().getScaledInstance(20,
              20, Image.SCALE_DEFAULT));

          this.setIcon(imageIcon);
        }
      } else {
        imageUrl = RablY.tiNSL;

        if (imageUrl != null) {
          ImageIcon imageIcon = new ImageIcon(new ImageIcon(imageUrl).getImage().getScaledInstance(20,
              20, Image.SCALE_DEFAULT));

          this.setIcon(imageIcon);
        }
      }

      // clients can never have branches
      node.setAllowsChildren(false);

      this.setText(itemText);
    }
    // no icon for any other node
    else {
      this.setIcon(null);
      // A user object that is not a String throws ClassCastException here.
      this.setText((String) node.getUserObject());
    }

    if (selected) {
      this.setBackground(getBackgroundSelectionColor());
      if (useMySofware == true) {
        this.setForeground(ownSoftwareColor);
      } else {
        this.setForeground(getTextSelectionColor());
      }
    } else {
      this.setBackground(getBackgroundNonSelectionColor());
      if (useMySofware == true) {
        this.setForeground(ownSoftwareColor);
      } else {
        this.setForeground(getTextNonSelectionColor());
      }
    }

    // The tooltip is looked up by the key "ttMonitorTree" on every render.
    setToolTipText(NTeDI.getString("ttMonitorTree"));

    this.invalidate();
    this.revalidate();
    this.repaint();

    return this;
  }
}
