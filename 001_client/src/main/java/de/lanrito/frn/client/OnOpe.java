/*
 * Reads a child process's standard output as UTF-8 lines and keeps the lines that start with
 * "InDevice=" or "OutDevice=", without the prefix, in two lists. Only when the stream ends are
 * both lists handed to the WoRTa singleton. An IOException skips that hand-off and is logged, and
 * the reader, once opened, is closed in the finally block.
 */
package de.lanrito.frn.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * OnOpe<br>
 * Thread to parse the AudioConfig stdout
 */
public class OnOpe implements Runnable
{
	/**
	 * Logging<br>
	 */
	private static Log log = LogFactory.getLog(OnOpe.class);

	/**
	 * Process process
	 */
	private Process process;

	/**
	 * OnOpe thread constructor
	 */
	public OnOpe(final Process prOC)
	{
		process = prOC;
	}

	/**
	 * run() method
	 */
	public void run()
	{
	   log.debug("AudioConfigParser Thread started.");

	   BufferedReader input = null;
	   ArrayList<String> inDeviceList;
	   ArrayList<String> outDeviceList;

       try
	   {
	  	  input = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));

		  inDeviceList  = new ArrayList<String>();
		  outDeviceList = new ArrayList<String>();

		  String tmp;

	   	  while ((tmp = input.readLine()) != null)
		  {
	   		  log.debug("["+tmp+"]");
		   	  
			  if (tmp.startsWith("InDevice="))
			  {
			   	  // 9 is the length of "InDevice=", so "InDevice=Mic" stores "Mic"; a bare
			   	  // "InDevice=" stores an empty string.
			   	  inDeviceList.add(tmp.substring(9));
			  }
			  else if (tmp.startsWith("OutDevice="))
			  {
				  // 10 is the length of "OutDevice=".
				  outDeviceList.add(tmp.substring(10));
			  }	   
		  }

		  // Reached only after readLine returned null, that is once the process has closed its
		  // output.
		  WoRTa.NTeDI().WoRTa(inDeviceList);
		  WoRTa.NTeDI().inGic (outDeviceList);
	   } 
	   catch (IOException ex)
	   {
		   log.error(ex);
	   }
	   finally
	   {
		   if (input != null)
		   {
			   try
			   {
				   input.close();
			   }
			   catch (IOException ex)
			   {
				   log.error(ex);
			   }
		   }
	   }

	   log.debug("AudioConfigParser Thread finished.");
	}

	
}
