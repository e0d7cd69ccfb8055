package de.lanrito.frn.client;

import java.util.ArrayList;

/**
 * One refresh result. An empty instance is published when the connection fails.
 */
public final class FIEsT {

	/**
	 * Determines the index of a starting sequence of bytes in the haystack. The
	 * search term may contain '*', which is a wildcard representing any byte.
	 * 
	 * @param haystack
	 *            the byte array to be searched
	 * @param len
	 *            the length to be considered
	 * @param needle
	 *            the byte array to find
	 * @return the start index of needle or -1 if it is not contained in
	 *         haystack
	 */
	public static int indexOf(byte[] haystack, int len, byte[] needle) {
		int j = 0;
		// len must not exceed haystack.length, and needle must not be empty. A mismatch restarts
		// the match one byte after the start of the failed one.
		for (int i = 0; i < len; i++) {
			if (j > 0 && needle[j] != '*' && needle[j] != haystack[i]) {
				i = i - j + 1;
				j = 0;
			}
			if (needle[j] == '*' || needle[j] == haystack[i]) {
				j++;
			}
			if (j == needle.length) {
				// i is the last matched byte: a 3-byte match ending at 5 starts at 3.
				return i - needle.length + 1;
			}
		}
		return -1;
	}
	
	private ArrayList<OnOpe> items = new ArrayList<OnOpe>();

	public final ArrayList<OnOpe> getItems() {
		return this.items;
	}
	
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[serverItems=");
		sb.append(this.items);
		sb.append("]");
		return sb.toString();
	}
}
