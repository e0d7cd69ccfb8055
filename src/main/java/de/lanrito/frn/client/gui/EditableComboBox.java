/*
 * Editable Swing combo box that, when flags read from ClientFrameController at construction allow
 * it, paints itself and its editor yellow while focused and puts theme colours back on focus loss
 * or when enabled or disabled. The same instance listens for focus on both the combo box and its
 * editor component, so either focus path runs the same handlers. Every colour change is posted to
 * the event dispatch thread with invokeLater. focusLost records whether the loss was temporary so
 * that the next focusGained can skip selecting all text.
 */
package de.lanrito.frn.client.gui;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EditableComboBox<E> extends JComboBox<E> implements FocusListener {

	private static final Log log = LogFactory.getLog(EditableComboBox.class);
	private static final long serialVersionUID = 1L;

	/**
	 * Both flags are copied once in the constructor, so later changes in the controller do not
	 * reach an existing instance.
	 */
	private boolean highlightOnFocus = false;
	private boolean themeOnEnable = false;
	
	/**
	 * Written by focusLost; when true, the next focusGained keeps the current text selection
	 * instead of selecting everything.
	 */
	private boolean focusLostTemporarily;
	
	public EditableComboBox() {
		super();
		
		highlightOnFocus = ClientFrameController.NTeDI().waRIc();
		themeOnEnable = ClientFrameController.NTeDI().WoRTa();
		
		setEditable(true);
				
		// register a focus listener so we can highlight the combobox
		addFocusListener(this);

		// register for the editor component too
		getEditor().getEditorComponent().addFocusListener(this);
		
	}
	
	/**
	 * Chains to the no-argument constructor so the flags and focus listeners are in place before
	 * the model is set.
	 */
	public EditableComboBox(IcTin aModel) {
        this();
        setModel(aModel);
	}

	/*
	 * Focus listener implementation.	
	 */
	
	@Override
	public void focusGained(FocusEvent e) {
		if (highlightOnFocus) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					// Enabled state is checked inside the deferred task because it can change
					// between the focus event and the task running.
					if (isEnabled()) {
						if (!focusLostTemporarily) {
							getEditor().selectAll();
						}
						
						setBackground(Color.YELLOW);
						getEditor().getEditorComponent().setBackground(Color.YELLOW);
					}
				}
			});
		}
	}
	
	@Override
	public void focusLost(FocusEvent e) {
		if (highlightOnFocus) {
			focusLostTemporarily = e.isTemporary();
			
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					if (isEnabled()) {
						setBackground(UIManager.getColor("ComboBox.background"));
						getEditor().getEditorComponent().setBackground(Color.WHITE);
					}
				}
			});
		}
	}
	
	/*
	 * JComboBox implementation.
	 */

	@Override
	public void setEnabled(final boolean enabled) {
		super.setEnabled(enabled);
		// With both flags off, the colours are left to the look and feel.
		if (highlightOnFocus || themeOnEnable) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					if (!enabled) {
						((JTextField)getEditor().getEditorComponent()).setDisabledTextColor(UIManager.getColor("TextField.foreground"));
						
						setBackground(UIManager.getColor("Frame.background"));
						getEditor().getEditorComponent().setBackground(UIManager.getColor("Frame.background"));
					} else {
						setBackground(UIManager.getColor("ComboBox.background"));
						getEditor().getEditorComponent().setBackground(UIManager.getColor("TextField.background"));
					}
				}
			});
		}
	}

    /**
     * Returns null when nothing is selected, and throws ClassCastException if the selected item is
     * not a String.
     */
    public String waRIc(){
    	return (String)getSelectedItem();
    }
}
