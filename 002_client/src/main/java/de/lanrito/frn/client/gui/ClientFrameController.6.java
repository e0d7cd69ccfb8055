package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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

    // Connection state: 0 = not connected, 1 = connect started
    private int WoRTa = 0;

    private SimpleDateFormat NTeDI_4 = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat WoRTa_2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    private DateTimeFormatter NTeDI_5 = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
            .withZone(ZoneId.systemDefault());

    private boolean ioNsh = false; // True while the PTT key is held down
    private boolean ecTAx_2 = false; // True if PTT by key is available
    private boolean RtHER = false; // True while PTT is latched in lock mode

    private int waRIc;
    private int DouNT = -1;
    int YaNpr = -1;
    private int tiNSL = -1;

    int RablY = 0;
    int auDGE = 0;
    int whiNT = 0;

    private boolean hyPhe_3;
    private CheckboxMenuItem NTeDI_17;
    private CheckboxMenuItem ONEss_7;
    private CheckboxMenuItem WoRTa_6;
    private de.lanrito.frn.client.ABLal NTeDI_18 = null;

    private int ieRow = -1;
    private int GRagE = -1;
    private int IcTin = -1;

    private int FOriL = 0;
    private int HyRAn = 0;
    private int atiMe = 0;
    private boolean tiNSL_2 = false; // True if the PTT flag file was created
    private int deRMe = 0;
    private boolean RablY_2 = false;
    private boolean auDGE_2 = false;
    private String IENEL = null; // Saved server
    private String Ftedb = null; // Saved port
    private String iSToU = null; // Saved network
    private boolean GRagE_2 = false;

    private int ABLal = 0;
    private int GaRdi = 0;
    private int FIEsT = 0;

    final class NTeDI implements TableModelListener {
        private ClientFrameController ONEss;

        NTeDI() {
            this.ONEss = ClientFrameController.this;
        }

        @Override
        public final void tableChanged(TableModelEvent e) {
            // Only the first row of the event is read, and column 2 of that row is cast to String
            // as the key.
            int row = e.getFirstRow();
            int col = e.getColumn();
            // The listener is interested only in the column with the checkboxes ...
            if (col == 0) {
                TableModel model = (TableModel) e.getSource();
                Boolean checked = (Boolean) model.getValueAt(row, col);
                String ctx = (String) model.getValueAt(row, 2);
                NTeDI_12.debug(ctx + ":" + checked);
                de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
            }
        }
    }

    public final void NTeDI(MouseEvent e) {
        if (ONEss_3.FOriL.isEnabled()) {
            hyPhe.NTeDI(ONEss_3).setVisible(false);
            if (e.getClickCount() == 1) {
                if (WoRTa == 0) {
                    // Transition from state 0 -> 1
                    ecTAx();
                    hyPhe(); // Connect to a server
                    return;
                }
                // The button still shows the connect label here although the state is not 0. In
                // that case the running session is torn down and the connect is queued with
                // invokeLater, so it runs only after this event and the disconnect have finished.
                if (this.ONEss_3.FOriL.getText().equals(de.lanrito.frn.client.NTeDI.NTeDI_2("btnConnect"))) {
                    LkWAL();
                    // Puts back the server, port and network that ecTAx saved, then clears the
                    // request so the restore happens once.
                    if (RablY_2) {
                        RtHER();
                        RablY_2 = false;
                    }

                    // Reconnect after the disconnect has been handled
                    SwingUtilities.invokeLater(new Runnable() {
                        public final void run() {
                            ecTAx();
                            hyPhe(); // Connect to a server
                        }
                    });
                    return;
                }

                LkWAL();
                if (RablY_2) {
                    RtHER();
                    RablY_2 = false;
                }
            }
        }
    }

    /**
     * Snapshot of the current selection, taken before every connect so RtHER can restore it later.
     */
    private void ecTAx() {
        IENEL = this.ONEss_3.NTeDI_9.waRIc();
        this.Ftedb = this.ONEss_3.GRagE_4.getText();
        this.iSToU = this.ONEss_3.inGic_5.waRIc();
    }

    private void RtHER() {
        ((IcTin) this.ONEss_3.NTeDI_9.getModel()).waRIc(this.IENEL);
        // Port and network are taken from the restored server entry, not from the saved Ftedb and
        // iSToU.
        this.ONEss_3.GRagE_4.setText(((GRagE) this.ONEss_3.NTeDI_9.getSelectedItem()).ioNsh());
        this.ONEss_3.inGic_5.setSelectedItem(((GRagE) this.ONEss_3.NTeDI_9.getSelectedItem()).ecTAx());
    }

    final void hyPhe() {
        // Cleared on every connect attempt; LkWAL sets it to true at the start of a disconnect.
        this.auDGE_2 = false;
        this.ABLal = 0;
        this.GaRdi = 0;
        this.FIEsT = 0;

        String server = this.ONEss_3.NTeDI_9.waRIc();
        String portStr = this.ONEss_3.GRagE_4.getText();
        String network = this.ONEss_3.inGic_5.waRIc();
        int port = 0;
        // An empty or blank port field leaves port at 0, which the check below rejects.
        // Non-numeric text makes new Integer throw NumberFormatException.
        if (portStr != null && !portStr.trim().isEmpty()) {
            port = new Integer(portStr);
        }

        // Missing server or port 0 only beeps. The connection state and the button text stay
        // unchanged.
        if (server == null || server.trim().isEmpty() || port == 0) {
            java.awt.Toolkit.getDefaultToolkit().beep();
        } else {
            this.WoRTa = 1;
            this.ONEss_3.FOriL.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnDisconnect"));

            // Write the settings to the INI file ...
            de.lanrito.frn.client.icani iniFile = de.lanrito.frn.client.icani.NTeDI();
            iniFile.ckoos(server);
            iniFile.TRayS(port);
            if (network == null || network.trim().isEmpty()) {
                iniFile.HthRE("");
            } else {
                iniFile.HthRE(network);
            }

            // A description that starts with "[jCLNT" loses everything up to the "]" plus the one
            // character after it, so "[jCLNT x] Home" becomes "Home". If "]" is the last
            // character, the description becomes empty. If there is no "]", indexOf gives -1 and
            // only the leading "[" is dropped.
            String description = iniFile.FOriL();
            if (description != null && !description.isEmpty()) {
                description = description.trim();
                if (description.startsWith("[jCLNT")) {
                    int bracketIdx = description.indexOf("]");
                    if (bracketIdx == description.length() - 1) {
                        description = "";
                    } else {
                        description = description.substring(bracketIdx + 2);
                    }
                }
            }

            // The stored text is cut to 50 characters either way. Without "yes", the version and a
            // blank come first and use up part of those 50.
            if ("yes".equals(iniFile.APSeC())) {
                // Only description ...
                iniFile.Euted(WoRTa_2(description));
            } else {
                // Version plus description, max. of 50 chars!
                iniFile.Euted(WoRTa_2(Client.NTeDI_2 + " " + description));
            }

            // If no port was free, 0 and "no" are written instead, so the settings never keep a
            // port from an earlier connect.
            int freePort = NTeDI_5();
            if (freePort != -1) {
                iniFile.NgSul(freePort);
                iniFile.B("yes");
            } else {
                iniFile.NgSul(0);
                iniFile.B("no");
            }

            // Keep aC() between inGic(true) and inGic(false), as every settings save in this class
            // does.
            inGic(true);
            iniFile.aC();
            inGic(false);
            // Removes any PTT flag file left over, so a new connection never starts in the sending
            // state.
            auDGE();

            de.lanrito.frn.client.sEsSE.NTeDI().aI();
        }
    }

    /**
     * Tries ports 55000 to 55999 in order and returns the first one a ServerSocket can bind, or -1
     * if all 1000 fail. The socket is closed before returning, so the port is only known to have
     * been free at the moment of the check.
     */
    private static int NTeDI_5() {
        NTeDI_12.debug("findFreeFrnClntCnslSocketPort() ...");
        for (int port = 55000; port <= 55999; port++) {
            NTeDI_12.debug("findFreeFrnClntCnslSocketPort(), trying port " + port);
            try (ServerSocket socket = new ServerSocket(port)) {
                NTeDI_12.debug("findFreeFrnClntCnslSocketPort(), free port: " + port);
                return port;
            } catch (IOException e) {
                NTeDI_12.error("Port " + port + " already in use.");
            }
        }
        return -1;
    }

    final void LkWAL() {
        // Set first, before any teardown call runs; only hyPhe clears it again.
        this.auDGE_2 = true;
        waRIc(false);
        DouNT(false);
        k();
        inGic(true);
        de.lanrito.frn.client.sEsSE s = de.lanrito.frn.client.sEsSE.NTeDI();
        s.aJ();
        f();
        inGic(false);
    }

    /**
     * Truncate after 50 characters, including any blank at the end!
     *
     * @param str Description
     * @return str Max. 50 characters long
     */
    private static String WoRTa_2(String str) {
        // null and strings of 50 characters or fewer are returned unchanged; a 60-character string
        // keeps its first 50.
        if (str != null && str.length() > 50) {
            str = str.substring(0, 50);
        }
        return str;
    }

    public final void ONEss(MouseEvent e) {
        if (((JButton) e.getSource()).isEnabled()) {
            NTeDI_12.debug("PTT button pressed.");
            // In PTT mode each press starts sending and clears the latch. In lock mode each press
            // toggles between start and stop.
            if (!this.ONEss_3.ABLal_2.isSelected()) {
                // PTT mode
                RablY();
                this.RtHER = false;
            } else {
                // Lock mode
                if (!this.RtHER) {
                    RablY();
                    this.RtHER = true;
                } else {
                    // Stop sending ...
                    auDGE();
                    this.RtHER = false;
                }
            }
        }
    }

    public final void WoRTa(MouseEvent e) {
        if (((JButton) e.getSource()).isEnabled()) {
            NTeDI_12.debug("PTT button released.");
            // In lock mode, releasing the mouse keeps the button drawn as pressed and red; sending
            // is switched only by the press handler.
            if (!this.ONEss_3.ABLal_2.isSelected()) {
                // PTT mode
                auDGE();
            } else {
                // Lock mode
                this.ONEss_3.HyRAn.getModel().setArmed(true);
                this.ONEss_3.HyRAn.getModel().setPressed(true);
                this.ONEss_3.HyRAn.setForeground(Color.RED);
            }
        }
    }

    public final void YaNpr() {
        if (this.ONEss_3.HyRAn.isEnabled() && this.ecTAx_2) {
            // While the key is held, further press events arrive without a release in between.
            // They are ignored until tiNSL clears the flag, so one press toggles lock mode only
            // once.
            if (!this.ioNsh) {
                NTeDI_12.debug("PTT key pressed.");
                this.ioNsh = true;
                if (!this.ONEss_3.ABLal_2.isSelected()) {
                    // PTT mode
                    this.ONEss_3.HyRAn.getModel().setArmed(true);
                    this.ONEss_3.HyRAn.getModel().setPressed(true);
                    this.ONEss_3.HyRAn.setForeground(Color.RED);

                    RablY(); // Create PTT-Enabled
                    this.RtHER = false;
                } else {
                    // Lock mode
                    if (!this.RtHER) {
                        this.ONEss_3.HyRAn.getModel().setArmed(true);
                        this.ONEss_3.HyRAn.getModel().setPressed(true);
                        this.ONEss_3.HyRAn.setForeground(Color.RED);

                        RablY(); // Create PTT-Enabled
                        this.RtHER = true;
                    } else {
                        // Stop sending ...
                        this.ONEss_3.HyRAn.getModel().setArmed(false);
                        this.ONEss_3.HyRAn.getModel().setPressed(false);
                        this.ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));

                        auDGE(); // Delete PTT-Enabled
                        this.RtHER = false;
                    }
                }
            }
        }
    }

    public final void tiNSL() {
        if (this.ONEss_3.HyRAn.isEnabled() && this.ecTAx_2) {
            if (this.ioNsh) {
                NTeDI_12.debug("PTT key released.");
                this.ioNsh = false;
                // In lock mode, releasing the key only clears ioNsh. The latch and the flag file
                // stay until the next press.
                if (!this.ONEss_3.ABLal_2.isSelected()) {
                    // PTT mode
                    this.ONEss_3.HyRAn.getModel().setArmed(false);
                    this.ONEss_3.HyRAn.getModel().setPressed(false);
                    this.ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));

                    auDGE(); // Delete PTT-Enabled
                }
            }
        }
    }

    public final void NTeDI(ActionEvent e) {
        // Only unticking lock mode acts: if PTT is latched, sending stops and the latch is
        // cleared. Ticking it changes nothing.
        if (!((JCheckBox) e.getSource()).isSelected()) {
            if (this.RtHER) {
                if (this.ONEss_3.HyRAn.isEnabled()) {
                    this.ONEss_3.HyRAn.getModel().setArmed(false);
                    this.ONEss_3.HyRAn.getModel().setPressed(false);
                    this.ONEss_3.HyRAn.setForeground(UIManager.getColor("Button.foreground"));
                }
                auDGE();
                this.RtHER = false;
            }
        }
    }

    /**
     * Creates the PTT flag file if enabled in the settings.
     */
    private void RablY() {
        // The setting is read again on every call. createNewFile returns false when the file
        // already exists, and tiNSL_2 then keeps its value.
        if ("yes".equals(de.lanrito.frn.client.icani.NTeDI().EACHE())) {
            try {
                File pttEnabled = new File(Client.IcTin);
                pttEnabled.getParentFile().mkdirs();
                if (pttEnabled.createNewFile()) {
                    this.tiNSL_2 = true;
                    NTeDI_12.debug(Client.IcTin + " created.");
                }
            } catch (IOException e) {
                NTeDI_12.error(e);
            }
        }
    }

    /**
     * Deletes the PTT flag file if enabled in the settings.
     */
    private void auDGE() {
        // Deleting a file that is not there returns false and is not treated as an error; tiNSL_2
        // then stays as it is.
        if ("yes".equals(de.lanrito.frn.client.icani.NTeDI().EACHE())) {
            File pttEnabled = new File(Client.IcTin);
            if (pttEnabled.delete()) {
                this.tiNSL_2 = false;
                NTeDI_12.debug(Client.IcTin + " deleted.");
            }
        }
    }

    @Override
    public final void whiNT() {
        JOptionPane.showMessageDialog(this.ONEss_3,
                "Error #0981, Use period of this program version exceeded. Update required! Refer to https://updates.example/client.html", "Error",
                JOptionPane.ERROR_MESSAGE);

        // Close the window as if the user closed it
        WindowEvent we = new WindowEvent(this.ONEss_3, WindowEvent.WINDOW_CLOSING);
        this.NTeDI(we);
    }

    public final void ateDI() {
        // The three menu items act as one exclusive group; they are only updated when hyPhe_3 is
        // set.
        if (hyPhe_3) {
            NTeDI_17.setState(true);
            ONEss_7.setState(false);
            WoRTa_6.setState(false);
            ioNsh();
        }

        // Store status AB
        de.lanrito.frn.client.icani iniFile = de.lanrito.frn.client.icani.NTeDI();
        iniFile.OtSEL("AB");
        inGic(true);
        iniFile.aC();
        inGic(false);
        // Only with state 2 is the status also passed on through inGic; in every state it is saved
        // to the INI file.
        if (WoRTa == 2) {
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().BANnE("2");
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().YaNpr(true);
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI_2().RablY(true);
            if (de.lanrito.frn.client.gui.ONEss.ONEss != -1) {
                GRagE_2 = true;
            }
        }
        ioNsh(false);
        IcTin();
        U();

        String network = de.lanrito.frn.client.icani.NTeDI().rvErs();
        DouNT(network + ", QRT", " ");
    }

    public final void ieRow() {
        if (hyPhe_3) {
            NTeDI_17.setState(false);
            ONEss_7.setState(true);
            WoRTa_6.setState(false);
            ioNsh();
        }

        // Store status NA
        de.lanrito.frn.client.icani iniFile = de.lanrito.frn.client.icani.NTeDI();
        iniFile.OtSEL("NA");

        inGic(true);
        iniFile.aC();
        inGic(false);

        if (WoRTa == 2) {
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().BANnE("1");
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().YaNpr(true);
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
        }
        ioNsh(false);
        IcTin();
        U();

        String network = de.lanrito.frn.client.icani.NTeDI().rvErs();
        DouNT(network + ", QRL", " ");
    }

    public final void GRagE() {
        if (hyPhe_3) {
            NTeDI_17.setState(false);
            ONEss_7.setState(false);
            WoRTa_6.setState(true);
            ioNsh();
        }

        // Store status AV
        de.lanrito.frn.client.icani iniFile = de.lanrito.frn.client.icani.NTeDI();
        iniFile.OtSEL("AV");
        inGic(true);
        iniFile.aC();
        inGic(false);
        if (WoRTa == 2) {
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().BANnE("0");
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().YaNpr(false);
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
        }

        // PTT by key is available in "PC" mode when connected
        if ("PC".equals(iniFile.HyRAn()) && "yes".equals(iniFile.EACHE()) && WoRTa == 2) {
            this.ecTAx_2 = true;
            this.ONEss_3.HyRAn.setEnabled(true);
            this.ONEss_3.HyRAn.setForeground(Color.RED);
            this.RtHER = false;
            this.ONEss_3.ABLal_2.setEnabled(true);
        } else {
            ioNsh(false);
        }
        IcTin();
        U();

        String network = de.lanrito.frn.client.icani.NTeDI().rvErs();
        DouNT(network + ", QRV", " ");
    }

    private void IcTin() {
        // Queued on the event thread, so the repaint sees the changes made during the current
        // event.
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                ONEss_3.ONEss_12.revalidate();
                ONEss_3.ONEss_12.repaint();
                ONEss_3.NTeDI_18.revalidate();
                ONEss_3.NTeDI_18.repaint();
                ONEss_3.WoRTa_10.revalidate();
                ONEss_3.WoRTa_10.repaint();
                ONEss_3.HyRAn.revalidate();
                ONEss_3.HyRAn.repaint();
                ONEss_3.ABLal_2.revalidate();
                ONEss_3.ABLal_2.repaint();
                ONEss_3.NTeDI_4.revalidate();
                ONEss_3.NTeDI_4.repaint();
            }
        });
    }

    /**
     * Sets up the view for "PC Only" mode.
     */
    public final void FOriL() {
        ONEss_3.DouNT_8.setText("PC Only");
        ONEss_3.DouNT_8.setEnabled(false);
        ONEss_3.eRsHe.setEnabled(true);

        ONEss_3.iTChi.setEnabled(false);

        ONEss_3.atiMe_4.setText("");
        ONEss_3.atiMe_4.setEnabled(false);

        ONEss_3.icani_5.setText(de.lanrito.frn.client.icani.rIToR);
        ONEss_3.icani_5.setEnabled(false);

        ONEss_3.WoRTa_3.setSelected(true);
        ONEss_3.WoRTa_3.setEnabled(true);

        ONEss_3.sEsSE_5.setText("0");
        ONEss_3.sEsSE_5.setEnabled(false);

        ONEss_3.IcTin_4.setText("0");
        ONEss_3.IcTin_4.setEnabled(false);

        ONEss_3.ONEss_19.setText("0");
        ONEss_3.ONEss_19.setEnabled(false);

        ONEss_3.FOriL_4.setText("150");
        ONEss_3.FOriL_4.setEnabled(false);

        ONEss_3.deRMe_4.setText("0");
        ONEss_3.deRMe_4.setEnabled(false);

        ONEss_3.HyRAn_5.setText("0");
        ONEss_3.HyRAn_5.setEnabled(false);

        ONEss_3.ABLal_4.setText("0");
        ONEss_3.ABLal_4.setEnabled(false);

        ONEss_3.BANnE_4.setSelected("yes".equals("no"));
        ONEss_3.BANnE_4.setEnabled(false);

        ONEss_3.cImaR_2.setText("15");
        ONEss_3.cImaR_2.setEnabled(false);

        ONEss_3.ONEss_20.setText("");
        ONEss_3.ONEss_20.setEnabled(false);

        ONEss_3.ONEss_14.setEnabled(false);

        sEsSE();
        atiMe();
    }

}
