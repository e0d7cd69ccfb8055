package de.lanrito.frn.client.gui;

import de.lanrito.frn.client.IniFile;
import de.lanrito.frn.client.values.SystemManagerServerInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.swing.JOptionPane;

import org.apache.commons.lang3.StringEscapeUtils;

import com.thoughtworks.xstream.XStreamException;

/**
 * The "System info" item of the monitor tree: asks the system manager for its statistics with the
 * line "SMI" and shows the SMI element it answers with.
 */
final class ClientFrameController$49 implements Runnable {

	private ClientFrameController owner;

	ClientFrameController$49(ClientFrameController ta) {
		owner = ta;
	}

	@Override
	public final void run() {
		try {
			SystemManagerServerInfo info = request();
			Object[] rows = { "Application", info.getAppName(), "Release", info.getRelease(), "Copyright",
					info.getCopyright(), "Homepage", info.getHomepage(), "Online since", info.getOnlineSince(),
					"Requests", info.getNumberOfRequests(), "Servers (total / online)",
					info.getNumberOfServersTotal() + " / " + info.getNumberOfServersOnline(), "Most servers online",
					info.getMaxServersOnline() + " (" + info.getMaxServersTs() + ")", "Users (total / online)",
					info.getNumberOfUsersTotal() + " / " + info.getNumberOfUsersOnline(), "Most users online",
					info.getMaxUsersOnline() + " (" + info.getMaxUsersTs() + ")", "Statistics of", info.getStatisticsTs() };
			StringBuilder html = new StringBuilder("<html><table>");
			for (int i = 0; i < rows.length; i += 2) {
				html.append("<tr><td>").append(rows[i]).append(":</td><td>")
						.append(StringEscapeUtils.escapeHtml4(String.valueOf(rows[i + 1]))).append("</td></tr>");
			}
			JOptionPane.showMessageDialog(owner.ONEss_3, html.append("</table></html>").toString(),
					de.lanrito.frn.client.NTeDI.NTeDI_2("mItemTreeSystemInfo"), JOptionPane.INFORMATION_MESSAGE);
		} catch (IOException | XStreamException ex) {
			ClientFrameController.NTeDI_12.error("system info: " + ex);
			JOptionPane.showMessageDialog(owner.ONEss_3, ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Sends the request line and parses the answer. */
	SystemManagerServerInfo request() throws IOException {
		IniFile iniFile = IniFile.NTeDI();
		try (Socket socket = new Socket()) {
			// The same address, port and waits as the monitor's request.
			socket.connect(new InetSocketAddress(iniFile.OnOpe(), iniFile.icani_3()), 2000);
			socket.setSoTimeout(3000);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), iniFile.sEsSE()));
			PrintStream out = new PrintStream(socket.getOutputStream(), true, iniFile.sEsSE());
			out.println("SMI");
			String line = in.readLine();
			if (line == null) {
				throw new IOException("EOS");
			}
			return (SystemManagerServerInfo) owner.NTeDI_19.fromXML(line);
		}
	}
}
