/*
 * Menu action that toggles the frame between iconified and normal state and swaps the menu item's
 * label to match.
 */
package de.lanrito.frn.client;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$25 implements ActionListener {
	/** The owner */
	private WoRTa owner;
	/**
	 * Hide or show frame menu action listener.
	 */
	WoRTa$25(WoRTa owner) {
		this.owner = owner;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The label is the only state. Any label other than the hide text restores the frame and
		// sets the label back to the hide text.
		if (NTeDI.getString("mItemHide").equals(
				owner.NTeDI_10.getLabel())) {
			owner.ONEss_19.setState(Frame.ICONIFIED);
			owner.NTeDI_10.setLabel(
					NTeDI.getString("mItemShow"));
		} else {
			owner.ONEss_19.setState(Frame.NORMAL);
			owner.NTeDI_10.setLabel(
					NTeDI.getString("mItemHide"));
		}
	}
}
