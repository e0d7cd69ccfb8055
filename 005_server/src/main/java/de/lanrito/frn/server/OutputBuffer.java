package de.lanrito.frn.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class represents an output buffer, an internal representation of a data buffer, which afterwards is sent out.
 * Lines are terminated with \r\n, anything else is written as binary data. For logging, {@link #toString()}
 * interprets the content, e.g:
 * 
 * DT_VOICE_BUFFER (binary/voice) data begins with 0x02 followed by a short-representation of the
 * client-number, which is the 2nd and 3rd byte. The remaining bytes are binary data.
 * 
 * Therefore it has the methods <code>putByte(), putBytes(), putFixedBytes(), putLine()</code>
 */
public class OutputBuffer {
	
	private static Log log = LogFactory.getLog(OutputBuffer.class);
	
	/** The complete buffer as ByteArrayOutputStream */
	private ByteArrayOutputStream buffer = null;
	
	/**
	 * CTOR
	 */
	public OutputBuffer() {
		buffer = new ByteArrayOutputStream();
	}
	
	/**
	 * CTOR, copies the content of the given buffer
	 * @param ob buffer to copy, may be null
	 */
	public OutputBuffer(final OutputBuffer ob) {
		buffer = new ByteArrayOutputStream();
		if (null != ob)	{
			// The source's bytes are copied, so later writes to either buffer do not show up in
			// the other.
			putBytes(Arrays.copyOf(ob.buffer.toByteArray(), ob.buffer.size()));
		}
	}
	
	/**
	 * Writes a single byte to output buffer
	 * @param b the single byte
	 */
	public final void putByte(final byte b) {
		// Only the low eight bits of the value are kept.
		buffer.write(b);
	}

	/**
	 * Writes bytes to output buffer
	 * @param b the bytes
	 */
	public final void putBytes(final byte[] b)	{
		try {
			// A failure is only logged, so the caller never sees it and the buffer keeps whatever
			// was written before.
			buffer.write(b);
		} catch (IOException ex) {
			log.error("putBytes", ex);
		}
	}
	
	/**
	 * Write bytes to output buffer
	 * 
	 * Be aware that this method always writes 325 bytes to output buffer, no matter how many you actually pass in.
	 * 
	 * @param b bytes
	 */
	public final void putFixedBytes(final byte[] b) {
		// Exactly 325 bytes are taken from the start of b. Bytes past index 324 are ignored, and
		// an array shorter than 325 bytes throws IndexOutOfBoundsException.
		buffer.write(b, 0, 325);
	}

	/**
	 * Write lines in output buffer
	 * 
	 * A line is identified by its ending \r\n, anything else is just handled as binary data!
	 * 
	 * @param line a printable String, encoded in Cp1252 when written
	 */	
	public final void putLine(final String line) {
		try {
			buffer.write(line.getBytes("Cp1252"));
		} catch (IOException ex) {
			log.error("putLine", ex);
		}
		// The terminator is written even if encoding failed, so each call still ends exactly one
		// line.
		buffer.write('\r');
		buffer.write('\n');
	}	
	
	/**
	 * Write lines into output buffer
	 * 
	 * Basically this is a loop through array lines and call of method putLine
	 * 
	 * @param lines array of String
	 */
	public final void putLines(final String[] lines)	{
		// An empty array writes nothing.
		for (String line: lines)	{
			putLine(line);
		}
	}

	/**
	 * Get bytes from output buffer
	 * 
	 * @return the buffer content
	 */
	public final byte[] getBytes()	{
		return buffer.toByteArray();
	}
	
	/**
	 * String-Representation of buffer
	 * 
	 * Simplification for logging
	 */
	@Override
	public String toString()	{
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("OutputBuffer: ");
		byte[] bytes = buffer.toByteArray();
		ByteBuffer bb = null;
		short idx = -1;
		// Any two-byte buffer is logged as a bare client index before its first byte is looked at.
		// The index is big-endian, e.g. 0x01 0x02 gives 258.
		if (bytes.length == 0)	{
			strBuilder.append("empty");
		} else if (bytes.length == 2)	{
			bb = ByteBuffer.allocate(2);
			bb.put(bytes[0]);
			bb.put(bytes[1]);
			bb.flip();
			idx = bb.getShort();
			strBuilder.append("client idx=" + String.valueOf(idx));
		} else if (bytes[0] <= 11) {
			if ((0 == bytes[0]) && (1 == bytes.length))	{
				strBuilder.append("DT_IDLE");
			} else if (1 == bytes[0]) {
				strBuilder.append("DT_DO_TX");
				// The index is logged only when the buffer is exactly three bytes long.
				if (3 == bytes.length)	{
					bb = ByteBuffer.allocate(2);
					bb.put(bytes[1]);
					bb.put(bytes[2]);
					bb.flip();
					idx = bb.getShort();			
					strBuilder.append(", client idx=" + String.valueOf(idx));
				}
			} else if (2 == bytes[0]) {
				// binary voice data, only its length is logged
				strBuilder.append("DT_VOICE_BUFFER");
				bb = ByteBuffer.allocate(2);
				bb.put(bytes[1]);
				bb.put(bytes[2]);
				bb.flip();
				idx = bb.getShort();			
				strBuilder.append(", client idx=" + String.valueOf(idx));
				// A 328-byte buffer, i.e. 3 header bytes plus a 325-byte putFixedBytes block, logs
				// 325 binary bytes.
				strBuilder.append(", " + String.valueOf(bytes.length - 3) + " binary bytes");
			} else if (3 == bytes[0]) {
				strBuilder.append("DT_CLIENT_LIST");
				bb = ByteBuffer.allocate(2);
				bb.put(bytes[1]);
				bb.put(bytes[2]);
				bb.flip();
				idx = bb.getShort();			

				strBuilder.append(", client idx=" + String.valueOf(idx));
				strBuilder.append(", lines=\n" + decodeString(bytes, 3, bytes.length - 3));
			} else if (4 == bytes[0]) {
				strBuilder.append("DT_TEXT_MESSAGE");
				strBuilder.append(", lines=\n" + decodeString(bytes, 1, bytes.length - 1));
			} else if (5 == bytes[0]) {
				strBuilder.append("DT_NET_NAMES");
				// This skips the type byte and leaves out the last two bytes, unlike
				// DT_TEXT_MESSAGE, which keeps them.
				strBuilder.append(", lines=\n" + decodeString(bytes, 1, bytes.length - 3));
			} else if (6 == bytes[0]) {
				strBuilder.append("DT_ADMIN_LIST");
				strBuilder.append(", lines=\n" + decodeString(bytes, 1, bytes.length - 3));
			} else if (7 == bytes[0]) {
				strBuilder.append("DT_ACCESS_LIST");
				strBuilder.append(", lines=\n" + decodeString(bytes, 1, bytes.length - 3));
			} else if (8 == bytes[0]) {
				strBuilder.append("DT_BLOCK_LIST");
				strBuilder.append(", lines=\n" + decodeString(bytes, 1, bytes.length - 3));
			} else if (9 == bytes[0]) {
				strBuilder.append("DT_MUTE_LIST");
				strBuilder.append(", lines=\n" + decodeString(bytes, 1, bytes.length - 3));
			} else if (10 == bytes[0]) {
				strBuilder.append("DT_ACCESS_MODE");
				strBuilder.append(", lines=\n" + decodeString(bytes, 1, bytes.length - 3));
			} else if (11 == bytes[0]) {
				strBuilder.append("DT_INFO_MESSAGE");
				strBuilder.append(", lines=\n" + decodeString(bytes, 1, bytes.length - 3));
			}
		} // end if <= DT_INFO_MESSAGE
		else if (((char)bytes[0] == 'T') && ((char)bytes[1] == 'X') && ((char)bytes[2] == '0')) {
			strBuilder.append("TX0");
		} else if (((char)bytes[0] == 'T') && ((char)bytes[1] == 'X') && ((char)bytes[2] == '1')) {
			strBuilder.append("TX1");
			strBuilder.append(" + " + String.valueOf(bytes.length - 5) + " binary bytes");
		} else {
			// all other responses
			strBuilder.append(decodeString(bytes, 0, bytes.length));
		}
		return new String(strBuilder.toString());
	}

	/**
	 * @return true if buffer begins with "pause", false otherwise
	 */
	public final boolean isPause()	{
		boolean bRetVal = false;
		byte[] bytes = buffer.toByteArray();
		// requires more than 5 bytes
		if (bytes.length > 5)	{
			// The buffer must hold at least one byte after "pause". A bare "pause" gives false,
			// while putLine("pause") writes seven bytes and gives true.
			if (((char)bytes[0] == 'p') && ((char)bytes[1] == 'a') && ((char)bytes[2] == 'u') 
				&& ((char)bytes[3] == 's') && ((char)bytes[4] == 'e'))	{
				bRetVal = true;
			}
		}
		return bRetVal;
	}	
	
	/**
	 * wrapper to wrap boring try/catch blocks away when decoding Cp1252 bytes
	 * 
	 * @param bytes
	 * @param offset
	 * @param length
	 * @return decoded string, null on unsupported encoding
	 */
	private static String decodeString(final byte[] bytes, final int offset, final int length)	{
		String retStr = null;
		try {
			// If Cp1252 is unavailable, null is returned and appears as "null" in the log text.
			retStr = new String(bytes, offset, length, "Cp1252");
		} catch (UnsupportedEncodingException ex) {
			log.error(ex);
		}
		return retStr;		
	}
}
