/*
 * Backs the client window's settings and layout handlers. Export walks the working directory
 * recursively and zips only a fixed set of configuration files, keeping their paths relative to
 * that directory. Import unpacks a chosen archive under the working directory and asks before
 * overwriting; when anything was written it closes the window, starts Client.NTeDI_5 as a new
 * process and exits. Static access$ helpers act on a passed WoRTa and its ONEss_19 window: they
 * start daemon threads, track split-pane dividers, toggle input fields from checkboxes, and parse
 * text, key codes, versions and HTML sizes. Two inner classes forward table checkbox edits and
 * confine a file chooser to one directory.
 */
package de.lanrito.frn.client;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WoRTa implements RDEra, TRayS, eLesT, ComponentListener, WindowStateListener {

	protected static Log				 log		= LogFactory.getLog(WoRTa.class);

	/**
	 * Window whose components the handlers read and change; it is the parent of the file choosers
	 * and the restart message.
	 */
	de.lanrito.frn.client.ONEss			 ONEss_19;

	private SimpleDateFormat			 NTeDI_2	= new SimpleDateFormat("HH:mm:ss"); //$NON-NLS-1$

	private String						 TRayS;

	private int							 inGic		= 0;

	/**
	 * Current divider location of ONEss_19.NTeDI_17, refreshed by access$500 before it is compared
	 * with LkWAL.
	 */
	int									 hyPhe		= -1;

	/* Previous divider location, compared against hyPhe. */
	int									 LkWAL		= 1;
	/**
	 * Last divider location of ONEss_19.ONEss_12, set by access$600; it stays -1 until the first
	 * update.
	 */
	int									 YaNpr		= -1;

	private String						 iTChi;

	/**
	 * Reset to false by access$2700.
	 */
	private boolean						 LkWAL_2	= false;


	/**
	 * Export
	 */

	public final void U() {
		// The working directory is both the source of the export and the base that entry names are
		// made relative to.
		File rootPath = new File(System.getProperty("user.dir")); //$NON-NLS-1$
		log.debug("rootPath: " + rootPath.getAbsolutePath()); //$NON-NLS-1$
		JFileChooser fileChooser = new JFileChooser();
		FileFilter filter = new FileNameExtensionFilter("Settings ZIP File (*.zip)", "zip");
		fileChooser.setAcceptAllFileFilterUsed(false);
		fileChooser.addChoosableFileFilter(filter);
		fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.getString("dlgChooseSettingsZIPFile")); //$NON-NLS-1$
		fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.getString("btnSelectSettingsZIPFile")); //$NON-NLS-1$
		fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.getString("ttSelectSettingsZIPFile")); //$NON-NLS-1$
		int returnValue = fileChooser.showOpenDialog(ONEss_19);
		if (returnValue == JFileChooser.APPROVE_OPTION) {
			String selectedFilePath = fileChooser.getSelectedFile().getAbsolutePath();
			// The extension is added when the user types a bare name, so "backup" is written as
			// "backup.zip".
			if (selectedFilePath.endsWith(".zip") == false) //$NON-NLS-1$
				selectedFilePath += ".zip"; //$NON-NLS-1$
			FileOutputStream fos = null;
			ZipOutputStream zos = null;
			try {
				fos = new FileOutputStream(selectedFilePath);
				zos = new ZipOutputStream(fos);
				// Root and start directory are the same on the first call, so the recursion begins
				// with an empty relative directory.
				NTeDI(rootPath.getAbsolutePath(), rootPath.getAbsolutePath(), zos);
			}
			catch (FileNotFoundException ex) {
				log.error(ex);
				return;
			}
			catch (IOException ex) {
				log.error(ex);
				return;
			}
			finally {
				try {
					if (zos != null)
						zos.close();
				}
				catch (IOException e) {
					log.error(e);
				}
				try {
					if (fos != null)
						fos.close();
				}
				catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Recursively visits directoryPath and writes matching files into zos; rootPath is stripped
	 * from each path so entry names stay relative to it.
	 */
	private void NTeDI(String rootPath, String directoryPath, ZipOutputStream zos)
			throws IOException {

		File dir = new File(directoryPath);
		String[] files = dir.list();
		String filePath;

		for (String dirElement : files) {
			filePath = directoryPath + "/" + dirElement; //$NON-NLS-1$
			// The relative directory is directoryPath minus rootPath; with root "/a/app" and
			// directory "/a/app/subprocess" this gives "/subprocess", and the leading separator is
			// dropped next, leaving "subprocess".
			String currDirectory = directoryPath.replace(rootPath, "").trim(); //$NON-NLS-1$

			if (currDirectory.isEmpty() == false)
				currDirectory = currDirectory.substring(1);

			File f = new File(filePath);
			// Every subdirectory is descended into, but files deeper than "subprocess" are never
			// packed, because a relative directory such as "subprocess/x" matches neither the
			// empty string nor "subprocess".
			if (f.isDirectory()) {
				NTeDI(rootPath, filePath, zos);
			}
			else if ((currDirectory.isEmpty() && //
					(dirElement.equals("client.properties") || dirElement.equals("log4j.xml"))) || (currDirectory.equals("subprocess") && //$NON-NLS-1$ //$NON-NLS-2$
					!dirElement.contains("-default.") && //$NON-NLS-1$
					(dirElement.endsWith(".cfg.win") //$NON-NLS-1$
							|| dirElement.endsWith(".cfg.unix") //$NON-NLS-1$
							|| (dirElement.startsWith("gui") && dirElement.endsWith(".ini")) //$NON-NLS-1$ //$NON-NLS-2$
							|| (dirElement.startsWith("server") && dirElement.endsWith(".csv"))))) { //$NON-NLS-1$ //$NON-NLS-2$
				// Reached only for client.properties and log4j.xml in the root, or, in
				// "subprocess", for names without "-default." that end in .cfg.win or .cfg.unix,
				// or are gui*.ini or server*.csv; entry names use "/", such as
				// "subprocess/gui1.ini".
				ZipEntry ze = new ZipEntry(filePath.replace(rootPath + "/", "")); //$NON-NLS-1$ //$NON-NLS-2$
				zos.putNextEntry(ze);
				FileInputStream fis = new FileInputStream(filePath);
				try {
					// Copies in 1024-byte chunks; the entry is closed after the last chunk so the
					// next putNextEntry starts a fresh one, and the finally block closes the input
					// file even if writing fails.
					byte[] bytesRead = new byte[1024];
					int bytesNum;
					while ((bytesNum = fis.read(bytesRead)) > 0) {
						zos.write(bytesRead, 0, bytesNum);
					}
					zos.closeEntry();
				}
				finally {
					fis.close();
				}
			}
		}
	}

	/**
	 * Import
	 */

	public final void V() {
		// Extraction targets are resolved against this directory; File drops the appended trailing
		// separator, so its canonical path ends without one.
		File rootPath = new File(System.getProperty("user.dir") + File.separator); //$NON-NLS-1$
		log.debug("File.separator=" + File.separator); //$NON-NLS-1$
		log.debug("rootPath: " + rootPath.getAbsolutePath()); //$NON-NLS-1$
		JFileChooser fileChooser = new JFileChooser();
		NTeDI(fileChooser);
		FileFilter filter = new FileNameExtensionFilter("Settings ZIP File (*.zip)", "zip");
		fileChooser.setAcceptAllFileFilterUsed(false);
		fileChooser.addChoosableFileFilter(filter);
		fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.getString("dlgChooseSettingsZIPFile")); //$NON-NLS-1$
		fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.getString("btnSelectSettingsZIPFile")); //$NON-NLS-1$
		fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.getString("ttSelectSettingsZIPFile")); //$NON-NLS-1$
		int returnValue = fileChooser.showOpenDialog(ONEss_19);
		if (returnValue == JFileChooser.APPROVE_OPTION) {
			// Set once any entry is actually written; entries that were all skipped do not lead to
			// a restart.
			boolean restart = false;
			String selectedFilePath = fileChooser.getSelectedFile().getAbsolutePath();
			ZipInputStream zis = null;
			try {
				byte[] buffer = new byte[1024];
				zis = new ZipInputStream(new FileInputStream(selectedFilePath));
				ZipEntry zipEntry = zis.getNextEntry();
				while (zipEntry != null) {
					// Reject entries that would be extracted outside the target directory
					File newFile = new File(rootPath, zipEntry.getName());
					String destDirPath = rootPath.getCanonicalPath();
					// The separator is appended so a sibling such as "/a/app2/x" does not pass as
					// inside "/a/app"; an entry like "../x" resolves outside and ends the whole
					// import through the IOException handler, with earlier entries already
					// written.
					if (!newFile.getCanonicalPath().startsWith(destDirPath + File.separator)) {
						throw new IOException("Entry is outside of the target dir: " + zipEntry.getName()); //$NON-NLS-1$
					}

					// Parent folders are created first so the FileOutputStream below can open
					// nested entries such as "subprocess/gui1.ini".
					File parent = new File(newFile.getParent());
					parent.mkdirs();

					boolean doExtract = true;
					// An existing file is replaced only if the user answers yes; otherwise
					// doExtract stays false and closeEntry skips that entry's data.
					if (newFile.exists()) {
						doExtract = false;
						if (JOptionPane.showConfirmDialog(null, "<html>" + newFile.getCanonicalPath() //$NON-NLS-1$
								+ "<br><br>" + //$NON-NLS-1$
								de.lanrito.frn.client.NTeDI.getString("msgOverwriteExistingFile") + "</html>", //$NON-NLS-1$
								UIManager.getString("OptionPane.inputDialogTitle", ONEss_19 //$NON-NLS-1$
										.getLocale()), JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
							doExtract = true;
						}
					}

					if (doExtract) {
						FileOutputStream fos = new FileOutputStream(newFile);
						try {
							int len;
							// ZipInputStream.read returns -1 at the end of the current entry, so
							// this loop copies exactly one entry's data.
							while ((len = zis.read(buffer)) > 0) {
								fos.write(buffer, 0, len);
							}
						}
						finally {
							fos.close();
						}
						restart = true;
					}
					zis.closeEntry();
					zipEntry = zis.getNextEntry();
				}
				// With at least one file written, the user is told a restart is needed, a
				// synthetic WINDOW_CLOSING event is handed to ONEss, a new process is started from
				// Client.NTeDI_5 with inherited I/O, and the JVM exits with status 0 even if
				// starting that process failed.
				if (restart) {
					JOptionPane.showMessageDialog(ONEss_19, de.lanrito.frn.client.NTeDI
							.getString("msgSettingsImportRequiresProgramRestart"), "Info", //$NON-NLS-1$ //$NON-NLS-2$
							JOptionPane.INFORMATION_MESSAGE);

					WindowEvent we = new WindowEvent(ONEss_19, WindowEvent.WINDOW_CLOSING);
					ONEss(we);

					log.debug(Client.NTeDI_5);
					try {
						new ProcessBuilder(Client.NTeDI_5).inheritIO().start();
					}
					catch (IOException e) {
						e.printStackTrace();
					}
					log.debug("System.exit(0).");
					System.exit(0);

				}
			}
			catch (FileNotFoundException ex) {
				log.error(ex);
				return;
			}
			catch (IOException ex) {
				log.error(ex);
				return;
			}
			finally {
				try {
					if (zis != null)
						zis.close();
				}
				catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Starts a WoRTa$56 thread as a daemon so it does not keep the JVM alive at exit.
	 */
	static void access$000(WoRTa owner) {
		Thread thread = new WoRTa$56(owner);
		thread.setDaemon(true);
		thread.start();
	}

	static void access$200(WoRTa owner) {
		owner.inGic(false);
	}

	/**
	 * Same pattern as access$000, but wraps the WoRTa$54 runnable in a plain daemon Thread.
	 */
	static void access$300(WoRTa owner) {
		Thread thread = new Thread(new WoRTa$54(owner));
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Calls EWriS.NTeDI().ab() and owner.d() only when the divider leaves location 1 for a larger
	 * value; LkWAL starts at 1, so a first move to 200 triggers them, 200 to 250 does not, and
	 * going back to 1 and then to 300 triggers them again.
	 */
	static void access$500(WoRTa owner) {
		owner.hyPhe = owner.ONEss_19.NTeDI_17.getDividerLocation();
		if (owner.LkWAL == 1 && owner.hyPhe > 1) {
			EWriS.NTeDI().ab();
			owner.d();
		}
		owner.LkWAL = owner.hyPhe;
	}

	static void access$600(WoRTa owner) {
		owner.YaNpr = owner.ONEss_19.ONEss_12.getDividerLocation();
	}

	/**
	 * Both branches reset the three fields to "0", "0" and "150"; a selected box fills icani_4
	 * with RICKN.tTell and disables icani_4, the three fields and iTChi, while an unselected box
	 * restores "COM:COM1:CTS" and enables them all.
	 */
	static void access$1000(WoRTa owner, ActionEvent event) {
		if (((JCheckBox) event.getSource()).isSelected()) {
			owner.ONEss_19.icani_4.setText(RICKN.tTell);
			owner.ONEss_19.icani_4.setEnabled(false);
			owner.ONEss_19.IcTin_4.setText("0"); //$NON-NLS-1$
			owner.ONEss_19.ONEss_14.setText("0"); //$NON-NLS-1$
			owner.ONEss_19.FOriL_4.setText("150"); //$NON-NLS-1$
			owner.ONEss_19.IcTin_4.setEnabled(false);
			owner.ONEss_19.ONEss_14.setEnabled(false);
			owner.ONEss_19.FOriL_4.setEnabled(false);
			owner.ONEss_19.iTChi.setEnabled(false);
		}
		else {
			owner.ONEss_19.icani_4.setText("COM:COM1:CTS"); //$NON-NLS-1$
			owner.ONEss_19.icani_4.setEnabled(true);
			owner.ONEss_19.IcTin_4.setText("0"); //$NON-NLS-1$
			owner.ONEss_19.ONEss_14.setText("0"); //$NON-NLS-1$
			owner.ONEss_19.FOriL_4.setText("150"); //$NON-NLS-1$
			owner.ONEss_19.IcTin_4.setEnabled(true);
			owner.ONEss_19.ONEss_14.setEnabled(true);
			owner.ONEss_19.FOriL_4.setEnabled(true);
			owner.ONEss_19.iTChi.setEnabled(true);
		}
		owner.ONEss_19.IcTin_4.repaint();
		owner.ONEss_19.ONEss_14.repaint();
		owner.ONEss_19.FOriL_4.repaint();
	}

	/**
	 * Selecting the box only enables the three fields; clearing it also empties their text before
	 * disabling them.
	 */
	static void access$1100(WoRTa owner, ActionEvent event) {
		if (((JCheckBox) event.getSource()).isSelected()) {
			owner.ONEss_19.LLyGE.setEnabled(true);
			owner.ONEss_19.suMNE.setEnabled(true);
			owner.ONEss_19.NeDAV.setEnabled(true);
			return;
		}
		owner.ONEss_19.LLyGE.setText(""); //$NON-NLS-1$
		owner.ONEss_19.suMNE.setText(""); //$NON-NLS-1$
		owner.ONEss_19.NeDAV.setText(""); //$NON-NLS-1$
		owner.ONEss_19.LLyGE.setEnabled(false);
		owner.ONEss_19.suMNE.setEnabled(false);
		owner.ONEss_19.NeDAV.setEnabled(false);
	}

	/* Returns the value following "key" and one separator, up to the next ',' or ']'. */
	static String access$1200(String key, String text) {
		// Uses the first occurrence of key anywhere in text and skips exactly one character after
		// it; a comma is searched first, so ']' ends the value only when no comma follows. For key
		// "ab" in "[ab=12,cd=3]" the value starts at 1+2+1=4 and ends at the comma at 6, giving
		// "12".
		int keyIndex = text.indexOf(key);
		if (keyIndex >= 0) {
			int valueStart = keyIndex + key.length() + 1;
			int valueEnd = text.indexOf(",", valueStart); //$NON-NLS-1$
			if (valueEnd < 0) {
				valueEnd = text.indexOf("]", valueStart); //$NON-NLS-1$
			}
			if (valueEnd >= 0) {
				return text.substring(valueStart, valueEnd);
			}
		}
		return ""; //$NON-NLS-1$
	}

	/* True for key codes outside digits, letters and the accepted special keys. */
	static boolean access$1400(int keyCode) {
		if (keyCode >= 48 && keyCode <= 57 || keyCode >= 65 && keyCode <= 90 || keyCode == 112
				|| keyCode == 61451 || keyCode == 8 || keyCode == 9 || keyCode == 524 || keyCode == 525
				|| keyCode == 129 || keyCode == 130 || keyCode == 520 || keyCode == 521 || keyCode == 44
				|| keyCode == 45 || keyCode == 46 || keyCode == 10 || keyCode == 32) {
			return false;
		}
		return true;
	}

	static String access$1900(int keyCode, int keyLocation, int keyRawCode) {
		return NTeDI(keyCode, keyLocation, keyRawCode);
	}

	/* Preferred size of the given HTML when laid out at the given width. */
	static Dimension access$2600(int width, String html) {
		// A height of Short.MAX_VALUE leaves vertical room so the HTML wraps at the given width,
		// and the preferred size then reports the height of that wrapped layout.
		JEditorPane pane = new JEditorPane("text/html", html); //$NON-NLS-1$
		pane.setSize(width, Short.MAX_VALUE);
		return pane.getPreferredSize();
	}

	static void access$2700(WoRTa owner) {
		owner.LkWAL_2 = false;
	}

	/* Returns -1 if version is older than otherVersion, otherwise 0. */
	static int access$4000(String version, String otherVersion) {
		if (version.startsWith("V ")) { //$NON-NLS-1$
			version = version.substring(2);
		}
		if (otherVersion.startsWith("V ")) { //$NON-NLS-1$
			otherVersion = otherVersion.substring(2);
		}
		int result = 0;
		String[] parts = version.split("\\."); //$NON-NLS-1$
		String[] otherParts = otherVersion.split("\\."); //$NON-NLS-1$
		// Only the parts both versions have are compared; if they are equal, the version with
		// fewer parts is older, and "1.2.3" against "1.2" gives 0.
		int count = Math.min(parts.length, otherParts.length);
		for (int i = 0; i < count; i++) {
			// Parts are compared as integers, so "V 1.2" against "1.10" compares 2 with 10 and
			// returns -1; a part such as "2a" makes Integer.parseInt throw NumberFormatException.
			int value = Integer.parseInt(parts[i]);
			int otherValue = Integer.parseInt(otherParts[i]);
			if (value < otherValue) {
				return -1;
			}
			if (value > otherValue) {
				return result;
			}
		}
		if (parts.length >= otherParts.length) {
			return result;
		}
		result = -1;
		return result;
	}

	/* Shows a non-modal, always-on-top information dialog. */
	static boolean access$4100(WoRTa owner, Component parent, Object message) {
		// The dialog is non-modal, so setVisible returns without waiting and the result reflects
		// the pane's value at that moment, compared with Integer 0; WoRTa$55 receives the dialog
		// as a component listener.
		JOptionPane pane = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
		JDialog dialog = pane.createDialog(UIManager.getString("OptionPane.messageDialogTitle", //$NON-NLS-1$
				parent == null ? Locale.getDefault() : parent.getLocale()));
		dialog.setLocationRelativeTo(parent);
		pane.setInitialSelectionValue(0);
		dialog.setModal(false);
		dialog.setAlwaysOnTop(true);
		dialog.addComponentListener(new WoRTa$55(owner, dialog));
		dialog.setVisible(true);
		if (pane.getValue().equals(0)) {
			return true;
		}
		return false;
	}


	/**
	 * Forwards edits of the checkbox column: for column 0 it reads the Boolean in the event's
	 * first row and the String in column 2 of that row and passes both on; other columns,
	 * including the all-columns value -1, are ignored.
	 */
	final class NTeDI implements TableModelListener {

		NTeDI() {
		}

		@Override
		public final void tableChanged(TableModelEvent e) {
			int row = e.getFirstRow();
			int column = e.getColumn();
			if (column == 0) {
				TableModel model = (TableModel) e.getSource();
				Boolean checked = (Boolean) model.getValueAt(row, column);
				String ctx = (String) model.getValueAt(row, 2);
				WoRTa.log.debug(ctx + ":" + checked); //$NON-NLS-1$
				ABLal.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
			}
		}


	}

	/**
	 * FileSystemView with one canonical directory as its only root and as both home and default
	 * directory, so a chooser using it starts there; the constructor throws
	 * IllegalArgumentException if the path cannot be canonicalized or is not a directory.
	 */
	final class ONEss extends FileSystemView {

		private File	canonicalDir;

		private File[]	roots	= new File[1];


		public ONEss(File path) {
			super();
			try {
				canonicalDir = path.getCanonicalFile();
				roots[0] = canonicalDir;
			}
			catch (IOException e) {
				throw new IllegalArgumentException(e);
			}
			if (!canonicalDir.isDirectory()) {
				final String message = canonicalDir + " is not a directory"; //$NON-NLS-1$
				throw new IllegalArgumentException(message);
			}
		}

		@Override
		public final File createNewFolder(File containingDir) {
			// The new folder takes a localized name; the result of mkdir is not checked, so if a
			// folder of that name already exists it is returned as it is.
			File folder = new File(containingDir, de.lanrito.frn.client.NTeDI.getString("strNewFolder")); //$NON-NLS-1$
			folder.mkdir();
			return folder;
		}

		@Override
		public final File getDefaultDirectory() {
			return canonicalDir;
		}

		@Override
		public final File getHomeDirectory() {
			return canonicalDir;
		}

		@Override
		public final File[] getRoots() {
			return roots;
		}
	}



}
