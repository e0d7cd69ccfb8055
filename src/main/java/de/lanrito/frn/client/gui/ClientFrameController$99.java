package de.lanrito.frn.client.gui;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimerTask;

/**
 * The clock of the main window: sets the hour, minute and second labels, once a second.
 */
final class ClientFrameController$99 extends TimerTask {

	private ClientFrameController owner;

	ClientFrameController$99(ClientFrameController ta) {
		owner = ta;
	}

	@Override
	public final void run() {
		Calendar calendar = GregorianCalendar.getInstance();
		int hh = calendar.get(Calendar.HOUR_OF_DAY);
		int mm = calendar.get(Calendar.MINUTE);
		int ss = calendar.get(Calendar.SECOND);
		// Runs on the timer thread; values below 10 are zero-padded, so 7 becomes "07".
		synchronized (owner.ONEss_3.inGic_6.getTreeLock()) {
			owner.ONEss_3.ONEss_7.setText(hh < 10 ? "0" + hh : "" + hh);
			owner.ONEss_3.WoRTa_5.setText(mm < 10 ? "0" + mm : "" + mm);
			owner.ONEss_3.inGic_6.setText(ss < 10 ? "0" + ss : "" + ss);
		}
	}
}
