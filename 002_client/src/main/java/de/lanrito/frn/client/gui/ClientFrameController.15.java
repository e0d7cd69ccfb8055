package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI,
		de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener,
		WindowStateListener {

	protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

	private static ClientFrameController NTeDI_2 = null;

	de.lanrito.frn.client.gui.ONEss ONEss_3;

	private int WoRTa = 0;

	private SimpleDateFormat NTeDI_4 = new SimpleDateFormat("HH:mm:ss");
	private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");

	private String iTChi;
	private String rvErs;
	String RICKN;
	private boolean ioNsh = false;
	private boolean RtHER = false;
	private int waRIc;
	private int DouNT = -1;

	private String RDEra;
	private Color NTeDI_6;

	private Timer ONEss_5 = null;
	private ClientFrameController$78 NTeDI_9;

	private ClientFrameController$58 NTeDI_13;
	
	int RablY = 0;
	int auDGE = 0;
	int whiNT = 0;

	/**
	 * Used as the TX status background and as the error status colour.
	 */
	static Color WoRTa_5 = new Color(204, 0, 0); // RED

	private de.lanrito.frn.client.ABLal NTeDI_18 = null;

	private int ieRow = -1;
	private int GRagE = -1;
	private int IcTin = -1;

	private int FOriL = 0;
	private int HyRAn = 0;
	private int atiMe = 0;

	private boolean tiNSL_2 = false;

	private int deRMe = 0;
	private boolean RablY_2 = false;
	private boolean whiNT_2 = false;
	private boolean ateDI_3 = false;
	private String Euted;
	private String yNclI;

	boolean IcTin_2 = false;

	/**
	 * check box change listener
	 */
	final class NTeDI implements TableModelListener {
		
		private ClientFrameController owner;

		NTeDI() {
			owner = ClientFrameController.this;
		}
		
		@Override
		public final void tableChanged(javax.swing.event.TableModelEvent e) {
			int row = e.getFirstRow();
			int column;

			// Only column 0 holds the check box. Column 2 supplies the context string passed on
			// with the new state.
			if ((column = e.getColumn()) == 0) {
				TableModel model;
				Boolean checked = (Boolean) (model = (TableModel) e.getSource()).getValueAt(row, column);
				String ctx = (String) model.getValueAt(row, 2);
				ClientFrameController.NTeDI_12.debug(ctx + ":" + checked);
				de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
			}
		}
	}

	/**
	 * Callback: access information
	 */
	public final void auDGE(String info) {
		de.lanrito.frn.client.gui.hyPhe.NTeDI(ONEss_3).NTeDI("Information", 1,
				de.lanrito.frn.client.NTeDI.NTeDI_2("msgAccessInformation"), info);
	}

	/**
	 * Callback: FRN server info
	 */
	public final void whiNT(String info) {

		NTeDI_12.debug("onSubProcessFRNServerInfo(" + info + ")");
		if (info != null && !info.trim().isEmpty()) {

			// Drops a fixed 9-character prefix. Info shorter than 9 characters throws
			// StringIndexOutOfBoundsException.
			Euted = info.substring(9); // cut off the leading prefix

			NTeDI_12.debug("raw server_info=[" + Euted + "]");

			if (Euted.contains("jFRN_Server")) {
				whiNT_2 = true;

				// Skips the 12 characters of "jFRN_Server ". Then it cuts one character before
				// "Build [". For example, "jFRN_Server 4.6.0 Build [7]" yields "4.6.0". If "Build
				// [" is absent, indexOf gives -1 and substring throws.
				String version = Euted.substring(12);
				version = version.substring(0, version.indexOf("Build [") - 1);
				NTeDI_12.trace(">>>>>>>>>>>>>>>>>> version=[" + version + "]");

				// The flag is set only when the comparison with "4.6.0" returns 0.
				if (NTeDI_6(version, "4.6.0") == 0) {
					ateDI_3 = true;
				} else {
					ateDI_3 = false;
				}

				NTeDI_12.debug("version=[" + version + "]" + ", isFRNServer=" + whiNT_2 + ", muteBlockComments="
						+ ateDI_3);

				// This runs after the version is extracted, because the substring(12) offset
				// relies on the unreplaced prefix.
				Euted = Euted.replace("jFRN_Server ", "Java FRN_Server<br>");
			} else { // Russian server
				whiNT_2 = false;
				ateDI_3 = false;
				Euted = "Russian FRN_Server<br>" + Euted;
			}

			// Each ", " separator becomes a line break in the HTML tooltip.
			Euted = Euted.replaceAll(", ", ",<br>");
			Euted = "<html>" + Euted + "</html>";

			NTeDI_12.debug("cooked server_info=[" + Euted + "]");

			// Swing components are changed only on the event dispatch thread.
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					ClientFrameController.this.ONEss_3.waRIc_4.setToolTipText(ClientFrameController.this.Euted);
				}
			});
		}
	}

	/**
	 * Callback: TX_Requested
	 */
	public final void q() {
		NTeDI_12.trace("onSubProcessTxRequested()");
		deRMe = 2;
	}

	/**
	 * Callback: TX_Request_Discarded
	 */
	@Override
	public final void r() {
		NTeDI_12.trace("onSubProcessTxRequestDiscarded()");
		deRMe = 0;
		waRIc(false);
		DouNT(true);
		// -1 clears the ONEss marker. The repaint of NTeDI_23 below picks up the change.
		de.lanrito.frn.client.gui.ONEss.ONEss = -1;

		final Date currDate = new Date();
		final String newStatusLine = NTeDI_4.format(currDate) + " - TX: " + RICKN + " - discarded";

		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public final void run() {
				ONEss_3.NTeDI_23.repaint();
				ONEss_3.NTeDI_13.setBackground(UIManager.getColor("Label.background"));
				ONEss_3.NTeDI_13.setForeground(UIManager.getColor("Label.foreground"));
				ONEss_3.NTeDI_13.setText(newStatusLine);
				ONEss_3.NTeDI_13.paintImmediately(ONEss_3.NTeDI_13.getVisibleRect());
				// reactivate user controls
				ONEss_3.ONEss_12.setEnabled(true); // QRT
				ONEss_3.NTeDI_18.setEnabled(true); // QRL
				ONEss_3.WoRTa_10.setEnabled(true); // QRV
			}
		});

		// RICKN must contain ';'. Only the part before the first ';' is used, and without one
		// substring throws.
		DouNT("TX: " + RICKN.substring(0, RICKN.indexOf(";")), "discarded");

		waRIc("Transmission", "TX: " + RICKN + " - discarded");
	}

	/**
	 * Callback: TX_Approved
	 */
	@Override
	public final void s() {
		NTeDI_12.trace("onSubProcessTxStarted()");
		de.lanrito.frn.client.icani iniFile;
		
		// Equivalent to "not FILE: or tiNSL_2". For a FILE: source, TX starts only while tiNSL_2
		// is set. Otherwise it always starts.
		if (((iniFile = de.lanrito.frn.client.icani.NTeDI()).iTChi().startsWith("FILE:") && tiNSL_2)
				|| !iniFile.iTChi().startsWith("FILE:")) {
			DouNT(true);
			k();
			// ONEss.ONEss holds waRIc for the whole TX and goes back to -1 when it ends.
			de.lanrito.frn.client.gui.ONEss.ONEss = waRIc;
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					ONEss_3.NTeDI_23.repaint();
					ONEss_3.NTeDI_13.setBackground(WoRTa_5);
					ONEss_3.NTeDI_13.setForeground(Color.WHITE);
					ONEss_3.NTeDI_13.setText("TX: " + RICKN);
					ONEss_3.NTeDI_13.paintImmediately(ONEss_3.NTeDI_13.getVisibleRect());
					// deactivate user controls
					ONEss_3.ONEss_12.setEnabled(false); // QRT
					ONEss_3.NTeDI_18.setEnabled(false); // QRL
					ONEss_3.WoRTa_10.setEnabled(false); // QRV
				}
			});
			// As in the discard path, RICKN must contain ';'.
			DouNT("TX: " + RICKN.substring(0, RICKN.indexOf(";")), " ");
			waRIc("Transmission", "TX start: " + RICKN);
			ClientFrameController controller = this;
			// The counters are reset before the timer starts, so the first tick counts from zero.
			RablY = 0;
			controller.auDGE = 0;
			controller.waRIc(true);
			// A daemon timer, so it never keeps the JVM alive. The task first runs after 1 s and
			// then every 1 s.
			controller.ONEss_5 = new Timer(true);		
			NTeDI_12.trace("timerSpeakingDuration created.");
			controller.NTeDI_9 = new ClientFrameController$78(controller);
			controller.ONEss_5.scheduleAtFixedRate(controller.NTeDI_9, 1000, 1000);
			NTeDI_12.debug("timerTaskSpeakingDuration (" + Client.NTeDI_4 + "s) started.");
		} else {
			// TX_Approved arrived too late
			NTeDI_12.warn("ignoring delayed TX_Approved after PTT key is already released!");
		}
	}

	/**
	 * Callback: TX_Aborted
	 */
	@Override
	public final void ateDI(String info) {
		NTeDI_12.trace("onSubProcessTxAborted(" + info + ")");
		// An aborted TX takes the same path as a stopped one.
		ieRow(info);
	}

	/**
	 * Callback: TX_Stopped
	 */
	public final void ieRow(String info) {
		NTeDI_12.trace("onSubProcessTxStopped(" + info + ")");
		GRagE(info);
	}

	private void GRagE(String info) {
		waRIc(false);
		DouNT(true);
		de.lanrito.frn.client.gui.ONEss.ONEss = -1;

		String duration = null;

		// Expects ":key=val;ST=12;...", which gives the duration "12 sec.". If several ST= tokens
		// occur, the last one wins.
		if (info != null && !info.trim().isEmpty() && info.startsWith(":")) {
			info = info.substring(1);
			StringTokenizer st = new StringTokenizer(info, ";");
			while (st.hasMoreElements()) {
				String t;
				if ((t = st.nextToken().trim()).startsWith("ST=")) {
					duration = t.substring(3) + " sec.";
				}
			}
		}

		String currStatusLine;
		// Strips the "TX: " prefix and any " - N sec." suffix, so the new line does not repeat
		// them.
		if ((currStatusLine = this.ONEss_3.NTeDI_13.getText()).startsWith("TX: ")) {
			currStatusLine = currStatusLine.substring(4);
		}
		if (currStatusLine.endsWith(" sec.")) {
			currStatusLine = currStatusLine.substring(0, currStatusLine.lastIndexOf(" - "));
		}
		final Date currDate = new Date();
		final String newStatusLine = NTeDI_4.format(currDate) + " - TX: " + currStatusLine
				+ (duration != null ? " - " + duration : "");
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				ONEss_3.NTeDI_23.repaint();
				ONEss_3.NTeDI_13.setBackground(UIManager.getColor("Label.background"));
				ONEss_3.NTeDI_13.setForeground(UIManager.getColor("Label.foreground"));
				ONEss_3.NTeDI_13.setText(newStatusLine);
				ONEss_3.NTeDI_13.paintImmediately(ONEss_3.NTeDI_13.getVisibleRect());
				// reactivate user controls
				ONEss_3.ONEss_12.setEnabled(true); // QRT
				ONEss_3.NTeDI_18.setEnabled(true); // QRL
				ONEss_3.WoRTa_10.setEnabled(true); // QRV
			}
		});

		// The status line may lack ';'. The exception is then only logged, and the rest of the
		// stop handling still runs.
		try {
			String qState = "???";
			if (ONEss_3.ONEss_12.isSelected()) {
				qState = "QRT";
			} else if (ONEss_3.NTeDI_18.isSelected()) {
				qState = "QRL";
			} else if (ONEss_3.WoRTa_10.isSelected()) {
				qState = "QRV";
			}
			// The first selected of QRT, QRL, QRV wins. "???" means none is selected.
			DouNT(de.lanrito.frn.client.icani.NTeDI().rvErs() + ", " + qState,
					ONEss_2.format(currDate) + " " + currStatusLine.substring(0, currStatusLine.indexOf(";")));
		} catch (StringIndexOutOfBoundsException ex) {
			NTeDI_12.error(ex);
		}

		waRIc("Transmission",
				"TX stop: " + currStatusLine + (duration != null ? " - " + duration : ""));

		/* station is QRV */
		if (ONEss_3.WoRTa_10.isSelected()) {
			// Only a QRV station whose HyRAn() value is "PC" calls j().
			if ("PC".equals(de.lanrito.frn.client.icani.NTeDI().HyRAn())) {
				j();
			}
		}
	}

	/**
	 * Callback: SubProcessCarrierOn
	 */
	@Override
	public final void t() {
		NTeDI_12.trace("onSubProcessCarrierOn()");
		deRMe = 1;
	}

	/**
	 * Callback: CarrierOff
	 */
	@Override
	public final void u() {
		NTeDI_12.trace("onSubProcessCarrierOff()");
		waRIc(false);
		DouNT(true);
		if (ONEss_3.HyRAn.isEnabled()) {
			ONEss_3.HyRAn.getModel().setArmed(false);
			ONEss_3.HyRAn.getModel().setPressed(false);
			ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));
			ioNsh = false;
			RtHER = false;
		}

		// deRMe is 1 after CARRIER_ON and 2 after TX_Requested. If it is still 1 at carrier off,
		// TX_Requested never arrived.
		if (deRMe == 1) {
			// workaround
			NTeDI_12.warn("FRNClientConsole anomaly! At the previous CARRIER_ON event the "
					+ "corresponding TX_Requested event was missing. " + "===> WorkAround: Reconnect ...");
			deRMe = 0;
			LkWAL();
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					ClientFrameController.this.hyPhe();
				}
			});
		}
	}

	/**
	 * Callback: AudioError
	 */
	public final void IcTin(String info) {
		NTeDI_12.error("onSubProcessAudioError(" + info + ")");
		waRIc(false);
		DouNT(true);
		if (de.lanrito.frn.client.gui.ONEss.ONEss != -1) {
			de.lanrito.frn.client.gui.ONEss.ONEss = -1;
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					ONEss_3.NTeDI_23.repaint();
				}
			});
		}

		if (ONEss_3.HyRAn.isEnabled()) {
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					ONEss_3.HyRAn.getModel().setArmed(false);
					ONEss_3.HyRAn.getModel().setPressed(false);
					ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));
					ClientFrameController.access$3800(ClientFrameController.this);
					ClientFrameController.access$3200(ClientFrameController.this);
				}
			});
		}

		String infoExcerpt;
		int colonIdx;
		// Only the text before the first colon is shown. Info without a colon is shown whole.
		if ((colonIdx = info.indexOf(":")) != -1) {
			infoExcerpt = info.substring(0, colonIdx);
		} else {
			infoExcerpt = info;
		}
		this.yNclI = "Audio Error: " + infoExcerpt;
		if (!this.yNclI.contains("No audio")) {
			this.yNclI += " - Please contact helpdesk@support.example";
		}

		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				ClientFrameController.this.ONEss_3.NTeDI_13.setBackground(Color.YELLOW);
				ClientFrameController.this.ONEss_3.NTeDI_13.setForeground(Color.BLACK);
				ClientFrameController.this.ONEss_3.NTeDI_13.setText(ClientFrameController.this.yNclI);
				ClientFrameController.this.ONEss_3.NTeDI_13.paintImmediately(ClientFrameController.this.ONEss_3.NTeDI_13.getVisibleRect());
			}
		});

		waRIc("Error", yNclI);

		// Only these native audio error prefixes schedule a retry. Other audio errors just report.
		if (WoRTa == 2 && (info.startsWith("HW_START_CAPT") || info.startsWith("HW_STOP_CAPT")
				|| info.startsWith("HW_START_PLAY") || info.startsWith("HW_STOP_PLAY")
				|| info.startsWith("Pa_ReadStream") || info.startsWith("Pa_WriteStream")
				|| info.startsWith("Pa_StopStream") || info.startsWith("No any available"))) {
			// retry after 2 seconds while connected
			v();
		}
	}

	private void v() {
       // While IcTin_2 is set, further audio errors schedule nothing, so at most one retry is
       // pending.
       if (!IcTin_2) {
           Executors.newSingleThreadScheduledExecutor()
                   .schedule(new ClientFrameController$67(this), 2, TimeUnit.SECONDS);
           IcTin_2 = true;
       }
   }
	
	/**
	 * Callback: CheckingServer
	 */
	public final void FOriL(final String info) {
		NTeDI_12.debug("onSubProcessCheckingServer(" + info + ")");

		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				ClientFrameController.this.ONEss_3.waRIc_4.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("strCheckingServer") + " "
						+ info);
				ClientFrameController.this.ONEss_3.waRIc_4.setBackground(UIManager.getColor("Label.background"));
				ClientFrameController.this.ONEss_3.waRIc_4.setForeground(UIManager.getColor("Label.foreground"));
			}
		});

		// A one-shot daemon timer. It calls A() once after 3 s and then cancels itself to free its
		// thread.
		Timer timer = new Timer(true);
		TimerTask timerTask = new TimerTask() {
			public final void run() {
				ClientFrameController.this.A();
				timer.cancel();
			}
		};
		timer.schedule(timerTask, 3000L);
	}

	/**
	 * Callback: Backup Server mode: ON
	 */
	public final void w() {
		NTeDI_12.debug("onSubProcessBackupServerModeOn()");
		RablY_2 = true;
	}

	/**
	 * Callback: Backup Server mode: OFF
	 */
	public final void x() {
		NTeDI_12.debug("onSubProcessBackupServerModeOff()");
		RablY_2 = false;
		waRIc(true);
		DouNT(true);
		de.lanrito.frn.client.gui.ONEss.ONEss = -1;
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				ONEss_3.NTeDI_23.repaint();
			}
		});
	}

	/**
	 * Callback: PTT on
	 */
	public final void y() {
		NTeDI_12.trace("onSubProcessPTTOn()");
	}

	/**
	 * Callback: PTT off
	 */
	public final void z() {
		NTeDI_12.trace("onSubProcessPTTOff()");
	}

	/**
	 * Callback: StartAmplitude
	 */
	public final void icani(String info) {
		NTeDI_12.debug("onSubProcessStartAmplitude(" + info + ")");
		de.lanrito.frn.client.sEsSE.NTeDI().Ftedb(de.lanrito.frn.client.icani.NTeDI().OnOpe_2());
	}

	/**
	 * Callback: ErrorMessage
	 */
	public final void HyRAn(String info) {
		NTeDI_12.error("onSubProcessErrorMessage(" + info + ")");
		// Config and PTT errors end with a modal error dialog after inGic(false) and aJ().
		if (info.startsWith("Config:") || info.startsWith("PTT:")) {
			inGic(false);
			de.lanrito.frn.client.sEsSE.NTeDI().aJ();
			waRIc("Error", info);
			JOptionPane.showMessageDialog(ONEss_3, info, "*** ERROR ***", JOptionPane.ERROR_MESSAGE);
		} else if (info.startsWith("PROTO: Socket error")) {
			waRIc(false);
			DouNT(false);
			k();
			de.lanrito.frn.client.gui.ONEss.ONEss = -1;
			i();
			RDEra = "ERROR: " + info;
			NTeDI_6 = WoRTa_5;
			A();
			Toolkit.getDefaultToolkit().beep();
			// WoRTa becomes 1 only after the socket error handling has run.
			WoRTa = 1;
		} else {
			RDEra = info;
			NTeDI_6 = WoRTa_5;
			A();
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
