/*
 * When its popup menu is about to show, this listener selects the row of table DouNT_5 that lies
 * under the top-left corner of component ioNsh_3. It then passes that row index to the owner's
 * DouNT method.
 */
package de.lanrito.frn.client;

import java.awt.Point;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class WoRTaPopupRow98 implements PopupMenuListener {

	private WoRTa owner;
	
	WoRTaPopupRow98(WoRTa ta) {owner=ta;}
	
	@Override
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// Queued so that the row lookup runs after the current popup event has been handled.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public final void run() {
				// select the table row lying under the popup's invoker
				Point p = SwingUtilities.convertPoint(owner.ONEss_16.ioNsh_3, new Point(0, 0), owner.ONEss_16.DouNT_5);
				int row = owner.ONEss_16.DouNT_5.rowAtPoint(p);
				// rowAtPoint gives -1 when the corner lies outside every row, for example below
				// the last one; then nothing is selected and the owner is not called.
				if(row>=0) {
					owner.ONEss_16.DouNT_5.setRowSelectionInterval(row, row);
					owner.DouNT(row);
				}
			}
		});
	}

	@Override
	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	@Override
	public final void popupMenuCanceled(PopupMenuEvent e) {
	} 
}
