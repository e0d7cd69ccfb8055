/*
 * Reads a child process's standard output as UTF-8 lines until it ends and turns them into a short
 * HTML summary of sample rates, which it passes to WoRTa.NTeDI().RablY. Lines beginning "ERROR:"
 * are dropped. Header lines open an "Input: " or "Output: " section on a new <br> line, and other
 * lines are joined with ", ". If nothing was collected, "44100" is passed instead; an IOException
 * is only logged.
 */
package de.lanrito.frn.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RateParser implements Runnable {

  private static Log   log = LogFactory.getLog(RateParser.class);

  private Process process;


  public RateParser(final Process process) {
    this.process = process;
  }

  public void run() {
    log.debug("CheckrateParser Thread started.");
    BufferedReader in;

    try {
      in = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
      String line;
      StringBuffer rates = new StringBuffer();
      boolean separator = false;
      // Lines "Input sample rates for X", "44100", "48000", "Output sample rates for Y", "48000"
      // yield "Input: 44100, 48000<br>Output: 48000"; resetting separator keeps a comma from
      // following a label.
      while ((line = in.readLine()) != null) {
        log.debug("[" + line + "]");
        if (!line.startsWith("ERROR:")) {
          if (line.startsWith("Input sample rates for")) {
            if (rates.length() > 0) {
              rates.append("<br>");
            }
            rates.append("Input: ");
            separator = false;
          } else if (line.startsWith("Output sample rates for")) {
            if (rates.length() > 0) {
              rates.append("<br>");
            }
            rates.append("Output: ");
            separator = false;
          } else {
            if (separator) {
              rates.append(", ");
            }
            rates.append(line);
            separator = true;
          }
        }
      }
      if (rates.length() > 0) {
        WoRTa.NTeDI().RablY(rates.toString());
      } else {
        WoRTa.NTeDI().RablY("44100");
      }
    } catch (IOException ex) {
      log.error(ex);
    }
    log.debug("CheckrateParser Thread finished.");
  }
}
