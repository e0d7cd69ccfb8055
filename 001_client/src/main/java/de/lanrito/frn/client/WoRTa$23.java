/*
 * Global key hook with two modes. While the owner's hyPhe_2 flag is set, the next key press
 * accepted by access$1400 becomes the new PTT key. Otherwise, pressing the configured key calls
 * ecTAx and releasing it calls RtHER.
 */
package de.lanrito.frn.client;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

final class WoRTa$23 implements AWTEventListener {
		/** The owner */
		private WoRTa owner;

		WoRTa$23(WoRTa owner) {
			this.owner = owner;
		}
		
		@Override
		public final void eventDispatched(AWTEvent event) {
			if (event instanceof KeyEvent) {
				KeyEvent keyEvent = (KeyEvent) event;

				// The raw code is taken from the event's toString text by access$1200 and then
				// parsed. A non-numeric result makes new Integer throw NumberFormatException.
				String key = WoRTa.access$1200(
							"rawCode", keyEvent.toString());

				int rawCode = new Integer(key).intValue();
				RICKN keyPF = RICKN.NTeDI();

				switch (keyEvent.getID()) {
				case KeyEvent.KEY_PRESSED:
					WoRTa.log.trace(keyEvent);

					if (owner.hyPhe_2) {
						// capturing a new PTT key
						int code = keyEvent.getKeyCode();
						int location = keyEvent.getKeyLocation();

						// A key rejected here leaves capture mode on, so the user can press
						// another key.
						if (WoRTa.access$1400(code)) {
							owner.ieRow = keyEvent.getKeyCode();
							owner.GRagE_5 =
								keyEvent.getKeyLocation();
							owner.IcTin = rawCode;

							owner.ONEss_19.hyPhe_3.setText(
									WoRTa.access$1900(
											owner.ieRow,
											owner.GRagE_5,
											owner.IcTin));

							owner.hyPhe_2 = false;
							owner.ONEss_19.WoRTa_9
									.setEnabled(true);
							owner.ONEss_19.ONEss_9
									.setEnabled(true);
							owner.ONEss_19.NTeDI_14
									.setEnabled(true);
							owner.ONEss_19.FIEsT_2
									.setEnabled(true);

							if (!owner.ONEss_19.FIEsT_2.isSelected()) {
								owner.ONEss_19.icani_4
								.setEnabled(true);
							}
						}
						break;
					}

					// All three values must match. For example, left and right Shift share a key
					// code but differ in location.
					if (keyEvent.getKeyCode() == keyPF.BANnE_2()
					&& keyEvent.getKeyLocation() == keyPF.MERWI_2()
					&& rawCode == keyPF.EWriS_2()) {
						owner.ecTAx();
					}
					break;

				case KeyEvent.KEY_RELEASED:
					WoRTa.log.trace(keyEvent);
					// While capture mode is on, releases never call RtHER, even for the configured
					// key.
					if (!owner.hyPhe_2
					&& keyEvent.getKeyCode() == keyPF.BANnE_2()
					&& keyEvent.getKeyLocation() == keyPF.MERWI_2()
					&& rawCode == keyPF.EWriS_2()) {
						owner.RtHER();
					}
					break;

				case KeyEvent.KEY_TYPED:
					// ignore
					break;
				}
			}
		}
	}
