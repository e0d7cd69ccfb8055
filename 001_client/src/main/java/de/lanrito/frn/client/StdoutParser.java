/*
 * Reads a child process's stdout line by line, on whatever thread runs it, and turns recognized
 * console lines into callbacks on registered cImaR listeners. Each line is matched against marker
 * substrings in a fixed if/else order. The text after a marker is cut out using an offset equal to
 * the marker's length and passed on with an internal event code. notifyEvent, notifyInfoEvent and
 * notifyMessage translate that code into the matching listener method. Three fields carry state
 * from one line to the next: a pending public sender, a pending private sender, and the last
 * server answer.
 */
package de.lanrito.frn.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StdoutParser implements Runnable {
  private static Log              log              = LogFactory.getLog(StdoutParser.class);

  private Process                 process          = null;
  /**
   * This plain ArrayList is read without synchronization from the parsing thread, so register
   * listeners before run() starts to avoid ConcurrentModificationException.
   */
  private List<cImaR>       listeners        = new ArrayList<cImaR>();

  /**
   * Set by a "message from" header line and consumed by the next line that no earlier branch
   * matches, which is taken as the message body.
   */
  private String                  publicSender     = null;
  private String                  privateSender    = null;

  /**
   * Kept from a plain server answer line so that a later protocol error reporting a blocked
   * account without a date can pass that answer on instead.
   */
  private String                  lastServerAnswer = null;

  public StdoutParser(Process process) {
    this.process = process;
  }

  public void run() {
    log.debug("StdoutParser Thread started.");

    try {
      BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line = null;

      // The loop ends when the process closes its stdout. An IOException is logged and also ends
      // it, as does any unchecked exception from the parsing, since only IOException is caught.
      while ((line = br.readLine()) != null) {
        // look for predefined start expressions in each line

        // ---------------------------------------------------
        // FRNClient console started
        if (line.contains("FRNClient-console ")) {
          log.debug("[" + line + "]");

          // 18 is the length of the marker, so info is everything after it; "FRNClient-console
          // abc" yields "abc".
          String info = line.substring(line.indexOf("FRNClient-console ") + 18);

          notifyInfoEvent(10, info);
        }

        // ---------------------------------------------------
        // FRN server connection is in progress
        else if (line.contains("Connecting to FRN Server: ")) {
          log.debug("[" + line + "]");

          String info = line.substring(line.indexOf("Connecting to FRN Server: ") + 26);

          // Drops the last four characters of the remainder, so a 12-character remainder keeps its
          // first 8. A remainder shorter than 4 throws StringIndexOutOfBoundsException.
          info = info.substring(0, info.length() - 4);

          notifyInfoEvent(11, info);
        }

        // ---------------------------------------------------
        // connection was NOT established
        else if (line.contains("Error of connecting to FRN Server:")) {
          log.debug("[" + line + "]");

          String info = line.substring(line.indexOf("Error of connecting to FRN Server:") + 34);

          info = info.substring(0, info.length());

          notifyInfoEvent(21, info);
        }

        // ---------------------------------------------------
        // login phase 1 was performed
        else if (line.contains("Logged in at phase 1")) {
          log.debug("[" + line + "]");

          String info = line.substring(line.indexOf("Logged in at phase 1") + 20);
          String loginName = null;

          // loginName stays null unless the trimmed remainder starts with "as "; for example, " as
          // node1" gives "node1".
          if (info != null && info.trim().isEmpty() == false) {
            info = info.trim();

            if (info.startsWith("as ")) {
              loginName = info.substring(3);
            }
          }

          notifyInfoEvent(12, loginName);
        }

        // ---------------------------------------------------
        // all protocols are established
        else if (line.contains("FRN protocol is initiated: ")) {
          log.debug("[" + line + "]");

          String info = line.substring(line.indexOf("FRN protocol is initiated: ") + 27);

          notifyInfoEvent(13, info);
        }

        // ---------------------------------------------------
        // disconnect procedure has been initiated
        else if (line.contains("Disconnecting...")) {
          log.debug("[" + line + "]");

          notifyEvent(14);
        }

        // ---------------------------------------------------
        // Disconnected OK
        else if (line.contains("Disconnected OK")) {
          log.debug("[" + line + "]");

          notifyEvent(15);
        }

        // ---------------------------------------------------
        // remote peer disconnected
        else if (line.contains("Peer disconnected")) {
          log.debug("[" + line + "]");

          notifyEvent(24);
        }

        // ---------------------------------------------------
        // remote peer set NODE into RX mode
        else if (line.contains("RX is started: ")) {
          log.debug("[" + line + "]");

          String info = line.substring(line.indexOf("RX is started: ") + 15);

          notifyInfoEvent(31, info);
        }

        // ---------------------------------------------------
        // remote peer stopped RX mode
        else if (line.contains("RX is stopped")) {
          log.debug("[" + line + "]");

          String info = line.substring(line.indexOf("RX is stopped") + 13);

          notifyInfoEvent(32, info);
        }

        // ---------------------------------------------------
        // FRN server login - invalid password
        else if (line.contains("INVALID PASSWORD")) {
          log.debug("[" + line + "]");

          notifyEvent(22);
        }

        // ---------------------------------------------------
        // FRN server login - ACCOUNT IS BLOCKED
        else if (line.contains("FRN server answer: ACCOUNT IS BLOCKED")) {
          log.debug("[" + line + "]");

          // This branch must come before the generic "FRN server answer: " branch below, which
          // would otherwise catch these lines. 37 is the length of the full blocked marker, and a
          // remainder of ": until X" yields "until X".
          String info = line.substring(line.indexOf("FRN server answer: ACCOUNT IS BLOCKED") + 37);
          String blockedUntil = null;

          log.debug("account is blocked, info=[" + info + "]");

          if (info != null && line.trim().isEmpty() == false) {
            info = info.trim();

            if (info.startsWith(": ")) {
              blockedUntil = info.substring(2);
            }
          }

          // blockedUntil is null when no ": " follows the marker.
          notifyInfoEvent(23, blockedUntil);
        }

        // ---------------------------------------------------
        // FRN server answer
        else if (line.contains("FRN server answer: ")) {
          log.debug("[" + line + "]");

          String info = line.substring(line.indexOf("FRN server answer: ") + 19);

          log.debug("server answer, info=[" + info + "]");

          if (info != null && line.trim().isEmpty() == false) {
            info = info.trim();

            if (info.isEmpty()) {
              info = null;
            }
          }

          // This value is not sent to listeners; an answer that trims to empty is stored as null.
          lastServerAnswer = info;
        }

        // ---------------------------------------------------
        // FRN server protocol error
        else if (line.contains("FRN server protocol error: ACCOUNT IS BLOCKED")) {
          log.debug("[" + line + "]");

          // 45 is the marker's length. If no date follows ": ", the stored server answer is sent
          // instead and then cleared, so it is used at most once.
          String info = line.substring(line.indexOf("FRN server protocol error: ACCOUNT IS BLOCKED") + 45);
          String blockedUntil = null;

          log.debug("account is blocked, info=[" + info + "]");

          if (info != null && line.trim().isEmpty() == false) {
            info = info.trim();

            if (info.startsWith(": ")) {
              blockedUntil = info.substring(2);
            }
          }

          if (blockedUntil == null || blockedUntil.isEmpty()) {
            notifyInfoEvent(23, lastServerAnswer);
            lastServerAnswer = null;
          } else {
            notifyInfoEvent(23, blockedUntil);
          }
        }

        // ---------------------------------------------------
        // RECV: OK Public message from: xyz; [11:26:56];
        else if (line.contains("Public message from: ")) {
          log.debug("[" + line + "]");

          // 21 skips the marker, and the sender name runs up to the first ";", so "from: xyz;
          // [time];" gives "xyz". A header with no ";" throws StringIndexOutOfBoundsException.
          publicSender = line.substring(line.indexOf("Public message from: ") + 21);
          publicSender = publicSender.substring(0, publicSender.indexOf(";"));
        }

        // ---------------------------------------------------
        // RECV: OK Private message from: xyz; [12:29:25];
        else if (line.contains("Private message from: ")) {
          log.debug("[" + line + "]");

          privateSender = line.substring(line.indexOf("Private message from: ") + 22);
          privateSender = privateSender.substring(0, privateSender.indexOf(";"));
        }

        // ---------------------------------------------------
        // RECV: SRV: > blubb, blubb, ...
        else if (publicSender != null) {
          log.debug("[" + line + "]");

          // The body follows ": > "; if that is missing, indexOf returns -1 and the substring
          // starts at index 3. While a public sender is pending, any line not caught above,
          // including TX or carrier lines, is taken as the message.
          String message = line.substring(line.indexOf(": > ") + 4);

          notifyMessage(41, publicSender, message);

          // Clearing the sender means only one line per header counts as a message.
          publicSender = null;
        } else if (privateSender != null) {
          log.debug("[" + line + "]");

          // A pending public sender is served first, so if both are pending, the private one waits
          // for the following line.
          String message = line.substring(line.indexOf(": > ") + 4);

          notifyMessage(42, privateSender, message);

          privateSender = null;
        }

        // ---------------------------------------------------
        // the TX permission has been granted
        else if (line.contains("TX is approved and started")) {
          log.debug("[" + line + "]");

          notifyEvent(34);
        }

        // ---------------------------------------------------
        // the TX permission is stopped
        else if (line.contains("TX is stopped")) {
          log.debug("[" + line + "]");

          String info = line.substring(line.indexOf("TX is stopped") + 13);

          notifyInfoEvent(35, info);
        }

        // ---------------------------------------------------
        // audio carrier is ON
        else if (line.contains("Carrier ON")) {
          log.debug("[" + line + "]");

          notifyEvent(36);
        }

        // ---------------------------------------------------
        // audio carrier hangs up
        else if (line.contains("Carrier OFF")) {
          log.debug("[" + line + "]");

          notifyEvent(37);
        }

        // ---------------------------------------------------
        // error reported by audio
        else if (line.contains("ERROR: AUDIO: ")) {
          log.debug("[" + line + "]");

          String info = line.substring(line.indexOf("ERROR: AUDIO: ") + 14);

          info = info.substring(0, info.length());

          notifyInfoEvent(38, info);
        }

        // ---------------------------------------------------
        // a FRN server was checked, pass on its server name and port/state
        else if (line.contains("Checking FRN server: ")) {
          log.debug("[" + line + "]");

          // Splitting on ":" takes the second and third fields, trims them and joins them without
          // a separator, so "x: srv: 10 ok" gives "srv10 ok". Fewer than two colons after the
          // marker throws ArrayIndexOutOfBoundsException.
          String[] info = line.substring(line.indexOf("Checking FRN server: ") + 21).split(":");
          String srv = info[1].trim();
          String prtAndState = info[2].trim();

          String infoStr = srv + prtAndState;

          notifyInfoEvent(16, infoStr);
        }

        // ---------------------------------------------------
        // Some other message we don't want to process here
        else if (line != null && line.startsWith("Site:") == false && line.startsWith("Origin:") == false
            && line.startsWith("E-Mail:") == false) {
          // Lines starting with "Site:", "Origin:" or "E-Mail:" are dropped silently; every other
          // unmatched line is logged as a warning.
          log.warn("[" + line + "] NOP");
        }
      }

    } catch (IOException e) {
      log.error(e);
    }

    log.debug("StdoutParser Thread finished.");
  }

  /**
   * Listeners are called in the order they were added, and a listener added twice is called twice.
   */
  public final void addListener(cImaR l) {
    listeners.add(l);
  }

  /**
   * Sends an event without payload to every listener; code 36, and any code not listed, reaches no
   * listener method.
   */
  private void notifyEvent(int evnt) {
    log.trace("notifySubProcessListeners, event=" + evnt);

    Iterator<cImaR> iter = listeners.iterator();

    while (iter.hasNext()) {
      cImaR l = iter.next();

      if (evnt == 14) {
        l.arEcL();
      } else if (evnt == 15) {
        l.UNdul();
      }
      
      else if (evnt == 24) {
        l.forIN();
      }

      // FRN login error
      else if (evnt == 22) {
        l.oNEws();
      }

      // TX started
      else if (evnt == 34) {
        l.LArAm();
      }

      // audio carrier turned ON is not passed on
      else if (evnt == 36) {
      }

      // audio carrier turned OFF
      else if (evnt == 37) {
        l.Cosin();
      }
    }
  }

  /**
   * Does the same dispatch for events that carry a text payload, which may be null, for example a
   * login name or block date that could not be parsed.
   */
  private void notifyInfoEvent(int evnt, String info) {
    log.trace("notifySubProcessListeners, event=" + evnt);

    Iterator<cImaR> iter = listeners.iterator();

    while (iter.hasNext()) {
      cImaR l = iter.next();

      if (evnt == 10) {
        l.ONEss(info);
      }

      // node is trying to connect to the FRN server
      else if (evnt == 11) {
        l.WoRTa(info);
      }

      // NODE is NOT connected to the FRN server
      else if (evnt == 21) {
        l.ecTAx(info);
      }

      // login phase 1 was performed
      else if (evnt == 12) {
        l.inGic(info);
      }

      // all protocols are established
      else if (evnt == 13) {
        l.waRIc(info);
      }

      // remote peer set it's to RX mode
      else if (evnt == 31) {
        l.DouNT(info);
      }

      // remote peer stopped RX mode
      else if (evnt == 32) {
        l.ioNsh(info);
      }

      // the TX permission is stopped
      else if (evnt == 35) {
        l.hyPhe(info);
      }

      // error reported by audio
      else if (evnt == 38) {
        l.LkWAL(info);
      }

      // FRN error
      else if (evnt == 23) {
        l.RtHER(info);
      }

      // a FRN server was checked
      else if (evnt == 16) {
        l.YaNpr(info);
      }
    }
  }

  /**
   * Code 41 goes to NTeDI and code 42 to the two-argument ONEss, each receiving the sender and the
   * message text.
   */
  private void notifyMessage(int evnt, String group, String msg) {
    log.trace("notifySubProcessListeners, event=" + evnt);

    Iterator<cImaR> iter = listeners.iterator();

    while (iter.hasNext()) {
      cImaR l = iter.next();

      if (evnt == 41) {
        l.NTeDI(group, msg);
      }

      else if (evnt == 42) {
        l.ONEss(group, msg);
      }
    }
  }
}
