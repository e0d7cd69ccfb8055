package de.lanrito.frn.client;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.csv.QuoteMode;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener, WindowStateListener{

	/** Logger for this class. */
	protected static Log log = LogFactory.getLog(de.lanrito.frn.client.WoRTa.class);

	/** The referenced gui. */
	de.lanrito.frn.client.ONEss ONEss_19;

	/** Date format to use for GUI */
	private SimpleDateFormat WoRTa_3 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	private String				sEsSE;

	private String				TRayS;

	/** lock counter / collects requests to lock and to unlock the cursor; unlocking is done when zero is reached again. */
	private int					inGic = 0;

	/** PTT state flag, cleared when the PTT is reset. */
	private boolean				ioNsh = false;

	/** PTT state flag, cleared when the PTT is reset. */
	private boolean				ecTAx = false;

	/** PTT state flag, cleared when the PTT is reset. */
	private boolean				RtHER_7 = false;

	private int waRIc;

	private int DouNT = -1;

	int hyPhe = -1;

	int LkWAL = 1;

	private TimerTask 			NTeDI_6;

	/** Timer for the speaking duration. */
	private Timer 				ONEss_4 = new Timer(true);

	/** Timer task for the speaking duration. */
	private TimerTask 			ONEss_5;

	/** Timer for the receiving duration. */
	private Timer 	 			inGic_2 = new Timer(true);

	/** Timer task for the receiving duration. */
	private TimerTask 			inGic_3;

	int whiNT = 0;

	int ateDI = 1;

	/** Last levels shown on the three meters. */
	private int[] NTeDI_8 = new int[3];

	private CheckboxMenuItem WoRTa_8;

	/** Available sample rates, shown on request. */
	private String OnOpe;

	private ScheduledExecutorService ONEss_8 = null;

	/** Lowest level measured in the audio level test. */
	private int FOriL = 0;

	/** Highest level measured in the audio level test. */
	private int icani_2 = 0;

	/** Sum of the levels measured in the audio level test. */
	private int HyRAn_2 = 0;

	/** Number of levels measured in the audio level test. */
	private int sEsSE_2 = 0;

	/** Average level measured in the audio level test. */
	private int atiMe_2 = 0;

	/**
	 * Accepts 6 to 254 characters: the first letter or digit, the rest letters, digits or @._%+-,
	 * in either case. For example, "AB1234" matches.
	 */
	private static Pattern NTeDI_13 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE);

	/**
	 * Reacts on changes of the check box in the first column and passes the
	 * new state together with the value of the third column on.
	 */
	final class NTeDI implements javax.swing.event.TableModelListener{

		/**
		 * The listener reacts only to changes in column 0; row insertions report all columns,
		 * which is -1, and are ignored.
		 */
		private WoRTa outer;

		NTeDI(){
			outer=WoRTa.this;
		}

		public final void tableChanged(TableModelEvent e) {

			int 		row;
			int 		column;

			column = e.getColumn();
			// Only the first row of a multi-row event is handled.
			row = e.getFirstRow();

			if(column == 0){

				TableModel model = (TableModel)e.getSource();

				// Column 0 must hold a Boolean and column 2 a String, or these casts fail.
				Boolean cbValue = (Boolean)model.getValueAt(row, column);

				String callSignName = (String)model.getValueAt(row, 2);

				log.debug(callSignName+":"+cbValue);

				ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(callSignName, cbValue);
			}
		}
	}

	private void WoRTa(boolean reset)
	{
		try
		{

			if(reset)
			{
				// With reset the file is deleted first, so the open below throws
				// FileNotFoundException, which is only logged, and no items are added.
				new File(Client.ioNsh+Client.ateDI).delete();
			}

			// Semicolon-delimited with every field quoted; each record needs at least three fields
			// for the get calls below.
			CSVFormat cF= CSVFormat.EXCEL.withDelimiter(';').withQuoteMode(QuoteMode.ALL);
			Reader r = new FileReader(Client.ioNsh+Client.ateDI);
			Iterable<CSVRecord> iR = cF.parse(r);
			for (CSVRecord csvRecord : iR)
			{
				ONEss_19.NTeDI_6.addItem(new whiNT(csvRecord.get(0),csvRecord.get(1),csvRecord.get(2)));
			}
			r.close();
		}
		catch (FileNotFoundException e)
		{
			log.error(e);
		}
		catch (IOException e)
		{
			log.error(e);
		}
	}
	
	/**
	 * Add a line to the log table in the log panel. The first column shows the current date/time.
	 * 
 	 * @param  	type
 	 * 					The type to display on the second column of the row.
	 * @param  	description
 	 * 					The description to display on the third column of the row.
	 */
	public final void inGic(final String type, final String description) {

		final DefaultTableModel dtmLTab = (DefaultTableModel)ONEss_19.waRIc_8.getModel();
		dtmLTab.addRow(new Object[] {

				WoRTa_3.format(new Date()),
				type,
				description
		});

		// Set again on every added row because H() removes the popup when the table is cleared.
		ONEss_19.waRIc_8.setComponentPopupMenu(ONEss_19.waRIc_6);

		// Deferred so the table has processed the new row before its cell rectangle is taken; the
		// last row is the one just added.
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				ONEss_19.waRIc_8.scrollRectToVisible(ONEss_19.waRIc_8.getCellRect(ONEss_19.waRIc_8.getRowCount()-1, 0, true));
			}
		});
	}

	/**
	 * Clear the log panel.
	 */
	public final void H(){

		DefaultTableModel dtmLTab = (DefaultTableModel)ONEss_19.waRIc_8.getModel();

		int numRows = dtmLTab.getRowCount();

		if(numRows > 0){

			dtmLTab.setRowCount(0);

			// Make sure that the context menu on the log panel is not shown as no data available...
			ONEss_19.waRIc_8.setComponentPopupMenu(null);
		}
	}

	/** Starts or stops the audio level test. */
	public final void I() {

		// The button text is the toggle state: each branch sets the text the other branch tests,
		// so changing the label string breaks the toggle.
		if (de.lanrito.frn.client.NTeDI.getString("btnAudioLevelTest").equals(ONEss_19.WoRTa.getText())) {

			RICKN f = RICKN.NTeDI();

			f.BLeSi((String) ONEss_19.NTeDI_5.getSelectedItem());
			f.tiNSL(ONEss_4(ONEss_19.tiNSL_4.getText()));
			f.suMNE(ONEss_19.waRIc_2.isSelected() ? "yes" : "no");

			// Lock and unlock are paired around the call so the counter returns to its previous
			// value.
			inGic(true);
			f.ag();
			inGic(false);

			// Clears the collected minimum, maximum, sum and count so the new test starts its
			// average fresh.
			J();

			ysEse.NTeDI().aj();

			ONEss_19.WoRTa.setText(de.lanrito.frn.client.NTeDI.getString("btnAudioLevelTestStop"));

			// At least any irritating input must be made impossible!

			ONEss_19.NTeDI_5.setEnabled(false);
			ONEss_19.BANnE.setEnabled(false);
			ONEss_19.tiNSL_4.setEnabled(false);
			ONEss_19.waRIc_2.setEnabled(false);
			ONEss_19.NTeDI_25.setEnabled(false);
			ONEss_19.ONEss_16.setEnabled(false);
			ONEss_19.NTeDI_26.setEnabled(false);
			ONEss_19.ONEss_17.setEnabled(false);
			ONEss_19.HyRAn_2.setEnabled(false);
			ONEss_19.WoRTa_12.setEnabled(false);
			ONEss_19.sEsSE_2.setEnabled(false);

			ONEss_19.GaRdi.setEnabled(false);
			ONEss_19.sEsSE.setEnabled(false);
			ONEss_19.atiMe.setEnabled(false);
			ONEss_19.inGic.setEnabled(false);
			ONEss_19.TRayS.setEnabled(false);
			ONEss_19.EWriS.setEnabled(false);

			// Index 1 of NTeDI_18 stays enabled in both branches; the enable list below must
			// mirror this disable list.
			ONEss_19.tabbedPane.setEnabledAt(0, false);
			ONEss_19.NTeDI_18.setEnabledAt(0, false);

			ONEss_19.NTeDI_18.setEnabledAt(2, false);
			ONEss_19.NTeDI_18.setEnabledAt(3, false);
			ONEss_19.NTeDI_18.setEnabledAt(4, false);
			ONEss_19.NTeDI_18.setEnabledAt(5, false);
			ONEss_19.NTeDI_18.setEnabledAt(6, false);
			ONEss_19.NTeDI_18.setEnabledAt(7, false);
			ONEss_19.NTeDI_18.setEnabledAt(8, false);
			ONEss_19.NTeDI_18.setEnabledAt(9, false);

		} else {

			ysEse.NTeDI().ak();

			J();

			ONEss_19.WoRTa.setText(de.lanrito.frn.client.NTeDI.getString("btnAudioLevelTest"));

			ONEss_19.NTeDI_5.setEnabled(true);
			ONEss_19.BANnE.setEnabled(true);
			ONEss_19.tiNSL_4.setEnabled(true);
			ONEss_19.waRIc_2.setEnabled(true);
			ONEss_19.NTeDI_25.setEnabled(true);
			ONEss_19.ONEss_16.setEnabled(true);
			ONEss_19.NTeDI_26.setEnabled(true);
			ONEss_19.ONEss_17.setEnabled(true);
			ONEss_19.HyRAn_2.setEnabled(true);
			ONEss_19.WoRTa_12.setEnabled(true);
			ONEss_19.sEsSE_2.setEnabled(true);

			ONEss_19.GaRdi.setEnabled(true);
			ONEss_19.sEsSE.setEnabled(true);
			ONEss_19.atiMe.setEnabled(true);
			ONEss_19.inGic.setEnabled(true);
			ONEss_19.TRayS.setEnabled(true);
			ONEss_19.EWriS.setEnabled(true);

			ONEss_19.tabbedPane.setEnabledAt(0, true);
			ONEss_19.NTeDI_18.setEnabledAt(0, true);

			ONEss_19.NTeDI_18.setEnabledAt(2, true);
			ONEss_19.NTeDI_18.setEnabledAt(3, true);
			ONEss_19.NTeDI_18.setEnabledAt(4, true);
			ONEss_19.NTeDI_18.setEnabledAt(5, true);
			ONEss_19.NTeDI_18.setEnabledAt(6, true);
			ONEss_19.NTeDI_18.setEnabledAt(7, true);
			ONEss_19.NTeDI_18.setEnabledAt(8, true);
			ONEss_19.NTeDI_18.setEnabledAt(9, true);
		}
	}

	/** Resets the test meter and the collected test levels. */
	private void J() {

		ONEss_19.WoRTa_8.setForeground(Color.GREEN);
		ONEss_19.WoRTa_8.setValue(0);
		ONEss_19.WoRTa_8.setString("");
		NTeDI_8[0]=0;

		FOriL=0;
		HyRAn_2=0;
		icani_2=0;
		sEsSE_2=0;
		atiMe_2=0;

	}

	/**
	 * Show level of test button.
	 * @param l
	 * 				the measured level.
	 */
	public final void ecTAx(int l){

		sEsSE_2++;
		HyRAn_2+=l;

		// A minimum of zero counts as unset, so the first level always becomes the minimum, and a
		// measured 0 is replaced by the next level.
		if(FOriL==0||l<FOriL)FOriL=l;
		if(l>icani_2)icani_2=l;

		// Integer division, and the count was just incremented, so it is at least 1. For example,
		// levels 100 and 201 give a sum of 301, a count of 2 and an average of 150.
		atiMe_2=HyRAn_2/sEsSE_2;

		log.debug("showTestAudioLevel("+l+") ...");

		ONEss_19.WoRTa_8.setValue(l);
		ONEss_19.WoRTa_8.setString(l+" ( "+atiMe_2+" / "+icani_2+" )");

		NTeDI(0,l);
	}

	/** Shows a level on the second meter. */
	public final void RtHER(int l){
		NTeDI(1,l);
	}

	/** Shows a level on the third meter. */
	public final void hyPhe(int l){
		NTeDI(2,l);
	}

	/** Shows a level on the given meter; red when this and the previous level are above 30000. */
	private void NTeDI(int nr,int l){

		// The update is queued to the Swing event thread, so levels may be passed in from any
		// thread.
		SwingUtilities.invokeLater(new Runnable() {public final void run() {

			Color c;

			// The meter turns red only when this level and the previous one on the same meter are
			// both above 30000. For example, 31000 after 29000 stays green, and 31000 after 31000
			// turns red.
			if(l>30000&&NTeDI_8[nr]>30000)
				c = Color.RED;
			else 
				c = Color.GREEN;

			// Meter 0 is redrawn on every call, while meters 1 and 2 are redrawn only when their
			// level changes. Showing a level on 1 zeroes 2 and vice versa, so at most one of them
			// shows a level at a time.
			if(nr==0||l!=NTeDI_8[nr])
			{
				if(nr==0)
				{
					ONEss_19.WoRTa_8.setForeground(c);
					ONEss_19.WoRTa_8.setValue(l);
				}
				if(nr==1)
				{
					ONEss_19.NTeDI_13.setForeground(c);
					ONEss_19.NTeDI_13.setValue(l);
					ONEss_19.ONEss_8.setForeground(Color.GREEN);
					ONEss_19.ONEss_8.setValue(0);
				}
				if(nr==2)
				{
					ONEss_19.ONEss_8.setForeground(c);
					ONEss_19.ONEss_8.setValue(l);
					ONEss_19.NTeDI_13.setForeground(Color.GREEN);
					ONEss_19.NTeDI_13.setValue(0);
				}
			}

			// The level is stored after the comparison so that the next call compares against this
			// one.
			NTeDI_8[nr]=l;
		}


		});
	}

	/** Set VU meters to zero. */
	private void K() {

		ONEss_19.NTeDI_13.setForeground(Color.GREEN);
		ONEss_19.NTeDI_13.setValue(0);
		NTeDI_8[1]=0;

		ONEss_19.ONEss_8.setForeground(Color.GREEN);
		ONEss_19.ONEss_8.setValue(0);
		NTeDI_8[2]=0;
	}


	/** Locks or unlocks the gui with a wait cursor and the glass pane.
	 *  Requests are counted; the gui is unlocked when the count reaches zero again. */
	private void inGic(boolean busy) {

		if (busy) 
		{

			// Only the first lock request shows the wait cursor and glass pane; nested requests
			// just count.
			if(inGic==0)
			{
				ONEss_19.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ONEss_19.getGlassPane().setVisible(true);
				ONEss_19.getGlassPane().repaint();
				ONEss_19.getGlassPane().requestFocusInWindow();
				ONEss_19.getGlassPane().setFocusTraversalKeysEnabled(false);
			}
			inGic++;

		} else {

			inGic--;
			// Extra unlocks clamp the counter at zero, so the next lock shows the glass pane
			// again.
			if(inGic<=0)
			{
				ONEss_19.getGlassPane().setVisible(false);
				ONEss_19.setCursor(Cursor.getDefaultCursor());
				inGic=0;
			}
		}
	}

	/** Stop the timer task for the speaking duration. */
	private void waRIc(boolean ph) {
		// Cancel plus purge removes the task from the queue but keeps the timer for later tasks.
		if (ONEss_5 != null) {
			ONEss_5.cancel();
			ONEss_4.purge();
			log.debug("timerTaskSpeakingDuration stopped"+(ph?" (precaution).":"."));
		}
	}

	private void L() {
		if (ONEss_4 != null) {
			if (ONEss_5 != null) {
				ONEss_5.cancel();
				log.trace("timerTaskSpeakingDuration stopped!");
			}
			ONEss_4.cancel();
			ONEss_4.purge();
			// After this the timer is null and can schedule nothing more.
			ONEss_4 = null;
			log.trace("timerSpeakingDuration destroyed.");
		}
	}

	/** Stop the timer task for the receiving duration. */
	private void DouNT(boolean ph) {
		if (inGic_3 != null) {
			inGic_3.cancel();
			inGic_2.purge();
			log.debug("timerTaskReceivingDuration stopped"+(ph?" (precaution).":"."));
		}
	}

	private void M() {
		if (inGic_2 != null) {
			if (inGic_3 != null) {
				inGic_3.cancel();
				log.trace("timerTaskReceivingDuration stopped!");
			}
			inGic_2.cancel();
			inGic_2.purge();
			inGic_2 = null;
			log.trace("timerReceivingDuration destroyed.");
		}
	}

	/** Show text on LCD Display by calling the configured display script. */
	public final void waRIc(final String line1, final String line2){

		final RICKN iniFile= RICKN.NTeDI();

		if("yes".equals(iniFile.HthRE()) && "GW".equals(iniFile.ateDI()))
		{
			Runnable task = new Runnable() {
				public final void run() {
					String text1 = line1;
					String text2 = line2;
					// Null or blank lines become a single space so each quoted argument is
					// non-empty. For example, "  " is passed as "' '".
					if(text1==null)
					{
						text1=" ";
					}
					else
					{
						text1=text1.trim();
						if(text1.length()==0)text1=" ";
					}
					if(text2==null)
					{
						text2=" ";
					}
					else
					{
						text2=text2.trim();
						if(text2.length()==0)text2=" ";
					}
					String script = iniFile.pinTI();
					if(script!=null)
					{
						script = script.trim();
						// A blank script setting counts as none, and then nothing is run.
						if("".equals(script)) script = null;
					}
					if(log.isDebugEnabled())
					{
						log.debug("lcdDisplay("+"["+text1+"], ["+ text2 +"]) - LCDDisplayScript=" + script);
					}
					if(script!=null)
					{
						ysEse.NTeDI();
						ysEse.ONEss(script,"'"+text1+"'","'"+text2+"'");
					}
				};
			};
			// A daemon thread keeps a slow script from blocking the caller and from keeping the
			// JVM alive.
			Thread thread = new Thread(task);
			thread.setDaemon(true);
			thread.start();
		}
	}

	/**
	 * Create a zip file containing client.properties, log4j.xml, the selected *.cfg files
	 * from subprocess folder, the appropriate *.log from logs folder.
	 */
	public final void N() {

		if (ONEss()) {

			String currentDirectory=Paths.get(Client.ieRow).toAbsolutePath().toString();

			JOptionPane.showMessageDialog(ONEss_19,
					"Support info file \""+currentDirectory+"\" successfully created.",
					"Info",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/** Resets the fields of the first settings group to their default values. */
	public final void O() {
		// This comparison is always false, so the box is cleared.
		ONEss_19.waRIc_2.setSelected("yes".equals("no"));
		ONEss_19.NTeDI_25.getModel().setValue("H");
		ONEss_19.ONEss_16.getModel().setValue(2);
		ONEss_19.NTeDI_26.getModel().setValue(99);
		ONEss_19.ONEss_17.getModel().setValue(20);
		ONEss_19.HyRAn_2.setSelected("yes".equals("no"));
		ONEss_19.WoRTa_12.getModel().setValue(5);
		ONEss_19.sEsSE_2.setSelected("yes".equals("no"));
	}

	/** Resets the fields of the second settings group to their default values. */
	public final void P() {
		ONEss_19.deRMe_2.setSelected("yes".equals("no"));
		ONEss_19.inGic_10.getModel().setValue("H");
		ONEss_19.waRIc_10.getModel().setValue(2);
		ONEss_19.WoRTa_13.getModel().setValue(99);
		ONEss_19.inGic_11.getModel().setValue(40);
		ONEss_19.ABLal_2.setSelected("yes".equals("no"));
		ONEss_19.DouNT_10.getModel().setValue(5);
		ONEss_19.ysEse_2.setText("0");
	}

	/** Queries and shows the sample rates of the selected device. */
	public final void Q() {
		ysEse.NTeDI();
		ysEse.B((String) ONEss_19.NTeDI_5.getSelectedItem());
		// T shows whatever sEsSE stored last; before any call to sEsSE it shows "null".
		T();
	}

	/** Queries and shows the sample rates of the selected device. */
	public final void R() {
		ysEse.NTeDI();
		ysEse.B((String) ONEss_19.ONEss_4.getSelectedItem());
		T();
	}

	/** Fills the four value fields with the preset of the selected option. */
	public final void S() {
		// If none of the three options is selected, the fields keep their values and are only
		// repainted.
		if (ONEss_19.WoRTa_9.isSelected()) {
			ONEss_19.sEsSE_4.setText("0");
			ONEss_19.IcTin_4.setText("0");
			ONEss_19.ONEss_14.setText("0");
			ONEss_19.FOriL_4.setText("150");
		} else if (ONEss_19.ONEss_9.isSelected()) {
			ONEss_19.sEsSE_4.setText("300");
			ONEss_19.IcTin_4.setText("800");
			ONEss_19.ONEss_14.setText("1000");
			ONEss_19.FOriL_4.setText("1000");
		} else if (ONEss_19.NTeDI_14.isSelected()) {
			ONEss_19.sEsSE_4.setText("0");
			ONEss_19.IcTin_4.setText("400");
			ONEss_19.ONEss_14.setText("600");
			ONEss_19.FOriL_4.setText("500");
		}
		ONEss_19.sEsSE_4.repaint();
		ONEss_19.IcTin_4.repaint();
		ONEss_19.ONEss_14.repaint();
		ONEss_19.FOriL_4.repaint();
	}

	/** Stores the available sample rates. */
	public final void sEsSE(String rates) {
		OnOpe = rates;
	}

	/** Shows the available sample rates. */
	private void T() {
		JOptionPane.showMessageDialog(ONEss_19,
				"<html>"+de.lanrito.frn.client.NTeDI.getString("msgAvailableSampleRates")+"<br>"+OnOpe+"</html>",
				"Info",
				JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Create a zip file containing client.properties, log4j.xml, the selected *.cfg files
	 * from subprocess folder, the appropriate *.log from logs folder.
	 * 
	 * @return  True when successfully created, otherwise false.
	 */
	private static boolean ONEss() {

		boolean rval = false;

		try {

			ArrayList<String> srcFiles = new ArrayList<String>();
			srcFiles.add("client.properties");
			srcFiles.add("log4j.xml");

			// Both folders must exist, because listFiles returns null for a missing folder.
			File[] fSProc = new File("subprocess").listFiles();

			String cfgFilesFilter = "";
			// With Client.FOriL "A" the filter is "-A.cfg." and the log suffix is "-A.log"; with
			// null they are ".cfg." and ".log". Files containing "-default." are never added.
			cfgFilesFilter += (Client.FOriL!=null?("-"+Client.FOriL):"") + ".cfg.";

			for (File file: fSProc) {

				if (file.getName().contains(cfgFilesFilter) && !file.getName().contains("-default.")) {
					srcFiles.add("subprocess/" + file.getName());
				}
			}

			File[] fLogs = new File("logs").listFiles();

			String logFilesFilter = "";
			logFilesFilter += (Client.FOriL!=null?("-"+Client.FOriL):"") + ".log";

			for (File file: fLogs) {

				if (file.getName().endsWith(logFilesFilter)) {
					srcFiles.add("logs/" + file.getName());
				}
			}

			FileOutputStream fos = new FileOutputStream(Client.ieRow);
			try (ZipOutputStream zipOut = new ZipOutputStream(fos)) {

			for (String srcFile : srcFiles) {
				File fileToZip = new File(srcFile);
				try (FileInputStream fis = new FileInputStream(fileToZip)) {
				// Entries use the bare file name without its folder, so the names must be unique
				// across all added files or putNextEntry fails.
				ZipEntry zipEntry = new ZipEntry(fileToZip.getName());
				zipOut.putNextEntry(zipEntry);

				byte[] bytes = new byte[1024];
				int length;
				// read returns -1 at end of file.
				while((length = fis.read(bytes)) >= 0) {
					zipOut.write(bytes, 0, length);
				}
				fis.close();
				}
			}

			// Closing the zip stream writes the end of the archive and also closes fos.
			zipOut.close();
			fos.close();
			} catch (IOException e) {
				new File(Client.ieRow).delete();
				throw e;
			}

			rval = true;

		} catch (IOException e1) {

			log.error(e1);
		}

		return rval;
	}

	private void ioNsh(boolean alsoPttLock) {
		LkWAL();
		ioNsh = false;
		RtHER_7 = false;

		// The button model is disarmed and released before disabling, so the button does not stay
		// drawn as pressed.
		if (ONEss_19.HyRAn.isEnabled()) {
			ONEss_19.HyRAn.getModel().setArmed(false);
			ONEss_19.HyRAn.getModel().setPressed(false);
		}
		ONEss_19.HyRAn.setEnabled(false);

		ecTAx = false;

		// The selection is cleared only on request, but the control is always disabled.
		if (alsoPttLock) {
			ONEss_19.MERWI_2.setSelected(false);
		}

		ONEss_19.MERWI_2.setEnabled(false);
	}
}
