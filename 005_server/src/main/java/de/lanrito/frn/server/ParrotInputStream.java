/*
 * Wraps a socket input stream in a standard buffered stream and reports that buffer's current
 * capacity for logging.
 */
package de.lanrito.frn.server;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * FRN Parrot BufferedInputStream.
 */
public final class ParrotInputStream extends BufferedInputStream 
{
    public ParrotInputStream(InputStream in) 
    {
        super(in);
    }
    
    public final int getBufferSize()
    {
        return buf.length;
    }
}
