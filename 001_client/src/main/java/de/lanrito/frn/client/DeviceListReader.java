/*
 * Reads a process's standard output as UTF-8 lines and sorts device names into input and output
 * lists by line prefix. When the stream ends it hands both lists to WoRTa.NTeDI(). It is a
 * Runnable, and read errors are logged rather than thrown.
 */
package de.lanrito.frn.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeviceListReader implements Runnable {

	private static Log log = LogFactory.getLog(DeviceListReader.class);

	/**
	 * Java process retrieving the device list.
	 */
	private Process process;

	public DeviceListReader(Process process) {
		this.process = process;
	}

	@Override
	public void run() {
		log.debug("Thread started.");

		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					process.getInputStream(), "UTF-8"));
			String line;

			ArrayList<String> inDeviceList = new ArrayList<String>();
			ArrayList<String> outDeviceList = new ArrayList<String>();

			// readLine blocks until the process writes a line or closes its output, so the loop
			// ends only at end of stream.
			while ((line = in.readLine()) != null) {
				log.debug("[" + line + "]");
				// The offsets 9 and 10 are the prefix lengths, so "InDevice=Mic" yields "Mic";
				// lines with neither prefix are dropped.
				if (line.startsWith("InDevice="))
					inDeviceList.add(line.substring(9));
				else if (line.startsWith("OutDevice="))
					outDeviceList.add(line.substring(10));
			}

			// Both lists are passed only after the stream is fully read, and an IOException skips
			// both calls.
			WoRTa.NTeDI().WoRTa(inDeviceList);
			WoRTa.NTeDI().inGic(outDeviceList);

		} catch (IOException e) {
			log.error(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					log.error(e);
				}
			}
		}

		log.debug("Thread finished.");
	}
}
