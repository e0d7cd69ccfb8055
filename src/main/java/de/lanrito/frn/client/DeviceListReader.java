package de.lanrito.frn.client;

import de.lanrito.frn.client.gui.ClientFrameController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the audio input and output device lists from the output of a process
 * and passes them to the client frame controller.
 */
public class DeviceListReader implements Runnable {

    /** the log object for this class. */
    private static Log log = LogFactory.getLog(DeviceListReader.class);
    
    /** the process, whose output is parsed. */
    private Process process;

    /**
     * Constructs a new instance of AudioConfigReader.
     * @param p the process, whose output we want to parse.
     */
    public DeviceListReader(final Process p) {
        process = p;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        
        log.debug("AudioConfigParser Thread started.");
        
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), "UTF-8"))) {
            // Reading continues until the process closes its output, so this thread lives as long
            // as the process keeps writing.
            
            ArrayList<String> inlist = new ArrayList<>();
            ArrayList<String> outlist = new ArrayList<>();
            
            String line;
            while ((line = reader.readLine()) != null) {
                log.debug("[" + line + "]");
                // The numbers are the prefix lengths, so only the text after "=" is kept. Order
                // and duplicates are preserved, and any other line is only logged.
                if (line.startsWith("InDevice=")) {
                    inlist.add(line.substring(9));
                } else if (line.startsWith("OutDevice=")) {
                    outlist.add(line.substring(10));
                }
            }
            
            // Both lists are passed only after end of stream, even when empty; an IOException
            // skips both calls, so no partial list is handed over.
            ClientFrameController.NTeDI().WoRTa(inlist);
            ClientFrameController.NTeDI().inGic(outlist);
            
        } catch (IOException e) {
            log.error(e);
        }

        log.debug("AudioConfigParser Thread finished.");

    }
    
    
}
