package de.lanrito.frn.client.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text fields with this document model cannot contain text items exceeding a
 * given length; with the integer-only flag they take digits only.
 * 
 */
public final class MaxLengthDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;

	private int maxLength;

	private boolean intOnly;

	/**
	 * @param maxLen
	 *            maximum number of characters; uses 1000 if maxLen is 0 or
	 *            less
	 * @param intOnly
	 *            allow integral values only
	 *            
	 */
	public MaxLengthDocument(int maxLen, boolean intOnly) {
		maxLength = maxLen;
		if (maxLen <= 0) {
			maxLength = 1000;
		}
		this.intOnly = intOnly;
	}

	/**
	 * @param maxLen
	 *            the maximum length to set
	 */
	public final void setMaxLength(int maxLen) {
		maxLength = maxLen;
	}

	@Override
	public final void insertString(int offset, String str, AttributeSet attrset)
			throws BadLocationException {
		if (str == null) {
			return;
		}

		if ((getLength() + str.length()) <= maxLength) {
			if (intOnly) {
				// text that is not all digits is not inserted
				if (!str.matches("[0-9]*")) {
					return;
				}
			}

			super.insertString(offset, str, attrset);
		}
	}
}
