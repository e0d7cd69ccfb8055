package de.lanrito.frn.client.gui;

import de.lanrito.frn.client.values.SysmanServerComboBoxItem;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public final class atiMe<E> extends EditableComboBox<E> implements
		ItemListener {
	private static final long serialVersionUID = 1L;

	private int configValue = de.lanrito.frn.client.IniFile.NTeDI()
			.icani_3();

	public atiMe() {
		super();

		super.setRenderer(new deRMe());

		addItemListener(this);
	}

	/**
	 * Listens on the combo box itself and sets the tool tip text to the
	 * selected server:port.
	 * 
	 */
	@Override
	public final void itemStateChanged(final ItemEvent ev) {
		if (ev.getStateChange() == ItemEvent.SELECTED) {
			setToolTipText(new StringBuilder(String.valueOf(((SysmanServerComboBoxItem) ev.getItem()).C()))
					.append(":").append(configValue).toString());
		}
	}

}
