package de.lanrito.frn.client;

import java.util.TimerTask;

import javax.sound.sampled.LineUnavailableException;

final class WoRTa$51 extends TimerTask {
	/** The owner */
	private WoRTa owner;

	WoRTa$51(WoRTa owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// RablY goes up once per run, and the labels show it as seconds.
		owner.RablY++;
		owner.ONEss_19.NTeDI_10.setText("TX: "
				+ owner.eRsHe
				+ " - " + owner.RablY
				+ " sec.");

		// eRsHe must contain ';', because otherwise substring(0, -1) throws.
		owner.waRIc("TX: "
				+ owner.eRsHe.substring(0,
				owner.eRsHe.indexOf(";")),
				owner.RablY + " sec.");

		// A limit of 0 or less turns off the over-time tone.
		if (Client.NTeDI_3 > 0) { if (owner.RablY > Client.NTeDI_3) {
			owner.auDGE++;
			// Past the limit the tone plays on every fifth run and switches between 2525 and 2475
			// each time.
			if (owner.auDGE % 5 == 0) {
				try {
					WoRTa.log.debug("speaking time exceeded!");
					if (owner.ateDI == 1) {
						owner.ateDI = 2;
					} else {
						owner.ateDI = 1;
					}

					GRagE.
					NTeDI( owner.ateDI == 1 ? 2525 : 2475, 250, 0.4);
				} catch (LineUnavailableException ex) {
					WoRTa.log.error("SoundUtils.tone(..) failed !", ex);
				}
			}
		} }
	}
}
