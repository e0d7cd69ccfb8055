package de.lanrito.frn.server;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One pass over all networks. It removes muted clients whose time has elapsed, unmutes their
 * sessions and resends the lists. Each run does exactly one pass.
 */
public class DouNT implements Runnable {
	private static Log log = LogFactory.getLog(DouNT.class);

	private HashMap<String, Network> networks = null;
	
	
	public DouNT(HashMap<String, Network> e_networks) {
		networks = e_networks;
	}


	@Override
	public void run() {
		// One timestamp for the whole pass, so every client is measured against the same instant.
		Instant act_date = Instant.now();
		log.trace("UnmuteTask started ...");
		for (Iterator<Network> iterator = networks.values().iterator(); iterator.hasNext();) {
			// check all networks that have a mute period
			Network network = null;
			// Networks whose NTeDI_9() is zero or less are skipped.
			if ((network = iterator.next()).NTeDI_9() > 0) {
				log.trace(new StringBuilder("UnmuteTask: checking network \"").append(network.ateDI()).append("\" ...").toString());
				// Candidates are collected first and removed afterwards, so the mute list is not
				// changed while it is being iterated.
				Vector<LkWAL> unmute_clients = new Vector<LkWAL>();
				CopyOnWriteArrayList<LkWAL> mutelist_clients = network.NTeDI_5().DouNT();
				for (Iterator<LkWAL> iterator2 = mutelist_clients.iterator(); iterator2.hasNext();) {
					// all muted clients of this network
					LkWAL client = iterator2.next();
					// check this clients modification date if the pending time is over
					log.trace(new StringBuilder("UnmuteTask: checking client \"").append(client.IENEL()).append("\" ...").toString());
					// Counts whole minutes, truncated, and needs a non-null modification date. For
					// example, 9m59s gives 9, so with a limit of 10 the client waits for a later
					// pass.
					long diff = client.NTeDI().until(act_date, ChronoUnit.MINUTES);
					if (diff >= network.NTeDI_9()) {
						unmute_clients.add(client);
					}
				}
				for (Enumeration<LkWAL> unmuteEnumeration = unmute_clients.elements(); unmuteEnumeration.hasMoreElements();) {
					LkWAL unmute_client = unmuteEnumeration.nextElement();
					log.info(new StringBuilder("UnmuteTask: scheduled UMRequest[").append(unmute_client.eLesT()).append("] ==> unmute \"").append(unmute_client.IENEL()).append("\"").toString());
					// 1. remove this client from MuteList
					mutelist_clients.remove(unmute_client);

					// 2. unmute all sessions of this client in this network
					network.ateDI_2();
					for (Iterator<ClientAgent> iterator2 = network.NTeDI_3().iterator(); iterator2.hasNext();) {
						// unmute every session that matches this clients id
						ClientAgent clientAgent;
						if ((clientAgent = iterator2.next()).waRIc_2()) {
							// Ids are compared ignoring case.
							if (unmute_client.eLesT().equalsIgnoreCase(clientAgent.LkWAL())) {
								clientAgent.NTeDI(false);
								log.trace(new StringBuilder("UnmuteTask: \"").append(clientAgent.inGic()).append("\" setMuted(false)").toString());
							}
						}
					}
					// 3. resend client list
					// 4. resend mute list
					for (Iterator<ClientAgent> iterator2 = network.NTeDI_3().iterator(); iterator2.hasNext();) {
						ClientAgent clientAgent;
						// for a client session (except the source)
						if ((clientAgent = iterator2.next()) != null) {
							// The session equal to NTeDI_4() is passed over.
							if (!clientAgent.equals(network.NTeDI_4())) {
								log.trace(new StringBuilder("UnmuteTask: \"").append(clientAgent.inGic()).append("\" sendClientList()").toString());
								clientAgent.ecTAx_3();
								log.trace(new StringBuilder("UnmuteTask: \"").append(clientAgent.inGic()).append("\" sendMuteList()").toString());
								clientAgent.hyPhe_3();
								// send the lists only via the first matching session
								break;
							}
						}
					}
					// Waits one second after each unmuted client, so a pass that unmutes n clients
					// takes at least n seconds.
					int timeout = 1000;
					if (timeout > 0) {
						try {
							Thread.sleep(timeout);
						} catch (InterruptedException e3) {
							// Restores the interrupt flag and carries on. Any later sleep in this
							// pass then throws at once, without waiting.
							Thread.currentThread().interrupt();
						}
					}
				}
			}
		}
		log.trace("UnmuteTask done.");
	}
	

}
