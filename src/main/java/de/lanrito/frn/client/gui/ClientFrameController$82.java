/*
 * Runnable that reads the first line of a release file over HTTPS, trims it, and compares it with
 * the running release string through NTeDI_6. When that comparison is negative, it shows a dialog
 * built from two localized messages, the release read and a download link. Connection or read
 * errors are logged and leave the release null, so the check then ends without a dialog.
 */
package de.lanrito.frn.client.gui;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

final class ClientFrameController$82
implements Runnable
{
	private ClientFrameController owner;
	
	
	ClientFrameController$82(ClientFrameController ta)
	{
		owner= ta;
	} // #ClientFrameController$82


	public final void run()
	{
	        // Stays null when any step of the fetch throws or when the file has no first line;
	        // that null ends the check.
	        String	curr_release= null;
		try
		{
			URL	url= new URL( "https://releases.vendor.example/frn_client_curr_release.dat");
			HttpsURLConnection	conn= (HttpsURLConnection)url.openConnection();
			
			InputStream		is= conn.getInputStream();
			// The finally block closes the raw stream even if reading throws. On success it runs
			// after br.close has already closed it.
			try
			{
			InputStreamReader	isr= new InputStreamReader( is);
			BufferedReader		br= new BufferedReader( isr );
			String	line= br.readLine();
			if( line != null)
				curr_release= line.trim();
			br.close();
			}
			finally
			{
				is.close();
			}
		}
		catch( FileNotFoundException ex)
		{
			// FileNotFoundException and MalformedURLException are subclasses of IOException, so
			// their catch blocks must come before the IOException one; all three log the same
			// message.
			ClientFrameController.NTeDI_12.error( "Reading the file frn_client_curr_release.dat failed due to "+ ex.toString());
		}
		catch( MalformedURLException ex)
		{
			ClientFrameController.NTeDI_12.error( "Reading the file frn_client_curr_release.dat failed due to "+ ex.toString());
		}
		catch( IOException ex)
		{
			ClientFrameController.NTeDI_12.error( "Reading the file frn_client_curr_release.dat failed due to "+ ex.toString());
		}


		ClientFrameController.NTeDI_12.debug( "curr_release: "+ curr_release);
		// The running release is written here as the literal V 5.01.5 and compared against the
		// string read.
		if( curr_release == null  ||  ClientFrameController.NTeDI_6( "V 5.01.5", curr_release) >= 0)
			return; // no release read, or no newer release
		// Only reached when a release was read and NTeDI_6 returned a negative value; a result of
		// zero or more returns above.
		ClientFrameController.showMessageDialog( owner, owner.ONEss_3, new YaNpr( de.lanrito.frn.client.NTeDI.NTeDI_2( "msgUpdateAvailable")
									+ " (Release "+ curr_release +")"
									+"<br>"+ de.lanrito.frn.client.NTeDI.NTeDI_2( "msgUpdateDownload")
									+" <a href=\"https://www.vendor.example/frn_client\">"
									+ "https://www.vendor.example/frn_client"
									+"</a>",
							true ));
	}
}
