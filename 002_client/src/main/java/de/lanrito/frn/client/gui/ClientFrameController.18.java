package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.MenuItem;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Timer;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController
implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI, de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener, WindowStateListener
{
    protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

    de.lanrito.frn.client.gui.ONEss ONEss_3;

    private String MERWI = "Nord";

    private int WoRTa = 0;

    private int inGic_3 = 0;

    private boolean
        ioNsh = false
      , ecTAx_2 = false
      , RtHER = false
      ;

    private int waRIc;

    private int DouNT = -1, ioNsh_2 = -1;
    private Color NTeDI_6;

    private Timer ONEss_5 = null;
    private ClientFrameController$78 NTeDI_9;

    private Timer inGic_4 = null;
    private ClientFrameController$80 NTeDI_11;

    private ClientFrameController$58 NTeDI_13;

    int auDGE = 0;

    // Last shown level per mode: 0 = test meter, 1 and 2 = the two level meters
    private int[] NTeDI_14 = new int[3];

    private MenuItem NTeDI_16;
    private String TaTed, NgSul;

    private int
            FOriL = 0
          , icani_2 = 0
          , HyRAn = 0
          , sEsSE_2 = 0
          , atiMe = 0
          , deRMe = 0
          ;


    /**
     * Case-insensitive address check: local part of 1 to 64 characters, 1 to 8 domain labels of at
     * most 63 characters without a leading or trailing hyphen, and a top-level part of 2 to 63
     * letters.
     */
    private static Pattern ONEss_10 = Pattern.compile("^[A-Z0-9._%+-]{1,64}@(?:(?=[A-Z0-9-]{1,63}\\.)[A-Z0-9]+(?:-[A-Z0-9]+)*\\.){1,8}[A-Z]{2,63}$", Pattern.CASE_INSENSITIVE);


    /**
     * Forwards checkbox changes of a table to the setting named in the same row.
     */
    final class NTeDI implements TableModelListener
    {
        private ClientFrameController ONEss;

        NTeDI()
        {
            ONEss = ClientFrameController.this;
        }

        @Override
        public final void tableChanged(TableModelEvent e)
        {
            TableModel model;
            int row = e.getFirstRow();
            int column;
            Boolean checked;
            String ctx;

            // Only edits in column 0, the checkbox, are passed on; column 2 supplies the context
            // string.
            if ((column = e.getColumn()) == 0)
            {
                checked = (Boolean)(model = (TableModel)e.getSource()).getValueAt(row, column);
                ctx = (String)model.getValueAt(row, 2);
                NTeDI_12.debug(new StringBuilder(String.valueOf(ctx)).append(":").append(checked).toString());
                de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
            }
        }
    }


    /**
     * Resets the test meter and its min, max, sum, count and average, so the next ecTAx starts
     * fresh statistics.
     */
    private void S()
    {
        if ("Standard".equals(MERWI))
        {
            ONEss_3.WoRTa_8.setForeground(Color.GREEN);
        }

        ONEss_3.WoRTa_8.setValue(0);
        ONEss_3.WoRTa_8.setString("");

        NTeDI_14[0] = 0;

        FOriL = 0;
        icani_2 = 0;
        HyRAn = 0;
        sEsSE_2 = 0;
        atiMe = 0;
    }


    /**
     * Adds one test reading to the running statistics and shows it as "level ( average / max )".
     * For example, after 100 and 300 the text is "300 ( 200 / 300 )".
     */
    public final void ecTAx(int level)
    {
        sEsSE_2++;
        HyRAn += level;

        // Zero marks "no minimum yet", so a reading of 0 never sticks as the minimum; the next
        // reading replaces it.
        if (FOriL == 0 || level < FOriL)
        {
            FOriL = level;
        }

        if (level > icani_2)
        {
            icani_2 = level;
        }

        // Integer average of all levels since the last reset. For example, 100, 200 and 301 give
        // 601 / 3 = 200.
        atiMe = HyRAn / sEsSE_2;

        NTeDI_12.debug(new StringBuilder("showTestAudioLevel(").append(level).append(") ...").toString());

        ONEss_3.WoRTa_8.setValue(level);
        ONEss_3.WoRTa_8.setString(level + " ( " + atiMe + " / " + icani_2 + " )");

        NTeDI(0, level);
    }


