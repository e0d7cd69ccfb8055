/*
 * Mouse click handler that starts capturing a new PTT key: it resets the stored key code and
 * location to -1, shows the prompt text and sets the capture flag hyPhe_2.
 */
package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$17 extends MouseAdapter {
		/** The owner */
		private WoRTa owner;

		WoRTa$17(WoRTa owner) {
			this.owner = owner;
		}

		@Override
		public final void mouseClicked(final MouseEvent e) {
			owner.ieRow = -1;
			owner.GRagE_5 = -1;
			owner.ONEss_19.hyPhe_3.setText(NTeDI.getString("lblPTTKeyText"));
			owner.hyPhe_2 = true;
			// These five controls stay disabled until the global key listener accepts a key and
			// enables them again.
			owner.ONEss_19.WoRTa_9.setEnabled(false);
			owner.ONEss_19.ONEss_9.setEnabled(false);
			owner.ONEss_19.NTeDI_14.setEnabled(false);
			owner.ONEss_19.FIEsT_2.setEnabled(false);
			owner.ONEss_19.icani_4.setEnabled(false);
		}
	}
