package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.GlobalScreen;
import com.github.kwhat.jnativehook.NativeHookException;
import com.github.kwhat.jnativehook.keyboard.NativeKeyEvent;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
import java.awt.AWTException;
import java.awt.CheckboxMenuItem;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import javax.swing.ImageIcon;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.csv.QuoteMode;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.ini4j.Ini;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;

public class ClientFrameController
        implements NativeKeyListener, de.lanrito.frn.client.WoRTa,
        de.lanrito.frn.client.ateDI, de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe,
        ComponentListener, WindowStateListener {

    protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);
    private static ClientFrameController NTeDI_2 = null;
    de.lanrito.frn.client.gui.ONEss ONEss_3;
    private int WoRTa = 0;
    private boolean ioNsh = false;
    /**
     * Size, position, divider and state fields start at -1 and are written to the ini unchanged if
     * they are never set.
     */
    private int DouNT = -1;
    private int ioNsh_2 = -1;
    private int ecTAx_3 = -1;
    private int RtHER_2 = -1;
    int hyPhe_2 = -1;
    int YaNpr = -1;
    private int tiNSL = -1;

    /**
     * Daemon timer thread, so it cannot keep the JVM running on its own.
     */
    private Timer NTeDI_7 = new Timer(true);
    private TimerTask NTeDI_8;
    private TimerTask NTeDI_9;
    int whiNT = 0;
    private boolean hyPhe_3;
    private TrayIcon NTeDI_15 = null;
    private String eLesT = null;
    private MenuItem NTeDI_16;
    private CheckboxMenuItem NTeDI_17;
    private CheckboxMenuItem ONEss_7;
    private CheckboxMenuItem WoRTa_6;
    private de.lanrito.frn.client.ABLal NTeDI_18 = null;
    private boolean LkWAL_3 = false;
    private int ieRow = -1;
    private int GRagE = -1;
    private int IcTin = -1;
    private ScheduledExecutorService ONEss_8 = null;
    private int atiMe = 0;
    private int deRMe = 0;
    private boolean ieRow_2 = false;
    private whiNT NTeDI_21 = null;
    private whiNT ONEss_9 = null;
    private int ABLal = 0;
    private int[] ONEss_11 = new int[7];
    private int[] WoRTa_7 = new int[5];

    /**
     * Forwards only edits to column 0, which holds a Boolean check state; column 2 of the same row
     * gives the context string passed on with it.
     */
    final class NTeDI implements TableModelListener {
        private ClientFrameController owner = ClientFrameController.this;

        NTeDI() {
        }

        @Override
        public final void tableChanged(TableModelEvent e) {
            int row = e.getFirstRow();
            int column;
            if ((column = e.getColumn()) == 0) {
                TableModel model;
                Boolean checked = (Boolean) (model = (TableModel) e.getSource()).getValueAt(row, column);
                String ctx = (String) model.getValueAt(row, 2);
                ClientFrameController.NTeDI_12.debug(new StringBuilder(String.valueOf(ctx)).append(":").append(checked).toString());
                de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
            }
        }
    }

    // Keys used for typing or navigation cannot be captured as the hot key.
    private static boolean NTeDI(int keyCode) {
        // Returns true only for a code outside every listed range and value; 50, for example,
        // falls in 48..57 and is refused, so capture keeps waiting.
        if ((keyCode >= 48 && keyCode <= 57) || (keyCode >= 65 && keyCode <= 90) || (keyCode == 112)
                || keyCode == 61451 || (keyCode == 8) || (keyCode == 9) || (keyCode == 524)
                || keyCode == 525 || keyCode == 129 || keyCode == 130 || keyCode == 520 || keyCode == 521
                || keyCode == KeyEvent.VK_COMMA || keyCode == KeyEvent.VK_MINUS || keyCode == KeyEvent.VK_PERIOD
                || keyCode == KeyEvent.VK_ENTER || (keyCode == KeyEvent.VK_SPACE)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * When ieRow_2 is set the native key names are used instead of the AWT ones, so the text
     * matches what the native hook reports.
     */
    private String NTeDI(int keyCode, int keyLocation, int keyRawCode) {
        if (ieRow_2) {
            return ONEss(keyCode, keyLocation, keyRawCode);
        }
        StringBuilder str = new StringBuilder();
        String keyCodeText;
        if (!(keyCodeText = KeyEvent.getKeyText(keyCode)).startsWith(Toolkit.getProperty("AWT.unknown", "Unknown"))) {
            switch (keyLocation) {
            case KeyEvent.KEY_LOCATION_RIGHT:
                str.append(de.lanrito.frn.client.NTeDI.NTeDI_2("strKeyLocationRight"));
                break;
            default:
                break;
            }
            if (str.length() > 0) {
                str.append(" ");
            }
            str.append(keyCodeText);
        } else {
            // Fallback for keys without a name, e.g. code 0x3a, location 1, raw 0x14 gives
            // "keyCode 0x3a, loc 0x1, rawCode 0x14"; a negative value prints as "0x-1".
            str.append(new StringBuilder("keyCode 0x").append(Integer.toString(keyCode, 16)).append(", loc 0x")
                    .append(Integer.toString(keyLocation, 16)).append(", rawCode 0x")
                    .append(Integer.toString(keyRawCode, 16)).toString());
        }
        return str.toString();
    }

    @Override
    public void nativeKeyPressed(NativeKeyEvent keyEvent) {
        NTeDI_12.trace(new StringBuilder("nativeKeyPressed: ").append(keyEvent.getKeyCode()).append(", ")
                .append(keyEvent.getRawCode()).toString());

        de.lanrito.frn.client.icani iniFile = de.lanrito.frn.client.icani.NTeDI();

        // While LkWAL_3 is set, presses are being captured as the new hot key, and the configured
        // hot key does not fire.
        if (LkWAL_3) {
            int keyCode = keyEvent.getKeyCode();
            keyEvent.getKeyLocation();
            keyEvent.getRawCode();

            // Only the first accepted key is stored and ends capture; refused keys leave capture
            // on and the controls disabled.
            if (NTeDI(keyCode)) {
                ieRow = keyEvent.getKeyCode();
                GRagE = keyEvent.getKeyLocation();
                IcTin = keyEvent.getRawCode();

                ONEss_3.hyPhe_4.setText(ONEss(ieRow, GRagE, IcTin));

                LkWAL_3 = false;

                ONEss_3.WoRTa_9.setEnabled(true);
                ONEss_3.ONEss_11.setEnabled(true);

                ONEss_3.NTeDI_17.setEnabled(true);
                ONEss_3.WoRTa_3.setEnabled(true);
                // icani_5 is re-enabled only while WoRTa_3 is unselected, so it keeps the state
                // that checkbox implies.
                if (!ONEss_3.WoRTa_3.isSelected()) {
                    ONEss_3.icani_5.setEnabled(true);
                }
            }
        } else if (keyEvent.getKeyCode() == iniFile.BANnE_2()
                && keyEvent.getKeyLocation() == iniFile.MERWI_2()
                && keyEvent.getRawCode() == iniFile.EWriS_2()) {
            YaNpr();
        }
    }

    @Override
    public void nativeKeyReleased(NativeKeyEvent keyEvent) {
        NTeDI_12.trace(new StringBuilder("nativeKeyReleased: ").append(keyEvent.getKeyCode()).append(", ")
                .append(keyEvent.getRawCode()).toString());

        de.lanrito.frn.client.icani iniFile = de.lanrito.frn.client.icani.NTeDI();

        if (!LkWAL_3) {
            if (keyEvent.getKeyCode() == iniFile.BANnE_2()
                    && keyEvent.getKeyLocation() == iniFile.MERWI_2()
                    && keyEvent.getRawCode() == iniFile.EWriS_2()) {
                // Release of the hot key runs tiNSL, pairing with the YaNpr call made on press.
                tiNSL();
            }
        }
    }

    @Override
    public void nativeKeyTyped(NativeKeyEvent keyEvent) {
        NTeDI_12.trace(new StringBuilder("nativeKeyTyped:").append(keyEvent.toString()).toString());
    }

    private static String ONEss(int keyCode, int keyLocation, int keyRawCode) {
        StringBuilder str = new StringBuilder();
        String keyCodeText;
        // Native key text can also begin with "Undefined", so both prefixes send the key to the
        // numeric form.
        if (!(keyCodeText = NativeKeyEvent.getKeyText(keyCode))
                .startsWith(Toolkit.getProperty("AWT.unknown", "Unknown"))
                && !keyCodeText.startsWith(Toolkit.getProperty("AWT.undefined", "Undefined"))) {
            switch (keyLocation) {
            case KeyEvent.KEY_LOCATION_RIGHT:
                str.append(de.lanrito.frn.client.NTeDI.NTeDI_2("strKeyLocationRight"));
                break;
            default:
                break;
            }
            if (str.length() > 0) {
                str.append(" ");
            }
            str.append(keyCodeText);
        } else {
            str.append(new StringBuilder("keyCode 0x").append(Integer.toString(keyCode, 16)).append(", loc 0x")
                    .append(Integer.toString(keyLocation, 16)).append(", rawCode 0x")
                    .append(Integer.toString(keyRawCode, 16)).toString());
        }
        return str.toString();
    }

    private void DouNT() {
        Image icon = null;

        // The support flag is kept so later icon updates and shutdown skip the tray when it is
        // unavailable.
        hyPhe_3 = SystemTray.isSupported();

        if (!hyPhe_3) {
            NTeDI_12.debug("SystemTray is not supported.");
            return;
        } else {
            // Tooltip prefix, e.g. "Java FRN_Client [abc]: " when Client.ABLal is "abc", otherwise
            // "Java FRN_Client: "; the status word is appended later.
            eLesT = new StringBuilder("Java FRN_Client")
                    .append(Client.ABLal != null
                            ? new StringBuilder(" [").append(Client.ABLal).append("]: ").toString()
                            : ": ")
                    .toString();

            URL iconURL;
            if ((iconURL = getClass().getResource("/resources/pc/pc-qrt.png")) != null) {
                icon = new ImageIcon(iconURL, "jFRN_Client tray icon").getImage();
            }
            NTeDI_15 = new TrayIcon(icon);
            NTeDI_15.setImageAutoSize(true);

            // create a PopupMenu for trayIcon
            PopupMenu popup = new PopupMenu();
            NTeDI_16 = new MenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemHide"));
            Menu menuStatus = new Menu(de.lanrito.frn.client.NTeDI.NTeDI_2("menuStatus"));
            NTeDI_17 = new CheckboxMenuItem("QRT");
            ONEss_7 = new CheckboxMenuItem("QRL");
            WoRTa_6 = new CheckboxMenuItem("QRV");
            MenuItem menuItemExit = new MenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemExit"));

            menuStatus.add(NTeDI_17);
            menuStatus.add(ONEss_7);
            menuStatus.add(WoRTa_6);

            popup.add(NTeDI_16);
            popup.add(menuStatus);
            popup.add(menuItemExit);

            NTeDI_16.addActionListener(new ActionListener() {
                @Override
                public final void actionPerformed(ActionEvent e) {
                    // The current label decides the action, so the label and the window state must
                    // be changed together.
                    if (de.lanrito.frn.client.NTeDI.NTeDI_2("mItemHide").equals(NTeDI_16.getLabel())) {
                        ONEss_3.setState(ONEss.ICONIFIED);
                        NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemShow"));
                    } else {
                        ONEss_3.setState(ONEss.NORMAL);
                        NTeDI_16.setLabel(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemHide"));
                    }
                }
            });
            menuItemExit.addActionListener(new ActionListener() {
                @Override
                public final void actionPerformed(ActionEvent e) {
                    WindowEvent we = new WindowEvent(ONEss_3, WindowEvent.WINDOW_CLOSING);
                    // Exit goes through the same closing routine as the window, with a synthetic
                    // WINDOW_CLOSING event, so settings are saved before the process ends.
                    ClientFrameController.this.NTeDI(we);
                }
            });
            NTeDI_17.addItemListener(new ItemListener() {
                @Override
                public final void itemStateChanged(ItemEvent e) {
                    // Only selection acts; unchecking an item does nothing, and the click goes to
                    // the matching status button in the frame.
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        ONEss_3.ONEss_12.doClick();
                    }
                }
            });
            ONEss_7.addItemListener(new ItemListener() {
                @Override
                public final void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        ONEss_3.NTeDI_18.doClick();
                    }
                }
            });
            WoRTa_6.addItemListener(new ItemListener() {
                @Override
                public final void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        ONEss_3.WoRTa_10.doClick();
                    }
                }
            });
            NTeDI_15.setPopupMenu(popup);
            NTeDI_15.setToolTip(new StringBuilder(String.valueOf(eLesT)).append("offline").toString());

            // QRT starts checked to match the QRT icon set above.
            NTeDI_17.setState(true);

            try {
                SystemTray.getSystemTray().add(NTeDI_15);
            } catch (AWTException ex) {
                NTeDI_12.error("TrayIcon could not be added.", ex);
                // Nulling the icon makes the later updates and the removal at shutdown skip it.
                NTeDI_15 = null;
            }
        }
    }

    private void ioNsh() {
        URL iconURL;
        Image icon = null;

        if (hyPhe_3 && (NTeDI_15 != null)) {
            iconURL = null;
            // A WoRTa value below 2 counts as offline; from 2 upward the icon follows whichever
            // status button is selected.
            if (WoRTa < 2) {
                iconURL = getClass().getResource("/resources/pc/pc-qrt.png");
                NTeDI_15.setToolTip(new StringBuilder(String.valueOf(eLesT)).append("offline").toString());
            } else {
                if (ONEss_3.ONEss_12.isSelected()) {
                    iconURL = getClass().getResource("/resources/pc/pc-qrt.png");
                } else if (ONEss_3.NTeDI_18.isSelected()) {
                    iconURL = getClass().getResource("/resources/pc/pc-qrl.png");
                } else if (ONEss_3.WoRTa_10.isSelected()) {
                    iconURL = getClass().getResource("/resources/pc/pc-qrv.png");
                }
                NTeDI_15.setToolTip(new StringBuilder(String.valueOf(eLesT)).append("online").toString());
            }

            if (iconURL != null) {
                icon = new ImageIcon(iconURL, "jFRN_Client tray icon").getImage();
            }
            NTeDI_15.setImage(icon);
        }
    }

    /**
     * Saves the server list and the window layout, shuts the client down and exits.
     * @param we WindowEvent
     */
    public final void NTeDI(WindowEvent we) {
        NTeDI_12.debug("onWindowClosing() ...");

        // Everything between inGic(true) and inGic(false) is saving; both saves run even if one
        // fails, and the process always exits at the end.
        inGic(true);

        // server list
        try {
            NTeDI_12.debug("writeServerCSVFile() ...");
            // Semicolon-separated with every field quoted, so a server row comes out as
            // "a";"b";"c".
            CSVFormat format = CSVFormat.EXCEL.withDelimiter(';').withQuoteMode(QuoteMode.ALL);
            // Client.DouNT is used as a plain prefix with no separator inserted, so it must
            // already end where the file name begins.
            CSVPrinter printer = new CSVPrinter(new FileWriter(new StringBuilder(String.valueOf(Client.DouNT))
                    .append(Client.ateDI).toString()), format);
            for (int i = 0; i < ONEss_3.NTeDI_9.getModel().getSize(); i++) {
                GRagE server = (GRagE) ONEss_3.NTeDI_9.getModel().getElementAt(i);
                printer.printRecord(new Object[]{server.DouNT(), server.ioNsh(), server.ecTAx()});
            }
            printer.close();
            NTeDI_12.debug("writeServerCSVFile() done.");
        } catch (IOException e) {
            NTeDI_12.error(e);
        }

        // window layout
        try {
            NTeDI_12.debug("writeGUIIniFile() ...");
            File file = new File(new StringBuilder(String.valueOf(Client.DouNT)).append(Client.whiNT).toString());
            Ini ini;
            // Operating system names starting with "windows", in any case, get the ini4j Windows
            // variant.
            if (Client.inGic.toLowerCase().startsWith("windows")) {
                ini = new Wini();
            } else {
                ini = new Ini();
            }
            // These settings turn off includes, comments, repeated keys and sections, the unnamed
            // global section and tree paths, so the file holds only plain named sections with
            // single keys.
            ini.getConfig().setStrictOperator(true);
            ini.getConfig().setGlobalSection(false);
            ini.getConfig().setHeaderComment(false);
            ini.getConfig().setComment(false);
            ini.getConfig().setInclude(false);
            ini.getConfig().setMultiOption(false);
            ini.getConfig().setMultiSection(false);
            ini.getConfig().setUnnamedSection(false);
            ini.getConfig().setTree(false);
            ini.put("Frame", "width", Integer.valueOf(DouNT));
            ini.put("Frame", "height", Integer.valueOf(ioNsh_2));
            ini.put("Frame", "xPos", Integer.valueOf(ecTAx_3));
            ini.put("Frame", "yPos", Integer.valueOf(RtHER_2));
            ini.put("Frame", "splitHorizDividerLoc", Integer.valueOf(hyPhe_2));
            ini.put("Frame", "splitVertDividerLoc", Integer.valueOf(YaNpr));
            ini.put("Frame", "state", Integer.valueOf(tiNSL));
            // Columns 1 to 6 are saved as col1Width to col6Width; column 0 is not stored, and
            // ONEss_11[0] stays untouched.
            for (int i = 1; i < 7; i++) {
                ONEss_11[i] = ONEss_3.NTeDI_23.getColumnModel().getColumn(i).getWidth();
                ini.put("TblClients", new StringBuilder("col").append(i).append("Width").toString(),
                        Integer.valueOf(ONEss_11[i]));
            }
            // Keys here are shifted by one: col0Width holds column 1, up to col3Width for column
            // 4.
            for (int i = 0; i < 4; i++) {
                WoRTa_7[i] = ONEss_3.ioNsh_7.getColumnModel().getColumn(i + 1).getWidth();
                ini.put("TblTextMessages", new StringBuilder("col").append(i).append("Width").toString(),
                        Integer.valueOf(WoRTa_7[i]));
            }
            NTeDI_12.debug("writeGUIIniFile().store() ...");
            // The ini is built fully in memory first, so a failing store leaves the existing file
            // as it was.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ini.store(stream);
            Files.write(file.toPath(), stream.toByteArray());
            NTeDI_12.debug("writeGUIIniFile().store() done.");
            NTeDI_12.debug("writeGUIIniFile() done.");
        } catch (InvalidFileFormatException e) {
            NTeDI_12.error(e);
        } catch (IOException e) {
            NTeDI_12.error(e);
        }

        inGic(false);

        ONEss(we);

        NTeDI_12.debug("onWindowClosing() done.");
        NTeDI_12.debug("System.exit(0).");
        System.exit(0);
    }

    /**
     * Teardown order: the native hook goes first so no key callbacks arrive while the rest shuts
     * down; the window is disposed last.
     */
    private void ONEss(WindowEvent we) {
        NTeDI_12.debug("__onWindowClosing() ...");

        // The hook is removed only when ieRow_2 is set.
        if (ieRow_2) {
            try {
                GlobalScreen.removeNativeKeyListener(this);
                GlobalScreen.unregisterNativeHook();
                NTeDI_12.info("nativeKeyEventHook unregistered.");
            } catch (NativeHookException ex) {
                NTeDI_12.error(ex.toString());
            }
        }

        LkWAL();

        de.lanrito.frn.client.inGic.NTeDI().ao();
        de.lanrito.frn.client.LkWAL.NTeDI().au();
        de.lanrito.frn.client.aprs.NTeDI.NTeDI().ONEss();

        // A cancelled Timer takes no new tasks; nulling it makes a second teardown skip this
        // block.
        if (NTeDI_7 != null) {
            if (NTeDI_8 != null) {
                NTeDI_8.cancel();
            }
            NTeDI_7.purge();
            NTeDI_7.cancel();
            NTeDI_7 = null;
        }

        if (NTeDI_21 != null) {
            NTeDI_21.aj();
        }
        if (ONEss_9 != null) {
            ONEss_9.aj();
        }

        V();
        W();
        l();
        n();

        // The window is disposed before the tray icon is removed.
        hyPhe.NTeDI(ONEss_3).dispose();

        if (hyPhe_3 && (NTeDI_15 != null)) {
            SystemTray.getSystemTray().remove(NTeDI_15);
        }

        de.lanrito.frn.client.ABLal ablal = NTeDI_18;

        if (ONEss_8 != null) {
            // shutdownNow interrupts running tasks and drops queued ones rather than waiting for
            // them.
            ONEss_8.shutdownNow();
        }

        we.getWindow().dispose();

        NTeDI_12.debug("__onWindowClosing() done.");
    }
}
