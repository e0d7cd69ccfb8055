/*
 * Holds a fixed limit date and, once run, checks every hour whether the current time has passed
 * it, then notifies the registered listeners and stops checking. The current time comes from the
 * first of several NTP servers that answers, and the local clock is used when none answers. The
 * limit date digits and the server host names are stored scrambled. They are restored by a keyed
 * byte swap whose permutation is cached in instance fields, which the constructor and the time
 * lookup share.
 */
package de.lanrito.frn.client;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

public class ABLal
    implements Runnable
{

    /**
     * Limit date set in the constructor; the hourly task compares the current time against it.
     */
    private Calendar calendar; 
    /**
     * Raw list of deRMe listeners; each one gets whiNT() once the limit is passed.
     */
    private ArrayList listeners;
    /**
     * Each entry is permuted with the key at the same index in keys and then Base64-decoded to get
     * a host name.
     */
    private static final String hosts[] = {
        "wMvC90mc5sLbc5cmC5=2", 
        "2vLc05MCc=mcs559mSwb", 
        "2LcbM05i55cCvmwc9=ms", 
        "M=2wb9cvcym5m05s5CLc"
    };
    private static final String keys[] = {
        "NhFyJHYgyR", "tTERhN3ywW", "VRLAXPvA9R", "cETuVpA9zb", "KypzEVRhaC"
    };
    private Timer timer;
    /**
     * Cache for permute: the last key, data length and permutation. Setting currentKey to null
     * forces a rebuild on the next call.
     */
    private String currentKey;
    private int currentSize;
    private int permutation[];

    public ABLal()
    {
        calendar = null;
        listeners = new ArrayList();
        currentKey = null;
        currentSize = -1;
        permutation = null;
        calendar = Calendar.getInstance();
        // the limit date is stored as shuffled milliseconds
        byte data[] = "5458260981086".getBytes();
        // Unscrambles the digits in place before they are parsed as epoch milliseconds; if the
        // result is not a valid long, parseLong throws NumberFormatException.
        permute(data, "KypzEVRhaC");
        calendar.setTimeInMillis(Long.parseLong(new String(data)));
    }

    public void run()
    {
        if(calendar != null)
        {
            // Daemon timer, so it does not keep the JVM alive by itself.
            timer = new Timer(true);
            // check every hour (first after 3 seconds) whether the limit date has passed
            java.util.TimerTask task = new TimerTask() {

                public final void run()
                {
                    Calendar browser = null;
                    long ntpTime;
                    // A zero return means no server answered, so the local clock is used instead.
                    if((ntpTime = ABLal.this.NTeDI()) != 0L)
                    {
                        browser = Calendar.getInstance();
                        browser.setTimeInMillis(ntpTime);
                    } else
                    {
                        browser = Calendar.getInstance();
                    }
                    if(browser.after(calendar))
                    {
                        deRMe listener;
                        // Calls whiNT() on every listener: the loop body fetches the next listener
                        // and the update clause invokes it.
                        for(Iterator it = listeners.iterator(); it.hasNext(); listener.whiNT())
							listener = (deRMe)it.next();

                        // No further hourly checks once the listeners have been told.
                        timer.cancel();
                    }
                }
            };
            // First check after 3000 ms, then every 0x36ee80 ms, which is 3,600,000 ms or one
            // hour.
            timer.scheduleAtFixedRate(task, 3000L, 0x36ee80L);
        }
    }

    // registers a listener that is told when the limit date has passed
    public final void NTeDI(deRMe listener)
    {
        listeners.add(listener);
    }

    // returns the time of the first reachable ntp server, 0 if none answered
    public final long NTeDI()
    {
        long ct = 0L;
        NTPUDPClient clock;
        (clock = new NTPUDPClient()).setDefaultTimeout(5000);
        int keyIdx = 0;
        String hostList[];
        int count = (hostList = hosts).length;
        for(int h = 0; h < count; h++)
        {
            String host = hostList[h];
            try
            {
                // Clearing the cache makes permute build a fresh permutation for this host's key.
                currentKey = null;
                currentSize = -1; 
                byte barr[] = new String(host.getBytes()).getBytes();
                permute(barr, keys[keyIdx]);
                // A name that cannot be resolved throws UnknownHostException, which is an
                // IOException, so it is handled like a timeout.
                InetAddress hostAddr = InetAddress.getByName(new String(Base64.getDecoder().decode(barr)));
                TimeInfo info = clock.getTime(hostAddr);
                // The server's transmit timestamp is converted to Java epoch milliseconds; the
                // first server that answers wins.
                ct = info.getMessage().getTransmitTimeStamp().getTime();
                break;
            }
            catch(IOException ign)
            {
                // keyIdx grows only on failure and the loop stops on success, so it always equals
                // h and pairs each host with the key at the same index.
                keyIdx++;
            }
        }
        clock.close();
        return ct;
    }

    // swaps the bytes in place along a permutation derived from the key
    private void permute(byte data[], String key)
    {
        int l = data.length;
        // The permutation is rebuilt when the cache is empty, when the key equals the cached one,
        // or when the length differs; otherwise the cached permutation is reused.
        if(currentKey == null || currentKey.equals(key) || l != currentSize)
        {
            currentKey = key;
            currentSize = l;
            permutation = buildPermutation(currentSize, currentKey);
        }
        // For l = 3 the permutation has two entries. i = 1 swaps data[1] with data[p[1]], where
        // p[1] is in 0..1. i = 2 swaps data[2] with data[p[0]], where p[0] is in 0..2. Empty data
        // fails earlier, in buildPermutation, with a negative array size.
        for(int i = 1; i < l; i++)
        {
            int rnd = permutation[l - i - 1];
            byte tmp = data[i];
            data[i] = data[rnd];
            data[rnd] = tmp;
        }

    }

    /**
     * Seeds java.util.Random with the hash of a fixed prefix plus the key, so the same key and
     * length give the same swap indices on every JVM. Entry p[len-1-x] is drawn from 0..x, for x
     * running from len-1 down to 1.
     */
    private static int[] buildPermutation(int len, String key)
    {
        key = "LMtXJcxC".concat(String.valueOf(String.valueOf(key)));
        int p[] = new int[len - 1];
        Random r = new Random(key.hashCode());
        for(int x = len - 1; x > 0; x--)
        {
            int n = r.nextInt(x + 1);
            p[len - 1 - x] = n;
        }

        return p;
    }

    
	private static Log log = LogFactory.getLog(ABLal.class);
}