    /**
     * Shows the level on the first level meter and clears the second one.
     *
     * @param level  Level value
     */
    @Override
    public final void RtHER(int level)
    {
        NTeDI(1, level);
    }


    /**
     * Shows the level on the second level meter and clears the first one.
     *
     * @param level  Level value
     */
    @Override
    public final void hyPhe(int level)
    {
        NTeDI(2, level);
    }


    @Override
    public final synchronized void T()
    {
        v();
    }


    private void NTeDI(int mode, int level)
    {
        // All meter updates run on the Swing event thread, so NTeDI_14 is read and written only
        // there.
        SwingUtilities.invokeLater(new Runnable(){

            @Override
            public final void run()
            {
                Color color;

                // Red needs two readings in a row above 30000 for this meter, so a single peak
                // still shows green.
                if (level > 30000 && NTeDI_14[mode] > 30000)
                {
                    color = Color.RED;
                } else
                {
                    color = Color.GREEN;
                }

                // Only meters 1 and 2 skip an unchanged level, storing it without repainting. The
                // test meter (mode 0) always repaints.
                if (!(mode == 0 || level != NTeDI_14[mode]))
                {
                    NTeDI_14[mode] = level;
                    return;
                }

                if (mode == 0)
                {
                    // Foreground colours are applied only when MERWI is "Standard". With the
                    // initial value "Nord" the meters keep their current colour.
                    if ("Standard".equals(MERWI))
                    {
                        ONEss_3.WoRTa_8.setForeground(color);
                    }

                    ONEss_3.WoRTa_8.setValue(level);
                }

                if (mode == 1)
                {
                    if ("Standard".equals(MERWI))
                    {
                        ONEss_3.NTeDI_16.setForeground(color);
                    }

                    ONEss_3.NTeDI_16.setValue(level);

                    // Only one of the two level meters shows a value at a time. The other is reset
                    // only when it is not already 0, which avoids needless repaints.
                    if (ONEss_3.ONEss_10.getValue() != 0)
                    {
                        if ("Standard".equals(MERWI))
                        {
                            ONEss_3.ONEss_10.setForeground(Color.GREEN);
                        }

                        ONEss_3.ONEss_10.setValue(0);
                    }
                }

                if (mode == 2)
                {
                    if ("Standard".equals(MERWI))
                    {
                        ONEss_3.ONEss_10.setForeground(color);
                    }

                    ONEss_3.ONEss_10.setValue(level);

                    if (ONEss_3.NTeDI_16.getValue() != 0)
                    {
                        if ("Standard".equals(MERWI))
                        {
                            ONEss_3.NTeDI_16.setForeground(Color.GREEN);
                        }

                        ONEss_3.NTeDI_16.setValue(0);
                    }
                }

                NTeDI_14[mode] = level;
            }
        });
    }


    /**
     * Clears both level meters and their stored last values, so the next level is drawn even if it
     * equals the old one.
     */
    private void U()
    {
        if ("Standard".equals(MERWI))
        {
            ONEss_3.NTeDI_16.setForeground(Color.GREEN);
        }

        ONEss_3.NTeDI_16.setValue(0);
        NTeDI_14[1] = 0;

        if ("Standard".equals(MERWI))
        {
            ONEss_3.ONEss_10.setForeground(Color.GREEN);
        }

        ONEss_3.ONEss_10.setValue(0);
        NTeDI_14[2] = 0;
    }


