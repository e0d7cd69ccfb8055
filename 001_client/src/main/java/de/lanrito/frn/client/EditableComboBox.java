/*
 * A combo box that is editable when built with the no-argument constructor. Focus on either the
 * box or its editor selects all text and paints both yellow, and losing focus restores the
 * look-and-feel background and a white editor. Disabled text keeps the normal foreground colour.
 */
package de.lanrito.frn.client;

/**
* Editable Combo-Box that selects all when gains focus.
*/
public class EditableComboBox<E> extends javax.swing.JComboBox<E> implements java.awt.event.FocusListener
{

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 */
	public EditableComboBox()
	{
		super();
		setEditable(true);
		addFocusListener(this);
		// Focus usually lands on the editor component rather than the box, so both are listened
		// to.
		getEditor().getEditorComponent().addFocusListener(this);
	}
	
	public EditableComboBox(javax.swing.ComboBoxModel<E> aModel)
	{
		super();
		this.setModel(aModel);
	}
	
	@Override
	public void focusGained(java.awt.event.FocusEvent e)
	{
		// The work is deferred with invokeLater so it runs after the current focus event has been
		// processed.
		javax.swing.SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public final void run()
			{
				if (isEnabled())
				{
					getEditor().selectAll();
					setBackground(java.awt.Color.YELLOW);
					getEditor().getEditorComponent().setBackground(java.awt.Color.YELLOW);
				}
			}
		});
	}

	@Override
	public void focusLost(java.awt.event.FocusEvent e)
	{
		javax.swing.SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public final void run()
			{
				if (isEnabled())
				{
					setBackground(javax.swing.UIManager.getColor ( "ComboBox.background" ));
					getEditor().getEditorComponent().setBackground(java.awt.Color.WHITE);
				}
			}
		});
	}
	
	@Override
	public void setEnabled(boolean b)
	{
		// Disabled text uses the normal foreground colour, so it stays readable. The cast requires
		// the editor component to be a JTextComponent.
		if (!b)
		{
			((javax.swing.text.JTextComponent) getEditor().getEditorComponent()).setDisabledTextColor(javax.swing.UIManager.getColor ( "ComboBox.foreground" ));
		}
		super.setEnabled(b);
	}

	public String getText()
	{
		// Throws ClassCastException if the selected item is not a String.
		return ((String) this.getSelectedItem());
	}
}
