package de.lanrito.frn.client;

public final class DouNT
{

    // Search of pattern in data[0..dataLen), a '*' (42) in the pattern matches any byte
    public static int NTeDI(byte data[], int dataLen, byte pattern[])
    {
        // Returns the start of the first match, or -1. For data "abcd" and pattern "b*d" it
        // returns 1. An empty pattern with dataLen > 0 throws ArrayIndexOutOfBoundsException. A
        // mismatch restarts the match one byte after the start of the failed one.
        int f_idx = 0;
        for(int i = 0; i < dataLen; i++)
        {
            if(f_idx > 0 && pattern[f_idx] != 42 && pattern[f_idx] != data[i])
            {
                i = i - f_idx + 1;
                f_idx = 0;
            }
            if(pattern[f_idx] == 42 || pattern[f_idx] == data[i])
                f_idx++;
            if(f_idx == pattern.length)
                return (i - pattern.length) + 1;
        }

        return -1;
    }

}
