package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController implements NativeKeyListener,
		de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI,
		de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe,
		de.lanrito.frn.client.hyPhe, ComponentListener, WindowStateListener {

	protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

	de.lanrito.frn.client.gui.ONEss ONEss_3;

	private int WoRTa = 0;

	String RICKN;

	/**
	 * table model listener; gibt den Zustand der Checkbox in Spalte 0
	 * zusammen mit dem Kontext aus Spalte 2 weiter.
	 */
	final class NTeDI
		implements TableModelListener {

		private ClientFrameController ONEss;

		NTeDI()
			{ this.ONEss = ClientFrameController.this; }

		@Override
		public final void tableChanged(TableModelEvent e) {
			// Only the first row of the event is read, so an event spanning several rows forwards
			// just one.
			int row = e.getFirstRow();
			int column;

			// Only edits to the checkbox column are forwarded; events for all columns (column -1)
			// are ignored too.
			if((column = e.getColumn()) == 0) {
				TableModel model = (TableModel)e.getSource();
				// The casts require column 0 to hold a Boolean and column 2 a String.
				Boolean checked =
						(Boolean)model.getValueAt(row, column);
				String ctx = (String)model.getValueAt(row, 2);

				NTeDI_12.debug(ctx +":" +checked);

				de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI()
						.NTeDI(ctx, checked);
			}
		}
	}

	public final void deBoS() {
		// The root depends on the working directory at runtime, not on where the program is
		// installed.
		File rootPath = new File(System.getProperty("user.dir")
				+File.separator+"subprocess");

		NTeDI_12.debug("rootPath" +": " +rootPath.getAbsolutePath());

		FileSystemView fsv = new ONEss(rootPath);

		final JFileChooser fileChooser = new JFileChooser(fsv);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Runs before the dialog is shown, so the user never gets an enabled new-folder button.
		NTeDI(fileChooser);

		// Drops the "all files" entry, so only the view's own filters remain.
		fileChooser.setAcceptAllFileFilterUsed(false);

		fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseSoundsDir"));
		fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectSoundsDir"));
		fileChooser.setApproveButtonMnemonic('s');
		fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSoundsDir"));

		File selectedDir;
		if(fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
			if((selectedDir = fileChooser.getSelectedFile()) != null) {
				NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

				// Keeps only the part below rootPath by cutting its length plus one separator.
				// Example: root "/app/subprocess", selection "/app/subprocess/sounds" gives
				// "sounds". This assumes the selection lies strictly below rootPath.
				ONEss_3.RICKN_2.setText(selectedDir.getAbsolutePath()
						.substring(rootPath.getAbsolutePath().length()+1));
			}
		}
	}
	private String deBoS;

	public final void rvErs() {
		File rootPath = new File(System.getProperty("user.dir")
				+File.separator+"subprocess");

		NTeDI_12.debug("rootPath" +": " +rootPath.getAbsolutePath());

		FileSystemView fsv = new ONEss(rootPath);

		final JFileChooser fileChooser = new JFileChooser(fsv);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		NTeDI(fileChooser);

		fileChooser.setAcceptAllFileFilterUsed(false);

		fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseHoursDir"));
		fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectHoursDir"));
		fileChooser.setApproveButtonMnemonic('s');
		fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectHoursDir"));

		File selectedDir;
		if(fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
			selectedDir = fileChooser.getSelectedFile();
			NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

			if(selectedDir != null) {
				NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

				// Same relative-path cut as in deBoS, here for the hours directory field.
				ONEss_3.hyPhe_7.setText(selectedDir.getAbsolutePath()
						.substring(rootPath.getAbsolutePath().length()+1));
			}
		}
	}
	private String rvErs;

	public final void rESse() {
		File rootPath = new File(System.getProperty("user.dir")
				+File.separator+"subprocess");

		NTeDI_12.debug("rootPath" +": " +rootPath.getAbsolutePath());

		FileSystemView fsv = new ONEss(rootPath);

		final JFileChooser fileChooser = new JFileChooser(fsv);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		NTeDI(fileChooser);

		fileChooser.setAcceptAllFileFilterUsed(false);

		fileChooser.setDialogTitle(
				de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseInformerDir"));
		fileChooser.setApproveButtonText(
				de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectInformerDir"));
		fileChooser.setApproveButtonMnemonic('s');
		fileChooser.setApproveButtonToolTipText(
				de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectInformerDir"));

		File selectedDir;
		if(fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
			selectedDir = fileChooser.getSelectedFile();
			NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

			if(selectedDir != null) {
				NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

				// Same relative-path cut, here for the informer directory field.
				ONEss_3.LkWAL_6.setText(
						selectedDir.getAbsolutePath().substring(
							rootPath.getAbsolutePath().length()+1));
			}
		}
	}
	private String rESse;

	public final void RICKN() {
		File rootPath = new File(System.getProperty("user.dir")
				+File.separator+"subprocess");

		NTeDI_12.debug("rootPath" +": " +rootPath.getAbsolutePath());

		FileSystemView fsv = new ONEss(rootPath);

		final JFileChooser fileChooser = new JFileChooser(fsv);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		NTeDI(fileChooser);

		fileChooser.setAcceptAllFileFilterUsed(false);

		fileChooser.setDialogTitle(
				de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseRecorderDir"));
		fileChooser.setApproveButtonText(
				de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectRecorderDir"));
		fileChooser.setApproveButtonMnemonic('s');
		fileChooser.setApproveButtonToolTipText(
				de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectRecorderDir"));

		File selectedDir;
		if(fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
			selectedDir = fileChooser.getSelectedFile();
			NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

			if(selectedDir != null) {
				NTeDI_12.debug("selected dir" +": " +selectedDir.getAbsolutePath());

				// Same relative-path cut, here for the recorder directory field.
				ONEss_3.GaRdi_4.setText(
						selectedDir.getAbsolutePath().substring(
							rootPath.getAbsolutePath().length()+1));
			}
		}
	}

	/** deaktiviert rekursiv den "neuer Ordner"-Button im Dateiauswahldialog */
	private void NTeDI(Container c) {
		// Walks the whole component tree, because the button sits inside nested panels.
		final int len = c.getComponentCount();
		for(int i=0;i< len;i++) {
			Component comp = c.getComponent(i);
			if(comp instanceof JButton) {
				JButton b = (JButton)comp;
				Icon icon = b.getIcon();
				// Compares by identity, so only a button using the exact icon instance from the
				// current look and feel is disabled.
				if(icon != null && icon == UIManager.getIcon("FileChooser.newFolderIcon"))
					b.setEnabled(false);
			}
			else if(comp instanceof Container) {
				NTeDI((Container) comp);
			}
		}
	}

	private int atiMe = 0;
	private int deRMe = 0;
}
