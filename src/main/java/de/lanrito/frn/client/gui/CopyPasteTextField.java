/*
 * Builds a text field whose document limits input through MaxLengthDocument, optionally to
 * integers only, and which carries a right-click menu with copy and paste items. The field listens
 * to its own focus and to its popup. Gaining focus selects all text, unless the previous loss was
 * temporary, and paints the background yellow; losing focus restores the look-and-feel background.
 * The popup is hidden again whenever the field is disabled. setEnabled switches between the text
 * field and frame backgrounds, and every colour change is queued on the Swing event thread.
 */
package de.lanrito.frn.client.gui;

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

/**
 * A text field that repaints the background if it gains or loses the focus, uses a
 * different text color if it is disabled and repaints the background with a different
 * color if it is disabled.
 * 
 * It also has a popup menu with copy and paste items.
 */
public final class CopyPasteTextField extends JTextField implements FocusListener, PopupMenuListener {
    
    private static final long serialVersionUID = 1L;
    
    private JPopupMenu popupMenu;
    
    private JMenuItem copyItem;
    
    private JMenuItem pasteItem;
    
    /**
     * Set on every focus loss. After a temporary loss, the next focus gain keeps the existing
     * selection instead of selecting all.
     */
    private boolean lostTemporarily;
    
    private MaxLengthDocument document;
    
    /**
     * Delegates with -1 as the length and no integer restriction; how -1 is handled is decided by
     * MaxLengthDocument.
     */
    public CopyPasteTextField() {
        this(-1, false);
    };
    
    /**
     * @param pMaxLen
     *            the maximum of characters working with the underlying document
     * 
     */
    public CopyPasteTextField(int pMaxLen) {
        this(pMaxLen, false);
    };

    /**
     * Changes the limit on the same document the constructor installed; the text already in it is
     * not touched here.
     */
    public final void YaNpr(final int pMaxLen) {
    	this.document.setMaxLength(pMaxLen);
    }
    
    /**
     * @param pMaxLen
     *            the maximum of characters working with the underlying document
     * @param pIntegerOnly
     *            predicate determining if only integers should be valid
     */
    public CopyPasteTextField(int pMaxLen, boolean pIntegerOnly) {
        // Kept in a field as well as installed, so YaNpr can change the limit later.
        this.document = new MaxLengthDocument(pMaxLen, pIntegerOnly);
        this.setDocument(this.document);
        this.setDisabledTextColor(Color.DARK_GRAY);
        this.addFocusListener(this);

        this.popupMenu = new JPopupMenu();
        // Menu labels come from NTeDI.NTeDI_2, looked up by key.
        this.copyItem = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemCopy"));
        this.popupMenu.add(this.copyItem);
        this.pasteItem = new JMenuItem(de.lanrito.frn.client.NTeDI.NTeDI_2("mItemPaste"));
        this.popupMenu.add(this.pasteItem);
        this.popupMenu.addPopupMenuListener(this);
        this.setComponentPopupMenu(this.popupMenu);

        // copy and paste are the inherited JTextComponent clipboard actions, which work on the
        // current selection and caret.
        this.copyItem.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent e) {
                copy();
            }
        });
        this.pasteItem.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent e) {
                paste();
            }
        });
    }
    
    public final JPopupMenu NTeDI() {
        return this.popupMenu;
    }
    public final void focusGained(FocusEvent e) {
        // Deferred to a later event, so it runs after the focus event has been fully processed.
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                if (!CopyPasteTextField.this.lostTemporarily) {
                    CopyPasteTextField.this.selectAll();
                }
                // A disabled field keeps its frame background even while focused.
                if (CopyPasteTextField.this.isEnabled()) {
                    CopyPasteTextField.this.setBackground(Color.YELLOW);
                }
            }
        });
    }
    public final void focusLost(FocusEvent e) {
        this.lostTemporarily = e.isTemporary();
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                if (CopyPasteTextField.this.isEnabled()) {
                    CopyPasteTextField.this.setBackground(UIManager.getColor("TextField.background"));
                }
            }
        });
    }
    
    public final void popupMenuCanceled(PopupMenuEvent e) {
        /* not needed */
    }
    
    public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        /* not needed */
    }
    
    /**
     * The menu cannot be vetoed here, so for a disabled field it is shown and then hidden by a
     * call queued right after.
     */
    public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        if (!this.isEnabled()) {
            final JPopupMenu popup = (JPopupMenu) e.getSource();
            SwingUtilities.invokeLater(new Runnable() {
                public final void run() {
                    popup.setVisible(false);
                }
            });
        }
    }
    /**
     * super runs first, so the new enabled state is in place. The queued change then sets
     * Frame.background when disabled and TextField.background when enabled, while the disabled
     * text colour set in the constructor stays dark gray.
     */
    public final void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                if (enabled) {
                    CopyPasteTextField.this.setBackground(UIManager.getColor("TextField.background"));
                } else {
                    CopyPasteTextField.this.setBackground(UIManager.getColor("Frame.background"));
                }
            }
        });
    }
}
