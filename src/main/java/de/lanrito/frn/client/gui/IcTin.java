package de.lanrito.frn.client.gui;

import javax.swing.DefaultComboBoxModel;

/**
 * Model of the server combo box: its entries are ServerItem items, found by their address.
 */
public class IcTin<E> extends DefaultComboBoxModel<E> {

	private static final long serialVersionUID = 1L;

	/**
	 * Selects the entry with the given address.
	 * @return true if there is one
	 */
	public final boolean waRIc(String address) {
		int index = WoRTa(address);
		if (index >= 0) {
			setSelectedItem(getElementAt(index));
		}
		return index >= 0;
	}

	/**
	 * @return the index of the entry with the given address, or -1
	 */
	public final int WoRTa(String address) {
		for (int i = 0; i < getSize(); i++) {
			if (getElementAt(i) instanceof ServerItem && ((ServerItem) getElementAt(i)).DouNT().equals(address)) {
				return i;
			}
		}
		return -1;
	}
}
