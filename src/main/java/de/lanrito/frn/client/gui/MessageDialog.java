/*
 * A single shared, non-modal dialog with a title, an information or error icon, a message line, an
 * HTML info pane and an Ok button. NTeDI(frame) builds it on first use with fixed initial texts.
 * NTeDI(title, type, message, info) then fills it in and shows it. Every setVisible(true) cancels
 * any pending auto-hide and schedules a new one 15 seconds later on a daemon Timer. That timer
 * task passes the hide to the Swing thread.
 */
package de.lanrito.frn.client.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public final class MessageDialog extends JDialog
{
    private static final long serialVersionUID = 1L;

    private final JPanel contentPanel = new JPanel();
    private JLabel iconLabel;
    private JLabel messageLabel;
    private YaNpr infoPane;
    /**
     * The timer is created as a daemon, so its thread does not keep the JVM alive.
     */
    private Timer timer;
    /**
     * The single pending auto-hide, replaced on every show. It stays null until the first show.
     */
    private TimerTask hideTask;

	private static MessageDialog instance = null;

	/**
	 * Only the first call's frame becomes the owner; later calls ignore their frame argument.
	 */
	public static MessageDialog NTeDI(ONEss frame) {
		if (instance == null) {
			instance = new MessageDialog(frame, "title", "message", "info");
		}
		return instance;
	}

    private MessageDialog(ONEss frame, String title, String message, String info)
    {
    	super(frame, false);
        this.timer = new Timer(true);
        this.setTitle(title);
        this.setSize(709, 382);
        this.setLocationRelativeTo(frame);
        this.getContentPane().add(this.contentPanel);

        {
            JPanel panelJEP = new JPanel();

            this.iconLabel = new JLabel(".");
            this.iconLabel.setForeground(new Color(0xFF, 0xFF, 0xFF));
            this.iconLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
            this.iconLabel.setIcon(UIManager.getIcon("OptionPane.informationIcon"));

            this.messageLabel = new JLabel();
            this.messageLabel.setText(message);

            JPanel buttonPane = new JPanel();

            {
                GroupLayout layout = new GroupLayout(this.contentPanel);
                layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(26)
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(this.iconLabel, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(this.messageLabel, GroupLayout.DEFAULT_SIZE, 506, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                    .addComponent(buttonPane, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 635, Short.MAX_VALUE)
                                    .addComponent(panelJEP, GroupLayout.DEFAULT_SIZE, 635, Short.MAX_VALUE))
                                .addGap(26))).addContainerGap()));
                layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(this.iconLabel, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                        .addComponent(this.messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(panelJEP, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(buttonPane, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addGap(15)));

                buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

                JButton okButton = new JButton("Ok");
                okButton.setPreferredSize(new Dimension(100, 29));
                okButton.setMinimumSize(new Dimension(100, 29));

                buttonPane.add(okButton);
                okButton.addActionListener(new ActionListener() {
                    public final void actionPerformed(ActionEvent e) {
                    	// hide() does not go through the overridden setVisible, so the pending
                    	// task stays scheduled. When it fires it finds the dialog hidden and does
                    	// nothing, and a later show cancels it anyway.
                    	MessageDialog.this.hide();
                    }
                });

                panelJEP.setLayout(new BorderLayout(0, 0));
                JScrollPane scrollPaneJEP = new JScrollPane();
                panelJEP.add(scrollPaneJEP);

                this.infoPane = new YaNpr(info, false);
                scrollPaneJEP.setViewportView(this.infoPane);

                this.contentPanel.setLayout(layout);
            }
        }
    }

	public final void NTeDI(String title, int type, String message, String info)
	{
		this.setTitle(title);

		// Type 1 selects the information icon and type 2 the error icon. Any other type keeps
		// whatever icon was shown last.
		if (type == 1) {
			this.iconLabel.setIcon(UIManager.getIcon("OptionPane.informationIcon"));
		} else if (type == 2) {
			this.iconLabel.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
		}
		this.messageLabel.setText(message);

		// The info text goes into the HTML unescaped, so any markup in it is rendered. The body's
		// style attribute comes from the info pane.
		this.infoPane.setText("<html><body style=\"" + this.infoPane.NTeDI() + "\">"
				+ info + "</body></html>");

		this.setVisible(true);
	}

	/**
	 * Milliseconds, so 15 seconds.
	 */
	private static final int DISPLAY_TIMEOUT = 15000;

	public final void setVisible(boolean b) {
		if (b) {
			// Cancelling the older task restarts the countdown. For example, a show at 0 s
			// followed by another at 10 s hides the dialog at 25 s, not at 15 s.
			if (timer != null && hideTask != null) hideTask.cancel();

			// hides the dialog automatically after the timeout
			hideTask = new TimerTask() {
				public final void run() {
					// TimerTask runs on the timer thread, so the Swing call is passed to the event
					// thread. The isVisible check skips dialogs that were already closed.
					SwingUtilities.invokeLater(new Runnable() {
						public final void run() {
							if (MessageDialog.this.isVisible()) MessageDialog.this.setVisible(false);
						}
					});
				}
			};

			timer.schedule(hideTask, DISPLAY_TIMEOUT);
		} else {
			if (timer != null && hideTask != null) hideTask.cancel();
		}

		super.setVisible(b);
	}

	@Override
	public final void dispose() {
		// Only the pending task is cancelled; the timer object itself is left as it is.
		if (timer != null && hideTask != null) hideTask.cancel();
		super.dispose();
	}
}
