/*
 * Collects outgoing bytes in an in-memory ByteArrayOutputStream through several write overloads,
 * then returns them as one array. Text lines are encoded as Cp1252 and each line ends with CR LF,
 * while raw byte writes go in unchanged. toString looks at the leading byte or bytes to describe
 * the content for logging. It reports a two-byte client index, a DT_ frame type with its fields, a
 * TX marker, or else plain decoded text.
 */
package de.lanrito.frn.server.misc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OutputBuffer
{

  private static Log log = LogFactory.getLog(OutputBuffer.class);

  /**
   * Holds every byte written so far and only grows, because no method here clears it.
   */
  private ByteArrayOutputStream buffer = null;

  public OutputBuffer()
  {
    buffer = new ByteArrayOutputStream();
  }

  public OutputBuffer(OutputBuffer obuff)
  {
    buffer = new ByteArrayOutputStream();

    // A null source gives an empty buffer. Otherwise its bytes are copied, so later writes to
    // either instance do not show up in the other.
    if (obuff != null) {
      byte[] tmp = Arrays.copyOf(obuff.buffer.toByteArray(), obuff.buffer.size());
      ONEss(tmp);
    }
  }

  public final void NTeDI(byte b)
  {
    buffer.write(b);
  }

  public final void ONEss(byte[] b)
  {
    try
    {
      // An IOException here is only logged, and the buffer keeps whatever it already held.
      buffer.write(b);
    }
    catch (IOException ex)
    {
      log.error("putBytes", ex);
    }
  }

  /**
   * Writes the first 325 bytes of the given array.
   */
  public final void WoRTa(byte[] b)
  {
    // Throws IndexOutOfBoundsException if b holds fewer than 325 bytes.
    buffer.write(b, 0, 325);
  }

  public final void icani(String line)
  {
    try
    {
      // Characters that Cp1252 cannot map are replaced by the encoder's substitute byte.
      buffer.write(line.getBytes("Cp1252"));
    }
    catch (IOException ex)
    {
      log.error("putLine", ex);
    }

    // CR (13) then LF (10) end each line, so "OK" is stored as 4F 4B 0D 0A.
    char sep = 13;
    buffer.write(sep);
    sep = 10;
    buffer.write(sep);
  }

  public final void NTeDI(String[] lines)
  {
    for (String line : lines)
    {
      icani(line);
    }
  }

  public final byte[] NTeDI()
  {
    return buffer.toByteArray();
  }

  public final void WoRTa(String line)
  {
    icani(line);
  }

  public final void NTeDI(byte[] b)
  {
    ONEss(b);
  }

  public final void NTeDI(byte[] b, int length)
  {
    // Only the first length bytes are copied, so length must be between 0 and b.length.
    buffer.write(b, 0, length);
  }

  public final byte[] getBytes()
  {
    return NTeDI();
  }

  public final boolean ONEss()
  {
    return GRagE();
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    sb.append("OutputBuffer: ");

    byte[] b = buffer.toByteArray();
    // An empty buffer yields only the "OutputBuffer: " prefix.
    if (b.length > 0)
    {
      // This test runs before the type byte is looked at, so any two-byte buffer is shown as an
      // index. The bytes are read as a big-endian signed short, the ByteBuffer default: 0x01 0x02
      // gives client idx=258.
      if (b.length == 2)
      {
        ByteBuffer b_ = ByteBuffer.allocate(2);
        b_.put(b[0]);
        b_.put(b[1]);
        b_.flip();

        short idx = b_.getShort();

        sb.append("client idx=" + idx);
      }
      else if (b[0] <= 11)
      {
        if (b[0] == 0 && b.length == 1)
        {
          sb.append("DT_IDLE");
        }
        else if (b[0] == 1)
        {
          sb.append("DT_DO_TX");
          // The client index is shown only when the frame is exactly three bytes long.
          if (b.length == 3)
          {
            ByteBuffer b_ = ByteBuffer.allocate(2);
            b_.put(b[1]);
            b_.put(b[2]);
            b_.flip();

            short idx = b_.getShort();

            sb.append(", client idx=" + idx);
          }
        }
        else if (b[0] == 2)
        {
          sb.append("DT_VOICE_BUFFER");

          ByteBuffer b_ = ByteBuffer.allocate(2);
          b_.put(b[1]);
          b_.put(b[2]);
          b_.flip();

          short idx = b_.getShort();

          sb.append(", client idx=" + idx);
          sb.append(", " + (b.length - 3) + " binary bytes");
        }
        else if (b[0] == 3)
        {
          sb.append("DT_CLIENT_LIST");

          ByteBuffer b_ = ByteBuffer.allocate(2);
          b_.put(b[1]);
          b_.put(b[2]);
          b_.flip();

          short idx = b_.getShort();

          sb.append(", client idx=" + idx);
          // The list text starts after the 3-byte header of type plus index.
          sb.append(", lines=\n" + decodeText(b, 3, b.length - 3));
        }
        else if (b[0] == 4)
        {
          sb.append("DT_TEXT_MESSAGE");
          sb.append(", lines=\n" + decodeText(b, 1, b.length - 1));
        }
        else if (b[0] == 5)
        {
          sb.append("DT_NET_NAMES");
          // The text starts after the type byte and leaves out the final two bytes. For a 10-byte
          // buffer it decodes bytes 1 to 7.
          sb.append(", lines=\n" + decodeText(b, 1, b.length - 3));
        }
        else if (b[0] == 6)
        {
          sb.append("DT_ADMIN_LIST");
          sb.append(", lines=\n" + decodeText(b, 1, b.length - 3));
        }
        else if (b[0] == 7)
        {
          sb.append("DT_ACCESS_LIST");
          sb.append(", lines=\n" + decodeText(b, 1, b.length - 3));
        }
        else if (b[0] == 8)
        {
          sb.append("DT_BLOCK_LIST");
          sb.append(", lines=\n" + decodeText(b, 1, b.length - 3));
        }
        else if (b[0] == 9)
        {
          sb.append("DT_MUTE_LIST");
          sb.append(", lines=\n" + decodeText(b, 1, b.length - 3));
        }
        else if (b[0] == 10)
        {
          sb.append("DT_ACCESS_MODE");
          sb.append(", lines=\n" + decodeText(b, 1, b.length - 3));
        }
        else if (b[0] == 11)
        {
          sb.append("DT_INFO_MESSAGE");
          sb.append(", lines=\n" + decodeText(b, 1, b.length - 3));
        }
      }
      else if ((char) b[0] == 'T' && (char) b[1] == 'X' && (char) b[2] == '0')
      {
        sb.append("TX0");
      }
      else if ((char) b[0] == 'T' && (char) b[1] == 'X' && (char) b[2] == '1')
      {
        sb.append("TX1");
        // Five bytes are taken off the count, so a 25-byte TX1 buffer reports 20 binary bytes.
        sb.append(" + " + (b.length - 5) + " binary bytes");
      }
      else
      {
        sb.append(decodeText(b, 0, b.length));
      }
    }

    return new String(sb.toString());
  }

  public final boolean GRagE()
  {
    // True once any byte has been written.
    if (buffer.size() > 0)
      return true;

    return false;
  }

  private static String decodeText(byte[] b, int offset, int length)
  {
    // Stays null if Cp1252 is unsupported, and callers then append the text "null".
    String s = null;
    try {
      s = new String(b, offset, length, "Cp1252");
    } catch (UnsupportedEncodingException ex) {
      log.error(ex);
    }

    return s;
  }

}
