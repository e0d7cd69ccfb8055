/*
 * A borderless window that shows an image above a progress bar, with optional text painted on the
 * bar. NTeDI sets the bar's value and text, and RtHER shows or hides the window with a matching
 * cursor. Both post their Swing work with invokeLater rather than touching the components
 * directly.
 */
package de.lanrito.frn.client.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public final class sEsSE extends JWindow
{
    private static final long serialVersionUID = 1L;
    private BorderLayout layout = new BorderLayout();
    private JLabel iconLabel = new JLabel();
    private JPanel southPanel = new JPanel();
    /**
     * A JProgressBar starts with a range of 0 to 100, so progress values are percentages unless
     * the range is changed.
     */
    JProgressBar progressBar = new JProgressBar();
    private ImageIcon icon;

    public sEsSE(ImageIcon imageIcon)
    {
        icon = imageIcon;
        // Any failure while building the window is printed and swallowed, so the window may be
        // only partly built.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        iconLabel.setIcon(icon);
        getContentPane().setLayout(layout);
        southPanel.setBackground(Color.DARK_GRAY);
        getContentPane().add(iconLabel, BorderLayout.CENTER);
        getContentPane().add(southPanel, BorderLayout.SOUTH);
        southPanel.setLayout(new BorderLayout(0, 0));
        southPanel.add(progressBar);
        // pack sizes the window to the icon's preferred size plus the height of the bar.
        this.pack();
    }

	public final void ak()
	{
		progressBar.setMaximum(100);
	}

    public final void NTeDI(String message, final int progress)
    {
        final int theProgress = progress;
        final String theMessage = message;
        Runnable runProgress = new Runnable(){
        	public final void run(){
            progressBar.setValue(progress);
        	}
        };
        SwingUtilities.invokeLater(runProgress);

        // Runs after runProgress, because invokeLater keeps posting order. A null message hides
        // the bar's text, and any other message is painted on the bar.
        Runnable showMessage = new Runnable(){
            public final void run(){
                progressBar.setValue(theProgress);

                String seperate = theMessage;
    			if (seperate == null) {
    				seperate = "";
    				progressBar.setStringPainted(false);
    			} else progressBar.setStringPainted(true);
    			progressBar.setString(seperate);
            }
        };
        SwingUtilities.invokeLater(showMessage);
    }

    public final void RtHER(final boolean busy)
    {
        Runnable visible = new Runnable(){
        	public final void run(){
        	    // Showing the window also sets the wait cursor, and hiding it restores the default
        	    // cursor. Both happen in one event-thread task.
        	    if (busy) {
        	        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        	    } else {
        	    	sEsSE.this.setCursor(Cursor.getDefaultCursor());
        	    }
        	    sEsSE.this.setVisible(busy);
        	}
        };
        SwingUtilities.invokeLater(visible);
    }
}
