/*
 * Static, stateless helpers for the APRS client. callsignHash folds a callsign into a 15-bit
 * number. formatCoordinate rewrites a degrees/minutes/seconds string into the compact
 * degrees-minutes-hundredths form used in APRSClient's position packet. main prints sample results
 * from both.
 */
package de.lanrito.frn.client.aprs;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class APRSUtil {
    private static Log log = LogFactory.getLog(APRSUtil.class);

    /**
     * Aus einem Rufzeichen wird eine kurze Zahl [ 0 .. 0x7fff ] berechnet:
     * das SSID-Suffix ab "-" wird entfernt, das Rufzeichen auf 10 Zeichen gekuerzt und in Grossbuchstaben
     * gewandelt, dann werden die Bytes in 2-Byte-Bloecken per xor verknuepft und mit 0x7fff maskiert.
     * @param callsign Rufzeichen, Gross-/Kleinschreibung ist nicht relevant.
     * 
     * @return Hash, oder 0 bei leerem Rufzeichen.
     */
    public static int callsignHash(String callsign) {
        if(callsign!=null) {
            callsign = callsign.trim();
            if(!callsign.isEmpty()) {
                int stopHere = 0;
                // Only the text before the first '-' counts, so "FRNSYSMAN-6" and "FRNSYSMAN" hash
                // the same.
                if((stopHere=callsign.indexOf("-"))!=-1) {
                    callsign = callsign.substring(0, stopHere);
                }
                String realCall = callsign.substring(0, Math.min(callsign.length(), 10)).toUpperCase();

                log.trace("realCall=["+realCall+"]");

                byte[] bytes = realCall.getBytes(StandardCharsets.UTF_8);

                int hash=0x73E2;
                int len=bytes.length;
                log.trace("bytes.length="+len);
                // Even-index bytes go into the high byte and odd-index bytes into the low byte,
                // e.g. "AB": 0x73E2 ^ 0x4100 = 0x32E2, then ^ 0x42 = 0x32A0, giving 12960. With an
                // odd length the last byte only affects the high byte.
                for(int i=0; i<len; i+=2) {
                    hash ^= bytes[i] <<8;
                    log.trace("i="+i+", hash="+hash);
                    if(i+1<len) {
                        hash ^= bytes[i+1];
                        log.trace("i="+(i+1)+", hash="+hash);
                    }
                }

                return hash & 0x7fff; 
            }
        }

        return 0;
    }

    public static String formatCoordinate(String s) {
        String ret = s;
        if(ret != null) {
            // Spaces are removed first, so "48° 55' 20.9964'' N" and "48°55'20.9964''N" parse the
            // same.
            ret = ret.trim().replaceAll(" ", "").toUpperCase();

            int pos1 = ret.indexOf("\u00B0");
            int pos2 = ret.indexOf("'");
            int pos3 = ret.indexOf("''");
            // If any mark is missing, the trimmed, space-free, upper-cased text is returned as is.
            if(pos1!=-1 && pos2!=-1 && pos3!=-1) {
                String degree    = ret.substring(0, pos1);
                String minutes   = ret.substring(pos1+1, pos2);
                String seconds   = ret.substring(pos2+1, pos3);
                // Fractional seconds are dropped, not rounded: 20.9964 becomes 20.
                if(seconds.indexOf(".")!=-1) {
                    seconds=seconds.substring(0, seconds.indexOf("."));
                }
                String direction = ret.substring(ret.length()-1);

                // A non-numeric part makes new Integer throw; the catch then leaves ret as the
                // cleaned-up text.
                try {
                    // "E" and "W" coordinates get their degrees padded to three digits, "N" and
                    // "S" coordinates to two digits. Other directions keep the degrees as written.
                    if("E".equals(direction) || "W".equals(direction)) {
                        int dg = new Integer(degree);
                        degree = String.format("%03d", dg);
                    } else if("N".equals(direction) || "S".equals(direction)) {
                        int dg = new Integer(degree);
                        degree = String.format("%02d", dg);
                    }

                    int mm = new Integer(minutes);
                    int ss = new Integer(seconds);
                    // 1.6666 approximates 100/60 and turns whole seconds into hundredths of a
                    // minute: 20 gives 33.332, truncated to 33, so "48°55'20.9964''N" yields
                    // "4855.33N".
                    double dss = ss*1.6666;
                    ss = (int) dss;

                    // A scaled value of 100 or more is carried into the minutes.
                    if(ss>=100) {
                        ss-=100;
                        mm++;
                    }

                    minutes = String.format("%02d", mm);
                    seconds = String.format("%02d", ss);

                    ret = degree+minutes+"."+seconds+direction;
                } catch(NumberFormatException nfe) {
                    // ignore...
                }
            }
        }

        return ret;
    }

    public static void main(String[] argv) {
        System.out.println(APRSUtil.callsignHash("FRNSYSMAN-6"));
        System.out.println(APRSUtil.formatCoordinate("48\u00b0 55' 20.9964'' N"));
        // The degrees are padded to three digits and 56 seconds scale to 93, giving "01100.93E".
        System.out.println(APRSUtil.formatCoordinate("11\u00b00'56.2248''E"));

        CharsetEncoder csEncoder = Charset.forName("cp1252").newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);

        System.out.println(new String(csEncoder.replacement()));
    }


}