    /**
     * Shows or hides the blocking glass pane with a wait cursor.<br>
     * Calls are counted: the pane is hidden only after as many
     * disable calls as enable calls.
     *
     * @param enable  true: show the glass pane, false: release one level
     */
    private void inGic(boolean enable)
    {
        if (enable)
        {
            // Only the first of nested enable calls changes cursor and glass pane; later calls
            // only raise the count.
            if (inGic_3 == 0)
            {
                ONEss_3.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ONEss_3.getGlassPane().setVisible(true);
                ONEss_3.getGlassPane().repaint();
                ONEss_3.getGlassPane().requestFocusInWindow();
                ONEss_3.getGlassPane().setFocusTraversalKeysEnabled(false);
            }

            inGic_3++;
        }
        else
        {
            // The count never stays below 0, so extra release calls cannot leave the pane stuck
            // for a later enable.
            inGic_3--;

            if (inGic_3 <= 0)
            {
                ONEss_3.getGlassPane().setVisible(false);
                ONEss_3.setCursor(Cursor.getDefaultCursor());
                inGic_3 = 0;
            }
        }
    }


    private void waRIc(boolean precaution)
    {
        // Logs only when a task exists. V() itself does nothing unless the timer field is set.
        if (NTeDI_9 != null)
        {
            V();
            NTeDI_12.debug(new StringBuilder("timerTaskSpeakingDuration stopped").append(precaution ? " (precaution)." : ".").toString());
        }
    }


    private void V()
    {
        if (ONEss_5 != null)
        {
            if (NTeDI_9 != null)
            {
                NTeDI_9.cancel();
                NTeDI_12.trace("timerTaskSpeakingDuration stopped!");
            }

            // The timer is cancelled, purged and dropped, so a new timer must be created before
            // the next use. The task field is cleared with it.
            ONEss_5.cancel();
            ONEss_5.purge();
            ONEss_5 = null;
            NTeDI_9 = null;
            NTeDI_12.trace("timerSpeakingDuration finalized.");
        }
    }


    private void DouNT(boolean precaution)
    {
        if (NTeDI_11 != null)
        {
            W();
            NTeDI_12.trace(new StringBuilder("timerTaskReceivingDuration stopped").append(precaution ? " (precaution)." : ".").toString());
        }
    }


    private void W()
    {
        if (inGic_4 != null)
        {
            if (NTeDI_11 != null)
            {
                NTeDI_11.cancel();
                NTeDI_12.trace("timerTaskReceivingDuration stopped!");
            }

            inGic_4.cancel();
            inGic_4.purge();
            inGic_4 = null;
            NTeDI_11 = null;
            NTeDI_12.trace("timerReceivingDuration finalized.");
        }
    }


    /**
     * Passes two lines of text to the configured LCD display script
     * (only when enabled and in "GW" mode).
     *
     * @param line1  The content for line 1
     * @param line2  The content for line 2
     */
    public final void DouNT(String line1, String line2)
    {
        final de.lanrito.frn.client.icani iniFile = de.lanrito.frn.client.icani.NTeDI();

        if ("yes".equals(iniFile.axIIn()) && "GW".equals(iniFile.HyRAn()))
        {
            Thread thread;
            (thread = new Thread(new Runnable(){

                @Override
                public final void run()
                {
                    String l1, l2;

                    // Null or blank lines become a single space, so the script always gets two
                    // non-empty quoted arguments.
                    if (line1 == null)
                    {
                        l1 = " ";
                    } else
                    {
                        l1 = line1.trim();

                        if (l1.length() == 0)
                        {
                            l1 = " ";
                        }
                    }

                    if (line2 == null)
                    {
                        l2 = " ";
                    } else
                    {
                        l2 = line2.trim();

                        if (l2.length() == 0)
                        {
                            l2 = " ";
                        }
                    }

                    String lcdDisplayScript;
                    if ((lcdDisplayScript = iniFile.URiAL()) != null)
                    {
                        lcdDisplayScript = lcdDisplayScript.trim();

                        // A blank script setting counts as not configured.
                        if ("".equals(lcdDisplayScript))
                        {
                            lcdDisplayScript = null;
                        }
                    }

                    if (NTeDI_12.isDebugEnabled())
                    {
                        NTeDI_12.debug(new StringBuilder("lcdDisplay([").append(l1).append("], [").append(l2).append("]) - LCDDisplayScript=").append(lcdDisplayScript).toString());
                    }

                    if (lcdDisplayScript != null)
                    {
                        de.lanrito.frn.client.sEsSE.NTeDI();
                        de.lanrito.frn.client.sEsSE.ONEss(lcdDisplayScript, new StringBuilder("'").append(l1).append("'").toString(), new StringBuilder("'").append(l2).append("'").toString());
                    }
                }

            })).setDaemon(true);
            thread.start();
        }
    }


