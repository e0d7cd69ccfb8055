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
		// failure[i] is the length of the longest proper prefix of needle[0..i] that is also its
		// suffix, e.g. {0,0,1,2} for "abab". '*' counts literally here.
		int[] failure = new int[needle.length];
		int j = 0;
		for (int i = 1; i < failure.length; i++) {
			while (j > 0 && needle[j] != needle[i]) {
				j = failure[j - 1];
			}
			if (needle[j] == needle[i]) {
				j++;
			}
			failure[i] = j;
		}
		j = 0;
		// len must not exceed haystack.length, and needle must not be empty.
		for (int i = 0; i < len; i++) {
			while (j > 0 && needle[j] != '*' && needle[j] != haystack[i]) {
				j = failure[j - 1];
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
