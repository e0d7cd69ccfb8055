/*
 * Reads the given process's standard output on its own thread until the stream ends, joins the
 * lines with HTML line breaks and passes the text to ClientFrameController in one call.
 */
package de.lanrito.frn.client;

import de.lanrito.frn.client.gui.ClientFrameController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * AudioSpeedConfigParser collects the output of the FRN client process and hands it to the ClientFrameController.
 */
public class AudioSpeedConfigParser implements Runnable {

    private static Log LOG = LogFactory.getLog(AudioSpeedConfigParser.class);

    private Process process = null;
    
    public AudioSpeedConfigParser(Process process) {
        this.process = process;
    }
    
	public void run() {
        LOG.debug("AudioSpeedConfigParser Thread started.");    
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"))) {
            String line;
            StringBuilder result = new StringBuilder();
            // readLine blocks until the process closes its output; lines "a" and "b" build
            // "a<br>b<br>", each line keeping a trailing break.
            while ((line = reader.readLine()) != null) {
            	LOG.debug("["+ line+"]");
            	result.append(line + "<br>");
            }
            // Reached only when reading ends without an IOException; on a read error nothing is
            // handed over.
            ClientFrameController.NTeDI().deRMe(result.toString());
        }
        catch (IOException e) {
                LOG.error(e);
        }

        LOG.debug("AudioSpeedConfigParser Thread finished.");
	}

}