    /**
     * Compares two dotted version strings (an optional "V " prefix is ignored).
     *
     * @param versionOld
     * @param versionNew
     *
     * @return
     *    -1 - versionNew is newer than versionOld or has more parts
     *     0 - otherwise
     */
    static int NTeDI_6(String versionOld, String versionNew)
    {
        int
          newVersionAvailable = 0
        , vO
        , vN
        , i
        ;

        String[] vOld, vNew;

        if (versionOld.startsWith("V "))
        {
            versionOld = versionOld.substring(2);
        }

        if (versionNew.startsWith("V "))
        {
            versionNew = versionNew.substring(2);
        }

        // Each part must parse as an integer, or NumberFormatException is thrown to the caller.
        // For example, "V 1.2" vs "1.3" gives -1, and "1.3" vs "1.2" gives 0.
        vOld = versionOld.split("\\.");
        vNew = versionNew.split("\\.");

        // When versionOld has at least as many parts, only the shared parts are compared, first
        // difference wins. Equal shared parts give 0.
        if (vOld.length >= vNew.length)
        {
            for (i = 0; i < vNew.length; i++)
            {
                vO = new Integer(vOld[i]);
                vN = new Integer(vNew[i]);

                if (vO < vN)
                {
                    newVersionAvailable= -1;
                    break;
                }
                else if (vO > vN)
                {
                    break;
                }
            }
        }
        else
        {
            newVersionAvailable = -1;
        }

        return newVersionAvailable;
    }


    public final void X()
    {
        if (ioNsh_2())
        {
            JOptionPane.showMessageDialog(
                ONEss_3
              , new StringBuilder("Support info file \"").append(Paths.get(Client.ieRow).toAbsolutePath().toString()).append("\" successfully created.").toString()
              , "Info"
              , JOptionPane.INFORMATION_MESSAGE
            );
        }
    }

    public final void Y()
    {
        // The comparison is always false, so this checkbox is reset to unchecked.
        ONEss_3.waRIc_2.setSelected("yes".equals("no"));
        ONEss_3.NTeDI_29.getModel().setValue("H");
        ONEss_3.ONEss_21.getModel().setValue(2);
        ONEss_3.NTeDI_30.getModel().setValue(99);
        ONEss_3.ONEss_22.getModel().setValue(20);

        // The two spinners are enabled only while the checkbox is selected; after this reset they
        // end up disabled.
        if (ONEss_3.waRIc_2.isSelected())
        {
            ONEss_3.NTeDI_30.setEnabled(true);
            ONEss_3.ONEss_22.setEnabled(true);
        }
        else
        {
            ONEss_3.NTeDI_30.setEnabled(false);
            ONEss_3.ONEss_22.setEnabled(false);
        }

        ONEss_3.icani_3.setSelected("yes".equals("no"));
        ONEss_3.WoRTa_14.getModel().setValue(5);
    }

