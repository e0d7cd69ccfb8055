/*
 * Reads the standard output of a given process line by line on its own thread and builds a summary
 * of supported input and output sample rates. Heading lines open an "Input:" or "Output:" section,
 * lines starting with "ERROR:" are skipped, and every other line is added to the current section
 * as a comma-separated rate. When the stream ends, the summary is passed to
 * ClientFrameController.NTeDI().atiMe, or "44100" is passed if nothing was collected.
 */
package de.lanrito.frn.client;

import de.lanrito.frn.client.gui.ClientFrameController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * CheckrateParser
 * 
 * This class holds a thread that parses the output lines of a process
 * to collect the supported input and output sample rates.
 */

public class CheckrateParser implements Runnable {

    // logging
    private static Log LOG = LogFactory.getLog(CheckrateParser.class);

    // members
    private Process process;

    public CheckrateParser(Process process) {
        this.process = process;
    }
    
    
    // reads the process output and reports the collected sample rates.
    @Override
    public void run() {

        BufferedReader reader;
        LOG.debug("CheckrateParser Thread started.");
        try {
            reader = new BufferedReader(new InputStreamReader(this.process.getInputStream(), "UTF-8"));

            StringBuilder rates = new StringBuilder();
            
            String line;
            // Tracks whether the current section already holds a rate, so a comma goes only
            // between rates.
            boolean comma = false;
            // The loop ends when the process closes its output.
            while ((line = reader.readLine()) != null) {
                LOG.debug("[" + line + "]");
                if (line.startsWith("ERROR:")) {
                    // error lines are ignored
                }
                else if (line.startsWith("Input sample rates for")) {
                    // "<br>" is added only between sections. For example, the lines "Input sample
                    // rates for X", "8000", "44100", "Output sample rates for Y" and "48000" give
                    // "Input: 8000, 44100<br>Output: 48000".
                    if(rates.length() > 0) {
                        rates.append("<br>");
                    }
                    rates.append("Input: ");
                    comma = false;
                }
                else if (line.startsWith("Output sample rates for")) {
                    if(rates.length() > 0) {
                        rates.append("<br>");
                    }
                    rates.append("Output: ");
                    comma = false;
                }
                else {
                    if (comma) {
                        rates.append(", ");
                    }
                    rates.append(line);
                    comma = true;
                }
            }
            if(rates.length() > 0) {
                ClientFrameController.NTeDI().atiMe(rates.toString());
            } else {
                ClientFrameController.NTeDI().atiMe("44100");
            }
        } catch (IOException ex) {
            // On a read failure only the error is logged, and atiMe is not called.
            LOG.error(ex);
        }

        LOG.debug("CheckrateParser Thread finished.");

    }

}
