package de.lanrito.frn.client.aprs;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The APRSUtil class used for collecting some static helper functions used with APRS.
 */
public class APRSUtil {

    /** the log object for this class. */
    private static Log log = LogFactory.getLog(APRSUtil.class);

    /**
     * Convert a callsign into the APRS passcode.
     * @param sCall the amateur radio callsign, an optional SSID after a hyphen is ignored
     * @return the APRS passcode
     */
    public static int NTeDI(final String sCall) {
    	String scall = sCall;
        // Null or blank input yields 0 instead of a passcode.
        if (scall == null) {
        	return 0;
        }
        scall = scall.trim();
        if (scall.isEmpty()) {
        	return 0;
        }

        // Everything from the first hyphen on is dropped, so "CALL-6" and "CALL" give the same
        // passcode.
        int stopHere = scall.indexOf("-");
        if (stopHere != -1) {
            scall = scall.substring(0, stopHere);
        }

        // At most 10 characters count, and upper-casing makes the result independent of letter
        // case.
        String realCall = scall.substring(0, Math.min(scall.length(), 10)).toUpperCase();
        log.trace("realCall=[" + realCall + "]");

        byte[] bytes = realCall.getBytes(StandardCharsets.UTF_8);
        
        int length = bytes.length;
        int i = 0, hash = 0x73e2;
        log.trace("bytes.length=" + length);

        // Bytes are taken in pairs: the even one is XORed into the high byte and the odd one into
        // the low byte. A last unpaired byte only affects the high byte.
        for (i = 0; i < length; i = i + 2) {
        	hash ^= (bytes[i] << 8);
        	log.trace("i=" + i + ", hash=" + hash);
        	if ((i + 1) < length) {
        		hash ^= bytes[i + 1];
            	log.trace("i=" + (i + 1) + ", hash=" + hash);
        	}
        }

        // Masking keeps 15 bits, so the result is always between 0 and 32767.
        return (hash & 0x7fff);
    }
    
    /**
     * Converts an input string holding a geographic coordinate from the format sexagesimal-degrees with seconds in position notation
     * (e.g. 50°06'24.06''E) into the format decimal-degrees-minutes notation required by APRS (e.g. 05006.40E).
     * @param input the string to be converted.
     * @return the formatted string.
     */
    public static String formatCoordinate(final String input) {
    	String output = input;
    	
    	if (input != null) {
    
    		// Spaces are removed and letters upper-cased before parsing. This normalized string is
    		// also what is returned when a marker is missing or a number fails to parse. Null
    		// input is returned as null.
    		output = input.trim().replaceAll(" ", "").toUpperCase();
    		int pos1 = output.indexOf("°");
    		int pos2 = output.indexOf("'");
    		int pos3 = output.indexOf("''");
    		
    		if ((pos1 != -1) && (pos2 != -1) && (pos3 != -1)) {
    			
    			// Degrees precede the degree sign, minutes end at the first apostrophe, seconds
    			// end at the double apostrophe, and the direction is the last character.
    			String dd = output.substring(0, pos1);
    			String mm = output.substring(pos1+1, pos2);
    			String ss = output.substring(pos2+1, pos3);
    			String dir = output.substring(output.length()-1);
    			
    			try {
    				// N/S degrees are padded to two digits and E/W degrees to three; any other
    				// letter leaves them unpadded.
    				if ("N".equals(dir) || "S".equals(dir)) {
    					int idd = new Integer(dd);
    					dd = String.format("%02d", idd);
    				} else if ("E".equals(dir) || "W".equals(dir)) {
    					int idd = new Integer(dd);
    					dd = String.format("%03d", idd);
    				}
    				int imm = new Integer(mm);
    				// Seconds are scaled to hundredths of a minute and truncated. For example,
    				// 50°06'24.06''E gives 24.06 * 100 / 60 = 40.1, so the output is 05006.40E.
    				int iss = (int)(new Double(ss) * 100 / 60);
    				mm = String.format("%02d", imm);
    				ss = String.format("%02d", iss);
        			output = dd + mm + "." + ss + dir;
    			} catch(NumberFormatException e) {
    				// ignore errors due to invalid coordinates.
    			}
    		}
    	}
    	
    	return output;
    }
    
    /**
     * Main function, only used for testing the passcode and coordinate conversion.
     * @param args command line arguments.
     */
    public static void main(final String[] args) {
        System.out.println(APRSUtil.NTeDI("FRNSYSMAN-6"));
        
        System.out.println(APRSUtil.formatCoordinate("36°50'43.3176''N"));
        System.out.println(APRSUtil.formatCoordinate("2°26'11.1048''W"));
        
        CharsetEncoder csEncoder = Charset.forName("cp1252").newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        System.out.println(new String(csEncoder.replacement()));
        
    }
    
}
