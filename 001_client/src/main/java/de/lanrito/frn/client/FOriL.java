/*
 * Shows an undecorated window with an image in the center and a progress bar below it on a dark
 * gray strip. initProgress sets the bar's maximum, updateProgress reports progress and an optional
 * text, and setBusy shows or hides the window while switching between the wait cursor and the
 * default cursor. The update methods queue their work on the Swing event thread, so they can be
 * called from any thread.
 */
package de.lanrito.frn.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public final class FOriL extends JWindow {
	
  private static final long serialVersionUID = 1L;
  
  private BorderLayout borderLayout = new BorderLayout();
  
  private JLabel iconLabel = new JLabel();
  
  private JPanel bottomPanel = new JPanel();

  JProgressBar progressBar = new JProgressBar();

  private ImageIcon icon;

  /**
   * If jbInit throws, the exception is printed and the constructor still returns.
   */
  public FOriL(ImageIcon imageIcon) {
    super();
    this.icon = imageIcon;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() {
    iconLabel.setIcon(icon);
    this.getContentPane().setLayout(borderLayout);
    this.bottomPanel.setBackground(Color.DARK_GRAY);
    this.getContentPane().add(iconLabel, BorderLayout.CENTER);
    this.getContentPane().add(bottomPanel, BorderLayout.SOUTH);
    bottomPanel.setLayout(new BorderLayout(0, 0));
    bottomPanel.add(progressBar);
    // Packing sizes the window to the icon and the bar.
    this.pack();
  }
  
  /**
   * JProgressBar's default maximum is already 100, so this only matters if the maximum was changed
   * before.
   */
  public final void initProgress() {
  	this.progressBar.setMaximum(100);
  }
  
  public final void updateProgress(final String pos, final int proz) {
  	SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				FOriL.this.progressBar.setValue(proz);
			}
  	});
  	// Sets the value again together with the text. A null pos turns the painted string off and
  	// sets an empty string instead.
  	SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				FOriL.this.progressBar.setValue(proz);
				String text = pos;
				if (text == null) {
					text = "";
					FOriL.this.progressBar.setStringPainted(false);
				} else {
					FOriL.this.progressBar.setStringPainted(true);
				}
				FOriL.this.progressBar.setString(text);
			}
  	});
  }
  
  public final void setBusy(final boolean boo) {
  	SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
		  	if (boo) {
		  		FOriL.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		  	} else {
		  		FOriL.this.setCursor(Cursor.getDefaultCursor());
		  	}
	  		// Visibility follows the flag, so setBusy(false) hides the window as well as restoring
	  		// the cursor.
	  		FOriL.this.setVisible(boo);
	  	}
  	});
  }
}
