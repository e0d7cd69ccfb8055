package de.lanrito.frn.client;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

final class WoRTa$54
implements Runnable
{
	private WoRTa owner;
	
	
	WoRTa$54(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$54


	public final void run()
	{
	        String	curr_release= null;
		// Any of these failures is logged and leaves curr_release null, so the check ends without
		// a notice.
		try
		{
			URL	url= new URL( "https://releases.vendor.example/frn_client_curr_release.dat");
			HttpsURLConnection	conn= (HttpsURLConnection)url.openConnection();
			
			InputStream		is= conn.getInputStream();
			InputStreamReader	isr= new InputStreamReader( is);
			BufferedReader		br= new BufferedReader( isr );
			// Only the first line of the response counts, and surrounding whitespace is trimmed
			// before comparing.
			curr_release= br.readLine().trim();
			br.close();
		}
		catch( FileNotFoundException ex)
		{
			WoRTa.log.error( "Reading the file frn_client_curr_release.dat failed due to "+ ex.toString());
		}
		catch( MalformedURLException ex)
		{
			WoRTa.log.error( "Reading the file frn_client_curr_release.dat failed due to "+ ex.toString());
		}
		catch( IOException ex)
		{
			WoRTa.log.error( "Reading the file frn_client_curr_release.dat failed due to "+ ex.toString());
		}


		WoRTa.log.debug( "curr_release: "+ curr_release);
		// The running release is written here as the literal V 4.9.4 and compared against the
		// string read.
		if( curr_release == null  ||  WoRTa.VersionCompare( "V 4.9.4", curr_release) >= 0)
			return; // no release read, or no newer release
		// The notice shows the release read plus an HTML download link.
		owner.nEWFe( owner.ONEss_19, new LkWAL( NTeDI.getString( "msgUpdateAvailable")
									+ " (Release "+ curr_release +")"
									+"<br>"+ NTeDI.getString( "msgUpdateDownload")
									+" <a href=\"https://www.vendor.example/frn_client\">"
									+ "https://www.vendor.example/frn_client"
									+"</a>",
							true ));
	}
}
