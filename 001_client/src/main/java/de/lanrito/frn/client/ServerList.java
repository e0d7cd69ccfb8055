package de.lanrito.frn.client;

import java.util.ArrayList;

public final class ServerList {

	// Knuth-Morris-Pratt search for target in the first sourceCount bytes of source.
	public static int indexOf (byte[] source, int sourceCount, byte[] target)
    {
			// Returns the start offset of the first match, or -1. target must be non-empty and
			// sourceCount must not exceed source.length. Example: source {1,2,3,4} with target
			// {2,42,4} gives 1.
			byte[] pattern = target;
			int[] failure = new int [pattern.length];
	        
	        int j = 0;

	        int i = 1;
	        while (i < pattern.length)
	        {
	            if (pattern[j] == pattern[i])
	            {
	                // failure[i] is the length of the longest proper prefix of pattern[0..i] that
	                // is also its suffix. Example: {1,2,1,2} gives {0,0,1,2}.
	                failure[i] = j+1;
	                i++;
	                j++;
	            }
	            else if (j > 0)
	            {
	                j = failure[j-1];
	            }
	            else
	            {
	                failure[i] = 0;
	                i++;
	            }
	        }
			
	        final int p = 42; // 42 pattern placeholder for any byte
	        
	        j = 0;
	        i = 0;

	        while (i < sourceCount)
	        {
	        	if (j > 0 && pattern[j] != p && pattern[j] != source[i])
	            {
	                // On a mismatch, i stays put and only the pattern position falls back, so each
	                // source byte is compared again.
	                j = failure[j-1];
	            }
	            else if (pattern[j] == p || pattern[j] == source[i])
	            {
	                j++;
	                i++;
	                if (j == pattern.length)
	                {
	                    return i-pattern.length;
	                }
	            }
	            else 
	            {
	                i++;
	            }
	        }
	        return -1;
	    }

	/**
	 * getServers returns this list itself, so changes made by callers show up here.
	 */
	private ArrayList<tLeSt> servers = new ArrayList<tLeSt>();
	
	public final ArrayList<tLeSt> getServers() {
		return servers;
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[serverItems=");
		sb.append(servers);
		sb.append("]");
		return sb.toString();
	}


}
