/*
 * Combo box entry: toString returns the label, so JComboBox shows it, and C() returns the paired
 * value.
 */
package de.lanrito.frn.client.values;

public class SysmanServerComboBoxItem {
	
	private String label;
	private String value;
	
	public SysmanServerComboBoxItem(String label, String value) {
		super();
		
		this.label = label;
		this.value = value;
	}

	public final String C() {
		return value;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
}
