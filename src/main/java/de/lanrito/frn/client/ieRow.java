package de.lanrito.frn.client;

import de.lanrito.frn.client.gui.ClientFrameController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the subprocess output until end of stream. The first space-separated token of each line
 * must be an integer level, which goes to the controller's level meter of the audio level test.
 */
public class ieRow implements Runnable
{
    private static Log log = LogFactory.getLog(ieRow.class);

    private Process process;

    public ieRow (Process process)
    {
        this.process = process;
    }

    public void run ()
    {
        log.debug("AudioLevelParser Thread started.");
        
        String line;
        BufferedReader subProcessoutputBufferedReader;
        
        try
        {
            subProcessoutputBufferedReader
            = new BufferedReader(
            new InputStreamReader(
            process.getInputStream()));

            while ((line = subProcessoutputBufferedReader.readLine()) != null)
            {
                log.debug("[" + line + "]");

                String[] levelStringArray = line.trim().split(" ");
                // A line whose first token is not an integer, including an empty line, throws
                // NumberFormatException. Only IOException is caught, so that ends the thread.
                int level = new Integer(levelStringArray[0]).intValue();
                ClientFrameController.NTeDI().ecTAx(level);
            }
        }
        catch (IOException ex)
        {
            log.error(ex);
        }

        log.debug("AudioLevelParser Thread finished.");
    }
}
