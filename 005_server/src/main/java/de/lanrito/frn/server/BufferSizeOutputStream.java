/*
 * BufferedOutputStream whose getBufferSize exposes the inherited protected buf array's length,
 * i.e. its current buffer capacity.
 */
package de.lanrito.frn.server;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class BufferSizeOutputStream extends BufferedOutputStream {
	
	public BufferSizeOutputStream(final OutputStream out) { //NO_COM
		super(out);
	}
	
	public final int getBufferSize() { //NO_UCD
		return this.buf.length;
	}	
}
