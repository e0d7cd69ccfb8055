/*
 * The text area's model is a MaxLengthDocument, and its right-click menu has copy and paste items
 * bound to the area's own copy and paste. Focus and enable changes adjust the background colour
 * through invokeLater.
 */
package de.lanrito.frn.client.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * JTextArea with a copy/paste popup menu. If enabled in the client settings,
 * it selects all text and highlights its background when it gains focus.
 */
public final class BANnE extends JTextArea implements FocusListener,
		PopupMenuListener {
	private static final long serialVersionUID = 1L;
	private boolean highlightOnFocus = false;
	private JPopupMenu popupMenu;
	private JMenuItem copyItem;
	private JMenuItem pasteItem;
	private MaxLengthDocument document;

	public BANnE() {
		this((byte) 0);
	}

	private BANnE(byte unused) {
		// The setting is read once per instance, so changing it later does not affect areas that
		// already exist.
		highlightOnFocus = ClientFrameController.NTeDI().waRIc();
		document = new MaxLengthDocument(-1, false);
		setDocument(document);
		addFocusListener(this);
		this.popupMenu = new JPopupMenu();
		this.copyItem = new JMenuItem(
				de.lanrito.frn.client.NTeDI.NTeDI_2("mItemCopy"));
		popupMenu.add(this.copyItem);
		this.pasteItem = new JMenuItem(
				de.lanrito.frn.client.NTeDI.NTeDI_2("mItemPaste"));
		popupMenu.add(this.pasteItem);
		// Swing shows this menu on the platform's popup trigger, so no mouse listener is needed.
		setComponentPopupMenu(this.popupMenu);
		copyItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				BANnE.this.copy();
			}
		});
		pasteItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				BANnE.this.paste();
			}
		});

	}

	@Override
	public void focusGained(FocusEvent arg0) {
		if (highlightOnFocus) {
			// Deferring lets pending focus and mouse handling finish first, so a click that gave
			// focus does not clear the selection afterwards.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					selectAll();
					// A disabled area keeps the background that setEnabled chose.
					if (isEnabled()) {
						setBackground(Color.YELLOW);
					}
				}
			});
		}
	}

	@Override
	public void focusLost(FocusEvent arg0) {
		if (highlightOnFocus) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// The enabled check keeps the disabled colour from being replaced by the
					// normal one.
					if (isEnabled()) {
						setBackground(UIManager
								.getColor("TextField.background"));
					}
				}
			});
		}
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent arg0) {
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent arg0) {
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent arg0) {
	}

	@Override
	public void setEnabled(final boolean enabled) {
		super.setEnabled(enabled);
		// Without the setting, the look and feel keeps control of the background.
		if (highlightOnFocus) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// The parameter is final so the deferred runnable can read it.
					if (enabled) {
						setBackground(UIManager
								.getColor("TextField.background"));
					} else {
						setBackground(UIManager
								.getColor("Frame.background"));
					}
				}
			});

		}
	}
}
