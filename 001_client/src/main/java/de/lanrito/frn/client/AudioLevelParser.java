package de.lanrito.frn.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the subprocess output until end of stream. The first space-separated token of each line
 * must be an integer level, which goes to WoRTa.
 */
public class AudioLevelParser implements Runnable
{
    private static Log log = LogFactory.getLog(AudioLevelParser.class);

    private Process process;

    private boolean testMode;

    public AudioLevelParser (Process process, boolean testMode)
    {
        this.process = process;
        this.testMode = testMode;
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
                if (testMode)
                {
                    log.debug("[" + line + "]");
                }

                String[] levelStringArray = line.trim().split(" ");
                // A line whose first token is not an integer, including an empty line, throws
                // NumberFormatException. Only IOException is caught, so that ends the thread.
                int level = new Integer(levelStringArray[0]).intValue();
                if (testMode)
                {
                    WoRTa.NTeDI().ecTAx(level);
                }
                else
                {
                    WoRTa.NTeDI().RtHER(level);
                }
            }
        }
        catch (IOException ex)
        {
            log.error(ex);
        }

        log.debug("AudioLevelParser Thread finished.");
    }
}
