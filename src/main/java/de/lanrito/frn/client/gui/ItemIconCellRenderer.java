/*
 * Draws a three-character type code in a table cell as a 20×20 icon. The first character chooses
 * the icon family: "0" chooses the cl icons, "2" the pc icons, and anything else the gw icons. A
 * third character of "1" always gives the family's muted icon. Otherwise the second character
 * chooses among seven state icons ("0", "1", "2", "3", "5", "6", "7"). For "0", the speaks icon is
 * used only on the model row given by ONEss.ONEss minus one. Null values, codes of any other
 * length and unlisted second characters leave the cell blank.
 */
package de.lanrito.frn.client.gui;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class ItemIconCellRenderer extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = 1L;
	/**
	 * Read once, at construction. It decides whether icons are scaled with SCALE_DEFAULT or with
	 * SCALE_SMOOTH.
	 */
	private boolean useDefaultScale = false;
	/**
	 * One label is reused for every cell, so each call must reset its text, icon and colours
	 * before returning it.
	 */
	private JLabel cellLabel;

	public ItemIconCellRenderer()
	{
		this.useDefaultScale = ClientFrameController.NTeDI().waRIc();
		this.cellLabel = new JLabel();
		this.cellLabel.setOpaque(true);
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Converts the view row to the model row, so the speaks check still hits the right row
		// after the table is sorted or filtered.
		int modelRow = table.convertRowIndexToModel(row);
		table.convertColumnIndexToModel(column);
		if ((row >= 0) && (row < table.getModel().getRowCount()))
		{
			// The cell value must be a String or null; any other type throws ClassCastException.
			String typeID = (String) value;
			this.cellLabel.setText("");
			this.cellLabel.setIcon(null);
			if ((typeID != null) && typeID.length() == 3) {
				URL iconURL = null;
				if (typeID.substring(0, 1).equals("0"))
				{
					if (!typeID.substring(2, 3).equals("1"))
					{
						if (typeID.substring(1, 2).equals("0"))
						{
							// ONEss.ONEss is treated as a 1-based row number. For example, if it
							// is 3, then model row 2 shows clSpeaksIcon for a code like "000".
							if ((ONEss.ONEss-1) == modelRow) {
								iconURL = ClientIcons.clSpeaksIcon;
							} else {
								iconURL = ClientIcons.clQrvIcon;
							}
						}
						else if (typeID.substring(1, 2).equals("1")) {
							iconURL = ClientIcons.clQrlIcon;
						}
						else if (typeID.substring(1, 2).equals("2")) {
							iconURL = ClientIcons.clQrtIcon;
						}
						else if (typeID.substring(1, 2).equals("3")) {
							iconURL = ClientIcons.clBlockedIcon;
						}
						else if (typeID.substring(1, 2).equals("5")) {
							// For example, the code "005" gives clQrvRxOnlyIcon. A code such as
							// "041" still gives clMutedIcon, because the third character is
							// checked first.
							iconURL = ClientIcons.clQrvRxOnlyIcon;
						}
						else if (typeID.substring(1, 2).equals("6")) {
							iconURL = ClientIcons.clQrlRxOnlyIcon;
						}
						else if (typeID.substring(1, 2).equals("7")) {
							iconURL = ClientIcons.clQrtRxOnlyIcon;
						}
					}
					else {
						iconURL = ClientIcons.clMutedIcon;
					}
				}
				else if (typeID.substring(0, 1).equals("2"))
				{
					if (!typeID.substring(2, 3).equals("1"))
					{
						if (typeID.substring(1, 2).equals("0"))
						{
							if ((ONEss.ONEss-1) == modelRow) {
								iconURL = ClientIcons.pcSpeaksIcon;
							} else {
								iconURL = ClientIcons.pcQrvIcon;
							}
						}
						else if (typeID.substring(1, 2).equals("1")) {
							iconURL = ClientIcons.pcQrlIcon;
						}
						else if (typeID.substring(1, 2).equals("2")) {
							iconURL = ClientIcons.pcQrtIcon;
						}
						else if (typeID.substring(1, 2).equals("3")) {
							iconURL = ClientIcons.pcBlockedIcon;
						}
						else if (typeID.substring(1, 2).equals("5")) {
							iconURL = ClientIcons.pcQrvRxOnlyIcon;
						}
						else if (typeID.substring(1, 2).equals("6")) {
							iconURL = ClientIcons.pcQrlRxOnlyIcon;
						}
						else if (typeID.substring(1, 2).equals("7")) {
							iconURL = ClientIcons.pcQrtRxOnlyIcon;
						}
					}
					else {
						iconURL = ClientIcons.pcMutedIcon;
					}
				} else {
					if (!typeID.substring(2, 3).equals("1"))
					{
						if (typeID.substring(1, 2).equals("0"))
						{
							if ((ONEss.ONEss-1) == modelRow) {
								iconURL = ClientIcons.gwSpeaksIcon;
							} else {
								iconURL = ClientIcons.gwQrvIcon;
							}
						}
						else if (typeID.substring(1, 2).equals("1")) {
							iconURL = ClientIcons.gwQrlIcon;
						}
						else if (typeID.substring(1, 2).equals("2")) {
							iconURL = ClientIcons.gwQrtIcon;
						}
						else if (typeID.substring(1, 2).equals("3")) {
							iconURL = ClientIcons.gwBlockedIcon;
						}
						else if (typeID.substring(1, 2).equals("5")) {
							iconURL = ClientIcons.gwQrvRxOnlyIcon;
						}
						else if (typeID.substring(1, 2).equals("6")) {
							iconURL = ClientIcons.gwQrlRxOnlyIcon;
						}
						else if (typeID.substring(1, 2).equals("7")) {
							iconURL = ClientIcons.gwQrtRxOnlyIcon;
						}
					}
					else {
						iconURL = ClientIcons.gwMutedIcon;
					}
				}

				if (iconURL != null)
				{
					ImageIcon icon;

					// The image is loaded and scaled again on every render call. Nothing is
					// cached.
					if (this.useDefaultScale) {
						icon = new ImageIcon((new ImageIcon(iconURL)).getImage().getScaledInstance(20, 20, java.awt.Image.SCALE_DEFAULT));
					} else {
						icon = new ImageIcon((new ImageIcon(iconURL)).getImage().getScaledInstance(20, 20, java.awt.Image.SCALE_SMOOTH));
					}
					this.cellLabel.setIcon(icon);
				}
			}
		}

		// Colours are set on both branches because the shared label would otherwise keep the
		// previous cell's selection colours.
		if (isSelected)
		{
			this.cellLabel.setBackground(table.getSelectionBackground());
			this.cellLabel.setForeground(table.getSelectionForeground());
		}
		else
		{
			this.cellLabel.setBackground(table.getBackground());
			this.cellLabel.setForeground(table.getForeground());
		}

		return this.cellLabel;
	}
}
