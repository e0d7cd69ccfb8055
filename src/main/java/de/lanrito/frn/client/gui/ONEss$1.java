/*
 * Tree node holding a String plus a reference to its creating ONEss.
 */
package de.lanrito.frn.client.gui;

import javax.swing.tree.DefaultMutableTreeNode;

final class ONEss$1 extends DefaultMutableTreeNode {
	ONEss$1(ONEss outer, String userObject) {
		super(userObject);
		owner = outer;
	}

	private ONEss owner;
}
