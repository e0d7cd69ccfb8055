/*
 * Timer task that increases the owner's whiNT on each run and shows it as an RX time in NTeDI_10
 * and through waRIc.
 */
package de.lanrito.frn.client;

import java.awt.Color;
import java.util.TimerTask;

final class WoRTa$52 extends TimerTask {
		/** The owner */
		private WoRTa owner;

		WoRTa$52(WoRTa owner) {
			this.owner = owner;
		}
		
		@Override
		public final void run() {
			owner.whiNT++;

			owner.ONEss_19.NTeDI_10.setText("RX: "
					+ owner.EWriS_4 + " - "
					+ owner.whiNT + " sec.");

			owner.ONEss_19.NTeDI_10.setBackground(
					WoRTa.ONEss_6);
			owner.ONEss_19.NTeDI_10.setForeground(
					Color.WHITE);

			// Only the text before the first ';' is sent, so "A;B" yields "RX: A". EWriS_4 must
			// contain a ';', or substring throws.
			owner.waRIc("RX: "
					+ owner.EWriS_4
					.substring(0,
					owner.EWriS_4.indexOf(";")),
					owner.whiNT + " sec.");
		}
	}
