package de.lanrito.frn.client;

public final class DouNT
{

    // KMP search of pattern in data[0..dataLen), a '*' (42) in the pattern matches any byte
    public static int NTeDI(byte data[], int dataLen, byte pattern[])
    {
        // Returns the start of the first match, or -1. For data "abcd" and pattern "b*d" it
        // returns 1. An empty pattern with dataLen > 0 throws ArrayIndexOutOfBoundsException. The
        // prefix table compares '*' literally.
        byte[] patternCopy = pattern;
        int[] f = new int[pattern.length];
        int f_idx = 0;
        for(int i = 1; i < patternCopy.length; i++)
        {
            while(f_idx > 0 && patternCopy[f_idx] != patternCopy[i])
                f_idx = f[f_idx - 1];
            if(patternCopy[f_idx] == patternCopy[i])
                f_idx++;
            f[i] = f_idx;
        }

        f_idx = 0;
        for(int i = 0; i < dataLen; i++)
        {
            while(f_idx > 0 && pattern[f_idx] != 42 && pattern[f_idx] != data[i])
                f_idx = f[f_idx - 1];
            if(pattern[f_idx] == 42 || pattern[f_idx] == data[i])
                f_idx++;
            if(f_idx == pattern.length)
                return (i - pattern.length) + 1;
        }

        return -1;
    }

}
