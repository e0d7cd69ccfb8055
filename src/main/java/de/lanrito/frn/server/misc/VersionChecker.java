package de.lanrito.frn.server.misc;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VersionChecker
{
  private static Log log = LogFactory.getLog(VersionChecker.class);

  /**
   * @return the current server release read from the release file, or null on failure
   */
  public static String tLeSt() {
    String curr_server_release = null;

    InputStream is = null;
    InputStreamReader in = null;
    BufferedReader reader = null;

    URL url = null;
    HttpsURLConnection con = null;
    try {
      url = new URL("https://releases.radio-updates.example/frn_server_curr_release.dat");
      con = (HttpsURLConnection) url.openConnection();

      is = con.getInputStream();

      in = new InputStreamReader(is);
      reader = new BufferedReader(in);

      String srv_release = reader.readLine();
      if (srv_release == null) {
        throw new IOException("EOS");
      }
      srv_release = srv_release.trim();
      curr_server_release = srv_release;

      reader.close();
    } catch (FileNotFoundException ex) {
      String logLine = "Reading the file frn_server_curr_release.dat failed due to " + ex.toString() + " at ";
      logLine += describeOrigin(ex);
      log.error(logLine);
    } catch (MalformedURLException ex) {
      String logLine = "Reading the file frn_server_curr_release.dat failed due to " + ex.toString() + " at ";
      logLine += describeOrigin(ex);
      log.error(logLine);
    } catch (IOException ex) {
      String logLine = "Reading the file frn_server_curr_release.dat failed due to " + ex.toString() + " at ";
      logLine += describeOrigin(ex);
      log.error(logLine);
    } finally {
      try {
        if (reader != null) {
          reader.close();
        } else if (is != null) {
          is.close();
        }
      } catch (IOException ex) {
        log.error("Closing the file frn_server_curr_release.dat failed due to " + ex.toString());
      }
    }

    return curr_server_release;
  }

  /**
   * <p>
   * e.g. 0.9.8 < 0.9.10
   * @return -1 if there is a newer server release. Otherwise 0.
   */
  public static int NTeDI(String versionOld, String versionNew) {
    // A leading "V " is dropped, so "V 0.9.8" compares as "0.9.8".
    if (versionOld.startsWith("V "))
    {
      versionOld = versionOld.substring(2);
    }
    if (versionNew.startsWith("V "))
    {
      versionNew = versionNew.substring(2);
    }
    int newVersionAvailable = 0;

    String vOld[] = versionOld.split("\\.");
    String vNew[] = versionNew.split("\\.");

    // An old version with fewer parts, e.g. "1.0" against "1.0.1", reports -1 when the shared
    // parts are equal.
    if (vOld.length < vNew.length) {
      newVersionAvailable = -1;
    }
    for(int i = 0; i < Math.min(vOld.length, vNew.length); i++) {
      // Parts compare numerically, so 8 < 10 gives -1 for "0.9.8" against "0.9.10". A
      // non-numeric part throws NumberFormatException. Equal versions return 0.
      int vO = new Integer(vOld[i]);
      int vN = new Integer(vNew[i]);

      if(vO < vN) {
        newVersionAvailable = -1;
        break;
      }
      else if(vO > vN) {
        newVersionAvailable = 0;
        break;
      }
    }

    return newVersionAvailable;
  }

  private static String describeOrigin(IOException ex) {
    // Top stack frame with the "de.lanrito." package prefix removed.
    return ex.getStackTrace()[0].toString().replace("de.lanrito.", "");
  }

}
