package de.lanrito.frn.client.gui;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import de.lanrito.frn.client.Client;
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
import javax.swing.text.html.HTMLEditorKit;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI,
de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener, WindowStateListener {
    
    protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

    private static ClientFrameController NTeDI_2 = null;

    de.lanrito.frn.client.gui.ONEss ONEss_3;
    
    private int WoRTa = 0;

    private String iTChi;
    
    private boolean ioNsh = false;
    private boolean RtHER = false;
    
    int hyPhe_2 = -1;

    /**
     * Starting at 1 makes the first opening of the main divider trigger the refresh in
     * updateMainDividerLocation.
     */
    int LkWAL_2 = 1;

    int YaNpr = -1;
    
    private boolean YaNpr_2 = false;
    
    private int atiMe = 0;
    
    private int deRMe = 0;

    private whiNT NTeDI_21 = null;

    boolean IcTin_2 = false;
 
    /**
     * <b>Description:</b><br>
     * Writes current settings into a ZIP file.
     * Settings data is stored as .properties, .xml, .csv, .ini, .cfg files and its folder structure.
     */
    public final void ag() {
        // The export collects settings below the current working directory.
        File rootPath = new File(System.getProperty("user.dir"));
        NTeDI_12.debug("rootPath: " + rootPath.getAbsolutePath());
        JFileChooser fileChooser = new JFileChooser();
        FileFilter filter = new FileNameExtensionFilter("Settings ZIP File (*.zip)", "zip");
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);
        fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseSettingsZIPFile"));
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectSettingsZIPFile"));
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSettingsZIPFile"));
        if (fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
            String selectedFilePath = fileChooser.getSelectedFile().getAbsolutePath();
            // The check is case-sensitive. For example, "backup.ZIP" becomes "backup.ZIP.zip".
            if (!selectedFilePath.endsWith(".zip")) {
                selectedFilePath += ".zip";
            }
            FileOutputStream fos = null;
            ZipOutputStream zos = null;
            try {
                fos = new FileOutputStream(selectedFilePath);
                zos = new ZipOutputStream(fos);
           	    // The root is passed twice. The first copy fixes the base for entry names and the
           	    // second is where the recursion starts.
           	    NTeDI(rootPath.getAbsolutePath(), rootPath.getAbsolutePath(), zos);
            } catch (FileNotFoundException ex) {
            	NTeDI_12.error(ex);
            } catch (IOException ex) {
            	NTeDI_12.error(ex);
            } finally {
                try {
                    // Closing the ZIP stream writes the central directory; without it the archive
                    // is unreadable.
                    if (zos != null) {
                        zos.close();
                    }
                } catch (IOException e) {
                }
                try {
                	if (fos != null) {
                        fos.close();
                	}
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * <b>Description:</b><br>
     * Adds existing settings files below the given directory to a ZIP stream, recursing into subdirectories.<br>
     * <table>
     * <tr>
     * 	<td>Root directory</td>
     * 	<td>client.properties, log4j.xml</td>
     * </tr>
     * <tr>
     * 	<td>subprocess directory (except "-default." files)</td>
     * 	<td>&lt;filename&gt;.cfg.win, &lt;filename&gt;.cfg.unix, gui*.ini, server*.csv</td>
     * </tr></table>
     * @param rootPath root path the ZIP entry names are relative to
     * @param directoryPath directory to be searched
     * @param zos ZIP stream the files are written to
     * @throws IOException if a file cannot be read or written
     */
    private void NTeDI(String rootPath, String directoryPath, ZipOutputStream zos) throws IOException {
    	// directoryPath must be a readable directory, because the result of list() is iterated
    	// without a null check.
    	for (String dirElement : new File(directoryPath).list()) {
    		// Paths are joined with "/" on every platform, so the prefix removed at the entry name
    		// always ends in "/".
    		String dirElementPath = directoryPath + "/" + dirElement;
    		// This is the directory relative to the root. For example, with root "/opt/app" and
    		// directory "/opt/app/subprocess", replace gives "/subprocess", and dropping the
    		// leading separator leaves "subprocess". For the root itself it is "".
    		String currDirectory = directoryPath.replace(rootPath,  "").trim();
    		if (!currDirectory.isEmpty()) {
    			currDirectory = currDirectory.substring(1);
    		}
    		if (new File(dirElementPath).isDirectory()) {
    			NTeDI(rootPath, dirElementPath, zos);
    		} else {
	    		// Only files directly in the root or directly in "subprocess" qualify. The
	    		// recursion still walks deeper directories, but nothing found there is written.
	    		// For example, "server-default.csv" is skipped and "server1.csv" is kept.
	    		if ((currDirectory.isEmpty() && (dirElement.equals("client.properties") || dirElement.equals("log4j.xml"))) 
	    			|| (currDirectory.equals("subprocess") 
	    				&& !dirElement.contains("-default.")
	    				&& (
	    					dirElement.endsWith(".cfg.win") || dirElement.endsWith(".cfg.unix") 
	    					|| (dirElement.startsWith("gui") && dirElement.endsWith(".ini"))
	    					|| (dirElement.startsWith("server") && dirElement.endsWith(".csv"))
	    				)
	    			)
	    		) {
		    		// The entry name is relative to the root, e.g. "subprocess/gui.ini". This is
		    		// the same relative path that ah() extracts to below the working directory.
		    		ZipEntry ze = new ZipEntry(dirElementPath.replace(rootPath + "/", ""));
		            zos.putNextEntry(ze);
		            FileInputStream fis = new FileInputStream(dirElementPath);
		
		            byte[] bytesRead = new byte[1024];
		            int bytesNum;
		            while ((bytesNum = fis.read(bytesRead)) > 0) {
		                zos.write(bytesRead, 0, bytesNum);
		            }
		            zos.closeEntry();
		            // The input file is closed only after its entry has been copied completely.
		            fis.close();
	    		}
    		}
    	}
    }

    /**
     * <b>Description:</b><br>
     * Restores settings given by a settings ZIP file.<br>
     * The settings files stored in that ZIP file are extracted to their relative
     * pathes; existing files are only overwritten after confirmation.
     * <br>
     * If any file was extracted, the program is started anew as a separate process and 
     * this program terminates with System.exit(0).
     * @see de.lanrito.frn.client.gui.ClientFrameController#ag()
     */
    public final void ah() {
        // The import target is the working directory, the same base that ag() uses for entry
        // names.
        File rootPath = new File(System.getProperty("user.dir") + File.separator); 
        NTeDI_12.debug("File.separator=" + File.separator);
        NTeDI_12.debug("rootPath: " + rootPath.getAbsolutePath());
        JFileChooser fileChooser = new JFileChooser();
        NTeDI(fileChooser);
        FileFilter filter = new FileNameExtensionFilter("Settings ZIP File (*.zip)", "zip");
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);
        fileChooser.setDialogTitle(de.lanrito.frn.client.NTeDI.NTeDI_2("dlgChooseSettingsZIPFile"));
        fileChooser.setApproveButtonText(de.lanrito.frn.client.NTeDI.NTeDI_2("btnSelectSettingsZIPFile"));
        fileChooser.setApproveButtonToolTipText(de.lanrito.frn.client.NTeDI.NTeDI_2("ttSelectSettingsZIPFile"));
        if (fileChooser.showOpenDialog(ONEss_3) == JFileChooser.APPROVE_OPTION) {
        	boolean restart = false;
            String selectedFilePath = fileChooser.getSelectedFile().getAbsolutePath();
            ZipInputStream zis = null;
            try {
                byte[] buffer = new byte[1024];
                zis = new ZipInputStream(new FileInputStream(selectedFilePath));
                ZipEntry zipEntry = zis.getNextEntry();
                while (zipEntry != null) {
                    ZipEntry entry = zipEntry;
                    File file = rootPath;
                    File newFile = new File(file, entry.getName());
                    String canonicalPath = file.getCanonicalPath();
                    // The entry is resolved against the working directory and compared by
                    // canonical path, so names such as "../x" or absolute paths that land outside
                    // it are rejected. The thrown IOException ends the whole import, and files
                    // already written stay in place.
                    if (!newFile.getCanonicalPath().startsWith(canonicalPath + File.separator)) {
                        throw new IOException("Entry is outside of the target dir: " + entry.getName());
                    } else {
                        // Parent directories are created even when the user later declines to
                        // overwrite the file.
                        new File(newFile.getParent()).mkdirs();
                        File file2 = newFile;
                        boolean extractFile = true;
                        if (file2.exists()) {
                            extractFile = false;
                            // OK_OPTION and YES_OPTION are both 0, so answering "Yes" allows the
                            // overwrite and "No" or closing the dialog keeps the existing file.
                            if (JOptionPane.showConfirmDialog(null, "<html>" + file2.getCanonicalPath() + "<br><br>" + de.lanrito.frn.client.NTeDI.NTeDI_2("msgOverwriteExistingFile") + "</html>", UIManager.getString("OptionPane.inputDialogTitle", ONEss_3.getLocale()), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)
                                == JOptionPane.OK_OPTION) {
                                extractFile = true;
                            }
                        }
                        if (extractFile) {
                            FileOutputStream fos = new FileOutputStream(newFile);
                            int len;
                            // read returns -1 at the end of the current entry, so this copies
                            // exactly one entry's bytes.
                            while ((len = zis.read(buffer)) > 0) {
                                fos.write(buffer, 0, len);
                            }
                            fos.close();
                            // A restart happens only if at least one file was actually written.
                            restart = true;
                        }
                    }
                    // When extraction was declined, closing the entry skips its unread data so
                    // that the next getNextEntry starts at the following entry.
                    zis.closeEntry();
                    zipEntry = zis.getNextEntry();
                }
                if (restart) {
                	JOptionPane.showMessageDialog(ONEss_3, de.lanrito.frn.client.NTeDI.NTeDI_2("msgSettingsImportRequiresProgramRestart"), "Info", JOptionPane.INFORMATION_MESSAGE);

                    // The closing event goes through the normal close handling before the new
                    // process is started.
                    WindowEvent we = new WindowEvent(ONEss_3, WindowEvent.WINDOW_CLOSING);
                    ONEss(we);

                    NTeDI_12.debug(Client.NTeDI_6);
                	try {
    					// Client.NTeDI_6 is the command line used to launch the new instance. If
    					// it cannot start, the error is only printed and the program still exits.
    					new ProcessBuilder(Client.NTeDI_6).inheritIO().start();
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
                    NTeDI_12.debug("System.exit(0).");
                    System.exit(0);
                }
            } catch (FileNotFoundException ex) {
            	NTeDI_12.error(ex);
            } catch (IOException ex) {
            	NTeDI_12.error(ex);
            } finally {
                try {
                	if (zis != null) {
                        zis.close();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Starts the background worker as a daemon thread.
     */
    static void startDaemonWorker(ClientFrameController controller) {
        Thread thread = new ClientFrameController$85(controller);
        // As a daemon thread, the worker does not keep the JVM alive after the window closes.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Runs the background task in a new daemon thread.
     */
    static void startDaemonTask(ClientFrameController controller) {
        Thread thread = new Thread(new ClientFrameController$82(controller));
        // As a daemon thread, the task does not keep the JVM alive after the window closes.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Stores the main divider location; when the divider is opened from its collapsed position,
     * the dependent view is refreshed.
     */
    static void updateMainDividerLocation(ClientFrameController controller) {
        controller.hyPhe_2 = controller.ONEss_3.NTeDI_21.getDividerLocation();
        // A stored location of 1 is treated as collapsed. Moving from 1 to, for example, 250
        // refreshes the view, while moving from 250 to 300 does not.
        if (controller.LkWAL_2 == 1 && controller.hyPhe_2 > 1) {
            de.lanrito.frn.client.LkWAL.NTeDI().av();
            controller.m();
        }
        // The current location becomes the reference for the next change.
        controller.LkWAL_2 = controller.hyPhe_2;
    }

    static void updateSideDividerLocation(ClientFrameController controller) {
        controller.YaNpr = controller.ONEss_3.ONEss_15.getDividerLocation();
    }

    /**
     * Resets the TX control fields and enables them only while the check box is unselected.
     */
    static void onTxControlCheckBoxChanged(ClientFrameController controller, ActionEvent event) {
        // Both branches reset the three numeric fields to 0, 0 and 150. Only the enabled state and
        // the text of icani_5 depend on the check box.
        if (((JCheckBox) event.getSource()).isSelected()) {
            controller.ONEss_3.icani_5.setText(de.lanrito.frn.client.icani.rIToR);
            controller.ONEss_3.icani_5.setEnabled(false);
            controller.ONEss_3.IcTin_4.setText("0");
            controller.ONEss_3.ONEss_19.setText("0");
            controller.ONEss_3.FOriL_4.setText("150");
            controller.ONEss_3.IcTin_4.setEnabled(false);
            controller.ONEss_3.ONEss_19.setEnabled(false);
            controller.ONEss_3.FOriL_4.setEnabled(false);
            controller.ONEss_3.iTChi.setEnabled(false);
        } else {
            controller.ONEss_3.icani_5.setText("COM:COM1:CTS");
            controller.ONEss_3.icani_5.setEnabled(true);
            controller.ONEss_3.IcTin_4.setText("0");
            controller.ONEss_3.ONEss_19.setText("0");
            controller.ONEss_3.FOriL_4.setText("150");
            controller.ONEss_3.IcTin_4.setEnabled(true);
            controller.ONEss_3.ONEss_19.setEnabled(true);
            controller.ONEss_3.FOriL_4.setEnabled(true);
            controller.ONEss_3.iTChi.setEnabled(true);
        }
        controller.ONEss_3.IcTin_4.repaint();
        controller.ONEss_3.ONEss_19.repaint();
        controller.ONEss_3.FOriL_4.repaint();
    }

    /**
     * Enables the three dependent fields while the check box is selected, otherwise clears and disables them.
     */
    static void onFieldGroupCheckBoxChanged(ClientFrameController controller, ActionEvent event) {
        if (((JCheckBox) event.getSource()).isSelected()) {
            controller.ONEss_3.BLeSi_2.setEnabled(true);
            controller.ONEss_3.LLyGE_2.setEnabled(true);
            controller.ONEss_3.suMNE_2.setEnabled(true);
            return;
        }
        // The texts are cleared before disabling, so re-selecting the check box brings back empty
        // fields.
        controller.ONEss_3.BLeSi_2.setText("");
        controller.ONEss_3.LLyGE_2.setText("");
        controller.ONEss_3.suMNE_2.setText("");
        controller.ONEss_3.BLeSi_2.setEnabled(false);
        controller.ONEss_3.LLyGE_2.setEnabled(false);
        controller.ONEss_3.suMNE_2.setEnabled(false);
    }

    static void onFirstPairCheckBoxChanged(ClientFrameController controller, ActionEvent event) {
        if (((JCheckBox) event.getSource()).isSelected()) {
            controller.ONEss_3.NTeDI_30.setEnabled(true);
            controller.ONEss_3.ONEss_22.setEnabled(true);
            return;
        }
        controller.ONEss_3.NTeDI_30.setEnabled(false);
        controller.ONEss_3.ONEss_22.setEnabled(false);
    }

    static void onSecondPairCheckBoxChanged(ClientFrameController controller, ActionEvent event) {
        if (((JCheckBox) event.getSource()).isSelected()) {
            controller.ONEss_3.WoRTa_15.setEnabled(true);
            controller.ONEss_3.inGic_13.setEnabled(true);
            return;
        }
        controller.ONEss_3.WoRTa_15.setEnabled(false);
        controller.ONEss_3.inGic_13.setEnabled(false);
    }

    /**
     * Returns the value following the key (and one separator character) up to the next ',' or ']',
     * or an empty string if there is none.
     */
    static String extractValue(String key, String text) {
        int keyIndex;
        if ((keyIndex = text.indexOf(key)) >= 0) {
            // The +1 skips one separator after the key. For example, key "port" in "[host=a,
            // port=80]" yields "80". If valueStart is past the end, both searches return -1 and ""
            // is returned.
            int valueStart = keyIndex + key.length() + 1;
            int valueEnd;
            // A ',' is searched first, and ']' counts only when no ',' follows the value. The
            // first occurrence of the key is used.
            if ((valueEnd = text.indexOf(",", valueStart)) < 0) {
                valueEnd = text.indexOf("]", valueStart);
            }
            if (valueEnd >= 0) {
                return text.substring(valueStart, valueEnd);
            }
        }
        return "";
    }

    /**
     * Measures the preferred size of the given HTML text rendered at the given width.
     */
    static Dimension measureHtmlSize(int width, String html) {
        JEditorPane pane = new JEditorPane();
        // The large height leaves the width as the only limit, so the preferred height reflects
        // the wrapped HTML.
        pane.setSize(new Dimension(width, 32767));
        pane.setContentType("text/html");
        pane.setEditorKit(new HTMLEditorKit());
        new ecTAx();
        pane.setText(ecTAx.ecTAx(ecTAx.waRIc(ecTAx.ioNsh(ecTAx.DouNT(html)))));
        // A new Dimension is returned so that callers get their own copy of the size.
        return new Dimension(pane.getPreferredSize());
    }

    /**
     * Shows the given content in a non-modal, always-on-top message dialog.
     */
    static boolean showMessageDialog(ClientFrameController controller, de.lanrito.frn.client.gui.ONEss view, YaNpr content) {
        Component parent = view;
        JOptionPane pane = new JOptionPane(content, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
        JDialog dialog = pane.createDialog(UIManager.getString("OptionPane.messageDialogTitle",
                parent == null ? Locale.getDefault() : parent.getLocale()));
        dialog.setLocationRelativeTo(parent);
        pane.setInitialSelectionValue(0);
        // Because the dialog is non-modal, setVisible returns without waiting, and getValue
        // reflects whatever the pane holds at that moment.
        dialog.setModal(false);
        dialog.setAlwaysOnTop(true);
        dialog.addComponentListener(new ClientFrameController$83(controller, dialog));
        dialog.setVisible(true);
        if (pane.getValue().equals(0)) {
            return true;
        }
        return false;
    }

    /**
     * <b>Description:</b><br>
     * Table model listener passing check box changes in the first column on, keyed by the third column.
     */
    final class NTeDI implements TableModelListener {

        private ClientFrameController owner;		// enclosing controller
        
        NTeDI() {
          super();
          owner = ClientFrameController.this;
        }
        
        @Override public final void tableChanged(TableModelEvent e) {
            int row = e.getFirstRow();
            int column;
            // Only edits to the check box column are passed on. Whole-row events (column
            // ALL_COLUMNS, -1) are ignored.
            if ((column = e.getColumn()) == 0) {
                TableModel model;
                // Column 0 must hold a Boolean and column 2 a String, otherwise the casts fail.
                Boolean checked = (Boolean)(model = (TableModel)e.getSource()).getValueAt(row, column);
                String ctx = (String)model.getValueAt(row, 2);
                ClientFrameController.NTeDI_12.debug(ctx + ":" + checked);
                de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
            }
        }
    }

    /**
     * <b>Description:</b><br>
     * File system view restricted to a single root directory.
     */
    private final class ONEss extends FileSystemView {
        
        private File canonicalRoot;
        private File[] rootArray = new File[1];
        private ClientFrameController owner;

        /**
         * @param path root directory
         * @throws IllegalArgumentException if the path cannot be resolved or is not a directory
         */
        public ONEss(File path) {
            super();
            owner = ClientFrameController.this;
            try {
                // The root is canonical, so ".." and links are resolved before it is offered as
                // the only root.
                canonicalRoot = path.getCanonicalFile();
                rootArray[0] = canonicalRoot;
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            if (!canonicalRoot.isDirectory()) {
                String message = canonicalRoot + " is not a directory";
                throw new IllegalArgumentException(message);
            }
        }

        @Override public final File createNewFolder(File containingDir) {
            File folder;
            (folder = new File(containingDir, de.lanrito.frn.client.NTeDI.NTeDI_2("strNewFolder"))).mkdir();
            return folder;
        }

        /**
         * @return root directory
         */
        @Override public final File getDefaultDirectory() {
            return canonicalRoot;
        }

        @Override public final File getHomeDirectory() {
            return canonicalRoot;
        }

        @Override public final File[] getRoots() {
            // The same one-element array is returned on every call.
            return rootArray;
        }
    }
}
