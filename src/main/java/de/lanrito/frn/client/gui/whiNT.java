/*
 * Background thread that flashes a JLabel in a colour chosen by the current level: -1 idle, 0, 1
 * or 2. run loops until aj is called. Each pass calls ledOn.RablY(0) and posts the level colour to
 * the event thread. For levels 0 to 2 it then calls ledOff.RablY with 100, 120 or 130 and posts
 * the idle colour. LkWAL sets the level, directly in server mode or through a 30 ms scheduled task
 * in client mode, and then calls al() on both EWriS objects. The colours are static, so each new
 * instance overwrites the idle and level-0 colours for every instance.
 */
package de.lanrito.frn.client.gui;

import java.awt.Color;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class whiNT extends Thread {

	private static Log log = LogFactory.getLog(whiNT.class);

	private boolean themed = false;
	
	private EWriS ledOn = null;
	private EWriS ledOff = null;
	private volatile boolean stopped = false;

	private JLabel indicatorLabel;
	
	private boolean isClient;
	
	/**
	 * Stays null until a constructor assigns it.
	 */
	private static Color idleColor = null;
	private static Color level0Color = new Color(153, 204, 255);
	private static Color level1Color = new Color(128, 255, 0);
	private static Color level2Color = new Color(255, 65, 16);

	/**
	 * Volatile because LkWAL or the scheduler thread writes these while the run loop reads them.
	 */
	private volatile int activeLevel = -1;
	private volatile int pendingLevel = -1;
	
	// in client mode a new level is applied with a short delay
	private ScheduledExecutorService scheduler;
	private Runnable applyPendingLevel;
	
	public whiNT(JLabel indicatorLabel, boolean isClnt) {
		super();
		themed = ClientFrameController.NTeDI().NTeDI_3();
		
		this.indicatorLabel = indicatorLabel;
		this.isClient = isClnt;
		
		ledOn = new EWriS("NetworkTrafficIndicatorLedOn");
		ledOff = new EWriS("NetworkTrafficIndicatorLedOff");
		
		// Each instance owns its own single-thread scheduler.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		applyPendingLevel = new Runnable() {
			@Override
			public final void run() {
				activeLevel = pendingLevel;
				
				// update ledOn + ledOff
				ledOn.al();
				ledOff.al();
			}
		};
		
		// For any theme name other than the three checked here, the colours keep their previous
		// static values.
		if (!themed) {
			idleColor = indicatorLabel.getBackground();
			level0Color = new Color(224, 255, 255);
		} else {
			if (ClientFrameController.NTeDI().inGic_2().equals("ArcDark")
					|| ClientFrameController.NTeDI().inGic_2().equals("Nord")) {
				idleColor = UIManager.getColor("Panel.background");
				level0Color = new Color(153, 204, 255);
			} else if (ClientFrameController.NTeDI().inGic_2().equals("CyanLight")) {
				idleColor = UIManager.getColor("Label.background");
				level0Color = new Color(153, 204, 255);
			}
		}
	}
	
	@Override
	public void run() {
		while (!stopped) {
			ledOn.RablY(0);
			
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					// Any level outside -1 to 2 leaves the background unchanged.
					if (activeLevel == -1) {
						indicatorLabel.setBackground(whiNT.idleColor);
					} else if (activeLevel == 0) {
						indicatorLabel.setBackground(whiNT.level0Color);
					} else if (activeLevel == 1) {
						indicatorLabel.setBackground(whiNT.level1Color);
					} else if (activeLevel == 2) {
						indicatorLabel.setBackground(whiNT.level2Color);
					}
				}
			});
			
			// At level -1 there is no ledOff call and no idle repaint, so the loop goes straight
			// back to ledOn.RablY(0).
			if (activeLevel != -1) {
				if (activeLevel == 0) {
					ledOff.RablY(100);
				} else if (activeLevel == 1) {
					ledOff.RablY(120);
				} else if (activeLevel == 2) {
					ledOff.RablY(130);
				}
						
				SwingUtilities.invokeLater(new Runnable() {
					public final void run() {
						indicatorLabel.setBackground(whiNT.idleColor);
					}
				});
			}
		}
	}

	public final void aj() {
		// The flag is set first, so the loop exits once its current pass finishes; the level is
		// then reported as -1.
		stopped = true;
		
		LkWAL(-1);
	}

	/**
	 * In client mode each call schedules its own task, but every task applies the latest
	 * pendingLevel. For example, calls with 1 at 0 ms and 2 at 10 ms give level 2 at both 30 ms
	 * and 40 ms.
	 */
	public final synchronized void LkWAL(int packetType) {
		if (!this.isClient) {
			activeLevel = packetType;

			// update ledOn + ledOff
			ledOn.al();
			ledOff.al();
		} else {
			pendingLevel = packetType;
			scheduler.schedule(applyPendingLevel, 30, TimeUnit.MILLISECONDS);
		}
	}

}
