/*
 * Pairs a label with a Windows and a Linux code page name for one combo box entry; the box shows
 * toString, while i and j return the two names.
 */
package de.lanrito.frn.client.values;

public class CharacterSetComboBoxItem {
	
	private String label;
	private String cpWindows;
	private String cpLinux;
	
	/**
	 * No argument is checked, so a null part shows as "null" in the label.
	 */
	public CharacterSetComboBoxItem(String label, String cpWindows, String cpLinux) {
		super();
		
		this.label = label;
		this.cpWindows = cpWindows;
		this.cpLinux = cpLinux;
	}

	public final String i() {
		return cpWindows;
	}

	public final String j() {
		return cpLinux;
	}

	/**
	 * Shown in the combo box as, for example, "Western - cp1252 / ISO-8859-1".
	 */
	@Override
	public String toString() {
		return this.label + " - " + this.cpWindows + " / " + this.cpLinux;
	}
	
}