    public final void Z()
    {
        // Same reset as Y() for the second set of controls, with 40 instead of 20 and the text
        // field set to "0".
        ONEss_3.sEsSE_3.setSelected("yes".equals("no"));
        ONEss_3.waRIc_10.getModel().setValue("H");
        ONEss_3.DouNT_9.getModel().setValue(2);
        ONEss_3.WoRTa_15.getModel().setValue(99);
        ONEss_3.inGic_13.getModel().setValue(40);

        if (ONEss_3.sEsSE_3.isSelected())
        {
            ONEss_3.WoRTa_15.setEnabled(true);
            ONEss_3.inGic_13.setEnabled(true);
        }
        else
        {
            ONEss_3.WoRTa_15.setEnabled(false);
            ONEss_3.inGic_13.setEnabled(false);
        }

        ONEss_3.atiMe_2.setSelected("yes".equals("no"));
        ONEss_3.ioNsh_9.getModel().setValue(5);
        ONEss_3.ysEse_2.setText("0");
    }

    public final void aa()
    {
        // Each dialog is modal, so the second call and its dialog happen only after the first
        // dialog is closed.
        de.lanrito.frn.client.sEsSE.NTeDI();
        de.lanrito.frn.client.sEsSE.F((String)ONEss_3.NTeDI_7.getSelectedItem());
        ae();

        de.lanrito.frn.client.sEsSE.NTeDI();
        de.lanrito.frn.client.sEsSE.aF();
        af();
    }

    public final void ab()
    {
        de.lanrito.frn.client.sEsSE.NTeDI();
        de.lanrito.frn.client.sEsSE.F((String)ONEss_3.ONEss_6.getSelectedItem());
        ae();

        de.lanrito.frn.client.sEsSE.NTeDI();
        de.lanrito.frn.client.sEsSE.aF();
        af();
    }


    public final void ac()
    {
        // Fills the four fields with preset values for whichever of the three radio buttons is
        // selected. With none selected the texts stay as they were.
        if (ONEss_3.WoRTa_9.isSelected())
        {
            ONEss_3.sEsSE_5.setText("0");
            ONEss_3.IcTin_4.setText("0");
            ONEss_3.ONEss_19.setText("0");
            ONEss_3.FOriL_4.setText("150");
        }
        else if (ONEss_3.ONEss_11.isSelected())
        {
            ONEss_3.sEsSE_5.setText("300");
            ONEss_3.IcTin_4.setText("800");
            ONEss_3.ONEss_19.setText("1000");
            ONEss_3.FOriL_4.setText("1000");
        }
        else if (ONEss_3.NTeDI_17.isSelected())
        {
            ONEss_3.sEsSE_5.setText("0");
            ONEss_3.IcTin_4.setText("400");
            ONEss_3.ONEss_19.setText("600");
            ONEss_3.FOriL_4.setText("500");
        }

        ONEss_3.sEsSE_5.repaint();
        ONEss_3.IcTin_4.repaint();
        ONEss_3.ONEss_19.repaint();
        ONEss_3.FOriL_4.repaint();

    }

    private void ad()
    {
        SwingUtilities.invokeLater(new Runnable(){

            @Override
            public final void run()
            {
                ONEss_3.NTeDI_13.setBackground(UIManager.getColor("Label.background"));
                ONEss_3.NTeDI_13.setForeground(UIManager.getColor("Label.foreground"));
                ONEss_3.NTeDI_13.setText(null);
                // Paints at once inside this event-thread task instead of waiting for a later
                // repaint.
                ONEss_3.NTeDI_13.paintImmediately(ONEss_3.NTeDI_13.getVisibleRect());
            }
        });
    }

    /**
     * Stored for the sample rate dialog in ae(); it stays null until set.
     */
    public final void atiMe(String rates)
    {
        TaTed = rates;
    }


    public final void deRMe(String lines)
    {
        NgSul = lines;
    }


    private void ae()
    {
        JOptionPane.showMessageDialog(
                ONEss_3
              , new StringBuilder("<html>")
                    .append(de.lanrito.frn.client.NTeDI.NTeDI_2("msgAvailableSampleRates"))
                    .append("<br><br>").append(TaTed).append("</html>").toString()
              , "Info"
              , JOptionPane.INFORMATION_MESSAGE
        );
    }


