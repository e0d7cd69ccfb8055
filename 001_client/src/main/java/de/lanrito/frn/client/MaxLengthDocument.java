package de.lanrito.frn.client;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public final class MaxLengthDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;

	private int maxLength;
	private boolean intOnly;

	public MaxLengthDocument(int maxLen, boolean intOnly) {
		maxLength = maxLen <= 0 ? 1000 : maxLen;
		this.intOnly = intOnly;
	}

	public final void setMaxLength(int maxLen) {
		maxLength = maxLen;
	}

	@Override
	public final void insertString(int offset, String str, AttributeSet attributeSet) throws BadLocationException {
		if (str == null) {
			return;
		}
		if ((getLength() + str.length()) <= maxLength && (!intOnly || str.matches("\\d*"))) {
			super.insertString(offset, str, attributeSet);
		}
	}
}
