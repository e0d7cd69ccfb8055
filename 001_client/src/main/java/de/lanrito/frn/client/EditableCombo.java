/*
 * An editable combo box over a RablY model that listens to focus on both itself and its editor.
 */
package de.lanrito.frn.client;

public final class EditableCombo extends DouNT {

	private static final long serialVersionUID = 1L;

	public EditableCombo() {
		super(new RablY());
		setEditable(true);
		addFocusListener(this);
		getEditor().getEditorComponent().addFocusListener(this);
	}

	@Override
	public final String getText() {
		if(getSelectedItem() instanceof tiNSL)
			return ((tiNSL) getSelectedItem()).ONEss();
		// A null selection returns null; any other item that is not a String fails the cast.
		return (String) getSelectedItem();
	}
}