    private void af()
    {
        JOptionPane.showMessageDialog(
                ONEss_3
              , new StringBuilder("<html>AudioSpeedConfig<br><br>").append(NgSul).append("</html>").toString()
              , "Info"
              , JOptionPane.INFORMATION_MESSAGE
        );
    }


    /**
     * Builds the support zip from the two fixed files plus matching config and log files. Returns
     * false when an IOException occurs.
     */
    private static boolean ioNsh_2()
    {
        boolean rval = false;

        ArrayList<String> srcFiles;

        String cfgFilesFilter;
        String logFilesFilter;
        File fileToZip;

        byte[] bytes;

        try
        {
            srcFiles = new ArrayList<String>();
            srcFiles.add("client.properties");
            srcFiles.add("log4j.xml");

            // With Client.ABLal = "x" the filter is "-x.cfg."; with null it is ".cfg.". Files
            // containing "-default." are left out.
            cfgFilesFilter = new StringBuilder(String.valueOf(Client.ABLal != null ? new StringBuilder("-").append(Client.ABLal).toString() : "")).append(".cfg.").toString();
            // The "subprocess" and "logs" directories must exist. Otherwise listFiles returns null
            // and the loop throws NullPointerException, which the IOException handler does not
            // catch.
            for (File subprocFile : new File("subprocess").listFiles())
            {
                if (subprocFile.getName().contains(cfgFilesFilter) && !subprocFile.getName().contains("-default."))
                {
                    srcFiles.add(new StringBuilder("subprocess/").append(subprocFile.getName()).toString());
                }
            }

            // With Client.ABLal = "x" only names ending in "-x.log" are taken, otherwise any
            // ".log".
            logFilesFilter = new StringBuilder(String.valueOf(Client.ABLal != null ? new StringBuilder("-").append(Client.ABLal).toString() : "")).append(".log").toString();
            for (File logFile : new File("logs").listFiles())
            {
                if (logFile.getName().endsWith(logFilesFilter))
                {
                    srcFiles.add(new StringBuilder("logs/").append(logFile.getName()).toString());
                }
            }

            // An existing file at Client.ieRow is overwritten.
            FileOutputStream fos = new FileOutputStream(Client.ieRow);
            ZipOutputStream zipOut = new ZipOutputStream(fos);

            for (String srcFile : srcFiles)
            {
                fileToZip = new File(srcFile);
                FileInputStream fis = new FileInputStream(fileToZip);
                // Entries keep only the file name, so the archive is flat; the subprocess/ and
                // logs/ prefixes are dropped.
                ZipEntry zipEntry = new ZipEntry(fileToZip.getName());
                zipOut.putNextEntry(zipEntry);
                bytes = new byte[1024];
                int length;

                // read returns -1 at end of file; a 0-byte read writes nothing and loops again.
                while((length = fis.read(bytes)) >= 0)
                {
                    zipOut.write(bytes, 0, length);
                }

                fis.close();
            }

            zipOut.close();
            fos.close();

            rval = true;
        }
        catch(IOException ex)
        {
            NTeDI_12.error(ex);
        }

        return rval;
    }

    private void ioNsh(boolean unselectCbPTTLock)
    {
        auDGE();

        // Clears both flags in one chained assignment.
        ioNsh = RtHER = false;

        // HyRAn button

        if (ONEss_3.HyRAn.isEnabled())
        {
            ONEss_3.HyRAn.getModel().setArmed(false);
            ONEss_3.HyRAn.getModel().setPressed(false);
            ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));
        }

        ONEss_3.HyRAn.setEnabled(false);
        ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));

        // ABLal_2 checkbox

        ecTAx_2 = false;

        // The checkbox is always disabled, but it is unselected only when asked.
        if (unselectCbPTTLock)
        {
            ONEss_3.ABLal_2.setSelected(false);
        }

        ONEss_3.ABLal_2.setEnabled(false);
    }
}
