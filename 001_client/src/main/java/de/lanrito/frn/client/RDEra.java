/*
 * Fires a one-time expiry notification. The constructor derives an expiry instant from a permuted
 * digit string, and run starts a daemon timer that compares the current time with it. The current
 * time comes from the first NTP host in a permuted, Base64-encoded list that answers, or from the
 * local clock when none does. Once the time is past expiry, every listener's YaNpr is called and
 * the timer is cancelled.
 */
package de.lanrito.frn.client;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;
import org.apache.commons.net.ntp.TimeStamp;

public class RDEra implements Runnable
{
	private static final Log log = LogFactory.getLog(RDEra.class);
	
	private Calendar expiryDate = null;
	private List<ysEse> listeners = new ArrayList<ysEse>();

	/**
	 * keys[i] permutes encodedEntries[i]; keys[4] is used only for the expiry digits.
	 */
	private static final String[] keys = {"NhFyJHYgyR", "tTERhN3ywW", "VRLAXPvA9R", "cETuVpA9zb", "KypzEVRhaC"};
	private static final String[] encodedEntries = {"wMvC90mc5sLbc5cmC5=2", "2vLc05MCc=mcs559mSwb", "2LcbM05i55cCvmwc9=ms", "M=2wb9cvcym5m05s5CLc"};
	
	private Timer timer;

	private String currentKey = null;

	private int currentSize = -1;

	private int[] shuffleIndices = null;
	
	public RDEra()
	{
		expiryDate = Calendar.getInstance();

		byte[] encoded = "5458260981086".getBytes();

		// The digits are permuted in place and then parsed as epoch milliseconds.
		shuffleBytes(encoded, keys[4]);

		expiryDate.setTimeInMillis(Long.parseLong(new String(encoded)));
	}
	
	/**
	 * Checks hourly whether the current time (NTP, else local) is past expiryDate
	 * and then notifies the listeners once.
	 */
	@Override
	public void run()
	{
		if (expiryDate != null)
		{
			timer = new Timer(true);

			timer.scheduleAtFixedRate(new TimerTask() {
				  
				@Override
				public final void run() 
				{
					long time;
					
					Calendar current;
					
					if ((time = queryNtpTime()) != 0)
					{			
						current = Calendar.getInstance();
						
						current.setTimeInMillis(time);
					}
					else
					{
						current = Calendar.getInstance();					
					}
					
					if (current.after(expiryDate))
					{
						for (ysEse listener : listeners)
						{
							listener.YaNpr();	
						}
						
						timer.cancel();
					}
				}
				
			}, 3000, 3600000);
		}
	}
	
	public final long queryNtpTime()
	{
		NTPUDPClient timeClient;

		timeClient = new NTPUDPClient();
		
		timeClient.setDefaultTimeout(5000);

		long millis = 0L;

		int i = 0;
		for (String entry : encodedEntries)
		{			
			try 
			{
				// Clearing the cache makes shuffleBytes rebuild its index table for this entry's
				// key.
				currentKey = null;
				currentSize = -1;

				byte[] entryBytes = new String(entry.getBytes()).getBytes();

				shuffleBytes(entryBytes, keys[i]);

				InetAddress hostAddr = InetAddress.getByName(new String(Base64.getDecoder().decode(entryBytes)));

				TimeInfo fullInfo       = timeClient.getTime(hostAddr);
				TimeStamp transmitStamp = fullInfo.getMessage().getTransmitTimeStamp();

				millis = transmitStamp.getTime();
				
				break;
			}
			catch (IOException ex)
			{
				// i advances only on failure, which keeps keys[i] paired with the next entry; if
				// every host fails, millis stays 0, and run then uses the local clock.
				i++;
			}
		}

		timeClient.close();
		
		return(millis);
	}

	/**
	 * Permutes the bytes in place with swap indices derived from the key.
	 */
	private void shuffleBytes(byte[] aArray, String key)
	{
		int size = aArray.length;

		if (currentKey == null || currentKey.equals(key) || (size != currentSize))
		{
			currentKey = key;
			currentSize = size;

			String k = currentKey;

			int curS = size;

			String seed = "LMtXJcxC".concat(String.valueOf(k));

			int[] ind = new int[curS - 1];

			Random rand = new Random(seed.hashCode());

			for (int i = curS - 1; i > 0; i--)
			{
				// For size 3 this gives ind[0] = nextInt(3) and ind[1] = nextInt(2).
				ind[curS - 1 - i] = (rand.nextInt(i + 1));
			}

			shuffleIndices = ind;
		}

		// Swaps run upward from index 1, each with a position at or below it: for size 3, index 1
		// swaps with ind[1] and then index 2 with ind[0]. The same key and size always give the
		// same permutation.
		for (int i = 1; i < aArray.length; i++)
		{
			int r = shuffleIndices[aArray.length-i-1];

			byte b = aArray[i];
			aArray[i] = aArray[r];
			aArray[r] = b;
		}
	}
	
} // end RDEra
