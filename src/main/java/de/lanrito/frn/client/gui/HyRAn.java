/*
 * Adds focus feedback to a spinner by listening to focus on both the spinner and its editor's text
 * field. On focus gain, if the spinner is enabled, it selects all text unless the last loss was
 * temporary, and paints both backgrounds yellow. Losing focus restores the spinner background and
 * sets the text field to white, and disabling switches both to the frame background. Every cast
 * assumes the editor is a JSpinner.DefaultEditor.
 */
package de.lanrito.frn.client.gui;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A spinner that highlights the background of itself and its text field while it
 * has the focus and uses a different background when it is disabled.
 */
public class HyRAn extends JSpinner implements FocusListener {

	private static final long serialVersionUID = 1L;
	
	private static Log log = LogFactory.getLog(HyRAn.class);

	/**
	 * Written by focus losses of either the spinner or its text field, since both report here, and
	 * read on the next gain.
	 */
	private boolean lostTemporarily;

	public HyRAn() {
		super();
		this.addFocusListener(this);
		((JSpinner.DefaultEditor) this.getEditor()).getTextField().addFocusListener(this);
	}

	public void focusGained(FocusEvent e) {
		// Both the spinner and its text field can log here, so one focus change may produce two
		// entries.
		log.debug("focusGained");
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				if (HyRAn.this.isEnabled()) {
					if (!HyRAn.this.lostTemporarily) {
						((JSpinner.DefaultEditor) HyRAn.this.getEditor()).getTextField().selectAll();
					}
					HyRAn.this.setBackground(Color.YELLOW);
					((JSpinner.DefaultEditor) HyRAn.this.getEditor()).getTextField().setBackground(Color.YELLOW);
				}
			}
		});
	}


	public void focusLost(FocusEvent e) {
		this.lostTemporarily = e.isTemporary();
		log.debug("focusLost");
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				if (HyRAn.this.isEnabled()) {
					HyRAn.this.setBackground(UIManager.getColor("Spinner.background"));
					((JSpinner.DefaultEditor) HyRAn.this.getEditor()).getTextField().setBackground(Color.WHITE);
				}
			}
		});
	}

	public void setEnabled(final boolean enabled) {
		log.debug("setEnabled " + enabled);
		super.setEnabled(enabled);
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				// When disabled, the text keeps the normal foreground colour instead of the dimmed
				// disabled one.
				if (!enabled) {
					((JSpinner.DefaultEditor) HyRAn.this.getEditor()).getTextField().setDisabledTextColor(UIManager.getColor("TextField.foreground"));
					HyRAn.this.setBackground(UIManager.getColor("Frame.background"));
					((JSpinner.DefaultEditor) HyRAn.this.getEditor()).getTextField().setBackground(UIManager.getColor("Frame.background"));
				} else {
					HyRAn.this.setBackground(UIManager.getColor("Spinner.background"));
					((JSpinner.DefaultEditor) HyRAn.this.getEditor()).getTextField().setBackground(UIManager.getColor("TextField.background"));
				}
			}
		});
	}
	
	/**
	 * Changing the model can give the spinner a new editor, so the listener is added to the
	 * current text field again; the constructor only reached the first one.
	 */
	public void setModel(SpinnerModel model) {
		super.setModel(model);
		((JSpinner.DefaultEditor) HyRAn.this.getEditor()).getTextField().addFocusListener(this);
	}
}
