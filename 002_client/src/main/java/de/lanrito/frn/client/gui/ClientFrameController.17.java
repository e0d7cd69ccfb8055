package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
import de.lanrito.frn.client.values.AccessListRow;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.csv.QuoteMode;
import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.ini4j.Ini;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;

public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI,
        de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener,
        WindowStateListener
{
    protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

    de.lanrito.frn.client.gui.ONEss ONEss_3;

    private int WoRTa = 0;
    private SimpleDateFormat WoRTa_2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    private DateTimeFormatter NTeDI_5 = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
    .withZone(ZoneId.systemDefault());

    private String eRsHe;
    private String TRayS;
    private String rvErs;
    private String rESse;

    private ArrayList<MuteBlockAdminListRow> ONEss_4;
    private boolean ioNsh = false;
    private int waRIc;

    // gui
    private int DouNT = -1, ioNsh_2 = -1, ecTAx_3 = -1, RtHER_2 = -1;
    int hyPhe_2 = -1, YaNpr = -1;
    private int tiNSL = -1;

    private Timer ONEss_5 = null;
    private TimerTask NTeDI_9;
    private boolean hyPhe_3;
    private java.awt.MenuItem NTeDI_16;
    private int GRagE = -1;
    private int atiMe = 0;
    private int deRMe = 0;

    private int[] ONEss_11 = new int[7];
    private int[] WoRTa_7 = new int[5];

    /**
     * Keeps the given list as ONEss_4 and adds one table row per entry. The timestamp column goes
     * through inGic_6. The popup menu is attached only when the table ends up with rows.
     */
    public final void ioNsh(ArrayList<MuteBlockAdminListRow> mbalrs)
    {
        ONEss_4 = mbalrs;
        G();
        // append rows
        Iterator<MuteBlockAdminListRow> iter = mbalrs.iterator();
        while (iter.hasNext())
        {
            MuteBlockAdminListRow mbalr = iter.next();
            ((DefaultTableModel) ONEss_3.ONEss_17.getModel()).addRow(new Object[]
            { mbalr.y(), mbalr.x(), mbalr.z(), mbalr.w(), mbalr.v(), mbalr.u(),
                    inGic_6(mbalr.B()), mbalr.getComment(), mbalr.A(), mbalr.rvErs() });
        }
        if (((DefaultTableModel) ONEss_3.ONEss_17.getModel()).getRowCount() > 0)
        {
            ONEss_3.ONEss_17.setComponentPopupMenu(ONEss_3.DouNT_6);
        }
    }

    /**
     * Returns the input unchanged when it is null, blank, "n/a" or cannot be read as an instant.
     * Only a parsable ISO-8601 instant (UTC, "Z" suffix) is reformatted to dd.MM.yyyy HH:mm:ss in
     * the system zone. Trimming affects parsing only, not the returned fallback.
     */
    private String inGic_6(String ts)
    {
        String rVal = ts;
        if (ts != null)
        {
            ts = ts.trim();
            if (!ts.isEmpty() && !"n/a".equals(ts))
            {
                try
                {
                    Instant instant = Instant.parse(ts);
                    rVal = NTeDI_5.format(instant);
                } catch (DateTimeParseException ex)
                {
                    NTeDI_12.error(ex);
                } catch (DateTimeException ex)
                {
                    NTeDI_12.error(ex);
                }
            }
        }
        return rVal;
    }

    /**
     * The release request is sent for TRayS, while the log entry names rESse and eRsHe.
     */
    public final void H()
    {
        de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().eRsHe(TRayS);
        // log
        waRIc("Mute release",
                "[" + rESse + "] releases mute of [" + eRsHe + "]");
    }

    public final void I()
    {
        de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().TRayS(TRayS);
        // log
        waRIc("Block release",
                "[" + rESse + "] releases block of [" + eRsHe + "]");
    }

    public final void J()
    {
        de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().iTChi(TRayS);
    }

    /**
     * Only the exact string "1" selects a box. Null or any other value clears it.
     */
    public final void inGic(String isEnabled, String withTxCtrl)
    {
        ONEss_3.NTeDI_5.setSelected("1".equals(isEnabled));
        ONEss_3.FOriL_2.setSelected("1".equals(withTxCtrl));
    }

    public final void sEsSE(String m)
    {
        ONEss_3.NTeDI_25.setText(m);
    }

    private void K()
    {
        // clear
        if (ONEss_3.waRIc_7.getModel().getRowCount() > 0)
        {
            ((DefaultTableModel) ONEss_3.waRIc_7.getModel()).setRowCount(0);
            ONEss_3.waRIc_7.setComponentPopupMenu(null);
        }
    }

    /**
     * Clears the table and its popup first, so an empty list leaves an empty table without a menu.
     */
    public final void ecTAx(ArrayList<AccessListRow> alrs)
    {
        K();
        // append rows
        Iterator<AccessListRow> iter = alrs.iterator();
        while (iter.hasNext())
        {
            AccessListRow mbalr = iter.next();
            ((DefaultTableModel) ONEss_3.waRIc_7.getModel()).addRow(new Object[]
            { mbalr.tiNSL(), mbalr.c(), mbalr.e(), mbalr.b(), mbalr.d(),
                    mbalr.a(), mbalr.PHElA(), mbalr.ECtAt() });
        }
        if (((DefaultTableModel) ONEss_3.waRIc_7.getModel()).getRowCount() > 0)
        {
            ONEss_3.waRIc_7.setComponentPopupMenu(ONEss_3.NTeDI_15);
        }
    }

    /**
     * True only when the horizontal divider is not at location 1 and the frame is not minimized.
     */
    public final boolean DouNT_2()
    {
        NTeDI_12.trace("splitPaneHoriz devider location="
                + ONEss_3.NTeDI_21.getDividerLocation());
        if (ONEss_3.NTeDI_21.getDividerLocation() != 1)
        {
            if (ONEss_3.getState() == java.awt.Frame.ICONIFIED) // minimized
            {
                return false;
            } else
            {
                return true;
            }
        } else
        {
            return false;
        }
    }

    /**
     * Sends the trimmed text even when it is empty, unlike M() and O().
     */
    public final void L()
    {
        String infoMessage;
        if ((infoMessage = ONEss_3.NTeDI_25.getText()) != null)
        {
            infoMessage = infoMessage.trim();
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI()
                    .tLeSt(infoMessage);
        }
    }

    public final void M()
    {
        String eMailAddress;
        if ((eMailAddress = ONEss_3.NTeDI_26.getText()) != null)
        {
            eMailAddress = eMailAddress.trim();
            // The field is cleared only after a non-empty address has been sent.
            if (!eMailAddress.isEmpty())
            {
                de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI()
                        .OnOpe(eMailAddress);
                ONEss_3.NTeDI_26.setText("");
            }
        }
    }

    public final void N()
    {
        de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().ECtAt(rvErs);
    }

    /**
     * The event source must be a JCheckBox, or the cast throws ClassCastException.
     */
    public static void WoRTa(java.awt.event.ActionEvent e)
    {
        JCheckBox cb = (JCheckBox) e.getSource();
        de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI()
                .hyPhe(cb.isSelected());
    }

    public static void inGic(java.awt.event.ActionEvent e)
    {
        JCheckBox cb = (JCheckBox) e.getSource();
        de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI()
                .LkWAL(cb.isSelected());
    }

    public final void O()
    {
        String infoMessage;
        if ((infoMessage = ONEss_3.NTeDI_25.getText()) != null)
        {
            infoMessage = infoMessage.trim();
            if (!infoMessage.isEmpty())
            {
                hyPhe.NTeDI(ONEss_3).NTeDI("Information",
                        JOptionPane.INFORMATION_MESSAGE,
                        de.lanrito.frn.client.NTeDI.NTeDI_2("msgPreviewInfoMessage"), infoMessage);
            }
        }
    }

    /**
     * The latest bounds are kept in the fields read by P(). -1 means no size or position is known
     * yet.
     */
    @Override
    public void componentResized(ComponentEvent e)
    {
        Rectangle rect = ONEss_3.getBounds();
        this.DouNT = (int) rect.getWidth();
        this.ioNsh_2 = (int) rect.getHeight();
        NTeDI_12.trace("frameWidth=" + DouNT + ", frameHeight=" + ioNsh_2);
    }

    @Override
    public void componentMoved(ComponentEvent e)
    {
        Rectangle rect = ONEss_3.getBounds();
        this.ecTAx_3 = (int) rect.getX();
        this.RtHER_2 = (int) rect.getY();
        NTeDI_12.trace("frameXPos=" + ecTAx_3 + ", frameYPos=" + RtHER_2);
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
    }

    @Override
    public void componentHidden(ComponentEvent e)
    {
    }

    @Override
    public void windowStateChanged(WindowEvent e)
    {
        this.tiNSL = e.getNewState();
        NTeDI_12.debug("frameState=" + tiNSL);
        if (this.hyPhe_3)
        {
            // Any new state other than exactly ICONIFIED, including one that combines iconified
            // with maximized bits, gets the "hide" label. The label changes only when hyPhe_3 is
            // set, but the state is always recorded.
            if (this.tiNSL == java.awt.Frame.ICONIFIED)
            {
                this.NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemShow"));
            } else
            {
                this.NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemHide"));
            }
        }
    }

    private void P()
    {
        try
        {
            NTeDI_12.debug("readGUIIniFile() ...");
            File iniFile = new File(String.valueOf(Client.DouNT) + Client.whiNT);
            // A missing GUI ini file is first created as a copy of the template file, so the load
            // below always reads a complete file.
            if (!iniFile.exists())
            {
                FileUtils.copyFile(
                        new File(String.valueOf(Client.DouNT) + Client.auDGE),
                        iniFile);
            }
            Ini ini;
            // Wini is used when the OS name starts with "windows".
            if (Client.inGic.toLowerCase().startsWith("windows"))
            {
                ini = new Wini();
            } else
            {
                ini = new Ini();
            }
            ini.getConfig().setStrictOperator(true);
            ini.getConfig().setGlobalSection(false);
            ini.getConfig().setHeaderComment(false);
            ini.getConfig().setComment(false);
            ini.getConfig().setInclude(false);
            ini.getConfig().setMultiOption(false);
            ini.getConfig().setMultiSection(false);
            ini.getConfig().setUnnamedSection(false);
            ini.getConfig().setTree(false);
            NTeDI_12.debug("readGUIIniFile().load() ...");
            byte[] content = Files.readAllBytes(iniFile.toPath());
            ini.load(new ByteArrayInputStream(content));
            NTeDI_12.debug("readGUIIniFile().load() done.");
            // Each frame value of zero or less falls back to a default size or position. A window
            // saved at x or y of 0 or less also reopens at 5,5.
            this.DouNT = ini.get("Frame", "width", int.class);
            this.ioNsh_2 = ini.get("Frame", "height", int.class);
            this.ecTAx_3 = ini.get("Frame", "xPos", int.class);
            this.RtHER_2 = ini.get("Frame", "yPos", int.class);
            this.hyPhe_2 = ini.get("Frame",
                    "splitHorizDividerLoc", int.class);
            this.YaNpr = ini.get("Frame",
                    "splitVertDividerLoc", int.class);
            this.tiNSL = ini.get("Frame", "state", int.class);
            if (this.DouNT <= 0)
            {
                this.DouNT = 880;
            }
            if (this.ioNsh_2 <= 0)
            {
                this.ioNsh_2 = 647;
            }
            if (this.ecTAx_3 <= 0)
            {
                this.ecTAx_3 = 5;
            }
            if (this.RtHER_2 <= 0)
            {
                this.RtHER_2 = 5;
            }
            if (this.hyPhe_2 <= 0)
            {
                this.hyPhe_2 = 150;
            }
            if (this.YaNpr <= 0)
            {
                this.YaNpr = 337;
            }
            // table clients columns' widths
            this.ONEss_11[0] = -1;
            for (int i = 1; i < 7; i++)
            {
                this.ONEss_11[i] = ini.get("TblClients",
                        "col" + i + "Width", int.class);
                if (this.ONEss_11[i] <= 0)
                {
                    this.ONEss_11[i] = -1;
                }
            }
            // table text messages columns' widths
            for (int i = 0; i < 5; i++)
            {
                this.WoRTa_7[i] = ini.get("TblTextMessages",
                        "col" + i + "Width", int.class);
                if (this.WoRTa_7[i] <= 0)
                {
                    this.WoRTa_7[i] = -1;
                }
                // Column 3 of the text message table is capped: a stored width of 1000 or more is
                // replaced by 380.
                if (i == 3 && this.WoRTa_7[i] >= 1000)
                {
                    NTeDI_12.debug(
                            "readGUIIniFile(), tblTextmassagesColWidth[3] has been reset from "
                                    + this.WoRTa_7[i] + " to 380");
                    this.WoRTa_7[i] = 380;
                }
            }
            NTeDI_12.debug("readGUIIniFile() done.");
        } catch (InvalidFileFormatException ex)
        {
            NTeDI_12.error(ex);
        } catch (IOException ex)
        {
            NTeDI_12.error(ex);
        }
    }

    @SuppressWarnings("resource")
    private void WoRTa(boolean reset)
    {
        CSVFormat fmt;
        Reader in;
        try
        {
            // With reset set, the stored list is deleted before reading. The FileReader then
            // throws FileNotFoundException, which is logged, and no entries are added.
            if (reset)
            {
                new File(String.valueOf(Client.DouNT) + Client.ateDI).delete();
            }
            // Excel-style CSV with ';' as separator. Each record needs at least three fields, used
            // in order for the new GRagE entry.
            fmt = CSVFormat.EXCEL.withDelimiter(';').withQuoteMode(QuoteMode.ALL);
            in = new FileReader(String.valueOf(Client.DouNT) + Client.ateDI);
            for (CSVRecord record : fmt.parse(in))
            {
                ONEss_3.NTeDI_9.addItem(
                        new GRagE(record.get(0), record.get(1), record.get(2)));
            }
            in.close();
        } catch (FileNotFoundException ex)
        {
            NTeDI_12.error(ex);
        } catch (IOException ex)
        {
            NTeDI_12.error(ex);
        }
    }

    public final void waRIc(String type, String description)
    {
        String server = ONEss_3.NTeDI_9.waRIc();
        String port = ONEss_3.GRagE_4.getText();
        String network = ONEss_3.inGic_5.waRIc();
        ((DefaultTableModel) ONEss_3.DouNT_7.getModel()).addRow(new Object[]
        { server + ":" + port + ", " + network,
                WoRTa_2.format(new Date()), type, description });
        // The popup menu is attached once the log has a row. Q() removes it again when the log is
        // cleared.
        ONEss_3.DouNT_7.setComponentPopupMenu(ONEss_3.waRIc_6); // enable
                                                                        // menu
        // scroll to last entry
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public final void run()
            {
                ClientFrameController.this.ONEss_3.DouNT_7.scrollRectToVisible(
                        ClientFrameController.this.ONEss_3.DouNT_7.getCellRect(
                                ClientFrameController.this.ONEss_3.DouNT_7.getRowCount() - 1, 0, true));
            }
        });
    }

    public final void Q()
    {
        if (ONEss_3.DouNT_7.getModel().getRowCount() > 0)
        {
            ((DefaultTableModel) ONEss_3.DouNT_7.getModel()).setRowCount(0);
            ONEss_3.DouNT_7.setComponentPopupMenu(null); // disable menu
        }
    }

    /**
     * The button text decides the direction: if it equals the start label a test begins, otherwise
     * the running test stops. Both texts come from the same resource keys used below.
     */
    public final void R()
    {
        de.lanrito.frn.client.icani iniFile;
        if (de.lanrito.frn.client.NTeDI.NTeDI_2("btnAudioLevelTest").equals(ONEss_3.WoRTa.getText()))
        {
            // The chosen device, level and "yes"/"no" option are written to the icani object
            // before aC() is called.
            iniFile = de.lanrito.frn.client.icani.NTeDI();
            iniFile.LLyGE(
                    (String) ONEss_3.NTeDI_7.getSelectedItem());
            iniFile.whiNT(ONEss_5(ONEss_3.tiNSL_5.getText()));
            iniFile.NeDAV(
                    ONEss_3.waRIc_2.isSelected() ? "yes" : "no");
            inGic(true);
            iniFile.aC();
            inGic(false);
            S();
            de.lanrito.frn.client.sEsSE.NTeDI().aG();
            ONEss_3.WoRTa.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnAudioLevelTestStop"));
            // disable settings
            ONEss_3.NTeDI_7.setEnabled(false);
            ONEss_3.BANnE.setEnabled(false);
            ONEss_3.tiNSL_5.setEnabled(false);
            ONEss_3.waRIc_2.setEnabled(false);
            ONEss_3.NTeDI_29.setEnabled(false);
            ONEss_3.ONEss_21.setEnabled(false);
            ONEss_3.NTeDI_30.setEnabled(false);
            ONEss_3.ONEss_22.setEnabled(false);
            ONEss_3.icani_3.setEnabled(false);
            ONEss_3.WoRTa_14.setEnabled(false);
            ONEss_3.GaRdi.setEnabled(false);
            ONEss_3.sEsSE.setEnabled(false);
            ONEss_3.atiMe.setEnabled(false);
            ONEss_3.inGic.setEnabled(false);
            ONEss_3.TRayS.setEnabled(false);
            ONEss_3.EWriS.setEnabled(false);
            ONEss_3.NTeDI_22.setEnabledAt(0, false);
            // Tab 1 is skipped in both branches, so its state is never changed here.
            ONEss_3.ONEss_16.setEnabledAt(0, false);
            ONEss_3.ONEss_16.setEnabledAt(2, false);
            ONEss_3.ONEss_16.setEnabledAt(3, false);
            ONEss_3.ONEss_16.setEnabledAt(4, false);
            ONEss_3.ONEss_16.setEnabledAt(5, false);
            ONEss_3.ONEss_16.setEnabledAt(6, false);
            ONEss_3.ONEss_16.setEnabledAt(7, false);
            ONEss_3.ONEss_16.setEnabledAt(8, false);
            ONEss_3.ONEss_16.setEnabledAt(9, false);
        } else
        {
            de.lanrito.frn.client.sEsSE.NTeDI().aH();
            S();
            ONEss_3.WoRTa.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnAudioLevelTest"));
            // enable settings
            ONEss_3.NTeDI_7.setEnabled(true);
            ONEss_3.BANnE.setEnabled(true);
            ONEss_3.tiNSL_5.setEnabled(true);
            ONEss_3.waRIc_2.setEnabled(true);
            ONEss_3.NTeDI_29.setEnabled(true);
            ONEss_3.ONEss_21.setEnabled(true);
            // These two controls are enabled only while waRIc_2 is selected, matching the
            // "yes"/"no" value written when the test started.
            if (ONEss_3.waRIc_2.isSelected())
            {
                ONEss_3.NTeDI_30.setEnabled(true);
                ONEss_3.ONEss_22.setEnabled(true);
            } else
            {
                ONEss_3.NTeDI_30.setEnabled(false);
                ONEss_3.ONEss_22.setEnabled(false);
            }
            ONEss_3.icani_3.setEnabled(true);
            ONEss_3.WoRTa_14.setEnabled(true);
            ONEss_3.GaRdi.setEnabled(true);
            ONEss_3.sEsSE.setEnabled(true);
            ONEss_3.atiMe.setEnabled(true);
            ONEss_3.inGic.setEnabled(true);
            ONEss_3.TRayS.setEnabled(true);
            ONEss_3.EWriS.setEnabled(true);
            ONEss_3.NTeDI_22.setEnabledAt(0, false);
            ONEss_3.ONEss_16.setEnabledAt(0, true);
            ONEss_3.ONEss_16.setEnabledAt(2, true);
            ONEss_3.ONEss_16.setEnabledAt(3, true);
            ONEss_3.ONEss_16.setEnabledAt(4, true);
            ONEss_3.ONEss_16.setEnabledAt(5, true);
            ONEss_3.ONEss_16.setEnabledAt(6, true);
            ONEss_3.ONEss_16.setEnabledAt(7, true);
            ONEss_3.ONEss_16.setEnabledAt(8, true);
            ONEss_3.ONEss_16.setEnabledAt(9, true);
        }
    }
}
