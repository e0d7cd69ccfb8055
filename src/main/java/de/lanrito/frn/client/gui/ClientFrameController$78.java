package de.lanrito.frn.client.gui;

import de.lanrito.frn.client.Client;

import java.util.TimerTask;

import javax.sound.sampled.LineUnavailableException;

final class ClientFrameController$78 extends TimerTask {
	/** The owner */
	private ClientFrameController owner;

	ClientFrameController$78(ClientFrameController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// RablY goes up once per run, and the labels show it as seconds.
		owner.RablY++;
		owner.ONEss_3.NTeDI_13.setText("TX: "
				+ owner.RICKN
				+ " - " + owner.RablY
				+ " sec.");

		// RICKN must contain ';', because otherwise substring(0, -1) throws.
		owner.DouNT("TX: "
				+ owner.RICKN.substring(0,
				owner.RICKN.indexOf(";")),
				owner.RablY + " sec.");

		// A limit of 0 or less turns off the over-time tone.
		if (Client.NTeDI_4 > 0) { if (owner.RablY > Client.NTeDI_4) {
			owner.auDGE++;
			// Past the limit the tone plays on every fifth run and switches between 2525 and 2475
			// each time.
			if (owner.auDGE % 5 == 0) {
				try {
					ClientFrameController.NTeDI_12.debug("speaking time exceeded!");
					if (owner.ateDI_2 == 1) {
						owner.ateDI_2 = 2;
					} else {
						owner.ateDI_2 = 1;
					}

					icani.
					NTeDI( owner.ateDI_2 == 1 ? 2525 : 2475, 250, 0.4);
				} catch (LineUnavailableException | IllegalArgumentException ex) {
					ClientFrameController.NTeDI_12.error("SoundUtils.tone(..) failed !", ex);
				}
			}
		} }
	}
}
