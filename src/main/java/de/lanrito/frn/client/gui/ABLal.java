/*
 * Checkbox that shows the given label and is painted through a TTCheckBoxUI delegate.
 */
package de.lanrito.frn.client.gui;

import javax.swing.JCheckBox;

public final class ABLal extends JCheckBox
{
	private static final long serialVersionUID = 1L;

	public ABLal(String s)
	{
		super(s);
		setUI(new TTCheckBoxUI());
	}

}
