/*
 * Shows one shared, modeless message window with an icon, a message line, a scrollable HTML pane
 * and an Ok button. getInstance builds the dialog with placeholder texts on first use and returns
 * that same object afterwards, so the parent given on the first call is the one the dialog stays
 * tied to. show swaps the icon, message and HTML body and makes the window visible. Ok only hides
 * it, which keeps it ready for the next show.
 */
package de.lanrito.frn.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public final class MessageDialog extends JDialog {

	private static MessageDialog instance = null;

	private JPanel contentPanel = new JPanel();
	private JLabel iconLabel;
	private JLabel messageLabel;
	private JEditorPane infoPane;

	public static MessageDialog getInstance(JFrame parent) {
		if (instance == null)
			instance = new MessageDialog(parent, "title", "message", "info");
		return instance;
	}

	/**
	 * type 1 selects the look-and-feel information icon and 2 the error icon. Any other value
	 * keeps the icon from the previous call, which at first is the information icon set in the
	 * constructor.
	 */
	public final void show(int type, String text, String linuxError) {
		if (type == 1) {
			iconLabel.setIcon(UIManager.getIcon("OptionPane.informationIcon"));
		} else if (type == 2) {
			iconLabel.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
		}
		messageLabel.setText(text);
		// Replaces the whole pane content, including the constructor's placeholder. linuxError
		// goes into the div as given, and this style adds font size 18, which the constructor's
		// style lacks.
		infoPane.setText(new StringBuilder("<html><head><style>div {font-family: Tamaho; font-size:18;}</style></head><body><div>").append(linuxError).append("</div></body></html>").toString());
		this.setVisible(true);
	}

	private MessageDialog(JFrame parent, String title, String message, String info) {
		// false makes the dialog modeless, so show returns right after setVisible instead of
		// blocking until Ok is pressed.
		super(parent, false);
		this.setTitle(title);
		// Fixed at 709 by 382 pixels and centred over parent; with a null parent,
		// setLocationRelativeTo centres it on the screen.
		this.setSize(709, 382);
		this.setLocationRelativeTo(parent);
		this.getContentPane().add(contentPanel);

		JPanel panel = new JPanel();

		iconLabel = new JLabel(".");
		iconLabel.setForeground(new Color(255, 255, 255));
		iconLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setIcon(UIManager.getIcon("OptionPane.informationIcon"));

		messageLabel = new JLabel();
		messageLabel.setText(message);

		JPanel panel_3 = new JPanel();
		GroupLayout gl_panel = new GroupLayout(contentPanel);

		// Horizontally there is a 26 px left margin, then the icon at 74 px beside the stretching
		// message label. Below them the HTML panel and the button row each prefer 635 px, with a
		// 26 px right gap.
		gl_panel.setHorizontalGroup(gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
						.addGap(26)
						.addGroup(gl_panel.createParallelGroup(Alignment.TRAILING)
								.addGroup(Alignment.LEADING, gl_panel.createSequentialGroup()
										.addComponent(iconLabel, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, 506, Short.MAX_VALUE))
										.addGroup(gl_panel.createSequentialGroup()
												.addGroup(gl_panel.createParallelGroup(Alignment.TRAILING).addComponent(panel_3, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 635, Short.MAX_VALUE)
														.addComponent(panel, GroupLayout.DEFAULT_SIZE, 635, Short.MAX_VALUE)).addGap(26))).addContainerGap()));

		// Vertically the icon row is 61 px. The HTML panel prefers 156 px and absorbs spare
		// height, and it is followed by the fixed 42 px button row and a 15 px bottom gap.
		gl_panel.setVerticalGroup(gl_panel.createParallelGroup(Alignment.LEADING).addGroup(gl_panel.createSequentialGroup().addContainerGap()
				.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE).addComponent(iconLabel, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
						.addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(panel, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(panel_3, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE).addGap(15)));

		panel_3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		JButton btnOk = new JButton("Ok");
		btnOk.setPreferredSize(new Dimension(100, 29));
		btnOk.setMinimumSize(new Dimension(100, 29));
		panel_3.add(btnOk);

		btnOk.addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				// Hides rather than disposes, because the single instance is shown again by later
				// show calls.
				MessageDialog.this.setVisible(false);
			}
		});

		panel.setLayout(new BorderLayout(0, 0));

		JScrollPane scrollPane = new JScrollPane();
		panel.add(scrollPane);

		infoPane = new JEditorPane();
		infoPane.setContentType("text/html");
		infoPane.setEditable(false);
		scrollPane.setViewportView(infoPane);

		contentPanel.setLayout(gl_panel);

		infoPane.setText(new StringBuilder("<html><head><style>div {font-family: Tamaho;}</style></head><body><div>").append(info).append("</div></body></html>").toString());
}
}
