package de.lanrito.frn.client;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Limits text length of a document.
 */
public final class LimitedDocument extends PlainDocument {

	private static final long serialVersionUID = 1L;

	private int maxLength;
	private boolean intOnly;

	/**
	 * Creates a new LimitedDocument with the specified maximum length.
	 * @param maxLen Maximum length
	 * @param intOnly Integer-only flag (stored only)
	 */
	public LimitedDocument(final int maxLen, final boolean intOnly) {
		// A non-positive limit falls back to 1000. setMaxLength stores its value without this
		// fallback.
		maxLength = maxLen <= 0 ? 1000 : maxLen;
		this.intOnly = intOnly;
	}

	/**
	 * Sets this document's maximum length.
	 * @param maxLen Maximum length
	 */
	public final void setMaxLength(final int maxLen) {
		maxLength = maxLen;
	}

	/**
	 * Inserts a string into this document if the maximum length is not exceeded.
	 * @param offset Position to insert the string
	 * @param {@link java.lang.String} str String to insert
	 * @param {@link javax.swing.text.AttributeSet} attributeSet Text attributes
	 * @throws BadLocationException 
	 */
	@Override
	public final void insertString(final int offset, final String str, final AttributeSet attributeSet) throws BadLocationException {
		
		// A null insert is ignored without error.
		if (str == null) {
			return;
		}

		// Insertion is all or nothing: text that would exceed the limit is rejected whole, not
		// cut. Example: length 8, limit 10, inserting "abc" gives 11, so nothing is inserted.
		if (getLength() + str.length() <= maxLength) {
			super.insertString(offset, str, attributeSet);
		}
   	}
   
}
