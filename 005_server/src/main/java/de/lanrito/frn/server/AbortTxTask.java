/*
 * Timer callback: logs the abort event, creates a hyPhe, passes it the byte 0 through NTeDI, hands
 * it to the owner's NTeDI, then calls WoRTa_3.
 */
package de.lanrito.frn.server;

import java.util.TimerTask;

final class AbortTxTask extends TimerTask {
	private ONEss owner;
	
	AbortTxTask(ONEss owner) {
		this.owner = owner;
	}
	
	@Override
	public final   void run() {
		ONEss.log.info(this.owner.hyPhe() + "######## abortTX timer event !");
		hyPhe outBuff = new hyPhe();
		outBuff.NTeDI((byte) 0);
		this.owner.NTeDI(outBuff);
		this.owner.WoRTa_3();
	}
}
