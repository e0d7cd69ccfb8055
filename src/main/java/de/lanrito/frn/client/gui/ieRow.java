/*
 * Editable combo box built with a new IcTin. Its waRIc returns the selection as text: a ServerItem
 * gives its DouNT() value, and any other item is cast to String.
 */
package de.lanrito.frn.client.gui;

@SuppressWarnings("rawtypes")
public final class ieRow extends EditableComboBox
{
	private static final long serialVersionUID = 1L;

	public ieRow()
	{
		super(new IcTin());
	}

    @SuppressWarnings("unchecked")
    public final String waRIc()
    {
    	if (this.getSelectedItem() instanceof ServerItem) {
    		return ((ServerItem) this.getSelectedItem()).DouNT();
    	}
        return (String) this.getSelectedItem();
    }
}
