/*
 * A text field with a copy-and-paste right-click menu that turns yellow while it is focused and
 * enabled, and that selects all its text on focus gain unless the last focus loss was temporary.
 * The field is its own focus listener and popup listener, and every visual change is queued with
 * invokeLater to run after the current event has been handled.
 */
package de.lanrito.frn.client;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public final class CopyPasteTextField extends JTextField implements FocusListener, PopupMenuListener {

	private static final long serialVersionUID = 1L;
	private JPopupMenu popupMenu;
	private JMenuItem copyItem;
	private JMenuItem pasteItem;
	/**
	 * This is set on every focus loss and read on the next gain. It starts false, so the very
	 * first focus gain selects all the text.
	 */
	private boolean temporaryFocusLost;
	private ieRow document; 
	
	public CopyPasteTextField() {
		// Passes -1 as the length and false as intOnly straight to the document; what -1 means is
		// decided by ieRow.
		this(-1,false);
	}
	
	public CopyPasteTextField(int maxLen) {
		this(maxLen,false);
	}
	
	/**
	 * Forwards the new maxLen to the document built in the constructor.
	 */
	public final void hyPhe(int maxLen) {
		document.hyPhe(maxLen);
	}
	
	public CopyPasteTextField(int maxLen, boolean intOnly) {
		document=new ieRow(maxLen, intOnly);
		setDocument(document);
		setDisabledTextColor(Color.DARK_GRAY);
		addFocusListener(this);
		popupMenu = new JPopupMenu();
        copyItem = new JMenuItem(NTeDI.getString("mItemCopy"));
        popupMenu.add(copyItem);
        pasteItem = new JMenuItem(NTeDI.getString("mItemPaste"));
        popupMenu.add(pasteItem);
        popupMenu.addPopupMenuListener(this);
        setComponentPopupMenu(popupMenu);
        // Both items call the inherited JTextField copy and paste methods, which use the system
        // clipboard.
        copyItem.addActionListener(new ActionListener() {
        	@Override
        	public final void actionPerformed(ActionEvent e) {
        		copy();
        	}
        });
        pasteItem.addActionListener(new ActionListener() {
        	@Override
        	public final void actionPerformed(ActionEvent e) {
        		paste();
        	}
        });
	}
	
	public final JPopupMenu getPopupMenu() {
		return popupMenu;
	}
	
	@Override
	public final void focusGained(FocusEvent e) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public final void run() {
				// keep the selection when focus comes back after a temporary loss
				if(!temporaryFocusLost)
					selectAll();
				// The background is changed only when the field is enabled, so a disabled field
				// keeps its disabled look.
				if(isEnabled())
					setBackground(Color.YELLOW);
			}
		 });
	}

	@Override
	public final void focusLost(FocusEvent e) {
		temporaryFocusLost=e.isTemporary();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public final void run() {
				if(isEnabled())
					setBackground(UIManager.getColor("TextField.background"));
			}
		});
	}

	@Override
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// a disabled field shows no popup
		if(!isEnabled()) {
			// The constructor registers this listener on the field's own menu, so the event source
			// is that menu.
			final JPopupMenu popup = (JPopupMenu) e.getSource();
			// Hiding is deferred because the menu is still in the middle of being shown when this
			// callback runs.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					popup.setVisible(false);
				}
			});
		}
	}

	@Override
	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	@Override
	public final void popupMenuCanceled(PopupMenuEvent e) {
	} 
}
