package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
import de.lanrito.frn.client.values.SysmanServerComboBoxItem;
import java.awt.Color;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController
    implements NativeKeyListener, de.lanrito.frn.client.WoRTa,
               de.lanrito.frn.client.ateDI, de.lanrito.frn.client.atiMe,
               de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener,
               WindowStateListener {

    protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

    private static ClientFrameController NTeDI_2 = null;

    private int WoRTa = 0;
    private SimpleDateFormat WoRTa_2 =
        new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    String RICKN;
    private String cImaR;
    private boolean ioNsh = false;
    private boolean ecTAx_2 = false;
    private boolean RtHER = false;
    private int waRIc;
    private int DouNT = -1;
    private int ioNsh_2 = -1;
    int RablY = 0;
    int auDGE = 0;

    final class NTeDI implements TableModelListener {
        private ClientFrameController owner;

        NTeDI() {
            this.owner = ClientFrameController.this;
        }

        @Override
        public final void tableChanged(TableModelEvent e) {
            int row = e.getFirstRow();
            int column = e.getColumn();
            
            // Only column 0 changes act. Whole-row events report column -1 (ALL_COLUMNS) and are
            // ignored. Column 0 must hold a Boolean and column 2 a String, or the casts throw.
            if (column == 0) {
                TableModel model = (TableModel)e.getSource();
                Boolean checked = (Boolean) model.getValueAt(row, column);
                String context = (String) model.getValueAt(row, 2);

                NTeDI_12.debug(context + ":" + checked);
                
                de.lanrito.frn.client.inGic.NTeDI()
               	  .NTeDI_2()
                  .NTeDI()
                  .NTeDI(context, checked);
            }
        }
    }

    public final void oNEws() {
        ONEss_3.IENEL_2.setText(((de.lanrito.frn.client.gui.NTeDI)ONEss_3.ecTAx_4.getSelectedItem()).ONEss());
        LArAm();
        ONEss_3.NTeDI_32.invalidate();
    }

    private void LArAm() {
        URL webSiteUrl = null;
        try {
            // A malformed address is only logged, and NTeDI_32 then gets the raw string with a
            // null URL.
            webSiteUrl = new URL(((de.lanrito.frn.client.gui.NTeDI)ONEss_3.ecTAx_4.getSelectedItem()).WoRTa());
        } catch (MalformedURLException ex) {
            NTeDI_12.error(ex);
        }
        ONEss_3.NTeDI_32.NTeDI(
            ((de.lanrito.frn.client.gui.NTeDI)ONEss_3.ecTAx_4.getSelectedItem()).WoRTa(), webSiteUrl);
        ONEss_3.NTeDI_32.invalidate();
    }

    /**
     * WoRTa is 2 only between the protocol start in waRIc and h(), which sets it back to 0.
     * Outside that state the button text is left alone.
     */
    public final void Cosin() {
        if (WoRTa == 2) {
            ONEss_3.FOriL.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnConnect"));
        }
    }

    /**
     * Rebuilds the server list from the ini file. The ini server is added only when the model
     * lookup returns -1, and it is then selected.
     */
    public final void PHElA() {
        de.lanrito.frn.client.icani iniFile =
            de.lanrito.frn.client.icani.NTeDI();

        ONEss_3.NTeDI_9.removeAllItems();

        WoRTa(true);
        
        if (((IcTin)ONEss_3.NTeDI_9.getModel()).WoRTa(iniFile.ECtAt()) == -1) {
            ONEss_3.NTeDI_9.addItem(
                new GRagE(iniFile.ECtAt(), iniFile.HyRAn_3() + "",
                                                  iniFile.rvErs()));
        }

        ((IcTin)ONEss_3.NTeDI_9.getModel()).waRIc(iniFile.ECtAt());
        
    }

    /**
     * Sends a one-line password request to the chosen sysman server and shows success only if the
     * single reply line is "OK", ignoring case. Any missing field, bad address, network error or
     * timeout ends in the failure dialog.
     */
    public final void a() {

        String callsign = ONEss_3.WoRTa_13.getText();
        String operator = ONEss_3.ateDI_5.getText();
        String emailaddr = ONEss_3.RtHER_7.getText();

        if (callsign == null || operator == null || emailaddr == null
            || callsign.trim().isEmpty() || operator.trim().isEmpty()
            || emailaddr.trim().isEmpty()) {
            JOptionPane.showMessageDialog(
                ONEss_3,
                de.lanrito.frn.client.NTeDI.NTeDI_2(
                    "msgPasswordRequestFailed"), "Error", JOptionPane.ERROR_MESSAGE);

            return;
        }
        
        // Trimming happens only after the null and blank checks, so the values sent never have
        // surrounding spaces.
        callsign = callsign.trim();
        operator = operator.trim();
        emailaddr = emailaddr.trim();
       
        if (inGic_5(emailaddr) == false) {
            JOptionPane.showMessageDialog(
                ONEss_3,
                de.lanrito.frn.client.NTeDI.NTeDI_2(
                    "msgInvalidEMailAddrInputFormat"),
                UIManager.getString("OptionPane.messageDialogTitle",
                                                ONEss_3.getLocale()),
                JOptionPane.WARNING_MESSAGE);
            return;
        }
        
        String response = null;

        // port of the sysman server's password request service
        int sysmanPort = 10025;

        Socket socket = null;
        BufferedReader in = null; 
        PrintStream out = null;
        
        try {
            String destHost = ((SysmanServerComboBoxItem)ONEss_3.NTeDI_8.getSelectedItem()).C();
            socket = new Socket(destHost, sysmanPort);
            // readLine gives up after 5 s of silence with a SocketTimeoutException. That is an
            // IOException, so it leaves response null and the failure dialog is shown.
            socket.setSoTimeout(5000);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                                                          de.lanrito.frn.client.icani
                                                              .NTeDI().sEsSE()));
            // Both streams use the same charset from the ini file, so the request and the reply
            // are encoded alike. The stream flushes on println.
            out = new PrintStream(socket.getOutputStream(), true,
                                                          de.lanrito.frn.client.icani
                                                              .NTeDI().sEsSE());

            String bc = ONEss_3.DouNT_8.getText(), d;
            // An empty field is sent as "PC Only" so the BC tag is never empty.
            if (bc.isEmpty()) bc = "PC Only";
                
            // The text from ecTAx_8 is used as is when APSeC is "yes". Otherwise Client.NTeDI_2
            // and a space are put in front of it.
            if ("yes".equals(de.lanrito.frn.client.icani.NTeDI().APSeC()) ) {
                d = WoRTa_2(ONEss_3.ecTAx_8.getText()); 
            } else {
                d = WoRTa_2(Client.NTeDI_2
                         + " " + ONEss_3.ecTAx_8.getText()); }
    
            String request = "IG:" +
                "<ON>" + callsign + ", " + operator + "</ON>"
                + "<EA>" + emailaddr + "</EA>"
                + "<BC>" + bc + "</BC>"
                + "<DS>" + d + "</DS>"
                + "<NN>" + ONEss_3.DouNT_3.getSelectedItem() + "</NN>"
                + "<CT>" + ONEss_3.inGic_11.getText() + " - "
                + ONEss_3.waRIc_9.getText() + "</CT>";

            NTeDI_12.debug("request=[" + request + "] to " + destHost);
            
            out.println(request);
            out.flush();

            response = in.readLine();
            
            // End of stream means the server closed without replying. This is raised as an
            // IOException so it takes the same failure path as other errors.
            if (response == null) {
                throw new IOException("EOS");
            }

            NTeDI_12.debug(destHost + " response" + " [" + response + "]");   
    
        } catch (UnknownHostException ex) {
            NTeDI_12.error(ex);
        } catch (IOException ex) {
            NTeDI_12.error(ex);
        } finally {
            // Closing errors are ignored. The result depends only on response, which is already
            // set or still null.
            try {
                if (out != null) out.close();
                if (in != null) in.close();
                if (socket != null) socket.close();                    
            }
            catch (IOException ex) {
            }                
        }

        if (response != null && "OK".equalsIgnoreCase(response)) {
            JOptionPane.showMessageDialog(
                ONEss_3,
                de.lanrito.frn.client.NTeDI.NTeDI_2(
                    "msgPasswordRequestSuccess"), "Info", JOptionPane.INFORMATION_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(ONEss_3, de.lanrito.frn.client.NTeDI.NTeDI_2(
                    "msgPasswordRequestFailed"), "Error", JOptionPane.ERROR_MESSAGE);
        }        
    }

    de.lanrito.frn.client.gui.ONEss ONEss_3;

    private String deBoS;
    private String rvErs;
    private String rESse;
    
    private String RDEra;
    private Color NTeDI_6;

    private ClientFrameController$78 NTeDI_9;
    
    int YaNpr = -1;

    private de.lanrito.frn.client.ABLal NTeDI_18 = null;
    
    private int ieRow = -1;
    private int GRagE = -1;
    private int IcTin = -1;
    private int FOriL = 0;
    private int HyRAn = 0;
    private int atiMe = 0;
    private int deRMe = 0;
    private int ABLal = 0;
    private int GaRdi = 0;

    @Override
    public final void b() {
        NTeDI_12.debug("onSubProcessStarted()");
    }

    @Override
    public final void ONEss(String info) {
    	NTeDI_12.debug(">>> using Morgan's FRNClientConsole " + info + " <<<");
    }
 
    @Override
    public final void WoRTa(String info) {
        NTeDI_12.debug("onSubProcessConnecting(" + info + ")");
        
        waRIc(false);
        DouNT(false);
        
        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectingTo") + " " + info + " ...";
        NTeDI_6 = Color.YELLOW;
        A();
        ad();          

        DouNT(de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectingTo"), info);
        waRIc("Connection", "Connecting to " + info + " ...");
    }

    @Override
    public final void inGic(String info) {
        NTeDI_12.debug("onSubProcessLoggedInPhase1(" + info + ")");

    	hyPhe.NTeDI(ONEss_3).setVisible(false);

        cImaR = info;

        NTeDI_12.debug("Logged in as " + cImaR);

        // Tab 1 stays disabled once logged in.
        ONEss_3.NTeDI_22.setEnabledAt(1, false);

        // ADMIN shares this first group and tab 2 with the owner levels, but not the second group
        // and tab 3 below. Level names are compared ignoring case.
        if ("OWNER".equalsIgnoreCase(cImaR) ||
            "SERVOWNER".equalsIgnoreCase(cImaR) ||
            "NETOWNER".equalsIgnoreCase(cImaR) ||
            "ADMIN".equalsIgnoreCase(cImaR)) {
            ONEss_3.inGic_7.setEnabled(true);
            ONEss_3.BANnE_2.setEnabled(true);
            ONEss_3.eLesT.setEnabled(true);
            ONEss_3.IENEL.setEnabled(true);

            ONEss_3.NTeDI_22.setEnabledAt(2, true);
        } else {
            ONEss_3.inGic_7.setEnabled(false);
            ONEss_3.BANnE_2.setEnabled(false);
            ONEss_3.eLesT.setEnabled(false);
            ONEss_3.IENEL.setEnabled(false);

            ONEss_3.NTeDI_22.setEnabledAt(2, false);
        }

        if ("OWNER".equalsIgnoreCase(cImaR) ||
            "SERVOWNER".equalsIgnoreCase(cImaR) ||
            "NETOWNER".equalsIgnoreCase(cImaR)) {
            ONEss_3.ieRow_3.setEnabled(true);
            ONEss_3.rESse.setEnabled(true);
            ONEss_3.tiNSL_4.setEnabled(true);
            ONEss_3.NTeDI_22.setEnabledAt(3, true);
        } else {
            ONEss_3.ieRow_3.setEnabled(false);
            ONEss_3.rESse.setEnabled(false);
            ONEss_3.tiNSL_4.setEnabled(false);
            ONEss_3.NTeDI_22.setEnabledAt(3, false);
        }
        // The radio buttons map to codes: ONEss_12 to "2", NTeDI_18 to "1" and WoRTa_10 to "0". If
        // none is selected, nothing is sent.
        if (ONEss_3.ONEss_12.isSelected()) {
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().MERWI("2");
        } else if (ONEss_3.NTeDI_18.isSelected()) {
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().MERWI("1");
        } else if (ONEss_3.WoRTa_10.isSelected()) {
            de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().MERWI("0");
        }
    }

    @Override
    public final void c() {
        NTeDI_12.debug("onSubProcessLoggedInPhase2()");
    }

    @Override
    public final void d() {
        NTeDI_12.debug("onSubProcessLoggedInPhase3()");
    }

    @Override
    public final void waRIc(
        final String connectionString) {
        NTeDI_12.debug("onSubProcessFrnProtocolInitiated(" +
                              connectionString + ")");

        inGic(false);
        WoRTa = 2;
        ioNsh();

        de.lanrito.frn.client.aprs.NTeDI.NTeDI().NTeDI(true);
        
        // Splits on every colon and reads the first four fields, so a string with fewer than four
        // fields throws ArrayIndexOutOfBoundsException, and anything after a fourth colon is
        // dropped. For "c1: host:10024:NET" this gives id "c1", server "host" (only this field is
        // trimmed), port "10024" and net "NET".
        String[] parts = connectionString.split(":");
        final String connectionId = parts[0];
        final String srv = parts[1].trim();
        final String prt = parts[2];
        final String net = parts[3];

        // The combo box and labels are changed later on the event thread. cImaR is read when this
        // runs, so the access level from inGic must already be stored or toLowerCase throws.
        SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public final void run()
                {
                    // If the server is already in the list it gets selected and its port and net
                    // are updated. Otherwise it is added first and then selected, so the list
                    // never holds it twice.
                    if (((IcTin)ONEss_3.NTeDI_9.getModel()).waRIc(srv)) {
                        GRagE item = (GRagE)ONEss_3.NTeDI_9.getModel().getSelectedItem();
                            
                        item.ABLal(prt);
                        item.GaRdi(net);
                    } else {
                        ONEss_3.NTeDI_9.addItem(new GRagE(srv, prt, net));

                        ((IcTin)ONEss_3.NTeDI_9.getModel()).waRIc(srv);}

                    ONEss_3.GRagE_4.setText(prt);
                    ONEss_3.inGic_5.setSelectedItem(net);
                    ONEss_3.FOriL.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnDisconnect"));

                    waRIc("Access", cImaR.toLowerCase() +
                                                  " @ " + ONEss_3.NTeDI_9.waRIc() + ":" + ONEss_3.GRagE_4.getText() +
                                                  "/" + ONEss_3.inGic_5.waRIc());

                }
            });        

        RDEra = de.lanrito.frn.client.NTeDI.NTeDI_2("strConnectedTo") + " " + (
                                    connectionString);
        NTeDI_6 = UIManager.getColor("Label.background");
        A();
        ONEss_3.NTeDI_9.setEnabled(false);
        ONEss_3.NTeDI_9.setComponentPopupMenu(null);
        ONEss_3.GRagE_4.setEnabled(false);

        LatSo();

        ONEss_3.whiNT_4.setEnabled(true);

        ONEss_3.ioNsh_2.setSelected(false);
        ONEss_3.ioNsh_2.setEnabled(false);
        ONEss_3.NTeDI_27.setText("");
        ONEss_3.NTeDI_27.setForeground(Color.GRAY);

        de.lanrito.frn.client.icani iniFile =
                 de.lanrito.frn.client.icani.NTeDI();

        // The same three buttons decide the mode here. The WoRTa_10 branch enables HyRAn and
        // ABLal_2 only when the ini file says "PC" and EACHE is "yes".
        if (ONEss_3.WoRTa_10.isSelected()) {
             if ("PC".equals(iniFile.HyRAn()) &&
                 "yes".equals(iniFile.EACHE())) {
                 ecTAx_2 = true;
                 ONEss_3.HyRAn.setEnabled(true);
                 ONEss_3.HyRAn.setForeground(Color.RED);
                 RtHER = false;

                 ONEss_3.ABLal_2.setEnabled(true);
             } else {
                 ioNsh(false);
             }
             IcTin();
             // BANnE is sent only when deBoS holds the value tied to the selected button: "AV"
             // gives "0", "NA" gives "1" and "AB" gives "2".
             if (iniFile.deBoS().equals("AV")) {
                 de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().BANnE("0");
             }
             de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().YaNpr(false);
             de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
         } else {
             ioNsh(false);

             IcTin();

             if (ONEss_3.NTeDI_18.isSelected()) {
                 if (iniFile.deBoS().equals
                     ("NA")) {
                     de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().BANnE("1");}
                 de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().YaNpr(true);                                                                                   

                 de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI_2().RablY(false);
             } else if (ONEss_3.ONEss_12.isSelected()) {
                 if (iniFile.deBoS().
                     equals("AB")) {
                     de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().BANnE("2");                        
                 }

                 de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().YaNpr(true);
                 de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI_2().RablY(true);
            }
        }                                                                
        ONEss_3.deRMe.setEnabled(true);
        de.lanrito.frn.client.gui.ONEss.ONEss = -1;

        rESse = de.lanrito.frn.client.icani.NTeDI().RablY() + ", " + de.lanrito.frn.client.icani.NTeDI().auDGE();
        // This has the form "RablY, auDGE; ateDI - ieRow", built from the ini values.
        RICKN = rESse + "; " + de.lanrito.frn.client.icani.NTeDI().ateDI() +
          " - " + de.lanrito.frn.client.icani.NTeDI().ieRow();

        // "???" remains when no button is selected. Otherwise ONEss_12 gives QRT, NTeDI_18 gives
        // QRL and WoRTa_10 gives QRV.
        String qState = "???";
        if (ONEss_3.ONEss_12.isSelected()) {
          qState = "QRT";
        } else if (ONEss_3.NTeDI_18.isSelected()) {
          qState = "QRL";
        } else if (ONEss_3.WoRTa_10.isSelected()) {
          qState = "QRV";
        }
        
        DouNT(
              de.lanrito.frn.client.icani.NTeDI().rvErs() + ", " + qState, " "
              );
    }          
    
    @Override
    public final void e() {
        NTeDI_12.debug("onSubProcessDisconnecting() ...");
        waRIc(false);
    }

    @Override
    public final void f() {
        NTeDI_12.debug("onSubProcessDisconnected()");
        i();

        waRIc("Connection", "Offline");
        waRIc("Access", "disconnected @ " + ONEss_3.NTeDI_9.waRIc() + ":" +
                                                 ONEss_3.GRagE_4.getText() +
                                                 "/" + ONEss_3.inGic_5.waRIc());

        de.lanrito.frn.client.inGic.NTeDI().ap();
    }

    @Override
    public final void g() {
        NTeDI_12.debug("onSubProcessPeerDisconnected()");
        // Unlike f(), a peer disconnect also runs waRIc(false), DouNT(false) and k() before i().
        waRIc(false);
        DouNT(false);
        k();
        
        i();
                                    
        waRIc("Connection", "Offline");
        waRIc("Access", "disconnected @ " + ONEss_3.NTeDI_9.waRIc() + ":" +
                                                 ONEss_3.GRagE_4.getText() +
                                                 "/" + ONEss_3.inGic_5.waRIc());                        
    }
    
    @Override
    public final void h() {
        NTeDI_12.debug("onSubProcessDestroyed()");
       
        // Going back to 0 stops Cosin from relabelling the connect button until the next protocol
        // start.
        WoRTa = 0;
        ONEss_3.FOriL.setText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnConnect"));
        
        RDEra = " ";
        NTeDI_6 = UIManager.getColor("Label.background");
        A();

        i();

    }

}
